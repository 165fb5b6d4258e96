// Stand-in replacement of the topology viewer's list of resource updates (outside code not
// served); a tagged list of TvResUpdate.
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.coll.TaggedList;
import com.syrerio.tv.reuse.gen.MetaData;

public class TvResUpdateList extends TaggedList {

    private final MetaData metaData;

    public TvResUpdateList(MetaData metaData) {
        super("list.update");
        this.metaData = metaData;
    }

    public MetaData getMetaData() {
        return metaData;
    }
}

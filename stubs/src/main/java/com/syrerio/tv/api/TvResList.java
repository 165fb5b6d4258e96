// Stand-in replacement of the topology viewer's list of TvRes (outside code not served);
// a small working replacement: a tagged list whose elements are found by their tag.
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.coll.TaggedList;
import com.syrerio.tv.reuse.gen.MetaData;

public class TvResList extends TaggedList {

    private final MetaData metaData;

    public TvResList(MetaData metaData) {
        this.metaData = metaData;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public TvRes findRes(String tag) {
        return (TvRes) find(tag);
    }
}

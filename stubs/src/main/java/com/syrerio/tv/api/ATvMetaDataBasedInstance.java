// Stand-in replacement of the topology viewer's model element base (outside code not served);
// a small working replacement: a property map with a tag, found by its tag in tagged lists.
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.coll.ITagged;
import com.syrerio.tv.reuse.gen.DataMap;
import com.syrerio.tv.reuse.gen.MetaData;

public abstract class ATvMetaDataBasedInstance extends DataMap implements ITagged {

    private final MetaData metaData;

    protected ATvMetaDataBasedInstance(MetaData metaData, String tag) {
        this.metaData = metaData;
        setString("tag", tag);
    }

    public String getTag() {
        return getString("tag");
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public String toString() {
        return getClass().getName() + "[" + getTag() + "]";
    }
}

// Stand-in replacement of the topology viewer's list of meta data (outside code not served);
// a small working replacement: meta data are found and replaced by their tag.
package com.syrerio.tv.reuse.gen;

import com.syrerio.tv.reuse.coll.TaggedList;

public class MetaDataList extends TaggedList {

    public MetaData findMetaData(String tag) {
        return (MetaData) find(tag);
    }

    /** Puts the meta data in place of the one with the tag, or adds it when there is none. */
    public void replaceMetaData(String tag, MetaData metaData) {
        Object old = find(tag);
        if (old != null) {
            set(indexOf(old), metaData);
        } else {
            add(metaData);
        }
    }
}

// Stand-in replacement of the topology viewer's list of TvResType (outside code not served);
// a small working replacement: a tagged list whose elements are found by their tag.
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.coll.TaggedList;

public class TvResTypeList extends TaggedList {

    public TvResTypeList() {
        super("list.restype");
    }

    public TvResType findResType(String tag) {
        return (TvResType) find(tag);
    }
}

// Stand-in replacement of the topology viewer's list of TvNodeForRes (outside code not served);
// a small working replacement: a tagged list whose elements are found by their tag.
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.coll.TaggedList;

public class TvNodeForResList extends TaggedList {

    public TvNodeForResList() {
    }

    public TvNodeForRes findNodeForRes(String tag) {
        return (TvNodeForRes) find(tag);
    }
}

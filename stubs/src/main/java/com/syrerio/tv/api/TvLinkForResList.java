// Stand-in replacement of the topology viewer's list of TvLinkForRes (outside code not served);
// a small working replacement: a tagged list whose elements are found by their tag.
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.coll.TaggedList;

public class TvLinkForResList extends TaggedList {

    public TvLinkForResList() {
    }

    public TvLinkForRes findLinkForRes(String tag) {
        return (TvLinkForRes) find(tag);
    }
}

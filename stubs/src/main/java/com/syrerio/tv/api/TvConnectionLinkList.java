// Stand-in replacement of the topology viewer's list of TvConnectionLink (outside code not served);
// a small working replacement: a tagged list whose elements are found by their tag.
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.coll.TaggedList;

public class TvConnectionLinkList extends TaggedList {

    public TvConnectionLinkList() {
    }

    public TvConnectionLink findConnectionLink(String tag) {
        return (TvConnectionLink) find(tag);
    }
}

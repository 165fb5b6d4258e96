// Stand-in replacement of the topology viewer's list of instance lists (outside code not served);
// a small working replacement: the lists are found by their tag.
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.coll.TaggedList;

public class TvListOfInstanceLists extends TaggedList {

    public TaggedList findList(String tag) {
        return (TaggedList) find(tag);
    }
}

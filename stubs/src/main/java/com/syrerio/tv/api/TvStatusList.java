// Stand-in replacement of the topology viewer's list of resource states (outside code not
// served); a tagged list of states, each a map with its colour under "color".
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.coll.TaggedList;

public class TvStatusList extends TaggedList {

    public TvStatusList() {
        super("list.status");
    }
}

// Stand-in replacement of the topology viewer's graph node (outside code not served);
// a small working replacement: a node standing for a resource, with its position.
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.gen.XPoint;

public class TvNodeForRes extends ATvMetaDataBasedInstance {

    public TvNodeForRes(String tag, TvRes res) {
        super(res.getMetaData(), tag);
        setString("ref.r", res.getTag());
    }

    public String getResRefTag() {
        return getString("ref.r");
    }

    public XPoint getPos() {
        return getPoint("pos");
    }
}

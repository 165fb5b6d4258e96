// Stand-in replacement of the topology viewer's plain connection link (outside code not served);
// a small working replacement: a named link between two nodes with optional bend points.
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.gen.PointList;

public class TvConnectionLink extends ATvMetaDataBasedInstance {

    public TvConnectionLink(String tag, String resTypeTag, String fromTag, String toTag) {
        super(null, tag);
        setString("ref.type", resTypeTag);
        setString("ref.from", fromTag);
        setString("ref.to", toTag);
    }

    public String getFromRefTag() {
        return getString("ref.from");
    }

    public String getToRefTag() {
        return getString("ref.to");
    }

    public String getName() {
        return getString("name");
    }

    public void setName(String name) {
        setString("name", name);
    }

    public PointList getBends() {
        return (PointList) getObject("bends");
    }
}

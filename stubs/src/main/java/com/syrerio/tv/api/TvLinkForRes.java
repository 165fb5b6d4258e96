// Stand-in replacement of the topology viewer's graph link for a resource (outside code not
// served); a small working replacement: a link between two nodes standing for a resource.
package com.syrerio.tv.api;

public class TvLinkForRes extends ATvMetaDataBasedInstance {

    private final TvUIStates uiStates = new TvUIStates();

    public TvLinkForRes(String tag, String resRefTag, String fromTag, String toTag) {
        super(null, tag);
        setString("ref.r", resRefTag);
        setString("ref.from", fromTag);
        setString("ref.to", toTag);
    }

    public String getResRefTag() {
        return getString("ref.r");
    }

    public String getFromRefTag() {
        return getString("ref.from");
    }

    public String getToRefTag() {
        return getString("ref.to");
    }

    public TvUIStates getUIStates() {
        return uiStates;
    }
}

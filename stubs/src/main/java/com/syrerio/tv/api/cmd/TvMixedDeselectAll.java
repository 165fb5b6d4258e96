// Plain stand-in of the topology viewer's command TvMixedDeselectAll (outside code not served): it
// clears the selection.
package com.syrerio.tv.api.cmd;

public class TvMixedDeselectAll extends ATvCmd {

    public TvMixedDeselectAll() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).deselectAll();
    }
}

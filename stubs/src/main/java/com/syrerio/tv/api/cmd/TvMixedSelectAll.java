// Plain stand-in of the topology viewer's command TvMixedSelectAll (outside code not served): it
// selects all visible elements.
package com.syrerio.tv.api.cmd;

public class TvMixedSelectAll extends ATvCmd {

    public TvMixedSelectAll() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).selectAll();
    }
}

// Plain stand-in of the topology viewer's command TvGraphicUnhideAll (outside code not served): it
// shows all hidden elements again.
package com.syrerio.tv.api.cmd;

public class TvGraphicUnhideAll extends ATvCmd {

    public TvGraphicUnhideAll() {
        this(false);
    }

    public TvGraphicUnhideAll(boolean animate) {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).unhideAll();
    }
}

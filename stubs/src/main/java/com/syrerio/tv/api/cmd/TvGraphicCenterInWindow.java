// Plain stand-in of the topology viewer's command TvGraphicCenterInWindow (outside code not
// served): it centres the whole graph in the window.
package com.syrerio.tv.api.cmd;

public class TvGraphicCenterInWindow extends ATvCmd {

    public TvGraphicCenterInWindow(boolean animate) {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).centerInWindow();
    }
}

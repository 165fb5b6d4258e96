// Plain stand-in of the topology viewer's command TvGraphicCenterSelectionInWindow (outside code
// not served): it centres the window on the selection.
package com.syrerio.tv.api.cmd;

public class TvGraphicCenterSelectionInWindow extends ATvCmd {

    public TvGraphicCenterSelectionInWindow(boolean animate) {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).centerOn(viewer(cd).getSelectionVCL());
    }
}

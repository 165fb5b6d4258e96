// Plain stand-in of the topology viewer's command TvGraphicFitToWindow (outside code not served):
// it zooms and centres so that the whole visible graph fits the window.
package com.syrerio.tv.api.cmd;

public class TvGraphicFitToWindow extends ATvCmd {

    private boolean leaveUnscaled;

    public TvGraphicFitToWindow() {
        this(false);
    }

    public TvGraphicFitToWindow(boolean leaveUnscaled) {
        super("graphic");
        this.leaveUnscaled = leaveUnscaled;
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).zoomToFit(viewer(cd).getVisibleVCL(), leaveUnscaled);
    }
}

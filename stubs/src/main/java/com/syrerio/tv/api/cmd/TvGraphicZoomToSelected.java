// Plain stand-in of the topology viewer's command TvGraphicZoomToSelected (outside code not
// served): it zooms and centres so that the selection fits the window.
package com.syrerio.tv.api.cmd;

public class TvGraphicZoomToSelected extends ATvCmd {

    private boolean leaveUnscaled;

    public TvGraphicZoomToSelected() {
        this(false);
    }

    public TvGraphicZoomToSelected(boolean leaveUnscaled) {
        super("graphic");
        this.leaveUnscaled = leaveUnscaled;
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).zoomToFit(viewer(cd).getSelectionVCL(), leaveUnscaled);
    }
}

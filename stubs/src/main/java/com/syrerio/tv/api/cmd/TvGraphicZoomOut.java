// Plain stand-in of the topology viewer's command TvGraphicZoomOut (outside code not served): it
// zooms out one step ("zoom.delta.out").
package com.syrerio.tv.api.cmd;

public class TvGraphicZoomOut extends ATvCmd {

    public TvGraphicZoomOut(boolean animate) {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).zoomStep(false);
    }
}

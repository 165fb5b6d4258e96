// Plain stand-in of the topology viewer's command TvGraphicZoomIn (outside code not served): it
// zooms in one step ("zoom.delta.in").
package com.syrerio.tv.api.cmd;

public class TvGraphicZoomIn extends ATvCmd {

    public TvGraphicZoomIn(boolean animate) {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).zoomStep(true);
    }
}

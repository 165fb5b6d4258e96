// Plain stand-in of the topology viewer's command TvGraphicZoom (outside code not served): it sets
// the zoom factor.
package com.syrerio.tv.api.cmd;

public class TvGraphicZoom extends ATvCmd {

    private final double zoom;

    public TvGraphicZoom(double zoom, boolean animate) {
        super("graphic");
        this.zoom = zoom;
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).setZoom(zoom);
    }
}

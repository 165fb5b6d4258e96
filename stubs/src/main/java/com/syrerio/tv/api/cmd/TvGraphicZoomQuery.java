// Plain stand-in of the topology viewer's command TvGraphicZoomQuery (outside code not served): it
// leaves the zoom factor under "cd.graphic.zoom".
package com.syrerio.tv.api.cmd;

public class TvGraphicZoomQuery extends ATvCmd {

    public TvGraphicZoomQuery() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        cd.set("cd.graphic.zoom", Double.valueOf(viewer(cd).getZoom()));
    }
}

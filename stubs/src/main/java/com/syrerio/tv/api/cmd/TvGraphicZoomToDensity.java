// Plain stand-in of the topology viewer's command TvGraphicZoomToDensity (outside code not
// served): it zooms to the selection; the plain stand-in does not measure density, so it zooms the
// selection to fit the window.
package com.syrerio.tv.api.cmd;

public class TvGraphicZoomToDensity extends ATvCmd {

    public TvGraphicZoomToDensity(Integer density) {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).zoomToFit(viewer(cd).getSelectionVCL(), false);
    }
}

// Plain stand-in of the topology viewer's command TvGraphicCenterOnPoint (outside code not
// served): it centres the window on a graph point.
package com.syrerio.tv.api.cmd;

import com.syrerio.tv.reuse.gen.XPoint;

public class TvGraphicCenterOnPoint extends ATvCmd {

    private final XPoint point;

    public TvGraphicCenterOnPoint(XPoint point, boolean animate) {
        super("graphic");
        this.point = point;
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).centerOn(point);
    }
}

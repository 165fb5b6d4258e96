// Plain stand-in of the topology viewer's command TvGraphicPan (outside code not served): it pans
// the window one step; directions run clockwise from 1 = up to 8 = north-west.
package com.syrerio.tv.api.cmd;

public class TvGraphicPan extends ATvCmd {

    private final int direction;

    public TvGraphicPan(int direction, boolean animate) {
        super("graphic");
        this.direction = direction;
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).pan(direction);
    }
}

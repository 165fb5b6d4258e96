// Plain stand-in of the topology viewer's command TvGraphicHideNodeLabels (outside code not
// served): it hides (non-zero) or shows (0) the node labels.
package com.syrerio.tv.api.cmd;

public class TvGraphicHideNodeLabels extends ATvCmd {

    private final int hide;

    public TvGraphicHideNodeLabels(int hide) {
        super("graphic");
        this.hide = hide;
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).setHideNodeLabels(hide != 0);
    }
}

// Plain stand-in of the topology viewer's command TvGraphicHideLinkLabels (outside code not
// served): it hides (non-zero) or shows (0) the link labels.
package com.syrerio.tv.api.cmd;

public class TvGraphicHideLinkLabels extends ATvCmd {

    private final int hide;

    public TvGraphicHideLinkLabels(int hide) {
        super("graphic");
        this.hide = hide;
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).setHideLinkLabels(hide != 0);
    }
}

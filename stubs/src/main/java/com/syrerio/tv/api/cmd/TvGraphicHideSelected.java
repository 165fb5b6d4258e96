// Plain stand-in of the topology viewer's command TvGraphicHideSelected (outside code not served):
// it hides the selected elements.
package com.syrerio.tv.api.cmd;

public class TvGraphicHideSelected extends ATvCmd {

    public TvGraphicHideSelected() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).hideSelected();
    }
}

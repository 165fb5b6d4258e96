// Plain stand-in of the topology viewer's command TvGraphicOverviewComponent (outside code not
// served): it leaves the viewer's overview component under "overview.component".
package com.syrerio.tv.api.cmd;

public class TvGraphicOverviewComponent extends ATvCmd {

    public TvGraphicOverviewComponent() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        cd.set("overview.component", viewer(cd).getOverviewComponent());
    }
}

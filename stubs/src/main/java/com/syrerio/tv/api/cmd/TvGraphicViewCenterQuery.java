// Plain stand-in of the topology viewer's command TvGraphicViewCenterQuery (outside code not
// served): it leaves the graph point at the window centre under "cd.coordinate".
package com.syrerio.tv.api.cmd;

public class TvGraphicViewCenterQuery extends ATvCmd {

    public TvGraphicViewCenterQuery() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        cd.set("cd.coordinate", viewer(cd).getViewCenter());
    }
}

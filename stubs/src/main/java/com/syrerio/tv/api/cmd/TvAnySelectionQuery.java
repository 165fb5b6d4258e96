// Plain stand-in of the topology viewer's command TvAnySelectionQuery (outside code not served):
// it leaves the selected elements (with their resources) under "cd.vcl".
package com.syrerio.tv.api.cmd;

public class TvAnySelectionQuery extends ATvCmd {

    public TvAnySelectionQuery() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        cd.set("cd.vcl", viewer(cd).getSelectionVCL());
    }
}

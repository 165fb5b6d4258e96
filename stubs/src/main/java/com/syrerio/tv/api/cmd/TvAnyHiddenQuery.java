// Plain stand-in of the topology viewer's command TvAnyHiddenQuery (outside code not served): it
// leaves the hidden elements under "cd.vcl".
package com.syrerio.tv.api.cmd;

public class TvAnyHiddenQuery extends ATvCmd {

    public TvAnyHiddenQuery() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        cd.set("cd.vcl", viewer(cd).getHiddenVCL());
    }
}

// Plain stand-in of the topology viewer's command TvAnySetVCL (outside code not served): it stores
// a content list under "cd.vcl" for the commands after it.
package com.syrerio.tv.api.cmd;

import com.syrerio.tv.api.TvViewerContentList;

public class TvAnySetVCL extends ATvCmd {

    private final TvViewerContentList vcl;

    public TvAnySetVCL(TvViewerContentList vcl) {
        super("graphic");
        this.vcl = vcl;
    }

    public void graphicImpl(TvCmdData cd) {
        cd.set("cd.vcl", vcl);
    }
}

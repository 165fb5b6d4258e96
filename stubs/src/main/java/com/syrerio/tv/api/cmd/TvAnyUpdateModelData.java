// Plain stand-in of the topology viewer's command TvAnyUpdateModelData (outside code not served):
// it puts the instances under "cd.vcl" in place of the model's instances with the same tags.
package com.syrerio.tv.api.cmd;

import com.syrerio.tv.api.TvViewerContentList;

public class TvAnyUpdateModelData extends ATvCmd {

    public TvAnyUpdateModelData() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).updateModelData((TvViewerContentList) cd.getObject("cd.vcl"));
    }
}

// Plain stand-in of the topology viewer's command TvAnyRemoveModelData (outside code not served):
// it removes the content under "cd.vcl" from the viewer's model.
package com.syrerio.tv.api.cmd;

import com.syrerio.tv.api.TvViewerContentList;

public class TvAnyRemoveModelData extends ATvCmd {

    public TvAnyRemoveModelData() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).removeModelData((TvViewerContentList) cd.getObject("cd.vcl"));
    }
}

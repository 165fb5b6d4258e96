// Plain stand-in of the topology viewer's command TvAnyAddModelData (outside code not served): it
// adds the content under "cd.vcl" to the viewer's model.
package com.syrerio.tv.api.cmd;

import com.syrerio.tv.api.TvViewerContentList;

public class TvAnyAddModelData extends ATvCmd {

    public TvAnyAddModelData() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).addModelData((TvViewerContentList) cd.getObject("cd.vcl"));
    }
}

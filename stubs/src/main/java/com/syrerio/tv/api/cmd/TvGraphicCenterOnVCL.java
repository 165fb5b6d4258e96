// Plain stand-in of the topology viewer's command TvGraphicCenterOnVCL (outside code not served):
// it centres the window on the content stored under the key.
package com.syrerio.tv.api.cmd;

import com.syrerio.tv.api.TvViewerContentList;

public class TvGraphicCenterOnVCL extends ATvCmd {

    private final String key;

    public TvGraphicCenterOnVCL(String key, boolean animate) {
        super("graphic");
        this.key = key;
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).centerOn((TvViewerContentList) cd.getObject(key));
    }
}

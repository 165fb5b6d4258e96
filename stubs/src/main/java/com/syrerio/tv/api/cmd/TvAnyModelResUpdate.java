// Plain stand-in of the topology viewer's command TvAnyModelResUpdate (outside code not served):
// it applies the resource updates set by TvAnySetResUpdateList to the model.
package com.syrerio.tv.api.cmd;

import com.syrerio.tv.api.TvResUpdateList;

public class TvAnyModelResUpdate extends ATvCmd {

    public TvAnyModelResUpdate() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).applyResUpdates((TvResUpdateList) cd.getObject("cd.resupdates"));
    }
}

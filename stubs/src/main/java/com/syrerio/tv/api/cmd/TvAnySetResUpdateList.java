// Plain stand-in of the topology viewer's command TvAnySetResUpdateList (outside code not served):
// it stores resource updates for TvAnyModelResUpdate.
package com.syrerio.tv.api.cmd;

import com.syrerio.tv.api.TvResUpdateList;

public class TvAnySetResUpdateList extends ATvCmd {

    private final TvResUpdateList list;

    public TvAnySetResUpdateList(TvResUpdateList list) {
        super("graphic");
        this.list = list;
    }

    public void graphicImpl(TvCmdData cd) {
        cd.set("cd.resupdates", list);
    }
}

// Plain stand-in of the topology viewer's command TvAnySelectVCL (outside code not served): it
// selects the content stored under the key ("cd.vcl" by default).
package com.syrerio.tv.api.cmd;

import com.syrerio.tv.api.TvViewerContentList;

public class TvAnySelectVCL extends ATvCmd {

    private String key;
    private boolean onlyThese;

    public TvAnySelectVCL() {
        this("cd.vcl", false);
    }

    public TvAnySelectVCL(String key, boolean onlyThese) {
        super("graphic");
        this.key = key;
        this.onlyThese = onlyThese;
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).select((TvViewerContentList) cd.getObject(key), onlyThese);
    }
}

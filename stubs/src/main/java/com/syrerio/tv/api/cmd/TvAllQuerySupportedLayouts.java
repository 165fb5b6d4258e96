// Plain stand-in of the topology viewer's command TvAllQuerySupportedLayouts (outside code not
// served): it answers with the number of layout styles the viewer supports in the return code (the
// plain stand-in arranges nodes as "hierarchical" or "symmetric").
package com.syrerio.tv.api.cmd;

public class TvAllQuerySupportedLayouts extends ATvCmd {

    public TvAllQuerySupportedLayouts() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        cd.setRC(2L);
    }
}

// Plain stand-in of the topology viewer's command TvGraphicRefresh (outside code not served): it
// repaints the graph.
package com.syrerio.tv.api.cmd;

public class TvGraphicRefresh extends ATvCmd {

    public TvGraphicRefresh() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).refresh();
    }
}

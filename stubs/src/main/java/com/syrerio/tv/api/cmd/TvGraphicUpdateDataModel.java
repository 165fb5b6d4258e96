// Plain stand-in of the topology viewer's command TvGraphicUpdateDataModel (outside code not
// served): it redraws the graph from its model.
package com.syrerio.tv.api.cmd;

public class TvGraphicUpdateDataModel extends ATvCmd {

    public TvGraphicUpdateDataModel() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).refresh();
    }
}

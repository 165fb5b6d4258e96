// Plain stand-in of the topology viewer's command TvMixedInvertSelection (outside code not
// served): it selects the visible elements that are not selected, and deselects the others.
package com.syrerio.tv.api.cmd;

public class TvMixedInvertSelection extends ATvCmd {

    public TvMixedInvertSelection() {
        super("graphic");
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).invertSelection();
    }
}

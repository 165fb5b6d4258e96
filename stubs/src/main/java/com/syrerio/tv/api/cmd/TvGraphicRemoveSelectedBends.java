// Plain stand-in of the topology viewer's command TvGraphicRemoveSelectedBends (outside code not
// served): it removes selected bend points; bends cannot be selected in the plain stand-in, so it
// does nothing.
package com.syrerio.tv.api.cmd;

public class TvGraphicRemoveSelectedBends extends ATvCmd {

    public TvGraphicRemoveSelectedBends(boolean animate) {
        super("graphic");
    }
}

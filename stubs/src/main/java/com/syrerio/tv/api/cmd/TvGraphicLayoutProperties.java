// Plain stand-in of the topology viewer's command TvGraphicLayoutProperties (outside code not
// served): it opens the layout properties dialog; the plain stand-in has none, so it does nothing.
package com.syrerio.tv.api.cmd;

public class TvGraphicLayoutProperties extends ATvCmd {

    public TvGraphicLayoutProperties(String title) {
        super("graphic");
    }
}

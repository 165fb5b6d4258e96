// Plain stand-in of the topology viewer's command TvGraphicLayout (outside code not served): it
// arranges the nodes in the given style (the viewer's "layout.style" when null).
package com.syrerio.tv.api.cmd;

public class TvGraphicLayout extends ATvCmd {

    private final String style;

    public TvGraphicLayout(String style) {
        super("graphic");
        this.style = style;
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).layout(style);
    }
}

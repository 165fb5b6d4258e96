// Plain stand-in of the topology viewer's command TvGraphicPrintPreview (outside code not served):
// it opens a print preview; the plain stand-in has none, so it does nothing.
package com.syrerio.tv.api.cmd;

public class TvGraphicPrintPreview extends ATvCmd {

    public TvGraphicPrintPreview(boolean a, boolean b, String title) {
        super("graphic");
    }
}

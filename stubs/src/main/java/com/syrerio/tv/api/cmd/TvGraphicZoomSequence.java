// Plain stand-in of the topology viewer's zoom sequence (outside code not served); only its mode
// constant is used.
package com.syrerio.tv.api.cmd;

public class TvGraphicZoomSequence extends TvCmdSequence {

    /** Zoom mode of TvGraphicSetZoom: apply the ratio at once. */
    public static final int APPLY_NCONT = 1;

    public TvGraphicZoomSequence() {
        super("graphic");
    }
}

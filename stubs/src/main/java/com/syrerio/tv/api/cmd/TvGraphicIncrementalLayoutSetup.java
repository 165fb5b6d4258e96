// Plain stand-in of the topology viewer's command TvGraphicIncrementalLayoutSetup (outside code
// not served): it prepares an incremental layout; the plain stand-in always lays out the whole
// graph, so it does nothing.
package com.syrerio.tv.api.cmd;

public class TvGraphicIncrementalLayoutSetup extends ATvCmd {

    public TvGraphicIncrementalLayoutSetup(byte mode) {
        super("graphic");
    }
}

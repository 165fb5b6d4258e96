// Plain stand-in of the topology viewer's command TvGraphicSnapshotGMF (outside code not served):
// it writes a debugging snapshot of the graphic; the plain stand-in does nothing.
package com.syrerio.tv.api.cmd;

public class TvGraphicSnapshotGMF extends ATvCmd {

    public TvGraphicSnapshotGMF() {
        super("graphic");
    }
}

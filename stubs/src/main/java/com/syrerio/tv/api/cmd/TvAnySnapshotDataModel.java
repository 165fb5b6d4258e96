// Plain stand-in of the topology viewer's command TvAnySnapshotDataModel (outside code not
// served): it writes a debugging snapshot of the model; the plain stand-in does nothing.
package com.syrerio.tv.api.cmd;

public class TvAnySnapshotDataModel extends ATvCmd {

    public TvAnySnapshotDataModel() {
        super("graphic");
    }
}

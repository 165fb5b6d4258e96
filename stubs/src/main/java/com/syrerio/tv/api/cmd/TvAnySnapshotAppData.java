// Plain stand-in of the topology viewer's command TvAnySnapshotAppData (outside code not served):
// it writes a debugging snapshot of the application data; the plain stand-in does nothing.
package com.syrerio.tv.api.cmd;

public class TvAnySnapshotAppData extends ATvCmd {

    public TvAnySnapshotAppData() {
        super("graphic");
    }
}

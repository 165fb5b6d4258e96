// Plain stand-in of the topology viewer's command TvAnyBusy (outside code not served): it shows or
// clears the busy cursor.
package com.syrerio.tv.api.cmd;

public class TvAnyBusy extends ATvCmd {

    private final boolean busy;

    public TvAnyBusy(boolean busy) {
        super("graphic");
        this.busy = busy;
    }

    public void graphicImpl(TvCmdData cd) {
        viewer(cd).setBusy(busy);
    }
}

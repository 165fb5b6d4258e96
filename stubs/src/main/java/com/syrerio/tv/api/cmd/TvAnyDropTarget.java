// Plain stand-in of the topology viewer's command TvAnyDropTarget (outside code not served): it
// makes the viewer a drop target (a debugging aid); the plain stand-in accepts no drops, so it
// does nothing.
package com.syrerio.tv.api.cmd;

public class TvAnyDropTarget extends ATvCmd {

    public TvAnyDropTarget(int actions) {
        super("graphic");
    }
}

// Plain stand-in of the topology viewer's command TvAllDocumentation (outside code not served): it
// shows the viewer's documentation; the plain stand-in has none, so it does nothing.
package com.syrerio.tv.api.cmd;

public class TvAllDocumentation extends ATvCmd {

    public TvAllDocumentation() {
        super("graphic");
    }
}

// Plain stand-in of the topology viewer's jump target (outside code not served): does nothing.
package com.syrerio.tv.api.cmd;

public class TvAllNop extends ATvCmd {

    private final String label;

    public TvAllNop(String label) {
        super("all");
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}

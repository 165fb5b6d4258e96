// Plain stand-in of the topology viewer's conditional jump (outside code not served): in a
// TvCmdSequence, when performGoTo answers true the sequence goes on at the TvAllNop with the label.
package com.syrerio.tv.api.cmd;

public abstract class TvAllGoTo extends ATvCmd {

    private final String label;

    public TvAllGoTo(String label) {
        super("all");
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public boolean performGoTo(TvCmdData cd) {
        return false;
    }
}

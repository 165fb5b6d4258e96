// Plain stand-in of the topology viewer's command sequence (outside code not served): runs its
// commands in order; a TvAllGoTo whose performGoTo answers true skips to the TvAllNop with its
// label.
package com.syrerio.tv.api.cmd;

import java.util.ArrayList;
import java.util.List;

public class TvCmdSequence extends ATvCmd {

    private final List cmds = new ArrayList();

    public TvCmdSequence(String modes) {
        super(modes);
    }

    public TvCmdSequence add(ATvCmd cmd) {
        cmds.add(cmd);
        return this;
    }

    public void graphicImpl(TvCmdData cd) {
        for (int i = 0; i < cmds.size(); i++) {
            ATvCmd cmd = (ATvCmd) cmds.get(i);
            if (cmd instanceof TvAllGoTo) {
                TvAllGoTo goTo = (TvAllGoTo) cmd;
                if (goTo.performGoTo(cd)) {
                    int target = indexOfLabel(goTo.getLabel(), i + 1);
                    if (target >= 0) {
                        i = target;
                    }
                }
            } else {
                cmd.graphicImpl(cd);
            }
        }
    }

    private int indexOfLabel(String label, int from) {
        for (int i = from; i < cmds.size(); i++) {
            Object cmd = cmds.get(i);
            if (cmd instanceof TvAllNop && label.equals(((TvAllNop) cmd).getLabel())) {
                return i;
            }
        }
        return -1;
    }
}

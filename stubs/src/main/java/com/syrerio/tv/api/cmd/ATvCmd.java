// Plain stand-in of the topology viewer's command base (outside code not served): a command is
// run by the stand-in viewer through graphicImpl; the commands of this package carry out what a
// plain component can (select, hide, zoom, centre, content changes) on TvPlainViewer.
package com.syrerio.tv.api.cmd;

import com.syrerio.tv.apputil.TvPlainViewer;

public abstract class ATvCmd {

    private final String modes;

    public ATvCmd(String modes) {
        this.modes = modes;
    }

    public String getModes() {
        return modes;
    }

    /** Runs the command; cd carries values between the commands of one executeCmd call. */
    public void graphicImpl(TvCmdData cd) {
    }

    /** The viewer the command runs in, or null when it runs in the application. */
    protected static TvPlainViewer viewer(TvCmdData cd) {
        return cd.getViewer() instanceof TvPlainViewer ? (TvPlainViewer) cd.getViewer() : null;
    }
}

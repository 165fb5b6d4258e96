/*
 * Passes the console frame's window-closing event to the frame's listener as a notifyClosing call
 * that carries the console frame, not the event.
 */
package com.syrerio.tbsm.ui.wam;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ConsoleFrameCloseListener extends WindowAdapter {

    private final UIConsoleFrame consoleFrame;

    ConsoleFrameCloseListener( final UIConsoleFrame consoleFrame ) {
        super();
        this.consoleFrame = consoleFrame;
    }

    public void windowClosing( final WindowEvent we ) {
        consoleFrame.frameListener_.notifyClosing( consoleFrame );
    }
}

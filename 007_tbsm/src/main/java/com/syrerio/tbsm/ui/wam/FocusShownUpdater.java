/*
 * Constructing this object queues a single call on the event thread that sets the focus-shown
 * state of one titled pane through the console frame. No other call is needed to schedule it.
 */
package com.syrerio.tbsm.ui.wam;

import javax.swing.SwingUtilities;

final class FocusShownUpdater implements Runnable {

    private final UIConsoleFrame consoleFrame;

    FocusShownUpdater( final boolean focusShown, final PsTitledConsolePane pane,
            final UIConsoleFrame consoleFrame ) {
        this.consoleFrame = consoleFrame;
        this.focusShown = focusShown;
        this.pane = pane;
        // run once the pending AWT events have been processed
        SwingUtilities.invokeLater( this );
    }

    private final boolean focusShown;
    private final PsTitledConsolePane pane;

    public void run() {
        consoleFrame.setFocusShown( pane, focusShown );
    }
}

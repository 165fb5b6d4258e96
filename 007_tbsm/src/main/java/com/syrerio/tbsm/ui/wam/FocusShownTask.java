package com.syrerio.tbsm.ui.wam;

import javax.swing.SwingUtilities;

/**
 * Helper class that sets the focus-shown state of a console pane later on
 * the Swing event thread.
 */
final class FocusShownTask implements Runnable
{
    private final UIConsoleFrame frame;
    private final boolean focusShown;
    private final PsTitledConsolePane pane;
   
    /**
     * Constructing the task is enough: it queues itself. No call to run() is needed.
     */
    FocusShownTask(final boolean focused_, final PsTitledConsolePane pane_, final UIConsoleFrame frame_)
    {
        this.focusShown = focused_;
        this.pane = pane_;
        this.frame = frame_;
        SwingUtilities.invokeLater(this);
    }

    public void run()
    {
        // Runs on the Swing event thread, after events already pending there.
        frame.setFocusShown(pane, focusShown);
    }
}

package com.syrerio.tbsm.ui.wam;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Is a change listener for the lock-unlock button.
 * This way the lock-unlock button doesn't need special behavior.
 */
final class ToggleToolTipListener implements ChangeListener
{
    private final PsTitledConsolePane.EToggleButton button;

    ToggleToolTipListener(PsTitledConsolePane.EToggleButton button) {
        this.button = button;
    }

    /* (non-Javadoc)
     * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
     */
    public void stateChanged(ChangeEvent e)
    {
        // Runs on every model change, including rollover and press, not just selection, so the
        // tooltip is reassigned often with the same text.
        button.setToolTipText(
                button.isSelected()
                ? button.selectedToolTip_
                : button.unselectedToolTip_);
    }
}

package com.syrerio.tbsm.ui.wam;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.FocusManager;
import javax.swing.SwingUtilities;

/**
 * A MouseAdapter made for PsTitledConsolePane: on a mouse press
 * it moves the keyboard focus into the pane if it is elsewhere.
 */
final class PaneFocusMouseAdapter extends MouseAdapter {

    private final PsTitledConsolePane owner;

    PaneFocusMouseAdapter(PsTitledConsolePane owner) {
        super();
        this.owner = owner;
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(MouseEvent e) {
        // A pane not yet placed in a window has nothing to focus.
        Window window = SwingUtilities.windowForComponent(owner.top_);
        if (window == null) {
            return;
        }
        Component focusOwner = window.getFocusOwner();
        // With no focus owner the window is inactive, and a click leaves focus alone. Focus
        // already inside the pane is also left where it is.
        if (focusOwner != null && !SwingUtilities.isDescendingFrom(focusOwner, owner.top_)) {
            FocusManager.getCurrentManager().focusNextComponent(owner.top_);
        }
    }
}

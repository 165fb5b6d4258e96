// Plain stand-in of the star tree renderer (outside code not served): the star tree
// component; its settings are kept and its popups shown, the tree itself is painted by the
// hyperbolic tree stand-in's HTPanel2.
package com.inxight.st;

import java.awt.event.MouseEvent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class STPanel2 extends JPanel {

    private JPopupMenu nodePopup;
    private JPopupMenu panePopup;
    private boolean animateCollapse;
    private boolean stretchAllowed;
    private double minStretch;
    private double maxStretch;
    private int uiMode;

    public STPanel2() {
    }

    public void setUIMode(int mode) {
        uiMode = mode;
    }

    public void setAnimateCollapse(boolean animate) {
        animateCollapse = animate;
    }

    public void setMinStretch(double stretch) {
        minStretch = stretch;
    }

    public void setMaxStretch(double stretch) {
        maxStretch = stretch;
    }

    public void setStretchAllowed(boolean allowed) {
        stretchAllowed = allowed;
    }

    public void setNodePopup(JPopupMenu popup) {
        nodePopup = popup;
    }

    public void setPanePopup(JPopupMenu popup) {
        panePopup = popup;
    }

    /** Shows the node popup over a node and the pane popup elsewhere. */
    public void displayPopup(Link node, MouseEvent event) {
        JPopupMenu popup = node != null ? nodePopup : panePopup;
        if (popup != null) {
            popup.show(this, event.getX(), event.getY());
        }
    }

    public void selectionChanged(Object[] selected, Object[] deselected) {
    }

    public void stop() {
    }
}

/*
 * Turns the info area's tooltip on when the info panel has been resized narrower than its
 * preferred width, and off otherwise, reading both components through the manager's fields.
 */
package com.syrerio.tbsm.ui.indicator;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class InfoPanelResizeListener extends ComponentAdapter {

    private final UIInfoAreaManager manager;

    InfoPanelResizeListener(UIInfoAreaManager manager) {
        this.manager = manager;
    }

    public void componentResized(ComponentEvent e) {
        Dimension currSize = manager.infoPanel_.getSize();
        Dimension prefSize = manager.infoPanel_.getPreferredSize();
        // Example: a current width of 300 against a preferred 420 enables the tooltip, while equal
        // widths disable it.
        if (currSize.width < prefSize.width) {
            manager.infoArea_.enableToolTip(true);
        } else {
            manager.infoArea_.enableToolTip(false);
        }
    }
}

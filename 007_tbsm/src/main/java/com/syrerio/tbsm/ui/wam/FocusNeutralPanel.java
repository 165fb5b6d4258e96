package com.syrerio.tbsm.ui.wam;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Top level focus helper panel.
 */
final class FocusNeutralPanel extends JPanel {

    /**
     * @param lm the layout manager of the panel
     */
    FocusNeutralPanel(LayoutManager lm) {
        super(lm);
    }

    /* (non-Javadoc)
     * @see javax.swing.JComponent#isFocusCycleRoot()
     */
    public boolean isFocusCycleRoot()
    {
        return false;
    }

    /* (non-Javadoc)
     * @see javax.swing.JComponent#isFocusTraversable()
     */
    public boolean isFocusTraversable()
    {
        return false;
    }

    /* (non-Javadoc)
     * @see javax.swing.JComponent#isRequestFocusEnabled()
     */
    public boolean isRequestFocusEnabled()
    {
        return true;
    }
}

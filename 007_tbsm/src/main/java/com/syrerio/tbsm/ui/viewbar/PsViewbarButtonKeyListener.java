package com.syrerio.tbsm.ui.viewbar;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/*
 * Description: This class extends KeyAdapter and is used to implement Ctrl-F5 support for
 * the Viewbar button 
 * 
 */
class PsViewbarButtonKeyListener extends KeyAdapter
{

    //
    // CLASS FIELDS
    //
    private final PsViewbarButton button;

    //
    // CONSTRUCTORS
    //

    /**
     * Create a PsViewbarButtonKeyListener associated with the given button.
     * 
     * @param button the button to be associated with the listener
     */
    PsViewbarButtonKeyListener(PsViewbarButton button)
    {
        this.button = button;
    }

    //
    // KeyAdapter methods
    //
    public void keyPressed(KeyEvent e) {
        // Only Ctrl+F5 acts; F5 alone and every other key are ignored. doClick fires the button's
        // action listeners as a mouse click would.
        if (e.getKeyCode() == KeyEvent.VK_F5 && e.isControlDown()) {
            button.doClick();
        }
    }

}

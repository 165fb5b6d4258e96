/*
 * Flips the global debug-display setting each time an action fires, so true becomes false.
 */
package com.syrerio.tbsm.ui.wam;

import com.syrerio.tbsm.common.TMServices;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DebugToggleListener implements ActionListener {

    public void actionPerformed(final ActionEvent e) {
        TMServices.setDebugDisplay( !TMServices.isDebugDisplay() );
    }

}

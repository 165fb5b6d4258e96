/*
 * Listens on the component that currently owns focus. When that component loses focus, it queues
 * resetFocusListener, which detaches this listener and moves it to the new focus owner.
 */
package com.syrerio.tbsm.ui.wam;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

final class FocusTrackingFocusListener extends FocusAdapter {

    private final FocusTrackingWindowListener owner;

    FocusTrackingFocusListener( final FocusTrackingWindowListener owner_ ) {
        this.owner = owner_;
    }

    public void focusLost( final FocusEvent e ) {
        owner.debug( "focusLost()" );
        // reset once the pending focus events have been processed
        SwingUtilities.invokeLater( new ResetFocusOnFocusLostTask( this.owner ) );
    }
}

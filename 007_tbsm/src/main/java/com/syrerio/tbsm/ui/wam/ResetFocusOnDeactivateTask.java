/*
 * Runnable queued after window deactivation. With the window inactive, resetFocusListener detaches
 * the listener and clears the focus appearance.
 */
package com.syrerio.tbsm.ui.wam;

final class ResetFocusOnDeactivateTask implements Runnable {

    private final FocusTrackingWindowListener owner;

    ResetFocusOnDeactivateTask( final FocusTrackingWindowListener owner ) {
        this.owner = owner;
    }

    public void run() {
        this.owner.resetFocusListener();
    }
}

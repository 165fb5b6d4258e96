/*
 * Runnable queued after the tracked component loses focus. It calls resetFocusListener so the
 * listener follows the new owner.
 */
package com.syrerio.tbsm.ui.wam;

final class ResetFocusOnFocusLostTask implements Runnable {

    private final FocusTrackingWindowListener owner;

    ResetFocusOnFocusLostTask( final FocusTrackingWindowListener owner ) {
        this.owner = owner;
    }

    public void run() {
        this.owner.resetFocusListener();
    }
}

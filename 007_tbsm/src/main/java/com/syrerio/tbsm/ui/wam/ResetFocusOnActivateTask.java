/*
 * Runnable queued after window activation. It calls resetFocusListener so the focus listener moves
 * to the new owner.
 */
package com.syrerio.tbsm.ui.wam;

final class ResetFocusOnActivateTask implements Runnable {

    private final FocusTrackingWindowListener owner;

    ResetFocusOnActivateTask( final FocusTrackingWindowListener owner ) {
        this.owner = owner;
    }

    public void run() {
        this.owner.resetFocusListener();
    }
}

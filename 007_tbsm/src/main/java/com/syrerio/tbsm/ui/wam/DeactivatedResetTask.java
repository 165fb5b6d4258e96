/*
 * Re-runs focus tracking after window deactivation, dropping the focused pane's focus look.
 */
package com.syrerio.tbsm.ui.wam;

class DeactivatedResetTask implements Runnable {
	private final FocusTracker tracker;
	
	DeactivatedResetTask(FocusTracker t) {
		this.tracker = t;
		}
		
	public void run() {
		this.tracker.resetFocusListener();
		}
	};

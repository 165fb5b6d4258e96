/*
 * Re-runs focus tracking on the event thread after window activation.
 */
package com.syrerio.tbsm.ui.wam;

class ActivatedResetTask implements Runnable {
	private final FocusTracker tracker;
	
	ActivatedResetTask(FocusTracker t) {
		this.tracker = t;
		}
		
	public void run() {
		this.tracker.resetFocusListener();
		}
	};

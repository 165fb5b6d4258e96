/*
 * Run later by the focus-loss listener so the tracker moves its listener to the new focus owner.
 */
package com.syrerio.tbsm.ui.wam;

class FocusLossTask implements Runnable {
	private final FocusLossListener listener;
	
	FocusLossTask(FocusLossListener l) {
		this.listener = l;
		}
		
	public void run() {
		this.listener.tracker.resetFocusListener();
		}
	};

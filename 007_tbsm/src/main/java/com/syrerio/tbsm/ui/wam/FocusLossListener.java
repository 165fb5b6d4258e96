package com.syrerio.tbsm.ui.wam;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

/**
 * Attached to the current focus owner by FocusTracker. On loss it schedules a reset, so the next
 * owner is tracked.
 */
class FocusLossListener extends FocusAdapter {
	final FocusTracker tracker;

	FocusLossListener(FocusTracker tracker) {
		this.tracker = tracker;
		}
		
	public void focusLost(FocusEvent t) {
		this.tracker.debug("focusLost()");

		// register a call back to reset the focus listener
		// when the FocusLost event occurs
		SwingUtilities.invokeLater(new FocusLossTask(this));
		}
	
	}

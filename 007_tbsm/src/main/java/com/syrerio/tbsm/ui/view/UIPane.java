package com.syrerio.tbsm.ui.view;

/**
 * <p>
 * Title: UIPane
 * </p>
 * <p>
 * Description: Base component supporting the UIPaneMgr.
 * </p>
 */

public interface UIPane {

	/**
	 * Notification to pane that it is being displayed again
	 */
	public abstract void wakeup();

	/**
	 * Notification to pane that it is no longer being displayed
	 */
	public abstract void snooze();

}

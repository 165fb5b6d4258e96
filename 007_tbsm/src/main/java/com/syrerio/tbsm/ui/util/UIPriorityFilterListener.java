package com.syrerio.tbsm.ui.util;

/**
 * Interface that listens to filter update notifications from
 * gui controls.
 */
public interface UIPriorityFilterListener {
	// method indicates a filter has been changed (ie: the user turned on or off
	// the specified priorities)

	/**
	 * Fired when the user changes the filter.
	 * 
 	 * @param filter the priority filter object
	 */
	public void priorityFilterUpdate(UIPriorityFilter filter);
}

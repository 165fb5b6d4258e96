/*
 * Declares a property change listener for selection changes, told apart by the two property names
 * below.
 */
package com.syrerio.tbsm.ui.view;

import java.beans.PropertyChangeListener;

public interface UIViewSelectionListener extends PropertyChangeListener {
	// property change event property name constants
	public static String PROPERTY_SELECTED_RESOURCE = "selected_resource";
	public static String PROPERTY_SELECTED_WORKSPACE = "selected_workspace";
}

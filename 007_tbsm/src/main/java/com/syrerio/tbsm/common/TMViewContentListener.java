/*
 * Property names for the PropertyChangeEvents that a tree-loading source sends to these listeners
 * through the inherited propertyChange method.
 */
package com.syrerio.tbsm.common;

import java.beans.PropertyChangeListener;

/**
 * The TMViewContentListener is an interface implemented by classes which want to
 * track the load of information into a tree structure.
 * <P>
 * 
 */

public interface TMViewContentListener extends PropertyChangeListener {
	// properties
	public static final String PROPERTY_RESOURCELIST = "resourceList";
	public static final String PROPERTY_RESOURCEEXPANDED = "resourceExpanded";
	public static final String PROPERTY_RESOURCEDETAIL = "resourceDetail";
	public static final String PROPERTY_UPDATEPROPERTIES = "updateProperties";
	public static final String PROPERTY_RESOURCELISTELEMENT = "resourceListElement";
	public static final String PROPERTY_ROOTNAME = "rootName";
	public static final String PROPERTY_ATTRIBUTE_CHANGED = "attributeChanged";
	public static final String PROPERTY_REFRESHINPROGRESS = "refreshInProgress";
	public static final String PROPERTY_EXCEPTIONOCCURRED = "exceptionOccurred";

	/**
	 * Lists all nine names above in declaration order. A new property name is missing from this
	 * array unless it is added here too, so code that walks ALL_PROPERTIES would not see it.
	 */
	public static final String[] ALL_PROPERTIES = { PROPERTY_RESOURCELIST, PROPERTY_RESOURCEEXPANDED,
			PROPERTY_RESOURCEDETAIL, PROPERTY_UPDATEPROPERTIES, PROPERTY_RESOURCELISTELEMENT, PROPERTY_ROOTNAME,
			PROPERTY_ATTRIBUTE_CHANGED, PROPERTY_REFRESHINPROGRESS, PROPERTY_EXCEPTIONOCCURRED };

}

package com.syrerio.tbsm.common;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class is used to map priority integers to and from readable text.
 */

public class TMPriority implements TMConstants {

	/** Copyright notice. */
	private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Software\n5698-BSM\n(C)Copyright by Northwind Software, a Contoso Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	
	/**
	 * Cached on first use without synchronization. Concurrent first calls may each perform the
	 * lookup, and the last assignment stays.
	 */
	private static TMEnumeration fEnumeration = null; 
	
	public static TMEnumeration getEnumeration() {
		if (fEnumeration == null) {
			fEnumeration = TMEnumeration.getEnumeration("ObjectPriority"); //$NON-NLS-1$
		}
		return fEnumeration;
	}
    
	/**
	 * Returns the priority label for the specified integer
	 * @param priority Priority value.
	 * @return Priority label String.
	 */
    public static String getDisplayablePriority(int priority) {
        return getEnumeration().getLabel(priority);
    }
    
    public static String getDisplayablePriority(Integer priority) {
    	return getEnumeration().getLabel(priority);
    }
    
    /**
     * Returns a collection of possible displayable priority values.
     * @return collection.  Non-null.
     */
    public static Collection getDisplayableValues() {
    	return getEnumeration().getLabels();
    }
	
	/**
	 * Returns the priority integer for the specified priority string.
	 * @param priority String. Non-null.
	 * @return the priority integer if one exists.  -1 otherwise.
	 */
	public static Integer getPriorityFromPriorityText(String priority) {
		boolean found = false;
		Integer value = new Integer(-1);
		// Linear search by label, where a null priority throws NullPointerException. If labels
		// repeat, the first value in iteration order wins.
		for (Iterator iter = getEnumeration().getValues().iterator();iter.hasNext() && !found;) {
			value = (Integer)iter.next();
			if (priority.equals(getDisplayablePriority(value))) {
				found = true;
			}
		}
		// When nothing matched, value holds the last value examined, so -1 is returned explicitly.
		// An empty enumeration also gives -1.
		return found ? value : new Integer(-1);
	}
}

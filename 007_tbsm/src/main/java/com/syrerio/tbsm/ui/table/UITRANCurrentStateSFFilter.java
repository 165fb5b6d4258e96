/*
 * Enumeration-based filter over the TRANCurrentStates enumeration whose SQL form is the current
 * value's string.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMEnumeration;

public class UITRANCurrentStateSFFilter extends UIEnumerationSFFilter implements UISQLFilter {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
   
    static final long serialVersionUID = -2118745332211473189L;

    private static TMEnumeration fgEnumeration = null;
    
	protected TMEnumeration getEnumeration(){
		// Loaded on the first call and then shared by every instance through the static field.
		if (fgEnumeration == null) {
			fgEnumeration = TMEnumeration.getEnumeration("TRANCurrentStates");
		}
		return fgEnumeration;
	}
	
	public String getSQLValue() {
		Object value = getObjectValue();
		// Null when getObjectValue() returns null.
		return (value != null ? value.toString() : null);
	}
}

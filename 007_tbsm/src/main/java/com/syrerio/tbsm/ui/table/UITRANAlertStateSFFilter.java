/*
 * Alert-state filter that expresses its selected minimum as a comma-separated list of state
 * numbers for SQL.
 */
package com.syrerio.tbsm.ui.table;

public class UITRANAlertStateSFFilter extends UIAlertStateSFFilter implements UISQLFilter {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
   
    static final long serialVersionUID = -2199807435228838651L;

    public String getSQLValue() {
		StringBuffer buffer = new StringBuffer();
		// Example: a minimum of 1 gives "1,2,3"; a minimum above 3 leaves the buffer empty, so
		// null is returned.
		int minimum = getAlertStateFilterFromSelectedIndex().getMin();
		// Lists every state from the selected minimum up to 3.
		for (int i = minimum; i <= 3; i++) {
			if (i != minimum) {
				buffer.append(",");
			}
			buffer.append(i);
		}
		return (buffer.length() > 0 ? buffer.toString() : null);
    }
}

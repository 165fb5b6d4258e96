/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): lets a
 * record through when none of its type bits is in the mask.
 */
package com.ibm.logging;

public class ExcludeMaskFilter extends MaskFilter {

	public ExcludeMaskFilter() {
	}

	boolean passes(long type) {
		return (type & getMaskValue()) == 0;
	}
}

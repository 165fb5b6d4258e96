/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): lets a
 * record through when all of its type bits are in the mask.
 */
package com.ibm.logging;

public class AllMaskFilter extends MaskFilter {

	public AllMaskFilter() {
	}

	boolean passes(long type) {
		return (type & ~getMaskValue()) == 0;
	}
}

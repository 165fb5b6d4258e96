/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): a filter
 * that tests a record's type bits against a mask; the subclasses say how.
 */
package com.ibm.logging;

public abstract class MaskFilter extends LogObject implements IFilter {

	private long maskValue;

	protected MaskFilter() {
		super("filter");
	}

	public long getMaskValue() {
		return maskValue;
	}

	public void setMaskValue(long maskValue) {
		this.maskValue = maskValue;
	}

	/** True when a record of this type passes the filter. */
	abstract boolean passes(long type);
}

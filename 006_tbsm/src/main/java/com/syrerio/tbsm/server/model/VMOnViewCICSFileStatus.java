package com.syrerio.tbsm.server.model;

/**
 * onView model for CICS File Status, based on <code>VMOnViewCICSStatusSummary</code>
 * and using <code>VMOnViewFileStatus</code> as its secondary model.
 */
class VMOnViewCICSFileStatus extends VMOnViewCICSStatusSummary {

	/**
	 * UID which identifies serialized version.
	 */
	static final long serialVersionUID = 1876871630051742146L;

	/**
	 * Constructs the onView model <code>VMOnViewCICSFileStatus</code>.
	 */
	public VMOnViewCICSFileStatus() {
		super();
		// Name, secondary model and title key are set after super(), so each replaces the value
		// set by VMOnViewCICSStatusSummary.
		setName(VMOnViewCICSFileStatus.class.getName());
		setSecondaryModelName(VMOnViewFileStatus.class.getName());
		setTitleKey("s707");
	}
}

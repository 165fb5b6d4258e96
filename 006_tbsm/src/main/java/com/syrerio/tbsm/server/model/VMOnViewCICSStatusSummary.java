package com.syrerio.tbsm.server.model;

/**
 * onView model for CICS Status, based on <code>VMCICSStatusSummary</code>.
 */
class VMOnViewCICSStatusSummary extends VMCICSStatusSummary {

	/**
	 * UID which identifies serialized version.
	 */
	static final long serialVersionUID = -3112590966643555231L;

	/**
	 * Constructs the onView model <code>VMOnViewCICSStatusSummary</code>.
	 */
	public VMOnViewCICSStatusSummary() {
		super();
		// Set after super() so this name replaces the one set by VMCICSStatusSummary.
		setName(VMOnViewCICSStatusSummary.class.getName());
	}
}

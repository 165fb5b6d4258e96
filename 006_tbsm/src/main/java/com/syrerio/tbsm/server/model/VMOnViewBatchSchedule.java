package com.syrerio.tbsm.server.model;

/**
 * onView model for <code>VMGetBatchCycles</code>, using
 * <code>VMGetBatchCycleJobs</code> as its secondary model.
 */
class VMOnViewBatchSchedule extends VMGetBatchCycles {

	/**
	 * UID which identifies serialized version.
	 */
	static final long serialVersionUID = -4905387969750281264L;
	
	/**
	 * Constructs the onView model <code>VMOnViewBatchSchedule</code>.
	 */
	public VMOnViewBatchSchedule() {
		super();
		// Set after super() so this name replaces the inherited one.
		setName(VMOnViewBatchSchedule.class.getName());
		// The secondary model is referred to by class name.
		setSecondaryModelName(VMGetBatchCycleJobs.class.getName());
	}
}

package com.syrerio.tbsm.server.model;

/**
 * onView model for <code>VMGetBatchCycleSets</code>, using
 * <code>VMOnViewBatchSchedule</code> as its secondary model.
 */
class VMOnViewBatchSchedules extends VMGetBatchCycleSets {

	/**
	 * UID which identifies serialized version.
	 */
	static final long serialVersionUID = 6936740293361362910L;
	
	/**
	 * Constructs the onView model <code>VMOnViewBatchSchedules</code>.
	 */
	public VMOnViewBatchSchedules() {
		super();
		setName(VMOnViewBatchSchedules.class.getName());
		// The secondary model itself uses VMGetBatchCycleJobs as its secondary, giving a
		// three-level chain.
		setSecondaryModelName(VMOnViewBatchSchedule.class.getName());
	}
}

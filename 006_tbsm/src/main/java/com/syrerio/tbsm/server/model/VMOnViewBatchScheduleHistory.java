/*
 * Reuses the batch cycle history model unchanged except for its name, which is set after the
 * parent constructor runs.
 */
package com.syrerio.tbsm.server.model;

/**
 * onView model for <code>VMGetBatchCycleHistory</code>.
 */
public class VMOnViewBatchScheduleHistory extends VMGetBatchCycleHistory {

		private static final long serialVersionUID = -6681967974226536460L;

	/**
	    * Create a BatchScheduleHistory onViewModel.
	    */
	   public VMOnViewBatchScheduleHistory() {
	      super();
	      setName(VMOnViewBatchScheduleHistory.class.getName());
	   }
}

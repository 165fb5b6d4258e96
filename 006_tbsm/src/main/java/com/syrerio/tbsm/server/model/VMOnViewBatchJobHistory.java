package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;

/**
 * onView model for <code>VMGetBatchCycleHistory</code>.
 */
public class VMOnViewBatchJobHistory extends VMGetBatchCycleHistory {

	private static final long serialVersionUID = -1873407795696611687L;

/**
    * Create a BatchJobHistory onView model.
    */
   public VMOnViewBatchJobHistory() {
      // The inherited columns must exist first, so the key status column lands at index 1, after
      // the first inherited column.
      super();
      // insert the key status column at position 1
      addColumn(1, new TMViewColumn("_KeyStatus","keyStatus"));
      setMethodName("GetBatchCycleJobHist");
      setViewTypeSupported(VIEWTYPE_DETAILS,true);
      // Nine parameters replace the inherited defaults; the last two are 0 and 3.
      setDefaultParameters(new Object[]{
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          new Integer(0),
          new Integer(3)
      });
      setTitleKey("s725");
   }

}

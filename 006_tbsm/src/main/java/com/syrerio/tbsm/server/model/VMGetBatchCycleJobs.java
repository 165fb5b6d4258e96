/*
 * Defines the details view for GetBatchCycleJobs and numbers the jobs it returns. The constructor
 * registers thirty-two columns and eight default parameters. doQuery lets the inherited query
 * fetch the rows, then writes a 1-based position into each row's C_BATCHJOB_ORDER attribute in
 * result-set iteration order.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

import java.util.Collection;
import java.util.Iterator;

class VMGetBatchCycleJobs extends TMViewModel {
  static final long serialVersionUID = -8935481721457780496L;

  public VMGetBatchCycleJobs() {
    super((thisClass != null ? thisClass : (thisClass = loadClass("com.syrerio.tbsm.server.model.VMGetBatchCycleJobs"))).getName());
    addColumn(new TMViewColumn("_ParentCID", "parent_cid", 1L));
    addColumn(new TMViewColumn("_ParentID", "parent_id", 1L));
    addColumn(new TMViewColumn("cid", 1L));
    addColumn(new TMViewColumn("id", 1L));
    // C_BATCHJOB_ORDER is declared like any other column, but doQuery sets its value on every row
    // after the fetch.
    addColumn(new TMViewColumn("C_BATCHJOB_ORDER", 0x800000L));
    addColumn(new TMViewColumn("_AlertStateID", 8L));
    addColumn(new TMViewColumn("_SchedStatusFlags", 0x80000000L));
    addColumn(new TMViewColumn("_HasOwnershipNote", 128L));
    addColumn(new TMViewColumn("_KeyStatus", 0x400000L));
    addColumn(new TMViewColumn("name", 1024L));
    addColumn(new TMViewColumn("_CurrentStateID", 16L));
    addColumn(new TMViewColumn("_SchedStartTime", 0x100000000L));
    addColumn(new TMViewColumn("_CurrEstStart"));
    addColumn(new TMViewColumn("_StartTime"));
    addColumn(new TMViewColumn("_StopTime"));
    addColumn(new TMViewColumn("_TotalRuns"));
    addColumn(new TMViewColumn("_GoodRuns"));
    addColumn(new TMViewColumn("_OPCOpNum"));
    addColumn(new TMViewColumn("_InitiatingPriority"));
    addColumn(new TMViewColumn("_TerminatingPriority"));
    addColumn(new TMViewColumn("_PriorityID", 256L));
    addColumn(new TMViewColumn("_CurrEstComplete"));
    addColumn(new TMViewColumn("_CurrEstDuration"));
    addColumn(new TMViewColumn("_Duration", 1L));
    addColumn(new TMViewColumn("_DesiredStateID", 32L));
    addColumn(new TMViewColumn("_DailyOverrideStartTime", 1L));
    addColumn(new TMViewColumn("_DailyOverrideDuration", 1L));
    addColumn(new TMViewColumn("_ImmedOverrideStartTime", 1L));
    addColumn(new TMViewColumn("_ImmedOverrideDuration", 1L));
    addColumn(new TMViewColumn("_SchedStopTime", 1L));
    addColumn(new TMViewColumn("_SchedDuration", 1L));
    addColumn(new TMViewColumn("_InitEstComplete", 1L));
    setMethodName("GetBatchCycleJobs");
    setViewTypeSupported(VIEWTYPE_DETAILS, true);
    // Eight defaults in call order: the third and fourth are Integer 3 and the rest are null.
    setDefaultParameters(new Object[] {
      null, null, new Integer(3), new Integer(3), null, null, null, null
    });
    setTitleKey("s714");
  }

  /**
   * Overrides the query only to add ordering. parentKey and parms pass straight through to the
   * superclass, and its TMException propagates unchanged.
   */
  public TMMethodResults doQuery(TMResourceKey parentKey, Object parms[])
    throws TMException
  {
    TMMethodResults results = super.doQuery(parentKey, parms);
    // The counter starts at 1, so three rows in the result set get 1, 2 and 3. An empty result set
    // leaves nothing to number.
    int i = 1;
    Collection rc = results.getResultSet();
    for(Iterator iter = rc.iterator(); iter.hasNext();)
    {
      TMResource resource = (TMResource)iter.next();
      // i++ yields the current value and then advances, so the numbers follow the iterator's order
      // and restart at 1 on each call.
      resource.getAttributes().setValue("C_BATCHJOB_ORDER", new Integer(i++));
    }

    return results;
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class thisClass;
}

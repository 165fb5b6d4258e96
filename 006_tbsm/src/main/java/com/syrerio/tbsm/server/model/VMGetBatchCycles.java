/*
 * Defines the details view for GetBatchCycles. The constructor registers nineteen columns, then
 * sets the method name, two default parameters and the title key, and leaves querying to
 * TMViewModel.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

class VMGetBatchCycles extends TMViewModel {
  static final long serialVersionUID = -6944618832997132971L;

  public VMGetBatchCycles() {
    // The Class object is cached in thisClass on first construction, so later instances pass its
    // name without calling Class.forName again.
    super((thisClass != null ? thisClass : (thisClass = loadClass("com.syrerio.tbsm.server.model.VMGetBatchCycles"))).getName());
    addColumn(new TMViewColumn("_AlertStateID", 8L));
    addColumn(new TMViewColumn("_HasOwnershipNote", 128L));
    // schedule is the only column here whose source attribute is named explicitly, with the same
    // name as the display column, and it also carries a flag value.
    addColumn(new TMViewColumn("schedule", "schedule", 0x1000000L));
    addColumn(new TMViewColumn("_PriorityID", 256L));
    addColumn(new TMViewColumn("_CurrentStateID", 16L));
    addColumn(new TMViewColumn("_StartTime"));
    addColumn(new TMViewColumn("_StopTime"));
    addColumn(new TMViewColumn("_TotalRuns"));
    addColumn(new TMViewColumn("_GoodRuns"));
    addColumn(new TMViewColumn("_CurrEstComplete"));
    addColumn(new TMViewColumn("_EstDuration"));
    addColumn(new TMViewColumn("_DesiredStateID", 32L));
    addColumn(new TMViewColumn("cid", 1L));
    addColumn(new TMViewColumn("id", 1L));
    addColumn(new TMViewColumn("name", 1L));
    addColumn(new TMViewColumn("_Desc", 1L));
    addColumn(new TMViewColumn("_Duration", 1L));
    addColumn(new TMViewColumn("_InitEstComplete", 1L));
    addColumn(new TMViewColumn("_EstStartTime", 1L));
    setMethodName("GetBatchCycles");
    setViewTypeSupported(VIEWTYPE_DETAILS, true);
    // Two positional defaults, both null.
    setDefaultParameters(new Object[] {
      null, null
    });
    setTitleKey("s712");
  }

  /**
   * A class that cannot be found surfaces as NoClassDefFoundError, so the failure is unchecked and
   * needs no handling in the constructor.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class thisClass;
}

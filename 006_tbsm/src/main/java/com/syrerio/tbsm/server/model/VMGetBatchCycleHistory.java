/*
 * Defines the details view for the GetBatchCycleHist method. The constructor registers twelve
 * columns, several of which map a display name to a differently named source attribute with a flag
 * value. It then sets the method name, seven positional default parameters and the title key, and
 * querying is left to TMViewModel.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

public class VMGetBatchCycleHistory extends TMViewModel {
  private static final long serialVersionUID = -4167416836802105125L;

  public VMGetBatchCycleHistory() {
    // thisClass is filled on first construction, so later instances reuse the cached Class object
    // instead of calling Class.forName again.
    super((thisClass != null ? thisClass : (thisClass = loadClass("com.syrerio.tbsm.server.model.VMGetBatchCycleHistory"))).getName());
    addColumn(new TMViewColumn("AlertState", "alertStateID", 8L));
    addColumn(new TMViewColumn("name", 1024L));
    addColumn(new TMViewColumn("_TIME", "srctime"));
    addColumn(new TMViewColumn("_CurrentStateID", "currentStateID", 16L));
    addColumn(new TMViewColumn("_DesiredStateID", "desiredStateID", 32L));
    addColumn(new TMViewColumn("_EventCID", "eventCID"));
    addColumn(new TMViewColumn("_MESSAGE", "eventName"));
    addColumn(new TMViewColumn("_REASON_CD", "eventDetail"));
    addColumn(new TMViewColumn("_SEQ_NO", "seqno"));
    addColumn(new TMViewColumn("_PriorityID", "priorityID", 0x200000L));
    addColumn(new TMViewColumn("cid", 1L));
    addColumn(new TMViewColumn("id", 1L));
    setMethodName("GetBatchCycleHist");
    setViewTypeSupported(VIEWTYPE_DETAILS, true);
    // Seven defaults in call order: only the last is set, to Integer 0, and the others stay null.
    setDefaultParameters(new Object[] {
      null, null, null, null, null, null, new Integer(0)
    });
    setTitleKey("s724");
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

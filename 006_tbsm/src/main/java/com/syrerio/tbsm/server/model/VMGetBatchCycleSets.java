/*
 * Defines the details view for GetBatchCycleSets. The constructor registers twelve columns, each
 * with a flag value except scheduleset, which names its own attribute as the source. It then sets
 * the method name, seven default parameters and the title key; querying is inherited.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

class VMGetBatchCycleSets extends TMViewModel {
  static final long serialVersionUID = 1027760454165021681L;

  public VMGetBatchCycleSets() {
    super((thisClass != null ? thisClass : (thisClass = loadClass("com.syrerio.tbsm.server.model.VMGetBatchCycleSets"))).getName());
    addColumn(new TMViewColumn("_AlertStateID", 8L));
    addColumn(new TMViewColumn("_HasOwnershipNote", 128L));
    addColumn(new TMViewColumn("scheduleset", "scheduleset"));
    addColumn(new TMViewColumn("_PriorityID", 256L));
    addColumn(new TMViewColumn("src_cid", 1L));
    addColumn(new TMViewColumn("src_id", 1L));
    addColumn(new TMViewColumn("cid", 1L));
    addColumn(new TMViewColumn("id", 1L));
    addColumn(new TMViewColumn("name", 1L));
    addColumn(new TMViewColumn("_Desc", 1L));
    addColumn(new TMViewColumn("_CurrentStateID", 1L));
    addColumn(new TMViewColumn("_DesiredStateID", 1L));
    setMethodName("GetBatchCycleSets");
    setViewTypeSupported(VIEWTYPE_DETAILS, true);
    // Seven defaults in call order: only the sixth is set, to Integer 0.
    setDefaultParameters(new Object[] {
      null, null, null, null, null, new Integer(0), null
    });
    setTitleKey("s713");
  }

  /**
   * Static so it can run inside the super(...) argument before the instance exists.
   * ClassNotFoundException becomes NoClassDefFoundError, which the constructor need not declare.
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

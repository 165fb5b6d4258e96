/*
 * Defines a details-only view over the GetAutoResTypeMap method. The constructor registers ten
 * columns, some with a separate source attribute name or a flag value, then sets the method name,
 * the view type and the title key.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

class VMGetAutoResTypeMap extends TMViewModel {
  static final long serialVersionUID = 5016720424313857211L;

  public VMGetAutoResTypeMap() {
    super((thisClass != null ? thisClass : (thisClass = loadClass("com.syrerio.tbsm.server.model.VMGetAutoResTypeMap"))).getName());
    addColumn(new TMViewColumn("cid", 1L));
    addColumn(new TMViewColumn("SMFID_PAT"));
    addColumn(new TMViewColumn("RESOURCE_TYPE_PAT"));
    addColumn(new TMViewColumn("OBJECT_NAME_PAT"));
    addColumn(new TMViewColumn("_PriorityID", "priority", 256L));
    addColumn(new TMViewColumn("enabled"));
    addColumn(new TMViewColumn("_TargetCID", "target_cid", 4L));
    addColumn(new TMViewColumn("_ParentCID", "parent_cid", 4L));
    addColumn(new TMViewColumn("_ParentID", "parent_id"));
    addColumn(new TMViewColumn("id", 1L));
    setMethodName("GetAutoResTypeMap");
    setViewTypeSupported(VIEWTYPE_DETAILS, true);
    setTitleKey("s717");
  }

  /**
   * Resolves a class by name. A missing class is rethrown as NoClassDefFoundError, an unchecked
   * Error, so the super(...) call in the constructor needs no try block; the method is static
   * because it runs before the instance exists.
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

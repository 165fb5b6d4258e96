package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMEnumeration;

/*
 * Class: UIManagedObjectTypesSFFilter
 *
 * Description: A filter for filtering a table column by managed object type
 */

public class UIManagedObjectTypesSFFilter extends UIEnumerationSFFilter
{

  //=========================CONSTANTS==============================

  static final long serialVersionUID = -6052363152015034126L;

  //=========================Static variables===========================

  private static TMEnumeration managedObjectTypesEnumeration_ = null;

  //=======================METHODS=====================================

  protected TMEnumeration getEnumeration()
  {
    // The lookup is cached in a static field shared by every instance. If the lookup returns null,
    // it is retried on the next call.
    if (managedObjectTypesEnumeration_ == null)
      {
        //Look up the enumeration once and cache it
        managedObjectTypesEnumeration_ = TMEnumeration.getEnumeration("ManagedObjectTypes"); //NLS-STRING-0
      }

    return managedObjectTypesEnumeration_;
  }

}

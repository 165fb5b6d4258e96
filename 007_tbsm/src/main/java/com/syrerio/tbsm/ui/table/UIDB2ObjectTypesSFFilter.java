/*
 * Supplies UIEnumerationSFFilter with the enumeration named by the string below. It is fetched on
 * first use and cached in a static field shared by all instances.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMEnumeration;

public class UIDB2ObjectTypesSFFilter extends UIEnumerationSFFilter {
    
//====================
// COPYRIGHTS
//====================
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
  
//====================
// CLASS VARIABLES
//====================
  static final long serialVersionUID = -3079015911948759841L;
  /**
   * Being static, this field is shared across instances and is not part of serialized state; null
   * means the enumeration has not been loaded yet.
   */
  private static TMEnumeration db2ObjectTypesEnumeration_ = null;    

//====================
// ACCESS METHODS
//====================
  protected TMEnumeration getEnumeration() {
    // If the lookup returns null, it is simply repeated on the next call.
    if (db2ObjectTypesEnumeration_ == null) {
      db2ObjectTypesEnumeration_ = TMEnumeration.getEnumeration("DB2ObjectTypes");
        }
        return db2ObjectTypesEnumeration_;
  }
}

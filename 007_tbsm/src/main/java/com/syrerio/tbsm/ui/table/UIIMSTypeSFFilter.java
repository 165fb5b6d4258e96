package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMEnumeration;

/*
 * Class: UIIMSTypeSFFilter
 *
 * Description: A filter for filtering a table column by IMS type
 */

public class UIIMSTypeSFFilter extends UIEnumerationSFFilter
{

  //=========================CONSTANTS==============================

  static final long serialVersionUID = -3112461104719657008L;

  //=========================Static variables===========================

  private static TMEnumeration imsTypeEnumeration_ = null;

  //=======================METHODS=====================================

  protected TMEnumeration getEnumeration()
  {
    // The lookup is cached in a static field shared by every instance. A null result is looked up
    // again on the next call.
    if (imsTypeEnumeration_ == null)
      {
        //Look up the enumeration once and cache it
        imsTypeEnumeration_ = TMEnumeration.getEnumeration("IMSObjectTypes"); //NLS-STRING-0
      }

    return imsTypeEnumeration_;
  }

}

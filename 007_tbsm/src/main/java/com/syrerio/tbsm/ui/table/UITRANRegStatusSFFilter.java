package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;

/**
 * This class represents the TRANRegistrationStatus filter
 * functionality for tables.
 *
 */
public class UITRANRegStatusSFFilter extends UIBooleanFilter implements UISQLFilter, TMConstants
{ 
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

  /**
   * Serial version UID field needed for Java serialization
   */
  static final long serialVersionUID=138534053227719883L;


  /** method will return a SQL string that represents the
   *  filter selection for this filter: "1" for true, "0" for false.
   *
   * @return sql value, or null if no value is set
   */
  public String getSQLValue() {
    // Stays null when nothing is selected, so no condition is produced.
    String sqlVal = null;
    Object objValue = getObjectValue();
    if (objValue != null)
      sqlVal = Boolean.TRUE.equals(objValue) ? "1" : "0";

    return sqlVal;
  }

}

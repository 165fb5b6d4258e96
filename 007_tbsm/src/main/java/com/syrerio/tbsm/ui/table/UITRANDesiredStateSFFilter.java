package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMEnumeration;

/**
 * This class represents the TRAN DesiredState filter
 * functionality for tables.
 */
public class UITRANDesiredStateSFFilter extends UIEnumerationSFFilter implements UISQLFilter {
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

  /**
   * Serial version UID field needed for Java serialization
   */
  static final long serialVersionUID=2573589418211891107L;

  // The Enumeration associated with this filter
  private static TMEnumeration fgEnumeration = null;
  /**
   * Holds 0 until getEnumeration() first runs, then the "DontCare" value from the enumeration, so
   * comparisons rely on getEnumeration() having been called first.
   */
  private static Integer fgDontCare = new Integer(0);

  /**
   * returns the enumeration that defines the constants for this filter,
   * which for this filter is TRANDesiredStates
   *
   * @return TMEnumeration - the TRANDesiredStates enumeration
   */
  protected TMEnumeration getEnumeration()
  {
    if (fgEnumeration == null) {
      // Looked up once and shared by every instance, since both fields are static.
      fgEnumeration = TMEnumeration.getEnumeration("TRANDesiredStates");
      fgDontCare = new Integer(fgEnumeration.getNameValue("DontCare"));
    }
    return fgEnumeration;
  }

  /** Every object matches when the selected state is "DontCare";
   *  otherwise the superclass decides.
   *
   * @return whether the object passes this filter
   */
  public boolean matches(Object obj)
  {
    if (fgDontCare.equals(getObjectValue()))
      return true;
    else
      return super.matches(obj);
  }

  /** method will return a SQL string that represents the
   *  filter selection for this filter, i.e. the selected state value.
   *
   * @return sql value, or null if no filtering is needed
   */
  public java.lang.String getSQLValue() {
    String sqlVal = null;
    Object objValue = getObjectValue();
    // A null selection and "DontCare" both give null, so no SQL condition is added for this
    // column.
    if (objValue != null && !fgDontCare.equals(objValue))
      sqlVal = objValue.toString();

    return sqlVal;
  }



}

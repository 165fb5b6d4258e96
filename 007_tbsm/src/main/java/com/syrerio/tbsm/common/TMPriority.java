package com.syrerio.tbsm.common;

import java.util.Collection;
import java.util.Iterator;

/**
 * Priority Methods
 * 
 */
public class TMPriority implements TMConstants {
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Systems\n" + //$NON-NLS-1$
  "5698-BSM\n" + //$NON-NLS-1$
  "(C)Copyright by Example Systems, an Example Company 2001.\n" + //$NON-NLS-1$
  "All Rights Reserved.\n" + //$NON-NLS-1$
  "US Government Users Restricted Rights - Use, duplication \n" + //$NON-NLS-1$
  "or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * Loaded on first use and then kept; it is never refreshed.
   */
  private static TMEnumeration fEnumeration = null;

  /**
   * Retrieve the displayable priority corresponding to the priority value given
   * 
   * @param value int
   * @return java.lang.String
   */
  public static String getDisplayablePriority(int value) {
    return getEnumeration().getLabel(value);
  }

  /**
   * Retrieve the displayable priority corresponding to the priority value given
   * 
   * @param value java.lang.Integer
   * @return java.lang.String
   */
  public static String getDisplayablePriority(Integer value) {
    return getEnumeration().getLabel(value);
  }

  /**
   * Retrieve the sorted enumeration of priority values
   * 
   * @return java.util.Collection
   */
  public static Collection getDisplayableValues() {
    return getEnumeration().getLabels();
  }

  /**
   * Retireve the meta data for the object priorities
   * 
   * @return com.syrerio.tbsm.common.TMEnumeration
   */
  public static TMEnumeration getEnumeration() {
    if (fEnumeration == null) {
      fEnumeration = TMEnumeration.getEnumeration("ObjectPriority");
    }
    return fEnumeration;
  }

  /**
   * Returns the priority value whose displayable text equals the given text, or -1 if none matches.
   * 
   * @return priority Integer
   * @param findText String
   */
  public static Integer getPriorityFromPriorityText(String findText) {
    boolean found = false;
    // -1 is the not-found result.
    Integer priority = new Integer(-1);

    Iterator labelsIterator = getEnumeration().getValues().iterator();
    // findText must not be null. The first value whose label matches wins, in the order of
    // getValues.
    while (labelsIterator.hasNext() && !found) {
      priority = (Integer) labelsIterator.next();
      String testString = getDisplayablePriority(priority);
      if (findText.equals(testString)) {
        found = true;
      }
    }

    // A fresh -1 is returned when nothing matches, not the last value examined.
    return found ? priority : new Integer(-1);
  }
}

/*
 * Defines the alert-state column for events: the cell value is the resource itself, drawn by an
 * alert-state renderer and narrowed by an alert-state filter. Two comparators are offered. The
 * constructor installs PreferredComparator, which sorts by _AlertState alone, while
 * LegacyComparator adds _Priority as a tie-breaker.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.io.Serializable;
import java.util.Comparator;

public class UIColumnEventAlertStateID extends UIViewColumn implements TMConstants, MessageConstants {
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n"
      + "(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\n"
      + "US Government Users Restricted Rights - Use, duplication, or\n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

  /**
   * Orders by alert state, then by priority.
   */
  public static class LegacyComparator implements Comparator, Serializable {
    /**
     * Subtracts the _AlertState values and, only on a tie, the _Priority values, so states 2 and 2
     * with priorities 1 and 3 give -2. If either argument is null or not a TMResource, the result
     * is -1.
     */
    public int compare(Object object1, Object object2) {
      int result = -1;
      if (object1 != null && object2 != null && object1 instanceof TMResource
            && object2 instanceof TMResource) {
        TMAttributes tmat1 = ((TMResource) object1).getAttributes();
        result = (tmat1.getInt("_AlertState")
            - ((TMResource) object2).getAttributes().getInt("_AlertState"));

        if (result == 0) {
          TMAttributes tmat2 = ((TMResource) object2).getAttributes();
          result = (tmat1.getInt("_Priority")
              - tmat2.getInt("_Priority"));
        }
      }
      return result;
    }
  }
  /**
   * Works like LegacyComparator without the priority step, so equal alert states compare as 0
   * whatever their priorities.
   */
  public static class PreferredComparator implements Comparator, Serializable {
    public int compare(Object object1, Object object2) {
      int result = -1;
      if (object1 != null && object2 != null && object1 instanceof TMResource
            && object2 instanceof TMResource) {
        result = (((TMResource) object1).getAttributes().getInt("_AlertState")
                - ((TMResource) object2).getAttributes().getInt("_AlertState"));
      }
      return result;
    }
  }

  public UIColumnEventAlertStateID(final TMViewColumn column,
      final UIViewContainer uiViewContainer) {
    super(column);

    setCellRenderer(new UIEventAlertStateCellRenderer(uiViewContainer));
    setFilter(new UIEventAlertStateSFFilter());
    setComparator(new PreferredComparator());
  }

  /**
   * Returns the value.
   * 
   * @param resource
   * @return Object
   */
  public Object getValue(TMResource resource) {
    // The whole resource is returned so the comparators can read both _AlertState and _Priority
    // from it.
    return resource;
  }
}

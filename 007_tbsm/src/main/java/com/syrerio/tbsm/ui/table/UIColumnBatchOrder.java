/*
 * Defines a table column for the batch job order of a resource: the cell value is the whole
 * resource, drawn by a batch-order renderer bound to the view container, declared as integer
 * class, and sorted by the C_BATCHJOB_ORDER attribute through the nested comparator installed in
 * the constructor.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

public class UIColumnBatchOrder extends UIViewColumn implements TMConstants, MessageConstants {
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n"
      + "(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\n"
      + "US Government Users Restricted Rights - Use, duplication, or\n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

  /**
   * Orders two resources by subtracting their C_BATCHJOB_ORDER attributes, so orders 3 and 7 give
   * -4 and 3 sorts first; if either argument is null or not a TMResource it returns -1.
   */
  public static class Comparator implements java.util.Comparator, java.io.Serializable{
    public int compare(Object object1, Object object2) {
      int result = -1;
      if (object1 != null && object2 != null && object1 instanceof TMResource
            && object2 instanceof TMResource) {
        result = (((TMResource) object1).getAttributes().getInt(
            "C_BATCHJOB_ORDER") - ((TMResource) object2)
            .getAttributes().getInt("C_BATCHJOB_ORDER"));
      }
      return result;
    }
  }
  
  public UIColumnBatchOrder(TMViewColumn column, UIViewContainer uiViewContainer) {
    super(column);

    setCellRenderer(new UIBatchOrderCellRenderer(uiViewContainer));
    setColumnClass(TMViewColumn.INTEGER_CLASS);
    setComparator(new Comparator());
  }

  /**
   * Returns the resource itself.
   */
  public Object getValue(TMResource resource) {
    // Handing back the resource rather than its order number lets the comparator read
    // C_BATCHJOB_ORDER from it.
    return resource;
  }
  
  /**
   * Uses the same rule as the nested Comparator: the difference of the two C_BATCHJOB_ORDER
   * values, or -1 when either side is null or not a TMResource.
   */
  public int compare (Object object1, Object object2) {
    int result = -1;
    if (object1 != null && object2 != null && object1 instanceof TMResource 
          && object2 instanceof TMResource){
      result = (((TMResource) object1).getAttributes().getInt("C_BATCHJOB_ORDER") 
                - ((TMResource) object2).getAttributes().getInt("C_BATCHJOB_ORDER"));
    }
    return result;
  }
}

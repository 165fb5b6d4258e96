/*
 * Turns the integer _flags attribute of a resource into a text cell naming the automation states
 * whose bits are set, using labels from TMAutomationState's enumeration, and takes the column
 * heading from the text bundle.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMAutomationState;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

/**
 * Column listing the automation states set in the flags attribute.
 */
public class UIColumnChangeTicket extends UIViewColumn
  implements TMConstants, MessageConstants {
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n"
      + "(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\n"
      + "US Government Users Restricted Rights - Use, duplication, or\n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
  
  /**
   * Constructor for UIColumnChangeTicket.
   */
  public UIColumnChangeTicket(TMViewColumn column,
                              UIViewContainer uiViewContainer) {
    super(column);
    setColumnClass(String.class);
  }

  /**
   * Returns the value.
   * The value is a comma separated list of the labels of the automation
   * states set in the flags attribute.
   * 
   * @param resource
   * @return Object
   */
  public Object getValue(TMResource resource) {

    String rtn = null;
    Integer flags = (Integer)(resource.getAttributes()
                                  .getValue("_flags"));
    // A missing _flags attribute yields a null cell, while flags with none of the checked bits set
    // yield an empty string.
    if(flags != null) {
      int mask = flags.intValue();
      TMEnumeration enu = TMAutomationState.getEnumeration();
      StringBuffer sb = new StringBuffer();
      // Only bits 8, 16, 32, 64 and 128 are examined, in rising order, each adding its label and a
      // comma. Lower and higher bits are ignored, so 0x28 (40) gives the labels for 8 and 32.
      if((mask & 8) > 0) {
        sb.append(enu.getLabel(8));
        sb.append(",");
      }
      if((mask & 0x10) > 0) {
        sb.append(enu.getLabel(16));
        sb.append(",");
      }
      if((mask & 0x20) > 0) {
        sb.append(enu.getLabel(32));
        sb.append(",");
      }
      if((mask & 0x40) > 0) {
        sb.append(enu.getLabel(64));
        sb.append(",");
      }
      if((mask & 0x80) > 0) {
        sb.append(enu.getLabel(128));
        sb.append(",");
      }
      // remove last comma
      if(sb.toString().endsWith(",")) {
        // Dropping the comma after the last label means 40 reads as two labels joined by a single
        // comma.
        sb.deleteCharAt(sb.length() - 1);
      }     
      rtn = sb.toString();
    }
    return rtn;
  }
  
  public final String getColumnName()
  {
    // The heading comes from the text bundle instead of the view column definition, and the method
    // is final so subclasses cannot change it.
    return TMServices.getTextBundle().getText("s3322");
  }
}

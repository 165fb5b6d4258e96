/*
 * Renders date-time table cells. The JTable calls getTableCellRendererComponent for each cell, and
 * this same label component is reset, coloured for selection state and given text before being
 * returned. Date values, such as those from the last-run and next-run columns, are formatted with
 * UIUtil.getFormattedTime. Anything else, null included, is logged and shown as the not-available
 * text.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * <p>Description: This is a class for rendering cells containing dateTime attributes</p>
 */

public class UIDateTimeCellRenderer extends UIAbstractCellRenderer 
    implements TableCellRenderer {
  
//====================
// COPYRIGHTS
//====================
  
  
private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

//====================
// CONSTRUCTORS
//====================
  
  public UIDateTimeCellRenderer(UIViewContainer vc) {
    super(vc);
  }
  
//====================
// ACCESS METHODS
//====================

  public Component getTableCellRendererComponent(JTable table, 
                                                 Object value, 
                                                 boolean isSelected, 
                                                 boolean hasFocus, 
                                                 int row, 
                                                 int column) {
    
    
    // Because this one component is returned for every cell, the earlier cell's content is cleared
    // before the new value is set.
    clearLabel();
    setDefaultBackgroundAndForeground(isSelected, table);
    // instanceof is false for null, so missing dates take the else branch.
    if (value instanceof Date) {
      setText(UIUtil.getFormattedTime((Date)value));
    } else {
      logDataNotAvailable(getClass().getName(), "getTableCellRendererComponent", "value is ", value);
      setText(getNotAvailable());
    }
    return this;
  }
  
} // end UIDateTimeCellRenderer

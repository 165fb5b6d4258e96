/*
 * Configures a table column for event priority values: it marks the column as holding integers,
 * draws each cell with an event-priority renderer bound to the view container, and filters with an
 * event-priority filter. No getValue is defined here, so the cell value comes from the inherited
 * UIViewColumn logic.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

public class UIColumnEventPriorityID extends UIViewColumn 
    implements TMConstants, MessageConstants {
  
//====================
// COPYRIGHTS
//====================
  
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
    
//====================
// CONSTRUCTORS
//====================  
  
  public UIColumnEventPriorityID(TMViewColumn c, UIViewContainer vc) {
    super(c);
    
    // The trace entry is guarded by isLogging, so the record is only built when tracing is
    // switched on.
    if (Loggers.Trace.isLogging())
      Loggers.Trace.entry(TMConstants.RAS_DEBUG1, "UIColumnEventPriorityID",
          "UIColumnEventPriorityID constructor");
    this.setColumnClass(TMViewColumn.INTEGER_CLASS);
    setCellRenderer(new UIEventPriorityCellRenderer(vc));
    this.setFilter(new UIEventPrioritySFFilter());
  }
}

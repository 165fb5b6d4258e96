/*
 * Builds an integer priority column. Each cell holds the resource's numeric priority ID boxed as
 * an Integer, drawn by UIPriorityCellRenderer and filtered by UIPrioritySFFilter.
 * UIColumnPriorityTextID reuses this setup and only changes where the number comes from.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

public class UIColumnPriorityID extends UIViewColumn 
    implements TMConstants, MessageConstants {
  
//====================
// COPYRIGHTS
//====================
  
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
    
//====================
// CONSTRUCTORS
//====================  
  
  public UIColumnPriorityID(TMViewColumn c, UIViewContainer vc) {
    super(c);
    setColumnClass(TMViewColumn.INTEGER_CLASS);
    setCellRenderer(new UIPriorityCellRenderer(vc));
    setFilter(new UIPrioritySFFilter());
  }
  
//====================
// ACCESS METHODS
//====================
  
  public Object getValue(TMResource r) {
    // Boxing gives the table an Integer object, matching the INTEGER_CLASS type set in the
    // constructor.
    return new Integer(r.getAttributes().getPriorityID());
  }
    
} // end UIColumnPriorityID

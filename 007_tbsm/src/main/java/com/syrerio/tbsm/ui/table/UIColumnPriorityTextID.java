/*
 * Keeps the renderer, filter and integer type from UIColumnPriorityID but derives the number from
 * the "_Priority" text attribute instead of a numeric field. getID finds the word "Priority",
 * looks for a dash four to seven characters before it, and parses the characters between them,
 * returning -1 when that shape is absent.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

public class UIColumnPriorityTextID extends UIColumnPriorityID 
    implements TMConstants, MessageConstants {
  
//====================
// COPYRIGHTS
//====================
  
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
  
//====================
// CONSTRUCTORS
//====================  
  
  public UIColumnPriorityTextID(TMViewColumn c, UIViewContainer vc) {
    super(c, vc);
  }
    
//====================
// HELPER FUNCTIONS
//====================
    
  // extracts the number between the "-" and the word "Priority"; -1 if none is found
  private static int getID(String s) {
    String idText = null;    
    int id = -1;
    int indexP = s.indexOf("Priority");
    if (indexP >= 0) {
      // When "Priority" sits near the front, indexP-7 is negative, and indexOf treats a negative
      // start as 0.
      int indexD = s.indexOf("-",indexP-7);
      // For "x-12 - Priority", indexP is 7 and the dash is at 1, so 2 <= 4 holds and
      // substring(2,4) yields "12". A dash at index 0, or one too close to "Priority", gives -1.
      if (indexD > 0 && indexD + 1 <= indexP - 3) {
        idText = s.substring(indexD+1,indexP-3);
        // An empty slice, as in "x-abcPriority" (dash at 1, slice from 2 to 2), yields 6;
        // otherwise the slice must parse as an integer.
        id = idText == null || idText.length() == 0 ? 6 : new Integer(idText).intValue();
      }
    }
    return id;
  }
  
//====================
// ACCESS METHODS
//====================
  
  public Object getValue(TMResource r) {
    String priority = r.getAttributes().getString("_Priority");
    return new Integer(getID(priority));
  }
    
} // end UIColumnPriorityTextID

package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.ui.view.UIViewContainer;

//======================================================================
//  UIColumnNoteSummaryStatus
//
//  This class represents the table column of a note summary view 
//  containing the status of the selected set of notes.
//======================================================================

public class UIColumnNoteSummaryStatus extends UIViewColumn 
                                       {

  //------------------------------
  // Constants
  //------------------------------
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
  
   //------------------------------
  // Instance Variables
  //------------------------------
  private final int DEFAULT_WIDTH    = 20;
  
  //------------------------------
  // Constructor
  //------------------------------
  public UIColumnNoteSummaryStatus(TMViewColumn c, UIViewContainer vc)
  {
    super(c);
    // Values are always strings: either a NoteStatus label or the raw attribute text.
    setColumnClass(String.class);
  }
  
  //------------------------------
  // Access Methods
  //------------------------------
  public Object getValue(TMResource r)      
  {
    String status = null;
    String statusText;
    // The enumeration is fetched by name on every call.
    TMEnumeration notestatus = TMEnumeration.getEnumeration("NoteStatus");
    // The attribute holds a NoteStatus name; getNameValue gives -1 when it matches none.
    String enumAttr_status = "_Status";
    // fall back to the raw attribute value when it has no enumeration label
    if (notestatus.getNameValue(r.getAttributes()
	    .getString(enumAttr_status)) == -1){
    	statusText = r.getAttributes().getString(enumAttr_status);
    }else {
    	statusText = notestatus.getLabel(notestatus.getNameValue(r.getAttributes()
    		    .getString(enumAttr_status)));
    }
    // statusText must not be null here, because the String copy constructor throws
    // NullPointerException on null.
    status = new String(statusText);
    return status;
  }
  
} // end UIColumnNoteSummaryStatus class

package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.ui.view.UIViewContainer;

//======================================================================
//  UIColumnNoteSummaryType
//
//  This class represents the table column of a note summary view 
//  containing the type of the selected set of notes.
//======================================================================

public class UIColumnNoteSummaryType extends UIViewColumn 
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
  public UIColumnNoteSummaryType(TMViewColumn c, UIViewContainer vc)
  {
    super(c);
    // Values are always strings: either a NoteTypes label or the raw attribute text.
    setColumnClass(String.class);
  }
  
  //------------------------------
  // Access Methods
  //------------------------------
  public Object getValue(TMResource r)      
  {
    String type = null;
    String typeText;
    // The enumeration is fetched by name on every call.
    TMEnumeration notetypes = TMEnumeration.getEnumeration("NoteTypes");
    // The attribute holds a NoteTypes name; getNameValue gives -1 when it matches none.
    String enumAttr_type = "_Type";
    // fall back to the raw attribute value when it has no enumeration label
    if (notetypes.getNameValue(r.getAttributes()
	    .getString(enumAttr_type)) == -1){
    	typeText = r.getAttributes().getString(enumAttr_type);
    }else {
    	typeText = notetypes.getLabel(notetypes.getNameValue(r.getAttributes()
    		    .getString(enumAttr_type)));
    }
    // typeText must not be null here, because the String copy constructor throws
    // NullPointerException on null.
    type = new String(typeText);
    return type;
  }
  
} // end UIColumnNoteSummaryType class

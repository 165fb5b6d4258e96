/*
 * Turns a resource's last-run timestamp text into a Date for a date-time column;
 * UIDateTimeCellRenderer then formats it and UIDateTimeSFFilter filters it. getValue returns null
 * for missing, zero-led or unparsable text, and the renderer shows its not-available text for any
 * value that is not a Date.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UIColumnLastRunDateTime extends UIViewColumn 
    implements MessageConstants, TMConstants {
    
//====================
// COPYRIGHTS
//====================
  
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
  
//====================
// INSTANCE VARIABLES
//====================
    
    private final int DEFAULT_WIDTH    = 35;

//====================
// CONSTRUCTORS
//====================
    
    public UIColumnLastRunDateTime(TMViewColumn c, UIViewContainer vc) {
        super(c);
        setColumnClass(TMViewColumn.DATETIME_CLASS);
        setCellRenderer(new UIDateTimeCellRenderer(vc));
        setFilter(new UIDateTimeSFFilter());
        setShowWidestCell(true);
    }
    
//====================
// ACCESS METHODS
//====================
  public Object getValue(TMResource resource) {
    
    String lastRunDateTimeString = resource.getAttributes()
                                            .getLastRunDateTime();
    Date lastRunDateTime = null;
    // Null text and text beginning with "0" are both skipped, leaving the result null.
    if (lastRunDateTimeString != null && !lastRunDateTimeString.startsWith("0")) {
      try {
        // The pattern reads 14 digits: four for the year, then two each for month, day, hour
        // (0-23), minute and second. A new formatter is built on every call.
        lastRunDateTime = new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(lastRunDateTimeString);
      } catch (ParseException pe) {
        // A parse failure is only printed to standard output; the method goes on to return null.
        System.out.println("Error: " + pe);
      }
    }
         
    return lastRunDateTime;
     
  }

} // end UIColumnLastRunDateTime class

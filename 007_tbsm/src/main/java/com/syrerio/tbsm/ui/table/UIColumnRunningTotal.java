/*
 * Marks a column as a running-total column and gives it a preferred width of 125, leaving value,
 * type and rendering to UIViewColumn.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;

public class UIColumnRunningTotal extends UIViewColumn 
    implements TMConstants, MessageConstants {
  
//====================
// COPYRIGHTS
//====================
  
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
    
//====================
// INSTANCE VARIABLES
//====================
  
    private final int DEFAULT_WIDTH = 125;
    
//====================
// CONSTRUCTORS
//====================
  
    public UIColumnRunningTotal(TMViewColumn c) {
        super(c);
        setRunningTotal(true);
        // Unlike the columns that call setInitialWidth, this one sets the preferred width.
        setPreferredWidth(DEFAULT_WIDTH);
    }

}

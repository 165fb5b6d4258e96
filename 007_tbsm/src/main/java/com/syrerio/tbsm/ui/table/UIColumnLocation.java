/*
 * Provides a location column that starts at width 200 and shows each resource's location exactly
 * as TMResource.getLocation returns it. Column class, renderer and filter are left to the
 * UIViewColumn defaults.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;

public class UIColumnLocation extends UIViewColumn 
    implements TMConstants, MessageConstants {
    
//====================
// COPYRIGHTS
//====================
    
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
    
//====================
// INSTANCE VARIABLES
//====================
  
    private final int DEFAULT_WIDTH = 200;
    
//====================
// CONSTRUCTORS
//====================
  
    public UIColumnLocation(TMViewColumn c) {
        super(c);
        // A fixed starting width is used here instead of widest-cell sizing.
        setInitialWidth(DEFAULT_WIDTH);
    }

//====================
// ACCESS METHODS
//====================
    
    public Object getValue(TMResource r) {
        return r.getLocation();
    }
    
} // end UIColumnLocation

/*
 * Supplies a name column, sized to its widest cell, whose value is the resource attribute named
 * after this column's TMViewColumn. When the resource's referent is flagged as deleted, the name
 * is wrapped in the localized text for key "s3149".
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumn;

public class UIColumnName extends UIViewColumn implements TMConstants {
    
//====================
// COPYRIGHTS
//====================
  
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
  
//====================
// CONSTRUCTORS
//====================
  
    public UIColumnName(TMViewColumn c) {
        super(c);
        setShowWidestCell(true);
    }
  
//====================
// ACCESS METHODS
//====================
    
    public Object getValue(TMResource resource) {
        TMAttributes a = resource.getAttributes();
        // String.valueOf turns a missing attribute into the text "null" instead of failing, so the
        // returned value is never a null reference.
        String name = String.valueOf(a.getValue(getTMViewColumn().getName()));
        // The name is passed as the message argument, so the localized text decides where the name
        // appears.
        return (a.isReferentDeleted())
                ? TMServices.getTextBundle().getText("s3149", name)
                : name;
    }
  
} // end UIColumnName

/*
 * Provides a narrow Boolean column, 20 wide, that marks whether a resource is in a problem state.
 * getValue reads the integer "_flags" attribute and hands it to TMAutomationState.isProblem. When
 * no flags are stored, the cell value is null rather than false. The header text comes from text
 * bundle key "s3320" through getColumnName.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMAutomationState;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

public class UIColumnProblem extends UIViewColumn 
    implements MessageConstants {

//====================
// COPYRIGHTS
//====================
    
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
    
//====================
// INSTANCE VARIABLES
//====================
  
    private final int DEFAULT_WIDTH = 20;

//====================
// CONSTRUCTORS
//====================
    
    public UIColumnProblem(TMViewColumn c, UIViewContainer vc) {
        super(c);
        setColumnClass(Boolean.class);
        setInitialWidth(DEFAULT_WIDTH);
    }

//====================
// ACCESS METHODS
//====================
    
    public Object getValue(TMResource r) {
        Boolean problem = null;
        // The cast assumes the stored value is an Integer; a value of any other type would raise
        // ClassCastException.
        Integer flags = (Integer)r.getAttributes()
                                  .getValue("_flags");
        if (flags != null) {
            int f = flags.intValue();
            problem = new Boolean(TMAutomationState.isProblem(f));
        }
        return problem;
    }
  
//====================
// HELPER FUNCTIONS
//====================

    public final String getColumnName() {
        // Declared final, so subclasses cannot replace this localized header.
        return TMServices.getTextBundle().getText("s3320");
    }
    
} // end UIColumnProblem

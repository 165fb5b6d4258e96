/*
 * Sets up an integer-typed frequency column whose cells are drawn by a task-frequency renderer
 * bound to the view container and filtered as strings. The value itself comes from inherited
 * UIViewColumn code, since nothing here overrides it.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

public class UIColumnFrequencyType extends UIViewColumn 
    implements MessageConstants, TMConstants {
    
//====================
// COPYRIGHTS
//====================
    
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
    
//====================
// INSTANCE VARIABLES
//====================
    
    private final int DEFAULT_WIDTH = 25;
  
//====================
// CONSTRUCTORS
//====================
    
    public UIColumnFrequencyType(TMViewColumn c, UIViewContainer vc) {
        super(c);
        setColumnClass(TMViewColumn.INTEGER_CLASS);
        setCellRenderer(new UITaskFrequencyCellRenderer(vc));
        setFilter(new UIStringFilter());
        // Lets the column width follow its widest rendered cell rather than a fixed starting
        // width.
        setShowWidestCell(true);
    }
  
} // end UIColumnFrequencyType

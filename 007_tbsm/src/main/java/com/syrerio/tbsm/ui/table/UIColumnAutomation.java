package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMAutomationState;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

public class UIColumnAutomation extends UIViewColumn implements TMConstants, MessageConstants {
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Vendor\n" +
        "5724-C51\n" +
        "(C) Copyright by Example Vendor Inc. 2001, 2003.  " +
        "All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or" +
        "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc." +
        "\n\n";
        

    /**
     * The container is unused here. The column sorts and displays as String.
     */
    public UIColumnAutomation(TMViewColumn column, UIViewContainer container) {
        super(column);
    	setColumnClass(String.class);
    }
    
    /**
     * Gets the value of the object used to sort the column
     */
    public Object getValue(TMResource resource) {
        // "_flags" is read as an Integer. If it is missing, the value is the empty string.
        Integer flagsObject = (Integer) resource.getAttributes().getValue("_flags");
        String automationS = "";
        
        // If flagsObject is null, use the empty string.
        // Otherwise, use the value.
        if (flagsObject != null) {
            int flags = flagsObject.intValue();  
            TMEnumeration autoEnum = TMAutomationState.getEnumeration();
            // Labels for the started and abended automation states.
            if (TMAutomationState.isAutomationStarted(flags)) {
                automationS = autoEnum.getLabel(2);
            } else if (TMAutomationState.isAutomationAbended(flags)) {
                automationS = autoEnum.getLabel(4);
            }
        }
        return automationS;
    }

    /**
     * Get the intl column name.
     * @return The intl column name.
     */
    public final String getColumnName() {
        // The header text comes from the text bundle rather than the column definition.
        return TMServices.getTextBundle().getText("s3321");
    }
}

/*
 * A column showing a batch job's scheduled start time. getValue reads the _SchedStartTime
 * attribute of each resource as a Date, and the paired renderer shows it as a time only, or the
 * not-available text when the value is not a Date. The constructor replaces the base column's
 * class, renderer, filter and initial width.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.util.Date;

public class UIColumnBatchJobSchedStart extends UIViewColumn implements TMConstants, MessageConstants, TMViewColumnNames {
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Vendor\n" +
        "5724-C51\n" +
        "(C) Copyright by Example Vendor Inc. 2001, 2003.  " +
        "All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or" +
        "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc." +
        "\n\n";
    


    public UIColumnBatchJobSchedStart(TMViewColumn column, UIViewContainer container) {
        super(column);
        
        // Override the base attributes for this column.
        setColumnClass(TMViewColumn.DATETIME_CLASS);
        // The renderer receives the Date returned by getValue and formats only its time part.
        setCellRenderer(new UIColumnBatchJobSchedStartCellRenderer(container));
        setFilter(new UIStringFilter());  
        // DEFAULT_WIDTH is a constant initialised to 26, so it already holds 26 here even though
        // it is declared after the constructor.
        setInitialWidth(DEFAULT_WIDTH);
    }
    
    /**
     * Implement the super class abstract method.
     * @see com.syrerio.tbsm.common.TMViewColumn#getValue(TMResource)
     */
    public Object getValue(TMResource resource) {
        // A null attribute passes through to the renderer, which then logs it and shows the
        // not-available text.
        return (Date) resource.getAttributes().getValue("_SchedStartTime");
    }
    
    /** Default width for this column. */
    private final int DEFAULT_WIDTH = 26;
}

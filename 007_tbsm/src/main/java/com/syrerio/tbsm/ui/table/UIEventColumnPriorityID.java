/*
 * Defines an event priority column with Integer values, drawn by UIEventPriorityCellRenderer and
 * filtered by UIEventPrioritySFFilter.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

public class UIEventColumnPriorityID extends UIViewColumn implements TMConstants, MessageConstants {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * The view is used only by the renderer. Each column gets its own renderer and filter
     * instance.
     */
    public UIEventColumnPriorityID(TMViewColumn col, UIViewContainer view) {
        super(col);

        this.setColumnClass(TMViewColumn.INTEGER_CLASS);
        setCellRenderer(new UIEventPriorityCellRenderer(view));
        this.setFilter(new UIEventPrioritySFFilter());
    }

    /**
     * Only delegates to UIViewColumn and adds no conversion of its own.
     */
    public Object getValue(TMResource res) {
        return super.getValue(res);
    }
}

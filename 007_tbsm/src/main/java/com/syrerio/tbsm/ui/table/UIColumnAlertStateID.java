/*
 * A column for alert state IDs that keeps everything super(column) sets up but replaces the cell
 * renderer, built with the view container, and the filter with their alert-state versions.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

public class UIColumnAlertStateID extends UIViewColumn implements TMConstants, MessageConstants {
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Vendor\n" +
        "5724-C51\n" +
        "(C) Copyright by Example Vendor Inc. 2001, 2003.  " +
        "All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or" +
        "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc." +
        "\n\n";

	public UIColumnAlertStateID(TMViewColumn column, UIViewContainer container) {
	    super(column);
	    
		// Override the attributes for this column.
		setCellRenderer(new UIAlertStateCellRenderer(container));
		// Each column gets its own filter object, so filter state is never shared between columns.
		setFilter(new UIAlertStateSFFilter());
	}
}

/*
 * Defines a date-time column for resources. The constructor only declares the DATETIME_CLASS
 * column class and attaches a date-time renderer bound to the view container and a date-time
 * filter, leaving reading of the cell value to UIViewColumn.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

public class UIColumnDateTime extends UIViewColumn implements TMConstants,
		MessageConstants {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n"
			+ "(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\n"
			+ "US Government Users Restricted Rights - Use, duplication, or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	public UIColumnDateTime(TMViewColumn column, UIViewContainer uiViewContainer) {
		super(column);

		setColumnClass(TMViewColumn.DATETIME_CLASS);
		setCellRenderer(new UIDateTimeCellRenderer(uiViewContainer));
		setFilter(new UIDateTimeSFFilter());
	}
}

package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.UIResourceType;
import com.syrerio.tbsm.ui.view.UIViewContainer;

/**
 * Properties: <BR>
 * - CIDIcon: Show CID Icon <BR>
 * - CIDName: Show CID Readable Name
 */
public class UIColumnCID extends UIViewColumn implements TMConstants,
		MessageConstants {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n"
			+ "(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\n"
			+ "US Government Users Restricted Rights - Use, duplication, or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	private final int DEFAULT_ICON_WIDTH = 40;

	private final int DEFAULT_NAME_WIDTH = 100;

	private final int DEFAULT_WIDTH = 50;

	public static final String P_CIDICON = "CIDIcon";

	public static final String P_CIDNAME = "CIDName";

	private boolean cidIcon_ = false;

	private boolean cidName_ = false;

	/**
	 * Constructor for UIColumnCID.
	 */
	public UIColumnCID(TMViewColumn column, UIViewContainer uiViewContainer) {
		super(column);
		// Only Boolean.TRUE turns a flag on; a missing value or the string "true" leaves it off.
		cidIcon_ = Boolean.TRUE
				.equals(column.getViewColumnInfo().getValue(P_CIDICON));
		cidName_ = Boolean.TRUE
				.equals(column.getViewColumnInfo().getValue(P_CIDNAME));
		setCellRenderer(new UICIDCellRenderer(isCIDIcon(), isCIDName(),
				uiViewContainer));
		// Width adds up the shown parts: icon and name give 40 + 100 = 140; neither falls back to
		// 50.
		int width = 0;
		if (isCIDIcon()) {
			width += DEFAULT_ICON_WIDTH;
		}
		if (isCIDName()) {
			width += DEFAULT_NAME_WIDTH;
		}
		if (width == 0) {
			width = DEFAULT_WIDTH;
		}
		setInitialWidth(width);
		setColumnClass(UIResourceType.class);
		setFilter(new UICIDSFFilter());
	}

	/**
	 * Returns the value.
	 * 
	 * @param resource
	 * @return Object
	 */
	public Object getValue(TMResource resource) {
		Object value = null;
		String columnName = getTMViewColumn().getName();
		// String.valueOf makes a missing attribute the text "null", which then acts as the CID.
		String cidName = String
				.valueOf(resource.getAttributes().getValue(columnName));
		// The "cid" column takes label and icon from the resource itself; other columns hold a CID
		// resolved through the object class table.
		if ("cid".equals(columnName)) {
			value = new UIResourceType(isCIDName() ? resource.getLabel()
					: cidName, isCIDIcon() ? resource.getIconName() : "");
		} else {
			Object name = null;
			if (isCIDName()) {
				// The readable label is cached in the attributes under "<column>.<CID>.CIDLabel" so the
				// lookup runs once per resource and class; a refresh that gives another class looks it up.
				name = resource.getAttributes().getValue(
						columnName + "." + cidName + ".CIDLabel");
				if (name == null) {
					try {
						name = TMObjectClassTable.getInstance()
								.getObjectClass(cidName).getLabel();
						resource.getAttributes().setValue(
								columnName + "." + cidName + ".CIDLabel", name);
					} catch (TMException ex) {
						// An unknown class shows the raw CID text instead.
						name = cidName;
					}
				}
			} else {
				name = cidName;
			}
			// An empty icon name is passed when icons are off.
			value = new UIResourceType(String.valueOf(name), isCIDIcon() ? TMResource
					.getIconNameForCID(cidName)
					: "");
		}
		return value;
	}

	/**
	 * Returns whether the CID icon is shown.
	 * 
	 * @return boolean
	 */
	public boolean isCIDIcon() {
		return cidIcon_;
	}

	/**
	 * Returns whether the readable CID name is shown.
	 * 
	 * @return boolean
	 */
	public boolean isCIDName() {
		return cidName_;
	}
}

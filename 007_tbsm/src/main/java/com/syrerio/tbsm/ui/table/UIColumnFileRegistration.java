package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

/**
 * A column which displays whether the file is registered.
 */

public class UIColumnFileRegistration extends UIViewColumn implements TMConstants, MessageConstants,
		TMViewColumnNames {

	private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n"
			+ "5698-BSM\n" + "(C)Copyright by Tivoli Systems, " + "an IBM Company 2001.\n" + "All Rights Reserved.\n"
			+ "US Government Users Restricted Rights - " + "Use, duplication \n"
			+ "or disclosure restricted by GSA ADP " + "Schedule Contract with IBM Corp.";

	private final int DEFAULT_WIDTH = 26;

	/**
	 * The constructor.
	 */
	public UIColumnFileRegistration(TMViewColumn tmcv, UIViewContainer v) {
		// No column class or renderer is set. The cell value is plain bundle text.
		super(tmcv);

		setFilter(new UIFileRegistrationSFFilter());

		setPreferredWidth(DEFAULT_WIDTH);
	}

	/**
	 * Returns a String indicating if the file is registered or not.
	 * 
	 * @param tmr
	 *            a TMResource object from which the data is fetched for this
	 *            column.
	 * @return a String.
	 */
	public Object getValue(TMResource tmr) {
		String key;
		// There are only two outcomes, registered or not, and each one maps to one text bundle
		// key.
		if (tmr.getAttributes().isFileRegistered())
			key = "s1515";
		else
			key = "s1672";
		// The cell holds the bundle text for the key, not a boolean.
		return TMServices.getTextBundle().getText(key);
	}
	// end getValue
}
// end public class UIColumnFileRegistration

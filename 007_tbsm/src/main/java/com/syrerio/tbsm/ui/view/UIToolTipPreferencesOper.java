package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;

/**
 * This is the superclass of UIToolTipPreferencesOperDialog.
 * It provides common implementation of the operator tooltip preferences.
 * This class calls methods of com.syrerio.tbsm.common.TMServices and Loggers. <BR><B>
 * Notes:</B>
 * <BR>This class calls methods on com.ibm.logging.
 * It will not function properly if Loggers.Trace is not an instance of com.ibm.logging.IGate.
 */
public abstract class UIToolTipPreferencesOper
	extends UIToolTipPreferences implements TMConstants {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5724-C51\n" +
		"(C) Copyright by Acme Corp. 2001, 2003.  All rights reserved.\n" +
		"\nUS Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
	private static final String CLASS_NAME = UIToolTipPreferencesOper.class.getName();

	/**
	 * Constructor
	 */
	protected UIToolTipPreferencesOper() {
		super();
		// Loads the stored "tooltips_oper" mask. The field initializers in UIToolTipPreferences
		// are overwritten here.
		initialize();
	}

	/**
	 * Initialize the saved values of the tooltip preferences.
	 */
	protected void initialize() {
	// This is the integer that is persistent.
		int persistedValue = 0;
		// A non-numeric value or a TMException gives TOOLTIP_OPER_PREFERENCES_DEFAULT_INT, which
		// is the admin default int. Only the parse failure is traced.
		try {
			persistedValue = getPersistentValue("tooltips_oper",
										TOOLTIP_OPER_PREFERENCES_DEFAULT);
		}
		catch (NumberFormatException nfe) {
			persistedValue = TOOLTIP_OPER_PREFERENCES_DEFAULT_INT;
			writeLog(TMConstants.RAS_ERROR, "initialize", nfe.getMessage());
		}
		catch (TMException tme) {
			persistedValue = TOOLTIP_OPER_PREFERENCES_DEFAULT_INT;
		}
		// Sets all sixteen flags, which discards any unsaved setter changes.
		setPreferenceBooleans(persistedValue);
	}

	/**
	 * Saves the current values of the tooltip preferences.
	 */
	public void savePreferences() throws TMException{
		// Writes under the same key that initialize() reads, so a new instance picks this value
		// up.
		savePersistentValue("tooltips_oper",
				    computePersistentValue());
	}
}

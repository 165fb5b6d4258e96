package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;

/**
 * This is the superclass of UIToolTipPreferencesAdminDialog and UIToolTipPreferencesAdminListener.
 * It provides common implementation of UIToolTipPreferencesAdminDialog and
 * UIToolTipPreferencesAdminListener.
 * This class calls methods of com.syrerio.tbsm.common.TMServices and Loggers. <BR><B>
 * Notes:</B>
 * <BR>This class calls methods on com.ibm.logging.
 * It will not function properly if Loggers.Trace is not an instance of com.ibm.logging.IGate.
 */
public abstract class UIToolTipPreferencesAdmin
	extends UIToolTipPreferences implements TMConstants {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5724-C51\n" +
		"(C) Copyright by Acme Corp. 2001, 2003.  All rights reserved.\n" +
		"\nUS Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
	private static final String CLASS_NAME = UIToolTipPreferencesAdmin.class.getName();

	/**
	 * Constructor
	 */
	protected UIToolTipPreferencesAdmin() {
		super();
		// Loads the stored "tooltips_admin" mask, so every flag reflects it as soon as
		// construction ends. The field initializers in UIToolTipPreferences are overwritten here.
		initialize();
	}

	/**
	 * Initialize the saved values of the tooltip preferences.
	 */
	protected void initialize() {
	// This is the integer that is persistent.
		int persistedValue = 0;
		// A non-numeric stored value and a TMException both fall back to the default mask. Only
		// the non-numeric case is traced.
		try {
	// Get persistent value.
			persistedValue = getPersistentValue("tooltips_admin",
								TOOLTIP_ADMIN_PREFERENCES_DEFAULT);
		}
		catch (NumberFormatException nfe) {
	// The stored "tooltips_admin" preference is not an int; fall back to the default.
			persistedValue = TOOLTIP_ADMIN_PREFERENCES_DEFAULT_INT;
			writeLog(TMConstants.RAS_ERROR, "initialize", nfe.getMessage());
		}
		catch (TMException tme) {
			persistedValue = TOOLTIP_ADMIN_PREFERENCES_DEFAULT_INT;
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
		savePersistentValue("tooltips_admin",
							computePersistentValue());
	}
}

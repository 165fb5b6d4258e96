package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMServices;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This concrete class is responsible for determining whether some property value changed
 * in order to efficiently return the tooltip preferences.
 * This class calls methods of com.syrerio.tbsm.common.TMServices and Loggers. <BR><B>
 * Notes:</B>
 * <BR>This class calls methods on com.ibm.logging.
 * It will not function properly if Loggers.Trace is not an instance of com.ibm.logging.IGate.
 */
public class UIToolTipPreferencesAdminListener
	extends UIToolTipPreferencesAdmin implements TMConstants, PropertyChangeListener {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5724-C51\n" +
		"(C) Copyright by Acme Corp. 2001, 2003.  All rights reserved.\n" +
		"\nUS Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
	private static final String CLASS_NAME = UIToolTipPreferencesAdminListener.class.getName();

	/**
	 * The shared instance, created on the first getToolTipPreferences() call.
	 */
	private static UIToolTipPreferencesAdminListener adminListener_ = null;

	/**
	 * Constructor
	 */
	private UIToolTipPreferencesAdminListener() {
		super();
		// Runs after super() has loaded the stored value, so events only refresh flags that are
		// already set.
		listen();
	}

	/**
	 * Adds listener for changes to the tooltip preferences.
	 */
	private void listen() {
	// Add as listener.
		try {
			// Registers for "tooltips_admin" only. A TMException leaves this object unregistered,
			// and it is then never refreshed.
			TMServices.getServices().getAdministratorPreferences().addPropertyChangeListener("tooltips_admin",this);
		}
		catch (TMException tme) {
	// Ignored: the preferences keep the values read at construction.
		}
		return;
	}

        /**
         * Reloads the preferences when the "tooltips_admin" preference changes.
         */
        public void propertyChange(PropertyChangeEvent evt) {
        	String propertyName = evt.getPropertyName();
		// A null property name would throw NullPointerException here.
		if(propertyName.equals("tooltips_admin")) {
        		// Re-reads the stored preference instead of using the event's new value.
        		super.initialize();
		}
		else {
    StringBuffer getterSig = new StringBuffer("Unexpected property event named: ");
			getterSig.append(propertyName);
			getterSig.append(" event.toString() is: ");
			getterSig.append(evt.toString());
			
			writeLog(TMConstants.RAS_ERROR,
				 "propertyChange",
				 getterSig.toString());
		}
		return;
	}

	/**
	 * Returns object representing the tooltip preferences.
	 */
	public static UIToolTipPreferences getToolTipPreferences() {
		if(adminListener_ == null) {
			adminListener_ = new UIToolTipPreferencesAdminListener();
		}
		// Returned as the base type, which has getters but no setters.
		return adminListener_;
	}
}

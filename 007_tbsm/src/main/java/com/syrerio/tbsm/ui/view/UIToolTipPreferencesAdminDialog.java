package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMConstants;

/**
 * This concrete class defines the attributes which are returned as part of the tooltip when the administrator
 * hovers over a service model element.
 * This class calls methods of com.syrerio.tbsm.common.TMServices and Loggers. <BR><B>
 * Notes:</B>
 * <BR>This class calls methods on com.ibm.logging.
 * It will not function properly if Loggers.Trace is not an instance of com.ibm.logging.IGate.
 */
public class UIToolTipPreferencesAdminDialog
	extends UIToolTipPreferencesAdmin implements TMConstants {
	/**
	 * No constructor is declared, so the implicit one runs UIToolTipPreferencesAdmin's. The stored
	 * "tooltips_admin" flags are therefore loaded before any setter can be called.
	 */
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5724-C51\n" +
		"(C) Copyright by Acme Corp. 2001, 2003.  All rights reserved.\n" +
		"\nUS Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
	private static final String CLASS_NAME = UIToolTipPreferencesAdminDialog.class.getName();

	/**
	 * Sets to true if the name of the service model element should be returned as part of the tooltip.
	 *
	 * @param      booleanValue sets name_
	 */
	public void setName(
		boolean booleanValue) {
		// Setters change only this object. Nothing is stored until savePreferences() is called,
		// and a call to initialize() would replace the change with the stored value.
		name_ = booleanValue;
	}

	/**
	 * Sets to true if the description of the service model element should be returned as part of the tooltip.
	 *
	 * @param      booleanValue sets description_
	 */
	public void setDescription(
		boolean booleanValue) {
		description_ = booleanValue;
	}

	/**
	 * Sets to true if the owners of the service model element should be returned as part of the tooltip.
	 *
	 * @param      booleanValue sets owners_
	 */
	public void setOwners(
		boolean booleanValue) {
		// This flag is off in the default mask (OWNERS, 4).
		owners_ = booleanValue;
	}

	/**
	 * Sets to true if the change records of the service model element should be returned as part of the tooltip.
	 *
	 * @param      booleanValue sets changeRecords_
	 */
	public void setChangeRecords(
		boolean booleanValue) {
		changeRecords_ = booleanValue;
	}

	/**
	 * Sets to true if the problem records of the service model element should be returned as part of the tooltip.
	 *
	 * @param      booleanValue sets hasProblemRecords_
	 */
	public void setHasProblemRecords(
		boolean booleanValue) {
		hasProblemRecords_ = booleanValue;
	}

	/**
	 * Sets to true if the state of the Alert Management Facade of the service model element
	 * should be returned as part of the tooltip.
	 *
	 * @param      booleanValue sets alertState_
	 */
	public void setAlertState(
		boolean booleanValue) {
		alertState_ = booleanValue;
	}

	/**
	 * Sets to true if the current state of the service model element should be returned as part of the tooltip.
	 *
	 * @param      booleanValue true if the current state of the service model element should be returned as part of the tooltip.
	 */
	public void setCurrentState(
		boolean booleanValue) {
		// This flag is off in the default mask (CURRENT_STATE, 64).
		currentState_ = booleanValue;
	}

	/**
	 * Sets to true if the scheduled state of the service model element should be returned as part of the tooltip.
	 */
	public void setScheduledState(
				boolean booleanValue) {
		// This flag is off in the default mask (SCHEDULED_STATE, 128).
		scheduledState_ = booleanValue;
    }
    
	/**
	 * Sets to true if the CID id of the service model element should be returned as part of the tooltip.
	 */
	public void setCidId(
				boolean booleanValue) {
		// This flag is off in the default mask (CID_ID, 256).
		cidId_ = booleanValue;
	}
	
	/**
	 * Sets to true if the linked CID id of the service model element should be returned as part of the tooltip.
	 */
	public void setLinkedCidId(
				boolean booleanValue) {
		// This flag is off in the default mask (LINKED_CID_ID, 512).
		linkedCidId_ = booleanValue;
	}
	
	/**
	 * Sets to true if the connections of the service model element should be returned as part of the tooltip.
	 */
	public void setConnections(
				boolean booleanValue) {
		connections_ = booleanValue;
	}
	
	/**
	 * Sets to true if the links of the service model element should be returned as part of the tooltip.
	 */
	public void setLinks(
				boolean booleanValue) {
		links_ = booleanValue;
	}
	
	/**
	 * Sets to true if the more details of the service model element should be returned as part of the tooltip.
	 */
	public void setMoreDetails(
				boolean booleanValue) {
		moreDetails_ = booleanValue;
	}
	
	/**
	 * Sets to true if the automation of the service model element should be returned as part of the tooltip.
	 */
	public void setAutomation(
				boolean booleanValue) {
		automation_ = booleanValue;
	}
	
	/**
	 * Sets to true if the resource type of the service model element should be returned as part of the tooltip.
	 */
	public void setResourceType(
				boolean booleanValue) {
		resourceType_ = booleanValue;
	}
	
	/**
	 * Sets to true if the information about the service model element being in maintenance
	 * should be returned as part of the tooltip.
	 */
	public void setInMaintenance(
				boolean booleanValue) {
		// This flag is off in the default mask (IN_MAINTENANCE, 32768), although the field
		// initializer is true.
		inMaintenance_ = booleanValue;
	}

}

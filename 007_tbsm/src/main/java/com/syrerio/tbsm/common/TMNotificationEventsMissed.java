/*
 * Builds a notification of type NE_MissedEvents with empty fields and a fixed detail text. It also
 * carries the event number last processed before the gap, and uses the starting event number as
 * its own event number.
 */
package com.syrerio.tbsm.common;

/**
 * This class is used for communicating that events were missed by the whiteboard.
 */
public class TMNotificationEventsMissed extends TMNotificationEvent {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    static final long serialVersionUID = 1858178046509402538L;

	private int fOldLastProcessed = 0;

	public TMNotificationEventsMissed(int oldLastProcessed, int startingEventNo) {
		super(NE_MissedEvents, "", "Notification events missed");
		fOldLastProcessed = oldLastProcessed;
		// Replaces the parent's EVENTNO_UNKNOWN default with the first event number passed in.
		setEventNo(startingEventNo);
	}
	
	public int getOldLastProcessed() {
		return fOldLastProcessed;
	}
	
	/**
	 * Adds the old last-processed number to the parent's text, for example ending in "
	 * OldLastProcessed=7".
	 */
	public String toString() {
		return super.toString() + " OldLastProcessed=" + getOldLastProcessed();
	}
}

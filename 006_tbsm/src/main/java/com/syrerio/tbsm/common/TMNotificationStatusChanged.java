/*
 * Holds a status change as four plain ints: current status, previous status and two last-processed
 * values, all set once in the constructor and read back through getters.
 */
package com.syrerio.tbsm.common;

public class TMNotificationStatusChanged extends TMNotificationEvent {

	/**
	 * Serial Version UID
	 */
	static final long serialVersionUID = 7876365350934463026L;
	private int fStatus;
	private int fPreviousStatus;
	private int fLastProcessed;
    private int fLastServerProcessed;

	public TMNotificationStatusChanged(int status, int previousStatus, int lastProcessed, int lastServerProcessed) {
		// Unlike parsed events, this one is built from values, so the base gets -1, an empty site
		// name and fixed text.
		super(-1, "", "Notification status");
		fStatus = status;
		fPreviousStatus = previousStatus;
		fLastProcessed = lastProcessed;
		fLastServerProcessed = lastServerProcessed;
		return;
	}

	public int getStatus() {
		return fStatus;
	}

	public int getPreviousStatus() {
		return fPreviousStatus;
	}

	public int getLastProcessed() {
		return fLastProcessed;
	}
   
    public int getLastServerProcessed() {
        return fLastServerProcessed;
    }
}

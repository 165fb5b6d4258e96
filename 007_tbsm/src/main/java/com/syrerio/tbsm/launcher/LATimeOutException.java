package com.syrerio.tbsm.launcher;

/**
 * Exception signalling that a launch operation has timed out.
 **/
public class LATimeOutException extends LALaunchException {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Systems\n5698-PFW\n(C)Copyright by Example Systems, an Example Company 2000.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Base class constructor.
	 *
	 * @param msg 			details as to what caused the exception
	 */
	public LATimeOutException(String msg) {
		super(msg);
	}

	/**
	 * Base class constructor.
	 *
	 * @param msg 			details as to what caused the exception
	 * @param previous		any previous exception that prompted this one
	 */
	public LATimeOutException(String msg, Exception previous) {
		super(msg, previous);
	}

	/**
	 * Constructor.
	 *
	 */
	public LATimeOutException() {
		// Passes an empty message rather than null, so getMessage returns "" for this exception.
		this("");
	}
}

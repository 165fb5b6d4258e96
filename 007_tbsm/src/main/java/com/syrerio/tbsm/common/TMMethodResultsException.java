package com.syrerio.tbsm.common;

/**
 *
 * The base exception class for TBSM exceptions that can occur due to a failed
 * method call and the client would want to obtain the method's results as
 * conveyed by the server. Remember - this is an exception - the server's
 * state may have been changed as a direct result of the method call.
 * 
 *
 */
public class TMMethodResultsException extends TMException {

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	private static final long serialVersionUID = 3778150544274047264L;
	/**
	 * Defaults to false and changes only through setInvalidateOldResults; nothing in this class
	 * reads it, so the thrower sets it and the catcher decides what to do with it.
	 */
	private boolean invalidateOldResults_ = false;	

	public TMMethodResultsException(String messageID_) {
		super(messageID_);
	}

	public TMMethodResultsException(String messageID_,
			String params[]) {
		super(messageID_, params);
	}

	public TMMethodResultsException (String msgID_, String param_) {
		super(msgID_, param_);
	}

	public TMMethodResultsException(Throwable cause_,
			String messageID_) {
		super(cause_, messageID_);
	}

	public TMMethodResultsException(Throwable cause_,
			String messageID_, String args[]) {
		super(cause_, messageID_, args);
	}

	public TMMethodResultsException (Throwable cause_, String msgID_, String param_) {
		super(cause_, msgID_, param_);
	}
	
	public boolean isInvalidateOldResults() {
		return invalidateOldResults_;
	}
	
	/**
	 * Any caller may set this after construction, so its value is whatever the last setter left it
	 * at when the exception is caught.
	 */
	public void setInvalidateOldResults(boolean val) {
		invalidateOldResults_ = val;
	}
	
}

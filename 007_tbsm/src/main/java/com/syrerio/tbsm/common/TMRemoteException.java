package com.syrerio.tbsm.common;

import java.rmi.RemoteException;

/**
 * Remote exception that can wrap a TMException.
 */

public class TMRemoteException extends RemoteException {

	private static final String COPYRIGHT = "\n" +
			"\n" +
			"Licensed Materials - Property of IBM\n" +
			"5724-C51\n" +
			"(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n" +
			"\n" +
			"US Government Users Restricted Rights - Use, duplication, or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
			"\n" ;
	private static final long serialVersionUID = -5230742829732167766L;

	/**
	 * Create this with no information.
	 */
	public TMRemoteException() {
		super();
	}

	/**
	 * Create this with a message but no exception.
	 * @param pString - The message.
	 */
	public TMRemoteException(String pString) {
		super(pString);
	}

	/**
	 * Create this with a message and an exception that led to this TMRemoteException.
	 * @param pString - The message.
	 * @param pThrowable - The Throwable that led to this exception.
	 */
	public TMRemoteException(String pString, Throwable pThrowable) {
		super(pString, pThrowable);
	}

	/**
	 * We want to tunnel through the "detail" to see if there is a better message
	 * that was wrapped by this one.
	 * @see java.lang.Throwable#getLocalizedMessage()
	 */
	public String getLocalizedMessage () {
		// detail is the cause field of RemoteException, set by the (String, Throwable)
		// constructor.
		String result = null;

		// When the cause is a TMException, its localized message replaces this exception's own
		// text entirely. Otherwise the standard RemoteException message is used, which appends the
		// nested exception's text.
		if (detail instanceof TMException) {
			result = ((TMException)detail).getLocalizedMessage();
		} else {
			result = super.getLocalizedMessage();
		}

		return result;
	}
}

/*
 * Stand-in replacement of the common listener's transport (outside code not served); the error of
 * a transport call, with an error code.
 */
package com.syrerio.commonlistener.transport;

public class TransportException extends Exception {

	private int errorCode;

	public TransportException(String message) {
		this(message, 0);
	}

	public TransportException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}

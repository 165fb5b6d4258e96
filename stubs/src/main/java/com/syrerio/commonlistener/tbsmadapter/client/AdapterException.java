/*
 * Stand-in replacement of the common listener's adapter client library (outside code not served);
 * the error of an adapter call.
 */
package com.syrerio.commonlistener.tbsmadapter.client;

public class AdapterException extends Exception {

	public AdapterException(String message) {
		super(message);
	}
}

/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): a checked exception
 * that carries its cause.
 */
package com.ibm.logging;

public class NestedException extends Exception {

	public NestedException(String message, Throwable cause) {
		super(message, cause);
	}
}

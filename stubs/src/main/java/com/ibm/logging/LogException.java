/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): thrown when logging
 * settings cannot be read.
 */
package com.ibm.logging;

public class LogException extends Exception {

	public LogException(String message) {
		super(message);
	}
}

/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): a logger for messages; message keys are read from its message file.
 */
package com.ibm.logging;

public class MessageLogger extends Logger {

	public MessageLogger() {
		super("messageLogger");
	}
}

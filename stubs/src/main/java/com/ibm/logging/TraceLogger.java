/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): a logger for trace records.
 */
package com.ibm.logging;

public class TraceLogger extends Logger {

	public TraceLogger() {
		super("traceLogger");
	}
}

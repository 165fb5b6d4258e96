/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): writes a
 * trace record with its thread, class and method, and the stack trace that it carries.
 */
package com.ibm.logging;

public class TraceFormatter extends Formatter {

	public TraceFormatter() {
	}

	String defaultPattern() {
		return "{0} {1} [{5}] {2}.{3} {4}";
	}

	public String format(ILogRecord record) {
		return line(record, getText(record));
	}

	protected String getText(ILogRecord record) {
		Object trace = record.getAttribute("throwableTrace");
		return trace == null ? getMessage(record) : getMessage(record) + System.getProperty("line.separator") + trace;
	}
}

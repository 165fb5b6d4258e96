/*
 * Stand-in replacement of the logging library com.ibm.logging.mgr (outside code not served): an object
 * that the log manager makes from a configuration.
 */
package com.ibm.logging.mgr;

public interface IManageable {

	String getName();

	/** The configuration's objectType, e.g. messageLogger, traceLogger, handler, filter, formatter. */
	String getType();

	String getDescription();

	void setDescription(String description);
}

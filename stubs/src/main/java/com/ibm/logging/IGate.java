/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): a gate lets records
 * through while it is logging and its filters pass them.
 */
package com.ibm.logging;

import java.util.Enumeration;

public interface IGate {

	boolean isLogging();

	void setLogging(boolean logging);

	Enumeration getFilters();

	boolean isLoggable(ILogRecord record);
}

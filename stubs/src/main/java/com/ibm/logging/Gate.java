/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): a gate lets
 * a record through while isLogging is set and every filter passes it. Loggers and handlers are gates.
 */
package com.ibm.logging;

import java.util.Enumeration;
import java.util.Vector;

public class Gate extends LogObject implements IGate {

	/** Read and set directly by callers; isLogging() reports the same flag. */
	public boolean isLogging = true;

	private final Vector filters = new Vector();

	protected Gate(String type) {
		super(type);
	}

	public boolean isLogging() {
		return isLogging;
	}

	public void setLogging(boolean logging) {
		isLogging = logging;
	}

	public Enumeration getFilters() {
		return filters.elements();
	}

	public void addFilter(IFilter filter) {
		if (filter != null && !filters.contains(filter)) {
			filters.addElement(filter);
		}
	}

	public void removeAllFilters() {
		filters.removeAllElements();
	}

	public boolean isLoggable(ILogRecord record) {
		if (!isLogging) {
			return false;
		}
		for (Enumeration e = filters.elements(); e.hasMoreElements();) {
			Object filter = e.nextElement();
			if (filter instanceof MaskFilter && !((MaskFilter) filter).passes(record.getType())) {
				return false;
			}
		}
		return true;
	}
}

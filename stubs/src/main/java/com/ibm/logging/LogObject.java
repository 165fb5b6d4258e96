/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): the base
 * of loggers, handlers, filters and formatters, named and described as the log manager sets them up.
 */
package com.ibm.logging;

import com.ibm.logging.mgr.IManageable;

import java.util.StringTokenizer;

public abstract class LogObject implements ILogObject, IManageable {

	private String name = "";
	private String type;
	private String description = "";

	protected LogObject(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	/** Set by the log manager from the configuration's name. */
	public void setName(String name) {
		this.name = name == null ? "" : name;
	}

	public String getType() {
		return type;
	}

	/** Set by the log manager from the configuration's objectType. */
	public void setType(String type) {
		this.type = type;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description == null ? "" : description;
	}

	public long maskLongValue(String mask) {
		long value = 0L;
		StringTokenizer st = new StringTokenizer(mask == null ? "" : mask, "|, \t");
		while (st.hasMoreTokens()) {
			String t = st.nextToken();
			if (t.startsWith("0x") || t.startsWith("0X")) {
				value |= Long.parseUnsignedLong(t.substring(2), 16);
			} else {
				value |= Long.parseLong(t);
			}
		}
		return value;
	}
}

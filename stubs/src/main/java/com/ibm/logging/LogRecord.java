/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): one logged
 * record, made by a logger and handed to its handlers (or sent to the server by RMI).
 */
package com.ibm.logging;

import java.util.Hashtable;

public class LogRecord implements ILogRecord {

	private static final long serialVersionUID = 1L;

	private long type;
	private String text;
	private long timeStamp = System.currentTimeMillis();
	private String messageFile;
	private String[] parameters;
	private final Hashtable attributes = new Hashtable();

	public LogRecord() {
	}

	/** The text form of a mask that ILogObject.maskLongValue reads back. */
	public static String maskToString(long mask) {
		return "0x" + Long.toHexString(mask);
	}

	public long getType() {
		return type;
	}

	void setType(long type) {
		this.type = type;
	}

	public String getText() {
		return text;
	}

	void setText(String text) {
		this.text = text;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public String getMessageFile() {
		return messageFile;
	}

	void setMessageFile(String messageFile) {
		this.messageFile = messageFile;
	}

	public String[] getParameters() {
		return parameters;
	}

	void setParameters(Object[] params) {
		if (params != null && params.length > 0) {
			parameters = new String[params.length];
			for (int i = 0; i < params.length; i++) {
				parameters[i] = String.valueOf(params[i]);
			}
		}
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	void setAttribute(String name, Object value) {
		if (value != null) {
			attributes.put(name, value);
		}
	}
}

/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): a logger
 * makes a record of each call and hands it to its handlers when the record's type passes its
 * filters and it is logging; otherwise it stays silent.
 */
package com.ibm.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Vector;

public class Logger extends Gate implements ILogger {

	private final Vector handlers = new Vector();
	private String client = "";
	private String component = "";
	private String messageFile;

	protected Logger(String type) {
		super(type);
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client == null ? "" : client;
	}

	public void setComponent(String component) {
		this.component = component == null ? "" : component;
	}

	public void setMessageFile(String messageFile) {
		this.messageFile = messageFile;
	}

	public Enumeration getHandlers() {
		return handlers.elements();
	}

	public void addHandler(IHandler handler) {
		if (handler != null && !handlers.contains(handler)) {
			handlers.addElement(handler);
		}
	}

	public void text(long type, Object obj, String method, String text) {
		text(type, obj, method, text, (Object[]) null);
	}

	public void text(long type, Object obj, String method, String text, Object... params) {
		if (isLogging) {
			log(record(type, obj, method, text, params));
		}
	}

	public void entry(long type, Object obj, String method, Object... params) {
		if (isLogging) {
			log(record(type, obj, method, "Entry", params));
		}
	}

	public void exit(long type, Object obj, String method, Object... result) {
		if (isLogging) {
			log(record(type, obj, method, "Exit", result));
		}
	}

	public void exception(long type, Object obj, String method, Throwable t) {
		if (isLogging) {
			LogRecord rec = record(type, obj, method, String.valueOf(t), null);
			rec.setAttribute("throwableTrace", stack(t));
			log(rec);
		}
	}

	public void stackTrace(long type, Object obj, String method) {
		if (isLogging) {
			LogRecord rec = record(type, obj, method, "Stack trace", null);
			rec.setAttribute("throwableTrace", stack(new Throwable()));
			log(rec);
		}
	}

	/** Logs the message that key names in the message file, its {n} filled from params. */
	public void message(long type, Object obj, String method, String key, Object... params) {
		if (isLogging) {
			LogRecord rec = record(type, obj, method, key, params);
			rec.setMessageFile(messageFile);
			log(rec);
		}
	}

	public void log(ILogRecord record) {
		if (isLoggable(record)) {
			for (Enumeration e = handlers.elements(); e.hasMoreElements();) {
				Object handler = e.nextElement();
				if (handler instanceof Handler) {
					((Handler) handler).handle(record);
				}
			}
		}
	}

	private LogRecord record(long type, Object obj, String method, String text, Object[] params) {
		LogRecord rec = new LogRecord();
		rec.setType(type);
		rec.setText(text);
		rec.setParameters(params);
		rec.setAttribute("loggingClass", obj instanceof String || obj == null ? obj : obj.getClass().getName());
		rec.setAttribute("loggingMethod", method);
		rec.setAttribute("threadID", Thread.currentThread().getName());
		rec.setAttribute("client", client);
		rec.setAttribute("component", component);
		return rec;
	}

	private static String stack(Throwable t) {
		StringWriter sw = new StringWriter();
		if (t != null) {
			t.printStackTrace(new PrintWriter(sw));
		}
		return sw.toString().trim();
	}
}

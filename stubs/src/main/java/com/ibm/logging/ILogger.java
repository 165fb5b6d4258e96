/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): the calls by which the
 * code logs. The object names the logging class: a class name, or the logging object itself.
 */
package com.ibm.logging;

public interface ILogger extends ILogObject, ILoggerCfg {

	/** Logs text; with parameters the text is a pattern ({0}, {1} ...) or the parameters follow it. */
	void text(long type, Object obj, String method, String text, Object... params);

	void entry(long type, Object obj, String method, Object... params);

	void exit(long type, Object obj, String method, Object... result);

	void exception(long type, Object obj, String method, Throwable t);

	void stackTrace(long type, Object obj, String method);

	boolean isLogging();

	void log(ILogRecord record);
}

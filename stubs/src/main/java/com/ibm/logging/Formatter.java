/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): writes a
 * record as one line after a pattern whose arguments are {0} date, {1} time, {2} logging class,
 * {3} logging method, {4} message and {5} thread.
 */
package com.ibm.logging;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Formatter extends LogObject implements IFormatter {

	private static final String LINE_END = System.getProperty("line.separator");

	private final String pattern;
	private final Locale locale;

	public Formatter() {
		this(null, null);
	}

	public Formatter(String format) {
		this(format, null);
	}

	/** locale is written like "en_US"; null takes the default locale. */
	public Formatter(String format, String locale) {
		super("formatter");
		this.pattern = format != null ? format : defaultPattern();
		this.locale = locale == null ? Locale.getDefault() : new Locale(locale.split("_")[0],
		                locale.indexOf('_') < 0 ? "" : locale.substring(locale.indexOf('_') + 1));
	}

	String defaultPattern() {
		return "{0} {1} {2} {3} {4}";
	}

	public String format(ILogRecord record) {
		return line(record, getMessage(record));
	}

	String line(ILogRecord record, String text) {
		long ts = record.getTimeStamp();
		return MessageFormat.format(pattern, getDate(ts), getTime(ts), attribute(record, "loggingClass"),
		                            attribute(record, "loggingMethod"), text, attribute(record, "threadID")) + LINE_END;
	}

	/** The record's text, read from its message file when it names one, with its parameters. */
	public String getMessage(ILogRecord record) {
		String text = String.valueOf(record.getText());
		String file = record.getMessageFile();
		if (file != null) {
			try {
				text = ResourceBundle.getBundle(file, locale).getString(text);
			} catch (MissingResourceException e) {
			}
		}
		String[] params = record.getParameters();
		if (params != null) {
			if (file != null || text.indexOf('{') >= 0) {
				try {
					return new MessageFormat(text, locale).format(params);
				} catch (IllegalArgumentException e) {
				}
			}
			text = text + " " + String.join(" ", params);
		}
		return text;
	}

	public String getDate(long time) {
		return DateFormat.getDateInstance(DateFormat.SHORT, locale).format(new Date(time));
	}

	public String getTime(long time) {
		return new SimpleDateFormat("HH:mm:ss.SSS", locale).format(new Date(time));
	}

	private static String attribute(ILogRecord record, String name) {
		Object value = record.getAttribute(name);
		return value == null ? "" : value.toString();
	}
}

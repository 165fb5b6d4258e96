/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): one logged record. It
 * crosses RMI, so it is serializable.
 */
package com.ibm.logging;

import java.io.Serializable;

public interface ILogRecord extends Serializable {

	long getType();

	/** The text, or the message key when getMessageFile() names a bundle. */
	String getText();

	long getTimeStamp();

	String getMessageFile();

	String[] getParameters();

	/** Attributes: loggingClass, loggingMethod, threadID, client, component, throwableTrace. */
	Object getAttribute(String name);
}

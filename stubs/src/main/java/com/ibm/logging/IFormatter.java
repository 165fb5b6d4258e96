/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): turns a record into
 * the text that a handler writes.
 */
package com.ibm.logging;

public interface IFormatter extends ILogObject {

	String format(ILogRecord record);
}

/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): the common
 * type of loggers, handlers, filters and formatters.
 */
package com.ibm.logging;

public interface ILogObject {

	/** Reads a mask written as numbers (decimal or 0x hex) joined by "|", "," or blanks. */
	long maskLongValue(String mask);
}

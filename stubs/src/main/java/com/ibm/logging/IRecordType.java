/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): marker of the
 * classes that log with record types (the type bits are plain long masks).
 */
package com.ibm.logging;

public interface IRecordType {
}

/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): a handler writes the
 * records a logger hands it to its device.
 */
package com.ibm.logging;

public interface IHandler extends ILogObject {

	void start();

	void stop();

	void addFormatter(IFormatter formatter);
}

/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): the settings of a
 * logger.
 */
package com.ibm.logging;

import java.util.Enumeration;

public interface ILoggerCfg {

	String getClient();

	void setClient(String client);

	void setComponent(String component);

	/** Names the resource bundle from which message keys are read. */
	void setMessageFile(String messageFile);

	Enumeration getHandlers();

	void addHandler(IHandler handler);
}

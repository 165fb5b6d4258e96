/*
 * Creates the web server's message and trace loggers once, when the class is initialized, tagged
 * with the local host's description, and exposes them as static fields.
 */
package com.syrerio.tbsm.server;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Class that manages web server loggers.
 */

final class Loggers implements IRecordType, TMConstants
{
private static final String
	MSG_LOGGER_NAME = "TBSMWebMessage",
	TRACE_LOGGER_NAME = "TBSMWebTrace"
;

	static {
		String	server = null;

		// If the local host cannot be resolved, both loggers are created with a null server.
		try {
			server = InetAddress.getLocalHost().toString();
		}
		catch (UnknownHostException uhe) {}

		createMessageLogger(server);
		createTraceLogger(server);
	}

private static void createMessageLogger(String server) {
	Msg = TMServices.getMessageLogger(MSG_LOGGER_NAME, server);
}

private static void createTraceLogger(String server) {
	Trace = TMServices.getTraceLogger(TRACE_LOGGER_NAME, server);
}


	/**
	 * Declared without an initializer, so the value set by the earlier static block is kept.
	 */
	public static ILogger
		Msg;

	public static ILogger
			Trace;

	private Loggers() {}
}

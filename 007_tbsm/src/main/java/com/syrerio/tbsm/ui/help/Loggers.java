/*
 * Holds the package's shared message and trace loggers, which the static initializer creates once,
 * when the class is first used. Both come from TMServices under fixed logger names, paired with a
 * string for the local host.
 */
package com.syrerio.tbsm.ui.help;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class Loggers implements IRecordType, TMConstants {
	private final static String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n5698-BSM\n(C)Copyright by Tivoli Systems, an IBM Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	private final static String MSG_LOGGER_NAME = "TBSMWebMessage";
	private final static String TRACE_LOGGER_NAME = "TBSMWebTrace";

	public static ILogger Msg = null;
	public static ILogger Trace = null;

	static {
		String hostName = null;

		try {
			// InetAddress.toString yields "name/address"; if the local host cannot be resolved,
			// null is passed on as the host instead.
			hostName = InetAddress.getLocalHost().toString();
		} catch (UnknownHostException e) {
			hostName = null;
		}
		Loggers.createMessageLogger(hostName);
		Loggers.createTraceLogger(hostName);
	}

	private static void createMessageLogger(String host)
	{
		Loggers.Msg = TMServices.getMessageLogger( Loggers.MSG_LOGGER_NAME, host);
	}

	private static void createTraceLogger(String host)
	{
		Loggers.Trace = TMServices.getTraceLogger( Loggers.TRACE_LOGGER_NAME, host);
	}

	/**
	 * Private: the class is used only through its static fields.
	 */
	private Loggers()
	{
	}
}

/*
 * Holds the package's two shared loggers, one for messages and one for trace, as static fields
 * that other classes read directly; the factory and the event view both use Loggers.Trace. The
 * static block runs once, on first use of the class. It looks up the local host and passes the
 * same host string to both logger calls, so both fields are set before any caller can read them.
 */
package com.syrerio.tbsm.server.model;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * TBSM server modeling component loggers.
 * 
 */
final class Loggers implements IRecordType, TMConstants
{
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor\n" +
		"5698-BSM\n" +
		"(C)Copyright by Example Vendor, a Sample Holding Company 2001.\n" +
		"All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication \n" +
		"or disclosure restricted by GSA ADP Schedule Contract with Sample Holding.";

	private static final String MSG_LOGGER_NAME = "TBSMWebMessage";
	private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";

	public static ILogger Msg;
	public static ILogger Trace;
	
	static
	{
		String hostname = null;

		try
		{
			// InetAddress.toString gives the "hostname/address" form, and that whole string, not
			// just the host name, is passed to both loggers.
			hostname = InetAddress.getLocalHost().toString();
		}
		catch (UnknownHostException exc)
		{
			// If the local host cannot be resolved, both loggers are still created, with a null
			// host.
			hostname = null;
		}
		createMessageLogger(hostname);
		createTraceLogger(hostname);
	}

	/************************************************************************
	 * Don't allow instantiations of this class
	 ***********************************************************************/
	private Loggers()
	{
	}

	private static void createMessageLogger(String hostname)
	{
		Msg =
			TMServices.getMessageLogger(
				MSG_LOGGER_NAME,
				hostname);
	}

	private static void createTraceLogger(String hostname)
	{
		Trace =
			TMServices.getTraceLogger(
				TRACE_LOGGER_NAME,
				hostname);
	}
}

/*
 * Creates two shared loggers for this package's menu classes, one for messages and one for trace,
 * once when the class is first loaded. Both come from TMCommonServices under fixed names and are
 * tagged with the local host description.
 */
package com.syrerio.tbsm.ui.menu;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class Loggers implements IRecordType, TMConstants
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleVendor\n5724-C51\n" +
		"(C) Copyright by ExampleVendor 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with ExampleVendor.\n\n";

	private static final String MSG_LOGGER_NAME = "TBSMWebMessage";
	private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";
	public static ILogger Msg;
	public static ILogger Trace;
	static
	{
		String host = null;
		try
		{
			// InetAddress.toString gives the host name and address together. If the local host
			// cannot be resolved, host stays null and both loggers are still created.
			host = InetAddress.getLocalHost().toString();
		}
		catch (UnknownHostException uhe)
		{
			//ignore - the loggers are then created with a null host
		}
		createMessageLogger(host);
		createTraceLogger(host);
	}
	/**
	 * @param host
	 */
	private static void createMessageLogger(String host)
	{
    Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME, host);
	}
	/**
	 * @param host
	 */
	private static void createTraceLogger(String host)
	{
    Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME, host);
	}

	private Loggers()
	{
	} // end Loggers()
}

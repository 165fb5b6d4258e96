/*
 * Creates two shared loggers, one for messages and one for trace output, once when the class is
 * first initialized, by asking TMCommonServices for each under a fixed name plus the local host's
 * description. TMTextBundle writes its debug trace through Loggers.Trace after checking the level
 * with TMIsLoggable.
 */
package com.syrerio.tbsm.common.nls;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class Loggers implements IRecordType, TMConstants
{
    private static final String COPYRIGHT =
		     "\n\nLicensed Materials - Property of Example Vendor" +
		     "\n5724-C51" +
		     "\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n" +
		     "\nUS Government Users Restricted Rights - Use, duplication, or" +
		     "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    private static final String MSG_LOGGER_NAME = "TBSMWebMessage",
                                TRACE_LOGGER_NAME = "TBSMWebTrace";

    public static ILogger Msg, Trace;
    
    /**
     * Creates the message and trace loggers for the local host.
     */
    static
    {
	String hostname = null;
	// InetAddress.toString gives "name/address". If the local host cannot be resolved, the
	// exception is swallowed and null is passed to both factories.
	try {hostname = InetAddress.getLocalHost().toString();} catch (UnknownHostException e) {}
	createMessageLogger(hostname);
	createTraceLogger(hostname);
    }

    private static void createMessageLogger(String hostname)
    {
	Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME,hostname);
    }
    
    private static void createTraceLogger(String hostname)
    {
        Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME,hostname);
    }

    /**
     * The private constructor keeps the class from being instantiated, since it holds only static
     * state.
     */
    private Loggers() {}
}

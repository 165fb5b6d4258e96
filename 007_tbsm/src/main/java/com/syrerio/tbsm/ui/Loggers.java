package com.syrerio.tbsm.ui;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * This class provides the message and trace loggers used by the TBSM
 * UI applet/application classes.
 */
final class Loggers 
    implements IRecordType, TMConstants 
{
	public static ILogger Msg;
	public static ILogger Trace;
    
    // logger names used for this package
    private static final String MSG_LOGGER_NAME = "TBSMWebMessage";
    private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";
    
    private static final String COPYRIGHT = 
    "\n\nLicensed Materials - Property of Example Vendor\n"
    + "0000-X00\n"
    + "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n"
    + "US Government Users Restricted Rights - Use, duplication, or\n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    // determine the host name of this machine to pass to the loggers
    static
    {
        // Stays null if the local host cannot be resolved; the loggers are then created with a
        // null host.
        String host = null; 
        try {
            // InetAddress.toString() gives the "hostname/address" form, so the loggers receive
            // both the name and the literal address.
            host = InetAddress.getLocalHost().toString();
        }
        catch (UnknownHostException x) {
            // don't worry about capturing the real failure here
        }

        // Runs once, the first time the class is used, so Msg and Trace are assigned before any
        // caller can reach them.
        createMessageLogger(host);
        createTraceLogger(host);
    }

    private static void createMessageLogger(String host) {
		// create the message logger
        Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME, host);
    }

    private static void createTraceLogger(String host) {
		// create the trace logger
        Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME, host);
    }

	// private constructor to defeat instantiation
	private Loggers() 
	{
	}

}

/*
 * Creates the package's message and trace loggers once, when the class is first loaded, under two
 * fixed logger names and the local host string. Callers such as ImageRequest read the public Msg
 * and Trace fields directly after checking TMIsLoggable.
 */
package com.syrerio.tbsm.ui.icons;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Message and Trace loggers.
 */
final class Loggers implements IRecordType, TMConstants
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n" +
            "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n" +
            "\nUS Government Users Restricted Rights - Use, duplication, or" +
            "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    private final static String MSG_LOGGER_NAME   = "TBSMWebMessage";
    private final static String TRACE_LOGGER_NAME = "TBSMWebTrace";

    /**
     * Both fields are assigned only in the static block below.
     */
    public static ILogger Msg   = null;
    public static ILogger Trace = null;

    static
    {
        String host = null;

        try
        {
            // InetAddress.toString yields a "hostname/address" string; if the lookup fails, host
            // stays null and both loggers are still created.
            host = InetAddress.getLocalHost().toString();
        }
        catch (java.net.UnknownHostException uhe)
        {
           // Use a null host parameter on the logger calls.
        }

        createMessageLogger(host);
        createTraceLogger(host);
    }

    /** Creates message logger. */
    private static void createMessageLogger(String host)
    {
        Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME, host);
    }

    /** Creates trace logger. */
    private static void createTraceLogger(String host)
    {
        Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME, host);
    }

    /** Prevents instantiation. */
    private Loggers()
    {
    }
}

/*
 * Holds two shared static loggers, one for messages and one for trace, both created once when the
 * class is first initialized and both given the same description of the local host. The static
 * initializer resolves the host first, then builds the message logger and then the trace logger.
 * Callers use the loggers through the Msg and Trace fields.
 */
package com.syrerio.tbsm.ui.indicator;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class
    Loggers
    implements IRecordType, TMConstants
{
    public static ILogger
        Msg;
    public static ILogger
        Trace;

    private static final String
        COPYRIGHT           =
            "\n\nLicensed Materials - Property of Example Vendor\n(C) Copyright by Example Vendor.  All rights reserved.\n\n";

    private static final String
        MSG_LOGGER_NAME     = "TBSMWebMessage",
        TRACE_LOGGER_NAME   = "TBSMWebTrace";


    static {

        // Determine the host name of this machine.

        String
            hostName    = null;

        try {
            // InetAddress.toString gives a "name/address" form. If resolution throws, hostName
            // stays null and null is passed to both logger factories.
            hostName = InetAddress.getLocalHost().toString();
        } catch (UnknownHostException e) {}

        createMessageLogger             (hostName);
        createTraceLogger               (hostName);
    }


    private static void
        createMessageLogger             (String hostName)
    {
        // Create a message logger.

        Msg = TMCommonServices.getMessageLogger
            (MSG_LOGGER_NAME, hostName);
    }


    private static void
        createTraceLogger               (String hostName)
    {
        // Create a trace logger.

        Trace = TMCommonServices.getTraceLogger
            (TRACE_LOGGER_NAME, hostName);
    }


    /**
     * The constructor is private, so the class is used only for its static fields.
     */
    private
        Loggers                         ()
    {
        // No instances are created from this class.
    }
}

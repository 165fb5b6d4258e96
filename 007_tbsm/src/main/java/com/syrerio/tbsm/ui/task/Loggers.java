/*
 * Creates one message logger and one trace logger in the static initializer and publishes them as
 * public static fields, Msg and Trace, for the rest of the package. Both are requested from the
 * common services under fixed names, with the local host text as the origin id.
 */
package com.syrerio.tbsm.ui.task;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 *
 * This is a non-instantiable class which holds the singleton message
 * and trace loggers.
 */
final class Loggers implements IRecordType, TMConstants
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n" +
            "(C) Copyright by Example Vendor. 2001, 2003.  All rights reserved.\n\n" +
            "US Government Users Restricted Rights - Use, duplication, or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    private static final String MSG_LOGGER_NAME = "TBSMWebMessage";
    private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";

    public static ILogger Msg = null;
    public static ILogger Trace = null;

    static
    {
        String originId = null;

        // We need an originId when creating a logger.
        // Use InetAddress to get the local hostname.
        try
        {
            // InetAddress.toString gives the host name, a slash and the literal address, and that
            // whole text becomes the origin id.
            originId = InetAddress.getLocalHost().toString();
        }
        catch (UnknownHostException e)
        {
            // If the host can't be resolved, the origin id is null, and both loggers are still
            // requested with it.
            originId = null;
        }

        Loggers.createMessageLogger(originId);
        Loggers.createTraceLogger(originId);
    }

    private static void createMessageLogger(String originId)
    {
        Loggers.Msg = TMCommonServices.getMessageLogger(Loggers.MSG_LOGGER_NAME, originId);
    }

    private static void createTraceLogger(String originId)
    {
        Loggers.Trace = TMCommonServices.getTraceLogger(Loggers.TRACE_LOGGER_NAME, originId);
    }

    /**
     * Private, so the class is never instantiated.
     */
    private Loggers()
    {
    }
}

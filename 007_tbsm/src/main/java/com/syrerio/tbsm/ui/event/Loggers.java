package com.syrerio.tbsm.ui.event;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

/***
 * combines multiple native logger instances into a single location
 *
 * Loggers maintains two distinct logging objects that can be used to generate
 * trace or messages.  Trace is used as general tracing.  Msg is used to log
 * messages.
 */
final class Loggers implements IRecordType,TMConstants {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final String MSG_LOGGER_NAME = "TBSMWebMessage";
    private static final String TRACE_LOGGER_NAME  = "TBSMWebTrace";

    /**
     * Assigned once by the static block, on first use of this class; the fields are not final, so
     * other code could replace them.
     */
    public static ILogger Msg;
    public static ILogger Trace;

    private Loggers() {
    }

    static {
            // If the local host cannot be resolved, null is passed to both logger factories.
            // Otherwise this is InetAddress.toString(), in the form "name/address", not a bare
            // host name.
            String hostName = null;
            try {
                // try to assign the local host name, don't fail if we can't
                hostName = InetAddress.getLocalHost().toString();
            } catch (UnknownHostException ukex) {
                // suppress exception, allow null host name
            }
            // The message logger is created before the trace logger.
            createMessageLogger(hostName);
            createTraceLogger(hostName);
    }

    private static void createMessageLogger(String localHostName) {
        Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME, localHostName);
    }

    private static void createTraceLogger(String localHostName) {
        Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME, localHostName);
    }
}

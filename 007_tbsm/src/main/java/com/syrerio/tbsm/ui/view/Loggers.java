package com.syrerio.tbsm.ui.view;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * This class contains references to the message and trace loggers 
 * for the <code>com.syrerio.tbsm.ui.view</code> package.
 */
final class Loggers
    implements IRecordType, TMConstants {

    /**
     * Set once by the static block on first use of this class, and never reassigned.
     */
    public static ILogger Msg;
    public static ILogger Trace;

    private static final String MSG_LOGGER_NAME = "TBSMWebMessage";
    private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";

     static {
        // Stays null if the local host lookup fails; both loggers are still created with that null
        // host name.
        String hostname = null;
        try {
            hostname = InetAddress.getLocalHost().toString();
        } catch (UnknownHostException ex) {
        }

        // Both loggers are created even when the host name is unknown.
        createMessageLogger(hostname);
        createTraceLogger(hostname);
    }

    private static void createMessageLogger(String hostname) {
    	Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME, hostname);
    }

    private static void createTraceLogger(String hostname) {
    	Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME, hostname);
    }

    private Loggers() {
        // do nothing, created only to prevent instantiation of this class
    }

}

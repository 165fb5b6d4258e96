/*
 * Sets up two shared static loggers, one for messages and one for trace, when the class is first
 * initialized. The static initializer looks up a description of the local host and passes it, with
 * a fixed logger name, to the matching TMServices factory for each logger. Callers use the public
 * Msg and Trace fields afterwards.
 */
package com.syrerio.tbsm.common.nls;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** 
 * provides message and diagnostic logging services for TBSMWebUI
 */
final class Loggers implements IRecordType, TMConstants
{
    // class constants
    private static final String COPYRIGHT =
         "Licensed Materials - Property of Acme Software\n5698-BSM\n"
        +"(C)Copyright by Acme Software, an Acme Holdings Company 2001.\n"
        +"All Rights Reserved.\n"
        +"US Government Users Restricted Rights - Use, duplication \n"
        +"or disclosure restricted by GSA ADP Schedule Contract "
        +"with Acme Holdings Corp.";
    private static final String MSG_LOGGER_NAME = "TBSMWebMessage";
    private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";
    /**
     * Both fields are public and not final, so code elsewhere may reassign them after
     * initialization.
     */
    public static ILogger Msg;
    public static ILogger Trace;

    // initialization
    static {
        // Stays null if the local host cannot be resolved, and that null is passed to both
        // factories.
        String hostName = null;
        try {
            // InetAddress.toString gives the "hostname/address" form, not just the bare host name.
            hostName = InetAddress.getLocalHost().toString();
        } catch (UnknownHostException e) {
            // use null as host name
        }
        // The message logger is created before the trace logger.
        createMessageLogger( hostName );
        createTraceLogger( hostName );
    }

    //------------------------------------------------------------------------
    // private static method createMessageLogger()
    // configures the Msg logger
    //------------------------------------------------------------------------
    private static void createMessageLogger( String hostName ) {
        Msg = TMServices.getMessageLogger( MSG_LOGGER_NAME, hostName );
    }

    //------------------------------------------------------------------------
    // private static method createTraceLogger()
    // configures the Trace logger
    //------------------------------------------------------------------------
    private static void createTraceLogger( String hostName ) {
        Trace = TMServices.getTraceLogger( TRACE_LOGGER_NAME, hostName );
    }

    // private to prevent instantiation
    private Loggers() {}
}

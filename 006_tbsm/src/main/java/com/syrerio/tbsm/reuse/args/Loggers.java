/*
 * Holds the two shared loggers, message and trace, as static fields that are set once when the
 * class is first initialized. The static block looks up the local host, then creates the message
 * logger before the trace logger, passing each its fixed name and the host string. The private
 * constructor keeps the class from being instantiated.
 */
package com.syrerio.tbsm.reuse.args;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;

import java.net.InetAddress;
import java.net.UnknownHostException;

 final class Loggers implements IRecordType, TMConstants {
    private static final String COPYRIGHT = "Licensed Materials - " +
        "Property of Example Software\n"     + "5698-BSM\n" +
        "(C)Copyright by Example Software, " + "a Globex Company 2001.\n" +
        "All Rights Reserved.\n"              + "US Government " +
        "Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP " +
        "Schedule Contract with Globex Inc.";

    public  static ILogger Msg;
    public  static ILogger Trace;

    private static final String MSG_LOGGER_NAME = "TBSMWebMessage";
    private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";

    static {
        String hostname = null;

        // If the local host cannot be resolved, the exception is ignored and hostname stays null,
        // so both loggers are still created, with a null host.
        try {
            hostname = InetAddress.getLocalHost().toString();
        }
        catch(UnknownHostException e) {
        }

        // Now create the loggers:

		createMessageLogger( hostname );

		createTraceLogger( hostname );
    }
	
    private Loggers(){
    }

	private static void createMessageLogger( String hostName ) {
		Msg = TMServices.getMessageLogger( MSG_LOGGER_NAME, hostName );
	}

	private static void createTraceLogger( String hostName ) {
		Trace = TMServices.getTraceLogger( TRACE_LOGGER_NAME, hostName );
	}
}

/*
 * Holds two loggers for this package, one for messages and one for trace. They are obtained from
 * TMCommonServices under fixed names when the class is first loaded. The static initializer looks
 * up the local host first and passes that text to both factory calls.
 */
package com.syrerio.tbsm.ui.external;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class Loggers implements IRecordType, TMConstants
{

static final private String COPYRIGHT =
  "\n\nLicensed Materials - Property of IBM\n" +
  "5724-C51\n" +
  "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
  "US Government Users Restricted Rights - Use, duplication, or\n" +
  "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

private static final String MSG_LOGGER_NAME = "TBSMWebMessage";
private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";

// Loggers for the various components
public static ILogger Msg;
public static ILogger Trace;

static {
   String            machineName = null;
   try {
        // InetAddress.toString yields a "hostname/address" form rather than a bare host name, and
        // that whole text is what both loggers receive.
        machineName = InetAddress.getLocalHost().toString();
   }
   catch ( UnknownHostException e ) {
     // Tough luck,  :-(,  no machineName
   }
   // Both loggers are still requested when the host lookup failed and machineName is null.
   createMessageLogger(machineName);
   createTraceLogger(machineName );
}

private static void createMessageLogger( String machineName ) {
   Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME, machineName) ;

}

private static void createTraceLogger( String machineName ) {
      Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME, machineName);

}


// Keep anyone from instantiating this class
private Loggers() {
   
}

}

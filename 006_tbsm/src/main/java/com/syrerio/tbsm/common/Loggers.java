/*
 * Sets up two shared loggers, one for messages and one for traces, when the class is first used.
 * Each is obtained from TMServices under a fixed name plus the local host string. Other classes,
 * such as TMAlertState, read the static Msg and Trace fields directly.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Class which can contain static references to the various
 * ILogger types.
 * @see com.ibm.logging.ILogger    
 */

final class Loggers implements IRecordType, TMConstants
{
  /** Copyright marker */
  private static final String COPYRIGHT 
    = "Licensed Materials - Property of Tivoli Systems\n"
    + "5698-BSM\n"
    + "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n"
    + "All Rights Reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication \n"
    + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  private static final String MSG_LOGGER_NAME = "TBSMWebMessage";
  private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";    

  /** Messages */
  static public ILogger Msg;

  /** Traces */
  static public ILogger Trace;

  static
  {
    String hostName = null;
    try 
    {
      // InetAddress.toString gives the host name and address joined by a slash. If the lookup
      // fails, the exception is swallowed and both loggers are still created with a null host.
      hostName = InetAddress.getLocalHost().toString();
    } 
    catch(UnknownHostException e) {}
    createMessageLogger( hostName );
    createTraceLogger( hostName );
  }

  private static void createMessageLogger(String hostName)
  {
    // create a message logger
    Msg = TMServices.getMessageLogger(MSG_LOGGER_NAME,
				      hostName);
  }

  private static void createTraceLogger(String hostName)
  {
    // create a trace logger
    Trace = TMServices.getTraceLogger(TRACE_LOGGER_NAME,
				      hostName);
  }

  private Loggers() {}

}

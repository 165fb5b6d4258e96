/*
 * Holds one shared message logger and one shared trace logger as static fields. The static
 * initializer creates both once, when the class is first loaded, and tags both with a string
 * describing the local host. The class cannot be instantiated; callers use Msg and Trace directly.
 */
package com.syrerio.tbsm.ui.topology;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Loggers used to write both messages and trace records for the TBSMWeb application.
 * 
 */
final class Loggers implements IRecordType, TMConstants 
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n" +
                                          "5724-C51\n" +
                                          "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
                                          "US Government Users Restricted Rights - Use, duplication, or\n" +
                                          "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  /*--------------------------------------------------------------------------*
  | Names of the message and trace loggers...
  *--------------------------------------------------------------------------*/

  private static final String MSG_LOGGER_NAME   = "TBSMWebMessage";
  /**
   * Message and trace loggers are requested from TMCommonServices under these two distinct names.
   */
  private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";

  /*--------------------------------------------------------------------------*
  | The message and trace loggers...
  *--------------------------------------------------------------------------*/

  public static ILogger Msg;
  /**
   * Public and non-final; assigned only by the static initializer through createTraceLogger.
   */
  public static ILogger Trace;

  /*--------------------------------------------------------------------------*
  | Static initializer...
  *--------------------------------------------------------------------------*/

  static
  {
    // Stays null if the host lookup fails, and null is then passed on to both logger factories.
    String hostname = null;

    try
    {
      // InetAddress.toString yields the host name and the literal IP address separated by "/", not
      // the name alone.
      hostname = InetAddress.getLocalHost().toString();
    }
    catch (UnknownHostException exc)
    {
      // do nothing...
    }

    // The message logger is created before the trace logger, and both receive the same host
    // string.
    Loggers.createMessageLogger(hostname);
    Loggers.createTraceLogger(hostname);
  }

  /*--------------------------------------------------------------------------*
  | Create the message logger...
  *--------------------------------------------------------------------------*/

  private static void createMessageLogger(String hostname)
  {
    Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME, hostname);
  }

  /*--------------------------------------------------------------------------*
  | Create the trace logger...
  *--------------------------------------------------------------------------*/

  private static void createTraceLogger(String hostname)
  {
    Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME, hostname);
  }

  /*--------------------------------------------------------------------------*
  | Constructor...
  *--------------------------------------------------------------------------*/

  private Loggers()
  {
    // cannot instantiate
  }

}

package com.syrerio.tbsm.ui.banner;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Loggers used in client UI.
 */
final class Loggers implements IRecordType, TMConstants
{
  private static final String COPYRIGHT =
  "\n\n" 
  +"Licensed Materials - Property of Example Corp\n" 
  +"5724-C51\n" 
  +"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n" 
  +"\n" 
  +"US Government Users Restricted Rights - Use, duplication, or\n" 
  +"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n" 
  +"\n";

  private static final String MSG_LOGGER_NAME = "TBSMWebMessage"; 
  private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";
  /**
   * Message logger.
   */
  public static ILogger Msg;

  /**
   * Trace logger.
   */
  public static ILogger Trace;

  /**
   * Initialize message and trace loggers.
   */
  static
  {
    String hostName = null;
    try
    {
      // InetAddress.toString() gives "name/address"; that whole form is passed on as the host
      // name.
      hostName = java.net.InetAddress.getLocalHost().toString();
    }
    catch(UnknownHostException e)
    { // ignore
    }
    // hostName is still null when the lookup fails; both loggers are created anyway.
    createMessageLogger(hostName);
    createTraceLogger(hostName);
  }

  /**
   * Initialize message logger.
   * @param hostName Name of host where the logger will be used.
   */
  private static void createMessageLogger(String hostName)
  {
    Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME,hostName);
  }

  /**
   * Initialize trace logger.
   * @param hostName Name of host where the logger will be used.
   */
  private static void createTraceLogger(String hostName)
  {
    Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME,hostName);
  }

  /**
   * Default constructor.
   */
  private Loggers()
  {
    // not called
  }
}

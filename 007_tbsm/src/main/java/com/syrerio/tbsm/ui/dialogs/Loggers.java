/*
 * Builds a message logger and a trace logger once, when the class is loaded, and keeps them in the
 * public static fields Msg and Trace. Both come from TMCommonServices and are tagged with the
 * local host text. The private constructor leaves the class with only static members.
 */
package com.syrerio.tbsm.ui.dialogs;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * This class creates the loggers.
 * @see com.syrerio.tbsm.common.TMCommonServices#getMessageLogger
 *
 */
final class Loggers
  implements IRecordType, TMConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n" +
		"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  /**
   * The Services Message logger name
   */
  private static final String MSG_LOGGER_NAME = "TBSMWebMessage";

  /**
   * The Services Trace logger name
   */
  private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";

  /**
   * The Messages recording logger.
   */
  public static ILogger Msg;

  /**
   * The Trace recording logger.
   */
  public static ILogger Trace;

  /**
   * Runs once per class load, so both loggers exist before any code in the package can read Msg or
   * Trace.
   */
  static
  {
    // If the host lookup fails, host stays null and both loggers are still created with a null
    // host.
    String host = null;

    try
    {
      host = InetAddress.getLocalHost().toString();
    }
    catch (UnknownHostException uhe)
    {
    }

    createMessageLogger(host);
    createTraceLogger(host);
  }

  // Ensure noone will instantiate this class.
  private Loggers()
  {
  }

  private static void createMessageLogger(String host)
  {
    Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME, host);
  }

  private static void createTraceLogger(String host)
  {
    Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME, host);
  }
}

/*
 * Creates the message and trace loggers once, when the class loads, and exposes them through the
 * static Msg and Trace fields.
 */
package com.syrerio.tbsm.ui.util;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class Loggers implements IRecordType, TMConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  private static final String MSG_LOGGER_NAME = "TBSMWebMessage";
  private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";

  public static ILogger Msg = null;
  public static ILogger Trace = null;

  private static void createMessageLogger(String location)
  {
    Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME, location);
  }

  private static void createTraceLogger(String location)
  {
    Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME, location);
  }

  private Loggers(){}

  static
  {
    String location = null;
    // The local host's text form becomes the logger location. If the host cannot be resolved, the
    // exception is ignored and both loggers are created with a null location.
    try {location = InetAddress.getLocalHost().toString();}
    catch(UnknownHostException uhe) {}

    createMessageLogger(location);
    createTraceLogger(location);
  }
}

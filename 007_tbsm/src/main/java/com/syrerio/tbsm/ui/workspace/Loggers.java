package com.syrerio.tbsm.ui.workspace;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class Loggers implements IRecordType, TMConstants
{
   private static final String  COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";


   /**
    * Name of the msg logger for this class.
    */
   private static final String          MSG_LOGGER_NAME = "TBSMWebMessage";

   /**
    * Name of the trace logger for this class.
    */
   private static final String          TRACE_LOGGER_NAME = "TBSMWebTrace";

   /**
    * The <code>ILogger></code> instance used to provide access
    * to messages.
    */
   public static ILogger Msg;

   /**
    * The <code>ILogger></code> instance used to provide access
    * to trace.
    */
   public static ILogger Trace;

   /**
    * Runs once, when the class is first loaded. If the host lookup fails, the name stays null and
    * both loggers are still created with it.
    */
   static
   {
      String localHostName = null;
      try
      {
         // InetAddress.toString() yields the "hostname/address" form, so loggers are tagged with
         // both name and address.
         localHostName = InetAddress.getLocalHost().toString();
      }
      catch (UnknownHostException ex) {
         //the local host name is not available
      }

      // Msg and Trace are assigned here, before any caller can reach them through this class.
      createMessageLogger(localHostName);
      createTraceLogger(localHostName);
   }

   private static void createMessageLogger(String localHostName)
   {
      Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME, localHostName);
   }

   private static void createTraceLogger(String localHostName)
   {
      Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME, localHostName);
   }

   /**
    * Holds static loggers only, so it is never instantiated.
    */
   private Loggers()
   {
   }
}

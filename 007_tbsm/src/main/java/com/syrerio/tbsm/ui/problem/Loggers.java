package com.syrerio.tbsm.ui.problem;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Provides loggers for messages and traces.
 */
final class Loggers implements IRecordType, TMConstants
{

   private static final String COPYRIGHT = 
   "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

   // CONSTANTS
   // ===========================

   /**
    * The message logger name
    */
   private static final String MSG_LOGGER_NAME   = "TBSMWebMessage";
   /**
    * The trace logger name
    */
   private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";

   // GLOBAL DATA
   // ===========================

   /**
    * Logger for writing messages through commons services.
    */
   public static ILogger Msg;
   /**
    * Logger for writing traces through commons services.
    */
   public static ILogger Trace;

   // CONSTRUCTORS
   // ===========================
   static
   {
      // If the local host lookup fails, hostName stays null and both loggers are still created
      // with that null.
      String hostName = null;
      try
      {
         // InetAddress.toString() gives the "hostname/address" form, so the logger receives that
         // combined text rather than the bare host name.
         hostName = InetAddress.getLocalHost().toString();
      }
      catch (UnknownHostException e) 
      {
         // host name is left null
      }

      // The static initializer runs once, when the class is initialized, so Msg and Trace are set
      // before any caller can read them.
      createMessageLogger(hostName);
      createTraceLogger(hostName);
   }

   /**
    * Create a message logger. 
    * @param hostName the host name to set for the logger
    */
   private static void createMessageLogger(String hostName)
   {
      Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME, hostName);
   }

   /**
    * Create a trace logger.
    * @param hostName the host name to set for the logger
    */
   private static void createTraceLogger(String hostName)
   {
      Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME, hostName);
   }

   /**
    * Constructor
    */   
   private Loggers()
   {
      // The private constructor prevents instances. Only the static loggers are used.
      ;
   }

}

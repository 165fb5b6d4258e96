/*
 * Creates one shared message logger and one shared trace logger when the class is first loaded.
 * Both come from TMCommonServices under fixed names and are tagged with the local host text. The
 * listener and parameter handler in this package read Loggers.Trace directly.
 */
package com.syrerio.tbsm.ui.launch;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class Loggers implements com.ibm.logging.IRecordType, TMConstants {
	 private static final String MSG_LOGGER_NAME = "TBSMWebMessage";
	 private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";
	 
   public static ILogger Msg = null;
   public static ILogger Trace = null;

	 static {
		  String listenerLogHost = null;
			// If the host cannot be resolved, listenerLogHost stays null and both loggers are
			// still created with that null.
			try {
					listenerLogHost = InetAddress.getLocalHost().toString();
			} catch(UnknownHostException uhex) {  //local host could be null
			}
			createMessageLogger(listenerLogHost);
			createTraceLogger(listenerLogHost);
	 }

	 private Loggers() {}

	 private static void createMessageLogger(String listenerLogHost) {
		  Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME, listenerLogHost);
	 }

	 private static void createTraceLogger(String listenerLogHost) {
		  Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME, listenerLogHost);
	 }

}

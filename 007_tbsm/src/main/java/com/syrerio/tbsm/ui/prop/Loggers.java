/*
 * Creates the package's two shared loggers once, when the class is first initialized. A static
 * block looks up the local host and passes it, with a fixed logger name, to TMCommonServices to
 * get a message logger and a trace logger. Other classes read the public static fields. The
 * private constructor keeps the class from being instantiated.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class Loggers implements IRecordType, TMConstants {
	///////////////////////////////////////////////////////////////////////////
	// COPYRIGHT
	///////////////////////////////////////////////////////////////////////////
	private static final String COPYRIGHT = "\n" + //$NON-NLS-1$
		"\nLicensed Materials - Property of Example Corp." + //$NON-NLS-1$
		"\n5724-C51" + //$NON-NLS-1$
		"\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved." + //$NON-NLS-1$
		"\n" + //$NON-NLS-1$
		"\nUS Government Users Restricted Rights - Use, duplication, or" + //$NON-NLS-1$
		"\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp." + //$NON-NLS-1$
		"\n"; //$NON-NLS-1$

	//
	// logger name constants
	//
	private static final String MSG_LOGGER_NAME = "TBSMWebMessage"; //$NON-NLS-1$
	private static final String TRACE_LOGGER_NAME = "TBSMWebTrace"; //$NON-NLS-1$

	/**
	 * Set by the static initializer, so the first read of Msg or Trace triggers logger creation.
	 */
	public static ILogger Msg = null;
	public static ILogger Trace = null;

	static {
		String hostName = null;

		// If the local host cannot be resolved, the exception is ignored and hostName stays null
		// for both factory calls.
		try {
			hostName = InetAddress.getLocalHost().toString();
		} catch (UnknownHostException e) {
		}
		createMessageLogger(hostName);
		createTraceLogger(hostName);
	}

	private static void createMessageLogger(String hostName) {
		Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME, hostName);
	}

	private static void createTraceLogger(String hostName) {
		Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME, hostName);
	}

	private Loggers() {
	}
}

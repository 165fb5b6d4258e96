/*
 * Builds the two shared loggers, one for messages and one for trace, when the class is first used.
 * It names them for the local host and publishes them through the static fields Msg and Trace,
 * which other classes in the package read directly.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class Loggers
implements IRecordType, TMConstants
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";
	
	static public ILogger Msg = null;
	static public ILogger Trace = null;
	
	private static final String MSG_LOGGER_NAME = "TBSMWebMessage";
	private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";

	static{

		String HostName = null;
		try {
			// InetAddress.toString gives "name/address", so the loggers get that combined form; if
			// the host can't be resolved, they get null.
			HostName = InetAddress.getLocalHost().toString();

		} catch (UnknownHostException uhe){
			// host name stays null
		}
		
		createMessageLogger(HostName);
		createTraceLogger(HostName);
	}

	private Loggers(){
		// We are a static class!
	}
	
	static private void createMessageLogger(String HostName){

			Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME,HostName);
	}
	
	
	static private void createTraceLogger(String HostName){

			Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME,HostName);
	}
}

/*
 * Receives log records from remote processes over RMI and writes each one to the server's message
 * logger or trace logger, but only when that logger's gate accepts the record. A single instance
 * is created by getInstance and exported on the server's RMI port.
 */
package com.syrerio.tbsm.server;

import com.ibm.logging.IGate;
import com.ibm.logging.ILogRecord;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.ras.TMRemoteLog;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteLogServer extends UnicastRemoteObject implements TMRemoteLog,TMConstants,MessageConstants {
	private static final String COPYRIGHT="Licensed Materials - Property of Acme Widgets\n5698-BSM\n(C)Copyright by Acme Widgets, a Globex Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Globex Inc.";
	private final static String CLASS_NAME=RemoteLogServer.class.getName();
	// Singleton instance of the remote log server
	private static RemoteLogServer fgInstance=null;
	
	protected RemoteLogServer(int port) throws RemoteException {
		super(port);
		// A creation trace is written only while the trace logger is active.
		if (((IGate)Loggers.Trace).isLogging()) {
			Loggers.Trace.text(
				TMConstants.RAS_CREATE,
				CLASS_NAME,
				"RemoteLogServer",
				"");
		}
	}
	/**
	 * Static synchronized, so only one instance is created; an export failure propagates as
	 * RemoteException.
	 */
	protected synchronized static RemoteLogServer getInstance() throws RemoteException {
		if (fgInstance==null) {
			fgInstance=new RemoteLogServer(Servers.getInstance().getRMIExportPort());
		}
		return fgInstance;
	}
	/* (non-Javadoc)
	 * @see com.syrerio.tbsm.common.ras.TMRemoteLog#logMessage(ILogRecord)
	 */
	public void logMessage(ILogRecord record) throws RemoteException {
		// Filtering through the server-side gate means records the message logger is not set to
		// accept are dropped silently.
		if (((IGate)Loggers.Msg).isLoggable(record)) {
			Loggers.Msg.log(record);
		}
	}
	/* (non-Javadoc)
	 * @see com.syrerio.tbsm.common.ras.TMRemoteLog#logTrace(ILogRecord)
	 */
	public void logTrace(ILogRecord record) throws RemoteException {
		// Trace records are filtered the same way against the server's trace gate before being
		// logged.
		if (((IGate)Loggers.Trace).isLoggable(record)) {
			Loggers.Trace.log(record);
		}
	}
}

package com.syrerio.tbsm.common.ras;

import com.ibm.logging.Handler;
import com.ibm.logging.ILogRecord;
import com.ibm.logging.NestedException;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;

import java.rmi.RemoteException;

/**
 * A log handler that forwards log records to the server for remote logging.
 */
public class TMRemoteLogHandler
	extends Handler
	implements TMConstants
{
	private String fServer = "";
	
	private boolean fUseMessageLog = false;
	
	private TMRemoteLog fLog = null;
	
	/**
	 * Constructor
	 */
	public TMRemoteLogHandler()
	{	
	}
	
	/**
	 * Constructor
	 * @param server Remote logging server
	 */
	public TMRemoteLogHandler(String server)
	{
		this.setServer(server);	
	}
	
	/**
	 * Set the remote logging server.
	 * @param server Server IP name
	 */
	public void setServer(String server)
	{
		// A null or unchanged name is ignored. The device is reopened only if it is already open;
		// otherwise writeRecord opens it lazily.
		if (server != null) {
			if (!server.equals(fServer)) {
				fServer = server;
				try {
					if (super.deviceOpen) {
						openDevice();
					}
				} catch (NestedException e) { }
			}
		}
	}

	/**
	 * Return the server name.
	 * @return Server name
	 */	
	public String getServer()
	{
		return fServer;
	}
	
	/**
	 * Set whether to use the message log (true) or a trace log (false).
	 * @param flag True to use message log, otherwise false for trace log
	 */
	public void setUseMessageLog(boolean flag)
	{
		fUseMessageLog = flag;
	}
	
	/**
	 * Return whether the message log is used.
	 * @return True for message log, otherwise false for trace log
	 */
	public boolean isUseMessageLog()
	{
		return fUseMessageLog;
	}

	/**
	 * Open the remote device.
	 * @throws NestedException if error opening device
	 */
	public void openDevice() throws NestedException
	{
		// Reopening always drops the previous remote reference first.
		if (super.deviceOpen) {
			closeDevice();
		}
		try {
			// getRemoteLog receives null; fServer appears only in the error text.
			fLog = TMServices.getServices().getServerAccess().getRemoteLog(null);
			super.deviceOpen = true;
		} catch (Exception e) {
			throw new NestedException("Unable to connect to logging server " +
				getServer(), e);
		}
	}
	
	/**
	 * Close the remote device.
	 */
	public void closeDevice()
	{
		fLog = null;
		super.deviceOpen = false;
	}
	
	/**
	 * Write a log record.
	 * @param record Record to log
	 * @throws NestedException if error writing the log record
	 */
	protected void writeRecord(ILogRecord record) throws NestedException
	{
		// Opened lazily on the first record, so a failed connection surfaces as a NestedException
		// from writeRecord.
		if (!super.deviceOpen) {
			openDevice();
		}
		try {
			// configureLogger sets this flag: message loggers go to logMessage, and trace loggers
			// go to logTrace.
			if (isUseMessageLog()) {
				fLog.logMessage(record);
			} else {
				fLog.logTrace(record);
			}
		}
		catch (RemoteException e) {
			throw new NestedException("Error writing to logging server " +
				getServer(), e);
		}
	}
}

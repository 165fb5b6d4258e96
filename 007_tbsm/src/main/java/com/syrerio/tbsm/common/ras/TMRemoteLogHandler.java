package com.syrerio.tbsm.common.ras;

import com.ibm.logging.Handler;
import com.ibm.logging.ILogRecord;
import com.ibm.logging.NestedException;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;

import java.rmi.RemoteException;

/**
 * A handler that forwards log records to a remote logging service.
 */
public class TMRemoteLogHandler extends Handler implements TMConstants {

	/**
	 * The COPYRIGHT notice.
	 */
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003."
											+ "  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\n"
											+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	/**
	 * Used only in error messages. openDevice obtains the remote log without reference to this
	 * name.
	 */
	private String fServer = "";
    private boolean fUseMessageLog = false;
    private TMRemoteLog fLog = null;

	/**
	 * Create a log handler.
	 */
	public TMRemoteLogHandler() {
		super();
	}

	/**
	 * Create a log handler for the server named by <i>server</i>.
	 * 
	 * @param server
	 *            The name of the remote server to connect the handler with
	 */
	public TMRemoteLogHandler(String server) {
		super();
		setServer(server);
	}

	/**
	 * Set the name of the server that hosts the remote logging service with which this handler
     * will communicate. If the device is currently open it is reopened.
	 */
	public void setServer(String name) {
		// A null or unchanged name is ignored. A failed reopen is swallowed and leaves the device
		// closed, so the next record retries the connection.
		if (name != null && !name.equals(fServer)) {
			fServer = name;
            try {
                if (deviceOpen) {
                    openDevice();
                }
            } catch (NestedException ex) {
            }
		}
	}

	/**
	 * Get the name of the server that hosts the remote logging service with which this handler
	 * will communicate.
	 */
	public String getServer() {
		return fServer;
	}
    
    public void setUseMessageLog(boolean value) {
        fUseMessageLog = value;
    }
    
    public boolean isUseMessageLog() {
        return fUseMessageLog;
    }
    
    public void openDevice() throws NestedException {
        // Drops the old reference first. deviceOpen becomes true only after the remote log is
        // obtained.
        if (deviceOpen) {
            closeDevice();
        }
        try {
            fLog = TMServices.getServices().getServerAccess().getRemoteLog(null);
            deviceOpen = true;
        } catch (Exception ex) {
            throw new NestedException("Unable to connect to logging server " + getServer(), ex );
        }
    }
    
    public void closeDevice() {
        fLog = null;
        deviceOpen = false;
    }
    
    protected void writeRecord(ILogRecord rec) throws NestedException {
        // Opens lazily. While the server is unreachable, every record throws NestedException.
        if (!deviceOpen) {
            openDevice();
        }
        try {
            // Set by TMRASManager: true for message loggers, false for trace loggers.
            if (isUseMessageLog()) {
                fLog.logMessage(rec);
            } else {
                fLog.logTrace(rec);
            }
        } catch (RemoteException ex) {
            throw new NestedException("Error writing to logging server " + getServer(), ex );
        }
    }
}

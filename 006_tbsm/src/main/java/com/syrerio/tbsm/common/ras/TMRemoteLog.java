package com.syrerio.tbsm.common.ras;

import com.ibm.logging.ILogRecord;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote logging API.
 */
public interface TMRemoteLog extends Remote
{
    /**
     * Logs a message
     * @param message Log record containing the message to log
     */
    public void logMessage(ILogRecord message) throws RemoteException;
    
    /**
     * Logs a trace record
     * @param trace Log record containing the trace record to log
     */
    public void logTrace(ILogRecord trace) throws RemoteException;
}

package com.syrerio.tbsm.common;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface an external object implements to listen for notification
 * events.
 * 
 */
public interface TMRemoteNotificationListener extends Remote {

   /**
    * Invoked over RMI, so the event must cross the wire and any delivery can fail with
    * RemoteException.
    */
   void remoteEventOccurred(TMNotificationEvent event) throws RemoteException;

}

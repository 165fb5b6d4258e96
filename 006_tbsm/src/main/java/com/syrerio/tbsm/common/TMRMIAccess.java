package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.ras.TMRemoteLog;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Interface for accessing a remote client API instance via RMI.
 */
public interface TMRMIAccess extends Remote 
{
   /**
    * Holds this interface's fully qualified name as a literal, so renaming or moving the interface
    * leaves it unchanged. The session methods below take the TMCredentials returned by login().
    * getPreferencesManager and getWorkspaceManager declare IOException, which RemoteException
    * extends, so callers of those two must catch the wider type.
    */
   String kServerName = "com.syrerio.tbsm.common.TMRMIAccess";
   
   /*****************************************************************************
   **
   ** LOGIN METHODS
   **
   *****************************************************************************/
   /**
    * Log in and register this client instance.
    * <p> login() method must be called first to get token (credentials) 
    * needed for all other calls to the api.</p>
    *
    * @param	aName		The name of the user logging in.
    * @param	aUUID	A Globally Unique ID for this registered client 
    *					instance. This UUID must remain constant throughout
    *					the entire time that this client remains logged in.
    * 
    */
   TMCredentials login(String aName, String aUUID) throws RemoteException;

   /**
    * Purges this registered client instance from the server instance.
    * This should normally only be done when the application is exiting normally.
    * @throws	java.rmi.RemoteException
    */
   boolean logout(TMCredentials aCred)  throws RemoteException;
   
   /**
    * Check credentials. Returns true if server properly identifies this client 
    * instance.
    * @throws	java.rmi.RemoteException
    */
   boolean isLoggedIn(TMCredentials aCred) throws RemoteException;

   /*****************************************************************************
   **
   ** SERVER SESSION MANAGER METHODS
   **
   *****************************************************************************/

   /**
    * Get (possibly newly created) instance of TMDBAccess
    */
   public com.syrerio.tbsm.common.TMDBAccess getDBAccess(TMCredentials aCred) throws RemoteException;

   /**
     * Get the persistent preferences manager for this RMI instance.
     * @return the preferences manager.
     */
   public TMPreferencesManager getPreferencesManager(TMCredentials credentials)
         throws IOException;

   /**
    * Get the remote logging service for this api
    */
   public TMRemoteLog getRemoteLog(TMCredentials aCred) throws RemoteException;

   /**
     * Get persistent workspace manager for this RMI instance.
     * @return the workspace manager.
     */
   public TMWorkspaceManager getWorkspaceManager(TMCredentials credentials) throws IOException;

   /*****************************************************************************
   **
   ** JNDI METHODS
   **
   *****************************************************************************/

   /**
    * Get the value of the requested property from the JNDI naming lookup.
    * @param name the name of the JNDI URL to lookup
    * @return the value of the property as configured in the JNDI properties.
    */
   public String  getProperty(
       String  name
   )
   	throws RemoteException;
   

   /*****************************************************************************
   **
   ** REGISTERING LISTENERS
   **
   *****************************************************************************/
     /**
      * Add a TMRemoteNotificationListener
      * @param l TMRemoteNotificationListener
      */
     public void addNotificationListener(TMRemoteNotificationListener l) throws RemoteException;

     /**
      * Remove a TMRemoteNotificationListener
      * @param l TMRemoteNotificationListener to remove
      */
     public void removeNotificationListener(TMRemoteNotificationListener l) throws RemoteException;

   /**
    * Retrieve last notification event registered for a client.
    * A client may be off-line for an arbitrarily long time. In this case, when
    * the client comes back online, it may want to know the last 
    * MessageID (last EventNumber) published to this client, so that it can 
    * guarantee that no events are missed.
    * @param	aListener	A remote TMRemoteNotificationListener, used for
    *						identification only.
    * @return	The last event number successfully published to this listener.
    */
   int getLastNotificationEventNo(TMRemoteNotificationListener aListener) throws RemoteException;

   /*****************************************************************************
    **
    ** PRODUCT IDENTIFICATION
    **
    *****************************************************************************/

   /**
    * Retrieve the build and version identification.
    */
   public TMBuildID getBuildID() throws RemoteException;

   /*****************************************************************************
    **
    ** TRACE MANAGEMENT, DEBUGGING and INSTRUMENTATION
    **
    *****************************************************************************/
    
   public void setDatabaseTraceEnabled(boolean aFlag) throws RemoteException;
   /**
    * The trace flags are plain setter and getter pairs. None of them takes TMCredentials, so a
    * trace call identifies no logged-in client session.
    */
   public boolean isDatabaseTraceEnabled() throws RemoteException;

   /**
    * API tracing has its own pair, separate from the database trace pair above.
    */
   public void setAPITraceEnabled(boolean aFlag) throws RemoteException;
   public boolean isAPITraceEnabled() throws RemoteException;

}

package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.ras.TMRemoteLog;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote access interface of the server.
 */

public interface TMRMIAccess extends Remote {

    /** This is the name of the server, used to lookup and find this access. */
    static final String kServerName = "com.syrerio.tbsm.common.TMRMIAccess_V2";

    /**
     * Logs a user in to the system, turning credentials into a cookie.
     * @param name The name of the user to log in.
     * @param passphrase The passphrase of the user.
     * @return The user's credentials.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    TMCredentials login(String name, String passphrase) throws RemoteException;

    /**
     * Logs out the specified credentials.
     * @param credentials the user credentials for one specific user.
     * @return TRUE if the logout operation succeeded, FALSE if the operation failed.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    boolean logout(TMCredentials credentials) throws RemoteException;

    /**
     * Checks if the specified credentials are logged in.
     * @param credentials the user credentials for one specific user.
     * @return TRUE if the specified credentials are logged in, FALSE if not.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    boolean isLoggedIn(TMCredentials credentials) throws RemoteException;

    /**
     * Get a reference to the Database Access interface.
     * @param credentials the user credentials for one specific user.
     * @return The interface to the Database Access.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    TMDBAccess getDBAccess(TMCredentials credentials) throws RemoteException;

    /**
     * Get a reference to the Preferences Access interface.
     * @param credentials the user credentials for one specific user.
     * @return The interface to the Preferences Manager.
     * @throws IOException in case of an I/O error during remote method execution
     */
    TMPreferencesManager getPreferencesManager(TMCredentials credentials) throws IOException;


    /**
     * Get a reference to the Remote Logging Access interface.
     * @param credentials the user credentials for one specific user.
     * @return The interface to the Remote Logging Access.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    TMRemoteLog getRemoteLog(TMCredentials credentials) throws RemoteException;

    /**
     * Get a reference to the Workspace Manager.
     * @param credentials the user credentials for one specific user.
     * @return The interface to the Workspace Manager.
     * @throws IOException in case of an I/O error during remote method execution
     */
    TMWorkspaceManager getWorkspaceManager(TMCredentials credentials) throws IOException;

    /** Retrieve a Java property.
     * Can be used by the client to get the value of Java properties in the server.
     * @param name name of the property to get information about.
     * @return - The value of the property.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    String getProperty(final String name) throws RemoteException;

     /**
      * Register a notification handler with the server.
      * @param notifyLocation - The handler to be notified on changes.
      * @param credential - The credentials for the callee.
      * @throws RemoteException exception caused by processing performed at the remote server.
     */
    void addNotificationListener(
    	TMRemoteNotificationListener notifyLocation, 
    	TMCredentials credential) throws RemoteException;

    /**
     * Unregister a notification handler with the server.
     * @param notifyLocation - The handler to be notified on changes.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    void removeNotificationListener(
        TMRemoteNotificationListener notifyLocation) throws RemoteException;

    /**
     * Query the server for its latest event number.
     * @return The current event number on the server.
     * @param notifyLocation - The handler to be notified on changes.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    int getLastNotificationEventNo(
        TMRemoteNotificationListener notifyLocation) throws RemoteException;

    /**
     * Get the events that have occurred for the given handler.
     * @return The events that have occurred.
     * @param notifyLocation - The handler to be notified on changes.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    TMNotificationEvent getEvents(
        TMRemoteNotificationListener notifyLocation) throws RemoteException;

    /**
     * If the event manager is acting as a polling client and not a server listener, then
     * this method allows the client to specify the polling interval.
     * @param notifyLocation - The handler to be notified on changes.
     * @param interval - The time to wait between polls of the event queue.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    void setPassiveListenerInterval(
        TMRemoteNotificationListener notifyLocation, int interval) throws RemoteException;

    /**
     * Get the build information of the server.
     * @return The Build information.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    TMBuildID getBuildID() throws RemoteException;

    /**
     * Turn Database tracing on and off.
     * @param enabled If true then log database calls, otherwise turn off.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    void setDatabaseTraceEnabled(boolean enabled) throws RemoteException;

    /**
     * Get status of Database tracing.
     * @return true if database tracing is currently on, false otherwise.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    boolean isDatabaseTraceEnabled() throws RemoteException;

    /**
     * Turn Api tracing on and off.
     * @param enabled If true then log API calls, otherwise turn off.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    void setAPITraceEnabled(boolean enabled) throws RemoteException;

    /**
     * Get status of Api tracing.
     * @return true if API tracing is currently on, false otherwise.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    boolean isAPITraceEnabled() throws RemoteException;

    /**
     * Get trace mask preference.
     * @return the trace mask as a preference value.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    int getTraceMaskAsPreference() throws RemoteException;

    /**
     * Set the trace mask, used by Api tracing and Database tracing.
     * @param traceMask the trace mask as a preference value.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    void setTraceMaskFromPreference(int traceMask) throws RemoteException;

    /**
     * Get maximum number of trace files preference.
     * @return maximum number of trace files.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    int getMaxTraceFiles() throws RemoteException;

    /**
     * Set maximum number of trace files preference.
     * @param maxTraceFiles maximum number of trace files.
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    void setMaxTraceFiles(int maxTraceFiles) throws RemoteException;

    /**
     * Get server statistics for cache, event queue & active members.
     *
     * @param credential - The credentials for the callee.
     *
     * @return Server statistics for cache, event queue & active members
     *
     * @throws RemoteException exception caused by processing performed at the remote server.
     */
    public TMGenericData getServerStatistics(TMCredentials credential) throws RemoteException;
}

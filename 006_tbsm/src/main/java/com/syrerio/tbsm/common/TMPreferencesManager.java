package com.syrerio.tbsm.common;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Defines the interface for user preference services on the server side. 
 */
public interface TMPreferencesManager extends Remote {
	/**
	 * Save the preferences for this client. 
	 * @param credentials The client's credentials.
	 * @return boolean True  if the preferences were saved.
	 */
	public boolean savePreferences(TMCredentials credentials) throws RemoteException;
	
	public TMPreferences getPreferences(TMCredentials credentials) throws RemoteException;
	
	/**
	 * Stores one preference for the given client. TMPreferences.setPreference() calls it only when
	 * the local value changed.
	 */
	public String setPreference(String key, String value,TMCredentials credentials) throws RemoteException;

	/** Returns the preferences that administrators set for every user. */
	public TMPreferences getAdministratorPreferences() throws RemoteException;

	/** Saves the administrator preferences. */
	public boolean saveAdministratorPreferences(TMCredentials credentials) throws RemoteException;

	/** Stores one administrator preference. */
	public String setAdministratorPreference(String key, String value, TMCredentials credentials) throws RemoteException;
}

package com.syrerio.tbsm.common;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Cache of LocalizedStrings
 */

public class TMLocalizedStringCache implements TMConstants, TMStringLookup
{
	
	private static final String COPYRIGHT = 
		  "\n\nLicensed Materials - Property of Example Vendor\n"
		+ "5724-C51\n"
		+ "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n"
		+ "US Government Users Restricted Rights - Use, duplication, or\n"
		+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	private static final String CLASS_NAME = TMLocalizedStringCache.class.getName();

	/**
	 * Created on the first getInstance call and then reused for every lookup.
	 */
	private static volatile TMLocalizedStringCache fgSingleton = null;
	
	private TMCommonServices fCommonServices = null;
	private HashMap fMap = null;
	
	protected TMLocalizedStringCache(TMCommonServices cs)
	{
		super();
		fCommonServices = cs;
	}
	
	protected TMCommonServices getCommonServices()
	{
		return fCommonServices;
	}
	
	/**
	 * Get singleton instance of the TMLocalizedStringCache
	 * @return singleton instance of the TMLocalizedStringCache
	 */
	static public TMLocalizedStringCache getInstance()
	{
		if (null == fgSingleton)
		{
			// The second null check inside the lock stops two threads that both passed the first
			// check from each building an instance.
			synchronized(CLASS_NAME)
			{
				if (null == fgSingleton)
				{
					//  get the services
					TMCommonServices cs = TMServices.getServices();

					fgSingleton = new TMLocalizedStringCache(cs);
				}
			}
		}
		
		return fgSingleton;
	}

	/**
	 * Get the HashMap that holds the localized strings
	 * @return the HashMap that holds the localized strings
	 */
	protected Map getMap()
	{
		// Created on first use. add, getLocalizedString and updateLocalizedString reach it while
		// holding this instance's lock.
		if (fMap == null)
			fMap = new HashMap();
		
		return fMap;
	}
	
	/**
	 * Get the localized string to be used for the given locale-dependent key.
	 * If no localized string is defined for the given key and default string,
	 * then the default string is returned.
	 * 
	 * @param key   locale-dependent lookup key for the localized string
	 * @param defaultString   string to be used if no localized string exists
	 * @return the localized string for the given key and default string
	 */
	public String getString(String key, String defaultString)
	{
		String s = defaultString;
		
		TMLocalizedString localizedString = getLocalizedString(key, defaultString);
		// An entry marked deleted, or one without a local string, is treated like a missing one, so
		// the caller gets defaultString.
		if ( (localizedString != null) && (! localizedString.isDeleted()) && (localizedString.getString() != null) )
			s = localizedString.getString();

		return s;
	}

	/**
	 * Get the localized string to be used for the given locale-dependent key.
	 * If a localized string with a different default string is found, then
	 * the find fails.
	 * If no localized string is defined for the given key and default string,
	 * then null is returned.
	 * 
	 * @param key   locale-dependent lookup key for the localized string
	 * @param defaultString   string to be used if no localized string exists
	 * @return the localized string for the given key and default string
	 */
	public synchronized TMLocalizedString getLocalizedString(String key, String defaultString)
	{
		TMLocalizedString localizedString = null;
		
		// The map key is built from both the key and the default string, so a cached entry for the
		// same key under a different default does not match.
		String mapKey = TMLocalizedString.getMapKey(key, defaultString);
		localizedString = (TMLocalizedString) getMap().get(mapKey);
		// On a miss, every string stored under key is fetched and cached at once. Nothing is
		// recorded for a pair the server lacks, so that pair goes back to the server on each call.
		if (localizedString == null)
		{
			try
			{
				add(queryStrings(key));
			}
			catch (TMException e)
			{
				// A failed query is reported, not thrown. The second lookup then returns whatever
				// the map already held, usually null.
				TMExceptionHandler.getDefaultHandler().handleException(e, "Error retrieving localized strings for " + key);
			}
			localizedString = (TMLocalizedString) getMap().get(mapKey);
		}
		
		return localizedString;
	}
	
	/**
	 * Add the contents of the given collection of TMLocalizedString objects
	 * to this cache.
	 * @param localizedStrings   collection of TMLocalizedString objects to cache
	 */
	protected void add(Collection localizedStrings)
	{
		// A null collection from the server adds nothing.
		if (localizedStrings == null)
			return;
		
		Map map = getMap();
		TMLocalizedString ls = null;
		
		Iterator iters = localizedStrings.iterator();
		while (iters.hasNext())
		{
			ls = (TMLocalizedString) iters.next();
			// An entry whose map key is already cached replaces the cached one.
			map.put(ls.getMapKey(), ls);
		}
	}
	
	/**
	 * Query the server for the localized strings pertaining
	 * to the given key.
	 * 
	 * @param key   lookup key of the localized strings
	 * @return the collection of strings for the key.
	 * @throws TMException   if RemoteException incurred
	 */
	protected Collection queryStrings(String key) throws TMException
	{
		Collection localizedStrings = null;
			
		try
		{
			localizedStrings = getCommonServices().getDBAccess().getLocalizedStrings(key);
		}
		catch (RemoteException e)
		{
			throw new TMException(e, "GTMJC0511E",
					getCommonServices().getServerHostName());
		}

		return localizedStrings;
	}

	/**
	 * Update the instance of the given TMLocalizedString object to the
	 * server repository and update the corresponding member of the local cache.
	 * 
	 * @param localizedString   existing TMLocalizedString to be updated,
	 *                          which contains the new string value.
	 * @throws TMException   if update fails on server
	 */
	public void updateLocalizedString(TMLocalizedString localizedString) throws TMException
	{
		try
		{
			// The server is updated first, and on RemoteException the cache is left untouched. The
			// lock covers only the map write, not the remote call.
			getCommonServices().getDBAccess().updateLocalizedString(localizedString);
			
			synchronized (this)
			{
				getMap().put(localizedString.getMapKey(), localizedString);
			}
		}
		catch (RemoteException e)
		{
			throw new TMException(e, "GTMJC0511E",
				getCommonServices().getServerHostName());
		}
	}

} // end of class

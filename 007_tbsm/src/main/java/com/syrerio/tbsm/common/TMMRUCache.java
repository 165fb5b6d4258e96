package com.syrerio.tbsm.common;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The TMMRUCache is a hashmap with a maximum size. When items are added or
 * retrieved, they are tagged as recently used. This class ensures that
 * there are no more than getMaximumSize() entries in the map.
 * When the maximum size is reached, entries are periodically pruned from the map.
 * Entries are pruned if they have been accessed prior to the last pruning time,
 * or if isValueExpired(value, lastAccessed) returns true. Least recenely used entries are
 * pruned first based on the access history of the map entries and the length
 * of time since the last pruning occurred.
 * This class ensures that there are no more than getMaximumSize() entries in
 * the map.
 * Subclasses of TMMRUCache can implement their own version of isValueExpired(value, lastAccessed)
 * to cause the a pruning operation to remove their items from the cache.
 */
public class TMMRUCache implements TMConstants
{
	
	private static final String COPYRIGHT = 
		  "\n\nLicensed Materials - Property of Example Vendor\n"
		+ "5724-C51\n"
		+ "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n"
		+ "US Government Users Restricted Rights - Use, duplication, or\n"
		+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	private static final String CLASS_NAME = TMMRUCache.class.getName();
	private HashMap fCache = null;
	private int fMaxSize = 0;
	private long fLastPruneTime = 0;
	private static final int DEFAULT_CACHE_SIZE = 100;

	/**
	 * Pairs a cached value with the time it was last stored or read.
	 */
	class CacheElement {
		private Object fValue = null;
		private long fLastAccessed = 0;
		
		public CacheElement(Object value) {
			setValue(value);
			setLastAccessed();
		}
		
		public long getLastAccessed() {
			return fLastAccessed;
		}
		
		public void setLastAccessed() {
			fLastAccessed = System.currentTimeMillis();
		}

		public Object getValue() {
			// Every read refreshes the access time.
			setLastAccessed();
			return fValue;
		}

		public void setValue(Object newValue) {
			fValue = newValue;
		}
		
	}
	
	public TMMRUCache() {
		this(DEFAULT_CACHE_SIZE);
	}
	
	public TMMRUCache(int maxSize) {
		fMaxSize = maxSize;
		fLastPruneTime = System.currentTimeMillis();
	}
	
	public int getMaximumSize() {
		return fMaxSize;
	}

	protected Map getCache() {
		if (null == fCache)
			fCache = new HashMap();
		return fCache;
	}
	
	public synchronized int getSize() {
		return getCache().size();
	}
	
	public synchronized void addItem(Object objectKey, Object object) {
		if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG2))
			Loggers.Trace.text(RAS_DEBUG2, CLASS_NAME, "addItem",
				"Adding key="+objectKey+" value="+object);
		
		CacheElement cacheElement = new CacheElement(object);
		// Pruning runs only when put adds a new key. Replacing a value keeps the size the same but
		// resets that entry's access time.
		if (null == getCache().put(objectKey, cacheElement))
			pruneCache();
	}

	public synchronized Object getItem(Object objectKey) {
		CacheElement cacheElement = (CacheElement) getCache().get(objectKey);
		return (cacheElement != null) ? cacheElement.getValue() : null; // Update the timestamp...
	}
	
	public synchronized void removeItem(Object objectKey) {
		getCache().remove(objectKey);
		if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG2))
			Loggers.Trace.text(RAS_DEBUG2, CLASS_NAME, "removeItem",
				"Removed key="+objectKey);
	}
	
	/**
	 * Subclass hook. The default never expires a value, so only access time decides what is
	 * pruned.
	 */
	protected boolean isValueExpired(Object value, long lastAccessed) {
		// Try pruning the value if this returns true
		return false;
	}
	
	/**
	 * Runs inside addItem's lock and does nothing until the size exceeds the maximum. It then
	 * removes a quarter of the entries: with a maximum of 100 and 101 entries, 25 go and 76
	 * remain.
	 */
	protected void pruneCache() {
		// The idea is to remove 1/4 of the elements at a time.
		if (getSize() > getMaximumSize()) {
			int count = getSize() / 4;
			long lastPrune = fLastPruneTime;
			long now = System.currentTimeMillis();
			// The idea will be to look elements in time slices 
			long timeInterval = Math.max((now - lastPrune) / 4, 1); 
			
			if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG1))
				Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME, "pruneCache",
					"Pruning "+this+" removeCount="+count+" pruneIncrement="+timeInterval);

			// Each pass removes entries last used before the cutoff, then raises the cutoff by a
			// quarter of the time since the previous prune. If 1000 ms have passed, the steps are
			// 250 ms, so the oldest entries go first.
			while (count > 0) {
				Iterator iter = getCache().values().iterator();
				while (iter.hasNext() && count > 0) {
					CacheElement cacheElement = (CacheElement) iter.next();
					long lastAccessed = cacheElement.getLastAccessed();
					if (isValueExpired(cacheElement.fValue, lastAccessed) || lastAccessed < lastPrune) {
						iter.remove();
						count--;
						if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG2))
							Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME, "pruneCache",
								"Pruned cached element "+cacheElement.getValue());
					}
				}

				// Records the cutoff of the last completed pass as the starting point for the next
				// prune.
				fLastPruneTime = lastPrune;
				lastPrune += timeInterval;
			}
		}
	}

	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append(" size=").append(getSize());
		buff.append(" maxsize=").append(getMaximumSize());
		return buff.toString();
	}
	
} // end of class

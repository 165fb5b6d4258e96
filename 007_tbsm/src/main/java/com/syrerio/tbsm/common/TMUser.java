/*
 * Represents one server user: it wraps required credentials and adds a client host, a count of
 * opened connections, total connection time and a generic data object created on first use. Locale
 * reads and writes go through the credentials. Equality and hashing depend only on the
 * credentials, so counters and host never affect identity.
 */
package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.util.Locale;

/**
 * A single authorized user of the TMServer.
 *
 * Some methods are synchronized to prevent concurrent operations on the
 * same instance from seeing inconsistent data.
 *
 */
public class TMUser implements TMConstants, Serializable
{
	private static final String COPYRIGHT =
	  "\n\nLicensed Materials - Property of Example Corp.\n" +
	  "5724-C51\n" +
	  "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
	  "US Government Users Restricted Rights - Use, duplication, or\n" +
	  "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
	private static final String CLASS_NAME = TMUser.class.getName();

	private static final boolean CLASS_DEBUG = false;
	static final long serialVersionUID = -2398441659576958838L;
	
	/**
	 * The constructor asserts this is non-null, and getLocale, equals and hashCode dereference it
	 * without checking.
	 */
	private TMCredentials fCredentials = null;
	private String fClientHost = null;
	private int fConnectionCount = 0;
	/**
	 * Grows only through connectionClosed; toString divides it by 1000 with integer division, so
	 * 2500 ms shows as 2.
	 */
	private long fConnectionTime = 0; /* Milliseconds */
	private TMGenericData fData = null;

	public TMUser(TMCredentials credentials)
	{
		setCredentials(credentials);
		if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG2)) { Loggers.Trace.text(RAS_DEBUG2, CLASS_NAME, "TMUser", "TMUser ctor" + credentials); }
	}
	public TMCredentials getCredentials() { return fCredentials; }
	private void setCredentials(TMCredentials credentials)
	{
		TMAssert.notNull(credentials, "TMCredentials must not be null");
		this.fCredentials = credentials;
	}
	public Locale getLocale() { return getCredentials().getLocale(); }
	public void setLocale(Locale locale) { getCredentials().setLocale(locale); }
	public String getClientHost() { return fClientHost; }
	public void setClientHost(String clientHost) { this.fClientHost = clientHost; }
	/**
	 * Opening only bumps the count and closing only adds elapsed time, so callers must report both
	 * separately; synchronized so concurrent updates are not lost.
	 */
	public synchronized void connectionOpened() {fConnectionCount++;}
	public synchronized void connectionClosed(long milliseconds) {fConnectionTime += milliseconds; }
	public synchronized int getConnectionCount() {	return fConnectionCount;}
	public synchronized long getConnectionTime() { return fConnectionTime; }
	/** TMUser is a hybrid Bean/Object.  This is the Generic part. */
	public TMGenericData getData() { if (fData == null) { fData = new TMGenericData(); } return fData; }
	
	public boolean equals(Object o)
		{
		// Same instance, or another TMUser with equal credentials, counts as equal even when
		// client hosts differ; hashCode uses the same credentials so the two stay consistent.
		boolean same = (this == o);
		if (!same && o instanceof TMUser)
			{
			same = getCredentials().equals(((TMUser)o).getCredentials());
			}
		return same;
		}
	public int hashCode()
		{
		return getCredentials().hashCode();
		}
	public String toString()
		{
		return "TMUser: " + getCredentials() + " " + getClientHost() +
			" totalConnections=" + getConnectionCount() +
			" totalTimeUsed=" + (getConnectionTime()/1000);
		}
}

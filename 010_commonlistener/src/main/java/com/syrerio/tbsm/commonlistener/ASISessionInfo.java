/*
 * Holds one session's registrations and a cache of class ids, and resolves instance SIDs to their
 * registration by reducing them with ASISid.getSidRegistration and scanning the list in insertion
 * order. Class ids come from the cache first, then optionally from the database through
 * ASIJDBCHandler, with the class name itself as the fallback.
 */
package com.syrerio.tbsm.commonlistener;

import java.util.Iterator;
import java.util.Vector;

public class ASISessionInfo
{
	private static final String M_GET_REGISTRATION_INSTANCE = "getRegistrationInstance";
	private static final String M_SET_REGISTRATION_INSTANCE_STATE = "setRegistrationInstanceState";

	/**
	 * ASIRegistration entries in insertion order; every lookup returns the first match, so a later
	 * duplicate is never found.
	 */
	private Vector registrationList;
	private Vector cidList;

    /**
     * Handed out by getJdbcBatchObject; nothing in this class reads it or locks on it.
     */
    private Object jdbcBatchObject;

    private ASIIPCInfo asiIPCInfo; // IPC Info and Counters

	public ASISessionInfo()
	{
		registrationList = new Vector();
		cidList = new Vector();
        jdbcBatchObject = new Object();
        asiIPCInfo = new ASIIPCInfo();
	}

    /**
    * Set the current state of the SID of the registration instance.
    *
    * @param SID to be updated
    * @param current state
    *
    * @returns the registration instance of the SID
    **/
    public ASIRegistrationInstance setRegisteredInstanceState(String sid, int state) throws ASIExNullSID, ASIExUnregisteredSID
    {
        if (sid == null)
            throw new ASIExNullSID(M_SET_REGISTRATION_INSTANCE_STATE);

        // The last 11 characters are replaced with the registration tail, so every instance of one
        // adapter maps to the same registration SID; a SID shorter than 11 characters makes
        // substring throw.
        String sidRegistration = ASISid.getSidRegistration(sid);
        Iterator regItr = registrationList.iterator();
        while (regItr.hasNext())
        {
            ASIRegistration registration = (ASIRegistration) regItr.next();
            if (registration.getSid().equals(sidRegistration))
            {
                return (registration.setInstanceState(sid, state));
            }
        }
        // Also reached when registrationList is empty.
        throw new ASIExUnregisteredSID(M_SET_REGISTRATION_INSTANCE_STATE);
    }

	/**
	* Get the registration instance of a SID.
	*
	* @param SID of the instance
	*
	* @returns the registration instance of the SID
	**/
	public ASIRegistrationInstance getRegistrationInstance(String sid) throws ASIExNullSID, ASIExUnregisteredSID
	{
		if (sid == null)
			throw new ASIExNullSID(M_GET_REGISTRATION_INSTANCE);

		String sidRegistration = ASISid.getSidRegistration(sid);
		Iterator regItr = registrationList.iterator();
		while (regItr.hasNext())
		{
			ASIRegistration registration = (ASIRegistration) regItr.next();
			if (registration.getSid().equals(sidRegistration))
			{
				return (registration.getInstance(sid));
			}
		}
		throw new ASIExUnregisteredSID(M_GET_REGISTRATION_INSTANCE);
	}

	public ASIRegistration getRegistration(int registrationId)
	{
		Iterator regItr = registrationList.iterator();
		while (regItr.hasNext())
		{
			ASIRegistration registration = (ASIRegistration) regItr.next();
			if (registration.getRegistrationId() == registrationId)
			{
				return registration;
			}
		}
		return null;
	}
	/**
	 * Compares the string unchanged, so it must already be a registration SID, not an instance
	 * SID.
	 */
	public ASIRegistration getRegistration(String sid)
	{
		Iterator regItr = registrationList.iterator();
		while (regItr.hasNext())
		{
			ASIRegistration registration = (ASIRegistration) regItr.next();
			if (registration.getSid().equals(sid))
			{
				return registration;
			}
		}
		return null;
	}

	public void checkpointRegistration(ASIJDBCHandler jdbcHandler)
	{
		Iterator regItr = registrationList.iterator();
		while (regItr.hasNext())
		{
			ASIRegistration registration = (ASIRegistration) regItr.next();
			registration.checkpointRegistration(jdbcHandler);
		}
	}


	/**
	 * No duplicate check; the result is always true.
	 */
	public boolean addRegistration(ASIRegistration registration)
	{
		registrationList.add(registration);
		return true;
	}

	public String getCIDList(String className, ASIJDBCHandler jdbcHandler)
	{
		Iterator cidItr = cidList.iterator();
		while (cidItr.hasNext())
		{
			ASICIDList cid = (ASICIDList) cidItr.next();
			if (cid.getClassName().equals(className))
			{
				return cid.getCID();
			}
		}
		String cid = jdbcHandler.getCID(className);

		// Only ids of one to four characters are taken: "AB12" is returned, while null, empty or
		// "ABCDE" falls through to the class name.
		if ((cid != null) && (cid.length() > 0) && (cid.length() < 5))
		{
			setCIDList(cid, className);
			return (cid);
		}

		// The class name is cached as its own id, so the next call for this class is answered from
		// cidList without a database query.
		setCIDList(className, className);
		return className;
	}

	// Alternative which doesnt do a db lookup
	public String getCIDList(String className)
	{
		Iterator cidItr = cidList.iterator();
		while (cidItr.hasNext())
		{
			ASICIDList cid = (ASICIDList)cidItr.next();
			if (cid.getClassName().equals(className))
			{
				return cid.getCID();
			}
		}
		// Caches the class as its own id, so a later database-backed call for the same class also
		// finds this entry and skips the query.
		setCIDList(className, className);
		return className;
	}

	private boolean setCIDList(String className, String cid)
	{
		ASICIDList cidRec = new ASICIDList(className, cid);
		cidList.add(cidRec);
		return true;
	}

    public Object getJdbcBatchObject()
    {
        return (this.jdbcBatchObject);
    }

    public ASIIPCInfo getASIIPCInfo()
    {
        return (this.asiIPCInfo);
    }
}

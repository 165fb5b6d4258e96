/*
 * Holds session-wide listener state: the registrations, a cache pairing class names with CIDs, IPC
 * details and one lock object shared for JDBC batch calls. SID-based calls turn an instance SID
 * into its registration SID with ASISid.getSidRegistration, scan the list in insertion order for
 * the first registration with that SID and hand the work to it. The CID cache fills on demand, so
 * the first lookup of a class name fixes its CID for the rest of the session.
 */
package com.syrerio.tbsm.commonlistener;

import java.util.Iterator;
import java.util.Vector;

public class ASISessionInfo
{

	private static final String	M_GET_REGISTRATION_INSTANCE = "getRegistrationInstance";
	private static final String	M_SET_REGISTRATION_INSTANCE_STATE = "setRegistrationInstanceState";
	/**
	 * Entered by the constructor mapped to itself, so looking up "%" returns "%" without a
	 * database query.
	 */
	private static final String	ASISESSION_WILDCARD_CID = "%";

	private Vector	registrationList;
	private Vector  cidList;
	private ASIIPCInfo asiIPCInfo;
	private Object jdbcBatchObject;		// Shared object for JDBC batch calls


	public ASISessionInfo()
	{
		registrationList	 = new Vector();
		cidList = new Vector();
		jdbcBatchObject = new Object();
		asiIPCInfo = new ASIIPCInfo();

		// Add wildcard CID entry
		setCIDList(ASISESSION_WILDCARD_CID, ASISESSION_WILDCARD_CID);
	}

	/**
	 * Throws ASIExNullSID for a null sid and ASIExUnregisteredSID when no registration matches;
	 * one thrown by the matched registration passes through unchanged.
	 */
	public ASIRegistrationInstance setRegisteredInstanceState(String sid, int sidState)
	throws ASIExNullSID,
		   ASIExUnregisteredSID
	{
		String sidReg;
		ASIRegistration r;

		if (null != sid)
		{
			sidReg = ASISid.getSidRegistration(sid);

			Iterator i = this.registrationList.iterator();

			try 	{
				while (i.hasNext())
				{
					r = (ASIRegistration) i.next();

					if (r.getSid().equals(sidReg))
					{
						return(r.setInstanceState(sid, sidState));
					}
				}
			}
			catch (ASIExUnregisteredSID e) {throw(e);}

			// unmatched sid
			throw(new ASIExUnregisteredSID(M_SET_REGISTRATION_INSTANCE_STATE));
		}
		else
		{
			// null sid string
			throw(new ASIExNullSID(M_SET_REGISTRATION_INSTANCE_STATE));
		}
	}

	public ASIRegistrationInstance getRegistrationInstance(String sid)
	throws ASIExNullSID,
		   ASIExUnregisteredSID
	{
		String sidReg;
		ASIRegistration r;

		if (null != sid)
		{
			sidReg = ASISid.getSidRegistration(sid);

			Iterator i = this.registrationList.iterator();

			try 	{
				while (i.hasNext())
				{
					r = (ASIRegistration) i.next();

					if (r.getSid().equals(sidReg))
					{
						return(r.getInstance(sid));
					}
				}
			}
			catch (ASIExUnregisteredSID e) {throw(e);}

			// unmatched sid
			throw(new ASIExUnregisteredSID(M_GET_REGISTRATION_INSTANCE));
		}
		else
		{
			// null sid string
			throw(new ASIExNullSID(M_GET_REGISTRATION_INSTANCE));
		}
	}


	/**
	 * Returns the first registration with this id, or null when none has it.
	 */
	public ASIRegistration getRegistration(int regId)
	{
		ASIRegistration r;

		Iterator i = this.registrationList.iterator();

		while (i.hasNext())
		{
			r = (ASIRegistration) i.next();

			if (r.getRegistrationId() == regId)
			{
				return(r);
			}
		}

		return(null);
	}

	/**
	 * Compares against the registration SID directly, without mapping through ASISid.
	 */
	public ASIRegistration getRegistration(String sid)
	{
		ASIRegistration r;

		Iterator i = this.registrationList.iterator();

		while (i.hasNext())
		{
			r = (ASIRegistration) i.next();

			if (r.getSid().equals(sid))
			{
				return(r);
			}
		}

		return(null);
	}

	public void checkpointRegistration(ASIJDBCHandler jdbcHandler)
	{
		ASIRegistration r;

		Iterator i = this.registrationList.iterator();

		// the old checkpoint is deleted once; then every registration writes its active instances
		jdbcHandler.deleteCLRegistrationInstancesCkPt();
		while (i.hasNext())
		{
			r = (ASIRegistration) i.next();

			r.checkpointRegistration(jdbcHandler);
		}

	}


	/**
	 * Appends without a duplicate check and always returns true; lookups find the earliest entry.
	 */
	public boolean addRegistration(ASIRegistration registration)
	{
		this.registrationList.add(registration);

		return(true);
	}

	/**
	 * Cache first, then the database; whatever is decided is cached for later calls.
	 */
	public String getCIDList(String className, ASIJDBCHandler jdbcHandler)
	{
		ASICIDList tmpCIDList;

		Iterator i = this.cidList.iterator();


		while (i.hasNext())
		{
			tmpCIDList = (ASICIDList) i.next();

			if (tmpCIDList.getClassName().equals(className))
			{
				return(tmpCIDList.getCID());
			}
		}

		// No entry on List
		String tmpCID = jdbcHandler.getCID(className);

		// Only a database CID of 1 to 4 characters is taken, e.g. "AB12"; null, empty or 5+
		// characters fall back to the class name.
		if ((tmpCID != null) && (tmpCID.length() > 0) && (tmpCID.length() < 5))
		{
			setCIDList(tmpCID, className);
			return(tmpCID);
		}

		// Failed to find Class Name in Map
		setCIDList(className, className);

		return(className);
	}


	/**
	 * Never queries the database; an unknown class name is cached as its own CID, so a later call
	 * with a handler finds that entry and skips the query.
	 */
	public String getCIDList(String className)
	{
		ASICIDList tmpCIDList;

		Iterator i = this.cidList.iterator();


		while (i.hasNext())
		{
			tmpCIDList = (ASICIDList) i.next();

			if (tmpCIDList.getClassName().equals(className))
			{
				return(tmpCIDList.getCID());
			}
		}

		// Failed to find Class Name in Map
		setCIDList(className, className);

		return(className);
	}

	private boolean setCIDList(String cid, String className)
	{
		ASICIDList tmpCIDList;

		tmpCIDList = new ASICIDList(cid, className);

		this.cidList.add(tmpCIDList);

		return(true);
	}


	public Object getJdbcBatchObject()
	{
		return(this.jdbcBatchObject);
	}

	public ASIIPCInfo getASIIPCInfo()
	{
		return(this.asiIPCInfo);
	}

}

package com.syrerio.tbsm.commonlistener;

import java.net.InetAddress;
import java.net.UnknownHostException;

class ASISid
{
	/**
	 * Length of SIDID_TAIL: a dash plus a ten-digit instance number.
	 */
	private final static int SIDID_SIZE = 11;
	private final static String SIDID_TAIL = "-0000000000";


	/**
	* Build the SID for the adapter registration
	*
	* @param SID to be transformed into an SID Registration string
	*
	* @returns an SID registration string for the client library
	**/
	public static String buildSidRegistration(String newSid, String hostName)
	{
		String tempSID;
		try
		{
			// catch the exception if the host address is not available
			tempSID = newSid + "-" + hostName + "-" + InetAddress.getLocalHost().getHostAddress();

			// build the new SID
			return (newSid + "-"+ InetAddress.getLocalHost().getHostAddress()+ "-" + tempSID.hashCode() + SIDID_TAIL) ;
		}
		catch (UnknownHostException e)
		{
			tempSID = newSid + "-" + hostName;

			return (newSid+ "-" + tempSID.hashCode() + SIDID_TAIL);
		}
	}

	/**
	* Get the SID registration string
	*
	* @param SID to be transformed into an SID Registration string
	*
	* @returns an SID registration string for the client library
	**/
	public static String getSidRegistration(String sid)
	{
		// Replaces the last 11 characters with SIDID_TAIL. A sid shorter than 11 characters throws
		// StringIndexOutOfBoundsException.
		return sid.substring(0, sid.length() - SIDID_SIZE) + SIDID_TAIL;
	}

	/**
	* Get the SID registration Instance Id
	*
	* @param SID instance to extract Id
	*
	* @returns an SID registration Id string for the client library
	**/
	public static int getSidRegistrationInstance(String sid)
	{
		// Parses the ten digits after the final dash, e.g. "-0000000042" gives 42. Non-digits
		// throw NumberFormatException.
		return (new Integer(sid.substring(sid.length() - SIDID_SIZE + 1))).intValue();
	}
}

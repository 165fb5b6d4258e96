package com.syrerio.tbsm.commonlistener;

/**
 * One entry of the session's class map: a class name and the CID it maps to.
 */
public class ASICIDList
{
	private String cid;
	private String className;

	public ASICIDList(String cid, String className)
	{
		this.cid = cid;
		this.className = className;
	}

	public String getCID()
	{
		return(this.cid);
	}

	public String getClassName()
	{
		return(this.className);
	}
}

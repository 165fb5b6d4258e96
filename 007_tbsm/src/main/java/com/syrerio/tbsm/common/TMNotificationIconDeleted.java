package com.syrerio.tbsm.common;

/**
 * This class is used to represent icon deleted event.
 *
 */

public class TMNotificationIconDeleted extends TMNotificationEvent {
	private static final String COPYRIGHT = "\n" + 
		"\n" + 
		"Licensed Materials - Property of Contoso Labs\n" + 
		"5724-C51\n" + 
		"(C) Copyright by Contoso Labs 2001, 2003.  All rights reserved.\n" + 
		"\n" + 
		"US Government Users Restricted Rights - Use, duplication, or\n" + 
		"disclosure restricted by GSA ADP Schedule Contract with Contoso Labs.\n" + 
		"\n";
		
	private static final long serialVersionUID = -3633984322182767602L;

	//attributes
	/**
	 * The object class ID of the affected object
	 */
	private String cid_ = null;
	
	/**
	 * The object Id of the affected object
	 */
	private int id_ = 0;
	
	
/**
 * TMNotificationIconDeleted constructor
 * @param cid
 * @param source
 * @throws com.syrerio.tbsm.common.TMException
 */
public TMNotificationIconDeleted(String cid, Object source) throws TMException
{
	// -5: icon deleted event type
	super(NE_IconDeleted, null, null);
	setCid(cid);
}

/**
 * Returns null until a cid is assigned through setCid or the two-argument constructor.
 */
public String getCid() {
	return cid_;
}

/**
 * Returns 0 unless an id has been assigned.
 */
public int getId() {
	return id_;
}

public void setCid(String string) {
	cid_ = string;
}

public void setId(int i) {
	id_ = i;
}

/**
 * TMNotificationIconDeleted constructor
 * @param cid
 * @param id
 * @throws TMException
 */
public TMNotificationIconDeleted(String cid, int id) throws TMException
{
	// This constructor passes no source or fields to the base class. The affected object is
	// identified only by the cid and id stored below.
	super(NE_IconDeleted, null, null);

	setCid(cid);
	setId(id);
}
}

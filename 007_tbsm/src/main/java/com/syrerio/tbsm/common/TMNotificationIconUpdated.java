package com.syrerio.tbsm.common;

/**
 * This class is used to represent an icon updated event.
 *
 */

public class TMNotificationIconUpdated extends TMNotificationEvent {
	private static final String COPYRIGHT = "\n" + 
		"\n" + 
		"Licensed Materials - Property of Contoso Labs\n" + 
		"5724-C51\n" + 
		"(C) Copyright by Contoso Labs 2001, 2003.  All rights reserved.\n" + 
		"\n" + 
		"US Government Users Restricted Rights - Use, duplication, or\n" + 
		"disclosure restricted by GSA ADP Schedule Contract with Contoso Labs.\n" + 
		"\n";

	private static final long serialVersionUID = 1466894271546120814L;
	// attributes
	/**
	 * The object class ID of the affected object
	 */
	private String cid_ = null;

	/**
	 * The accessKey of the affected object
	 */
	private String key_ = null;

	/**
	 * An attribute field id of the attribute
	 */
	private String attributeField_ = null;

	/**
	 * The new value of the attribute
	 */
	private Object attributeValue_ = null;

	/**
	 * The object Id of the affected object
	 */
	private int id_;

	/**
	 * TMNotificationIconUpdated constructor
	 * 
	 * @param cid
	 * @param source
	 */
	public TMNotificationIconUpdated(String cid, Object source) throws TMException {
		// -4: icon updated event type
		super(NE_IconUpdated, null, null);
		setCid(cid);
	}


	public String getAttributeField() {
		return attributeField_;
	}

	public Object getAttributeValue() {
		return attributeValue_;
	}

	public String getCid() {
		return cid_;
	}

	public void setAttributeField(String string) {
		attributeField_ = string;
	}

	/**
	 * Stores the value as the given Object, with no conversion and no copy.
	 */
	public void setAttributeValue(Object object) {
		attributeValue_ = object;
	}

	public void setCid(String string) {
		cid_ = string;
	}

	/**
	 * TMNotificationIconUpdated constructor
	 */
	public TMNotificationIconUpdated(String cid, int id, String key, String attrField, Object attrValue)
			throws TMException {

		// Uses the same -4 type as the other constructor and passes no source or fields. Every
		// value this event carries comes from the arguments stored below.
		super(NE_IconUpdated, null, null);

		setCid(cid);
		setId(id);
		setKey(key);
		setAttributeField(attrField);
		setAttributeValue(attrValue);
	}

	/**
	 * Returns 0 unless set, because id_ has no initializer.
	 */
	public int getId() {
		return id_;
	}

	public String getKey() {
		return key_;
	}

	public void setId(int i) {
		id_ = i;
	}

	public void setKey(String string) {
		key_ = string;
	}

}

/*
 * Serializable value object describing a link type between a source and a destination class id,
 * with separate class-level and instance-level flag ints and a description; the six-argument
 * constructor is the only way to set the fields, since the getters are read-only.
 */
package com.syrerio.tbsm.common;

import java.io.Serializable;

public class TMObjLinkType implements Serializable, TMConstants 
{
	private static final long serialVersionUID = 1956981475083362583L;

	/** Copyright statement. */																						
	private static final String COPYRIGHT = "\n\n"
			+ "Licensed Materials - Property of IBM\n" + "5724-C51\n"
			+ "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n"
			+ "US Government Users Restricted Rights - Use, duplication, or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n"
			+ "\n\n";

	private String flink_type;

	private String fsrc_cid;

	private String fdst_cid;

	private int finst_flags=0;

	private int fcls_flags=0;

	private String fdescription = "";

	public static int FLAG_CONTAINMENT = 1;

	public static int FLAG_PARENT_CHILD = 2;

	public static int FLAG_LOGICAL = 4;

	public static int FLAG_DELETE_OLDEST = 1;

	public static int FLAG_NOTIFY_ON_DELETE = 2;

	public static int FLAG_DONT_SEND_CHILDEVENTS = 4;

	public static int FLAG_LIGHTWEIGHT = 8;

	public static int FLAG_STANDALONE = 16;

	public static int FLAG_NONINHERITABLE = 32;

	public static int FLAG_NONINSERTABLE = 64;

	/**
	 * Leaves the link type and both cids null, both flag sets zero and the description empty, so
	 * toString then prints "null" for those three parts.
	 */
	public TMObjLinkType()
	{
	}

	public TMObjLinkType(String linkType, String src_cid, String dst_cid,
			int instFlags, int classFlags, String description) {

		this.flink_type = linkType;
		this.fsrc_cid = src_cid;
		this.fdst_cid = dst_cid;
		this.finst_flags = instFlags;
		this.fcls_flags = classFlags;
		this.fdescription = description;
	}

	/**
	 * @return Returns the description.
	 */
	public String getDescription() {
		return fdescription;
	}

	/**
	 * @return Returns the dst_cid.
	 */
	public String getDstCid() {
		return fdst_cid;
	}

	/**
	 * @return Returns the flags.
	 */
	public int getFlags() {
		// Returns the class-level flags (fcls_flags), not the instance flags, which come from
		// getInstFlags.
		return fcls_flags;
	}

	/**
	 * @return Returns the inst_flags.
	 */
	public int getInstFlags() {
		return finst_flags;
	}

	/**
	 * @return Returns the linkType.
	 */
	public String getLinkType() {
		return flink_type;
	}

	/**
	 * @return Returns the src_cid.
	 */
	public String getSrcCid() {
		return fsrc_cid;
	}
	
	
	/** 
   * Get a string representation of this object type link. 
	 * 
	 * @return String representation.
	 */
	public String toString()
	{
		// Both flag sets print in hex, class flags first; for example, link type L, cids A and B,
		// class flags 6, instance flags 16 and description d give "L: A:B:6:10:d", with a space
		// only after the first colon.
		return (getLinkType() + ": " + getSrcCid()+":"+getDstCid()+":"+Integer.toHexString(getFlags())+":"+Integer.toHexString(getInstFlags())+":"+getDescription());
	}
}

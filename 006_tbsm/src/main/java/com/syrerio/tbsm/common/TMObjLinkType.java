package com.syrerio.tbsm.common;

import java.io.Serializable;

/*
 * Description: BSM Common source file - TMObjLinkType.java
 * 
 *  
 */
public class TMObjLinkType implements Serializable, TMConstants {
    private static final String COPYRIGHT = 
		"Licensed Materials - Property of Northwind Software" + "\n" +
		"5698-BSM" + "\n" +
		"(C)Copyright by Northwind Software, a Contoso Company 2001." + "\n" +
		"All Rights Reserved." + "\n" +
		"US Government Users Restricted Rights - Use, duplication \n" +
		"or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";
	
	private static final long serialVersionUID = 1956981475083362583L;
	
	private String flink_type;           /* the name of the link type*/
    private String fsrc_cid;             /* the class id of the one doing the link*/
    private String fdst_cid;             /* the destination cid for the link */
    /**
     * Instance flags and class flags are kept apart, and getFlags returns the class flags, not
     * these.
     */
    private int finst_flags = 0;              /* the instantiation flags (load-time) for the link */
    private int fcls_flags  = 0;               /* the class flags (init-time) for the link */
    /**
     * Starts as an empty string, but the six-argument constructor stores whatever is passed,
     * including null.
     */
    private String fdescription = "";               /* The link's description */

	/**
	 * These three share bit values with FLAG_DELETE_OLDEST, FLAG_NOTIFY_ON_DELETE and
	 * FLAG_DONT_SEND_CHILDEVENTS. Each group only means something inside its own flag word;
	 * testing one group's constant against the other word gives false matches.
	 */
	public static int FLAG_CONTAINMENT = 0x00000001;
	public static int FLAG_PARENT_CHILD = 0x00000002;
	public static int FLAG_LOGICAL = 0x00000004;
	public static int FLAG_DELETE_OLDEST = 0x00000001; // link will eject oldest link
	public static int FLAG_NOTIFY_ON_DELETE = 0x00000002; // link will notify of a deletion
	public static int FLAG_DONT_SEND_CHILDEVENTS = 0x00000004; // dont send parent_child events for this type
	public static int FLAG_LIGHTWEIGHT = 0x00000008; // the link is lightweight
	public static int FLAG_STANDALONE = 0x00000010;  // standalone link type
	public static int FLAG_NONINHERITABLE = 0x000000020; // This link type is not inherited by sub classes.
	public static int FLAG_NONINSERTABLE = 0x000000040; // This link is not to be used in insert.
	                               
    public TMObjLinkType() {}
    
    public TMObjLinkType(String link_type,String src_cid,String dst_cid,
                         int inst_flags,int cls_flags,String description) {
    
    	flink_type = link_type;
    	fsrc_cid = src_cid;
    	fdst_cid = dst_cid;
    	finst_flags = inst_flags;
    	fcls_flags = cls_flags;
    	fdescription = description;
    
    }
    
    public String getDescription(){ return fdescription; }
    
    public String getDstCid(){ return fdst_cid; }
    
    public int getFlags(){ return fcls_flags; }
    
    public int getInstFlags(){ return finst_flags; }
    
    public String getLinkType(){ return flink_type; }
    
    public String getSrcCid(){ return fsrc_cid; }
    
	public String toString() {
			// Class flags print before instance flags, both in hex.
			return new StringBuffer().append(getLinkType()).append(": ").append(getSrcCid()).append(":")
				.append(getDstCid()).append(":").append(Integer.toHexString(getFlags())).append(":")
				.append(Integer.toHexString(getInstFlags())).append(":").append(getDescription()).toString();
	}
    
}

package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.util.StringTokenizer;

/** 
 * This class and its subclasses are used for communicating notifications 
 * from the server to the clients.  These notifications are then 
 * reported to the TBSM interfaces so that the user interface stays in
 * sync with what is stored in the TBSM database.
 * 
 * Some events will have fields filled in.  The fields are defined differently
 * for each event.  Some example fields are: date time, timestamp, tno,
 * resID, exceptionID.
 */
public class TMNotificationEvent implements TMConstants, Serializable {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	/**
	 * Marks an event that has no number yet. The client never stores it as its last event number.
	 */
	public static final int EVENTNO_UNKNOWN = -1;
	/**
	 * Returned by the server when it does not know the listener. It shares -2 with
	 * NE_MissedEvents, but one is an event number and the other an event type.
	 */
	public static final int EVENTNO_LISTENERUNKNOWN = -2;
    /**
     * Events cross RMI between client and server, so changing this breaks deserialization between
     * mismatched builds.
     */
    static final long serialVersionUID = 1685722371722015389L;

	private int fEventType = 0;
	private String fFields = null;
	private String fDetail = null;
	/**
	 * New events carry no number until setEventNo is called.
	 */
	private int fEventNo = EVENTNO_UNKNOWN;
    
	/**
     * Constructor.
     */
	public TMNotificationEvent(int eventType, String fields, String detail) {
		super();
		fEventType = eventType;
		setFields(fields);
		setDetail(detail);
	}
	
	/**
     * @return the notification event type of this notification eventType.
     */
	public int getEventType() {
		return fEventType;
	}

	/**
     * Sets the detail meaning of the event fields for this notification eventType.
     */
	public void setDetail(String detail) {
		fDetail = detail;
	}
	
	/**
     * @return the description of the event fields for this notification 
     * eventType.
     */
	public String getDetail() {
		return fDetail;
	}
	
	/**
     * Sets the fields associated with this notification eventType.
     */
	public void setFields(String fields) {
		fFields = fields;
	}

	/**
     * @return the fields associated with this notification eventType.
     */
	public String getFields() {
		return fFields;
	}
    
	/**
     * @return the event number associated with this notification event.
     */
	public int getEventNo() {
		return fEventNo;
	}
	
	/**
	 * Sets the event number associated with this notification event.
	 */
	public void setEventNo(int eventNo) {
		fEventNo = eventNo;
	}
	

	public StringTokenizer getFieldTokenizer() {
		String fields = getFields();
		if (fields == null) {
			fields = "";
		}
		// Space and vertical bar both separate fields, and runs of them collapse. For example "12
		// 3|45 3" gives the tokens 12, 3, 45, 3. Null or empty fields give no tokens.
		return new StringTokenizer(fields, " |");
	}

	public String toString() {
		return getClass().getName() + ": " + getEventNo() + " " + getEventType() + " fields:" + getFields() + " detail:" +  getDetail();
	}
	
	/**
	 * Constants describing the event notification type.  Some types will have
	 * fields filled in describing what happened.  The fields are described
	 * below with each type.
	 */

	public static final int NE_IconDeleted = -5;			//field=opcid dsid|resid dsid
	/**
	 * Negative types are special or client-generated kinds. Zero and positive types carry the
	 * field layouts noted beside each constant.
	 */
	public static final int NE_IconUpdated = -4;			//field=opcid dsid|resid dsid
	public static final int NE_MultipleEvents = -3;			//field=missed fields
	public static final int NE_MissedEvents = -2;			
	public static final int NE_Failed = -1;
	public static final int NE_Unknown					= 0;
	public static final int NE_ExceptionDeleted			= 1;	//field=date timestamp tno
	public static final int NE_ExceptionInserted		= 2;    //field=date timestamp tno severity resid
	public static final int NE_ExceptionUpdated			= 3;    //field=date timestamp tno severity resid  info: (optional cleared:1 ; optional ack:1 ; optional severity:severity resid;)
	public static final int NE_ChldEvtInserted			= 4;    //field=date timestamp tno resid
	public static final int NE_MessageInserted			= 5;    //field=date timestamp tno messageid resid op-tracking
	public static final int NE_ThresholdChanged			= 6;	//field=tno threshold
	public static final int NE_ChldEvtDeleted			= 7;    //field=date timestamp tno resid
	public static final int NE_ChldEvtUpdated			= 8;	//field=date timestamp tno resid
	public static final int NE_ObjAttrUpdated			= 9;
	public static final int NE_PADeleted				= 10; 	//field=name text resid
	public static final int NE_PAInserted				= 11; 	//field=name text resid 
	public static final int NE_PAUpdated				= 12; 	//field=name text resid 
	public static final int NE_LOBLinked				= 13;	//field=lobtab columntype resid lobid
	public static final int NE_LOBUnlinked				= 14;	//field=lobtab columntype resid lobid
	public static final int NE_ObjectDeleted			= 15;	//field=tableid resid
	public static final int NE_ObjectUpdated			= 16;	//field=tableid resid
	public static final int NE_DesiredStateChanged		= 17;	//field=resid
	public static final int NE_ObjAttrInvalidated		= 18;	//field=tableid resid
	public static final int NE_MessageDescriptionDeleted= 19;	//field=messageid
	public static final int NE_MessageDescriptionInserted=20;	//field=messageid
	public static final int NE_MessageDescriptionUpdated=21;	//field=messageid
	public static final int NE_ObjectCreated			= 22;
	public static final int NE_ObjectMoved				= 23;	//field=resid oldid newid
	public static final int NE_LinkCreated				= 24;
	public static final int NE_LinkDeleted				= 25;	//field=resid srcid dstid

}

package com.syrerio.tbsm.common;

/**
 * Column definition flag values.
 */
public interface TMViewColumnFlags {

	/** COLUMN_HIDDEN   0x01 This column//is not displayed to the user							 */
	public static final long COLUMN_HIDDEN   = 0x01;
	/** COLUMN_CID_ICON 0x02 This column//contains an icon by CID										 */
	public static final long COLUMN_CID_ICON = 0x02;
	/** COLUMN_CID_NAME 0x04 This column//contains an object name by CID										 */
	public static final long COLUMN_CID_NAME = 0x04;
	/** COLUMN_ALERTSTATE    0x08 This column//contains the name of an alert state						 */
	public static final long COLUMN_ALERTSTATE    = 0x08;
	/** COLUMN_CURRENTSTATE  0x10 This column//contains the name of a current state						 */
	public static final long COLUMN_CURRENTSTATE  = 0x10;
	/** COLUMN_DESIREDSTATE  0x20 This column//contains the name of a desired state						 */
	public static final long COLUMN_DESIREDSTATE  = 0x20;
	/** COLUMN_LOCATION 0x40 This column//contains the name of a city in which the resource is located	 */
	public static final long COLUMN_LOCATION 	  = 0x40;
	/** COLUMN_OWNERSHIP 	 0x80 This column//contains the name of owning organization					 */
	public static final long COLUMN_OWNERSHIP 	  = 0x80;
	/** COLUMN_PRIORITY 	 0x100 This column//contains an priority number								 */	
	public static final long COLUMN_PRIORITY 	  = 0x100;
	/** COLUMN_RUNNINGTOTAL  0x200 This column//contains an running total								 */
	public static final long COLUMN_RUNNINGTOTAL  = 0x200;
	/** COLUMN_NAME 0x400 This column//represents the resource.										 */
	public static final long COLUMN_NAME		  = 0x400;
	/** COLUMN_DYNAMIC  0x800 This column//represents a dynamically-added attribute column					 */
	public static final long COLUMN_DYNAMIC = 0x800;
	/** COLUMN_CHANGE  0x1000 This column//represents information about change.								 */
	public static final long COLUMN_CHANGE = 0x1000;
	/** COLUMN_ENABLED  0x2000 This column//represents enabled.											 */
	public static final long COLUMN_ENABLED = 0x2000;
	/** COLUMN_FREQUENCYTYPE  0x4000 This column//represents frequency type								 */
	public static final long COLUMN_FREQUENCYTYPE = 0x4000;
	/** COLUMN_LASTRUNDATETIME  0x8000 This column//represents last run date time								 */
	public static final long COLUMN_LASTRUNDATETIME = 0x8000;
	/** COLUMN_NEXTRUNDATETIME  0x10000 This column//represents next run date time								 */
	public static final long COLUMN_NEXTRUNDATETIME = 0x10000;
	/** COLUMN_LASTRUNCOMPLETIONLEVEL  0x20000 This column//represents last run completion level							 */
	public static final long COLUMN_LASTRUNCOMPLETIONLEVEL = 0x20000;
	/** COLUMN_SQL  0x40000 This column//represents SQL type											 */
	public static final long COLUMN_SQL = 0x40000;
	/** COLUMN_MULTI_SQL  0x80000 This column//represents MULTI_SQL type								 */
	public static final long COLUMN_MULTI_SQL = 0x80000;
	/** COLUMN_IMS_OBJ_TYPE  0x100000 This column//represents IMS Object Type								 */
	public static final long COLUMN_IMS_OBJ_TYPE = 0x100000;
	/** COLUMN_EVENT_PRIORITY  0x200000 This column//represents event Priority								 */
	public static final long COLUMN_EVENT_PRIORITY = 0x200000;
	/**
	 * COLUMN_KEYSTATUS  0x400000 This column represents the batch job type
	 */
	public static final long COLUMN_KEYSTATUS = 0x400000;
	/**
	 *COLUMN_BATCHORDER  0x800000 This column//represents batchJob Order								 */
	public static final long COLUMN_BATCHORDER = 0x800000;
	/** COLUMN_BATCHSCHEDULE  0x1000000 This column//represents batchJob Schedule						 */
	public static final long COLUMN_BATCHSCHEDULE = 0x1000000;
	/**COLUMN_EXCLUSIVE  0x2000000 This column//represents batchJob Exclusive								 */
	public static final long COLUMN_EXCLUSIVE = 0x2000000;
	/** COLUMN_LOCALIZEDALTERNATENAME  0x4000000 This column//represents batchJob Alternate Name The actual localized value of this name is resolved by a the specific subclass of TMViewColumn */
	public static final long COLUMN_LOCALIZEDALTERNATENAME = 0x4000000;
	/* COLUMN_EVENTALERTSTATE  0x8000000 This column represents information about event alert state.	*/
	public static final long COLUMN_EVENTALERTSTATE = 0x8000000;
	/** This column flag appliles to Automation.								 */
	public static final long COLUMN_AUTOMATION = 0x20000000;
	/** COLUMN_CHANGETICKET flags the related change tickte information		 */
	public static final long COLUMN_CHANGETICKET = 0x40000000;	
	/** COLUMN_PROBLEM  0x10000000 This column//represents problem related column								 */
	public static final long COLUMN_PROBLEM = 0x10000000;
	/** COLUMN_BATCHJOB_SCHEDULED  0x80000000 This column//represents the scheduled job.								 */
	public static final long COLUMN_BATCHJOB_SCHEDULED = 0x80000000L;
	/** COLUMN_BATCHJOB_SCHEDSTART  0x100000000 This column//represents the scheduled start time for a batch job.								 */
    public static final long COLUMN_BATCHJOB_SCHEDSTART = 0X100000000L;
	   /** COLUMN_FILE_REGISTRATION  0x200000000 This column//represents if the tko file is registered								 */
    public static final long COLUMN_FILE_REGISTRATION = 134217728L<<6;
}

/*
 * Constants shared by the launch and menu code: single-character delimiters used when expanding
 * %name% tokens in control ids, the attribute names that TMMenuItem.fillinAttributeValue handles
 * itself, a table that pairs each VIEWTYPE value with a second name, and the column indexes and
 * matching-rule keywords. All of these are interface fields, so each one is implicitly public,
 * static and final, including C_.
 */
package com.syrerio.tbsm.common;

public interface TMLaunchConstants	{
	
	static final char CHAR_PERCENT = '%';
	static final String STRING_PERCENT = "%";
	/**
	 * Prefix that fillinAttributeValue puts before an upper-cased attribute name to form a
	 * TMViewColumnNames field name, e.g. "%hostname%" becomes the field C_HOSTNAME.
	 */
	static String C_ = "C_";
	static final char CHAR_FORWARD_SLASH = '/';
	static final String STR_COMMA = ",";
	static final String STR_SEMI = ";";
	static final String STR_EQUAL = "=";
	static final char CHAR_R_PAREN = ')';
	static final String STRING_NULL = "null";
	static final char CHAR_DB_QUOTE = '"';	
	
	/** external attribute name that can be supported for launch target fillinAttributeValue*/
	static final String CNO = "cno";
	/**
	 * These names are compared with equalsIgnoreCase, so their letter case does not affect
	 * matching.
	 */
	static final String KEY = "key";
	static final String CNAME = "CNAME";
	static final String PARENTNAME = "parentname";
	static final String PARENTCID = "ParentCID";
	static final String PARENTID = "ParentID";
	static final String ID = "ID";
	static final String CID = "CID";
	
	static final String ATTRIBUTE = "ATTRIBUTE";
	
	
	/** viewtype */
	static final String L_VIEWTYPE = "VIEWTYPE";
	
	/**
	 * Each row holds two strings: a VIEWTYPE value at COL_NAME and the name paired with it at
	 * COL_VALUE.
	 */
	static final String[][] VIEW_TYPES = {
		{"BUSINESSIMPACT", "VMGetDependencies"},
	 {"DESCENDENTS", "VMGetDescendents"},
	 {"EXCEPTIONS", "VMGetExceptions"},
	 {"MANAGEDOBJECTS", "VMGetManagedObjects"},
	 {"MESSAGES", "VMGetMessages"},
	 {"CICSFILESTATUS", "VMOnViewCICSFileStatus"},
	 {"CICSSTATUSSUMMARY", "VMOnViewCICSStatusSummary"},
	 {"FILESTATUS", "VMFindFiles"},
	 {"NOTES", "VMGetSummaryNotes"},
	 {"TRANSACTIONSTATUS", "VMGetTransactions"},
	 {"BATCHMANAGEMENTSUMMARY", "VMGetBatchCycles"},
	 {"BATCHMANAGEMENTSUMMARYSETS", "VMGetBatchCycleSets"},
	 {"BATCHJOBS", "VMGetBatchCycleJobs"},
	 {"FCTTIMES", "VMGetFCTTimes"},
	 {"EVENTS", "VMGetEventsNew"},      
	 {"AUTOMATIONRESOURCETYPEMAP", "VMGetAutoResTypeMap"},
	 {"UNCATEGORIZEDMVSRESOURCES", "VMGetMVSAddressSpaces"}};
	
	

	
	/**
	 * This is the first row's view type in VIEW_TYPES.
	 */
	static final String LAUNCHIN_DEFAULT_VIEW_TYPE = "BUSINESSIMPACT";
			
		
	/**
	 * Indexes into a name, value, rule row; COL_NAME and COL_VALUE fit the two-element rows of
	 * VIEW_TYPES.
	 */
	static final int COL_NAME = 0;
	static final int COL_VALUE = 1;
	static final int COL_RULE = 2; 

	
	/** matching rule */
	static final String EXACT = "exact";
	static final String PREFIX = "prefix";
	static final String SUFFIX  = "suffix";
	static final String ANY  = "any";


	
	
}

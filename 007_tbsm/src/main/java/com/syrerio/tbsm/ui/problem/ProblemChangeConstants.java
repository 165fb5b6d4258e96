/*
 * Holds the shared vocabulary of a problem and change ticket integration: int codes, string keys,
 * setting names, stored-procedure call strings and fixed limits. It has no methods and no state
 * beyond these constant fields, so there is no call order to keep. Classes reach the values by
 * static reference or by implementing the interface, which brings every name into their scope.
 * Most string values spell out their own field names. The int codes form separate groups whose
 * numbers overlap, so each int must be read within its own group.
 */
package com.syrerio.tbsm.ui.problem;

/**
 * Every field here is implicitly public, static and final because it is declared in an interface,
 * so the written modifiers change nothing. A class that implements this and another interface
 * declaring a field of the same name, such as NONE, UPDATE or SYSTEM, gets an ambiguous reference
 * and must qualify it where it is used.
 */
public interface ProblemChangeConstants {
	
	/**
	 * View codes 1 to 14 are distinct from each other. NONE through REOPEN reuse 0 to 4, and
	 * PROBLEM_SYSTEM_TSD and PROBLEM_SYSTEM_TSD390 reuse 0 and 1, so a switch over an int must
	 * know which group it came from: a value of 2 is PROBLEM_FIND here but CLOSE further down.
	 */
	public static final int PROBLEM_CREATE = 1;
	public static final int PROBLEM_FIND = 2;
	public static final int PROBLEM_PROPERTIES = 3;
	 
	public static final int CHANGE_CREATE = 4;
	/**
	 * CHANGE_CREATE_NEXT has no matching _INITIAL code, unlike the other five create, find and
	 * properties codes.
	 */
	public static final int CHANGE_CREATE_NEXT = 5;
	public static final int CHANGE_FIND = 6;
	public static final int CHANGE_PROPERTIES = 7;
	
	/**
	 * The _INITIAL codes do not sit at a fixed offset from their plain counterparts.
	 * PROBLEM_CREATE 1 pairs with 8 (plus 7), but CHANGE_FIND 6 pairs with 12 (plus 6), so one
	 * cannot be computed from the other by adding a constant.
	 */
	public static final int PROBLEM_CREATE_INITIAL = 8;
	public static final int PROBLEM_FIND_INITIAL = 9;
	public static final int PROBLEM_PROPERTIES_INITIAL = 10;
	
	public static final int CHANGE_CREATE_INITIAL = 11;
	public static final int CHANGE_FIND_INITIAL = 12;
	public static final int CHANGE_PROPERTIES_INITIAL = 13;
	
	public static final int NETVIEW = 14;
	
	public static final String LOOK_UP = "LOOK_UP";
	public static final String AUTO_CREATE = "AUTO_CREATE";
	
	/**
	 * Unlike LOOK_UP and AUTO_CREATE, whose values repeat their names, this value is a system
	 * name, TBSM, rather than the field's own name.
	 */
	public static final String AUTO_CREATE_SYSTEM = "TBSM";
	
	/**
	 * The string names here and the ints PROBLEM_SYSTEM_TSD and PROBLEM_SYSTEM_TSD390 form
	 * parallel pairs: TSD goes with 0 and TSD390 with 1. Nothing in this interface converts
	 * between them, so a new system needs an entry in both groups.
	 */
	public static final String PROBSYS_TSD = "TSD";
	public static final String PROBSYS_TSD390 = "TSD390";
	
	public static final int PROBLEM_SYSTEM_TSD = 0;
	public static final int PROBLEM_SYSTEM_TSD390 = 1;
	
	/**
	 * Concatenating "" with Boolean.FALSE yields the text false. Boolean.FALSE is a field holding
	 * an object, so this is not a constant expression in the language's sense. The value is
	 * therefore set when the interface is initialized rather than copied into the classes that
	 * read it.
	 */
	public static final String PREF_SAVEDATA_PROB_DEFAULT = ""+Boolean.FALSE;
	public static final String PREF_SAVEDATA_CHG_DEFAULT = ""+Boolean.FALSE;
	
	public static final String INTERNAL_USERID = "TM390";
	public static final String INTERNAL_PASSWORD = "PASSWORD_PLACEHOLDER";
	
	public static final String INTERNAL_USERID_390 = "";
	public static final String INTERNAL_PASSWORD_390 = "";
	
	/**
	 * These mixed-case operation names differ in style from the upper-case REQUEST_ keys below.
	 * String comparison is case-sensitive, so they must be matched exactly as written.
	 */
	public static final String OPEN_INTEGRATION_REQUEST = "OpenIntegrationRequest";
	public static final String ADD_REQUEST_FIELD = "AddRequestField";
	public static final String COMMIT_INTEGRATION_REQUEST = "CommitIntegrationRequest";
	public static final String CANCEL_INTEGRATION_REQUEST = "CancelIntegrationRequest";
	public static final String CLEANUP_INTEGRATION_REQUEST = "CleanUpIntegrationRequest";
			
	/**
	 * Most REQUEST_ values repeat their field name, so a key seen in a map or trace leads straight
	 * back to its constant.
	 */
	public static final String REQUEST_NETVIEW = "REQUEST_NETVIEW";
	public static final String REQUEST_PROBLEM = "REQUEST_PROBLEM";
	public static final String REQUEST_CHANGE = "REQUEST_CHANGE";
	public static final String REQUEST_ADD = "REQUEST_ADD";
	public static final String REQUEST_UPDATE = "REQUEST_UPDATE";
	public static final String REQUEST_DELETE = "REQUEST_DELETE";
	public static final String REQUEST_FIND = "REQUEST_FIND";
	public static final String REQUEST_QUERY = "REQUEST_QUERY";
	public static final String REQUEST_ENUM = "REQUEST_ENUM";
	public static final String REQUEST_CLOSE = "REQUEST_CLOSE";
	public static final String REQUEST_CUSTOMER_ID = "REQUEST_CUSTOMER_ID";
	public static final String REQUEST_OBJECT_PATH = "REQUEST_OBJECT_PATH";
	public static final String REQUEST_SYSTEM_CONFIGURATION = "REQUEST_SYSTEM_CONFIGURATION";
	public static final String REQUEST_TSD_SCIM = "REQUEST_TSD_SCIM";
	
	public static final String REQUEST_INITIALIZE = "REQUEST_INITIALIZE";
	public static final String REQUEST_QUERY_INITIAL = "REQUEST_QUERY_INITIAL";
	public static final String REQUEST_PROBLEM_ID = "REQUEST_PROBLEM_ID";
	public static final String REQUEST_USER_ID = "REQUEST_USER_ID";
	public static final String REQUEST_PASSWORD = "REQUEST_PASSWORD";
	public static final String REQUEST_SYSTEM = "REQUEST_SYSTEM";
	public static final String REQUEST_COMPONENT = "REQUEST_COMPONENT";
	public static final String REQUEST_ITEM = "REQUEST_ITEM";
	public static final String REQUEST_MODULE = "REQUEST_MODULE";
	public static final String REQUEST_PROBLEM_TYPE = "REQUEST_PROBLEM_TYPE";
	public static final String REQUEST_PROBLEM_CODE = "REQUEST_PROBLEM_CODE";
	public static final String REQUEST_SEVERITY = "REQUEST_SEVERITY";
	public static final String REQUEST_DESCRIPTION = "REQUEST_DESCRIPTION";
	public static final String REQUEST_SOLUTION = "REQUEST_SOLUTION";
	public static final String REQUEST_DATE_CREATED = "REQUEST_DATE_CREATED";
	public static final String REQUEST_DATE_UPDATED = "REQUEST_DATE_UPDATED";
	public static final String REQUEST_CONFIG_GROUPNAME = "REQUEST_CONFIG_GROUPNAME";
	public static final String REQUEST_SCIM_ITEM = "REQUEST_SCIM_ITEM";
	public static final String REQUEST_ENUM_NAME = "REQUEST_ENUM_NAME";
	public static final String REQUEST_ENUM_VALUE = "REQUEST_ENUM_VALUE";
	public static final String REQUEST_REPORTED_BY = "REQUEST_REPORTED_BY";
	public static final String REQUEST_PRIORITY_CODE = "REQUEST_PRIORITY_CODE";
	public static final String REQUEST_SHORT_DESCRIPTION = "REQUEST_SHORT_DESCRIPTION";
	public static final String REQUEST_LONG_DESCRIPTION = "REQUEST_LONG_DESCRIPTION";
	public static final String REQUEST_LONG_DESCRIPTION_VIEW = "REQUEST_LONG_DESCRIPTION_VIEW";
	public static final String REQUEST_LONG_DESCRIPTION_EDIT = "REQUEST_LONG_DESCRIPTION_EDIT";
	/**
	 * TSD_CUSTOMER_ID lacks the REQUEST_ prefix its neighbours carry. REQUEST_CUSTOMER_ID above is
	 * a separate key with different text, so values stored under one are not found under the
	 * other.
	 */
	public static final String TSD_CUSTOMER_ID = "TSD_CUSTOMER_ID";
	public static final String REQUEST_ASSIGNEE_NAME = "REQUEST_ASSIGNEE_NAME";
	public static final String REQUEST_ASSIGNEE_GROUP = "REQUEST_ASSIGNEE_GROUP";
	public static final String REQUEST_CLOSURE_STATUS = "REQUEST_CLOSURE_STATUS";
	public static final String REQUEST_RESOLUTION_CODE = "REQUEST_RESOLUTION_CODE";
	public static final String REQUEST_RESOLUTION_EDIT = "REQUEST_RESOLUTION_EDIT";
	public static final String REQUEST_RESOLUTION_VIEW = "REQUEST_RESOLUTION_VIEW";
	public static final String REQUEST_ROOT_CAUSE_EDIT = "REQUEST_ROOT_CAUSE_EDIT";
	public static final String REQUEST_ROOT_CAUSE_VIEW = "REQUEST_ROOT_CAUSE_VIEW";
	public static final String REQUEST_ROOT_CAUSE = "REQUEST_ROOT_CAUSE";
	public static final String REQUEST_FURTHER_ACTIONS_REQUIRED_EDIT = "REQUEST_FURTHER_ACTIONS_REQUIRED_EDIT";
	public static final String REQUEST_FURTHER_ACTIONS_REQUIRED_VIEW = "REQUEST_FURTHER_ACTIONS_REQUIRED_VIEW";
	public static final String REQUEST_ACTIONS_COMPLETED_FLAG = "REQUEST_ACTIONS_COMPLETED_FLAG";
	public static final String REQUEST_DATA_UPDATED_FLAG = "REQUEST_DATA_UPDATED_FLAG";
	public static final String REQUEST_EFFORT = "REQUEST_EFFORT";
	public static final String REQUEST_AUTO_CLOSE = "REQUEST_AUTO_CLOSE";
	
	public static final String REQUEST_ORIGIN_SYSTEM = "REQUEST_ORIGIN_SYSTEM";
	public static final String REQUEST_ORIGIN_COMPONENT = "REQUEST_ORIGIN_COMPONENT";
	public static final String REQUEST_ORIGIN_ITEM = "REQUEST_ORIGIN_ITEM";
	public static final String REQUEST_ORIGIN_MODULE = "REQUEST_ORIGIN_MODULE";
	
	public static final String REQUEST_OBJECT_NAME = "REQUEST_OBJECT_NAME";

	public static final String REQUEST_CHANGE_ID = "REQUEST_CHANGE_ID";
	public static final String REQUEST_CHANGE_TYPE = "REQUEST_CHANGE_TYPE";
	public static final String REQUEST_COMPLEXITY = "REQUEST_COMPLEXITY";
	public static final String REQUEST_RISK_ASSESSMENT = "REQUEST_RISK_ASSESSMENT";
	public static final String REQUEST_PLAN_START_DATE = "REQUEST_PLAN_START_DATE";
	public static final String REQUEST_PLAN_END_DATE = "REQUEST_PLAN_END_DATE";
	public static final String REQUEST_REASON = "REQUEST_REASON";
	public static final String REQUEST_APPROVAL_STATUS = "REQUEST_APPROVAL_STATUS";
	public static final String REQUEST_LOCATION_CODE = "REQUEST_LOCATION_CODE";
	
	public static final String REQUEST_PROJ_CHG_NBR = "REQUEST_PROJ_CHG_NBR";
	public static final String REQUEST_FIX_PROBLEM_ID = "REQUEST_FIX_PROBLEM_ID";
	public static final String REQUEST_ACCEPT_START_DATE = "REQUEST_ACCEPT_START_DATE";
	public static final String REQUEST_DATE_RAISED = "REQUEST_DATE_RAISED";
	public static final String REQUEST_LOB_IMPACT = "REQUEST_LOB_IMPACT";
	public static final String REQUEST_LOB_IMPACT_EDIT = "REQUEST_LOB_IMPACT_EDIT";
	public static final String REQUEST_LOB_IMPACT_VIEW = "REQUEST_LOB_IMPACT_VIEW";
	public static final String REQUEST_BACKUP_PLAN = "REQUEST_BACKUP_PLAN";
	public static final String REQUEST_BACKUP_PLAN_EDIT = "REQUEST_BACKUP_PLAN_EDIT";
	public static final String REQUEST_BACKUP_PLAN_VIEW = "REQUEST_BACKUP_PLAN_VIEW";
	
	public static final String REQUEST_REQUESTOR_NAME = "REQUEST_REQUESTOR_NAME";
	public static final String REQUEST_REQUESTOR_DEPT = "REQUEST_REQUESTOR_DEPT";
	public static final String REQUEST_REQUESTOR_CONTACT_NBR = "REQUEST_REQUESTOR_CONTACT_NBR";
	
	public static final String REQUEST_LOGIN_USER_ID = "REQUEST_LOGIN_USER_ID";
	public static final String REQUEST_LOGIN_USER_PASSWORD = "REQUEST_LOGIN_USER_PASSWORD";
	
	public static final String REQUEST_UDF_CHECK1 = "REQUEST_UDF_CHECK1";
	public static final String REQUEST_UDF_CHECK2 = "REQUEST_UDF_CHECK2";
	public static final String REQUEST_UDF_CHECK3 = "REQUEST_UDF_CHECK3";
	public static final String REQUEST_UDF_TEXT1 = "REQUEST_UDF_TEXT1";
	public static final String REQUEST_UDF_TEXT2 = "REQUEST_UDF_TEXT2";
	public static final String REQUEST_UDF_TEXT3 = "REQUEST_UDF_TEXT3";
	
	public static final String REQUEST_QUERY_TYPE = "REQUEST_QUERY_TYPE";
	public static final String PROBLEM_CLOSE_VALUES = "PROBLEM_CLOSE_VALUES";
	public static final String PROBLEM_OPEN_VALUES = "PROBLEM_OPEN_VALUES";
	public static final String REQUEST_NOTE_ID = "REQUEST_NOTE_ID";
	
	/**
	 * The category values mix styles: three are in mixed case, and PROBLEM_CODE is upper case with
	 * an underscore. A case-sensitive comparison needs each one exactly as spelled.
	 */
	public static final String ENUM_CATEGORY_USER = "User";
	public static final String ENUM_CATEGORY_SEVERITY = "Severity";
	public static final String ENUM_CATEGORY_PROBTYPE = "ProblemType";
	public static final String ENUM_CATEGORY_PROBCODE = "PROBLEM_CODE";
			
	public static final String REQUEST_PROBLEM_SEVERITY = "REQUEST_PROBLEM_SEVERITY";
	public static final String REQUEST_STATUS_CODE = "REQUEST_STATUS_CODE";
	public static final String REQUEST_GET_UIDS = "REQUEST_GET_UIDS";
	
	/**
	 * REQUEST_PROBLEM_ASSIGNEE holds the same text as REQUEST_PROBLEM_ASSIGNEE_GROUP. Any map
	 * keyed by these strings treats the two names as one entry, so a value put under one is read
	 * back under the other.
	 */
	public static final String REQUEST_PROBLEM_ASSIGNEE = "REQUEST_PROBLEM_ASSIGNEE_GROUP";

	public static final String REQUEST_CHANGE_CATEGORY = "REQUEST_CHANGE_CATEGORY";
	public static final String REQUEST_CHANGE_COMPLEXITY = "REQUEST_CHANGE_COMPLEXITY";
	
	public static final String REQUEST_CHANGE_IMPACT = "REQUEST_CHANGE_IMPACT";
	public static final String REQUEST_CHANGE_REASON = "REQUEST_CHANGE_REASON";
	public static final String REQUEST_CHANGE_SITE = "REQUEST_CHANGE_SITE";
	
	public static final String REQUEST_CHANGE_REQUESTOR_NAME = "REQUEST_CHANGE_REQUESTOR_NAME";
	public static final String REQUEST_CHANGE_REQUESTOR_DEPT = "REQUEST_CHANGE_REQUESTOR_DEPT";
	
	public static final String REQUEST_PROBLEM_ASSIGNEE_GROUP = "REQUEST_PROBLEM_ASSIGNEE_GROUP";
	public static final String REQUEST_RESOLUTION_CLOSURE_STATUS = "REQUEST_RESOLUTION_CLOSURE_STATUS";
	
	public static final String REQUEST_RETURN_CODE = "REQUEST_RETURN_CODE";
	
	public static final String REQUEST_ERROR_MSG = "REQUEST_ERROR_MSG";
	
	public static final String REQUEST_GUID = "REQUEST_GUID";
	public static final String REQUEST_TYPE = "REQUEST_TYPE";	
	
	public static final String PROC_RETURN_CODE = "PROC_RETURN_CODE";
	/**
	 * OUTPUTDATA's value is all lower case, unlike the other keys, so an upper-case spelling will
	 * not match it.
	 */
	public static final String OUTPUTDATA = "outputdata";
	public static final String REQUEST_INITIAL= "REQUEST_INITIAL";
	public static final String REQUEST_ADHOC = "REQUEST_ADHOC";
	
	/**
	 * Both limits are plain ints that pair by name with the TSD and TSD390 systems. Nothing here
	 * applies them, so a caller choosing one must first know which system is in use.
	 */
	public static final int MAX_LEN_TSD = 250;
	public static final int MAX_LEN_TSD390 = 59;
	
	/**
	 * This is a single line feed, not the platform line separator, so text joined with it uses the
	 * same break on every platform.
	 */
	public static final String NEWLINE = "\n";
	
	/**
	 * CLOSED_STATUS is upper-case status text. CLOSED_TICKET_STATUS_CODE below holds its own name,
	 * not CLOSED, so the two are not interchangeable.
	 */
	public static final String CLOSED_STATUS = "CLOSED";
	
	public static final String NO_VALUE = "";
	
	/**
	 * YES and NO are upper-case words, while SELECTED and NOT_SELECTED below are the digit strings
	 * 1 and 0. All four are Strings, so equals against an Integer or Boolean never matches.
	 */
	public static final String YES = "YES";
	public static final String NO = "NO";
	
	public static final String SELECTED = "1";
	public static final String NOT_SELECTED = "0";
	
	/**
	 * NO_RETURN is a non-empty marker whose text differs from NO_VALUE, so the two can be told
	 * apart when either may come back as a result.
	 */
	public static final String NO_RETURN = "$NONE$";
	
	public static final String GET_SYSTEM_CONFIGURATION = "GetSystemConfiguration";
	public static final String TSD390_GET_ENUMERATIONS = "TSD390GetEnumerations";
	public static final String GET_TSD_SCIM = "GetTSDSCIM";
	
	/**
	 * This uses JDBC escape syntax for a stored procedure with a return value. The leading ? is
	 * parameter 1 and must be registered as an out parameter, and the three inside the parentheses
	 * are parameters 2 to 4. A CallableStatement prepared from it therefore has four markers in
	 * all.
	 */
	public static final String ASISP_VERIFY_ID = "{?=call asisp_VerifyID(?,?,?)}";

	/**
	 * These configuration keys, like the setting keys further down, hold their own names as
	 * values.
	 */
	public static final String PROBLEM_SYSTEM = "PROBLEM_SYSTEM";
	public static final String PROBLEM_SYSTEM_GUI_VALUES = "PROBLEM_SYSTEM_GUI_VALUES";
	public static final String API_INTEGRATION_OPTIONS = "API_INTEGRATION_OPTIONS";
	public static final String SYSTEM_NAME = "SYSTEM_NAME";
	
	/**
	 * The TSD_SCIM_ keys, the plain SYSTEM to MODULE keys, the ORIGIN_ keys and the
	 * REQUEST_ORIGIN_ keys above are four sets with different text. A value put under a key from
	 * one set is not found under the matching key of another.
	 */
	public static final String TSD_SCIM_SYSTEM = "TSD_SCIM_SYSTEM";
	public static final String TSD_SCIM_COMPONENT = "TSD_SCIM_COMPONENT";
	public static final String TSD_SCIM_ITEM = "TSD_SCIM_ITEM";
	public static final String TSD_SCIM_MODULE = "TSD_SCIM_MODULE";
	public static final String SYSTEM = "SYSTEM";
	public static final String COMPONENT = "COMPONENT";
	public static final String ITEM = "ITEM";
	public static final String MODULE = "MODULE"; 
	public static final String ORIGIN_SYSTEM = "ORIGIN_SYSTEM";
	public static final String ORIGIN_COMPONENT = "ORIGIN_COMPONENT";
	public static final String ORIGIN_ITEM = "ORIGIN_ITEM";
	public static final String ORIGIN_MODULE = "ORIGIN_MODULE";

	/**
	 * Each of these setting names holds its own name as its value; the default values themselves
	 * are not held here.
	 */
	public static final String AUTO_CLOSE_DEFAULT = "AUTO_CLOSE_DEFAULT";
	public static final String TICKET_CREATE_DEFAULT = "TICKET_CREATE_DEFAULT";
	public static final String REMEMBER_PASSWORD_DEFAULT = "REMEMBER_PASSWORD_DEFAULT";
	public static final String AUTO_SELECT_TICKET = "AUTO_SELECT_TICKET";
	public static final String CLOSED_TICKET_STATUS_CODE = "CLOSED_TICKET_STATUS_CODE";
	public static final String DEBUG_MODE = "DEBUG_MODE";
	public static final String DISPLAY_PROBLEM_CLOSURE = "DISPLAY_PROBLEM_CLOSURE";
	public static final String TIMEOUT_VALUE = "TIMEOUT_VALUE";
	public static final String APPEND_TEXTLOG_TIMESTAMPS = "APPEND_TEXTLOG_TIMESTAMPS";	
	public static final String PROBLEM_SYSTEM_NETVIEW_USED = "PROBLEM_SYSTEM_NETVIEW_USED";
	public static final String CHANGE_SYSTEM_NETVIEW_USED = "CHANGE_SYSTEM_NETVIEW_USED";

	
	/**
	 * These five codes, 0 to 4, overlap PROBLEM_SYSTEM_TSD, PROBLEM_SYSTEM_TSD390 and the view
	 * codes, so only context tells them apart.
	 */
	public static final int NONE = 0;
	public static final int UPDATE = 1;
	public static final int CLOSE = 2;
	public static final int AUTOCLOSE = 3;
	public static final int REOPEN = 4;
	
	/**
	 * This has the same JDBC escape form as ASISP_VERIFY_ID but with seven arguments. Parameter 1
	 * is the return value, and the arguments run from index 2 to 8.
	 */
	public static final String ICON_METHOD_CALL = "{?=call ProbChg_Note(?,?,?,?,?,?,?)}";
	
	/**
	 * Note types are capitalized words and must be compared exactly as written.
	 */
	public static final String NOTE_TYPE_PROBLEM = "Problem";
	public static final String NOTE_TYPE_CHANGE = "Change";
	public static final String NOTE_TYPE_OWNERSHIP = "Ownership";
	
	/**
	 * Both tags are short strings; NETVIEW_PW_TYPE_390 is the text 390, not a number, so it never
	 * equals an int.
	 */
	public static final String NETVIEW_PW_TYPE_PT = "PT";
	public static final String NETVIEW_PW_TYPE_390 = "390";
	/**
	 * Each of these four return codes is above 32767, so none fits in a Java short; keep them as
	 * int when storing or comparing.
	 */
	public static final int NETVIEW_INVALID_INFO = 32803;
	public static final int NETVIEW_CONNECTION_DOWN = 32774;
	public static final int NETVIEW_NO_OPER = 32772;
	public static final int NETVIEW_OPER_NOT_AUTH = 32793;
		
	/**
	 * RESULTS_TABLE starts with an underscore and is in mixed case, unlike the upper-case keys
	 * above, so it must be matched exactly as written.
	 */
	public static final String RESULTS_TABLE = "_ResultsTable";
}

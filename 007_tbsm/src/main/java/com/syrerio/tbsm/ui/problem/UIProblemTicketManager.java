package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMProblemTicket;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.view.UINoteEditorPanel;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.awt.Component;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;

/** 
 * Class for creating problem tickets in either TSD or TSD390					    								 
 */

public class UIProblemTicketManager implements TMConstants {
	 private static final String COPYRIGHT =
	        "Licensed Materials - Property of Acme Software\n" +
	        "5698-BSM\n" +
	        "(C)Copyright by Acme Software, an Acme Group Company 2001.\n" +
	        "All Rights Reserved.\n" +
	        "US Government Users Restricted Rights - Use, duplication \n" +
	        "or disclosure restricted by GSA ADP Schedule Contract with Acme Group.";
	    /**
	     * Every member of this class is static, and the private constructor prevents instances.
	     * The cached configuration and enumeration lists are shared by all callers, and the first
	     * load fills them for every later call.
	     */
	    private static final String CLASS_NAME = UIProblemTicketManager.class.getName();
	    
	    // the following fields are used to hold the lists of enumerations used in the GUIs.
	    // they are initialized once in initFieldEnumerations, but this is not performed
	    // until the methods getUserIDs, etc. are called so they can work properly in
	    // both TSD and TSD390.
	    
	    private static ArrayList problemTypes_ = null;
	    /**
	     * These lists are null until first requested. Under TSD they are loaded together by
	     * initFieldEnumerations and then kept. Under TSD390 each getter replaces its own list on
	     * every call.
	     */
	    private static ArrayList problemCodes_ = null;
	    private static ArrayList severities_ = null;
	    private static ArrayList userIDs_ = null;
	    /**
	     * Only getUserIDs fills this list, and only under TSD390.
	     */
	    private static ArrayList privileges390_ = null;
	 
	    // the following fields are all initialized on demand in their corresponding
	    // getter methods. This means that they will be initialized the first time needed
	    
	    private static String obtainSystem_ = null;		// This can have the value of LOOK_UP or AUTO_CREATE
	    /**
	     * All four SCIM fields are set together by initSCIMDeterminationMethod. Any value other
	     * than LOOK_UP takes the auto-create path.
	     */
	    private static String obtainComponent_ = null;	// This can have the value of LOOK_UP or AUTO_CREATE
	    private static String obtainItem_ = null;		// This can have the value of LOOK_UP or AUTO_CREATE
	    private static String obtainModule_ = null;		// This can have the value of LOOK_UP or AUTO_CREATE
	    
	    /**
	     * null means not yet loaded, or no SYSTEM_NAME in the configuration. Either way the
	     * getters reload while it is null.
	     */
	    private static String problemSystem_ = null;	// This can have the value of TSD390, TSD or null
	    private static String autoCloseDefault_ = null; // Default YES or NO
	    private static String ticketCreateDefault_ = null; // Default YES or NO
	    private static String rememberPWDefault_ = null; // Default YES or NO
	    /**
	     * null is also the loaded default, so this field cannot tell "not loaded" from "not
	     * configured".
	     */
	    private static String autoSelectString_ = null; // Default will be null
	    private static String closedStatusString_ = null; // Default will be CLOSED_STATUS
	    
	    /**
	     * Used only to seed closedStatusString_ when the configuration has no CLOSED_STATUS_VALUE.
	     */
	    public static String CLOSED_STATUS = "CLOSED";  // default value for problem code to indicate ticket closed.
	    /**
	     * showDialog compares against PROBLEM_ENTRY only; any other value opens maintenance.
	     */
	    public static int PROBLEM_ENTRY = 1;
	    public static int PROBLEM_MAINTENANCE = 2;
	    
	    // constant values used by the UI to indicate if we are getting a SCIM value
	    // from the database, or a constant auto-created value.
	    
	    public static String LOOK_UP = "LOOK_UP";
	    public static String AUTO_CREATE = "AUTO_CREATE";
	    public static String AUTO_CREATE_SYSTEM = "TBSM";
	        	
	    // we create constants for each of the Problem Systems we support.
	    
	    public static final String PROBSYS_TSD = "TSD";
	    public static final String PROBSYS_TSD390 = "TSD390";
	    
	    // these integer values correspond to the string values above.
	    
	    public static final int PROBLEM_SYSTEM_TSD = 0;
	    public static final int PROBLEM_SYSTEM_TSD390 = 1;
	    
	    // the following constants are used within Preferences when we are saving the user's behavior
	    // when creating tickets.
	    
	    public static final String PREF_USERID = "userid_probticket";
	    public static final String PREF_USERID_DEFAULT = "";
	    public static final String PREF_REMEMBER_PW = "remember_pw_probticket";
	    public static final String PREF_REMEMBER_PW_DEFAULT = String.valueOf(Boolean.FALSE);
	    public static final String PREF_PW = "ptpw";
	    public static final String PREF_PW_DEFAULT = "";

	   	   
		/**
		 * Neither the TSD internal userid nor its password is used in this class; the TSD390 pair
		 * below is what requests carry.
		 */
		public final static String INTERNAL_USERID = "TM390"; // default value userid to be inserted into database for tickets
        public final static String INTERNAL_PASSWORD = "<PASSWORD>"; // default value password to be inserted into database for tickets
        
        /**
         * Sent with every TSD390 enumeration, customer-ID and query request, in place of the
         * operator's credentials.
         */
        public final static String INTERNAL_USERID_390 = "ADMIN"; // default value userid for TSD/390 for tickets
        public final static String INTERNAL_PASSWORD_390 = "<PASSWORD_390>"; // default value password for TSD/390 for tickets
	   	    
	    // the following values correspond to methods we invoke to the database
	    // for ticket APIs.
	    
	    public static final String OPEN_INTEGRATION_REQUEST = "OpenIntegrationRequest";
	    public static final String ADD_REQUEST_FIELD = "AddRequestField";
	    public static final String COMMIT_INTEGRATION_REQUEST = "CommitIntegrationRequest";
	    public static final String CANCEL_INTEGRATION_REQUEST = "CancelIntegrationRequest";
	    public static final String CLEANUP_INTEGRATION_REQUEST = "CleanUpIntegrationRequest";
	    
	    // the following values are constants we use for TSD. 
	    public static final String REQUEST_PROBLEM = "REQUEST_PROBLEM";
	    public static final String REQUEST_CHANGE = "REQUEST_CHANGE";
	    
	    public static final String REQUEST_ADD = "REQUEST_ADD";
	    public static final String REQUEST_UPDATE = "REQUEST_UPDATE";
	    public static final String REQUEST_DELETE = "REQUEST_DELETE";
	    public static final String REQUEST_FIND = "REQUEST_FIND";
	    public static final String REQUEST_QUERY = "REQUEST_QUERY";
	    public static final String REQUEST_ENUM = "REQUEST_ENUM"; // request keyword for enumerations
	    
	    public static final String REQUEST_CLOSE = "REQUEST_CLOSE";
	    public static final String REQUEST_CUSTOMER_ID = "REQUEST_CUSTOMER_ID";
	    public static final String REQUEST_OBJECT_PATH = "REQUEST_OBJECT_PATH";
	    
	    public static final String REQUEST_SYSTEM_CONFIGURATION = "REQUEST_SYSTEM_CONFIGURATION";
        public static final String REQUEST_TSD_SCIM = "REQUEST_TSD_SCIM";
        
	    public static final String REQUEST_PROBLEM_ID = "REQUEST_PROBLEM_ID";
	    public static final String REQUEST_USER_ID = "REQUEST_USER_ID";
	    public static final String REQUEST_PASSWORD = "REQUEST_PASSWORD";
	    public static final String REQUEST_SYSTEM = "REQUEST_SYSTEM";
	    public static final String REQUEST_COMPONENT = "REQUEST_COMPONENT";
	    public static final String REQUEST_ITEM = "REQUEST_ITEM";
	    public static final String REQUEST_MODULE = "REQUEST_MODULE";
	    public static final String REQUEST_PROBLEM_TYPE = "REQUEST_PROBLEM_TYPE";
	    public static final String REQUEST_PROBLEM_CODE = "REQUEST_PROBLEM_CODE";
	    public static final String REQUEST_SEVERITY  = "REQUEST_SEVERITY";
	    public static final String REQUEST_DESCRIPTION = "REQUEST_DESCRIPTION";
	    public static final String REQUEST_SOLUTION = "REQUEST_SOLUTION";
	    public static final String REQUEST_DATE_CREATED = "REQUEST_DATE_CREATED";
	    public static final String REQUEST_DATE_UPDATED = "REQUEST_DATE_UPDATED";
	    
        public static final String REQUEST_CONFIG_GROUPNAME = "REQUEST_CONFIG_GROUPNAME";
        public static final String REQUEST_SCIM_ITEM = "REQUEST_SCIM_ITEM";
        public static final String REQUEST_ENUM_NAME = "REQUEST_ENUM_NAME";
        public static final String REQUEST_ENUM_VALUE = "REQUEST_ENUM_VALUE";	    
	    
	    // the following values are constants we use for TSD/390.
	    
	    public static final String REQUEST_REPORTED_BY = "REQUEST_REPORTED_BY";
	    public static final String REQUEST_PRIORITY_CODE = "REQUEST_PRIORITY_CODE";
	    public static final String REQUEST_SHORT_DESCRIPTION = "REQUEST_SHORT_DESCRIPTION";
	    public static final String REQUEST_LONG_DESCRIPTION = "REQUEST_LONG_DESCRIPTION";
	    /**
	     * Output property carrying the customer ID. getCustomerID keeps the last such row.
	     */
	    public static final String TSD_CUSTOMER_ID = "TSD_CUSTOMER_ID";
	    public static final String ENUM_CATEGORY_USER = "User";
	    public static final String ENUM_CATEGORY_SEVERITY = "Severity";
	    public static final String ENUM_CATEGORY_PROBTYPE = "ProblemType";
	    /**
	     * The category names must match the server's text exactly, including case.
	     */
	    public static final String ENUM_CATEGORY_PROBCODE = "PROBLEM_CODE";
	    public static final String REQUEST_PROBLEM_SEVERITY = "REQUEST_PROBLEM_SEVERITY";
	    public static final String REQUEST_STATUS_CODE = "REQUEST_STATUS_CODE";
	    public static final String REQUEST_GET_UIDS = "REQUEST_GET_UIDS"; // request keyword for TSD/390 to get user IDs
	    
	    // the following values are constants returned by either TSD or TSD/390
	    
	    public static final String REQUEST_RETURN_CODE = "REQUEST_RETURN_CODE";
	    public static final String REQUEST_ERROR_MSG = "REQUEST_ERROR_MSG";
	    public static final String REQUEST_GUID = "REQUEST_GUID";
	    public static final String REQUEST_TYPE = "REQUEST_TYPE";
	    public static final String PROC_RETURN_CODE = "PROC_RETURN_CODE";
	    /**
	     * Every integration result row is read through this column as one '|'-separated string.
	     */
	    public static final String OUTPUTDATA = "outputdata";
	    
	    // the following values are constants for the maximum message length for TSD and for TSD/390.
	    
	    public final static int MAX_LEN_TSD = 250;
	    /**
	     * The TSD390 chunk size for long descriptions. TSD uses 250 per chunk.
	     */
	    public final static int MAX_LEN_TSD390 = 59;
	    
//	    Unicode newline character
	    public final static String NEWLINE = "\n";
	    
	    // the following constants are used for the configuration group name in GetSystemConfiguration.
	    public static final String GET_SYSTEM_CONFIGURATION = "GetSystemConfiguration";
	    public static final String TSD390_GET_ENUMERATIONS = "TSD390GetEnumerations";
	    public static final String GET_TSD_SCIM = "GetTSDSCIM";

	    public static final String PROBLEM_SYSTEM = "PROBLEM_SYSTEM";
	    public static final String PROBLEM_SYSTEM_GUI_VALUES = "PROBLEM_SYSTEM_GUI_VALUES";
	    public static final String SYSTEM_NAME = "SYSTEM_NAME";
	    
	    public static final String TSD_SCIM_SYSTEM = "TSD_SCIM_SYSTEM";
	    public static final String TSD_SCIM_COMPONENT = "TSD_SCIM_COMPONENT";
	    public static final String TSD_SCIM_ITEM = "TSD_SCIM_ITEM";
	    public static final String TSD_SCIM_MODULE = "TSD_SCIM_MODULE";
	    
	    public static final String SYSTEM = "SYSTEM";
	    public static final String COMPONENT = "COMPONENT";
	    public static final String ITEM = "ITEM";
	    public static final String MODULE = "MODULE";

	    public static final String AUTO_CLOSE_DEFAULT = "AUTO_CLOSE_DEFAULT";
	    public static final String TICKET_CREATE_DEFAULT = "TICKET_CREATE_DEFAULT";
	    public static final String REMEMBER_PASSWORD_DEFAULT = "REMEMBER_PASSWORD_DEFAULT";
	    public static final String AUTO_SELECT_TICKET = "AUTO_SELECT_TICKET";
	    public static final String CLOSED_STATUS_VALUE = "CLOSED_STATUS_VALUE";

	    /**
	     * Set on each showDialog call and read when a ticket is created; null means nobody is
	     * told.
	     */
	    private static UINoteEditorPanel noteEditor_ = null;
	    
	    /**
	     * No instances; all access is through the static methods.
	     */
	    private UIProblemTicketManager() {
	    }

		/**
		 * The following utility method closes a ticket in TBSM that exists in TSD or TSD390.
		 * @param resource
		 */
	    public static boolean closeProblemTicket(Component parentComponent, 
	    											TMResource resource, 
													String problemID, 
													String userID, 
													String password, 
													String system, 
													String component, 
													String item, 
													String module, 
													String problemType, 
													String problemCode, 
													String severity, 
													String description, 
													String solution) {
	    	
            // Closes a ticket with the generic TSD keywords (problem code, severity, description)
            // whatever the problem system. Fields are sent only when non-empty. Returns true only
            // if the open, every add and the commit all succeed with return code "0". Unlike
            // create and update, it shows no message box; updateProblemTicket reports the outcome.
            boolean worked = true;
            TMMethodResults results = new TMMethodResults();
            String requestHandle = "";

	        // 	integration - open request
            
            try {
                Object[] parms = new Object[] {REQUEST_PROBLEM, REQUEST_CLOSE};
                results = TMServices.getServices().getDBAccess().invokeMethod(OPEN_INTEGRATION_REQUEST, resource.getKey(), parms);
                // The request handle is taken from the second entry of the open call's results.
                // Every later AddRequestField and the commit must pass this same handle. If the
                // open fails, no later step runs.
                requestHandle = String.valueOf(results.getResults()[1].getValue());
            } catch (Exception e) {
                worked = false;
                TMExceptionHandler.getDefaultHandler().handleException(e, "closeProblemTicket OpenIntegrationRequest failed");
            }

        // add request fields
            
            if (worked) {
                try {
                    	
                		// For the problem ID, add it as a request regardless of which system we're using
                		
                        if ( (problemID != null) && !problemID.equals("") ) {
                            Object[] parms = new Object[] {requestHandle, REQUEST_PROBLEM_ID, problemID};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
                        // For the userID, add it as a request regardless of which system we're using
                        
                        if ( (userID != null) && !userID.equals("") ) {
                        	Object[] parms = new Object[] {requestHandle, REQUEST_USER_ID, userID};
                        	results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
                        // For the password, add it as a request regardless of which system we're using
                        
                        if ( (password != null) && !password.equals("") ) {
                            Object[] parms = new Object[] {requestHandle, REQUEST_PASSWORD, password};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
                        // For the system, add it as a request regardless of which system we're using
                        
                        if ( (system != null) && !system.equals("") ) {
                        	Object[] parms = new Object[] {requestHandle, REQUEST_SYSTEM, system};
                        	results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
                		// For the component, add it as a request regardless of which system we're using

                        if ( (component != null) && !component.equals("") ) {
                            Object[] parms = new Object[] {requestHandle, REQUEST_COMPONENT, component};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
						// For the item, add it as a request regardless of which system we're using
                        
                        if ( (item != null) && !item.equals("") ) {
                            Object[] parms = new Object[] {requestHandle, REQUEST_ITEM, item};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
                        // For the module, add it as a request regardless of which system we're using
                        
                        if ( (module != null) && !module.equals("") ) {
                            Object[] parms = new Object[] {requestHandle, REQUEST_MODULE, module};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                    	
                        // For the problem type, add it as a request regardless of which system we're using
                        
                        if ( (problemType != null) && !problemType.equals("") ) {
                            Object[] parms = new Object[] {requestHandle, REQUEST_PROBLEM_TYPE, problemType};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }

                        // For the problem code, add it as a request regardless of which system we're using
                        
                        if ( (problemCode != null) && !problemCode.equals("") ) {
                        	Object[] parms = new Object[] {requestHandle, REQUEST_PROBLEM_CODE, problemCode};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }

                        // For the severity, add it as a request regardless of which system we're using

                        if ( (severity != null) && !severity.equals("") ) {
                        	Object[] parms = new Object[] {requestHandle, REQUEST_SEVERITY, severity};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
                        // For the description, add it as a request regardless of which system we're using
                        
                        if ( (description != null) && !description.equals("") ) {
                        	Object[] parms = new Object[] {requestHandle, REQUEST_DESCRIPTION, description};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
                        // For the solution, add it as a request regardless of which system we're using
                        
                        if ( (solution != null) && !solution.equals("") ) {
                            Object[] parms = new Object[] {requestHandle, REQUEST_SOLUTION, solution};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        } 
                  } catch (Exception e) {
                    worked = false;
                    TMExceptionHandler.getDefaultHandler().handleException(e, "closeProblemTicket AddRequestField failed");
                }
            }

        // 	integration - commit request
            if (worked) {
                try {
                    Object[] parms = new Object[] {requestHandle};
                    results = TMServices.getServices().getDBAccess().invokeMethod(COMMIT_INTEGRATION_REQUEST, resource.getKey(), parms);
                    if (results.getError() == null) {
                        Collection lines = results.getResultSet();
                        Iterator it = lines.iterator();
                        String line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                        StringTokenizer outer = new StringTokenizer(line, "|");
                        String colName = outer.nextToken();
                        String outputOperation = outer.nextToken();
                        String outputProperty = outer.nextToken();
                        // The first result row has four '|'-separated tokens, and the last is the
                        // return code. Only the exact string "0" counts as success.
                        // StringTokenizer treats consecutive '|' as one separator, so an empty
                        // field would shift the following tokens left.
                        String rc = outer.nextToken();
                        if (rc.equals("0")) {
                            // The second row is read and discarded. Data rows start at the third
                            // row, and the loop below relies on that.
                            line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                            // Parse out the output data
                            while (it.hasNext()) {
                                line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                                outer = new StringTokenizer(line, "|");
                                String returnProperty = outer.nextToken();
                                String outputValue = outer.nextToken();
                                outputOperation = outer.nextToken();
                                String returnValue = "";
                                if (outer.hasMoreTokens())
                                    returnValue = outer.nextToken();
                                if (returnProperty.equals(PROC_RETURN_CODE)) {
					                if (Loggers.Trace.isLogging()) 
					                    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "closeProblemTicket", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + returnValue);
					            }
                            }
                        } else {
                            // On a nonzero return code, the error text is the fourth token of the
                            // second row; it stays empty if the row has only three tokens. Only
                            // this branch sends CancelIntegrationRequest. The exception paths
                            // leave the request open.
                            line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                            outer = new StringTokenizer(line, "|");
                            outputProperty = outer.nextToken();
                            outputOperation = outer.nextToken();
                            outputProperty = outer.nextToken();
                            String err = "";
                            if (outer.hasMoreTokens())
                                err = outer.nextToken();
                            worked = false;
                            if (Loggers.Trace.isLogging()) 
			                    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "closeProblemTicket", "CommitIntegrationRequest failed with error: " + err); 
                            // The cancel reuses parms, which still holds only the request handle.
                            results = TMServices.getServices().getDBAccess().invokeMethod(CANCEL_INTEGRATION_REQUEST, resource.getKey(), parms);
                        }
                    } else {
                        worked = false;
                    }
                } catch (Exception e) {
                    worked = false;
                    TMExceptionHandler.getDefaultHandler().handleException(e, "closeProblemTicket CommitIntegrationRequest failed");
                }
            }
            // true only when the commit returned "0"; the caller shows any message.
            return worked;
	    }
	    
		/**
		 * The following utility method creates a ticket in TSD or TSD390 using the data in the
		 * GUI fields.
		 * 
		 * @param resource = TMResource wherever this ticket is to be created
		 */
	    public static boolean createProblemTicket(Component parentComponent, 
	    											TMResource resource, 
													String userID, 												
													String password, 
													String system, 
													String componentName, 
													String itemName, 
													String moduleName, 
													String problemType, 
													String problemCode, 
													String severity, 
													String shortDescription, 
													String longDescription) {
	    	
            // initialize variables
            boolean worked = true;
            // Creates a ticket through open, add fields, then commit. Keyword choice depends on
            // the problem system, read once at the start. Returns true on success and shows the
            // created problem ID. Any failure shows the s1981 message and returns false.
            TMMethodResults results = new TMMethodResults();
            String requestHandle = "";
            // The system is read once here. Every keyword choice below uses this value, even if
            // the cached configuration changes during the call.
            int problemSystem = getProblemSystem(resource);
            // The reporter is the logged-in TBSM user, not userID. It is sent only to TSD390.
            String reportedBy = TMServices.getServices().getCredentials().getUserid();
            
            // open request with integration to TSD
            try {
                Object[] parms = new Object[] {REQUEST_PROBLEM, REQUEST_ADD};
                results = TMServices.getServices().getDBAccess().invokeMethod(OPEN_INTEGRATION_REQUEST, resource.getKey(), parms);
                requestHandle = String.valueOf(results.getResults()[1].getValue());
            } catch (Exception e) {
                worked = false;
                TMExceptionHandler.getDefaultHandler().handleException(e, "createProblemTicket OpenIntegrationRequest failed");
            }

            // 	add request fields
                
            if (worked) {
                try {
                    
                    // For the userID, add it as a request regardless of which system we're using
                    
                    if ( (userID != null) && !userID.equals("") ) {
                        Object[] parms = new Object[] {requestHandle, REQUEST_USER_ID, userID};
                        results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }
                    
                    // For the password, add it as a request regardless of which system we're using
                    
                    if ( (password != null) && !password.equals("") ) {
                        Object[] parms = new Object[] {requestHandle, REQUEST_PASSWORD, password};
                        results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }
                    
                    // For the reported by, add it as a request only if we are using 390.
                    
                    if ( (reportedBy != null) && !reportedBy.equals("") && (problemSystem == PROBLEM_SYSTEM_TSD390)) {
                    	Object[] parms = new Object[] {requestHandle, REQUEST_REPORTED_BY, reportedBy};
                    	results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }
                    
                    // For the system, add it as a request regardless of which system we're using
                    
                    if ( (system != null) && !system.equals("") ) {
                    	Object[] parms = new Object[] {requestHandle, REQUEST_SYSTEM, system};
                    	results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }
                    
            		// For the component, add it as a request regardless of which system we're using

                    if ( (componentName != null) && !componentName.equals("") ) {
                        Object[] parms = new Object[] {requestHandle, REQUEST_COMPONENT, componentName};
                        results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }
                    
					// For the item, add it as a request regardless of which system we're using
                    
                    if ( (itemName != null) && !itemName.equals("") ) {
                        Object[] parms = new Object[] {requestHandle, REQUEST_ITEM, itemName};
                        results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }
                    
                    // For the module, add it as a request regardless of which system we're using
                    
                    if ( (moduleName != null) && !moduleName.equals("") ) {
                        Object[] parms = new Object[] {requestHandle, REQUEST_MODULE, moduleName};
                        results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }
                	
                    // For the problem type, add it as a request regardless of which system we're using
                    
                    if ( (problemType != null) && !problemType.equals("") ) {
                        Object[] parms = new Object[] {requestHandle, REQUEST_PROBLEM_TYPE, problemType};
                        results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }

                    // For the problem code, add it as a request. The keyword is different for TSD/390
                    
                    if ( (problemCode != null) && !problemCode.equals("") ) {
                    	Object[] parms;
                    	// The same GUI values go out under different keywords. Problem code is
                    	// REQUEST_PROBLEM_CODE on TSD and REQUEST_STATUS_CODE on TSD390. Severity
                    	// is REQUEST_SEVERITY on TSD and REQUEST_PRIORITY_CODE on TSD390.
                    	if(problemSystem == PROBLEM_SYSTEM_TSD)
                    		parms = new Object[] {requestHandle, REQUEST_PROBLEM_CODE, problemCode};
                    	else
                    		parms = new Object[] {requestHandle, REQUEST_STATUS_CODE, problemCode};
                        results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }
                    
                    // For the severity, add it as a request. The keyword is different for TSD/390.

                    if ( (severity != null) && !severity.equals("") ) {
                    	Object[] parms;
                    	if(problemSystem == PROBLEM_SYSTEM_TSD)
                    		parms = new Object[] {requestHandle, REQUEST_SEVERITY, severity};
                    	else
                    		parms = new Object[] {requestHandle, REQUEST_PRIORITY_CODE, severity};
                        results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }
                    
                    // For the short description, that is something we use for TSD/390 only.
                    
                    if ( (shortDescription != null) && !shortDescription.equals("") && (problemSystem == PROBLEM_SYSTEM_TSD390)) {
                    	// The short description is sent only for TSD390. Under TSD it is dropped.
                    	Object[] parms = new Object[] {requestHandle, REQUEST_SHORT_DESCRIPTION, shortDescription};
                        results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }

                    // For the long description, that is done differently for TSD and TSD/390
                    if ( (longDescription != null) && !longDescription.equals("")) {
                    	
                    	int maxLength;
                    	String requestType;
                    	
                    	// for TSD, we provide a longer limit.
                    	if(problemSystem  == PROBLEM_SYSTEM_TSD) {
                    		maxLength = MAX_LEN_TSD;
                    		requestType = REQUEST_LONG_DESCRIPTION;
                    	} 
                    	
                    	// for TSD/390, we provide a smaller limit. We also
                    	// translate all newlines into spaces, since TSD390 does not support them.
                    	else {
                    		maxLength = MAX_LEN_TSD390;
                    		requestType = REQUEST_LONG_DESCRIPTION;
                    		// The newline replacement swaps one character for another, so it does
                    		// not change the length used for chunking below. It is applied only on
                    		// the TSD390 path; TSD text keeps its newlines.
                    		longDescription = longDescription.replace('\n',' ');
                    	}
                    	
                    	// The description is split into consecutive pieces of at most maxLength
                    	// characters. Each piece goes out as its own REQUEST_LONG_DESCRIPTION
                    	// field, in order. For example, 130 characters under TSD390 (limit 59)
                    	// become pieces of 59, 59 and 12. Under TSD (limit 250), 600 characters
                    	// become 250, 250 and 100.
                    	if(longDescription.length() > maxLength) {
                    		int thisBegin = 0;
                    		int thisEnd = 0;
                    		int numPasses = 0;
                    		int tmpLength = longDescription.length();
                    	
                    		while(thisBegin < tmpLength) {
                    			// The end is clamped to the string length so the last piece can be
                    			// shorter than maxLength. The loop stops once thisBegin reaches
                    			// the length, so no empty piece is ever sent.
                    			thisEnd = thisBegin+maxLength;
                    			if(thisEnd > tmpLength)
                    				thisEnd = tmpLength;
                    			String oneString = longDescription.substring(thisBegin,thisEnd);
                    			thisBegin = thisEnd;
                    			
                    			Object[] parms = new Object[] {requestHandle, requestType, oneString};
                    			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    		}
                    	} else {
                    		Object[] parms = new Object[] {requestHandle, requestType, longDescription};
                			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    	}
                	}
                    
                } catch (Exception e) {
                	// There was an exception during adding a request field
                    worked = false;
                    TMExceptionHandler.getDefaultHandler().handleException(e, "createProblemTicket AddRequestField failed");
                }
            }
            
	        // submit the request to the appropriate ticketing system
            
            if (worked) {
                try {
                    Object[] parms = new Object[] {requestHandle};
                    results = TMServices.getServices().getDBAccess().invokeMethod(COMMIT_INTEGRATION_REQUEST, resource.getKey(), parms);
                    
                    if (results.getError() == null) {
                        // get the output data
                        Collection lines = results.getResultSet();
                        Iterator it = lines.iterator();
                        // Assumes at least two result rows and a four-token first row. A shorter
                        // result throws inside this try and is reported as a commit failure.
                        String line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                        StringTokenizer outer = new StringTokenizer(line, "|");
                        String colName = outer.nextToken();
                        String outputOperation = outer.nextToken();
                        String outputProperty = outer.nextToken();
                        String rc = outer.nextToken();
                        
                        // Success is only the literal "0". Any other code, including a non-numeric
                        // one, takes the failure branch, which cancels the request and later shows
                        // the s1981 message.
                        if (rc.equals("0")) {
                        	// parse the information returned to us including the problem ID
                            line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                            String createdProblemID = "";
                            String createdDate = "";
                            
                            // Parse out the actual data
                            while (it.hasNext()) {
                                line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                                outer = new StringTokenizer(line, "|");
                                String returnProperty = outer.nextToken();
                                String outputValue = outer.nextToken();
                                outputOperation = outer.nextToken();
                                String returnValue = "";
                                if (outer.hasMoreTokens())
                                    returnValue = outer.nextToken();
                                if (returnProperty.equals(PROC_RETURN_CODE)) {
					                // traceError
					                if (Loggers.Trace.isLogging()) 
					                    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "createProblemTicket", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + returnValue); 
                                } else if (returnProperty.equals(REQUEST_PROBLEM_ID)) {
                                	// If several REQUEST_PROBLEM_ID rows come back, the last one
                                	// wins. If none does, the empty string is passed on to the
                                	// note editor and the success message.
                                	createdProblemID = returnValue;
                                } else if (returnProperty.equals(REQUEST_DATE_CREATED)) {
                                	// createdDate is collected but is not used after the loop.
                                	createdDate = returnValue;
                                }
                            }
                            
                            // let the note editor know which ticket was created
		                    if(noteEditor_ != null) 
		                        noteEditor_.setCreatedProblemTicket(createdProblemID);
                            
                        	// show the created ticket information to the user...
	                        String msg = TMServices.getTextBundle().getText("s1980", createdProblemID);
                            // s1980 takes the created problem ID as its argument. This success
                            // message is shown before the method returns true.
                            UIMessageBox mb = new UIMessageBox();
                            mb.showMessage(parentComponent,msg,1);
                                                        
                        } else {
                            // problem was that parameters were not entered correctly
                            line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                            outer = new StringTokenizer(line, "|");
                            outputProperty = outer.nextToken();
                            outputOperation = outer.nextToken();
                            outputProperty = outer.nextToken();
                            String err = "";
                            if (outer.hasMoreTokens())
                                err = outer.nextToken();
                            worked = false;
                            // traceError
					        if (Loggers.Trace.isLogging())
					            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "createProblemTicket", "CommitIntegrationRequest failed with error: " + err); 
                            // The cancel reuses parms, which still holds only the request handle.
                            results = TMServices.getServices().getDBAccess().invokeMethod(CANCEL_INTEGRATION_REQUEST, resource.getKey(), parms);
                        }
                    } else {
                        worked = false;
                    }
                } catch (Exception e) {
                	// exception occurred during commit integration request
                    worked = false;
                    TMExceptionHandler.getDefaultHandler().handleException(e, "createProblemTicket CommitIntegrationRequest failed");
                }
            }
            
            // failed to create ticket
            
            if (!worked) {
            	String msg = TMServices.getTextBundle().getText("s1981");
                UIMessageBox mb = new UIMessageBox();
                mb.showMessage(parentComponent,msg,0);
            }
            // false means the user has already seen the failure message.
            return worked;
    	}

		/**
		 * This method obtains the component of the problem ticket to use in creating a new
		 * ticket. It can be obtained in one of two ways. Either by looking it up in the
		 * DB programmatically, or using its original MO value. There is a property in the
		 * Problem Ticket DB Configuration called TSD_SCIM_COMPONENT which determines which
		 * the operator wants to use.
		 * @param resource The MO for the object we are fixing.
		 * @return String containing the appropriate value for Component.
		 */
	    public static String getComponent(TMResource resource) {
	    	String returnSCIM = "";
	    	
	    	// get the SCIM determination method for our problem system. This has to be
	    	// done the first time of any SCIM item.
	    	
    		if(obtainComponent_ == null)
    			initSCIMDeterminationMethod(resource);
    			
    		// see if we are looking up the component value or just using its logical name.
    		
	    	if(obtainComponent_.equals(LOOK_UP)) {

	    		try {
	    			TMMethodResults results = new TMMethodResults();
	    			Object[] parms = new Object[] {COMPONENT};
	    			results = TMServices.getServices().getDBAccess().invokeMethod(GET_TSD_SCIM, resource.getKey(), parms);
	    			if (results.getError() == null) {
	    				Collection lines = results.getResultSet();
	    				Iterator it = lines.iterator();
	    				// If the lookup returns several rows, the last non-null "Component" value
	    				// wins. If the lookup fails or returns none, "" is returned, not the cid
	    				// fallback.
	    				while (it.hasNext()) {
	    					TMGenericData data = (TMGenericData) it.next();
	    					Object value = null;
	    					String scimName = (String) data.getValue("Component"); 
	    					if(scimName != null) {
	    						returnSCIM = scimName;
	    					}
	    				}
	    			}
	    		} catch (Exception e) {
	    			TMExceptionHandler.getDefaultHandler().handleException(e, "getComponent: "+GET_TSD_SCIM+" failed for "+COMPONENT);
	    		}
	    	} else {
	    		// Any value other than LOOK_UP, including AUTO_CREATE, uses the resource's cid as
	    		// the component.
	    		returnSCIM = resource.getCid();
	    	}	
	    	return returnSCIM;
	    }
	    
	    /**
	     * This method is a general way of obtaining any of various configuration properties
	     * for Problem ticket management
	     * @param resource
	     * @param propertyType The value of the property type we want to obtain, which can be
	     * 			SYSTEM_NAME, AUTO_CLOSE_DEFAULT, TICKET_CREATE_DEFAULT, REMEMBER_PASSWORD_DEFAULT,
	     * 			AUTO_SELECT_TICKET, or CLOSED_STATUS_VALUE
	     * @return String containing the value of the property being requested. 
	     */
	    public static String getConfigurationProperty(TMResource resource, String propertyType) {
	        String returnString = "";
	        // Any branch can return null when the configuration lacks that property; SYSTEM_NAME
	        // is one example. An unrecognised propertyType returns "", and a null propertyType
	        // throws.
	        if(propertyType.equals(SYSTEM_NAME)) {
                if(problemSystem_ == null)
                    initProblemSystemConfiguration(resource);
                returnString = problemSystem_;
            } else if(propertyType.equals(AUTO_CLOSE_DEFAULT)) {
                if(autoCloseDefault_ == null)
                    initProblemSystemConfiguration(resource);
                returnString = autoCloseDefault_;
            } else if(propertyType.equals(TICKET_CREATE_DEFAULT)) {
                if(ticketCreateDefault_ == null)
                    initProblemSystemConfiguration(resource);
                returnString = ticketCreateDefault_; 
            } else if(propertyType.equals(REMEMBER_PASSWORD_DEFAULT)) {
                if(rememberPWDefault_ == null)
                    initProblemSystemConfiguration(resource);
                returnString = rememberPWDefault_;
            } else if(propertyType.equals(AUTO_SELECT_TICKET)) {
                // The auto-select default is null, so when the configuration has no
                // AUTO_SELECT_TICKET row, every call reloads the whole configuration and returns
                // null.
                if(autoSelectString_ == null)
                    initProblemSystemConfiguration(resource);
                returnString = autoSelectString_;
            } else if(propertyType.equals(CLOSED_STATUS_VALUE)) {
                if(closedStatusString_ == null)
                    initProblemSystemConfiguration(resource);
                returnString = closedStatusString_;
            }
	        return returnString;
	    }
	    
	    /*
	     * This function asks the problem system for a customer ID. This is the value
	     * used as the underlying system value.
	     */
	    public static String getCustomerID(TMResource resource) {

		    String returnString = "";
            
            // initialize variables
            boolean worked = true;
            TMMethodResults results = new TMMethodResults();
            String requestHandle = "";
            
            // open request with integration to TSD
            try {
                Object[] parms = new Object[] {REQUEST_PROBLEM, REQUEST_CUSTOMER_ID};
                results = TMServices.getServices().getDBAccess().invokeMethod(OPEN_INTEGRATION_REQUEST, resource.getKey(), parms);
                requestHandle = String.valueOf(results.getResults()[1].getValue());
            } catch (Exception e) {
                worked = false;
                TMExceptionHandler.getDefaultHandler().handleException(e, "getCustomerID OpenIntegrationRequest failed");
            }
                
            // 	add request fields
                
            if (worked) {
            	
            	// Only TSD390 needs credentials on the customer-ID request, and it always gets the
            	// fixed internal ones. On TSD the request is committed with no fields.
            	if(getProblemSystem(resource) == PROBLEM_SYSTEM_TSD390) {
	                try {
	                	// need to add the USERID and PASSWORD to the request
                    	Object[] parms = new Object[] {requestHandle, REQUEST_USER_ID, INTERNAL_USERID_390};
                    	results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    	parms = new Object[] {requestHandle, REQUEST_PASSWORD, INTERNAL_PASSWORD_390};
                    	results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
	                } catch (Exception e) {
	                    worked = false;
	                    TMExceptionHandler.getDefaultHandler().handleException(e, "getCustomerID AddRequestField failed");
	                }
            	}
            }
            
	        // submit the request to the appropriate ticketing system
            
            if (worked) {
                try {
                    Object[] parms = new Object[] {requestHandle};
                    results = TMServices.getServices().getDBAccess().invokeMethod(COMMIT_INTEGRATION_REQUEST, resource.getKey(), parms);
                    if (results.getError() == null) {
                        // get the output data
                        Collection lines = results.getResultSet();
                        Iterator it = lines.iterator();
                        String line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                        StringTokenizer outer = new StringTokenizer(line, "|");
                        String colName = outer.nextToken();
                        String outputOperation = outer.nextToken();
                        String outputProperty = outer.nextToken();
                        String rc = outer.nextToken();
                        if (rc.equals("0")) {
                            line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                            // Parse out the output data
                            while (it.hasNext()) {
                                line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                                outer = new StringTokenizer(line, "|");
                                String returnProperty = outer.nextToken();
                                String outputValue = outer.nextToken();
                                outputOperation = outer.nextToken();
                                String returnValue = "";
                                if (outer.hasMoreTokens())
                                    returnValue = outer.nextToken();
                                if (returnProperty.equals(PROC_RETURN_CODE)) {
					                // traceError
					                if (Loggers.Trace.isLogging()) 
					                    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getCustomerID", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + returnValue); 
                                } else if (returnProperty.equals(TSD_CUSTOMER_ID)) {
	                            	// The last TSD_CUSTOMER_ID row wins. Every failure path leaves
	                            	// returnString as "", so callers cannot tell a failure from an
	                            	// empty ID.
	                            	returnString = returnValue;
                                }
                            }
                        } else {
                            // problem was that parameters were not entered correctly
                            line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                            outer = new StringTokenizer(line, "|");
                            outputProperty = outer.nextToken();
                            outputOperation = outer.nextToken();
                            outputProperty = outer.nextToken();
                            String err = "";
                            if (outer.hasMoreTokens())
                                err = outer.nextToken();
                            worked = false;
                            // traceError
					        if (Loggers.Trace.isLogging())
					            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getCustomerID", "CommitIntegrationRequest failed with error: " + err); 
                            results = TMServices.getServices().getDBAccess().invokeMethod(CANCEL_INTEGRATION_REQUEST, resource.getKey(), parms);
                        }
                    }
                } catch (Exception e) {
                    worked = false;
                    TMExceptionHandler.getDefaultHandler().handleException(e, "getCustomerID CommitIntegrationRequest failed");
                }
            }
            // Returns "" on any failure.
            return returnString;
	    }
	    
		/**
		 * This method obtains the item of the problem ticket to use in creating a new
		 * ticket. It can be obtained in one of two ways. Either by looking it up in the
		 * DB programmatically, or using its original MO value. There is a property in the
		 * Problem Ticket DB Configuration called TSD_SCIM_ITEM which determines which
		 * the operator wants to use.
		 * @param resource The MO for the object we are fixing.
		 * @return String containing the appropriate value for Item. 
		 */
	    public static String getItem(TMResource resource) {
	    	String returnSCIM = "";
	    	
	    	// get the SCIM determination method for our problem system. This has to be
	    	// done the first time of any SCIM item.
	    	
    		if(obtainItem_ == null)
    			initSCIMDeterminationMethod(resource);
    			
    		// see if we are looking up the item value or just using its logical name.
    		
	    	if(obtainItem_.equals(LOOK_UP)) {

	    		try {
	    			TMMethodResults results = new TMMethodResults();
	    			Object[] parms = new Object[] {ITEM};
	    			results = TMServices.getServices().getDBAccess().invokeMethod(GET_TSD_SCIM, resource.getKey(), parms);
	    			if (results.getError() == null) {
	    				Collection lines = results.getResultSet();
	    				Iterator it = lines.iterator();
	    				while (it.hasNext()) {
	    					TMGenericData data = (TMGenericData) it.next();
	                        Object value = null;
	                        String scimName = (String) data.getValue("Item"); 
	        				if(scimName != null) {
	        					returnSCIM = scimName;
	        				}
	    				}
	    			}
	    		} catch (Exception e) {
	    			TMExceptionHandler.getDefaultHandler().handleException(e, "getItem: "+GET_TSD_SCIM+" failed for "+ITEM);
	    		}
	    	} else {
	    		// For example, a resource with id 42 gives the item "42". On lookup failure the
	    		// result is "", not the id.
	    		returnSCIM = Integer.toString(resource.getId());
	    	}	
	    	
	    	return returnSCIM;
	    }

	    
		/**
		 * This method obtains the module of the problem ticket to use in creating a new
		 * ticket. It can be obtained in one of two ways. Either by looking it up in the
		 * DB programmatically, or using its original MO value. There is a property in the
		 * Problem Ticket DB Configuration called TSD_SCIM_MODULE which determines which
		 * the operator wants to use.
		 * @param resource The MO for the object we are fixing.
		 * @return String containing the appropriate value for Module.
		 */
	    public static String getModule(TMResource resource) {
	    	String returnSCIM = "";
	    	
	    	// get the SCIM determination method for our problem system. This has to be
	    	// done the first time of any SCIM item.
	    	
    		if(obtainModule_ == null)
    			initSCIMDeterminationMethod(resource);
    			
    		// see if we are looking up the Module value or just using its logical name.
    		
	    	if(obtainModule_.equals(LOOK_UP)) {

	    		try {
	    			TMMethodResults results = new TMMethodResults();
	    			Object[] parms = new Object[] {MODULE};
	    			results = TMServices.getServices().getDBAccess().invokeMethod(GET_TSD_SCIM, resource.getKey(), parms);
	    			if (results.getError() == null) {
	    				Collection lines = results.getResultSet();
	    				Iterator it = lines.iterator();
	    				while (it.hasNext()) {
	    					TMGenericData data = (TMGenericData) it.next();
	                        Object value = null;
	                        String scimName = (String) data.getValue("Module"); 
	        				if(scimName != null) {
	        					returnSCIM = scimName;
	        				}
	    				}
	    			}
	    		} catch (Exception e) {
	    			TMExceptionHandler.getDefaultHandler().handleException(e, "initSCIM GetTSDSCIM failed for "+MODULE);
	    		}
	    	} else {
	    		// The module falls back to the resource name when the method is not LOOK_UP.
	    		returnSCIM = resource.getName();
	    	}	
	    	return returnSCIM;
	    }

	    /**
	     * This method obtains the full path of the current TBSM object
	     * @param resource
	     * @return String containing the full path of the object
	     */
	    public static String getObjectPath(TMResource resource) {

	        String objectPath = null;
	        
	        TMParameterValue path = TMParameterValue.createResults();
	        TMParameterValue cid = TMParameterValue.createInput(resource.getCid());
	        // The id is boxed because procedure inputs are objects.
	        TMParameterValue id = TMParameterValue.createInput(new Integer(resource.getId()));
	        TMParameterValue sp[] = { cid, id, path };
	        
	       	String cmd = "{call asisp_selectfullpath(?,?)}";
	       
	        try {
		        	// The procedure takes the cid and id as inputs and returns the path as a
		        	// result set. Only the first row's toString is used.
		        	TMMethodResults results = TMServices.getServices().getDBAccess().invokeProcedure(cmd, sp);
		            if( results.getError() != null )
		                throw results.getError().getRemoteException();
		            Collection resultSet = results.getResultSet();
		            if (resultSet != null) {
		                Iterator iterator = resultSet.iterator();
		                // An empty result set makes next throw, which the catch below handles. So
		                // null is returned for a failure, an empty result or a null result set.
		                objectPath = iterator.next().toString();
		            }
	        } catch (Exception e) {
	        	TMExceptionHandler.getDefaultHandler().handleException(e, "getObjectPath() error invoking asisp_selectfullpath");
	        }
	        // Returns null on any failure.
	        return objectPath;
	    }
	    
		/**
		 * This method populates the list of problem codes and then returns it. 
		 * We use a TMMethodResults (instead of a TMCommand) as a means for obtaining
		 * the list of problem codes.
		 * 
		 * @param resource = the MO in which our DMO is living
		 * @return ArrayList of problem codes
		 */
	    public static ArrayList getProblemCodes(TMResource resource) {
            if(getProblemSystem(resource) != PROBLEM_SYSTEM_TSD390) {
    	    	if (problemCodes_ == null) 
    	    		initFieldEnumerations(resource);
            } else {

		    	// Under TSD390 the list is rebuilt from a fresh request on every call. Only the
		    	// TSD path caches it.
		    	problemCodes_ = new ArrayList();
            
		    	// Step 1.  initialize the request
		    	boolean worked = true;
		    	String requestID = "";
		        TMMethodResults results = new TMMethodResults();
	
		    	// 	integration - open request
		    	try  {
		    		Object[] parms = new Object[] {REQUEST_PROBLEM, REQUEST_ENUM};
		    		results = TMServices.getServices().getDBAccess().invokeMethod(OPEN_INTEGRATION_REQUEST, resource.getKey(), parms);
		    		requestID = String.valueOf(results.getResults()[1].getValue());
		    	} catch (Exception e) {
		    		worked = false;
		    		TMExceptionHandler.getDefaultHandler().handleException(e, "getProblemCodes OpenIntegrationRequest failed");
		    	}
	
		    	// 	add request fields
		    	if (worked) {
		    		try {
		    			// The enumeration to fetch is named by its request keyword. Problem codes
		    			// use REQUEST_STATUS_CODE, matching the keyword used for problem codes on
		    			// TSD390 tickets.
		    			Object[] parms = new Object[] {requestID, REQUEST_ENUM_NAME, REQUEST_STATUS_CODE};
		    			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
	
		    			// TSD390 enumeration requests always carry the fixed internal credentials,
		    			// never the operator's.
		    			parms = new Object[] {requestID, REQUEST_USER_ID, INTERNAL_USERID_390};
		    			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
	
		    			parms = new Object[] {requestID, REQUEST_PASSWORD, INTERNAL_PASSWORD_390};
		    			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
		    		} catch (Exception e) {
		    			worked = false;
		    			TMExceptionHandler.getDefaultHandler().handleException(e, "getProblemCodes AddRequestField failed");
		    		}
		    	}
	
		    	// 	integration - commit request
		    	if (worked) {
		    		try {
		    			Object[] parms = new Object[] { requestID };
		    			results = TMServices.getServices().getDBAccess().invokeMethod(COMMIT_INTEGRATION_REQUEST, resource.getKey(), parms);
	
		    		} catch (Exception e) {
		    			worked = false;
		    			TMExceptionHandler.getDefaultHandler().handleException(e, "getProblemCodes CommitIntegrationRequest failed");
		    		}
	
		    		if (worked) {
		    			if(results.getError() == null) {
		    				Collection resultsOut = results.getResultSet();
		    				Iterator it = resultsOut.iterator();
	
		    				// This block is outside the commit try, so it assumes the commit
		    				// returned at least two rows with a four-token first row. If it did
		    				// not, the NoSuchElementException from next or nextToken reaches the
		    				// caller.
		    				String line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
		    				StringTokenizer outer = new StringTokenizer(line, "|"); // we use string tokenizer to parse newlines
		    				String colName = outer.nextToken(); // "PROPERTYNAME"
		    				String property = outer.nextToken(); // "OPERATION"
		    				colName = outer.nextToken(); //"VALUE"
		    				String rc = outer.nextToken(); // "0"
		    				if(rc.equals("0")) {
	
		    					// iterate through all of the results and set the values inside the Object tree
		    					line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);

		    					while (it.hasNext()) {
		    						line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
		    						outer = new StringTokenizer(line, "|");
		    						String returnProperty = outer.nextToken();
		    						String outputValue = outer.nextToken();
		    						property = outer.nextToken();
		    						String enumValue = "";
		    						if (outer.hasMoreTokens())
		    							enumValue = outer.nextToken();
		    						if (returnProperty.equals(PROC_RETURN_CODE)) {
		    			                // traceError
		    			                if (Loggers.Trace.isLogging()) 
		    			                	Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getProblemCodes", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + enumValue);
		    						}
		    		                else if (returnProperty.equals(REQUEST_ENUM_VALUE)) {
		    		                	// Empty values are skipped, so a response made only of
		    		                	// empty values still ends in the fallback below.
		    		                	if(enumValue != null && !enumValue.equals(""))
		    		                		problemCodes_.add(enumValue);
		    		                }
		    					}
		    				} else {
		    					// problem was that parameters were not entered correctly
		    					line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
		    					outer = new StringTokenizer(line, "|");
		    					property = outer.nextToken();
		    					property = outer.nextToken();
		    					property = outer.nextToken();
		    					String err = "";
		    					if (outer.hasMoreTokens())
		    						err = outer.nextToken();
		    					worked = false;
		    					// traceError
		    					if (Loggers.Trace.isLogging())
		    						Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getProblemCodes", "CommitIntegrationRequest failed with error: " + err); 
		                  	}
		    			}
		            }
            	}
            }

        	// The fallback value goes into the shared static list. Callers never get an empty
        	// list. On the TSD path the fallback stays cached, because the list is no longer null.
        	if(problemCodes_.size() == 0) {
        		// This goes to standard output, not to the trace logger.
        		System.out.println("Enumeration for problemCodes_ was empty!!!");
        		problemCodes_.add("OPEN");
        	}
            // The shared static instance is returned, not a copy. Changes a caller makes are seen
            // by every later caller until the list is rebuilt.
            return problemCodes_;
	    }  
	    
	    /** This method retrieves a list of TSD problem tickets associated with this object. It takes as
	     * input everything 
	     * 
	     * @param resource = MO for our object
	     * @param problemID = specific problem ID to obtain. This is used for maintenance mode only.
	     * 
	     * @return a Collection containing all of the problem tickets in it
	     */
		public static Collection getProblemList(Component parentComponent, 
												TMResource resource, 
												String problemID, 
												String userID, 
												String password, 
												String system, 
												String component, 
												String item, 
												String module, 
												String problemType, 
												String problemCode, 
												String severity, 
												String shortDescription, 
												String longDescription, 
												String solution) {
			// Initialize variables
            TMMethodResults results = new TMMethodResults();
	    	// Lists tickets matching the given filters. Returns null on any failure. Only failures
	    	// that set worked to false show the s1984 message. A non-null error from the commit
	    	// returns null without a message.
	    	boolean worked = true;
	    	Collection prob = null;
            // This value picks keywords and the date format for parsing.
            int problemSystem = getProblemSystem(resource);
            String requestID = "";

	    	// 	integration - open request
	        
	    	try {
		    	Object parms[] = new Object[] {REQUEST_PROBLEM, REQUEST_QUERY};
		    	results = TMServices.getServices().getDBAccess().invokeMethod(OPEN_INTEGRATION_REQUEST, resource.getKey(), parms);
		    	requestID = String.valueOf(results.getResults()[1].getValue());
		    } catch(Exception e) {
		    	worked = false;
		    	TMExceptionHandler.getDefaultHandler().handleException(e, "getProblemList OpenIntegrationRequest failed");
		    }
	        if (worked) {
	    		try {
	    			
		        	// For the problem ID, add it as a request regardless of which system we're using
	    			
	                if ( (problemID != null) && !problemID.equals("") ) {
	                    Object parms[] = new Object[] {requestID, REQUEST_PROBLEM_ID, problemID};
	                    results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
	                }
	                
	                // For the system, add it as a request regardless of which system we're using
	                
                    if ( (system != null) && !system.equals("") ) {
                        Object parms[] = new Object[] {requestID, REQUEST_SYSTEM, system};
                        results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }
                    
            		// For the component, add it as a request regardless of which system we're using

                    if ( (component != null) && !component.equals("") ) {
                        Object parms[] = new Object[] {requestID, REQUEST_COMPONENT, component};
                        results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }
                    
					// For the item, add it as a request regardless of which system we're using
                    
                    if ( (item != null) && !item.equals("") ) {
                        Object parms[] = new Object[] {requestID, REQUEST_ITEM, item};
                        results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }
                    
                    // For the module, add it as a request regardless of which system we're using
                    
                    if ( (module != null) && !module.equals("") ) {
                        Object parms[] = new Object[] {requestID, REQUEST_MODULE, module};
                        results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }
                	
                    // For the problem code, add it as a request. The keyword is different for TSD/390
                    
                    if ( (problemCode != null) && !problemCode.equals("") ) {
                    	Object[] parms;
                    	if(problemSystem == PROBLEM_SYSTEM_TSD)
                    		parms = new Object[] {requestID, REQUEST_PROBLEM_CODE, problemCode};
                    	else
                    		parms = new Object[] {requestID, REQUEST_STATUS_CODE, problemCode};
                        results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }
                    
                    // For TSD390 the fixed internal credentials are sent, not the userID and
                    // password arguments.
                    String userid = INTERNAL_USERID_390;
                    String password390 = INTERNAL_PASSWORD_390;
	                // For TSD/390, USERID and PASSWORD are hard coded.
                    
                    if(problemSystem == PROBLEM_SYSTEM_TSD390) {
                    	Object[] parms = new Object[] {requestID, REQUEST_USER_ID, userid};
                    	results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                    }
                    
		    		if(problemSystem == PROBLEM_SYSTEM_TSD390) {
		    			Object[] parms = new Object[] {requestID, REQUEST_PASSWORD, password390};
		    			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
		    		}
	    		} catch(Exception e) {
	    			worked = false;
	    			TMExceptionHandler.getDefaultHandler().handleException(e, "getProblemList AddRequestField failed");
	    		}
	        }
	    
	        // 	integration - commit request
	        if (worked) {
	        	try {
	        		Object parms[] = new Object[] {requestID};
	        		results = TMServices.getServices().getDBAccess().invokeMethod(COMMIT_INTEGRATION_REQUEST, resource.getKey(), parms);
	        	} catch (Exception e) {
	        		worked = false;
	        		TMExceptionHandler.getDefaultHandler().handleException(e, "getProblemList CommitIntegrationRequest failed");
	        	}
	        	
	        	// Parsing runs only when the commit produced no error. A nonzero return code in
	        	// the rows makes parseProblemListOutput throw; that is caught below and shows the
	        	// failure message.
	        	if (worked && results.getError() == null) {
	        		Collection lines = results.getResultSet(); 
	        		
	        		try {
	        			// Any exception other than TMException from parsing leaves this block
	        			// uncaught.
	        			prob =  parseProblemListOutput(lines,problemSystem);
	        		} catch (TMException e) {
	        			TMExceptionHandler.getDefaultHandler().handleException(e, "getProblemList.parseProblemListOutput failed");
		        		worked = false;
	        		}
	        	}
	        }
	        
	        // failed to list ticket
	        if (!worked) {
				String msg = TMServices.getTextBundle().getText("s1984");
	            UIMessageBox mb = new UIMessageBox();
	            mb.showMessage(parentComponent,msg,0);
	        }
	        // null signals failure to the caller.
	        return prob;
		}	    
		
		/**
		 * This method returns the problem system type for use in issuing problem tickets for this domain.
		 * It can be this object's value of TSD or TSD390. If no problem system exists, TSD is the default.
		 * @param resource
		 * @return Integer value indicating if TSD is used or TSD/390 is used.
		 */
	    public static int getProblemSystem(TMResource resource) {
	    	int returnValue = PROBLEM_SYSTEM_TSD; // default

	    	// problemSystem_ is cached only once a SYSTEM_NAME row has been read. If the
	    	// configuration has no such row, it stays null, and every call repeats the
	    	// configuration query. Each repeat also resets the other configuration defaults before
	    	// reading them again.
	    	if(problemSystem_ == null)
	    		initProblemSystemConfiguration(resource);
	    	
	    	// Only the exact string "TSD390" selects TSD390. A null, empty or any other value
	    	// falls back to TSD. Callers can therefore rely on getting back only
	    	// PROBLEM_SYSTEM_TSD or PROBLEM_SYSTEM_TSD390.
	    	if(problemSystem_ != null && problemSystem_.equals(PROBSYS_TSD390))
	    		returnValue = PROBLEM_SYSTEM_TSD390;
	    		
	    	return returnValue;
	    }
	    
		/**
		 * This method populates the list of problem types and then returns it. 
		 * @param resource = the MO in which our DMO is living
		 * @return ArrayList of problem types
		 */
	    public static ArrayList getProblemTypes(TMResource resource) {
            // TSD caches its lists after the first load. TSD390 queries the server on each call
            // for just this enumeration, with the internal credentials.
            if(getProblemSystem(resource) != PROBLEM_SYSTEM_TSD390) {
    	    	if (problemTypes_ == null) 
    	    		initFieldEnumerations(resource);
            } else {

		    	problemTypes_ = new ArrayList();
            
		    	// Step 1.  initialize the request
		    	boolean worked = true;
		    	String requestID = "";
		        TMMethodResults results = new TMMethodResults();
	
		    	// 	integration - open request
		    	try  {
		    		Object[] parms = new Object[] {REQUEST_PROBLEM, REQUEST_ENUM};
		    		results = TMServices.getServices().getDBAccess().invokeMethod(OPEN_INTEGRATION_REQUEST, resource.getKey(), parms);
		    		requestID = String.valueOf(results.getResults()[1].getValue());
		    	} catch (Exception e) {
		    		worked = false;
		    		TMExceptionHandler.getDefaultHandler().handleException(e, "getProblemTypes OpenIntegrationRequest failed");
		    	}
	
		    	// 	add request fields
		    	if (worked) {
		    		try {
		    			Object[] parms = new Object[] {requestID, REQUEST_ENUM_NAME, REQUEST_PROBLEM_TYPE};
		    			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
	
		    			parms = new Object[] {requestID, REQUEST_USER_ID, INTERNAL_USERID_390};
		    			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
	
		    			parms = new Object[] {requestID, REQUEST_PASSWORD, INTERNAL_PASSWORD_390};
		    			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
		    		} catch (Exception e) {
		    			worked = false;
		    			TMExceptionHandler.getDefaultHandler().handleException(e, "getProblemTypes AddRequestField failed");
		    		}
		    	}
	
		    	// 	integration - commit request
		    	if (worked) {
		    		try {
		    			Object[] parms = new Object[] { requestID };
		    			results = TMServices.getServices().getDBAccess().invokeMethod(COMMIT_INTEGRATION_REQUEST, resource.getKey(), parms);
	
		    		} catch (Exception e) {
		    			worked = false;
		    			TMExceptionHandler.getDefaultHandler().handleException(e, "getProblemTypes CommitIntegrationRequest failed");
		    		}
	
		    		if (worked) {
		    			if(results.getError() == null) {
		    				Collection resultsOut = results.getResultSet();
		    				Iterator it = resultsOut.iterator();
	
		    				String line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
		    				StringTokenizer outer = new StringTokenizer(line, "|"); // we use string tokenizer to parse newlines
		    				String colName = outer.nextToken(); // "PROPERTYNAME"
		    				String property = outer.nextToken(); // "OPERATION"
		    				colName = outer.nextToken(); //"VALUE"
		    				String rc = outer.nextToken(); // "0"
		    				if(rc.equals("0")) {
	
		    					// iterate through all of the results and set the values inside the Object tree
		    					line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);

		    					while (it.hasNext()) {
		    						line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
		    						outer = new StringTokenizer(line, "|");
		    						String returnProperty = outer.nextToken();
		    						String outputValue = outer.nextToken();
		    						property = outer.nextToken();
		    						String enumValue = "";
		    						if (outer.hasMoreTokens())
		    							enumValue = outer.nextToken();
		    						if (returnProperty.equals(PROC_RETURN_CODE)) {
		    			                // traceError
		    			                if (Loggers.Trace.isLogging()) 
		    			                	Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getProblemTypes", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + enumValue);
		    						}
		    		                else if (returnProperty.equals(REQUEST_ENUM_VALUE)) {
		    		                	if(enumValue != null && !enumValue.equals(""))
		    		                		problemTypes_.add(enumValue);
		    		                }
		    					}
		    				} else {
		    					// problem was that parameters were not entered correctly
		    					line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
		    					outer = new StringTokenizer(line, "|");
		    					property = outer.nextToken();
		    					property = outer.nextToken();
		    					property = outer.nextToken();
		    					String err = "";
		    					if (outer.hasMoreTokens())
		    						err = outer.nextToken();
		    					worked = false;
		    					// traceError
		    					if (Loggers.Trace.isLogging())
		    						Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getProblemTypes", "CommitIntegrationRequest failed with error: " + err); 
		                  	}
		    			}
		            }
            	}
            }	        

	        // The fallback is used when TSD390 returns no values or fails, and when the TSD load
	        // found no ProblemType rows.
	        if(problemTypes_.size() == 0) {
	    		System.out.println("Enumeration for problemTypes_ was empty!!!");
	        	problemTypes_.add("SOFTWARE");
	        }
	    	return problemTypes_;
	    }  
	    
		/**
		 * This method populates the list of severities and then returns it. 
		 * We use a TMMethodResults (instead of a TMCommand) as a means for obtaining
		 * the list of severities.
		 * 
		 * @param resource = the MO in which our DMO is living
		 * @return ArrayList of severities
		 */
	    public static ArrayList getSeverities(TMResource resource) {
            if(getProblemSystem(resource) != PROBLEM_SYSTEM_TSD390) {
    	    	if (severities_ == null)
    	    		initFieldEnumerations(resource);
            } else {
            
		    	severities_ = new ArrayList();
            
		    	// Step 1.  initialize the request
		    	boolean worked = true;
		    	String requestID = "";
		        TMMethodResults results = new TMMethodResults();
	
		    	// 	integration - open request
		    	try  {
		    		Object[] parms = new Object[] {REQUEST_PROBLEM, REQUEST_ENUM};
		    		results = TMServices.getServices().getDBAccess().invokeMethod(OPEN_INTEGRATION_REQUEST, resource.getKey(), parms);
		    		requestID = String.valueOf(results.getResults()[1].getValue());
		    	} catch (Exception e) {
		    		worked = false;
		    		TMExceptionHandler.getDefaultHandler().handleException(e, "getSeverities OpenIntegrationRequest failed");
		    	}
	
		    	// 	add request fields
		    	if (worked) {
		    		try {
		    			Object[] parms = new Object[] {requestID, REQUEST_ENUM_NAME, REQUEST_PROBLEM_SEVERITY};
		    			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
	
		    			parms = new Object[] {requestID, REQUEST_USER_ID, INTERNAL_USERID_390};
		    			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
	
		    			parms = new Object[] {requestID, REQUEST_PASSWORD, INTERNAL_PASSWORD_390};
		    			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
		    		} catch (Exception e) {
		    			worked = false;
		    			TMExceptionHandler.getDefaultHandler().handleException(e, "getSeverities AddRequestField failed");
		    		}
		    	}
	
		    	// 	integration - commit request
		    	if (worked) {
		    		try {
		    			Object[] parms = new Object[] { requestID };
		    			results = TMServices.getServices().getDBAccess().invokeMethod(COMMIT_INTEGRATION_REQUEST, resource.getKey(), parms);
	
		    		} catch (Exception e) {
		    			worked = false;
		    			TMExceptionHandler.getDefaultHandler().handleException(e, "getSeverities CommitIntegrationRequest failed");
		    		}
	
		    		if (worked) {
		    			if(results.getError() == null) {
		    				Collection resultsOut = results.getResultSet();
		    				Iterator it = resultsOut.iterator();
	
		    				String line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
		    				StringTokenizer outer = new StringTokenizer(line, "|"); // we use string tokenizer to parse newlines
		    				String colName = outer.nextToken(); // "PROPERTYNAME"
		    				String property = outer.nextToken(); // "OPERATION"
		    				colName = outer.nextToken(); //"VALUE"
		    				String rc = outer.nextToken(); // "0"
		    				if(rc.equals("0")) {
	
		    					// iterate through all of the results and set the values inside the Object tree
		    					line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);

		    					while (it.hasNext()) {
		    						line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
		    						outer = new StringTokenizer(line, "|");
		    						String returnProperty = outer.nextToken();
		    						String outputValue = outer.nextToken();
		    						property = outer.nextToken();
		    						String enumValue = "";
		    						if (outer.hasMoreTokens())
		    							enumValue = outer.nextToken();
		    						if (returnProperty.equals(PROC_RETURN_CODE)) {
		    			                // traceError
		    			                if (Loggers.Trace.isLogging()) 
		    			                	Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getSeverities", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + enumValue);
		    						}
		    		                else if (returnProperty.equals(REQUEST_ENUM_VALUE)) {
		    		                	if(enumValue != null && !enumValue.equals(""))
		    		                		severities_.add(enumValue);
		    		                }
		    					}
		    				} else {
		    					// problem was that parameters were not entered correctly
		    					line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
		    					outer = new StringTokenizer(line, "|");
		    					property = outer.nextToken();
		    					property = outer.nextToken();
		    					property = outer.nextToken();
		    					String err = "";
		    					if (outer.hasMoreTokens())
		    						err = outer.nextToken();
		    					worked = false;
		    					// traceError
		    					if (Loggers.Trace.isLogging())
		    						Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getSeverities", "CommitIntegrationRequest failed with error: " + err); 
		                  	}
		    			}
		    				
		                        
		            }
            	}
            }
            // As with the other enumerations, an empty result yields the single fallback "2:High",
            // and the list is never empty.
            if(severities_.size() == 0) {
            	System.out.println("Enumeration for severities_ was empty!!!");
            	severities_.add("2:High");
            }
	    	// Step 3.  return final collection
	    	return severities_;
	    }  
	    
		/**
		 * This method obtains the system of the problem ticket to use in creating a new
		 * ticket. It can be obtained in one of two ways. Either by looking it up in the
		 * DB programmatically, or using TBSM as a system. There is a property in the
		 * Problem Ticket DB Configuration called TSD_SCIM_SYSTEM which determines which
		 * the operator wants to use.
		 * @param resource The MO for the object we are fixing.
		 * @return String containing the appropriate value for System.
		 */
	    public static String getSystem(TMResource resource) {
	    	String returnSCIM = ""; // default
	    	
	    	// get the SCIM determination method for our problem system. This has to be
	    	// done the first time of any SCIM item.
	    	
    		if(obtainSystem_ == null)
    			initSCIMDeterminationMethod(resource);
    			
    		// see if we are looking up the System value or just using its logical name.
    		
	    	if(obtainSystem_.equals(LOOK_UP)) {

	    		try {
	    			TMMethodResults results = new TMMethodResults();
	    			Object[] parms = new Object[] {SYSTEM};
	    			results = TMServices.getServices().getDBAccess().invokeMethod(GET_TSD_SCIM, resource.getKey(), parms);
	    			if (results.getError() == null) {
	    				Collection lines = results.getResultSet();
	    				Iterator it = lines.iterator();
	    				while (it.hasNext()) {
	    					TMGenericData data = (TMGenericData) it.next();
	                        Object value = null;
	                        String scimName = (String) data.getValue("System"); 
	        				if(scimName != null) {
	        					returnSCIM = scimName;
	        				}
	    				}
	    			}
	    		} catch (Exception e) {
	    			TMExceptionHandler.getDefaultHandler().handleException(e, "getSystem: GetTSDSCIM failed for "+SYSTEM);
	    		}
	    	} else {
               
	    		// Using the TBSM system. Get the appropriate name from the problem system type.
               int problemSystem = getProblemSystem(resource);
	    		// Without LOOK_UP, TSD uses the customer ID. Getting it costs a full integration
	    		// request round trip on every call, and it is "" if that request fails. TSD390
	    		// always uses AUTO_CREATE_SYSTEM.
	    		if(problemSystem == PROBLEM_SYSTEM_TSD) {
	    			String customerID = "";
	    			customerID = getCustomerID(resource);
	    			// The customer ID becomes the system name under TSD auto-create.
	    			returnSCIM = customerID;
	    		} else
	    			returnSCIM = AUTO_CREATE_SYSTEM;
	    	}	
	    	return returnSCIM;
	    }
	    
	    /**
	     * This method is used to return the list of TSD390 user IDs that have privileges. If the list
	     * is not populated yet, getUserIDs is called to populate it.
	     * @return the list of privileges
	     */
	    public static ArrayList getTSD390Privileges(TMResource resource) {
	    	// Only the TSD390 path of getUserIDs fills privileges390_. The TSD path does not, so
	    	// under TSD this returns null.
	    	if(privileges390_ == null)
	    		getUserIDs(resource);
	    	return privileges390_;
	    }
	    
		/**
		 * This method populates the list of user IDs and then returns it. 
		 * @param resource = the MO in which our DMO is living
		 * @return Collection 
		 */
	    public static ArrayList getUserIDs(TMResource resource) {
            if(getProblemSystem(resource) != PROBLEM_SYSTEM_TSD390) {
    	    	if (userIDs_ == null) 
    	    		initFieldEnumerations(resource);
            } else {

		    	userIDs_ = new ArrayList();
		    	// Under TSD390, both lists are replaced and refilled on every call; nothing is
		    	// cached between calls.
		    	privileges390_ = new ArrayList();
            
		    	// Step 1.  initialize the request
		    	boolean worked = true;
		    	String requestID = "";
		        TMMethodResults results = new TMMethodResults();
	
		    	// 	integration - open request
		    	try  {
		    		Object[] parms = new Object[] {REQUEST_PROBLEM, REQUEST_ENUM};
		    		results = TMServices.getServices().getDBAccess().invokeMethod(OPEN_INTEGRATION_REQUEST, resource.getKey(), parms);
		    		requestID = String.valueOf(results.getResults()[1].getValue());
		    	} catch (Exception e) {
		    		worked = false;
		    		TMExceptionHandler.getDefaultHandler().handleException(e, "getUserIDs OpenIntegrationRequest failed");
		    	}
	
		    	// 	add request fields
		    	if (worked) {
		    		try {
		    			Object[] parms = new Object[] {requestID, REQUEST_ENUM_NAME, REQUEST_GET_UIDS};
		    			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
	
		    			parms = new Object[] {requestID, REQUEST_USER_ID, INTERNAL_USERID_390};
		    			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
	
		    			parms = new Object[] {requestID, REQUEST_PASSWORD, INTERNAL_PASSWORD_390};
		    			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
		    		} catch (Exception e) {
		    			worked = false;
		    			TMExceptionHandler.getDefaultHandler().handleException(e, "getUserIDs AddRequestField failed");
		    		}
		    	}
	
		    	// 	integration - commit request
		    	if (worked) {
		    		try {
		    			Object[] parms = new Object[] { requestID };
		    			results = TMServices.getServices().getDBAccess().invokeMethod(COMMIT_INTEGRATION_REQUEST, resource.getKey(), parms);
	
		    		} catch (Exception e) {
		    			worked = false;
		    			TMExceptionHandler.getDefaultHandler().handleException(e, "getUserIDs CommitIntegrationRequest failed");
		    		}
	
		    		if (worked) {
		    			if(results.getError() == null) {
		    				Collection resultsOut = results.getResultSet();
		    				Iterator it = resultsOut.iterator();
	
		    				String line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
		    				StringTokenizer outer = new StringTokenizer(line, "|"); // we use string tokenizer to parse newlines
		    				String colName = outer.nextToken(); // "PROPERTYNAME"
		    				String property = outer.nextToken(); // "OPERATION"
		    				colName = outer.nextToken(); //"VALUE"
		    				String rc = outer.nextToken(); // "0"
		    				if(rc.equals("0")) {
	
		    					// iterate through all of the results and set the values inside the Object tree
		    					line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);

		    					while (it.hasNext()) {
		    						line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
		    						outer = new StringTokenizer(line, "|");
		    						String returnProperty = outer.nextToken();
		    						String outputValue = outer.nextToken();
		    						property = outer.nextToken();
		    						String returnValue = "";
		    						if (outer.hasMoreTokens())
		    							returnValue = outer.nextToken();
		    						if (returnProperty.equals(PROC_RETURN_CODE)) {
		    			                // traceError
		    			                if (Loggers.Trace.isLogging()) 
		    			                	Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getUserIDs", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + returnValue);
		    						}
		    		                else if (returnProperty.equals(REQUEST_USER_ID)) {
		    		                	if(returnValue != null && !returnValue.equals(""))
		    		                		userIDs_.add(returnValue);
		    		                }
		    		                else if (returnProperty.equals(REQUEST_PASSWORD)) {
		    		                	// Rows tagged REQUEST_PASSWORD go into privileges390_ and
		    		                	// rows tagged REQUEST_USER_ID go into userIDs_. The two
		    		                	// lists are filled independently, and nothing here keeps
		    		                	// their positions paired.
		    		                	if(returnValue != null && !returnValue.equals(""))
		    		                		privileges390_.add(returnValue);
		    		                }
		    					}
		    				} else {
		    					// problem was that parameters were not entered correctly
		    					line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
		    					outer = new StringTokenizer(line, "|");
		    					property = outer.nextToken();
		    					property = outer.nextToken();
		    					property = outer.nextToken();
		    					String err = "";
		    					if (outer.hasMoreTokens())
		    						err = outer.nextToken();
		    					worked = false;
		    					// traceError
		    					if (Loggers.Trace.isLogging())
		    						Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getUserIDs", "CommitIntegrationRequest failed with error: " + err); 
		                  	}
		    			}
		            }
            	}
            }

        	// The fallback user matches INTERNAL_USERID. Under TSD390 it is re-added on every
        	// empty reload, because the list is rebuilt each call.
        	if(userIDs_.size() == 0) {
        		System.out.println("Enumeration for userIDs_ was empty!!!");
            	userIDs_.add("TM390");
        	}
	    	// Step 3.  return final collection
	    	return userIDs_;
	    }  

	    
	    /*
	     * This method is used to populate the enumeration values used to display problem tickets
	     * and allow them to be created by the GUI.
	     */
		
	    private static void initFieldEnumerations(TMResource resource) {
	        
	    	// All four lists are replaced together with one request. Any getter finding its own
	    	// list null reloads all of them. Once they are non-null, even if empty after a
	    	// failure, the TSD path never retries.
	    	severities_ = new ArrayList();
	    	problemTypes_ = new ArrayList();
	    	userIDs_ = new ArrayList();
	    	problemCodes_ = new ArrayList();
            
	    	// Step 1.  initialize the request
	    	boolean worked = true;
	    	String requestID = "";
	        TMMethodResults results = new TMMethodResults();

	    	// 	integration - open request
	    	try  {
	    		// No request fields are added before the commit. For TSD, one request returns
	    		// every enumeration category at once, and the rows are sorted by category below.
	    		Object[] parms = new Object[] {REQUEST_PROBLEM, REQUEST_ENUM};
	    		results = TMServices.getServices().getDBAccess().invokeMethod(OPEN_INTEGRATION_REQUEST, resource.getKey(), parms);
	    		requestID = String.valueOf(results.getResults()[1].getValue());
	    	} catch (Exception e) {
	    		worked = false;
	    		TMExceptionHandler.getDefaultHandler().handleException(e, "initFieldEnumerations OpenIntegrationRequest failed");
	    	}

	    	// 	integration - commit request
	    	if (worked) {
	    		try {
	    			Object[] parms = new Object[] { requestID };
	    			results = TMServices.getServices().getDBAccess().invokeMethod(COMMIT_INTEGRATION_REQUEST, resource.getKey(), parms);

	    		} catch (Exception e) {
	    			worked = false;
	    			TMExceptionHandler.getDefaultHandler().handleException(e, "initFieldEnumerations CommitIntegrationRequest failed");
	    		}

	    		if (worked) {
	    			if(results.getError() == null) {
	    				Collection resultsOut = results.getResultSet();
	    				Iterator it = resultsOut.iterator();

	    				String line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
	    				StringTokenizer outer = new StringTokenizer(line, "|"); // we use string tokenizer to parse newlines
	    				String colName = outer.nextToken(); // "PROPERTYNAME"
	    				String property = outer.nextToken(); // "OPERATION"
	    				// The first row's tokens are name, operation, property and return code.
	    				colName = outer.nextToken(); //"VALUE"
	    				String rc = outer.nextToken(); // "0"
	    				// Any code other than "0" leaves all four lists empty.
	    				if(rc.equals("0")) {

	    					// iterate through all of the results and set the values inside the Object tree
	    					line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);

	    					while (it.hasNext()) {
	    						line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
	    						outer = new StringTokenizer(line, "|");
	    						String returnProperty = outer.nextToken();
	    						String outputValue = outer.nextToken();
	    						property = outer.nextToken();
	    						// Unlike the other enumeration parsers, this reads the fourth
	    						// token without checking hasMoreTokens. A data row here must carry
	    						// a value after the operation, or nextToken throws. The exception
	    						// is caught by the enclosing try, so the remaining rows are not
	    						// read.
	    						String enumValue = outer.nextToken();
	    						if (returnProperty.equals(PROC_RETURN_CODE)) {
	    			                // traceError
	    			                if (Loggers.Trace.isLogging()) 
	    			                	Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "initFieldEnumerations", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + enumValue);
	    			                } else {
	    			                	// each value has the form "category,value"
	    			                	outer = new StringTokenizer(enumValue,",");
	    			                	// Each value has the form "category,value" and is split at
	    			                	// the first comma. For example, "Severity,2:High" yields
	    			                	// category "Severity" and value "2:High". A value with a
	    			                	// second comma keeps only the text before that comma. A
	    			                	// value with no comma makes the next nextToken throw.
	    			                	String cat = outer.nextToken();
	    			                	String val = outer.nextToken();
	    			                	// Categories are matched exactly and case-sensitively
	    			                	// against the ENUM_CATEGORY_* constants. A row with any
	    			                	// other category is dropped without a trace message.
	    			                	if(cat.equals(ENUM_CATEGORY_SEVERITY)) {
	    			                		severities_.add(val);
	    			                	} else if (cat.equals(ENUM_CATEGORY_PROBTYPE)) {
	    			                		problemTypes_.add(val);
	    			                	} else if (cat.equals(ENUM_CATEGORY_USER)) {
	    			                		userIDs_.add(val);
	    			                	} else if (cat.equals(ENUM_CATEGORY_PROBCODE)) {
	    			                		problemCodes_.add(val);
	    			                	}
	    			                }
	    					}
	    				} else {
	    					// problem was that parameters were not entered correctly
	    					line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
	    					outer = new StringTokenizer(line, "|");
	    					property = outer.nextToken();
	    					property = outer.nextToken();
	    					property = outer.nextToken();
	    					String err = "";
	    					if (outer.hasMoreTokens())
	    						err = outer.nextToken();
	    					worked = false;
	    					if (Loggers.Trace.isLogging())
	    						Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "initFieldEnumerations", "CommitIntegrationRequest failed with error: " + err); 
	                  	}
	    			}
	                        
	            }
	    	}
	    	return;
	    }
	    
	    
	    /*
	     * This method is used to obtain specific problem configuration values for use with the problem tickets, such as
	     * the problem system type, auto close default, ticket create default, remember password default, and auto select
	     * ticket as well as the CLOSED_STATUS value for the ticketing system. 
	     */
	    private static void initProblemSystemConfiguration(TMResource resource) {
	        
	        // set defaults to normal values
	    	autoCloseDefault_ = "NO";
	       	ticketCreateDefault_ = "NO";
	       	rememberPWDefault_ = "NO";
	       	autoSelectString_ = null;
	       	// This is the only place CLOSED_STATUS is used; it seeds the CLOSED_STATUS_VALUE
	       	// result when the configuration does not supply one.
	       	closedStatusString_ = CLOSED_STATUS;
	       	
	       	// obtain configuration values for this object's MO and change defaults as needed
	       	
	    	try {
	    		TMMethodResults results = new TMMethodResults();
	    		// Property group PROBLEM_SYSTEM holds the system name and the five defaults read
	    		// below.
	    		Object[] parms = new Object[] {PROBLEM_SYSTEM};
	    		results = TMServices.getServices().getDBAccess().invokeMethod(GET_SYSTEM_CONFIGURATION, resource.getKey(), parms);
	    		if (results.getError() == null) {
	    			Collection lines = results.getResultSet();
	    			Iterator it = lines.iterator();
	    			while (it.hasNext()) {
	    				TMGenericData data = (TMGenericData) it.next();
	    				// The column names are lower case here. Rows with an unknown property name
	    				// are ignored. A row with a null property name makes equals throw, and the
	    				// remaining rows are not read.
	    				String propertyName = (String) data.getValue("propertyname"); 
	    				String propertyValue = (String) data.getValue("propertyvalue"); 
	    				// SYSTEM_NAME sets problemSystem_, which getProblemSystem compares with
	    				// "TSD390".
	    				if(propertyName.equals(SYSTEM_NAME))
	    					problemSystem_ = propertyValue;
	    				else if(propertyName.equals(AUTO_CLOSE_DEFAULT))
	    					autoCloseDefault_ = propertyValue;
	    				else if(propertyName.equals(TICKET_CREATE_DEFAULT))
	    					ticketCreateDefault_ = propertyValue;
	    				else if(propertyName.equals(REMEMBER_PASSWORD_DEFAULT))
	    					rememberPWDefault_ = propertyValue;
	    				else if(propertyName.equals(AUTO_SELECT_TICKET))
	    					autoSelectString_ = propertyValue;
	    				else if(propertyName.equals(CLOSED_STATUS_VALUE))
	    					closedStatusString_ = propertyValue;
	    			}
	            }
	    	} catch (Exception e) {
	    		TMExceptionHandler.getDefaultHandler().handleException(e, "initProblemSystemConfiguration: "+GET_SYSTEM_CONFIGURATION+" failed");
	    	}
	    }
	    
		/**
		 * This method determines how each SCIM item gets built. This method is called once 
		 * during the ticket processing, and stores the values for future use..
		 * 
		 * @param resource The MO represented by this ticket-making event/
		 */
	    private static void initSCIMDeterminationMethod(TMResource resource) {
	    	
	    	// set defaults to normal
	    	
	    	obtainSystem_ = AUTO_CREATE;
	    	// All four SCIM methods default to AUTO_CREATE. Only rows present in
	    	// PROBLEM_SYSTEM_GUI_VALUES override them. One load serves all four getters, since
	    	// each getter only checks its own field for null.
	    	obtainComponent_ = AUTO_CREATE;
	    	obtainItem_ = AUTO_CREATE;
	    	obtainModule_ = AUTO_CREATE;
	       
	    	//obtain SCIM values from this object's MO and change defaults as needed
	    	
	    	try {
	    		TMMethodResults results = new TMMethodResults();
	    		// Property group PROBLEM_SYSTEM_GUI_VALUES holds the four SCIM determination
	    		// methods.
	    		Object[] parms = new Object[] {PROBLEM_SYSTEM_GUI_VALUES};
	    		results = TMServices.getServices().getDBAccess().invokeMethod(GET_SYSTEM_CONFIGURATION, resource.getKey(), parms);
	    		if (results.getError() == null) {
	    			Collection lines = results.getResultSet();
	    			Iterator it = lines.iterator();
	    			while (it.hasNext()) {
	    				TMGenericData data = (TMGenericData) it.next();
	    				String propertyName = (String) data.getValue("propertyname"); 
	    				String propertyValue = (String) data.getValue("propertyvalue"); 
	    				// The stored value is used as given. The getters compare it to LOOK_UP
	    				// exactly, and any other value takes the auto-create path.
	    				if(propertyName.equals(TSD_SCIM_SYSTEM))
	    					obtainSystem_ = propertyValue;
	    				else if(propertyName.equals(TSD_SCIM_COMPONENT))
	    					obtainComponent_ = propertyValue;
	    				else if(propertyName.equals(TSD_SCIM_ITEM))
	    					obtainItem_ = propertyValue;
	    				else if(propertyName.equals(TSD_SCIM_MODULE))
	    					obtainModule_ = propertyValue;
	    			}
	            }
	    	} catch (Exception e) {
	    		TMExceptionHandler.getDefaultHandler().handleException(e, "initSCIMDeterminationMethod: "+GET_SYSTEM_CONFIGURATION+" failed");
	    	}
	    }

	    /**
	     * Check if TSD is the current problem system or not
	     * @return true unless the problem system is TSD390
	     */
		public static boolean isTSD() {
			boolean returnValue = true;
			// This reads only the cached value and never triggers a load. Before getProblemSystem
			// or getConfigurationProperty has run, it returns true even when the configured system
			// is TSD390.
			if(problemSystem_ != null && problemSystem_.equals(PROBSYS_TSD390))
				returnValue = false;

			return returnValue;
		}

	    /**
	     * Turns the result rows of a problem query into TMProblemTicket objects. The first row
	     * holds the return code, the second is skipped, and each later row sets one property on
	     * the current ticket. On a nonzero return code it throws TMException with that code and
	     * the server's message.
	     */
	    private static Collection parseProblemListOutput(Collection lines, int problemSystem) 
	    	throws TMException {
		
	    	Collection prob = new ArrayList();
	    	
	    	// get the iterator for the output; the first line holds the return code
	    	Iterator it = lines.iterator();
	    	// Assumes at least two rows. With fewer, next throws NoSuchElementException, not
	    	// TMException, and getProblemList does not catch it.
	    	String line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
	        StringTokenizer outer = new StringTokenizer(line, "|");
	        String colName = outer.nextToken(); // "PROPERTYNAME"
	        String property = outer.nextToken(); // "OPERATION"
	        colName = outer.nextToken(); //"VALUE"
	        String rc = outer.nextToken(); // "0"
	        
	        if(rc.equals("0")) { // process the data
		    	// process the problem list output here and populate problem ticket list formatter
		    	
		        TMProblemTicket tkt = null;
		        
		        // Second row, skipped; data starts at the third row.
		        line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);

		        DateFormat df;
		        
		        // TSD dates look like eight date digits, a space, then hours, minutes and seconds.
		        // TSD390 dates use a slash-separated date followed directly by hours and minutes,
		        // with no space and no seconds.
		        if(problemSystem == PROBLEM_SYSTEM_TSD)
		        	df = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
		        else
		        	df = new SimpleDateFormat("yyyy/MM/ddHH:mm");

		        while (it.hasNext()) {
		        	
		        	line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
		        	outer = new StringTokenizer(line, "|");
	                String returnProperty = outer.nextToken();
	                String outputValue = outer.nextToken();
	                property = outer.nextToken();
	                String returnValue = "";
	                if (outer.hasMoreTokens())
	                    returnValue = outer.nextToken();
	                if (returnProperty.equals(PROC_RETURN_CODE)) {
	                    // traceError
	                    if (Loggers.Trace.isLogging()) 
	                        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "parseProblemListOutput", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + returnValue); 
	                }
	                
	                // if we encounter a new problem ID, we can add the old problem to the ticket list
	                // and make a new problem ticket.
	                else if (returnProperty.equals(REQUEST_PROBLEM_ID)) {
	                	if(tkt != null)
	                		prob.add(tkt);
	                	// A REQUEST_PROBLEM_ID row starts a new ticket, and the ticket built so
	                	// far is added to the list first. Every other property row fills whichever
	                	// ticket is current. So the first data row must be a REQUEST_PROBLEM_ID
	                	// row, or tkt is still null when a setter is called below.
	                	tkt = new TMProblemTicket();
	                	if(returnValue != null && !returnValue.equals(""))
	                		tkt.setProblemID(returnValue);
	                } else {
	                    // userID
	                    if (returnProperty.equals(REQUEST_USER_ID)) {
	                    	// An empty value never overwrites a field; only non-empty values are
	                    	// set.
	                    	if(returnValue != null && !returnValue.equals(""))
	                    		tkt.setUserID(returnValue);
	                    }
	                    
	                    // System
	                    else if (returnProperty.equals(REQUEST_SYSTEM)) {
	                        if(returnValue != null && !returnValue.equals(""))
	                        	tkt.setSystem(returnValue);
	                    }

	                    // Component
	                    else if (returnProperty.equals(REQUEST_COMPONENT)) {
	                        if(returnValue != null && !returnValue.equals(""))
	                        	tkt.setComponent(returnValue);
	                    }

	                    // Item
	                    else if (returnProperty.equals(REQUEST_ITEM)) {
	                        if(returnValue != null && !returnValue.equals(""))
	                        	tkt.setItem(returnValue);
	                    }

	                    // Module
	                    else if (returnProperty.equals(REQUEST_MODULE)) {
	                        if(returnValue != null && !returnValue.equals(""))
	                        	tkt.setModule(returnValue);
	                    }

	                    // ProbType
	                    else if (returnProperty.equals(REQUEST_PROBLEM_TYPE) || returnProperty.equals(REQUEST_TYPE) ) {
	                        // TSD and TSD390 return the problem type and problem code under
	                        // different keywords, so each check accepts both.
	                        if(returnValue != null && !returnValue.equals(""))
	                    		tkt.setProbType(returnValue);
	                    }

	                    // ProbCode
	                    else if (returnProperty.equals(REQUEST_PROBLEM_CODE) || returnProperty.equals(REQUEST_STATUS_CODE)) {
	                        if(returnValue != null && !returnValue.equals(""))
	                        	tkt.setProbCode(returnValue);
	                    }

	                    // Severity
	                    else if (returnProperty.equals(REQUEST_SEVERITY)) {
	                        if(returnValue != null && !returnValue.equals(""))
	                        	tkt.setSeverity(returnValue);
	                    }

	                    // Date Created
	                    else if (returnProperty.equals(REQUEST_DATE_CREATED)) {
	                    	// date consists of time 
	                        if(returnValue != null) { // we do this for date created
	    					    returnValue = returnValue.trim();
	                            try {
		    					    // Values are trimmed before parsing. A date that does not
		    					    // parse is ignored and leaves the field unset, without a trace
		    					    // entry.
		    					    Date myDate = df.parse(returnValue);
		    					    tkt.setDateCreated(myDate);
	                            }
	                            catch (ParseException ex) {
	                                // do nothing...
	                            }
	                        }
	                    }

	                    // Date Updated
	                    else if (returnProperty.equals(REQUEST_DATE_UPDATED)) {
	                    	// date consists of time 
	                        if(returnValue != null) { // we do this for date updated
	    					    returnValue = returnValue.trim();
	                            try {
		    					    Date myDate = df.parse(returnValue);
		    					    tkt.setDateUpdated(myDate);
	                            }
	                            catch (ParseException ex) {
	                                // do nothing...
	                            }
	                        }
	                    }

	                    // Description. 390 uses a different keyword than TSD. In either case we want to append it to the
	                    // original descriptions.
	                    else if (returnProperty.equals(REQUEST_DESCRIPTION) || returnProperty.equals(REQUEST_LONG_DESCRIPTION)) {
	                        // Both TSD and TSD390 description keywords feed the same text.
	                        if(returnValue != null && !returnValue.equals("")) {
		                        String descr = "";
		                        if(tkt.getDescription() != null) {
		                        	descr = tkt.getDescription();
		                        }
		                        // Description rows are concatenated with no separator, in the
		                        // order they arrive. This reverses the fixed-length chunking done
		                        // on create and update. For example, chunks "abc" and "def"
		                        // rebuild as "abcdef".
		                        if(descr.equals("")) {
		                        	tkt.setDescription(returnValue);
		                        } else {
		                        	descr = descr + returnValue;
		                        	tkt.setDescription(descr);
		                        }
	                        }
	                    }

	                    // Short Description: 390 only.
	                    else if (returnProperty.equals(REQUEST_SHORT_DESCRIPTION)) {
	                        // The short description is set only by TSD390 responses.
	                        if(returnValue != null && !returnValue.equals("")) {
	                        	tkt.setShortDescription(returnValue);
	                        }
	                    }
		        	}
	        	}
	        	
	        	// add the last problem ticket from the buffer to the collection
	        	
	        	if(tkt != null)
	        		prob.add(tkt);
	        } else {
	        	// the next line holds the error message
	        	line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
	        	outer = new StringTokenizer(line, "|");
	        	property = outer.nextToken();
	        	property = outer.nextToken();
	        	property = outer.nextToken();
	        	String err = "";
	        	if (outer.hasMoreTokens())
	        		err = outer.nextToken();
	        	// The message carries the raw return code and the fourth token of the second row,
	        	// or "" if that row has only three tokens.
	        	throw new TMException("CommitIntegrationRequest failed, rc=" + rc + " msg=" + err);
	        }
	        
	    	// return final collection
	    	return prob;
	    }
	    
	    /**
	     * Shows the dialog for manipulating problem tickets, depending upon the problem mode.
	     */  
		public static void showDialog(TMResource resource, int problemMode, String probID) throws TMException {
			// Shows the dialog without a note editor, which clears any earlier one.
			showDialog(resource, problemMode, probID, null);
		}
		
		public static void showDialog(TMResource resource, int problemMode, String probID, UINoteEditorPanel pane) throws TMException {
			int problemSystem = getProblemSystem(resource);
	        PsWorkAreaManager mgr = TMServices.getServices().getWorkAreaManager();
	        IPsUIContext page = null;
	        // noteEditor_ is static, so only the most recently shown dialog's pane learns of a
	        // created ticket. The three-argument overload clears it.
	        noteEditor_ = pane;
	        // Any mode other than PROBLEM_ENTRY opens the maintenance page with probID.
	        if(problemMode == PROBLEM_ENTRY) {
	        	page = new UIPageProblemEntryTSD(mgr.getMainFrameManager(), resource, problemSystem);
	        } else {
	        	// Both page classes receive the problem system read at the top of this method.
	        	page = new UIPageProblemMaintenanceTSD(mgr.getMainFrameManager(), resource, problemSystem, probID);
	        }

        	if(page != null)
        		mgr.presentModal(page);
		}
		
		/**
		 * The following utility method updates a ticket in TBSM that exists in TSD or TSD390.
		 * The problem system is determined during the call to this routine. If requested, the
		 * ticket is closed afterwards on TSD.
		 * 
		 * @param resource
		 */
	    public static boolean updateProblemTicket(Component parentComponent, 
	    											TMResource resource, 
													String problemID, 
													String userID, 
													String password, 
													String system, 
													String component, 
													String item, 
													String module, 
													String problemType, 
													String problemCode, 
													String severity, 
													String shortDescription, 
													String longDescription, 
													String solution, 
													boolean doClose) {
	    	
            // Updates a ticket with the same keyword rules as createProblemTicket. It also sends
            // problemID and solution, and on TSD may close the ticket afterwards. Returns false,
            // after showing s1983, if any step, including the close, fails.
            boolean worked = true;
            TMMethodResults results = new TMMethodResults();
            String requestHandle = "";
            // As in createProblemTicket, the system chosen here decides the keywords, the reporter
            // field, the short description and the description chunk size.
            int problemSystem = getProblemSystem(resource);
            // Like create, the TBSM login user is sent as reporter, and only to TSD390.
            String reportedBy = TMServices.getServices().getCredentials().getUserid();

	        // 	integration - open request
            
            try {
                Object[] parms = new Object[] {REQUEST_PROBLEM, REQUEST_UPDATE};
                results = TMServices.getServices().getDBAccess().invokeMethod(OPEN_INTEGRATION_REQUEST, resource.getKey(), parms);
                requestHandle = String.valueOf(results.getResults()[1].getValue());
            } catch (Exception e) {
                worked = false;
                TMExceptionHandler.getDefaultHandler().handleException(e, "updateProblemTicket OpenIntegrationRequest failed");
            }

            // add request fields
            
            if (worked) {
                try {
                    	
                		// For the problem ID, add it as a request regardless of which system we're using
                		
                        if ( (problemID != null) && !problemID.equals("") ) {
                            Object[] parms = new Object[] {requestHandle, REQUEST_PROBLEM_ID, problemID};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
                        // For the userID, add it as a request regardless of which system we're using
                        
                        if ( (userID != null) && !userID.equals("") ) {
                        	Object[] parms = new Object[] {requestHandle, REQUEST_USER_ID, userID};
                        	results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
                        // For the password, add it as a request regardless of which system we're using
                        
                        if ( (password != null) && !password.equals("") ) {
                            Object[] parms = new Object[] {requestHandle, REQUEST_PASSWORD, password};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
                        // For the reported by, add it as a request only if we are using TSD/390                        
                        
                        if ( (reportedBy != null) && !reportedBy.equals("") && problemSystem == PROBLEM_SYSTEM_TSD390) {
                        	Object[] parms = new Object[] {requestHandle, REQUEST_REPORTED_BY, reportedBy};
                        	results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
                        // For the system, add it as a request regardless of which system we're using
                        
                        if ( (system != null) && !system.equals("") ) {
                        	Object[] parms = new Object[] {requestHandle, REQUEST_SYSTEM, system};
                        	results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
                		// For the component, add it as a request regardless of which system we're using

                        if ( (component != null) && !component.equals("") ) {
                            Object[] parms = new Object[] {requestHandle, REQUEST_COMPONENT, component};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
						// For the item, add it as a request regardless of which system we're using
                        
                        if ( (item != null) && !item.equals("") ) {
                            Object[] parms = new Object[] {requestHandle, REQUEST_ITEM, item};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
                        // For the module, add it as a request regardless of which system we're using
                        
                        if ( (module != null) && !module.equals("") ) {
                            Object[] parms = new Object[] {requestHandle, REQUEST_MODULE, module};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                    	
                        // For the problem type, add it as a request regardless of which system we're using
                        
                        if ( (problemType != null) && !problemType.equals("") ) {
                            Object[] parms = new Object[] {requestHandle, REQUEST_PROBLEM_TYPE, problemType};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }

                        // For the problem code, add it as a request. The keyword is different for TSD/390
                        
                        if ( (problemCode != null) && !problemCode.equals("") ) {
                        	Object[] parms;
                        	if(problemSystem == PROBLEM_SYSTEM_TSD)
                        		parms = new Object[] {requestHandle, REQUEST_PROBLEM_CODE, problemCode};
                        	else
                        		parms = new Object[] {requestHandle, REQUEST_STATUS_CODE, problemCode};
                        	
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }

                        // For the severity, add it as a request. The keyword is different for TSD/390.

                        if ( (severity != null) && !severity.equals("") ) {
                        	Object[] parms;
                        	if(problemSystem == PROBLEM_SYSTEM_TSD)
                        		parms = new Object[] {requestHandle, REQUEST_SEVERITY, severity};
                        	else
                        		parms = new Object[] {requestHandle, REQUEST_PRIORITY_CODE, severity};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
                        // For the short description, that is something we use for TSD/390 only.
                        
                        if ( (shortDescription != null) && !shortDescription.equals("") && problemSystem == PROBLEM_SYSTEM_TSD390) {
                        	Object[] parms = new Object[] {requestHandle, REQUEST_SHORT_DESCRIPTION, shortDescription};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        }
                        
                        // For the long description, TSD/390 takes shorter pieces than TSD, so the
                        // description is sent in chunks.
                        
                        if ( (longDescription != null) && !longDescription.equals("") ) {
                        	
                        	int maxLength;
                        	String requestType;
                        	
                        	// for TSD, we provide a longer limit.
                        	if(problemSystem  == PROBLEM_SYSTEM_TSD) {
                        		maxLength = MAX_LEN_TSD;
                        		requestType = REQUEST_LONG_DESCRIPTION;
                        	} 
                        	
                        	// for TSD/390, we provide a smaller limit. We also
                        	// translate all newlines into spaces, since TSD390 does not support them.
                        	else {
                        		maxLength = MAX_LEN_TSD390;
                        		requestType = REQUEST_LONG_DESCRIPTION;
                        		longDescription = longDescription.replace('\n',' ');
                        	}
                        	
                        	// This splits the text the same way as in createProblemTicket. With
                        	// the TSD390 limit of 59, a 200-character description goes out as four
                        	// fields: 59, 59, 59 and 23 characters. Changing either limit changes
                        	// the chunk boundaries that parseProblemListOutput later joins back
                        	// together.
                        	if(longDescription.length() > maxLength) {
                        		int thisBegin = 0;
                        		int thisEnd = 0;
                        		int numPasses = 0;
                        		int tmpLength = longDescription.length();
                        	
                        		while(thisBegin < tmpLength) {
                        			thisEnd = thisBegin+maxLength;
                        			if(thisEnd > tmpLength)
                        				thisEnd = tmpLength;
                        			String oneString = longDescription.substring(thisBegin,thisEnd);
                        			thisBegin = thisEnd;
                        			
                        			Object[] parms = new Object[] {requestHandle, requestType, oneString};
                        			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        		}
                        	} else {
                        		Object[] parms = new Object[] {requestHandle, requestType, longDescription};
                    			results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        	}
                    	}
                        
                        // For the solution, add it as a request regardless of which system we're using
                        
                        if ( (solution != null) && !solution.equals("")) {
                            Object[] parms = new Object[] {requestHandle, REQUEST_SOLUTION, solution};
                            results = TMServices.getServices().getDBAccess().invokeMethod(ADD_REQUEST_FIELD, resource.getKey(), parms);
                        } 
                  } catch (Exception e) {
                    worked = false;
                    TMExceptionHandler.getDefaultHandler().handleException(e, "updateProblemTicket AddRequestField failed");
                }
            }

        // 	integration - commit request
            if (worked) {
                try {
                    Object[] parms = new Object[] {requestHandle};
                    results = TMServices.getServices().getDBAccess().invokeMethod(COMMIT_INTEGRATION_REQUEST, resource.getKey(), parms);
                    if (results.getError() == null) {
                        Collection lines = results.getResultSet();
                        Iterator it = lines.iterator();
                        String line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                        StringTokenizer outer = new StringTokenizer(line, "|");
                        String colName = outer.nextToken();
                        String outputOperation = outer.nextToken();
                        String outputProperty = outer.nextToken();
                        String rc = outer.nextToken();
                        // On success the returned property rows are only checked for
                        // PROC_RETURN_CODE trace entries; no other value is taken from them.
                        if (rc.equals("0")) {
                            line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                            // Parse out the output data
                            while (it.hasNext()) {
                                line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                                outer = new StringTokenizer(line, "|");
                                String returnProperty = outer.nextToken();
                                String outputValue = outer.nextToken();
                                outputOperation = outer.nextToken();
                                String returnValue = "";
                                if (outer.hasMoreTokens())
                                    returnValue = outer.nextToken();
                                if (returnProperty.equals(PROC_RETURN_CODE)) {
					                // traceError
					                if (Loggers.Trace.isLogging()) 
					                    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "updateProblemTicket", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + returnValue); 
                                }
                            }
                            
                            // need to now close if the user specified it...
                            boolean doCommitClose = true;
                            // The close runs only for TSD, as a second integration request after
                            // the update has already committed. On TSD390, doClose has no effect.
                            if(doClose == true && problemSystem == PROBLEM_SYSTEM_TSD) {
                            	// If the close fails, worked becomes false and the s1983 failure
                            	// message is shown, even though the update above was committed.
                            	// The close is passed longDescription whole; it is not split into
                            	// chunks.
                            	doCommitClose = closeProblemTicket(parentComponent, resource, problemID, userID, password, system, component, item, module, problemType, problemCode, severity, longDescription, solution);
                            }
                            
                            // show the update result to the user...
                            
                            if(doCommitClose) {
		                        // s1982 is shown only when the update committed and any requested
		                        // close also succeeded.
		                        String msg = TMServices.getTextBundle().getText("s1982");
	        					UIMessageBox mb = new UIMessageBox();
	        					mb.showMessage(parentComponent,msg,1);
                            } else {
                            	worked = false;
                            }
                            
                        } else {
                            // problem was that parameters were not entered correctly
                            line = (String) ((TMGenericData) it.next()).getValue(OUTPUTDATA);
                            outer = new StringTokenizer(line, "|");
                            outputProperty = outer.nextToken();
                            outputOperation = outer.nextToken();
                            outputProperty = outer.nextToken();
                            String err = "";
                            if (outer.hasMoreTokens())
                                err = outer.nextToken();
                            worked = false;
                            // traceError
					        if (Loggers.Trace.isLogging())
					            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "updateProblemTicket", "CommitIntegrationRequest failed with error: " + err); 
                            // The cancel is sent only for a nonzero return code; signalError below
                            // is not used.
                            results = TMServices.getServices().getDBAccess().invokeMethod(CANCEL_INTEGRATION_REQUEST, resource.getKey(), parms);
                            String signalError = "";
                        }
                    } else {
                        worked = false;
                    }
                } catch (Exception e) {
                    worked = false;
                    TMExceptionHandler.getDefaultHandler().handleException(e, "updateProblemTicket CommitIntegrationRequest failed");
                }
            }
            
            // failed to update ticket
            
            if (!worked) {
            	String msg = TMServices.getTextBundle().getText("s1983");
                UIMessageBox mb = new UIMessageBox();
                mb.showMessage(parentComponent,msg,0);
            }
            // false means the s1983 failure message was already shown.
            return worked;
    	}
}

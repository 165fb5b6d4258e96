package com.syrerio.tbsm.ui.problem;

import com.ibm.logging.IGate;
import com.syrerio.pfdk.uil.dialogs.UilMessageBoxButtonInfo;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMChangeRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMED;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMProblemTicket;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.dialogs.UIUserIDPasswordPersistentDialog;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.util.ComboBoxGroup;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.view.UINoteEditorPanel;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;
import java.awt.Component;
import java.sql.Types;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.StringTokenizer;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;

/**
 * Manages problem and change requests. Holds the change-request field values and
 * registers request fields with the database for a change request.
 */
public class UIProblemChangeManager
    implements TMConstants, ProblemChangeConstants, MessageConstants
{

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n" +
            "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
            "US Government Users Restricted Rights - Use, duplication, or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    private static final String CLASS_NAME = UIProblemChangeManager.class.getName();

    private static ArrayList problemTypes_ = null;
    private static ArrayList problemCodes_ = null;
    private static ArrayList severities_ = null;
    private static ArrayList assigneeGroups_ = null;
    private static ArrayList closureStatuses_ = null;
    private static ArrayList resolutionCodes_ = null;
    private static ArrayList categories_ = null;
    private static ArrayList complexities_ = null;
    private static ArrayList impacts_ = null;
    private static ArrayList reasons_ = null;
    private static ArrayList statusCodes_ = null;
    private static ArrayList siteLocs_ = null;
    private static ArrayList reqNames_ = null;
    private static ArrayList reqDeptGroups_ = null;
    private static String problemSystem_ = null;
    private static String autoCloseDefault_ = null;
    private static String ticketCreateDefault_ = null;
    private static String rememberPWDefault_ = null;
    private static String debugMode_ = null;
    private static String displayProbClosure_ = null;
    private static String timeoutValue_ = null;
    private static String autoSelectString_ = null;
    private static String closedStatusString_ = null;
    private static String appendTimestamps_ = null;
    private static String netviewUsedByProbSys_ = null;
    private static String netviewUsedByChgSys_ = null;
    private static String obtainSystem_ = null;
    private static String obtainComponent_ = null;
    private static String obtainItem_ = null;
    private static String obtainModule_ = null;
    private static String customerID_ = null;
    private static ArrayList openStatuses_ = null;
    private static ArrayList closedStatusesForProblem_ = null;
    private static ArrayList closedStatusesForChange_ = null;
    private static ArrayList probSysUserids_ = null;
    private static ArrayList chgSysUserids_ = null;
    private static Hashtable probSysUseridPasswords_ = null;
    private static Hashtable chgSysUseridPasswords_ = null;

    private UIProblemChangeManager()
    {
    }

    private static boolean addRequestFieldsForChange(Component parent, TMResource resource, String requestID, String type)
    {
        String userid;
        String encodedUserInfo;
        String originSystem;
        String originComponent;
        String originItem;
        String originModule;
        String targetName;
        String dbUserId;
        String dbUserPassword;
        String displayProblemClosure;
        String debugMode;
        String timeoutValue;
        String autoCloseDefault;
        boolean passed = true;
        new TMMethodResults();
        TMResource res = resource;
        if(resource.isLOB() == true) {
            res = resource.getPhysicalResource();
        }
        autoCloseDefault = getConfigurationProperty(resource, "AUTO_CLOSE_DEFAULT");
        debugMode = getConfigurationProperty(resource, "DEBUG_MODE");
        displayProblemClosure = getConfigurationProperty(resource, "DISPLAY_PROBLEM_CLOSURE");
        timeoutValue = getConfigurationProperty(resource, "TIMEOUT_VALUE");
        targetName = resource.getName();
        userid = TMServices.getServices().getCredentials().getUserid();
        encodedUserInfo = TMServices.getServices().getCredentials().getEncodedUserInfo();
        originSystem = getSystem(resource);
        originComponent = getComponent(resource);
        originItem = getItem(resource);
        originModule = getModule(resource);
        dbUserId = "";
        dbUserPassword = "";
        if((type.equals("REQUEST_ADD") || type.equals("REQUEST_UPDATE")) && ChangeRequestFields.useAccessInfo == true)
        {
            String userIdKey = "";
            String password = "";
            try
            {
                TMPreferences preferences = TMServices.getServices().getPreferences();
                dbUserId = preferences.getPreference("accessinfo_changemanagement_userid", "");
                dbUserPassword = preferences.getPreference("accessinfo_changemanagement_pspw", "");
                dbUserPassword = TMED.dString(dbUserPassword);
            }
            catch(TMException te)
            {
                TMExceptionHandler.getDefaultHandler().handleException(te, null);
            }
        }
        try
        {
            if(dbUserId == null)
            {
                dbUserId = "";
            }
            Object args0[] = {
                requestID, "REQUEST_USER_ID", dbUserId
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args0);
            if(dbUserPassword == null)
            {
                dbUserPassword = "";
            }
            Object args1[] = {
                requestID, "REQUEST_PASSWORD", dbUserPassword
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args1);
            if(userid == null)
            {
                userid = "";
            }
            Object args2[] = {
                requestID, "REQUEST_REPORTED_BY", userid
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args2);
            if(userid == null)
            {
                userid = "";
            }
            Object args3[] = {
                requestID, "REQUEST_LOGIN_USER_ID", userid
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args3);
            if(encodedUserInfo == null)
            {
                encodedUserInfo = "";
            }
            Object args4[] = {
                requestID, "REQUEST_LOGIN_USER_PASSWORD", encodedUserInfo
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args4);
            if(originSystem == null)
            {
                originSystem = "";
            }
            Object args5[] = {
                requestID, "REQUEST_ORIGIN_SYSTEM", originSystem
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args5);
            if(originComponent == null)
            {
                originComponent = "";
            }
            Object args6[] = {
                requestID, "REQUEST_ORIGIN_COMPONENT", originComponent
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args6);
            if(originItem == null)
            {
                originItem = "";
            }
            Object args7[] = {
                requestID, "REQUEST_ORIGIN_ITEM", originItem
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args7);
            if(originModule == null)
            {
                originModule = "";
            }
            Object args8[] = {
                requestID, "REQUEST_ORIGIN_MODULE", originModule
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args8);
            if(targetName == null)
            {
                targetName = "";
            }
            Object args9[] = {
                requestID, "REQUEST_OBJECT_NAME", targetName
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args9);
            if(ChangeRequestFields.changeID == null || ChangeRequestFields.changeID.equals(TMServices.getTextBundle().getText("s2778")))
            {
                ChangeRequestFields.changeID = "";
            }
            Object args10[] = {
                requestID, "REQUEST_CHANGE_ID", ChangeRequestFields.changeID
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args10);
            if(ChangeRequestFields.category == null)
            {
                ChangeRequestFields.category = "";
            }
            Object args11[] = {
                requestID, "REQUEST_CHANGE_TYPE", ChangeRequestFields.category
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args11);
            if(ChangeRequestFields.complexity == null)
            {
                ChangeRequestFields.complexity = "";
            }
            Object args12[] = {
                requestID, "REQUEST_COMPLEXITY", ChangeRequestFields.complexity
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args12);
            if(ChangeRequestFields.impact == null)
            {
                ChangeRequestFields.impact = "";
            }
            Object args13[] = {
                requestID, "REQUEST_RISK_ASSESSMENT", ChangeRequestFields.impact
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args13);
            if(ChangeRequestFields.datePStart == null)
            {
                ChangeRequestFields.datePStart = "";
            }
            Object args14[] = {
                requestID, "REQUEST_PLAN_START_DATE", ChangeRequestFields.datePStart
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args14);
            if(ChangeRequestFields.datePEnd == null)
            {
                ChangeRequestFields.datePEnd = "";
            }
            Object args15[] = {
                requestID, "REQUEST_PLAN_END_DATE", ChangeRequestFields.datePEnd
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args15);
            if(ChangeRequestFields.reason == null)
            {
                ChangeRequestFields.reason = "";
            }
            Object args16[] = {
                requestID, "REQUEST_REASON", ChangeRequestFields.reason
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args16);
            if(ChangeRequestFields.appStatus == null)
            {
                ChangeRequestFields.appStatus = "";
            }
            Object args17[] = {
                requestID, "REQUEST_APPROVAL_STATUS", ChangeRequestFields.appStatus
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args17);
            if(ChangeRequestFields.status == null)
            {
                ChangeRequestFields.status = "";
            }
            Object args18[] = {
                requestID, "REQUEST_STATUS_CODE", ChangeRequestFields.status
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args18);
            if(ChangeRequestFields.location == null)
            {
                ChangeRequestFields.location = "";
            }
            Object args19[] = {
                requestID, "REQUEST_LOCATION_CODE", ChangeRequestFields.location
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args19);
            if(ChangeRequestFields.projNum == null)
            {
                ChangeRequestFields.projNum = "";
            }
            Object args20[] = {
                requestID, "REQUEST_PROJ_CHG_NBR", ChangeRequestFields.projNum
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args20);
            if(ChangeRequestFields.probNum == null)
            {
                ChangeRequestFields.probNum = "";
            }
            Object args21[] = {
                requestID, "REQUEST_FIX_PROBLEM_ID", ChangeRequestFields.probNum
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args21);
            if(ChangeRequestFields.dateAStart == null)
            {
                ChangeRequestFields.dateAStart = "";
            }
            Object args22[] = {
                requestID, "REQUEST_ACCEPT_START_DATE", ChangeRequestFields.dateAStart
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args22);
            if(ChangeRequestFields.dateRaised == null)
            {
                ChangeRequestFields.dateRaised = "";
            }
            Object args23[] = {
                requestID, "REQUEST_DATE_RAISED", ChangeRequestFields.dateRaised
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args23);
            if(ChangeRequestFields.shortDescr == null)
            {
                ChangeRequestFields.shortDescr = "";
            }
            handleTextAreaText(ChangeRequestFields.shortDescr, 59, "REQUEST_SHORT_DESCRIPTION", requestID, resource);
            if(ChangeRequestFields.descriptionEdit == null)
            {
                ChangeRequestFields.descriptionEdit = "";
            }

            handleTextAreaText(ChangeRequestFields.descriptionEdit, 59, "REQUEST_LONG_DESCRIPTION_EDIT", requestID, resource);
            if(ChangeRequestFields.descriptionView == null)
            {
                ChangeRequestFields.descriptionView = "";
            }

            handleTextAreaText(ChangeRequestFields.descriptionView, 59, "REQUEST_LONG_DESCRIPTION_VIEW", requestID, resource);
            if(ChangeRequestFields.lobImpactEdit == null)
            {
                ChangeRequestFields.lobImpactEdit = "";
            }
            handleTextAreaText(ChangeRequestFields.lobImpactEdit, 59, "REQUEST_LOB_IMPACT_EDIT", requestID, resource);
            if(ChangeRequestFields.lobImpactView == null)
            {
                ChangeRequestFields.lobImpactView = "";
            }
            handleTextAreaText(ChangeRequestFields.lobImpactView, 59, "REQUEST_LOB_IMPACT_VIEW", requestID, resource);
            if(ChangeRequestFields.backoutDetEdit == null)
            {
                ChangeRequestFields.backoutDetEdit = "";
            }
            handleTextAreaText(ChangeRequestFields.backoutDetEdit, 59, "REQUEST_BACKUP_PLAN_EDIT", requestID, resource);
            if(ChangeRequestFields.backoutDetView == null)
            {
                ChangeRequestFields.backoutDetView = "";
            }
            handleTextAreaText(ChangeRequestFields.backoutDetView, 59, "REQUEST_BACKUP_PLAN_VIEW", requestID, resource);
            if(ChangeRequestFields.reqName == null)
            {
                ChangeRequestFields.reqName = "";
            }
            Object args24[] = {
                requestID, "REQUEST_REQUESTOR_NAME", ChangeRequestFields.reqName
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args24);
            if(ChangeRequestFields.reqGroup == null)
            {
                ChangeRequestFields.reqGroup = "";
            }
            Object args25[] = {
                requestID, "REQUEST_REQUESTOR_DEPT", ChangeRequestFields.reqGroup
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args25);
            if(ChangeRequestFields.reqContact == null)
            {
                ChangeRequestFields.reqContact = "";
            }
            Object args26[] = {
                requestID, "REQUEST_REQUESTOR_CONTACT_NBR", ChangeRequestFields.reqContact
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args26);
            if(ChangeRequestFields.extra1 == null)
            {
                ChangeRequestFields.extra1 = "";
            }
            Object args27[] = {
                requestID, "REQUEST_UDF_TEXT1", ChangeRequestFields.extra1
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args27);
            if(ChangeRequestFields.extra2 == null)
            {
                ChangeRequestFields.extra2 = "";
            }
            Object args28[] = {
                requestID, "REQUEST_UDF_TEXT2", ChangeRequestFields.extra2
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args28);
            if(ChangeRequestFields.extra3 == null)
            {
                ChangeRequestFields.extra3 = "";
            }
            Object args29[] = {
                requestID, "REQUEST_UDF_TEXT3", ChangeRequestFields.extra3
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args29);
            if(ChangeRequestFields.check1 == null)
            {
                ChangeRequestFields.check1 = "";
            }
            Object args30[] = {
                requestID, "REQUEST_UDF_CHECK1", ChangeRequestFields.check1
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args30);
            if(ChangeRequestFields.check2 == null)
            {
                ChangeRequestFields.check2 = "";
            }
            Object args31[] = {
                requestID, "REQUEST_UDF_CHECK2", ChangeRequestFields.check2
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args31);
            if(ChangeRequestFields.check3 == null)
            {
                ChangeRequestFields.check3 = "";
            }
            Object args32[] = {
                requestID, "REQUEST_UDF_CHECK3", ChangeRequestFields.check3
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args32);
            if(autoCloseDefault == null)
            {
                autoCloseDefault = "";
            }
            Object args33[] = {
                requestID, "AUTO_CLOSE_DEFAULT", autoCloseDefault
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args33);
            if(debugMode == null)
            {
                debugMode = "";
            }
            Object args34[] = {
                requestID, "DEBUG_MODE", debugMode
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args34);
            if(displayProblemClosure == null)
            {
                displayProblemClosure = "";
            }
            Object args35[] = {
                requestID, "DISPLAY_PROBLEM_CLOSURE", displayProblemClosure
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args35);
            if(timeoutValue == null)
            {
                timeoutValue = "";
            }
            Object args36[] = {
                requestID, "TIMEOUT_VALUE", timeoutValue
            };
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args36);
            if(type.equals("REQUEST_QUERY_INITIAL") || type.equals("REQUEST_QUERY"))
            {
                String queryType = "REQUEST_ADHOC";
                if(type.equals("REQUEST_QUERY_INITIAL"))
                {
                    queryType = "REQUEST_INITIAL";
                }
                Object args37[] = {
                    requestID, "REQUEST_QUERY_TYPE", queryType
                };
                TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", res.getKey(), args37);
            }
        }
        catch(Exception e)
        {
            TMExceptionHandler.getDefaultHandler().handleException(e, "addRequestFieldsForChange failed");
            passed = false;
        }
        return passed;
    }

    public static class ChangeRequestFields
    {

        public static String changeID;
        public static String category;
        public static String complexity;
        public static String impact;
        public static String datePStart;
        public static String datePEnd;
        public static String reason;
        public static String appStatus;
        public static String status;
        public static String location;
        public static String projNum;
        public static String probNum;
        public static String dateAStart;
        public static String dateRaised;
        public static String shortDescr;
        public static String descriptionEdit;
        public static String descriptionView;
        public static String lobImpactEdit;
        public static String lobImpactView;
        public static String backoutDetEdit;
        public static String backoutDetView;
        public static String extra1;
        public static String extra2;
        public static String extra3;
        public static String check1;
        public static String check2;
        public static String check3;
        public static String reqName;
        public static String reqGroup;
        public static String reqContact;
        public static boolean useAccessInfo;

        static 
        {
            changeID = "";
            category = "";
            complexity = "";
            impact = "";
            datePStart = "";
            datePEnd = "";
            reason = "";
            appStatus = "";
            status = "";
            location = "";
            projNum = "";
            probNum = "";
            dateAStart = "";
            dateRaised = "";
            shortDescr = "";
            descriptionEdit = "";
            descriptionView = "";
            lobImpactEdit = "";
            lobImpactView = "";
            backoutDetEdit = "";
            backoutDetView = "";
            extra1 = "";
            extra2 = "";
            extra3 = "";
            check1 = "";
            check2 = "";
            check3 = "";
            reqName = "";
            reqGroup = "";
            reqContact = "";
            useAccessInfo = true;
        }

        public ChangeRequestFields()
        {
        }
    }

	/**
	 * Holds the request field values used when a ticket is added, updated or queried
	 */
	public static class ProblemRequestFields {
    /* Contains all the Request field values for Ticketing */
  	
    public static String system              = "";
    public static String component           = "";
    public static String item                = "";
    public static String module              = "";
    public static String problemType         = "";
    public static String statusCode          = "";
    public static String severity            = "";
    public static String assigneeGroup       = "";
    public static String assigneeName        = "";
    /**
     * Unlike the other fields, the initial problem ID is a text from the text bundle, so a request
     * sent before any assignment carries that text instead of "".
     */
    public static String problemID           = TMServices.getTextBundle().getText("s2778");
    public static String dateCreated         = "";
    public static String dateUpdated         = "";
    public static String shortDesc           = "";
    public static String descriptionEdit     = "";
    public static String descriptionView     = "";
    public static String customerID          = "";
    public static String closureStatus       = "";
    public static String resolutionCode      = "";
    public static String resolutionEdit      = "";
    public static String resolutionView      = "";
    public static String rootCauseEdit       = "";
    public static String rootCauseView       = "";
    public static String actionsRequiredEdit = "";
    public static String actionsRequiredView = "";
    public static String actionsComplete     = "";
    public static String dataUpdated         = "";
    public static String effort              = "";
    /**
     * When false, the ticketing login and password are not read from preferences and go out as
     * empty strings.
     */
    public static boolean useAccessInfo      = true;
	}

	/**
	 * Add RequestFields that goes with each ProblemTicket request,
	 * including the note ID of the note editor, if any.
	 * @param component The UI component from which this call originated
	 * @param resource the TbsmResource for which the ticket/note is associated
	 * @param requestID the callback Id that is sent to the manager
	 * @param requestSubType the sub-type of the request for the ticket
	 * @param statusChange 2 closes the ticket, 3 auto-closes it
	 * @param noteEditPanel the TM Note Editor reference, may be null
	 * @return true if all the request fields are successfully set
	 */
	private static boolean addRequestFieldsForProblem(
    Component          component, 
    TMResource         resource, 
    String             requestID, 
    String             requestSubType, 
    int                statusChange, 
    UINoteEditorPanel  noteEditPanel) {

		// success only turns false when an exception is raised; the TMMethodResults of each call
		// are overwritten and never inspected.
		boolean             success = true;
		TMMethodResults     mr      = new TMMethodResults();
		String              userName            = "";
		String              userPassword        = "";
		TMResource          physicalResource    = resource;
    String              autoCloseDefault     = "";
    String              debugMode            = "";
    String              displayProblemClose  = "";
    String              ticketCreateDefault  = "";

		// For a LOB resource every AddRequestField call is keyed by the physical resource. The
		// name, configuration properties, customer ID and text-area fields still come from the
		// resource that was passed in.
		if(resource.isLOB()) {
			physicalResource = resource.getPhysicalResource();
		}

    // Configuration values are read from the passed-in resource and forwarded later under the same
    // key names. Any of them may be null until the null checks below.
    autoCloseDefault     = getConfigurationProperty(resource, "AUTO_CLOSE_DEFAULT");
    debugMode            = getConfigurationProperty(resource, "DEBUG_MODE");
    displayProblemClose  = getConfigurationProperty(resource, "DISPLAY_PROBLEM_CLOSURE");
    String tv            = getConfigurationProperty(resource, "TIMEOUT_VALUE");
    ticketCreateDefault  = getConfigurationProperty(resource, "TICKET_CREATE_DEFAULT");


		// Mapping: statusChange 2 gives close YES and autoClose NO, 3 gives both YES, and any
		// other value gives both NO.
		String close = "NO";
		String autoClose = "NO";
		// CLOSE, AUTO-CLOSE
		if(statusChange == CLOSE || statusChange == AUTOCLOSE){
			close = "YES";
		}

		if (statusChange == AUTOCLOSE) {
			autoClose = "YES";
		}

  	String      resourceName     = resource.getName();
    String      prefCustomers    = getCustomerID(resource);
    TMServices  services         = TMServices.getServices();
    // These are the credentials of the current session. They are sent as REQUEST_LOGIN_USER_ID and
    // REQUEST_LOGIN_USER_PASSWORD for every subtype, separate from the ticketing login read from
    // preferences.
    String      userId           = services.getCredentials().getUserid();
    String      encode           = services.getCredentials().getEncodedUserInfo();
    String      loginName        = "";
    String      loginPassword    = "";


 		if (requestSubType.equals("REQUEST_ADD") || requestSubType.equals("REQUEST_UPDATE")) {
			// Only if a ticket is being added to/updated in the database
      if ((statusChange != AUTOCLOSE) && (ProblemRequestFields.useAccessInfo == true)) {
        try {
          TMPreferences p = services.getPreferences();
          loginName = p.getPreference("accessinfo_problemticket_userid", "");
          loginPassword = TMED.dString(p.getPreference("accessinfo_problemticket_pspw", ""));
        }
        catch (TMException te) {
          TMExceptionHandler.getDefaultHandler().handleException(te, null);
        }
      }
		}

		// Fields are added one by one in this order. The first exception stops the remaining
		// fields, including REQUEST_NOTE_ID, and makes the method return false.
		try{

			// Every value is changed from null to "" before it goes into a request array, so no
			// AddRequestField call receives a null value.
			if (resourceName == null) { resourceName = ""; }
      Object requestObjectName[] = new Object[] { requestID, "REQUEST_OBJECT_NAME",
						resourceName};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), requestObjectName);

      if (loginName == null) { loginName = ""; }
      Object requestUserId[] = new Object[] { requestID, "REQUEST_USER_ID",
              loginName};
      mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), requestUserId);

      if (loginPassword == null) { loginPassword = ""; }
      Object requestPassword[] = new Object[] { requestID, "REQUEST_PASSWORD",
              loginPassword};
      mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), requestPassword);

    if (userId == null) { userId = ""; }
      Object requestLoginUserId[] = new Object[] { requestID, "REQUEST_LOGIN_USER_ID",
              userId};
      mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), requestLoginUserId);

      if (encode == null) { encode = ""; }
      Object requestLoginPassword[] = new Object[] { requestID, "REQUEST_LOGIN_USER_PASSWORD",
              encode};
      mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), requestLoginPassword);

      if (prefCustomers == null) { prefCustomers = ""; }
      Object requestCustomersID[] = new Object[] { requestID, "REQUEST_CUSTOMER_ID",
        prefCustomers};
      mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), requestCustomersID);

      // Each null check writes "" back into the shared static field, so the cleared value stays
      // for later requests too.
      if (ProblemRequestFields.system == null) { ProblemRequestFields.system = ""; }
      Object obj1[] = new Object[] { requestID, "REQUEST_SYSTEM",
				ProblemRequestFields.system};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj1);

      if (ProblemRequestFields.component == null) { ProblemRequestFields.component = ""; }
      Object obj2[] = new Object[] { requestID, "REQUEST_COMPONENT",
				ProblemRequestFields.component};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj2);

      if (ProblemRequestFields.item == null) { ProblemRequestFields.item = ""; }
      Object obj3[] = new Object[] { requestID, "REQUEST_ITEM",
				ProblemRequestFields.item};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj3);

      if (ProblemRequestFields.module == null) { ProblemRequestFields.module = ""; }
      Object obj4[] = new Object[] { requestID, "REQUEST_MODULE",
				ProblemRequestFields.module};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj4);

      if (ProblemRequestFields.system == null) { ProblemRequestFields.system = ""; }
      // The REQUEST_ORIGIN_* fields carry the same system, component, item and module values as
      // the REQUEST_SYSTEM to REQUEST_MODULE fields above.
      Object originSystem[] = new Object[] { requestID, "REQUEST_ORIGIN_SYSTEM",
				ProblemRequestFields.system};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), originSystem);

      if (ProblemRequestFields.component == null) { ProblemRequestFields.component = ""; }
      Object originComponent[] = new Object[] { requestID, "REQUEST_ORIGIN_COMPONENT",
				ProblemRequestFields.component};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), originComponent);

      if (ProblemRequestFields.item == null) { ProblemRequestFields.item = ""; }
      Object originItem[] = new Object[] { requestID, "REQUEST_ORIGIN_ITEM",
				ProblemRequestFields.item};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), originItem);

      if (ProblemRequestFields.module == null) { ProblemRequestFields.module = ""; }
      Object originModule[] = new Object[] { requestID, "REQUEST_ORIGIN_MODULE",
				ProblemRequestFields.module};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), originModule);

      if (ProblemRequestFields.problemID == null) { ProblemRequestFields.problemID = ""; }
      Object obj5[] = new Object[] { requestID, "REQUEST_PROBLEM_ID",
				ProblemRequestFields.problemID};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj5);

      if (ProblemRequestFields.problemType == null) { ProblemRequestFields.problemType = ""; }
      Object obj6[] = new Object[] { requestID, "REQUEST_PROBLEM_TYPE",
				ProblemRequestFields.problemType};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj6);

      if (ProblemRequestFields.statusCode == null) { ProblemRequestFields.statusCode = ""; }
      Object obj7[] = new Object[] { requestID, "REQUEST_STATUS_CODE",
				ProblemRequestFields.statusCode};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj7);

      if (ProblemRequestFields.severity == null) { ProblemRequestFields.severity = ""; }
      Object obj8[] = new Object[] { requestID, "REQUEST_SEVERITY",
				ProblemRequestFields.severity};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj8);

      if (ProblemRequestFields.assigneeGroup == null) { ProblemRequestFields.assigneeGroup = ""; }
      Object obj9[] = new Object[] { requestID, "REQUEST_ASSIGNEE_GROUP",
				ProblemRequestFields.assigneeGroup};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj9);

      if (ProblemRequestFields.assigneeName == null) { ProblemRequestFields.assigneeName = ""; }
      Object obj10[] = new Object[] { requestID, "REQUEST_ASSIGNEE_NAME",
				ProblemRequestFields.assigneeName};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj10);

      if (ProblemRequestFields.dateCreated==null) { ProblemRequestFields.dateCreated = ""; }
      Object obj11[] = new Object[] { requestID, "REQUEST_DATE_CREATED",
				ProblemRequestFields.dateCreated};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj11);

      if (ProblemRequestFields.dateUpdated == null) { ProblemRequestFields.dateUpdated = ""; }
      Object obj12[] = new Object[] { requestID, "REQUEST_DATE_UPDATED",
				ProblemRequestFields.dateUpdated};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj12);

      if (ProblemRequestFields.shortDesc == null) { ProblemRequestFields.shortDesc = ""; }
      // The long text fields go through handleTextAreaText with the resource that was passed in
      // rather than physicalResource, and always with the same value 59.
      handleTextAreaText(ProblemRequestFields.shortDesc,
				59, "REQUEST_SHORT_DESCRIPTION",
				requestID, resource);

      if (ProblemRequestFields.descriptionEdit == null) { ProblemRequestFields.descriptionEdit = ""; }
      handleTextAreaText(ProblemRequestFields.descriptionEdit,
				59, "REQUEST_LONG_DESCRIPTION_EDIT",
				requestID, resource);

      if (ProblemRequestFields.descriptionView == null) { ProblemRequestFields.descriptionView = ""; }
      handleTextAreaText(ProblemRequestFields.descriptionView,
				59, "REQUEST_LONG_DESCRIPTION_VIEW",
				requestID, resource);

      if (ProblemRequestFields.closureStatus == null) { ProblemRequestFields.closureStatus = ""; }
      Object obj13[] = new Object[] { requestID, "REQUEST_CLOSURE_STATUS",
				ProblemRequestFields.closureStatus};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj13);

      if (ProblemRequestFields.resolutionCode == null) { ProblemRequestFields.resolutionCode = ""; }
      Object obj14[] = new Object[] { requestID, "REQUEST_RESOLUTION_CODE",
				ProblemRequestFields.resolutionCode};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj14);

      if (ProblemRequestFields.dataUpdated == null) { ProblemRequestFields.dataUpdated = ""; }
      Object obj15[] = new Object[] { requestID, "REQUEST_DATA_UPDATED_FLAG",
				ProblemRequestFields.dataUpdated};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj15);

      if (ProblemRequestFields.actionsComplete == null) { ProblemRequestFields.actionsComplete = ""; }
      Object obj16[] = new Object[] { requestID, "REQUEST_ACTIONS_COMPLETED_FLAG",
				ProblemRequestFields.actionsComplete};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj16);

      if (ProblemRequestFields.effort == null) { ProblemRequestFields.effort = ""; }
      Object obj17[] = new Object[] { requestID, "REQUEST_EFFORT",
				ProblemRequestFields.effort};
		  mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj17);

      if (ProblemRequestFields.resolutionEdit == null) { ProblemRequestFields.resolutionEdit = ""; }
      handleTextAreaText(ProblemRequestFields.resolutionEdit,
        59, "REQUEST_RESOLUTION_EDIT",
        requestID, resource);

      if (ProblemRequestFields.resolutionView == null) { ProblemRequestFields.resolutionView = ""; }
      handleTextAreaText(ProblemRequestFields.resolutionView,
        59, "REQUEST_RESOLUTION_VIEW",
        requestID, resource);

      if (ProblemRequestFields.rootCauseEdit == null) { ProblemRequestFields.rootCauseEdit = ""; }
      handleTextAreaText(ProblemRequestFields.rootCauseEdit,
        59, "REQUEST_ROOT_CAUSE_EDIT",
        requestID, resource);

      if (ProblemRequestFields.rootCauseView == null) { ProblemRequestFields.rootCauseView = ""; }
      handleTextAreaText(ProblemRequestFields.rootCauseView,
        59, "REQUEST_ROOT_CAUSE_VIEW",
        requestID, resource);

      // The root-cause edit text is sent twice: once as REQUEST_ROOT_CAUSE_EDIT above and again
      // here under REQUEST_ROOT_CAUSE.
      if (ProblemRequestFields.rootCauseEdit == null) { ProblemRequestFields.rootCauseEdit = ""; }
      handleTextAreaText(ProblemRequestFields.rootCauseEdit,
        59, "REQUEST_ROOT_CAUSE",
        requestID, resource);

      if (ProblemRequestFields.actionsRequiredEdit == null) { ProblemRequestFields.actionsRequiredEdit = ""; }
      handleTextAreaText(ProblemRequestFields.actionsRequiredEdit,
        59, "REQUEST_FURTHER_ACTIONS_REQUIRED_EDIT",
        requestID, resource);

      if (ProblemRequestFields.actionsRequiredView == null) { ProblemRequestFields.actionsRequiredView = ""; }
      handleTextAreaText(ProblemRequestFields.actionsRequiredView,
        59, "REQUEST_FURTHER_ACTIONS_REQUIRED_VIEW",
        requestID, resource);

      if (close == null) { close = ""; }
			Object obj18[] = new Object[] { requestID, "REQUEST_CLOSE",
					close};
			mr = services.getDBAccess().invokeMethod(
					"AddRequestField", physicalResource.getKey(), obj18);

      if (autoClose == null) { autoClose = ""; }
			Object obj19[] = new Object[] { requestID, "REQUEST_AUTO_CLOSE",
					autoClose};
      mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj19);

      if (autoCloseDefault == null) { autoCloseDefault = ""; }
      // The configuration properties are passed on under their own names so the manager sees the
      // same keys the resource was configured with.
      Object obj20[] = new Object[] { requestID, "AUTO_CLOSE_DEFAULT",
              autoCloseDefault};
      mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj20);

      if (debugMode == null) { debugMode = ""; }
      Object obj21[] = new Object[] { requestID, "DEBUG_MODE",
              debugMode};
      mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj21);

      if (displayProblemClose == null) { displayProblemClose = ""; }
      Object obj22[] = new Object[] { requestID, "DISPLAY_PROBLEM_CLOSURE",
              displayProblemClose};
      mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj22);

      if (tv == null) { tv = ""; }
      Object obj23[] = new Object[] { requestID, "TIMEOUT_VALUE",
              tv};
      mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj23);

      if (ticketCreateDefault == null) { ticketCreateDefault = ""; }
      Object obj24[] = new Object[] { requestID, "TICKET_CREATE_DEFAULT",
              ticketCreateDefault};
      mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj24);

			// REQUEST_QUERY_TYPE is only added for query subtypes: REQUEST_QUERY_INITIAL maps to
			// REQUEST_INITIAL and REQUEST_QUERY maps to REQUEST_ADHOC.
			if (requestSubType.equals("REQUEST_QUERY_INITIAL")
					|| requestSubType.equals("REQUEST_QUERY")) {

				String queryType = "REQUEST_ADHOC";
				if (requestSubType.equals("REQUEST_QUERY_INITIAL")) {
					queryType = "REQUEST_INITIAL";
				}
				Object obj25[] = new Object[] { requestID, "REQUEST_QUERY_TYPE",
						queryType};
				mr = services.getDBAccess().invokeMethod(
						"AddRequestField", physicalResource.getKey(), obj25);
			}
			// Note ID stays empty when there is no saved note
			String noteID = "";
			if (noteEditPanel != null) {
				// A note ID of -1 means the editor holds no saved note. REQUEST_NOTE_ID is still
				// sent, as an empty string, e.g. ID 17 is sent as "17" and -1 as "".
				if (noteEditPanel.getNoteID().intValue() != -1) {
					Integer nID = noteEditPanel.getNoteID();
					noteID = Integer.toString(nID.intValue());
				}
			}
			Object obj26[] = new Object[] { requestID, "REQUEST_NOTE_ID", noteID};
			mr = services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), obj26);
		}
		catch(Exception e){
			TMExceptionHandler eh = TMExceptionHandler.getDefaultHandler();
			eh.handleException(e,"addRequestFieldsForProblem failed");
			success = false;
		}
		return success;

	}

	// Status icon change
	private static void iconStatusChanged(TMResource resource, String problemID, String problemIDType, boolean status) {
		TMMethodResults results = null;
		TMResource      rsrc           = resource;
		if(resource.isLOB()) {
			rsrc = resource.getPhysicalResource();
		}
		// The order must match the placeholders: output return code first, then cid, id, name, ID
		// type, problem ID, status flag and a trailing 0. The cid and id come from the physical
		// resource, while the name comes from the resource that was passed in.
		TMParameterValue[] params = {
				TMParameterValue.createOutput(Types.INTEGER),
				TMParameterValue.createInput(rsrc.getCid()),
				TMParameterValue.createInput(new Integer(rsrc.getId())),
				TMParameterValue.createInput(resource.getName()),
				TMParameterValue.createInput(problemIDType),
				TMParameterValue.createInput(problemID),
				TMParameterValue.createInput(status ? new Integer(1) : new Integer(0)),
				TMParameterValue.createInput(new Integer(0))};

		try {
			// In the JDBC escape syntax the leading ?= is the return value and is bound to the
			// INTEGER output in params[0].
			results = TMServices.getServices().getDBAccess().invokeProcedure("{?=call ProbChg_Note(?,?,?,?,?,?,?)}", params);
			if (results.getError() != null) {
				 // A reported error is rethrown so that the catch below handles it like any other
				 // failure.
				 throw results.getError().getRemoteException();
			}

			TMParameterValue[] results1 = results.getResults();
			if(results1 != null && results1.length > 0) {
        int rc = ((Integer)results1[0].getValue()).intValue();
        // A negative return code is only written to the trace, and only while tracing is on. The
        // check avoids building the parameter string otherwise.
        if ((rc < 0) && (((IGate)Loggers.Trace).isLogging())) {
          StringBuffer sb = new StringBuffer();
          // Parameter values are joined with commas, e.g. return code, cid, id, name, type,
          // problem ID, 1, 0.
          sb.append(params[0].getValue());
          for(int i=1; i < params.length; i++) {
            sb.append(",").append(params[i].getValue());
          }
          Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "iconStatusChanged",
                             new StringBuffer().append("{?=call ProbChg_Note(?,?,?,?,?,?,?)} with params ")
                             .append(sb.toString()).append(" returned ").append(rc).toString());
        }
			}
		}
		catch(Exception e) {
			TMExceptionHandler.getDefaultHandler().handleException(e,
      "error invoking {?=call ProbChg_Note(?,?,?,?,?,?,?)}");
		}
	}

	/**
	 * Autoclose a Problem Ticket
	 * @param uic the UI context
	 * @param resource TMResource for which the ticket is being autoclosed
	 * @param ticketId Ticket number associated with that open ticket
	 * @return true/false
	 */
	public static boolean autoCloseProblemTicket(IPsUIContext  uic,
                                               TMResource   resource,
                                               String       ticketId) {

		// Every field is reset because ProblemRequestFields is shared static state; any value left
		// from an earlier add, update or query would otherwise be sent with the close request. The
		// reset has to come before updateProblemTicket, which builds its request from these
		// fields. useAccessInfo is left as it is, since status change 3 skips the ticketing login
		// lookup anyway.
		ProblemRequestFields.system              = "";
    ProblemRequestFields.component           = "";
    ProblemRequestFields.item                = "";
    ProblemRequestFields.module              = "";
    ProblemRequestFields.problemType         = "";
    // The request goes out with status CLOSED and the given ticket number; all other ticket fields
    // are empty.
    ProblemRequestFields.statusCode          ="CLOSED";
    ProblemRequestFields.severity            = "";
    ProblemRequestFields.assigneeGroup       = "";
    ProblemRequestFields.assigneeName        = "";
    ProblemRequestFields.problemID           = ticketId;
    ProblemRequestFields.dateCreated         = "";
    ProblemRequestFields.dateUpdated         = "";
    ProblemRequestFields.shortDesc           = "";
    ProblemRequestFields.descriptionEdit     = "";
    ProblemRequestFields.descriptionView     = "";
    ProblemRequestFields.customerID          = "";
    ProblemRequestFields.closureStatus       = "";
    ProblemRequestFields.resolutionCode      = "";
    ProblemRequestFields.resolutionEdit      = "";
    ProblemRequestFields.resolutionView      = "";
    ProblemRequestFields.rootCauseEdit       = "";
    ProblemRequestFields.rootCauseView       = "";
    ProblemRequestFields.actionsRequiredEdit = "";
    ProblemRequestFields.actionsRequiredView = "";
    ProblemRequestFields.actionsComplete     = "";
    ProblemRequestFields.dataUpdated         = "";
    ProblemRequestFields.effort              = "";

		// Auto close it and return the state of close
		return updateProblemTicket(uic, resource, AUTOCLOSE);
	}


  /**
   * Closes the selected problem ticket.
   */

  public static boolean closeProblemTicket(Component parent, TMResource summarySelected, String reqID, String userName, String passWord, String reqSystem, String component, String item, String module, String problemType, String problemCode, String severity, String description, String solution) {
    // This stays true until a step fails. Each later step runs only while it is still true, so the
    // first failure skips the rest.
    boolean retCode = true;

    TMServices services = null;
    String reqHandle = "";
    String auditTrailNote = "";
    TMMethodResults methodResults = new TMMethodResults();
    Collection outputs = null;

    // A LOB resource is swapped for its physical resource, whose key all the calls below are made
    // against.
    TMResource physicalResource = summarySelected;
    if (summarySelected.isLOB()) {
      physicalResource = summarySelected.getPhysicalResource();
    }

    try {
      services = TMServices.getServices();
      Object[] sparm1 = new Object[2];
      sparm1[0] = "REQUEST_PROBLEM";
      sparm1[1] = "REQUEST_CLOSE";

      // Open the request; the second result holds the request handle
      methodResults = services.getDBAccess().invokeMethod("OpenIntegrationRequest", physicalResource.getKey(), sparm1);
      // If the results hold fewer than two entries, this throws and the catch below reports the
      // open as failed.
      reqHandle = String.valueOf(methodResults.getResults()[1].getValue());
    }
    catch (Exception exception1) {
      TMExceptionHandler.getDefaultHandler().handleException(exception1, "closeProblemTicket OpenIntegrationRequest failed");
      retCode = false;
    }

    if (retCode) {
      try {
        // Only non-null, non-empty values are sent, so a blank argument leaves that field off the
        // request. The fields go out in this fixed order.
        if (reqID != null && !reqID.equals("")) {
          Object[] sparm4 = new Object[3];
          sparm4[0] = reqHandle;
          sparm4[1] = "REQUEST_PROBLEM_ID";
          sparm4[2] = reqID;

          services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), sparm4);
        }
        if (userName != null && !userName.equals("")) {
          Object[] sparm4 = new Object[3];
          sparm4[0] = reqHandle;
          sparm4[1] = "REQUEST_USER_ID";
          sparm4[2] = userName;

          services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), sparm4);
        }
        if (passWord != null && !passWord.equals("")) {
          Object[] sparm4 = new Object[3];
          sparm4[0] = reqHandle;
          sparm4[1] = "REQUEST_PASSWORD";
          sparm4[2] = passWord;

          services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), sparm4);
        }
        if (reqSystem != null && !reqSystem.equals("")) {
          Object[] sparm4 = new Object[3];
          sparm4[0] = reqHandle;
          sparm4[1] = "REQUEST_SYSTEM";
          sparm4[2] = reqSystem;

          services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), sparm4);
        }
        if (component != null && !component.equals("")) {
          Object[] sparm4 = new Object[3];
          sparm4[0] = reqHandle;
          sparm4[1] = "REQUEST_COMPONENT";
          sparm4[2] = component;

          services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), sparm4);
        }
        if (item != null && !item.equals("")) {
          Object[] sparm4 = new Object[3];
          sparm4[0] = reqHandle;
          sparm4[1] = "REQUEST_ITEM";
          sparm4[2] = item;

          services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), sparm4);
        }
        if (module != null && !module.equals("")) {
          Object[] sparm4 = new Object[3];
          sparm4[0] = reqHandle;
          sparm4[1] = "REQUEST_MODULE";
          sparm4[2] = module;

          services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), sparm4);
        }
        if (problemType != null && !problemType.equals("")) {
          Object[] sparm4 = new Object[3];
          sparm4[0] = reqHandle;
          sparm4[1] = "REQUEST_PROBLEM_TYPE";
          sparm4[2] = problemType;

          services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), sparm4);
        }
        if (problemCode != null && !problemCode.equals("")) {
          Object[] sparm4 = new Object[3];
          sparm4[0] = reqHandle;
          sparm4[1] = "REQUEST_PROBLEM_CODE";
          sparm4[2] = problemCode;

          services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), sparm4);
        }
        if (severity != null && !severity.equals("")) {
          Object[] sparm4 = new Object[3];
          sparm4[0] = reqHandle;
          sparm4[1] = "REQUEST_SEVERITY";
          sparm4[2] = severity;

          services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), sparm4);
        }

        if (description != null && !description.equals("")) {
          Object[] sparm4 = new Object[3];
          sparm4[0] = reqHandle;
          sparm4[1] = "REQUEST_DESCRIPTION";
          sparm4[2] = description;

          services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), sparm4);
        }
        if (solution != null && !solution.equals("")) {
          Object[] sparm4 = new Object[3];
          sparm4[0] = reqHandle;
          sparm4[1] = "REQUEST_SOLUTION";
          sparm4[2] = solution;

          services.getDBAccess().invokeMethod("AddRequestField", physicalResource.getKey(), sparm4);
        }

      }
      catch (Exception exception4) {
        TMExceptionHandler.getDefaultHandler().handleException(exception4, "closeProblemTicket AddRequestField failed");
        retCode = false;
      }

    }

    if (retCode) {
      String errorMessage = "";
      try {
        // The service lookup is repeated here, so the commit does not depend on the earlier block
        // having set services.
        services = TMServices.getServices();
        Object[] sparm1 = new Object[1];
        sparm1[0] = reqHandle;

        methodResults = services.getDBAccess().invokeMethod("CommitIntegrationRequest", physicalResource.getKey(), sparm1);
        if (methodResults.getError() != null) {
          // A commit that reports an error returns false at once. No trace is written and no
          // cancel is sent; the cancel below runs only for a nonzero return code.
          return false;
        }
        outputs = methodResults.getResultSet();
        Iterator oiter = outputs.iterator();
        // the fourth field of the first record is the return code
        TMGenericData odata = (TMGenericData) oiter.next();
        String outputData = (String) odata.getValue("outputdata");
        StringTokenizer outputDataTokenizer = new StringTokenizer(outputData, "|");
        // StringTokenizer skips empty fields between adjacent "|" separators, so an empty field
        // shifts the later ones left. With fewer than four tokens, nextToken throws and the catch
        // reports a commit failure.
        String num = outputDataTokenizer.nextToken();
        num = outputDataTokenizer.nextToken();
        num = outputDataTokenizer.nextToken();
        num = outputDataTokenizer.nextToken();
        // Only the exact string "0" counts as success. Any other value, including padded or signed
        // forms, takes the error branch.
        if (num.equals("0")) {
          // On success the second record is read but not used, so the scan of typed rows starts at
          // the third record.
          odata = (TMGenericData) oiter.next();
          outputData = (String) odata.getValue("outputdata");
          while (oiter.hasNext()) {
            odata = (TMGenericData) oiter.next();
            outputData = (String) odata.getValue("outputdata");
            outputDataTokenizer = new StringTokenizer(outputData, "|");
            // Each later record reads type|offset|length|data, and data may be absent. Offset and
            // length are read only to step past them.
            String type = outputDataTokenizer.nextToken();
            String offset = outputDataTokenizer.nextToken();
            String length = outputDataTokenizer.nextToken();
            String data = "";
            if (outputDataTokenizer.hasMoreTokens()) {
              data = outputDataTokenizer.nextToken();
            }
            // A PROC_RETURN_CODE row is only traced. It does not change retCode, so the close
            // still reports success.
            if (type.equals("PROC_RETURN_CODE")) {
              if (((IGate) Loggers.Trace).isLogging()) {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "closeProblemTicket", (new StringBuffer()).append("CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: ").append(data).toString());
              }
            }
          }

        }
        else {
          // On a nonzero return code the error text is the fourth field of the second record. It
          // stays "" when that record has only three fields.
          odata = (TMGenericData) oiter.next();
          outputData = (String) odata.getValue("outputdata");
          outputDataTokenizer = new StringTokenizer(outputData, "|");
          String type = outputDataTokenizer.nextToken();
          String offset = outputDataTokenizer.nextToken();
          String length = outputDataTokenizer.nextToken();
          errorMessage = "";
          if (outputDataTokenizer.hasMoreTokens()) {
            errorMessage = outputDataTokenizer.nextToken();
          }

          retCode = false;
          if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "closeProblemTicket", (new StringBuffer()).append("CommitIntegrationRequest failed with error: ").append(errorMessage).toString());
          }
          // Cleaning up use the reqHandle to cancel the request
          sparm1 = new Object[1];
          sparm1[0] = reqHandle;
          // The cancel result is not checked. retCode is already false, and an exception here is
          // caught below like a commit failure.
          methodResults = services.getDBAccess().invokeMethod("CancelIntegrationRequest", physicalResource.getKey(), sparm1);
        }
      }
      catch (Exception exception5) {
        TMExceptionHandler.getDefaultHandler().handleException(exception5, "closeProblemTicket CommitIntegrationRequest failed");
        retCode = false;
      }
    }
    // True only when the open, every field add and the commit all succeeded with a "0" return
    // code.
    return retCode;
  }

  /**
   * createChangeRequest - this will create a new Change record based on the current context.
   */
  public static boolean createChangeRequest(IPsUIContext context, TMResource summarySelected) {
    boolean retCode = true;

    TMServices services = null;
    String reqHandle = "";
    TMMethodResults methodResults = new TMMethodResults();
    Collection outputs = null;

    int problemSystem = getProblemSystem(summarySelected);
    String userID = TMServices.getServices().getCredentials().getUserid();
    String errorMessage = "";
    TMResource physicalResource = summarySelected;
    if (summarySelected.isLOB()) {
      physicalResource = summarySelected.getPhysicalResource();
    }

    try {
      services = TMServices.getServices();
      Object[] sparm1 = new Object[2];
      sparm1[0] = "REQUEST_CHANGE";
      sparm1[1] = "REQUEST_ADD";

      // Open the request; the second result holds the request handle
      methodResults = services.getDBAccess().invokeMethod("OpenIntegrationRequest", physicalResource.getKey(), sparm1);
      reqHandle = String.valueOf(methodResults.getResults()[1].getValue());
    }
    catch (Exception exception1) {
      TMExceptionHandler.getDefaultHandler().handleException(exception1, "createChangeRequest OpenIntegrationRequest failed");
      retCode = false;
    }

    if (retCode) {
      // The change fields are filled in by addRequestFieldsForChange under the REQUEST_ADD action.
      // A false result skips the commit.
      retCode = addRequestFieldsForChange(context.getJComponent(), summarySelected, reqHandle, "REQUEST_ADD");
    }

    if (retCode) {
      try {
        services = TMServices.getServices();
        Object[] sparm1 = new Object[1];
        sparm1[0] = reqHandle;

        methodResults = services.getDBAccess().invokeMethod("CommitIntegrationRequest", physicalResource.getKey(), sparm1);
        if (methodResults.getError() != null) {
          retCode = false;
        }
        else {
          outputs = methodResults.getResultSet();
          Iterator oiter = outputs.iterator();
          // the fourth field of the first record is the return code
          TMGenericData odata = (TMGenericData) oiter.next();
          String outputData = (String) odata.getValue("outputdata");
          StringTokenizer outputDataTokenizer = new StringTokenizer(outputData, "|");
          String num = outputDataTokenizer.nextToken();
          num = outputDataTokenizer.nextToken();
          num = outputDataTokenizer.nextToken();
          num = outputDataTokenizer.nextToken();
          // The same layout as in closeProblemTicket: the fourth field of the first record must be
          // "0".
          if (num.equals("0")) {
            odata = (TMGenericData) oiter.next();
            outputData = (String) odata.getValue("outputdata");
            String nametag = "";
            String newChangeID = "";
            while (oiter.hasNext()) {
              odata = (TMGenericData) oiter.next();
              outputData = (String) odata.getValue("outputdata");
              outputDataTokenizer = new StringTokenizer(outputData, "|");
              String type = outputDataTokenizer.nextToken();
              String offset = outputDataTokenizer.nextToken();
              String length = outputDataTokenizer.nextToken();
              String data = "";
              if (outputDataTokenizer.hasMoreTokens()) {
                data = outputDataTokenizer.nextToken();
              }
              if (type.equals("PROC_RETURN_CODE")) {
                if (((IGate) Loggers.Trace).isLogging()) {
                  Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "createChangeRequest", (new StringBuffer()).append("CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: ").append(data).toString());
                }
              }
              else if (type.equals("REQUEST_CHANGE_ID")) {
                // If several REQUEST_CHANGE_ID rows arrive, the last one wins. With none, the ID
                // stays "" and the message below shows it empty.
                newChangeID = data;
              }
            }
            // The closed check reads the shared static ChangeRequestFields.status. It reflects
            // whatever was last stored there, not a value taken from this commit's output.
            boolean statusClosed = isStatusCodeClosed(ChangeRequestFields.status, getClosedStatusStringsForChange(summarySelected, context, null, false));
            if (!statusClosed) {
              iconStatusChanged(summarySelected, newChangeID, "Change", true);
            }

            // The status bar is stopped before the modal message box, so it does not keep running
            // while the box is open.
            context.getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));

            String messageText = TMServices.getTextBundle().getText("GTMJC0660I", newChangeID);
            new UIMessageBox();
            UIMessageBox.showMessage(context.getJComponent(), "GTMJC0660I", messageText, 1);
          } else {

            odata = (TMGenericData) oiter.next();
            outputData = (String) odata.getValue("outputdata");
            outputDataTokenizer = new StringTokenizer(outputData, "|");
            String type = outputDataTokenizer.nextToken();
            String offset = outputDataTokenizer.nextToken();
            String length = outputDataTokenizer.nextToken();
            errorMessage = "";
            if (outputDataTokenizer.hasMoreTokens()) {
              errorMessage = outputDataTokenizer.nextToken();
            }

            retCode = false;
            if (((IGate) Loggers.Trace).isLogging()) {
              Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "createChangeRequest", (new StringBuffer()).append("CommitIntegrationRequest failed with error: ").append(errorMessage).toString());
            }
            // Cleaning up use the reqHandle to cancel the request
            sparm1 = new Object[1];
            sparm1[0] = reqHandle;
            methodResults = services.getDBAccess().invokeMethod("CancelIntegrationRequest", physicalResource.getKey(), sparm1);
          }
        }
      }
      catch (Exception exception5) {
        TMExceptionHandler.getDefaultHandler().handleException(exception5, "createChangeRequest CommitIntegrationRequest failed");
        retCode = false;
      }
    }

    // A single failure message covers every failing step. errorMessage is filled only from a
    // nonzero return code, so open, field and exception failures show an empty detail.
    if (!retCode) {
      context.getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));
      new UIMessageBox();
      String messageText = TMServices.getTextBundle().getText("GTMJC0661E", errorMessage);
      UIMessageBox.showMessage(context.getJComponent(), "GTMJC0661E", messageText, 0);
    }
    return retCode;
  }

  /**
   * findChangeRequest - this will look up change records based on the current context.
   *   RETURN: 	Collection of the parsed change records, or null on failure
   */
  public static Collection findChangeRequest(IPsUIContext context, TMResource summarySelected, String action) {
    TMServices services = null;
    String reqHandle = "";
    TMMethodResults methodResults = new TMMethodResults();
    Collection outputs = null;
    Collection retval = null;
    boolean retCode = true;
    int problemSystem = getProblemSystem(summarySelected);
    String errorMessage = "";

    TMResource physicalResource = summarySelected;
    if (summarySelected.isLOB()) {
      physicalResource = summarySelected.getPhysicalResource();
    }

    //
    // Open the Integration Request
    //
    reqHandle = "";
    try {
      services = TMServices.getServices();
      Object[] sparm1 = new Object[2];
      sparm1[0] = "REQUEST_CHANGE";
      sparm1[1] = "REQUEST_FIND";

      // Open the request; the second result holds the request handle
      methodResults = services.getDBAccess().invokeMethod("OpenIntegrationRequest", physicalResource.getKey(), sparm1);
      // The handle is needed by the field and commit calls. If the open fails, retCode stops them.
      reqHandle = String.valueOf(methodResults.getResults()[1].getValue());
    }
    catch (Exception e) {
      TMExceptionHandler.getDefaultHandler().handleException(e, "findChangeRequest: OpenIntegrationRequest failed");
      retCode = false;
    }
    //
    // Call addRequestFieldsForChange
    //
    if (retCode) {
      // The caller's action is passed straight through, so the search fields depend on it.
      retCode = addRequestFieldsForChange(context.getJComponent(), summarySelected, reqHandle, action);
    }
    //
    // close the Integration Request
    //
    if (retCode) {
      try {
        Object[] sparm1 = new Object[1];
        sparm1[0] = reqHandle;
        methodResults = services.getDBAccess().invokeMethod("CommitIntegrationRequest", physicalResource.getKey(), sparm1);
      }
      catch (Exception e) {
        TMExceptionHandler.getDefaultHandler().handleException(e, "findChangeRequest: CommitIntegrationRequest failed");
        retCode = false;
      }
      // The error check and the parse both read methodResults, which holds the commit result only
      // when the commit call returned normally.
      if (!retCode || methodResults.getError() != null) {
        retCode = false;
      }
      else {
        outputs = methodResults.getResultSet();
        try {
          // The parse turns the raw result set into change records. A TMException here supplies
          // the text shown in the failure message.
          retval = parseChangeListOutput(outputs, problemSystem);
        }
        catch (TMException Lerror) {
          TMExceptionHandler.getDefaultHandler().handleException(Lerror, "findChangeRequest: parseProblemListOutput failed");
          retCode = false;
          errorMessage = Lerror.getMessage();
        }
      }
    }
    if (!retCode) {
      context.getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));
      new UIMessageBox();
      String messageText = TMServices.getTextBundle().getText("GTMJC0664E", errorMessage);
      UIMessageBox.showMessage(context.getJComponent(), "GTMJC0664E", messageText, 0);
    }
    // This is null when the open, the field adds or the reported commit error stopped the flow
    // before parsing.
    return retval;
  }

  /**
   * findProblemTicket - this will look up problem tickets based on the current context.
   *
   */

  public static Collection findProblemTicket(IPsUIContext context, TMResource summarySelected, String action) {
    TMServices services = null;
    String reqHandle = "";
    TMMethodResults methodResults = new TMMethodResults();
    Collection outputs = null;
    Collection retval = null;
    boolean retCode = true;
    int problemSystem = getProblemSystem(summarySelected);
    String errorMessage = "";

    TMResource physicalResource = summarySelected;
    if (summarySelected.isLOB()) {
      physicalResource = summarySelected.getPhysicalResource();
    }

    //
    // Open the Integration Request
    //
    reqHandle = "";
    try {
      services = TMServices.getServices();
      Object[] sparm1 = new Object[2];
      sparm1[0] = "REQUEST_PROBLEM";
      sparm1[1] = "REQUEST_FIND";

      // Open the request; the second result holds the request handle
      methodResults = services.getDBAccess().invokeMethod("OpenIntegrationRequest", physicalResource.getKey(), sparm1);
      reqHandle = String.valueOf(methodResults.getResults()[1].getValue());
    }
    catch (Exception e) {
      TMExceptionHandler.getDefaultHandler().handleException(e, "findProblemTicket: OpenIntegrationRequest failed");
      retCode = false;
    }
    //
    // Call addRequestFieldsForProblem
    //
    if (retCode) {
      // The problem fields are added by addRequestFieldsForProblem with the caller's action.
      retCode = addRequestFieldsForProblem(context.getJComponent(), summarySelected, reqHandle, action, 0, null);
    }
    //
    // close the Integration Request
    //
    if (retCode) {
      try {
        Object[] sparm1 = new Object[1];
        sparm1[0] = reqHandle;
        methodResults = services.getDBAccess().invokeMethod("CommitIntegrationRequest", physicalResource.getKey(), sparm1);
      }
      catch (Exception e) {
        TMExceptionHandler.getDefaultHandler().handleException(e, "findProblemTicket: CommitIntegrationRequest failed");
        retCode = false;
      }
      if (!retCode || methodResults.getError() != null) {
        retCode = false;
      }
      else {
        outputs = methodResults.getResultSet();
        try {
          // Problem output is parsed with the problem system taken from the selected resource. Its
          // exception message becomes the message box detail.
          retval = parseProblemListOutput(outputs, problemSystem);
        }
        catch (TMException Lerror) {
          TMExceptionHandler.getDefaultHandler().handleException(Lerror, "findProblemTicket: parseProblemListOutput failed");
          retCode = false;
          errorMessage = Lerror.getMessage();
        }
      }
    }
    if (!retCode) {
      context.getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));
      new UIMessageBox();
      String messageText = TMServices.getTextBundle().getText("GTMJC0654E", errorMessage);
      UIMessageBox.showMessage(context.getJComponent(), "GTMJC0654E", messageText, 0);

    }
    // This is null when the flow stopped before a successful parse. Callers must check for null
    // before iterating.
    return retval;
  }

	/**
	 * Fetches the problem assignee groups from the integration product. An
	 * integration request is opened for REQUEST_PROBLEM / REQUEST_ENUM, the
	 * REQUEST_PROBLEM_ASSIGNEE_GROUP enumeration is added and the request is
	 * committed. Every REQUEST_ENUM_VALUE entry of the result is collected.
	 * <p>
	 * On failure an error message is shown, the asynch request is stopped and
	 * the calling UI is closed.
	 *
	 * @param resource
	 *            Resource set which has the required integration information
	 * @param uiContext
	 *            Context of calling application
	 * @param request
	 *            Context of calling asynch request
	 * @return ArrayList holding an empty entry followed by each assignee group
	 *         returned; empty on failure.
	 */
	public static ArrayList getAssigneeGroups(TMResource resource,
    		IPsUIContext uiContext, TMAsynchRequest request) {

	    String infoTokenString = "";
	    String dataTokenString = "";

	    // load up the assignee group values
	    assigneeGroups_ = new ArrayList();
	    boolean goodResult = true;

	    // get the assignee groups from the integration product
	    String reqHandle = "";
	    TMMethodResults results = new TMMethodResults();
	    String proc_return_msg = "";
	    String proc_return_text = "";

	    // The integration calls use the physical resource's key, while addRequestFieldsForEnums
	    // and getConfigurationProperty get the resource as passed.
	    TMResource physicalResource = resource;
	    if (resource.isLOB()) {
	        physicalResource = resource.getPhysicalResource();
	    }

	    // open an integration request, add the enum fields, then commit it
	    try {
	        Object[] parms = {"REQUEST_PROBLEM", "REQUEST_ENUM"};
	        results = TMServices
	        .getServices()
	        .getDBAccess()
	        .invokeMethod("OpenIntegrationRequest",
	                physicalResource.getKey(), parms);
	        // extract the request handle
	        reqHandle = String.valueOf(results
	                .getResults()[1].getValue());
	    } catch (Exception e) {
	        TMExceptionHandler.getDefaultHandler().handleException(e,
	                "getAssigneeGroups OpenIntegrationRequest failed");
	        goodResult = false;
	    }

	    // Each step runs only if all earlier ones succeeded. Once goodResult is false, results is
	    // not parsed.
	    if (goodResult) {
	        goodResult = addRequestFieldsForEnums(resource, reqHandle,
	                "REQUEST_PROBLEM", "REQUEST_PROBLEM_ASSIGNEE_GROUP");
	    }

	    if (goodResult) {
	        try {
	            Object[] parms = {reqHandle};
	            results = TMServices
	            .getServices()
	            .getDBAccess()
	            .invokeMethod("CommitIntegrationRequest",
	                    physicalResource.getKey(), parms);

	        } catch (Exception e) {
	            TMExceptionHandler.getDefaultHandler().handleException(e,
	                    "getAssigneeGroups CommitIntegrationRequest failed");
	            goodResult = false;
	        }
	    }

		// When the commit reports an error without throwing, goodResult stays true. No message is
		// shown, the UI stays open and the list is returned empty.
		if (goodResult && (results.getError() == null)) {
			Iterator nameIterator = results.getResultSet().iterator();

			// the first element carries the return code of the request
			TMGenericData firstElement = (TMGenericData) nameIterator.next();
			String OutPutString = (String) firstElement.getValue("outputdata");
			// StringTokenizer drops empty tokens, so an empty field between two "|" shifts later
			// fields left. For "a|b|c|0" the return code is "0". With fewer than four tokens,
			// nextToken throws NoSuchElementException, which is not caught here. An empty result
			// set makes next() above throw the same way.
			StringTokenizer st = new StringTokenizer(OutPutString, "|");
			st.nextToken();
			st.nextToken();
			st.nextToken();

			proc_return_msg = st.nextToken();
			// a return code other than "0" means the request failed
			if (proc_return_msg.equals("0")) {
				// This entry is added only on success, so the list is empty only when the fetch
				// failed. The empty-list trace at the end fires only in that case.
				assigneeGroups_.add("");

				// the element after the return code is skipped
				if (nameIterator.hasNext()) {
					nameIterator.next();
				}

				// Look for strings for the entries that were supported.
				while (nameIterator.hasNext()) {
					TMGenericData nextElement = (TMGenericData) nameIterator
							.next();

					// each result holds "|" separated tokens: the entry type,
					// two ignored tokens and an optional value
					OutPutString = (String) nextElement.getValue("outputdata");

					st = new StringTokenizer(OutPutString, "|");
					// Each entry needs at least three tokens or nextToken throws. For
					// "REQUEST_ENUM_VALUE|a|b|Network" the value is "Network". With only three
					// tokens the value is "" and nothing is added.
					infoTokenString = st.nextToken();
					st.nextToken();
					st.nextToken();
					dataTokenString = "";
					if(st.hasMoreTokens())
					    dataTokenString = st.nextToken();

					// A PROC_RETURN_CODE entry inside the list is only traced. It does not change
					// goodResult or stop the loop.
					if (infoTokenString.equals("PROC_RETURN_CODE")) {
						if (((IGate) Loggers.Trace).isLogging()) {
							Loggers.Trace.text(
									TMConstants.RAS_DEBUG1,
									CLASS_NAME,
									"getAssigneeGroups",
									"CommitIntegrationRequest return data had"
									+ " a PROC_RETURN_CODE error with value: "
									+ dataTokenString);
						}
						continue;
					}

					if (infoTokenString.equals("REQUEST_ENUM_VALUE")) {
						if (dataTokenString != null
								&& !dataTokenString.equals("")) {
							assigneeGroups_.add(dataTokenString);
						}
					}
				}
			} else {
				// the error text is in the next element
				TMGenericData errorElement = (TMGenericData) nameIterator.next();
				OutPutString = (String) errorElement.getValue("outputdata");
				st = new StringTokenizer(OutPutString, "|");
				st.nextToken();
				st.nextToken();
				st.nextToken();
				proc_return_text = "";
				if (st.hasMoreTokens()) {
					proc_return_text = st.nextToken();
				}
				goodResult = false;
				if (((IGate) Loggers.Trace).isLogging()) {
					Loggers.Trace.text(
							TMConstants.RAS_DEBUG1,
							CLASS_NAME,
							"getAssigneeGroups",
							"CommitIntegrationRequest failed with error: "
									+ proc_return_text);
				}
			}
		}

		// In the exception paths proc_return_text and proc_return_msg are still "", so the message
		// gets empty inserts. request and uiContext must be non-null here, since unlike the closed
		// status methods there is no null check.
		if (!goodResult) {
			UIMessageBox messageBox = new UIMessageBox();
			String message_text = TMServices.getTextBundle().getText(
					"GTMJC0679E",
					proc_return_text,
					proc_return_msg);
			messageBox.showMessage(uiContext.getJComponent(),
					"GTMJC0679E", message_text,
					0);
			// The message is shown first, then the asynch request is asked to stop and the UI is
			// closed. The list is still returned to the caller afterwards.
			request.requestThreadStop(true);
			TMServices.getServices().getWorkAreaManager()
			.getMainFrameManager().uiCloseRequestedByUser(uiContext);
		}

		// The list holds the leading empty entry after any successful fetch, so this trace marks a
		// failed fetch.
		if ((assigneeGroups_.size() == 0) && ((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
					"getAssigneeGroups",
					"Enumeration for assigneeGroups_ was empty!!!");
		}
		return assigneeGroups_;
	}

	/**
	 * Fetches the change categories from the integration product. An
	 * integration request is opened for REQUEST_CHANGE / REQUEST_ENUM, the
	 * REQUEST_CHANGE_CATEGORY enumeration is added and the request is
	 * committed. Every REQUEST_ENUM_VALUE entry of the result is collected.
	 * <p>
	 * On failure an error message is shown, the asynch request is stopped and
	 * the calling UI is closed.
	 *
	 * @param resource
	 *            Resource set which has the required integration information
	 * @param uiContext
	 *            Context of calling application
	 * @param request
	 *            Context of calling asynch request
	 * @return ArrayList holding an empty entry followed by each category
	 *         returned; empty on failure.
	 */
	public static ArrayList getCategories(TMResource resource,
			IPsUIContext uiContext, TMAsynchRequest request) {
	    String infoTokenString = "";
	    String dataTokenString = "";
	    // load up the category values
	    categories_ = new ArrayList();
	    boolean goodResult = true;

	    // get the categories from the integration product
	    String reqHandle = "";
	    TMMethodResults results = new TMMethodResults();
	    String proc_return_msg = "";
	    String proc_return_text = "";

	    TMResource physicalResource = resource;
	    if (resource.isLOB()) {
	        physicalResource = resource.getPhysicalResource();
	    }
	    // open an integration request, add the enum fields, then commit it
		try {
			Object[] parms = {"REQUEST_CHANGE", "REQUEST_ENUM"};
			results = TMServices
			.getServices()
			.getDBAccess()
			.invokeMethod("OpenIntegrationRequest",
					physicalResource.getKey(), parms);
			// extract the request handle
			reqHandle = String.valueOf(results.getResults()[1]
			                                	.getValue());
		} catch (Exception e) {
			TMExceptionHandler.getDefaultHandler().handleException(e,
					"getCategories OpenIntegrationRequest failed");
			goodResult = false;
		}

		if (goodResult) {
			goodResult = addRequestFieldsForEnums(resource,
					reqHandle, "REQUEST_CHANGE",
					"REQUEST_CHANGE_CATEGORY");
		}

		if (goodResult) {
			try {
				Object[] parms = {reqHandle};
				results = TMServices
				.getServices()
				.getDBAccess()
				.invokeMethod("CommitIntegrationRequest",
						physicalResource.getKey(), parms);

			} catch (Exception e) {
				TMExceptionHandler.getDefaultHandler().handleException(e,
						"getCategories CommitIntegrationRequest failed");
				goodResult = false;
			}
		}

		// As in getAssigneeGroups, an error reported without an exception leaves goodResult true.
		// The list is returned empty and no message is shown.
		if (goodResult && (results.getError() == null)) {
			Iterator nameIterator = results.getResultSet().iterator();

			// the first element carries the return code of the request
			TMGenericData firstElement = (TMGenericData) nameIterator.next();
			String OutPutString = (String) firstElement.getValue("outputdata");
			// The first element has the same layout as in getAssigneeGroups: the fourth "|" token
			// is the return code, and empty fields are dropped by StringTokenizer.
			StringTokenizer st = new StringTokenizer(OutPutString, "|");
			st.nextToken();
			st.nextToken();
			st.nextToken();

			proc_return_msg = st.nextToken();
			// a return code other than "0" means the request failed
			if (proc_return_msg.equals("0")) {
				// This entry is added only on success, so an empty list at the end means the fetch
				// failed.
				categories_.add("");

				// the element after the return code is skipped
				if (nameIterator.hasNext()) {
					nameIterator.next();
				}

				// Look for strings for the entries that were supported.
				while (nameIterator.hasNext()) {
					TMGenericData nextElement = (TMGenericData) nameIterator
					.next();

					// each result holds "|" separated tokens: the entry type,
					// two ignored tokens and an optional value
					OutPutString = (String) nextElement.getValue("outputdata");

					st = new StringTokenizer(OutPutString, "|");
					// Each entry needs at least three tokens. For
					// "REQUEST_ENUM_VALUE|a|b|Software" the value is "Software". With only three
					// tokens nothing is added.
					infoTokenString = st.nextToken();
					st.nextToken();
					st.nextToken();
					dataTokenString = "";
					if(st.hasMoreTokens())
					    dataTokenString = st.nextToken();

					if (infoTokenString.equals("PROC_RETURN_CODE")) {
						if (((IGate) Loggers.Trace).isLogging()) {
							Loggers.Trace.text(
									TMConstants.RAS_DEBUG1,
									CLASS_NAME,
									"getCategories",
									"CommitIntegrationRequest return data had"
										+ " a PROC_RETURN_CODE error with value: "
										+ dataTokenString);
						}
						continue;
					}

					if (infoTokenString.equals("REQUEST_ENUM_VALUE")) {
						if (dataTokenString != null
								&& !dataTokenString.equals("")) {
							categories_.add(dataTokenString);
						}
					}
				}
			} else {
				// the error text is in the next element
				TMGenericData errorElement = (TMGenericData) nameIterator.next();
				OutPutString = (String) errorElement.getValue("outputdata");
				st = new StringTokenizer(OutPutString, "|");
				st.nextToken();
				st.nextToken();
				st.nextToken();
				proc_return_text = "";
				if (st.hasMoreTokens()) {
					proc_return_text = st.nextToken();
				}
				goodResult = false;
				if (((IGate) Loggers.Trace).isLogging()) {
					Loggers.Trace.text(
							TMConstants.RAS_DEBUG1,
							CLASS_NAME,
							"getCategories",
							"CommitIntegrationRequest failed with error: "
									+ proc_return_text);
				}
			}
		}

		// request and uiContext must be non-null here, since there is no null check. Both inserts
		// are "" when an exception caused the failure.
		if (!goodResult) {
			UIMessageBox messageBox = new UIMessageBox();
			String message_text = TMServices.getTextBundle().getText(
					"GTMJC0679E",
					proc_return_text,
					proc_return_msg);
			messageBox.showMessage(uiContext.getJComponent(),
					"GTMJC0679E", message_text,
					0);
			request.requestThreadStop(true);
			TMServices.getServices().getWorkAreaManager()
			.getMainFrameManager().uiCloseRequestedByUser(uiContext);
		}

		if ((categories_.size() == 0) && ((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
					"getCategrories",
					"Enumeration for categories_ was empty!!!");
		}
		return categories_;
	}

	/**
	 * Fetches the status strings that close a change. An integration request
	 * is opened for REQUEST_CHANGE / REQUEST_INITIALIZE, the enumeration
	 * fields are added and the request is committed. The comma separated
	 * values of every PROBLEM_CLOSE_VALUES entry are collected. The list is
	 * built once and then reused.
	 *
	 * @param resource
	 *            Resource set which has the required integration information
	 * @param uiContext
	 *            Context of calling application
	 * @param request
	 *            Context of calling asynch request, may be null
	 * @param reportErrors
	 *            whether a failure shows an error message and closes the UI
	 * @return ArrayList containing the closed status strings.
	 */
	public static ArrayList getClosedStatusStringsForChange(TMResource resource,
			IPsUIContext uiContext, TMAsynchRequest request,
			boolean reportErrors) {

	    String infoTokenString = "";
	    String dataTokenString = "";

	    TMResource physicalResource = resource;
	    if (resource.isLOB()) {
	        physicalResource = resource.getPhysicalResource();
	    }

	    // Once a list has been stored, later calls return it as is and send no request, whatever
	    // resource is passed. The list is stored before the request runs, so a failed first fetch
	    // leaves an empty list that every later call returns.
	    if (closedStatusesForChange_ != null) {
	        return closedStatusesForChange_;
	    } else {
	        closedStatusesForChange_ = new ArrayList();
	    }
	    boolean goodResult = true;

	    // get the closed statuses from the integration product
	    String reqHandle = "";
	    TMMethodResults results = new TMMethodResults();
	    String proc_return_msg = "";
	    String proc_return_text = "";
	    // open an integration request, add the enum fields, then commit it

	    try {
	        Object[] parms = {"REQUEST_CHANGE", "REQUEST_INITIALIZE"};
	        results = TMServices
	        .getServices()
	        .getDBAccess()
	        .invokeMethod("OpenIntegrationRequest",
	                physicalResource.getKey(), parms);
	        // extract the request handle
	        reqHandle = String.valueOf(results
	                .getResults()[1].getValue());
	    } catch (Exception e) {
	        TMExceptionHandler
	        .getDefaultHandler()
	        .handleException(
	                e,
	                "getClosedStatusStringsForChange: OpenIntegrationRequest failed");
	        goodResult = false;
	    }

	    if (goodResult) {
	        // The field name passed is REQUEST_INITIALIZE, the same as the request type.
	        goodResult = addRequestFieldsForEnums(resource,
	                reqHandle, "REQUEST_CHANGE",
	                "REQUEST_INITIALIZE");
	    }

	    if (goodResult) {
	        try {
	            Object[] parms = {reqHandle};
	            results = TMServices
	            .getServices()
	            .getDBAccess()
	            .invokeMethod("CommitIntegrationRequest",
	                    physicalResource.getKey(), parms);

	        } catch (Exception e) {
	            TMExceptionHandler.getDefaultHandler().handleException(e,
	                    "getClosedStatusStringsForChange CommitIntegrationRequest failed");
	            goodResult = false;
	        }
	    }

		// An error reported without an exception leaves goodResult true. Nothing is shown and the
		// empty list is cached.
		if (goodResult && (results.getError() == null)) {
			Iterator nameIterator = results.getResultSet().iterator();

			// the first element carries the return code of the request
			TMGenericData firstElement = (TMGenericData) nameIterator.next();
			String outPutString = (String) firstElement.getValue("outputdata");
			StringTokenizer st = new StringTokenizer(outPutString, "|");
			st.nextToken();
			st.nextToken();
			st.nextToken();

			proc_return_msg = st.nextToken();
			// a return code other than "0" means the request failed
			if (proc_return_msg.equals("0")) {
				// the element after the return code is skipped
				if (nameIterator.hasNext()) {
					nameIterator.next();
				}

				// Look for strings for the entries that were supported.
				while (nameIterator.hasNext()) {
					TMGenericData nextElement = (TMGenericData) nameIterator
					.next();

					// each result holds "|" separated tokens: the entry type,
					// two ignored tokens and an optional value
					outPutString = (String) nextElement.getValue("outputdata");

					st = new StringTokenizer(outPutString, "|");
					infoTokenString = st.nextToken();
					st.nextToken();
					st.nextToken();
					dataTokenString = "";
					if(st.hasMoreTokens())
					    dataTokenString = st.nextToken();

					if (infoTokenString.equals("PROC_RETURN_CODE")) {
						if (((IGate) Loggers.Trace).isLogging()) {
							Loggers.Trace.text(
									TMConstants.RAS_DEBUG1,
									CLASS_NAME,
									"getClosedStatusStringsForChange",
									"CommitIntegrationRequest return data had"
									+ " a PROC_RETURN_CODE error with value: "
									+ dataTokenString);
						}
						continue;
					}

					// The change request is also read from PROBLEM_CLOSE_VALUES entries.
					if (infoTokenString.equals("PROBLEM_CLOSE_VALUES")) {
						if (dataTokenString != null
								&& !dataTokenString.equals("")) {
							// Values are comma separated: "Closed,Resolved" gives two entries, and
							// "Closed,,Resolved" also gives two because StringTokenizer drops
							// empty pieces. Spaces around values are kept, and duplicates across
							// several entries are all added.
							StringTokenizer closeStrings = new StringTokenizer(
									dataTokenString, ",");
							while (closeStrings.hasMoreTokens()) {
								closedStatusesForChange_
								.add(closeStrings.nextToken());
							}
						}
					}
				}
			} else {
				// the error text is in the next element
				TMGenericData errorElement = (TMGenericData) nameIterator.next();
				outPutString = (String) errorElement.getValue("outputdata");
				st = new StringTokenizer(outPutString, "|");
				st.nextToken();
				st.nextToken();
				st.nextToken();
				proc_return_text = "";
				if (st.hasMoreTokens()) {
					proc_return_text = st.nextToken();
				}
				goodResult = false;
				if (((IGate) Loggers.Trace).isLogging()) {
					Loggers.Trace.text(
							TMConstants.RAS_DEBUG1,
							CLASS_NAME,
							"getClosedStatusStringsForChange",
							"CommitIntegrationRequest failed with error: "
									+ proc_return_text);
				}
			}
		}

		// With reportErrors false, a failure is silent and the cached list keeps whatever was
		// collected. uiContext must be non-null when errors are reported.
		if (!goodResult && reportErrors) {
			UIMessageBox messageBox = new UIMessageBox();
			String message_text = TMServices.getTextBundle().getText(
					"GTMJC0679E",
					proc_return_text,
					proc_return_msg);
			messageBox.showMessage(uiContext.getJComponent(),
					"GTMJC0679E", message_text,
					0);
			if (request != null) {
				request.requestThreadStop(true);
			}
			TMServices.getServices().getWorkAreaManager()
			.getMainFrameManager().uiCloseRequestedByUser(uiContext);
		}

		// This is reached only on the first, uncached call, since cached calls return early.
		if ((closedStatusesForChange_.size() == 0) && ((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
					"getClosedStatusStringsForChange",
					"Enumeration for closedStatusesForChange_ was empty!!!");
		}
		return closedStatusesForChange_;
	}

	/**
	 * Fetches the status strings that close a problem. An integration request
	 * is opened for REQUEST_PROBLEM / REQUEST_INITIALIZE, the enumeration
	 * fields are added and the request is committed. The comma separated
	 * values of every PROBLEM_CLOSE_VALUES entry are collected. When none are
	 * found, the configured CLOSED_TICKET_STATUS_CODE is used. The list is
	 * built once and then reused.
	 *
	 * @param resource
	 *            Resource set which has the required integration information
	 * @param uiContext
	 *            Context of calling application
	 * @param request
	 *            Context of calling asynch request, may be null
	 * @param reportErrors
	 *            whether a failure shows an error message and closes the UI
	 * @return ArrayList containing the closed status strings.
	 */
	public static ArrayList getClosedStatusStringsForProblem(TMResource resource,
			IPsUIContext uiContext, TMAsynchRequest request,
			boolean reportErrors) {

	    String infoTokenString = "";
	    String dataTokenString = "";

	    TMResource physicalResource = resource;
	    if (resource.isLOB()) {
	        physicalResource = resource.getPhysicalResource();
	    }

	    // Once a list has been stored, later calls return it as is and send no request, whatever
	    // resource is passed. The list is stored before the request runs, so whatever a failed
	    // first fetch leaves here, empty or the configured fallback, is what every later call
	    // gets.
	    if (closedStatusesForProblem_ != null) {
	        return closedStatusesForProblem_;
	    } else {
	        closedStatusesForProblem_ = new ArrayList();
	    }

	    boolean goodResult = true;

	    // get the closed statuses from the integration product
	    String reqHandle = "";
	    TMMethodResults results = new TMMethodResults();
	    String proc_return_msg = "";
	    String proc_return_text = "";

	    // open an integration request, add the enum fields, then commit it

	    try {
	        Object[] parms = {"REQUEST_PROBLEM", "REQUEST_INITIALIZE"};
	        results = TMServices
	        .getServices()
	        .getDBAccess()
	        .invokeMethod("OpenIntegrationRequest",
	                physicalResource.getKey(), parms);
	        // extract the request handle
	        reqHandle = String.valueOf(results
	                .getResults()[1].getValue());
	    } catch (Exception e) {
	        TMExceptionHandler
	        .getDefaultHandler()
	        .handleException(e,
	                "getClosedStatusStringsForProblem: OpenIntegrationRequest failed");
	        goodResult = false;
	    }

	    if (goodResult) {
	        goodResult = addRequestFieldsForEnums(resource,
	                reqHandle, "REQUEST_PROBLEM",
	                "REQUEST_INITIALIZE");
	    }

	    if (goodResult) {
	        try {
	            Object[] parms = {reqHandle};
	            results = TMServices
	            .getServices()
	            .getDBAccess()
	            .invokeMethod("CommitIntegrationRequest",
	                    physicalResource.getKey(), parms);

	        } catch (Exception e) {
	            TMExceptionHandler.getDefaultHandler().handleException(e,
	                    "getClosedStatusStringsForProblem: CommitIntegrationRequest failed");
	            goodResult = false;
	        }
	    }

		// An error reported without an exception leaves goodResult true. Only the configured
		// fallback can then fill the cached list.
		if (goodResult && (results.getError() == null)) {
			Iterator nameIterator = results.getResultSet().iterator();

			// the first element carries the return code of the request
			TMGenericData firstElement = (TMGenericData) nameIterator.next();
			String outPutString = (String) firstElement.getValue("outputdata");
			StringTokenizer st = new StringTokenizer(outPutString, "|");
			st.nextToken();
			st.nextToken();
			st.nextToken();

			proc_return_msg = st.nextToken();
			// a return code other than "0" means the request failed
			if (proc_return_msg.equals("0")) {
				// the element after the return code is skipped
				if (nameIterator.hasNext()) {
					nameIterator.next();
				}

				// Look for strings for the entries that were supported.
				while (nameIterator.hasNext()) {
					TMGenericData nextElement = (TMGenericData) nameIterator
					.next();

					// each result holds "|" separated tokens: the entry type,
					// two ignored tokens and an optional value
					outPutString = (String) nextElement.getValue("outputdata");

					st = new StringTokenizer(outPutString, "|");
					infoTokenString = st.nextToken();
					st.nextToken();
					st.nextToken();
					dataTokenString = "";
					if(st.hasMoreTokens())
					    dataTokenString = st.nextToken();

					if (infoTokenString.equals("PROC_RETURN_CODE")) {
						if (((IGate) Loggers.Trace).isLogging()) {
							Loggers.Trace.text(
									TMConstants.RAS_DEBUG1,
									CLASS_NAME,
									"getClosedStatusStringsForProblem",
									"CommitIntegrationRequest return data had"
										+ " a PROC_RETURN_CODE error with value: "
										+ dataTokenString);
						}
						continue;
					}

					if (infoTokenString.equals("PROBLEM_CLOSE_VALUES")) {
						if (dataTokenString != null
								&& !dataTokenString.equals("")) {
							// Values are comma separated: "Closed,Resolved" gives two entries, and
							// "Closed,,Resolved" also gives two because empty pieces are dropped.
							// Spaces and duplicates are kept.
							StringTokenizer closeStrings = new StringTokenizer(
									dataTokenString, ",");
							while (closeStrings.hasMoreTokens()) {
								closedStatusesForProblem_
								.add(closeStrings.nextToken());
							}
						}
					}
				}
			} else {
				// the error text is in the next element
				TMGenericData errorElement = (TMGenericData) nameIterator.next();
				outPutString = (String) errorElement.getValue("outputdata");
				st = new StringTokenizer(outPutString, "|");
				st.nextToken();
				st.nextToken();
				st.nextToken();
				proc_return_text = "";
				if (st.hasMoreTokens()) {
					proc_return_text = st.nextToken();
				}
				goodResult = false;
				if (((IGate) Loggers.Trace).isLogging()) {
					Loggers.Trace.text(
							TMConstants.RAS_DEBUG1,
							CLASS_NAME,
							"getClosedStatusStringsForProblem",
							"CommitIntegrationRequest failed with error: "
									+ proc_return_text);
				}
			}
		}

		// This fallback also runs after a failed request, before the error is reported, and its
		// value stays in the cached list. If the property is null, the list stays empty.
		if (closedStatusesForProblem_.size() == 0) {
		    // fall back to the closed status configured for the resource
		    String nodeConfigClosedStatusForProblem = getConfigurationProperty(resource,
		            "CLOSED_TICKET_STATUS_CODE");
		    if (nodeConfigClosedStatusForProblem != null) {
		        closedStatusesForProblem_.add(nodeConfigClosedStatusForProblem);
		    }
		}

		// With reportErrors false, a failure is silent and the cached list keeps whatever was
		// collected or the fallback value.
		if (!goodResult && reportErrors) {
			UIMessageBox messageBox = new UIMessageBox();
			String message_text = TMServices.getTextBundle().getText(
					"GTMJC0679E",
					proc_return_text,
					proc_return_msg);
			messageBox.showMessage(uiContext.getJComponent(),
					"GTMJC0679E", message_text,
					0);
			if (request != null) {
				request.requestThreadStop(true);
			}
			TMServices.getServices().getWorkAreaManager()
			.getMainFrameManager().uiCloseRequestedByUser(uiContext);
		}

		if ((closedStatusesForProblem_.size() == 0) && ((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
					"getClosedStatusStringsForProblem",
					"Enumeration for closedStatusesForProblem_ was empty!!!");
		}
		return closedStatusesForProblem_;
	}

  /**
   * Loads the closure status choices through an integration request: open it, add the enum field,
   * commit it, then parse the returned records. On any failure the user is shown an error, the
   * request thread is stopped and the dialog is closed.
   */
  public static ArrayList getClosureStatuses(TMResource object, IPsUIContext dialog, TMAsynchRequest request)
  {
    // Each call replaces the cached list. A list returned earlier is not changed by a later call.
    closureStatuses_ = new ArrayList();

    boolean processOK = true;

    String requestID = "";

    TMMethodResults results = new TMMethodResults();

    String procReturnCode = "";

    String returnDataError = "";

    TMResource physicalResource = object;

    // The database calls use the physical resource's key, but addRequestFieldsForEnums below
    // receives the original object.
    if (object.isLOB()) {
      physicalResource = object.getPhysicalResource();
    }

    try
    {
      Object[] params = { "REQUEST_PROBLEM", "REQUEST_ENUM" };

      results = TMServices.getServices().getDBAccess().invokeMethod("OpenIntegrationRequest", 
        physicalResource.getKey(), params);

      // The second result of OpenIntegrationRequest carries the request id that the later calls
      // use.
      requestID = String.valueOf(results.getResults()[1].getValue());
    } catch (Exception e) {
      TMExceptionHandler.getDefaultHandler().handleException(e, "getClosureStatuses OpenIntegrationRequest failed");

      processOK = false;
    }

    if (processOK) {
      processOK = addRequestFieldsForEnums(object, requestID, "REQUEST_PROBLEM", "REQUEST_RESOLUTION_CLOSURE_STATUS");
    }

    if (processOK) {
      try
      {
        Object[] params = { requestID };

        results = TMServices.getServices().getDBAccess().invokeMethod("CommitIntegrationRequest", 
          physicalResource.getKey(), params);
      } catch (Exception e) {
        TMExceptionHandler.getDefaultHandler().handleException(e, "getClosureStatuses CommitIntegrationRequest failed");

        processOK = false;
      }

    }

    // If the commit returned an error object, no records are parsed and no message is shown. The
    // caller gets an empty list.
    if ((processOK) && (results.getError() == null))
    {
      Iterator results_enum = results.getResultSet().iterator();

      // the fourth field of the first record is the procedure return code
      TMGenericData record1 = (TMGenericData)results_enum.next();

      String outputData1 = (String)record1.getValue("outputdata");

      // StringTokenizer drops empty fields, so "A||C|D" yields three tokens, not four. An empty
      // field shifts every later position left.
      StringTokenizer outputDataTokenizer = new StringTokenizer(outputData1, "|");

      String dataType = outputDataTokenizer.nextToken();

      String requestId = outputDataTokenizer.nextToken();

      String entity = outputDataTokenizer.nextToken();

      // Throws NoSuchElementException if the first record has fewer than four non-empty fields.
      procReturnCode = outputDataTokenizer.nextToken();

      if (procReturnCode.equals("0"))
      {
        String outputData = "";

        String enumName = "";

        // A successful list always starts with "", so its size is at least 1. An empty list
        // therefore means the lookup failed.
        closureStatuses_.add("");

        // The second record is read and dropped. Only records from the third onward are scanned
        // for values.
        if (results_enum.hasNext()) {
          TMGenericData record = (TMGenericData)results_enum.next();

          outputData = (String)record.getValue("outputdata");
        }

        // Values keep the order they are returned in, and duplicates are kept. Records of other
        // types and records with no fourth field are skipped.
        while (results_enum.hasNext())
        {
          TMGenericData record = (TMGenericData)results_enum.next();

          outputData = (String)record.getValue("outputdata");

          outputDataTokenizer = new StringTokenizer(outputData, "|");

          dataType = outputDataTokenizer.nextToken();

          requestId = outputDataTokenizer.nextToken();

          entity = outputDataTokenizer.nextToken();

          enumName = "";

          if (outputDataTokenizer.hasMoreTokens())
          {
            enumName = outputDataTokenizer.nextToken();
          }

          // A return code record met here does not fail the lookup. It is only traced.
          if (dataType.equals("PROC_RETURN_CODE"))
          {
            if (((IGate)Loggers.Trace).isLogging()) {
              Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getClosureStatuses", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + enumName);
            }
            continue;
          }if (!dataType.equals("REQUEST_ENUM_VALUE"))
            continue;
          if ((enumName == null) || (enumName.equals(""))) {
            continue;
          }
          closureStatuses_.add(enumName);
        }
      }
      else
      {
        // The error text is taken from the second record's fourth field. The second record must
        // exist, or next() throws.
        TMGenericData record = (TMGenericData)results_enum.next();

        String outputData = (String)record.getValue("outputdata");

        outputDataTokenizer = new StringTokenizer(outputData, "|");

        dataType = outputDataTokenizer.nextToken();

        requestId = outputDataTokenizer.nextToken();

        entity = outputDataTokenizer.nextToken();

        if (outputDataTokenizer.hasMoreTokens())
          returnDataError = outputDataTokenizer.nextToken();
        else {
          returnDataError = "";
        }

        processOK = false;

        if (((IGate)Loggers.Trace).isLogging()) {
          Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getClosureStatuses", "CommitIntegrationRequest failed with error: " + returnDataError);
        }
      }
    }

    // This runs for a failed open, a failed field add, a failed commit or a nonzero return code.
    // procReturnCode and returnDataError stay "" when they were never reached.
    if (!processOK)
    {
      UIMessageBox msgBox = new UIMessageBox();

      String msgText = TMServices.getTextBundle().getText("GTMJC0679E", returnDataError, procReturnCode);

      msgBox.showMessage(dialog.getJComponent(), "GTMJC0679E", msgText, 0);

      request.requestThreadStop(true);

      TMServices.getServices().getWorkAreaManager().getMainFrameManager().uiCloseRequestedByUser(dialog);
    }

    // An empty list at this point means the lookup failed or the commit returned an error.
    if ((closureStatuses_.size() == 0) && 
      (((IGate)Loggers.Trace).isLogging())) {
      Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getClosureStatuses", "Enumeration for closureStatuses_ was empty!!!");
    }

    return closureStatuses_;
  }

  /**
   * Same flow as getClosureStatuses, for the change request's complexity field.
   */
  public static ArrayList getComplexities(TMResource object, IPsUIContext dialog, TMAsynchRequest request)
  {
    complexities_ = new ArrayList();

    boolean processOK = true;

    String requestID = "";

    TMMethodResults results = new TMMethodResults();

    String procReturnCode = "";

    String returnDataError = "";

    TMResource physicalResource = object;

    if (object.isLOB()) {
      physicalResource = object.getPhysicalResource();
    }

    try
    {
      Object[] params = { "REQUEST_CHANGE", "REQUEST_ENUM" };

      results = TMServices.getServices().getDBAccess().invokeMethod("OpenIntegrationRequest", 
        physicalResource.getKey(), params);

      requestID = String.valueOf(results.getResults()[1].getValue());
    } catch (Exception e) {
      TMExceptionHandler.getDefaultHandler().handleException(e, "getComplexities OpenIntegrationRequest failed");

      processOK = false;
    }

    if (processOK) {
      processOK = addRequestFieldsForEnums(object, requestID, "REQUEST_CHANGE", "REQUEST_CHANGE_COMPLEXITY");
    }

    if (processOK) {
      try
      {
        Object[] params = { requestID };

        results = TMServices.getServices().getDBAccess().invokeMethod("CommitIntegrationRequest", 
          physicalResource.getKey(), params);
      } catch (Exception e) {
        TMExceptionHandler.getDefaultHandler().handleException(e, "getComplexities CommitIntegrationRequest failed");

        processOK = false;
      }

    }

    if ((processOK) && (results.getError() == null))
    {
      Iterator results_enum = results.getResultSet().iterator();

      // the fourth field of the first record is the procedure return code
      TMGenericData record = (TMGenericData)results_enum.next();

      String outputData1 = (String)record.getValue("outputdata");

      StringTokenizer outputDataTokenizer = new StringTokenizer(outputData1, "|");

      String dataType = outputDataTokenizer.nextToken();

      String requestId = outputDataTokenizer.nextToken();

      String entity = outputDataTokenizer.nextToken();

      procReturnCode = outputDataTokenizer.nextToken();

      if (procReturnCode.equals("0"))
      {
        String outputData = "";

        String enumName = "";

        // A successful list always starts with "".
        complexities_.add("");

        if (results_enum.hasNext()) {
          record = (TMGenericData)results_enum.next();

          outputData = (String)record.getValue("outputdata");
        }

        while (results_enum.hasNext())
        {
          record = (TMGenericData)results_enum.next();

          outputData = (String)record.getValue("outputdata");

          outputDataTokenizer = new StringTokenizer(outputData, "|");

          dataType = outputDataTokenizer.nextToken();

          requestId = outputDataTokenizer.nextToken();

          entity = outputDataTokenizer.nextToken();

          enumName = "";

          if (outputDataTokenizer.hasMoreTokens())
          {
            enumName = outputDataTokenizer.nextToken();
          }

          if (dataType.equals("PROC_RETURN_CODE"))
          {
            if (((IGate)Loggers.Trace).isLogging()) {
              Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getComplexities", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + enumName);
            }
            continue;
          }if (!dataType.equals("REQUEST_ENUM_VALUE"))
            continue;
          if ((enumName == null) || (enumName.equals(""))) {
            continue;
          }
          complexities_.add(enumName);
        }
      }
      else
      {
        TMGenericData record1 = (TMGenericData)results_enum.next();

        String outputData = (String)record1.getValue("outputdata");

        outputDataTokenizer = new StringTokenizer(outputData, "|");

        dataType = outputDataTokenizer.nextToken();

        requestId = outputDataTokenizer.nextToken();

        entity = outputDataTokenizer.nextToken();

        if (outputDataTokenizer.hasMoreTokens())
          returnDataError = outputDataTokenizer.nextToken();
        else {
          returnDataError = "";
        }

        processOK = false;

        if (((IGate)Loggers.Trace).isLogging()) {
          Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getComplexities", "CommitIntegrationRequest failed with error: " + returnDataError);
        }
      }
    }

    if (!processOK)
    {
      UIMessageBox msgBox = new UIMessageBox();

      String msgText = TMServices.getTextBundle().getText("GTMJC0679E", returnDataError, procReturnCode);

      msgBox.showMessage(dialog.getJComponent(), "GTMJC0679E", msgText, 0);

      request.requestThreadStop(true);

      TMServices.getServices().getWorkAreaManager().getMainFrameManager().uiCloseRequestedByUser(dialog);
    }

    if ((complexities_.size() == 0) && 
      (((IGate)Loggers.Trace).isLogging())) {
      Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getComplexities", "Enumeration for complexities_ was empty!!!");
    }

    return complexities_;
  }

  /**
   * Returns the component for the resource, or "" when none is found or the lookup fails.
   * Configuration is loaded on first use.
   */
  public static String getComponent(TMResource object)
  {
    TMResource physicalResource = object;

    if (object.isLOB()) {
      physicalResource = object.getPhysicalResource();
    }

    String returnValue = "";

    if (obtainComponent_ == null) {
      initSystemConfiguration(object);
    }

    // In AUTO_CREATE mode the original object's CID is returned with no database call.
    if (obtainComponent_.equals("AUTO_CREATE"))
    {
      returnValue = object.getCid();
    }
    else {
      try
      {
        TMMethodResults results = new TMMethodResults();

        Object[] params = { "COMPONENT" };

        results = TMServices.getServices().getDBAccess().invokeMethod("GetTSDSCIM", physicalResource.getKey(), params);

        if (results.getError() == null) {
          String outputData1 = String.valueOf(results.getResults()[1].getValue());

          // String.valueOf turns a null result into the text "null", which is treated as not
          // found.
          if ((outputData1 != null) && (!outputData1.equals("null")))
          {
            returnValue = outputData1;
          }
        }
      }
      catch (Exception e) {
        TMExceptionHandler.getDefaultHandler().handleException(e, "getComponent: GetTSDSCIM failed for COMPONENT");
      }

    }

    return returnValue;
  }

  /**
   * Returns a cached setting by name. initSystemConfiguration is called whenever that setting's
   * field is still null. An unrecognised name returns "".
   */
  public static String getConfigurationProperty(TMResource object, String parmName)
  {
    String parmValue = "";

    if (parmName.equals("SYSTEM_NAME"))
    {
      if (problemSystem_ == null) {
        initSystemConfiguration(object);
      }
      parmValue = problemSystem_;
    } else if (parmName.equals("AUTO_CLOSE_DEFAULT"))
    {
      if (autoCloseDefault_ == null) {
        initSystemConfiguration(object);
      }
      parmValue = autoCloseDefault_;
    } else if (parmName.equals("TICKET_CREATE_DEFAULT"))
    {
      if (ticketCreateDefault_ == null) {
        initSystemConfiguration(object);
      }
      parmValue = ticketCreateDefault_;
    } else if (parmName.equals("REMEMBER_PASSWORD_DEFAULT"))
    {
      if (rememberPWDefault_ == null) {
        initSystemConfiguration(object);
      }
      parmValue = rememberPWDefault_;
    } else if (parmName.equals("AUTO_SELECT_TICKET"))
    {
      if (autoSelectString_ == null) {
        initSystemConfiguration(object);
      }
      parmValue = autoSelectString_;
    } else if (parmName.equals("CLOSED_TICKET_STATUS_CODE"))
    {
      if (closedStatusString_ == null) {
        initSystemConfiguration(object);
      }
      parmValue = closedStatusString_;
    } else if (parmName.equals("DEBUG_MODE"))
    {
      if (debugMode_ == null) {
        initSystemConfiguration(object);
      }
      parmValue = debugMode_;
    } else if (parmName.equals("DISPLAY_PROBLEM_CLOSURE"))
    {
      if (displayProbClosure_ == null) {
        initSystemConfiguration(object);
      }
      parmValue = displayProbClosure_;
    } else if (parmName.equals("TIMEOUT_VALUE"))
    {
      if (timeoutValue_ == null) {
        initSystemConfiguration(object);
      }
      parmValue = timeoutValue_;
    } else if (parmName.equals("APPEND_TEXTLOG_TIMESTAMPS"))
    {
      if (appendTimestamps_ == null) {
        initSystemConfiguration(object);
      }
      parmValue = appendTimestamps_;
    } else if (parmName.equals("PROBLEM_SYSTEM_NETVIEW_USED"))
    {
      if (netviewUsedByProbSys_ == null) {
        initSystemConfiguration(object);
      }
      parmValue = netviewUsedByProbSys_;
    } else if (parmName.equals("CHANGE_SYSTEM_NETVIEW_USED"))
    {
      if (netviewUsedByChgSys_ == null) {
        initSystemConfiguration(object);
      }
      parmValue = netviewUsedByChgSys_;
    }

    return parmValue;
  }

  /**
   * Converts the current UI-formatted time into "yyyyMMdd HHmmss", which is 15 characters: 8
   * digits, a space, 6 digits. Returns "" if the text cannot be parsed.
   */
  public static String getCurrentDateTimeFormatted()
  {
    String returnValue = "";

    Date dateTime = null;

    String timePortion = UIUtil.getFormattedTime();

    // The pattern is the time format, a space, then the date format, each picked by the user's
    // preference (default "0"). It must match the layout returned by UIUtil.getFormattedTime, or
    // parsing fails.
    SimpleDateFormat formatter = 
      new SimpleDateFormat(TMServices.getTextBundle().getText("s900" + TMServices.getPreference("format_time", "0")) + " " + TMServices.getTextBundle().getText("s901" + TMServices.getPreference("format_date", "0")));

    try
    {
      dateTime = formatter.parse(timePortion);
    } catch (ParseException e) {
      dateTime = null;
    }

    if (dateTime != null)
    {
      java.text.SimpleDateFormat jclDateFormatter = new java.text.SimpleDateFormat("yyyyMMdd HHmmss");

      returnValue = jclDateFormatter.format(dateTime);
    }

    return returnValue;
  }

  /**
   * Looks up the customer id from the object's CID and id through a stored procedure. Returns ""
   * if the call throws.
   */
  public static String getCustomerID(TMResource object)
  {
    String customerID = "";
    try {
      String cid = object.getCid();

      TMParameterValue[] params = { TMParameterValue.createInput(cid), TMParameterValue.createInput(new Integer(object.getId())), TMParameterValue.createOutput(Types.VARCHAR) };

      TMMethodResults results = TMServices.getServices().getDBAccess().invokeProcedure("{call asisp_GetCustomerID(?,?,?)}", params);

      // The procedure's only output is read from index 0.
      customerID = String.valueOf(results.getResults()[0].getValue());
    } catch (Exception e) {
      TMExceptionHandler.getDefaultHandler().handleException(e, "getCustomerID() error invoking asisp_GetCustomerID");
    }

    return customerID;
  }

  /**
   * Same flow as getComplexities on a change request, for the impact field.
   */
  public static ArrayList getImpacts(TMResource object, IPsUIContext dialog, TMAsynchRequest request)
  {
    impacts_ = new ArrayList();

    boolean processOK = true;

    String requestID = "";

    TMMethodResults results = new TMMethodResults();

    String procReturnCode = "";

    String returnDataError = "";

    TMResource physicalResource = object;

    if (object.isLOB()) {
      physicalResource = object.getPhysicalResource();
    }

    try
    {
      Object[] params = { "REQUEST_CHANGE", "REQUEST_ENUM" };

      results = TMServices.getServices().getDBAccess().invokeMethod("OpenIntegrationRequest", 
        physicalResource.getKey(), params);

      requestID = String.valueOf(results.getResults()[1].getValue());
    } catch (Exception e) {
      TMExceptionHandler.getDefaultHandler().handleException(e, "getImpacts OpenIntegrationRequest failed");

      processOK = false;
    }

    if (processOK) {
      processOK = addRequestFieldsForEnums(object, requestID, "REQUEST_CHANGE", "REQUEST_CHANGE_IMPACT");
    }

    if (processOK) {
      try
      {
        Object[] params = { requestID };

        results = TMServices.getServices().getDBAccess().invokeMethod("CommitIntegrationRequest", 
          physicalResource.getKey(), params);
      }
      catch (Exception e) {
        TMExceptionHandler.getDefaultHandler().handleException(e, "getImpacts CommitIntegrationRequest failed");

        processOK = false;
      }

    }

    if ((processOK) && (results.getError() == null))
    {
      Iterator results_enum = results.getResultSet().iterator();

      // the fourth field of the first record is the procedure return code
      TMGenericData record1 = (TMGenericData)results_enum.next();

      String outputData1 = (String)record1.getValue("outputdata");

      StringTokenizer outputDataTokenizer = new StringTokenizer(outputData1, "|");

      String dataType = outputDataTokenizer.nextToken();

      String requestId = outputDataTokenizer.nextToken();

      String entity = outputDataTokenizer.nextToken();

      procReturnCode = outputDataTokenizer.nextToken();

      if (procReturnCode.equals("0"))
      {
        String outputData = "";

        String enumName = "";

        // A successful list always starts with "".
        impacts_.add("");
        if (results_enum.hasNext()) {
          TMGenericData record = (TMGenericData)results_enum.next();

          outputData = (String)record.getValue("outputdata");
        }

        while (results_enum.hasNext())
        {
          TMGenericData record = (TMGenericData)results_enum.next();

          outputData = (String)record.getValue("outputdata");

          outputDataTokenizer = new StringTokenizer(outputData, "|");

          dataType = outputDataTokenizer.nextToken();

          requestId = outputDataTokenizer.nextToken();

          entity = outputDataTokenizer.nextToken();

          enumName = "";

          if (outputDataTokenizer.hasMoreTokens())
          {
            enumName = outputDataTokenizer.nextToken();
          }

          if (dataType.equals("PROC_RETURN_CODE"))
          {
            if (((IGate)Loggers.Trace).isLogging()) {
              Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getImpacts", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + enumName);
            }
            continue;
          }if (!dataType.equals("REQUEST_ENUM_VALUE"))
            continue;
          if ((enumName == null) || (enumName.equals(""))) {
            continue;
          }
          impacts_.add(enumName);
        }
      }
      else
      {
        TMGenericData record = (TMGenericData)results_enum.next();

        String outputData = (String)record.getValue("outputdata");

        outputDataTokenizer = new StringTokenizer(outputData, "|");

        dataType = outputDataTokenizer.nextToken();

        requestId = outputDataTokenizer.nextToken();

        entity = outputDataTokenizer.nextToken();

        if (outputDataTokenizer.hasMoreTokens())
          returnDataError = outputDataTokenizer.nextToken();
        else {
          returnDataError = "";
        }

        processOK = false;

        if (((IGate)Loggers.Trace).isLogging()) {
          Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getImpacts", "CommitIntegrationRequest failed with error: " + returnDataError);
        }
      }
    }

    if (!processOK)
    {
      UIMessageBox msgBox = new UIMessageBox();

      String msgText = TMServices.getTextBundle().getText("GTMJC0679E", returnDataError, procReturnCode);

      msgBox.showMessage(dialog.getJComponent(), "GTMJC0679E", msgText, 0);

      request.requestThreadStop(true);

      TMServices.getServices().getWorkAreaManager().getMainFrameManager().uiCloseRequestedByUser(dialog);
    }

    if ((impacts_.size() == 0) && 
      (((IGate)Loggers.Trace).isLogging())) {
      Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getImpacts", "Enumeration for impacts_ was empty!!!");
    }

    return impacts_;
  }

  /**
   * Returns the item for the resource, or "" when none is found or the lookup fails.
   */
  public static String getItem(TMResource object)
  {
    TMResource physicalResource = object;

    if (object.isLOB()) {
      physicalResource = object.getPhysicalResource();
    }

    String returnValue = "";

    if (obtainItem_ == null) {
      initSystemConfiguration(object);
    }

    if (obtainItem_.equals("AUTO_CREATE"))
    {
      // In AUTO_CREATE mode the item is the object id in decimal, so id 42 gives "42".
      returnValue = Integer.toString(object.getId());
    }
    else {
      try
      {
        TMMethodResults results = new TMMethodResults();

        Object[] params = { "ITEM" };

        results = TMServices.getServices().getDBAccess().invokeMethod("GetTSDSCIM", physicalResource.getKey(), params);

        if (results.getError() == null) {
          String outputData1 = String.valueOf(results.getResults()[1].getValue());

          if ((outputData1 != null) && (!outputData1.equals("null")))
          {
            returnValue = outputData1;
          }
        }
      }
      catch (Exception e) {
        TMExceptionHandler.getDefaultHandler().handleException(e, "getItem: GetTSDSCIM failed for ITEM");
      }

    }

    return returnValue;
  }

    /**
     * Uses the physical resource if the passed in resource is a LOB. Invokes GetDependencies to return the impacted
     * items, skipping the first one.
     * 
     * @param resource
     *        a TBSM resource.
     * @return A string of the impacted items.
     */
    public static String getLOBImpact(TMResource resource) {
        // physicalResource will be resource if resource is not a LOB.
        String result = "";
        TMResource physicalResource = resource;
        if (resource.isLOB()) {
            // The dependencies are looked up on the physical resource. The LOB itself is used only
            // to choose it.
            physicalResource = resource.getPhysicalResource();
        }
        try {
            TMMethodResults res = new TMMethodResults();
            Integer privileged = new Integer(1);
            Object[] set = new Object[] { privileged };
            res = TMServices.getServices().getDBAccess().invokeMethod("GetDependencies",
                    physicalResource.getKey(), set);
            // With a returned error, or after an exception passed to the default handler, the
            // result stays "".
            if (res.getError() == null) {
                // We now have a Collection, which should contain some TMGenericData.
                // Extract the data from the collection.
                Collection results = res.getResultSet();
                Iterator i = results.iterator();
                String name;
                String label;
                // The first item is skipped; the separator only appears before the later items.
                int nIter = 0;
                // Items with labels and names (L1 n1), (L2 n2), (L3 n3) give "L2 n2/L3 n3". An
                // item with a null name adds nothing and no separator.
                while (i.hasNext()) {
                    TMGenericData currResult = (TMGenericData) i.next();
                    name = (String) currResult.getValue("name");
                    label = (String) currResult.getValue("label");
                    // Tack items together into single string.
                    if (nIter > 0 & name != null) {
                        // This is the first item added.
                        if (result.equals("")) {
                            result = label + " " + name;
                        } else {
                            // Add the separator, label and name.
                            result = result + "/" + label + " " + name;
                        }
                    }
                    // nIter counts every item, including ones with a null name, so only the very
                    // first item is skipped.
                    nIter++;
                }
            }
        } catch (Exception aEx) {
            TMExceptionHandler.getDefaultHandler().handleException(aEx, "getLOBImpact failed");
        }
        return result;
    }

    /**
     * Uses the physical resource if the passed in resource is a LOB. Returns the resource name when the module is
     * auto created, otherwise invokes GetTSDSCIM to return the module.
     * 
     * @param resource
     *        a TBSM resource.
     * @return A string of the module.
     */
    public static String getModule(TMResource resource) {
        // physicalResource will be resource if resource is not a LOB.
        String moduleResult = "";
        TMResource physicalResource = resource;
        if (resource.isLOB()) {
            physicalResource = resource.getPhysicalResource();
        }
        // Perform system config if not performed yet.
        if (obtainModule_ == null) {
            // Configuration is loaded from the resource passed in, and only while obtainModule_ is
            // null. After that, the stored value is used for every resource.
            initSystemConfiguration(resource);
        }
        // If AUTO_CREATE, the module should be the logical resource name
        if (obtainModule_.equals("AUTO_CREATE")) {
            // The logical resource's own name is used here, not the physical resource's name.
            moduleResult = resource.getName();
        } else {
            try {
                TMMethodResults res = new TMMethodResults();
                Object[] set = new Object[] { "MODULE" };
                // "MODULE" requests that single value. It comes back in the second result, not in
                // the result set.
                res = TMServices.getServices().getDBAccess().invokeMethod("GetTSDSCIM", physicalResource.getKey(),
                        set);
                if (res.getError() == null) {
                    TMParameterValue[] results = res.getResults();
                    // The first value is the ResultSet, not needed here.
                    moduleResult = String.valueOf(results[1].getValue());
                    // String.valueOf on a null value gives the text "null", which is mapped back
                    // to "". After a returned error or an exception the result stays "".
                    if (moduleResult == null || moduleResult.equals("null")) {
                        moduleResult = "";
                    }
                }
            } catch (Exception aEx) {
                TMExceptionHandler.getDefaultHandler().handleException(aEx,
                        "initSCIM GetTSDSCIM failed for MODULE");
            }
        }
        return moduleResult;
    }

    /**
     * Retrieve the object path to the resource.
     * 
     * @param resource
     *        a TBSM resource.
     * @return the string representing the object path.
     */
    public static String getObjectPath(TMResource resource) {
        String result = null;

        // The results placeholder is the third parameter, after the cid and the id as an Integer.
        TMParameterValue objPath = TMParameterValue.createResults();
        TMParameterValue[] params = new TMParameterValue[] { TMParameterValue.createInput(resource.getCid()),
                TMParameterValue.createInput(new Integer(resource.getId())), objPath };
        try {
            TMMethodResults res = TMServices.getServices().getDBAccess()
                    .invokeProcedure("{call asisp_selectfullpath(?,?)}", params);
            if (res.getError() != null) {
                // The remote exception is rethrown so it takes the same handler path as other
                // failures, and null is returned.
                throw res.getError().getRemoteException();
            } else {
                Collection results = res.getResultSet();
                if (results != null) {
                    Iterator iter = results.iterator();
                    // Only the first row is used. An empty result set makes next() throw, which is
                    // handled below and leaves null.
                    result = iter.next().toString();
                }
            }
        } catch (Exception e) {
            TMExceptionHandler.getDefaultHandler().handleException(e,
                    "getObjectPath() error invoking asisp_selectfullpath");
        }
        return result;
    }

    /**
     * Opens an initialize integration request for the resource, adds the origin values and the note ID, commits it
     * and collects the returned values. Uses the physical resource if the passed in resource is a LOB.
     * 
     * @param resource
     *        a TBSM resource.
     * @param noteEditor
     *        the note editor whose note ID is sent, may be null.
     * @param context
     *        needed to create a message box in case of error.
     * @param asynchReq
     *        which contains this request in case it needs to be terminated in case of error.
     * @return RequestInitializeValues holding the returned values.
     */
    public static RequestInitializeValues getOverrides(TMResource resource, UINoteEditorPanel noteEditor,
            String originSystemValue, String originComponentValue, String originItemValue, String originModuleValue,
            String originCIValue, IPsUIContext context, TMAsynchRequest asynchReq) {
        RequestInitializeValues returnValues = new RequestInitializeValues();
        // keepGoing gates each stage in order: open, enum fields, origin fields, commit. Once it
        // is false, the remaining stages are skipped and the error dialog is shown at the end.
        boolean keepGoing = true;
        TMMethodResults res = new TMMethodResults();
        String commitReturnCode = "";
        String commitErrorMsg = "";
        String requestID = "";
        // physicalResource will be resource if resource is not a LOB.
        TMResource physicalResource = resource;
        if (resource.isLOB()) {
            // All integration calls below use the physical resource's key, but the enum fields are
            // built from the resource passed in.
            physicalResource = resource.getPhysicalResource();
        }
        //
        // start
        //
        try {
            Object[] set = new Object[] { "REQUEST_PROBLEM", "REQUEST_INITIALIZE" };
            res = TMServices.getServices().getDBAccess().invokeMethod("OpenIntegrationRequest",
                    physicalResource.getKey(), set);
            TMParameterValue[] results = res.getResults();
            // The first value is the ResultSet, not needed here.
            requestID = String.valueOf(results[1].getValue());
        } catch (Exception aEx) {
            TMExceptionHandler.getDefaultHandler().handleException(aEx, "getOverrides OpenIntegrationRequest failed");
            keepGoing = false;
        }
        //
        // AddRequestField for enums
        //
        if (keepGoing) {
            // Enum fields are added under the same request kind as the open call. A false return
            // skips the origin fields and the commit.
            keepGoing = addRequestFieldsForEnums(resource, requestID, "REQUEST_PROBLEM", "REQUEST_INITIALIZE");
        }
        //
        // AddRequestField for provided values
        //
        if (keepGoing) {
            try {
                Object[] set = new Object[] { requestID, "REQUEST_ORIGIN_SYSTEM", originSystemValue };
                res = TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                        physicalResource.getKey(), set);
                set = new Object[] { requestID, "REQUEST_ORIGIN_COMPONENT", originComponentValue };
                res = TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                        physicalResource.getKey(), set);
                set = new Object[] { requestID, "REQUEST_ORIGIN_ITEM", originItemValue };
                res = TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                        physicalResource.getKey(), set);
                set = new Object[] { requestID, "REQUEST_ORIGIN_MODULE", originModuleValue };
                res = TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                        physicalResource.getKey(), set);
                // RequestNoteID
                String tmpValue = "";
                // A note ID of -1 means no note. In that case, or with no editor, an empty string
                // is sent, so the REQUEST_NOTE_ID field is always added.
                if (noteEditor != null && noteEditor.getNoteID().intValue() != -1) {
                    tmpValue = Integer.toString(noteEditor.getNoteID().intValue());
                }
                set = new Object[] { requestID, "REQUEST_NOTE_ID", tmpValue };
                res = TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                        physicalResource.getKey(), set);
            } catch (Exception aEx) {
                TMExceptionHandler.getDefaultHandler().handleException(aEx, "getOverrides AddRequestField failed");
                keepGoing = false;
            }
        }
        //
        // commit
        //
        if (keepGoing) {
            try {
                Object[] set = new Object[] { requestID };
                res = TMServices.getServices().getDBAccess().invokeMethod("CommitIntegrationRequest",
                        physicalResource.getKey(), set);
                if (res.getError() == null) {
                    // outputdata format is returndatatag|recordcount|fieldname|fieldvalue
                    // fieldvalue is optional. The first record holds the return code as its value.
                    Collection results = res.getResultSet();
                    Iterator i = results.iterator();
                    // The first record carries the overall outcome as its fourth token, so
                    // "TAG|1|NAME|0" yields "0". A record with fewer than four tokens throws here,
                    // which lands in the catch below and ends with the error dialog.
                    String currReturn = (String) ((TMGenericData) i.next()).getValue("outputdata");
                    // Set up a tokenizer and iterator to use with the data.
                    StringTokenizer tokenStr = new StringTokenizer(currReturn, "|");
                    // get the return code
                    tokenStr.nextToken();
                    tokenStr.nextToken();
                    tokenStr.nextToken();
                    commitReturnCode = tokenStr.nextToken();
                    // Only the exact string "0" counts as success. Any other code takes the error
                    // branch, which reads the message from the second record and cancels the
                    // request.
                    if (commitReturnCode.equals("0")) {
                        // Skip the next record, its value is not needed here.
                        if (i.hasNext()) {
                            // The second record is skipped whatever it holds, so field records
                            // start with the third.
                            currReturn = (String) ((TMGenericData) i.next()).getValue("outputdata");
                        }
                        // loop through the remaining field records
                        // and extract the data and status
                        while (i.hasNext()) {
                            currReturn = (String) ((TMGenericData) i.next()).getValue("outputdata");
                            StringTokenizer t = new StringTokenizer(currReturn, "|");
                            // Each field record is tag|count|name|value. The tag picks the setter,
                            // and the optional fourth token is the value, "" when absent.
                            // StringTokenizer drops empty tokens, so the count and name must not
                            // be empty or the value shifts position. Tags not listed below are
                            // ignored.
                            String fldDataReturnTag = t.nextToken();
                            t.nextToken();
                            t.nextToken();
                            String fldData = "";
                            if (t.hasMoreTokens()) {
                                fldData = t.nextToken();
                            }
                            if (fldDataReturnTag.equals("PROC_RETURN_CODE")) {
                                if (((IGate) Loggers.Trace).isLogging()) {
                                    Loggers.Trace
                                            .text(
                                                    263168L,
                                                    CLASS_NAME,
                                                    "getCustomerID",
                                                    "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: "
                                                            + fldData);
                                }
                            } else if (fldDataReturnTag.equals("REQUEST_ORIGIN_SYSTEM")) {
                                returnValues.setSystem(fldData);
                            } else if (fldDataReturnTag.equals("REQUEST_ORIGIN_COMPONENT")) {
                                returnValues.setComponent(fldData);
                            } else if (fldDataReturnTag.equals("REQUEST_ORIGIN_ITEM")) {
                                returnValues.setItem(fldData);
                            } else if (fldDataReturnTag.equals("REQUEST_ORIGIN_MODULE")) {
                                returnValues.setModule(fldData);
                            } else if (fldDataReturnTag.equals("TSD_CUSTOMER_ID")
                                    || fldDataReturnTag.equals("REQUEST_CUSTOMER_ID")) {
                                // Both customer ID tags go to the same setter, so whichever of
                                // these records comes last wins.
                                returnValues.setCustomerID(fldData);
                            } else if (fldDataReturnTag.equals("PROBLEM_OPEN_VALUES")) {
                                if (fldData != null && !fldData.equals("")) {
                                    // A list such as "OPEN,NEW" adds two statuses in that order.
                                    // Empty entries between commas are dropped by StringTokenizer.
                                    StringTokenizer multipleValueTokenizer = new StringTokenizer(fldData, ",");
                                    while (multipleValueTokenizer.hasMoreTokens()) {
                                        String value = multipleValueTokenizer.nextToken();
                                        returnValues.addOpenStatus(value);
                                    }
                                }
                            } else if (fldDataReturnTag.equals("PROBLEM_CLOSE_VALUES")) {
                                if (fldData != null && !fldData.equals("")) {
                                    StringTokenizer multipleValueTokenizer = new StringTokenizer(fldData, ",");
                                    while (multipleValueTokenizer.hasMoreTokens()) {
                                        String value = multipleValueTokenizer.nextToken();
                                        returnValues.addClosedStatus(value);
                                    }
                                }
                            } else if (fldDataReturnTag.equals("REQUEST_SHORT_DESCRIPTION")) {
                                returnValues.setShortDescription(fldData);
                            } else if (fldDataReturnTag.equals("REQUEST_PROBLEM_TYPE")) {
                                returnValues.setProblemType(fldData);
                            } else if (fldDataReturnTag.equals("REQUEST_ASSIGNEE_GROUP")) {
                                returnValues.setAssigneeGroup(fldData);
                            } else if (fldDataReturnTag.equals("REQUEST_ASSIGNEE_NAME")) {
                                returnValues.setAssigneeName(fldData);
                            } else if (fldDataReturnTag.equals("REQUEST_STATUS_CODE")) {
                                returnValues.setStatusCode(fldData);
                            } else if (fldDataReturnTag.equals("REQUEST_SEVERITY")) {
                                returnValues.setSeverity(fldData);
                            }
                        }
                    } else {
                        // Get the second record which is the error
                        String currReturn1 = (String) ((TMGenericData) i.next()).getValue("outputdata");
                        // Set up a tokenizer the data.
                        StringTokenizer tokenStr1 = new StringTokenizer(currReturn1, "|");
                        // the error message is the optional field value
                        commitErrorMsg = tokenStr1.nextToken();
                        commitErrorMsg = tokenStr1.nextToken();
                        commitErrorMsg = tokenStr1.nextToken();
                        if (tokenStr1.hasMoreTokens()) {
                            commitErrorMsg = tokenStr1.nextToken();
                        } else {
                            commitErrorMsg = "";
                        }
                        keepGoing = false;
                        if (((IGate) Loggers.Trace).isLogging()) {
                            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getCustomerID",
                                    "CommitIntegrationRequest failed with error: " + commitErrorMsg);
                        }
                        // we didn't get the results we were looking for, so cancel the open request
                        set = new Object[] { requestID };
                        // Cancelling happens only on this path, after a non-zero return code from
                        // the commit.
                        res = TMServices.getServices().getDBAccess().invokeMethod("CancelIntegrationRequest",
                                physicalResource.getKey(), set);
                    }
                }
            } catch (Exception aEx) {
                TMExceptionHandler.getDefaultHandler().handleException(aEx,
                        "getCustomerID CommitIntegrationRequest failed");
                keepGoing = false;
            }
        }
        //
        // If keepGoing was set to false, then an error was encountered.
        // 1. display a dialog with the error.
        //
        if (!keepGoing) {
            new UIMessageBox();
            String messageId = "GTMJC0679E";
            // The message gets the commit error text and return code. Both stay "" when the
            // failure happened before the commit returned a result.
            String msg = TMServices.getTextBundle().getText(messageId, commitErrorMsg, commitReturnCode);
            UIMessageBox.showMessage(context.getJComponent(), messageId, msg, 0);
            // 2. stop the asynch task
            // 3. request that the AsynchDialog be closed.
            asynchReq.requestThreadStop(true);
            TMServices.getServices().getWorkAreaManager().getMainFrameManager().uiCloseRequestedByUser(context);
        }
        // Returned even after a failure. Fields the commit did not send back keep the initial
        // values of RequestInitializeValues.
        return returnValues;
    }

    /**
     * Opens an enumeration integration request for the resource and returns the status code values. Uses the
     * physical resource if the passed in resource is a LOB.
     * 
     * @param resource
     *        a TBSM resource.
     * @param enumErrorID
     *        the String to identify the enumeration.
     * @param aContext
     *        needed to create a message box in case of error.
     * @param asynchReq
     *        which contains this request in case it needs to be terminated in case of error.
     * @return ArrayList the returned Enumeration.
     */
    public static ArrayList getProblemCodes(TMResource resource, String enumErrorID, IPsUIContext aContext,
            TMAsynchRequest asynchReq) {
        // Each call replaces the shared static list, so a list returned by an earlier call is no
        // longer the one held here.
        problemCodes_ = new ArrayList();
        boolean keepGoing = true;
        String requestID = "";
        TMMethodResults res = new TMMethodResults();
        String commitReturnCode = "";
        String commitErrorMsg = "";
        // physicalResource will be resource if resource is not a LOB.
        TMResource physicalResource = resource;
        if (resource.isLOB()) {
            physicalResource = resource.getPhysicalResource();
        }
        //
        // start
        //
        try {
            // enumErrorID is sent as the request kind, so the caller decides which enumeration is
            // opened and which kind the enum fields use.
            Object[] set = new Object[] { enumErrorID, "REQUEST_ENUM" };
            res = TMServices.getServices().getDBAccess().invokeMethod("OpenIntegrationRequest",
                    physicalResource.getKey(), set);
            TMParameterValue[] results = res.getResults();
            // The first value is the ResultSet, not needed here.
            requestID = String.valueOf(results[1].getValue());
        } catch (Exception aEx) {
            TMExceptionHandler.getDefaultHandler().handleException(aEx,
                    "getProblemCodes OpenIntegrationRequest failed");
            keepGoing = false;
        }
        //
        // AddRequestField for enums
        //
        if (keepGoing) {
            // The target field here is REQUEST_STATUS_CODE, under the caller's request kind.
            keepGoing = addRequestFieldsForEnums(resource, requestID, enumErrorID, "REQUEST_STATUS_CODE");
        }
        //
        // commit
        //
        if (keepGoing) {
            try {
                Object[] set = new Object[] { requestID };
                res = TMServices.getServices().getDBAccess().invokeMethod("CommitIntegrationRequest",
                        physicalResource.getKey(), set);
            } catch (Exception aEx) {
                TMExceptionHandler.getDefaultHandler().handleException(aEx,
                        "getProblemCodes CommitIntegrationRequest failed");
                keepGoing = false;
            }
        }
        // Parsing runs only when the commit neither threw nor returned an error. A returned error
        // leaves keepGoing true, so no dialog is shown and the list stays empty, which the trace
        // below reports.
        if (keepGoing && res.getError() == null) {
            // outputdata format is returndatatag|recordcount|fieldname|fieldvalue
            // fieldvalue is optional. The first record holds the return code as its value.
            Collection results = res.getResultSet();
            Iterator i = results.iterator();
            String currReturn = (String) ((TMGenericData) i.next()).getValue("outputdata");
            // Set up a tokenizer and iterator to use with the data.
            StringTokenizer tokenStr = new StringTokenizer(currReturn, "|");
            // get the return code
            tokenStr.nextToken();
            tokenStr.nextToken();
            tokenStr.nextToken();
            commitReturnCode = tokenStr.nextToken();
            if (commitReturnCode.equals("0")) {
                // first problem Codes row should be blank
                problemCodes_.add("");
                // Skip the next record, its value is not needed here.
                if (i.hasNext()) {
                    currReturn = (String) ((TMGenericData) i.next()).getValue("outputdata");
                }
                // loop through the remaining field records
                // and extract the data and status
                while (i.hasNext()) {
                    currReturn = (String) ((TMGenericData) i.next()).getValue("outputdata");
                    StringTokenizer t = new StringTokenizer(currReturn, "|");
                    String fldDataReturnTag = t.nextToken();
                    t.nextToken();
                    t.nextToken();
                    String fldData = "";
                    if (t.hasMoreTokens()) {
                        fldData = t.nextToken();
                    }
                    if (fldDataReturnTag.equals("PROC_RETURN_CODE")) {
                        if (((IGate) Loggers.Trace).isLogging()) {
                            Loggers.Trace
                                    .text(
                                            263168L,
                                            CLASS_NAME,
                                            "getProblemCodes",
                                            "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: "
                                                    + fldData);
                        }
                    } else if (fldDataReturnTag.equals("REQUEST_ENUM_VALUE")) {
                        if (fldData != null && !fldData.equals("")) {
                            // Empty values are dropped, so the blank first entry is the only empty
                            // one. For example, two returned codes give ["", "A", "B"], size 3.
                            problemCodes_.add(fldData);
                        }
                    }
                }
            } else {
                // Get the second record which is the error
                String currReturn1 = (String) ((TMGenericData) i.next()).getValue("outputdata");
                // Set up a tokenizer the data.
                StringTokenizer tokenStr1 = new StringTokenizer(currReturn1, "|");
                // the error message is the optional field value
                tokenStr1.nextToken();
                tokenStr1.nextToken();
                tokenStr1.nextToken();
                if (tokenStr1.hasMoreTokens()) {
                    commitErrorMsg = tokenStr1.nextToken();
                } else {
                    commitErrorMsg = "";
                }
                keepGoing = false;
                if (((IGate) Loggers.Trace).isLogging()) {
                    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getProblemCodes",
                            "CommitIntegrationRequest failed with error: " + commitErrorMsg);
                }
            }
        }
        //
        // If keepGoing was set to false, then an error was encountered.
        // 1. display a dialog with the error.
        //
        if (!keepGoing) {
            new UIMessageBox();
            String messageId = "GTMJC0679E";
            String msg = TMServices.getTextBundle().getText(messageId, commitErrorMsg, commitReturnCode);
            UIMessageBox
                    .showMessage(aContext.getJComponent(), messageId, msg, 0);
            // 2. stop the asynch task
            asynchReq.requestThreadStop(true);
            TMServices.getServices().getWorkAreaManager().getMainFrameManager().uiCloseRequestedByUser(aContext);
        }
        //
        // Trace if the list is still empty at this point.
        //
        if (problemCodes_.size() == 0) {
            // On success the list holds at least the blank entry, so an empty list means the
            // success branch was never reached.
            if (((IGate) Loggers.Trace).isLogging()) {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getProblemCodes",
                        "Enumeration for problemCodes_ was empty!!!");
            }
        }
        return problemCodes_;
    }

    /**
     * Returns system ID which is used to determine compatibility with the problem resource.
     * 
     * @param resource
     *        a TBSM resource
     * @return the system ID that is associated to this resource
     */
    public static int getProblemSystem(TMResource resource) {
        int id = 0;
        // Perform system configuration if not done yet.
        if (problemSystem_ == null) {
            // Configuration is loaded once. Later calls for any resource reuse the stored
            // problemSystem_.
            initSystemConfiguration(resource);
        }
        // Only "TSD390" maps to 1. Any other value, or a configuration that leaves problemSystem_
        // null, yields 0.
        if (problemSystem_ != null && problemSystem_.equals("TSD390")) {
            id = 1;
        }
        return id;
    }

    /**
     * Opens an enumeration integration request for the resource and returns the problem type values. Uses the
     * physical resource if the passed in resource is a LOB.
     * 
     * @param resource
     *        a TBSM resource.
     * @param aContext
     *        needed to create a message box in case of error.
     * @param asynchReq
     *        which contains this request in case it needs to be terminated in case of error.
     * @return ArrayList the returned Enumeration.
     */
    public static ArrayList getProblemTypes(TMResource resource, IPsUIContext aContext, TMAsynchRequest asynchReq) {
        // Each call replaces the shared static list, so a list returned by an earlier call is no
        // longer the one held here.
        problemTypes_ = new ArrayList();
        boolean keepGoing = true;
        String requestID = "";
        TMMethodResults res = new TMMethodResults();
        String commitReturnCode = "";
        String commitErrorMsg = "";
        // physicalResource will be resource if resource is not a LOB.
        TMResource physicalResource = resource;
        if (resource.isLOB()) {
            physicalResource = resource.getPhysicalResource();
        }
        //
        // start
        //
        try {
            Object[] set = new Object[] { "REQUEST_PROBLEM", "REQUEST_ENUM" };
            res = TMServices.getServices().getDBAccess().invokeMethod("OpenIntegrationRequest",
                    physicalResource.getKey(), set);
            TMParameterValue[] results = res.getResults();
            // The first value is the ResultSet, not needed here.
            requestID = String.valueOf(results[1].getValue());
        } catch (Exception aEx) {
            TMExceptionHandler.getDefaultHandler().handleException(aEx,
                    "getProblemTypes OpenIntegrationRequest failed");
            keepGoing = false;
        }
        //
        // AddRequestField for enums
        //
        if (keepGoing) {
            keepGoing = addRequestFieldsForEnums(resource, requestID, "REQUEST_PROBLEM", "REQUEST_PROBLEM_TYPE");
        }
        //
        // commit
        //
        if (keepGoing) {
            try {
                Object[] set = new Object[] { requestID };
                res = TMServices.getServices().getDBAccess().invokeMethod("CommitIntegrationRequest",
                        physicalResource.getKey(), set);
            } catch (Exception aEx) {
                TMExceptionHandler.getDefaultHandler().handleException(aEx,
                        "getProblemTypes CommitIntegrationRequest failed");
                keepGoing = false;
            }
        }
        // Same rule as for problem codes: a returned commit error shows no dialog and leaves the
        // list empty.
        if (keepGoing && res.getError() == null) {
            // outputdata format is returndatatag|recordcount|fieldname|fieldvalue
            // fieldvalue is optional. The first record holds the return code as its value.
            Collection results = res.getResultSet();
            Iterator i = results.iterator();
            String currReturn = (String) ((TMGenericData) i.next()).getValue("outputdata");
            // Set up a tokenizer and iterator to use with the data.
            StringTokenizer tokenStr = new StringTokenizer(currReturn, "|");
            // get the return code
            tokenStr.nextToken();
            tokenStr.nextToken();
            tokenStr.nextToken();
            commitReturnCode = tokenStr.nextToken();
            if (commitReturnCode.equals("0")) {
                // first problem Types row should be blank
                problemTypes_.add("");
                // Skip the next record, its value is not needed here.
                if (i.hasNext()) {
                    currReturn = (String) ((TMGenericData) i.next()).getValue("outputdata");
                }
                // loop through the remaining field records
                // and extract the data and status
                while (i.hasNext()) {
                    currReturn = (String) ((TMGenericData) i.next()).getValue("outputdata");
                    StringTokenizer t = new StringTokenizer(currReturn, "|");
                    String fldDataReturnTag = t.nextToken();
                    t.nextToken();
                    t.nextToken();
                    String fldData = "";
                    if (t.hasMoreTokens()) {
                        fldData = t.nextToken();
                    }
                    if (fldDataReturnTag.equals("PROC_RETURN_CODE")) {
                        if (((IGate) Loggers.Trace).isLogging()) {
                            Loggers.Trace
                                    .text(
                                            263168L,
                                            CLASS_NAME,
                                            "getProblemTypes",
                                            "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: "
                                                    + fldData);
                        }
                    } else if (fldDataReturnTag.equals("REQUEST_ENUM_VALUE")) {
                        if (fldData != null && !fldData.equals("")) {
                            // As with codes, only non-empty values are added after the leading
                            // blank entry.
                            problemTypes_.add(fldData);
                        }
                    }
                }
            } else {
                // Get the second record which is the error
                String currReturn1 = (String) ((TMGenericData) i.next()).getValue("outputdata");
                // Set up a tokenizer the data.
                StringTokenizer tokenStr1 = new StringTokenizer(currReturn1, "|");
                // the error message is the optional field value
                tokenStr1.nextToken();
                tokenStr1.nextToken();
                tokenStr1.nextToken();
                if (tokenStr1.hasMoreTokens()) {
                    commitErrorMsg = tokenStr1.nextToken();
                } else {
                    commitErrorMsg = "";
                }
                keepGoing = false;
                if (((IGate) Loggers.Trace).isLogging()) {
                    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getProblemTypes",
                            "CommitIntegrationRequest failed with error: " + commitErrorMsg);
                }
            }
        }
        //
        // If keepGoing was set to false, then an error was encountered.
        // 1. display a dialog with the error.
        //
        if (!keepGoing) {
            new UIMessageBox();
            String messageId = "GTMJC0679E";
            String msg = TMServices.getTextBundle().getText(messageId, commitErrorMsg, commitReturnCode);
            UIMessageBox
                    .showMessage(aContext.getJComponent(), messageId, msg, 0);
            // 2. stop the asynch task
            asynchReq.requestThreadStop(true);
            TMServices.getServices().getWorkAreaManager().getMainFrameManager().uiCloseRequestedByUser(aContext);
        }
        //
        // Trace if the list is still empty at this point.
        //
        if (problemTypes_.size() == 0) {
            if (((IGate) Loggers.Trace).isLogging()) {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getProblemTypes",
                        "Enumeration for problemTypes_ was empty!!!");
            }
        }
        // Returned even on failure. The list is then empty, or holds only what was parsed before
        // the error.
        return problemTypes_;
    }

	/**************************************************************************
	* Get the list of reason enumerator values.
	**************************************************************************/
	public static ArrayList getReasons(TMResource resource, IPsUIContext callerContext, TMAsynchRequest request)
	{
		// Each call replaces the static list with a new one. A list returned by an earlier call is
		// no longer the one held here and keeps its old contents.
		reasons_ = new ArrayList();
		
		boolean success = false;
		String requestId = "";
		TMMethodResults results = new TMMethodResults();
		String returnCode = "";
		String message = "";
		
		// need to get the physical resource to run integration requests against
		// this is only for LOB Services, for all other services passed in resource is the one to use
		TMResource physicalResource = resource;
		
		// Open and commit run against the physical resource of an LOB service. The add-fields step
		// below is given the resource as passed in.
		if (resource.isLOB())
		{
			physicalResource = resource.getPhysicalResource();
		}
		
		// open up an integration request
		try
		{
			Object[] params = new Object[] { "REQUEST_CHANGE", "REQUEST_ENUM" };
			
			results = TMServices.getServices().getDBAccess().invokeMethod(
					"OpenIntegrationRequest", physicalResource.getKey(), params);
			
			// The request id is the second result value, and both the add-fields step and the
			// commit use it. If the results hold fewer than two values, the exception is caught
			// below and success stays false, so neither later step runs.
			requestId = String.valueOf( results.getResults()[1].getValue() );
			
			success = true;
		}
		catch (Exception ex)
		{
			TMExceptionHandler uiExceptionHandler = TMExceptionHandler.getDefaultHandler();
			uiExceptionHandler.handleException(ex, "getReasons OpenIntegrationRequest failed");
		}
		
		// issue the request to get the reason field
		if (success)
		{
			success = addRequestFieldsForEnums(resource, requestId, "REQUEST_CHANGE", "REQUEST_CHANGE_REASON");
		}
		
		// commit the integration request
		if (success)
		{
			try
			{
				Object[] params = new Object[] { requestId };
				
				results = TMServices.getServices().getDBAccess().invokeMethod(
						"CommitIntegrationRequest", physicalResource.getKey(), params);
			}
			catch (Exception ex)
			{
				TMExceptionHandler uiExceptionHandler = TMExceptionHandler.getDefaultHandler();
				uiExceptionHandler.handleException(ex, "getReasons CommitIntegrationRequest failed");
				success = false;
			}
		}
		
		// iterate through the data returned and collect the enumeration values
		if (success && results.getError() == null)
		{
				// If the commit reported an error through getError(), parsing is skipped but
				// success stays true. No dialog is shown and the empty list is returned, and only
				// the trace at the end records it.
				Iterator listIterator = results.getResultSet().iterator();
				
				// The result set must hold at least one record here, since next() is not guarded.
				// The first record carries the return code, not an enum value.
				TMGenericData data = (TMGenericData)listIterator.next();
				
				// the fourth field of the first record holds the procedure return code
				String wsData = (String)data.getValue("outputdata");
				
				// StringTokenizer skips empty fields, so "A||B|C|0" still yields "0" as the fourth
				// token. The first record must hold at least four non-empty fields, or nextToken
				// throws.
				StringTokenizer tokenizer = new StringTokenizer(wsData, "|");
				
				tokenizer.nextToken();
				tokenizer.nextToken();
				tokenizer.nextToken();
				
				returnCode = tokenizer.nextToken();
				
				// Only return code "0" fills the list. Any other code takes the error branch,
				// which reads its message from the next record.
				if (returnCode.equals("0"))
				{
					// We need a dummy entry in position 0 of the reason field.
					// This is to allow the default (empty) entry to be placed at the beginning of the list.
					reasons_.add("");
					
					// skip the enum attribute record
					if (listIterator.hasNext())
					{
						// This record describes the enumeration and is consumed without being
						// used; the values start with the record after it.
						data =	(TMGenericData)listIterator.next();
						
						wsData = (String)data.getValue("outputdata");
					}
					
					while (listIterator.hasNext())
					{
						data =	(TMGenericData)listIterator.next();
						
						wsData = (String)data.getValue("outputdata");
						
						// add the enum value into the list
						
						StringTokenizer st2 = new StringTokenizer(wsData, "|");
						
						// Value rows are type|ignored|ignored|value. A row with only three fields
						// leaves value as "" and is dropped below. PROC_RETURN_CODE rows and rows
						// of any other type are dropped too, while duplicates are kept in the
						// order they arrive.
						String recType = st2.nextToken();
						
						st2.nextToken(); // ignore
						st2.nextToken(); // ignore
						
						String value = "";
						
						if (st2.hasMoreTokens())
						{
							value = st2.nextToken();
						}
						
						if (recType.equals("PROC_RETURN_CODE"))
						{
							// this record holds a return code from the
							// CommitIntegrationRequest() procedure
							// we must not add this value to the enumeration, so trace it instead
							if (Loggers.Trace.isLogging())
							{
								Loggers.Trace.text(
												TMConstants.RAS_DEBUG1,
												CLASS_NAME,
												"getReasons",
												"CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + value);
							}
						}
						else if (recType.equals("REQUEST_ENUM_VALUE"))
						{
							if (value != null && !value.equals(""))
							{
								reasons_.add(value);
							}
						}
					}
				}
				else
				{
					// The error branch assumes a second record exists. Its fourth field, if
					// present, becomes the message shown in the dialog.
					data =	(TMGenericData)listIterator.next();
					
					wsData = (String)data.getValue("outputdata");
					
					// read the error message
					StringTokenizer st2 = new StringTokenizer(wsData, "|");
					
					st2.nextToken(); // ignore
					
					st2.nextToken(); // ignore
					st2.nextToken(); // ignore
					
					if (st2.hasMoreTokens())
					{
						message = st2.nextToken();
					}
					else
					{
						message = "";
					}
					
					success = false;
					
					if (Loggers.Trace.isLogging())
					{
						Loggers.Trace.text(
										TMConstants.RAS_DEBUG1,
										CLASS_NAME,
										"getReasons",
										"CommitIntegrationRequest failed with error: " + message);
					}
				}
		}
			
			
		// Reached for any failure: open, add fields, commit, or a non-zero return code. When the
		// failure happens before parsing, message and returnCode are still "" in the dialog text.
		if (!success)
		{
			UIMessageBox msgBox = new UIMessageBox();
			
			String errorMessage = TMServices.getTextBundle().getText("GTMJC0679E", message, returnCode);
			
			// Display an error dialog
			msgBox.showMessage(callerContext.getJComponent(), "GTMJC0679E", errorMessage, 0);
			
			// Stops the asynchronous request thread before the view is closed. The list is still
			// returned to the caller, empty.
			request.requestThreadStop(true);
	
			// Close the caller's view
			TMServices.getServices().getWorkAreaManager().getMainFrameManager().uiCloseRequestedByUser(callerContext);
		}
	
		// On the success path the list holds at least the leading "" entry, so this trace fires
		// only after a failure or a commit error.
		if (reasons_.size() == 0 && Loggers.Trace.isLogging())
		{
			Loggers.Trace.text(
							TMConstants.RAS_DEBUG1,
							CLASS_NAME,
							"getReasons",
							"Enumeration for reasons_ was empty!!!");
		}
			
		return reasons_;
	}
	
	/**************************************************************************
	* Get the list of requestor department values.
	**************************************************************************/
	public static ArrayList getRequestorDepts(TMResource resource, IPsUIContext callerContext, TMAsynchRequest request)
	{
		// As with the reasons list, each call swaps in a new static list, and earlier returned
		// lists keep their old contents.
		reqDeptGroups_ = new ArrayList();
		
		boolean success = false;
		String requestId = "";
		TMMethodResults results = new TMMethodResults();
		String returnCode = "";
		String message = "";
		
		// need to get the physical resource to run integration requests against
		// this is only for LOB Services, for all other services passed in resource is the one to use
		TMResource physicalResource = resource;
		
		if (resource.isLOB())
		{
			physicalResource = resource.getPhysicalResource();
		}
		
		// open up an integration request
		try
		{
			Object[] params = new Object[] { "REQUEST_CHANGE", "REQUEST_ENUM" };
			
			results = TMServices.getServices().getDBAccess().invokeMethod(
					"OpenIntegrationRequest", physicalResource.getKey(), params);
			
			// The second result value is the request id used by the add-fields step and the
			// commit.
			requestId = String.valueOf( results.getResults()[1].getValue() );
			
			success = true;
		}
		catch (Exception ex)
		{
			TMExceptionHandler uiExceptionHandler = TMExceptionHandler.getDefaultHandler();
			uiExceptionHandler.handleException(ex, "getRequestorDepts OpenIntegrationRequest failed");
		}
		
		// issue the request to get the requestor department field
		if (success)
		{
			// Same open, add and commit chain as getReasons, asking for the requestor department
			// field.
			success = addRequestFieldsForEnums(resource, requestId, "REQUEST_CHANGE", "REQUEST_CHANGE_REQUESTOR_DEPT");
		}
		
		// commit the integration request
		if (success)
		{
			try
			{
				Object[] params = new Object[] { requestId };
				
				results = TMServices.getServices().getDBAccess().invokeMethod(
						"CommitIntegrationRequest", physicalResource.getKey(), params);
			}
			catch (Exception ex)
			{
				TMExceptionHandler uiExceptionHandler = TMExceptionHandler.getDefaultHandler();
				uiExceptionHandler.handleException(ex, "getRequestorDepts CommitIntegrationRequest failed");
				success = false;
			}
		}
		
		// iterate through the data returned and collect the enumeration values
		if (success && results.getError() == null)
		{
				Iterator listIterator = results.getResultSet().iterator();
				
				// The first record must exist and carry the return code in its fourth non-empty
				// field.
				TMGenericData data = (TMGenericData)listIterator.next();
				
				// the fourth field of the first record holds the procedure return code
				String wsData = (String)data.getValue("outputdata");
				
				StringTokenizer tokenizer = new StringTokenizer(wsData, "|");
				
				tokenizer.nextToken();
				tokenizer.nextToken();
				tokenizer.nextToken();
				
				returnCode = tokenizer.nextToken();
				
				// Only "0" fills the list, starting with the "" entry. Other codes read the
				// message from the second record.
				if (returnCode.equals("0"))
				{
					// We need a dummy entry in position 0 of the reqDeptGroups field.
					// This is to allow the default (empty) entry to be placed at the beginning of the list.
					reqDeptGroups_.add("");
					
					// skip the enum attribute record
					if (listIterator.hasNext())
					{
						data =	(TMGenericData)listIterator.next();
						
						wsData = (String)data.getValue("outputdata");
					}
					
					while (listIterator.hasNext())
					{
						data =	(TMGenericData)listIterator.next();
						
						wsData = (String)data.getValue("outputdata");
						
						// add the enum value into the list
						
						StringTokenizer st2 = new StringTokenizer(wsData, "|");
						
						// Rows without a fourth field, PROC_RETURN_CODE rows and other types never
						// reach the list.
						String recType = st2.nextToken();
						
						st2.nextToken(); // ignore
						st2.nextToken(); // ignore
						
						String value = "";
						
						if (st2.hasMoreTokens())
						{
							value = st2.nextToken();
						}
						
						if (recType.equals("PROC_RETURN_CODE"))
						{
							// this record holds a return code from the
							// CommitIntegrationRequest() procedure
							// we must not add this value to the enumeration, so trace it instead
							if (Loggers.Trace.isLogging())
							{
								Loggers.Trace.text(
												TMConstants.RAS_DEBUG1,
												CLASS_NAME,
												"getRequestorDepts",
												"CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + value);
							}
						}
						else if (recType.equals("REQUEST_ENUM_VALUE"))
						{
							if (value != null && !value.equals(""))
							{
								reqDeptGroups_.add(value);
							}
						}
					}
				}
				else
				{
					data =	(TMGenericData)listIterator.next();
					
					wsData = (String)data.getValue("outputdata");
					
					// read the error message
					StringTokenizer st2 = new StringTokenizer(wsData, "|");
					
					st2.nextToken(); // ignore
					
					st2.nextToken(); // ignore
					st2.nextToken(); // ignore
					
					if (st2.hasMoreTokens())
					{
						message = st2.nextToken();
					}
					else
					{
						message = "";
					}
					
					success = false;
					
					if (Loggers.Trace.isLogging())
					{
						Loggers.Trace.text(
										TMConstants.RAS_DEBUG1,
										CLASS_NAME,
										"getRequestorDepts",
										"CommitIntegrationRequest failed with error: " + message);
					}
				}
		}
			
			
		// Failure shows the dialog, stops the request thread and closes the caller's view, but
		// still returns the empty list.
		if (!success)
		{
			UIMessageBox msgBox = new UIMessageBox();
			
			String errorMessage = TMServices.getTextBundle().getText("GTMJC0679E", message, returnCode);
			
			// Display an error dialog
			msgBox.showMessage(callerContext.getJComponent(), "GTMJC0679E", errorMessage, 0);
			
			request.requestThreadStop(true);
	
			// Close the caller's view
			TMServices.getServices().getWorkAreaManager().getMainFrameManager().uiCloseRequestedByUser(callerContext);
		}
	
		// Fires only after a failure or a commit error, because success always adds the leading ""
		// entry.
		if (reqDeptGroups_.size() == 0 && Loggers.Trace.isLogging())
		{
			Loggers.Trace.text(
							TMConstants.RAS_DEBUG1,
							CLASS_NAME,
							"getRequestorDepts",
							"Enumeration for reqDeptGroups_ was empty!!!");
		}
			
		return reqDeptGroups_;
	}
	
	/**************************************************************************
	* Get the list of requestor name values.
	**************************************************************************/
	public static ArrayList getRequestorNames(TMResource resource, IPsUIContext callerContext, TMAsynchRequest request)
	{
		// Each call swaps in a new static list for requestor names.
		reqNames_ = new ArrayList();
		
		boolean success = false;
		String requestId = "";
		TMMethodResults results = new TMMethodResults();
		String returnCode = "";
		String message = "";
		
		// need to get the physical resource to run integration requests against
		// this is only for LOB Services, for all other services passed in resource is the one to use
		TMResource physicalResource = resource;
		
		if (resource.isLOB())
		{
			physicalResource = resource.getPhysicalResource();
		}
		
		// open up an integration request
		try
		{
			Object[] params = new Object[] { "REQUEST_CHANGE", "REQUEST_ENUM" };
			
			results = TMServices.getServices().getDBAccess().invokeMethod(
					"OpenIntegrationRequest", physicalResource.getKey(), params);
			
			// The second result value is the request id used by the add-fields step and the
			// commit.
			requestId = String.valueOf( results.getResults()[1].getValue() );
			
			success = true;
		}
		catch (Exception ex)
		{
			TMExceptionHandler uiExceptionHandler = TMExceptionHandler.getDefaultHandler();
			uiExceptionHandler.handleException(ex, "getRequestorNames OpenIntegrationRequest failed");
		}
		
		// issue the request to get the requestor name field
		if (success)
		{
			// Same chain as getReasons, asking for the requestor name field.
			success = addRequestFieldsForEnums(resource, requestId, "REQUEST_CHANGE", "REQUEST_CHANGE_REQUESTOR_NAME");
		}
		
		// commit the integration request
		if (success)
		{
			try
			{
				Object[] params = new Object[] { requestId };
				
				results = TMServices.getServices().getDBAccess().invokeMethod(
						"CommitIntegrationRequest", physicalResource.getKey(), params);
			}
			catch (Exception ex)
			{
				TMExceptionHandler uiExceptionHandler = TMExceptionHandler.getDefaultHandler();
				uiExceptionHandler.handleException(ex, "getRequestorNames CommitIntegrationRequest failed");
				success = false;
			}
		}
		
		// iterate through the data returned and collect the enumeration values
		if (success && results.getError() == null)
		{
				Iterator listIterator = results.getResultSet().iterator();
				
				TMGenericData data = (TMGenericData)listIterator.next();
				
				// the fourth field of the first record holds the procedure return code
				String wsData = (String)data.getValue("outputdata");
				
				// The first record needs at least four non-empty fields, the fourth being the
				// return code.
				StringTokenizer tokenizer = new StringTokenizer(wsData, "|");
				
				tokenizer.nextToken();
				tokenizer.nextToken();
				tokenizer.nextToken();
				
				returnCode = tokenizer.nextToken();
				
				// Only "0" fills the list, starting with the "" entry.
				if (returnCode.equals("0"))
				{
					// We need a dummy entry in position 0 of the reqNames field.
					// This is to allow the default (empty) entry to be placed at the beginning of the list.
					reqNames_.add("");
					
					// skip the enum attribute record
					if (listIterator.hasNext())
					{
						data =	(TMGenericData)listIterator.next();
						
						wsData = (String)data.getValue("outputdata");
					}
					
					while (listIterator.hasNext())
					{
						data =	(TMGenericData)listIterator.next();
						
						wsData = (String)data.getValue("outputdata");
						
						// add the enum value into the list
						
						StringTokenizer st2 = new StringTokenizer(wsData, "|");
						
						// Empty values and non-value rows are dropped, and duplicates are kept.
						String recType = st2.nextToken();
						
						st2.nextToken(); // ignore
						st2.nextToken(); // ignore
						
						String value = "";
						
						if (st2.hasMoreTokens())
						{
							value = st2.nextToken();
						}
						
						if (recType.equals("PROC_RETURN_CODE"))
						{
							// this record holds a return code from the
							// CommitIntegrationRequest() procedure
							// we must not add this value to the enumeration, so trace it instead
							if (Loggers.Trace.isLogging())
							{
								Loggers.Trace.text(
												TMConstants.RAS_DEBUG1,
												CLASS_NAME,
												"getRequestorNames",
												"CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + value);
							}
						}
						else if (recType.equals("REQUEST_ENUM_VALUE"))
						{
							if (value != null && !value.equals(""))
							{
								reqNames_.add(value);
							}
						}
					}
				}
				else
				{
					data =	(TMGenericData)listIterator.next();
					
					wsData = (String)data.getValue("outputdata");
					
					// read the error message
					StringTokenizer st2 = new StringTokenizer(wsData, "|");
					
					st2.nextToken(); // ignore
					
					st2.nextToken(); // ignore
					st2.nextToken(); // ignore
					
					if (st2.hasMoreTokens())
					{
						message = st2.nextToken();
					}
					else
					{
						message = "";
					}
					
					success = false;
					
					if (Loggers.Trace.isLogging())
					{
						Loggers.Trace.text(
										TMConstants.RAS_DEBUG1,
										CLASS_NAME,
										"getRequestorNames",
										"CommitIntegrationRequest failed with error: " + message);
					}
				}
		}
			
			
		// Failure shows the dialog, stops the request thread and closes the caller's view.
		if (!success)
		{
			UIMessageBox msgBox = new UIMessageBox();
			
			String errorMessage = TMServices.getTextBundle().getText("GTMJC0679E", message, returnCode);
			
			// Display an error dialog
			msgBox.showMessage(callerContext.getJComponent(), "GTMJC0679E", errorMessage, 0);
			
			request.requestThreadStop(true);
	
			// Close the caller's view
			TMServices.getServices().getWorkAreaManager().getMainFrameManager().uiCloseRequestedByUser(callerContext);
		}
	
		// Fires only after a failure or a commit error.
		if (reqNames_.size() == 0 && Loggers.Trace.isLogging())
		{
			Loggers.Trace.text(
							TMConstants.RAS_DEBUG1,
							CLASS_NAME,
							"getRequestorNames",
							"Enumeration for reqNames_ was empty!!!");
		}
			
		return reqNames_;
	}
	
	/**************************************************************************
	* Get the list of problem resolution codes.
	**************************************************************************/
	public static ArrayList getResolutionCodes(TMResource resource, IPsUIContext callerContext, TMAsynchRequest request)
	{
		// Each call swaps in a new static list for resolution codes.
		resolutionCodes_ = new ArrayList();
		
		boolean success = false;
		String requestId = "";
		TMMethodResults results = new TMMethodResults();
		String returnCode = "";
		String message = "";
		
		// need to get the physical resource to run integration requests against
		// this is only for LOB Services, for all other services passed in resource is the one to use
		TMResource physicalResource = resource;
		
		if (resource.isLOB())
		{
			physicalResource = resource.getPhysicalResource();
		}
		
		// open up an integration request
		try
		{
			// Resolution codes belong to problem requests, so both the open and the add-fields
			// step use "REQUEST_PROBLEM" instead of "REQUEST_CHANGE".
			Object[] params = new Object[] { "REQUEST_PROBLEM", "REQUEST_ENUM" };
			
			results = TMServices.getServices().getDBAccess().invokeMethod(
					"OpenIntegrationRequest", physicalResource.getKey(), params);
			
			requestId = String.valueOf( results.getResults()[1].getValue() );
			
			success = true;
		}
		catch (Exception ex)
		{
			TMExceptionHandler uiExceptionHandler = TMExceptionHandler.getDefaultHandler();
			uiExceptionHandler.handleException(ex, "getResolutionCodes OpenIntegrationRequest failed");
		}
		
		// issue the request to get the resolution code field
		if (success)
		{
			// The field name must match the "REQUEST_PROBLEM" type opened above.
			success = addRequestFieldsForEnums(resource, requestId, "REQUEST_PROBLEM", "REQUEST_RESOLUTION_CODE");
		}
		
		// commit the integration request
		if (success)
		{
			try
			{
				Object[] params = new Object[] { requestId };
				
				results = TMServices.getServices().getDBAccess().invokeMethod(
						"CommitIntegrationRequest", physicalResource.getKey(), params);
			}
			catch (Exception ex)
			{
				TMExceptionHandler uiExceptionHandler = TMExceptionHandler.getDefaultHandler();
				uiExceptionHandler.handleException(ex, "getResolutionCodes CommitIntegrationRequest failed");
				success = false;
			}
		}
		
		// iterate through the data returned and collect the enumeration values
		if (success && results.getError() == null)
		{
				Iterator listIterator = results.getResultSet().iterator();
				
				TMGenericData data = (TMGenericData)listIterator.next();
				
				// the fourth field of the first record holds the procedure return code
				String wsData = (String)data.getValue("outputdata");
				
				// The first record needs at least four non-empty fields, the fourth being the
				// return code.
				StringTokenizer tokenizer = new StringTokenizer(wsData, "|");
				
				tokenizer.nextToken();
				tokenizer.nextToken();
				tokenizer.nextToken();
				
				returnCode = tokenizer.nextToken();
				
				// Only "0" fills the list, starting with the "" entry.
				if (returnCode.equals("0"))
				{
					// We need a dummy entry in position 0 of the resolution code list.
					// This is to allow the default (empty) entry to be placed at the beginning of the list.
					resolutionCodes_.add("");
					
					// skip the enum attribute record
					if (listIterator.hasNext())
					{
						data =	(TMGenericData)listIterator.next();
						
						wsData = (String)data.getValue("outputdata");
					}
					
					while (listIterator.hasNext())
					{
						data =	(TMGenericData)listIterator.next();
						
						wsData = (String)data.getValue("outputdata");
						
						// add the enum value into the list
						
						StringTokenizer st2 = new StringTokenizer(wsData, "|");
						
						// Empty values and non-value rows are dropped, and duplicates are kept.
						String recType = st2.nextToken();
						
						st2.nextToken(); // ignore
						st2.nextToken(); // ignore
						
						String value = "";
						
						if (st2.hasMoreTokens())
						{
							value = st2.nextToken();
						}
						
						if (recType.equals("PROC_RETURN_CODE"))
						{
							// this record holds a return code from the
							// CommitIntegrationRequest() procedure
							// we must not add this value to the enumeration, so trace it instead
							if (Loggers.Trace.isLogging())
							{
								Loggers.Trace.text(
												TMConstants.RAS_DEBUG1,
												CLASS_NAME,
												"getResolutionCodes",
												"CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + value);
							}
						}
						else if (recType.equals("REQUEST_ENUM_VALUE"))
						{
							if (value != null && !value.equals(""))
							{
								resolutionCodes_.add(value);
							}
						}
					}
				}
				else
				{
					data =	(TMGenericData)listIterator.next();
					
					wsData = (String)data.getValue("outputdata");
					
					// read the error message
					StringTokenizer st2 = new StringTokenizer(wsData, "|");
					
					st2.nextToken(); // ignore
					
					st2.nextToken(); // ignore
					st2.nextToken(); // ignore
					
					if (st2.hasMoreTokens())
					{
						message = st2.nextToken();
					}
					else
					{
						message = "";
					}
					
					success = false;
					
					if (Loggers.Trace.isLogging())
					{
						Loggers.Trace.text(
										TMConstants.RAS_DEBUG1,
										CLASS_NAME,
										"getResolutionCodes",
										"CommitIntegrationRequest failed with error: " + message);
					}
				}
		}
			
			
		// Failure shows the dialog, stops the request thread and closes the caller's view.
		if (!success)
		{
			UIMessageBox msgBox = new UIMessageBox();
			
			String errorMessage = TMServices.getTextBundle().getText("GTMJC0679E", message, returnCode);
			
			// Display an error dialog
			msgBox.showMessage(callerContext.getJComponent(), "GTMJC0679E", errorMessage, 0);
			
			request.requestThreadStop(true);
	
			// Close the caller's view
			TMServices.getServices().getWorkAreaManager().getMainFrameManager().uiCloseRequestedByUser(callerContext);
		}
	
		// Fires only after a failure or a commit error.
		if (resolutionCodes_.size() == 0 && Loggers.Trace.isLogging())
		{
			Loggers.Trace.text(
							TMConstants.RAS_DEBUG1,
							CLASS_NAME,
							"getResolutionCodes",
							"Enumeration for resolutionCodes_ was empty!!!");
		}
			
		return resolutionCodes_;
	}
	
	
	/**
	 * Opens a REQUEST_PROBLEM enum request, adds the severity fields, commits it and parses the
	 * returned rows into a list that starts with "". On any failure it shows GTMJC0679E, stops the
	 * request thread and closes the UI context.
	 */
	public static ArrayList getSeverities(TMResource object,
			                              IPsUIContext context,
			                              TMAsynchRequest request){
		// If a LOB was passed in, 'switch' to the physical resource.
		TMResource resourceToUse = object;
		if (object.isLOB()) {
			resourceToUse = object.getPhysicalResource();
		}
		
		severities_ = new ArrayList();
		boolean stop = false;
		String requestID = "";
		TMMethodResults res = new TMMethodResults();
		String errorCode = "";
		String errorText = "";
		
		try {
			// Open a request of type REQUEST_PROBLEM with type REQUEST_ENUM
			Object[] params = new Object[2];
			params[0] = "REQUEST_PROBLEM";
			params[1] = "REQUEST_ENUM";
			res = TMServices.getServices().getDBAccess().invokeMethod("OpenIntegrationRequest", 
											resourceToUse.getKey(),
	                                        params);
			// Result index 1 of OpenIntegrationRequest holds the request ID, which the field and
			// commit calls need.
			requestID = String.valueOf(res.getResults()[1].getValue());
		} catch (Exception e) {
			TMExceptionHandler.getDefaultHandler().handleException(e, "getSeverities OpenIntegrationRequest failed");
			stop = true;
		}
		
		if (!stop) {
			stop = !addRequestFieldsForEnums(object, requestID, "REQUEST_PROBLEM", "REQUEST_PROBLEM_SEVERITY");
		}
		
		if (!stop) {
			try {
				// Commit the request
				Object[] params2 = new Object[1];
				params2[0] = requestID;
				res = TMServices.getServices().getDBAccess().invokeMethod("CommitIntegrationRequest", 
						                                                  resourceToUse.getKey(),
                                                                          params2);
			} catch (Exception e) {
				TMExceptionHandler.getDefaultHandler().handleException(e, "getSeverities CommitIntegrationRequest failed");
				stop = true;
			}
		}
		
		if (!stop) {
			// If an error is set here, stop stays false, so no message is shown and the list is
			// returned with no entries.
			if (res.getError() == null) {
				Iterator it = res.getResultSet().iterator();
				// The first record must exist. Its fourth '|' field is the return code, and "0"
				// means success.
				String records = (String)((TMGenericData)it.next()).getValue("outputdata");
				StringTokenizer stRecord = new StringTokenizer(records,"|");
				
				// discard the first three fields:
				stRecord.nextToken();
				stRecord.nextToken();
				stRecord.nextToken();
				// get the return code:
				errorCode = stRecord.nextToken();
				
				if (errorCode.equals("0")) {
					// first element in list is blank
					severities_.add("");
					// skip
					if (it.hasNext()) {
						String entry = (String)((TMGenericData)it.next()).getValue("outputdata");
					}
					while (it.hasNext()) {
						String entry = (String)((TMGenericData)it.next()).getValue("outputdata");
						StringTokenizer st = new StringTokenizer(entry, "|");
						String item = st.nextToken();
						// skip
						String related_id = st.nextToken();
						// skip
						String sequence = st.nextToken();
						String value = "";
						// StringTokenizer merges adjacent '|' delimiters, so an empty value leaves
						// no fourth token and value stays "".
						if (st.hasMoreTokens()) {
							value = st.nextToken();
						}
						if (item.equals("PROC_RETURN_CODE")) {
							// error occurred: log it
							if (((IGate) Loggers.Trace).isLogging()) {
								Loggers.Trace.text(TMConstants.RAS_DEBUG1,
										   CLASS_NAME,
										   "getSeverities",
										   "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + value);
							}
						} else if (item.equals("REQUEST_ENUM_VALUE")) {
							if (value != null && !value.equals("")) {
								severities_.add(value);					
							}
						}
					}
				} else {
					// On a non-zero code, the second record's fourth field holds the error text
					// shown to the user.
					String entry = (String)((TMGenericData)it.next()).getValue("outputdata");
					StringTokenizer st = new StringTokenizer(entry, "|");
					// skip
					String item = st.nextToken();
					// skip
					String related_id = st.nextToken();
					// skip
					String sequence = st.nextToken();
					if (st.hasMoreTokens()) {
						errorText = st.nextToken();
					} else {
						errorText = "";
					}
					stop = true;
					if (((IGate) Loggers.Trace).isLogging()) {
						Loggers.Trace.text(TMConstants.RAS_DEBUG1,
								   CLASS_NAME,
								   "getSeverities",
								   "CommitIntegrationRequest failed with error: " + errorText);
					}
				}	
			}
		}
		
		// When the failure came from an exception, errorText and errorCode are still "", so the
		// message has empty inserts. The request thread is stopped and the UI context is closed.
		if (stop) {
			// Notify the user that the request failed.
			UIMessageBox box = new UIMessageBox();
			String msg = TMServices.getTextBundle().getText("GTMJC0679E", errorText, errorCode);
			
			box.showMessage(context.getJComponent(), 
					"GTMJC0679E", 
					msg,
					JOptionPane.ERROR_MESSAGE);
			request.requestThreadStop(true);
			TMServices.getServices().getWorkAreaManager().getMainFrameManager().uiCloseRequestedByUser(context);
		}
		
		if (severities_.size() == 0) {
			// Log a message that enumeration returns empty here!
			if (((IGate) Loggers.Trace).isLogging()) {
				Loggers.Trace.text(TMConstants.RAS_DEBUG1,
						   CLASS_NAME,
						   "getSeverities",
						   "Enumeration for severities_ was empty!!!");
			}
		}
		
		return severities_;	
	}
	
	/**
	 * Same flow as getSeverities, but it uses REQUEST_CHANGE and REQUEST_CHANGE_SITE to build the
	 * site list.
	 */
	public static ArrayList getSiteLocs(TMResource object,
            IPsUIContext context,
            TMAsynchRequest request){
		siteLocs_ = new ArrayList();
		boolean stop = false;
		String requestID = "";
		TMMethodResults res = new TMMethodResults();
		String errorCode = "";
		String errorText = "";
		
		// If a LOB was passed in, 'switch' to the physical resource.
		TMResource resourceToUse = object;
		if (object.isLOB()) {
			resourceToUse = object.getPhysicalResource();
		}
		
		try {
			// Open a request of type REQUEST_CHANGE with type REQUEST_ENUM
			Object[] params = new Object[2];
			params[0] = "REQUEST_CHANGE";
			params[1] = "REQUEST_ENUM";
			res = TMServices.getServices().getDBAccess().invokeMethod("OpenIntegrationRequest", 
											resourceToUse.getKey(),
	                                        params);
			requestID = String.valueOf(res.getResults()[1].getValue());
		} catch (Exception e) {
			TMExceptionHandler.getDefaultHandler().handleException(e, "getSiteLocs OpenIntegrationRequest failed");
			stop = true;
		}
		
		if (!stop) {
			stop = !addRequestFieldsForEnums(object, requestID, "REQUEST_CHANGE", "REQUEST_CHANGE_SITE");
		}
		
		if (!stop) {
			try {
				// Commit the request
				Object[] params2 = new Object[1];
				params2[0] = requestID;
				res = TMServices.getServices().getDBAccess().invokeMethod("CommitIntegrationRequest", 
						                                                  resourceToUse.getKey(),
                                                                          params2);
			} catch (Exception e) {
				TMExceptionHandler.getDefaultHandler().handleException(e, "getSiteLocs CommitIntegrationRequest failed");
				stop = true;
			}
		}
		
		if (!stop) {
			if (res.getError() == null) {
				Iterator it = res.getResultSet().iterator();
				String records = (String)((TMGenericData)it.next()).getValue("outputdata");
				StringTokenizer stRecord = new StringTokenizer(records,"|");
				
				// discard the first three fields:
				stRecord.nextToken();
				stRecord.nextToken();
				stRecord.nextToken();
				// get the return code:
				errorCode = stRecord.nextToken();
				
				if (errorCode.equals("0")) {
					// first element in list is blank
					siteLocs_.add("");
					// skip
					if (it.hasNext()) {
						String entry = (String)((TMGenericData)it.next()).getValue("outputdata");
					}
					while (it.hasNext()) {
						String entry = (String)((TMGenericData)it.next()).getValue("outputdata");
						StringTokenizer st = new StringTokenizer(entry, "|");
						String item = st.nextToken();
						// skip
						String related_id = st.nextToken();
						// skip
						String sequence = st.nextToken();
						String value = "";
						if (st.hasMoreTokens()) {
							value = st.nextToken();
						}
						if (item.equals("PROC_RETURN_CODE")) {
							// error occurred: log it
							if (((IGate) Loggers.Trace).isLogging()) {
								Loggers.Trace.text(TMConstants.RAS_DEBUG1,
										   CLASS_NAME,
										   "getSiteLocs",
										   "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + value);
							}
						} else if (item.equals("REQUEST_ENUM_VALUE")) {
							if (value != null && !value.equals("")) {
								siteLocs_.add(value);					
							}
						}
					}
				} else {
					String entry = (String)((TMGenericData)it.next()).getValue("outputdata");
					StringTokenizer st = new StringTokenizer(entry, "|");
					// skip
					String item = st.nextToken();
					// skip
					String related_id = st.nextToken();
					// skip
					String sequence = st.nextToken();
					if (st.hasMoreTokens()) {
						errorText = st.nextToken();
					} else {
						errorText = "";
					}
					stop = true;
					if (((IGate) Loggers.Trace).isLogging()) {
						Loggers.Trace.text(TMConstants.RAS_DEBUG1,
								   CLASS_NAME,
								   "getSiteLocs",
								   "CommitIntegrationRequest failed with error: " + errorText);
					}
				}	
			}
		}
		
		if (stop) {
			// Notify the user that the request failed.
			UIMessageBox box = new UIMessageBox();
			String msg = TMServices.getTextBundle().getText("GTMJC0679E", errorText, errorCode);
			
			box.showMessage(context.getJComponent(), 
					"GTMJC0679E", 
					msg,
					JOptionPane.ERROR_MESSAGE);
			request.requestThreadStop(true);
			TMServices.getServices().getWorkAreaManager().getMainFrameManager().uiCloseRequestedByUser(context);
		}
		
		if (siteLocs_.size() == 0) {
			// Log a message that enumeration returns empty here!
			if (((IGate) Loggers.Trace).isLogging()) {
				Loggers.Trace.text(TMConstants.RAS_DEBUG1,
						   CLASS_NAME,
						   "getSiteLocs",
						   "Enumeration for siteLocs_ was empty!!!");
			}
		}
		
		return siteLocs_;	
	}
	
	/**
	 * With AUTO_CREATE the system comes from the customer ID. Otherwise it comes from GetTSDSCIM,
	 * and the result is "" if that call fails.
	 */
	public static String getSystem(TMResource resource) {
		// If a LOB was passed in, 'switch' to the physical resource.
		TMResource resourceToUse = resource;
		if (resource.isLOB()) {
			resourceToUse = resource.getPhysicalResource();
		}
		
		String system = "";
		
		// The system setting is read once and kept for every later call; the equals test below needs it to be
		// non-null by then.
		if (obtainSystem_ == null) {
			initSystemConfiguration(resource);
		}
		
		if (obtainSystem_.equals("AUTO_CREATE")) {
			// Use the customer ID as the system, or "TBSM" when there is none.
			String id = "";
			String customerID = getCustomerID(resource);
			// The customer ID is checked against "null" as well as null and "" before falling back
			// to "TBSM".
			if (customerID == null || customerID.equals("") || customerID.equals("null")) {
				system = "TBSM";
			} else {
				system = customerID;
			}
		} else {
			// Call GetTSDSCIM with SYSTEM to get a system to pass in.  
			try {
				TMMethodResults res = new TMMethodResults();
				Object[] params1 = new Object[1];
				params1[0] = "SYSTEM";
				res = TMServices.getServices().getDBAccess().invokeMethod("GetTSDSCIM", resourceToUse.getKey(), params1);
				
				if (res.getError() == null) {
					// set system to be value returned
					String value = String.valueOf(res.getResults()[1].getValue());
					if (value != null && !value.equals("null")) {
						system = value;
					}
				}
			} catch (Exception e) {
				TMExceptionHandler.getDefaultHandler().handleException(e, "getSystem: GetTSDSCIM failed for SYSTEM");		
			}
		}
		
		return system;
	}

	/**
	 * Fetches the system userids for the given request type and caches them.  The cache is then returned.
	 * @param object
	 * @param userIDs the request type, REQUEST_PROBLEM or REQUEST_CHANGE
	 * @param context
	 */
	public static ArrayList getUserIDs(TMResource object,
									   String userIDs,
			                           IPsUIContext context) {
		
		ArrayList uidList = new ArrayList();
		
		if (userIDs.equals("REQUEST_PROBLEM")) {
			// An empty cache is treated as missing, so an empty result is fetched again on the
			// next call.
			if (probSysUserids_ == null || probSysUserids_.size() == 0) {
				Hashtable uids = getUseridsAndPasswords(object, userIDs, context);
				probSysUserids_ = new ArrayList(uids.keySet());
			}
			// The cached list itself is returned, not a copy, so changes a caller makes reach
			// later callers. Its order follows Hashtable keySet iteration.
			uidList = probSysUserids_;
		} else if (userIDs.equals("REQUEST_CHANGE")) {
			if (chgSysUserids_ == null || chgSysUserids_.size() == 0) {
				Hashtable uids = getUseridsAndPasswords(object, userIDs, context);
				chgSysUserids_ = new ArrayList(uids.keySet());
			}
			uidList = chgSysUserids_;
		}
		
		if (uidList.size() == 0) {
			// Log a message that enumeration returns empty here!
			if (((IGate) Loggers.Trace).isLogging()) {
				Loggers.Trace.text(TMConstants.RAS_DEBUG1,
						   CLASS_NAME,
						   "getUserIDs",
						   "Enumeration for userIDs_ was empty!!!");
			}
		}	
		return uidList;
	}

	@SuppressWarnings("unchecked")
	public static Hashtable getUseridsAndPasswords(TMResource object,
			                           String objectType,
			                           IPsUIContext context) {
		Hashtable uids = new Hashtable();
		if ((objectType.equals("REQUEST_PROBLEM") && 
		  (probSysUseridPasswords_ == null || probSysUseridPasswords_.isEmpty())) ||
		  (objectType.equals("REQUEST_CHANGE") && 
		  (chgSysUseridPasswords_ == null || chgSysUseridPasswords_.isEmpty()))) {
			
				boolean stop = false;
				String requestID = "";
				TMMethodResults res = new TMMethodResults();
				String errorCode = "";
				String errorText = "";
				
				// If a LOB was passed in, 'switch' to the physical resource.
				TMResource resourceToUse = object;
				if (object.isLOB()) {
					resourceToUse = object.getPhysicalResource();
				}
				
				try {
					// Open a request of type given with type REQUEST_GET_UIDS
					Object[] params = new Object[2];
					params[0] = objectType;
					params[1] = "REQUEST_GET_UIDS";
					res = TMServices.getServices().getDBAccess().invokeMethod("OpenIntegrationRequest", 
													resourceToUse.getKey(),
			                                        params);
					requestID = String.valueOf(res.getResults()[1].getValue());
				} catch (Exception e) {
					TMExceptionHandler.getDefaultHandler().handleException(e, "getUseridsAndPasswords OpenIntegrationRequest failed");
					stop = true;
				}
				
				if (!stop) {
					stop = !addRequestFieldsForEnums(object, requestID, objectType, "REQUEST_GET_UIDS");
				}
				
				if (!stop) {
					try {
						// Commit the request
						Object[] params2 = new Object[1];
						params2[0] = requestID;
						res = TMServices.getServices().getDBAccess().invokeMethod("CommitIntegrationRequest", 
								                                                  resourceToUse.getKey(),
		                                                                          params2);
					} catch (Exception e) {
						TMExceptionHandler.getDefaultHandler().handleException(e, "getUseridsAndPasswords CommitIntegrationRequest failed");
						stop = true;
					}
				}
				
				if (!stop) {
					if (res.getError() == null) {
						Iterator it = res.getResultSet().iterator();
						String records = (String)((TMGenericData)it.next()).getValue("outputdata");
						StringTokenizer stRecord = new StringTokenizer(records,"|");
						
						// discard the first three fields:
						stRecord.nextToken();
						stRecord.nextToken();
						stRecord.nextToken();
						// get the return code:
						errorCode = stRecord.nextToken();
						
						if (errorCode.equals("0")) {
							// skip
							if (it.hasNext()) {
								String entry = (String)((TMGenericData)it.next()).getValue("outputdata");
							}
							// need userid and password separately since we stuff them all into hashtable first
							// then return the userid keys to the calling code
							String uid = "";
							while (it.hasNext()) {
								String entry = (String)((TMGenericData)it.next()).getValue("outputdata");
								StringTokenizer st = new StringTokenizer(entry, "|");
								String item = st.nextToken();
								// skip
								String related_id = st.nextToken();
								// skip
								String sequence = st.nextToken();
								String value = "";
								if (st.hasMoreTokens()) {
									value = st.nextToken();
								}
								if (item.equals("PROC_RETURN_CODE")) {
									// error occurred: log it
									if (((IGate) Loggers.Trace).isLogging()) {
										Loggers.Trace.text(TMConstants.RAS_DEBUG1,
												   CLASS_NAME,
												   "getUseridsAndPasswords",
												   "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + value);
									}
								} else if (item.equals("REQUEST_USER_ID")) {
									// A user id is held until a REQUEST_PASSWORD row arrives, so
									// each id must come before its password. A password with no
									// earlier id is stored under "", an id with an empty password
									// is never stored, and a repeated id keeps the last password.
									if (value != null && !value.equals("")) {
										uid = value;
									}
								} else if (item.equals("REQUEST_PASSWORD")) {
									if (value != null && !value.equals("")) {
										uids.put(uid, value);
									}
								}
							}
						} else {
							String entry = (String)((TMGenericData)it.next()).getValue("outputdata");
							StringTokenizer st = new StringTokenizer(entry, "|");
							// skip
							String item = st.nextToken();
							// skip
							String related_id = st.nextToken();
							// skip
							String sequence = st.nextToken();
							if (st.hasMoreTokens()) {
								errorText = st.nextToken();
							} else {
								errorText = "";
							}
							stop = true;
							if (((IGate) Loggers.Trace).isLogging()) {
								Loggers.Trace.text(TMConstants.RAS_DEBUG1,
										   CLASS_NAME,
										   "getUseridsAndPasswords",
										   "CommitIntegrationRequest failed with error: " + errorText);
							}
						}	
					}
				}
				
				// Cache hashtable of userids with their corresponding passwords
				if (objectType.equals("REQUEST_PROBLEM")) {
					probSysUseridPasswords_ = uids;	
				} else {
					chgSysUseridPasswords_ = uids;
				}
				
				// GTMJC0678E reports a failed request with its text and code. GTMJC0677E reports a
				// successful request that returned no id/password pairs.
				if (stop || uids.isEmpty()) {
					// Notify the user that the request failed.
					UIMessageBox box = new UIMessageBox();
					if (stop) {
						String msg = TMServices.getTextBundle().getText("GTMJC0678E", errorText, errorCode);
						box.showMessage(context.getJComponent(), 
								"GTMJC0678E", 
								msg,
								JOptionPane.ERROR_MESSAGE);
					} else {
						String msg = TMServices.getTextBundle().getText("GTMJC0677E");
						box.showMessage(context.getJComponent(), 
								"GTMJC0677E", 
								msg,
								JOptionPane.ERROR_MESSAGE);
					}
				}
		} else {
			// Types other than REQUEST_PROBLEM read the change cache here.
			if (objectType.equals("REQUEST_PROBLEM")) {
				uids = probSysUseridPasswords_;
			} else {
				uids = chgSysUseridPasswords_;
			}
		}
			
		return uids;	
	}
	
	/**
	 * Each entry adds a blank, a plain item, or a label that activates a dependent combo box.
	 */
	public static void handleComboBoxDependencies(ComboBoxGroup.Model model,
												   ArrayList entries,
												   Hashtable comboBoxes) {
		
		String entry = "";
		ListIterator li = entries.listIterator();
		
		while (li.hasNext()) {
			entry = (String)li.next();
			// StringTokenizer merges adjacent commas, so "a,,b" counts as 2 tokens and is ignored.
			// Only 0, 1 or 3 tokens add anything. For "Sev1,detail,X" the label is "Sev1", the
			// combo box is comboBoxes.get("detail"), and the value is "X".
			StringTokenizer st = new StringTokenizer(entry, ",");
			int size = st.countTokens();
			
			if (size == 0) {
				// place null entry
				model.add("");
			} else if (size == 1) {
				// place lone item
				model.add(st.nextToken());
			} else if (size == 3) {
				// place item in dependency
				String combo_label_ = st.nextToken();
				String depend = st.nextToken();
				String combo_ = st.nextToken();
				
				// note that the combo to be activated if
				// the label is selected is the second token
				// of each entry triplet
				model.add(combo_label_, 
				        (JComboBox)comboBoxes.get(depend), combo_);
			}
		}
	}
	
	/**
	 * Method to add a field to an Integration Request that contains text that spans several lines (e.g. long description/instructions)
	 * @param text
	 * @param fieldLength
	 * @param fieldType
	 * @param requestID
	 * @param resource
	 */
	private static TMMethodResults handleTextAreaText(String text,
						 			 int fieldLength,
						 			 String fieldType,
						 			 String requestID,
						 			 TMResource resource) 
		throws Exception {
			TMMethodResults res = new TMMethodResults();
			
			// If a LOB was passed in, 'switch' to the physical resource.
			TMResource resourceToUse = resource;
			if (resource.isLOB()) {
				resourceToUse = resource.getPhysicalResource();
			}
			
			// If the length of the text is longer than the field length,
			// split the text up into chunks and send multiple
			// AddRequestField commands.
			if (text.length() > fieldLength) {
				int startLength = 0;
				int endLength = 0;
				int textLength = text.length();
				
				// fieldLength must be positive, because at 0 the loop never moves past
				// startLength. Example: 250 characters with fieldLength 100 go out as three
				// AddRequestField calls covering 0-100, 100-200 and 200-250. Only the last call's
				// result is returned, and an exception from any chunk aborts the chunks after it.
				while (startLength < textLength) {
					endLength = startLength + fieldLength;
					if (endLength > textLength) {
						endLength = textLength;
					}
					String textSubset = text.substring(startLength, endLength);
					startLength = endLength;
					Object[] params = new Object[3];
					params[0] = requestID;
					params[1] = fieldType;
					params[2] = textSubset;
					res = TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", 
																			  resourceToUse.getKey(),
			   						                                          params);
				}
			} else {
				// Send a single request
				Object[] params = new Object[3];
				params[0] = requestID;
				params[1] = fieldType;
				params[2] = text;
				res = TMServices.getServices().getDBAccess().invokeMethod("AddRequestField", 
															              resourceToUse.getKey(),
						                                                  params);
			}
			
			return res;
	} 

	
	/**
	 * Loads the integration options into the shared static fields. Every call first resets them to
	 * defaults, so a missing property keeps its default value.
	 */
	private static void initSystemConfiguration(TMResource resource) {

	
		autoCloseDefault_ = "NO";
		debugMode_ = "NO";
		displayProbClosure_ = "NO";
		timeoutValue_ = "60"; 
		ticketCreateDefault_ = "NO";
		rememberPWDefault_ = "NO";
		appendTimestamps_ = "YES";
		// No default exists for these two, so they stay null unless the lookup supplies them.
		autoSelectString_ = null;
		closedStatusString_ = null;
		netviewUsedByProbSys_ = "NO"; 
		netviewUsedByChgSys_ = "NO"; 
		obtainSystem_ = "AUTO_CREATE";
		obtainComponent_ = "AUTO_CREATE";
		obtainItem_ = "AUTO_CREATE";
		obtainModule_ = "AUTO_CREATE";

	
		TMResource lookupResource = null;

		// A LOB resource is looked up through its physical resource key; other resources use their
		// own key.
		if(resource.isLOB()) {
			lookupResource = resource.getPhysicalResource();
		} else {
			lookupResource = resource;
		}

		try {
			TMMethodResults methodResults = new TMMethodResults();
			Object[] params = new Object[]{"API_INTEGRATION_OPTIONS"};
			methodResults = TMServices.getServices().getDBAccess().invokeMethod("GetSystemConfiguration",
					lookupResource.getKey(),
					params);
			if (methodResults.getError() == null) {
					Collection coll = methodResults.getResultSet();
					Iterator iter = coll.iterator();

					// A property listed twice keeps its later value. Unrecognized property names
					// are ignored.
					while (iter.hasNext()) {
						TMGenericData data = (TMGenericData) iter.next();
						String propertyName = (String)(data.getValue(
								"propertyname"));
						String propertyValue = (String)(data.getValue(
								"propertyvalue"));

					
						if (propertyName.equals("AUTO_CLOSE_DEFAULT")) {
							autoCloseDefault_ = propertyValue;
						} else if (propertyName.equals("DEBUG_MODE")) {
							debugMode_ = propertyValue;
						} else if (propertyName.equals("DISPLAY_PROBLEM_CLOSURE")) {
							displayProbClosure_ = propertyValue;
						} else if (propertyName.equals("REMEMBER_PASSWORD_DEFAULT")) {
							rememberPWDefault_ = propertyValue;
						} else if (propertyName.equals("TICKET_CREATE_DEFAULT")) {
							ticketCreateDefault_ = propertyValue;
						} else if (propertyName.equals("TIMEOUT_VALUE")) {
							timeoutValue_ = propertyValue;
						} else if (propertyName.equals("APPEND_TEXTLOG_TIMESTAMPS")) {
							appendTimestamps_ = propertyValue;
						} else if (propertyName.equals("ORIGIN_SYSTEM")) {
							obtainSystem_ = propertyValue;
						} else if (propertyName.equals("ORIGIN_COMPONENT")) {
							obtainComponent_ = propertyValue;
						} else if (propertyName.equals("ORIGIN_ITEM")) {
							obtainItem_ = propertyValue;
						} else if (propertyName.equals("ORIGIN_MODULE")) {
							obtainModule_ = propertyValue;
						} else if (propertyName.equals("AUTO_SELECT_TICKET")) {
							autoSelectString_ = propertyValue;
						} else if (propertyName.equals("CLOSED_TICKET_STATUS_CODE")) {
							closedStatusString_ = propertyValue;
						} else if (propertyName.equals("PROBLEM_SYSTEM_NETVIEW_USED")) {
							netviewUsedByProbSys_ = propertyValue;
						} else if (propertyName.equals("CHANGE_SYSTEM_NETVIEW_USED")) {
							netviewUsedByChgSys_ = propertyValue;
						}
					}
			}
		} catch (Exception e) {
			TMExceptionHandler.getDefaultHandler().handleException(e,
					"initProblemSystemConfiguration: GetSystemConfiguration failed");
		}
	}

	/**
	 * A null candidate is never closed. Otherwise the candidate matches as given or in upper case,
	 * so "closed" matches a list holding "CLOSED". A lowercase list entry only matches an exact
	 * candidate. closedStatusList must be non-null whenever the candidate is non-null.
	 */
	public static boolean isStatusCodeClosed(String closeCandidate,
			ArrayList closedStatusList) {
		boolean isClosed = false;
		if (closeCandidate != null)
			if (closedStatusList.contains(closeCandidate)
					|| closedStatusList.contains(closeCandidate.toUpperCase()))
				isClosed = true;

		return isClosed;
	}

	
	/**
	 * Returns true unless problemSystem_ is exactly "TSD390". A null problemSystem_ counts as
	 * true.
	 */
	public static boolean isTSD() {
		boolean isTSD = true;
		
		if(problemSystem_!=null && problemSystem_.equals("TSD390"))
		{
			isTSD=false;
		}
		
		return isTSD;
	}

	private static Collection parseChangeListOutput(Collection returnCollection,
			int commSubsystem) throws com.syrerio.tbsm.common.TMException {
		Collection collection = new ArrayList(); 

		Iterator itr = returnCollection.iterator();

		// Rows are consumed in a fixed order. The first row must have four tokens, and its fourth
		// token is the return code. Fewer tokens throw NoSuchElementException rather than
		// TMException.
		TMGenericData data = (TMGenericData) itr.next();
		String outputData = (String) data.getValue("outputdata");

		// Rows are pipe-delimited: name|subscript|part1|part2; the first row carries the return code
		StringTokenizer outputDataTok = new StringTokenizer(outputData, "|");
		String fieldName = outputDataTok.nextToken();
		String fieldSubscript = outputDataTok.nextToken();
		String fieldData_part1 = outputDataTok.nextToken();
		String fieldData_part2 = outputDataTok.nextToken();
	
		// Any code other than "0" means the second row's fourth token, if present, is the error
		// text; it is thrown as a TMException and no records are returned.
		if (fieldData_part2.equals("0") == false) {
		
			data = (TMGenericData) itr.next();
			outputData = (String) data.getValue("outputdata");
			outputDataTok = new StringTokenizer(outputData, "|");
			fieldName = outputDataTok.nextToken();
			fieldSubscript = outputDataTok.nextToken();
			fieldData_part1 = outputDataTok.nextToken();
			String errorMessage = outputDataTok.hasMoreTokens() ? outputDataTok
					.nextToken() : "";

			if(((IGate) Loggers.Trace).isLogging()){
				 String msg = new StringBuffer().append("CommitIntegrationRequest failed, rc=").append(fieldData_part2).append(" msg=").append(errorMessage).toString();
				 Loggers.Trace.text(TMConstants.RAS_DEBUG1,CLASS_NAME,"parseChangeListOutput",msg );
			
			}
			throw new TMException(errorMessage);
		}
	
		// On success the second row is read and not used; record rows start with the third row.
		data = (TMGenericData) itr.next();
		outputData = (String) data.getValue("outputdata");

	
		TMChangeRequest tmdProblem = null;
	
		DateFormat dataFormat = new SimpleDateFormat("yyyyMMdd HHmmss");
		while (itr.hasNext()) {
			data = (TMGenericData) itr.next();
			outputData = (String) data.getValue("outputdata");
			outputDataTok = new StringTokenizer(outputData, "|");
			fieldName = outputDataTok.nextToken();
			fieldSubscript = outputDataTok.nextToken();
			fieldData_part1 = outputDataTok.nextToken();
			fieldData_part2 = (outputDataTok.hasMoreTokens()) ? outputDataTok
					.nextToken() : "";

			// Return code rows inside the record list are traced and skipped, not thrown.
			if (fieldName.equals("PROC_RETURN_CODE")) {
				if(((IGate) Loggers.Trace).isLogging()){
					String msg = new StringBuffer().append("CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: ").append(fieldData_part2).toString();
					Loggers.Trace.text(TMConstants.RAS_DEBUG1,
							CLASS_NAME,"parseChangeRequestOutput",msg );
				} continue;
			}
	
			// Each REQUEST_CHANGE_ID row starts a new record and files the previous one. Every
			// other recognized field row applies to the current record, so it must come after a
			// REQUEST_CHANGE_ID row. Names that match no branch are ignored.
			if (fieldName.equals("REQUEST_CHANGE_ID")) {
				if (tmdProblem != null)
					collection.add(tmdProblem);
				tmdProblem = new TMChangeRequest();
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setChangeID(fieldData_part2);
				continue;
			}

		
			// Both field names set the category, so whichever row comes last wins.
			if (fieldName.equals("REQUEST_CHANGE_TYPE")||fieldName.equals("REQUEST_TYPE")) { 

				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setCategory(fieldData_part2);
				continue;
			}

		
			if (fieldName.equals("REQUEST_COMPLEXITY")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setComplexity(fieldData_part2);
				continue;
			}

			
			if (fieldName.equals("REQUEST_RISK_ASSESSMENT")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setImpact(fieldData_part2);
				continue;
			}

		
			// The value is trimmed and parsed as "yyyyMMdd HHmmss". An empty or malformed value is
			// traced and the date stays unset, so one bad date does not stop the parse.
			if (fieldName.equals("REQUEST_PLAN_START_DATE")) {
				if (fieldData_part2 != null) {
					fieldData_part2 = fieldData_part2.trim();
					try {
						tmdProblem.setDatePlannedStart(dataFormat
								.parse(fieldData_part2));
					} catch (ParseException pex) {
						if(((IGate) Loggers.Trace).isLogging()){
							 String msg = new StringBuffer().append("REQUEST_PLAN_START_DATE parse exception:").append(pex.getMessage()).toString();
							 Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "parseChangeListOutput", msg  );
						}
					}
				}
				continue;
			}

	
			if (fieldName.equals("REQUEST_PLAN_END_DATE")) {
				if (fieldData_part2 != null) {
					fieldData_part2 = fieldData_part2.trim();
					try {
						tmdProblem.setDatePlannedEnd(dataFormat
								.parse(fieldData_part2));
					} catch (ParseException pex) {
						if(((IGate) Loggers.Trace).isLogging())
						{
							 String msg = new StringBuffer().append("REQUEST_PLAN_END_DATE parse exception:").append(pex.getMessage()).toString();
							 Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "parseChangeListOutput", msg );
						}
					}
				}
				continue;
			}

		
			if (fieldName.equals("REQUEST_REASON")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setReason(fieldData_part2);
				continue;
			}

		
			if (fieldName.equals("REQUEST_APPROVAL_STATUS")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setApprovalStatus(fieldData_part2);
				continue;
			}

		
			// Both field names set the status; the later row overwrites the earlier one.
			if (fieldName.equals("REQUEST_PROBLEM_CODE")||fieldName.equals("REQUEST_STATUS_CODE")) { 
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setStatus(fieldData_part2);
				continue;
			}

			
			if (fieldName.equals("REQUEST_LOCATION_CODE")) {

				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setSiteLocComplex(fieldData_part2);
				continue;
			}

			
			if (fieldName.equals("REQUEST_PROJ_CHG_NBR")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setProjChangeNum(fieldData_part2);
				continue;
			}

		
			if (fieldName.equals("REQUEST_FIX_PROBLEM_ID")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setProblemNumber(fieldData_part2);
				continue;
			}

			
			if (fieldName.equals("REQUEST_ACCEPT_START_DATE")) {
				if (fieldData_part2 != null) {
					fieldData_part2 = fieldData_part2.trim();
					try {
						tmdProblem.setDateAcceptStart(dataFormat
								.parse(fieldData_part2));
					} catch (ParseException pex) {
						if(((IGate) Loggers.Trace).isLogging())
						{
							 String msg = new StringBuffer().append("REQUEST_ACCEPT_START_DATE parse exception:").append(pex.getMessage()).toString();
							 Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "parseChangeListOutput", msg  );
						}
					}
				}
				continue;
			}

			
			if (fieldName.equals("REQUEST_DATE_RAISED")) {
				if (fieldData_part2 != null) {
					fieldData_part2 = fieldData_part2.trim();
					try {
						tmdProblem.setDateRaised(dataFormat
								.parse(fieldData_part2));
					} catch (ParseException pex) {
						if(((IGate) Loggers.Trace).isLogging())
						{
							String msg =  new StringBuffer().append("REQUEST_DATE_RAISED parse exception:").append(pex.getMessage()).toString();
							 Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "parseChangeListOutput", msg  );
						}
					}
				}
				continue;
			}

		
			// The text can span several rows; each non-empty piece is appended with no separator,
			// so "abc" then "def" gives "abcdef". The same rule applies to the LOB impact and
			// backup plan fields below.
			if (fieldName.equals("REQUEST_LONG_DESCRIPTION_EDIT")) {
				if (fieldData_part2 != null && !fieldData_part2.equals("")) {
					String tempprob = "";
					if (tmdProblem.getDescriptionEdit() != null)
						tempprob = tmdProblem.getDescriptionEdit();
					if (tempprob.equals(""))
						tmdProblem.setDescriptionEdit(fieldData_part2);
					else
						tmdProblem.setDescriptionEdit(tempprob
								+ fieldData_part2);
				}
				continue;
			}

		
			if (fieldName.equals("REQUEST_LONG_DESCRIPTION_VIEW")) {
				if (fieldData_part2 != null && !fieldData_part2.equals("")) {
					String tempprob = "";
					if (tmdProblem.getDescriptionView() != null)
						tempprob = tmdProblem.getDescriptionView();
					if (tempprob.equals(""))
						tmdProblem.setDescriptionView(fieldData_part2);
					else
						tmdProblem.setDescriptionView(tempprob
								+ fieldData_part2);
				}
				continue;
			}

	
			if (fieldName.equals("REQUEST_LOB_IMPACT_EDIT")) {
				if (fieldData_part2 != null && !fieldData_part2.equals("")) {
					String tempflag = "";
					if (tmdProblem.getLOBImpactEdit() != null)
						tempflag = tmdProblem.getLOBImpactEdit();
					if (tempflag.equals(""))
						tmdProblem.setLOBImpactEdit(fieldData_part2);
					else
						tmdProblem.setLOBImpactEdit(tempflag + fieldData_part2);
				}
				continue;
			}

		
			if (fieldName.equals("REQUEST_LOB_IMPACT_VIEW")) {
				if (fieldData_part2 != null && !fieldData_part2.equals("")) {
					String tempflag = "";
					if (tmdProblem.getLOBImpactView() != null)
						tempflag = tmdProblem.getLOBImpactView();
					if (tempflag.equals(""))
						tmdProblem.setLOBImpactView(fieldData_part2);
					else
						tmdProblem.setLOBImpactView(tempflag + fieldData_part2);
				}
				continue;
			}

			
			if (fieldName.equals("REQUEST_BACKUP_PLAN_EDIT")) {
				if (fieldData_part2 != null && !fieldData_part2.equals("")) {
					String tempflag = "";
					if (tmdProblem.getBackoutDetailsEdit() != null)
						tempflag = tmdProblem.getBackoutDetailsEdit();
					if (tempflag.equals(""))
						tmdProblem.setBackoutDetailsEdit(fieldData_part2);
					else
						tmdProblem.setBackoutDetailsEdit(tempflag
								+ fieldData_part2);
				}
				continue;
			}

		
			if (fieldName.equals("REQUEST_BACKUP_PLAN_VIEW")) {
				if (fieldData_part2 != null && !fieldData_part2.equals("")) {
					String tempflag = "";
					if (tmdProblem.getBackoutDetailsView() != null)
						tempflag = tmdProblem.getBackoutDetailsView();
					if (tempflag.equals(""))
						tmdProblem.setBackoutDetailsView(fieldData_part2);
					else
						tmdProblem.setBackoutDetailsView(tempflag
								+ fieldData_part2);
				}
				continue;
			}


			
			if (fieldName.equals("REQUEST_SHORT_DESCRIPTION")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setShortDescription(fieldData_part2);
				continue;
			}

			
			if (fieldName.equals("REQUEST_UDF_TEXT1")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setExtra1(fieldData_part2);
				continue;
			}

		
			if (fieldName.equals("REQUEST_UDF_TEXT2")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setExtra2(fieldData_part2);
				continue;
			}

			
			if (fieldName.equals("REQUEST_UDF_TEXT3")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setExtra3(fieldData_part2);
				continue;
			}

			
			if (fieldName.equals("REQUEST_REQUESTOR_NAME")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setRequestorName(fieldData_part2);
				continue;
			}

	
			if (fieldName.equals("REQUEST_REQUESTOR_DEPT")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setRequestorGroup(fieldData_part2);
				continue;
			}

	
			if (fieldName.equals("REQUEST_REQUESTOR_CONTACT_NBR")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setRequestorContactNo(fieldData_part2);
				continue;
			}

			// Only "1" sets the flag true; any other non-empty value sets it false, and an empty
			// value leaves it unchanged.
			if (fieldName.equals("REQUEST_UDF_CHECK1")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setCheck1((fieldData_part2.equals("1")) ? true
							: false);
				continue;
			}

			if (fieldName.equals("REQUEST_UDF_CHECK2")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setCheck2((fieldData_part2.equals("1")) ? true
							: false);
				continue;
			}

			if (fieldName.equals("REQUEST_UDF_CHECK3")) {
				if (fieldData_part2 != null && !fieldData_part2.equals(""))
					tmdProblem.setCheck3((fieldData_part2.equals("1")) ? true
							: false);
				continue;
			}

		}
		
		// The last record has no following REQUEST_CHANGE_ID to file it, so it is added here. With
		// no REQUEST_CHANGE_ID rows the result is empty.
		if (tmdProblem != null) {
			collection.add(tmdProblem);
		}

		return collection;
	}

	/**
	 * Expects pipe-delimited lines in each item's "outputdata" field: key, two ignored fields,
	 * then the value. StringTokenizer drops empty fields, so an empty field shifts the later ones
	 * left. The first line's fourth field is the return code. commSubsystem is not read here.
	 */
	private static Collection parseProblemListOutput(Collection output, int commSubsystem) throws TMException
	{
		Collection problemTickets = new ArrayList();

		Iterator iter = output.iterator();
			
		// Read first line of data
		TMGenericData data = (TMGenericData)iter.next();
		String outputdata = (String)data.getValue("outputdata");
					
		// Tokenize data; the fourth token is the return code
		StringTokenizer tokenizer = new StringTokenizer(outputdata, "|");
		tokenizer.nextToken();
		tokenizer.nextToken();
		tokenizer.nextToken();
		// Any return code other than "0" ends parsing with a TMException carrying the message from
		// the next line.
		String rc = tokenizer.nextToken();
		
		// Check return code, make sure commit succeeded
		if (!rc.equals("0"))
		{
			// Get error data
			data = (TMGenericData)iter.next();
			outputdata = (String)data.getValue("outputdata");
			
			// Tokenize data
			tokenizer = new StringTokenizer(outputdata, "|");
			tokenizer.nextToken();
			tokenizer.nextToken();
			tokenizer.nextToken();
			// The message stays empty when the error line has only three fields.
			String msg = "";
			if (tokenizer.hasMoreTokens())
				msg = tokenizer.nextToken();
			
			if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "parseProblemListOutput", "CommitIntegrationRequest failed, rc=" + rc + " msg=" + msg);
			
			// Throw TMException with PROC_RETURN_CODE error
			throw new TMException(msg);
		}
		
		// At this point the commit succeeded so continue with parsing
		
		// Skip the next line of data
		data = (TMGenericData)iter.next();
		// The line after the return code carries no ticket data and is skipped.
		outputdata = (String)data.getValue("outputdata");
						
		// Dates must match this pattern, an 8-digit date, a space, then a 6-digit time.
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HHmmss");
				
		TMProblemTicket ticket = null;
		
		while (iter.hasNext()) 
		{
			data = (TMGenericData)iter.next();
			outputdata = (String)data.getValue("outputdata");

			tokenizer = new StringTokenizer(outputdata, "|");
			String key = tokenizer.nextToken();
			tokenizer.nextToken();
			tokenizer.nextToken();
			// A line with only three fields yields an empty value, which every branch below
			// ignores except the two date keys.
			String value = "";
			if (tokenizer.hasMoreTokens())
				value = tokenizer.nextToken();
			
			// A PROC_RETURN_CODE line is only traced; it does not stop the parse or drop the
			// current ticket.
			if (key.equals("PROC_RETURN_CODE"))
			{
				if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "parseProblemListOutput", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + value);
			}
			else if (key.equals("REQUEST_PROBLEM_ID"))
			{
				// Each REQUEST_PROBLEM_ID line closes the ticket in progress and starts a new one.
				// Every other key below applies to the most recent ticket, so the ID line must
				// come before a ticket's fields.
				if (ticket != null)
					problemTickets.add(ticket);
				
				ticket = new TMProblemTicket();
				if (value != null && !value.equals(""))
					ticket.setProblemID(value);
			}
			else if (key.equals("REQUEST_USER_ID"))
			{
				if (value != null && !value.equals(""))
					ticket.setUserID(value);
			}
			else if (key.equals("REQUEST_SYSTEM"))
			{
				if (value != null && !value.equals(""))
					ticket.setSystem(value);
			}
			else if (key.equals("REQUEST_COMPONENT"))
			{
				if (value != null && !value.equals(""))
					ticket.setComponent(value);
			}
			else if (key.equals("REQUEST_ITEM"))
			{
				if (value != null && !value.equals(""))
					ticket.setItem(value);
			}
			else if (key.equals("REQUEST_MODULE"))
			{
				if (value != null && !value.equals(""))
					ticket.setModule(value);
			}
			else if (key.equals("REQUEST_PROBLEM_TYPE") 
				|| key.equals("REQUEST_TYPE"))
			{
				if (value != null && !value.equals(""))
					ticket.setProbType(value);
			}
			else if (key.equals("REQUEST_PROBLEM_CODE") 
				|| key.equals("REQUEST_STATUS_CODE"))
			{
				if (value != null && !value.equals(""))
					ticket.setProbCode(value);
			}
			else if (key.equals("REQUEST_SEVERITY"))
			{
				if (value != null && !value.equals(""))
					ticket.setSeverity(value);
			}
			else if (key.equals("REQUEST_ASSIGNEE_GROUP"))
			{
				if (value != null && !value.equals(""))
					ticket.setAssigneeGroup(value);
			}
			else if (key.equals("REQUEST_ASSIGNEE_NAME"))
			{
				if (value != null && !value.equals(""))
					ticket.setAssigneeName(value);
			}
			else if (key.equals("REQUEST_DATE_CREATED"))
			{
				if (value != null)
				{
					// The value is never null here; trimming removes padding before the strict
					// date parse.
					String dateValue = value.trim();
					try
					{
						ticket.setDateCreated(dateFormat.parse(dateValue));
					}
					catch (ParseException pe)
					{
						if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "parseProblemListOutput", "REQUEST_DATE_CREATED parse exception: " + pe.getMessage());
					}
				}
			}
			else if (key.equals("REQUEST_DATE_UPDATED"))
			{
				if (value != null)
				{
					String dateValue = value.trim();
					try
					{
						ticket.setDateUpdated(dateFormat.parse(dateValue));
					}
					catch (ParseException pe)
					{
						if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "parseProblemListOutput", "REQUEST_DATE_UPDATED parse exception: " + pe.getMessage());
					}
				}
			}
			else if (key.equals("REQUEST_LONG_DESCRIPTION_EDIT"))
			{
				// Long text can span several lines with the same key. The pieces are joined in
				// arrival order with no separator added.
				if (value != null && !value.equals(""))
				{
					String desc = "";
					if (ticket.getDescriptionEdit() != null)
						desc = ticket.getDescriptionEdit();
					if (desc.equals(""))
						ticket.setDescriptionEdit(value);
					else
						ticket.setDescriptionEdit(desc + value);
				}
			}
			else if (key.equals("REQUEST_LONG_DESCRIPTION_VIEW"))
			{
				if (value != null && !value.equals(""))
				{
					String desc = "";
					if (ticket.getDescriptionView() != null)
						desc = ticket.getDescriptionView();
					if (desc.equals(""))
						ticket.setDescriptionView(value);
					else
						ticket.setDescriptionView(desc + value);
				}       
			}
			else if (key.equals("REQUEST_CLOSURE_STATUS"))
			{
				if (value != null && !value.equals(""))
					ticket.setClosureStatus(value);
			}
			else if (key.equals("REQUEST_RESOLUTION_CODE"))
			{
				if (value != null && !value.equals(""))
					ticket.setResolutionCode(value);
			}
			else if (key.equals("REQUEST_RESOLUTION_EDIT"))
			{
				if (value != null && !value.equals(""))
				{
					String resolution = "";
					if (ticket.getResolutionEdit() != null)
						resolution = ticket.getResolutionEdit();
					if (resolution.equals(""))
						ticket.setResolutionEdit(value);
					else
						ticket.setResolutionEdit(resolution + value);
				}
			}
			else if (key.equals("REQUEST_RESOLUTION_VIEW"))
			{
				if (value != null && !value.equals(""))
				{
					String resolution = "";
					if (ticket.getResolutionView() != null)
						resolution = ticket.getResolutionView();
					if (resolution.equals(""))
						ticket.setResolutionView(value);
					else
						ticket.setResolutionView(resolution + value);
				}
			}
			else if (key.equals("REQUEST_ROOT_CAUSE_EDIT"))
			{
				if (value != null && !value.equals(""))
				{
					String rootCause = "";
					if (ticket.getRootCauseEdit() != null)
						rootCause = ticket.getRootCauseEdit();
					if (rootCause.equals(""))
						ticket.setRootCauseEdit(value);
					else
						ticket.setRootCauseEdit(rootCause + value);
				}
			}
			else if (key.equals("REQUEST_ROOT_CAUSE_VIEW"))
			{
				if (value != null && !value.equals(""))
				{
					String rootCause = "";
					if (ticket.getRootCauseView() != null)
						rootCause = ticket.getRootCauseView();
					if (rootCause.equals(""))
						ticket.setRootCauseView(value);
					else
						ticket.setRootCauseView(rootCause + value);
				}
			}
			else if (key.equals("REQUEST_FURTHER_ACTIONS_REQUIRED_EDIT"))
			{
				if (value != null && !value.equals(""))
				{
					String actionsRequired = "";
					if (ticket.getActionsRequiredEdit() != null)
						actionsRequired = ticket.getActionsRequiredEdit();
					if (actionsRequired.equals(""))
						ticket.setActionsRequiredEdit(value);
					else
						ticket.setActionsRequiredEdit(actionsRequired + value);
				}
			}
			else if (key.equals("REQUEST_FURTHER_ACTIONS_REQUIRED_VIEW"))
			{
				if (value != null && !value.equals(""))
				{
					String actionsRequired = "";
					if (ticket.getActionsRequiredView() != null)
						actionsRequired = ticket.getActionsRequiredView();
					if (actionsRequired.equals(""))
						ticket.setActionsRequiredView(value);
					else
						ticket.setActionsRequiredView(actionsRequired + value);
				}
			}
			else if (key.equals("REQUEST_ACTIONS_COMPLETED_FLAG"))
			{ 
				// Only the exact value "1" counts as true; any other non-empty value sets false.
				if (value != null && !value.equals(""))
					ticket.setActionsCompleted(value.equals("1"));
			}
			else if (key.equals("REQUEST_DATA_UPDATED_FLAG"))
			{
				if (value != null && !value.equals(""))
					ticket.setDataUpdated(value.equals("1"));
			}
			else if (key.equals("REQUEST_EFFORT"))
			{
				if (value != null && !value.equals(""))
					ticket.setEffort(value);
			}
			else if (key.equals("REQUEST_SHORT_DESCRIPTION"))
			{
				if (value != null && !value.equals(""))
					ticket.setShortDescription(value);  
			}
		} // while (iter.hasNext()) 
		
		// Adds the last ticket, which no later ID line closed. With no ID lines the result is an
		// empty collection.
		if (ticket != null)
			problemTickets.add(ticket);
		
		return problemTickets;
			
	} // private static Collection parseProblemListOutput

	
	/**
	 * Runs a change query: opens a request, adds the query fields, commits, then parses the
	 * output. Returns null and shows an error box on any failure.
	 */
	public static Collection queryChangeRequests(IPsUIContext uiContext, TMResource resource, String queryString)
	{
		TMMethodResults mr = new TMMethodResults();
		
		boolean success = true;
		
		Collection changes = null;
		
		// Get the change management subsystem type from the resource
		int commSubsystem = UIProblemChangeManager.getProblemSystem(resource);
		
		String errorMsg = "";
		
		// Use the physical resource for a LOB
		TMResource actualResource = resource;
		if (resource.isLOB())
			actualResource = resource.getPhysicalResource();
		
		String requestId = "";
		// Start integration request
		try
		{
			Object[] parms = {"REQUEST_CHANGE", "REQUEST_QUERY"};
			mr = TMServices.getServices().getDBAccess().invokeMethod("OpenIntegrationRequest", actualResource.getKey(), parms);
		
			// The request ID is the second value returned by OpenIntegrationRequest and is needed
			// by every later call.
			requestId = String.valueOf(mr.getResults()[1].getValue());
		}
		catch (Exception e)
		{
			TMExceptionHandler.getDefaultHandler().handleException(e, "queryChangeRequests OpenIntegrationRequest failed");
			success = false;
		}
		
		if (success)
		{
			// Use requestId to invoke addRequestFields with query string
			success = addRequestFieldsForChange(uiContext.getJComponent(), resource, requestId, queryString);
		}
		
		if (success)
		{
			// Use requestId to invoke commitIntegrationRequest
			try
			{
				Object[] parms = {requestId};
				mr = TMServices.getServices().getDBAccess().invokeMethod("CommitIntegrationRequest", actualResource.getKey(), parms);
			}
			catch (Exception e)
			{
				TMExceptionHandler.getDefaultHandler().handleException(e, "queryChangeRequests CommitIntegrationRequest failed");
				success = false;
			}

			if (success && mr.getError() == null)
			{
				// Parse results output for change tickets
				Collection output = mr.getResultSet();	

				// Pass the commSubsystem to the parser
				try
				{	
					// Change output is parsed here by parseChangeListOutput, not by the problem
					// parser above.
					changes = UIProblemChangeManager.parseChangeListOutput(output, commSubsystem);
				}
				catch (TMException e)
				{
					TMExceptionHandler.getDefaultHandler().handleException(e, "queryChangeRequests.parseChangeListOutput failed");
					success = false;
					// Only a parse failure fills errorMsg. Other failures show the message with an
					// empty argument.
					errorMsg = e.getMessage();
				}
			}
			else
			{
				success = false;
			}
		}
		
		if (!success)
		{
			// Display error
			uiContext.getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));

			String msg;
			UIMessageBox msgBxMgr = new UIMessageBox();
			msg = TMServices.getTextBundle().getText("GTMJC0664E", errorMsg);
			msgBxMgr.showMessage(uiContext.getJComponent(), "GTMJC0664E", msg, JOptionPane.ERROR_MESSAGE);

		}
		

		return changes;
	}

	// Invoke OpenIntegrationRequest
	// Invoke addRequestFields 
	// Invoke commitIntegrationRequest
	// parse outputData
	public static Collection queryProblemTickets(IPsUIContext uiContext, TMResource resource, String queryString)
	{
		TMMethodResults mr = new TMMethodResults();
		
		boolean success = true;
		
		Collection problems = null;
		
		// Get the problem management subsystem type from the resource
		int commSubsystem = UIProblemChangeManager.getProblemSystem(resource);
		
		String errorMsg = "";
		
		// Use the physical resource for a LOB
		TMResource actualResource = resource;
		if (resource.isLOB())
			actualResource = resource.getPhysicalResource();
		
		String requestId = "";
		// Start integration request
		try
		{
			Object[] parms = {"REQUEST_PROBLEM", "REQUEST_QUERY"};
			mr = TMServices.getServices().getDBAccess().invokeMethod("OpenIntegrationRequest", actualResource.getKey(), parms);
		
			requestId = String.valueOf(mr.getResults()[1].getValue());
		}
		catch (Exception e)
		{
			TMExceptionHandler.getDefaultHandler().handleException(e, "queryProblemTickets: OpenIntegrationRequest failed");
			success = false;
		}
		
		if (success)
		{
			// Use requestId to invoke addRequestFields with query string
			success = addRequestFieldsForProblem(uiContext.getJComponent(), resource, requestId, queryString, 1, null);
		}
		
		if (success)
		{
			// Use requestId to invoke commitIntegrationRequest
			try
			{
				Object[] parms = {requestId};
				mr = TMServices.getServices().getDBAccess().invokeMethod("CommitIntegrationRequest", actualResource.getKey(), parms);
			}
			catch (Exception e)
			{
				TMExceptionHandler.getDefaultHandler().handleException(e, "queryProblemTickets: CommitIntegrationRequest failed");
				success = false;
			}

			if (success && mr.getError() == null)
			{
				// Parse results output for problem tickets
				Collection output = mr.getResultSet();			

				try
				{
					// The parse throws when the commit's return code is not "0", so the open
					// request is cancelled below.
					problems = UIProblemChangeManager.parseProblemListOutput(output, commSubsystem);
				}
				catch (TMException e)
				{
					TMExceptionHandler.getDefaultHandler().handleException(e, "queryProblemTickets: parseProblemListOutput failed");
					success = false;
					errorMsg = e.getMessage();
					
					// Cancel the integration request
					try
					{
						Object[] parms = {requestId};
						// A failure to cancel is ignored, because the parse error is already
						// reported to the user.
						TMServices.getServices().getDBAccess().invokeMethod("CancelIntegrationRequest", actualResource.getKey(), parms);

					}
					catch (Exception e2)
					{
						// Ignored
					}
				}
			}
			else
			{
				success = false;
			}
		}
		
		if (!success)
		{
			// Display error msg
			uiContext.getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));

			String msg;
			UIMessageBox msgBxMgr = new UIMessageBox();

			msg = TMServices.getTextBundle().getText("GTMJC0654E", errorMsg);
			msgBxMgr.showMessage(uiContext.getJComponent(), "GTMJC0654E", msg, JOptionPane.ERROR_MESSAGE);
		}
		
		return problems;
	}

	// Shows the user ID / password dialog for the request type and returns the selected button
	public static String showAccessInfoDialog(TMResource resource, String requestType, IPsUIContext uiContext) throws TMException
	{
		String defaultButton = "s100";
		UIUserIDPasswordPersistentDialog dialog = null;
		String[] userIDs = null;

		// User IDs are fetched only for problem and change requests; for any other type userIDs
		// stays null.
		if (requestType.equals("REQUEST_PROBLEM") || requestType.equals("REQUEST_CHANGE"))
		{
			ArrayList userIDList = getUserIDs(resource, requestType, uiContext);
			userIDs = (String[])userIDList.toArray(new String[userIDList.size()]);
		}

		// The request type test must stay ahead of the length test, because userIDs is null for
		// types that skipped the lookup.
		if (requestType.equals("REQUEST_PROBLEM") && userIDs.length != 0)
		{
			String title = TMServices.getTextBundle().getText("s2870");
			String text = TMServices.getTextBundle().getText("s2871");
			dialog = new UIUserIDPasswordPersistentDialog(userIDs, "accessinfo_problemticket_userid", "",
					"accessinfo_problemticket_pspw", "", "accessinfo_problemticket_saveinfo",
					TMPreferences.WS_USERIDPW_PTK_SAVEINFO_DEFAULT, true, true, title, text);
		}
		else if (requestType.equals("REQUEST_CHANGE") && userIDs.length != 0)
		{
			String title = TMServices.getTextBundle().getText("s2872");
			String text = TMServices.getTextBundle().getText("s2873");
			dialog = new UIUserIDPasswordPersistentDialog(userIDs, "accessinfo_changemanagement_userid", "",
					"accessinfo_changemanagement_pspw", "", "accessinfo_changemanagement_saveinfo",
					TMPreferences.WS_USERIDPW_CHMG_SAVEINFO_DEFAULT, true, true, title, text);
		}
		else if (requestType.equals("REQUEST_NETVIEW"))
		{
			// NetView access offers no user ID choices, so an empty array is passed.
			String[] noUserIDs = new String[0];
			String title = TMServices.getTextBundle().getText("s2874");
			String text = TMServices.getTextBundle().getText("s2875");
			dialog = new UIUserIDPasswordPersistentDialog(noUserIDs, "accessinfo_prob_netview_userid", "",
					"accessinfo_prob_netview_pspw", "", "accessinfo_prob_netview_saveinfo",
					TMPreferences.WS_USERIDPW_NETV_SAVEINFO_DEFAULT, true, true, title, text);
		}

		String selectedButton;
		// The button comes from the dialog that was just built, and its result decides the return
		// value.
		if (dialog != null)
			selectedButton = dialog.getUseridPasswordPersistentDialog().getSelectedButton();
		else
			selectedButton = "s102";

		return selectedButton;
	}

    /**
     * Every overload fills the 8-argument form. The third slot is a problem ticket ID, the fifth a
     * problem ticket, the sixth a change request and the seventh an output file name. Unused slots
     * are null.
     */
    public static void showDialog(TMResource res, int exeType) throws TMException
    {
        showDialog(res,exeType,null,null,null,null,null,null);
    }

    public static void showDialog(TMResource res, int exeType, TMChangeRequest changeRequest) throws TMException
    {
         showDialog(res,exeType,null,null,null,changeRequest,null,null);
    }

    public static void showDialog(TMResource res, int exeType, TMChangeRequest changeRequest, String outputFileName) throws TMException
    {
         showDialog(res,exeType,null,null,null,changeRequest,outputFileName,null);
    }

    public static void showDialog(TMResource res, int exeType, TMProblemTicket ticket) throws TMException
    {
        showDialog(res,exeType,null,null,ticket,null,null,null);
    }

    public static void showDialog(TMResource res, int exeType, TMProblemTicket problemTicket, String outputFileName) throws TMException
    {
         showDialog(res,exeType,null,null,problemTicket,null,outputFileName,null);
    }

    public static void showDialog(TMResource res, int exeType, String problemTicketID) throws TMException
    {
        showDialog(res,exeType,problemTicketID,null,null,null,null,null);
    }
	
	/**
	 * Mode picks the page: 1 and 2 create and find problems, 3 shows problem properties, 4 and 5
	 * create changes, 6 finds changes and 7 shows change properties. Any other mode presents
	 * nothing, but the wait indicator is still started and stopped.
	 */
	public static void showDialog(TMResource logicalResource, int mode, String key, 
													UINoteEditorPanel view, TMProblemTicket problem, TMChangeRequest change, 
													String configEntryId, Component componentParent) 
													throws TMException{
		int problemSystem = getProblemSystem(logicalResource);
		PsWorkAreaManager wam = TMServices.getServices().getWorkAreaManager();		

		IPsUIContext context = null;
		PsCursorUtils.startWaitIndicator();
		if (mode == PROBLEM_CREATE) {
			context =  new UIPageProblemCreate( wam.getMainFrameManager(), logicalResource, problemSystem, view);
		} else if (mode == PROBLEM_FIND) {
			context =  new UIPageProblemFind( wam.getMainFrameManager(), logicalResource, problemSystem, key, true);
		} else if (mode == PROBLEM_PROPERTIES) {
			context =  new UIProblemPropertiesDialog( wam.getMainFrameManager(), logicalResource, key, configEntryId);
		} else if (mode == CHANGE_CREATE) {
			context =  new  UIPageChangeCreate(wam.getMainFrameManager(), logicalResource, problemSystem);
		} else if (mode == CHANGE_CREATE_NEXT) {
			context =  new  UIPageChangeCreateNext(wam.getMainFrameManager(), logicalResource, problemSystem, componentParent);
		} else if (mode == CHANGE_FIND) {
			context =  new  UIPageChangeFind(wam.getMainFrameManager(), logicalResource, problemSystem, key, true);
		} else if (mode == CHANGE_PROPERTIES) {
			context =  new  UIChangePropertiesDialog( wam.getMainFrameManager(), logicalResource, key);
		}
		
		if (context != null) wam.presentModal(context);
		PsCursorUtils.stopWaitIndicator();
	}

	/** 
	 * Updates a Change Ticket.  
	 * 
	 * 		Opens an integration request, adds the change fields, commits the request
	 * 		and tells the user the result. The request is cancelled if the commit fails.
	 * 			
	 * @return true if the change was updated
	 */
		public static boolean updateChangeRequest(IPsUIContext component, TMResource logicalResource, int mode){
						
			boolean submitSuccessful = true;
			TMMethodResults openResults = new TMMethodResults();
			String changeRequestID = "";
			String errorDetail = "";
			String outputData = "";
			TMServices service = TMServices.getServices();
			getProblemSystem(logicalResource);
			service.getCredentials().getUserid();
			
			String requestType = "REQUEST_UPDATE";

			//check to see if the resource is a LOB.
			TMResource tempResource = logicalResource;
			// For an LOB resource, open, commit and cancel all run against the physical resource's
			// key. Only the field step and icon update use the logical resource.
			if (logicalResource.isLOB()){
				tempResource = logicalResource.getPhysicalResource();
			}
			
			try {
				Object[] methodParameters = new Object[2];
				methodParameters[0] = "REQUEST_CHANGE";
				methodParameters[1] = requestType;
				// Parameters are request kind then request type. Index 1 of the results holds the
				// request id that every later call must pass. String.valueOf turns a null value
				// into "null".
				openResults = service.getDBAccess().invokeMethod("OpenIntegrationRequest", tempResource.getKey(), methodParameters);
				changeRequestID = String.valueOf(openResults.getResults()[1].getValue());
			}catch (Exception ex){
				TMExceptionHandler.getDefaultHandler().handleException(ex, "updateChangeRequest OpenIntegrationRequest failed");
				submitSuccessful = false;
			}
			
			//at this point the changeRequestID is returned from the OpenIntegrationRequest.
			//add the change fields to the open request.
			if (submitSuccessful){
				// Runs only if the open step returned an id. A false result skips the commit and
				// goes to the failure message.
				submitSuccessful = addRequestFieldsForChange( component.getJComponent(), logicalResource, changeRequestID, requestType);
			}
			
			if (submitSuccessful){
				try {
					Object[] methodParameters = new Object[1];
					methodParameters[0] = changeRequestID;
					TMMethodResults commitResults = service.getDBAccess().invokeMethod("CommitIntegrationRequest", 
																	tempResource.getKey(), 
																	methodParameters);	 
					//case where the commit returned no error
					if (commitResults.getError() == null){
						// The first result row is pipe-separated, and its fourth token is the
						// procedure return code. For example, "u1|c1|x|0" gives "0", which means
						// success. StringTokenizer drops empty fields, so "u1||x|0" has only three
						// tokens. A row with fewer than four tokens throws NoSuchElementException,
						// which the catch below turns into a failure without cancelling the
						// request.
						Iterator i = commitResults.getResultSet().iterator();
						TMGenericData data = (TMGenericData) i.next();
						String returnString = (String)(data.getValue("outputdata"));	

						StringTokenizer aToken = new StringTokenizer(returnString, "|");   	    
						String itemResourceUID = aToken.nextToken();
						String itemResourceClassID = aToken.nextToken();
						String item2 = aToken.nextToken();
						String proc_return_code = aToken.nextToken();

						if (proc_return_code.equals("0")){
							// The second row is read here, but the loop below overwrites
							// outputData without using it, so its content never affects the
							// result.
							data = (TMGenericData) i.next();
							outputData = (String)(data.getValue("outputdata"));

							String key = "";
							String value = "";
							String problemId = "";
							// Each remaining row reads key|uid|classId and may add a fourth value
							// token, which defaults to "". For example,
							// "REQUEST_CHANGE_ID|u1|c1|42" sets problemId to "42".
							// PROC_RETURN_CODE rows are only traced and do not change the outcome.
							while (i.hasNext()){
								data = (TMGenericData) i.next();
								outputData = (String)(data.getValue("outputdata"));
								StringTokenizer aToken1 = new StringTokenizer(outputData, "|");

								key = aToken1.nextToken();
								itemResourceUID = aToken1.nextToken();
								itemResourceClassID = aToken1.nextToken();

								value = "";
								if (aToken1.hasMoreTokens()){
									value = aToken1.nextToken();
								}

								//if the key is a PROC_RETURN_CODE, write the error to the trace data.
								if (key.equals( "PROC_RETURN_CODE")){
									if(((IGate) Loggers.Trace).isLogging()) {
										Loggers.Trace.text(TMConstants.RAS_DEBUG1,
											    CLASS_NAME/*class*/,
											    "updateChangeRequest"/*method*/,
											    "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: "+value) ;	
									}
								}else if (key.equals("REQUEST_CHANGE_ID")){
									problemId = value;
								}
							}

							if (submitSuccessful){
								// Modes 2 and 3 update the icon with false, and mode 4 with true.
								// Other modes leave the icon as it is.
								if (mode == CLOSE || 
									mode == AUTOCLOSE){
									iconStatusChanged(logicalResource, problemId, "Change", false);
								}else if(mode == REOPEN){
									iconStatusChanged(logicalResource, problemId, "Change", true);
								}
								component.getStatusContribution().stop(service.getTextBundle().getText("s2864"));	
								String modifiedString = service.getTextBundle().getText("GTMJC0662I");
								UIMessageBox dlg = new UIMessageBox();
								dlg.showMessage(component.getJComponent(), "GTMJC0662I", modifiedString, 1);
							}
						}else{
							// On a nonzero return code, the second row carries the error text as
							// its fourth token. For example, "k|u|c|Bad field" gives "Bad field".
							// With only three tokens the detail becomes "", and with fewer than
							// three the tokenizer throws into the catch below.
							data = (TMGenericData) i.next();
							outputData = (String)(data.getValue("outputdata"));
							StringTokenizer aTokenTemp = new StringTokenizer(outputData, "|");
							errorDetail = aTokenTemp.nextToken();
							errorDetail = aTokenTemp.nextToken();
							errorDetail = aTokenTemp.nextToken();
							if (aTokenTemp.hasMoreTokens()){
								errorDetail = aTokenTemp.nextToken();
							}else{
								errorDetail = "";
							}

							submitSuccessful = false;

							//trace the error returned from the commitRequest.
							if(((IGate) Loggers.Trace).isLogging()) {
								Loggers.Trace.text(TMConstants.RAS_DEBUG1,
									    CLASS_NAME/*class*/,
									    "updateChangeRequest"/*method*/,
									    "CommitIntegrationRequest failed with error: "+errorDetail) ;	
							}
							//clean up. Cancel the request
							Object[] cancelParams = new Object[1];
							cancelParams[0] = changeRequestID;
							TMMethodResults cancelResults = TMServices.getServices().getDBAccess().invokeMethod("CancelIntegrationRequest", 
																						tempResource.getKey(), 
																						cancelParams);
						}
					}else{
						submitSuccessful = false;				
					}
				}catch (Exception ex){
					TMExceptionHandler.getDefaultHandler().handleException(ex, "updateChangeRequest CommitIntegrationRequest failed");
					submitSuccessful = false;
				}
			}

			// This is the single failure path for open, field, commit and parse errors.
			// errorDetail is non-empty only when the commit returned a nonzero code with a fourth
			// token.
			if (!submitSuccessful){
				component.getStatusContribution().stop(service.getTextBundle().getText("s2864"));	
				String tempString = service.getTextBundle().getText("GTMJC0663E", errorDetail);
				UIMessageBox dlg = new UIMessageBox();
				dlg.showMessage(component.getJComponent(), "GTMJC0663E", tempString, 0);
			} 
			return submitSuccessful;				 
	}
		
	/** 
	 * Updates a Problem Ticket.  
	 * 
	 * 		Opens an integration request, adds the problem fields, commits the request
	 * 		and tells the user the result. The request is cancelled if the commit fails.
	 * 			
	 * @return true if the problem was updated
	 */
	public static boolean  updateProblemTicket(IPsUIContext component, TMResource logicalResource, int operation){
						
		boolean submitSuccessful = true;
		TMMethodResults openResults = new TMMethodResults();
		String requestID = "";
		TMServices service = TMServices.getServices();
		
		getProblemSystem(logicalResource);
		service.getCredentials().getUserid();
		String errorMessage = "";
		getConfigurationProperty(logicalResource, "AUTO_CLOSE_DEFAULT");
		
		String requestType = "REQUEST_UPDATE";
		
		//first open the Problem request.
		//check to see if the resource is a LOB.
		TMResource tempResource = logicalResource;
		if (logicalResource.isLOB()){
			tempResource = logicalResource.getPhysicalResource();
		}
		
		try {
			Object[] methodParameters = new Object[2];
			methodParameters[0] = "REQUEST_PROBLEM";
			methodParameters[1] = requestType;
			openResults = service.getDBAccess().invokeMethod("OpenIntegrationRequest", tempResource.getKey(), methodParameters);
			requestID = String.valueOf(openResults.getResults()[1].getValue());
		}catch (Exception ex){
			TMExceptionHandler.getDefaultHandler().handleException(ex, "updateProblemTicket OpenIntegrationRequest failed");
			submitSuccessful = false;
		}
		
		if (submitSuccessful){
			// Passes a null note panel; the operation value is forwarded unchanged.
			submitSuccessful = addRequestFieldsForProblem(component.getJComponent(), logicalResource, requestID, requestType, operation, null);
		}
		
		if (submitSuccessful){
			try {
				Object[] methodParameters = new Object[1];
				methodParameters[0] = requestID;
				TMMethodResults commitResults = service.getDBAccess().invokeMethod("CommitIntegrationRequest", 
																tempResource.getKey(), 
																methodParameters);	 
				//case where the commit returned no error
				if (commitResults.getError() == null){
					Iterator i = commitResults.getResultSet().iterator();
					TMGenericData data = (TMGenericData) i.next();
					String returnString = (String)(data.getValue("outputdata"));	

					StringTokenizer aToken = new StringTokenizer(returnString, "|");   	    
					String itemResourceUID = aToken.nextToken();
					String itemResourceClassID = aToken.nextToken();
					String item2 = aToken.nextToken();
					String proc_return_code = aToken.nextToken();

					if (proc_return_code.equals("0")){
						//no errors in the commit.  Get the key=Value pairs - need the problem ticket
						data = (TMGenericData) i.next();
						String outputData = (String)(data.getValue("outputdata"));

						//read all the results in the result set.
						String key = "";
						String value = "";
						String problemId = "";
						while (i.hasNext()){
							data = (TMGenericData) i.next();
							outputData = (String)(data.getValue("outputdata"));
							StringTokenizer aToken1 = new StringTokenizer(outputData, "|");

							key = aToken1.nextToken();
							itemResourceUID = aToken1.nextToken();
							itemResourceClassID = aToken1.nextToken();

							value = "";
							if (aToken1.hasMoreTokens()){
								value = aToken1.nextToken();
							}

							//if the key is a PROC_RETURN_CODE, write the error to the trace data.
							if (key.equals( "PROC_RETURN_CODE")){
								if(((IGate) Loggers.Trace).isLogging()) {
									Loggers.Trace.text(TMConstants.RAS_DEBUG1,
										    CLASS_NAME/*class*/,
										    "updateProblemTicket"/*method*/,
										    "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: "+value) ;	
								}
							}else if (key.equals( "REQUEST_PROBLEM_ID")){
								problemId = value;
							}
						}

						// Operations 2 and 3 update the icon with false, and 4 with true.
						if (operation == CLOSE || operation == AUTOCLOSE){
							iconStatusChanged(logicalResource, problemId, "Problem", false);
						}else if(operation == REOPEN){
							iconStatusChanged(logicalResource, problemId, "Problem", true);
						}
						
						// Operation 3 shows no success message and leaves the status contribution
						// running.
						if (operation != AUTOCLOSE){
							component.getStatusContribution().stop(service.getTextBundle().getText("s2864"));	
							String modifiedString = service.getTextBundle().getText("GTMJC0652I");
							UIMessageBox dlg = new UIMessageBox();
							dlg.showMessage(component.getJComponent(), "GTMJC0652I", modifiedString, 1);
						}					
					}else{
						data = (TMGenericData) i.next();
						String errorMessageFramework = (String)(data.getValue("outputdata"));
						StringTokenizer aTokenTemp = new StringTokenizer(errorMessageFramework, "|");
						errorMessage = aTokenTemp.nextToken();
						errorMessage = aTokenTemp.nextToken();
						errorMessage = aTokenTemp.nextToken();
						if (aTokenTemp.hasMoreTokens()){
							errorMessage = aTokenTemp.nextToken();
						}else{
							errorMessage = "";
						}

						submitSuccessful = false;

						//trace the error returned from the commitRequest.
						if(((IGate) Loggers.Trace).isLogging()) {
							Loggers.Trace.text(TMConstants.RAS_DEBUG1,
								    CLASS_NAME/*class*/,
								    "updateProblemTicket"/*method*/,
								    "CommitIntegrationRequest failed with error: "+errorMessage) ;	
						}
						
						//clean up. Cancel the request
						Object[] cancelParams = new Object[1];
						cancelParams[0] = requestID;
						TMMethodResults cancelResults = service.getDBAccess().invokeMethod("CancelIntegrationRequest", 
																	tempResource.getKey(), 
																	cancelParams);
					}
				}else{
					submitSuccessful = false;				
				}
			}catch (Exception ex){
				TMExceptionHandler.getDefaultHandler().handleException(ex, "updateProblemTicket CommitIntegrationRequest failed");
				submitSuccessful = false;
			}
		}

		// Failure message GTMJC0653E is built with errorMessage, which is "" unless the commit
		// returned a nonzero code.
		if (!submitSuccessful){
			component.getStatusContribution().stop(service.getTextBundle().getText("s2864"));		
			String tempString = service.getTextBundle().getText("GTMJC0653E", errorMessage);
			UIMessageBox dlg = new UIMessageBox();
			dlg.showMessage(component.getJComponent(), "GTMJC0653E", tempString, 0);
		} 
		return submitSuccessful;				 
	}

	/** 
	 * Creates a Problem Ticket.  
	 * 
	 * 		Opens an integration request, adds the problem fields, commits the request
	 * 		and tells the user the result. The request is cancelled if the commit fails.
	 * 			 
	 * @return the id of the created problem, or an empty string
	 */
	public static String createProblemTicket(IPsUIContext componentView, TMResource logicalResource, UINoteEditorPanel actionsRequired) {				
		
		String ticketID = "";
		String problemID = "";
		String dateCreated = "";
		String zeReturnCode = "";
		String errorMessage = "";
		String outputData = "";
		TMServices.getServices().getCredentials().getUserid();
		
		getProblemSystem(logicalResource);
		boolean submitSuccessful = true;
		TMMethodResults openResults = new TMMethodResults();
		
		TMResource tempResource = logicalResource;
		// LOB resources open and commit against the physical resource.
		if (logicalResource.isLOB()){
			tempResource = logicalResource.getPhysicalResource();
		}
		
		try {
			Object[] methodParameters = new Object[2];
			methodParameters[0] = "REQUEST_PROBLEM";
			methodParameters[1] = "REQUEST_ADD";
			openResults = TMServices.getServices().getDBAccess().invokeMethod("OpenIntegrationRequest", tempResource.getKey(), methodParameters);
			ticketID = String.valueOf(openResults.getResults()[1].getValue());
		}catch (Exception ex){
			TMExceptionHandler.getDefaultHandler().handleException(ex, "createProblemTicket OpenIntegrationRequest failed");
			submitSuccessful = false;
		}
		
		if (submitSuccessful){
			// Always adds fields as operation 1 with request type REQUEST_ADD, passing the editor
			// panel through.
			submitSuccessful = addRequestFieldsForProblem(componentView.getJComponent(), logicalResource, ticketID, "REQUEST_ADD", 1, actionsRequired);
		} 
		
		if (submitSuccessful){	
			try {
				Object[] methodParameters = new Object[1];
				methodParameters[0] = ticketID;
				
				TMMethodResults commitResults = TMServices.getServices().getDBAccess().invokeMethod("CommitIntegrationRequest", 
																tempResource.getKey(), 
																methodParameters);	 

					if (commitResults.getError() == null){
					Iterator i = commitResults.getResultSet().iterator();
					
					//value object that is returned    																		
					TMGenericData data = (TMGenericData) i.next();
					String tempOutputData = (String)(data.getValue("outputdata"));
																																					
					StringTokenizer aTokenTemp = new StringTokenizer(tempOutputData, "|");
					// The fourth token of the first row is the return code. For example, "e|u|r|0"
					// means the commit succeeded.
					String errorKey = aTokenTemp.nextToken();
					String resourceUID = aTokenTemp.nextToken();
					String rtc = aTokenTemp.nextToken();
					zeReturnCode = aTokenTemp.nextToken();
									
					if (zeReturnCode.equals("0")){
						data = (TMGenericData) i.next();
						outputData = (String)(data.getValue("outputdata"));
						
						//read all the results in the result set.
						String key = "";
						String envKey = "";
						String value = "";

						// Rows are key|envKey|unused[|value]. REQUEST_PROBLEM_ID sets the returned
						// id; PROC_RETURN_CODE rows are traced only.
						while (i.hasNext()){
							data = (TMGenericData) i.next();
							outputData = (String)(data.getValue("outputdata"));
							StringTokenizer aToken1 = new StringTokenizer(outputData, "|");
							
							key = aToken1.nextToken();
							envKey = aToken1.nextToken();
							aToken1.nextToken();
							value = "";
							if (aToken1.hasMoreTokens()){
								value = aToken1.nextToken();
							}
							
							if (key.equals( "REQUEST_PROBLEM_ID")){
								problemID = value;
							}else if (key.equals( "REQUEST_DATE_CREATED")){
								dateCreated = value;
							}else if (key.equals( "PROC_RETURN_CODE")){
								if(((IGate) Loggers.Trace).isLogging()) {
									Loggers.Trace.text(TMConstants.RAS_DEBUG1,
										    CLASS_NAME/*class*/,
										    "createProblemTicket"/*method*/,
										    "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: "+value) ;	
								}
							}
						}
						// Set the 'problemID' in the Actions Required Editor Panel
						if( actionsRequired != null )
							actionsRequired.setCreatedProblemTicket( problemID );

						// Update the icon unless the ticket's status code is a closed one.
						if (!isStatusCodeClosed(ProblemRequestFields.statusCode, getClosedStatusStringsForProblem(logicalResource, componentView, null, false))){
							String iconType = "Problem";
							// A ticket created from the actions-required editor gets the Ownership
							// icon instead of Problem.
							if( actionsRequired != null )
								iconType = "Ownership";
							iconStatusChanged(logicalResource, problemID, iconType, true);	
						}
						componentView.getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));	
						String tempString = TMServices.getTextBundle().getText("GTMJC0650I", problemID);
						UIMessageBox dlg = new UIMessageBox();
						dlg.showMessage(componentView.getJComponent(), "GTMJC0650I", tempString, 1);
					}else{						
						int minZeReturnCode = 0;

						// The error text is the fourth token of the second row, or "" when that
						// row has only three tokens.
						data = (TMGenericData) i.next();
						String errorMessageFramework = (String)(data.getValue("outputdata"));
						StringTokenizer aToken1 = new StringTokenizer(errorMessageFramework, "|");
						errorMessage = aToken1.nextToken();
						errorMessage = aToken1.nextToken();
						errorMessage = aToken1.nextToken();
						if (aToken1.hasMoreTokens()){
							errorMessage = aToken1.nextToken();
						}else{
							errorMessage = "";
						}
						submitSuccessful = false;
						if(((IGate) Loggers.Trace).isLogging()) {
							Loggers.Trace.text(TMConstants.RAS_DEBUG1,
								    CLASS_NAME/*class*/,
								    "createProblemTicket"/*method*/,
								    "CommitIntegrationRequest failed with error: "+errorMessage) ;	
						}
											
						//clean up. Cancel the request
						Object[] cancelParams = new Object[1];
						cancelParams[0] = ticketID;
						TMMethodResults cancelResults = TMServices.getServices().getDBAccess().invokeMethod("CancelIntegrationRequest", 
																	tempResource.getKey(), 
																	cancelParams);
					}
				}else{
					submitSuccessful = false;
				}
			}catch (Exception ex){
				TMExceptionHandler.getDefaultHandler().handleException(ex, "createProblemTicket CommitIntegrationRequest failed");
				submitSuccessful = false;
			}
		}
		
		if (!submitSuccessful){
			componentView.getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));	
			String tempString = TMServices.getTextBundle().getText("GTMJC0651E", errorMessage);
			UIMessageBox dlg = new UIMessageBox();								
			dlg.showMessage(componentView.getJComponent(), "GTMJC0651E", tempString, 0);
		}
		// Returns "" on any failure. On success it can still be "" if the commit returned no
		// REQUEST_PROBLEM_ID row, so callers cannot treat a non-empty id as the only sign of
		// success.
		return problemID;
	}


   /****************************************************************************************
    *                                Static TEST DATA METHODS                               *
    ****************************************************************************************/

   /**
    * Builds a set of sample change requests.
    */
   public static Collection getTestChangeRequests() throws TMException
   {
      //make an array list 2 hold the results
      Collection crs = new ArrayList();

      TMChangeRequest[] evtArr = null;

      //make a date format for converting the string test data 2 a date object
      DateFormat df = new SimpleDateFormat("yyyyMMdd HHmmss");

      TMChangeRequest changeRequest1 = new TMChangeRequest();
      changeRequest1.setRequestorName("Ava");
      changeRequest1.setRequestorGroup("OPERATIONS");
      changeRequest1.setRequestorContactNo("555-010-0001");
      changeRequest1.setCategory("Network");
      changeRequest1.setComplexity("B");
      changeRequest1.setImpact("Medium");
      changeRequest1.setReason("business");
      changeRequest1.setSiteLocComplex("montford");
      changeRequest1.setProjChangeNum("183761");
      // The problem number is an empty string, not null, in all three sample change requests.
      changeRequest1.setProblemNumber("");
      changeRequest1.setStatus("OPEN");
      changeRequest1.setChangeID("403");
      changeRequest1.setShortDescription("Add another router");
      changeRequest1.setDescriptionEdit("Demand is too high - we need an additional router to handle the load.");
      // In every sample, each View field is left empty while its matching Edit field holds the
      // text.
      changeRequest1.setDescriptionView("");
      changeRequest1.setLOBImpactEdit("OPERATING SYSTEM J001/LOGICAL PARTITION J001/MACHINE IBM1J/COMPLEX WESTERN");
      changeRequest1.setLOBImpactView("");
      changeRequest1.setBackoutDetailsEdit("None at this time.");
      changeRequest1.setBackoutDetailsView("");
      changeRequest1.setExtra1("");
      changeRequest1.setExtra2("plink");
      changeRequest1.setExtra3("");
      // The three requests use different check flag patterns; the third has all three false.
      changeRequest1.setCheck1(true);
      changeRequest1.setCheck2(false);
      changeRequest1.setCheck3(true);
      // Each parse has its own try, so one unparsable string leaves only that record's dates
      // unset. The record is still added and the later records are still built.
      try
      {
         // The same Date instance goes to both setters, so the raised date and the accept start
         // date of each sample request are equal.
         Date tempDate = df.parse("20011031 073000");
         changeRequest1.setDateRaised(tempDate);
         changeRequest1.setDateAcceptStart(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      // ArrayList keeps insertion order, so callers see the requests in the order they are built
      // here.
      crs.add(changeRequest1);

      TMChangeRequest changeRequest2 = new TMChangeRequest();
      changeRequest2.setRequestorName("Ben");
      changeRequest2.setRequestorGroup("NETWORK");
      changeRequest2.setRequestorContactNo("555-010-0002");
      changeRequest2.setCategory("Security");
      changeRequest2.setComplexity("C");
      changeRequest2.setImpact("Low");
      changeRequest2.setReason("problem");
      changeRequest2.setSiteLocComplex("prescot");
      changeRequest2.setProjChangeNum("982743");
      changeRequest2.setProblemNumber("");
      changeRequest2.setStatus("OPEN");
      changeRequest2.setChangeID("405");
      changeRequest2.setShortDescription("Loosen restrictions in the firewall");
      changeRequest2.setDescriptionEdit("The firewall is preventing access to the test systems.");
      changeRequest2.setDescriptionView("");
      changeRequest2.setLOBImpactEdit("OPERATING SYSTEM J001/LOGICAL PARTITION J001/MACHINE IBM1J/COMPLEX WESTERN");
      changeRequest2.setLOBImpactView("");
      changeRequest2.setBackoutDetailsEdit("Restrictions can be easily reinstated if security problems are exposed.");
      changeRequest2.setBackoutDetailsView("");
      changeRequest2.setExtra1("");
      changeRequest2.setExtra2("");
      changeRequest2.setExtra3("plink");
      changeRequest2.setCheck1(false);
      changeRequest2.setCheck2(true);
      changeRequest2.setCheck3(false);
      try
      {
         Date tempDate = df.parse("20011102 144017");
         changeRequest2.setDateRaised(tempDate);
         changeRequest2.setDateAcceptStart(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      crs.add(changeRequest2);

      TMChangeRequest changeRequest3 = new TMChangeRequest();
      changeRequest3.setRequestorName("Ava");
      changeRequest3.setRequestorGroup("OPERATIONS");
      changeRequest3.setRequestorContactNo("555-010-0001");
      changeRequest3.setCategory("Intranet");
      changeRequest3.setComplexity("C");
      changeRequest3.setImpact("Low");
      changeRequest3.setReason("business");
      changeRequest3.setSiteLocComplex("olympic");
      changeRequest3.setProjChangeNum("928798");
      changeRequest3.setProblemNumber("");
      changeRequest3.setStatus("OPEN");
      changeRequest3.setChangeID("406");
      changeRequest3.setShortDescription("Link the HR webpage to the primary webpage");
      changeRequest3.setDescriptionEdit("The company HR webpage should be accessible from the company's intranet homepage.");
      changeRequest3.setDescriptionView("");
      changeRequest3.setLOBImpactEdit("OPERATING SYSTEM J001/LOGICAL PARTITION J001/MACHINE IBM1J/COMPLEX WESTERN");
      changeRequest3.setLOBImpactView("");
      changeRequest3.setBackoutDetailsEdit("None.");
      changeRequest3.setBackoutDetailsView("");
      changeRequest3.setExtra1("");
      changeRequest3.setExtra2("");
      changeRequest3.setExtra3("");
      changeRequest3.setCheck1(false);
      changeRequest3.setCheck2(false);
      // The third request is the only one with every extra field empty and every check flag false.
      changeRequest3.setCheck3(false);
      try
      {
         Date tempDate = df.parse("20011105 094500");
         changeRequest3.setDateRaised(tempDate);
         changeRequest3.setDateAcceptStart(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      crs.add(changeRequest3);

      // Always holds exactly three change requests, never an empty collection. The ParseException
      // from each date is handled above and never escapes; TMException is only declared.
      return crs;
   }


   /**
    * Builds a single sample problem ticket carrying the current problem ID.
    */
   public static Collection getTestProblemTicketForFind() throws TMException
   {
      //make an array list 2 hold the results
      Collection pts = new ArrayList();

      TMProblemTicket[] evtArr = null;

      //make a date format for converting the string test data 2 a date object
      DateFormat df = new SimpleDateFormat("yyyyMMdd HHmmss");

      TMProblemTicket problemTicket = new TMProblemTicket();
      // Read at call time, not fixed when the method is written. The returned ticket therefore
      // carries the last value any caller stored in ProblemRequestFields.problemID, or the text
      // bundle value if none was stored.
      problemTicket.setProblemID(ProblemRequestFields.problemID);
      problemTicket.setSystem("TM390System");
      problemTicket.setComponent("CICS");
      problemTicket.setItem("653");
      problemTicket.setModule("CICWJ000");
      problemTicket.setUserID("Carl");
      problemTicket.setSeverity("02 - High");
      problemTicket.setProbType("NETWORK");
      problemTicket.setProbCode("OPEN");
      problemTicket.setShortDescription("This is a hardcoded test ticket");
      // The description is written to stand out from the tickets built by getTestProblemTickets,
      // so a display of it shows this method's result was used.
      problemTicket.setDescriptionEdit("This should show if the FIND api was used.");
      problemTicket.setAssigneeName("Hardcoded");
      problemTicket.setAssigneeGroup("DevA");
      problemTicket.setActionsCompleted(false);
      problemTicket.setActionsRequiredEdit("");
      problemTicket.setActionsRequiredView("");
      problemTicket.setClosureStatus("");
      problemTicket.setDataUpdated(false);
      problemTicket.setDescriptionView("");
      problemTicket.setEffort("");
      problemTicket.setResolutionCode("");
      problemTicket.setResolutionEdit("");
      problemTicket.setResolutionView("");
      problemTicket.setRootCauseEdit("");
      problemTicket.setRootCauseView("");
      // A bad date string leaves both dates unset, but the ticket is still returned.
      try
      {
         Date tempDate = df.parse("20011225 080000");
         problemTicket.setDateCreated(tempDate);
         problemTicket.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket);

      // Always holds exactly one ticket.
      return pts;
   }


   /**
    * Builds a set of sample problem tickets.
    */
   public static Collection getTestProblemTickets() throws TMException
   {
      //make an array list 2 hold the results
      Collection pts = new ArrayList();

      TMProblemTicket[] evtArr = null;

      //make a date format for converting the string test data 2 a date object
      DateFormat df = new SimpleDateFormat("yyyyMMdd HHmmss");

      TMProblemTicket problemTicket1 = new TMProblemTicket();
      // Problem IDs are eight-digit, zero-padded strings that rise through the list. Comparing
      // them as text gives the same order as comparing them as numbers.
      problemTicket1.setProblemID("00000308");
      problemTicket1.setSystem("TM390System");
      problemTicket1.setComponent("CICS");
      problemTicket1.setItem("653");
      problemTicket1.setModule("CICWJ000");
      problemTicket1.setUserID("Carl");
      problemTicket1.setSeverity("02 - High");
      problemTicket1.setProbType("NETWORK");
      problemTicket1.setProbCode("OPEN");
      problemTicket1.setShortDescription("The connection to 678 is failing");
      problemTicket1.setDescriptionEdit("The connection is made but the response is extremely slow.");
      problemTicket1.setAssigneeName("Carl");
      problemTicket1.setAssigneeGroup("DevA");
      problemTicket1.setActionsCompleted(false);
      problemTicket1.setActionsRequiredEdit("");
      problemTicket1.setActionsRequiredView("");
      problemTicket1.setClosureStatus("");
      problemTicket1.setDataUpdated(false);
      problemTicket1.setDescriptionView("");
      problemTicket1.setEffort("");
      problemTicket1.setResolutionCode("");
      problemTicket1.setResolutionEdit("");
      problemTicket1.setResolutionView("");
      problemTicket1.setRootCauseEdit("");
      problemTicket1.setRootCauseView("");
      try
      {
         // Creation and update times are set to the same value, so no sample ticket shows an
         // update after its creation.
         Date tempDate = df.parse("20011031 073000");
         problemTicket1.setDateCreated(tempDate);
         problemTicket1.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket1);

      TMProblemTicket problemTicket2 = new TMProblemTicket();
      problemTicket2.setProblemID("00000310");
      problemTicket2.setSystem("TM390System");
      problemTicket2.setComponent("CICS");
      problemTicket2.setItem("653");
      problemTicket2.setModule("CICWJ000");
      problemTicket2.setUserID("Ava");
      problemTicket2.setSeverity("03 - Medium");
      problemTicket2.setProbType("SOFTWARE");
      problemTicket2.setProbCode("OPEN");
      problemTicket2.setShortDescription("RWS log file keeps filling up");
      problemTicket2.setDescriptionEdit("The log file default size needs to be adjusted.");
      problemTicket2.setAssigneeName("Dana");
      problemTicket2.setAssigneeGroup("DevC");
      problemTicket2.setActionsCompleted(false);
      problemTicket2.setActionsRequiredEdit("");
      problemTicket2.setActionsRequiredView("");
      problemTicket2.setClosureStatus("");
      problemTicket2.setDataUpdated(false);
      problemTicket2.setDescriptionView("");
      problemTicket2.setEffort("");
      problemTicket2.setResolutionCode("");
      problemTicket2.setResolutionEdit("");
      problemTicket2.setResolutionView("");
      problemTicket2.setRootCauseEdit("");
      problemTicket2.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011101 094530");
         problemTicket2.setDateCreated(tempDate);
         problemTicket2.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket2);

      TMProblemTicket problemTicket3 = new TMProblemTicket();
      problemTicket3.setProblemID("00000312");
      problemTicket3.setSystem("TM390System");
      problemTicket3.setComponent("CICS");
      problemTicket3.setItem("653");
      problemTicket3.setModule("CICWJ000");
      problemTicket3.setUserID("Carl");
      problemTicket3.setSeverity("01 - Critical");
      problemTicket3.setProbType("HARDWARE");
      // The only closed sample ticket. It is the only one with a closure status, effort,
      // resolution code and text, root cause text, required actions text and actions completed set
      // to true. All other tickets leave these empty or false.
      problemTicket3.setProbCode("CLOSED");
      problemTicket3.setShortDescription("System ABS keeps cycling");
      problemTicket3.setDescriptionEdit("The system keeps powering off and on.");
      problemTicket3.setAssigneeName("Evan");
      problemTicket3.setAssigneeGroup("DevC");
      problemTicket3.setActionsCompleted(true);
      problemTicket3.setActionsRequiredEdit("None");
      problemTicket3.setActionsRequiredView("");
      problemTicket3.setClosureStatus("CMPLTRCA");
      problemTicket3.setDataUpdated(false);
      problemTicket3.setDescriptionView("");
      // Effort is held as a string and passed through unchanged.
      problemTicket3.setEffort("01:10:30");
      problemTicket3.setResolutionCode("SHOX");
      problemTicket3.setResolutionEdit("Replaced power supply.");
      problemTicket3.setResolutionView("");
      problemTicket3.setRootCauseEdit("No surge protector in place - power spike damaged supply.");
      problemTicket3.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011102 144530");
         problemTicket3.setDateCreated(tempDate);
         problemTicket3.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket3);

      TMProblemTicket problemTicket4 = new TMProblemTicket();
      problemTicket4.setProblemID("00000314");
      problemTicket4.setSystem("TM390System");
      // Ticket 4 is the only sample whose component, item and module differ from the other
      // tickets.
      problemTicket4.setComponent("PAYA");
      problemTicket4.setItem("344");
      problemTicket4.setModule("BBANDT0");
      problemTicket4.setUserID("Carl");
      problemTicket4.setSeverity("01 - Critical");
      problemTicket4.setProbType("SOFTWARE");
      problemTicket4.setProbCode("OPEN");
      problemTicket4.setShortDescription("Payroll system is down");
      problemTicket4.setDescriptionEdit("The payroll system cannot be accessed - no log created.");
      problemTicket4.setAssigneeName("Fiona");
      problemTicket4.setAssigneeGroup("ISB");
      problemTicket4.setActionsCompleted(false);
      problemTicket4.setActionsRequiredEdit("");
      problemTicket4.setActionsRequiredView("");
      problemTicket4.setClosureStatus("");
      problemTicket4.setDataUpdated(false);
      problemTicket4.setDescriptionView("");
      problemTicket4.setEffort("");
      problemTicket4.setResolutionCode("");
      problemTicket4.setResolutionEdit("");
      problemTicket4.setResolutionView("");
      problemTicket4.setRootCauseEdit("");
      problemTicket4.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011102 153015");
         problemTicket4.setDateCreated(tempDate);
         problemTicket4.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket4);

      TMProblemTicket problemTicket5 = new TMProblemTicket();
      problemTicket5.setProblemID("00000315");
      problemTicket5.setSystem("TM390System");
      problemTicket5.setComponent("CICS");
      problemTicket5.setItem("653");
      problemTicket5.setModule("CICWJ000");
      problemTicket5.setUserID("Carl");
      problemTicket5.setSeverity("04 - Low");
      problemTicket5.setProbType("SOFTWARE");
      problemTicket5.setProbCode("OPEN");
      problemTicket5.setShortDescription("XYZ record creation occasionally times out");
      problemTicket5.setDescriptionEdit("When a record creation is attempted in the XYZ app, it sometimes times out. Retry is usually successful.");
      problemTicket5.setAssigneeName("Greg");
      problemTicket5.setAssigneeGroup("DevB");
      problemTicket5.setActionsCompleted(false);
      problemTicket5.setActionsRequiredEdit("");
      problemTicket5.setActionsRequiredView("");
      problemTicket5.setClosureStatus("");
      problemTicket5.setDataUpdated(false);
      problemTicket5.setDescriptionView("");
      problemTicket5.setEffort("");
      problemTicket5.setResolutionCode("");
      problemTicket5.setResolutionEdit("");
      problemTicket5.setResolutionView("");
      problemTicket5.setRootCauseEdit("");
      problemTicket5.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011103 102000");
         problemTicket5.setDateCreated(tempDate);
         problemTicket5.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket5);

      TMProblemTicket problemTicket6 = new TMProblemTicket();
      problemTicket6.setProblemID("00000316");
      problemTicket6.setSystem("TM390System");
      problemTicket6.setComponent("CICS");
      problemTicket6.setItem("653");
      problemTicket6.setModule("CICWJ000");
      problemTicket6.setUserID("Ava");
      problemTicket6.setSeverity("03 - Medium");
      problemTicket6.setProbType("HARDWARE");
      problemTicket6.setProbCode("OPEN");
      problemTicket6.setShortDescription("My PC harddrive is showing failures.");
      problemTicket6.setDescriptionEdit("Diagnostics indicates my harddrive is about to die. Lets replace it before it does.");
      problemTicket6.setAssigneeName("Evan");
      problemTicket6.setAssigneeGroup("DevC");
      problemTicket6.setActionsCompleted(false);
      problemTicket6.setActionsRequiredEdit("");
      problemTicket6.setActionsRequiredView("");
      problemTicket6.setClosureStatus("");
      problemTicket6.setDataUpdated(false);
      problemTicket6.setDescriptionView("");
      problemTicket6.setEffort("");
      problemTicket6.setResolutionCode("");
      problemTicket6.setResolutionEdit("");
      problemTicket6.setResolutionView("");
      problemTicket6.setRootCauseEdit("");
      problemTicket6.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011104 164530");
         problemTicket6.setDateCreated(tempDate);
         problemTicket6.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket6);

      TMProblemTicket problemTicket7 = new TMProblemTicket();
      problemTicket7.setProblemID("00000317");
      problemTicket7.setSystem("TM390System");
      problemTicket7.setComponent("CICS");
      problemTicket7.setItem("653");
      problemTicket7.setModule("CICWJ000");
      problemTicket7.setUserID("Ava");
      problemTicket7.setSeverity("02 - High");
      problemTicket7.setProbType("SOFTWARE");
      problemTicket7.setProbCode("OPEN");
      problemTicket7.setShortDescription("ADG is down");
      problemTicket7.setDescriptionEdit("Can't access it.  Please investigate ASAP.");
      problemTicket7.setAssigneeName("Hank");
      problemTicket7.setAssigneeGroup("DevB");
      problemTicket7.setActionsCompleted(false);
      problemTicket7.setActionsRequiredEdit("");
      problemTicket7.setActionsRequiredView("");
      problemTicket7.setClosureStatus("");
      problemTicket7.setDataUpdated(false);
      problemTicket7.setDescriptionView("");
      problemTicket7.setEffort("");
      problemTicket7.setResolutionCode("");
      problemTicket7.setResolutionEdit("");
      problemTicket7.setResolutionView("");
      problemTicket7.setRootCauseEdit("");
      problemTicket7.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011104 184530");
         problemTicket7.setDateCreated(tempDate);
         problemTicket7.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket7);

      TMProblemTicket problemTicket8 = new TMProblemTicket();
      problemTicket8.setProblemID("00000318");
      problemTicket8.setSystem("TM390System");
      problemTicket8.setComponent("CICS");
      problemTicket8.setItem("653");
      problemTicket8.setModule("CICWJ000");
      problemTicket8.setUserID("Carl");
      problemTicket8.setSeverity("02 - High");
      problemTicket8.setProbType("NETWORK");
      problemTicket8.setProbCode("OPEN");
      problemTicket8.setShortDescription("Network access to Apex is down");
      problemTicket8.setDescriptionEdit("Can't ping COLOSUS.");
      problemTicket8.setAssigneeName("Dana");
      problemTicket8.setAssigneeGroup("DevA");
      problemTicket8.setActionsCompleted(false);
      problemTicket8.setActionsRequiredEdit("");
      problemTicket8.setActionsRequiredView("");
      problemTicket8.setClosureStatus("");
      problemTicket8.setDataUpdated(false);
      problemTicket8.setDescriptionView("");
      problemTicket8.setEffort("");
      problemTicket8.setResolutionCode("");
      problemTicket8.setResolutionEdit("");
      problemTicket8.setResolutionView("");
      problemTicket8.setRootCauseEdit("");
      problemTicket8.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011105 091000");
         problemTicket8.setDateCreated(tempDate);
         problemTicket8.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket8);

      TMProblemTicket problemTicket9 = new TMProblemTicket();
      problemTicket9.setProblemID("00000319");
      problemTicket9.setSystem("TM390System");
      problemTicket9.setComponent("CICS");
      problemTicket9.setItem("653");
      problemTicket9.setModule("CICWJ000");
      problemTicket9.setUserID("Ava");
      problemTicket9.setSeverity("03 - Medium");
      problemTicket9.setProbType("SOFTWARE");
      problemTicket9.setProbCode("OPEN");
      problemTicket9.setShortDescription("The usual problem in DFG");
      problemTicket9.setDescriptionEdit("Please check it out and take the usual action to resolve.");
      problemTicket9.setAssigneeName("Ivy");
      problemTicket9.setAssigneeGroup("PAYA");
      problemTicket9.setActionsCompleted(false);
      problemTicket9.setActionsRequiredEdit("");
      problemTicket9.setActionsRequiredView("");
      problemTicket9.setClosureStatus("");
      problemTicket9.setDataUpdated(false);
      problemTicket9.setDescriptionView("");
      problemTicket9.setEffort("");
      problemTicket9.setResolutionCode("");
      problemTicket9.setResolutionEdit("");
      problemTicket9.setResolutionView("");
      problemTicket9.setRootCauseEdit("");
      problemTicket9.setRootCauseView("");
      try
      {
         // Tickets 9 and 10 are given the same creation time. Ordering by that time alone cannot
         // separate them; only the problem ID puts ticket 10 after ticket 9.
         Date tempDate = df.parse("20011106 111010");
         problemTicket9.setDateCreated(tempDate);
         problemTicket9.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      pts.add(problemTicket9);

      TMProblemTicket problemTicket10 = new TMProblemTicket();
      problemTicket10.setProblemID("00000320");
      problemTicket10.setSystem("TM390System");
      problemTicket10.setComponent("CICS");
      problemTicket10.setItem("653");
      problemTicket10.setModule("CICWJ000");
      problemTicket10.setUserID("Carl");
      problemTicket10.setSeverity("04 - Low");
      problemTicket10.setProbType("NETWORK");
      problemTicket10.setProbCode("OPEN");
      // This ticket's text claims it is the most recent open ticket. By creation time it only ties
      // with ticket 9, and it follows ticket 9 by ID and by list position.
      problemTicket10.setShortDescription("The most recent Open ticket");
      problemTicket10.setDescriptionEdit("This is just a placeholder to serve as the most recent Open problem ticket");
      problemTicket10.setAssigneeName("Carl");
      problemTicket10.setAssigneeGroup("DevA");
      problemTicket10.setActionsCompleted(false);
      problemTicket10.setActionsRequiredEdit("");
      problemTicket10.setActionsRequiredView("");
      problemTicket10.setClosureStatus("");
      problemTicket10.setDataUpdated(false);
      problemTicket10.setDescriptionView("");
      problemTicket10.setEffort("");
      problemTicket10.setResolutionCode("");
      problemTicket10.setResolutionEdit("");
      problemTicket10.setResolutionView("");
      problemTicket10.setRootCauseEdit("");
      problemTicket10.setRootCauseView("");
      try
      {
         Date tempDate = df.parse("20011106 111010");
         problemTicket10.setDateCreated(tempDate);
         problemTicket10.setDateUpdated(tempDate);
      }
      catch (ParseException pe)
      {
         //do nothing - simply leave this date blank
      }
      // Added last, so it is the final element when the list is walked in order.
      pts.add(problemTicket10);

      // Always holds exactly ten tickets in the order built above: nine open and one closed. The
      // ParseException from each date is handled above and never escapes; TMException is only
      // declared.
      return pts;
   }

    public static void showChangePropertiesDialog_org( TMResource resource, Component parent,
                                          String textKey, String changeID )
                                              throws TMException
    {
    }
    /**
     * prepare for dialog. fill in required values. create dialog.
     */
    public static void showChangePropertiesDialog( TMResource resource, Component parent,
                                          String changeID, String textKey )
                                              throws TMException
    {
        try
        {
            // initialize fields 
            ChangeRequestFields.category       = "";
            ChangeRequestFields.complexity     = "";
            ChangeRequestFields.impact         = "";
            ChangeRequestFields.reason         = "";
            ChangeRequestFields.appStatus      = "";
            ChangeRequestFields.status         = "";
            ChangeRequestFields.location       = "";
            ChangeRequestFields.projNum        = "";
            ChangeRequestFields.probNum        = "";
            ChangeRequestFields.changeID       = changeID;
            ChangeRequestFields.dateRaised     = "";
            ChangeRequestFields.dateAStart     = "";
            ChangeRequestFields.datePStart     = "";
            ChangeRequestFields.datePEnd       = "";
            ChangeRequestFields.shortDescr     = "";
            ChangeRequestFields.reqName        = "";
            ChangeRequestFields.reqGroup       = "";
            ChangeRequestFields.reqContact     = "";
            ChangeRequestFields.descriptionEdit= "";
            ChangeRequestFields.descriptionView= "";
            ChangeRequestFields.lobImpactEdit  = "";
            ChangeRequestFields.lobImpactView  = "";
            ChangeRequestFields.backoutDetEdit = "";
            ChangeRequestFields.backoutDetView = "";
            ChangeRequestFields.extra1         = "";
            ChangeRequestFields.extra2         = "";
            ChangeRequestFields.extra3         = "";
            ChangeRequestFields.check1         = "";
            ChangeRequestFields.check2         = "";
            ChangeRequestFields.check3         = "";

            showDialog(resource, CHANGE_PROPERTIES, changeID, null, (TMProblemTicket)null, (TMChangeRequest)null, TMServices.getTextBundle().getText(textKey), (Component)null);
        }
        catch( TMException e )
        {
            new UIMessageBox();
            String errorText = TMServices.getTextBundle().getText("GTMJC0664E", e.getMessage()); 
            UIMessageBox.showMessage( parent, "GTMJC0664E", errorText, 
                                      0);
        }
    }

    /**
     * prepare for dialog. fill in required values. create dialog.
     * issue API to find the request. fill in returned properties.
     */
    public static void showProblemPropertiesDialog_org( TMResource resource, IPsUIContext parent,
                                          String problemID, String textKey )
                                              throws TMException
    {
        try
        {
            // init the fields
            ProblemRequestFields.system            = "";
            ProblemRequestFields.component         = "";
            ProblemRequestFields.item              = "";
            ProblemRequestFields.module            = "";
            ProblemRequestFields.problemType       = "";
            ProblemRequestFields.statusCode        = "";
            ProblemRequestFields.severity          = "";
            ProblemRequestFields.assigneeGroup     = "";
            ProblemRequestFields.assigneeName      = "";
            ProblemRequestFields.problemID         = problemID; 
            ProblemRequestFields.dateCreated       = "";
            ProblemRequestFields.dateUpdated       = "";
            ProblemRequestFields.shortDesc         = "";
            ProblemRequestFields.descriptionEdit   = "";
            ProblemRequestFields.descriptionView   = "";
            ProblemRequestFields.customerID        = "";
            ProblemRequestFields.closureStatus     = "";
            ProblemRequestFields.resolutionCode    = "";
            ProblemRequestFields.resolutionEdit    = "";
            ProblemRequestFields.resolutionView    = "";
            ProblemRequestFields.rootCauseEdit     = "";
            ProblemRequestFields.rootCauseView     = "";
            ProblemRequestFields.actionsRequiredEdit = "";
            ProblemRequestFields.actionsRequiredView = "";
            ProblemRequestFields.actionsComplete   = "";
            ProblemRequestFields.dataUpdated       = "";
            ProblemRequestFields.effort            = "";

            Collection problTket = findProblemTicket( parent,
                                                      resource,
                                                      "REQUEST_FIND" );
            TMProblemTicket probRef = null;
            
            // take the first ticket in the Collection, if there is any
            if ( problTket != null )
            {
                Iterator iter = problTket.iterator();
                if ( iter.hasNext() )
                {
                    probRef = (TMProblemTicket)iter.next();
                }
            }
            
            if ( probRef != null )
            {
                // bring up the properties dialog with the found problem
                showDialog(resource, PROBLEM_PROPERTIES, probRef, TMServices.getTextBundle().getText(textKey) ); 
                
            }
            else
            {
                new UIMessageBox();
                String errorText = TMServices.getTextBundle().getText("GTMJC0654E", ""); 
                UIMessageBox.showMessage( parent.getJComponent(), "GTMJC0654E", errorText, 
                                          0);
            }
            
        }        
        catch( TMException e )
        {
            new UIMessageBox();
            String errorText = TMServices.getTextBundle().getText("GTMJC0654E", e.getMessage()); 
            UIMessageBox.showMessage( parent.getJComponent(), "GTMJC0654E", errorText, 
                                      0);
        }
        
    }
    
    /**
     * Add the common request fields required for each invocation.
     */
     private static boolean addRequestFieldsForEnums( TMResource resource,
                                                      String requestType, 
                                                      String key,
                                                      String enumName )
    {
       boolean success = true;
       
       String objName = resource.getName();
       TMResource logicalResource = resource;
  
       if( resource.isLOB() == true )
       {
           logicalResource = resource.getPhysicalResource();
       }
       
       Object[] argsObjectName   = new Object[3];
       Object[] argsLoginUser    = new Object[3];
       Object[] argsPassword     = new Object[3];
       Object[] argsCustomerID   = new Object[3];
       Object[] argsCloseDefault = new Object[3];
       Object[] argsDebugMode    = new Object[3]; 
       Object[] argsClosureDisp  = new Object[3]; 
       Object[] argsEnumName     = new Object[3]; 
       Object[] argsTimeout      = new Object[3];
       Object[] argsTicketCreate = new Object[3];
       String loginUser = null;
       String password  = null;
       String customerID= null;
       String closeDefault = "";
       String debugMode 	= "";
       String closureDisp  = "";
       String timeoutValue = "";
       String ticketCreateDefault   = "";
       new TMMethodResults();

       String AUTO_CLOSE_DEFAULT      = getConfigurationProperty( resource, "AUTO_CLOSE_DEFAULT" );
       String DEBUG_MODE              = getConfigurationProperty( resource, "DEBUG_MODE" );                          
       String DISPLAY_PROBLEM_CLOSURE = getConfigurationProperty( resource, "DISPLAY_PROBLEM_CLOSURE" );                  
       String TIMEOUT_VALUE           = getConfigurationProperty( resource, "TIMEOUT_VALUE" );
       String TICKET_CREATE_DEFAULT   = getConfigurationProperty( resource, "TICKET_CREATE_DEFAULT" );              
       customerID = getCustomerID( resource );
       
       loginUser = TMServices.getServices().getCredentials().getUserid();
       password  = TMServices.getServices().getCredentials().getEncodedUserInfo();
       
       String requestUserId   = "";
       String requestPassword = "";
       
       try
       {
           if( ! enumName.equals( "REQUEST_INITIALIZE" ) )
           {
               if (enumName == null)
               {
                  enumName = "";
               }
                             
               argsEnumName[0]   = requestType;
               argsEnumName[1]   = "REQUEST_ENUM_NAME";
               argsEnumName[2]   = enumName;
               TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                             logicalResource.getKey(), argsEnumName);
           }
    
           if( objName == null )
           {
               objName = "";
           }   
    
           argsObjectName[0] = requestType;
           argsObjectName[1] = "REQUEST_OBJECT_NAME";
           argsObjectName[2] = objName;
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsObjectName);
    
           if( loginUser == null )
           {
               loginUser = "";
           }   
    
           argsLoginUser[0] = requestType;
           argsLoginUser[1] = "REQUEST_LOGIN_USER_ID";
           argsLoginUser[2] = loginUser;
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsLoginUser);
    
           if( password == null )
           {
               password = "";
           }   
    
           argsPassword[0] = requestType;
           argsPassword[1] = "REQUEST_LOGIN_USER_PASSWORD";
           argsPassword[2] = password;

           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsPassword);
    
           if( customerID == null )
           {
             customerID = "";
           }   
    
           argsCustomerID[0] = requestType;
           argsCustomerID[1] = "REQUEST_CUSTOMER_ID";
           argsCustomerID[2] = customerID;
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsCustomerID);             
    
    
           closeDefault = AUTO_CLOSE_DEFAULT;   
            
           if( closeDefault == null )
           {
               closeDefault = "";
           }   
          
           argsCloseDefault[0] = requestType;
           argsCloseDefault[1] = "AUTO_CLOSE_DEFAULT";
           argsCloseDefault[2] = closeDefault;
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsCloseDefault);
           
           debugMode = DEBUG_MODE;   
            
           if( debugMode == null )
           {
               debugMode = "";
           }   
           
           argsDebugMode[0] = requestType;
           argsDebugMode[1] = "DEBUG_MODE";
           argsDebugMode[2] = debugMode;
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsDebugMode);

           closureDisp  =  DISPLAY_PROBLEM_CLOSURE;  
            
           if( closureDisp == null )
           {
               closureDisp = "";
           }   
            
           argsClosureDisp[0] = requestType;
           argsClosureDisp[1] = "DISPLAY_PROBLEM_CLOSURE";
           argsClosureDisp[2] = closureDisp;
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsClosureDisp);
            
           timeoutValue = TIMEOUT_VALUE;

           if( timeoutValue == null )
           {
               timeoutValue = "";
           }    
            
           argsTimeout[0]    = requestType;
           argsTimeout[1]    = "TIMEOUT_VALUE";
           argsTimeout[2]    = timeoutValue;
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsTimeout);
            
            ticketCreateDefault = TICKET_CREATE_DEFAULT;
            
            if( ticketCreateDefault == null )
            {
               ticketCreateDefault = "";
            }   
            
            argsTicketCreate[0]    = requestType;
            argsTicketCreate[1]    = "TICKET_CREATE_DEFAULT";
            argsTicketCreate[2]    = ticketCreateDefault;
            
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsTicketCreate);
                         
            if( requestUserId == null )
           {
                requestUserId = "";
           }   
    
           Object[] argsUser = new Object[3];
           argsUser[0] = requestType;
           argsUser[1] = "REQUEST_USER_ID";
           argsUser[2] = requestUserId;
                                                                
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                                logicalResource.getKey(), argsUser);
           
           if( requestPassword == null )
           {
                requestPassword = "";
           }
           
           Object[] argsPwd = new Object[3];
           argsPwd[0] = requestType;
           argsPwd[1] = "REQUEST_PASSWORD";
           argsPwd[2] = requestPassword;
                                                                
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                                logicalResource.getKey(), argsPwd);
                                 

       }

       catch( Exception e )
       {
       
           TMExceptionHandler.getDefaultHandler().handleException( e, 
                               "addRequestFieldsForProblem failed" );
           success = false;
        
       }
      
       return success;
    }
    
    /**
     * Builds a hardcoded test change request, as a find operation would return it.
     */
    public static Collection getTestChangeRequestForFind()
        throws TMException
    {
        Collection collection = new ArrayList();
        Date date = null;
        java.text.DateFormat df = new java.text.SimpleDateFormat( "yyyyMMdd HHmmss" );
        
        //create a new change request
        TMChangeRequest tmcr = new TMChangeRequest();
        tmcr.setRequestorName("Pat");
        tmcr.setRequestorGroup("OPERATIONS");
        tmcr.setRequestorContactNo( "555-010-0100" );
        tmcr.setCategory( "Network" );
        tmcr.setComplexity( "B" );
        tmcr.setImpact( "Medium" );
        tmcr.setReason( "business" );
        tmcr.setSiteLocComplex( "northside" );
        tmcr.setProjChangeNum( "183761" );
        tmcr.setProblemNumber( "" );
        tmcr.setStatus( "OPEN" );
        tmcr.setChangeID(ChangeRequestFields.changeID);
        tmcr.setShortDescription( "This is a hardcoded test ticket" );
        tmcr.setDescriptionEdit( "This should show if the FIND api was used." );
        tmcr.setDescriptionView( "" );
        tmcr.setLOBImpactEdit( "OPERATING SYSTEM J001/LOGICAL PARTITION J001/"+
                               "MACHINE IBM1J/COMPLEX WESTERN" );
        tmcr.setLOBImpactView( "" );
        tmcr.setBackoutDetailsEdit( "None at this time." );
        tmcr.setBackoutDetailsView( "" );
        tmcr.setExtra1( "" );
        tmcr.setExtra2( "plink" );
        tmcr.setExtra3( "" );
        tmcr.setCheck1( true );
        tmcr.setCheck2( false );
        tmcr.setCheck3( true );
        
        try
        {
            date = df.parse( "20011031 073000" ); // e.g. October 31 2001 
                                                 //7:30am
            tmcr.setDateRaised( date );
            tmcr.setDateAcceptStart( date );
        }
        catch(ParseException pe){};
        
        collection.add(tmcr);
        return collection;
    }   

    /**
     * prepare for dialog. fill in required values. create dialog.
     */
    public static void showProblemPropertiesDialog( TMResource resource, IPsUIContext parent,
                                          String problemID, String textKey )
                                              throws TMException
    {
        try
        {
            // init the fields
            ProblemRequestFields.system            = "";
            ProblemRequestFields.component         = "";
            ProblemRequestFields.item              = "";
            ProblemRequestFields.module            = "";
            ProblemRequestFields.problemType       = "";
            ProblemRequestFields.statusCode        = "";
            ProblemRequestFields.severity          = "";
            ProblemRequestFields.assigneeGroup     = "";
            ProblemRequestFields.assigneeName      = "";
            ProblemRequestFields.problemID         = problemID; 
            ProblemRequestFields.dateCreated       = "";
            ProblemRequestFields.dateUpdated       = "";
            ProblemRequestFields.shortDesc         = "";
            ProblemRequestFields.descriptionEdit   = "";
            ProblemRequestFields.descriptionView   = "";
            ProblemRequestFields.customerID        = "";
            ProblemRequestFields.closureStatus     = "";
            ProblemRequestFields.resolutionCode    = "";
            ProblemRequestFields.resolutionEdit    = "";
            ProblemRequestFields.resolutionView    = "";
            ProblemRequestFields.rootCauseEdit     = "";
            ProblemRequestFields.rootCauseView     = "";
            ProblemRequestFields.actionsRequiredEdit = "";
            ProblemRequestFields.actionsRequiredView = "";
            ProblemRequestFields.actionsComplete   = "";
            ProblemRequestFields.dataUpdated       = "";
            ProblemRequestFields.effort            = "";

            showDialog(resource, PROBLEM_PROPERTIES, problemID, null, (TMProblemTicket)null, (TMChangeRequest)null, TMServices.getTextBundle().getText(textKey), (Component)null);
        }
       
        catch( TMException e )
        {
            new UIMessageBox();
            String msgID = "GTMJC0654E"; 
            String errorTxt = TMServices.getTextBundle().getText(msgID,e.getMessage()); 
            UIMessageBox.showMessage( parent.getJComponent(), msgID, errorTxt, 
                                      0);
        }
        
    }

    /**
     * Accesses the preferences for Netview, problem ticket, or change
     * management to retrieve any saved User ID or password
     */
    public static AccessInfo getAccessInfoFromPrompt(String requestType)
    {
        AccessInfo accInfo = new AccessInfo();
        String userID    = "";
        String password  = "";
        String netviewID = "";
        boolean saveInfo = false;
        try
        {
            TMPreferences prefs = TMServices.getServices().getPreferences();
            if (requestType.equals("REQUEST_NETVIEW"))
            {
                userID    = prefs.getPreference("accessinfo_prob_netview_userid", "");
                password  = TMED.dString(prefs.getPreference("accessinfo_prob_netview_pspw", ""));
                password  = (password != null)? password : "";
                saveInfo  = Boolean.valueOf(prefs.getPreference("accessinfo_prob_netview_saveinfo", 
                                             TMPreferences.WS_USERIDPW_NETV_SAVEINFO_DEFAULT)).booleanValue();
            }
            else if (requestType.equals("REQUEST_PROBLEM"))
            {
                userID    = prefs.getPreference("accessinfo_problemticket_userid", "");
                password  = TMED.dString(prefs.getPreference("accessinfo_problemticket_pspw", ""));
                password  = (password != null)? password : "";
                saveInfo  = Boolean.valueOf(prefs.getPreference("accessinfo_problemticket_saveinfo", 
                                             TMPreferences.WS_USERIDPW_PTK_SAVEINFO_DEFAULT)).booleanValue();
            }
            else if (requestType.equals("REQUEST_CHANGE"))
            {
                userID    = prefs.getPreference("accessinfo_changemanagement_userid", "");
                password  = TMED.dString(prefs.getPreference("accessinfo_changemanagement_pspw", ""));
                password  = (password != null)? password : "";
                saveInfo  = Boolean.valueOf(prefs.getPreference("accessinfo_changemanagement_saveinfo", 
                                             TMPreferences.WS_USERIDPW_CHMG_SAVEINFO_DEFAULT)).booleanValue();
            }
        }
        catch (TMException te)
        {
            TMExceptionHandler.getDefaultHandler().handleException(te, null);
        }
        accInfo.setUserID(userID);
        accInfo.setPassword(password);
        accInfo.setInfoSaved(saveInfo);
        return accInfo; 
    }

    /**
     * Calls a stored procedure to validate the NetView ID
     */
    public static int validateNetviewID(TMResource resource, String netviewID, 
                                        String userID, String password)
    {
        int testresults = 1; // default result
        TMMethodResults results = new TMMethodResults();
        TMParameterValue[] parms = new TMParameterValue[4];
        parms[0] = TMParameterValue.createOutput(java.sql.Types.INTEGER);
        parms[1] = TMParameterValue.createInput(netviewID);
        parms[2] = TMParameterValue.createInput(userID);
        parms[3] = TMParameterValue.createInput(password);
             
        try
        {
            results = TMServices.getServices().getDBAccess().invokeProcedure
                             ("{?=call asisp_VerifyID(?,?,?)}", parms); 
            if (results.getError() != null)
            {
                throw results.getError().getRemoteException();
            }
            
            TMParameterValue[] ret = results.getResults();
            if (ret != null && ret.length > 0)
            {
                // the procedure's return value is the first element
                testresults = ((Integer)ret[0].getValue()).intValue(); 
            }
        }
        catch (Exception e)
        {
            TMExceptionHandler.getDefaultHandler().handleException(e, 
            "validateNetviewID() error invoking {?=call asisp_VerifyID(?,?,?)}");
        } 
        return testresults;
    }
    
    /**
     * Checks the User ID and password against the table of known users
     */
    public static boolean validateProbChgID(TMResource resource, String requestType, 
                                            String userID, String password,
                                            IPsUIContext context)
    {
         boolean gotIt = false;
         
         Hashtable useridsAndPasswords = 
                      getUseridsAndPasswords(resource, requestType, context);
                                            
         if (useridsAndPasswords.containsKey(userID))
         {
             if (password.equalsIgnoreCase((String)useridsAndPasswords.get(userID)))
                 gotIt = true;
         }
         return gotIt;
    }

  /*
   * Gets the access info from the prompt and validates it based on the prompt type.
   */
  public static boolean promptForAccessInfoAsNeeded(TMResource initialObject, String promptType,
      int objectType, boolean checkAccess, IPsUIContext parent)
  {
    // Get resources, set return code
    boolean accessOK = false;
    // Starts at "s100" so the prompting loops run at least once; only "s102" stops them without a
    // successful validation.
    String selection = "s100";
    boolean infoSaved = false;
    String userID = "";
    String password = "";

    AccessInfo ai = getAccessInfoFromPrompt(promptType);

    infoSaved = ai.getInfoSaved();
    userID = ai.getUserID();
    password = ai.getPassword();
    
    // Different processing based on the type of the prompt
    if (promptType.equals("REQUEST_PROBLEM") || promptType.equals("REQUEST_CHANGE"))
    {
      boolean success = false;
      // Saved access info is verified first; without it the dialog is shown.
      if (infoSaved && checkAccess)
      {
        success = validateProbChgID(initialObject, promptType, userID, password, parent);
      }
      // If we have not validated yet, display the dialog and ask for User Id
      if ((!(infoSaved && success)) && checkAccess)
      {
        boolean showErrorMessage = true;
        // Repeats until validation succeeds or the dialog returns "s102"; leaving on "s102" makes
        // the method return false.
        while ((!success) && (!selection.equals("s102")))
        {
          // If not the first pass thru the loop, show an error message that
          // we could not validate the users information.
          if (!showErrorMessage)
          {
            String msgID = "GTMJC0684E";
            String msgBody = TMServices.getTextBundle().getText(msgID);
            UIMessageBox m = new UIMessageBox();
            m.showMessage(parent.getJComponent(), msgID, msgBody, 0);
          }
          // Show the Access Info dialog
          showErrorMessage = false;
          try
          {
            selection = showAccessInfoDialog(initialObject, promptType, parent);
          }
          catch (TMException e)
          {
            TMExceptionHandler.getDefaultHandler().handleException(e, null);
            // A failure while showing the dialog is treated like "s102", which ends the loop and
            // leaves access denied.
            selection = "s102";
          }
          if (selection.equals("s100"))
          {
            // Access info is fetched again after each accepted dialog, so the values validated are
            // the fresh ones, not those read on entry.
            ai = getAccessInfoFromPrompt(promptType);
            success = validateProbChgID(initialObject, promptType, ai.getUserID(), ai.getPassword(), parent);
          }
        } // End While
      }
      // With checkAccess false, access is granted without any validation.
      if (!checkAccess || success)
      {
        accessOK = true;
      }
    }
    else if (promptType.equals("REQUEST_NETVIEW"))
    {
      // This value is replaced before it is tested, either by the first validation or by 0 when
      // NetView is not used.
      int returnCode = NETVIEW_INVALID_INFO;
      // First see if accessing NetView at all.
      String searchStr = "PROBLEM_SYSTEM_NETVIEW_USED";
      // The change object types use the change setting
      if ((objectType == CHANGE_CREATE) || (objectType == CHANGE_PROPERTIES))
      {
        searchStr = "CHANGE_SYSTEM_NETVIEW_USED";
      }
      String propVal = UIProblemChangeManager.getConfigurationProperty(initialObject, searchStr);
      // Only the exact value "YES" turns on NetView validation; any other value counts as valid
      // access.
      if (propVal.equals("YES"))
      {
        boolean showErrorMessage = true;
        String useId;
        String pw;
        String serverType;

        // Without saved NetView access info, the problem access info is tried first
        if (infoSaved)
        {
          useId = userID;
          pw = password;
          serverType = "390";
        }
        else
        {
          AccessInfo aix = getAccessInfoFromPrompt("REQUEST_PROBLEM");
          useId = aix.getUserID();
          pw = aix.getPassword();
          serverType = "PT";
        }

        returnCode = validateNetviewID(initialObject, useId, pw, serverType);

        // Entered only if the first validation failed. No error box appears for that first
        // failure; the dialog opens directly.
        while ((returnCode != 0) && (!selection.equals("s102")))
        {
          // If not the first pass thru the loop, show an error message that
          // we could not validate the users information.
          if (!showErrorMessage)
          {
            // The generic message carries the return code; the specific codes below replace it
            // with their own message.
            String msgID = "GTMJC0683E";
            String msgBody = TMServices.getTextBundle().getText(msgID, Integer.toString(returnCode));

            if (returnCode == NETVIEW_INVALID_INFO)
            {
              msgID = "GTMJC0680E";
              msgBody = TMServices.getTextBundle().getText(msgID);
            }
            else if ((returnCode == NETVIEW_NO_OPER) || (returnCode == NETVIEW_OPER_NOT_AUTH))
            {
              msgID = "GTMJC0681E";
              msgBody = TMServices.getTextBundle().getText(msgID, Integer.toString(returnCode));
            }
            else if (returnCode == NETVIEW_CONNECTION_DOWN)
            {
              msgID = "GTMJC0682E";
              msgBody = TMServices.getTextBundle().getText(msgID);
            }

            UIMessageBox m = new UIMessageBox();
            m.showMessage(parent.getJComponent(), msgID, msgBody, 0);
            // The failing return code is traced only after an error message has been shown.
            if (((IGate) Loggers.Trace).isLogging())
            {
              Loggers.Trace.entry(
                  263296L,
                  CLASS_NAME,
                  "promptForAccessInfoAsNeeded",
                  "Return code from asisp_VerifyID: " + returnCode);
            }
          }

          showErrorMessage = false;

          try
          {
            selection = showAccessInfoDialog(initialObject, "REQUEST_NETVIEW", parent);
          }
          catch (TMException e)
          {
            TMExceptionHandler.getDefaultHandler().handleException(e, null);
            selection = "s102";
          }

          if (selection.equals("s100"))
          {
            AccessInfo aix = getAccessInfoFromPrompt("REQUEST_NETVIEW");
            // Values entered in the NetView dialog are always validated with server type "390".
            returnCode = validateNetviewID(initialObject, aix.getUserID(), aix.getPassword(), "390");
          }
        } // End While
      }
      else
      {
        // If not accessing NetView at all, assume access info valid.
        returnCode = 0;
      }
      if (returnCode == 0)
      {
        accessOK = true;
      }
    }

    return accessOK;
  } // Validate and Prompt

  /*
   * Always shows the access info dialog and validates the entered info.
   */
  public static boolean promptForAccessInfo(TMResource initialObject, String promptType, int objectType,
      IPsUIContext parent)
  {
    // Get resources, set return code
    boolean accessOK = false;
    String selection = "s100";

    AccessInfo ai = getAccessInfoFromPrompt(promptType);
    ai.getInfoSaved();
    ai.getUserID();
    ai.getPassword();

    // Different processing based on the type of the prompt
    if (promptType.equals("REQUEST_PROBLEM") || promptType.equals("REQUEST_CHANGE"))
    {
      boolean success = false;
      boolean showErrorMessage = true;
      // Unlike promptForAccessInfoAsNeeded, saved info is never validated here; the dialog is
      // always shown first.
      while ((!success) && (!selection.equals("s102") ))
      {
        // If not the first pass thru the loop, show an error message that
        // we could not validate the users information.
        if (!showErrorMessage)
        {
          String msgID = "GTMJC0684E";
          String msgBody = TMServices.getTextBundle().getText(msgID);
          UIMessageBox m = new UIMessageBox();
          m.showMessage(parent.getJComponent(), msgID, msgBody, 0);
        }
        // Show the Access Info dialog
        showErrorMessage = false;
        try
        {
          selection = showAccessInfoDialog(initialObject, promptType, parent);
        }
        catch (TMException e)
        {
          TMExceptionHandler.getDefaultHandler().handleException(e, null);
          selection = "s102";
        }
        if (selection.equals("s100"))
        {
          ai = getAccessInfoFromPrompt(promptType);
          success = validateProbChgID(initialObject, promptType, ai.getUserID(), ai.getPassword(), parent);
        }
      } // End While
      if (success)
      {
        accessOK = true;
      }
    }
    else if (promptType.equals("REQUEST_NETVIEW"))
    {
      // A non-zero start forces at least one NetView dialog; if that dialog returns "s102", access
      // is denied.
      int returnCode = NETVIEW_INVALID_INFO;
      boolean showErrorMessage = true;

      while ((returnCode != 0) && (!selection.equals("s102") ))
      {
        if (!showErrorMessage)
        {
          String msgID = "GTMJC0683E";
          String msgBody = TMServices.getTextBundle().getText(msgID, Integer.toString(returnCode));
          if (returnCode == NETVIEW_INVALID_INFO)
          {
            msgID = "GTMJC0680E";
            msgBody = TMServices.getTextBundle().getText(msgID);
          }
          else if ((returnCode == NETVIEW_NO_OPER) || (returnCode == NETVIEW_OPER_NOT_AUTH))
          {
            msgID = "GTMJC0681E";
            msgBody = TMServices.getTextBundle().getText(msgID, Integer.toString(returnCode));
          }
          else if (returnCode == NETVIEW_CONNECTION_DOWN)
          {
            msgID = "GTMJC0682E";
            msgBody = TMServices.getTextBundle().getText(msgID);
          }

          UIMessageBox m = new UIMessageBox();
          m.showMessage(parent.getJComponent(), msgID, msgBody, 0);
          if (((IGate) Loggers.Trace).isLogging())
          {
            Loggers.Trace.entry(
                263296L,
                CLASS_NAME,
                "promptForAccessInfo",
                "Return code from asisp_VerifyID: " + returnCode);
          }
        }

        showErrorMessage = false;
        try
        {
          selection = showAccessInfoDialog(initialObject, "REQUEST_NETVIEW", parent);
        }
        catch (TMException e)
        {
          TMExceptionHandler.getDefaultHandler().handleException(e, null);
          selection = "s102";
        }

        if (selection.equals("s100"))
        {
          ai = getAccessInfoFromPrompt("REQUEST_NETVIEW");
          returnCode = validateNetviewID(initialObject, ai.getUserID(), ai.getPassword(), "390");
        }
      }
      if (returnCode == 0)
      {
        accessOK = true;
      }
    }

    return accessOK;
  } // Validate and Prompt

  /*
   * This method displays the Stop Confirmation message
   */
  public static String showStopConfirmMessage(Component component, String activity)
  {
    //  Create the discard buttons array
    UilMessageBoxButtonInfo btnInfo[] = new UilMessageBoxButtonInfo[2];
    btnInfo[0] = new UilMessageBoxButtonInfo(
        TMServices.getServices().getTextBundle().getNLSText("s2886"),
        null,
        true);
    btnInfo[1] = new UilMessageBoxButtonInfo(TMServices.getServices().getTextBundle().getNLSText("s102"), null, false);

    // activity is a text key; its resolved text is inserted into the confirmation message.
    String task = TMServices.getTextBundle().getText(activity);
    String confirmString = TMServices.getTextBundle().getText("GTMJC0690D", task);
    UIMessageBox m = new UIMessageBox();
    String result =
        m.showMessage(component, "GTMJC0690D", confirmString, 2, btnInfo);

    // Any result other than the "s2886" button text, including null, yields "s102".
    String selection = "s102";
    // The box returns the button's display text, so it is compared with the same localized texts
    // the buttons were built from.
    if ((result != null) && (result.equals(TMServices.getServices().getTextBundle().getNLSText("s2886"))))
    {
      selection = "s2886";
    }
    else if ((result != null) && (result.equals(TMServices.getServices().getTextBundle().getNLSText("s102"))))
    {
      selection = "s102";
    }

    return selection;
  }

  /*
   * Values that override the defaults of a new request.
   */
  public class RequestInitializeOverrides
  {

    public String system = "";
    public String component = "";
    public String item = "";
    public String module = "";
    public String customerID = "";
    public ArrayList openStatuses_ = null;
    public ArrayList closedStatuses_ = null;

  }
}

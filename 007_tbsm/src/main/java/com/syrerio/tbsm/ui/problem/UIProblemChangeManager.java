package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMED;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Hashtable;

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

    private static boolean addRequestFieldsForChange(Component parent, TMResource operation, String requestID, String type)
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
        TMResource res = operation;
        if(operation.isLOB() == true) {
            res = operation.getPhysicalResource();
        }
        autoCloseDefault = getConfigurationProperty(operation, "AUTO_CLOSE_DEFAULT");
        debugMode = getConfigurationProperty(operation, "DEBUG_MODE");
        displayProblemClosure = getConfigurationProperty(operation, "DISPLAY_PROBLEM_CLOSURE");
        timeoutValue = getConfigurationProperty(operation, "TIMEOUT_VALUE");
        targetName = operation.getName();
        userid = TMServices.getServices().getCredentials().getUserid();
        encodedUserInfo = TMServices.getServices().getCredentials().getEncodedUserInfo();
        originSystem = getSystem(operation);
        originComponent = getComponent(operation);
        originItem = getItem(operation);
        originModule = getModule(operation);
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
            handleTextAreaText(ChangeRequestFields.shortDescr, 59, "REQUEST_SHORT_DESCRIPTION", requestID, operation);
            if(ChangeRequestFields.descriptionEdit == null)
            {
                ChangeRequestFields.descriptionEdit = "";
            }

            handleTextAreaText(ChangeRequestFields.descriptionEdit, 59, "REQUEST_LONG_DESCRIPTION_EDIT", requestID, operation);
            if(ChangeRequestFields.descriptionView == null)
            {
                ChangeRequestFields.descriptionView = "";
            }

            handleTextAreaText(ChangeRequestFields.descriptionView, 59, "REQUEST_LONG_DESCRIPTION_VIEW", requestID, operation);
            if(ChangeRequestFields.lobImpactEdit == null)
            {
                ChangeRequestFields.lobImpactEdit = "";
            }
            handleTextAreaText(ChangeRequestFields.lobImpactEdit, 59, "REQUEST_LOB_IMPACT_EDIT", requestID, operation);
            if(ChangeRequestFields.lobImpactView == null)
            {
                ChangeRequestFields.lobImpactView = "";
            }
            handleTextAreaText(ChangeRequestFields.lobImpactView, 59, "REQUEST_LOB_IMPACT_VIEW", requestID, operation);
            if(ChangeRequestFields.backoutDetEdit == null)
            {
                ChangeRequestFields.backoutDetEdit = "";
            }
            handleTextAreaText(ChangeRequestFields.backoutDetEdit, 59, "REQUEST_BACKUP_PLAN_EDIT", requestID, operation);
            if(ChangeRequestFields.backoutDetView == null)
            {
                ChangeRequestFields.backoutDetView = "";
            }
            handleTextAreaText(ChangeRequestFields.backoutDetView, 59, "REQUEST_BACKUP_PLAN_VIEW", requestID, operation);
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

}

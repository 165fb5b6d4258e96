package com.syrerio.tbsm.ui.problem;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMED;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.view.UINoteEditorPanel;

import java.awt.Component;
import java.sql.Types;

/**
 * This class initiates problem ticket and status change requests to the
 * manager. It picks up the required request fields and passes them on
 * to the manager.
 */
public class UIProblemChangeManager implements TMConstants, ProblemChangeConstants, MessageConstants {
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
    String              systemToCall         = "";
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
    systemToCall         = getConfigurationProperty(resource, "AUTO_CLOSE_DEFAULT");
    debugMode            = getConfigurationProperty(resource, "DEBUG_MODE");
    displayProblemClose  = getConfigurationProperty(resource, "DISPLAY_PROBLEM_CLOSURE");
    String tv            = getConfigurationProperty(resource, "TIMEOUT_VALUE");
    ticketCreateDefault  = getConfigurationProperty(resource, "TICKET_CREATE_DEFAULT");


		// Mapping: statusChange 2 gives close YES and autoClose NO, 3 gives both YES, and any
		// other value gives both NO.
		String close = "NO";
		String autoClose = "NO";
		// CLOSE, AUTO-CLOSE
		if(statusChange == 2 || statusChange == 3){
			close = "YES";
		}

		if (statusChange == 3) {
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
      if ((statusChange != 3) && (ProblemRequestFields.useAccessInfo == true)) {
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

      if (systemToCall == null) { systemToCall = ""; }
      // The configuration properties are passed on under their own names so the manager sees the
      // same keys the resource was configured with.
      Object obj20[] = new Object[] { requestID, "AUTO_CLOSE_DEFAULT",
              systemToCall};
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
          Loggers.Trace.text(263168L, CLASS_NAME, "iconStatusChanged",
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
		return updateProblemTicket(uic, resource, 3);
	}

} /* UIProblemChangeManager */

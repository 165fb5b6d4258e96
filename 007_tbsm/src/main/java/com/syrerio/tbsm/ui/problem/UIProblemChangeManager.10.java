package com.syrerio.tbsm.ui.problem;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMChangeRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMProblemTicket;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.dialogs.UIUserIDPasswordPersistentDialog;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;
import javax.swing.JOptionPane;

//Static methods
public class UIProblemChangeManager implements TMConstants,
ProblemChangeConstants, MessageConstants
{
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
			
			if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text(263168L, CLASS_NAME, "parseProblemListOutput", "CommitIntegrationRequest failed, rc=" + rc + " msg=" + msg);
			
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
				if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text(263168L, CLASS_NAME, "parseProblemListOutput", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + value);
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
						if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text(263168L, CLASS_NAME, "parseProblemListOutput", "REQUEST_DATE_CREATED parse exception: " + pe.getMessage());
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
						if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text(263168L, CLASS_NAME, "parseProblemListOutput", "REQUEST_DATE_UPDATED parse exception: " + pe.getMessage());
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

			if (mr.getError() == null)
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

			if (mr.getError() == null)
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
}

package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Fetches enumeration values for request fields through an integration request: open it, add one
 * field, commit it, then parse the pipe-separated rows the commit returns. The four getters differ
 * only in the request type, the field name and which static list they fill.
 */
public class UIProblemChangeManager implements TMConstants, ProblemChangeConstants, MessageConstants
{
	private static ArrayList resolutionCodes_ = null;
	private static ArrayList reasons_ = null;
	private static ArrayList reqNames_ = null;
	private static ArrayList reqDeptGroups_ = null;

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
												263168L,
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
										263168L,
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
							263168L,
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
												263168L,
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
										263168L,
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
							263168L,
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
												263168L,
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
										263168L,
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
							263168L,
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
												263168L,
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
										263168L,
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
							263168L,
							CLASS_NAME,
							"getResolutionCodes",
							"Enumeration for resolutionCodes_ was empty!!!");
		}
			
		return resolutionCodes_;
	}
	
}

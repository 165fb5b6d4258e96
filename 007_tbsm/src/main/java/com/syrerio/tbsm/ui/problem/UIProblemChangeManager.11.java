package com.syrerio.tbsm.ui.problem;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMChangeRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMProblemTicket;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.view.UINoteEditorPanel;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.awt.Component;
import java.util.Iterator;
import java.util.StringTokenizer;

public class UIProblemChangeManager implements TMConstants, ProblemChangeConstants, MessageConstants 
{
	/**
	 * Form values shared by every problem and change dialog, held in static fields, so there is
	 * one set per JVM and each dialog sees the last values written. createProblemTicket reads
	 * statusCode from here rather than taking it as a parameter. problemID starts as a text-bundle
	 * string, looked up once when the class is initialised.
	 */
	public static class ProblemRequestFields {
		
		public static String system = "";
		public static String component = "";
		public static String item = "";
		public static String module = "";
		public static String problemType = "";
		public static String statusCode = "";
		public static String severity = "";
		public static String assigneeGroup = "";
		public static String assigneeName = "";
		public static String problemID = TMServices.getTextBundle().getText("s2778");
		public static String dateCreated = "";
		public static String dateUpdated = "";
		public static String shortDesc = "";
		public static String descriptionEdit = "";
		public static String descriptionView = "";
		public static String customerID = "";
		public static String closureStatus = "";
		public static String resolutionCode = "";
		public static String resolutionEdit = "";
		public static String resolutionView = "";
		public static String rootCauseEdit = "";
		public static String rootCauseView = "";
		public static String actionsRequiredEdit = "";
		public static String actionsRequiredView = "";
		public static String actionsComplete = "";
		public static String dataUpdated = "";
		public static String effort = "";
		
		public static boolean useAccessInfo = true;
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
		if (mode == 1) {
			context =  new UIPageProblemCreate( wam.getMainFrameManager(), logicalResource, problemSystem, view);
		} else if (mode == 2) {
			context =  new UIPageProblemFind( wam.getMainFrameManager(), logicalResource, problemSystem, key, true);
		} else if (mode == 3) {
			context =  new UIProblemPropertiesDialog( wam.getMainFrameManager(), logicalResource, key, configEntryId);
		} else if (mode == 4) {
			context =  new  UIPageChangeCreate(wam.getMainFrameManager(), logicalResource, problemSystem);
		} else if (mode == 5) {
			context =  new  UIPageChangeCreateNext(wam.getMainFrameManager(), logicalResource, problemSystem, componentParent);
		} else if (mode == 6) {
			context =  new  UIPageChangeFind(wam.getMainFrameManager(), logicalResource, problemSystem, key, true);
		} else if (mode == 7) {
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
				TMResource physicalResource = logicalResource.getPhysicalResource();
				tempResource = physicalResource;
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
										Loggers.Trace.text(263168L,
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
								if (mode == 2 || 
									mode == 3){
									iconStatusChanged(logicalResource, problemId, "Change", false);
								}else if(mode == 4){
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
								Loggers.Trace.text(263168L,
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
			TMResource physicalResource = logicalResource.getPhysicalResource();
			tempResource = physicalResource;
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
									Loggers.Trace.text(263168L,
										    CLASS_NAME/*class*/,
										    "updateProblemTicket"/*method*/,
										    "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: "+value) ;	
								}
							}else if (key.equals( "REQUEST_PROBLEM_ID")){
								problemId = value;
							}
						}

						// Operations 2 and 3 update the icon with false, and 4 with true.
						if (operation == 2 || operation == 3){
							iconStatusChanged(logicalResource, problemId, "Problem", false);
						}else if(operation == 4){
							iconStatusChanged(logicalResource, problemId, "Problem", true);
						}
						
						// Operation 3 shows no success message and leaves the status contribution
						// running.
						if (operation != 3){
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
							Loggers.Trace.text(263168L,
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
			TMResource physicalResource = logicalResource.getPhysicalResource();
			tempResource = physicalResource;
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
									Loggers.Trace.text(263168L,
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
							Loggers.Trace.text(263168L,
								    CLASS_NAME/*class*/,
								    "createProblemTicket"/*method*/,
								    "CommitIntegrationRequest failed with error: "+errorMessage) ;	
						}
											
						//clean up. Cancel the request
						Object[] cancelParams = new Object[1];
						cancelParams[0] = ticketID;
						TMMethodResults cancelResults = TMServices.getServices().getDBAccess().invokeMethod("CancelIntegrationRequest", 
																	logicalResource.getKey(), 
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
}

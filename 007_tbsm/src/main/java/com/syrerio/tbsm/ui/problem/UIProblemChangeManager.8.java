package com.syrerio.tbsm.ui.problem;

import com.ibm.logging.IGate;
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
import com.syrerio.tbsm.ui.util.ComboBoxGroup;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

/**
 * This class is used to manage the initialization and setting of values into
 * controls required for problems or changes.
 */
public class UIProblemChangeManager implements TMConstants, ProblemChangeConstants, MessageConstants {

	/**
	 * This is static state shared by every caller. The userid lists and userid/password tables are
	 * caches reused while they are non-empty. severities_ and siteLocs_ are replaced on every
	 * call.
	 */
	private static ArrayList severities_ = null;
	private static ArrayList siteLocs_ = null;
	private static String obtainSystem_ = null;
	private static ArrayList probSysUserids_ = null;
	private static ArrayList chgSysUserids_ = null;
	private static Hashtable probSysUseridPasswords_ = null;
	private static Hashtable chgSysUseridPasswords_ = null;
	
	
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
								Loggers.Trace.text(263168L,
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
						Loggers.Trace.text(263168L,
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
				Loggers.Trace.text(263168L,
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
								Loggers.Trace.text(263168L,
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
						Loggers.Trace.text(263168L,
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
				Loggers.Trace.text(263168L,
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
		
		// The system setting is read once and kept for every later call; line 343 needs it to be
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
				Loggers.Trace.text(263168L,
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
										Loggers.Trace.text(263168L,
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
								Loggers.Trace.text(263168L,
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

}

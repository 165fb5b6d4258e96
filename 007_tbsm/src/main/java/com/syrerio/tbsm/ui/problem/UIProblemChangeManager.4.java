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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Fetches enumeration values for problem and change tickets from the
 * service desk integration.
 */
public class UIProblemChangeManager implements TMConstants,
		ProblemChangeConstants, MessageConstants {

	/**
	 * These lists are shared by all callers. The assignee group and category lists are replaced
	 * with a new list on every call. The closed status lists are built once and never reset in
	 * this class.
	 */
	private static ArrayList assigneeGroups_ = null;
	private static ArrayList categories_ = null;
	private static ArrayList closedStatusesForProblem_ = null;
	private static ArrayList closedStatusesForChange_ = null;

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
									263168L,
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
							263168L,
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
			Loggers.Trace.text(263168L, CLASS_NAME,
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
									263168L,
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
							263168L,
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
			Loggers.Trace.text(263168L, CLASS_NAME,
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
									263168L,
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
							263168L,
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
			Loggers.Trace.text(263168L, CLASS_NAME,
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
									263168L,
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
							263168L,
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
			Loggers.Trace.text(263168L, CLASS_NAME,
					"getClosedStatusStringsForProblem",
					"Enumeration for closedStatusesForProblem_ was empty!!!");
		}
		return closedStatusesForProblem_;
	}

}

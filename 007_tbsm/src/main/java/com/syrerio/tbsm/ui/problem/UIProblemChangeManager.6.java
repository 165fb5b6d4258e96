package com.syrerio.tbsm.ui.problem;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.view.UINoteEditorPanel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Static helpers that exchange problem ticket data with the integration requests of the database access layer.
 */
public class UIProblemChangeManager implements TMConstants, ProblemChangeConstants, MessageConstants {

    /**
     * Replaced by every getProblemTypes call and shared by all callers of this class.
     */
    private static ArrayList problemTypes_ = null;

    /**
     * Replaced by every getProblemCodes call and shared by all callers of this class.
     */
    private static ArrayList problemCodes_ = null;

    /**
     * Loaded lazily through initSystemConfiguration while null. Once set, it is never reloaded
     * here.
     */
    private static String problemSystem_ = null;

    /**
     * Loaded lazily through initSystemConfiguration while null. getModule compares it with
     * "AUTO_CREATE".
     */
    private static String obtainModule_ = null;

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
                            Loggers.Trace.text(263168L, CLASS_NAME, "getCustomerID",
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
                    Loggers.Trace.text(263168L, CLASS_NAME, "getProblemCodes",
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
                Loggers.Trace.text(263168L, CLASS_NAME, "getProblemCodes",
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
                    Loggers.Trace.text(263168L, CLASS_NAME, "getProblemTypes",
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
                Loggers.Trace.text(263168L, CLASS_NAME, "getProblemTypes",
                        "Enumeration for problemTypes_ was empty!!!");
            }
        }
        // Returned even on failure. The list is then empty, or holds only what was parsed before
        // the error.
        return problemTypes_;
    }
}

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
import com.syrerio.tbsm.ui.util.UIUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Static helpers for problem and change ticket settings and enumerations. All cached state is held
 * in static fields, so every resource and dialog shares the same values.
 */
public class UIProblemChangeManager
implements TMConstants, ProblemChangeConstants, MessageConstants
{
  private static ArrayList closureStatuses_ = null;
  private static ArrayList complexities_ = null;

  private static ArrayList impacts_ = null;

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
  private static String obtainComponent_ = null;
  private static String obtainItem_ = null;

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
              Loggers.Trace.text(263168L, CLASS_NAME, "getClosureStatuses", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + enumName);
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
          Loggers.Trace.text(263168L, CLASS_NAME, "getClosureStatuses", "CommitIntegrationRequest failed with error: " + returnDataError);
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
      Loggers.Trace.text(263168L, CLASS_NAME, "getClosureStatuses", "Enumeration for closureStatuses_ was empty!!!");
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
              Loggers.Trace.text(263168L, CLASS_NAME, "getComplexities", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + enumName);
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
          Loggers.Trace.text(263168L, CLASS_NAME, "getComplexities", "CommitIntegrationRequest failed with error: " + returnDataError);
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
      Loggers.Trace.text(263168L, CLASS_NAME, "getComplexities", "Enumeration for complexities_ was empty!!!");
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
      String customerInfo = object.getCid();

      // The output parameter type 12 is java.sql.Types.VARCHAR.
      TMParameterValue[] params = { TMParameterValue.createInput(customerInfo), TMParameterValue.createInput(new Integer(object.getId())), TMParameterValue.createOutput(12) };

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
              Loggers.Trace.text(263168L, CLASS_NAME, "getImpacts", "CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: " + enumName);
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
          Loggers.Trace.text(263168L, CLASS_NAME, "getImpacts", "CommitIntegrationRequest failed with error: " + returnDataError);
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
      Loggers.Trace.text(263168L, CLASS_NAME, "getImpacts", "Enumeration for impacts_ was empty!!!");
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


}

package com.syrerio.tbsm.ui.problem;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Static helpers that drive one integration request each through open, add fields and commit.
 * Every call uses the key of the physical resource. A nonzero return code in the commit output
 * cancels the request.
 */
public class UIProblemChangeManager implements TMConstants, ProblemChangeConstants, MessageConstants {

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
        StringTokenizer outputside = new StringTokenizer(outputData, "|");
        // StringTokenizer skips empty fields between adjacent "|" separators, so an empty field
        // shifts the later ones left. With fewer than four tokens, nextToken throws and the catch
        // reports a commit failure.
        String num = outputside.nextToken();
        num = outputside.nextToken();
        num = outputside.nextToken();
        num = outputside.nextToken();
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
            outputside = new StringTokenizer(outputData, "|");
            // Each later record reads type|offset|length|data, and data may be absent. Offset and
            // length are read only to step past them.
            String type = outputside.nextToken();
            String offset = outputside.nextToken();
            String length = outputside.nextToken();
            String data = "";
            if (outputside.hasMoreTokens()) {
              data = outputside.nextToken();
            }
            // A PROC_RETURN_CODE row is only traced. It does not change retCode, so the close
            // still reports success.
            if (type.equals("PROC_RETURN_CODE")) {
              if (((IGate) Loggers.Trace).isLogging()) {
                Loggers.Trace.text(263168L, CLASS_NAME, "closeProblemTicket", (new StringBuffer()).append("CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: ").append(data).toString());
              }
            }
          }

        }
        else {
          // On a nonzero return code the error text is the fourth field of the second record. It
          // stays "" when that record has only three fields.
          odata = (TMGenericData) oiter.next();
          outputData = (String) odata.getValue("outputdata");
          outputside = new StringTokenizer(outputData, "|");
          String type = outputside.nextToken();
          String offset = outputside.nextToken();
          String length = outputside.nextToken();
          errorMessage = "";
          if (outputside.hasMoreTokens()) {
            errorMessage = outputside.nextToken();
          }

          retCode = false;
          if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.text(263168L, CLASS_NAME, "closeProblemTicket", (new StringBuffer()).append("CommitIntegrationRequest failed with error: ").append(errorMessage).toString());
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
          StringTokenizer outputside = new StringTokenizer(outputData, "|");
          String num = outputside.nextToken();
          num = outputside.nextToken();
          num = outputside.nextToken();
          num = outputside.nextToken();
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
              outputside = new StringTokenizer(outputData, "|");
              String type = outputside.nextToken();
              String offset = outputside.nextToken();
              String length = outputside.nextToken();
              String data = "";
              if (outputside.hasMoreTokens()) {
                data = outputside.nextToken();
              }
              if (type.equals("PROC_RETURN_CODE")) {
                if (((IGate) Loggers.Trace).isLogging()) {
                  Loggers.Trace.text(263168L, CLASS_NAME, "createChangeRequest", (new StringBuffer()).append("CommitIntegrationRequest return data had a PROC_RETURN_CODE error with value: ").append(data).toString());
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

            String tailorDialog = TMServices.getTextBundle().getText("GTMJC0660I", newChangeID);
            new UIMessageBox();
            UIMessageBox.showMessage(context.getJComponent(), "GTMJC0660I", tailorDialog, 1);
          } else {

            odata = (TMGenericData) oiter.next();
            outputData = (String) odata.getValue("outputdata");
            outputside = new StringTokenizer(outputData, "|");
            String type = outputside.nextToken();
            String offset = outputside.nextToken();
            String length = outputside.nextToken();
            errorMessage = "";
            if (outputside.hasMoreTokens()) {
              errorMessage = outputside.nextToken();
            }

            retCode = false;
            if (((IGate) Loggers.Trace).isLogging()) {
              Loggers.Trace.text(263168L, CLASS_NAME, "createChangeRequest", (new StringBuffer()).append("CommitIntegrationRequest failed with error: ").append(errorMessage).toString());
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
      String tailorDialog = TMServices.getTextBundle().getText("GTMJC0661E", errorMessage);
      UIMessageBox.showMessage(context.getJComponent(), "GTMJC0661E", tailorDialog, 0);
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
      if (methodResults.getError() != null) {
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
      String tailorDialog = TMServices.getTextBundle().getText("GTMJC0664E", errorMessage);
      UIMessageBox.showMessage(context.getJComponent(), "GTMJC0664E", tailorDialog, 0);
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
      if (methodResults.getError() != null) {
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
      String tailorDialog = TMServices.getTextBundle().getText("GTMJC0654E", errorMessage);
      UIMessageBox.showMessage(context.getJComponent(), "GTMJC0654E", tailorDialog, 0);

    }
    // This is null when the flow stopped before a successful parse. Callers must check for null
    // before iterating.
    return retval;
  }

  /**
   * All members are static, so every caller in the process shares one set of change values. A
   * write from one flow is seen by the next. Every string starts as "" and useAccessInfo starts as
   * true.
   */
  public static class ChangeRequestFields {
    public static String changeID = "";
    public static String category = "";
    public static String complexity = "";
    public static String impact = "";
    public static String datePStart = "";
    public static String datePEnd = "";
    public static String reason = "";
    public static String appStatus = "";
    public static String status = "";
    public static String location = "";
    public static String projNum = "";
    public static String probNum = "";
    public static String dateAStart = "";
    public static String dateRaised = "";
    public static String shortDescr = "";
    public static String descriptionEdit = "";
    public static String descriptionView = "";
    public static String lobImpactEdit = "";
    public static String lobImpactView = "";
    public static String backoutDetEdit = "";
    public static String backoutDetView = "";
    public static String extra1 = "";
    public static String extra2 = "";
    public static String extra3 = "";
    public static String check1 = "";
    public static String check2 = "";
    public static String check3 = "";
    public static String reqName = "";
    public static String reqGroup = "";
    public static String reqContact = "";
    public static boolean useAccessInfo = true;
  }
}

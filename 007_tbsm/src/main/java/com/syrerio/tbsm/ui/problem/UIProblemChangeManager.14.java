package com.syrerio.tbsm.ui.problem;

import com.ibm.logging.IGate;
import com.syrerio.pfdk.uil.dialogs.UilMessageBoxButtonInfo;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;

import java.awt.Component;
import java.util.ArrayList;

public class UIProblemChangeManager implements TMConstants, ProblemChangeConstants, MessageConstants
{
  /*
   * Gets the access info from the prompt and validates it based on the prompt type.
   */
  public static boolean promptForAccessInfoAsNeeded(TMResource initialObject, String promptType,
      int objectType, boolean checkAccess, IPsUIContext parent)
  {
    // Get resources, set return code
    boolean accessOK = false;
    // Starts at "s100" so the prompting loops run at least once; only "s102" stops them without a
    // successful validation.
    String selection = "s100";
    boolean infoSaved = false;
    String userID = "";
    String password = "";

    AccessInfo ai = getAccessInfoFromPrompt(promptType);

    infoSaved = ai.getInfoSaved();
    userID = ai.getUserID();
    password = ai.getPassword();
    
    // Different processing based on the type of the prompt
    if (promptType.equals("REQUEST_PROBLEM") || promptType.equals("REQUEST_CHANGE"))
    {
      boolean success = false;
      // Saved access info is verified first; without it the dialog is shown.
      if (infoSaved && checkAccess)
      {
        success = validateProbChgID(initialObject, promptType, userID, password, parent);
      }
      // If we have not validated yet, display the dialog and ask for User Id
      if ((!(infoSaved && success)) && checkAccess)
      {
        boolean showErrorMessage = true;
        // Repeats until validation succeeds or the dialog returns "s102"; leaving on "s102" makes
        // the method return false.
        while ((!success) && (!selection.equals("s102")))
        {
          // If not the first pass thru the loop, show an error message that
          // we could not validate the users information.
          if (!showErrorMessage)
          {
            String msgID = "GTMJC0684E";
            String msgBody = TMServices.getTextBundle().getText(msgID);
            UIMessageBox m = new UIMessageBox();
            m.showMessage(parent.getJComponent(), msgID, msgBody, 0);
          }
          // Show the Access Info dialog
          showErrorMessage = false;
          try
          {
            selection = showAccessInfoDialog(initialObject, promptType, parent);
          }
          catch (TMException e)
          {
            TMExceptionHandler.getDefaultHandler().handleException(e, null);
            // A failure while showing the dialog is treated like "s102", which ends the loop and
            // leaves access denied.
            selection = "s102";
          }
          if (selection.equals("s100"))
          {
            // Access info is fetched again after each accepted dialog, so the values validated are
            // the fresh ones, not those read on entry.
            ai = getAccessInfoFromPrompt(promptType);
            success = validateProbChgID(initialObject, promptType, ai.getUserID(), ai.getPassword(), parent);
          }
        } // End While
      }
      // With checkAccess false, access is granted without any validation.
      if (!checkAccess || success)
      {
        accessOK = true;
      }
    }
    else if (promptType.equals("REQUEST_NETVIEW"))
    {
      // This value is replaced before it is tested, either by the first validation or by 0 when
      // NetView is not used.
      int returnCode = 32803;
      // First see if accessing NetView at all.
      String searchStr = "PROBLEM_SYSTEM_NETVIEW_USED";
      // Object types 4 and 7 use the change setting
      if ((objectType == 4) || (objectType == 7))
      {
        searchStr = "CHANGE_SYSTEM_NETVIEW_USED";
      }
      String propVal = UIProblemChangeManager.getConfigurationProperty(initialObject, searchStr);
      // Only the exact value "YES" turns on NetView validation; any other value counts as valid
      // access.
      if (propVal.equals("YES"))
      {
        boolean showErrorMessage = true;
        String useId;
        String pw;
        String serverType;

        // Without saved NetView access info, the problem access info is tried first
        if (infoSaved)
        {
          useId = userID;
          pw = password;
          serverType = "390";
        }
        else
        {
          AccessInfo aix = getAccessInfoFromPrompt("REQUEST_PROBLEM");
          useId = aix.getUserID();
          pw = aix.getPassword();
          serverType = "PT";
        }

        returnCode = validateNetviewID(initialObject, useId, pw, serverType);

        // Entered only if the first validation failed. No error box appears for that first
        // failure; the dialog opens directly.
        while ((returnCode != 0) && (!selection.equals("s102")))
        {
          // If not the first pass thru the loop, show an error message that
          // we could not validate the users information.
          if (!showErrorMessage)
          {
            // The generic message carries the return code; the specific codes below replace it
            // with their own message.
            String msgID = "GTMJC0683E";
            String msgBody = TMServices.getTextBundle().getText(msgID, Integer.toString(returnCode));

            if (returnCode == 32803)
            {
              msgID = "GTMJC0680E";
              msgBody = TMServices.getTextBundle().getText(msgID);
            }
            else if ((returnCode == 32772) || (returnCode == 32793))
            {
              msgID = "GTMJC0681E";
              msgBody = TMServices.getTextBundle().getText(msgID, Integer.toString(returnCode));
            }
            else if (returnCode == 32774)
            {
              msgID = "GTMJC0682E";
              msgBody = TMServices.getTextBundle().getText(msgID);
            }

            UIMessageBox m = new UIMessageBox();
            m.showMessage(parent.getJComponent(), msgID, msgBody, 0);
            // The failing return code is traced only after an error message has been shown.
            if (((IGate) Loggers.Trace).isLogging())
            {
              Loggers.Trace.entry(
                  263296L,
                  CLASS_NAME,
                  "promptForAccessInfoAsNeeded",
                  "Return code from asisp_VerifyID: " + returnCode);
            }
          }

          showErrorMessage = false;

          try
          {
            selection = showAccessInfoDialog(initialObject, "REQUEST_NETVIEW", parent);
          }
          catch (TMException e)
          {
            TMExceptionHandler.getDefaultHandler().handleException(e, null);
            selection = "s102";
          }

          if (selection.equals("s100"))
          {
            AccessInfo aix = getAccessInfoFromPrompt("REQUEST_NETVIEW");
            // Values entered in the NetView dialog are always validated with server type "390".
            returnCode = validateNetviewID(initialObject, aix.getUserID(), aix.getPassword(), "390");
          }
        } // End While
      }
      else
      {
        // If not accessing NetView at all, assume access info valid.
        returnCode = 0;
      }
      if (returnCode == 0)
      {
        accessOK = true;
      }
    }

    return accessOK;
  } // Validate and Prompt

  /*
   * Always shows the access info dialog and validates the entered info.
   */
  public static boolean promptForAccessInfo(TMResource initialObject, String promptType, int objectType,
      IPsUIContext parent)
  {
    // Get resources, set return code
    boolean accessOK = false;
    String selection = "s100";

    AccessInfo ai = getAccessInfoFromPrompt(promptType);
    ai.getInfoSaved();
    ai.getUserID();
    ai.getPassword();

    // Different processing based on the type of the prompt
    if (promptType.equals("REQUEST_PROBLEM") || promptType.equals("REQUEST_CHANGE"))
    {
      boolean success = false;
      boolean showErrorMessage = true;
      // Unlike promptForAccessInfoAsNeeded, saved info is never validated here; the dialog is
      // always shown first.
      while ((!success) && (!selection.equals("s102") ))
      {
        // If not the first pass thru the loop, show an error message that
        // we could not validate the users information.
        if (!showErrorMessage)
        {
          String msgID = "GTMJC0684E";
          String msgBody = TMServices.getTextBundle().getText(msgID);
          UIMessageBox m = new UIMessageBox();
          m.showMessage(parent.getJComponent(), msgID, msgBody, 0);
        }
        // Show the Access Info dialog
        showErrorMessage = false;
        try
        {
          selection = showAccessInfoDialog(initialObject, promptType, parent);
        }
        catch (TMException e)
        {
          TMExceptionHandler.getDefaultHandler().handleException(e, null);
          selection = "s102";
        }
        if (selection.equals("s100"))
        {
          ai = getAccessInfoFromPrompt(promptType);
          success = validateProbChgID(initialObject, promptType, ai.getUserID(), ai.getPassword(), parent);
        }
      } // End While
      if (success)
      {
        accessOK = true;
      }
    }
    else if (promptType.equals("REQUEST_NETVIEW"))
    {
      // A non-zero start forces at least one NetView dialog; if that dialog returns "s102", access
      // is denied.
      int returnCode = 32803;
      boolean showErrorMessage = true;

      while ((returnCode != 0) && (!selection.equals("s102") ))
      {
        if (!showErrorMessage)
        {
          String msgID = "GTMJC0683E";
          String msgBody = TMServices.getTextBundle().getText(msgID, Integer.toString(returnCode));
          if (returnCode == 32803)
          {
            msgID = "GTMJC0680E";
            msgBody = TMServices.getTextBundle().getText(msgID);
          }
          else if ((returnCode == 32772) || (returnCode == 32793))
          {
            msgID = "GTMJC0681E";
            msgBody = TMServices.getTextBundle().getText(msgID, Integer.toString(returnCode));
          }
          else if (returnCode == 32774)
          {
            msgID = "GTMJC0682E";
            msgBody = TMServices.getTextBundle().getText(msgID);
          }

          UIMessageBox m = new UIMessageBox();
          m.showMessage(parent.getJComponent(), msgID, msgBody, 0);
          if (((IGate) Loggers.Trace).isLogging())
          {
            Loggers.Trace.entry(
                263296L,
                CLASS_NAME,
                "promptForAccessInfo",
                "Return code from asisp_VerifyID: " + returnCode);
          }
        }

        showErrorMessage = false;
        try
        {
          selection = showAccessInfoDialog(initialObject, "REQUEST_NETVIEW", parent);
        }
        catch (TMException e)
        {
          TMExceptionHandler.getDefaultHandler().handleException(e, null);
          selection = "s102";
        }

        if (selection.equals("s100"))
        {
          ai = getAccessInfoFromPrompt("REQUEST_NETVIEW");
          returnCode = validateNetviewID(initialObject, ai.getUserID(), ai.getPassword(), "390");
        }
      }
      if (returnCode == 0)
      {
        accessOK = true;
      }
    }

    return accessOK;
  } // Validate and Prompt

  /*
   * This method displays the Stop Confirmation message
   */
  public static String showStopConfirmMessage(Component component, String activity)
  {
    //  Create the discard buttons array
    UilMessageBoxButtonInfo btnInfo[] = new UilMessageBoxButtonInfo[2];
    btnInfo[0] = new UilMessageBoxButtonInfo(
        TMServices.getServices().getTextBundle().getNLSText("s2886"),
        null,
        true);
    btnInfo[1] = new UilMessageBoxButtonInfo(TMServices.getServices().getTextBundle().getNLSText("s102"), null, false);

    // activity is a text key; its resolved text is inserted into the confirmation message.
    String task = TMServices.getTextBundle().getText(activity);
    String confirmString = TMServices.getTextBundle().getText("GTMJC0690D", task);
    UIMessageBox m = new UIMessageBox();
    String result =
        m.showMessage(component, "GTMJC0690D", confirmString, 2, btnInfo);

    // Any result other than the "s2886" button text, including null, yields "s102".
    String selection = "s102";
    // The box returns the button's display text, so it is compared with the same localized texts
    // the buttons were built from.
    if ((result != null) && (result.equals(TMServices.getServices().getTextBundle().getNLSText("s2886"))))
    {
      selection = "s2886";
    }
    else if ((result != null) && (result.equals(TMServices.getServices().getTextBundle().getNLSText("s102"))))
    {
      selection = "s102";
    }

    return selection;
  }

  /*
   * This class encapsulates all the fields relevant to the Change Request
   * business task.
   */
  public static class ChangeRequestFields
  {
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

  /*
   * This class encapsulates all the field relevant to the Problem Request
   * business task.
   */
  public static class ProblemRequestFields
  {
    public static String system = "";
    public static String component = "";
    public static String item = "";
    public static String module = "";
    public static String problemType = "";
    public static String statusCode = "";
    public static String severity = "";
    public static String assigneeGroup = "";
    public static String assigneeName = "";
    /**
     * Set from the text bundle when the class is loaded, so TMServices must be usable before this
     * class is first touched.
     */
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

  /*
   * Values that override the defaults of a new request.
   */
  public class RequestInitializeOverrides
  {

    public String system = "";
    public String component = "";
    public String item = "";
    public String module = "";
    public String customerID = "";
    public ArrayList openStatuses_ = null;
    public ArrayList closedStatuses_ = null;

  }
}

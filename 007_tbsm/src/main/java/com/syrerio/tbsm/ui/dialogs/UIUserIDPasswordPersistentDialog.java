package com.syrerio.tbsm.ui.dialogs;

import com.syrerio.tbsm.common.TMED;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * Dialog that loads the user ID, password and saveinfo flag from preferences under keys the caller
 * gives. It builds a separate UIUserIDPasswordDialog with those values as defaults and presents it
 * modally from the long constructor.
 */
public class UIUserIDPasswordPersistentDialog extends UIUserIDPasswordDialog
{

  /**
   * Remember the last values for last entered userid and/or password.
   * These values will be used as default values for the next call of the dialog.
   * <p><i>Note:</i> Derivated classes can extend the method saveData()
   * to store some data in preferences or database.</p>
   */

   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM\n" +
      "5724-C51\n" +
      "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
      "US Government Users Restricted Rights - Use, duplication, or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  private String userid_ = null;
  private String password_ = null;
  private boolean saveinfo_ = false;
  private boolean allowEmptyValues_  = false;

  private String selectedButton_ = null;

  private String tmUseridKey_	= null;
  private String tmPasswordKey_	= null;
  private String tmSaveinfoKey_ = null;
  private String[] useridlist_  = null;

  /**
   * Created lazily by getUIUserIDPasswordDialog(). It is not the dialog that the long constructor
   * builds and presents.
   */
  private UIUserIDPasswordDialog useridPasswordDialog_ = null;
  /**
   * Helper instance that carries the preference keys. getUserIDPasswordValues reads the keys from
   * here, not from this instance's own key fields.
   */
  private UIUserIDPasswordPersistentDialog useridPasswordPersistentDialog_ = null;

  private TMPreferences prefs_ = null;

/**
 * Only calls super(). The long constructor uses it to create the helper instance that holds the
 * keys.
 */
public UIUserIDPasswordPersistentDialog()
{
  super();
return;
}

/**

 * Executed when an exception occurred.
 *
 * @param exception - the exception
 */

private void handleException(Throwable exception)

{
return;
}
  /**
   * Execute this code when the Object is created
   */

private void initialize()
{
   try
   {
      new UIUserIDPasswordPersistentDialog();
   }

   catch (Throwable ivjExc)
   {
      System.err.println("Exception occurred in main() of javax.swing.JPanel");
      ivjExc.printStackTrace(System.out);
   }

  return;
}

/**
 * Standalone trial that opens the dialog in a frame with three sample user IDs.
 */
public static void main(String[] args)
  {
  String[] useridlist = new String[3];
  useridlist[0] = "userid1";
  useridlist[1] = "userid2";
  useridlist[2] = "userid3";

  try
 {
   JFrame j = new JFrame();

   UIUserIDPasswordPersistentDialog f = new UIUserIDPasswordPersistentDialog(
                    useridlist,
                    "accessinfo_problemticket_userid", "",
                    "accessinfo_problemticket_pspw", "",
                    "accessinfo_problemticket_saveinfo", TMPreferences.WS_USERIDPW_PTK_SAVEINFO_DEFAULT);

   j.setContentPane(f);
   j.setSize(f.getSize());

   j.addWindowListener(new WindowAdapter()
   {
     public void windowClosing(WindowEvent e)
     {
       // Closing the frame ends the whole JVM.
       System.exit(0);
     }
   });

   j.show();

   // Insets are only known once the frame is shown. The frame is widened by them so the content
   // keeps the panel's size. For example, a 400x300 panel with insets 4, 4, 23, 4 gives a 408x327
   // frame.
   Insets insets = j.getInsets();
   j.setSize(j.getWidth() + insets.left + insets.right,
        j.getHeight() + insets.top + insets.bottom);
   j.setVisible(true);
  }

  catch (Throwable ivjExc)
  {
    System.err.println("Exception occurred in main() of javax.swing.JPanel");
    ivjExc.printStackTrace(System.out);
  }

return;
}
/**
 *
 * @param useridlist
 * @param useridKey
 * @param useridDefault
 * @param passwordKey
 * @param passwordDefault
 * @param saveinfoKey
 * @param saveinfoDefault
 */

public UIUserIDPasswordPersistentDialog(String[] useridlist,
									 String useridKey, String useridDefault,
                      	                             String passwordKey, String passwordDefault,
                      		  	             String saveinfoKey, String saveinfoDefault)
{
  // Uses allowEmptyValues false and showSaveInfo true. The empty title texts keep the dialog's own
  // titles.
  this(useridlist, useridKey, useridDefault, passwordKey, passwordDefault, saveinfoKey, saveinfoDefault, false, true, "", "");
return;
}
/**
 *
 * @param useridlist
 * @param useridKey
 * @param useridDefault
 * @param passwordKey
 * @param passwordDefault
 * @param saveinfoKey
 * @param saveinfoDefault
 * @param allowEmptyValues
 * @param showSaveInfo
 * @param dialogTitle
 * @param titleText
 */

public UIUserIDPasswordPersistentDialog(String[] useridlist,
									   String useridKey, String useridDefault,
                      							   String passwordKey, String passwordDefault,
                      		  	                           String saveinfoKey, String saveinfoDefault,
					                 		   boolean allowEmptyValues,
                      				                   boolean showSaveInfo,
		      		          				   String dialogTitle,
					   				   String titleText)

{
  PsWorkAreaManager workAreaManager = null;
  UIUserIDPasswordDialog uiPasswordDialog = null;

  // The keys must be on the helper before the getUserIDPasswordValues call below, which reads them
  // from there.
  setUseridPasswordPersistentDialog(new UIUserIDPasswordPersistentDialog());
  getUseridPasswordPersistentDialog().setTmUseridKey(useridKey);
  getUseridPasswordPersistentDialog().setTmPasswordKey(passwordKey);
  getUseridPasswordPersistentDialog().setTmSaveinfoKey(saveinfoKey);

  // If preference access throws, the values set up to that point stay and the rest keep their
  // earlier values.
  getUserIDPasswordValues(useridlist, useridDefault, passwordDefault, saveinfoDefault);
  getUseridPasswordPersistentDialog().setAllowEmptyValues(allowEmptyValues);

  uiPasswordDialog = null;

  // The wait cursor covers the lookup and the building of the dialog. It is stopped before the
  // dialog is presented.
  PsCursorUtils.startWaitIndicator();

  workAreaManager = TMServices.getServices().getWorkAreaManager();

  uiPasswordDialog = new UIUserIDPasswordDialog(workAreaManager.getMainFrameManager());

  // Hands the loaded values and the helper holding the keys to the new dialog, so the last stored
  // values become its defaults.
  saveActualValueInUserIDPasswordDialog(uiPasswordDialog,
                                        useridPasswordPersistentDialog_,
                                        useridlist_,
                                        getUserid(),
                                        getPassword(),
                                        isSaveinfo(),
                                        allowEmptyValues);

 // enable special settings for UIUserIDPasswordDialog thru the UIUserIDPasswordPersistentDialog

 if ( (dialogTitle != null) && (!dialogTitle.equals("")) )
  uiPasswordDialog.setTitleText(dialogTitle);

 // Null or empty leaves the dialog's own text, as with the title above.
 if ( (titleText != null) && (!titleText.equals("")) )
  uiPasswordDialog.setTitlePanelText(titleText);

 uiPasswordDialog.setShowSaveInfo(showSaveInfo);

 // An empty list turns the userid combo box into a plain field. The list must not be null, because
 // its length is read directly.
 if ( useridlist.length == 0 )
   uiPasswordDialog.setUseridFieldAsCombobox(false);

 // Runs after all setters so the dialog initializes from the values given above.
 uiPasswordDialog.initData();

  PsCursorUtils.stopWaitIndicator();

  if (uiPasswordDialog != null)
    workAreaManager.presentModal(uiPasswordDialog);

return;
}
/**
 * This method returns the password.
 * @return java.lang.String
 */

public String getPassword()
{
  return password_;
}
/**
 * This method returns the state of the pressed button.
 * @return java.lang.String
 */

public String getSelectedButton()
{
  return selectedButton_;
}
/**
 * Set the selected button of the dialog
 * @param newSelectedButton Current value of the button
 */

public void setSelectedButton(String newSelectedButton)
{
  selectedButton_ = newSelectedButton;

return;
}

/**
 * If construction throws, the exception is dropped and null is returned. The next call tries
 * again.
 */
public  UIUserIDPasswordDialog getUIUserIDPasswordDialog()
{
  if (useridPasswordDialog_ == null)
  {
    try
    {
      useridPasswordDialog_ = new UIUserIDPasswordDialog();
    }

    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  return useridPasswordDialog_;
}

/**
 * Works on the dialog from getUIUserIDPasswordDialog(), not on the one the long constructor
 * presents.
 */
public void initData()
{
 UIUserIDPasswordDialog dialog = null;

 dialog = getUIUserIDPasswordDialog();
 dialog.initData();

return;
}

public boolean isDataChanged()
{
  boolean isData = false;
  int index = 0;

  UIUserIDPasswordDialog dialog = null;

  dialog = getUIUserIDPasswordDialog();
  isData = dialog.isDataChanged();

return isData;
}
/**
 * This method return the value of saveinfo.
 * @return boolean
 */

public boolean isSaveinfo()
{
  return saveinfo_;
}
/**
 * This method return the value of allowEmptyValues.
 * @return boolean
 */

public boolean isAllowedEmptyValues()
{
  return(allowEmptyValues_);
}

public void saveData()
{
  String userid = getUserid();
  // The password is stored only in its TMED.eString form. The readers turn it back with
  // TMED.dString.
  String password = TMED.eString(getPassword());
  boolean saveinfo = isSaveinfo();

  // Derivated classes can extend saveData() and use
  // the last settings for their preference or database
  // settings.

  try
  {
    TMPreferences prefs = TMServices.getServices().getPreferences();
    prefs.setPreference(getTmUseridKey(), userid);
    prefs.setPreference(getTmPasswordKey(), password);
    // Stored as "true" or "false". The readers compare exactly with "true", so any other text
    // reads as false.
    prefs.setPreference(getTmSaveinfoKey(), (saveinfo == true) ? ""+Boolean.TRUE : ""+Boolean.FALSE);
  }

  catch (Exception e)
  {
    // A failed write goes to the default exception handler and is not thrown on.
    TMExceptionHandler.getDefaultHandler().handleException(e, "UIUserIDPasswordPersistentDialog.saveData");
  }

return;
}
  // Derivated classes can extend saveData() and use
  // the last settings for their preference or database
  // settings.
public void saveData(String userid, String password, boolean saveinfo)
{
  String lastUserid = userid;
  TMED.eString(password);
  boolean lastSaveinfo = saveinfo;

return;
}
/**
   * Set the user ID, password value  and the save info value from the parmeterfile
   * @param useridlist The possible userid values
   * @param useridKey The userid tag in the parameterfile
   * @param useridDefault The default userid value
   * @param passwordKey The password tag in the parameterfile
   * @param passwordDefault The default password value
   * @param saveinfoKey The saveinfo tag in the parameterfile
   * @param saveinfoDefault The default saveinfo value
   */

  public void saveUserIDPasswordParm(String[] useridlist,
                     String useridKey, String useridDefault,
                     String passwordKey, String passwordDefault,
                     String saveinfoKey, String saveinfoDefault)

    {
    // Reads with the keys passed in. Any exception is ignored, and fields set before it keep their
    // new values.
    try
    {
      prefs_ = TMServices.getServices().getPreferences();

      setUseridList(useridlist);
      setUserid(prefs_.getPreference(useridKey, useridDefault));
      // The default also passes through TMED.dString, so passwordDefault must be given in its
      // encoded form.
      setPassword(TMED.dString(prefs_.getPreference(passwordKey, passwordDefault)));
      setSaveinfo((prefs_.getPreference(saveinfoKey, saveinfoDefault).compareTo(""+Boolean.TRUE) == 0) ? true : false);
    }

    catch (Exception e)
    {
    }

  return;
}

/**
 * This method sets the attribute password.
 * @param newPassword This attribute is equal to the value of the passwordfield.
 */

public void setPassword(String newPassword)
{
  password_ = newPassword;

return;
}
/**
 * This method sets the save information status.
 * @param newSaveinfo Current status of the save information.
 */

public void setSaveinfo(boolean newSaveinfo)
{
  saveinfo_ = newSaveinfo;

return;
}
/**
 * This method sets the the user identity.
 * @param newUserid java.lang.String
 */

public void setUserid(String newUserid)
{
  userid_ = newUserid;

return;
}

public void setUseridList(String[] newUseridList)
{
  useridlist_ = newUseridList;

return;
}

public String getTmPasswordKey()
{
  return tmPasswordKey_;
}

public String getTmSaveinfoKey()
{
  return tmSaveinfoKey_;
}

public String getTmUseridKey()
{
  return tmUseridKey_;
}
/**
 * This method return the user identity.
 * @return java.lang.String
 */

public String getUserid()
{
  return userid_;
}

public String[] getUseridList()
{
  return useridlist_;
}

public UIUserIDPasswordPersistentDialog getUseridPasswordPersistentDialog()
{
  return(useridPasswordPersistentDialog_);
}
/**
   * Set the user ID, password value  and the save info value from the preferences,
   * using the keys of the persistent dialog.
   * @param userIDlist The possible userid values
   * @param useridDefault The default userid value
   * @param passwordDefault The default password value
   * @param saveinfoDefault The default saveinfo value
   */

public void getUserIDPasswordValues(String[] userIDlist, String useridDefault, String passwordDefault, String saveinfoDefault)

  {
   // The helper must be set first. These lines lie outside the try, so a missing helper throws
   // here.
   String useridKey   = getUseridPasswordPersistentDialog().getTmUseridKey();
   String passwordKey = getUseridPasswordPersistentDialog().getTmPasswordKey();
   String saveinfoKey = getUseridPasswordPersistentDialog().getTmSaveinfoKey();

   try
   {
     prefs_ = TMServices.getServices().getPreferences();

     setUseridList(userIDlist);
     setUserid(prefs_.getPreference(useridKey, useridDefault));
     // As with the stored value, the password default must already be in TMED.eString form.
     setPassword(TMED.dString(prefs_.getPreference(passwordKey, passwordDefault)));
     setSaveinfo((prefs_.getPreference(saveinfoKey, saveinfoDefault).compareTo(""+Boolean.TRUE) == 0) ? true : false);
   }

   catch (Exception e)
   {
   }

return;
}
/**
 * This method saves the actual settings in a new UIUserIDPasswordDialog.
 * The old values will be the defaults of the new dialog, if we opens the dialog new.
 * @param dialog uiPasswordDialog
 * @param persistentDialog UIUserIDPasswordPersistentDialog
 * @param useridList java.lang.String[]
 * @param userid java.lang.String
 * @param password java.lang.String
 * @param saveinfo boolean
 * @param allowEmptyValues boolean
 */

public void saveActualValueInUserIDPasswordDialog(UIUserIDPasswordDialog dialog, UIUserIDPasswordPersistentDialog persistentDialog, String[] useridList, String userid, String password, boolean saveinfo, boolean allowEmptyValues)
{
  // all values are stored in the UIUserIDPasswordDialog.
  dialog.setUseridPasswordPersistentDialog(persistentDialog);

  dialog.setUseridList(useridList);
  dialog.setUserid(userid);
  dialog.setPassword(password);
  dialog.setSaveinfo(saveinfo);
  dialog.setAllowEmptyValues(allowEmptyValues);

return;
}

public void setTmPasswordKey(String tmPasswordKey)
{
  tmPasswordKey_ = tmPasswordKey;

return;
}

public void setTmSaveinfoKey(String tmSaveinfoKey)
{
  tmSaveinfoKey_ = tmSaveinfoKey;

return;
}

public void setTmUseridKey(String tmUseridKey)
{
  tmUseridKey_ = tmUseridKey;

return;
}


public void setAllowEmptyValues(boolean allowEmptyValues)
{
  allowEmptyValues_ = allowEmptyValues;

return;
}

/**
 * Set the persistent dialog that holds the preference keys.
 * @param persistentDialog UIUserIDPasswordPersistentDialog
 */

public void setUseridPasswordPersistentDialog(UIUserIDPasswordPersistentDialog persistentDialog)
{
  useridPasswordPersistentDialog_ = persistentDialog;

return;
}

}

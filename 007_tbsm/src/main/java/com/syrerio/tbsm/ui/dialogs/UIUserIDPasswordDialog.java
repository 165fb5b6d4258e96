/*
 * Builds a Swing panel that asks for a user ID and password. It shows an image on the left and a
 * titled panel holding either a combo box or a text field for the ID, plus a password field, a
 * save checkbox and OK and Cancel buttons, all created lazily by getters. Callers set the ID list,
 * stored values, flags and the persistent dialog, then call initData to fill the fields and attach
 * listeners. OK stores the entered values here and in the persistent dialog, then asks the frame
 * manager to close the panel; Cancel records its choice and closes without saving.
 */
package com.syrerio.tbsm.ui.dialogs;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UIGuiScaledImage;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledPasswordField;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * The dialog used to get user id and password information
 */
public class UIUserIDPasswordDialog extends javax.swing.JPanel
	implements MessageConstants, TMConstants, IPsUIContext, ActionListener {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  " +
            "All rights reserved.\n\nUS Government Users Restricted Rights - " +
            "Use, duplication, or\ndisclosure restricted by GSA ADP Schedule " +
            "Contract with Example Corp.\n\n";
    /**
     * Used as the source name in trace output and as the tail of the help contribution id.
     */
    private static final String CLASS_NAME = UIUserIDPasswordDialog.class.getName();

    private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
    private UILabeledTitlePanel ivjUILabeledTitlePanelAccessInfo = null;
    private UILabeledPasswordField ivjUILabeledPasswordField = null;
    /**
     * Committed values: callers set them before initData to prefill the fields, saveData
     * overwrites them with what was entered, and isDataChanged compares them with the live widget
     * values.
     */
    private String userid_ = null;
    private String password_ = null;
    private boolean saveinfo_ = false;
    /**
     * When false, the key listener keeps OK disabled while the password field is empty; when true,
     * OK is allowed with empty fields after a yes/no confirmation.
     */
    private boolean allowEmptyValues_ = false;
    private String newUserid_ = null;
    private String newPassword_ = null;
    private UILabeledComboBox ivjUILabeledComboBoxUserID = null;
    private PsTitleContribution titleContribution_ = null;
    /**
     * Loaded into the combo box by initData; it must be non-null whenever the combo box is
     * visible.
     */
    private String[] useridList_ = null;
    /**
     * Receives the close request from OK and Cancel; only the one-argument constructor sets it, so
     * with the no-argument constructor both buttons throw NullPointerException.
     */
    private IPsFrameServices frameManager_ = null;
    private UIButtonPanel ivjUIButtonPanel = null;
    private UIButton ivjButtonCancel = null;
    private UIButton ivjButtonOK = null;
    /**
     * Receives the selected button and the saved values; it must be set before OK or Cancel is
     * pressed.
     */
    private UIUserIDPasswordPersistentDialog useridPasswordPersistentDialog_ = null;
    private PsHelpContribution helpContribution_ = null;
    private UICheckBox ivjUICheckBoxSaveThisInfo = null;
	/**
	 * Empty means not yet resolved; getTitleText replaces it from the text bundle on first use.
	 */
	private String titleText_ = "";
    private UIGuiScaledImage ivjUIGuiScaledImage = null;
    private UILabeledRestrictedTextField ivjRestrictedTextFieldUserID = null;
    /** The image default size. */
	private Dimension imageDefaultSize_ = new Dimension(0, 0);

/**
 * Creates the dialog panel.
 */
public UIUserIDPasswordDialog() {
	super();
	// Builds the whole component tree at once, so the getters below return widgets that are
	// already placed.
	initialize();
}

private static void getBuilderData() {
}

/**
 * Handles exceptions raised while building the components; they are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}

/**
 * Initializes the panel layout.
 */
private void initialize() {

try {
   setName("UIAccessInformation");
   setLayout(new java.awt.GridBagLayout());
   setSize(514, 266);

   GridBagConstraints constraintsUILabeledTitlePanelAccessInfo;
   constraintsUILabeledTitlePanelAccessInfo = new GridBagConstraints();
   constraintsUILabeledTitlePanelAccessInfo.gridx = 1;
   constraintsUILabeledTitlePanelAccessInfo.gridy = 0;
   constraintsUILabeledTitlePanelAccessInfo.fill = GridBagConstraints.BOTH;
   constraintsUILabeledTitlePanelAccessInfo.anchor = GridBagConstraints.NORTH;
   constraintsUILabeledTitlePanelAccessInfo.weightx = 1.0D;
   constraintsUILabeledTitlePanelAccessInfo.weighty = 1.0D;
   constraintsUILabeledTitlePanelAccessInfo.insets = new java.awt.Insets(4, 4, 4, 4);
   // The title panel sits in column 1 with both weights 1, so it takes all extra space while the
   // image in column 0 keeps its own size at the top left.
   add(getUILabeledTitlePanelAccessInfo(), constraintsUILabeledTitlePanelAccessInfo);

   GridBagConstraints uiGuiScaledImageConstraints = new GridBagConstraints();
   uiGuiScaledImageConstraints.gridx = 0;
   uiGuiScaledImageConstraints.gridy = 0;
   uiGuiScaledImageConstraints.anchor = GridBagConstraints.NORTHWEST;
   add(getUIGuiScaledImage(), uiGuiScaledImageConstraints);

} catch (java.lang.Throwable ivjExc) {
   // handleException has an empty body, so a failure here leaves the panel partly built and
   // construction goes on.
   handleException(ivjExc);
}
	// Runs outside the try block, so the combo box is shown and the text field hidden by default
	// even after a build failure.
	setUseridFieldAsCombobox(true);
}

/**
 * Shows the panel alone in a frame; closing the window exits the JVM.
 */
public static void main(String[] args) {
try {
    javax.swing.JFrame frame = new javax.swing.JFrame();
    UIUserIDPasswordDialog dialog = new UIUserIDPasswordDialog();
    frame.setContentPane(dialog);
    frame.setSize(dialog.getSize());
    frame.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent event) {
        System.exit(0);
      };
    });
    frame.show();
    // Frame insets are only known once the frame is showing, so the size is grown afterwards; the
    // panel's 514 by 266 with insets 8, 8, 30, 8 becomes 530 by 304.
    java.awt.Insets insets = frame.getInsets();
    frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
    frame.setVisible(true);
}
catch (Throwable exception) {
    System.err.println("Exception occurred in main() of javax.swing.JPanel");
    exception.printStackTrace(System.out);
}
}

public void actionPerformed(ActionEvent event) {
	String action = event.getActionCommand();
	
	// The guard avoids building the trace string when trace logging is off.
	if (Loggers.Trace.isLogging()) {
		Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "actionPerformed", 
				"Action: " + action);		
	}

	if (action.equals("s100")) { /* OK pressed */
		String userID = "";
		
		// The ID comes from whichever input is visible; with the combo box, the selected item must
		// not be null or toString throws.
		if (getUILabeledComboBoxUserID().isVisible()) {
			userID = getUILabeledComboBoxUserID().getComboBox().getSelectedItem().toString();
        } else {
            userID = getRestrictedTextFieldUserID().getText();
        }
		
		String password = getUILabeledPasswordField().getText();
			
		// The confirmation appears only when empty values are allowed and either field is empty; a
		// return of 0 continues to doOK, and any other value leaves the panel open. When empty
		// values are not allowed, doOK runs at once.
		if ((this.isAllowedEmptyValues() == true) &&
			(userID.equals("") || password.equals("")) ) {
			String warningText = TMServices.getTextBundle().getText(
				 "GTMJC0670D");
        
			UIMessageBox messageBox = new UIMessageBox();
			int ret = messageBox.showConfirmMessageYesNo(this,
					"GTMJC0670D", warningText);
			if (ret == 0) {
				doOK();
    		}
		} 
		else {
			doOK();
		}

	}
    
    	// Cancel records its choice on the persistent dialog and closes without saving.
    	if (action.equals("s102")) { /* Cancel pressed */
		doCancel();
    	}
}

public JButton getDefaultButton() {
	return getButtonOK();
}

public JComponent getFirstFocusableComponent() {
	// Focus goes to whichever user ID input is visible: the combo box by default, the text field
	// when the combo box is hidden.
	JComponent comp = getUILabeledComboBoxUserID().getComboBox();
	if (!getUILabeledComboBoxUserID().isVisible()) {
		comp = getRestrictedTextFieldUserID().getTextField();
	} 
	return comp;
}

public PsHelpContribution getHelpContribution() {
	// Created on the first call and cached; the id joins a fixed prefix and the fully qualified
	// class name, giving tbs_dlg_com.syrerio.tbsm.ui.dialogs.UIUserIDPasswordDialog.
	return helpContribution_ == null ?  
		helpContribution_ = new PsHelpContribution( "tbs_dlg_"+CLASS_NAME) :
		helpContribution_;
}

public PsInfoContribution getInfoContribution() {
	return null;
}
	
public javax.swing.JComponent getJComponent() {
	return this;
}

public PsMenuContribution getMenuContribution() {
	return null;
}

/**
 * @return java.lang.String.
 */
public String getNewPassword() {
	// Reads the live field, unlike getPassword, which returns the value last stored by setPassword
	// or saveData.
	return getUILabeledPasswordField().getText();
}

/**
 * @return java.lang.String.
 */
public String getNewUserid() {
	// Uses the same visibility rule as actionPerformed: the combo box selection when the combo box
	// is shown, otherwise the text field contents.
	String newUserID = "";
	if (getUILabeledComboBoxUserID().isVisible()) {
		newUserID = getUILabeledComboBoxUserID().getComboBox().getSelectedItem().toString(); 
   	} else {
   		newUserID = getRestrictedTextFieldUserID().getText();
   	}
   	return newUserID;
}

/**
 * @return java.lang.String.
 */
public String getPassword() {
	return password_;
}

public PsStatusContribution getStatusContribution() {
	return null;
}

public PsTaskButtonContribution getTaskButtonContribution() {
	return null;
}

public PsTitleContribution getTitleContribution() {
	// Built once from getTitleText on the first call; a later setTitleText changes neither this
	// cached contribution nor getIdentifier.
	return titleContribution_ == null ?
		titleContribution_ = new PsTitleContribution(
		getTitleText()) : titleContribution_;
}

public PsToolbarContribution getToolbarContribution() {
	return null;
}

/**
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer1() {
	if (ivjUIGuiGridSpacer1 == null) {
		try {
			ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
			ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer1;
}

/**
 * @return UILabeledComboBox.
 */
private UILabeledComboBox getUILabeledComboBoxUserID() {
	// This single instance is the one placed in the title panel, so setUseridFieldAsCombobox and
	// the readers all act on the component that is displayed.
	if (ivjUILabeledComboBoxUserID == null) {
		try {
			ivjUILabeledComboBoxUserID = new UILabeledComboBox();
			ivjUILabeledComboBoxUserID.setName("UILabeledComboBoxUserID");
			ivjUILabeledComboBoxUserID.setLabelText("I18N:UIUseridPasswordDialog_UserId=User Id");  //UIUseridPasswordDialog_UserId
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledComboBoxUserID;
}

/**
 * @return UILabeledPasswordField.
 */
public UILabeledPasswordField getUILabeledPasswordField() {
	if (ivjUILabeledPasswordField == null) {
		try {
			ivjUILabeledPasswordField = new UILabeledPasswordField();
			ivjUILabeledPasswordField.setName("UILabeledPasswordField");
			ivjUILabeledPasswordField.setLabelText("I18N:UIUseridPasswordDialog_Password=Password");  //UIUseridPasswordDialog_Password
			ivjUILabeledPasswordField.setRequired(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledPasswordField;
}

/**
 * @return UILabeledTitlePanel.
 */
private UILabeledTitlePanel getUILabeledTitlePanelAccessInfo() {
	if (ivjUILabeledTitlePanelAccessInfo == null) {
		try {
			ivjUILabeledTitlePanelAccessInfo = new UILabeledTitlePanel();
			ivjUILabeledTitlePanelAccessInfo.setName("UILabeledTitlePanelAccessInfo");
			ivjUILabeledTitlePanelAccessInfo.setTitle("I18N:UIUseridPasswordDialog_TITLE=Access Information");  //UIUseridPasswordDialog_TITLE

			GridBagConstraints constraintsUILabeledComboBoxUserID;
			constraintsUILabeledComboBoxUserID = new GridBagConstraints();
			constraintsUILabeledComboBoxUserID.gridx = 0;
			constraintsUILabeledComboBoxUserID.gridy = 0;
			constraintsUILabeledComboBoxUserID.fill = GridBagConstraints.HORIZONTAL;
			constraintsUILabeledComboBoxUserID.weightx = 1.0D;
			constraintsUILabeledComboBoxUserID.insets = new java.awt.Insets(4, 4, 4, 4);
			// The nested getter call returns the panel already stored in the field, so it does not
			// re-enter this block.
			getUILabeledTitlePanelAccessInfo().add(getUILabeledComboBoxUserID(), constraintsUILabeledComboBoxUserID);

			// The text field takes row 1, just below the combo box; only one of the two is visible
			// at a time, and GridBagLayout gives no space to hidden components.
			GridBagConstraints constraintsUILabeledTextFieldUserID;
			constraintsUILabeledTextFieldUserID = new GridBagConstraints();
			constraintsUILabeledTextFieldUserID.gridx = 0;
			constraintsUILabeledTextFieldUserID.gridy = 1;
			constraintsUILabeledTextFieldUserID.fill = GridBagConstraints.HORIZONTAL;
			constraintsUILabeledTextFieldUserID.weightx = 1.0D;
			constraintsUILabeledTextFieldUserID.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanelAccessInfo().add(getRestrictedTextFieldUserID(), constraintsUILabeledTextFieldUserID);

			GridBagConstraints constraintsUILabeledPasswordField;
			constraintsUILabeledPasswordField = new GridBagConstraints();
			constraintsUILabeledPasswordField.gridx = 0;
			constraintsUILabeledPasswordField.gridy = 2;
			constraintsUILabeledPasswordField.fill = GridBagConstraints.HORIZONTAL;
			constraintsUILabeledPasswordField.weightx = 1.0D;
			constraintsUILabeledPasswordField.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanelAccessInfo().add(getUILabeledPasswordField(), constraintsUILabeledPasswordField);

			GridBagConstraints constraintsUICheckBoxSaveThisInfo = new GridBagConstraints();
			constraintsUICheckBoxSaveThisInfo.gridx = 0;
			constraintsUICheckBoxSaveThisInfo.gridy = 3;
			constraintsUICheckBoxSaveThisInfo.fill = GridBagConstraints.HORIZONTAL;
			constraintsUICheckBoxSaveThisInfo.weightx = 1.0D;
			constraintsUICheckBoxSaveThisInfo.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanelAccessInfo().add(getUICheckBoxSaveThisInfo(), constraintsUICheckBoxSaveThisInfo);

			GridBagConstraints constraintsUIButtonPanel = new GridBagConstraints();
			constraintsUIButtonPanel.gridx = 0;
			constraintsUIButtonPanel.gridy = 5;
			constraintsUIButtonPanel.fill = GridBagConstraints.HORIZONTAL;
			constraintsUIButtonPanel.weightx = 1.0D;
			constraintsUIButtonPanel.insets = new java.awt.Insets(0, 4, 0, 4);
			getUILabeledTitlePanelAccessInfo().add(getUIButtonPanel(), constraintsUIButtonPanel);

			// The spacer in row 4 is the only child with a vertical weight, so it absorbs extra
			// height and pushes the button panel in row 5 to the bottom.
			GridBagConstraints constraintsUIGuiGridSpacer1;
			constraintsUIGuiGridSpacer1 = new GridBagConstraints();
			constraintsUIGuiGridSpacer1.gridx = 0;
			constraintsUIGuiGridSpacer1.gridy = 4;
			constraintsUIGuiGridSpacer1.fill = GridBagConstraints.VERTICAL;
			constraintsUIGuiGridSpacer1.weighty = 1.0D;
			constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanelAccessInfo().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanelAccessInfo;
}

/**
 * @return java.lang.String.
 */
public String getUserid() {
	return userid_;
}

/**
 * @return java.lang.String[].
 */
public String[] getUseridList() {
	return useridList_;
}

/**
 * Fills the fields from the stored data and hooks up the listeners.
 */
public void initData() {
	try {
		// Every ID in useridList_ is appended. A null list throws NullPointerException; an empty
		// list throws at setSelectedIndex(0) when no stored ID is given. Either exception is
		// caught below, which skips the remaining setup, including the button listeners.
		if (getUILabeledComboBoxUserID().isVisible()) {
			for (int i = 0; i < useridList_.length; i++) {
				getUILabeledComboBoxUserID().getComboBox().addItem(useridList_[i]);
	    	}
	    	/* check if we should use old id */
	    	if (getUserid() != null && getUserid() != "") {
	    		getUILabeledComboBoxUserID().getComboBox().setSelectedItem(getUserid());
		    } else {
				getUILabeledComboBoxUserID().getComboBox().setSelectedIndex(0);
		    }
		    getUILabeledComboBoxUserID().requestFocus();
	    } else {
	    	/* check if we should use old id */
	    	if (getUserid() != null && getUserid() != "") {
	    		// With no stored ID, the text field keeps whatever it already holds.
	    		getRestrictedTextFieldUserID().setText(getUserid());
	    		}
	    	getRestrictedTextFieldUserID().requestFocus();
	    }
	    /* check if we should use old password */
	    if (isSaveinfo() == true) { 
	    	getUILabeledPasswordField().setText(getPassword());	    	
	    } else {
	    	getUILabeledPasswordField().setText("");
	    }
	    getUICheckBoxSaveThisInfo().setSelected(isSaveinfo());    
	    // Each call adds another key listener here, and below another action listener to each
	    // button, so a second call would make OK and Cancel act twice.
	    getUILabeledPasswordField().getPasswordField().addKeyListener(new ValidTextListener(this));
    	/* check if we should enable OK button */
    	if (this.isAllowedEmptyValues() == false) {
	    	if (getUILabeledPasswordField().getText().compareTo("") == 0) {
		    	this.enableButtons(false);
		    } else {
		    	this.enableButtons(true);	    	
		    }
	    }
	    getButtonOK().addActionListener(this);
  	    getButtonCancel().addActionListener(this);

	} catch (Exception e) {
		// Any exception above goes to the default handler, tagged with this method's name.
		TMExceptionHandler.getDefaultHandler().handleException(e, "UIUserIDPasswordDialog.initData");
	}
}

/**
 * @return boolean.
 */
public boolean isDataChanged() {
	boolean retVal= false;
	
	// userid_ and password_ must be non-null, set through the setters or saveData, or compareTo
	// throws; any difference in ID, password or save flag returns true.
	if (userid_.compareTo(getNewUserid()) != 0 ||
		password_.compareTo(getNewPassword()) != 0 ||
		saveinfo_ != isNewSaveinfo()) {
		retVal= true;
	}
	return retVal;
}

/**
 * @return boolean
 */
public boolean isNewSaveinfo() {
	// Reads the live checkbox, while isSaveinfo returns the flag last stored.
	return getUICheckBoxSaveThisInfo().isSelected();
}

/**
 * @return boolean
 */
public boolean isSaveinfo() {
	return saveinfo_;
}

/**
 * @return boolean
 */
public boolean isAllowedEmptyValues() {
	return allowEmptyValues_;
}

/**
 * @return boolean
 */
public boolean isSelfScrolling() {
	return false;
}

public void notifyClosed() {
}

public void notifyClosing() throws PsCloseVetoException {
}

private void processApproveButton() {
	// Saves and closes without recording a selected button on the persistent dialog, unlike doOK.
	saveData();
	frameManager_.uiCloseRequestedByUser(this);
}

/**
 * Stores the entered values here and in the persistent dialog.
 */
public void saveData() {
	String userID = "";
	if (getUILabeledComboBoxUserID().isVisible()) {
		userID = getUILabeledComboBoxUserID().getComboBox().getSelectedItem().toString();
    } else {
		userID = getRestrictedTextFieldUserID().getText();
	}
		
	String password = getUILabeledPasswordField().getText();
	boolean saveInfo = getUICheckBoxSaveThisInfo().isSelected();
	/* save data in this global panel */
	this.setUserid(userID);
	this.setPassword(password);
	this.setSaveinfo(saveInfo);
	/* save data in local panel */
	UIUserIDPasswordPersistentDialog useridPasswordDialog = getUseridPasswordPersistentDialog();
	useridPasswordDialog.setUserid(userID);
	useridPasswordDialog.setPassword(password);
	useridPasswordDialog.setSaveinfo(saveInfo);
	useridPasswordDialog.saveData();	
}

/**
 * @param password java.lang.String
 */
public void setPassword(String password) {
	password_ = password;
}

/**
 * @param saveInfo boolean
 */
public void setSaveinfo(boolean saveInfo) {
	saveinfo_ = saveInfo;
}

/**
 * @param allowEmptyValues boolean
 */
public void setAllowEmptyValues(boolean allowEmptyValues) {
	allowEmptyValues_ = allowEmptyValues;
}

/**
 * @param userid java.lang.String
 */
public void setUserid(String userid) {
	userid_ = userid;
}

/**
 * @param useridList java.lang.String[]
 */
public void setUseridList(String[] useridList) {
	useridList_ = useridList;
}

/**
 * Creates the dialog panel for the given frame manager.
 */
public UIUserIDPasswordDialog(IPsFrameServices frameManager) {
	// this() builds the full layout first; the frame manager, which OK and Cancel need, is stored
	// afterwards.
	this();
	frameManager_ = frameManager;
}

/**
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private UIButton getButtonCancel() {
	if (ivjButtonCancel == null) {
		try {
			ivjButtonCancel = new UIButton();
			ivjButtonCancel.setName("ButtonCancel");
			ivjButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");  //UI_CANCEL_BUTTON
			ivjButtonCancel.setBounds(171, 10, 89, 25);
			// This command matches the cancel branch in actionPerformed.
			ivjButtonCancel.setActionCommand("s102");	

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonCancel;
}

/**
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private UIButton getButtonOK() {
	if (ivjButtonOK == null) {
		try {
			ivjButtonOK = new UIButton();
			ivjButtonOK.setName("ButtonOK");
			ivjButtonOK.setText("I18N:UI_OK_BUTTON=OK");  //UI_OK_BUTTON
			ivjButtonOK.setBounds(59, 23, 89, 25);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonOK;
}

/**
 * @return com.syrerio.tbsm.ui.util.UIButtonPanel
 */
public UIButtonPanel getUIButtonPanel() {
	if (ivjUIButtonPanel == null) {
		try {
			ivjUIButtonPanel = new UIButtonPanel();
			ivjUIButtonPanel.setName("UIButtonPanel");
			// getUIButtonPanel() returns the panel just stored in the field, and each button's
			// name is passed as its add constraint.
			getUIButtonPanel().add(getButtonOK(), getButtonOK().getName());
			getUIButtonPanel().add(getButtonCancel(), getButtonCancel().getName());
		
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonPanel;
}

private void doCancel() {
	// Records the cancel choice and does not call saveData, so the stored values stay as they
	// were.
	getUseridPasswordPersistentDialog().setSelectedButton("s102");
	frameManager_.uiCloseRequestedByUser(this);
}

private void doOK() {
	// The choice is recorded before saveData, so it is already set when the persistent dialog's
	// own saveData runs.
	getUseridPasswordPersistentDialog().setSelectedButton("s100");
	saveData();
	frameManager_.uiCloseRequestedByUser(this);
}

/**
 * @param state boolean
 */
private void enableButtons(boolean state) {
	// Only OK changes state; Cancel stays enabled throughout.
	getButtonOK().setEnabled(state);
}

/**
 * @return UIUserIDPasswordPersistentDialog
 */
public UIUserIDPasswordPersistentDialog getUseridPasswordPersistentDialog() {
	return useridPasswordPersistentDialog_;
}

/**
 * @param useridPasswordPersistentDialog UIUserIDPasswordPersistentDialog
 */
public void setUseridPasswordPersistentDialog(UIUserIDPasswordPersistentDialog useridPasswordPersistentDialog) {
	useridPasswordPersistentDialog_ = useridPasswordPersistentDialog;
}

/**
 * @return com.syrerio.tbsm.ui.util.UICheckBox
 */
private UICheckBox getUICheckBoxSaveThisInfo() {
	if (ivjUICheckBoxSaveThisInfo == null) {
		try {
			ivjUICheckBoxSaveThisInfo = new UICheckBox();
			ivjUICheckBoxSaveThisInfo.setName("UICheckBoxSaveThisInfo");
			ivjUICheckBoxSaveThisInfo.setText("I18N:UIUseridPasswordDialog_saveInfo=Save this information");  //UIUseridPasswordDialog_saveInfo
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxSaveThisInfo;
}
/**
 * @return the title text, taken from the text bundle when none is set.
 */
protected String getTitleText() {
	// An empty title falls back to the bundle text and is cached; a null title set through
	// setTitleText makes equals throw here.
	if (titleText_.equals("")) {
		titleText_ = TMServices.getTextBundle().getText("s3131");
	}
	return titleText_;
}
public void setTitleText(String text) {
	titleText_ = text;
}
public void setTitlePanelText(String titleText) {
	// Null or empty text is ignored, and the previous panel title stays.
	if (!(titleText == null)) {
		if (!(titleText.equals(""))) {
			getUILabeledTitlePanelAccessInfo().setTitle(titleText);
		}
	}
}
/**
 * @param show boolean
 */
public void setShowSaveInfo(boolean show) {
	// Hiding the checkbox does not change saveinfo_; saveData still reads the checkbox's selected
	// state.
	getUICheckBoxSaveThisInfo().setVisible(show);
}
/**
 * @param state boolean
 */
public void setComboBoxUseridEditable(boolean state) {
	getUILabeledComboBoxUserID().getComboBox().setEditable(state);
}
/**
 * Exactly one ID input is visible and enabled. initData, saveData, the getters and focus all
 * choose by visibility, so this must be set before initData.
 */
public void setUseridFieldAsCombobox(boolean state) {
	if (!state) {
		getUILabeledComboBoxUserID().setVisible(false);
		getUILabeledComboBoxUserID().setEnabled(false);
		getRestrictedTextFieldUserID().setVisible(true);
		getRestrictedTextFieldUserID().setEnabled(true);
	} else {
		getUILabeledComboBoxUserID().setVisible(true);
		getUILabeledComboBoxUserID().setEnabled(true);
		getRestrictedTextFieldUserID().setVisible(false);
		getRestrictedTextFieldUserID().setEnabled(false);
	}
}
/**
 * @return com.syrerio.tbsm.ui.util.UIGuiScaledImage
 */
private UIGuiScaledImage getUIGuiScaledImage() {
	if (ivjUIGuiScaledImage == null) {
		try {
			ivjUIGuiScaledImage = new com.syrerio.tbsm.ui.util.UIGuiScaledImage();
			ivjUIGuiScaledImage.setName("UIGuiScaledImage");
			Dimension size = new Dimension(77, 120);
			ivjUIGuiScaledImage.setAbsoluteSize(size);
			ivjUIGuiScaledImage.setImage(UIImageLoader.getImageIcon("LockKey.gif"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGuiScaledImage;
}
/**
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private UILabeledRestrictedTextField getRestrictedTextFieldUserID() {
	if (ivjRestrictedTextFieldUserID == null) {
		try {
			ivjRestrictedTextFieldUserID = new UILabeledRestrictedTextField();
			ivjRestrictedTextFieldUserID.setName("RestrictedTextFieldUserID");
			ivjRestrictedTextFieldUserID.setLabelText("I18N:UIUseridPasswordDialog_UserId=User name");  //UIUseridPasswordDialog_UserId
			ivjRestrictedTextFieldUserID.setRequired(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRestrictedTextFieldUserID;
}
/**
 * Gets the preferred size of the panel.
 * 
 * @return the size.
 */
public java.awt.Dimension getPreferredSize() {
	java.awt.Dimension size = null;
	
	
	// Get the base class implementation size.
	Dimension baseSize = super.getPreferredSize();
	
	// The image size, at least the default size.
	Dimension uiGuiScaledImageSize = getUIGuiScaledImage().getPreferredSize();
	// For example, a preferred image of 60 by 150 with a default of 77 by 120 becomes 77 by 150.
	uiGuiScaledImageSize.width = Math.max(uiGuiScaledImageSize.width, 
										   imageDefaultSize_.width);
	uiGuiScaledImageSize.height = Math.max(uiGuiScaledImageSize.height, 
										   imageDefaultSize_.height);
	
	// Get the existing children panel sizes.
	Dimension titleSize = getUILabeledTitlePanelAccessInfo().getPreferredSize();
	// Selects the hidden user ID input: the text field's size while the combo box is shown, the
	// combo box's size while it is hidden.
	Dimension userIDSize = getRestrictedTextFieldUserID().getPreferredSize();
	if (!getUILabeledComboBoxUserID().isVisible())
	{
		userIDSize = getUILabeledComboBoxUserID().getPreferredSize();
	}

	
	// Width is the image plus the title panel; height is the base height less the user id field.
	int width = uiGuiScaledImageSize.width + titleSize.width;
	// For example, an image 77 wide and a title panel 400 wide give a width of 477; a base height
	// of 266 less a hidden field of 40 gives 226.
	int height = baseSize.height - userIDSize.height;
	size = new Dimension (width, height);
	return size;
}
	/**
	 * Gets the identifier for the context.
	 * 
	 * @return the identifier.
	 */
	public String getIdentifier() 
	{
		// Returns the cached title contribution's text, so the identifier is fixed by the first
		// getTitleContribution call.
		return getTitleContribution().getText();
	}

	static Class classForName(String className) {
		try {
			// A missing class is rethrown as NoClassDefFoundError, an unchecked error, so callers
			// need no checked exception handling.
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
/**
 * Being a static nested class, it holds its dialog explicitly; it can still call the private
 * enableButtons because it is nested in the same class.
 */
protected static class ValidTextListener extends KeyAdapter {
		private final UIUserIDPasswordDialog dialog;
		/**
		 *	Constructor
		 * @param value
		 */
		protected ValidTextListener(UIUserIDPasswordDialog value) {
			super();
			this.dialog = value;
		}
		/**
		 *	Key listener while typing
		 * @param e
		 */
		public void keyReleased(KeyEvent e) {
			// Rechecks the whole field after each key release, so deleting the last character
			// disables OK and typing one enables it; nothing changes when empty values are
			// allowed.
			String passwordText= dialog.getUILabeledPasswordField().getText();
			if (dialog.isAllowedEmptyValues() == false) {
				if (passwordText.compareTo("") != 0) {
					dialog.enableButtons(true);	    	
		    	} else {
		    		dialog.enableButtons(false);	    	
		    	}
		    }
		}
		
	}
}

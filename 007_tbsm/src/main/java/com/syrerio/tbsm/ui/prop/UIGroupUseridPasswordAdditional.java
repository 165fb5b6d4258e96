/*
 * A Swing panel that shows a titled group holding a user name field and a password field for
 * upload credentials. initialize adds the title panel, and the lazy getters create each field once
 * and lay it out inside that panel. initData fills both fields from a resource's _UploadUserID and
 * _UploadPassword attributes and keeps them as baseline values. isDataChanged compares the current
 * field text with those baselines. saveData writes the fields back to the attributes and resets
 * the baselines, so callers are expected to run initData before the other two.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledPasswordField;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class UIGroupUseridPasswordAdditional extends JPanel implements MessageConstants 
{
    private String newTitle = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
    private UILabeledPasswordField ivjUILabeledPasswordFieldPassword = null;
    private UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldUsername = null;
    private UILabeledTitlePanel ivjUILabeledTitlePanelUserIdPasswordAdditional = null;
    private String perfMonSecurity2Username_ = "";
    private String perfMonSecurity2Password_ = "";
    /**
     * Baselines compared by isDataChanged. They start as empty strings and are replaced by
     * initData and by each saveData.
     */
    private String perfMonSecurity2UsernameOld_ = "";
    private String perfMonSecurity2PasswordOld_ = "";	

/**
 * Building the panel in initialize also creates every child component, because the title panel
 * getter calls the field getters.
 */
public UIGroupUseridPasswordAdditional() {
	super();
	initialize();
}
/**
 * Gets the NewTitle property (String) value.
 * @return The NewTitle property value.
 * @see #setNewTitle
 */
private String getNewTitle() {
	return newTitle;
}
/**
 * Ignores exceptions thrown while building the panel.
 */
private void handleException(Throwable exception) {}
/**
 * Initializes the panel layout.
 */
private void initialize() {
	try 
        {
		setName("UIGroupUseridPassword");
		setLayout(new BorderLayout());
		// main reuses this 385 by 190 size for its frame.
		setSize(385, 190);
		// Under BorderLayout, "Center" makes the title panel fill the whole panel.
		add(getUILabeledTitlePanelUserIdPasswordAdditional(), "Center");
	} 
        catch (Throwable ivjExc) 
        {
		handleException(ivjExc);
	}
}
/**
 * Shows the panel in a standalone frame.
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UIGroupUseridPasswordAdditional aUIGroupUseridPasswordAdditional;
		aUIGroupUseridPasswordAdditional = new UIGroupUseridPasswordAdditional();
		frame.setContentPane(aUIGroupUseridPasswordAdditional);
		// The frame copies the size set in initialize, so the panel opens at 385 by 190.
		frame.setSize(aUIGroupUseridPasswordAdditional.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.syrerio.pfdk.uil.util.UilTitledPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Sets the NewTitle property (String) value.
 * @param newValue The new value for the property.
 * @see #getNewTitle
 */
private void setNewTitle(String newValue) {
	newTitle = newValue;
}
 
private UIGuiGridSpacer getUIGuiGridSpacer1() {
	// The spacer is created on the first call and reused afterwards. If its constructor throws,
	// handleException swallows the error and this returns null.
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
 
private static void getBuilderData() {}
 
/**
 * Gets the UILabeledPasswordFieldPassword property (UILabeledPasswordField) value.
 * @return The UILabeledPasswordFieldPassword property value.
 */
public UILabeledPasswordField getUILabeledPasswordFieldPassword() {
	// Each call returns the same instance, so initData, isDataChanged and saveData all work on the
	// field the user sees.
	if (ivjUILabeledPasswordFieldPassword == null) {
		try {
			ivjUILabeledPasswordFieldPassword = new UILabeledPasswordField();
			ivjUILabeledPasswordFieldPassword.setName("UILabeledPasswordFieldPassword");
			ivjUILabeledPasswordFieldPassword.setLabelText("I18N:UIGroupUserIdPasswordAdditional_Password=Password");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledPasswordFieldPassword;
}
/**
 * Gets the UILabeledRestrictedTextFieldUsername property (com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField) value.
 * @return The UILabeledRestrictedTextFieldUsername property value.
 */
public UILabeledRestrictedTextField getUILabeledRestrictedTextFieldUsername() {
	if (ivjUILabeledRestrictedTextFieldUsername == null) {
		try {
			ivjUILabeledRestrictedTextFieldUsername = new UILabeledRestrictedTextField();
			ivjUILabeledRestrictedTextFieldUsername.setName("UILabeledRestrictedTextFieldUsername");
			ivjUILabeledRestrictedTextFieldUsername.setLabelText("I18N:UIGroupUserIdPasswordAdditional_Username=User name");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledRestrictedTextFieldUsername;
}
/**
 * Return the UILabeledTitlePanelUserIdPasswordAdditional property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
 */
private UILabeledTitlePanel getUILabeledTitlePanelUserIdPasswordAdditional() {
	// The field is assigned at the first line of the try, so the calls to this getter further down
	// return that same panel and do not recurse again.
	if (ivjUILabeledTitlePanelUserIdPasswordAdditional == null) 
        {
		try 
                {
			ivjUILabeledTitlePanelUserIdPasswordAdditional = new UILabeledTitlePanel();
			ivjUILabeledTitlePanelUserIdPasswordAdditional.setName("UILabeledTitlePanelUserIdPasswordAdditional");			
			ivjUILabeledTitlePanelUserIdPasswordAdditional.setTitle("I18N:UIGroupUserIdPasswordAdditional_TITLE=Source/390 Upload Security");
			
			java.awt.GridBagConstraints constraintsUILabeledPasswordFieldPassword = new java.awt.GridBagConstraints();
			// Grid row 1 puts the password below the user name in row 0, even though the password
			// is added first. The grid positions, not the order of the add calls, set the
			// placement.
			constraintsUILabeledPasswordFieldPassword.gridx = 0; constraintsUILabeledPasswordFieldPassword.gridy = 1;
			constraintsUILabeledPasswordFieldPassword.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledPasswordFieldPassword.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanelUserIdPasswordAdditional().add(getUILabeledPasswordFieldPassword(), constraintsUILabeledPasswordFieldPassword);
			
			java.awt.GridBagConstraints consUILabeledUsername = new java.awt.GridBagConstraints();
			consUILabeledUsername.gridx = 0; consUILabeledUsername.gridy = 0;
			consUILabeledUsername.fill = java.awt.GridBagConstraints.HORIZONTAL;
			consUILabeledUsername.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanelUserIdPasswordAdditional().add(getUILabeledRestrictedTextFieldUsername(), consUILabeledUsername);
			
			java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
			// The spacer sits in column 1, row 2, with weights of 1.0 both ways. It takes up the
			// extra width and height, so the two fields stay at the top left at their preferred
			// height.
			constraintsUIGuiGridSpacer1.gridx = 1; constraintsUIGuiGridSpacer1.gridy = 2;
			constraintsUIGuiGridSpacer1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUIGuiGridSpacer1.weightx = 1.0;
			constraintsUIGuiGridSpacer1.weighty = 1.0;
			constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanelUserIdPasswordAdditional().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanelUserIdPasswordAdditional;
}
/** 
 * Fills the user name and password fields from the resource attributes
 * and remembers them as the original values.
 */
 protected void initData(TMResource resource) 
{		
	// The fields are filled from the _Upload attributes that saveData writes.
	String username = resource.getAttributes().getString("_UploadUserID");
	String password = resource.getAttributes().getString("_UploadPassword");
	
	getUILabeledRestrictedTextFieldUsername().setText(username);
	// The set of characters allowed in the user name comes from the text bundle entry s1551. It is
	// looked up again on every call to initData.
	getUILabeledRestrictedTextFieldUsername().getTextField().setValidChars(TMServices.getTextBundle().getText("s1551"));

	getUILabeledPasswordFieldPassword().setText(password);

	// The baselines are recorded right after the fields are filled, so isDataChanged reports false
	// until the user edits a field.
	perfMonSecurity2UsernameOld_ = username;
	perfMonSecurity2PasswordOld_ = password;
}
 /**
 *  Method which tells us if our data has changed
 */
protected boolean isDataChanged()
{
	// A difference in either field is enough. For example, baseline user "admin" with field text
	// "admin2" makes compareTo nonzero, so the result is true even if the password is unchanged.
	boolean result = false;

	if (perfMonSecurity2UsernameOld_.compareTo(
		getUILabeledRestrictedTextFieldUsername().getText()) != 0)
		result = true;

	// The password field's text is wrapped in a new String before it is compared with the stored
	// password baseline.
	if (perfMonSecurity2PasswordOld_.compareTo(
		new String(getUILabeledPasswordFieldPassword().getText())) != 0)
		result = true;

	return result;
}
/** 
 * Stores the upload user name and password in the given attributes.
 * @return always true
 */
 protected boolean saveData(TMAttributes attrib) 
{
	int proceed = 0;
	String stringUserName;
	String stringPassword;
	
	stringUserName = getUILabeledRestrictedTextFieldUsername().getText();
	// The password text is wrapped in a String in the same way as in isDataChanged. This keeps the
	// saved value and the later comparison consistent.
	String logInSecurityPassword = new String(getUILabeledPasswordFieldPassword().getText());
	
	// Each attribute is written in its own try block, so a failure on the user ID still lets the
	// password be written. Failures go to the default exception handler and do not stop the
	// method.
	try{	attrib.setValuePersistent("_UploadUserID", stringUserName);	}	
	catch(Exception ei) {TMExceptionHandler.getDefaultHandler().handleException(ei,"Error in UIGroupUseridPasswordAdditonal.saveData");}
	
	try{	attrib.setValuePersistent("_UploadPassword", logInSecurityPassword); }	
	catch(Exception ei) {TMExceptionHandler.getDefaultHandler().handleException(ei,"Error in UIGroupUseridPasswordAdditional.saveData");}
	
	// The baselines move to the saved values even when a write failed. Afterwards isDataChanged
	// returns false until the next edit.
	perfMonSecurity2UsernameOld_ = stringUserName;
      perfMonSecurity2PasswordOld_ = logInSecurityPassword;
     
	return true;	
}
}

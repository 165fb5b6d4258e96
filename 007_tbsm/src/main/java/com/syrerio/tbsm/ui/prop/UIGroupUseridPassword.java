/*
 * Builds a Swing panel holding a titled group with a user name field and a password field, and
 * moves two resource attributes between those fields and the resource. The constructor lays out
 * the panel through child components that are created lazily, each built once by its getter and
 * cached in a field. initData fills the fields from a TMResource and records the loaded values as
 * a baseline. isDataChanged compares the current field text against that baseline, and saveData
 * writes the field text into a TMAttributes and makes it the new baseline. Call initData first,
 * because until it runs the baseline is the empty string.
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
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JFrame;

public class UIGroupUseridPassword extends javax.swing.JPanel implements MessageConstants {

	private String newTitle = null;

	/**
	 * Child components, each null until its getter first builds it; reach them through the getters
	 * rather than the fields so they are sure to exist.
	 */
	private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	private UILabeledPasswordField ivjUILabeledPasswordFieldPassword = null;
	private UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldUsername = null;
	private UILabeledTitlePanel ivjUILabeledTitlePanelPerfMonSecurity = null;

	//********************************************************** constructors
	public UIGroupUseridPassword() {
		super();
		initialize();
	}
	
	/**
	 * @return java.lang.String
	 */
	private String getNewTitle() {
		return newTitle;
	}

	//************************************************************************
	// handle exceptions in the design code
	//************************************************************************
	private void handleException(Throwable e) {}

	//************************************************************************
	// build the component
	//************************************************************************
	private void initialize() {
		try {
			this.setName("UIGroupUseridPassword");
			this.setLayout(new BorderLayout());
			// This starting size of 385 by 190 is also the size main gives its preview frame.
			this.setSize(385, 190);
			// Calling the title panel getter here builds the whole group, because that getter in
			// turn creates and adds the user name, password and spacer components.
			add(getUILabeledTitlePanelPerfMonSecurity(), "Center");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}

	//************************************************************************
	// main entrypoint - starts the part when it is run as an application
	//@param args java.lang.String[]
	//************************************************************************
	public static void main(java.lang.String[] args) {
		try {
			// Shows the panel alone in a frame; closing the window ends the JVM with status 0.
			JFrame frame = new JFrame();
			UIGroupUseridPassword aUIGroupUseridPassword = new UIGroupUseridPassword();
			frame.setContentPane(aUIGroupUseridPassword);
			frame.setSize(aUIGroupUseridPassword.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Exception occurred in main() of com.syrerio.pfdk.uil.util.UilTitledPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * @param newNodeName java.lang.String
	 */
	private void setNewTitle(String newNodeName) {
		newTitle = newNodeName;
	}

	/**
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private UIGuiGridSpacer getUIGuiGridSpacer1() {
		if (ivjUIGuiGridSpacer1 == null) {
			try {
				ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return ivjUIGuiGridSpacer1;
	}
	
	private static void getBuilderData() {}

	/**
	 * Return the UILabeledPasswordFieldPassword property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledPasswordField
	 */
	public UILabeledPasswordField getUILabeledPasswordFieldPassword() {
		if (ivjUILabeledPasswordFieldPassword == null) {
			try {
				ivjUILabeledPasswordFieldPassword = new UILabeledPasswordField();
				ivjUILabeledPasswordFieldPassword.setName("UILabeledPasswordFieldPassword");
				ivjUILabeledPasswordFieldPassword.setLabelText("I18N:UIGroupUserIdPassword_Password=Password");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return ivjUILabeledPasswordFieldPassword;
	}
	
	/**
	 * Return the UILabeledRestrictedTextFieldUsername property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
	 */
	public UILabeledRestrictedTextField getUILabeledRestrictedTextFieldUsername() {
		if (ivjUILabeledRestrictedTextFieldUsername == null) {
			try {
				ivjUILabeledRestrictedTextFieldUsername = new UILabeledRestrictedTextField();
				ivjUILabeledRestrictedTextFieldUsername.setName("UILabeledRestrictedTextFieldUsername");
				ivjUILabeledRestrictedTextFieldUsername.setLabelText("I18N:UIGroupUserIdPassword_Username=User name");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return ivjUILabeledRestrictedTextFieldUsername;
	}
	
	/**
	 * Return the UILabeledTitlePanelPerfMonSecurity property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
	 */
	private UILabeledTitlePanel getUILabeledTitlePanelPerfMonSecurity() {
		if (ivjUILabeledTitlePanelPerfMonSecurity == null) {
			try {
				ivjUILabeledTitlePanelPerfMonSecurity = new UILabeledTitlePanel();
				ivjUILabeledTitlePanelPerfMonSecurity.setName("UILabeledTitlePanelPerfMonSecurity");
				ivjUILabeledTitlePanelPerfMonSecurity.setTitle("I18N:UIGroupUserIdPassword_TITLE=Performance Monitor Security");
				GridBagConstraints constraintsUILabeledPasswordFieldPassword = new GridBagConstraints();
				// The password goes in column 0, row 1, directly below the user name in row 0, and
				// both stretch horizontally with 4-pixel insets on every side.
				constraintsUILabeledPasswordFieldPassword.gridx = 0;
				constraintsUILabeledPasswordFieldPassword.gridy = 1;
				constraintsUILabeledPasswordFieldPassword.fill = GridBagConstraints.HORIZONTAL;
				constraintsUILabeledPasswordFieldPassword.insets = new Insets(4, 4, 4, 4);
				// The getter is called again from inside itself, but the field was already
				// assigned above, so the call returns the same panel rather than recursing.
				getUILabeledTitlePanelPerfMonSecurity().add(getUILabeledPasswordFieldPassword(), constraintsUILabeledPasswordFieldPassword);

				GridBagConstraints constraintsUILabeledRestrictedTextFieldUsername = new GridBagConstraints();
				constraintsUILabeledRestrictedTextFieldUsername.gridx = 0;
				constraintsUILabeledRestrictedTextFieldUsername.gridy = 0;
				constraintsUILabeledRestrictedTextFieldUsername.fill = GridBagConstraints.HORIZONTAL;
				constraintsUILabeledRestrictedTextFieldUsername.insets = new Insets(4, 4, 4, 4);
				getUILabeledTitlePanelPerfMonSecurity().add(getUILabeledRestrictedTextFieldUsername(), constraintsUILabeledRestrictedTextFieldUsername);

				GridBagConstraints constraintsUIGuiGridSpacer1 = new GridBagConstraints();
				// The spacer sits at column 1, row 2 and is the only child with nonzero weights,
				// so it takes all the spare width and height and the two fields keep to the
				// top-left.
				constraintsUIGuiGridSpacer1.gridx = 1;
				constraintsUIGuiGridSpacer1.gridy = 2;
				constraintsUIGuiGridSpacer1.fill = GridBagConstraints.BOTH;
				constraintsUIGuiGridSpacer1.weightx = 1.0;
				constraintsUIGuiGridSpacer1.weighty = 1.0;
				constraintsUIGuiGridSpacer1.insets = new Insets(4, 4, 4, 4);
				getUILabeledTitlePanelPerfMonSecurity().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return ivjUILabeledTitlePanelPerfMonSecurity;
	}

    private String perfMonSecurityUsername_ = "";
    private String perfMonSecurityPassword_ = "";
    /**
     * Baseline values from the last initData or saveData, which isDataChanged compares the fields
     * against. They start as empty strings, so before initData runs any non-empty field counts as
     * a change.
     */
    private String perfMonSecurityUsernameOld_ = "";
    private String perfMonSecurityPasswordOld_ = "";

    //********************************************************** initData
    protected void initData(TMResource aTMResource) { 

        // Both values are read from the resource's attributes under the same keys that saveData
        // writes back.
        String perfMonSecurityUsername = aTMResource.getAttributes().getString("_OmegamonUserID");
        String perfMonSecurityPassword = aTMResource.getAttributes().getString("_OmegamonPassword");

        getUILabeledRestrictedTextFieldUsername().setText(perfMonSecurityUsername);
        //*************************************** CHARACTER RESTRICTION
        String notAllowedChars = TMServices.getTextBundle().getText("s1551");
		// The text bundle entry is passed to the user name field's setValidChars, so the character
		// restriction is defined in the bundle rather than in this class.
		getUILabeledRestrictedTextFieldUsername().getTextField().setValidChars(notAllowedChars);

        getUILabeledPasswordFieldPassword().setText(perfMonSecurityPassword);

        // The loaded values become the baseline before any edit, so later comparisons detect what
        // the user typed.
        perfMonSecurityUsernameOld_ = perfMonSecurityUsername;
        perfMonSecurityPasswordOld_ = perfMonSecurityPassword;
    }
    
	//********************************************************** isDataChanged
	protected boolean isDataChanged() {

        // compareTo is zero only for equal strings. For example, a baseline of abc and field text
        // abd give a nonzero result, which sets changed to true. A difference in either field is
        // enough.
        boolean changed = false;
        if(perfMonSecurityUsernameOld_.compareTo(getUILabeledRestrictedTextFieldUsername().getText())!=0) {
            changed = true;
        }
        // The password text is wrapped in a new String so it can be compared against the stored
        // baseline string.
        if(perfMonSecurityPasswordOld_.compareTo(new String(getUILabeledPasswordFieldPassword().getText()))!=0) {
            changed = true;
        }

        return changed;
	}
	
	//********************************************************** saveData
	protected boolean saveData(TMAttributes ta) {

		int i=0;

		String perfMonSecurityUsernameLocal = getUILabeledRestrictedTextFieldUsername().getText();

		String perfMonSecurityPasswordLocal = new String(getUILabeledPasswordFieldPassword().getText());

		//****************************************************
		// save back the data to the resource
		//****************************************************
		try {
			// Each attribute is written in its own try. If writing the user id fails, the failure
			// goes to the default handler and the password write is still attempted.
			ta.setValuePersistent("_OmegamonUserID", perfMonSecurityUsernameLocal);
		} catch (Exception exception1) {
            TMExceptionHandler.getDefaultHandler().handleException(exception1, "Error in UIGroupUseridPassword.saveData");
        }
		try {
			ta.setValuePersistent("_OmegamonPassword", perfMonSecurityPasswordLocal);
		} catch (Exception exception1) {
            TMExceptionHandler.getDefaultHandler().handleException(exception1, "Error in UIGroupUseridPassword.saveData");
        }

        // The baseline moves to the saved text even if a write failed, so isDataChanged returns
        // false afterward until a field is edited again.
        perfMonSecurityUsernameOld_ = perfMonSecurityUsernameLocal;
        perfMonSecurityPasswordOld_ = perfMonSecurityPasswordLocal;

		// Returns true in every case; failures surface only through the default exception handler.
		return true;
	}
}

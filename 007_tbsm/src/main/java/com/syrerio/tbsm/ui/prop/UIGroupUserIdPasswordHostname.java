/*
 * Builds a titled Swing panel with user name, password and alternate host name fields, and moves
 * those three values between the panel and the attributes of a resource. The constructor places
 * the fields inside the title panel. initData then fills them from the _UploadUserID,
 * _UploadPassword and _UploadHost attributes and keeps copies in the Old_ fields. isDataChanged
 * compares the field text with those copies, and saveData writes all three values to the given
 * attributes and makes them the new copies. Before initData runs the copies are empty strings, so
 * any typed text counts as a change.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UILabeledPasswordField;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import javax.swing.JPanel;

public class UIGroupUserIdPasswordHostname extends JPanel implements MessageConstants
{

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5724-C51\n(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjUILabeledTitlePanel1 = null;
	private com.syrerio.tbsm.ui.util.UILabeledPasswordField ivjUILabeledPasswordFieldPassword = null;
	private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldHostname = null;
	private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldUsername = null;

	private String s390UploadSecurityUsername_ = "";
	private String s390UploadSecurityPassword_ = "";
	private String s390UploadSecurityHostname_ = "";
	
	/**
	 * Values as of the last initData or saveData; isDataChanged compares the three fields against
	 * them.
	 */
	private String s390UploadSecurityUsernameOld_ = "";
	private String s390UploadSecurityPasswordOld_ = "";
	private String s390UploadSecurityHostnameOld_ = "";
	
	private com.syrerio.tbsm.common.TMResource tmResource_ = null;



	/**
	 * Creates the upload security panel.
	 */
	public UIGroupUserIdPasswordHostname()
	{
		super();
		// Lays out the title panel and, through its getter, the three fields, so they exist before
		// initData or the public getters are used.
		initialize();
	}

	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception)
	{

	}


	/**
	 * Initialize the class.
	 */
	private void initialize()
	{
		try
		{
			setName("UIGroupUserIdPasswordHostname");
			setLayout(new java.awt.BorderLayout());
			// Initial size, which main uses for its frame.
			setSize(487, 583);
			// BorderLayout North gives the title panel the full width but only its preferred
			// height, so the fields keep their natural height and any spare height stays empty
			// below them.
			add(getUILabeledTitlePanel1(), "North");
		} catch (Throwable aThrowable)
		{
			handleException(aThrowable);
		}
	}


	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args)
	{

		try
		{
			javax.swing.JFrame aFrame = new javax.swing.JFrame();
			UIGroupUserIdPasswordHostname aUIGroupLayout;

			aUIGroupLayout = new UIGroupUserIdPasswordHostname();
			aFrame.setContentPane(aUIGroupLayout);
			aFrame.setSize(aUIGroupLayout.getSize());
			aFrame.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					System.exit(0);
				}
			}
			);
			// The frame is given the panel's size directly, so its borders and title bar take up
			// part of that 487 by 583 area.
			aFrame.setVisible(true);
		} catch (Throwable e)
		{
			System.err.println("Exception occurred in main() of com.syrerio.pfdk.uil.util.UilTitledPanel");
			e.printStackTrace(System.out);
		}
	}


	/**
	 * Return the UIGuiGridSpacer1 property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer1()
	{
		// Created once; if construction throws, the empty handleException leaves the field null
		// and null is returned.
		if (ivjUIGuiGridSpacer1 == null)
		{
			try
			{
				ivjUIGuiGridSpacer1 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
				ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
			} catch (java.lang.Throwable e)
			{
				handleException(e);
			}
		}
		return ivjUIGuiGridSpacer1;
	}


	private static void getBuilderData()
	{

	}

	/**
	 * Public like the two text field getters, so code outside this panel reaches the same instance
	 * that the layout uses; the first call from any side creates it.
	 */
	public UILabeledPasswordField getUILabeledPasswordFieldPassword()
	{
		if (ivjUILabeledPasswordFieldPassword == null)
		{
			try
			{
				ivjUILabeledPasswordFieldPassword = new UILabeledPasswordField();
				ivjUILabeledPasswordFieldPassword.setName("UILabeledPasswordFieldPassword");
				ivjUILabeledPasswordFieldPassword.setLabelText("I18N:UIGroupUserIdPasswordHostname_Password=Password");
			} catch (Throwable exception)
			{
				handleException(exception);
			}
		}
		return ivjUILabeledPasswordFieldPassword;
	}


	/**
	 * Created with only a name and a label; the accepted characters are set later, in initData.
	 */
	public UILabeledRestrictedTextField getUILabeledRestrictedTextFieldHostname()
	{
		if (ivjUILabeledRestrictedTextFieldHostname == null)
		{
			try
			{
				ivjUILabeledRestrictedTextFieldHostname = new UILabeledRestrictedTextField();
				ivjUILabeledRestrictedTextFieldHostname.setName("UILabeledRestrictedTextFieldHostname");
				ivjUILabeledRestrictedTextFieldHostname.setLabelText("I18N:UIGroupUserIdPasswordHostname_AlternateHostname=Alternate Hostname");
			} catch (Throwable exception)
			{
				handleException(exception);
			}
		}
		return ivjUILabeledRestrictedTextFieldHostname;
	}



	/**
	 * Same pattern as the host name field; its own set of valid characters is also applied in
	 * initData.
	 */
	public UILabeledRestrictedTextField getUILabeledRestrictedTextFieldUsername()
	{
		if (ivjUILabeledRestrictedTextFieldUsername == null)
		{
			try
			{
				ivjUILabeledRestrictedTextFieldUsername = new UILabeledRestrictedTextField();
				ivjUILabeledRestrictedTextFieldUsername.setName("UILabeledRestrictedTextFieldUsername");
				ivjUILabeledRestrictedTextFieldUsername.setLabelText("I18N:UIGroupUserIdPasswordHostname_Username=User name");
			} catch (Throwable exception)
			{
				handleException(exception);
			}
		}
		return ivjUILabeledRestrictedTextFieldUsername;
	}



	/**
	 * Return the UILabeledTitlePanel1 property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
	 */
	private UILabeledTitlePanel getUILabeledTitlePanel1()
	{
		// Built once on the first call. The field is assigned before the add calls below, which
		// call this getter again, so they get the same instance instead of recursing.
		if (ivjUILabeledTitlePanel1 == null)
		{
			try
			{
				ivjUILabeledTitlePanel1 = new UILabeledTitlePanel();
				ivjUILabeledTitlePanel1.setName("UILabeledTitlePanel1");
				ivjUILabeledTitlePanel1.setTitle("I18N:UIGroupUserIdPasswordHostname_TITLE=Source/390 Upload Security");

				// User name, password and host name take rows 0 to 2 of column 0, each filling its
				// cell's width.
				java.awt.GridBagConstraints constraintsUILabeledRestrictedTextFieldUsername = new java.awt.GridBagConstraints();
				constraintsUILabeledRestrictedTextFieldUsername.gridx = 0; constraintsUILabeledRestrictedTextFieldUsername.gridy = 0;
				constraintsUILabeledRestrictedTextFieldUsername.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUILabeledRestrictedTextFieldUsername.weightx = 1.0;
				constraintsUILabeledRestrictedTextFieldUsername.weighty = 1.0;
				constraintsUILabeledRestrictedTextFieldUsername.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getUILabeledRestrictedTextFieldUsername(), constraintsUILabeledRestrictedTextFieldUsername);

				java.awt.GridBagConstraints constraintsUILabeledPasswordFieldPassword = new java.awt.GridBagConstraints();
				constraintsUILabeledPasswordFieldPassword.gridx = 0; constraintsUILabeledPasswordFieldPassword.gridy = 1;
				constraintsUILabeledPasswordFieldPassword.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUILabeledPasswordFieldPassword.weightx = 1.0;
				constraintsUILabeledPasswordFieldPassword.weighty = 1.0;
				constraintsUILabeledPasswordFieldPassword.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getUILabeledPasswordFieldPassword(), constraintsUILabeledPasswordFieldPassword);

				java.awt.GridBagConstraints constraintsUILabeledRestrictedTextFieldHostname = new java.awt.GridBagConstraints();
				constraintsUILabeledRestrictedTextFieldHostname.gridx = 0; constraintsUILabeledRestrictedTextFieldHostname.gridy = 2;
				constraintsUILabeledRestrictedTextFieldHostname.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUILabeledRestrictedTextFieldHostname.weightx = 1.0;
				constraintsUILabeledRestrictedTextFieldHostname.weighty = 1.0;
				constraintsUILabeledRestrictedTextFieldHostname.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getUILabeledRestrictedTextFieldHostname(), constraintsUILabeledRestrictedTextFieldHostname);

				// The spacer in column 1 has weightx 14 against 1 for the fields' column, so spare
				// width is split 1 to 14: of 300 extra pixels the fields get 20 and the spacer
				// 280.
				java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
				constraintsUIGuiGridSpacer1.gridx = 1; constraintsUIGuiGridSpacer1.gridy = 2;
				constraintsUIGuiGridSpacer1.fill = java.awt.GridBagConstraints.BOTH;
				constraintsUIGuiGridSpacer1.weightx = 14.0;
				constraintsUIGuiGridSpacer1.weighty = 1.0;
				constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
			} catch (java.lang.Throwable e)
			{
				handleException(e);
			}
		}
		return ivjUILabeledTitlePanel1;
	}



	/**
	 * Initializes the data in the group's components.
	 * @param resource com.syrerio.tbsm.common.TMResource
	 */
	protected void initData(com.syrerio.tbsm.common.TMResource resource)
	{

		// resource must be non-null. Each attribute is read once by its fixed name, and the same
		// string goes both into its field and into its Old_ copy, which sets the baseline for
		// isDataChanged.
		com.syrerio.tbsm.common.TMAttributes attList = resource.getAttributes();
		String uploadUserID = attList.getString("_UploadUserID");
		String uploadPassword = attList.getString("_UploadPassword");
		String uploadHost = attList.getString("_UploadHost");
		
		getUILabeledRestrictedTextFieldUsername().setText(uploadUserID);
		// The valid character set is read from the text bundle and applied again on every call to
		// initData.
		getUILabeledRestrictedTextFieldUsername().getTextField().setValidChars(com.syrerio.tbsm.common.TMServices.getTextBundle().getText("s1551"));
		getUILabeledPasswordFieldPassword().setText(uploadPassword);
		getUILabeledRestrictedTextFieldHostname().setText(uploadHost);
		getUILabeledRestrictedTextFieldHostname().getTextField().setValidChars(com.syrerio.tbsm.common.TMServices.getTextBundle().getText("s1550"));

		s390UploadSecurityUsernameOld_ = uploadUserID;
		s390UploadSecurityPasswordOld_ = uploadPassword;
		s390UploadSecurityHostnameOld_ = uploadHost;

	}


	/**
	 * Determines whether any field differs from the loaded values.
	 * @return boolean
	 */
	protected boolean isDataChanged()
	{
	    
		// The three checks are independent, so all are evaluated even after one has found a
		// difference; the result is true if any field differs from its copy.
		boolean changed= false;
		
	    // A nonzero compareTo result means the two strings differ in at least one character or in
	    // length.
	    if(s390UploadSecurityUsernameOld_.compareTo(getUILabeledRestrictedTextFieldUsername().getText()) != 0)
	    {
	        changed= true;
	    }

		// The password field's text is turned into a String before it is compared.
		if(s390UploadSecurityPasswordOld_.compareTo(new String(getUILabeledPasswordFieldPassword().getText())) != 0)
	    {
	        changed = true;
	    }

	    if(s390UploadSecurityHostnameOld_.compareTo(new String(getUILabeledRestrictedTextFieldHostname().getText())) != 0)
	    {
	        changed = true;
	    }
	    
		return changed;
	}


	/**
	 * Writes the user name, password and host name to the given attributes.
	 */
	protected boolean saveData(com.syrerio.tbsm.common.TMAttributes resource)
	{

		int fIndex = 0;

		// Each value is read once, so the same string is written to the attributes and then kept
		// as the new baseline.
		String userName = getUILabeledRestrictedTextFieldUsername().getText();
		String passWord = new String(getUILabeledPasswordFieldPassword().getText());
		String hostname = getUILabeledRestrictedTextFieldHostname().getText();

		// Each attribute has its own try block, so a failure writing one is passed to the default
		// TMExceptionHandler and the next write still runs.
		try
		{
			resource.setValuePersistent("_UploadUserID", userName);
		} catch (Exception e)
		{
		    com.syrerio.tbsm.common.TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupUseridPasswordHostname.saveData");
		}

		try
		{
			resource.setValuePersistent("_UploadPassword", passWord);
		} catch (Exception e)
		{
		    com.syrerio.tbsm.common.TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupUseridPasswordHostname.saveData");
		}

		try
		{
			resource.setValuePersistent("_UploadHost", hostname);
		} catch (Exception e)
		{
		    com.syrerio.tbsm.common.TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupUseridPasswordHostname.saveData");
		}

        // The copies take the values just written, so isDataChanged returns false until a field is
        // edited again.
        s390UploadSecurityUsernameOld_ = userName;
		s390UploadSecurityPasswordOld_ = passWord;
		s390UploadSecurityHostnameOld_ = hostname;

		// Returns true on every path.
		return true;
	}
}

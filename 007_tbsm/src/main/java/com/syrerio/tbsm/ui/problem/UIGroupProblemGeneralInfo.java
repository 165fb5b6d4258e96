/*
 * Builds a Swing panel that edits the general information of a problem ticket: problem ID, created
 * and updated dates, user ID, password and a remember-password checkbox, laid out in a titled
 * grid. Each child component is created lazily by its private getter and cached in a field, so
 * every later call returns the same instance. The constructor runs initialize(), which builds the
 * grid through getTitlePanel() and then calls initData() to attach listeners. Choosing a user ID
 * or editing the password fires a PROPERTY_GENERALINFO_GROUP property change through a
 * PropertyChangeSupport that is created on first use. Public getters and setters read and write
 * the field values, and setProblemTicket copies the non-null fields of a ticket into them.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledDisplayField;
import com.syrerio.tbsm.ui.util.UILabeledPasswordField;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeSupport;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 * JComponent containing problem ticket general info.
 */
public class UIGroupProblemGeneralInfo extends JPanel {
	 static Class generalInfoClass;
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Tivoli Systems\n"
			+ "5698-BSM\n"
			+ "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n"
			+ "All Rights Reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication \n"
			+ "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Resolves the class name once, at class initialization, through the cached Class in
	 * generalInfoClass, loading it by name with Class.forName if the cache is empty.
	 */
	private static final String CLASS_NAME = (generalInfoClass != null ? generalInfoClass : (generalInfoClass = loadClass("com.syrerio.tbsm.ui.problem.UIGroupProblemGeneralInfo"))).getName();

	private UILabeledTitlePanel titlePanel = null;
	private UILabeledComboBox comboBoxUserID = null;
	private UILabeledDisplayField displayFieldDateCreated = null;
	private UILabeledDisplayField displayFieldDateUpdated = null;
	private UILabeledPasswordField passwordFieldPassword = null;
	private UICheckBox rememberPasswordCheckBox = null;
	/**
	 * Starts true because all three fields it controls are visible when first built;
	 * setShowDatesAndID keeps it in step with their visibility.
	 */
	private boolean showDatesAndID_ = true;
	/**
	 * Created on first call to getPropertyChangeSupport, so no listener state exists until an
	 * event is fired or a subclass asks for it.
	 */
	private PropertyChangeSupport propertyChangeSupport_ = null;
	public static final String PROPERTY_GENERALINFO_GROUP = "GeneralInfo";
	private UIGuiGridSpacer gridSpacer = null;
	private UILabeledRestrictedTextField restrictedTextFieldProblemId = null;

public UIGroupProblemGeneralInfo() {
	super();
	initialize();
}

/**
 * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps the
 * same message, so it can run inside a static field initializer.
 */
static Class loadClass(String CLASS_NAME ) {
	try {
		return Class.forName(CLASS_NAME);
	} catch ( java.lang.ClassNotFoundException e) {
		throw new java.lang.NoClassDefFoundError(e.getMessage());
	}
}
private static void getBuilderData()
{}

public UICheckBox getCheckBoxRememberPW() {
    return getRememberPasswordCheckBox();
}
/**
 * Return the ComboBoxUserID property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
 */
private com.syrerio.tbsm.ui.util.UILabeledComboBox getComboBoxUserID() {
	// Built on first call only; later calls return the cached instance, so initData's listener and
	// getTitlePanel's layout both refer to the same combo box.
	if (comboBoxUserID == null) {
		try {
			comboBoxUserID = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
			comboBoxUserID.setName("ComboBoxUserID");
			comboBoxUserID.setLabelText("I18N:UIGroupProblemGeneralInfo_Userid=User ID");
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return comboBoxUserID;
}
/**
 * Get the DateCreated field value.
 * @return string date
 */
public String getDateCreated() {
	// Returns whatever text the display field holds, which is the formatted string when it was set
	// through the Date overload.
	return getDisplayFieldDateCreated().getText();
}
/**
 * Get the DateUpdated field value.
 * @return string date updated
 */
public String getDateUpdated() {
	return getDisplayFieldDateUpdated().getText();
}
/**
 * Return the DisplayFieldDateCreated property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledDisplayField
 */
private com.syrerio.tbsm.ui.util.UILabeledDisplayField getDisplayFieldDateCreated() {
	if (displayFieldDateCreated == null) {
		try {
			displayFieldDateCreated = new com.syrerio.tbsm.ui.util.UILabeledDisplayField();
			displayFieldDateCreated.setName("DisplayFieldDateCreated");
			displayFieldDateCreated.setLabelText("I18N:UIGroupProblemGeneralInfo_DateCreated=Date created");
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return displayFieldDateCreated;
}
/**
 * Return the DisplayFieldDateUpdated property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledDisplayField
 */
private com.syrerio.tbsm.ui.util.UILabeledDisplayField getDisplayFieldDateUpdated() {
	if (displayFieldDateUpdated == null) {
		try {
			displayFieldDateUpdated = new com.syrerio.tbsm.ui.util.UILabeledDisplayField();
			displayFieldDateUpdated.setName("DisplayFieldDateUpdated");
			displayFieldDateUpdated.setLabelText("I18N:UIGroupProblemGeneralInfo_DateUpdated=Date updated");
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return displayFieldDateUpdated;
}
public com.syrerio.tbsm.ui.util.UILabeledDisplayField getFieldDateCreated() {
    return getDisplayFieldDateCreated();
}
public com.syrerio.tbsm.ui.util.UILabeledDisplayField getFieldDateUpdated() {
    return getDisplayFieldDateUpdated();
}
public com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getFieldProblemID() {
    return getRestrictedTextFieldProblemID();
}
/**
 * Get the password field value.
 * @return string password
 */
public String getPassword() {
	// Reads the current password text from the labeled field.
	return getPasswordFieldPassword().getText();
}
/**
 * Return the PasswordFieldPassword property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledPasswordField
 */
private com.syrerio.tbsm.ui.util.UILabeledPasswordField getPasswordFieldPassword() {
	if (passwordFieldPassword == null) {
		try {
			passwordFieldPassword = new com.syrerio.tbsm.ui.util.UILabeledPasswordField();
			passwordFieldPassword.setName("PasswordFieldPassword");
			passwordFieldPassword.setLabelText("I18N:UIGroupProblemGeneralInfo_Password=Password");
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return passwordFieldPassword;
}
/**
 * Get the ProblemID field value.
 * @return string problem identifier
 */
public String getProblemID() {
	return getRestrictedTextFieldProblemID().getText();
}
protected PropertyChangeSupport getPropertyChangeSupport() {
	// The source of each event is this panel.
	if (propertyChangeSupport_ == null) {
		propertyChangeSupport_ = new SwingPropertyChangeSupport(this);
	}
	return propertyChangeSupport_;
}
/**
 * Return the RestrictedTextFieldProblemID property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getRestrictedTextFieldProblemID() {
	if (restrictedTextFieldProblemId == null) {
		try {
			restrictedTextFieldProblemId = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			restrictedTextFieldProblemId.setName("RestrictedTextFieldProblemID");
			restrictedTextFieldProblemId.setLabelText("I18N:UIGroupProblemGeneralInfo_ProblemID=Problem ID");
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return restrictedTextFieldProblemId;
}
/**
 * Return the UICheckBoxRememberPW property value.
 * @return UICheckBox
 */
private UICheckBox getRememberPasswordCheckBox() {
	if (rememberPasswordCheckBox == null) {
		try {
			rememberPasswordCheckBox = new UICheckBox();
			rememberPasswordCheckBox.setName("UICheckBox1");
			rememberPasswordCheckBox.setText("I18N:UIGroupProblemGeneralInfo_RememberPassword=Remember password");
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return rememberPasswordCheckBox;
}
/**
 * Return the GridSpacer property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getGridSpacer() {
	// Placed in the last grid row with vertical weight so that it takes up any extra height.
	if (gridSpacer == null) {
		try {
			gridSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			gridSpacer.setName("UIGuiGridSpacer1");
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return gridSpacer;
}
/**
 * Return the TitlePanel property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
 */
private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getTitlePanel() {
	// Builds the whole grid on first call. The recursive getTitlePanel() calls below return the
	// field assigned just above, so they never re-enter this block.
	if (titlePanel == null) {
		try {
			titlePanel = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
			titlePanel.setName("UILabeledTitlePanel1");
			titlePanel.setTitle("I18N:UIGroupProblemGeneralInfo_Title=General Information");

			// Column 0 holds problem ID, user ID and password in rows 0 to 2, and column 1 holds
			// date created and date updated in rows 0 and 1; each gets equal horizontal weight so
			// the two columns share spare width.
			GridBagConstraints constraintsRestrictedTextFieldProblemID = new GridBagConstraints();
			constraintsRestrictedTextFieldProblemID.gridx = 0;
			constraintsRestrictedTextFieldProblemID.gridy = 0;
			constraintsRestrictedTextFieldProblemID.fill = GridBagConstraints.HORIZONTAL;
			constraintsRestrictedTextFieldProblemID.weightx = 1.0D;
			constraintsRestrictedTextFieldProblemID.insets = new Insets(4, 4, 4, 4);
			getTitlePanel().add(getRestrictedTextFieldProblemID(), constraintsRestrictedTextFieldProblemID);

			GridBagConstraints constraintsDisplayFieldDateCreated = new GridBagConstraints();
			constraintsDisplayFieldDateCreated.gridx = 1;
			constraintsDisplayFieldDateCreated.gridy = 0;
			constraintsDisplayFieldDateCreated.fill = GridBagConstraints.HORIZONTAL;
			constraintsDisplayFieldDateCreated.weightx = 1.0D;
			constraintsDisplayFieldDateCreated.insets = new Insets(4, 4, 4, 4);
			getTitlePanel().add(getDisplayFieldDateCreated(), constraintsDisplayFieldDateCreated);

			GridBagConstraints constraintsDisplayFieldDateUpdated = new GridBagConstraints();
			constraintsDisplayFieldDateUpdated.gridx = 1;
			constraintsDisplayFieldDateUpdated.gridy = 1;
			constraintsDisplayFieldDateUpdated.fill = GridBagConstraints.HORIZONTAL;
			constraintsDisplayFieldDateUpdated.weightx = 1.0D;
			constraintsDisplayFieldDateUpdated.insets = new Insets(4, 4, 4, 4);
			getTitlePanel().add(getDisplayFieldDateUpdated(), constraintsDisplayFieldDateUpdated);

			GridBagConstraints constraintsComboBoxUserID = new GridBagConstraints();
			constraintsComboBoxUserID.gridx = 0;
			constraintsComboBoxUserID.gridy = 1;
			constraintsComboBoxUserID.fill = GridBagConstraints.HORIZONTAL;
			constraintsComboBoxUserID.weightx = 1.0D;
			constraintsComboBoxUserID.insets = new Insets(4, 4, 4, 4);
			getTitlePanel().add(getComboBoxUserID(), constraintsComboBoxUserID);

			GridBagConstraints constraintsPasswordFieldPassword = new GridBagConstraints();
			constraintsPasswordFieldPassword.gridx = 0;
			constraintsPasswordFieldPassword.gridy = 2;
			constraintsPasswordFieldPassword.fill = GridBagConstraints.HORIZONTAL;
			constraintsPasswordFieldPassword.weightx = 1.0D;
			constraintsPasswordFieldPassword.insets = new Insets(4, 4, 4, 4);
			getTitlePanel().add(getPasswordFieldPassword(), constraintsPasswordFieldPassword);

			// Spans both columns in row 3 so the checkbox sits on its own line below the password.
			GridBagConstraints constraintsRememberPasswordCheckBox = new GridBagConstraints();
			constraintsRememberPasswordCheckBox.gridx = 0;
			constraintsRememberPasswordCheckBox.gridy = 3;
			constraintsRememberPasswordCheckBox.gridwidth = 2;
			constraintsRememberPasswordCheckBox.fill = GridBagConstraints.HORIZONTAL;
			constraintsRememberPasswordCheckBox.weightx = 1.0D;
			constraintsRememberPasswordCheckBox.insets = new Insets(4, 4, 4, 4);
			getTitlePanel().add(getRememberPasswordCheckBox(), constraintsRememberPasswordCheckBox);

			// Row 4 has weighty 1.0 and every other row has 0, so all extra height goes here and
			// the fields stay grouped at the top of the panel.
			GridBagConstraints constraintsGridSpacer = new GridBagConstraints();
			constraintsGridSpacer.gridx = 0;
			constraintsGridSpacer.gridy = 4;
			constraintsGridSpacer.fill = GridBagConstraints.VERTICAL;
			constraintsGridSpacer.weighty = 1.0D;
			constraintsGridSpacer.insets = new Insets(0, 4, 0, 4);
			getTitlePanel().add(getGridSpacer(), constraintsGridSpacer);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return titlePanel;
}
/**
 * Get the UserID field value.
 * @return string user ID
 */
public String getUserID() {
	// Casts the selected item to String; if nothing is selected the result is null.
	return (String)getComboBoxUserID().getComboBox().getSelectedItem();
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
private void initData() {

	  // A combo box selection change usually produces two item events, one for the deselected item
	  // and one for the selected one, so listeners may see two property changes per user choice.
	  ItemListener l1 = new ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			if ( UIGroupProblemGeneralInfo.this.getComboBoxUserID().getComboBox() == e.getSource()) {
				// The old value false and new value true always differ, so PropertyChangeSupport
				// never suppresses the event; it serves only as a "something changed" signal.
				UIGroupProblemGeneralInfo.this.getPropertyChangeSupport().firePropertyChange(PROPERTY_GENERALINFO_GROUP, false, true);
			}
		}
	  };
	  getComboBoxUserID().getComboBox().addItemListener(l1);

	TextChangedListener listener = new TextChangedListener();
	// The listener is attached to the inner password field's document, so each inserted or removed
	// character fires a property change, including text set by code.
	getPasswordFieldPassword().getPasswordField().getDocument().addDocumentListener(listener);

}
/**
 * Initialize the class.
 */
private void initialize() {
	// Components are created and added first; initData runs afterwards, outside the try, so its
	// listeners attach to the same cached instances that are already in the layout.
	try {
		setName("UIGroupProblemGeneralInfo");
		setLayout(new java.awt.BorderLayout());
		// Gives the panel an initial 540 by 441 size, which main uses to size its frame.
		setSize(540, 441);
		add(getTitlePanel(), "Center");
	} catch (Throwable e) {
		handleException(e);
	}
	initData();
}
/**
 * Get a boolean value indicating whether "Remember Password" is selected.
 * @return boolean value
 */
public boolean isSelectedRememberPW() {
	return getRememberPasswordCheckBox().isSelected();
}
/**
 * Get a boolean value indicating whether dates and Problem ID information are shown.
 * @return boolean value
 */
public boolean isShowDatesAndID() {
	return showDatesAndID_;
}
/**
 * Starts the part when run as an application.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new JFrame();
		UIGroupProblemGeneralInfo aUIGroupProblemGeneralInfo;
		aUIGroupProblemGeneralInfo = new UIGroupProblemGeneralInfo();
		frame.setContentPane(aUIGroupProblemGeneralInfo);
		// The frame first takes the panel's 540 by 441 size; once it is shown its border insets
		// are known and are added on.
		frame.setSize(aUIGroupProblemGeneralInfo.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// For example, insets of 8 on left, right and bottom and 30 on top turn 540 by 441 into
		// 556 by 479, so the content area keeps the panel's size.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Set the DateCreated field value.
 * @param newValue string date
 */
public void setDateCreated(String newValue) {
	getDisplayFieldDateCreated().setText(newValue);
}
/**
 * Set the DateCreated field value.
 * @param newValue Date date
 */
public void setDateCreated(Date newValue) {
	// Formats the Date with UIUtil.getFormattedTime and stores the resulting string through the
	// String overload.
	setDateCreated(UIUtil.getFormattedTime(newValue));
}
/**
 * Set the DateUpdated field value.
 * @param newValue string date updated
 */
public void setDateUpdated(String newValue) {
	getDisplayFieldDateUpdated().setText(newValue);
}
/**
 * Set the DateUpdated field value.
 * @param newValue Date date updated
 */
public void setDateUpdated(Date newValue) {
	// Same path as setDateCreated(Date): format first, then store as text.
	setDateUpdated(UIUtil.getFormattedTime(newValue));
}
/**
 * Set the password field value.
 * @param newValue string password
 */
public void setPassword(String newValue) {
	getPasswordFieldPassword().setText(newValue);
}
/**
 * Set the ProblemID field value.
 * @param newValue string problem identifier
 */
public void setProblemID(String newValue) {
	getRestrictedTextFieldProblemID().setText(newValue);
}
/**
 * Set field values from a TMProblemTicket.
 * @param newValue com.syrerio.tbsm.common.TMProblemTicket
 */
public void setProblemTicket(com.syrerio.tbsm.common.TMProblemTicket newValue) {
	// A null ticket throws NullPointerException. A null field in the ticket is skipped and leaves
	// the current value on screen; for example, a ticket with only a problem ID changes that field
	// and keeps the old dates and user ID. The password and checkbox are never changed here.
	if(newValue.getProblemID() != null)
		setProblemID(newValue.getProblemID());
	if(newValue.getDateCreated() != null)
		setDateCreated(newValue.getDateCreated());
	if(newValue.getDateUpdated() != null)
		setDateUpdated(newValue.getDateUpdated());
	if(newValue.getUserID() != null)
		setUserID(newValue.getUserID());
}
/**
 * Set the value of the "Remember Password" checkbox.
 * @param newValue boolean flag
 */
public void setSelectedRememberPW(boolean newValue) {
	getRememberPasswordCheckBox().setSelected(newValue);
}
/**
 * Set a boolean value indicating whether dates and Problem ID information should be shown.
 * @param newValue boolean value
 */
public void setShowDatesAndID(boolean newValue) {
	// Only the two date fields and the problem ID are hidden or shown; user ID, password and the
	// checkbox stay visible in either case.
	showDatesAndID_ = newValue;
	getDisplayFieldDateCreated().setVisible(showDatesAndID_);
	getDisplayFieldDateUpdated().setVisible(showDatesAndID_);
	getRestrictedTextFieldProblemID().setVisible(showDatesAndID_);		
}
/**
 * Set the UserID field value.
 * @param newValue string user ID
 */
public void setUserID(String newValue) {
	// Selects the given user ID through the labeled combo box's own setSelected method, passing
	// false as its second argument.
	getComboBoxUserID().setSelected(newValue, false);
}
/**
 * Set the UserIDs combo box values from a list of strings.
 * @param userIDs String[] user IDs
 */
public void setUserIDs(String[] userIDs) {
	// Clears the list before refilling it, so repeated calls replace the list rather than append
	// to it. A null array throws NullPointerException after the clear, and an empty array leaves
	// the list empty. If clearing or adding items changes the selection, the item listener from
	// initData fires property changes.
	getComboBoxUserID().getComboBox().removeAllItems();
	for (int i = 0; i < userIDs.length; i++) {
		getComboBoxUserID().getComboBox().addItem(userIDs[i]);
	}	
}

/**
 * Every kind of document change, whether insert, remove or attribute change, maps to the same
 * PROPERTY_GENERALINFO_GROUP event, so listeners learn that the password changed but not how.
 */
class TextChangedListener implements DocumentListener {

	  public void changedUpdate(DocumentEvent e) {
		UIGroupProblemGeneralInfo.this.getPropertyChangeSupport().firePropertyChange(PROPERTY_GENERALINFO_GROUP, false, true);
	  }

	  public void insertUpdate(DocumentEvent e) {
		UIGroupProblemGeneralInfo.this.getPropertyChangeSupport().firePropertyChange(PROPERTY_GENERALINFO_GROUP, false, true);
	  }

	  public void removeUpdate(DocumentEvent e) {
		UIGroupProblemGeneralInfo.this.getPropertyChangeSupport().firePropertyChange(PROPERTY_GENERALINFO_GROUP, false, true);
	  }
}
}

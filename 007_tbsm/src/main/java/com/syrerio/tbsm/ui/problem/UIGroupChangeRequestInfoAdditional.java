/*
 * Builds a titled Swing panel holding three labeled text fields, a check box beside each field and
 * two password buttons, and reports any edit as one kind of property change event. The constructor
 * runs initialize, which creates each child through lazy getters while laying out the titled
 * panel, and then initData, which hooks document and item listeners onto those same children.
 * setChangeRequest copies a change request into the controls, and the getExtra, getCheck and
 * isCheckbox methods read them back. Both listeners and propertyChange fire the same event through
 * one PropertyChangeSupport that is created on first use.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMChangeRequest;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Provides a panel that contains additional information.  It allows you to 
 * enter additional information on the problem, including three extra fields
 * with the corresponding check boxes.
 *
 */
public class UIGroupChangeRequestInfoAdditional extends JPanel
			implements ProblemChangeConstants,PropertyChangeListener {
	/**
	 * Holds all the other controls; building it in getUILabeledTitlePanel1 is what first creates
	 * the fields, check boxes and buttons below.
	 */
	private UILabeledTitlePanel ivjUILabeledTitlePanel1 = null;
	private UICheckBox ivjCheckBox1 = null;
	private UICheckBox ivjCheckBox2 = null;
	private UICheckBox ivjCheckBox3 = null;
	private UILabeledRestrictedTextField ivjRestrictedTextFieldExtra1 = null;
	private UILabeledRestrictedTextField ivjRestrictedTextFieldExtra2 = null;
	private UILabeledRestrictedTextField ivjRestrictedTextFieldExtra3 = null;
	
	// Fires a change-info event when any field or check box changes
	private PropertyChangeSupport propertyChangeSupport_ = null;
	/**
	 * Property name carried by every event this panel fires; old and new values are always false
	 * and true, so listeners should key on this name rather than on the values.
	 */
	public static final String PROPERTY_CHANGEINFO_GROUP = "ChangeInfo";

	/**
	 * Created lazily and placed in column 2 of the title panel; no action is attached here, so
	 * callers reach them through getButtonChgSysPW and getButtonNetviewPW.
	 */
	private UIButton ivjButtonNetviewPassword = null;
	private UIButton ivjButtonChgSysPassword = null;
	
/**
 * UIGroupChangeRequestInfoAdditional constructor
 */
public UIGroupChangeRequestInfoAdditional() {
	super();
	// Must run before any public accessor is useful, since it builds the child controls and
	// attaches the listeners that raise change events.
	initialize();
}
private static void getBuilderData() {
}
/**
 * Check 1 check box status
 * @return "1" if selected, otherwise "0"
 */
public String getCheck1() {
	// Encodes the state as a string flag: a selected box yields "1", a cleared one "0".
	String sRet="0";

	if (isCheckbox1Selected())
		sRet="1";
	return sRet;
}
/**
 * Check 2 box status
 * @return "1" if selected, otherwise "0"
 */
public String getCheck2() {
	// Same encoding as getCheck1, applied to check box 2.
	String sRet="0";

	if (isCheckbox2Selected())
		sRet="1";
	return sRet;
}
/**
 * Check 3 box status
 * @return "1" if selected, otherwise "0"
 */
public String getCheck3() {
	// Same encoding as getCheck1, applied to check box 3.
	String sRet="0";

	if (isCheckbox3Selected())
		sRet="1";
	return sRet;
}
/**
 * Check 1 check box
 */
private UICheckBox getCheckBox1() {
	// The first call builds and names the box, and later calls return the same instance; if
	// construction throws, handleException discards the error and the field may stay null.
	if (ivjCheckBox1 == null) {
		try {
			ivjCheckBox1 = new UICheckBox();
			ivjCheckBox1.setName("CheckBox1");
			ivjCheckBox1.setText("I18N:UIChangeMaintenance_Checkbox1=Check 1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckBox1;
}
/**
 * Check 2 check box
 */
private UICheckBox getCheckBox2() {
	if (ivjCheckBox2 == null) {
		try {
			ivjCheckBox2 = new UICheckBox();
			ivjCheckBox2.setName("CheckBox2");
			ivjCheckBox2.setText("I18N:UIChangeMaintenance_Checkbox2=Check 2");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckBox2;
}
/**
 * Check 3 check box
 */
private UICheckBox getCheckBox3() {
	if (ivjCheckBox3 == null) {
		try {
			ivjCheckBox3 = new UICheckBox();
			ivjCheckBox3.setName("CheckBox3");
			ivjCheckBox3.setText("I18N:UIChangeMaintenance_Checkbox3=Check 3");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckBox3;
}
/**
 * Extra field 1 value
 * @return java.lang.String
 */
public String getExtra1() {
	// Reads the current text straight from the field; nothing is cached, so each call reflects the
	// latest edit.
	return getRestrictedTextFieldExtra1().getText();
}
/**
 * Extra field 2 value
 * @return java.lang.String
 */
public String getExtra2() {
	return getRestrictedTextFieldExtra2().getText();
}
/**
 * Extra field 3 value
 * @return java.lang.String
 */
public String getExtra3() {
	return getRestrictedTextFieldExtra3().getText();
}
/**
 * Gets the propertyChangeSupport property (java.beans.PropertyChangeSupport) value.
 * @return java.beans.PropertyChangeSupport
 */
protected PropertyChangeSupport getPropertyChangeSupport() {
	// Created on first request so that every firing site shares one instance; the event source is
	// this panel.
	if (propertyChangeSupport_ == null)
		propertyChangeSupport_ = new javax.swing.event.SwingPropertyChangeSupport(this);

	return propertyChangeSupport_;
}
/**
 * Extra field 1
 */
private UILabeledRestrictedTextField getRestrictedTextFieldExtra1() {
	// Same lazy pattern as the check boxes: built and labelled once, then reused.
	if (ivjRestrictedTextFieldExtra1 == null) {
		try {
			ivjRestrictedTextFieldExtra1 = new UILabeledRestrictedTextField();
			ivjRestrictedTextFieldExtra1.setName("RestrictedTextFieldExtra1");
			ivjRestrictedTextFieldExtra1.setLabelText("I18N:UIChangeMaintenance_ExtraField1=Extra field 1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRestrictedTextFieldExtra1;
}
/**
 * Extra field 2
 */
private UILabeledRestrictedTextField getRestrictedTextFieldExtra2() {
	if (ivjRestrictedTextFieldExtra2 == null) {
		try {
			ivjRestrictedTextFieldExtra2 = new UILabeledRestrictedTextField();
			ivjRestrictedTextFieldExtra2.setName("RestrictedTextFieldExtra2");
			ivjRestrictedTextFieldExtra2.setLabelText("I18N:UIChangeMaintenance_ExtraField2=Extra field 2");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRestrictedTextFieldExtra2;
}
/**
 * Extra field 3
 */
private UILabeledRestrictedTextField getRestrictedTextFieldExtra3() {
	if (ivjRestrictedTextFieldExtra3 == null) {
		try {
			ivjRestrictedTextFieldExtra3 = new UILabeledRestrictedTextField();
			ivjRestrictedTextFieldExtra3.setName("RestrictedTextFieldExtra3");
			ivjRestrictedTextFieldExtra3.setLabelText("I18N:UIChangeMaintenance_ExtraField3=Extra field 3");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRestrictedTextFieldExtra3;
}
/**
 * Return the UILabeledTitlePanel1 property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
 */
private UILabeledTitlePanel getUILabeledTitlePanel1() {
	if (ivjUILabeledTitlePanel1 == null) {
		try {
			// The field is assigned before the add calls below because those calls go through
			// getUILabeledTitlePanel1 again; with the field still null they would recurse into
			// building new panels without end.
			ivjUILabeledTitlePanel1 = new UILabeledTitlePanel();
			ivjUILabeledTitlePanel1.setName("UILabeledTitlePanel1");
			ivjUILabeledTitlePanel1.setTitle("I18N:UIChangeMaintenance_InfoAdditional_GroupTitle=Additional Information");
			java.awt.GridBagConstraints constraintsRestrictedTextFieldExtra1 = new java.awt.GridBagConstraints();
			constraintsRestrictedTextFieldExtra1.gridx = 0; constraintsRestrictedTextFieldExtra1.gridy = 0;
			constraintsRestrictedTextFieldExtra1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			// Column 0 weighs 1.0 against 0.1 for the check box column and none for the button
			// column, so when the panel gains 110 pixels of width the text field column takes 100
			// and the check box column 10.
			constraintsRestrictedTextFieldExtra1.weightx = 1.0;
			constraintsRestrictedTextFieldExtra1.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getRestrictedTextFieldExtra1(), constraintsRestrictedTextFieldExtra1);
			java.awt.GridBagConstraints constraintsRestrictedTextFieldExtra2 = new java.awt.GridBagConstraints();
			constraintsRestrictedTextFieldExtra2.gridx = 0; constraintsRestrictedTextFieldExtra2.gridy = 1;
			constraintsRestrictedTextFieldExtra2.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsRestrictedTextFieldExtra2.weightx = 1.0;
			constraintsRestrictedTextFieldExtra2.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getRestrictedTextFieldExtra2(), constraintsRestrictedTextFieldExtra2);
			java.awt.GridBagConstraints constraintsRestrictedTextFieldExtra3 = new java.awt.GridBagConstraints();
			constraintsRestrictedTextFieldExtra3.gridx = 0; constraintsRestrictedTextFieldExtra3.gridy = 2;
			constraintsRestrictedTextFieldExtra3.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsRestrictedTextFieldExtra3.weightx = 1.0;
			constraintsRestrictedTextFieldExtra3.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getRestrictedTextFieldExtra3(), constraintsRestrictedTextFieldExtra3);
			java.awt.GridBagConstraints constraintsCheckBox1 = new java.awt.GridBagConstraints();
			// Each check box sits in column 1 on the same row as its text field, so box N lines up
			// with extra field N; the SOUTH anchor keeps it at the bottom of the row.
			constraintsCheckBox1.gridx = 1; constraintsCheckBox1.gridy = 0;
			constraintsCheckBox1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsCheckBox1.anchor = java.awt.GridBagConstraints.SOUTH;
			constraintsCheckBox1.weightx = 0.1;
			constraintsCheckBox1.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getCheckBox1(), constraintsCheckBox1);
			java.awt.GridBagConstraints constraintsCheckBox2 = new java.awt.GridBagConstraints();
			constraintsCheckBox2.gridx = 1; constraintsCheckBox2.gridy = 1;
			constraintsCheckBox2.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsCheckBox2.anchor = java.awt.GridBagConstraints.SOUTH;
			constraintsCheckBox2.weightx = 0.1;
			constraintsCheckBox2.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getCheckBox2(), constraintsCheckBox2);
			java.awt.GridBagConstraints constraintsCheckBox3 = new java.awt.GridBagConstraints();
			constraintsCheckBox3.gridx = 1; constraintsCheckBox3.gridy = 2;
			constraintsCheckBox3.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsCheckBox3.anchor = java.awt.GridBagConstraints.SOUTH;
			constraintsCheckBox3.weightx = 0.1;
			constraintsCheckBox3.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getCheckBox3(), constraintsCheckBox3);
			//Add Change Password buttons
			java.awt.GridBagConstraints constraintsButtonChgSysPassword = new java.awt.GridBagConstraints();
			// The system password button shares row 0 with field 1 and the other button row 1; row
			// 2 has no button, and with no weightx column 2 never widens.
			constraintsButtonChgSysPassword.gridx = 2; constraintsButtonChgSysPassword.gridy = 0;
			constraintsButtonChgSysPassword.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsButtonChgSysPassword.anchor = java.awt.GridBagConstraints.SOUTH;
			constraintsButtonChgSysPassword.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getButtonChgSysPassword(), constraintsButtonChgSysPassword);
			java.awt.GridBagConstraints constraintsButtonNetviewPassword = new java.awt.GridBagConstraints();
			constraintsButtonNetviewPassword.gridx = 2; constraintsButtonNetviewPassword.gridy = 1;
			constraintsButtonNetviewPassword.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsButtonNetviewPassword.anchor = java.awt.GridBagConstraints.SOUTH;
			constraintsButtonNetviewPassword.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getButtonNetviewPassword(), constraintsButtonNetviewPassword);
			//End of Change Password buttons

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanel1;
}
/**
 * Exceptions raised while building the panel are ignored.
 */
private void handleException(Throwable exception) {
}
/**
 * Registers the listeners that fire change-info events.
 */
private void initData() {

    // One listener instance serves all three documents, so an event says only that some text
    // changed, not which field.
    TextChangedListener textChangedDE = new TextChangedListener();
    
    // Listening on the documents means any change to their content, whether typed or set in code,
    // fires a change event.
    getRestrictedTextFieldExtra1().getTextField().getDocument().addDocumentListener(textChangedDE);
    getRestrictedTextFieldExtra2().getTextField().getDocument().addDocumentListener(textChangedDE);
    getRestrictedTextFieldExtra3().getTextField().getDocument().addDocumentListener(textChangedDE);

	// If any check box changes state then a PROPERTY_CHANGEINFO_GROUP event is fired
	ItemListener il = new ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			// Passing false and true ensures the event is delivered, because PropertyChangeSupport
			// skips firing only when old and new values are equal and non-null.
			getPropertyChangeSupport().firePropertyChange(
				PROPERTY_CHANGEINFO_GROUP, false, true);
		}
	};
	
	// Item events follow selection changes, so setCheck1 through setCheck3 fire here only when
	// they actually flip a box.
	getCheckBox1().addItemListener(il);
	getCheckBox2().addItemListener(il);
	getCheckBox3().addItemListener(il);
}

/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("UIGroupChangeTicketInfo");
		setLayout(new java.awt.BorderLayout());
		// Starting size of 491 by 180; main copies this size to its frame.
		setSize(491, 180);
		add(getUILabeledTitlePanel1(), java.awt.BorderLayout.CENTER);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	// Runs after the layout so the listeners attach to the same child instances already placed in
	// the panel, which the lazy getters return.
	initData();

}
public boolean isCheckbox1Selected() {
	return getCheckBox1().isSelected();
}
public boolean isCheckbox2Selected() {
	return getCheckBox2().isSelected();
}
public boolean isCheckbox3Selected() {
	return getCheckBox3().isSelected();
}
/**
 * Shows a change request info panel in a frame.
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UIGroupChangeRequestInfoAdditional aUIGroupChangeRequestInfoAdditional;
		aUIGroupChangeRequestInfoAdditional = new UIGroupChangeRequestInfoAdditional();
		frame.setContentPane(aUIGroupChangeRequestInfoAdditional);
		frame.setSize(aUIGroupChangeRequestInfoAdditional.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		// The frame is shown first because its insets are known only once it is displayable; the
		// size is then grown by them so the content area keeps the panel size, e.g. insets of 30
		// on top and 4 elsewhere turn 491 by 180 into 499 by 214.
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Forwards any property change as a change-info event.
 * @param event java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent event) {
	 
	// Any property change received is republished as the generic change-info event; the incoming
	// name and values are dropped.
	getPropertyChangeSupport().firePropertyChange(PROPERTY_CHANGEINFO_GROUP, false, true);

}
/**
 * Set all information for a Change Ticket
 */
public void setChangeRequest(TMChangeRequest changeRequest) {
	
	// changeRequest must not be null, since it is dereferenced at once; null extras become empty
	// strings so the field is cleared instead of keeping text from an earlier request.
	if (changeRequest.getExtra1() != null)
		setExtra1(changeRequest.getExtra1());
	else
		setExtra1("");
		
	if (changeRequest.getExtra2() != null)
		setExtra2(changeRequest.getExtra2());
	else
		setExtra2("");
		
	if (changeRequest.getExtra3() != null)
		setExtra3(changeRequest.getExtra3());
	else
		setExtra3("");

	// Flags are passed in as booleans, while getCheck1 through getCheck3 hand them back as "1" or
	// "0" strings.
	setCheck1(changeRequest.getCheck1());
	setCheck2(changeRequest.getCheck2());
	setCheck3(changeRequest.getCheck3());
	
}
/**
 * Set Check1 check box
 */
public void setCheck1(boolean check1) {

	getCheckBox1().setSelected(check1);

}
/**
 * Set Check2 check box
 */
public void setCheck2(boolean check2) {

	getCheckBox2().setSelected(check2);

}
/**
 * Set Check3 check box
 */
public void setCheck3(boolean check3) {

	getCheckBox3().setSelected(check3);

}
/**
 * Set extra field 1 value
 * @param extra1 java.lang.String
 */
public void setExtra1(String extra1) {

	getRestrictedTextFieldExtra1().setText(extra1);

}
/**
 * Set extra field 2 value
 * @param extra2 java.lang.String
 */
public void setExtra2(String extra2) {

	getRestrictedTextFieldExtra2().setText(extra2);

}
/**
 * Set extra field 3 value
 * @param extra3 java.lang.String
 */
public void setExtra3(String extra3) {

	getRestrictedTextFieldExtra3().setText(extra3);

}

	/**
	 * Inner class so it can reach the panel's PropertyChangeSupport; insertions, removals and
	 * attribute changes are all treated alike as edits.
	 */
	class TextChangedListener implements DocumentListener {
        
		public void changedUpdate(DocumentEvent e) {
			getPropertyChangeSupport().firePropertyChange(PROPERTY_CHANGEINFO_GROUP, false, true);
		}
		
		public void insertUpdate(DocumentEvent e) {
			getPropertyChangeSupport().firePropertyChange(PROPERTY_CHANGEINFO_GROUP, false, true);
		}
	
		public void removeUpdate(DocumentEvent e) {
			getPropertyChangeSupport().firePropertyChange(PROPERTY_CHANGEINFO_GROUP, false, true);
		}
	}

	/**
	 * Set Enable
	 */
	public void setEnabled(boolean enable) {
		// Toggles each of the eight child controls one by one, so fields, boxes and buttons all
		// follow the requested state together.
		getRestrictedTextFieldExtra1().setEnabled(enable);
		getRestrictedTextFieldExtra2().setEnabled(enable);
		getRestrictedTextFieldExtra3().setEnabled(enable);
		getCheckBox1().setEnabled(enable);
		getCheckBox2().setEnabled(enable);
		getCheckBox3().setEnabled(enable);
		getButtonChgSysPassword().setEnabled(enable);
		getButtonNetviewPassword().setEnabled(enable);
	}
	
	/**
     * Button used to change the system password
	 */
	private UIButton getButtonChgSysPassword() {
		// Same build-once pattern as the other controls; the first call happens while the title
		// panel is laid out.
		if (ivjButtonChgSysPassword == null) {
			try {
				ivjButtonChgSysPassword = new UIButton();
				ivjButtonChgSysPassword.setName("ButtonChgSysPassword");
				ivjButtonChgSysPassword.setText("I18N:UIProblemChange_ChgSys_Password=Change System Password...");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return ivjButtonChgSysPassword;
	}
	
	/**
     * Button used to change the Netview password
	 */
	private UIButton getButtonNetviewPassword() {
		if (ivjButtonNetviewPassword == null) {
			try {
				ivjButtonNetviewPassword = new UIButton();
				ivjButtonNetviewPassword.setName("ButtonNetviewPassword");
				ivjButtonNetviewPassword.setText("I18N:UIProblemChange_Netview_Password=NetView for OS/390 Password...");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return ivjButtonNetviewPassword;
	}


	/**
     * Button used to change the system password
	 */
	public UIButton getButtonChgSysPW() {
		// Public access so callers can attach actions; it returns the same instance that sits in
		// the layout.
		return getButtonChgSysPassword();
	}

	/**
     * Button used to change the Netview password
	 */
	public UIButton getButtonNetviewPW() {
		// Public counterpart of getButtonNetviewPassword, returning the instance placed in row 1
		// of column 2.
		return getButtonNetviewPassword();
	}

	/**
	 * Converts the checked ClassNotFoundException into an error so the helper can be called from a
	 * static field initializer, where a checked exception cannot be thrown.
	 */
	static Class classForName(String name) {
      try {
        return Class.forName(name);
      }
      catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
        }
      }
	private final static java.lang.String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private static Class selfClass;
	/**
	 * Static fields initialize in textual order, so selfClass is still null here and classForName
	 * runs once, caching the Class before its name is taken.
	 */
	private static final String CLASS_NAME = (selfClass == null ?
		(selfClass = classForName("com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfoAdditional")) :
		selfClass).getName();
					
}

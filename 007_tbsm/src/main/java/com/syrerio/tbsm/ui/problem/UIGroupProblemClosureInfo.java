/*
 * Builds a Swing panel for recording how a problem was closed. It holds a closure status list and
 * a resolution code list, three wrapping text logs for resolution, root cause and further actions,
 * two check boxes and an effort field, all inside one titled panel. The constructor lays the panel
 * out through initialize, which pulls each control from a getter that creates it on first use, and
 * then calls initData to attach one shared document listener and one shared item listener. Any
 * change to the watched documents or selections, whether typed or made by code, fires a property
 * change named by PROPERTY_CLOSUREINFO_GROUP through the support returned by
 * getPropertyChangeSupport. Callers load both lists with setClosureStatuses and
 * setResolutionCodes, read values back through the public getters, and lock or unlock the controls
 * with disableFields and enableFields.
 */
package com.syrerio.tbsm.ui.problem;

/**
 * Values live only in the child controls, so every public getter reads what is currently on screen
 * rather than a separate copy.
 */
public class UIGroupProblemClosureInfo extends javax.swing.JPanel implements com.syrerio.tbsm.ui.problem.ProblemChangeConstants {
	private static final String COPYRIGHT = (
		"Licensed Materials - Property of Acme Labs\n" + 
		"5698-BSM\n" + 
		"(C)Copyright by Acme Labs, a Globex Company 2001.\n" + 
		"All Rights Reserved.\n" + 
		"US Government Users Restricted Rights - Use, duplication \n" + 
		"or disclosure restricted by GSA ADP Schedule Contract with Globex Inc."); 
		
	private static final String CLASS_NAME = UIGroupProblemClosureInfo.class.getName();
	/**
	 * Each ivj field stays null until its getter first runs, and only that getter assigns it, so
	 * other code should reach a control through its getter rather than the field.
	 */
	private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjUILabeledTitlePanel1 = null;
	private com.syrerio.tbsm.ui.util.UICheckBox ivjCheckBoxActionsCompleted = null;
	private com.syrerio.tbsm.ui.util.UICheckBox ivjCheckBoxDataUpdated = null;
	private com.syrerio.tbsm.ui.util.UILabeledComboBox ivjComboBoxClosureStatus = null;
	private com.syrerio.tbsm.ui.util.UILabeledComboBox ivjComboBoxResolutionCode = null;
	private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjRestrictedTextFieldEffort = null;
	private com.syrerio.tbsm.ui.util.UITextLog ivjUITextLogActionsRequired = null;
	private com.syrerio.tbsm.ui.util.UITextLog ivjUITextLogResolution = null;
	private com.syrerio.tbsm.ui.util.UITextLog ivjUITextLogRootCause = null;
public UIGroupProblemClosureInfo() {
	super();
	initialize();
}


	/**
	 * Null until getPropertyChangeSupport first runs, so read it only through that method.
	 */
	private java.beans.PropertyChangeSupport propertyChangeSupport_ = null;
	/**
	 * Property name carried by every change event. Each event goes from false to true, and
	 * PropertyChangeSupport drops events whose old and new values are equal, so none is ever
	 * suppressed. Subscribers learn only that something in the group changed, not which value.
	 */
	public static final String PROPERTY_CLOSUREINFO_GROUP = "ClosureInfo";



private static void getBuilderData() {
}
/**
 * Creates the support on first call with this panel as the event source, then returns the same
 * object on every later call. Both listeners in initData and TextChangedListener fire through it,
 * so subscribers attached to this object receive all of this panel's change events.
 */
protected java.beans.PropertyChangeSupport getPropertyChangeSupport(){

	if(propertyChangeSupport_==null){
		propertyChangeSupport_= new javax.swing.event.SwingPropertyChangeSupport(this);
	}

	return propertyChangeSupport_;
}
/**
 * Return the UILabeledTitlePanel1 property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
 */
private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getUILabeledTitlePanel1() {
	// Builds the title panel once and fills a two-column grid. Row 0 puts the two lists side by
	// side, rows 1 to 3 hold the three text logs spanning both columns, row 4 holds the two check
	// boxes, and row 5 holds the effort field across both columns.
	if (ivjUILabeledTitlePanel1 == null) {
		try {
			ivjUILabeledTitlePanel1 = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
			ivjUILabeledTitlePanel1.setName("UILabeledTitlePanel1");
			ivjUILabeledTitlePanel1.setTitle( "I18N:UIGroupProblemClosureInfo_Title=Closure Information");
			java.awt.GridBagConstraints constraintsComboBoxClosureStatus = new java.awt.GridBagConstraints();
			constraintsComboBoxClosureStatus.gridx = 0; constraintsComboBoxClosureStatus.gridy = 0;
			constraintsComboBoxClosureStatus.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsComboBoxClosureStatus.weightx = 1.0;
			constraintsComboBoxClosureStatus.insets = new java.awt.Insets(4, 4, 4, 4);
			// The nested getUILabeledTitlePanel1 calls return the cached panel only because the
			// field was assigned above. If the panel were built into a local variable first, each
			// of these calls would recurse without end.
			getUILabeledTitlePanel1().add(getComboBoxClosureStatus(), constraintsComboBoxClosureStatus);

			java.awt.GridBagConstraints constraintsComboBoxResolutionCode = new java.awt.GridBagConstraints();
			constraintsComboBoxResolutionCode.gridx = 1; constraintsComboBoxResolutionCode.gridy = 0;
			constraintsComboBoxResolutionCode.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsComboBoxResolutionCode.weightx = 1.0;
			constraintsComboBoxResolutionCode.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getComboBoxResolutionCode(), constraintsComboBoxResolutionCode);

			java.awt.GridBagConstraints constraintsUITextLogResolution = new java.awt.GridBagConstraints();
			constraintsUITextLogResolution.gridx = 0; constraintsUITextLogResolution.gridy = 1;
			constraintsUITextLogResolution.gridwidth = 2;
			constraintsUITextLogResolution.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUITextLogResolution.weightx = 1.0;
			// Only the three text logs have weighty 1.0, so extra height is split equally among
			// them while the lists, check boxes and effort row keep their preferred height.
			constraintsUITextLogResolution.weighty = 1.0;
			constraintsUITextLogResolution.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getUITextLogResolution(), constraintsUITextLogResolution);

			java.awt.GridBagConstraints constraintsUITextLogRootCause = new java.awt.GridBagConstraints();
			constraintsUITextLogRootCause.gridx = 0; constraintsUITextLogRootCause.gridy = 2;
			constraintsUITextLogRootCause.gridwidth = 2;
			constraintsUITextLogRootCause.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUITextLogRootCause.weightx = 1.0;
			constraintsUITextLogRootCause.weighty = 1.0;
			constraintsUITextLogRootCause.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getUITextLogRootCause(), constraintsUITextLogRootCause);

			java.awt.GridBagConstraints constraintsUITextLogActionsRequired = new java.awt.GridBagConstraints();
			constraintsUITextLogActionsRequired.gridx = 0; constraintsUITextLogActionsRequired.gridy = 3;
			constraintsUITextLogActionsRequired.gridwidth = 2;
			constraintsUITextLogActionsRequired.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUITextLogActionsRequired.weightx = 1.0;
			constraintsUITextLogActionsRequired.weighty = 1.0;
			constraintsUITextLogActionsRequired.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getUITextLogActionsRequired(), constraintsUITextLogActionsRequired);

			java.awt.GridBagConstraints constraintsCheckBoxActionsCompleted = new java.awt.GridBagConstraints();
			constraintsCheckBoxActionsCompleted.gridx = 0; constraintsCheckBoxActionsCompleted.gridy = 4;
			// With a WEST anchor and no fill, each check box keeps its preferred width at the left
			// edge of its cell.
			constraintsCheckBoxActionsCompleted.anchor = java.awt.GridBagConstraints.WEST;
			constraintsCheckBoxActionsCompleted.weightx = 1.0;
			constraintsCheckBoxActionsCompleted.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getCheckBoxActionsCompleted(), constraintsCheckBoxActionsCompleted);

			java.awt.GridBagConstraints constraintsCheckBoxDataUpdated = new java.awt.GridBagConstraints();
			constraintsCheckBoxDataUpdated.gridx = 1; constraintsCheckBoxDataUpdated.gridy = 4;
			constraintsCheckBoxDataUpdated.anchor = java.awt.GridBagConstraints.WEST;
			constraintsCheckBoxDataUpdated.weightx = 1.0;
			constraintsCheckBoxDataUpdated.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getCheckBoxDataUpdated(), constraintsCheckBoxDataUpdated);

			java.awt.GridBagConstraints constraintsRestrictedTextFieldEffort = new java.awt.GridBagConstraints();
			constraintsRestrictedTextFieldEffort.gridx = 0; constraintsRestrictedTextFieldEffort.gridy = 5;
			// The effort field spans both columns. With weighty left at zero its row gets no extra
			// height, so in practice it stretches only horizontally.
			constraintsRestrictedTextFieldEffort.gridwidth = 2;
			constraintsRestrictedTextFieldEffort.fill = java.awt.GridBagConstraints.BOTH;
			constraintsRestrictedTextFieldEffort.weightx = 1.0;
			constraintsRestrictedTextFieldEffort.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getRestrictedTextFieldEffort(), constraintsRestrictedTextFieldEffort);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanel1;
}
/**
 * Prints uncaught exceptions to stdout.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {

	// Errors go to standard output and are swallowed, so callers carry on. If a control's
	// constructor fails, its getter returns null, and the next call tries to build that control
	// again.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Registers the listeners that report changes of the closure fields.
 */
private void initData() {

	// One listener instance serves all four documents and does not tell them apart.
	TextChangedListener textChangedListener = new TextChangedListener();
	getUITextLogResolution().getTextArea().getDocument().addDocumentListener(textChangedListener);
	getUITextLogRootCause().getTextArea().getDocument().addDocumentListener(textChangedListener);
	getUITextLogActionsRequired().getTextArea().getDocument().addDocumentListener(textChangedListener);
	getRestrictedTextFieldEffort().getTextField().getDocument().addDocumentListener(textChangedListener);

	
	// Shared by both lists and both check boxes. It ignores the event's state, so a list selection
	// change, which a combo box reports as a deselect of the old item followed by a select of the
	// new one, reaches subscribers as two events.
	java.awt.event.ItemListener itemListener = new java.awt.event.ItemListener()
		{
			public void itemStateChanged(java.awt.event.ItemEvent e)
			{
				getPropertyChangeSupport().firePropertyChange(PROPERTY_CLOSUREINFO_GROUP, false, true);
				return;
			}	
			
			
		};
	// The listeners stay attached for the panel's whole life, so selections made through the
	// public setters after construction also notify subscribers.
	getComboBoxClosureStatus().getComboBox().addItemListener(itemListener);
	getComboBoxResolutionCode().getComboBox().addItemListener(itemListener);
	getCheckBoxActionsCompleted().addItemListener(itemListener);
	getCheckBoxDataUpdated().addItemListener(itemListener);
			

	
}
/**
 * Lays out the panel and registers the change listeners.
 */
private void initialize() {
	try {
		setName("UIGroupProblemTicketInfo");
		setLayout(new java.awt.BorderLayout());
		// This fixed 527 by 464 size holds only until a parent layout resizes the panel. main
		// copies it to size its preview frame.
		setSize(527, 464);
		add(getUILabeledTitlePanel1(), java.awt.BorderLayout.CENTER);

	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
	// Called outside the try, so the listeners are still attached when layout failed. The lazy
	// getters create any control that layout never reached.
	initData();
}
/**
 * Stand-alone preview that shows the panel in a frame and exits the JVM when the window closes.
 */
public static void main(String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();

		UIGroupProblemClosureInfo aUIGroupProblemInfo;
		aUIGroupProblemInfo = new UIGroupProblemClosureInfo();
		frame.setContentPane(aUIGroupProblemInfo);
		frame.setSize(aUIGroupProblemInfo.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
		frame.show();
		// Insets are read after show, once the frame has its decorations. Adding them makes the
		// content area match the panel. For example, with 30 on top and 8 on each other side, the
		// 527 by 464 frame becomes 543 by 502.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Disables all eight input controls but leaves their contents untouched, so the getters still
 * return the entered values. The titled panel itself stays enabled.
 */
public void disableFields() {

	getComboBoxClosureStatus().setEnabled(false);
	getComboBoxResolutionCode().setEnabled(false); 
	getUITextLogResolution().setEnabled(false);
	getUITextLogRootCause().setEnabled(false);
	getUITextLogActionsRequired().setEnabled(false);
	getRestrictedTextFieldEffort().setEnabled(false);
	getCheckBoxDataUpdated().setEnabled(false);
	getCheckBoxActionsCompleted().setEnabled(false);
	
}

/**
 * Re-enables the same eight controls that disableFields turns off. Keep the two methods in step
 * when adding a control.
 */
public void enableFields() {

	getComboBoxClosureStatus().setEnabled(true);
	getComboBoxResolutionCode().setEnabled(true); 
	getUITextLogResolution().setEnabled(true);
	getUITextLogRootCause().setEnabled(true);
	getUITextLogActionsRequired().setEnabled(true);
	getRestrictedTextFieldEffort().setEnabled(true);
	getCheckBoxDataUpdated().setEnabled(true);
	getCheckBoxActionsCompleted().setEnabled(true);
	
}
public String getActionsCompletedSetting() {

	// Encodes the check box as a string flag: "1" when ticked and "0" otherwise, never null.
	String result = "0";
	
	if (isSelectedActionsCompleted()) result = "1";
	
	return result;

}
public String getActionsRequired() {

	return getUITextLogActionsRequired().getText();
}
/**
 * Return the CheckBoxActionsCompleted property value.
 * @return com.syrerio.tbsm.ui.util.UICheckBox
 */
private com.syrerio.tbsm.ui.util.UICheckBox getCheckBoxActionsCompleted() {
	if (ivjCheckBoxActionsCompleted == null) {
		try {
			ivjCheckBoxActionsCompleted = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjCheckBoxActionsCompleted.setName("CheckBoxActionsCompleted");
			ivjCheckBoxActionsCompleted.setText("I18N:UIGroupProblemClosureInfo_ActionsCompleted=Actions completed");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckBoxActionsCompleted;
}
/**
 * Return the CheckBoxDataUpdated property value.
 * @return com.syrerio.tbsm.ui.util.UICheckBox
 */
private com.syrerio.tbsm.ui.util.UICheckBox getCheckBoxDataUpdated() {
	if (ivjCheckBoxDataUpdated == null) {
		try {
			ivjCheckBoxDataUpdated = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjCheckBoxDataUpdated.setName("CheckBoxDataUpdated");
			ivjCheckBoxDataUpdated.setText("I18N:UIGroupProblemClosureInfo_DataUpdated=Data updated");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckBoxDataUpdated;
}
public String getClosureStatus() {
	// Casts the selected item to String. Returns null when the list is empty or nothing is
	// selected, and throws ClassCastException if a non-string item was added through
	// getFieldClosureStatus.
	return (String) getComboBoxClosureStatus().getComboBox().getSelectedItem();
}
/**
 * Return the ComboBoxClosureStatus property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
 */
private com.syrerio.tbsm.ui.util.UILabeledComboBox getComboBoxClosureStatus() {
	if (ivjComboBoxClosureStatus == null) {
		try {
			ivjComboBoxClosureStatus = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
			ivjComboBoxClosureStatus.setName("ComboBoxClosureStatus");
			ivjComboBoxClosureStatus.setLabelText("I18N:UIGroupProblemClosureInfo_ClosureStatus=Closure status");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjComboBoxClosureStatus;
}
/**
 * Return the ComboBoxResolutionCode property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
 */
private com.syrerio.tbsm.ui.util.UILabeledComboBox getComboBoxResolutionCode() {
	if (ivjComboBoxResolutionCode == null) {
		try {
			ivjComboBoxResolutionCode = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
			ivjComboBoxResolutionCode.setName("ComboBoxResolutionCode");
			ivjComboBoxResolutionCode.setLabelText("I18N:UIGroupProblemClosureInfo_ResolutionCode=Resolution code");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjComboBoxResolutionCode;
}
public String getDataUpdatedSetting() {

	// Same "1" or "0" encoding as getActionsCompletedSetting, applied to the data updated check
	// box.
	String result = "0";
	
	if (isSelectedDataUpdated()) result = "1";
	
	return result;
}
public String getEffort() {
	return getRestrictedTextFieldEffort().getText();
}
public String getEffortSpinBtn() {
	// Returns the constant "00:00:00" whatever the effort field holds. getEffort returns the
	// entered text.
	return "00:00:00";
}
public String getResolution() {
	return getUITextLogResolution().getText();
}
public String getResolutionCode() {
	// Same cast as getClosureStatus, with null for an empty list or no selection.
	return (String) getComboBoxResolutionCode().getComboBox().getSelectedItem();
}
/**
 * Return the RestrictedTextFieldEffort property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getRestrictedTextFieldEffort() {
	if (ivjRestrictedTextFieldEffort == null) {
		try {
			ivjRestrictedTextFieldEffort = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjRestrictedTextFieldEffort.setName("RestrictedTextFieldEffort");
			ivjRestrictedTextFieldEffort.setLabelText("I18N:UIGroupProblemClosureInfo_Effort=Effort");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRestrictedTextFieldEffort;
}
public String getRootCause() {
	return getUITextLogRootCause().getText();
}
/**
 * Hands out the cached text log itself so callers can work on it directly. Edits to its text
 * area's document still reach the shared document listener.
 */
public com.syrerio.tbsm.ui.util.UITextLog getTextLogActionsRequired() {
	return getUITextLogActionsRequired();
}
public com.syrerio.tbsm.ui.util.UITextLog getTextLogResolution() {
	return getUITextLogResolution();
}
public com.syrerio.tbsm.ui.util.UITextLog getTextLogRootCause() {
	return getUITextLogRootCause();
}
/**
 * Return the UITextLogActionsRequired property value.
 * @return com.syrerio.tbsm.ui.util.UITextLog
 */
private com.syrerio.tbsm.ui.util.UITextLog getUITextLogActionsRequired() {
	// The three text log getters configure their logs identically except for name and title, so
	// keep them consistent.
	if (ivjUITextLogActionsRequired == null) {
		try {
			ivjUITextLogActionsRequired = new com.syrerio.tbsm.ui.util.UITextLog();
			ivjUITextLogActionsRequired.setName("UITextLogActionsRequired");
			ivjUITextLogActionsRequired.setLineWrap(true);
			ivjUITextLogActionsRequired.setTabKeyAllowed(false);
			ivjUITextLogActionsRequired.setWrapStyleWord(true);
			ivjUITextLogActionsRequired.setEnterKeyAllowed(false);
			ivjUITextLogActionsRequired.setTitle( "I18N:UIGroupProblemClosureInfo_ActionsReqd=Further actions required");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUITextLogActionsRequired;
}
/**
 * Return the UITextLogResolution property value.
 * @return com.syrerio.tbsm.ui.util.UITextLog
 */
private com.syrerio.tbsm.ui.util.UITextLog getUITextLogResolution() {
	if (ivjUITextLogResolution == null) {
		try {
			ivjUITextLogResolution = new com.syrerio.tbsm.ui.util.UITextLog();
			ivjUITextLogResolution.setName("UITextLogResolution");
			ivjUITextLogResolution.setLineWrap(true);
			ivjUITextLogResolution.setTabKeyAllowed(false);
			ivjUITextLogResolution.setWrapStyleWord(true);
			ivjUITextLogResolution.setEnterKeyAllowed(false);
			ivjUITextLogResolution.setTitle( "I18N:UIGroupProblemClosureInfo_Resolution=Resolution");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUITextLogResolution;
}
/**
 * Return the UITextLogRootCause property value.
 * @return com.syrerio.tbsm.ui.util.UITextLog
 */
private com.syrerio.tbsm.ui.util.UITextLog getUITextLogRootCause() {
	if (ivjUITextLogRootCause == null) {
		try {
			ivjUITextLogRootCause = new com.syrerio.tbsm.ui.util.UITextLog();
			ivjUITextLogRootCause.setName("UITextLogRootCause");
			ivjUITextLogRootCause.setLineWrap(true);
			ivjUITextLogRootCause.setTabKeyAllowed(false);
			ivjUITextLogRootCause.setWrapStyleWord(true);
			ivjUITextLogRootCause.setEnterKeyAllowed(false);
			ivjUITextLogRootCause.setTitle( "I18N:UIGroupProblemClosureInfo_RootCause=Root cause");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUITextLogRootCause;
}
public boolean isSelectedActionsCompleted() {
	return getCheckBoxActionsCompleted().isSelected();
}
public boolean isSelectedDataUpdated() {
	return getCheckBoxDataUpdated().isSelected();
}
public void setActionsCompleted(boolean selection) {
	getCheckBoxActionsCompleted().setSelected(selection);
}
public void setActionsRequired(String text) {

	getUITextLogActionsRequired().setText(text);
}
public void setClosureStatus(String selection) {
	
	// The list's items come from setClosureStatuses, so load them before selecting a value.
	getComboBoxClosureStatus().setSelected(selection, true);
	
}
public void setClosureStatuses(String[] closureStatuses) {
	
	// Replaces the whole list: the old items are removed first, then the new ones are added in
	// array order. A null array throws NullPointerException after the list has already been
	// emptied. An empty array leaves the list empty, so getClosureStatus then returns null.
	getComboBoxClosureStatus().getComboBox().removeAllItems();
	for (int i = 0; i < closureStatuses.length; i++) {
		getComboBoxClosureStatus().getComboBox().addItem(closureStatuses[i]);	
	}

}
public void setDataUpdated(boolean selection) {
	getCheckBoxDataUpdated().setSelected(selection);
}
public void setEffort(String text) {
	getRestrictedTextFieldEffort().setText(text);

}
public void setResolution(String text) {
	getUITextLogResolution().setText(text);
}
public void setResolutionCode(String selection) {
	
	getComboBoxResolutionCode().setSelected(selection, true);	
}
public void setResolutionCodes(String[] resolutionCodes) {

	// Applies the same remove-then-add rule as setClosureStatuses, including the null and empty
	// cases, to the resolution codes.
	getComboBoxResolutionCode().getComboBox().removeAllItems();
	for (int i = 0; i < resolutionCodes.length; i++) {
		getComboBoxResolutionCode().getComboBox().addItem(resolutionCodes[i]);	
	}


}
public void setRootCause(String text) {
	getUITextLogRootCause().setText(text);
}



/**
 * Exposes the labelled list wrapper itself for callers that need more than its selected string.
 */
public com.syrerio.tbsm.ui.util.UILabeledComboBox getFieldClosureStatus() {
	return getComboBoxClosureStatus();
}
public com.syrerio.tbsm.ui.util.UILabeledComboBox getFieldResolutionCode() {
	return getComboBoxResolutionCode();
}

	/**
	 * An inner rather than static class, so it can reach the enclosing panel's
	 * getPropertyChangeSupport. Inserts, removals and attribute changes all fire the same event,
	 * so a single text replacement made of a removal and an insertion notifies twice.
	 */
	class TextChangedListener implements javax.swing.event.DocumentListener
			{
				public void insertUpdate(javax.swing.event.DocumentEvent e)
				{		
					getPropertyChangeSupport().firePropertyChange(PROPERTY_CLOSUREINFO_GROUP, false, true);
				}

				public void removeUpdate(javax.swing.event.DocumentEvent e)
				{
					getPropertyChangeSupport().firePropertyChange(PROPERTY_CLOSUREINFO_GROUP, false, true);
				}

				public void changedUpdate(javax.swing.event.DocumentEvent e)
				{
					getPropertyChangeSupport().firePropertyChange(PROPERTY_CLOSUREINFO_GROUP, false, true);
				}	
			}
}

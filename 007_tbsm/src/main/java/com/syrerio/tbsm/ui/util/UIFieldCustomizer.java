package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIDialog;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This dialog is used to customize a <code>UIField</code>.
 *
 */

public class UIFieldCustomizer extends UIDialog implements IPsUIContext, ActionListener, MessageConstants {

	/**
	 * Also forms the help id, giving "tbs_dlg_com.syrerio.tbsm.ui.util.UIFieldCustomizer".
	 */
	public static final String CLASS_NAME = UIFieldCustomizer.class.getName();
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	private UILabeledTitlePanel ivjTitlePanel = null;
	private JPanel ivjUIDialogContentPane = null;
	private UIButton ivjButtonCancel = null;
	private UIButton ivjButtonOK = null;
	private UIButtonPanel ivjButtonPanel = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer = null;
	private UICheckBox ivjCheckboxEnabled = null;
	private UICheckBox ivjCheckboxRequired = null;
	private UICheckBox ivjCheckboxVisible = null;
	/**
	 * English string copied from the field passed to setField; it becomes the first constructor
	 * argument of the revised field, since no control in the dialog edits it.
	 */
	private String revisedFieldName_ = null;
	/**
	 * The field last passed to setField; buttonOK_ActionEvents reads its customized_ flag, so
	 * setField must receive a non-null field before OK is pressed.
	 */
	private UIField field_ = null;
	/**
	 * Result handed back by getField: a new UIField after OK, or null after Cancel, after OK on an
	 * uncustomized field left on Default, or when building the new field throws.
	 */
	private UIField revisedField_ = null;
	/**
	 * Single listener for the OK, Cancel and radio buttons and the label field; initConnections
	 * registers it and it forwards each event to a connEtoC wrapper.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private UILabeledRestrictedTextField ivjMnemonic = null;
	private UILabeledRestrictedTextField ivjDescription = null;
	private UILabeledRestrictedTextField ivjLocalString = null;
	private UILabeledRestrictedTextField ivjDefaultLabel = null;
	private UILabeledRestrictedTextField ivjDefaultMnemonic = null;
	private UIRadioButton ivjRadioButtonDefault = null;
	private UIRadioButton ivjRadioButtonDeleted = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	// Contributions
	private PsTitleContribution titleContribution_ = null;
	private UIButtonPanel ivjUIButtonPanel = null;
	/**
	 * Built on the first getHelpContribution call and returned unchanged afterwards.
	 */
	private PsHelpContribution helpContribution_ = null;
	/**
	 * Frame services that the OK and Cancel handlers ask to close this dialog; only the public
	 * constructor sets it, and the other constructors leave it null.
	 */
	private IPsFrameServices frameManager_ = null;

	/**
	 * UIFieldCustomizer constructor.
	 */
	private UIFieldCustomizer() {
		// Used by main to show the dialog without frame services.
		super();
		initialize();
	}
	/**
	 * Constructor
	 */
	public UIFieldCustomizer(IPsFrameServices frameManager) {
		super();
		frameManager_ = frameManager;
		initialize();
	}
	/**
	 * UIFieldCustomizer constructor comment.
	 * @param r java.awt.Frame
	 * @param title java.lang.String
	 * @param modal boolean
	 */
	private UIFieldCustomizer(Frame r, String title, boolean modal) {
		super(r, title, modal);
	}
	/**
	 * UIFieldCustomizer constructor comment.
	 * @param r java.awt.Frame
	 * @param modal boolean
	 */
	private UIFieldCustomizer(Frame r, boolean modal) {
		super(r, modal);
		initialize();
	}
	/**
	 * actionPerformed()
	 */
	public void actionPerformed(ActionEvent e) {
		// Routes the OK and Cancel commands to their handlers by action command; any other command
		// is ignored.
		if (e.getActionCommand() == "s100") {
			buttonOK_ActionEvents();
		} else if (e.getActionCommand() == "s102") {
			buttonCancel_ActionEvents();
		}
	}
	/**
	 * buttonCancel_ActionEvents() - Event handler for the 'cancel' button
	 */
	public void buttonCancel_ActionEvents() {
		// Clearing the result is how a caller of getField sees a cancel.
		revisedField_ = null;
		// The frame services decide how the dialog is closed; this handler only requests it.
		frameManager_.uiCloseRequestedByUser(this);
	}
	/**
	 * buttonOK_ActionEvents() - Event handler for the 'submit' button
	 */
	public void buttonOK_ActionEvents() {
		// Calculate defaulted
		boolean defaulted = getRadioButtonDefault().isSelected();
		// See if we should return null UIField 
		if (!field_.customized_ && defaulted) {
			// Example: a field with customized_ false whose Default radio is still selected
			// produces null, the same value Cancel leaves, so getField alone cannot tell these two
			// outcomes apart.
			revisedField_ = null;
		} else {
			// Any other combination, including a customized field switched back to Default, builds
			// a fresh UIField from the current controls, with defaulted recording the radio
			// choice.
			try {
				// Assemble revised field information
				String englishString = revisedFieldName_;
				// The texts are read even when handleRadioButtons has disabled these controls, so
				// a defaulted field still carries whatever values the controls hold.
				String localString = getLocalString().getText();
				String description = getDescription().getText();
				String sMnemonic = getMnemonic().getText();
				char mnemonic;
				// Only the first character counts, and an empty text gives '\0', the value
				// setField shows as an empty text: "F" becomes 'F' and "" becomes '\0'.
				if (sMnemonic.length() >= 1)
					mnemonic = sMnemonic.charAt(0);
				else
					mnemonic = '\0';
				boolean required = getCheckboxRequired().isSelected();
				boolean visible = getCheckboxVisible().isSelected();
				boolean enabled = getCheckboxEnabled().isSelected();
				// Values are passed in the order English string, label, mnemonic, visible,
				// enabled, required, defaulted, description, then a constant true; this order must
				// match the UIField constructor.
				revisedField_ = new UIField(englishString, localString, mnemonic, visible, enabled, required, defaulted, description, true);
			} catch (Exception e) {
				// A failure while reading the controls or building the field leaves no partial
				// result; getField then returns null.
				revisedField_ = null;
			}
		}
		// revisedField_ is already set when the close is requested, so it is in place for anything
		// that reads getField once the dialog closes.
		frameManager_.uiCloseRequestedByUser(this);
	}
	/**
	 * connEtoC1:  (ButtonOK.action.actionPerformed(java.awt.event.ActionEvent) --> UIFieldCustomizer.buttonOK_ActionEvents()V)
	 */
	private void connEtoC1() {
		// Called by IvjEventHandler for the OK button; a Throwable from the handler goes to
		// handleException, whose body is empty, so the event simply ends. connEtoC2 to connEtoC5
		// follow the same pattern for their own handlers.
		try {
			buttonOK_ActionEvents();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC2:  (ButtonCancel.action.actionPerformed(java.awt.event.ActionEvent) --> UIFieldCustomizer.buttonCancel_ActionEvents()V)
	 */
	private void connEtoC2() {
		try {
			// Call this UIFieldCustomizer's buttonCancel_ActionEvents() method 
			buttonCancel_ActionEvents();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC3:  (LocalString.key.keyTyped(java.awt.event.KeyEvent) --> UIFieldCustomizer.localString_KeyTyped(Ljava.awt.event.KeyEvent;)V)
	 */
	private void connEtoC3(KeyEvent arg1) {
		try {
			// Call the localString_KeyTyped method 
			localString_KeyTyped(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC4:  (RadioButtonDefault.action.actionPerformed(java.awt.event.ActionEvent) --> UIFieldCustomizer.radioButtonDefault_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 */
	private void connEtoC4(ActionEvent arg1) {
		try {
			// Call this UIFieldCustomizer's radioButtonDefault_ActionPerformed(java.awt.event.ActionEvent) method 
			radioButtonDefault_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC5:  (RadioButtonDeleted.action.actionPerformed(java.awt.event.ActionEvent) --> UIFieldCustomizer.radioButtonDeleted_ActionEvents()V)
	 */
	private void connEtoC5() {
		try {
			// Call this UIFieldCustomizer's radioButtonDeleted_ActionEvents() method 
			radioButtonDeleted_ActionEvents();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private static void getBuilderData(){ 
	}
	/**
	 * Return the ButtonCancel property value.
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private UIButton getButtonCancel() {
		// Each component getter builds its component on the first call and returns the same
		// instance after that, so listeners and layout refer to one object; because the field is
		// assigned first, a throw during setup still leaves that partly configured instance in
		// place.
		if (ivjButtonCancel == null) {
			try {
				ivjButtonCancel = new UIButton();
				ivjButtonCancel.setName("ButtonCancel");
				ivjButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");
				ivjButtonCancel.setBounds(421, 27, 75, 25);
				ivjButtonCancel.setCustomizable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonCancel;
	}
	/**
	 * Return the ButtonOK property value.
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private UIButton getButtonOK() {
		if (ivjButtonOK == null) {
			try {
				ivjButtonOK = new UIButton();
				ivjButtonOK.setName("ButtonOK");
				ivjButtonOK.setText("I18N:UI_OK_BUTTON=OK");
				ivjButtonOK.setBounds(334, 12, 75, 25);
				ivjButtonOK.setCustomizable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonOK;
	}
	/**
	 * Return the ButtonPanel property value.
	 * @return com.syrerio.tbsm.ui.util.UIButtonPanel
	 */
	private UIButtonPanel getButtonPanel() {
		if (ivjButtonPanel == null) {
			try {
				ivjButtonPanel = new UIButtonPanel();
				ivjButtonPanel.setName("ButtonPanel");
				// ivjButtonPanel is assigned before these getButtonPanel() calls, so they return
				// this instance instead of building another.
				getButtonPanel().add(getButtonOK(), getButtonOK().getName());
				getButtonPanel().add(getButtonCancel(), getButtonCancel().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonPanel;
	}
	/**
	 * Return the CheckboxEnabled property value.
	 * @return UICheckBox
	 */
	private UICheckBox getCheckboxEnabled() {
		if (ivjCheckboxEnabled == null) {
			try {
				ivjCheckboxEnabled = new UICheckBox();
				ivjCheckboxEnabled.setName("CheckboxEnabled");
				ivjCheckboxEnabled.setText("I18N:UIField_Enabled=Enabled");
				ivjCheckboxEnabled.setCustomizable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxEnabled;
	}
	/**
	 * Return the CheckboxRequired property value.
	 * @return UICheckBox
	 */
	private UICheckBox getCheckboxRequired() {
		if (ivjCheckboxRequired == null) {
			try {
				ivjCheckboxRequired = new UICheckBox();
				ivjCheckboxRequired.setName("CheckboxRequired");
				ivjCheckboxRequired.setText("I18N:UIField_Required=Required");
				ivjCheckboxRequired.setCustomizable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxRequired;
	}
	/**
	 * Return the CheckboxVisible property value.
	 * @return UICheckBox
	 */
	private UICheckBox getCheckboxVisible() {
		if (ivjCheckboxVisible == null) {
			try {
				ivjCheckboxVisible = new UICheckBox();
				ivjCheckboxVisible.setName("CheckboxVisible");
				ivjCheckboxVisible.setText("I18N:UIField_Visible=Visible");
				ivjCheckboxVisible.setCustomizable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxVisible;
	}
	/*
	 * @see IPsUIContext#getDefaultButton()
	 */
	public JButton getDefaultButton() {
		// Same OK instance that the content pane holds, because getButtonOK creates it only once.
		return getButtonOK();
	}
	/**
	 * Return the DefaultLabel property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
	 */
	private UILabeledRestrictedTextField getDefaultLabel() {
		if (ivjDefaultLabel == null) {
			try {
				ivjDefaultLabel = new UILabeledRestrictedTextField();
				ivjDefaultLabel.setName("DefaultLabel");
				// Shows the default field's label for comparison; setField fills it and the user
				// cannot edit it.
				ivjDefaultLabel.setDisplayOnly(true);
				ivjDefaultLabel.setLabelText("I18N:UIField_DefaultLocalString=Default Label");
				ivjDefaultLabel.setEditable(false);
				ivjDefaultLabel.setCustomizable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDefaultLabel;
	}

	/**
	 * Return the DefaultMnemonic property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
	 */
	private UILabeledRestrictedTextField getDefaultMnemonic() {
		if (ivjDefaultMnemonic == null) {
			try {
				ivjDefaultMnemonic = new UILabeledRestrictedTextField();
				ivjDefaultMnemonic.setName("DefaultMnemonic");
				ivjDefaultMnemonic.setDisplayOnly(true);
				ivjDefaultMnemonic.setLabelText("I18N:UIField_DefaultMnemonic=Default Mnemonic");
				ivjDefaultMnemonic.setCustomizable(false);
				ivjDefaultMnemonic.setEditable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDefaultMnemonic;
	}
	/**
	 * Return the Description property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
	 */
	private UILabeledRestrictedTextField getDescription() {
		if (ivjDescription == null) {
			try {
				ivjDescription = new UILabeledRestrictedTextField();
				ivjDescription.setName("Description");
				ivjDescription.setLabelText("I18N:UIField_Description=Description");
				ivjDescription.setCustomizable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDescription;
	}
	/**
	 * Get the revised field
	 * @return The revised field
	 */
	public UIField getField() {
		// Read after the dialog closes; stays null until OK builds a field, and Cancel resets it
		// to null.
		return revisedField_;
	}
	/*
	 * @see IPsUIContext#getFirstFocusableComponent()
	 */
	public JComponent getFirstFocusableComponent() {
		// Focus starts on the Default radio button, the top row of the title panel.
		return getRadioButtonDefault();
	}
	/*
	 * @see IPsUIContext#getHelpContribution()
	 */
	public PsHelpContribution getHelpContribution() {
		String helpId;
		// The help id is built when first requested, and the same contribution object is returned
		// on every later call.
		if (helpContribution_ == null) {
			helpId = "tbs_dlg_" + CLASS_NAME;
			helpContribution_ = new PsHelpContribution(helpId);
		}
		return helpContribution_;
	}
	/*
	 * @see IPsUIContext#getIdentifier()
	 */
	public String getIdentifier() {
		// The identifier is the dialog title, which initData sets from fieldName.
		return getTitle();
	}
	/*
	 * @see IPsUIContext#getInfoContribution()
	 */
	public PsInfoContribution getInfoContribution() {
		// No info contribution is supplied; the menu, status, task button and toolbar getters also
		// return null.
		return null;
	}
	/*
	 * @see IPsUIContext#getJComponent()
	 */
	public JComponent getJComponent() {
		// Returns the same panel that initialize installed as the content pane, so the caller gets
		// the fully built component tree.
		return getUIDialogContentPane();
	}
	/**
	 * Return the LocalString property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
	 */
	private UILabeledRestrictedTextField getLocalString() {
		if (ivjLocalString == null) {
			try {
				ivjLocalString = new UILabeledRestrictedTextField();
				ivjLocalString.setName("LocalString");
				ivjLocalString.setLabelText("I18N:UIField_LocalString=Label");
				ivjLocalString.setCustomizable(false);
				// Of the editable text fields, only this one is marked required; the mnemonic and
				// description are not.
				ivjLocalString.setRequired(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLocalString;
	}
	/*
	 * @see IPsUIContext#getMenuContribution()
	 */
	public PsMenuContribution getMenuContribution() {
		return null;
	}
	/**
	 * Return the Mnemonic property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
	 */
	private UILabeledRestrictedTextField getMnemonic() {
		if (ivjMnemonic == null) {
			try {
				ivjMnemonic = new UILabeledRestrictedTextField();
				ivjMnemonic.setName("Mnemonic");
				ivjMnemonic.setLabelText("I18N:UIField_Mnemonic=Mnemonic");
				// At most one character is expected here, and buttonOK_ActionEvents uses only the
				// first one anyway.
				ivjMnemonic.setMaxLength(1);
				ivjMnemonic.setCustomizable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMnemonic;
	}
	/**
	 * Return the RadioButtonDefault property value.
	 * @return com.syrerio.tbsm.ui.util.UIRadioButton
	 */
	private UIRadioButton getRadioButtonDefault() {
		if (ivjRadioButtonDefault == null) {
			try {
				ivjRadioButtonDefault = new UIRadioButton();
				ivjRadioButtonDefault.setName("RadioButtonDefault");
				// Starts unselected; setField decides which of the two radios ends up selected.
				ivjRadioButtonDefault.setText("I18N:UIField_Defaulted=Use TBSM defaults");
				ivjRadioButtonDefault.setCustomizable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRadioButtonDefault;
	}
	/**
	 * Return the RadioButtonDeleted property value.
	 * @return com.syrerio.tbsm.ui.util.UIRadioButton
	 */
	private UIRadioButton getRadioButtonDeleted() {
		if (ivjRadioButtonDeleted == null) {
			try {
				ivjRadioButtonDeleted = new UIRadioButton();
				ivjRadioButtonDeleted.setName("RadioButtonDeleted");
				ivjRadioButtonDeleted.setText("I18N:UIField_Deleted=Deleted");
				ivjRadioButtonDeleted.setCustomizable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRadioButtonDeleted;
	}
	/*
	 * @see IPsUIContext#getStatusContribution()
	 */
	public PsStatusContribution getStatusContribution() {
		return null;
	}
	/*
	 * @see IPsUIContext#getTaskButtonContribution()
	 */
	public PsTaskButtonContribution getTaskButtonContribution() {
		return null;
	}
	/*
	 * @see IPsUIContext#getTitleContribution()
	 */
	public PsTitleContribution getTitleContribution() {
		if (titleContribution_ == null) {
			// The title is captured on the first call, so it reflects initData only if initData
			// ran first; later setTitle calls do not change the cached contribution.
			titleContribution_ = new PsTitleContribution(getTitle());
		}
		return titleContribution_;
	}
	/**
	 * Return the TitlePanel property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
	 */
	private UILabeledTitlePanel getTitlePanel() {
		if (ivjTitlePanel == null) {
			try {
				ivjTitlePanel = new UILabeledTitlePanel();
				ivjTitlePanel.setName("TitlePanel");
				// The constraints place controls in two columns: row 0 holds the Default radio,
				// rows 1 and 2 the read-only default label and mnemonic in column 1, row 3 the
				// Deleted radio, and rows 4 to 9 the label, mnemonic, description, Required,
				// Enabled and Visible controls in column 1.
				GridBagConstraints constraintsUIGuiGridSpacer = new GridBagConstraints();
				constraintsUIGuiGridSpacer.gridx = 0; constraintsUIGuiGridSpacer.gridy = 11;
				constraintsUIGuiGridSpacer.gridwidth = 2;
				constraintsUIGuiGridSpacer.fill = GridBagConstraints.HORIZONTAL;
				constraintsUIGuiGridSpacer.weightx = 1.0;
				constraintsUIGuiGridSpacer.weighty = 1.0;
				constraintsUIGuiGridSpacer.insets = new Insets(4, 4, 4, 4);
				// Spacer in row 11 across both columns, below the last control row.
				getTitlePanel().add(getUIGuiGridSpacer(), constraintsUIGuiGridSpacer);
				GridBagConstraints constraintsCheckboxRequired = new GridBagConstraints();
				constraintsCheckboxRequired.gridx = 1; constraintsCheckboxRequired.gridy = 7;
				constraintsCheckboxRequired.fill = GridBagConstraints.HORIZONTAL;
				constraintsCheckboxRequired.weightx = 1.0;
				constraintsCheckboxRequired.insets = new Insets(4, 4, 4, 4);
				getTitlePanel().add(getCheckboxRequired(), constraintsCheckboxRequired);
				GridBagConstraints constraintsCheckboxEnabled = new GridBagConstraints();
				constraintsCheckboxEnabled.gridx = 1; constraintsCheckboxEnabled.gridy = 8;
				constraintsCheckboxEnabled.fill = GridBagConstraints.HORIZONTAL;
				constraintsCheckboxEnabled.weightx = 1.0;
				constraintsCheckboxEnabled.insets = new Insets(4, 4, 4, 4);
				getTitlePanel().add(getCheckboxEnabled(), constraintsCheckboxEnabled);
				GridBagConstraints constraintsCheckboxVisible = new GridBagConstraints();
				constraintsCheckboxVisible.gridx = 1; constraintsCheckboxVisible.gridy = 9;
				constraintsCheckboxVisible.fill = GridBagConstraints.HORIZONTAL;
				constraintsCheckboxVisible.weightx = 1.0;
				constraintsCheckboxVisible.insets = new Insets(4, 4, 4, 4);
				getTitlePanel().add(getCheckboxVisible(), constraintsCheckboxVisible);
				GridBagConstraints constraintsMnemonic = new GridBagConstraints();
				constraintsMnemonic.gridx = 1; constraintsMnemonic.gridy = 5;
				constraintsMnemonic.anchor = GridBagConstraints.WEST;
				constraintsMnemonic.weightx = 1.0;
				constraintsMnemonic.weighty = 1.0;
				constraintsMnemonic.insets = new Insets(4, 4, 4, 4);
				getTitlePanel().add(getMnemonic(), constraintsMnemonic);
				GridBagConstraints constraintsDescription = new GridBagConstraints();
				constraintsDescription.gridx = 1; constraintsDescription.gridy = 6;
				constraintsDescription.fill = GridBagConstraints.HORIZONTAL;
				constraintsDescription.weightx = 1.0;
				constraintsDescription.weighty = 1.0;
				constraintsDescription.insets = new Insets(4, 4, 4, 4);
				getTitlePanel().add(getDescription(), constraintsDescription);
				GridBagConstraints constraintsLocalString = new GridBagConstraints();
				constraintsLocalString.gridx = 1; constraintsLocalString.gridy = 4;
				constraintsLocalString.fill = GridBagConstraints.HORIZONTAL;
				constraintsLocalString.weightx = 1.0;
				constraintsLocalString.weighty = 1.0;
				constraintsLocalString.insets = new Insets(4, 4, 4, 4);
				getTitlePanel().add(getLocalString(), constraintsLocalString);
				GridBagConstraints constraintsRadioButtonDeleted = new GridBagConstraints();
				constraintsRadioButtonDeleted.gridx = 0;
				constraintsRadioButtonDeleted.gridy = 3;
				constraintsRadioButtonDeleted.gridwidth = 2;
				constraintsRadioButtonDeleted.fill = GridBagConstraints.HORIZONTAL;
				constraintsRadioButtonDeleted.anchor = GridBagConstraints.WEST;
				constraintsRadioButtonDeleted.weightx = 1.0;
				constraintsRadioButtonDeleted.insets = new Insets(4, 4, 4, 4);
				getTitlePanel().add(getRadioButtonDeleted(), constraintsRadioButtonDeleted);
				GridBagConstraints constraintsUIGuiGridSpacer1 = new GridBagConstraints();
				constraintsUIGuiGridSpacer1.gridx = 0;
				constraintsUIGuiGridSpacer1.gridy = 4;
				// This spacer fills column 0 from row 4 through row 11, so the editable controls
				// under the Deleted radio sit indented in column 1.
				constraintsUIGuiGridSpacer1.gridheight = 8;
				constraintsUIGuiGridSpacer1.fill = GridBagConstraints.VERTICAL;
				constraintsUIGuiGridSpacer1.anchor = GridBagConstraints.WEST;
				constraintsUIGuiGridSpacer1.weighty = 1.0;
				getTitlePanel().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
				GridBagConstraints constraintsRadioButtonDefault = new GridBagConstraints();
				// The radio buttons span both columns, while the fields that depend on them start
				// in column 1.
				constraintsRadioButtonDefault.gridx = 0; constraintsRadioButtonDefault.gridy = 0;
				constraintsRadioButtonDefault.gridwidth = 2;
				constraintsRadioButtonDefault.fill = GridBagConstraints.HORIZONTAL;
				constraintsRadioButtonDefault.insets = new Insets(4, 4, 4, 4);
				getTitlePanel().add(getRadioButtonDefault(), constraintsRadioButtonDefault);
				GridBagConstraints constraintsDefaultLabel = new GridBagConstraints();
				constraintsDefaultLabel.gridx = 1; constraintsDefaultLabel.gridy = 1;
				constraintsDefaultLabel.fill = GridBagConstraints.HORIZONTAL;
				constraintsDefaultLabel.weightx = 1.0;
				constraintsDefaultLabel.weighty = 1.0;
				constraintsDefaultLabel.insets = new Insets(4, 4, 4, 4);
				getTitlePanel().add(getDefaultLabel(), constraintsDefaultLabel);
				GridBagConstraints constraintsDefaultMnemonic = new GridBagConstraints();
				constraintsDefaultMnemonic.gridx = 1; constraintsDefaultMnemonic.gridy = 2;
				constraintsDefaultMnemonic.anchor = GridBagConstraints.WEST;
				constraintsDefaultMnemonic.weightx = 1.0;
				constraintsDefaultMnemonic.weighty = 1.0;
				constraintsDefaultMnemonic.insets = new Insets(4, 4, 4, 4);
				getTitlePanel().add(getDefaultMnemonic(), constraintsDefaultMnemonic);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTitlePanel;
	}
	/*
	 * @see IPsUIContext#getToolbarContribution()
	 */
	public PsToolbarContribution getToolbarContribution() {
		return null;
	}
	/**
	 * Return the UIButtonPanel property value.
	 * @return com.syrerio.tbsm.ui.util.UIButtonPanel
	 */
	public UIButtonPanel getUIButtonPanel() {
		if (ivjUIButtonPanel == null) {
			try {
				ivjUIButtonPanel = new UIButtonPanel();
				ivjUIButtonPanel.setName("UIButtonPanel");
				getUIButtonPanel().add(getButtonOK(), getButtonOK().getName());
				getUIButtonPanel().add(getButtonCancel(), getButtonCancel().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIButtonPanel;
	}
	/**
	 * Return the UIDialogContentPane property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getUIDialogContentPane() {
		if (ivjUIDialogContentPane == null) {
			try {
				ivjUIDialogContentPane = new javax.swing.JPanel();
				ivjUIDialogContentPane.setName("UIDialogContentPane");
				ivjUIDialogContentPane.setLayout(new java.awt.BorderLayout());
				// Controls go in the center and the OK and Cancel panel at the bottom; building
				// the title panel here creates every control before initConnections runs.
				getUIDialogContentPane().add(getTitlePanel(), "Center");
				getUIDialogContentPane().add(getButtonPanel(), "South");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIDialogContentPane;
	}
	/**
	 * Return the UIGuiGridSpacer property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private UIGuiGridSpacer getUIGuiGridSpacer() {
		if (ivjUIGuiGridSpacer == null) {
			try {
				ivjUIGuiGridSpacer = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer.setName("UIGuiGridSpacer");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer;
	}
	/**
	 * Return the UIGuiGridSpacer1 property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private UIGuiGridSpacer getUIGuiGridSpacer1() {
		if (ivjUIGuiGridSpacer1 == null) {
			try {
				ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
				ivjUIGuiGridSpacer1.setWidthFactor(2);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer1;
	}
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}
	/**
	 * handleRadioButtons() - Enable or disable fields based on radio button state
	 */
	private void handleRadioButtons() {
		// Example: with Deleted selected, the default label and mnemonic are disabled and the six
		// editable controls are enabled; with it cleared, the reverse holds.
		boolean deleted = getRadioButtonDeleted().isSelected();
		// Enable default label and mnemonic only when defaulting
		getDefaultLabel().setEnabled(!deleted);
		getDefaultMnemonic().setEnabled(!deleted);
		// Disable all of the others if defaulting
		getCheckboxEnabled().setEnabled(deleted);
		getCheckboxRequired().setEnabled(deleted);
		getCheckboxVisible().setEnabled(deleted);
		getLocalString().setEnabled(deleted);
		getMnemonic().setEnabled(deleted);
		getDescription().setEnabled(deleted);
	}
	/**
	 * Register the event handler with the buttons, radio buttons and label field.
	 */
	private void initConnections() throws java.lang.Exception {
		// These getters return the instances already placed by getUIDialogContentPane, so the
		// handler is attached to the visible controls; initialize relies on that order.
		getButtonOK().addActionListener(ivjEventHandler);
		getButtonCancel().addActionListener(ivjEventHandler);
		getLocalString().addKeyListener(ivjEventHandler);
		getRadioButtonDefault().addActionListener(ivjEventHandler);
		getRadioButtonDeleted().addActionListener(ivjEventHandler);
	}
	/**
	 * Set the dialog and panel titles and listen to the OK and Cancel buttons.
	 */
	public void initData(String fieldName, String localName) {
		// getIdentifier returns this title, and getTitleContribution caches it on its first call.
		setTitle(fieldName);
		getTitlePanel().setTitle(localName);
		getButtonCancel().addActionListener(this);
		getButtonOK().addActionListener(this);
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("UIFieldCustomizer");
			// Closing the window disposes the dialog without running either button handler, so
			// revisedField_ keeps whatever it already held.
			setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
			setSize(426, 463);
			setModal(true);
			// The content pane is built before initConnections, which needs the components it
			// creates.
			setContentPane(getUIDialogContentPane());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/*
	 * @see IPsUIContext#isSelfScrolling()
	 */
	public boolean isSelfScrolling() {
		return true;
	}
	/**
	 * localString_KeyTyped(KeyEvent e)
	 */
	public void localString_KeyTyped(KeyEvent e) {
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			UIFieldCustomizer aUIFieldCustomizer;
			// Uses the private constructor, so frameManager_ is null in this standalone run.
			aUIFieldCustomizer = new UIFieldCustomizer();
			aUIFieldCustomizer.setModal(true);
			aUIFieldCustomizer.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					// Closing the window ends the whole JVM in this standalone run.
					System.exit(0);
				};
			});
			aUIFieldCustomizer.show();
			Insets dialogInsets = aUIFieldCustomizer.getInsets();
			// Adds the window insets to the size; with left and right insets of 4, for example,
			// the width grows from 426 to 434.
			aUIFieldCustomizer.setSize(aUIFieldCustomizer.getWidth() + dialogInsets.left + dialogInsets.right, aUIFieldCustomizer.getHeight() + dialogInsets.top + dialogInsets.bottom);
			aUIFieldCustomizer.setVisible(true);
		} catch (Throwable e) {
			System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.dialogs.UIDialog");
			e.printStackTrace(System.out);
		}
	}
	public void notifyClosed() {
	}
	/*
	 * @see IPsUIContext#notifyClosing()
	 */
	public void notifyClosing() throws PsCloseVetoException {
	}
	/**
	 * radioButtonDefault_ActionPerformed(ActionEvent e)
	 */
	public void radioButtonDefault_ActionPerformed(ActionEvent e) {
		// No ButtonGroup links the two radios, so this handler keeps exactly one selected:
		// selecting or deselecting Default sets Deleted to the opposite state.
		getRadioButtonDeleted().setSelected(!getRadioButtonDefault().isSelected());
		handleRadioButtons();
	}
	/**
	 * radioButtonDeleted_ActionEvents()   
	 */	
	public void radioButtonDeleted_ActionEvents() {
		// Mirror of the Default handler; setField also calls it to bring the Default radio and the
		// enabled states in line after choosing Deleted.
		getRadioButtonDefault().setSelected(!getRadioButtonDeleted().isSelected());
		handleRadioButtons();
	}
	/**
	 * setField(UIField field, UIField defaultField) - Set the field to be displayed/customized
	 */
	public void setField(UIField field, UIField defaultField) {
		// A null field leaves the dialog unchanged; a non-null field also needs a non-null
		// defaultField, since its label and mnemonic are read below.
		if (field != null) {
			// Save off field to test during processing of OK
			field_ = field;
			// Save the English string for later use
			revisedFieldName_ = field.englishString_;
			String mnemonic;
			getCheckboxEnabled().setSelected(field.enabled_);
			getCheckboxRequired().setSelected(field.required_);
			getCheckboxVisible().setSelected(field.visible_);
			// These selections are provisional; the Deleted radio is set again below from
			// customized_ and deleted_.
			getRadioButtonDefault().setSelected(!field.deleted_);
			getRadioButtonDeleted().setSelected(field.deleted_);
			// Keeps the enabled states consistent with the provisional selection;
			// radioButtonDeleted_ActionEvents recomputes them at the end.
			handleRadioButtons();
			getLocalString().setText(field.localString_);
			// A '\0' mnemonic is shown as an empty text, matching how buttonOK_ActionEvents turns
			// an empty text back into '\0'.
			mnemonic = (field.mnemonic_ == '\0') ? "" : String.valueOf(field.mnemonic_);
			getMnemonic().setText(mnemonic);
			getDescription().setText(field.description_);
			getDefaultLabel().setText(defaultField.localString_);
			mnemonic = (defaultField.mnemonic_ == '\0') ? "" : String.valueOf(defaultField.mnemonic_);
			getDefaultMnemonic().setText(mnemonic);
			// Deleted is selected only for a customized field whose deleted_ flag is false:
			// customized_ true with deleted_ false selects Deleted, while customized_ false, or
			// deleted_ true, leaves Default selected after the call below.
			boolean deleted = field.customized_ && !field.deleted_;
			getRadioButtonDeleted().setSelected(deleted);
			// adjust other components based on what is set
			radioButtonDeleted_ActionEvents();
		}
	}
	/**
	 * Matches the event source against each lazily created component and forwards it to the
	 * matching connEtoC wrapper; since each getter returns one fixed instance, a source matches at
	 * most one test.
	 */
	class IvjEventHandler implements ActionListener, KeyListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == UIFieldCustomizer.this.getButtonOK())
				connEtoC1();
			if (e.getSource() == UIFieldCustomizer.this.getButtonCancel())
				connEtoC2();
			if (e.getSource() == UIFieldCustomizer.this.getRadioButtonDefault())
				connEtoC4(e);
			if (e.getSource() == UIFieldCustomizer.this.getRadioButtonDeleted())
				connEtoC5();
		};
		public void keyPressed(java.awt.event.KeyEvent e) {
		};
		public void keyReleased(java.awt.event.KeyEvent e) {
		};
		public void keyTyped(java.awt.event.KeyEvent e) {
			// Only key typing in the label field is forwarded, and localString_KeyTyped has an
			// empty body.
			if (e.getSource() == UIFieldCustomizer.this.getLocalString())
				connEtoC3(e);
		};
	}
}

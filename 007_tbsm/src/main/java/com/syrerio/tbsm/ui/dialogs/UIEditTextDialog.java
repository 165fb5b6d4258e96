/*
 * A text-editing panel hosted as a view: the eight-argument constructor stores the frame services,
 * labels, starting text and key and wrap options in fields, and initData then copies them into a
 * labeled text area and wires the key and button listeners. While the user types,
 * ValidTextListener keeps the OK button enabled only while the area holds text. doOK stores the
 * area's text back into text_ before asking the frame services to close the view, so callers read
 * the result through getText afterwards. doCancel closes the view without storing anything.
 * getChangeStamp builds a localized added-or-edited line from the user id and the current time.
 */
package com.syrerio.tbsm.ui.dialogs;

import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

public class UIEditTextDialog extends javax.swing.JPanel implements com.syrerio.tbsm.common.nls.MessageConstants, com.syrerio.tbsm.common.TMConstants, com.syrerio.tbsm.ui.external.IPsUIContext, java.awt.event.ActionListener {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	private static final String CLASS_NAME = UIEditTextDialog.class.getName();
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	private com.syrerio.tbsm.ui.external.PsTitleContribution titleContribution_ = null;
	//  The frame services where this view is hosted.
	private com.syrerio.tbsm.ui.wam.IPsFrameServices frameManager_ = null;
	private com.syrerio.tbsm.ui.util.UIButtonPanel ivjUIButtonPanel = null;
	/**
	 * The key and wrap flags default to true and only reach the text area when initData runs, so
	 * setting them later has no visible effect.
	 */
	private boolean keyAllowedEnter_ = true;
	private boolean keyAllowedTab_ = true;
	private String title_ = null;
	private String subTitle_ = null;
	private String userid_ = null;
	/**
	 * Holds the starting text before initData runs and the accepted text after doOK; initData
	 * resets it to an empty string when it does not load it into the area.
	 */
	private String text_ = null;
	private boolean lineWrap_ = true;
	private boolean wrapStyleWord_ = true;

	private com.syrerio.tbsm.ui.util.UIButton ivjButtonCancel = null;
	private com.syrerio.tbsm.ui.util.UIButton ivjButtonOK = null;
	/**
	 * The full constructor fills this from the subtitle, so the subtitle doubles as the
	 * add-or-edit marker that getChangeStamp compares against edit_.
	 */
	private String actionType_ = null;

	//  The text bundle is used for NLS support.
	private com.syrerio.tbsm.common.nls.TMTextBundle bundle = com.syrerio.tbsm.common.TMServices.getTextBundle();
	/**
	 * Localized add and edit words, looked up once per instance; getChangeStamp compares the
	 * action type against edit_.
	 */
	private String add_ = bundle.getText("s139");
	private String edit_ = bundle.getText("s140");
	private com.syrerio.tbsm.ui.util.UILabeledTextArea ivjUILabeledTextAreaEditText = null;
	private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjUILabeledTitlePanelEditText = null;
	private com.syrerio.tbsm.ui.external.PsHelpContribution helpContribution_ = null;
	private com.syrerio.tbsm.common.nls.TMTextBundle bundle_ = com.syrerio.tbsm.common.TMServices.getTextBundle();
	/**
	 * Enables the OK button only while the text area holds some text.
	 */
	protected static class ValidTextListener extends java.awt.event.KeyAdapter {
		private final UIEditTextDialog dialog_;
		protected ValidTextListener(UIEditTextDialog object) {
	        dialog_ = object;
	    }

		/**
		 * Checks the whole area on every key release rather than the key pressed, so deleting the
		 * last character disables OK and typing one character enables it again.
		 */
		public void keyReleased(java.awt.event.KeyEvent newEvent) {
		    if (dialog_.getUILabeledTextAreaEditText().getText().compareTo("") != 0) {
		    	dialog_.enableButtons(true);
		    } else
		    	dialog_.enableButtons(false);
		}
	}
/**
 * Builds only the layout; frameManager_ stays null here, so doOK and doCancel need the
 * eight-argument constructor.
 */
public UIEditTextDialog() {
	super();
	initialize();
}
private static void getBuilderData() {}
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes the layout of this panel.
 */
private void initialize() {
	try {
		setName("UIAccessInformation");
		setLayout(new java.awt.GridBagLayout());
		setSize(504, 320);
			// A single cell with BOTH fill and weight 1.0 in each direction, so the title panel
			// takes all the space of this panel, less a 4-pixel inset on every side.
			java.awt.GridBagConstraints constraintsUILabeledTitlePanelEditText = new java.awt.GridBagConstraints();
			constraintsUILabeledTitlePanelEditText.gridx = 0; constraintsUILabeledTitlePanelEditText.gridy = 0;
			constraintsUILabeledTitlePanelEditText.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUILabeledTitlePanelEditText.weightx = 1.0;
			constraintsUILabeledTitlePanelEditText.weighty = 1.0;
			constraintsUILabeledTitlePanelEditText.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getUILabeledTitlePanelEditText(), constraintsUILabeledTitlePanelEditText);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UIEditTextDialog aUIUserIDPasswordDialog;
		aUIUserIDPasswordDialog = new UIEditTextDialog();
		frame.setContentPane(aUIUserIDPasswordDialog);
		frame.setSize(aUIUserIDPasswordDialog.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) { 
				System.exit(0); 
			}
		});
		frame.show();
		// Insets are known only once the frame has been shown, so the frame is then grown by them
		// to keep the panel at its full 504x320 size inside the border.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Dispatches on the action command string: "s100" runs doOK and "s102" runs doCancel; any other
 * command is only traced.
 */
public void actionPerformed(java.awt.event.ActionEvent event) {
	String command = event.getActionCommand();
	if ( Loggers.Trace.isLogging() )
	    Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "actionPerformed", "Action: " + command);
	if (command.equals("s100"))
	   doOK(); 
	if (command.equals("s102"))
	   doCancel();                   	    	   
}
public javax.swing.JButton getDefaultButton() {
	return null;
}
public javax.swing.JComponent getFirstFocusableComponent() {
	// Focus goes to the inner text area itself, not to its label wrapper.
	return getUILabeledTextAreaEditText().getTextArea();
}
public com.syrerio.tbsm.ui.external.PsHelpContribution getHelpContribution() {
	if (helpContribution_ == null)
		helpContribution_ = new com.syrerio.tbsm.ui.external.PsHelpContribution("tbs_dlg_" + CLASS_NAME);
	return helpContribution_;
}
public com.syrerio.tbsm.ui.external.PsInfoContribution getInfoContribution() {
	return null;
}
public javax.swing.JComponent getJComponent() {
	return this;
}
public com.syrerio.tbsm.ui.external.PsMenuContribution getMenuContribution() {
	return null;
}
public com.syrerio.tbsm.ui.external.PsStatusContribution getStatusContribution() {
	return null;
}
public com.syrerio.tbsm.ui.external.PsTaskButtonContribution getTaskButtonContribution() {
	return null;
}
public com.syrerio.tbsm.ui.external.PsTitleContribution getTitleContribution() {
	if (titleContribution_ == null) {
		// The title comes from one fixed bundle key, built once and cached, so every instance of
		// this class shows the same title.
		String title = TMServices.getTextBundle().getText("s3136");
		titleContribution_ = new com.syrerio.tbsm.ui.external.PsTitleContribution(title);
	}
	return titleContribution_;
}
public com.syrerio.tbsm.ui.external.PsToolbarContribution getToolbarContribution() {
	return null;
}
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer1() {
	if (ivjUIGuiGridSpacer1 == null) {
		try {
			ivjUIGuiGridSpacer1 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer1;
}
public boolean isSelfScrolling() {
	return false;
}
public void notifyClosed() {
}
public void notifyClosing() throws com.syrerio.tbsm.ui.external.PsCloseVetoException {
}
/**
 * Return the UIButtonPanel property value.
 * @return com.syrerio.tbsm.ui.util.UIButtonPanel
 */
public com.syrerio.tbsm.ui.util.UIButtonPanel getUIButtonPanel() {
	// Built lazily with OK and Cancel, each added under its own component name; none of the
	// methods here add this panel to the layout.
	if (ivjUIButtonPanel == null) {
		try {
			ivjUIButtonPanel = new com.syrerio.tbsm.ui.util.UIButtonPanel();
			ivjUIButtonPanel.setName("UIButtonPanel");
			ivjUIButtonPanel.setBounds(45, 381, 473, 45);
			ivjUIButtonPanel.add(getButtonOK(), getButtonOK().getName());
			ivjUIButtonPanel.add(getButtonCancel(), getButtonCancel().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonPanel;
}
private void doCancel() {
	// Closes without touching text_, so the caller still sees whatever text_ held before.
	frameManager_.uiCloseRequestedByUser(this);
}
private void doOK() {
	// Copies the area's text into text_ before closing, since the area may be gone once the view
	// is closed.
	setText(getUILabeledTextAreaEditText().getText());
	frameManager_.uiCloseRequestedByUser(this);
}
private void enableButtons(boolean enable) {
	// Only the OK button is toggled; Cancel stays usable even when the area is empty.
	getButtonOK().setEnabled(enable);
}
/**
 * @return Returns the userid.
 */
public String getUserid() {
	return userid_;
}
/**
 * @param userid The userid to set.
 */
public void setUserid(String userid) {
	userid_ = userid;
}
/**
 * @return the localized text telling who added or edited the text and when
 */
public String getChangeStamp() {
	String changeStamp = null;

	com.syrerio.tbsm.common.nls.TMTextBundle txt = com.syrerio.tbsm.common.TMServices.getTextBundle();
	// Expects the action type to be set; any value other than the localized edit word, such as the
	// add word, falls through to the added stamp.
	if  (getActionType().compareTo(edit_) == 0)
		changeStamp = txt.getText("s3138", getUserid(), UIUtil.getFormattedTime());
	else 
		changeStamp = txt.getText("s3137", getUserid(), UIUtil.getFormattedTime());
	return changeStamp;
}
/**
 * @return Returns the allowedEnterKey.
 */
public boolean isKeyAllowedEnter() {
	return keyAllowedEnter_;
}
/**
 * @return Returns the allowedTabKey.
 */
public boolean isKeyAllowedTab() {
	return keyAllowedTab_;
}
/**
 * @return Returns the lineWrap.
 */
public boolean isLineWrap() {
	return lineWrap_;
}
/**
 * @return Returns the wrapStyleWord.
 */
public boolean isWrapStyleWord() {
	return wrapStyleWord_;
}

/**
 * @param allowed whether the Enter key is allowed in the text area
 */
public void setEnterKeyAllowed(boolean allowed) {
	keyAllowedEnter_ = allowed;
}
/**
 * @param line The lineWrap to set.
 */
public void setLineWrap(boolean line) {
	lineWrap_  = line;
}
/**
 * @param tab whether the Tab key is allowed in the text area
 */
public void setTabKeyAllowed(boolean tab) {
	keyAllowedTab_ = tab;
}

/**
 * @param word The wrapStyleWord to set.
 */
public void setWrapStyleWord(boolean word) {
	wrapStyleWord_ =  word;
}

/**
 * @return Returns the text.
 */
public String getText() {
	return text_;
}
/**
 * @return Returns the title.
 */
public String getTitle() {
	return title_;
}
/**
 * @param text The text to set.
 */
public void setText(String text) {
	text_ = text;
}
/**
 * @param title The title to set.
 */
public void setTitle(String title) {
	title_ = title;
}
/**
 * Return the ButtonCancel property value.
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private com.syrerio.tbsm.ui.util.UIButton getButtonCancel() {
	if (ivjButtonCancel == null) {
		try {
			ivjButtonCancel = new com.syrerio.tbsm.ui.util.UIButton();
			ivjButtonCancel.setName("ButtonCancel");
			ivjButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");
			ivjButtonCancel.setBounds(171, 10, 89, 25);
			// This command string is the one actionPerformed maps to doCancel.
			ivjButtonCancel.setActionCommand("s102");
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
private com.syrerio.tbsm.ui.util.UIButton getButtonOK() {
	if (ivjButtonOK == null) {
		try {
			ivjButtonOK = new com.syrerio.tbsm.ui.util.UIButton();
			ivjButtonOK.setName("ButtonOK");
			ivjButtonOK.setText("I18N:UI_OK_BUTTON=OK");
			ivjButtonOK.setBounds(59, 23, 89, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonOK;
}
/**
 * The subtitle is stored twice, as the subtitle and as the action type, so it should be the
 * localized add or edit word for getChangeStamp to pick the right stamp.
 */
public UIEditTextDialog(IPsFrameServices frameManager, String title, String subTitle, String text, boolean allowEnterKey,
 boolean allowTabKey, boolean lineWrap, boolean wordWrap) {
	 this();
    this.frameManager_ = frameManager;
    setTitle(title);
    setSubTitle(subTitle);
    setText(text);
    setEnterKeyAllowed(allowEnterKey);
    setTabKeyAllowed(allowTabKey);
    setLineWrap(lineWrap);
    setWrapStyleWord(wordWrap);
    setActionType(subTitle);
}
/**
 * @return Returns the actionType.
 */
public String getActionType() {
	return actionType_;
}

/**
 * @return Returns the subtitle.
 */
public String getSubTitle() {
	return subTitle_;
}
/**
 * Return the UILabeledTextAreaEditText property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTextArea
 */
public com.syrerio.tbsm.ui.util.UILabeledTextArea getUILabeledTextAreaEditText() {
	if (ivjUILabeledTextAreaEditText == null) {
		try {
			ivjUILabeledTextAreaEditText = new com.syrerio.tbsm.ui.util.UILabeledTextArea();
			ivjUILabeledTextAreaEditText.setName("UILabeledTextAreaEditText");
			// Ten visible rows; the enclosing panel's preferred size then decides the width.
			ivjUILabeledTextAreaEditText.setRows(10);
			ivjUILabeledTextAreaEditText.setLabelText("I18N:UIEditTextDialog_TITLE=Remark");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTextAreaEditText;
}
/**
 * Return the UILabeledTitlePanelEditText property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
 */
private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getUILabeledTitlePanelEditText() {
	if (ivjUILabeledTitlePanelEditText == null) {
		try {
			ivjUILabeledTitlePanelEditText = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
			ivjUILabeledTitlePanelEditText.setName("UILabeledTitlePanelEditText");
			ivjUILabeledTitlePanelEditText.setPreferredSize(new java.awt.Dimension(500,300));
			ivjUILabeledTitlePanelEditText.setTitle("I18N:UIEditTextDialog_TITLE=Remark");
				// The spacer sits in the row below the text area with no weight, so the text area
				// at row 0 takes the spare space.
				java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
				constraintsUIGuiGridSpacer1.gridx = 0; constraintsUIGuiGridSpacer1.gridy = 1;
				constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
				ivjUILabeledTitlePanelEditText.add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
				java.awt.GridBagConstraints constraintsUILabeledTextAreaEditText = new java.awt.GridBagConstraints();
				constraintsUILabeledTextAreaEditText.gridx = 0; constraintsUILabeledTextAreaEditText.gridy = 0;
				constraintsUILabeledTextAreaEditText.fill = java.awt.GridBagConstraints.BOTH;
				constraintsUILabeledTextAreaEditText.weightx = 1.0;
				constraintsUILabeledTextAreaEditText.weighty = 1.0;
				constraintsUILabeledTextAreaEditText.insets = new java.awt.Insets(4, 4, 4, 4);
				ivjUILabeledTitlePanelEditText.add(getUILabeledTextAreaEditText(), constraintsUILabeledTextAreaEditText);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanelEditText;
}
/**
 * @param actionType The actionType to set.
 */
public void setActionType(String actionType) {
	actionType_ = actionType;
}
/**
 * @param subTitle The subtitle to set.
 */
public void setSubTitle(String subTitle) {
	subTitle_ = subTitle;
}
/**
 * Fills the labels and the text area and wires up the listeners.
 */
public void initData(String action) {
	try {
		String actionType = getActionType();
		// Dots become spaces and the ends are trimmed, e.g. "Edit..." becomes "Edit", which with a
		// title "Remark" gives the label "Edit Remark".
		actionType = actionType.replace('.', ' ');
		actionType = actionType.trim();
		getUILabeledTextAreaEditText().setLabelText(actionType + " " + getTitle());
		getUILabeledTitlePanelEditText().setTitle(actionType + " " + getTitle());
		String text = getText();
		// The stored text is shown only when it is non-empty and the action is not the localized
		// add word; otherwise the area stays blank and text_ is reset to "".
		if (text != null && (text.compareTo("") != 0) && (action.compareTo(bundle_.getText("s139")) != 0))
			getUILabeledTextAreaEditText().getTextArea().setText(text);
		else 
			setText("");
		// A new listener is added on every call, so initData is meant to run once per dialog.
		getUILabeledTextAreaEditText().getTextArea().addKeyListener(new ValidTextListener(this));
		// Sets the starting OK state from the loaded text, because the key listener only reacts
		// once a key is released.
		if (getUILabeledTextAreaEditText().getText().compareTo("") == 0) {
			enableButtons(false);
		} else 
			enableButtons(true);
		getUILabeledTextAreaEditText().requestFocus();
		// The stored Enter and Tab flags and the wrap options reach the text area only here.
		getUILabeledTextAreaEditText().setKeyAllowedEnter(isKeyAllowedEnter());
		getUILabeledTextAreaEditText().setKeyAllowedTab(isKeyAllowedTab());
		getUILabeledTextAreaEditText().getTextArea().setLineWrap(isLineWrap());
		getUILabeledTextAreaEditText().getTextArea().setWrapStyleWord(isWrapStyleWord());
		// The buttons are wired here rather than in the constructor, so button actions only reach
		// actionPerformed after initData has run.
		getButtonOK().addActionListener(this);
		getButtonCancel().addActionListener(this);
	} catch (Exception e) {
		TMExceptionHandler.getDefaultHandler().handleException(e, "UIUserIDPasswordDialog.initData");
	}
}
/**
 * Return an identifier for this view.
 */
public String getIdentifier() {
	// Uses the cached title text, so instances of this class share the same identifier.
	return getTitleContribution().getText();
}
}

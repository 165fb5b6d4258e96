package com.syrerio.tbsm.ui.util;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.ui.dialogs.UIEditTextDialog;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/** Composite of components used to view and edit a text log.
 *<br>Implements ActionListener since instance handles Add and Edit buttons.
 */
public class UITextLog extends JPanel implements MessageConstants, TMConstants, ActionListener
{

	private static final String CLASS_NAME = UITextLog.class.getName();

/* Sole constructor. */
public UITextLog()
{
	super();
	initialize();
}
private static void getBuilderData ()
{
}
/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new javax.swing.JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(new java.awt.GridBagLayout());
			
			java.awt.GridBagConstraints constraintsUIButtonAdd = new java.awt.GridBagConstraints();
			constraintsUIButtonAdd.gridx = 1; constraintsUIButtonAdd.gridy = 1;
			constraintsUIButtonAdd.insets = new java.awt.Insets(1, 1, 1, 1);
			// The field was assigned above, so this call returns the panel being built instead of
			// creating another one.
			getJPanel1().add(getUIButtonAdd(), constraintsUIButtonAdd);

			java.awt.GridBagConstraints constraintsUIButtonEdit = new java.awt.GridBagConstraints();
			constraintsUIButtonEdit.gridx = 1; constraintsUIButtonEdit.gridy = 2;
			constraintsUIButtonEdit.insets = new java.awt.Insets(1, 1, 1, 1);	
			getJPanel1().add(getUIButtonEdit(), constraintsUIButtonEdit);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer1.gridx = 1; constraintsUIGuiGridSpacer1.gridy = 3;
			constraintsUIGuiGridSpacer1.fill = java.awt.GridBagConstraints.VERTICAL;
			// The bottom spacer takes all extra vertical space, which keeps the Add and Edit
			// buttons near the top.
			constraintsUIGuiGridSpacer1.weighty = 1.0;
			constraintsUIGuiGridSpacer1.ipady = 1;
			constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanel1().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer = new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer.gridx = 1; constraintsUIGuiGridSpacer.gridy = 0;
			constraintsUIGuiGridSpacer.ipady = 1;
			constraintsUIGuiGridSpacer.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanel1().add(getUIGuiGridSpacer(), constraintsUIGuiGridSpacer);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}
/**
 * Return the UIButtonAdd property value.
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private com.syrerio.tbsm.ui.util.UIButton getUIButtonAdd() {
	if (ivjUIButtonAdd == null) {
		try {
			ivjUIButtonAdd = new com.syrerio.tbsm.ui.util.UIButton();
			ivjUIButtonAdd.setName("UIButtonAdd");
			ivjUIButtonAdd.setText("I18N:UI_ADD_BUTTON=Add...");
			ivjUIButtonAdd.setMargin(new java.awt.Insets(2, 4, 2, 4));	
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonAdd;
}
/**
 * Return the UIGuiGridSpacer1 property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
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
/**
 * Return the UILabeledTextArea1 property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTextArea
 */
private com.syrerio.tbsm.ui.util.UILabeledTextArea getUILabeledTextArea1() {
	if (ivjUILabeledTextArea1 == null) {
		try {
			ivjUILabeledTextArea1 = new com.syrerio.tbsm.ui.util.UILabeledTextArea();
			ivjUILabeledTextArea1.setName("UILabeledTextArea1");
			
			ivjUILabeledTextArea1.setLabelText("I18N:UITextLog_TITLE=Text Log");
			ivjUILabeledTextArea1.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTextArea1;
}
/**
 * Called whenever the part throws an exception; the exception is ignored.
 * @param exposedException java.lang.Throwable
 */
private void handleException(java.lang.Throwable exposedException) {
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("UITextLog");
		setLayout(new java.awt.GridBagLayout());
		setSize(410, 314);
		java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
		constraintsJPanel1.gridx = 1; constraintsJPanel1.gridy = 0;
		constraintsJPanel1.fill = java.awt.GridBagConstraints.VERTICAL;
		constraintsJPanel1.weighty = 1.0;
		constraintsJPanel1.insets = new java.awt.Insets(4, 0, 4, 0);	
		add(getJPanel1(), constraintsJPanel1);

		java.awt.GridBagConstraints constraintsUILabeledTextArea1 = new java.awt.GridBagConstraints();
		constraintsUILabeledTextArea1.gridx = 0; constraintsUILabeledTextArea1.gridy = 0;
		constraintsUILabeledTextArea1.fill = java.awt.GridBagConstraints.BOTH;
		// The text area takes all extra width; the button column in gridx 1 only fills vertically.
		constraintsUILabeledTextArea1.weightx = 1.0;
		constraintsUILabeledTextArea1.weighty = 1.0;
		constraintsUILabeledTextArea1.insets = new java.awt.Insets(4, 1, 4, 0);
		add(getUILabeledTextArea1(), constraintsUILabeledTextArea1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// This runs after the layout and outside its try, so the text and listeners are set up even if
	// layout threw.
	initData();
}
/* Shows the panel in a frame. */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UITextLog aUITextLog;
		aUITextLog = new UITextLog();
		frame.setContentPane(aUITextLog);
		frame.setSize(aUITextLog.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// The frame grows by its insets so the content area keeps the panel's 410x314. The insets
		// are read after show, when the frame is on screen.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Accessor for 'text_'.
 */
public String getText() {
	return text_;
}
/**
 * Accessor for title.
 */
public String getTitle() {
	return getUILabeledTextArea1().getLabelText();
}
/**
 * Accessor for 'userid_'.
 */
public String getUserid() {
	return userid_;
}
/** Accessor for 'appendTimeStamp_'.
 */
public boolean isAppendTimeStamp() {
	return appendTimeStamp_;
}
/** Determine whether this component allows editing by displaying the "Edit..." button.
*/
public boolean isEditAllowed() {
	// The state is the Edit button's visibility, not a stored flag.
	return getUIButtonEdit().isVisible();
}
/**
 * Query whether the text area allows the Enter key.
 */
public boolean isEnterKeyAllowed() {
	return getUILabeledTextArea1().isKeyAllowedEnter();
}
/**
 * Query whether the text area allows the Tab key.
 */
public boolean isTabKeyAllowed() {
	return getUILabeledTextArea1().isKeyAllowedTab();
}
/** Query for line wrapping style. */
public boolean isWrapStyleWord() {
	return getUILabeledTextArea1().isWrapStyleWord();
}
/**
 * Set 'appendTimeStamp_' for this TextLog.<br>
 * If false, the timestamp is not appended.
 */
public void setAppendTimeStamp(boolean newAppendTimeStamp) {
	appendTimeStamp_ = newAppendTimeStamp;
}
/** Set whether this component allows editing by displaying the "Edit..." button.
*/
public void setEditAllowed(boolean allowed) {
	getUIButtonEdit().setVisible(allowed);
}
/**
 * Set whether the text area allows the Enter key.
 */
public void setEnterKeyAllowed(boolean flag) {
	getUILabeledTextArea1().setKeyAllowedEnter(flag);
}
/** Set the line wrap style for instance. */
public void setLineWrap(boolean flag) {
	getUILabeledTextArea1().setLineWrap(flag);
}
/**
 * Set whether the text area allows the Tab key.
 */
public void setTabKeyAllowed(boolean flag) {
	getUILabeledTextArea1().setKeyAllowedTab(flag);
}
/**
 * Set 'text_' and show it in the text area.
 */
public void setText(String theString) {
	// text_ is what getText returns and what the dialog starts from; the area only displays it.
	text_ = theString;
	getUILabeledTextArea1().setText(text_);
}
/**
 * Set title.
 */
public void setTitle(String titleString) {
	getUILabeledTextArea1().setLabelText(titleString);
}
/**
 * Set 'userid_' for this TextLog.
 */
public void setUserid(String theString) {
	userid_ = theString;
}
/**
 * Set text wrap style for this text area.
 * @param newWrapStyleWord boolean 
 */
public void setWrapStyleWord(boolean newWrapStyleWord) {
	getUILabeledTextArea1().setWrapStyleWord(newWrapStyleWord);
}
///////////////////////////////////////////////////////////
// ActionListener methods
///////////////////////////////////////////////////////////
/**
 * Handles the Add and Edit buttons by their action commands.
 */

public void actionPerformed(ActionEvent e) 
{
	TMTextBundle tb = TMServices.getTextBundle();
	
	String s = e.getActionCommand();
	// The trace text is built only when tracing is on, so the string concatenation is skipped
	// otherwise.
	if (((IGate) Loggers.Trace).isLogging())
		Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "actionPerformed", "Action: "+s);

	// The raw action command is matched against the keys, but applyAction receives the bundle's
	// text for that key, not the key. The two tests are not exclusive in form, yet one command can
	// match at most one of them.
	if (s.equals("s139")) {
		applyAction(tb.getText("s139"));
	}
	if (s.equals("s140")) {
		applyAction(tb.getText("s140"));
	}
}

/** Initialize components owned by this instance. */
public void initData()
{
	// The area is read-only, so the text changes only through the Add and Edit dialogs.
	getUILabeledTextArea1().setText(getText());
	getUILabeledTextArea1().setEditable(false);
	// initData is public. A second call would register this listener again, and each click would
	// then run actionPerformed twice.
	getUIButtonAdd().addActionListener(this);
	getUIButtonEdit().addActionListener(this);
}
/** Apply the specified action to the text. */
public void applyAction(String action)
{
	UIEditTextDialog editDialog = null;
	PsCursorUtils.startWaitIndicator();
	PsWorkAreaManager wm = TMServices.getServices().getWorkAreaManager();
	// Captured before the dialog opens, so the edit-mode comparison is against the text as it
	// stood before any change.
	String psTextOrig = getText();				// Save for reference
	editDialog = new UIEditTextDialog(wm.getMainFrameManager(), getTitle(), action,
	                                  psTextOrig,
	                                  isEnterKeyAllowed(), isTabKeyAllowed(),
	                                  isLineWrap(), isWrapStyleWord());
	editDialog.initData(action);
	// The wait cursor covers only building the dialog. It is stopped before the dialog is
	// presented, so it is not shown while the user types.
	PsCursorUtils.stopWaitIndicator();
	if (editDialog != null)
		wm.presentModal(editDialog);

	// This is read right after presentModal returns and is used as the result of the dialog.
	String psTextNew = editDialog.getText();

	String lineSeparator = null;
	// When the area rejects Enter, the log stays on one line, so entries and stamps are joined by
	// a space instead of a newline.
	if (isEnterKeyAllowed())
		lineSeparator = "\n";
	else
		lineSeparator = " ";

	String theString;
	TMTextBundle tb = TMServices.getTextBundle();

	// Only the "s140" text selects edit mode; any other action string, including the "s139" text,
	// takes the append path below. Edit mode replaces the whole text, and only when the dialog
	// result differs from the text before the dialog. Example with Enter allowed: an edit to "abc"
	// becomes "abc\n<stamp>\n\n", or "abc\n\n" without stamps.
	if (action.compareTo(tb.getText("s140"))==0) {
		if (!psTextNew.equals(psTextOrig == null ? "" : psTextOrig)) {
			theString = tb.getText("s3137", getUserid(), UIUtil.getFormattedTime());
			if (isAppendTimeStamp())
				setText(psTextNew + lineSeparator + theString + lineSeparator + lineSeparator);
			else
				setText(psTextNew + lineSeparator + lineSeparator);
		}
	}
	else if (psTextNew.compareTo("") != 0) {
			theString = tb.getText("s3136", getUserid(), UIUtil.getFormattedTime());
		if ((psTextOrig != null) && (!(psTextOrig.equals("")))) {
			if (isAppendTimeStamp())
				setText(psTextOrig + lineSeparator + theString + lineSeparator + psTextNew + lineSeparator);
			else
				setText(psTextOrig + lineSeparator + psTextNew + lineSeparator);
		} else {
			if (isAppendTimeStamp())
				setText(theString + lineSeparator + psTextNew + lineSeparator);
			else
				setText(psTextNew + lineSeparator);
		}
	}
		// This runs on every path, so the area always ends up showing text_, even when nothing
		// changed.
		getUILabeledTextArea1().getTextArea().setText(getText());
	}

	/**
	 * Return the UIButtonEdit property value.
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private com.syrerio.tbsm.ui.util.UIButton getUIButtonEdit() {
		if (ivjUIButtonEdit == null) {
			try {
				ivjUIButtonEdit = new com.syrerio.tbsm.ui.util.UIButton();
				ivjUIButtonEdit.setName("UIButtonEdit");
				ivjUIButtonEdit.setText("I18N:UI_EDIT_BUTTON=Edit...");
				ivjUIButtonEdit.setMargin(new java.awt.Insets(2, 4, 2, 4));	
				ivjUIButtonEdit.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
				ivjUIButtonEdit.setVisible(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIButtonEdit;
	}
	/**
	 * Return the UIGuiGridSpacer property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer() {
		if (ivjUIGuiGridSpacer == null) {
			try {
				ivjUIGuiGridSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
				ivjUIGuiGridSpacer.setName("UIGuiGridSpacer");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer;
	}
/** Query for line wrapping. */
public boolean isLineWrap()
{
	return getUILabeledTextArea1().isLineWrap();
}
/**
 * @return boolean
 */
public boolean isEnabled() {
	return enabled_;
}
/**
 * Enable or disable this component and its children.
 * @param b
 */
public void setEnabled(boolean b) {
	// isEnabled reports enabled_. This method passes the flag to the child components only and
	// never calls the superclass setter.
	enabled_ = b;
	
	getJPanel1().setEnabled(b);
	getUILabeledTextArea1().setEnabled(b);
	getUILabeledTextArea1().getTextArea().setEnabled(b);
	getUIButtonAdd().setEnabled(b);
	getUIButtonEdit().setEnabled(b);
}

public javax.swing.JTextArea getTextArea() {
	
	return getUILabeledTextArea1().getTextArea();
}

private String userid_ = null;
private String text_ = null;

private boolean editAllowed_ = false, appendTimeStamp_ = true, enterKeyAllowed_ = true, tabKeyAllowed_ = true;
private boolean enabled_ = true;
private javax.swing.JPanel ivjJPanel1 = null;
private com.syrerio.tbsm.ui.util.UIButton ivjUIButtonAdd = null;
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
private com.syrerio.tbsm.ui.util.UILabeledTextArea ivjUILabeledTextArea1 = null;
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer = null;
private com.syrerio.tbsm.ui.util.UIButton ivjUIButtonEdit = null;




}

/*
 * Shows a panel that lets the user pick a workspace, with two check boxes, and records the choice
 * in a shared UIOpenSelections object. Each component is built lazily by its getter. The
 * constructor lays the components out, then initData fills them from the selections and wires this
 * panel as their listener. An open request hides the panel, copies the widget state back into the
 * selections, saves them, hands them to the workspace manager service and asks the frame manager
 * to close the panel. Property changes from the chooser drive a refresh counter that sets the wait
 * cursor and enables or disables controls through updateActions.
 */
package com.syrerio.tbsm.ui.workspace;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewContentListener;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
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
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.view.UIOpenSelections;
import com.syrerio.tbsm.ui.view.UIViewSelectionListener;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Class to prompt for workspace to be opened
 */
public class UIOpenWorkspaceDialog extends javax.swing.JPanel implements MessageConstants, TMConstants, TMViewContentListener, IPsUIContext, UIViewSelectionListener, ActionListener {
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Systems\n5698-BSM\n(C)Copyright by Example Systems, an Example Corp Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Corp.";  
  
  private UILabeledTitlePanel ivjUILabeledTitlePanel1 = null;
  /**
   * Stays null when the no-argument constructor is used, as main does; every close request is then
   * skipped.
   */
  private IPsFrameServices frameManager_ = null;
  private static final String CLASS_NAME = UIOpenWorkspaceDialog.class.getName();
  private UIButtonPanel ivjUIButtonPanel1 = null;
  private UIWorkspaceChooser ivjWorkspaceChooser = null;
  /**
   * Counts nested refreshes reported by the chooser: zero means idle, any positive value means a
   * refresh is running, and setRefreshInProgress keeps it from going below zero.
   */
  private int refreshInProgress_ = 0;
  private UIButton ivjButtonCancel = null;
  private UIButton ivjButtonOpen = null;
  private UICheckBox ivjCheckBoxAutoOpen = null;

  /**
   * One instance is shared by initData, saveData and doOpen, so the values saveData writes are the
   * ones doOpen passes to the workspace manager.
   */
  private UIOpenSelections openSelections_ = null;
  private PsHelpContribution helpContribution_ = null;
  private PsTitleContribution titleContribution_ = null;
  private UICheckBox ivjCheckBoxCloseExisting = null;
  
  /**
   * Created and marked with setOpenWorkspace on first call only; later calls return the same
   * object.
   */
  public UIOpenSelections getOpenSelections() {
    if (openSelections_==null) {
      openSelections_ = new UIOpenSelections();
      openSelections_.setOpenWorkspace();
    }
    return openSelections_;
  }  
/**
 * Creates the dialog.
 */
public UIOpenWorkspaceDialog() {
	super();
	initialize();
}
/**
 * constructor to hook up to FrameWindow in work area manager
 */
public UIOpenWorkspaceDialog(IPsFrameServices frameManager) {
	// this() runs initialize first, so frameManager_ is still null while the layout is built and
	// initData runs.
	this();
	frameManager_ = frameManager;
}
/**
 * action listener
 */
public void actionPerformed(ActionEvent e) {
	// Action events fired by the workspace chooser itself, which registers this panel as its
	// action listener, also lead to an open.
	if (e.getActionCommand() == "s101" || e.getSource() == getWorkspaceChooser()) {
		doOpen();
	}
	else if (e.getActionCommand() == "s102"){
		if (frameManager_ != null) {
			frameManager_.uiCloseRequestedByUser(this);
		}
	}
	else if (e.getActionCommand() == "s1702") {
	}
}
/**
 * do the open request
 */
private void doOpen() {
	if (Loggers.Trace.isLogging()) Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "doOpen");

	// The panel is hidden before saving and opening, and it stays hidden if openSelection fails,
	// because that failure only goes to the default handler.
	setVisible(false);

	// Always save the preferences in case the user changed the auto open box
	saveData();

	PsWorkspaceManager wm = (PsWorkspaceManager) TMServices.getServices().getWorkAreaManager().getMainFrameManager().getService(PsWorkspaceManager.class);
	// A failed open is reported and then control carries on, so the close request below still runs
	// after an error.
	try {
		wm.openSelection(getOpenSelections());
	}
	catch (TMException e) {
		TMExceptionHandler.getDefaultHandler().handleException(e, "openSelection failed");
	}

	if (Loggers.Trace.isLogging()) Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "doOpen", "before uiCloseRequestedByUser");

	// With no frame manager the panel ends up hidden but not closed.
	if (frameManager_ != null) {
		frameManager_.uiCloseRequestedByUser(this);
	}
	
	if (Loggers.Trace.isLogging()) Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "doOpen");

}
private static void getBuilderData() {
}
/**
 * Return the ButtonCancel property value.
 * @return UIButton
 */
private UIButton getButtonCancel() {
	if (ivjButtonCancel == null) {
		try {
			ivjButtonCancel = new UIButton();
			ivjButtonCancel.setName("ButtonCancel");
			ivjButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");
			ivjButtonCancel.setBounds(127, 33, 145, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonCancel;
}
/**
 * Return the ButtonOpen property value.
 * @return UIButton
 */
private UIButton getButtonOpen() {
	if (ivjButtonOpen == null) {
		try {
			ivjButtonOpen = new UIButton();
			ivjButtonOpen.setName("ButtonOpen");
			ivjButtonOpen.setText("I18N:UI_OPEN_BUTTON=Open");
			ivjButtonOpen.setBounds(131, 28, 143, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonOpen;
}
/**
 * Return the CheckBoxAutoOpen property value.
 * @return UICheckBox
 */
private UICheckBox getCheckBoxAutoOpen() {
	if (ivjCheckBoxAutoOpen == null) {
		try {
			ivjCheckBoxAutoOpen = new UICheckBox();
			ivjCheckBoxAutoOpen.setName("CheckBoxAutoOpen");
			ivjCheckBoxAutoOpen.setText("I18N:UIOpenWorkspaceDialog_AutoOpen=Automatically open the selected workspace when the TBSM Console is started.");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckBoxAutoOpen;
}
/**
 * IPsUIContext methods
 * @return JPanel
 */
public JPanel getContentPane() {
	return null;
}
public com.syrerio.tbsm.ui.external.PsHelpContribution getHelpContribution() {
	if (helpContribution_ == null) {
		// The help id is the prefix plus the fully qualified class name, e.g.
		// "tbs_dlg_com.syrerio.tbsm.ui.workspace.UIOpenWorkspaceDialog". It is built once and
		// cached.
		helpContribution_= new PsHelpContribution("tbs_dlg_" + CLASS_NAME);
	}
	return helpContribution_;
}

/**
 * Unlike the help and title contributions, a new info contribution is built on every call.
 */
public PsInfoContribution getInfoContribution() {
	return new PsInfoContribution("Prompting for workspace to open...");
}

public JComponent getJComponent() {
	return this;
}
public PsMenuContribution getMenuContribution() {
	return null;
}
public PsToolbarContribution getToolbarContribution() {
	return null;
}
public PsStatusContribution getStatusContribution() {
	return null;
}
public PsTaskButtonContribution getTaskButtonContribution() {
	return null;
}
public PsTitleContribution getTitleContribution() {
	if (titleContribution_ == null) {
		// The title text comes from the text bundle key "s1700" once and is cached; getIdentifier
		// returns the same text.
		titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s1700"));
	}
	return titleContribution_;
}
/**
 * Return the UIButtonPanel1 property value.
 * @return UIButtonPanel
 */
private UIButtonPanel getUIButtonPanel1() {
	if (ivjUIButtonPanel1 == null) {
		try {
			ivjUIButtonPanel1 = new UIButtonPanel();
			ivjUIButtonPanel1.setName("UIButtonPanel1");
			// Calling the getter here returns the field assigned above, because it is no longer
			// null, so no second panel is built.
			getUIButtonPanel1().add(getButtonOpen(), getButtonOpen().getName());
			getUIButtonPanel1().add(getButtonCancel(), getButtonCancel().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonPanel1;
}
/**
 * Return the UILabeledTitlePanel1 property value.
 * @return UILabeledTitlePanel
 */
private UILabeledTitlePanel getUILabeledTitlePanel1() {
	if (ivjUILabeledTitlePanel1 == null) {
		try {
			ivjUILabeledTitlePanel1 = new UILabeledTitlePanel();
			ivjUILabeledTitlePanel1.setName("UILabeledTitlePanel1");
			ivjUILabeledTitlePanel1.setTitle("I18N:UIOpenWorkspaceDialog_Title_Panel=Open a Workspace");

			// The chooser fills row 0 and, with both weights at 1.0, takes all spare space in both
			// directions; the check boxes in rows 1 and 2 stretch only horizontally and get no
			// spare height.
			GridBagConstraints constraintsWorkspaceChooser = new java.awt.GridBagConstraints();
			constraintsWorkspaceChooser.gridx = 0; constraintsWorkspaceChooser.gridy = 0;
			constraintsWorkspaceChooser.fill = GridBagConstraints.BOTH;
			constraintsWorkspaceChooser.weightx = 1.0;
			constraintsWorkspaceChooser.weighty = 1.0;
			constraintsWorkspaceChooser.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getWorkspaceChooser(), constraintsWorkspaceChooser);
			
			GridBagConstraints constraintsCheckBoxOpen = new GridBagConstraints();
			constraintsCheckBoxOpen.gridx = 0; constraintsCheckBoxOpen.gridy = 1;
			constraintsCheckBoxOpen.fill = GridBagConstraints.HORIZONTAL;
			constraintsCheckBoxOpen.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getCheckBoxAutoOpen(), constraintsCheckBoxOpen);

			GridBagConstraints constraintsCheckBoxCloseExisting = new GridBagConstraints();
			constraintsCheckBoxCloseExisting.gridx = 0; constraintsCheckBoxCloseExisting.gridy = 2;
			constraintsCheckBoxCloseExisting.fill = GridBagConstraints.HORIZONTAL;
			constraintsCheckBoxCloseExisting.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getCheckBoxCloseExisting(), constraintsCheckBoxCloseExisting);
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanel1;
}
/**
 * Return the WorkspaceChooser property value.
 * @return UIWorkspaceChooser
 */
private UIWorkspaceChooser getWorkspaceChooser() {
	if (ivjWorkspaceChooser == null) {
		try {
			ivjWorkspaceChooser = new UIWorkspaceChooser();
			ivjWorkspaceChooser.setName("WorkspaceChooser");
			// All three listener registrations are undone in notifyClosed.
			ivjWorkspaceChooser.addActionListener(this);
			ivjWorkspaceChooser.addViewContentListener(this);
			ivjWorkspaceChooser.addViewSelectionListener(this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkspaceChooser;
}
/**
 * Ignores exceptions raised while building the components.
 */
private void handleException(Throwable exception) {
}
/**
 * Hooks up listeners and loads the saved selections
 */
private void initData() {
	// The button events reach actionPerformed, which tells them apart by action command.
	getButtonCancel().addActionListener(this);
	getButtonOpen().addActionListener(this);
	getCheckBoxAutoOpen().addActionListener(this);
	
	// initialize stuff from preferences
	getWorkspaceChooser().refresh(getOpenSelections().getWorkspaceName());
	getCheckBoxAutoOpen().setSelected(getOpenSelections().isOpenBypass());
	
	getCheckBoxCloseExisting().setSelected(getOpenSelections().isCloseExistingWorkspace());
}
/**
 * Initializes the panel layout
 */
private void initialize() {
	try {
		setName("UIOpenWorkspaceDialog");
		setLayout(new BorderLayout());
		// The 632 by 352 size is what main copies to its frame before adding the window insets.
		setSize(632, 352);
		add(getUILabeledTitlePanel1(), "Center");
		add(getUIButtonPanel1(), "South");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Runs even when building the layout threw, since handleException ignores the error.
	initData();
}
/**
 * Synchronized with setRefreshInProgress so the counter is read and changed under the same lock.
 */
public final synchronized boolean isRefreshInProgress() {
	return refreshInProgress_ != 0;
}
public boolean isSelfScrolling() {
	return true;
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UIOpenWorkspaceDialog aUIOpenWorkspaceDialog;
		aUIOpenWorkspaceDialog = new UIOpenWorkspaceDialog ();
		frame.setContentPane(aUIOpenWorkspaceDialog);
		frame.setSize(aUIOpenWorkspaceDialog.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		// The frame is shown first so its insets are known; it is then grown by them so the
		// content area matches the panel, e.g. a width of 632 with 8 pixel side insets becomes
		// 648.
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
 * Detaches this panel from the chooser and drops it; a later getWorkspaceChooser call would build
 * a new, unwired chooser.
 */
public void notifyClosed() {
	if (ivjWorkspaceChooser != null) {
		ivjWorkspaceChooser.removeActionListener(this);
		ivjWorkspaceChooser.removeViewContentListener(this);
		ivjWorkspaceChooser.removeViewSelectionListener(this);
		ivjWorkspaceChooser = null;
	}
}
public void notifyClosing() throws com.syrerio.tbsm.ui.external.PsCloseVetoException {
}
/**
 * property change handler
 */
public void propertyChange(PropertyChangeEvent e) {

	String propertyName = e.getPropertyName();
	if (Loggers.Trace.isLogging()) Loggers.Trace.entry(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange: " + propertyName);
	// Only a new value equal to Boolean.TRUE counts as a refresh starting; false, null or any
	// other value counts as one refresh ending.
	if (propertyName.equals("refreshInProgress")) {
		setRefreshInProgress(Boolean.TRUE.equals(e.getNewValue()));
	}
	else if (propertyName.equals("selected_workspace")) {
		updateActions();
	}
}
/**
 * save the changed data
 */
public void saveData() {
	if (Loggers.Trace.isLogging()) Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "saveData");
	
	// The selected name is copied as is, even when it is null because nothing is selected.
	getOpenSelections().setWorkspaceName(getWorkspaceChooser().getSelectedFullName());
	getOpenSelections().setOpenBypass(getCheckBoxAutoOpen().isSelected());
	
	getOpenSelections().setCloseExistingWorkspace(getCheckBoxCloseExisting().isSelected());
	
	try {
		// A save failure is reported with the selections' string form appended, and the method
		// still returns normally.
		getOpenSelections().saveToPreferences(true);
	}
	catch (TMException e) {
		TMExceptionHandler.getDefaultHandler().handleException(e, "Error saving preferences to file" + getOpenSelections());
	}
	
	if (Loggers.Trace.isLogging()) Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "saveData");
}
public final synchronized void setRefreshInProgress(boolean flag) {
	// Example: true, true, false leaves the counter at 1, so the state is unchanged and nothing is
	// updated; a second false brings it to 0, restores the default cursor and calls updateActions;
	// a further false gives -1, which is clamped to 0 with no update.
	boolean oldValue = isRefreshInProgress();
	if (flag) {
		refreshInProgress_++;
	}
	else {
		refreshInProgress_--;
	}
	if (refreshInProgress_ < 0) {
		refreshInProgress_ = 0;
	}
	if (oldValue != isRefreshInProgress()) {
		if (isRefreshInProgress()) {
			setCursor (Cursor.getPredefinedCursor (Cursor.WAIT_CURSOR));
		}
		else {
			setCursor (Cursor.getDefaultCursor ());
		}
		updateActions();
	}
}
protected void updateActions () {

	// While a refresh runs, the chooser, Open button and auto-open check box are all disabled;
	// when idle, the chooser is enabled and the other two also need a selected workspace name.
	boolean enabled = !isRefreshInProgress();
	JComponent newFocus = null;
	boolean buttonStatus = enabled;

	// If there is no view selected then make sure the button is not available
	if (enabled && getWorkspaceChooser().getSelectedFullName () == null) {
		
		buttonStatus = false;
	}
	
	getWorkspaceChooser().setEnabled (enabled);

	// Focus goes to Open whenever no refresh is running, even if Open is disabled for lack of a
	// selection, and to Cancel otherwise.
	if (enabled) {
		newFocus = getButtonOpen();
	}
	else {
		newFocus = getButtonCancel(); 
	}

	final JComponent f = newFocus;
	
	// request the focus later on the AWT/Swing thread.
	javax.swing.SwingUtilities.invokeLater (new Runnable () {
		public void run() {
			f.requestFocus ();
		}});
		
	getButtonOpen().setEnabled (buttonStatus);

	// Make other view specific actions available
	getCheckBoxAutoOpen().setEnabled(buttonStatus);
}


/**
 * Return the CheckBoxCloseExisting property value.
 * @return UICheckBox
 */
private UICheckBox getCheckBoxCloseExisting() {
	if (ivjCheckBoxCloseExisting == null) {
		try {
			ivjCheckBoxCloseExisting = new UICheckBox();
			ivjCheckBoxCloseExisting.setName("CheckBoxCloseExisting");
			ivjCheckBoxCloseExisting.setText("I18N:UIOpenWorkspaceDialog_CloseExisting=Close existing workspace before opening a new one.");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCheckBoxCloseExisting;
}
/**
 * IPsUIContext method
 */
public JButton getDefaultButton() {
  // Open is the default button given to the hosting frame, and the chooser is the first component
  // to receive focus.
  return getButtonOpen();
}
/*
 * IPsUIContext method
 */
public JComponent getFirstFocusableComponent() {
  return getWorkspaceChooser();
}

    /**
     * The identifier of this context is its title.
     */
    public String getIdentifier()
    {
        return getTitleContribution().getText();
    }

    /**
     * None: this context places its own buttons.
     */
    public com.syrerio.tbsm.ui.util.UIButtonPanel getUIButtonPanel()
    {
        // Returns null because the panel adds its own button panel to its South region.
        return null;
    }
}

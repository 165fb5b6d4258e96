/*
 * Builds a Swing page for filling in and submitting a new problem ticket, which a host frame shows
 * through the IPsUIContext contributions it returns. Construction runs initialize, which lays out
 * child components that are created on first use, then initData, which wires listeners, adjusts
 * the fields for the problem system and calls refresh. refresh prefills the fields from
 * UIProblemTicketManager, the current credentials and stored preferences. Property changes from
 * both info groups and edits in the description fields all lead to updateActions, which decides
 * whether OK is enabled. actionPerformed closes the page, submits the ticket through
 * createProblemTicket, or opens the maintenance dialog, and notifyClosed writes the
 * password-related preferences back when the host closes the page.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMED;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTextArea;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Page for entering a new problem ticket in a TSD problem system.
 */
public class UIPageProblemEntryTSD extends JPanel 
	implements MessageConstants, TMConstants,
						IPsUIContext, ActionListener, PropertyChangeListener {
                    
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Systems\n" +
		"5698-BSM\n" +
		"(C)Copyright by Example Systems, an Example Company 2001.\n" +
		"All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication \n" +
		"or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
						
    /**
     * Fully qualified class name, used as the class name in trace entries and to build the help ID
     * in getHelpContribution.
     */
    private static final String CLASS_NAME = UIPageProblemEntryTSD.class.getName();
     
    public static final String PROPERTY_PROBLEMENTRY_PAGE = "ProbEntryPage";

	private JPanel ivjJPanelContent = null;
	private TMResource resource_ = null;
	private PsTitleContribution titleContribution_ = null;
	private PsHelpContribution helpContribution_= null;
	private UIButton ivjButtonCancel = null;
	private UIButton ivjButtonOK = null;
	private UIButtonPanel ivjUIButtonPanel1 = null;
	private UIGroupProblemGeneralInfo ivjGroupProblemGeneralInfo = null;
	private UIGroupProblemTicketInfo ivjGroupProblemTicketInfo = null;
	/**
	 * Host frame services used to close this page; set only by the three-argument constructor.
	 */
	private IPsFrameServices frameManager_ = null;
	private UIButtonPanel ivjUIButtonPanel = null;
	private UIButton ivjButtonFind = null;
	/**
	 * Compared with ProblemChangeConstants values by isTSD and isTSD390; stays 0 when the
	 * no-argument constructor is used.
	 */
	private int problemSystem_ = 0;
	private UILabeledRestrictedTextField ivjTextFieldShortDescription = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer = null;
	private UILabeledTextArea ivjTextAreaDescription = null;


/**
 * Inner, non-static listener, so any kind of document change, whether insert, remove or attribute
 * change, re-evaluates the OK button through the enclosing page's updateActions.
 */
class TextChangedListener implements DocumentListener {
	public void changedUpdate(DocumentEvent e) { 
		updateActions();
	}
	
	public void insertUpdate(DocumentEvent e) { 
		updateActions();
	}
	
	public void removeUpdate(DocumentEvent e) { 
		updateActions();
	}
}

/**
 * No-argument constructor used by main; it leaves the frame manager and resource null and the
 * problem system 0, but still runs initialize and therefore refresh.
 */
public UIPageProblemEntryTSD() {
	super();
	initialize();
}

/**
 * The collaborators are stored before initialize because initData and refresh read the resource
 * and the problem system while building and prefilling the page.
 */
public UIPageProblemEntryTSD(IPsFrameServices frameManager, TMResource resource, int problemSystem) 
	throws TMException {
	frameManager_ = frameManager;
	resource_ = resource;
	problemSystem_ = problemSystem;
	initialize();
}


/**
 * Dispatches on the action command string; a command matching none of the three branches does
 * nothing, and a TMException from closing, ticket creation or the dialog is shown in a message box
 * instead of propagating.
 */
public void actionPerformed(ActionEvent e) {
	
	String action = e.getActionCommand();
	
	// The trace entry, which carries the command, is built only when tracing is on, so the string
	// concatenation is skipped otherwise.
	if (Loggers.Trace.isLogging())
		Loggers.Trace.entry(263296L,CLASS_NAME,"actionPerformed","actionCommand: " + action);
	
	try{
		if ( action.equals("s102") ) {
			frameManager_.uiCloseRequestedByUser(this);
		} else if ( action.equals("s100") ) {
			// All values are read at click time from the two info groups and this page's own
			// description fields, so they reflect the current entries.
			String userID = getGroupProblemGeneralInfo().getUserID();
			String password  = getGroupProblemGeneralInfo().getPassword();
			String system = getGroupProblemTicketInfo().getSystem();
			String component = getGroupProblemTicketInfo().getComponent();
			String item = getGroupProblemTicketInfo().getItem();
			String module = getGroupProblemTicketInfo().getModule();
			String problemType = getGroupProblemTicketInfo().getProblemType();
			String problemCode = getGroupProblemTicketInfo().getProblemCode();
			
			// keep only the severity value, without its description
			String severity = getGroupProblemTicketInfo().getSeverity();
			// Example: "2 - High: urgent" is first cut at the colon to "2 - High", then at the
			// hyphen to "2 " and trimmed to "2". A value containing neither character passes
			// through unchanged.
			if (severity != null) {
				int index = severity.indexOf(':');
				if (index != -1)
					severity = severity.substring(0, index);
					
				index = severity.indexOf('-');
				if (index != -1)
					severity = severity.substring(0, index).trim();
			}
			
			String shortDescription = getShortDescription(); 
			String description = getDescription(); 
						
			// The page closes only when createProblemTicket returns true; on false it stays open
			// with all entries intact.
			if (UIProblemTicketManager.createProblemTicket(this, getResource(), userID, password, 
				system, component, item, module, problemType, problemCode, severity, 
				shortDescription, description))
					frameManager_.uiCloseRequestedByUser(this);
					
		} else if ( action.equals("s1941") ) {
			// Opens the problem maintenance dialog with a null third argument; this page stays
			// open.
			UIProblemTicketManager.showDialog(getResource(), 
				UIProblemTicketManager.PROBLEM_MAINTENANCE, null);
		}
	} catch(TMException ex) {
		UIMessageBox.showExceptionMessage(this,ex);
	}
}

private static void getBuilderData() {
}
/**
 * Return the ButtonCancel property value.
 */
private UIButton getButtonCancel() {
	// Created and cached on the first call; an exception from the constructor goes to
	// handleException, which ignores it, so the field stays null and null is returned.
	if (ivjButtonCancel == null) {
		try {
			ivjButtonCancel = new com.syrerio.tbsm.ui.util.UIButton();
			ivjButtonCancel.setName("ButtonCancel");
			ivjButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");
			ivjButtonCancel.setBounds(277, 13, 75, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonCancel;
}
/**
 * Return the ButtonFind property value.
 */
private UIButton getButtonFind() {
	if (ivjButtonFind == null) {
		try {
			ivjButtonFind = new com.syrerio.tbsm.ui.util.UIButton();
			ivjButtonFind.setName("ButtonFind");
			ivjButtonFind.setText("I18N:UIProblemEntryDialogTSD_BUTTON_FIND=Find");
			ivjButtonFind.setBounds(0, 0, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonFind;
}
/**
 * Return the ButtonOK property value.
 */
private UIButton getButtonOK() {
	if (ivjButtonOK == null) {
		try {
			ivjButtonOK = new com.syrerio.tbsm.ui.util.UIButton();
			ivjButtonOK.setName("ButtonOK");
			ivjButtonOK.setText("I18N:UI_OK_BUTTON=OK");
			ivjButtonOK.setBounds(0, 0, 125, 30);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonOK;
}
/**
 * Getter for default button
 */
public JButton getDefaultButton() {
	// Cancel, not OK, is what the host receives as the default button, and also as the first focus
	// target below.
	return getButtonCancel();
}
/**
 * Getter for description
 */
private String getDescription() {
	// Reads the live text of the description area; refresh may have prefilled it with the system
	// and object path.
	return getTextAreaDescription().getText();
}
/**
 * Getter for focus component
 */
public JComponent getFirstFocusableComponent() {
	return getButtonCancel();
}
/**
 * Return the GroupProblemGeneralInfo property value.
 */
private UIGroupProblemGeneralInfo getGroupProblemGeneralInfo() {
	if (ivjGroupProblemGeneralInfo == null) {
		try {
			ivjGroupProblemGeneralInfo = new com.syrerio.tbsm.ui.problem.UIGroupProblemGeneralInfo();
			ivjGroupProblemGeneralInfo.setName("GroupProblemGeneralInfo");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjGroupProblemGeneralInfo;
}
/**
 * Return the GroupProblemTicketInfo property value.
 */
private UIGroupProblemTicketInfo getGroupProblemTicketInfo() {
	if (ivjGroupProblemTicketInfo == null) {
		try {
			ivjGroupProblemTicketInfo = new com.syrerio.tbsm.ui.problem.UIGroupProblemTicketInfo();
			ivjGroupProblemTicketInfo.setName("GroupProblemTicketInfo");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjGroupProblemTicketInfo;
}

/**
 * The help ID is built once from "tbs_dlg_" followed by the fully qualified class name, and the
 * same instance is returned afterwards.
 */
public PsHelpContribution getHelpContribution() {
	if (helpContribution_ == null)
		helpContribution_ = new PsHelpContribution("tbs_dlg_" + CLASS_NAME);
	return helpContribution_;
}

public PsInfoContribution getInfoContribution() {
	return null;
}

/**
 * The page itself is the component the host embeds.
 */
public JComponent getJComponent() {
	return this;
}
/**
 * Return the JPanelContent property value.
 */
private JPanel getJPanelContent() {
	// Grid layout: general info sits in column 0 and spans rows 0–1, ticket info is at column 1
	// row 0 with the spacer below it, and the Find panel spans rows 0–1 in column 2. The short
	// description and the description area fill rows 2 and 3 across all three columns. Only the
	// description area has a vertical weight, so it takes any extra height.
	if (ivjJPanelContent == null) {
		try {
			ivjJPanelContent = new javax.swing.JPanel();
			ivjJPanelContent.setName("JPanelContent");
			ivjJPanelContent.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsGroupProblemGeneralInfo = new java.awt.GridBagConstraints();
			constraintsGroupProblemGeneralInfo.gridx = 0; constraintsGroupProblemGeneralInfo.gridy = 0; constraintsGroupProblemGeneralInfo.gridheight = 2;
			constraintsGroupProblemGeneralInfo.fill = java.awt.GridBagConstraints.BOTH;
			constraintsGroupProblemGeneralInfo.insets = new java.awt.Insets(4, 4, 4, 4);
			// This recursive getJPanelContent call returns the panel assigned just above, because
			// the field is no longer null at this point.
			getJPanelContent().add(getGroupProblemGeneralInfo(), constraintsGroupProblemGeneralInfo);

			java.awt.GridBagConstraints constraintsGroupProblemTicketInfo = new java.awt.GridBagConstraints();
			constraintsGroupProblemTicketInfo.gridx = 1; constraintsGroupProblemTicketInfo.gridy = 0;
			constraintsGroupProblemTicketInfo.fill = java.awt.GridBagConstraints.BOTH;
			constraintsGroupProblemTicketInfo.weightx = 1.0;
			constraintsGroupProblemTicketInfo.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelContent().add(getGroupProblemTicketInfo(), constraintsGroupProblemTicketInfo);

			java.awt.GridBagConstraints constraintsUIButtonPanel = new java.awt.GridBagConstraints();
			constraintsUIButtonPanel.gridx = 2; constraintsUIButtonPanel.gridy = 0; constraintsUIButtonPanel.gridheight = 2;
			constraintsUIButtonPanel.fill = java.awt.GridBagConstraints.VERTICAL;
			getJPanelContent().add(getUIButtonPanel(), constraintsUIButtonPanel);

			java.awt.GridBagConstraints constraintsTextFieldShortDescription = new java.awt.GridBagConstraints();
			constraintsTextFieldShortDescription.gridx = 0; constraintsTextFieldShortDescription.gridy = 2;
			constraintsTextFieldShortDescription.gridwidth = 3;
			constraintsTextFieldShortDescription.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsTextFieldShortDescription.weightx = 1.0;
			constraintsTextFieldShortDescription.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelContent().add(getTextFieldShortDescription(), constraintsTextFieldShortDescription);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer = new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer.gridx = 1; constraintsUIGuiGridSpacer.gridy = 1;
			constraintsUIGuiGridSpacer.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUIGuiGridSpacer.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelContent().add(getUIGuiGridSpacer(), constraintsUIGuiGridSpacer);

			java.awt.GridBagConstraints constraintsTextAreaDescription = new java.awt.GridBagConstraints();
			constraintsTextAreaDescription.gridx = 0; constraintsTextAreaDescription.gridy = 3;
			constraintsTextAreaDescription.gridwidth = 3;
			constraintsTextAreaDescription.fill = java.awt.GridBagConstraints.BOTH;
			constraintsTextAreaDescription.weightx = 1.0;
			constraintsTextAreaDescription.weighty = 1.0;
			constraintsTextAreaDescription.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelContent().add(getTextAreaDescription(), constraintsTextAreaDescription);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelContent;
}

public PsMenuContribution getMenuContribution() {
	return null;
}
/**
 * Set only through the constructor; initData and updateActions base their per-system choices on
 * it.
 */
public int getProblemSystem() {
		return problemSystem_;
}
/**
 * Getter for  resource
 */
public TMResource getResource() {
	return resource_;
}
/**
 * Getter for short description
 */
private String getShortDescription() {
	return getTextFieldShortDescription().getText();
}

public PsStatusContribution getStatusContribution() {
	return null;
}

public PsTaskButtonContribution getTaskButtonContribution() {
	return null;
}
/**
 * Return the TextAreaDescription property value.
 */
private UILabeledTextArea getTextAreaDescription() {
	if (ivjTextAreaDescription == null) {
		try {
			ivjTextAreaDescription = new com.syrerio.tbsm.ui.util.UILabeledTextArea();
			ivjTextAreaDescription.setName("TextAreaDescription");
			ivjTextAreaDescription.setLabelText("I18N:UIGroupProblemDescription_Title=Description");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextAreaDescription;
}
/**
 * Return the TextFieldShortDescription property value.
 */
private UILabeledRestrictedTextField getTextFieldShortDescription() {
	if (ivjTextFieldShortDescription == null) {
		try {
			ivjTextFieldShortDescription = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjTextFieldShortDescription.setName("TextFieldShortDescription");
			ivjTextFieldShortDescription.setLabelText("I18N:UIGroupProblemShortDescription_Title=Short description");
			// The restricted field caps the short description at 45 characters.
			ivjTextFieldShortDescription.setMaxLength(45);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextFieldShortDescription;
}

public PsTitleContribution getTitleContribution() {
	if (titleContribution_ == null)
		titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s1940"));
	return titleContribution_;
}

public PsToolbarContribution getToolbarContribution() {
	return null;
}
/**
 * Return the UIButtonPanel property value.
 */
public UIButtonPanel getUIButtonPanel() {
	if (ivjUIButtonPanel == null) {
		try {
			ivjUIButtonPanel = new com.syrerio.tbsm.ui.util.UIButtonPanel();
			ivjUIButtonPanel.setName("UIButtonPanel");
			ivjUIButtonPanel.setOrientation(1);
			// This side panel holds only the Find button, added under its component name.
			getUIButtonPanel().add(getButtonFind(), getButtonFind().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonPanel;
}
/**
 * Return the UIButtonPanel1 property value.
 */
private UIButtonPanel getUIButtonPanel1() {
	if (ivjUIButtonPanel1 == null) {
		try {
			ivjUIButtonPanel1 = new com.syrerio.tbsm.ui.util.UIButtonPanel();
			ivjUIButtonPanel1.setName("UIButtonPanel1");
			// OK is added before Cancel, which sets their order in the bottom panel.
			getUIButtonPanel1().add(getButtonOK(), getButtonOK().getName());
			getUIButtonPanel1().add(getButtonCancel(), getButtonCancel().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonPanel1;
}
/**
 * Return the UIGuiGridSpacer property value.
 */
private UIGuiGridSpacer getUIGuiGridSpacer() {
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
/**
 * Handle exception (ignored)
 */
private void handleException(Throwable e) {
}
/**
 * Initialize data
 */
private void initData() {
		
	// Registers the page with both info groups, so any property change they fire re-runs
	// updateActions.
	getGroupProblemGeneralInfo().getPropertyChangeSupport().addPropertyChangeListener(this);
	getGroupProblemTicketInfo().getPropertyChangeSupport().addPropertyChangeListener(this);
	
    // One listener instance is shared by the description area and, on TSD390 only, by the short
    // description field.
    TextChangedListener  textChanged = new TextChangedListener();
	getTextAreaDescription().getTextArea().getDocument().addDocumentListener(textChanged);
	
	// visual modifications
	if (isTSD390()) {
		// On TSD390 the short description is shown and watched, and Enter and Tab are not accepted
		// as keys in the description area.
		getTextFieldShortDescription().setVisible(true);
		getTextFieldShortDescription().getTextField().getDocument().addDocumentListener(textChanged);
		getTextAreaDescription().setKeyAllowedEnter(false);
		getTextAreaDescription().setKeyAllowedTab(false);
	} else {
		// On other systems the short description is hidden, which is why updateActions does not
		// require it there, and the description is limited to 250 characters.
		getTextFieldShortDescription().setVisible(false);
		getTextAreaDescription().setMaxLength(250);
	}
	getTextAreaDescription().getTextArea().setLineWrap(true);
	getTextAreaDescription().getTextArea().setWrapStyleWord(true);
	
	// Problem ID and both dates are hidden on this entry page, although refresh still sets text on
	// them.
	getGroupProblemGeneralInfo().getFieldProblemID().setVisible(false);
	getGroupProblemGeneralInfo().getFieldDateCreated().setVisible(false);
	getGroupProblemGeneralInfo().getFieldDateUpdated().setVisible(false);
	
	// The page handles all three buttons itself; actionPerformed tells them apart by their action
	// command.
	getButtonFind().addActionListener(this);
	getButtonCancel().addActionListener(this);
	getButtonOK().addActionListener(this);
	
	// refresh runs last, after the listeners are attached, so prefilled values trigger
	// updateActions, and its own final call sets the initial state of OK.
	refresh();

}

/**
 * Places the content grid in the centre and the OK/Cancel panel along the bottom; main copies the
 * 539x426 size to its frame.
 */
private void initialize() {
	try {
		setName("UIPageProblemEntryTSD");
		setLayout(new BorderLayout());
		
		setSize(539, 426);
		add(getJPanelContent(), "Center");
		add(getUIButtonPanel1(), "South");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	// initData runs outside the try block, so its exceptions reach the constructor's caller
	// instead of being ignored.
	initData();
}

public boolean isSelfScrolling() {
	return false;
}
/**
 * Check if the problem system is TSD
 */
private boolean isTSD() {
	return (getProblemSystem() == ProblemChangeConstants.PROBLEM_SYSTEM_TSD);
}
/**
 * Check if the problem system is TSD390
 */
private boolean isTSD390() {
	return (getProblemSystem() == ProblemChangeConstants.PROBLEM_SYSTEM_TSD390);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Standalone preview that shows the page in a frame; closing that frame exits the JVM.
	try {
		JFrame frame = new javax.swing.JFrame();
		UIPageProblemEntryTSD aUIPageProblemEntryTSD;
		aUIPageProblemEntryTSD = new UIPageProblemEntryTSD();
		frame.setContentPane(aUIPageProblemEntryTSD);
		frame.setSize(aUIPageProblemEntryTSD.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		// The insets are known only after show, so the frame grows by them to keep the content
		// area at the panel's size.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

/**
 * Write preferences before destroying
 */
public void notifyClosed() {
	
	// The remember flag is always stored. When it is set, the user ID and the password passed
	// through TMED.eString are stored as well. When it is cleared, the stored password is blanked
	// and the stored user ID is left as it was.
	try {
		// write preferences
		TMPreferences prefs = TMServices.getServices().getPreferences();
		
		boolean rememberPW = getGroupProblemGeneralInfo().isSelectedRememberPW();
		prefs.setPreference("remember_pw_probticket", String.valueOf(rememberPW));
		
		if (rememberPW) {
			prefs.setPreference("userid_probticket", getGroupProblemGeneralInfo().getUserID());
			prefs.setPreference("ptpw", TMED.eString(getGroupProblemGeneralInfo().getPassword()));
		} else {
			prefs.setPreference("ptpw", "");
		}
						
		// Persists the changed preferences; a TMException from any step is shown to the user in a
		// message box.
		TMServices.getServices().savePreferences();
		
	} catch (TMException ex) {
		UIMessageBox.showExceptionMessage(this, ex);
	}
}

/**
 * Does nothing and never throws, so the page never vetoes its own closing.
 */
public void notifyClosing() throws PsCloseVetoException {
	
}
/**
 * Property change
 */
public void propertyChange(java.beans.PropertyChangeEvent e) {
	// Both info groups report through here, and each change re-checks the required fields.
	updateActions();
}
/**
 * Refresh
 */
public void refresh() {
	
	// general info
	getGroupProblemGeneralInfo().setProblemID(TMServices.getTextBundle().getText("s371"));
	getGroupProblemGeneralInfo().setDateCreated(TMServices.getTextBundle().getText("s371"));
	getGroupProblemGeneralInfo().setDateUpdated(TMServices.getTextBundle().getText("s371"));
	// User IDs come from the ticket manager and are sorted alphabetically before the general info
	// group shows them.
	ArrayList userIDs = UIProblemTicketManager.getUserIDs(getResource());
	TMAssert.notNull(userIDs, "UIProblemTicketManager.getUserIDs() is null!");
	if (userIDs != null) {
		String array[] = (String[]) userIDs.toArray(new String[userIDs.size()]);
		Arrays.sort(array);
		getGroupProblemGeneralInfo().setUserIDs(array);
	}
	
	// user ID
	String userId = TMServices.getServices().getCredentials().getUserid();
	// The logged-in user's ID is preselected only when it appears in the manager's list.
	boolean onList = userIDs.contains(userId);
	if (onList)
		getGroupProblemGeneralInfo().setUserID(userId);

				
	// password (if remembered, and userid is same and on the list)
	try {
		TMPreferences prefs = TMServices.getServices().getPreferences();
		String prefUserId = prefs.getPreference("userid_probticket", "");
		boolean rememberPref = Boolean.valueOf(prefs.getPreference("remember_pw_probticket", UIProblemTicketManager.PREF_REMEMBER_PW_DEFAULT)).booleanValue();
		// The stored password is restored only when remembering is on, the stored user ID equals
		// the current one and that ID is on the list. The stored value passes through TMED.dString
		// first.
		if (rememberPref && prefUserId.equals(userId) && onList) {
			String pw = TMED.dString(prefs.getPreference("ptpw", ""));
			if (pw != null && pw != "")
				getGroupProblemGeneralInfo().setPassword(pw);
		}
	} catch (TMException ex) {
		// Preference errors go to the default exception handler, and refresh carries on with the
		// remaining fields.
		TMExceptionHandler.getDefaultHandler().handleException(ex, null);
	}
	
	// remember password check box
	try {
		// The checkbox shows the stored choice, or PREF_REMEMBER_PW_DEFAULT when no value has been
		// stored.
		String pref = TMServices.getServices().getPreferences().getPreference("remember_pw_probticket", UIProblemTicketManager.PREF_REMEMBER_PW_DEFAULT);
		boolean remember = Boolean.valueOf(pref).booleanValue();
		getGroupProblemGeneralInfo().setSelectedRememberPW(remember);
	} catch (TMException ex) {
		TMExceptionHandler.getDefaultHandler().handleException(ex, null);
	}
	
	// ticket info
	String system = UIProblemTicketManager.getSystem(getResource());
	// Each ticket field is set only when the manager returns non-null; otherwise the group keeps
	// its current value.
	if (system != null)
	  getGroupProblemTicketInfo().setSystem(system);
	String component = UIProblemTicketManager.getComponent(getResource());
	if (component != null)
	  getGroupProblemTicketInfo().setComponent(component);
	String item = UIProblemTicketManager.getItem(getResource());
	if (item != null)
	  getGroupProblemTicketInfo().setItem(item);
	String module = UIProblemTicketManager.getModule(getResource());
	if (module != null) {
		// The module is cut to at most 15 characters; for example, a 20-character name keeps its
		// first 15.
		if (module.length() > 15)
			module = module.substring(0, 15);
	  getGroupProblemTicketInfo().setModule(module);
	}
	
	// Problem types, severities and codes are passed on in the manager's order, unlike user IDs,
	// which are sorted.
	ArrayList types = UIProblemTicketManager.getProblemTypes(getResource());
	TMAssert.notNull(types, "UIProblemTicketManager.getProblemTypes() is null!");
	if (types != null) {
		String array[] = (String[]) types.toArray(new String[types.size()]);
		getGroupProblemTicketInfo().setProblemTypes(array);
	}
	
	ArrayList severities = UIProblemTicketManager.getSeverities(getResource());
	TMAssert.notNull(severities, "UIProblemTicketManager.getSeverities() is null!");
	if (severities != null) {
		String array[] = (String[]) severities.toArray(new String[severities.size()]);
		getGroupProblemTicketInfo().setSeverities(array);
	}
	
	ArrayList codes = UIProblemTicketManager.getProblemCodes(getResource());
	TMAssert.notNull(codes, "UIProblemTicketManager.getProblemCodes() is null!");
	if (codes != null) {
		String array[] = (String[]) codes.toArray(new String[codes.size()]);
		getGroupProblemTicketInfo().setProblemCodes(array);
	}
	
	
	// set description
	String path = UIProblemTicketManager.getObjectPath(getResource());
	// Falls back to the resource's full display name when the manager returns no object path or an
	// empty one.
	if (path == null || path.equals(""))
		path = getResource().getDisplayNameFull();
		
	// Example: system "SYSA" and path "/a/b" produce the description "SYSA- /a/b"; without a
	// system the description is left unchanged.
	if (system != null && path != null) 
		setDescription(new StringBuffer(system).append("- ").append(path).toString());
	
	// Recomputes the OK state once all prefilled values are in place.
	updateActions();
}
/**
 * Set description
 */
private void setDescription(String desc) {
	getTextAreaDescription().setText(desc);
}
/**
 * Set short description
 */
private void setShortDescription(String desc) {
	getTextFieldShortDescription().setText(desc);
}
/**
 * Update OK button state
 */
protected void updateActions() {
	
	// Starts from the panel's enabled state and checks the fields in order, each only while all
	// earlier checks passed. OK ends up enabled only when the panel is enabled and every required
	// value is non-null and non-empty.
	boolean enable = isEnabled();
	
	// user id
	if (enable) {
		String value = getGroupProblemGeneralInfo().getUserID();
		enable = enable && value != null && value.length() > 0;
	}
	
	// password
	if (enable) {
		String value = getGroupProblemGeneralInfo().getPassword();
		enable = enable && value != null && value.length() > 0;
	}
	
	// system
	if (enable) {
		String value = getGroupProblemTicketInfo().getSystem();
		enable = enable && value != null && value.length() > 0;
	}
	
	// component
	if (enable) {
		String value = getGroupProblemTicketInfo().getComponent();
		enable = enable && value != null && value.length() > 0;
	}
	
	// item
	if (enable) {
		String value = getGroupProblemTicketInfo().getItem();
		enable = enable && value != null && value.length() > 0;
	}
	
	// module
	if (enable) {
		String value = getGroupProblemTicketInfo().getModule();
		enable = enable && value != null && value.length() > 0;
	}
	
	// problem type
	if (enable) {
		String type = getGroupProblemTicketInfo().getProblemType();
		enable = enable && type != null && type.length() > 0;
	}
	
	// problem code
	if (enable) {
		String code = getGroupProblemTicketInfo().getProblemCode();
		enable = enable && code != null && code.length() > 0;
	}
	
	// severity
	if (enable) {
		String severity = getGroupProblemTicketInfo().getSeverity();
		enable = enable && severity != null && severity.length() > 0;
	}
	
	// description
	if (enable) {
		String desc = getDescription();
		enable = enable && desc != null && desc.length() > 0;
	}
	
	// short description
	if (enable && isTSD390()) {
		String short_desc = getShortDescription();
		enable = enable && short_desc != null && short_desc.length() > 0;
	}
	
	// The OK button's enabled state is the only output of this method.
	getButtonOK().setEnabled(enable);
}

    /**
     * The identifier of this context is its title.
     */
    public String getIdentifier()
    {
        // The identifier equals the title text, so calling this also creates the title
        // contribution if it does not exist yet.
        return getTitleContribution().getText();
    }
}

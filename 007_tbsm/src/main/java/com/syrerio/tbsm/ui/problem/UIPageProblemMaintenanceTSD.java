package com.syrerio.tbsm.ui.problem;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMED;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMProblemTicket;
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
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTextArea;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.event.DocumentListener;

/**
 * Web Addition Manager page for performing problem maintenance functions.
 * @see IPsFrameServices
 */
public class UIPageProblemMaintenanceTSD 
		extends JPanel
		implements MessageConstants, TMConstants, IPsUIContext, ActionListener,PropertyChangeListener {

	private static final String COPYRIGHT =
	"Licensed Materials - Property of Sample Vendor\n" +
	"5698-BSM\n" +
	"(C)Copyright by Sample Vendor, a Sample Group Company 2001.\n" +
	"All Rights Reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication \n" +
	"or disclosure restricted by GSA ADP Schedule Contract with Sample Group Corp.";
	private static final String CLASS_NAME = UIPageProblemMaintenanceTSD.class.getName();
	
	public static final String PROPERTY_PROBLEMMAINT_PAGE = "ProbMaintPage";	

	private UILabeledTextArea ivjTextAreaSolution = null;
	private UIGroupProblemGeneralInfo ivjUIGroupProblemGeneralInfo1 = null;
	private UIGroupProblemSearch ivjUIGroupProblemSearch1 = null;
	private UIGroupProblemTicketInfo ivjUIGroupProblemTicketInfo1 = null;
	private JPanel ivjJPanelContent = null;
	private UIButton ivjButtonApply = null;
	private UIButton ivjButtonCancel = null;
	private UIButton ivjButtonOK = null;
	private UIButtonPanel ivjUIButtonPanel1 = null;

	// Cached private class data
	private TMResource resource_ = null;
	private PsTitleContribution titleContribution_ = null;
	private PsHelpContribution helpContribution_ = null;
	private IPsFrameServices frameManager_ = null;
	/**
	 * 0 selects the TSD layout and 1 the TSD390 layout; see isTSD() and isTSD390().
	 */
	private int problemSystem_ = 0;
	private UILabeledRestrictedTextField ivjTextFieldShortDescription = null;
	private String currTicketOriginalStatus_ = ""; // status code of the selected ticket as it was loaded
	private String closedStatusString_ = "";	// gets set by refresh  
	/**
	 * Comes from the AUTO_SELECT_TICKET configuration property unless a ticket ID was passed in.
	 * It is handed to the search group with each result list.
	 */
	private String autoSelectString_ = null;
	private UILabeledTextArea ivjTextAreaDescription = null;
	private JSplitPane ivjJSplitPane = null;
	private UILabeledTextArea ivjTextAreaNewDescription = null;
	private UILabeledTextArea ivjTextAreaPreviousDescription = null;

	/**
	 * When non-null, refresh() searches for this ticket ID only.
	 */
	private String ticketIDparm_ = null;

/**
 * Builds the page with no frame manager, no resource and problem system 0, which gives the TSD
 * layout. main uses this constructor.
 */
public UIPageProblemMaintenanceTSD()
{
	super();
	initialize();
}


/**
 * Creates the page for the given resource and problem system.
 */
public UIPageProblemMaintenanceTSD(IPsFrameServices frameManager, TMResource resource, int problemSystem, String ticketIDparm) throws TMException {
	// The fields are set before initialize() because initData() and refresh() read them. The
	// problem system picks the layout, the resource feeds every lookup, and the ticket ID narrows
	// the first search.
	super();
	frameManager_ = frameManager;
	resource_ = resource;
	problemSystem_ = problemSystem;
	ticketIDparm_ = ticketIDparm;
	initialize();
}


/**
 * Handles the button actions of the page.
 */
public void actionPerformed(java.awt.event.ActionEvent e) 
{
	String actionCommand = e.getActionCommand();
	if (((IGate) Loggers.Trace).isLogging())
		Loggers.Trace.entry(263296L, CLASS_NAME, "actionPerformed", "actionCommand: " + actionCommand);
	
	if (actionCommand.equals("s102"))	// Close
	{
		frameManager_.uiCloseRequestedByUser(this);
		return;
	} else	if (actionCommand.equals("s1952"))	// Clear
	{
		// User ID and password are left as they are. Only the ticket details, descriptions and
		// result table are cleared.
		getGroupProblemTicketInfo().setSystem("");
		getGroupProblemTicketInfo().setComponent("");
		getGroupProblemTicketInfo().setItem("");
		getGroupProblemTicketInfo().setModule("");
		getGroupProblemTicketInfo().setProblemType("");
		getGroupProblemTicketInfo().setProblemCode("");
		getGroupProblemTicketInfo().setSeverity("");
		
		getGroupProblemGeneralInfo().setProblemID("");
		getGroupProblemGeneralInfo().setDateCreated("");
		getGroupProblemGeneralInfo().setDateUpdated("");
		
		setDescription("");

		setDescriptionPrevious("");

		setDescriptionNew("");

		setShortDescription("");

		setSolution("");

		// Clear rows from table
		getUIGroupProblemSearch1().getTicketTable().removeAllRows();
		
		return;
	} 
			
	// Other actions Apply, OK, or Search
	String ticketID = getGroupProblemGeneralInfo().getProblemID();

	String userID = getGroupProblemGeneralInfo().getUserID();
	String password = getGroupProblemGeneralInfo().getPassword();

	String system = getGroupProblemTicketInfo().getSystem();
	String component = getGroupProblemTicketInfo().getComponent();
	String item = getGroupProblemTicketInfo().getItem();
	String module = getGroupProblemTicketInfo().getModule();
	String probType = getGroupProblemTicketInfo().getProblemType();
	String probCode = getGroupProblemTicketInfo().getProblemCode();
	String severity = getGroupProblemTicketInfo().getSeverity(); 
	if (severity != null) {
		// Extract only the severity, excluding the description:  severity: description
		int loc = severity.indexOf(':');
		if (loc != -1) {
			severity = severity.substring(0, loc);
		}
		// The severity may also be given as: severity - description
		int loc2 = severity.indexOf('-');
		if (loc2 != -1) {
			severity = severity.substring(0, loc2).trim(); 
		}
	}
	
	String createdDate = getGroupProblemGeneralInfo().getDateCreated();
	String updatedDate = getGroupProblemGeneralInfo().getDateUpdated();
	
	String solution = "";
	
	String description;
	
	// Only problem system 0 sends the full description. Every other value sends just the text
	// typed into the additional description area.
	if (isTSD()) {
		description = getDescription();
	} else {
		description = getDescriptionNew(); // this is the new entry from the user
	}

	boolean changedToClosedState = false;
	// True only when the ticket moves into the closed code. With a closed code of "C", a ticket
	// loaded as "O" and now set to "C" gives true, but a ticket loaded as "C" and saved again
	// gives false. currTicketOriginalStatus_ is set when a ticket is picked in the search results.
	if ((probCode.equals(closedStatusString_)) && (!(currTicketOriginalStatus_.equals(closedStatusString_))))
	{
		changedToClosedState = true;	// status has been changed to the "closed" status code
	} 

	// A command matching none of the branches below does nothing after the fields are read.
	if (actionCommand.equals("s100"))	// OK: apply and close
	{
		boolean updateSuccess = UIProblemTicketManager.updateProblemTicket(	this,
										  getResource(),
										  ticketID,
										  userID,
										  password,
										  system,
										  component,
										  item,
										  module,
										  probType,
										  probCode,
										  severity,
		                                  getShortDescription(),
										  description,
										  getSolution(),
										  changedToClosedState);
		// The page closes only when the update succeeded, so a failed OK leaves all input in place
		// for another try.
		if (updateSuccess == true)
		{
			frameManager_.uiCloseRequestedByUser(this);
		}
		return;
	} else if (actionCommand.equals("s105"))	// Apply
	{
		// Apply keeps the page open whatever the outcome.
		UIProblemTicketManager.updateProblemTicket(	this,
										  getResource(),
										  ticketID,
										  userID,
										  password,
										  system,
										  component,
										  item,
										  module,
										  probType,
										  probCode,
										  severity,
		                                  getShortDescription(),
										  description,
										  getSolution(),
										  changedToClosedState);

	} else if (actionCommand.equals("s1951"))	// Search
	{
		Collection ticketList = UIProblemTicketManager.getProblemList(	this,
													getResource(),
													ticketID,
													userID,
													password,
													system,
													component,
													item,
													module,
													probType,
													probCode,
													severity,
													description,
													createdDate,
													updatedDate);
		// A null result leaves the previous rows in the table. refresh() replaces null with an
		// empty list instead.
		if (ticketList != null)
		{
			getUIGroupProblemSearch1().setProblemTickets(ticketList, autoSelectString_); 
		}
		return;
	}
}

private static void getBuilderData() {
}

/**
 * Return the ButtonApply property value.
 * @return UIButton
 */
private UIButton getButtonApply() {
	// Each getter builds its component once and caches it. Errors are swallowed by
	// handleException, so if the constructor fails the field stays null and the next call tries
	// again.
	if (ivjButtonApply == null) {
		try {
			ivjButtonApply = new UIButton();
			ivjButtonApply.setName("ButtonApply");
			ivjButtonApply.setText("I18N:UI_APPLY_BUTTON=Apply");
			ivjButtonApply.setBounds(369, 13, 110, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonApply;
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
			ivjButtonCancel.setBounds(277, 13, 75, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonCancel;
}

/**
 * Return the ButtonOK property value.
 * @return UIButton
 */
private UIButton getButtonOK() {
	if (ivjButtonOK == null) {
		try {
			ivjButtonOK = new UIButton();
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
 * Return the default button of this page.
 * @return JButton
 */
public JButton getDefaultButton()
{
	return getButtonCancel();
}


public String getDescription()
{
	return getTextAreaDescription().getText();
}

public String getDescriptionNew()
{
	return getTextAreaNewDescription().getText();
}

public String getDescriptionPrevious()
{
	return getTextAreaPreviousDescription().getText();
}

/**
 * Returns the component that gets the focus first.
 */
public JComponent getFirstFocusableComponent() 
{
	return getButtonCancel();
}


public UIGroupProblemGeneralInfo getGroupProblemGeneralInfo()
{
	return getUIGroupProblemGeneralInfo1();
}

public UIGroupProblemTicketInfo getGroupProblemTicketInfo()
{
	return getUIGroupProblemTicketInfo1();
}

/**
 * Returns the PsHelpContribution for this page.
 */
public PsHelpContribution getHelpContribution() 
{
	if (helpContribution_ == null)
	{
		// The help ID is "tbs_dlg_" followed by the fully qualified class name, so renaming or
		// moving the class changes it.
		helpContribution_ = new PsHelpContribution("tbs_dlg_" + CLASS_NAME);
	}
	return helpContribution_;
}


/**
 * A Page-specific Info Contribution object should be returned.
 */
public PsInfoContribution getInfoContribution() 
{
	// No specific info contribution contained in page
	return null;
}

/**
 * This internal method should return the JComponent
 * for this page.
 */
public JComponent getJComponent() 
{
	return this;
}

/**
 * Return the JPanelContent property value.
 * @return JPanel
 */
private JPanel getJPanelContent() {
	if (ivjJPanelContent == null) {
		try {
			ivjJPanelContent = new JPanel();
					
			ivjJPanelContent.setName("JPanelContent");
			ivjJPanelContent.setLayout(new java.awt.GridBagLayout());

			// Grid rows are: 0 search; 1–2 general info in column 0; 1 ticket info in column 1; 3
			// short description; 4 split pane; 5 description; 6 solution. One set of these rows is
			// hidden for each system.
			java.awt.GridBagConstraints constraintsUIGroupProblemGeneralInfo1 = new java.awt.GridBagConstraints();
			constraintsUIGroupProblemGeneralInfo1.gridx = 0; constraintsUIGroupProblemGeneralInfo1.gridy = 1;
			constraintsUIGroupProblemGeneralInfo1.gridheight = 2;
			constraintsUIGroupProblemGeneralInfo1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUIGroupProblemGeneralInfo1.weightx = 1.0;
			constraintsUIGroupProblemGeneralInfo1.insets = new java.awt.Insets(4, 4, 0, 4);
			// Calling getJPanelContent() here is fine because the field was assigned above, so it
			// returns the same panel.
			getJPanelContent().add(getUIGroupProblemGeneralInfo1(), constraintsUIGroupProblemGeneralInfo1);

			java.awt.GridBagConstraints constraintsUIGroupProblemTicketInfo1 = new java.awt.GridBagConstraints();
			constraintsUIGroupProblemTicketInfo1.gridx = 1; constraintsUIGroupProblemTicketInfo1.gridy = 1;

			constraintsUIGroupProblemTicketInfo1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUIGroupProblemTicketInfo1.weightx = 1.0;
			constraintsUIGroupProblemTicketInfo1.insets = new java.awt.Insets(4, 4, 0, 4);
			getJPanelContent().add(getUIGroupProblemTicketInfo1(), constraintsUIGroupProblemTicketInfo1);

			java.awt.GridBagConstraints constraintsTextAreaSolution = new java.awt.GridBagConstraints();
			constraintsTextAreaSolution.gridx = 0; constraintsTextAreaSolution.gridy = 6;
			constraintsTextAreaSolution.gridwidth = 2;
			constraintsTextAreaSolution.fill = java.awt.GridBagConstraints.BOTH;
			constraintsTextAreaSolution.weightx = 1.0;
			// Search, description and split pane each have a weight of 1.0. Extra height in the
			// TSD layout is therefore shared search:description:solution as 1:1:0.4.
			constraintsTextAreaSolution.weighty = 0.4;
			constraintsTextAreaSolution.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelContent().add(getTextAreaSolution(), constraintsTextAreaSolution);

			java.awt.GridBagConstraints constraintsUIGroupProblemSearch1 = new java.awt.GridBagConstraints();
			constraintsUIGroupProblemSearch1.gridx = 0; constraintsUIGroupProblemSearch1.gridy = 0;
			constraintsUIGroupProblemSearch1.gridwidth = 2;
			constraintsUIGroupProblemSearch1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUIGroupProblemSearch1.weighty = 1.0;
			constraintsUIGroupProblemSearch1.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelContent().add(getUIGroupProblemSearch1(), constraintsUIGroupProblemSearch1);

			java.awt.GridBagConstraints constraintsTextFieldShortDescription = new java.awt.GridBagConstraints();
			constraintsTextFieldShortDescription.gridx = 0; constraintsTextFieldShortDescription.gridy = 3;
			constraintsTextFieldShortDescription.gridwidth = 3;
			constraintsTextFieldShortDescription.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsTextFieldShortDescription.weightx = 1.0;
			constraintsTextFieldShortDescription.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelContent().add(getTextFieldShortDescription(), constraintsTextFieldShortDescription);

			java.awt.GridBagConstraints constraintsTextAreaDescription = new java.awt.GridBagConstraints();
			constraintsTextAreaDescription.gridx = 0; constraintsTextAreaDescription.gridy = 5;
			constraintsTextAreaDescription.gridwidth = 2;
			constraintsTextAreaDescription.fill = java.awt.GridBagConstraints.BOTH;
			constraintsTextAreaDescription.weightx = 1.0;
			constraintsTextAreaDescription.weighty = 1.0;
			constraintsTextAreaDescription.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelContent().add(getTextAreaDescription(), constraintsTextAreaDescription);

			java.awt.GridBagConstraints constraintsJSplitPane = new java.awt.GridBagConstraints();
			constraintsJSplitPane.gridx = 0; constraintsJSplitPane.gridy = 4;
			constraintsJSplitPane.gridwidth = 2;
			constraintsJSplitPane.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJSplitPane.weightx = 1.0;
			constraintsJSplitPane.weighty = 1.0;
			constraintsJSplitPane.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelContent().add(getJSplitPane(), constraintsJSplitPane);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelContent;
}

/**
 * Return the JSplitPane property value.
 * @return JSplitPane
 */
private JSplitPane getJSplitPane() {
	if (ivjJSplitPane == null) {
		try {
			ivjJSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
			ivjJSplitPane.setName("JSplitPane");
			// The previous description goes on top and the new entry below.
			getJSplitPane().add(getTextAreaPreviousDescription(), "top");
			getJSplitPane().add(getTextAreaNewDescription(), "bottom");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSplitPane;
}



/**
 * Returns the PsMenuContribution for the menu, if any, associated 
 * with this page.
 */
public PsMenuContribution getMenuContribution() 
{
	// No menu contribution for page
	return null;
}


public int getProblemSystem()
{
	return problemSystem_;
}

/**
 * Returns the appropriate resource for the use
 * of this edit page.
 */
public TMResource getResource()
{
	return resource_;
}

private String getShortDescription() {
	return getTextFieldShortDescription().getText();
}

public String getSolution()
{
	return getTextAreaSolution().getText();
}


public UILabeledTextArea getSolutionTextArea()
{
	return getTextAreaSolution();
}


/**
 * A status contribution object should be returned
 */
public PsStatusContribution getStatusContribution() 
{
	// No page-specific status contribution contained in page
	return null;
}


/** 
 * A task-specific PsTaskButtonContribution object should be returned.
 */
public PsTaskButtonContribution getTaskButtonContribution() 
{
	// No task-specific button contribution for page
	return null;
}


/**
 * Return the TextAreaDescription property value.
 * @return UILabeledTextArea
 */
private UILabeledTextArea getTextAreaDescription() {
	if (ivjTextAreaDescription == null) {
		try {
			ivjTextAreaDescription = new UILabeledTextArea();
			ivjTextAreaDescription.setName("TextAreaDescription");
			ivjTextAreaDescription.setLabelText("I18N:UIGroupProblemDescription_Title=Description");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextAreaDescription;
}



/**
 * Return the TextAreaNewDescription property value.
 * @return UILabeledTextArea
 */
private UILabeledTextArea getTextAreaNewDescription() {
	if (ivjTextAreaNewDescription == null) {
		try {
			ivjTextAreaNewDescription = new UILabeledTextArea();
			ivjTextAreaNewDescription.setName("TextAreaNewDescription");
			ivjTextAreaNewDescription.setLabelText("I18N:UIGroupProblemDescriptionNew_Title=Additional description");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextAreaNewDescription;
}



/**
 * Return the TextAreaPreviousDescription property value.
 * @return UILabeledTextArea
 */
private UILabeledTextArea getTextAreaPreviousDescription() {
	if (ivjTextAreaPreviousDescription == null) {
		try {
			ivjTextAreaPreviousDescription = new UILabeledTextArea();
			ivjTextAreaPreviousDescription.setName("TextAreaPreviousDescription");
			ivjTextAreaPreviousDescription.setDisplayOnly(true);
			ivjTextAreaPreviousDescription.setLabelText("I18N:UIGroupProblemPreviousDescription_Title=Previous description");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextAreaPreviousDescription;
}


/**
 * Return the TextAreaSolution property value.
 * @return UILabeledTextArea
 */
private UILabeledTextArea getTextAreaSolution() {
	if (ivjTextAreaSolution == null) {
		try {
			ivjTextAreaSolution = new UILabeledTextArea();
			ivjTextAreaSolution.setName("TextAreaSolution");
			ivjTextAreaSolution.setLabelText("I18N:UIGroupProblemSolution_Title=Solution");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextAreaSolution;
}


/**
 * Return the TextFieldShortDescription property value.
 * @return UILabeledRestrictedTextField
 */
private UILabeledRestrictedTextField getTextFieldShortDescription() {
	if (ivjTextFieldShortDescription == null) {
		try {
			ivjTextFieldShortDescription = new UILabeledRestrictedTextField();
			ivjTextFieldShortDescription.setName("TextFieldShortDescription");

			ivjTextFieldShortDescription.setLabelText("I18N:UIGroupProblemShortDescription_Title=Short description");
			ivjTextFieldShortDescription.setMaxLength(45);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextFieldShortDescription;
}


/**
 * A page title contribution object should be returned.
 */
public PsTitleContribution getTitleContribution() 
{
	if (titleContribution_ == null)
	{
		titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s1950"));
	}
	return titleContribution_;
}


/**
 * Returns the PsToolbarContribution for the page,
 * if any.
 */
public PsToolbarContribution getToolbarContribution() 
{
	// No toolbar contribution for page
	return null;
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
			getUIButtonPanel1().add(getButtonOK(), getButtonOK().getName());
			getUIButtonPanel1().add(getButtonApply(), getButtonApply().getName());
			getUIButtonPanel1().add(getButtonCancel(), getButtonCancel().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonPanel1;
}


/**
 * Return the UIGroupProblemGeneralInfo1 property value.
 * @return UIGroupProblemGeneralInfo
 */
private UIGroupProblemGeneralInfo getUIGroupProblemGeneralInfo1() {
	if (ivjUIGroupProblemGeneralInfo1 == null) {
		try {
			ivjUIGroupProblemGeneralInfo1 = new UIGroupProblemGeneralInfo();
			ivjUIGroupProblemGeneralInfo1.setName("UIGroupProblemGeneralInfo1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGroupProblemGeneralInfo1;
}


/**
 * Return the UIGroupProblemSearch1 property value.
 * @return UIGroupProblemSearch
 */
private UIGroupProblemSearch getUIGroupProblemSearch1() {
	if (ivjUIGroupProblemSearch1 == null) {
		try {
			ivjUIGroupProblemSearch1 = new UIGroupProblemSearch();
			ivjUIGroupProblemSearch1.setName("UIGroupProblemSearch1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGroupProblemSearch1;
}


/**
 * Return the UIGroupProblemTicketInfo1 property value.
 * @return UIGroupProblemTicketInfo
 */
private UIGroupProblemTicketInfo getUIGroupProblemTicketInfo1() {
	if (ivjUIGroupProblemTicketInfo1 == null) {
		try {
			ivjUIGroupProblemTicketInfo1 = new UIGroupProblemTicketInfo();
			ivjUIGroupProblemTicketInfo1.setName("UIGroupProblemTicketInfo1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGroupProblemTicketInfo1;
}

/**
 * Exceptions raised while building the components are ignored.
 */
private void handleException(java.lang.Throwable exception) {
}

/**
 * Initialize the class.
 */
private void initData() {
	// Kept editable because actionPerformed passes the problem ID to the search as a key.
	getUIGroupProblemGeneralInfo1().getFieldProblemID().setEnabled(true);

	// Set listeners
	getUIGroupProblemGeneralInfo1().getPropertyChangeSupport().addPropertyChangeListener(this);
	getUIGroupProblemTicketInfo1().getPropertyChangeSupport().addPropertyChangeListener(this);
	getUIGroupProblemSearch1().getPropertyChangeSupport().addPropertyChangeListener(this);
	
	// One listener instance is shared by all text fields, and every change re-runs
	// updateActions().
	TextChangedListener txtChListener = new TextChangedListener();
	
	// Description text areas
	if (this.isTSD390()) {

		getTextFieldShortDescription().setVisible(true);
		getTextFieldShortDescription().getTextField().getDocument().addDocumentListener(txtChListener);

		getTextAreaPreviousDescription().setVisible(true);
		getTextAreaPreviousDescription().getTextArea().getDocument().addDocumentListener(txtChListener);
		// This area is disabled as well as display-only, so its text comes only from
		// setDescriptionPrevious().
		getTextAreaPreviousDescription().getTextArea().setEnabled(false);  // User can't edit
		getTextAreaPreviousDescription().getTextArea().setLineWrap(true);
		getTextAreaPreviousDescription().getTextArea().setWrapStyleWord(true);

		getTextAreaNewDescription().setVisible(true);
		getTextAreaNewDescription().getTextArea().getDocument().addDocumentListener(txtChListener);
		getTextAreaNewDescription().getTextArea().setLineWrap(true);
		getTextAreaNewDescription().getTextArea().setWrapStyleWord(true);
		getTextAreaNewDescription().setKeyAllowedEnter(false);
		getTextAreaNewDescription().setKeyAllowedTab(false);

		getTextAreaDescription().setVisible(false);
		getTextAreaSolution().setVisible(false);

		// Get the correct label name for the ProblemCode
		getUIGroupProblemTicketInfo1().getProblemCodeComboBox().setLabelText(
					"I18N:UIGroupProblemTicketInfo_StatusCode=Status code");

	} else {
		
		getTextAreaSolution().setVisible(true);
		getTextAreaSolution().getTextArea().getDocument().addDocumentListener(txtChListener);
		// The 250-character limits apply only to the TSD layout. The TSD390 short description is
		// limited to 45 characters in its getter.
		getTextAreaSolution().setMaxLength(250);
		getTextAreaSolution().getTextArea().setLineWrap(true);
		getTextAreaSolution().getTextArea().setWrapStyleWord(true);

		getTextAreaDescription().setVisible(true);
		getTextAreaDescription().getTextArea().getDocument().addDocumentListener(txtChListener);
		getTextAreaDescription().setMaxLength(250);
		getTextAreaDescription().getTextArea().setLineWrap(true);
		getTextAreaDescription().getTextArea().setWrapStyleWord(true);

		getTextFieldShortDescription().setVisible(false);
		getTextAreaPreviousDescription().setVisible(false);
		getTextAreaNewDescription().setVisible(false);
		// The split pane holds the previous and new description areas, so hiding it removes both
		// from the TSD layout.
		getJSplitPane().setVisible(false);
	}

	
	// Set up action listeners for buttons
	getButtonApply().addActionListener(this);
	getButtonCancel().addActionListener(this);
	getButtonOK().addActionListener(this);
	getUIGroupProblemSearch1().getSearchButton().addActionListener(this);
	getUIGroupProblemSearch1().getClearButton().addActionListener(this);
	
	// Called last, after all listeners are attached, so the lookups and first search it performs
	// already update the buttons.
	refresh();	
}


/**
 * Initialize the class.
 */
private void initialize() {
	// initData() below runs even if building the layout failed, because the exception is swallowed
	// here.
	try {
		setName("UIPageProblemMaintenanceTSD");
		setLayout(new java.awt.BorderLayout());
		// main sizes its frame from this 567 by 747.
		setSize(567, 747);
		add(getJPanelContent(), "Center");
		add(getUIButtonPanel1(), "South");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Initialize class data
	initData();
}

/**
 * Should return true if the JComponent within this page
 * maintains it's own scroll pane. If so, WAM will not wrap a 
 * scroll pane around your component.
 */
public boolean isSelfScrolling()
{
	return false;
}

/**
 * Does this ui page represent the user submitting a problemrecord through the
 * TSD (Tivoli Service Desk) system? 
 */
private boolean isTSD()
{
	return(getProblemSystem() == ProblemChangeConstants.PROBLEM_SYSTEM_TSD);
}

/**
 * Does this ui page represent the user submitting a problemrecord through the
 * TSD390 (Tivoli Service Desk at 390) system?
 */
private boolean isTSD390()
{
	return(getProblemSystem() == ProblemChangeConstants.PROBLEM_SYSTEM_TSD390);
}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();		
		UIPageProblemMaintenanceTSD aUIPageProblemMaintenanceTSD;
		aUIPageProblemMaintenanceTSD = new UIPageProblemMaintenanceTSD();
		frame.setContentPane(aUIPageProblemMaintenanceTSD);
		frame.setSize(aUIPageProblemMaintenanceTSD.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		// Insets are known only after the frame is shown. Adding them makes the content area match
		// the panel size.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

/**
 * Called after the page has been closed. Saves the
 * "remember password" preferences.
 */
public void notifyClosed() 
{
	//	 "Remember password" logic; also see comments in refresh()
	 try {
	 	TMPreferences preferences = TMServices.getServices().getPreferences();
		// The checkbox state is always written. The user ID and password are written only when the
		// box is checked, and cleared when it is not.
		boolean savePW = getGroupProblemGeneralInfo().isSelectedRememberPW();
		
		// always save the state of the "remember password" checkbox
		preferences.setPreference("remember_pw_probticket", String.valueOf(savePW));

		// If selected, save the user ID and the encrypted password in preferences
		if (savePW)
		{
			preferences.setPreference("userid_probticket", getGroupProblemGeneralInfo().getUserID());
			preferences.setPreference("ptpw", TMED.eString(getGroupProblemGeneralInfo().getPassword()));
		}
		else
		{
			preferences.setPreference("userid_probticket", "");
			preferences.setPreference("ptpw", "");
		}
		 // Preferences are saved once, after all settings are written. A TMException here or above
		 // shows a message box instead of propagating.
		 TMServices.getServices().savePreferences();
	 } catch (TMException tmex)
	 {
		 UIMessageBox.showExceptionMessage(this, tmex);
	 }
}


/**
 * notifyClosing is called by the Web Addition Manager. 
 * This method is called prior to the page being closed. 
 * If the page wishes to intercept the close action, it must 
 * throw an PsCloseVetoException.
 * @exception PsCloseVetoException if the action is vetoed
 */
public void notifyClosing() throws PsCloseVetoException 
{
	// Nothing to do here...
}


/**
 * This is the implementation for the PropertyChangeListener
 * interface. Implement property handlers within this method.
 */
public void propertyChange(PropertyChangeEvent evt)
{
	String propName = evt.getPropertyName();

	if (propName == "SearchInfo") {
		TMProblemTicket linkedTicket = (TMProblemTicket) evt.getNewValue();
		getUIGroupProblemGeneralInfo1().setProblemTicket(linkedTicket);
		getUIGroupProblemTicketInfo1().setProblemTicket(linkedTicket);
		setProblemTicket(linkedTicket);
		// This is recorded after the groups are filled. The closed-transition test in
		// actionPerformed therefore compares against the code the ticket had when it was picked,
		// not against later edits.
		currTicketOriginalStatus_ = linkedTicket.getProbCode();
	}

	// Runs for every property change from the three groups, not only for ticket selection, so
	// combo changes re-check the required fields.
	updateActions();
}

/**
 * Use this method to update any controls with initialization data.
 */
public void refresh()
{

	ArrayList userIDs = UIProblemTicketManager.getUserIDs(getResource());
	TMAssert.notNull(userIDs, "UIProblemTicketManager.getUserIDs() is null!");
	
	if (userIDs != null)
	{
		// Sets the User ID combo box and user name text
		String[] listIDs = new String[userIDs.size()];
		listIDs = (String[]) userIDs.toArray(listIDs);		
		// The sort applies only to the combo box copy; userIDs keeps its original order.
		java.util.Arrays.sort(listIDs);
			
		getGroupProblemGeneralInfo().setUserIDs(listIDs);
	}
	
	// Default the User ID to the logged-in administrator when it is in the list.
	String userID = TMServices.getServices().getCredentials().getUserid();
	int sel = 0;
	// The null test avoids a NullPointerException when no user IDs were returned.
	boolean IDExistsInList = userIDs != null && userIDs.contains(userID);
	if (IDExistsInList)
	{		
		getGroupProblemGeneralInfo().setUserID(userID);
		sel = userIDs.indexOf(userID);
	}	
	
	// "Remember password" logic -- continued from notifyClosed().  
	// The saved password is used only if the saved userid matches the 
	// logged-in administrator   
	try {
		TMPreferences preferences = TMServices.getServices().getPreferences();
		// A missing preference reads as "" rather than null, so the equals call below cannot fail.
		String savedUserID = preferences.getPreference("userid_probticket", "");
		boolean idsMatch = savedUserID.equals(userID);
		// The saved password is restored only when the saved user ID equals the logged-in one and
		// that ID is among the selectable IDs. Otherwise the password field is left as it is.
		if (idsMatch && (IDExistsInList))
		{
			String savedPW = preferences.getPreference("ptpw", "");
			// Reverses the TMED.eString call that notifyClosed() used when storing "ptpw".
			savedPW = TMED.dString(savedPW);
			if (savedPW != null && savedPW != "")
			{
				getGroupProblemGeneralInfo().setPassword(savedPW);
			}
		}
	} catch (TMException tmex) 
	{
		TMExceptionHandler.getDefaultHandler().handleException(tmex, null);
	}
	try {
		// Boolean.valueOf gives true only for "true", ignoring case. Any other stored text leaves
		// the box unchecked.
		boolean savePassword = 
			Boolean.valueOf(
				TMServices.getServices().getPreferences().getPreference(
					"remember_pw_probticket", 
					UIProblemTicketManager.PREF_REMEMBER_PW_DEFAULT)).booleanValue();
		
		getGroupProblemGeneralInfo().setSelectedRememberPW(savePassword);
	} catch (TMException tmex) 
	 {
		 TMExceptionHandler.getDefaultHandler().handleException(tmex, null);
	 }

	// System
	String systemString = UIProblemTicketManager.getSystem(getResource());
	// A null from the manager leaves the field as it was. The same holds for component, item and
	// module below.
	if (systemString != null)
	{
		getGroupProblemTicketInfo().setSystem(systemString);
	}

	// Component
	String componentString = UIProblemTicketManager.getComponent(getResource());
	if (componentString != null)
	{
		getGroupProblemTicketInfo().setComponent(componentString);
	}
	
	// Item 
	String itemString = UIProblemTicketManager.getItem(getResource());
	if (itemString != null)
	{
		getGroupProblemTicketInfo().setItem(itemString);
	}

	// Module
	String moduleString = UIProblemTicketManager.getModule(getResource());
	if (moduleString != null)
	{
		// the module is limited to 15 characters
		if (moduleString.length() > 15)
		{
			moduleString = moduleString.substring(0, 15);
		}
		getGroupProblemTicketInfo().setModule(moduleString);
	}
	
	// Problem type 
	ArrayList problemTypes = UIProblemTicketManager.getProblemTypes(getResource());
	TMAssert.notNull(problemTypes, "UIProblemTicketManager.getProblemTypes() is null!");
		
	if (problemTypes != null)
	{
		String[] listProblemTypes = new String[problemTypes.size()];
		
		listProblemTypes = (String[]) problemTypes.toArray(listProblemTypes);		
		getGroupProblemTicketInfo().setProblemTypes(listProblemTypes);
		// The blank default keeps OK and Apply disabled until the user picks a value, because
		// updateActions() requires every combo to be non-blank.
		getGroupProblemTicketInfo().setProblemType(""); // default to blank
	} 
	
	// Severities 
	ArrayList severities = UIProblemTicketManager.getSeverities(getResource());
	TMAssert.notNull(severities, "UIProblemTicketManager.getSeverities() is null!");
	
	if (severities != null)
	{
		String[] listSeverities = new String[severities.size()];
		
		listSeverities = (String[]) severities.toArray(listSeverities);		
		getGroupProblemTicketInfo().setSeverities(listSeverities);
		// Blank for the same reason as the problem type.
		getGroupProblemTicketInfo().setSeverity(""); // default to blank
	}

	// Problem code
	ArrayList problemCodes = UIProblemTicketManager.getProblemCodes(getResource());
	TMAssert.notNull(problemCodes, "UIProblemTicketManager.getProblemCodes() is null!");
	
	if (problemCodes != null)
	{
		String[] listProbCodes = new String[problemCodes.size()];
		
		listProbCodes = (String[]) problemCodes.toArray(listProbCodes);		
		getGroupProblemTicketInfo().setProblemCodes(listProbCodes);
		// Blank for the same reason. A blank code also never equals a non-blank closed code, so
		// the solution area starts disabled for TSD.
		getGroupProblemTicketInfo().setProblemCode(""); // default to blank
	}
	
	// Configuration property that tells us the "closed" status code
	closedStatusString_ = UIProblemTicketManager.getConfigurationProperty(getResource(), "CLOSED_STATUS_VALUE"); 

	// auto select
	autoSelectString_ = UIProblemTicketManager.getConfigurationProperty(getResource(), "AUTO_SELECT_TICKET"); 

	// Perform search


	userID = "TM390";
	String password = "tm390";
	if (isTSD390())
	{
		userID = "ADMIN";
		password = "ADMIN";
	}
	String ticketID = "";
	// A ticket ID passed to the constructor limits the first search to that ticket and replaces
	// the configured auto-select value.
	if (ticketIDparm_ != null) {
		ticketID = ticketIDparm_;
		autoSelectString_ = "Note00"; // compressed, no formatting
	}
	// Problem type, code, severity, description and dates are passed empty, so only ticket ID,
	// system, component, item and module narrow the first search. The module passed is the
	// truncated one.
	Collection list = UIProblemTicketManager.getProblemList(this, getResource(),	ticketID,  userID, password, systemString, componentString, itemString, moduleString, "", "", "", "", "", "");

	
	// An empty list rather than null still goes to the table, so the first display never keeps old
	// rows.
	if (list == null) {
		list = new ArrayList();
	}
	getUIGroupProblemSearch1().setProblemTickets(list, autoSelectString_); 
	// Re-checks the buttons now that the lists, defaults and closed code are all set.
	updateActions();
}


public void setDescription(String description)
{
	getTextAreaDescription().setText(description);
}

public void setDescriptionNew(String description)
{
	getTextAreaNewDescription().setText(description);
}

public void setDescriptionPrevious(String description)
{
	getTextAreaPreviousDescription().setText(description);
}


//<summary>
// Fills the description fields of the page from the given ticket.
// Called when a ticket is selected in the search results.
//</summary>
public void setProblemTicket(TMProblemTicket ticket)
{
	if (this.isTSD390()) {
		// Null ticket fields become empty text so values from an earlier ticket don't linger.
		if (ticket.getDescription() != null) {
			this.setDescriptionPrevious(ticket.getDescription());
		} else {
			this.setDescriptionPrevious("");
		}
		if (ticket.getShortDescription() != null) {		
			this.setShortDescription(ticket.getShortDescription());
		}
		else
		{
			this.setShortDescription("");
		}
		// The new entry starts empty for each selected ticket, so text typed for one ticket isn't
		// sent with another.
		this.setDescriptionNew("");
	} else {
		if (ticket.getDescription() != null) {
			this.setDescription(ticket.getDescription());
		}
		else
		{
			this.setDescription("");
		}
		// The solution is cleared on every selection. The area is enabled again only when the
		// closed code is picked.
		this.setSolution("");
	}
}

private void setShortDescription(String shortDescription) {
	getTextFieldShortDescription().setText(shortDescription);
}


public void setSolution(String solution)
{
	getTextAreaSolution().setText(solution);
}

/**
 * Enables the 'OK' and 'Apply' buttons when all required fields are filled in.
 */
protected void updateActions()
{
	// For TSD, the solution can only be entered when the "closed" status code is selected
	boolean closedStatus = false;
	// Only for TSD does the solution area follow the status code. Picking another code disables
	// the area but leaves its text, which OK and Apply still read.
	if (isTSD())
	{
		String probCode = getGroupProblemTicketInfo().getProblemCode();
		if ((probCode != null) && (probCode.equals(closedStatusString_)))
		{
			closedStatus = true;
		} else
		{
			closedStatus = false;
		}
		this.getSolutionTextArea().getTextArea().setEnabled(closedStatus);
	} 

	// The panel's own enabled state gates everything, so a disabled page keeps OK and Apply off
	// whatever the fields hold.
	boolean isEnabled = isEnabled();

	// ID must not be blank
	if (isEnabled)
	{
		// Fields are required in this order: user ID, password, system, component, item, module,
		// problem type, problem code and severity. The first blank one ends the checks.
		String s = getGroupProblemGeneralInfo().getUserID();
		isEnabled = isEnabled && (s != null && s.length() > 0);	
	}

	if (isEnabled)
	{
		String s = getGroupProblemGeneralInfo().getPassword();
		isEnabled = isEnabled && (s != null && s.length() > 0);	
	}

	// Look for blank on System combo
	if (isEnabled)
	{
		String s = getGroupProblemTicketInfo().getSystem();
		isEnabled = isEnabled && (s != null && s.length() > 0);
	}

	// Look for blank on Component combo
	if (isEnabled)
	{
		String s = getGroupProblemTicketInfo().getComponent();
		isEnabled = isEnabled && (s != null && s.length() > 0);
	}

	// Item
	if (isEnabled)
	{
		String s = getGroupProblemTicketInfo().getItem();
		isEnabled = isEnabled && (s != null && s.length() > 0);	
	}

	// Module
	if (isEnabled)
	{
		String s = getGroupProblemTicketInfo().getModule();
		isEnabled = isEnabled && (s != null && s.length() > 0);	
	}

	// Problem type 
	if (isEnabled)
	{
		String s = getGroupProblemTicketInfo().getProblemType();
		isEnabled = isEnabled && (s != null && s.length() > 0);	
	}

	// Problem code
	if (isEnabled)
	{
		String s = getGroupProblemTicketInfo().getProblemCode();
		isEnabled = isEnabled && (s != null && s.length() > 0);	
	}

	// Severity
	if (isEnabled)
	{
		String s = getGroupProblemTicketInfo().getSeverity();
		isEnabled = isEnabled && (s != null && s.length() > 0);	
	}
		
	
	// If 390-type (versus TSD-type form): short description must be non-blank
	if (isEnabled)
	{
		// The last required field depends on the system: the short description for TSD390, the
		// solution when a TSD ticket is set to the closed code, and otherwise the full
		// description. System values other than 0 and 1 land in the description branch.
		if (isTSD390())
		{
			String s = this.getShortDescription();
			isEnabled = isEnabled && (s != null && s.length() > 0);	
		} else
		{
			if (closedStatus)
			{
				// Closing a TSD ticket requires a solution
				String s = this.getSolution();
				isEnabled = isEnabled && (s != null && s.length() > 0);	
			} else {
				// We are in TSD, with full description at top; so is it non-blank?
				if (isEnabled)
				{
					String s = getDescription();
					isEnabled = isEnabled && (s != null && s.length() > 0);	
				}
			}
		}
	}

	// The 'OK' and 'Apply' buttons should have the same enabled / disabled state.
	getButtonOK().setEnabled(isEnabled);
	getButtonApply().setEnabled(isEnabled);
}


/**
 * All three document events re-run updateActions(), so the buttons follow every keystroke and
 * every setText.
 */
class TextChangedListener implements DocumentListener  {
	public void changedUpdate(javax.swing.event.DocumentEvent e) {
		updateActions();		// Note: test is in updateActions()	
	}
	public void insertUpdate(javax.swing.event.DocumentEvent e) {
		updateActions();		// Note: test is in updateActions()	
	}
	public void removeUpdate(javax.swing.event.DocumentEvent e) {
		updateActions();		// Note: test is in updateActions()
	}
};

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
        return null;
    }
};

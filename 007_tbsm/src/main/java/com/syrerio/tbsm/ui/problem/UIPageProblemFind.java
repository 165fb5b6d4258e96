package com.syrerio.tbsm.ui.problem;

import com.ibm.text.SimpleDateFormat;
import com.syrerio.pfdk.uil.util.UilWindowUtils;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMCeaseThreadException;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMProblemTicket;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.util.ComboBoxGroup;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;
import com.syrerio.tbsm.ui.view.UINoteEditorPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Page used to search for problem tickets.
 */
public class UIPageProblemFind extends JPanel implements MessageConstants, TMConstants, TMRequestThreadUser, IPsUIContext, ProblemChangeConstants, ActionListener, PropertyChangeListener {

	// This constant is not used to display text.
	private static final String CLASS_NAME = UIPageProblemFind.class.getName();
	
	private JPanel ivjJPanelContent = null;
	private com.syrerio.tbsm.ui.external.PsTitleContribution titleContribution_ = null;
	private com.syrerio.tbsm.ui.external.PsHelpContribution helpContribution_ = null;
	private IPsFrameServices frameManager_ = null;
	
    private String currTicketOriginalStatus_ = ""; 
	private UIButton ivjButtonClear = null;
	private UIButton ivjButtonClose = null;
	private UIButton ivjButtonFind = null;
	private UIButtonPanel ivjUIButtonPanel = null;
	private UIGroupProblemResults ivjUIGroupProblemResults = null;
	private UIGroupProblemTicketInfo ivjUIGroupProblemTicketInfo = null;

    // keeps track of the combo boxes that depend each other
    // combo box group storage
    private ComboBoxGroup cBoxGroup_ = new ComboBoxGroup();    
    
	// keep track of the panel user selection
	private int problemSystem_ = 0;
	private TMResource resource_ = null;
	private String closedStatusString_ = "";
	private String autoSelectString_ = null;
	
	private String ticketIDparm_ = null;
	private boolean performInitialQuery_ = false;
	
	private static String customerID_ = "";
	
	
	private UILabeledRestrictedTextField ivjTextFieldShortDescription = null;
	
	// hold the status bar
	private PsStatusContribution statusContribution_ = null;
	/**
	 * Points at the thread from the latest getRequestThread() call only; earlier request threads
	 * are no longer referenced here.
	 */
	private TMRequestThread requestThread_;
	private boolean stop_ = false;
	private ProblemDataRequest dataRequest_ = null;
	
	// flag to indicate dialog is still initializing
	private boolean dialogIsInitializing_ = true;
    public static final String PROPERTY_PROBLEMMAINT_PAGE =    "ProbMaintPage";

	private UIButtonPanel ivjUIButtonPanelFind = null;
/**
 * UIPageProblemFind constructor comment.
 */
public UIPageProblemFind() {
	// This constructor leaves frameManager_ and resource_ null, so the page still builds and
	// requests its data, but the Close action and the stop confirmation have no frame manager to
	// call.
	super();
	initialize();
}
/**
 * invoked when the user clicks on a button
 */
public void actionPerformed(java.awt.event.ActionEvent event) {

	String actionCommand = event.getActionCommand();
	if (Loggers.Trace.isLogging()) 
		Loggers.Trace.entry(263296L, CLASS_NAME, "actionPerformed", "actionCommand: " + actionCommand);

	// The frame manager decides whether the page actually closes.
	if (actionCommand.equals("s103")) {         // Close
		// Close the dialog
		if (frameManager_ != null) {
			frameManager_.uiCloseRequestedByUser(this);
		}
 	}
 	else if (actionCommand.equals("s068")) {         // Properties
		// Opens the properties dialog on a ticket built here with fixed field values rather than
		// on a ticket from the results table.
		PsWorkAreaManager manager = TMServices.getServices().getWorkAreaManager();

		UIProblemPropertiesDialog d = null;
		
		PsCursorUtils.startWaitIndicator();

        TMProblemTicket nt1 = new TMProblemTicket();
        nt1.setProblemID("00000308");
        nt1.setSystem("TM390System");
        nt1.setComponent("CICS");
        nt1.setItem("653");
        nt1.setModule("CICWJ000");
        nt1.setUserID("Jordan");
        nt1.setSeverity("02 - High");
        nt1.setProbType("NETWORK");
        nt1.setProbCode("OPEN");
        nt1.setShortDescription("The connection to 678 is failing");
        nt1.setDescriptionEdit("The connection is made but the response is extremely slow.");
        nt1.setAssigneeName("Jordan");
        nt1.setAssigneeGroup("DevA");
        nt1.setActionsCompleted(false);
        nt1.setActionsRequiredEdit("");
        nt1.setActionsRequiredView("");
        nt1.setClosureStatus("");
        nt1.setDataUpdated(false);
        nt1.setDescriptionView("");
        nt1.setEffort("");
        nt1.setResolutionCode("");
        nt1.setResolutionEdit("");
        nt1.setResolutionView("");
        nt1.setRootCauseEdit("");
        nt1.setRootCauseView("");

        // If the date text fails to parse, both dates stay unset and the dialog still opens.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
        try {
            java.util.Date mDate = sdf.parse("20011031 073000");
            nt1.setDateCreated(mDate);
            nt1.setDateUpdated(mDate);
        } catch (java.text.ParseException pe1) {

        }
        
        d = new UIProblemPropertiesDialog(manager.getMainFrameManager(), getResource(), nt1, "General");
        
		if (d != null) {
			manager.presentModal(d);
		}
		PsCursorUtils.stopWaitIndicator();
 	}
 	else if (actionCommand.equals("s1953")) {        // Clear
		
		// Pending table edits are saved before the criteria and rows are cleared, so they are not
		// lost.
		getUIGroupProblemResults().getTicketTable().saveData();

        // clear the search criteria
        getGroupProblemTicketInfo().setSystem("");
        getGroupProblemTicketInfo().setComponent("");
        getGroupProblemTicketInfo().setItem("");
        getGroupProblemTicketInfo().setModule("");
        getGroupProblemTicketInfo().setProblemType("");
        getGroupProblemTicketInfo().setProblemCode("");
        getGroupProblemTicketInfo().setSeverity("");
        getGroupProblemTicketInfo().setAssigneeGroup("");
        getGroupProblemTicketInfo().setAssigneeName("");
        getGroupProblemTicketInfo().setProblemID("");
        getGroupProblemTicketInfo().setDateCreated("");
        getGroupProblemTicketInfo().setDateUpdated("");
        setShortDescription("");

        // empty the table; this also adjusts the column widths before hiding columns
        getUIGroupProblemResults().getTicketTable().removeAllRows();
       
	}
    else if (actionCommand.equals("s1941") || actionCommand.equals("s1952")) {        // Find
		// Saved before the table is refilled by the new search.
		getUIGroupProblemResults().getTicketTable().saveData();

		PsCursorUtils.startWaitIndicator();
		getStatusContribution().setIndicatorStyleToWorking("");
		getStatusContribution().start(TMServices.getTextBundle().getText("s2861"));
		getStatusContribution().setStoppable(true);

		// copy the search criteria into the request fields
		UIProblemChangeManager.ProblemRequestFields.system = getGroupProblemTicketInfo().getSystem();
		// These are class-level fields, so the last Find on any page instance overwrites the
		// values for all of them.
		UIProblemChangeManager.ProblemRequestFields.component = getGroupProblemTicketInfo().getComponent();
		UIProblemChangeManager.ProblemRequestFields.item = getGroupProblemTicketInfo().getItem();
		UIProblemChangeManager.ProblemRequestFields.module = getGroupProblemTicketInfo().getModule();
		UIProblemChangeManager.ProblemRequestFields.problemType = getGroupProblemTicketInfo().getProblemType();
		UIProblemChangeManager.ProblemRequestFields.statusCode = getGroupProblemTicketInfo().getProblemCode();
		UIProblemChangeManager.ProblemRequestFields.severity = getGroupProblemTicketInfo().getSeverity();
		UIProblemChangeManager.ProblemRequestFields.assigneeGroup = getGroupProblemTicketInfo().getAssigneeGroup();
		UIProblemChangeManager.ProblemRequestFields.assigneeName = getGroupProblemTicketInfo().getAssigneeName();
		UIProblemChangeManager.ProblemRequestFields.problemID = getGroupProblemTicketInfo().getProblemID();
		// The date fields are hidden in initData(), so dates are always sent empty and never
		// narrow the search.
		UIProblemChangeManager.ProblemRequestFields.dateCreated = "";
		UIProblemChangeManager.ProblemRequestFields.dateUpdated = "";
		UIProblemChangeManager.ProblemRequestFields.shortDesc = getShortDescription();
		UIProblemChangeManager.ProblemRequestFields.descriptionEdit = "";
		UIProblemChangeManager.ProblemRequestFields.descriptionView = "";
		UIProblemChangeManager.ProblemRequestFields.customerID = customerID_;
		UIProblemChangeManager.ProblemRequestFields.closureStatus = "";
		UIProblemChangeManager.ProblemRequestFields.resolutionCode = "";
		UIProblemChangeManager.ProblemRequestFields.resolutionEdit = "";
		UIProblemChangeManager.ProblemRequestFields.resolutionView = "";
		UIProblemChangeManager.ProblemRequestFields.rootCauseEdit = "";
		UIProblemChangeManager.ProblemRequestFields.rootCauseView = "";
		UIProblemChangeManager.ProblemRequestFields.actionsRequiredEdit = "";
		UIProblemChangeManager.ProblemRequestFields.actionsRequiredView = "";
		UIProblemChangeManager.ProblemRequestFields.actionsComplete = "";
		UIProblemChangeManager.ProblemRequestFields.dataUpdated = "";
		UIProblemChangeManager.ProblemRequestFields.effort = "";

		// Input, including Close, stays disabled until refresh() or a stop re-enables it, so a
		// second Find cannot start while one is running.
		setEnabled(false);
		// Every request type other than 9 skips the combo box setup in refresh() and only replaces
		// the results.
		startRequest(PROBLEM_FIND);
    } 
 
 }

private static void getBuilderData() {
}
/**
 * Return the default button of the page.
 * @return JButton
 */
public JButton getDefaultButton() {
	return getButtonFind();
}
/**
 * Return the component that gets the focus first.
 * @return JComponent
 */
public JComponent getFirstFocusableComponent() {
	return getButtonFind();
}
/**
 * Look up and return this part's help contribution.
 * Create it on demand.
 */
public com.syrerio.tbsm.ui.external.PsHelpContribution getHelpContribution() {
	if (helpContribution_ == null) {
		// The help id is built from the fully qualified class name, so renaming or moving the
		// class changes it.
		helpContribution_ = new PsHelpContribution("tbs_dlg_" + CLASS_NAME);
	}
	return helpContribution_;
}
/**
*	No info contribution for this page.
*/

public com.syrerio.tbsm.ui.external.PsInfoContribution getInfoContribution()
{
	return null;
}
/**
 * Return the ButtonClear property value.
 * @return UIButton
 */
private UIButton getButtonClear() {
	if (ivjButtonClear == null) {
		try {
			ivjButtonClear = new UIButton();
			ivjButtonClear.setName("ButtonClear");
			ivjButtonClear.setText("I18N:UIProblemMaintenanceDialogTSD_BUTTON_CLEAR=Clear");
			ivjButtonClear.setBounds(294, 26, 110, 25);
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonClear;
}
/**
 * Return the ButtonClose property value.
 * @return UIButton
 */
private UIButton getButtonClose() {
	if (ivjButtonClose == null) {
		try {
			ivjButtonClose = new UIButton();
			ivjButtonClose.setName("ButtonClose");
			ivjButtonClose.setText("I18N:UI_CLOSE_BUTTON=Close");
			ivjButtonClose.setBounds(277, 13, 75, 25);
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonClose;
}
/**
 * Return the ivjButtonFind property value.
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private UIButton getButtonFind() {
	if (ivjButtonFind == null) {
		try {
			ivjButtonFind = new UIButton();
			ivjButtonFind.setName("ButtonFind");
			ivjButtonFind.setText("I18N:UIProblemEntryDialogTSD_BUTTON_FIND=Find");
			ivjButtonFind.setBounds(376, 33, 89, 25);
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonFind;
}
/**
 * Return the panel holding the close button.
 * @return com.syrerio.tbsm.ui.util.UIButtonPanel
 */
public com.syrerio.tbsm.ui.util.UIButtonPanel getUIButtonPanel() {
	if (ivjUIButtonPanel == null) {
		try {
			ivjUIButtonPanel = new com.syrerio.tbsm.ui.util.UIButtonPanel();
			(ivjUIButtonPanel).setName("UIButtonPanelClose");
			// The field is already assigned at this point, so this getter call returns it instead
			// of recursing.
			getUIButtonPanel().add(getButtonClose(), getButtonClose().getName());
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonPanel;
}
/**
 * Return this page as its component.
 * @return JComponent
 */
public JComponent getJComponent() {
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
			ivjJPanelContent.setLayout(new GridBagLayout());

			// One column with four rows: ticket info, short description, Find/Clear buttons, then
			// results.
			GridBagConstraints constraintsUIGroupProblemTicketInfo = new GridBagConstraints();
			constraintsUIGroupProblemTicketInfo.gridx = 0;
			constraintsUIGroupProblemTicketInfo.gridy = 0;
			constraintsUIGroupProblemTicketInfo.fill = GridBagConstraints.BOTH;
			constraintsUIGroupProblemTicketInfo.weightx = 1;
			constraintsUIGroupProblemTicketInfo.insets = new Insets(4, 4, 0, 4);
			getJPanelContent().add(getUIGroupProblemTicketInfo(), constraintsUIGroupProblemTicketInfo);

			GridBagConstraints constraintsTextFieldShortDescription = new GridBagConstraints();
			constraintsTextFieldShortDescription.gridx = 0;
			constraintsTextFieldShortDescription.gridy = 1;
			constraintsTextFieldShortDescription.fill = GridBagConstraints.BOTH;
			constraintsTextFieldShortDescription.insets = new Insets(4, 4, 4, 4);
			getJPanelContent().add(getTextFieldShortDescription(), constraintsTextFieldShortDescription);

			GridBagConstraints constraintsUIButtonPanelFind = new GridBagConstraints();
			constraintsUIButtonPanelFind.gridx = 0;
			constraintsUIButtonPanelFind.gridy = 2;
			constraintsUIButtonPanelFind.fill = GridBagConstraints.BOTH;
			constraintsUIButtonPanelFind.weightx = 1;
			constraintsUIButtonPanelFind.insets = new Insets(4, 4, 4, 4);
			getJPanelContent().add(getUIButtonPanelFind(), constraintsUIButtonPanelFind);

			GridBagConstraints constraintsUIGroupProblemResults = new GridBagConstraints();
			constraintsUIGroupProblemResults.gridx = 0;
			constraintsUIGroupProblemResults.gridy = 3;
			constraintsUIGroupProblemResults.fill = GridBagConstraints.BOTH;
			constraintsUIGroupProblemResults.weightx = 1;
			// Only the results row has vertical weight, so extra height goes to the table and the
			// rows above keep their preferred height.
			constraintsUIGroupProblemResults.weighty = 1;
			constraintsUIGroupProblemResults.insets = new Insets(4, 4, 4, 4);
			getJPanelContent().add(getUIGroupProblemResults(), constraintsUIGroupProblemResults);

			// give the results table access to the resource
			getUIGroupProblemResults().getTicketTable().setResource(getResource());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelContent;
}
/**
*  No menu contribution for this page.
*/

public com.syrerio.tbsm.ui.external.PsMenuContribution getMenuContribution()
{
	return null;

}
/**
 * Return the problem system of the page.
 * @return int
 */
public int getProblemSystem() {
	return problemSystem_;
}
/**
 * Return the resource of the page.
 */
public TMResource getResource()
{
	return resource_;
}
/**
 *  Look up and return this part's status contribution.
 *
 *  Create this status contribution on demand.
 *
 *  @return          PsStatusContribution
 *
 */

public com.syrerio.tbsm.ui.external.PsStatusContribution getStatusContribution()
{
	if (statusContribution_ == null)
	{
		statusContribution_ = new com.syrerio.tbsm.ui.external.PsStatusContribution("Style Working" , "");
	}
	return statusContribution_;
}
/**
 * No task button contribution for this page.
 * @return PsTaskButtonContribution
 */
public com.syrerio.tbsm.ui.external.PsTaskButtonContribution getTaskButtonContribution() {

	return null;
}
/**
 *  Look up and return this parts's title contribution.
 *
 *  Create this title contribution on demand.
 *
 *  @return          PsTitleContribution
 */

public com.syrerio.tbsm.ui.external.PsTitleContribution getTitleContribution()
{
	if (titleContribution_ == null)
	{
		titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s1950"));
	}
	return titleContribution_;
}
/**
 * No toolbar contribution for this page.
 * @return PsToolbarContribution
 */
public com.syrerio.tbsm.ui.external.PsToolbarContribution getToolbarContribution() {

	return null;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * initData method comment.
 *  this method is called by initialize()
 */
private void initData() {

	// set the text
	getUIGroupProblemTicketInfo().setTitle(TMServices.getTextBundle().getText("s1909"));

	// add listeners
	getUIGroupProblemTicketInfo().getPropertyChangeSupport().addPropertyChangeListener(this);
	getUIGroupProblemResults().getPropertyChangeSupport().addPropertyChangeListener(this);

	// we don't use those field
	getGroupProblemTicketInfo().getFieldReportedBy().setVisible(false);
	// Hidden, so Clear and Find treat the created and updated dates as always empty.
	getGroupProblemTicketInfo().getFieldDateCreated().setVisible(false);
	getGroupProblemTicketInfo().getFieldDateUpdated().setVisible(false);

	getGroupProblemTicketInfo().getButtonProbSysPW().setVisible(false);
	getGroupProblemTicketInfo().getButtonNetviewPW().setVisible(false);
	
	// add listeners
	getButtonClose().addActionListener(this);
	getButtonFind().addActionListener(this);
	getButtonClear().addActionListener(this);
	getUIGroupProblemResults().getTicketTable().setParentDialog(this);

	// start with an empty result list
	ArrayList al = new ArrayList();
	// The table starts with no rows and no auto-selection until the first request completes.
	getUIGroupProblemResults().setProblemTickets(al, null);
	
	// set state
	setEnabled(false);
	
	// initialize the status component
	getStatusContribution().setStoppable(true);
	// The status indicator runs for the initial load; refresh() stops it when the data arrives.
	getStatusContribution().setIndicatorStyleToWorking("");
	getStatusContribution().start(TMServices.getTextBundle().getText("s2861"));
	// Lets the stop control on the status bar reach propertyChange() as a "Stop requested" event.
	getStatusContribution().addPropertyChangeListener(this);
	
	// Request type 9 is the one refresh() treats as the one-time setup of the combo boxes.
	startRequest(PROBLEM_FIND_INITIAL);
}
/**
 * initialize method comment.
 *  This method is called from the constructor
 */
private void initialize() {
	// Layout errors are caught below, but initData() runs after this try block, so any exception
	// from it reaches the constructor's caller.
	try {
		setName("UIPageProblemFind"); // NON-NLS-1
		setLayout(new java.awt.BorderLayout());
		setSize(567, 629);
		add(getJPanelContent(), "Center"); // NON-NLS-1
		
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	// set up listeners and request the initial data
	initData();
}
/**
*   Determine if the part wants to do its own scrolling or should be 
*   wrapped in a scrollable pane.
*/

public boolean isSelfScrolling()
{
	return false;
}
/**
 * @return boolean
 */
private boolean isTSD() {
	// true only when problemSystem_ is 0; isTSD390() checks for 1.
	return (getProblemSystem() == PROBLEM_SYSTEM_TSD);
}
/**
 * @return boolean
 */
private boolean isTSD390() {
	return (getProblemSystem() == PROBLEM_SYSTEM_TSD390);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {

		javax.swing.JFrame frame = new javax.swing.JFrame();
		UIPageProblemFind aUIProblemFindAndReplacePanel;
		aUIProblemFindAndReplacePanel = new UIPageProblemFind();
		frame.setContentPane(aUIProblemFindAndReplacePanel);
		frame.setSize(aUIProblemFindAndReplacePanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		// Insets are read after show() so the frame's borders are known; adding them keeps the
		// content at 567 x 629 instead of losing the border width.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel"); // NON-NLS-1
		exception.printStackTrace(System.out);
	}
}
/**
 *  Notify the part that the window in which it is displayed has been
 *  closed.
 *
 *  Note:  This method cannot throw an exception because the close of
 *  the frame would be aborted in some cases.
 */

public void notifyClosed()
{
	// Saves table edits when the window closes; this must not throw, or some frames abort the
	// close.
	getUIGroupProblemResults().getTicketTable().saveData();

}
/**
 *  Notify the part that the window in which it is displayed is being
 *  closed.
 *
 *  Note:  The part can prevent the close of the window by throwing
 *  an exception.  If this happens the close is aborted.
 *
 *
 */

public void notifyClosing() throws PsCloseVetoException
{
}
/**
 * Receives events from the ticket info group, the results group and the status contribution, all
 * registered in initData().
 */
public void propertyChange(java.beans.PropertyChangeEvent event) {

	if (event.getPropertyName().equals("Stop requested")) {
		// A stop during the first load asks for confirmation and closes the page; a stop during a
		// later Find only cancels that search and keeps the page open.
		if (dialogIsInitializing_)
		{
			String result = UIProblemChangeManager.showStopConfirmMessage(this, "s1950");
	
			// Any other answer leaves the initial request running and the page disabled.
			if (result.equals("s2886")) {
				// if stop was pressed shut down the dialog
				dataRequest_.setError(new TMCeaseThreadException(TMServices.getTextBundle().getText("s2887")));
				// Marking the current request with an error makes completeRequest() skip refresh()
				// when the thread reports back, so the stopped results never reach the table.
				setEnabled(true);
											
				frameManager_.uiCloseRequestedByUser(this);
			}
		}
		else
		{
			getStatusContribution().setStoppable(false);	
			getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));
			PsCursorUtils.stopWaitIndicator();
			// Same cancellation as above; input is re-enabled here because refresh() will not run
			// for this request.
			dataRequest_.setError(new TMCeaseThreadException(TMServices.getTextBundle().getText("s2887")));
			setEnabled(true);
		}
	}

	if (event.getPropertyName() == "SearchInfo") {
	    // The new value must be a TMProblemTicket, or the cast throws ClassCastException.
	    currTicketOriginalStatus_ = ((TMProblemTicket)event.getNewValue()).getProbCode();
	}
	
	// enable or disable the actions based on the data selected
	updateActions();

}
/**
 * refresh method comment.
 */
public void refresh(ProblemDataRequest request) {
	// Runs on the Swing event thread through completeRequest(), and only for requests without an
	// error or a stop.
	if (Loggers.Trace.isLogging()) Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "refresh", "display the Problem data");


	// Only the initial request fills the combo boxes; later requests skip straight to the results.
	if (request.getRequestType() == PROBLEM_FIND_INITIAL) {
		
            Hashtable ctrlhash_ = new Hashtable();

            // The severity and assignee group boxes are each registered under two keys, so either
            // key finds the same box.
            ctrlhash_.put("REQUEST_PROBLEM_TYPE", getUIGroupProblemTicketInfo().getFieldProblemType().getComboBox());
            ctrlhash_.put("REQUEST_STATUS_CODE", getUIGroupProblemTicketInfo().getFieldStatusCode().getComboBox());
            ctrlhash_.put("REQUEST_PROBLEM_SEVERITY", getUIGroupProblemTicketInfo().getFieldSeverity().getComboBox());
            ctrlhash_.put("REQUEST_PROBLEM_ASSIGNEE_GROUP", getUIGroupProblemTicketInfo().getFieldAssigneeGroup().getComboBox());
            ctrlhash_.put("REQUEST_SEVERITY", getUIGroupProblemTicketInfo().getFieldSeverity().getComboBox());
            ctrlhash_.put("REQUEST_ASSIGNEE_GROUP", getUIGroupProblemTicketInfo().getFieldAssigneeGroup().getComboBox());

            ComboBoxGroup.Model respType_  = new ComboBoxGroup.Model();
            ComboBoxGroup.Model problemCode_  = new ComboBoxGroup.Model();
            ComboBoxGroup.Model severity_  = new ComboBoxGroup.Model();
            ComboBoxGroup.Model assigneeGroup_  = new ComboBoxGroup.Model();

        // set the system, component, item and module from the request
        if (request.getSystem() != null){
            // A null field from the request leaves the current text unchanged.
            getGroupProblemTicketInfo().setSystem(request.getSystem());
        }

        if (request.getComponent() != null){
            getGroupProblemTicketInfo().setComponent(request.getComponent());
        }
        
        if (request.getItem() != null){
            getGroupProblemTicketInfo().setItem(request.getItem());
        }

        if (request.getModule() != null){
            getGroupProblemTicketInfo().setModule(request.getModule());

        }


        // set up the allowable combo box selections
        // and the dependencies between the selections
        if (request.getProblemTypes() != null) {
            // Each list fills its model and its dependencies on the other boxes; a null list
            // leaves that model empty, but the box still joins the group below.
            UIProblemChangeManager.handleComboBoxDependencies(respType_, request.getProblemTypes(), ctrlhash_);
            getGroupProblemTicketInfo().setProblemType("");
        }

        if (request.getSeverities() != null) {
            UIProblemChangeManager.handleComboBoxDependencies(severity_, request.getSeverities(), ctrlhash_);
            getGroupProblemTicketInfo().setSeverity("");
        }
    
        if (request.getProblemCodes() != null) {
            UIProblemChangeManager.handleComboBoxDependencies(problemCode_, request.getProblemCodes(), ctrlhash_);
            getGroupProblemTicketInfo().setProblemCode("");
        }
        
        if (request.getAssigneeGroups() != null) {
            UIProblemChangeManager.handleComboBoxDependencies(assigneeGroup_, request.getAssigneeGroups(), ctrlhash_);
            getGroupProblemTicketInfo().setAssigneeGroup("");
        }
            
        // done setting the data on the combo boxes
        // the combo boxes depend each other
        cBoxGroup_.addComboBox(getUIGroupProblemTicketInfo().getFieldProblemType().getComboBox(), respType_);
        cBoxGroup_.addComboBox(getUIGroupProblemTicketInfo().getFieldStatusCode().getComboBox(), problemCode_);
        cBoxGroup_.addComboBox(getUIGroupProblemTicketInfo().getFieldSeverity().getComboBox(), severity_);
        cBoxGroup_.addComboBox(getUIGroupProblemTicketInfo().getFieldAssigneeGroup().getComboBox(),  assigneeGroup_);
        // The boxes are reset to blank after activation, so the group starts from an empty
        // selection in every box.
        cBoxGroup_.activate();

        // set all the combo boxes to the blank entry
        getGroupProblemTicketInfo().setProblemType("");   
        getGroupProblemTicketInfo().setSeverity("");   
        getGroupProblemTicketInfo().setProblemCode("");   
        getGroupProblemTicketInfo().setAssigneeGroup("");   
        
        // resize the dialog to fit its contents
        Window parent = SwingUtilities.windowForComponent(this);
        if (parent != null) {
            parent.pack();

            // reCenter the dialog on the screen
            UilWindowUtils.centerOnScreen(parent);
        }
        // Cleared only after a successful type 9 refresh; if the first request fails or is
        // stopped, later stops keep asking for confirmation.
        dialogIsInitializing_ = false;
	}

	// Passed to the results table with every request, so the table can select a row automatically
	// after each search.
	autoSelectString_ = request.getAutoSelectString();
      
        // add the results to the UI
        getUIGroupProblemResults().setProblemTickets(request.getProblemTickets(), autoSelectString_);

	//enable the fields
	setEnabled(true);
	
	// enable/disable the top actions
	updateActions();
	// stop the status component
	getStatusContribution().setStoppable(false);
	getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));
	PsCursorUtils.stopWaitIndicator();	
	
}
public void setProblemTicket( TMProblemTicket ticket )
{
}
protected void updateActions()
{
}
    public UIPageProblemFind( 
    		IPsFrameServices owner, 
    		TMResource resource, 
    		int problemSystem, 
    		String ticketIDparm, 
    		boolean performQuery) throws TMException {
        // Only this constructor sets frameManager_, which the Close action and the stop
        // confirmation both use to close the page.
        super();

    	// get a reference from wam
        frameManager_ = owner;
		
		// These fields are set before initialize() because initData() starts the first request
		// with resource_, ticketIDparm_ and performInitialQuery_, and getJPanelContent() hands
		// getResource() to the ticket table.
		resource_ = resource;
		problemSystem_ = problemSystem;   
		ticketIDparm_ = ticketIDparm;
		performInitialQuery_ = performQuery;
		
        initialize();

    }
	/**
	 * Return the UIButtonPanelFind property value.
	 * @return com.syrerio.tbsm.ui.util.UIButtonPanel
	 */
	public UIButtonPanel getUIButtonPanelFind() {
			if (ivjUIButtonPanelFind == null)
			{
				try
				{
					ivjUIButtonPanelFind = new com.syrerio.tbsm.ui.util.UIButtonPanel();
					(ivjUIButtonPanelFind).setName("UIButtonPanelFind");
					// As in getUIButtonPanel(), the field is already set, so these getter calls do
					// not recurse.
					getUIButtonPanelFind().add(getButtonFind(), getButtonFind().getName());
					getUIButtonPanelFind().add(getButtonClear(), getButtonClear().getName());
				}
				catch (java.lang.Throwable ivjExc)
				{
					handleException(ivjExc);
				}
			}
			return ivjUIButtonPanelFind;
	}
    /**
	 * @return java.lang.String
	 */
	public String getIdentifier() {

		// return a string identifying this page
		String id = getTitleContribution().getText();

		// The identifier is the title text from the text bundle, so it changes with the display
		// language.
		return id;
	}
	/**
	 * Return the UILabeledRestrictedTextField property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
	 */
	private UILabeledRestrictedTextField getTextFieldShortDescription() {
		if (ivjTextFieldShortDescription == null) {
			try {
				ivjTextFieldShortDescription = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
				ivjTextFieldShortDescription.setName("TextFieldShortDescription");

				ivjTextFieldShortDescription.setLabelText("I18N:UIGroupProblemShortDescription_Title=Short description");
				ivjTextFieldShortDescription.setMaxLength(0);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextFieldShortDescription;
	}
	/**
	 * getGroupProblemTicketInfo method comment.
	 */
	public UIGroupProblemTicketInfo getGroupProblemTicketInfo() {
		return getUIGroupProblemTicketInfo();
	}
/**
 * enable or disable all input
 */
public void setEnabled(boolean enable) {

	// enable/disable the find panel
	getGroupProblemTicketInfo().setEnabled(enable);
	// This overrides JPanel.setEnabled without calling the superclass, so only the listed children
	// change state, not the panel itself.
	getTextFieldShortDescription().setEnabled(enable);
	getButtonFind().setEnabled(enable);
	getButtonClear().setEnabled(enable);
	// Close is disabled too, so during a request the stop control on the status bar is the only
	// way to end it.
	getButtonClose().setEnabled(enable);
	
	// enable/disable results panel
	getUIGroupProblemResults().setEnabled(enable);

}
    /**
     * get method comment.
     * get method to provide access to stop_
     */
    public boolean getStopFlag() {
            return stop_;
    }
/**
 * set method comment.
 * set method to the stop_ variable
 */
private void setStopFlag(boolean stopFlag) {
		stop_ = stopFlag;
}
	/**
	 * Return the UIGroupProblemResults property value.
	 * @return com.syrerio.tbsm.ui.problem.UIGroupProblemResults
	 */
	private UIGroupProblemResults getUIGroupProblemResults() {
		if (ivjUIGroupProblemResults == null) {
			try {
				ivjUIGroupProblemResults = new com.syrerio.tbsm.ui.problem.UIGroupProblemResults();
				ivjUIGroupProblemResults.setName("UIGroupProblemResults");

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGroupProblemResults;
	}
	/**
	 * Return the UIGroupProblemTicketInfo property value.
	 * @return com.syrerio.tbsm.ui.problem.UIGroupProblemTicketInfo
	 */
	private UIGroupProblemTicketInfo getUIGroupProblemTicketInfo() {
		if (ivjUIGroupProblemTicketInfo == null) {
			try {
				ivjUIGroupProblemTicketInfo = new UIGroupProblemTicketInfo();
				ivjUIGroupProblemTicketInfo.setName("UIGroupProblemTicketInfo");

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGroupProblemTicketInfo;
	}
	/**
	 * getTextFieldShortDescription method comment.
	 */
	public String getShortDescription() {
		return getTextFieldShortDescription().getText();
	}
	/**
	 * setTextFieldShortDescription method comment.
	 */
	private void setShortDescription(String newStringValue) {
		getTextFieldShortDescription().setText(newStringValue);
	}
	/**
	 * actionCompleted method comment.
	 * the problem data has been requested and processed in AsyncRequest thread.
	 * use SwingUtilities method to sent control to SwingThread for rendering.
	 */
	public void actionCompleted(TMAsynchRequest request) {
		// Runs on the request thread; the hand-off below moves the UI update onto the Swing event
		// thread, where Swing components must be changed.
		final ProblemDataRequest req = (ProblemDataRequest)request;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				completeRequest(req);
			}
		});
	}
	/**
	 * completeRequest method comment.
	 * called by ActionComplete on Swing Edt
	 */
	protected void completeRequest(ProblemDataRequest request) {
		if (Loggers.Trace.isLogging())Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, 
								"completeRequest", 
								"completed Problem request" );

		// On an error or a thread stop nothing is refreshed; after a user stop, propertyChange()
		// has already re-enabled input and stopped the status bar, and any other error does so here.
		if (!request.hasError() && !request.isRequestThreadStop()) {
			refresh(request);
		} else if (!(request.getError() instanceof TMCeaseThreadException)) {
			setEnabled(true);
			getStatusContribution().setStoppable(false);
			getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));
			PsCursorUtils.stopWaitIndicator();
		}
	}
	/**
	 * startRequest method comment.
	 * called on SwingThread
	 */
	public void startRequest(int requestType){
		if (Loggers.Trace.isLogging()) Loggers.Trace.text(TMConstants.RAS_ENTRY, CLASS_NAME, 
								"startRequest", 
								"Thread Request for Problem request REQUEST_QUERY");

        // Always null here, so every request is created without a note editor.
        UINoteEditorPanel parentFrame = null;

			dataRequest_ = new ProblemDataRequest(this, 
											  this,
										      getResource(),
										      requestType,
										      ticketIDparm_,
										      performInitialQuery_,
		 									  ProblemChangeConstants.NONE,
											  parentFrame);
			// Each call gets a fresh thread from getRequestThread(), so every request runs on its
			// own TMRequestThread.
			getRequestThread().addRequest(dataRequest_);
	}
	/**
	 * getRequestThread method comment.
	 * creates a new request thread on each call
	 */
	public synchronized TMRequestThread getRequestThread() {
		// Replaces the reference on every call; closeProcessThread() can only destroy the most
		// recent thread.
		requestThread_ = new TMRequestThread();
		return requestThread_;
	}
	/**
	 * closeProcessThread method comment.
	 * called to close the process thread
	 */
	public synchronized void closeProcessThread() {
	// Safe to call more than once; the reference is cleared after the thread is destroyed.
	if(requestThread_ != null) {
		requestThread_.destroy ();
		requestThread_ = null;
	} 
	}
/**
 * Every kind of document change calls updateActions(), so action states follow each edit in a
 * watched text field.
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
}

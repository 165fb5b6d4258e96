/*
 * Shows the properties of one problem ticket in a notebook panel, loads the ticket in the
 * background and sends the user's edits back as an update, close or reopen request. Building the
 * panel calls initialize, which disables the controls and queues a PROBLEM_PROPERTIES_INITIAL
 * request on a lazily created TMRequestThread. When a request finishes, actionCompleted passes it
 * to the event dispatch thread, where completeRequest calls refresh on success or restores the
 * controls on failure. The OK button copies every notebook field into the static
 * UIProblemChangeManager.ProblemRequestFields and then queues a PROBLEM_PROPERTIES request. The
 * shared state is the loaded ticket, the closed-status list from the first load, the access-info
 * flags and the latest request object.
 */
package com.syrerio.tbsm.ui.problem;

import com.ibm.logging.IGate;
import com.syrerio.pfdk.uil.util.UilWindowUtils;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMCeaseThreadException;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMProblemTicket;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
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
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class UIProblemPropertiesDialog extends JPanel
	implements TMRequestThreadUser, MessageConstants,
	   ProblemChangeConstants, TMConstants, ActionListener,
	   PropertyChangeListener, IPsUIContext
{
  private final static String COPYRIGHT =
    "\n\nLicensed Materials - Property of Example Corp\n" + "5724-C51\n"
    + "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n"
    + "\nUS Government Users Restricted Rights - Use, duplication, or\n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  /**
   * Class name passed to every trace call in this class.
   */
  private static final String CLASS_NAME = UIProblemPropertiesDialog.class.getName();

  /**
   * Created lazily by getApproveButton, so every caller gets the same OK button.
   */
  private JButton fApproveButton = null;
  private JPanel mainPanel_ = null;
  private JPanel pushButtonPanel_ = null;
  private UINotebookProblemProperties notebookProblemProperties_ = null;
  private IPsFrameServices frameManager_ = null;
  private PsTitleContribution titleContribution_ = null;
  private PsHelpContribution helpContribution_ = null;
  private UIButton buttonAccessInfo_ = null;
  private UIButton buttonCancel_ = null;
  private TMResource resource_ = null;
  private TMProblemTicket probTicket_ = null;
  /**
   * Default notebook sheet name read from the text bundle; the four-argument constructors replace
   * it before initialize selects the sheet.
   */
  private String defaultTab_ = TMServices.getTextBundle().getText("s2810");
  private PsStatusContribution statusContribution_ = null;
  private TMRequestThread requestThread_ = null;

  private String ticketID_ = "";
  /**
   * Both flags stay true once set, so later OK presses skip prompts that already succeeded.
   */
  private boolean accessInfoEntered_ = false;
  private boolean netviewAccessInfoEntered_ = false;
  private boolean stop_ = false;
  /**
   * Action sent with each request; actionPerformed resets it to UPDATE and may change it to CLOSE
   * or REOPEN.
   */
  private int ticketAction_ = UPDATE;
  /**
   * Holds only the most recent request; a stop confirmed in propertyChange sets the error on this
   * object.
   */
  private ProblemDataRequest dataRequest_ = null;
  /**
   * True until the first load reaches refresh; only while it is true does a stop request close the
   * dialog.
   */
  private boolean dialogIsInitializing_ = true;
  /**
   * Closed status strings from the first load, used to tell whether a status code counts as
   * closed.
   */
  private ArrayList cStatuses_ = null;


public UIProblemPropertiesDialog(IPsFrameServices frameManager)
{
  // this() runs initialize, which queues the first request, before frameManager_ is assigned here.
  this();
  frameManager_ = frameManager;
}

public UIProblemPropertiesDialog()
{
  initialize();
}

public void actionPerformed(java.awt.event.ActionEvent e)
{
  String cmd = e.getActionCommand();
	// True when the problem-system password button is visible; it is passed to the access prompt
	// and stored as useAccessInfo.
	boolean probSysUsesPW =
		getNotebookProblemProperties().getPageProblemPropertiesGeneral().
			getGroupProblemTicketInfo()
				.getButtonProbSysPW().isVisible();

  // Checking the trace gate first means the message string is built only when tracing is on.
  if(((IGate) Loggers.Trace).isLogging())
    Loggers.Trace.text(TMConstants.RAS_DEBUG2,CLASS_NAME,"actionPerformed","Action: " + cmd);

  if(cmd.equals("s102"))  //cancel/close
    frameManager_.uiCloseRequestedByUser(this);
  else if(cmd.equals("s2898")) { // Problem Properties dialog OK button
    // Each prompt runs only while its flag is false, and the NetView prompt waits until the
    // problem-system prompt has succeeded, so nothing is sent until both flags are true.
    if (!accessInfoEntered_)
      accessInfoEntered_ = UIProblemChangeManager.promptForAccessInfoAsNeeded(
		                          getResource(),"REQUEST_PROBLEM",ProblemChangeConstants.PROBLEM_PROPERTIES,
		                          probSysUsesPW,this);
		if (accessInfoEntered_ && !netviewAccessInfoEntered_)
			netviewAccessInfoEntered_ = UIProblemChangeManager.promptForAccessInfoAsNeeded(
							                          getResource(),"REQUEST_NETVIEW",ProblemChangeConstants.PROBLEM_PROPERTIES,
							                          true,this);

    if (accessInfoEntered_ && netviewAccessInfoEntered_) {

      getStatusContribution().setIndicatorStyleToWorking("");
      getStatusContribution().start(TMServices.getTextBundle().getText("s2863"));
      // These are static fields shared through UIProblemChangeManager, so the values are stored
      // there rather than in the request object that startRequest builds.
      UIProblemChangeManager.ProblemRequestFields.system = getNotebookProblemProperties().
			                                 getPageProblemPropertiesGeneral().
			                                 getGroupProblemTicketInfo().
			                                 getSystem();
      UIProblemChangeManager.ProblemRequestFields.component = getNotebookProblemProperties().
			                                 getPageProblemPropertiesGeneral().
			                                 getGroupProblemTicketInfo().
			                                 getComponent();
      UIProblemChangeManager.ProblemRequestFields.item = getNotebookProblemProperties().
         getPageProblemPropertiesGeneral().getGroupProblemTicketInfo().getItem();
      UIProblemChangeManager.ProblemRequestFields.module = getNotebookProblemProperties().
			                                getPageProblemPropertiesGeneral().
			                                getGroupProblemTicketInfo().
			                                getModule();
      UIProblemChangeManager.ProblemRequestFields.problemType = getNotebookProblemProperties().
			                                       getPageProblemPropertiesGeneral().
			                                       getGroupProblemTicketInfo().
			                                       getProblemType();

      UIProblemChangeManager.ProblemRequestFields.statusCode = getNotebookProblemProperties().
			                                    getPageProblemPropertiesGeneral().
			                                    getGroupProblemTicketInfo().
			                                    getProblemCode();
      UIProblemChangeManager.ProblemRequestFields.severity = getNotebookProblemProperties().
			                                  getPageProblemPropertiesGeneral().
			                                  getGroupProblemTicketInfo().
			                                  getSeverity();
      UIProblemChangeManager.ProblemRequestFields.assigneeGroup = getNotebookProblemProperties().
			                                     getPageProblemPropertiesGeneral().
			                                     getGroupProblemTicketInfo().
			                                     getAssigneeGroup();
      UIProblemChangeManager.ProblemRequestFields.assigneeName = getNotebookProblemProperties().
			                                    getPageProblemPropertiesGeneral().
			                                    getGroupProblemTicketInfo().
			                                    getAssigneeName();
      UIProblemChangeManager.ProblemRequestFields.problemID = getNotebookProblemProperties().
			                                 getPageProblemPropertiesGeneral().
			                                 getGroupProblemTicketInfo().
			                                 getProblemID();
      UIProblemChangeManager.ProblemRequestFields.dateCreated = getNotebookProblemProperties().
			                                    getPageProblemPropertiesGeneral().
			                                    getGroupProblemTicketInfo().
			                                    getDateCreated();
      // The update time comes from the current clock, not from the form.
      UIProblemChangeManager.ProblemRequestFields.dateUpdated = UIProblemChangeManager.getCurrentDateTimeFormatted();

      UIProblemChangeManager.ProblemRequestFields.shortDesc =
        getNotebookProblemProperties().getPageProblemPropertiesGeneral().getShortDescription();
      UIProblemChangeManager.ProblemRequestFields.descriptionEdit = getNotebookProblemProperties().getPageProblemPropertiesGeneral().getDescriptionText();
      // The view copies of description, resolution, root cause and actions are cleared, and only
      // the edit text is sent.
      UIProblemChangeManager.ProblemRequestFields.descriptionView = "";
      UIProblemChangeManager.ProblemRequestFields.customerID = getNotebookProblemProperties().getPageProblemPropertiesGeneral().getCustomerID();
      UIProblemChangeManager.ProblemRequestFields.closureStatus = getNotebookProblemProperties().getPageProblemPropertiesClosure().getGroupProblemClosureInfo().getClosureStatus();
      UIProblemChangeManager.ProblemRequestFields.resolutionCode = getNotebookProblemProperties().getPageProblemPropertiesClosure().getGroupProblemClosureInfo().getResolutionCode();
      UIProblemChangeManager.ProblemRequestFields.resolutionEdit = getNotebookProblemProperties().getPageProblemPropertiesClosure().getResolution();
      UIProblemChangeManager.ProblemRequestFields.resolutionView = "";
      UIProblemChangeManager.ProblemRequestFields.rootCauseEdit = getNotebookProblemProperties().getPageProblemPropertiesClosure().getRootCause();
      UIProblemChangeManager.ProblemRequestFields.rootCauseView = "";
      UIProblemChangeManager.ProblemRequestFields.actionsRequiredEdit = getNotebookProblemProperties().getPageProblemPropertiesClosure().getActionsRequired();
      UIProblemChangeManager.ProblemRequestFields.actionsRequiredView = "";
      UIProblemChangeManager.ProblemRequestFields.actionsComplete = getNotebookProblemProperties().getPageProblemPropertiesClosure().getGroupProblemClosureInfo().getActionsCompletedSetting();
      UIProblemChangeManager.ProblemRequestFields.dataUpdated = getNotebookProblemProperties().getPageProblemPropertiesClosure().getGroupProblemClosureInfo().getDataUpdatedSetting();
      UIProblemChangeManager.ProblemRequestFields.effort = getNotebookProblemProperties().getPageProblemPropertiesClosure().getGroupProblemClosureInfo().getEffort();
			UIProblemChangeManager.ProblemRequestFields.useAccessInfo = probSysUsesPW;

      ticketAction_ = UPDATE;

      // if the status code moves to or from a closed status, close or reopen the ticket
      String statusCode = getNotebookProblemProperties().getPageProblemPropertiesGeneral().getGroupProblemTicketInfo().getProblemCode();

      // Compares the new status with the loaded ticket's status. For example, if the old code is
      // in cStatuses_ and the new one is not, the action becomes REOPEN. If both are closed or
      // both are open, it stays UPDATE.
      if(UIProblemChangeManager.isStatusCodeClosed(statusCode,cStatuses_) && !UIProblemChangeManager.isStatusCodeClosed(probTicket_.getProbCode(),cStatuses_))
      ticketAction_ = CLOSE;
      else if(!UIProblemChangeManager.isStatusCodeClosed(statusCode,cStatuses_) && UIProblemChangeManager.isStatusCodeClosed(probTicket_.getProbCode(),cStatuses_))
      ticketAction_ = REOPEN;

			getStatusContribution().setIndicatorStyleToWorking("");
			getStatusContribution().start(TMServices.getTextBundle().getText("s2863"));
			// Disables OK, Cancel and the notebook so a second submit can't start while this one
			// runs; refresh or completeRequest enables them again.
			setEnabled(false);
      startRequest(PROBLEM_PROPERTIES);
    }
  }
	else if (cmd.equals("s2880") )
		accessInfoEntered_ = UIProblemChangeManager.promptForAccessInfo(
			                       resource_,"REQUEST_PROBLEM",ProblemChangeConstants.PROBLEM_PROPERTIES,
			                       this);
	else if (cmd.equals("s2882") )
		netviewAccessInfoEntered_ = UIProblemChangeManager.promptForAccessInfo(
			                       resource_,"REQUEST_NETVIEW",ProblemChangeConstants.PROBLEM_PROPERTIES,
			                       this);

}

protected JButton getApproveButton() {
	if (fApproveButton == null) {
  	fApproveButton = UIUtil.createPushButton(this,"s2898");
	}
	return fApproveButton;
}

public PsHelpContribution getHelpContribution()
{
  if(helpContribution_ == null)
  {
    // The help id is "tbs_dlg_" plus the parsed class name of the page selected at the first call;
    // it is cached, so later tab changes do not alter it.
    StringBuffer sb = new StringBuffer("tbs_dlg_");
    sb.append(
            UIDialog.parseClassName(
                    getNotebookProblemProperties().getSelectedPage().getClass().getName()));
    helpContribution_ = new PsHelpContribution(sb.toString());
  }
  return helpContribution_;
}

public PsInfoContribution getInfoContribution()
{
  return null;
}

public javax.swing.JComponent getJComponent()
{
  return this;
}

protected JPanel getMainPanel()
{
  if(mainPanel_ == null)
  {
    mainPanel_ = new JPanel(new BorderLayout());
  }
  return mainPanel_;
}

public PsMenuContribution getMenuContribution()
{

  return null;
}

public PsStatusContribution getStatusContribution()
{
  if(statusContribution_ == null)
  {
    // Created once and shared by initialize, actionPerformed, completeRequest and refresh.
    statusContribution_ = new PsStatusContribution("Style Working","");
  }
  return statusContribution_;
}

public PsTaskButtonContribution getTaskButtonContribution()
{
  return null;
}

public PsTitleContribution getTitleContribution()
{
  if (titleContribution_ == null)
  {
    titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s2800"));
  }
  return titleContribution_;
}

public PsToolbarContribution getToolbarContribution()
{

  return null;
}


private void handleException(Throwable exception) {
}

protected void initialize() {
  // The notebook goes in a center panel, which fills this BorderLayout panel.
  setLayout(new BorderLayout());
  add(getMainPanel(),"Center");
  
  
  UINotebookProblemProperties notebookProblemProperties = getNotebookProblemProperties();
  // Set the defaultTab_ before the listener is added
  notebookProblemProperties.setSelectedSheet(defaultTab_);
  // Added after the sheet is selected, so that the selection does not reach propertyChange, whose
  // updateActions would enable OK before any edit.
  notebookProblemProperties.getPropertyChangeSupport().addPropertyChangeListener(this);

  getMainPanel().add(notebookProblemProperties,"Center");

  notebookProblemProperties.getPageProblemPropertiesGeneral().getGroupProblemTicketInfo().getButtonProbSysPW().addActionListener(this);
    // Only an exact "YES" wires the NetView password button; any other value hides it.
    if (UIProblemChangeManager.getConfigurationProperty(getResource(), "PROBLEM_SYSTEM_NETVIEW_USED").equals("YES"))
    notebookProblemProperties.getPageProblemPropertiesGeneral().getGroupProblemTicketInfo().getButtonNetviewPW().addActionListener(this);
    else
    notebookProblemProperties.getPageProblemPropertiesGeneral().getGroupProblemTicketInfo().getButtonNetviewPW().setVisible(false);


  // The status is made stoppable and this panel listens to it, so the user can stop the first load
  // through propertyChange.
  setEnabled(false); // disable the panel during the request thread refresh
  getStatusContribution().setStoppable(true);
  getStatusContribution().setIndicatorStyleToWorking("");
  getStatusContribution().start(TMServices.getTextBundle().getText("s2862"));
  getStatusContribution().addPropertyChangeListener(this);

  // ticketAction_ is still UPDATE here, so the first request carries that action.
  startRequest(PROBLEM_PROPERTIES_INITIAL);
  
}



public boolean isSelfScrolling()
{
  return false;
}

public void notifyClosed()
{
}

public void notifyClosing()
    throws PsCloseVetoException
{
}

public javax.swing.JButton getDefaultButton()
{
  return getApproveButton();
}

public javax.swing.JComponent getFirstFocusableComponent()
{
  // Focus starts in the notebook, not on a button.
  return getNotebookProblemProperties();
}

/**
 * Sets ticketID_ from the given ticket, but probTicket_ is replaced by whatever the initial load
 * returns in refresh.
 */
public UIProblemPropertiesDialog(IPsFrameServices frameManager, TMResource resource, TMProblemTicket ticket, String defaultTab)
{
  frameManager_ = frameManager;
  resource_ = resource;
  probTicket_ = ticket;
  ticketID_ = ticket.getProblemID();
  defaultTab_ = defaultTab;
  initialize();
}

public UIProblemPropertiesDialog(IPsFrameServices frameManager, TMResource resource,
                      String ticketID, String defaultTab)
{
  frameManager_ = frameManager;
  resource_ = resource;
  ticketID_ = ticketID;
  defaultTab_ = defaultTab;
  initialize();
}

protected UINotebookProblemProperties getNotebookProblemProperties()
{
  // Built on first use with resource_ and ticketID_, so the constructors must assign them before
  // initialize calls this.
  if (notebookProblemProperties_ == null)
    notebookProblemProperties_ = new UINotebookProblemProperties(resource_,ticketID_);
  return notebookProblemProperties_;
}

public TMResource getResource()
{
  return resource_;
}

public void propertyChange(java.beans.PropertyChangeEvent event)
{
  // Stop requests are acted on only during the first load. If the user confirms with "s2886", the
  // request is marked with a TMCeaseThreadException and the dialog asks to close.
  if (event.getPropertyName().equals("Stop requested") && dialogIsInitializing_) {
    if (UIProblemChangeManager.showStopConfirmMessage(this,"s2800").equals("s2886")) {
      dataRequest_.setError(new TMCeaseThreadException(TMServices.getTextBundle().getText("s2887")));
      setEnabled(true);
      frameManager_.uiCloseRequestedByUser(this);
    }
  }
  // Every property event, including notebook edits, enables OK, which refresh disables right after
  // the first load.
  updateActions();
}

protected void updateActions()
{
  // Only ever enables; OK is disabled again in refresh and setEnabled.
  getApproveButton().setEnabled(true);
}

private UIButton getButtonCancel()
{
  if (buttonCancel_ == null)
  {
    try
    {
      buttonCancel_ = UIUtil.createPushButton(this, "s102"); //cancel button

    }
    catch (java.lang.Throwable e)
    {
      // Any Throwable from creating the button goes to handleException, which has an empty body.
      handleException(e);
    }
  }
  return buttonCancel_;
}

/**
 * Hands the finished request over to the event dispatch thread.
 */
public void actionCompleted(TMAsynchRequest aReq)
{
  final ProblemDataRequest req = (ProblemDataRequest) aReq;

  // invokeLater makes completeRequest and refresh touch Swing components only on the event
  // dispatch thread; req is final so the Runnable can capture it.
  SwingUtilities.invokeLater(new Runnable()
  {
    public void run()
    {
      completeRequest(req);
    }
  }
  );

}

protected void completeRequest(ProblemDataRequest request)
{
  if (((IGate) Loggers.Trace).isLogging())
    Loggers.Trace.text(TMConstants.RAS_DEBUG1,CLASS_NAME,"completeRequest","completed Problem request");
  // Stopped requests are dropped; a failed update enables the dialog again and a failed load
  // leaves only Cancel enabled.
  if (!request.hasError() && !request.isRequestThreadStop())
  {
    // Stopped requests take neither branch, so the controls stay as they were.
    refresh(request);
  }
  else if (!request.isRequestThreadStop())
  {
    getStatusContribution().setStoppable(false);
    getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));
    PsCursorUtils.stopWaitIndicator();
    // A failed update turns all controls back on so the user can retry. A failed first load leaves
    // only Cancel usable, since no ticket is shown.
    if (request.getRequestType() == PROBLEM_PROPERTIES)
      setEnabled(true);
    else
      getButtonCancel().setEnabled(true);
  }
 }

public void startRequest(int requestType)
{
  if (((IGate) Loggers.Trace).isLogging())
   Loggers.Trace.text(TMConstants.RAS_ENTRY,CLASS_NAME,"startRequest","Thread Request for Problem Properties dialog");
  // A new request object is built on each call, replacing dataRequest_; it carries the current
  // ticketAction_ and ticketID_.
  dataRequest_ = new ProblemDataRequest(
                  this, this,getResource(),requestType,ticketID_,
                  false,ticketAction_,null);
  getRequestThread().addRequest(dataRequest_);
}

/**
 * Synchronized with closeProcessThread so the lazy creation and the teardown don't interleave.
 */
public synchronized TMRequestThread getRequestThread()
{
  if (requestThread_ == null)
    requestThread_ = new TMRequestThread();
  return requestThread_;
}

/**
 * Overrides JPanel.setEnabled without calling super; it toggles OK, Cancel and the notebook, not
 * this panel's own enabled state.
 */
public void setEnabled(boolean b)
{
  getApproveButton().setEnabled(b);
  getButtonCancel().setEnabled(b);
  getNotebookProblemProperties().setEnabled(b);
 }

public boolean getStopFlag()
{
  // stop_ is written only through setStopFlag.
  return stop_;
}

private void setStopFlag(boolean stop)
{
  stop_ = stop;
}

public synchronized void closeProcessThread()
{
  if (requestThread_ != null)
  {
    // After destroy the field is cleared, so a later getRequestThread creates a fresh thread.
    requestThread_.destroy();
    requestThread_ = null;
  }
}

public void refresh(ProblemDataRequest aRequest)
{

  if (aRequest.getRequestType() == PROBLEM_PROPERTIES_INITIAL)
  {
    // Only the first ticket in the collection is used; a null or empty collection leaves
    // probTicket_ null.
    Collection tickets = aRequest.getProblemTickets();
    probTicket_ = null;
    if (tickets != null)
    {
      Iterator ticketIterator = tickets.iterator();
      if (ticketIterator.hasNext())
       probTicket_ = (TMProblemTicket) ticketIterator.next();
    }
    getStatusContribution().setStoppable(false);
    getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));

    PsCursorUtils.stopWaitIndicator();

	cStatuses_ = aRequest.getClosedStatusStrings();

    if (probTicket_ != null)
    {
      // With a ticket loaded, all controls are enabled, but OK stays off until a property event
      // calls updateActions.
      getNotebookProblemProperties().setProblemTicket(probTicket_,aRequest);
      setEnabled(true);
      getApproveButton().setEnabled(false);
    }
   else {
      // No ticket means the form can't be used, so only Cancel is enabled.
      getButtonCancel().setEnabled(true); // if the ticket was not successfully retrieved, enable the cancel button
    }
    // center the dialog
    UilWindowUtils.centerOnScreen(SwingUtilities.windowForComponent(this));
    // From here on, stop requests no longer close the dialog.
    dialogIsInitializing_ = false;

  }

  if (aRequest.getRequestType() == PROBLEM_PROPERTIES)
  {
    // Controls are enabled again in either case; an unsuccessful update keeps the dialog open with
    // the edits in place.
    setEnabled(true);
    getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));
    PsCursorUtils.stopWaitIndicator();
    if (aRequest.getSuccess())
      frameManager_.uiCloseRequestedByUser(this);
  }
}

private UIButtonPanel buttonPanel_ = null;
/**
 * Built once, with OK placed before Cancel.
 */
public UIButtonPanel getUIButtonPanel()
{
  if (buttonPanel_ == null)
  {
    buttonPanel_ = new UIButtonPanel();
    ((Container) buttonPanel_).add(getApproveButton());
    ((Container) buttonPanel_).add(getButtonCancel());
  }
  return buttonPanel_;
}

public String getIdentifier() {
	// The dialog is identified by its title text.
	return getTitleContribution().getText();
}
}

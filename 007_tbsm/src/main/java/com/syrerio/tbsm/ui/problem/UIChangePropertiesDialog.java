/*
 * Shows a notebook of change-request properties for one ticket, loads its current values in the
 * background and sends edited values back. Each constructor runs initialize, which builds the
 * panel, disables the controls, starts the status indicator and queues a CHANGE_PROPERTIES_INITIAL
 * request on a TMRequestThread that is created on first use. When a request finishes,
 * actionCompleted moves it onto the Swing event thread. There completeRequest sends successes to
 * refresh and re-enables controls after errors or stops. refresh fills the notebook from the first
 * returned change request and clears dialogIsInitializing_, after which property events enable
 * Approve. Approve copies the notebook fields into the static
 * UIProblemChangeManager.ChangeRequestFields, chooses UPDATE, CLOSE or REOPEN, and queues a
 * CHANGE_PROPERTIES request that closes the dialog when it succeeds.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.pfdk.uil.util.UilWindowUtils;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMCeaseThreadException;
import com.syrerio.tbsm.common.TMChangeRequest;
import com.syrerio.tbsm.common.TMConstants;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Acts as the UI context handed to the frame manager, the listener for its own buttons, the
 * listener for status-area and notebook property events, and the user of the request thread that
 * delivers results through actionCompleted.
 */
public class UIChangePropertiesDialog extends JPanel implements TMRequestThreadUser, MessageConstants, ProblemChangeConstants, TMConstants, ActionListener, PropertyChangeListener, IPsUIContext {

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n" + "5724-C51\n" + "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * Passed as the class identifier on each trace call.
	 */
	private static final String CLASS_NAME = UIChangePropertiesDialog.class.getName();

	/**
	 * Created on first use by getApproveButton. It is also the default button, and after loading
	 * it stays disabled until a property event arrives.
	 */
	private javax.swing.JButton fApproveButton = null;

	private JPanel mainPanel_ = null;
	private JPanel pushButtonPanel_ = null;
	/**
	 * Built on first use from resource_ and ticketID_, so both must be assigned before the first
	 * call; the three-argument constructors set them before initialize.
	 */
	private UINotebookChangeProperties notebookChangeProperties_ = null;
	private IPsFrameServices frameManager_ = null;
	private PsTitleContribution titleContribution_ = null;
	private PsHelpContribution helpContribution_ = null;
	private UIButton buttonAccessInfo_ = null;
	private UIButton buttonCancel_ = null;
	private TMResource resource_ = null;
	/**
	 * The change request being edited. refresh replaces it with the first loaded result, and
	 * Approve compares its status with the edited status to choose ticketAction_.
	 */
	private TMChangeRequest chgRequest_ = null;
	private PsStatusContribution statusContribution_ = null;
	/**
	 * Shared by getRequestThread and closeProcessThread, which both synchronize on this dialog.
	 */
	private TMRequestThread requestThread_ = null;
	/**
	 * Once true, Approve no longer prompts for the change-system access info. The explicit
	 * password button overwrites it with the latest prompt result.
	 */
	private boolean accessInfoEntered_ = false;
	private boolean netviewAccessInfoEntered_ = false;

	private boolean stop_ = false;
	/**
	 * Passed to the notebook and to every ChangeDataRequest, so it identifies the ticket for both
	 * loading and submitting.
	 */
	private String ticketID_ = "";

	/**
	 * Read by startRequest when it builds each request, so it must be set before the request is
	 * queued. Approve resets it to UPDATE each time.
	 */
	private int ticketAction_ = UPDATE;

	// keep reference to data requests made, so we can poll it for status
	private ChangeDataRequest dataRequest_ = null;
	/**
	 * Stays true until refresh finishes the initial load. While it is true, a stop request is
	 * honoured and property events leave Approve alone.
	 */
	private boolean dialogIsInitializing_ = true; // used to see if a stop
													// request has been made and
													// handle it

	private ArrayList cStatuses_ = null;

	/**
	 * Built only by getUIButtonPanel and kept apart from the button panel that initialize adds to
	 * the south of the dialog.
	 */
	private UIButtonPanel buttonPanel_ = null;

	/**
	 * Delegates to the no-argument constructor, so initialize runs, and queues the initial
	 * request, before frameManager_ is stored.
	 */
	public UIChangePropertiesDialog(IPsFrameServices frameManager) {
		this();
		frameManager_ = frameManager;
	}

	public UIChangePropertiesDialog() {
		initialize();
	}

	/**
	 * Chooses the action by command string. useWSAccessInfo is read before the dispatch, from
	 * whether the change-system password button is visible.
	 */
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		// used to decide if dialog prompts for system password used to send
		// ticket information
		boolean useWSAccessInfo = getNotebookChangeProperties().getPageChangePropertiesOther().getGroupChangeRequestInfoAdditional().getButtonChgSysPW().isVisible();

		if (Loggers.Trace.isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "actionPerformed", "Action: " + command);
		}

		// user wants to close the dialog
		if (command.equals("s102")) {
			// "s102" is the command of the button made in getButtonCancel. Closing is requested
			// from the frame manager instead of being done here.
			frameManager_.uiCloseRequestedByUser(this);

		}
		// send change request
		else if (command.equals("s100")) {
			// check if dialog should prompt for system password if it had not
			// already been entered
			if (!accessInfoEntered_) {
				// useWSAccessInfo decides whether dialog prompts for password
				accessInfoEntered_ = UIProblemChangeManager.promptForAccessInfoAsNeeded(getResource(), "REQUEST_CHANGE", ProblemChangeConstants.CHANGE_PROPERTIES, useWSAccessInfo, this);
			}

			// prompt for netview password
			if (accessInfoEntered_ && !netviewAccessInfoEntered_) {
				// The netview prompt is reached only after the change-system access info is in
				// place, and always asks with true as its use-access-info argument. If either
				// prompt returns false, nothing is sent and the next Approve prompts again.
				netviewAccessInfoEntered_ = UIProblemChangeManager.promptForAccessInfoAsNeeded(getResource(), "REQUEST_NETVIEW", ProblemChangeConstants.CHANGE_PROPERTIES, true, this);
			}

			// submit change request
			if (accessInfoEntered_ && netviewAccessInfoEntered_) {
				// set request information
				UIProblemChangeManager.ChangeRequestFields.changeID = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getNumber();
				// These are static fields shared through UIProblemChangeManager, and all of them
				// are written here before startRequest queues the request.
				UIProblemChangeManager.ChangeRequestFields.category = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getCategory();
				UIProblemChangeManager.ChangeRequestFields.complexity = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getComplexity();
				UIProblemChangeManager.ChangeRequestFields.impact = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getImpact();
				UIProblemChangeManager.ChangeRequestFields.datePStart = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getPlannedStart();
				UIProblemChangeManager.ChangeRequestFields.datePEnd = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getPlannedEnd();
				UIProblemChangeManager.ChangeRequestFields.reason = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getReason();
				UIProblemChangeManager.ChangeRequestFields.appStatus = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getApprovalStatus();
				UIProblemChangeManager.ChangeRequestFields.status = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getStatus();
				UIProblemChangeManager.ChangeRequestFields.location = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getSiteLocComplex();
				UIProblemChangeManager.ChangeRequestFields.projNum = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getProjChange();
				UIProblemChangeManager.ChangeRequestFields.probNum = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getProblemNumber();
				UIProblemChangeManager.ChangeRequestFields.dateAStart = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getAcceptStart();
				UIProblemChangeManager.ChangeRequestFields.dateRaised = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getDateRaised();
				UIProblemChangeManager.ChangeRequestFields.shortDescr = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getShortDescription();
				UIProblemChangeManager.ChangeRequestFields.reqName = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestor().getReqName();
				UIProblemChangeManager.ChangeRequestFields.reqGroup = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestor().getReqGroup();
				UIProblemChangeManager.ChangeRequestFields.reqContact = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestor().getReqContact();
				UIProblemChangeManager.ChangeRequestFields.descriptionEdit = getNotebookChangeProperties().getPageChangePropertiesOther().getDescriptionText();
				// Each "View" field is cleared while its "Edit" counterpart gets the text from the
				// Other page.
				UIProblemChangeManager.ChangeRequestFields.descriptionView = "";
				UIProblemChangeManager.ChangeRequestFields.lobImpactEdit = getNotebookChangeProperties().getPageChangePropertiesOther().getLOBImpact();
				UIProblemChangeManager.ChangeRequestFields.lobImpactView = "";
				UIProblemChangeManager.ChangeRequestFields.backoutDetEdit = getNotebookChangeProperties().getPageChangePropertiesOther().getBackoutDetails();
				UIProblemChangeManager.ChangeRequestFields.backoutDetView = "";
				UIProblemChangeManager.ChangeRequestFields.extra1 = getNotebookChangeProperties().getPageChangePropertiesOther().getGroupChangeRequestInfoAdditional().getExtra1();
				UIProblemChangeManager.ChangeRequestFields.extra2 = getNotebookChangeProperties().getPageChangePropertiesOther().getGroupChangeRequestInfoAdditional().getExtra2();
				UIProblemChangeManager.ChangeRequestFields.extra3 = getNotebookChangeProperties().getPageChangePropertiesOther().getGroupChangeRequestInfoAdditional().getExtra3();
				UIProblemChangeManager.ChangeRequestFields.check1 = getNotebookChangeProperties().getPageChangePropertiesOther().getGroupChangeRequestInfoAdditional().getCheck1();
				UIProblemChangeManager.ChangeRequestFields.check2 = getNotebookChangeProperties().getPageChangePropertiesOther().getGroupChangeRequestInfoAdditional().getCheck2();
				UIProblemChangeManager.ChangeRequestFields.check3 = getNotebookChangeProperties().getPageChangePropertiesOther().getGroupChangeRequestInfoAdditional().getCheck3();
				// Records the same visibility flag that decided the change-system prompt above.
				UIProblemChangeManager.ChangeRequestFields.useAccessInfo = useWSAccessInfo;

				// set appropriate ticket action
				ticketAction_ = UPDATE;
				// Chooses the ticket action from old and new status. A new status in cStatuses_
				// with an old one outside it gives CLOSE, and the reverse gives REOPEN. Two closed
				// or two open statuses keep UPDATE. chgRequest_ must be non-null here.
				String newStatusCode = getNotebookChangeProperties().getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getStatus();
				if (UIProblemChangeManager.isStatusCodeClosed(newStatusCode, cStatuses_) && !UIProblemChangeManager.isStatusCodeClosed(chgRequest_.getStatus(), cStatuses_)) {

					ticketAction_ = CLOSE;

				} else if (!UIProblemChangeManager.isStatusCodeClosed(newStatusCode, cStatuses_) && UIProblemChangeManager.isStatusCodeClosed(chgRequest_.getStatus(), cStatuses_)) {

					ticketAction_ = REOPEN;
				}

				// launch the request
				getStatusContribution().setIndicatorStyleToWorking("");
				getStatusContribution().start((TMServices.getTextBundle().getText("s2863")));
				setEnabled(false);
				startRequest(CHANGE_PROPERTIES);
			}
		}

		// used to prompt for ticket system password
		else if (command.equals("s2881")) {
			// The prompt result replaces the flag, so a false result makes the next Approve prompt
			// again.
			accessInfoEntered_ = (UIProblemChangeManager.promptForAccessInfo(resource_, "REQUEST_CHANGE", ProblemChangeConstants.CHANGE_PROPERTIES, this));
		}
		// used to prompt for netview password
		else if (command.equals("s2882")) {
			netviewAccessInfoEntered_ = (UIProblemChangeManager.promptForAccessInfo(resource_, "REQUEST_NETVIEW", ProblemChangeConstants.CHANGE_PROPERTIES, this));
		}
	}

	/**
	 * Created on first use with this dialog as its listener, so its "s100" command reaches
	 * actionPerformed.
	 */
	protected javax.swing.JButton getApproveButton() {
		if (fApproveButton == null) {
			fApproveButton = UIUtil.createPushButton(this, "s100");
		}
		return fApproveButton;
	}

	/**
	 * The help ID is fixed at the first call from the page selected at that moment, so later page
	 * changes do not alter it. For example, a parsed page name "PageGeneral" would give
	 * "tbs_dlg_PageGeneral".
	 */
	public PsHelpContribution getHelpContribution() {
		if (helpContribution_ == null) {
			StringBuffer helpID = new StringBuffer("tbs_dlg_");
			// append the class name of the page we are handing off help for
			helpID.append(UIDialog.parseClassName(getNotebookChangeProperties().getSelectedPage().getClass().getName()));

			helpContribution_ = new PsHelpContribution(helpID.toString());
		}

		return helpContribution_;
	}

	/**
	 * Returning null gives the frame no info contribution. The menu, task-button and toolbar
	 * getters do the same.
	 */
	public PsInfoContribution getInfoContribution() {
		return null;
	}

	public JComponent getJComponent() {
		return this;
	}

	/**
	 * The notebook sits in the centre of this panel, and the panel sits in the centre of the
	 * dialog.
	 */
	protected JPanel getMainPanel() {
		if (mainPanel_ == null) {
			mainPanel_ = new JPanel(new BorderLayout());
		}
		return mainPanel_;
	}

	public PsMenuContribution getMenuContribution() {
		return null;
	}

	/**
	 * One status contribution serves both the initial load and each submission. initialize
	 * registers this dialog as its property listener.
	 */
	public PsStatusContribution getStatusContribution() {
		if (statusContribution_ == null) {
			statusContribution_ = new PsStatusContribution("Style Working", "");
		}
		return statusContribution_;
	}

	public PsTaskButtonContribution getTaskButtonContribution() {
		return null;
	}

	public PsTitleContribution getTitleContribution() {
		if (titleContribution_ == null) {
			// The title text comes from the text bundle once, and getIdentifier reuses it.
			titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s2702"));
		}
		return titleContribution_;
	}

	public PsToolbarContribution getToolbarContribution() {
		return null;
	}

	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Order matters. The buttons and notebook must exist before setEnabled touches them, and the
	 * status listener must be registered before the initial request is queued so that a stop
	 * during loading reaches propertyChange.
	 */
	protected void initialize() {
		setLayout(new BorderLayout());
		this.add(getMainPanel(), BorderLayout.CENTER);

		// build temp panel of OK and Cancel buttons
		javax.swing.JButton[] buttons = { getApproveButton(), getButtonCancel() };
		this.add(UIUtil.createPushButtonPanel(buttons), BorderLayout.SOUTH);

		UINotebookChangeProperties notebook = getNotebookChangeProperties();
		getMainPanel().add(notebook, BorderLayout.CENTER);

		// add action listeners to system and netview passwords
		notebook.getPageChangePropertiesOther().getGroupChangeRequestInfoAdditional().getButtonChgSysPW().addActionListener(this);
		// The netview password button gets this listener only when the configuration property is
		// exactly "YES". Any other value hides the button.
		if (UIProblemChangeManager.getConfigurationProperty(getResource(), "CHANGE_SYSTEM_NETVIEW_USED").equals("YES")) {
			notebook.getPageChangePropertiesOther().getGroupChangeRequestInfoAdditional().getButtonNetviewPW().addActionListener(this);
		} else { // if netview is not used then hide the password button
			notebook.getPageChangePropertiesOther().getGroupChangeRequestInfoAdditional().getButtonNetviewPW().setVisible(false);
		}

		// perform the data request to get change request data based on existing
		// ticket
		setEnabled(false);
		getStatusContribution().setStoppable(true);
		getStatusContribution().setIndicatorStyleToWorking("");
		getStatusContribution().start((TMServices.getTextBundle().getText("s2862")));
		getStatusContribution().addPropertyChangeListener(this); // listener
																	// used to
																	// handle
																	// stop
																	// requests
																	// via the
																	// status
																	// area
		startRequest(CHANGE_PROPERTIES_INITIAL);
	}

	/**
	 * Returning false tells the frame that this panel does not handle its own scrolling.
	 */
	public boolean isSelfScrolling() {
		return false;
	}

	public void notifyClosed() {
	}

	public void notifyClosing() throws PsCloseVetoException {
	}

	/**
	 * Approve is the default button, although it is disabled until an edit after loading.
	 */
	public JButton getDefaultButton() {
		return getApproveButton();
	}

	public JComponent getFirstFocusableComponent() {
		return getNotebookChangeProperties();
	}

	/**
	 * chgRequest_ is set from the caller but replaced in refresh by the freshly loaded request.
	 * The ticket ID is taken from it before initialize needs it.
	 */
	public UIChangePropertiesDialog(IPsFrameServices frameManager, TMResource resource, TMChangeRequest chgRequest) {
		frameManager_ = frameManager;
		resource_ = resource;
		chgRequest_ = chgRequest;
		ticketID_ = chgRequest.getChangeID();
		initialize();
	}

	/**
	 * With only a ticket ID, chgRequest_ stays null until refresh loads one.
	 */
	public UIChangePropertiesDialog(IPsFrameServices frameManager, TMResource resource, String ticketID) {
		frameManager_ = frameManager;
		resource_ = resource;
		ticketID_ = ticketID;
		initialize();
	}

	/**
	 * The notebook is created once, and later calls reuse it along with the resource and ticket ID
	 * it was built with.
	 */
	protected UINotebookChangeProperties getNotebookChangeProperties() {
		if (notebookChangeProperties_ == null) {
			notebookChangeProperties_ = new UINotebookChangeProperties(resource_, ticketID_);
		}
		return notebookChangeProperties_;
	}

	public TMResource getResource() {
		return resource_;
	}

	/**
	 * When called with event "Stop requested" while the dialog is still
	 * loading, asks the user whether to stop and closes the dialog if confirmed
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		// Status-area events and notebook events both arrive here. "Stop requested" is acted on
		// only during the initial load, when dataRequest_ still holds the initial request, and
		// only when the confirmation returns "s2886".
		if (evt.getPropertyName().equals("Stop requested") && dialogIsInitializing_) {
			// ask user if they want to cancel
			if (UIProblemChangeManager.showStopConfirmMessage(this, "s2702").equals("s2886")) {
				// if want to close the dialog then set the associated
				// exception with the request
				dataRequest_.setError(new TMCeaseThreadException(TMServices.getTextBundle().getText("s2887")));
				setEnabled(true); // need to set enabled under certain cases
									// because status bar maybe disabled
									// otherwise
				frameManager_.uiCloseRequestedByUser(this);
			}
		}
		// Once loading has finished with a change request, any notebook edit turns Approve on.
		if (!dialogIsInitializing_ && chgRequest_ != null) {
			// After loading, any property event, whatever its name, enables Approve as long as a
			// change request was loaded.
			updateActions();
		}
	}

	/**
	 * Updates button enablement
	 */
	protected void updateActions() {
		// This only ever enables Approve. Disabling happens in startRequest, setEnabled and
		// refresh.
		getApproveButton().setEnabled(true);
	}

	/**
	 * Created on first use with this dialog as listener. If creation throws, the exception goes to
	 * handleException and the field stays null.
	 */
	private UIButton getButtonCancel() {
		if (buttonCancel_ == null) {
			try {

				buttonCancel_ = UIUtil.createPushButton(this, "s102");
			} catch (java.lang.Throwable exception) {
				handleException(exception);
			}
		}
		return buttonCancel_;
	}

	/**
	 * Called by the request thread, so the result is cast and handed to the Swing event thread
	 * before any component is touched.
	 */
	public void actionCompleted(TMAsynchRequest result) {
		final ChangeDataRequest newReq = (ChangeDataRequest) result;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				completeRequest(newReq);
			}
		});
	}

	/**
	 * On an error or a stopped request, Cancel is always re-enabled, but the whole dialog only for
	 * a submission. A failed initial load therefore leaves the notebook and Approve disabled.
	 */
	protected void completeRequest(ChangeDataRequest chgRequest) {
		if (Loggers.Trace.isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "completeRequest", "completed Change request");
		}

		// Errors and stopped requests re-enable the dialog so the user can retry or cancel.
		if (!chgRequest.hasError() && !chgRequest.isRequestThreadStop()) {
			refresh(chgRequest);
		} else {
			getButtonCancel().setEnabled(true);
			if (chgRequest.getRequestType() == CHANGE_PROPERTIES) {
				setEnabled(true);
			}
			getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));
			PsCursorUtils.stopWaitIndicator();
		}
	}

	/**
	 * Will submit the appropriate type of data request
	 * <p>
	 * <i>requestType</i> - the type of data request to be submitted
	 */
	public void startRequest(int requestType) {
		// Each call builds a new ChangeDataRequest, captures the current ticketAction_, replaces
		// dataRequest_ and disables Approve until the result comes back.
		if (Loggers.Trace.isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_ENTRY, CLASS_NAME, "startRequest", "Thread Request for Change Properties dialog");
		}
		dataRequest_ = new ChangeDataRequest(this, this, getResource(), requestType, ticketID_, false, ticketAction_);
		getRequestThread().addRequest(dataRequest_);
		getApproveButton().setEnabled(false);
	}

	/**
	 * Synchronized together with closeProcessThread so that creating and discarding the thread
	 * cannot interleave.
	 */
	public synchronized TMRequestThread getRequestThread() {
		// The thread is built once and reused, so closeProcessThread reaches it.
		if (requestThread_ == null) {
			requestThread_ = new TMRequestThread();
		}

		return requestThread_;
	}

	/**
	 * Toggles only Approve, Cancel and the notebook, and does not call JPanel.setEnabled.
	 */
	public void setEnabled(boolean enable) {
		getApproveButton().setEnabled(enable);
		getButtonCancel().setEnabled(enable);
		getNotebookChangeProperties().setEnabled(enable);
	}

	/**
	 * Returns stop_, which only setStopFlag changes.
	 */
	public boolean getStopFlag() {
		return stop_;
	}

	private void setStopFlag(boolean flag) {
		stop_ = flag;
	}

	/**
	 * Destroys the thread and clears the field, so a later getRequestThread builds a new one.
	 */
	public synchronized void closeProcessThread() {
		if (requestThread_ != null) {
			requestThread_.destroy();
			requestThread_ = null;
		}
	}

	/**
	 * Updates the dialog with the results of a completed request
	 */
	public void refresh(ChangeDataRequest request) {
		// Both request types are checked separately. An initial load sets up the dialog, and a
		// submission closes it on success.
		if (request.getRequestType() == CHANGE_PROPERTIES_INITIAL) {
			if (notebookChangeProperties_ != null) {
				// Registered before setChangeRequest; events fired while filling the notebook come
				// while dialogIsInitializing_ is still set, so they leave Approve alone.
				notebookChangeProperties_.getPropertyChangeSupport().addPropertyChangeListener(this);
			}
			// Only the first change request is used. A null or empty collection leaves chgRequest_
			// null, so only Cancel is enabled below.
			Collection chgRequests = request.getChangeRequests();

			chgRequest_ = null;
			if (chgRequests != null) {
				Iterator it = chgRequests.iterator();
				if (it.hasNext()) {
					chgRequest_ = (TMChangeRequest) it.next();
				}
			}

			// Loading is over, so the status area stops offering a stop.
			getStatusContribution().setStoppable(false);
			getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));
			PsCursorUtils.stopWaitIndicator();

			// retrieve closed statuses
			cStatuses_ = request.getClosedStatusStrings();

			if (chgRequest_ != null) {
				// The notebook is filled first, then all controls are enabled, and then Approve is
				// disabled again so that it waits for an edit.
				getNotebookChangeProperties().setChangeRequest(chgRequest_, request);
				setEnabled(true);
				getApproveButton().setEnabled(false);
			} else {
				getButtonCancel().setEnabled(true); // so user can hit Cancel if
													// took a long time to fetch
													// data
			}

			// The window is centred after the notebook holds its data.
			UilWindowUtils.centerOnScreen(SwingUtilities.windowForComponent(this));
			// Cleared last, so events fired by setChangeRequest above still see loading in
			// progress and leave Approve disabled.
			dialogIsInitializing_ = false;
		}
		// A failed submission re-enables the dialog and keeps it open, so the user can edit and
		// retry.
		if (request.getRequestType() == CHANGE_PROPERTIES) {
			setEnabled(true);
			getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));
			PsCursorUtils.stopWaitIndicator();

			if (request.getSuccess()) {
				frameManager_.uiCloseRequestedByUser(this);
			}

		}
	}

	/**
	 * These are the same button instances that initialize places in its south panel. Adding them
	 * here moves them, since a Swing component has only one parent.
	 */
	public UIButtonPanel getUIButtonPanel() {
		if (buttonPanel_ == null) {
			buttonPanel_ = new UIButtonPanel();
			buttonPanel_.add(getApproveButton());
			buttonPanel_.add(getButtonCancel());
		}
		return buttonPanel_;
	}

	/**
	 * The title text serves as this context's identifier.
	 */
	public String getIdentifier() {
		return getTitleContribution().getText();
	}
}

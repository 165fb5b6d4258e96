/*
 * Swing page for searching change requests: an info group and a requestor group hold the search
 * criteria, a results group shows matches in a ticket table, and a button panel carries Find and
 * Clear. Construction builds the components lazily, registers listeners, disables the page and
 * queues a CHANGE_FIND_INITIAL request on a TMRequestThread. When a request finishes,
 * actionCompleted moves to the Swing event thread and completeRequest either refreshes the page
 * or, for errors other than a user stop, re-enables it. The first refresh fills the dependent
 * combo boxes and clears dialogIsInitializing_. Find copies the criteria into the static
 * UIProblemChangeManager.ChangeRequestFields before queuing CHANGE_FIND, and a stop event from the
 * status contribution marks the current dataRequest_ with a TMCeaseThreadException.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMChangeRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.util.ComboBoxGroup;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The class provides the implementation for the UI component of the Manage Change page
 */
public class UIPageChangeFind extends javax.swing.JPanel implements com.syrerio.tbsm.common.TMRequestThreadUser,
        MessageConstants, TMConstants, IPsUIContext, ProblemChangeConstants, ActionListener,
        PropertyChangeListener {

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
            + "5724-C51\n"
            + "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n"
            + "\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	/**
	 * Private constants ********************************************************
	 */
	private static final String CLASS_NAME = com.syrerio.tbsm.ui.problem.UIPageChangeFind.class
            .getName();

	/**
	 * Contributions ************************************************************
	 */
	private com.syrerio.tbsm.ui.external.PsTitleContribution titleContribution_ = null;

	/**
	 * Built lazily by getHelpContribution and reused after that.
	 */
	private com.syrerio.tbsm.ui.external.PsHelpContribution helpContribution_ = null;

	/**
	 * Receives close requests from the s103 action and from a confirmed stop during the initial
	 * load; it stays null when the no-argument constructor is used.
	 */
	private com.syrerio.tbsm.ui.wam.IPsFrameServices frameManager_ = null;

	/**
	 * The ivj fields are filled lazily by their getters; each getter builds its component once and
	 * returns the same instance afterwards.
	 */
	private javax.swing.JPanel ivjJPanelContent = null;
	private com.syrerio.tbsm.ui.util.UIButton ivjButtonClear = null;

	private com.syrerio.tbsm.ui.util.UIButton ivjButtonClose = null;

	private com.syrerio.tbsm.ui.util.UIButton ivjButtonFind = null;

	private com.syrerio.tbsm.ui.util.UIButtonPanel ivjUIButtonPanel = null;

	private UIGroupChangeRequestInfo ivjUIGroupChangeRequestInfo = null;

	private UIGroupChangeRequestor ivjUIGroupChangeRequestor = null;

	private UIGroupChangeResults ivjUIGroupChangeResults = null;

	/**
	 * Other private objects ****************************************************
	 */
	private ComboBoxGroup cBoxGroup_ = new ComboBoxGroup();

	private int problemSystem_ = 0;

	private com.syrerio.tbsm.common.TMResource resource_ = null;

	/**
	 * Overwritten by every refresh with the request's auto-select string, then handed to the
	 * results table together with the change requests.
	 */
	private String autoSelectString_ = null;

	private String closedStatusString_ = "";

	private String ticketIDparm_ = null;

	/**
	 * Passed into every ChangeDataRequest built by startRequest, for CHANGE_FIND as well as for
	 * the initial request.
	 */
	private boolean performInitialQuery_ = false;

	/**
	 * Names of internal properties *********************************************
	 */
	public static final String PROPERTY_CHANGEMMAINT_PAGE = "ChgMaintPage";

	/**
	 * Created on first use by getStatusContribution and shared by initData, the Find action,
	 * propertyChange, refresh and completeRequest, so every progress start and stop goes through
	 * this one contribution.
	 */
	private com.syrerio.tbsm.ui.external.PsStatusContribution statusContribution_ = null;

	/**
	 * Request Thread handling **************************************************
	 */

	private com.syrerio.tbsm.common.TMRequestThread requestThread_ = null;

	/**
	 * Read through getStopFlag; its only writer is the private setStopFlag.
	 */
	private boolean stop_ = false;

	/**
	 * Holds the most recently queued request, so a stop marks that request and not an older one.
	 * It is set during construction, because initialize ends in initData, which calls
	 * startRequest.
	 */
	private ChangeDataRequest dataRequest_ = null;

	/**
	 * True from construction until refresh handles the first CHANGE_FIND_INITIAL result.
	 * propertyChange uses it to choose between asking for confirmation and closing the page, or
	 * just ending the current search.
	 */
	private boolean dialogIsInitializing_ = true;

	/**
	 * Holds the Find and Clear buttons and sits in row 3 of the content grid.
	 */
	private UIButtonPanel ivjUIButtonPanel2 = null;

	/**
	 * Routes every document change, insert and removal to updateActions, so all three kinds of
	 * text edit reach the same hook. updateActions has an empty body in this class.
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
	 * UIPageChangeFind constructor comment.
	 */
	public UIPageChangeFind() {
		// With no arguments, resource_ and frameManager_ stay null and performInitialQuery_ stays
		// false, yet initialize still queues the initial request. main uses this form.
		super();
		initialize();
	}

	/**
	 * UIPageChangeFind constructor for the given frame manager and resource.
	 */
	public UIPageChangeFind(com.syrerio.tbsm.ui.wam.IPsFrameServices frameManager,
			com.syrerio.tbsm.common.TMResource resource, int problemSystem,
			String ticketIDparm, boolean performInitialQuery)
			throws TMException {
		super();
		// The fields are assigned before initialize because it reads them at once:
		// getJPanelContent hands getResource() to the ticket table, and initData ends in
		// startRequest, which uses resource_ and performInitialQuery_.
		frameManager_ = frameManager;
		resource_ = resource;
		problemSystem_ = problemSystem;
		ticketIDparm_ = ticketIDparm;

		performInitialQuery_ = performInitialQuery;

		initialize();
	}

	/**
	 * actionPerformed. Parameters: (ActionEvent) event event
	 */
	public void actionPerformed(java.awt.event.ActionEvent event) {
		final String METHOD_NAME = "actionPerformed";

		// Each branch below compares this command string exactly; a command that matches none of
		// them does nothing.
		String actionCommand = event.getActionCommand();

		// The entry record, including the string concatenation, is built only when tracing is on.
		if (Loggers.Trace.isLogging()) {
			Loggers.Trace.entry(263296L, CLASS_NAME, METHOD_NAME,
					"actionCommand: " + actionCommand);
		}

		// Process depending from which button the trigger was generated
		// Button Close:  invoke the close method of the frame manager
		if (actionCommand.equals("s103")) {
    		// Hands closing to the frame manager. With the no-argument constructor frameManager_
    		// is null here.
    		frameManager_.uiCloseRequestedByUser(this);
		}

		// Button New
		else if (actionCommand.equals("s141")) {

			// Branch s141 opens a properties dialog for a change request, parented to the main
			// frame manager of the work area manager.
			PsWorkAreaManager wam = com.syrerio.tbsm.common.TMServices
                    .getServices().getWorkAreaManager();
			Object pte = null;

			// Show hourglass while the dialog is shown
			PsCursorUtils.startWaitIndicator();

			// The request is filled with fixed literal values before the dialog receives it, so
			// the dialog opens with these values rather than blank fields.
			TMChangeRequest requestChange = new TMChangeRequest();

			requestChange.setCategory("CategoryA");
			requestChange.setComplexity("ComplexityZ");
			requestChange.setImpact("ImpactA");
			requestChange.setReason("ReasonA");
			requestChange.setApprovalStatus("AppStatusOK");
			requestChange.setStatus("CRITICAL");
			requestChange.setChangeID("SITEA-00000");
			requestChange.setShortDescription("Short decsription");
			requestChange.setDescriptionEdit("Long Description");

			// getResource() is passed so the dialog works against the same resource as this page's
			// searches.
			UIChangePropertiesDialog change = new UIChangePropertiesDialog(
                    wam.getMainFrameManager(), getResource(), requestChange);

			if (change != null) {
                wam.presentModal(change);
			}

			// Pairs with startWaitIndicator above and runs after presentModal returns.
			PsCursorUtils.stopWaitIndicator();

		} else if (actionCommand.equals("s2772")) {
			// Clear Button
			getUIGroupChangeResults().getTicketTable().saveData();
			// Pending table edits are saved first, because removeAllRows at the end discards the
			// rows. Each field that Find reads back is set to the empty string here, including the
			// four date fields that initData hides.
			getGroupChangeRequestInfo().setNumber("");
			getGroupChangeRequestInfo().setCategory("");
			getGroupChangeRequestInfo().setComplexity("");
			getGroupChangeRequestInfo().setImpact("");
			getGroupChangeRequestInfo().setPlannedStart("");
			getGroupChangeRequestInfo().setPlannedEnd("");
			getGroupChangeRequestInfo().setReason("");

			getGroupChangeRequestInfo().setApprovalStatus("");
			getGroupChangeRequestInfo().setStatus("");
			getGroupChangeRequestInfo().setSiteLocComplex("");
			getGroupChangeRequestInfo().setProjChange("");
			getGroupChangeRequestInfo().setProblemNumber("");
			getGroupChangeRequestInfo().setAcceptStart("");
			getGroupChangeRequestInfo().setDateRaised("");

			getGroupChangeRequestInfo().setShortDescription("");

			getGroupChangeRequestor().setReqName("");
			getGroupChangeRequestor().setReqGroup("");
			getGroupChangeRequestor().setReqContact("");

			// Rows are removed last, after saveData above has flushed pending edits.
			getUIGroupChangeResults().getTicketTable().removeAllRows();

		} else if (actionCommand.equals("s2774")) {
			// save the table in case there are pending changes
			getUIGroupChangeResults().getTicketTable().saveData();

			// Show an hourglass, and invoke a thread to do the work
			PsCursorUtils.startWaitIndicator();

			// The status work starts before the criteria are copied. setStoppable(true) marks this
			// search as stoppable, and a stop reaches propertyChange as "Stop requested" through
			// the listener that initData registered.
			getStatusContribution().setIndicatorStyleToWorking("");
			getStatusContribution().start(
                    com.syrerio.tbsm.common.TMServices.getTextBundle().getText(
                            "s2861"));
			getStatusContribution().setStoppable(true);

			//
			// Save the input values
			//
			UIProblemChangeManager.ChangeRequestFields.category = getUIGroupChangeRequestInfo()
                    .getCategory();
			// The criteria are kept in static fields of
			// UIProblemChangeManager.ChangeRequestFields, which is state shared by everything that
			// uses that class. All of them are written before startRequest queues the search.
			UIProblemChangeManager.ChangeRequestFields.complexity = getUIGroupChangeRequestInfo()
                    .getComplexity();
			UIProblemChangeManager.ChangeRequestFields.impact = getUIGroupChangeRequestInfo()
                    .getImpact();
			UIProblemChangeManager.ChangeRequestFields.reason = getUIGroupChangeRequestInfo()
                    .getReason();
			UIProblemChangeManager.ChangeRequestFields.appStatus = getUIGroupChangeRequestInfo()
                    .getApprovalStatus();
			UIProblemChangeManager.ChangeRequestFields.status = getUIGroupChangeRequestInfo()
                    .getStatus();
			UIProblemChangeManager.ChangeRequestFields.location = getUIGroupChangeRequestInfo()
                    .getSiteLocComplex();
			UIProblemChangeManager.ChangeRequestFields.projNum = getUIGroupChangeRequestInfo()
                    .getProjChange();
			UIProblemChangeManager.ChangeRequestFields.probNum = getUIGroupChangeRequestInfo()
                    .getProblemNumber();

			UIProblemChangeManager.ChangeRequestFields.dateAStart = getUIGroupChangeRequestInfo()
                    .getAcceptStart();
			UIProblemChangeManager.ChangeRequestFields.dateRaised = getUIGroupChangeRequestInfo()
                    .getDateRaised();
			UIProblemChangeManager.ChangeRequestFields.shortDescr = getUIGroupChangeRequestInfo()
                    .getShortDescription();
			UIProblemChangeManager.ChangeRequestFields.changeID = getUIGroupChangeRequestInfo()
                    .getNumber();
			UIProblemChangeManager.ChangeRequestFields.datePStart = getUIGroupChangeRequestInfo()
                    .getPlannedStart();
			UIProblemChangeManager.ChangeRequestFields.datePEnd = getUIGroupChangeRequestInfo()
                    .getPlannedEnd();

			UIProblemChangeManager.ChangeRequestFields.reqName = getUIGroupChangeRequestor()
                    .getReqName();
			UIProblemChangeManager.ChangeRequestFields.reqGroup = getUIGroupChangeRequestor()
                    .getReqGroup();
			UIProblemChangeManager.ChangeRequestFields.reqContact = getUIGroupChangeRequestor()
                    .getReqContact();

			// The descriptionEdit/View, lobImpactEdit/View and backoutDetEdit/View values have no
			// input on this page. They are reset to the empty string for each search so earlier
			// values in the statics do not carry over.
			UIProblemChangeManager.ChangeRequestFields.descriptionEdit = "";
			UIProblemChangeManager.ChangeRequestFields.descriptionView = "";
			UIProblemChangeManager.ChangeRequestFields.lobImpactEdit = "";
			UIProblemChangeManager.ChangeRequestFields.lobImpactView = "";
			UIProblemChangeManager.ChangeRequestFields.backoutDetEdit = "";
			UIProblemChangeManager.ChangeRequestFields.backoutDetView = "";

			// extra1 to extra3 and check1 to check3 are also reset to the empty string for every
			// search.
			UIProblemChangeManager.ChangeRequestFields.extra1 = "";
			UIProblemChangeManager.ChangeRequestFields.extra2 = "";
			UIProblemChangeManager.ChangeRequestFields.extra3 = "";
			UIProblemChangeManager.ChangeRequestFields.check1 = "";
			UIProblemChangeManager.ChangeRequestFields.check2 = "";
			UIProblemChangeManager.ChangeRequestFields.check3 = "";

			// The page stays disabled until completeRequest or a stop re-enables it, so a second
			// Find cannot be queued while one runs.
			setEnabled(false);

			// Go ahead and send off the request thread
			startRequest(CHANGE_FIND);
		}
	}

	private static void getBuilderData() {
	}

	/**
	 * Return the ButtonClear property value.
	 * 
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private com.syrerio.tbsm.ui.util.UIButton getButtonClear() {
		// The text has the form I18N:key=default and is passed unchanged to UIButton. A Throwable
		// caught here goes to handleException, whose body is empty, and the getter then returns
		// whatever the field holds.
		if (ivjButtonClear == null) {
			try {
				ivjButtonClear = new com.syrerio.tbsm.ui.util.UIButton();
				ivjButtonClear.setName("ButtonClear");
				ivjButtonClear
                        .setText("I18N:UIChangeMaintenance_BUTTON_CLEAR=Clear");
				ivjButtonClear.setBounds(359, 25, 110, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonClear;
	}

	/**
	 * Return the ButtonClose property value.
	 * 
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private com.syrerio.tbsm.ui.util.UIButton getButtonClose() {
		// Uses the same lazy pattern as getButtonClear; this button is placed on the panel built
		// by getUIButtonPanel.
		if (ivjButtonClose == null) {
			try {
				ivjButtonClose = new com.syrerio.tbsm.ui.util.UIButton();
				ivjButtonClose.setName("ButtonClose");
				ivjButtonClose.setText("I18N:UI_CLOSE_BUTTON=Close");
				ivjButtonClose.setBounds(338, 27, 75, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonClose;
	}

	/**
	 * Return the FindButton property value.
	 * 
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private com.syrerio.tbsm.ui.util.UIButton getButtonFind() {
		// Find also serves as the default button and the first focus target, through
		// getDefaultButton and getFirstFocusableComponent.
		if (ivjButtonFind == null) {
			try {
				ivjButtonFind = new com.syrerio.tbsm.ui.util.UIButton();
				ivjButtonFind.setName("ButtonFind");
				ivjButtonFind.setText("I18N:UIChangeMaintenance_BUTTON_FIND=Find");
				ivjButtonFind.setBounds(292, 24, 89, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonFind;
	}

	/**
	 * Return the DefaultButton property value.
	 * 
	 * @return JButton
	 */
	public JButton getDefaultButton() {
		return getButtonFind();
	}

	/**
	 * Returns the default component the dialog will give focus to when showing
	 * the dialog.
	 * 
	 * @return the default component.
	 */
	public JComponent getFirstFocusableComponent() {
		// Initial keyboard focus and the default button are the same component.
		return getButtonFind();
	}

	/**
	 * Returns the GroupChangeRequestInfo property value.
	 * 
	 * @return UIGroupChangeRequestInfo
	 */
	public UIGroupChangeRequestInfo getGroupChangeRequestInfo() {
		// Public access to the private lazy getter, so callers get the same instance that the page
		// lays out and that Find reads.
		return getUIGroupChangeRequestInfo();
	}

	/**
	 * Returns the getGroupChangeRequestor property value.
	 * 
	 * @return UIGroupChangeRequestor
	 */
	public UIGroupChangeRequestor getGroupChangeRequestor() {
		// Public access to the private lazy getter for the requestor group, returning the same
		// instance that Clear and Find use.
		return getUIGroupChangeRequestor();
	}

	/**
	 * getHelpContribution method comment.
	 */
	public com.syrerio.tbsm.ui.external.PsHelpContribution getHelpContribution() {
		// Created once; every later call returns the same contribution.
		if (helpContribution_ == null) {
            // The help ID is the class name prefixed with "tbs_dlg_", giving
            // "tbs_dlg_com.syrerio.tbsm.ui.problem.UIPageChangeFind".
            helpContribution_ = new com.syrerio.tbsm.ui.external.PsHelpContribution(
                    "tbs_dlg_" + CLASS_NAME);
		}
		return helpContribution_;
	}

	/**
	 * getInfoContribution method comment.
	 */
	public com.syrerio.tbsm.ui.external.PsInfoContribution getInfoContribution() {
		// Returning null means the page contributes no info. The menu, task button and toolbar
		// getters do the same.
		return null;
	}

	/**
	 * getJComponent method comment.
	 */
	public JComponent getJComponent() {
		// The page is its own component, so the host embeds this panel directly.
		return this;
	}

	/**
	 * Return the JPanelContent property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanelContent() {
		// The field is assigned before the add calls, so the getJPanelContent() calls inside
		// return this same panel instead of building another one.
		if (ivjJPanelContent == null) {
			try {
				ivjJPanelContent = new javax.swing.JPanel();
				ivjJPanelContent.setName("JPanelContent");
				ivjJPanelContent.setLayout(new java.awt.GridBagLayout());

				// Grid rows: request info at row 0 spanning rows 0 and 1, requestor at row 2, the
				// Find/Clear panel at row 3 and results at row 4.
				java.awt.GridBagConstraints constraintsUIGroupChangeRequestInfo = new java.awt.GridBagConstraints();
				constraintsUIGroupChangeRequestInfo.gridx = 0;
				constraintsUIGroupChangeRequestInfo.gridy = 0;
				constraintsUIGroupChangeRequestInfo.gridheight = 2;
				constraintsUIGroupChangeRequestInfo.fill = java.awt.GridBagConstraints.BOTH;
				constraintsUIGroupChangeRequestInfo.weightx = 1.0;
				// Only the info group (0.7) and the results (1.0) carry vertical weight, so spare
				// height is split about 0.7 to 1.0. With 170 spare pixels, roughly 70 go to the
				// info group and 100 to the results; the requestor and button rows get none.
				constraintsUIGroupChangeRequestInfo.weighty = 0.7;
				constraintsUIGroupChangeRequestInfo.insets = new java.awt.Insets(
                        4, 4, 4, 4);
				getJPanelContent().add(getUIGroupChangeRequestInfo(),
                        constraintsUIGroupChangeRequestInfo);

				java.awt.GridBagConstraints constraintsUIGroupChangeRequestor = new java.awt.GridBagConstraints();
				constraintsUIGroupChangeRequestor.gridx = 0;
				constraintsUIGroupChangeRequestor.gridy = 2;
				constraintsUIGroupChangeRequestor.fill = java.awt.GridBagConstraints.BOTH;
				constraintsUIGroupChangeRequestor.weightx = 1.0;
				constraintsUIGroupChangeRequestor.insets = new java.awt.Insets(
                        4, 4, 4, 4);
				getJPanelContent().add(getUIGroupChangeRequestor(),
                        constraintsUIGroupChangeRequestor);

				java.awt.GridBagConstraints constraintsUIGroupChangeResults = new java.awt.GridBagConstraints();
				constraintsUIGroupChangeResults.gridx = 0;
				constraintsUIGroupChangeResults.gridy = 4;
				constraintsUIGroupChangeResults.fill = java.awt.GridBagConstraints.BOTH;
				constraintsUIGroupChangeResults.weightx = 1.0;
				constraintsUIGroupChangeResults.weighty = 1.0;
				constraintsUIGroupChangeResults.insets = new java.awt.Insets(4,
                        4, 4, 4);
				getJPanelContent().add(getUIGroupChangeResults(),
                        constraintsUIGroupChangeResults);

				java.awt.GridBagConstraints constraintsUIButtonPanel2 = new java.awt.GridBagConstraints();
				constraintsUIButtonPanel2.gridx = 0;
				constraintsUIButtonPanel2.gridy = 3;
				constraintsUIButtonPanel2.fill = java.awt.GridBagConstraints.BOTH;
				constraintsUIButtonPanel2.weightx = 1.0;
				constraintsUIButtonPanel2.insets = new java.awt.Insets(4, 4, 4,
                        4);
				getJPanelContent().add(getUIButtonPanel2(),
                        constraintsUIButtonPanel2);

				// The ticket table receives this page's resource during the first layout build,
				// which is why the full constructor stores resource_ before calling initialize.
				getUIGroupChangeResults().getTicketTable().setResource(
                        getResource());

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelContent;
	}

	/**
	 * getMenuContribution method comment.
	 */
	public com.syrerio.tbsm.ui.external.PsMenuContribution getMenuContribution() {
		return null;
	}

	/**
	 * Returns the resource.
	 * 
	 * @return resource
	 */
	public TMResource getResource() {
		return resource_;
	}

	/**
	 * getStatusContribution method comment.
	 */
	public com.syrerio.tbsm.ui.external.PsStatusContribution getStatusContribution() {
		// Created once with "Style Working" and an empty string, then shared by every progress
		// update on this page.
		if (statusContribution_ == null) {
			statusContribution_ = new com.syrerio.tbsm.ui.external.PsStatusContribution(
                    "Style Working",
                    "");
		}

		return statusContribution_;
	}

	/**
	 * getTaskButtonContribution method comment.
	 */
	public com.syrerio.tbsm.ui.external.PsTaskButtonContribution getTaskButtonContribution() {
		return null;
	}

	/**
	 * getTitleContribution method comment.
	 */
	public com.syrerio.tbsm.ui.external.PsTitleContribution getTitleContribution() {
        // The title text is looked up once under the text bundle key s2701; getIdentifier returns
        // the same text.
        if (titleContribution_ == null) {
            titleContribution_ = new com.syrerio.tbsm.ui.external.PsTitleContribution(
                    TMServices.getTextBundle().getText("s2701"));
		}
		return titleContribution_;
	}

	/**
	 * getToolbarContribution method comment.
	 */
	public com.syrerio.tbsm.ui.external.PsToolbarContribution getToolbarContribution() {
		return null;
	}

	/**
	 * Return the UIButtonPanel property value.
	 * 
	 * @return UIButtonPanel
	 */
	public UIButtonPanel getUIButtonPanel() {
		// The field is set before add, so the getUIButtonPanel() call inside returns the panel
		// being built. It holds only the Close button.
		if (ivjUIButtonPanel == null) {
			try {
				ivjUIButtonPanel = new UIButtonPanel();
				ivjUIButtonPanel.setName("UIButtonPanel");
				ivjUIButtonPanel.setBounds(39, 698, 606, 45);

				getUIButtonPanel().add(getButtonClose(),
                        getButtonClose().getName());

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIButtonPanel;
	}

	/**
	 * Return the UIGroupChangeRequestInfo property value.
	 * 
	 * @return UIGroupChangeRequestInfo
	 */
	private UIGroupChangeRequestInfo getUIGroupChangeRequestInfo() {
		// Built on the first call, which comes from getJPanelContent during initialize. Later
		// callers such as initData, the actions and refresh receive the same instance.
		if (ivjUIGroupChangeRequestInfo == null) {
			try {
				ivjUIGroupChangeRequestInfo = new UIGroupChangeRequestInfo();
				ivjUIGroupChangeRequestInfo
                        .setName("UIGroupChangeRequestInfo");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGroupChangeRequestInfo;
	}

	/**
	 * Return the UIGroupChangeRequestor property value.
	 * 
	 * @return UIGroupChangeRequestor
	 */
	private UIGroupChangeRequestor getUIGroupChangeRequestor() {
		if (ivjUIGroupChangeRequestor == null) {
			try {
				ivjUIGroupChangeRequestor = new UIGroupChangeRequestor();
				ivjUIGroupChangeRequestor.setName("UIGroupChangeRequestor");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGroupChangeRequestor;
	}

	/**
	 * Return the UIGroupChangeResults property value.
	 * 
	 * @return UIGroupChangeResults
	 */
	private UIGroupChangeResults getUIGroupChangeResults() {
		// Clear, Find and notifyClosed save the ticket table inside this group before changing or
		// leaving it.
		if (ivjUIGroupChangeResults == null) {
			try {
				ivjUIGroupChangeResults = new UIGroupChangeResults();
				ivjUIGroupChangeResults.setName("UIGroupChangeResults");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGroupChangeResults;
	}

	/**
	 * handleException method comment. Exceptions are ignored.
	 * 
	 * @param exception
	 *                java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * initData method comment.
	 */
	private void initData() {

		// Runs once from initialize, after the layout exists. The group title comes from the text
		// bundle key s2708.
		getUIGroupChangeRequestInfo().setTitle(
                TMServices.getTextBundle().getText("s2708"));

		// The page listens to property changes from all three groups. propertyChange acts only on
		// "Stop requested", so other events from them have no effect.
		getUIGroupChangeRequestInfo().getPropertyChangeSupport()
                .addPropertyChangeListener(this);
		getUIGroupChangeRequestor().getPropertyChangeSupport()
                .addPropertyChangeListener(this);
		getUIGroupChangeResults().getPropertyChangeSupport()
                .addPropertyChangeListener(this);

		TextChangedListener textChangedListener = new TextChangedListener();

		// All three buttons report to actionPerformed, which tells them apart by action command.
		getButtonClose().addActionListener(this);
		getButtonFind().addActionListener(this);
		getButtonClear().addActionListener(this);

		// The four date fields stay hidden on this search page. Find still reads their values and
		// Clear still resets them.
		getUIGroupChangeRequestInfo().getFieldDateRaised().setVisible(false);
		getUIGroupChangeRequestInfo().getFieldAcceptStart().setVisible(false);
		getUIGroupChangeRequestInfo().getFieldPlannedStart().setVisible(false);
		getUIGroupChangeRequestInfo().getFieldPlannedEnd().setVisible(false);

		// Initialize the results table
		getUIGroupChangeResults().setChangeRequests(new java.util.ArrayList(),
                null);

		// Disable the page until the initial data arrives
		setEnabled(false);

		getStatusContribution().setStoppable(true);
		getStatusContribution().setIndicatorStyleToWorking("");
		// Progress starts here for the initial load. The status contribution's own property
		// changes also go to propertyChange, which is how a stop during this load reaches the
		// page.
		getStatusContribution().start(
                com.syrerio.tbsm.common.TMServices.getTextBundle().getText(
                        "s2862"));
		getStatusContribution().addPropertyChangeListener(this);

		// Send the request
		startRequest(CHANGE_FIND_INITIAL);
	}

	/**
	 * initialize method comment.
	 */
	private void initialize() {

		// Hook up the local components to their contributions
		try {

			// The component name differs from the class name, so code that looks the page up by
			// component name must use this string.
			this.setName("UIPageChangeMaintenance");

			setLayout(new BorderLayout());
			// main copies this 614 by 665 size to its frame before adding the insets.
			setSize(614, 665);
			add(getJPanelContent(), BorderLayout.CENTER);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// initData is called after the try block, so it runs whether or not building the layout
		// threw.
		initData();
	}

	/**
	 * isSelfScrolling method comment.
	 */
	public boolean isSelfScrolling() {
		return false;
	}

	/**
	 * Main method to run the panel standalone.
	 * 
	 */
	public static void main(String[] args) {
		// Runs the page in a bare frame with the no-argument constructor, so no resource or frame
		// manager is present.
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			UIPageChangeFind pageChangeFind;
			pageChangeFind = new UIPageChangeFind();
			frame.setContentPane(pageChangeFind);

			frame.setSize(pageChangeFind.getSize());
			// Closing the window ends the JVM.
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			frame.show();
			// Insets are read after show, when the frame has its decorations, and are added so the
			// content area keeps the panel size. With insets of 30 at the top and 8 on the other
			// sides, 614 by 665 becomes 630 by 703.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame
                    .getHeight()
                    + insets.top + insets.bottom);

			frame.setVisible(true);
		} catch (Throwable exception) {
			// On a failure main prints and returns. The message goes to System.err but the stack
			// trace goes to System.out.
			System.err
                    .println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * notifyClosed method comment.
	 */
	public void notifyClosed() {
		// Saves pending table edits when the page has been closed.
		getUIGroupChangeResults().getTicketTable().saveData();
	}

	/**
	 * notifyClosing method comment.
	 */
	public void notifyClosing() throws PsCloseVetoException {
	}

	/**
	 * propertyChange method comment.
	 */

	public void propertyChange(java.beans.PropertyChangeEvent evt) {

		// Handle a stop request from the status contribution
		if (evt.getPropertyName().equals("Stop requested")) {
			// During the initial load the user is asked to confirm. Only the reply s2886 cancels,
			// and that path also asks the frame manager to close the page.
			if (dialogIsInitializing_) {
				Object response = UIProblemChangeManager.showStopConfirmMessage(
                        this, "s2701");
				if (response.equals("s2886")) {
					// The TMCeaseThreadException marks the request as stopped by the user.
					// completeRequest checks for this type and leaves the page as this method sets
					// it.
					dataRequest_.setError(new com.syrerio.tbsm.common.TMCeaseThreadException(
                            com.syrerio.tbsm.common.TMServices.getTextBundle()
                                    .getText("s2887")));
					// The page is re-enabled before the close request is made.
					setEnabled(true);
					frameManager_.uiCloseRequestedByUser(this);
                }
			} else {
				// if not initializing already
				getStatusContribution().setStoppable(false);
				// A stop during a search ends the status work, the wait indicator and the request
				// here, and hands the page back at once without confirmation.
				getStatusContribution()
                        .stop(
                                com.syrerio.tbsm.common.TMServices.getTextBundle()
                                        .getText("s2864"));
				PsCursorUtils.stopWaitIndicator();
				dataRequest_.setError(new com.syrerio.tbsm.common.TMCeaseThreadException(
                        com.syrerio.tbsm.common.TMServices.getTextBundle().getText(
                                "s2887")));
				setEnabled(true);
			}
		}

	}

	/**
	 * refresh
	 */
	public void refresh(ChangeDataRequest dataRequest) {
		// If the request was for initial data, populate the combo
		// boxes
        if (dataRequest.getRequestType() == CHANGE_FIND_INITIAL) {
            // Create the Hastable for the depending combo boxes handling
			java.util.Hashtable dependingFields = new java.util.Hashtable();
			// The same map goes to every handleComboBoxDependencies call below, which gives each
			// call access to all eight combo boxes by key.
			dependingFields.put("REQUEST_CHANGE_REQUESTOR_NAME",
                    getUIGroupChangeRequestor().getFieldName().getComboBox());
			dependingFields.put("REQUEST_CHANGE_REQUESTOR_DEPT",
                    getUIGroupChangeRequestor().getFieldDeptGroup()
                            .getComboBox());
			dependingFields.put("REQUEST_CHANGE_CATEGORY",
                    getUIGroupChangeRequestInfo().getFieldCategory()
                            .getComboBox());
			dependingFields.put("REQUEST_CHANGE_COMPLEXITY",
                    getUIGroupChangeRequestInfo().getFieldComplexity()
                            .getComboBox());
			dependingFields.put("REQUEST_CHANGE_IMPACT",
                    getUIGroupChangeRequestInfo().getFieldImpact()
                            .getComboBox());
			dependingFields.put("REQUEST_CHANGE_REASON",
                    getUIGroupChangeRequestInfo().getFieldReason()
                            .getComboBox());
			dependingFields.put("REQUEST_CHANGE_SITE",
                    getUIGroupChangeRequestInfo().getFieldSiteLocC()
                            .getComboBox());
			dependingFields.put("REQUEST_STATUS_CODE",
                    getUIGroupChangeRequestInfo().getFieldStatus()
                            .getComboBox());

			// Create the models for the combo boxes
			ComboBoxGroup.Model mReqNames = new ComboBoxGroup.Model();
			// There is one model per combo box. A model stays empty when its list in the request
			// is null, and it is still added to cBoxGroup_ below.
			ComboBoxGroup.Model mReqGroups = new ComboBoxGroup.Model();
			ComboBoxGroup.Model mCat = new ComboBoxGroup.Model();
			ComboBoxGroup.Model mCompLevel = new ComboBoxGroup.Model();
			ComboBoxGroup.Model mImpact = new ComboBoxGroup.Model();
			ComboBoxGroup.Model mReason = new ComboBoxGroup.Model();
			ComboBoxGroup.Model mLocation = new ComboBoxGroup.Model();
			ComboBoxGroup.Model mProblemC = new ComboBoxGroup.Model();

			// Populate the combo boxes
			if (dataRequest.getCategories() != null) {
                // handleComboBoxDependencies turns each list into its model, and the setter that
                // follows clears that box's value.
                com.syrerio.tbsm.ui.problem.UIProblemChangeManager
                        .handleComboBoxDependencies(mCat, dataRequest
                                .getCategories(), dependingFields);
				getGroupChangeRequestInfo().setCategory("");
			}

			if (dataRequest.getComplexities() != null) {
                com.syrerio.tbsm.ui.problem.UIProblemChangeManager
                        .handleComboBoxDependencies(mCompLevel, dataRequest
                                .getComplexities(), dependingFields);
				getGroupChangeRequestInfo().setComplexity("");
			}

			if (dataRequest.getImpacts() != null) {
                com.syrerio.tbsm.ui.problem.UIProblemChangeManager
                        .handleComboBoxDependencies(mImpact, dataRequest
                                .getImpacts(), dependingFields);
				getGroupChangeRequestInfo().setImpact("");
			}

			if (dataRequest.getReasons() != null) {
                com.syrerio.tbsm.ui.problem.UIProblemChangeManager
                        .handleComboBoxDependencies(mReason, dataRequest
                                .getReasons(), dependingFields);
				getGroupChangeRequestInfo().setReason("");
			}

			// Problem codes fill the model of the status combo box, which matches the
			// REQUEST_STATUS_CODE key above.
			if (dataRequest.getProblemCodes() != null) {
                com.syrerio.tbsm.ui.problem.UIProblemChangeManager
                        .handleComboBoxDependencies(mProblemC, dataRequest
                                .getProblemCodes(), dependingFields);
				getGroupChangeRequestInfo().setStatus("");
			}

			if (dataRequest.getSiteLocs() != null) {
                com.syrerio.tbsm.ui.problem.UIProblemChangeManager
                        .handleComboBoxDependencies(mLocation, dataRequest
                                .getSiteLocs(), dependingFields);
				getGroupChangeRequestInfo().setSiteLocComplex("");
			}

			if (dataRequest.getRequestorNames() != null) {
                com.syrerio.tbsm.ui.problem.UIProblemChangeManager
                        .handleComboBoxDependencies(mReqNames, dataRequest
                                .getRequestorNames(), dependingFields);
				getGroupChangeRequestor().setReqName("");
			}

			if (dataRequest.getRequestorGroups() != null) {
                com.syrerio.tbsm.ui.problem.UIProblemChangeManager
                        .handleComboBoxDependencies(mReqGroups, dataRequest
                                .getRequestorGroups(), dependingFields);
				getGroupChangeRequestor().setReqGroup("");
			}

			// Now add the combo boxes they depend from
			cBoxGroup_.addComboBox(getUIGroupChangeRequestor().getFieldName()
                    .getComboBox(), mReqNames);
			// Boxes are paired with their models in cBoxGroup_ only after all the models are
			// filled, and the group is activated once every pair has been added.
			cBoxGroup_.addComboBox(getUIGroupChangeRequestor()
                    .getFieldDeptGroup().getComboBox(), mReqGroups);

			cBoxGroup_.addComboBox(getUIGroupChangeRequestInfo()
                    .getFieldCategory().getComboBox(), mCat);
			cBoxGroup_.addComboBox(getUIGroupChangeRequestInfo()
                    .getFieldComplexity().getComboBox(), mCompLevel);
			cBoxGroup_.addComboBox(getUIGroupChangeRequestInfo()
                    .getFieldImpact().getComboBox(), mImpact);
			cBoxGroup_.addComboBox(getUIGroupChangeRequestInfo()
                    .getFieldReason().getComboBox(), mReason);

			cBoxGroup_.addComboBox(getUIGroupChangeRequestInfo()
                    .getFieldSiteLocC().getComboBox(), mLocation);
			cBoxGroup_.addComboBox(getUIGroupChangeRequestInfo()
                    .getFieldStatus().getComboBox(), mProblemC);

			// Activate the combo boxes
			cBoxGroup_.activate();

			// Set the data for the combo boxes
			getGroupChangeRequestInfo().setCategory("");
			// The values are cleared again after activation, because the clears inside the if
			// blocks above ran before the boxes joined the group.
			getGroupChangeRequestInfo().setComplexity("");
			getGroupChangeRequestInfo().setImpact("");
			getGroupChangeRequestInfo().setReason("");
			getGroupChangeRequestInfo().setStatus("");
			getGroupChangeRequestInfo().setSiteLocComplex("");
			getGroupChangeRequestor().setReqName("");
			getGroupChangeRequestor().setReqGroup("");

			// Size and center the dialog
			javax.swing.SwingUtilities.windowForComponent(this).pack();
			// The page must sit inside a window by the time initial data arrives; pack() sizes
			// that window to its content before it is centred on screen.
			com.syrerio.pfdk.uil.util.UilWindowUtils
                    .centerOnScreen(javax.swing.SwingUtilities
                            .windowForComponent(this));

			// the initialization process is completed
			dialogIsInitializing_ = false;
		}

		// If a change ID was found in the refresh data, use it
		autoSelectString_ = dataRequest.getAutoSelectString();

		// Insert each entry into the table
		getUIGroupChangeResults().setChangeRequests(
                dataRequest.getChangeRequests(), autoSelectString_);
		// Every result, initial or from Find, re-enables the page after the table rows have been
		// replaced with the request's change requests.
		setEnabled(true);

		// Runs after enabling, so an override of updateActions sees the final enabled state.
		updateActions();

		// Stop the work in progress
		getStatusContribution().setStoppable(false);
		// Stopping the status with key s2864 and stopping the wait indicator pair with the start
		// made before the request was queued.
		getStatusContribution().stop(
                com.syrerio.tbsm.common.TMServices.getTextBundle().getText(
                        "s2864"));
		PsCursorUtils.stopWaitIndicator();
	}

	/**
	 * setChangeRequest method comment.
	 */
	public void setChangeRequest(TMChangeRequest newChangeRequest) {
	}

	/**
	 * updateActions method comment.
	 */
	protected void updateActions() {

	}

	/**
	 * actionCompleted
	 */
	public void actionCompleted(com.syrerio.tbsm.common.TMAsynchRequest request) {

		// invokeLater moves completion onto the Swing event thread, so completeRequest and refresh
		// touch components only there. The cast holds because startRequest queues only
		// ChangeDataRequest objects for this page.
		final ChangeDataRequest req = (ChangeDataRequest) request;

		javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                completeRequest(req);
            }
        });

	}

	/**
	 * completeRequest
	 */
	protected void completeRequest(ChangeDataRequest dataRequest) {

		final String METHOD_NAME = "completeRequest";

        if (Loggers.Trace.isLogging()) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, METHOD_NAME,
                    "completed Change request");
		}

		// Refresh the form data unless the dialog is being stopped or closed
		if (!(dataRequest.hasError() || dataRequest.isRequestThreadStop())) {
			// Outcomes: with no error and no stop the page refreshes; an error of any other type
			// re-enables the page below; a TMCeaseThreadException does nothing here, because
			// propertyChange has already reset the page.
			refresh(dataRequest);
		} else if (!(dataRequest.getError() instanceof com.syrerio.tbsm.common.TMCeaseThreadException)) {
			// A user stop has already handed the page back; any other error does so here.
			setEnabled(true);
			getStatusContribution().setStoppable(false);
			getStatusContribution().stop(com.syrerio.tbsm.common.TMServices.getTextBundle().getText("s2864"));
			PsCursorUtils.stopWaitIndicator();
		}
	}

	/**
	 * startRequest
	 */
	public void startRequest(int requestType) {

		final String METHOD_NAME = "startRequest";

        if (Loggers.Trace.isLogging()) {
            Loggers.Trace.text(TMConstants.RAS_ENTRY, CLASS_NAME, METHOD_NAME,
                    "Thread Request for Change request REQUEST_ADD");
		}
		// The new request replaces dataRequest_ before it is queued, so a stop arriving afterwards
		// marks this request.
		dataRequest_ = new ChangeDataRequest(this, this, getResource(),
                requestType, null, performInitialQuery_, ProblemChangeConstants.NONE);

		// getRequestThread builds a new TMRequestThread on each call, so each request is added to
		// a thread of its own.
		getRequestThread().addRequest(dataRequest_);
	}

	/**
	 * getRequestThread
	 */
	public synchronized com.syrerio.tbsm.common.TMRequestThread getRequestThread() {

		// Each call replaces requestThread_ with a new thread, so closeProcessThread can destroy
		// only the thread stored last.
		requestThread_ = new com.syrerio.tbsm.common.TMRequestThread();
		return requestThread_;
	}

	/**
	 * setEnabled
	 * 
	 * @param yesno
	 *                boolean
	 */
	public void setEnabled(boolean yesno) {
		// Only the three groups and the three buttons are toggled. super.setEnabled is not called,
		// so the panel's own enabled flag stays unchanged. Close is included, so it is disabled
		// while a request runs.
		getUIGroupChangeRequestor().setEnabled(yesno);
		getUIGroupChangeRequestInfo().setEnabled(yesno);
		getUIGroupChangeResults().setEnabled(yesno);
		getButtonFind().setEnabled(yesno);
		getButtonClear().setEnabled(yesno);
		getButtonClose().setEnabled(yesno);
	}

	/**
	 * getStopFlag
	 * 
	 * @return boolean
	 */
	public boolean getStopFlag() {
		// stop_ starts false and is changed only by the private setStopFlag.
		return stop_;
	}

	/**
	 * setStopFlag
	 * 
	 * @param flag
	 *                boolean
	 */
	private void setStopFlag(boolean flag) {
		stop_ = flag;
	}

	/**
	 * closeProcessThread
	 */
	public synchronized void closeProcessThread() {

		// The null check lets this run more than once, and the field is cleared after destroy.
		if (requestThread_ != null) {
			requestThread_.destroy();
			requestThread_ = null;
		}
	}

	/**
	 * Return the UIButtonPanel2 property value.
	 * 
	 * @return com.syrerio.tbsm.ui.util.UIButtonPanel
	 */
	private com.syrerio.tbsm.ui.util.UIButtonPanel getUIButtonPanel2() {
		if (ivjUIButtonPanel2 == null) {
			try {
				// The field is set first so the nested getUIButtonPanel2() calls return this
				// panel; Find is added before Clear.
				ivjUIButtonPanel2 = new com.syrerio.tbsm.ui.util.UIButtonPanel();
				ivjUIButtonPanel2.setName("UIButtonPanel2");
				getUIButtonPanel2().add(getButtonFind(),
                        getButtonFind().getName());
				getUIButtonPanel2().add(getButtonClear(),
                        getButtonClear().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIButtonPanel2;
	}

	public String getIdentifier() {
		// The identifier is the title text, so it follows the text bundle's s2701 entry.
		return getTitleContribution().getText();
	}
}

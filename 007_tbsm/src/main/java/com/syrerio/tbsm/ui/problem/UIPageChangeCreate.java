package com.syrerio.tbsm.ui.problem;

import com.syrerio.pfdk.uil.util.UilWindowUtils;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMCeaseThreadException;
import com.syrerio.tbsm.common.TMChangeRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMRequestThreadUser;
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
import com.syrerio.tbsm.ui.util.ComboBoxGroup;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.beans.PropertyChangeEvent;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Page to create a new change request: requestor and change info fields, then
 * Next to continue.
 */
public class UIPageChangeCreate extends JPanel
        implements TMRequestThreadUser, MessageConstants, TMConstants, IPsUIContext, ProblemChangeConstants,
                java.awt.event.ActionListener, java.beans.PropertyChangeListener {

    private static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of Example Corp\n" + "5724-C51\n"
            + "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    /**
     * Resolved through loadClass, so the value always equals the literal class name. If the class
     * cannot be found, NoClassDefFoundError is thrown while this class is being initialized.
     */
    private static final String CLASS_NAME = loadClass("com.syrerio.tbsm.ui.problem.UIPageChangeCreate").getName();

    // This dialog's page contributions...
    private PsTitleContribution titleContribution_ = null;
    private PsHelpContribution helpContribution_ = null;
    private IPsFrameServices frameManager_ = null;

    private javax.swing.JPanel ivjJPanelContent = null;
    private UIButton ivjButtonCancel = null;
    private UIButton ivjButtonNext = null;
    private UIGroupChangeRequestor ivjUIGroupChangeRequestor = null;
    private UIGroupChangeRequestInfo ivjUIGroupChangeRequestInfo = null;
    private ComboBoxGroup cBoxGroup_ = new ComboBoxGroup();

    // Keeps the type of problem to know in which section we are: change or
    // tivoli problem
    private int problemSystem_ = 0;

    // The resource variable is needed in the case we want to create a request
    // for a particular problem/resource -- resource is the resource that is the
    // related to the problem
    private TMResource resource_ = null;

    private String autoSelectString_ = null;

    private String closedStatusString_ = "";

    public final static String PROPERTY_CHANGEMMAINT_PAGE = "ChgMaintPage";

    // Status bar to communicate with the user
    private PsStatusContribution statusContribution_ = null;

    // The thread that runs the data requests
    private TMRequestThread requestThread_ = null;

    // Stop flag
    private boolean stop_ = false;

    // The pending data request
    private ChangeDataRequest dataRequest_ = null;

    // Need to know if the dialog is initializing. Needed while handling the stop
    // button
    // If the user presses Stop while we are retrieving data from the backend
    // we can stop the request and close this panel.
    private boolean dialogIsInitializing_ = true;
    private UIButtonPanel ivjUIButtonPanel = null;

    /**
     * UIPageChangeCreate constructor.
     */
    public UIPageChangeCreate() {
        // This constructor leaves frameManager_ and resource_ null and problemSystem_ at 0, but it
        // still starts request 11 through initialize().
        super();
        initialize();
    }

    /**
     * UIPageChangeCreate constructor.
     * 
     * @throws TMException
     */
    public UIPageChangeCreate(IPsFrameServices frameManager, TMResource resource, int problemSystem) throws TMException {
        // The three fields must be set before initialize(): initData() starts the data request at
        // once, and that request reads getResource().
        super();
        // Parent filter frame
        frameManager_ = frameManager;

        // Selected Resource, if available
        resource_ = resource;

        problemSystem_ = problemSystem;

        // Runs the layout setup and then initData(). initData() starts request 11, so the page is
        // disabled and the status line is running before this constructor returns.
        initialize();
    }

    /**
     * actionPerformed method comment.
     */
    public void actionPerformed(java.awt.event.ActionEvent e1) {
        // The command is matched by exact string equality against message keys. The two checks are
        // separate ifs, so a command matching neither does nothing.
        String command = e1.getActionCommand();

        if (Loggers.Trace.isLogging()) {
            Loggers.Trace.entry(263296L, CLASS_NAME, "actionPerformed",
                    "actionCommand: " + command);
        }

        try {
            // User wants to cancel the change creation
            if (command.equals("s102")) {
                // Close this page
                frameManager_.uiCloseRequestedByUser(this);
            }

            // User wants to go to the next page:
            // store the entered fields and open the next dialog.
            if (command.equals("s2775")) {

                // set first tab fields in ChangeRequest class
                UIProblemChangeManager.ChangeRequestFields.category = getUIGroupChangeRequestInfo().getCategory();
                UIProblemChangeManager.ChangeRequestFields.complexity = getUIGroupChangeRequestInfo().getComplexity();
                UIProblemChangeManager.ChangeRequestFields.impact = getUIGroupChangeRequestInfo().getImpact();
                UIProblemChangeManager.ChangeRequestFields.reason = getUIGroupChangeRequestInfo().getReason();
                UIProblemChangeManager.ChangeRequestFields.appStatus = getUIGroupChangeRequestInfo().getApprovalStatus();
                UIProblemChangeManager.ChangeRequestFields.status = getUIGroupChangeRequestInfo().getStatus();
                UIProblemChangeManager.ChangeRequestFields.location = getUIGroupChangeRequestInfo().getSiteLocComplex();
                UIProblemChangeManager.ChangeRequestFields.projNum = getUIGroupChangeRequestInfo().getProjChange();
                UIProblemChangeManager.ChangeRequestFields.probNum = getUIGroupChangeRequestInfo().getProblemNumber();
                // A new change has no ID yet, whatever placeholder refresh() showed in the number
                // field.
                UIProblemChangeManager.ChangeRequestFields.changeID = ""; // no ID yet for a new change
                // The raised date is taken fresh when Next is pressed. It can therefore differ
                // from the time shown in the field, which refresh() set when the page finished
                // loading.
                UIProblemChangeManager.ChangeRequestFields.dateRaised = UIProblemChangeManager.getCurrentDateTimeFormatted();
                UIProblemChangeManager.ChangeRequestFields.dateAStart = getUIGroupChangeRequestInfo().getAcceptStart();
                UIProblemChangeManager.ChangeRequestFields.datePStart = getUIGroupChangeRequestInfo().getPlannedStart();
                UIProblemChangeManager.ChangeRequestFields.datePEnd = getUIGroupChangeRequestInfo().getPlannedEnd();
                UIProblemChangeManager.ChangeRequestFields.shortDescr = getUIGroupChangeRequestInfo().getShortDescription();

                // set second tab fields in ChangeRequest class
                UIProblemChangeManager.ChangeRequestFields.reqName = getUIGroupChangeRequestor().getReqName();
                UIProblemChangeManager.ChangeRequestFields.reqGroup = getUIGroupChangeRequestor().getReqGroup();
                UIProblemChangeManager.ChangeRequestFields.reqContact = getUIGroupChangeRequestor().getReqContact();

                // All entered values are copied into the shared static ChangeRequestFields before
                // showDialog runs. This page is passed as the last argument.
                UIProblemChangeManager.showDialog(getResource(), CHANGE_CREATE_NEXT, null, null,
                        null, null, null, this);
            }
        } catch (TMException exc) {
            // Only TMException is reported to the user; any other exception from these calls
            // propagates to the caller.
            UIMessageBox.showExceptionMessage(this, exc);
        }
    }

    /**
     * Builder data holder; intentionally empty.
     */
    private static void getBuilderData() {
    }

    /**
     * Return the ButtonCancel property value.
     * 
     * @return com.syrerio.tbsm.ui.util.UIButton
     */
    private UIButton getButtonCancel() {
        // All lazy getters in this class hand Throwables to handleException, which discards them.
        // If construction fails, the getter returns null or a partly configured component, and the
        // next call may try to build it again.
        if (ivjButtonCancel == null) {
            try {
                ivjButtonCancel = new UIButton();
                ivjButtonCancel.setName("ButtonCancel");
                ivjButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");
                ivjButtonCancel.setBounds(338, 27, 75, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonCancel;
    }

    /**
     * Return the ButtonNext property value.
     * 
     * @return com.syrerio.tbsm.ui.util.UIButton
     */
    private UIButton getButtonNext() {
        if (ivjButtonNext == null) {
            try {
                ivjButtonNext = new UIButton();
                ivjButtonNext.setName("ButtonNext");
                ivjButtonNext.setText("I18N:UIChangeMaintenance_BUTTON_NEXT=Next...");
                ivjButtonNext.setBounds(359, 25, 110, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonNext;
    }

    /**
     * Return the DefaultButton property value.
     * 
     * @return javax.swing.JButton
     */
    public javax.swing.JButton getDefaultButton() {
        // Both the default button and the first focus go to Next, so Enter advances the page.
        return getButtonNext();
    }

    /**
     * getFirstFocusableComponent method comment.
     */
    public JComponent getFirstFocusableComponent() {
        return getButtonNext();
    }

    /**
     * Returns the change request info group.
     */
    public UIGroupChangeRequestInfo getGroupChangeRequestInfo() {
        return getUIGroupChangeRequestInfo();
    }

    /**
     * Returns the change requestor group.
     */
    public UIGroupChangeRequestor getGroupChangeRequestor() {
        return getUIGroupChangeRequestor();
    }

    /**
     * Get a hook to the help contribution for the dialog.
     * 
     * @return com.syrerio.tbsm.ui.external.PsHelpContribution for the dialog help.
     */
    public PsHelpContribution getHelpContribution() {
        // Create the help contribution
        if (helpContribution_ == null) {
            // For this class the help id is
            // "tbs_dlg_com.syrerio.tbsm.ui.problem.UIPageChangeCreate".
            helpContribution_ = new PsHelpContribution("tbs_dlg_" + CLASS_NAME);
        }

        // return the help contribution
        return helpContribution_;
    }

    /**
     * Get a hook to the info contribution for the dialog.
     * 
     * @return com.syrerio.tbsm.ui.external.PsInfoContribution to show dialog p2p info.
     */
    public PsInfoContribution getInfoContribution() {
        // No info contribution for this dialog
        return null;
    }

    /**
     * Return the JComponent property value.
     * 
     * @return javax.swing.JComponent
     */
    public javax.swing.JComponent getJComponent() {
        return this;
    }

    /**
     * Return the JPanelContent property value.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanelContent() {
        if (ivjJPanelContent == null) {
            try {
                ivjJPanelContent = new javax.swing.JPanel();
                ivjJPanelContent.setName("JPanelContent");
                ivjJPanelContent.setLayout(new java.awt.GridBagLayout());

                java.awt.GridBagConstraints constraintsUIGroupChangeRequestor = new java.awt.GridBagConstraints();
                constraintsUIGroupChangeRequestor.gridx = 0;
                constraintsUIGroupChangeRequestor.gridy = 0;
                constraintsUIGroupChangeRequestor.fill = java.awt.GridBagConstraints.BOTH;
                constraintsUIGroupChangeRequestor.weightx = 1.0;
                constraintsUIGroupChangeRequestor.weighty = 1.0;
                constraintsUIGroupChangeRequestor.insets = new java.awt.Insets(4, 4, 4, 4);
                // ivjJPanelContent is already assigned, so this inner getter call returns the same
                // panel and does not recurse.
                getJPanelContent().add(getUIGroupChangeRequestor(), constraintsUIGroupChangeRequestor);

                java.awt.GridBagConstraints constraintsUIGroupChangeRequestInfo = new java.awt.GridBagConstraints();
                constraintsUIGroupChangeRequestInfo.gridx = 0;
                constraintsUIGroupChangeRequestInfo.gridy = 1;
                constraintsUIGroupChangeRequestInfo.fill = java.awt.GridBagConstraints.BOTH;
                constraintsUIGroupChangeRequestInfo.weightx = 1.0;
                // When the panel has spare height, it is split 1.0 : 0.7. For example, 170 extra
                // pixels give 100 to the requestor group and 70 to the info group.
                constraintsUIGroupChangeRequestInfo.weighty = 0.7;
                constraintsUIGroupChangeRequestInfo.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelContent().add(getUIGroupChangeRequestInfo(), constraintsUIGroupChangeRequestInfo);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanelContent;
    }

    /**
     * Get a hook to the menu contribution for the dialog.
     * 
     * @return com.syrerio.tbsm.ui.external.PsMenuContribution to add menu items to the
     * hosting frame.
     */
    public PsMenuContribution getMenuContribution() {
        // This page does not contain a menu contribution
        return null;
    }

    /**
     * gets the resource
     */
    public TMResource getResource() {
        // The Selected Resource, if available
        return resource_;
    }

    /**
     * Create and return our status contribution.
     */
    public PsStatusContribution getStatusContribution() {
        // Create the status contribution
        if (statusContribution_ == null) {
            // Created once and then shared: initData() starts it and registers the Stop listener
            // on it, and refresh() stops it. Replacing it would drop that listener.
            statusContribution_ = new PsStatusContribution("Style Working", "");
        }

        // Return our status contribution
        return statusContribution_;
    }

    /**
     * Get a hook to the task area contribution for the dialog.
     * 
     * @return com.syrerio.tbsm.ui.external.PsTaskButtonContribution to add task button.
     */
    public PsTaskButtonContribution getTaskButtonContribution() {
        // No task button contribution for this panel
        return null;
    }

    /**
     * Get a hook to the title contribution for the dialog
     * 
     * @return com.syrerio.tbsm.ui.external.PsTitleContribution to show dialog title
     * info.
     */
    public PsTitleContribution getTitleContribution() {
        // Create the title contribution
        if (titleContribution_ == null) {
            // The title text also serves as this page's identifier; see getIdentifier().
            titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s2700"));
        }

        // Return the title contribution
        return titleContribution_;
    }

    /**
     * Get a hook to the toolbar contribution for the dialog.
     * 
     * @return com.syrerio.tbsm.ui.external.PsToolbarContribution to add toolbar items to
     * the hosting frame.
     */
    public PsToolbarContribution getToolbarContribution() {
        // This panel does not contain a toolbar contribution
        return null;
    }

    /**
     * Return the UIGroupChangeRequestInfo property value.
     * 
     * @return com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfo
     */
    private UIGroupChangeRequestInfo getUIGroupChangeRequestInfo() {
        if (ivjUIGroupChangeRequestInfo == null) {
            try {
                ivjUIGroupChangeRequestInfo = new UIGroupChangeRequestInfo();
                ivjUIGroupChangeRequestInfo.setName("UIGroupChangeRequestInfo");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjUIGroupChangeRequestInfo;
    }

    /**
     * Return the UIGroupChangeRequestor property value.
     * 
     * @return com.syrerio.tbsm.ui.problem.UIGroupChangeRequestor
     */
    private UIGroupChangeRequestor getUIGroupChangeRequestor() {
        if (ivjUIGroupChangeRequestor == null) {
            try {
                ivjUIGroupChangeRequestor = new UIGroupChangeRequestor();
                ivjUIGroupChangeRequestor.setName("UIGroupChangeRequestor");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjUIGroupChangeRequestor;
    }

    /**
     * Handles the internal errors of the class; they are ignored.
     */
    private void handleException(Throwable exception) {
    }

    /**
     * initialize the data
     */
    private void initData() {

        // Listen to property changes of the requestor group
        getUIGroupChangeRequestor().getPropertyChangeSupport().addPropertyChangeListener(this);

        // Listen to property changes of the request info group
        getUIGroupChangeRequestInfo().getPropertyChangeSupport().addPropertyChangeListener(this);

        TextChangedListener listener = new TextChangedListener();

        // Set the ID field invisible
        getUIGroupChangeRequestInfo().getFieldChangeID().setVisible(false);

        // Set the ID field as not modifiable
        getUIGroupChangeRequestInfo().getFieldChangeID().setDisplayOnly(true);

        // Set the dated field as not modifiable
        getUIGroupChangeRequestInfo().getFieldDateRaised().setDisplayOnly(true);

        // Listen to the Cancel button
        getButtonCancel().addActionListener(this);

        // Listen to the Next button
        getButtonNext().addActionListener(this);

        // When the dialog opens, this panel is disabled, everything is disabled,
        // and the user can only press the Stop button on the status line, to abort the
        // operation.
        setEnabled(false);

        // The stop button is enabled in the status bar
        getStatusContribution().setStoppable(true);

        // Set the message on the status line of the dialog
        getStatusContribution().setIndicatorStyleToWorking("");
        // Before startRequest(11) below, the page is disabled and the Stop-enabled status line is
        // running. Until the reply is handled in refresh(), Stop is the only action available.
        getStatusContribution().start(TMServices.getTextBundle().getText("s2862"));

        // Add property listener to the Stop_Requested task of
        // the status line
        getStatusContribution().addPropertyChangeListener(this);

        // Ask for the refresh of the Dialog Boxes
        startRequest(CHANGE_CREATE_INITIAL);

    } // initData()

    /**
     * Initialize the class.
     */
    private void initialize() {
        // Failures in the layout setup are swallowed. initData() sits outside the try, so its
        // exceptions reach the constructor.
        try {
            setName("UIPageChangeCreate");
            setLayout(new java.awt.BorderLayout());

            // Constants for the size of UIPageChangeCreate
            int width = 614;
            int height = 506;

            // Initial size is 614 x 506. refresh() later packs the enclosing dialog to the
            // preferred size.
            setSize(width, height);
            add(getJPanelContent(), "Center");
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }

        // Must run after the child components exist, because it registers listeners on them and
        // disables them.
        initData();
    }

    /**
     * isSelfScrolling method comment.
     */
    public boolean isSelfScrolling() {
        return false;
    }

    /**
     * Starts the application.
     * 
     * @param args an array of command-line arguments
     */
    public static void main(String[] args) {
        // Standalone launcher. The page still starts request 11 while being constructed.
        try {
            JFrame aFrame;
            aFrame = new JFrame();
            UIPageChangeCreate aUIPageChangeCreate;
            aUIPageChangeCreate = new UIPageChangeCreate();
            aFrame.setContentPane(aUIPageChangeCreate);
            aFrame.setSize(aUIPageChangeCreate.getSize());
            aFrame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                }
            });
            aFrame.show();
            // Insets are only known once the frame is shown. The frame then grows by them so the
            // content keeps its full size; for example, left and right insets of 4 widen it from
            // 614 to 622.
            java.awt.Insets insets = aFrame.getInsets();
            aFrame.setSize(aFrame.getWidth() + insets.left + insets.right,
                    aFrame.getHeight() + insets.top + insets.bottom);
            aFrame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * notifyClosed method comment.
     */
    public void notifyClosed() {
    }

    /**
     * notifyClosing method comment.
     */
    public void notifyClosing() throws PsCloseVetoException {
    }

    /**
     * Property Change <i>event</i> Handler.
     */
    public void propertyChange(PropertyChangeEvent event) {
        // Fired by the "Stop" task on the status line
        if (event.getPropertyName().equals("Stop requested")) {
            // Only while the dialog is initializing
            if (dialogIsInitializing_) {
                // The prompt appears only while dialogIsInitializing_ is true. After refresh()
                // clears the flag, Stop events fall through to updateActions() only.
                String confirmAns = UIProblemChangeManager.showStopConfirmMessage(this, "s2700");
                if (confirmAns.equals("s2886")) {
                    // The user wants to stop all execution.
                    dataRequest_.setError(new TMCeaseThreadException(TMServices.getTextBundle().getText("s2887")));
                    // The pending request has been marked with a cease error, so completeRequest()
                    // will skip refresh(). Enabling the page here replaces the enable that
                    // refresh() would otherwise have done, before the page is closed.
                    setEnabled(true);
                    frameManager_.uiCloseRequestedByUser(this);
                }
            }
        }

        // raw update the actions
        updateActions();
    }

    /**
     * Refresh Method from ProblemManager on local problems
     * 
     * @param request accepts the Asynch request
     */
    public void refresh(ChangeDataRequest request) {
        // = ----------------------------------------------------------=
        // == REFRESH ONLY GROUP CHANGE LISTS AND OTHER COMBO BOX WITH TEXT VALUES
        // == AND THOSE QUERIES
        // = ---------------------------------------------------------=

        if (request.getRequestType() == CHANGE_CREATE_INITIAL) {

            // set values for the first combo box group
            Hashtable valueSet = new Hashtable();
            // valueSet maps each key to its combo box, so every handleComboBoxDependencies call
            // can reach all eight boxes, not just the one whose model it fills.
            valueSet.put("REQUEST_CHANGE_REQUESTOR_NAME", getUIGroupChangeRequestor().getFieldName().getComboBox());
            valueSet.put("REQUEST_CHANGE_REQUESTOR_DEPT", getUIGroupChangeRequestor().getFieldDeptGroup().getComboBox());
            valueSet.put("REQUEST_CHANGE_CATEGORY", getUIGroupChangeRequestInfo().getFieldCategory().getComboBox());
            valueSet.put("REQUEST_CHANGE_COMPLEXITY", getUIGroupChangeRequestInfo().getFieldComplexity().getComboBox());
            valueSet.put("REQUEST_CHANGE_IMPACT", getUIGroupChangeRequestInfo().getFieldImpact().getComboBox());
            valueSet.put("REQUEST_CHANGE_REASON", getUIGroupChangeRequestInfo().getFieldReason().getComboBox());
            valueSet.put("REQUEST_CHANGE_SITE", getUIGroupChangeRequestInfo().getFieldSiteLocC().getComboBox());
            valueSet.put("REQUEST_STATUS_CODE", getUIGroupChangeRequestInfo().getFieldStatus().getComboBox());

            // One model per combo box. Each model is filled below before the box is added to
            // cBoxGroup_.
            ComboBoxGroup.Model requestrNameModel = new ComboBoxGroup.Model();
            ComboBoxGroup.Model requestrDeptModel = new ComboBoxGroup.Model();
            ComboBoxGroup.Model categoryModel = new ComboBoxGroup.Model();
            ComboBoxGroup.Model complexityModel = new ComboBoxGroup.Model();
            ComboBoxGroup.Model impactModel = new ComboBoxGroup.Model();
            ComboBoxGroup.Model reasonModel = new ComboBoxGroup.Model();
            ComboBoxGroup.Model siteLocModel = new ComboBoxGroup.Model();
            ComboBoxGroup.Model problemCodeModel = new ComboBoxGroup.Model();

            // handle requestor name
            if (request.getRequestorNames() != null) {
                // A null list skips the fill, so that box keeps an empty model; the page still
                // loads.
                UIProblemChangeManager.handleComboBoxDependencies(requestrNameModel, request.getRequestorNames(),
                        valueSet);
            }

            // handle requestor group
            if (request.getRequestorGroups() != null) {
                UIProblemChangeManager.handleComboBoxDependencies(requestrDeptModel, request.getRequestorGroups(),
                        valueSet);
            }

            // handle category
            if (request.getCategories() != null) {
                UIProblemChangeManager.handleComboBoxDependencies(categoryModel, request.getCategories(), valueSet);
            }

            // handle complexity
            if (request.getComplexities() != null) {
                UIProblemChangeManager.handleComboBoxDependencies(complexityModel, request.getComplexities(), valueSet);
            }

            // handle impacts
            if (request.getImpacts() != null) {
                UIProblemChangeManager.handleComboBoxDependencies(impactModel, request.getImpacts(), valueSet);
            }

            // handle reasons
            if (request.getReasons() != null) {
                UIProblemChangeManager.handleComboBoxDependencies(reasonModel, request.getReasons(), valueSet);
            }

            // handle problem codes
            if (request.getProblemCodes() != null) {
                UIProblemChangeManager.handleComboBoxDependencies(problemCodeModel, request.getProblemCodes(),
                        valueSet);
            }

            // handle site location
            if (request.getSiteLocs() != null) {
                UIProblemChangeManager.handleComboBoxDependencies(siteLocModel, request.getSiteLocs(), valueSet);
            }

            // Set up the default Change Number
            getGroupChangeRequestInfo().setNumber(TMServices.getTextBundle().getText("s2778"));
            // Set up the creation day/time
            getGroupChangeRequestInfo().setDateRaised(UIUtil.getFormattedTime());

            // finally, set values for add change window fields
            UIProblemChangeManager.ChangeRequestFields.changeID = "";
            // ChangeRequestFields is static and shared, so it is cleared here and a new change
            // does not carry values over from an earlier one. The only exception is lobImpactEdit,
            // which is seeded from the reply.
            UIProblemChangeManager.ChangeRequestFields.category = "";
            UIProblemChangeManager.ChangeRequestFields.complexity = "";
            UIProblemChangeManager.ChangeRequestFields.impact = "";
            UIProblemChangeManager.ChangeRequestFields.datePStart = "";
            UIProblemChangeManager.ChangeRequestFields.datePEnd = "";
            UIProblemChangeManager.ChangeRequestFields.reason = "";
            UIProblemChangeManager.ChangeRequestFields.appStatus = "";
            UIProblemChangeManager.ChangeRequestFields.status = "";
            UIProblemChangeManager.ChangeRequestFields.location = "";
            UIProblemChangeManager.ChangeRequestFields.projNum = "";
            UIProblemChangeManager.ChangeRequestFields.probNum = "";
            UIProblemChangeManager.ChangeRequestFields.dateAStart = "";
            UIProblemChangeManager.ChangeRequestFields.dateRaised = "";
            UIProblemChangeManager.ChangeRequestFields.shortDescr = "";
            UIProblemChangeManager.ChangeRequestFields.reqName = "";
            UIProblemChangeManager.ChangeRequestFields.reqGroup = "";
            UIProblemChangeManager.ChangeRequestFields.reqContact = "";
            UIProblemChangeManager.ChangeRequestFields.descriptionEdit = "";
            UIProblemChangeManager.ChangeRequestFields.descriptionView = "";
            // The one field taken from the backend reply rather than reset to an empty string.
            UIProblemChangeManager.ChangeRequestFields.lobImpactEdit = request.getLOBImpact();
            UIProblemChangeManager.ChangeRequestFields.lobImpactView = "";
            UIProblemChangeManager.ChangeRequestFields.backoutDetEdit = "";
            UIProblemChangeManager.ChangeRequestFields.backoutDetView = "";
            UIProblemChangeManager.ChangeRequestFields.extra1 = "";
            UIProblemChangeManager.ChangeRequestFields.extra2 = "";
            UIProblemChangeManager.ChangeRequestFields.extra3 = "";
            UIProblemChangeManager.ChangeRequestFields.check1 = "";
            UIProblemChangeManager.ChangeRequestFields.check2 = "";
            UIProblemChangeManager.ChangeRequestFields.check3 = "";

            // now add all combo boxes and activate them
            cBoxGroup_.addComboBox(getUIGroupChangeRequestor().getFieldName().getComboBox(), requestrNameModel);
            cBoxGroup_.addComboBox(getUIGroupChangeRequestor().getFieldDeptGroup().getComboBox(), requestrDeptModel);

            // get the combo box of each field of the info panel
            cBoxGroup_.addComboBox(getUIGroupChangeRequestInfo().getFieldCategory().getComboBox(), categoryModel);
            cBoxGroup_.addComboBox(getUIGroupChangeRequestInfo().getFieldComplexity().getComboBox(), complexityModel);
            cBoxGroup_.addComboBox(getUIGroupChangeRequestInfo().getFieldImpact().getComboBox(), impactModel);
            cBoxGroup_.addComboBox(getUIGroupChangeRequestInfo().getFieldReason().getComboBox(), reasonModel);
            cBoxGroup_.addComboBox(getUIGroupChangeRequestInfo().getFieldSiteLocC().getComboBox(), siteLocModel);
            // The status box is paired with the problem-code model.
            cBoxGroup_.addComboBox(getUIGroupChangeRequestInfo().getFieldStatus().getComboBox(), problemCodeModel);

            // Activated only after all eight boxes have been added, so the group starts with every
            // member in place.
            cBoxGroup_.activate();

            // Enable Dialog
            setEnabled(true);

            // Enforce rules for widget controls
            updateActions();

            // The Stop button is not enabled anymore
            getStatusContribution().setStoppable(false);
            getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));

            // Good ol' wait pointer...
            PsCursorUtils.stopWaitIndicator();

            // Dimension and place dialog
            ((JDialog) SwingUtilities.windowForComponent(this)).pack();
            // pack() must come first so centering uses the final size. Both calls expect the page
            // to be inside a window, and pack() expects that window to be a JDialog.
            UilWindowUtils.centerOnScreen(SwingUtilities.windowForComponent(this));

            // Initialization is done: Stop no longer closes the page
            dialogIsInitializing_ = false;

        } // if OK

        if (request.getRequestType() == CHANGE_CREATE) {
            // Nothing to refresh for this request type
        }
    } // refresh()

    /**
     * Not used by this page.
     */
    public void setChangeRequest(TMChangeRequest ch) {
    }

    /**
     * updateActions method comment.
     */
    protected void updateActions() {
    }

    /**** Refresh Action Processor ****/
    public void actionCompleted(TMAsynchRequest asynchRequest) {

        // The cast assumes every request completed for this page is a ChangeDataRequest; any other
        // type throws ClassCastException.
        final ChangeDataRequest req = (ChangeDataRequest) asynchRequest;

        // Completion may arrive off the event thread, and completeRequest() updates Swing
        // components, so the work is handed to the event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {

                // Do it in the Swing thread
                completeRequest(req);
            }
        });

    }

    protected void completeRequest(ChangeDataRequest request) {
        // On an error or a thread stop, refresh() is skipped. The page then stays disabled, the
        // status line keeps running, and dialogIsInitializing_ stays true, so Stop can still close
        // the page.
        if (Loggers.Trace.isLogging()) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "completeRequest", "completed Change request");
        }

        // If no error refresh the related widgets
        if (!request.hasError() && !request.isRequestThreadStop()) {

            // Refresh/update with the obtained data
            refresh(request);
        }
    }

    /**
     * Replaces dataRequest_ with the new request. A later Stop confirmation marks only the most
     * recent request.
     */
    public void startRequest(int option) {
        if (Loggers.Trace.isLogging()) {
            Loggers.Trace.text(TMConstants.RAS_ENTRY, CLASS_NAME, "startRequest",
                    "Thread Request for Change request REQUEST_ADD");
        }

        // Launch a remote request for a refresh action
        dataRequest_ = new ChangeDataRequest(this, this, getResource(), option, null, false, ProblemChangeConstants.NONE);

        // Add the request to the request thread queue
        getRequestThread().addRequest(dataRequest_);
    }

    /**** getter and setter Thread ****/

    /**
     * Create a new data request thread.
     */
    public synchronized com.syrerio.tbsm.common.TMRequestThread getRequestThread() {
        // Each call creates a new TMRequestThread and stores it in requestThread_.
        // closeProcessThread() therefore acts only on the most recently created thread.
        requestThread_ = new TMRequestThread();
        return requestThread_;
    }

    /**
     * enable/disable this page form
     */
    public void setEnabled(boolean value) {
        // get/set main panels
        getGroupChangeRequestor().setEnabled(value);
        // Switches only the two groups and the two buttons. super.setEnabled is not called, so the
        // panel's own enabled state is left unchanged.
        getGroupChangeRequestInfo().setEnabled(value);

        // get/set buttons
        getButtonNext().setEnabled(value);
        getButtonCancel().setEnabled(value);
    }

    /**
     * get stop flag
     */
    public boolean getStopFlag() {
        return stop_;
    }

    /**
     * set stop flag
     */
    private void setStopFlag(boolean value) {
        stop_ = value;
    }

    /**
     * Dispose the request thread.
     */
    public synchronized void closeProcessThread() {
        // Can be called repeatedly: the field is cleared after destroy(), so a second call does
        // nothing.
        if (requestThread_ != null) {
            requestThread_.destroy();
            requestThread_ = null;
        }
    }

    /**
     * Return the UIButtonPanel property value.
     * 
     * @return com.syrerio.tbsm.ui.util.UIButtonPanel
     */
    public UIButtonPanel getUIButtonPanel() {
        if (ivjUIButtonPanel == null) {
            try {
                ivjUIButtonPanel = new UIButtonPanel();
                ivjUIButtonPanel.setName("UIButtonPanel");
                ivjUIButtonPanel.setBounds(27, 557, 606, 45);
                // ivjUIButtonPanel is already assigned, so this call returns the same panel. Next
                // is added before Cancel.
                getUIButtonPanel().add(getButtonNext(), getButtonNext().getName());
                getUIButtonPanel().add(getButtonCancel(), getButtonCancel().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjUIButtonPanel;
    }

    /**
     * Two pages whose titles resolve to the same text get the same identifier.
     */
    public String getIdentifier() {
        return getTitleContribution().getText();
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so it can be used in a static field
     * initializer.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Inner class TextChangedListener allows to listen to the modifications performed
     * on this Panel
     */
    class TextChangedListener implements DocumentListener {
        /**
         * Every kind of document change, including attribute-only changes, leads to the same
         * updateActions() call.
         */
        public void changedUpdate(DocumentEvent event) {
            updateActions();
        }

        public void insertUpdate(DocumentEvent event) {
            updateActions();
        }

        public void removeUpdate(DocumentEvent event) {
            updateActions();
        }
    }
}

package com.syrerio.tbsm.ui.problem;

import com.syrerio.pfdk.uil.util.UilWindowUtils;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMCeaseThreadException;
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
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTextArea;
import com.syrerio.tbsm.ui.view.UINoteEditorPanel;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class UIPageProblemCreate extends JPanel implements MessageConstants, TMConstants, TMRequestThreadUser, IPsUIContext,
	ProblemChangeConstants, ActionListener, PropertyChangeListener{
	private static final String  COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n(C) Copyright by Example Vendor.  All rights reserved.\n\n";

	private JPanel ivjJPanelContent = null;

	private PsTitleContribution titleContribution_ = null;
	private PsHelpContribution helpContribution_ = null;
	private UIButton ivjButtonCancel = null;
	private UIButton ivjButtonOK = null;
	private IPsFrameServices frameManager_ = null;
	private UIButton ivjButtonFind = null;
	private UILabeledRestrictedTextField ivjTextFieldShortDescription = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer = null;
	private UILabeledTextArea ivjTextAreaDescription = null;
	private UIGroupProblemTicketInfo ivjUIGroupProblemTicketInfo = null;
	// box group object to handle dependencies of combo box selections
	private ComboBoxGroup cBoxGroup_ = new ComboBoxGroup();
	// identifies the problem management system
	private int problemSystem_ = 0;
	private TMResource resource_ = null;
	// for problem management system (i.e. TSD)
	private boolean accessInfoEntered_ = false;
	// for NetView
	private boolean netviewAccessInfoEntered_ = false;

	static private String customerID_ = "";

	private final static String CLASS_NAME = UIPageProblemCreate.class.getName();
	public static final String  PROPERTY_PROBLEMENTRY_PAGE = "ProbEntryPage";
	private UICheckBox ivjCheckBoxOpenClosureProperties = null;
	private PsStatusContribution statusContribution_ = null;
	private TMRequestThread requestThread_ = null;
	// Thread control
	private boolean stop_ = false;
	private ProblemDataRequest dataRequest_ = null;
	private boolean dialogIsInitializing_ = true;
	private UINoteEditorPanel noteEditor_ = null;
	private UIButtonPanel ivjUIButtonPanel = null;
	/**
	* Creates the page without frame services or resource.
	*/
	public UIPageProblemCreate() {
		super();
		// initialize also queues the form-data request, so constructing the page always starts
		// background work, even without a resource.
		initialize ();
	}
	/**
	* Creates the page for the given resource and problem system.
	*
	*/
	public UIPageProblemCreate(IPsFrameServices frameManager, TMResource resource, int problemSystem, UINoteEditorPanel noteEditor) throws TMException {
		// These fields are set before initialize because initData immediately queues a request
		// that uses the resource and the note editor.
		frameManager_ = frameManager;
		resource_ = resource;
		problemSystem_ = problemSystem;
		// the source for the window fields if any
		noteEditor_ = noteEditor;
		initialize();
	}
	/**
	* GENERAL PURPOSE EVENT-HANDLING FOR ALL COMPONENTS
	*
	* @param event java.awt.event.ActionEvent indicating where the event came from.
	*/
	public void actionPerformed(ActionEvent event) {
		String actionCommand = event.getActionCommand();
		if(Loggers.Trace.isLogging()) { Loggers.Trace.entry(263296L,CLASS_NAME, "actionPerformed", "actionCommand: " + actionCommand); }

		if(actionCommand.equals("s102")) {
			frameManager_.uiCloseRequestedByUser(this);
		} else 
		if(actionCommand.equals("s100")) {
			// The NetView prompt runs only after the problem-system prompt has succeeded, and the
			// ticket is sent only when both succeed. Both flags persist, so later OK presses skip
			// prompts that were already answered.
			if (!accessInfoEntered_)
					accessInfoEntered_ = UIProblemChangeManager.promptForAccessInfoAsNeeded(getResource(), "REQUEST_PROBLEM", ProblemChangeConstants.PROBLEM_CREATE, getGroupProblemTicketInfo().getButtonProbSysPW().isVisible(), this);
				if (accessInfoEntered_ && !netviewAccessInfoEntered_)
					netviewAccessInfoEntered_ = UIProblemChangeManager.promptForAccessInfoAsNeeded(getResource(), "REQUEST_NETVIEW", ProblemChangeConstants.PROBLEM_CREATE, true, this);
				if (accessInfoEntered_ && netviewAccessInfoEntered_) {
					// ProblemRequestFields holds static fields, shared by every instance of this
					// page. They are all overwritten here right before the request is queued.
					UIProblemChangeManager.ProblemRequestFields.system = getGroupProblemTicketInfo().getSystem();
					UIProblemChangeManager.ProblemRequestFields.component = getGroupProblemTicketInfo().getComponent();
					UIProblemChangeManager.ProblemRequestFields.item = getGroupProblemTicketInfo().getItem();
					UIProblemChangeManager.ProblemRequestFields.module = getGroupProblemTicketInfo().getModule();
					UIProblemChangeManager.ProblemRequestFields.problemType = getGroupProblemTicketInfo().getProblemType();
					UIProblemChangeManager.ProblemRequestFields.statusCode = getGroupProblemTicketInfo().getProblemCode();
					UIProblemChangeManager.ProblemRequestFields.severity = getGroupProblemTicketInfo().getSeverity();
					UIProblemChangeManager.ProblemRequestFields.assigneeGroup = getGroupProblemTicketInfo().getAssigneeGroup();
					UIProblemChangeManager.ProblemRequestFields.assigneeName = getGroupProblemTicketInfo().getAssigneeName();
					// A new ticket has no ID yet. The remaining closure and resolution fields are
					// set to empty so values from an earlier request do not carry over in the
					// shared static fields.
					UIProblemChangeManager.ProblemRequestFields.problemID = "";
					// Created and updated are stamped by two separate calls, so they can differ if
					// the clock ticks between them.
					UIProblemChangeManager.ProblemRequestFields.dateCreated = UIProblemChangeManager.getCurrentDateTimeFormatted();
					UIProblemChangeManager.ProblemRequestFields.dateUpdated = UIProblemChangeManager.getCurrentDateTimeFormatted();
					UIProblemChangeManager.ProblemRequestFields.shortDesc = getShortDescription();
					UIProblemChangeManager.ProblemRequestFields.descriptionEdit = getDescription();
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
					// Access info is used exactly when the password button is visible, which
					// matches the flag passed to the prompt above.
					UIProblemChangeManager.ProblemRequestFields.useAccessInfo = getGroupProblemTicketInfo().getButtonProbSysPW().isVisible();
					// Show reqest progress
					getStatusContribution().setIndicatorStyleToWorking("");
					getStatusContribution().start(TMServices.getTextBundle().getText("s2863"));
					// Disables every input, including OK, so a second press cannot queue another
					// creation while this one runs. The type 1 branch of refresh enables the page
					// again.
					setEnabled(false);
					// Request types are plain numbers that refresh branches on: 1 creates the
					// problem and 8 loads the form data. Both places must use the same values.
					startRequest(PROBLEM_CREATE);
				}

		} else 
		if(actionCommand.equals("s1941")) {
			try {
				UIProblemChangeManager.showDialog(getResource(), PROBLEM_FIND);
			}
			catch(TMException e) {
				UIMessageBox.showExceptionMessage(this, e);
			}
		} else 
		if(actionCommand.equals("s2880")) {
			// Always prompts, unlike the as-needed call. Its result replaces the flag, so a false
			// result makes the next OK press prompt again.
			accessInfoEntered_ = UIProblemChangeManager.promptForAccessInfo(getResource(), "REQUEST_PROBLEM", ProblemChangeConstants.PROBLEM_CREATE, this);
		} else 
		if(actionCommand.equals("s2882")) {
			netviewAccessInfoEntered_ = UIProblemChangeManager.promptForAccessInfo(getResource(), "REQUEST_NETVIEW", ProblemChangeConstants.PROBLEM_CREATE, this);
		}
	}

	private static void getBuilderData() {
	}

	/**
	 * Return the ButtonCancel property value.
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private UIButton getButtonCancel() {
		if (ivjButtonCancel == null) {
			try {
				ivjButtonCancel = new com.syrerio.tbsm.ui.util.UIButton();
				ivjButtonCancel.setName("ButtonCancel");
				ivjButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");
				ivjButtonCancel.setBounds(438, 11, 75, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonCancel;
	}


	/**
	 * Return the ButtonFind property value.
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private com.syrerio.tbsm.ui.util.UIButton getButtonFind() {
		if (ivjButtonFind == null) {
			try {
				ivjButtonFind = new com.syrerio.tbsm.ui.util.UIButton();
				ivjButtonFind.setName("ButtonFind");
				ivjButtonFind.setAlignmentX(0.0F);
				ivjButtonFind.setText("I18N:UIProblemEntryDialogTSD_BUTTON_FIND=Find");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonFind;
	}
	/**
	 * Return the ButtonOK property value.
	 * @return com.syrerio.tbsm.ui.util.UIButton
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
	* Returns the default button for the window.
	* @return javax.swing.JButton Default button for the window.
	*/
	public JButton getDefaultButton() {
		// Cancel is returned here, but updateActions later makes OK the root pane's default
		// button.
		return getButtonCancel();
	}
	/**
	* Returns the description entered in the dialog.
	* @return the description from dialog
	*/
	public String getDescription() {
		return getTextAreaDescription().getText();
	}
	/**
	* For IPsUIContext
	* Returns the first focusable component for this window.
	* @return javax.swing.JComponent First focusable component for the AC.
	*/
	public JComponent getFirstFocusableComponent() {
		return getButtonCancel();
	}
	/**
	 * Returns the group that displays the problem ticket fields
	 * @return UIGroupProblemTicketInfo
	 */
	public UIGroupProblemTicketInfo getGroupProblemTicketInfo() {
	return getUIGroupProblemTicketInfo();
	}
	/**
	* For IPsUIContext
	* Get contribution for help
	* @return PsHelpContribution Get the contribution for help.
	*/
	public PsHelpContribution getHelpContribution() {
		if (helpContribution_ == null)
			helpContribution_ = new PsHelpContribution("tbs_dlg_"+CLASS_NAME);
		return helpContribution_;
	}
	/**
	* For IPsUIContext
	* Get contribution for information.
	* @return PsInfoContribution object.
	*/
	public PsInfoContribution getInfoContribution() {
		return null;
	}
	/**
	* For IPsUIContext
	* Returns the component to be asked for focus when the UI takes the focus.
	* @return javax.swing.JComponent Component to be asked for focus.
	*/
	public javax.swing.JComponent getJComponent() {
		return this;
	}
	/**
	 * Return the JPanelContent property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelContent() {
		if (ivjJPanelContent == null) {
			try {
				ivjJPanelContent = new javax.swing.JPanel();
				ivjJPanelContent.setName("JPanelContent");
				ivjJPanelContent.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsUIGroupProblemTicketInfo = new java.awt.GridBagConstraints();
				constraintsUIGroupProblemTicketInfo.gridx = 0;
				constraintsUIGroupProblemTicketInfo.gridy = 0;
				constraintsUIGroupProblemTicketInfo.gridwidth = 2;
				constraintsUIGroupProblemTicketInfo.fill = java.awt.GridBagConstraints.BOTH;
				constraintsUIGroupProblemTicketInfo.weightx = 1.0;
				constraintsUIGroupProblemTicketInfo.insets = new java.awt.Insets(4, 4, 4, 4);
				// The field is already assigned at this point, so this nested call returns the
				// same panel instead of building another one.
				getJPanelContent().add(getUIGroupProblemTicketInfo(), constraintsUIGroupProblemTicketInfo);

				java.awt.GridBagConstraints constraintsUIGuiGridSpacer = new java.awt.GridBagConstraints();
				constraintsUIGuiGridSpacer.gridx = 0;
				constraintsUIGuiGridSpacer.gridy = 1;
				constraintsUIGuiGridSpacer.gridwidth = 2;
				constraintsUIGuiGridSpacer.fill = java.awt.GridBagConstraints.BOTH;
				constraintsUIGuiGridSpacer.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelContent().add(getUIGuiGridSpacer(), constraintsUIGuiGridSpacer);

				java.awt.GridBagConstraints constraintsTextFieldShortDescription = new java.awt.GridBagConstraints();
				constraintsTextFieldShortDescription.gridx = 0;
				constraintsTextFieldShortDescription.gridy = 2;
				constraintsTextFieldShortDescription.gridwidth = 2;
				constraintsTextFieldShortDescription.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsTextFieldShortDescription.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelContent().add(getTextFieldShortDescription(), constraintsTextFieldShortDescription);

				java.awt.GridBagConstraints constraintsTextAreaDescription = new java.awt.GridBagConstraints();
				constraintsTextAreaDescription.gridx = 0;
				constraintsTextAreaDescription.gridy = 3;
				constraintsTextAreaDescription.gridwidth = 2;
				constraintsTextAreaDescription.fill = java.awt.GridBagConstraints.BOTH;
				// Only the description row has vertical weight, so it takes all extra height when
				// the dialog grows.
				constraintsTextAreaDescription.weightx = 2.0;
				constraintsTextAreaDescription.weighty = 1.0;
				constraintsTextAreaDescription.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelContent().add(getTextAreaDescription(), constraintsTextAreaDescription);

				java.awt.GridBagConstraints constraintsButtonFind = new java.awt.GridBagConstraints();
				// The Find button and the check box share row 4: the check box sits at the west of
				// column 0 and Find at the east of column 1.
				constraintsButtonFind.gridx = 1;
				constraintsButtonFind.gridy = 4;
				constraintsButtonFind.anchor = java.awt.GridBagConstraints.EAST;
				constraintsButtonFind.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelContent().add(getButtonFind(), constraintsButtonFind);
				
				java.awt.GridBagConstraints constraintCheckBoxOpenClosureProperties = new java.awt.GridBagConstraints();
				constraintCheckBoxOpenClosureProperties.gridx = 0;
				constraintCheckBoxOpenClosureProperties.gridy = 4;
				constraintCheckBoxOpenClosureProperties.anchor = java.awt.GridBagConstraints.WEST;
				constraintCheckBoxOpenClosureProperties.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelContent().add(getCheckBoxOpenClosureProperties(), constraintCheckBoxOpenClosureProperties);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelContent;
	}
	/**
	* For IPsUIContext
	* Get contribution for menu bar.
	* @return PsMenuContribution object.
	*/
	public PsMenuContribution getMenuContribution() {
		return null;
	}
	/**
	 * Returns the ProblemSystem.
	 * @return the identifier of the problem management system
	 */
	public int getProblemSystem() {
		return problemSystem_;
	}
	/**
	 * Returns the Resource.
	 * @return the resource the problem is created for
	 */
	public TMResource getResource() {
		return resource_;
	}
	/**
	* Returns the short description entered in the dialog.
	* @return the short description from dialog
	*/
	public String getShortDescription() {
		return getTextFieldShortDescription().getText();
	}
        
        public PsStatusContribution getStatusContribution() {

                if (statusContribution_ == null) {

                        statusContribution_ = new PsStatusContribution("Style Working",
                                                                                        "");
                }

                return statusContribution_;
        }

	/**
	* For IPsUIContext
	* Get contribution for a task button.
	* @return PsTaskButtonContribution.
	*/
	public PsTaskButtonContribution getTaskButtonContribution() {
		return null;
	}
	/**
	 * Return the TextAreaDescription property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledTextArea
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
	 * For IPsUIContext
	* Get contribution for title.
	* @return PsTitleContribution object.
	*/
	public PsTitleContribution getTitleContribution() {
		if (titleContribution_ == null)
			titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s1940"));
		return titleContribution_;
	}
	/**
	* For IPsUIContext
	* Get contribution for a toolbar.
	* @return PsToolbarContribution.
	*/
	public PsToolbarContribution getToolbarContribution() {
		return null;
	}
	/**
	 * Return the UIGuiGridSpacer property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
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
	 * Called whenever the part throws an exception; the exception is ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Prepares the fields and requests the form data
	 */
	private void initData() {
		
		// Enter and Tab are not taken by the description area. Lines wrap at word boundaries
		// instead of scrolling sideways.
		getTextAreaDescription().setKeyAllowedEnter(false);
        getTextAreaDescription().setKeyAllowedTab(false);
		getTextAreaDescription().getTextArea().setLineWrap(true);
		getTextAreaDescription().getTextArea().setWrapStyleWord(true);
		// Hide the following fields in the GUI
		getGroupProblemTicketInfo().getFieldProblemID().setVisible(false);
		getGroupProblemTicketInfo().getFieldReportedBy().setVisible(false);
		getGroupProblemTicketInfo().getFieldDateCreated().setVisible(false);
		getGroupProblemTicketInfo().getFieldDateUpdated().setVisible(false);
		
// Gray out all fields until data is received
                setEnabled(false);
                getStatusContribution().setStoppable(true);
                getStatusContribution().setIndicatorStyleToWorking("");
                getStatusContribution().start(TMServices.getTextBundle().getText("s2862"));
                getStatusContribution().addPropertyChangeListener(this);

		// Type 8 loads the form data. The type 8 branch of refresh enables the page and clears the
		// wait indicator.
		startRequest(PROBLEM_CREATE_INITIAL);
	}

	/**
	 * Builds the layout and initializes the data
	 */
	private void initialize() {
		try {
			setName("UIPageProblemCreate");
			setLayout(new java.awt.BorderLayout());
			// Initial size only; refresh packs the window once the form data is shown.
			setSize(539, 495);
			add(getJPanelContent(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Runs even if building the layout threw, because the catch above swallows everything.
		initData();
	}

	public boolean isSelfScrolling() {
		return false;
	}
	/**
	 * Returns true if problem system is TSD
	 * @return true if problem system is TSD, else false;
	 */
	private boolean isTSD () {
		return (getProblemSystem() == PROBLEM_SYSTEM_TSD);
	}
	/**
	 * Returns true if problem system is TSD 390
	 * @return true if problem system is TSD 390, else false;
	 */
	private boolean isTSD390 () {
		return (getProblemSystem() == PROBLEM_SYSTEM_TSD390);
	}
	/**
	 * Shows the page in a frame for testing.
	 */
	public static void main(java.lang.String [] args) {
		try {
			JFrame frame = new JFrame();
			UIPageProblemCreate aUIPageProblemCreate;
			aUIPageProblemCreate = new UIPageProblemCreate();
			frame.setContentPane(aUIPageProblemCreate);
			frame.setSize(aUIPageProblemCreate.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.show();
			// The frame is enlarged by its insets so the page keeps its full size. For example, a
			// width of 539 with insets of 4 on each side becomes 547.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	/**
	* For IPsUIContext
	* Notifies this window that it has been closed.
	*/
	public void notifyClosed() {
	}
	/**
	* For IPsUIContext
	* Notifies this window that it is about to be closed.
	* @exception PsCloseVetoException Thrown to prevent close.
	*/
	public void notifyClosing() throws PsCloseVetoException {
	}

	/**
	 * Handles the stop request of the status bar and property changes of the ticket group.
	 *
	 * @param event PropertyChangeEvent indicating where the event came from.
	 */

	public void propertyChange(PropertyChangeEvent event) {
		// Called when user clicks on the Stop button of the Status Bar
		if ( event.getPropertyName().equals("Stop requested") && dialogIsInitializing_ ) {

			// Check for confirmation to cancel when stop button on status panel was pushed.

			String confirm = UIProblemChangeManager.showStopConfirmMessage(this, "s1940");

			// The status-bar stop is honored only while the form data is still loading. Only this
			// confirmation key ends the load; any other answer keeps waiting.
			if ( confirm.equals("s2886"))
			{
				// Marks the pending request with a cease-thread error. completeRequest never
				// passes replies that report an error to refresh, so a late reply cannot fill a
				// page that is closing.
				dataRequest_.setError(new TMCeaseThreadException (TMServices.getTextBundle().getText("s2887")));

				setEnabled(true);

				frameManager_.uiCloseRequestedByUser(this);
			}
		}
		
		// Runs for every property change, including those from the ticket group once addListeners
		// has registered this page.
		updateActions();
	}
	/**
	 * Respond to data request by populating data fields or closing
	 * the dialog after the problem was created.
	 */
	public void refresh(ProblemDataRequest data) {


		// response to getFormData
		if (data.getRequestType() == PROBLEM_CREATE_INITIAL) {

			// Maps request keys to combo boxes. Severity and assignee group each appear under two
			// keys, so either name resolves to the same box.
			Hashtable cBoxHash = new Hashtable();
			cBoxHash.put("REQUEST_PROBLEM_TYPE", getUIGroupProblemTicketInfo().getFieldProblemType().getComboBox());
			cBoxHash.put("REQUEST_STATUS_CODE", getUIGroupProblemTicketInfo().getFieldStatusCode().getComboBox());
			cBoxHash.put("REQUEST_PROBLEM_SEVERITY", getUIGroupProblemTicketInfo().getFieldSeverity().getComboBox());
			cBoxHash.put("REQUEST_PROBLEM_ASSIGNEE_GROUP", getUIGroupProblemTicketInfo().getFieldAssigneeGroup().getComboBox());
			cBoxHash.put("REQUEST_SEVERITY", getUIGroupProblemTicketInfo().getFieldSeverity().getComboBox());
			cBoxHash.put("REQUEST_ASSIGNEE_GROUP", getUIGroupProblemTicketInfo().getFieldAssigneeGroup().getComboBox());


			//-----------------------------------------------------------------
			// Create combo box containers to hold data for dependencies
			//-----------------------------------------------------------------

			ComboBoxGroup.Model problemTypeCBox = new ComboBoxGroup.Model();
			ComboBoxGroup.Model statusCodeCBox = new ComboBoxGroup.Model();
			ComboBoxGroup.Model severityCBox = new ComboBoxGroup.Model();
			ComboBoxGroup.Model assigneeGroupCBox = new ComboBoxGroup.Model();

			// set the problem system and populate it with the correct component data

			if (data.getSystem() != null)
			{
				getUIGroupProblemTicketInfo().setSystem(data.getSystem());
			}

			if (data.getComponent() != null)
			{
				getUIGroupProblemTicketInfo().setComponent(data.getComponent());
			}

			if (data.getItem() != null)
			{
				getUIGroupProblemTicketInfo().setItem(data.getItem());
			}

			if (data.getModule() != null)
			{
				getUIGroupProblemTicketInfo().setModule(data.getModule());
			}

			// -----------------------------------------------------------
			// fill the combo box models and their dependencies from the
			// received problem ticket data
			// -----------------------------------------------------------

			if (data.getProblemTypes() != null)
			{
				UIProblemChangeManager.handleComboBoxDependencies (problemTypeCBox, data.getProblemTypes(), cBoxHash);

			}

			if (data.getSeverities() != null)
			{
				UIProblemChangeManager.handleComboBoxDependencies (severityCBox, data.getSeverities(), cBoxHash);

			}

			if (data.getProblemCodes() != null)
			{
				UIProblemChangeManager.handleComboBoxDependencies (statusCodeCBox, data.getProblemCodes(), cBoxHash);
			}

			if (data.getAssigneeGroups() != null)
			{
				UIProblemChangeManager.handleComboBoxDependencies (assigneeGroupCBox, data.getAssigneeGroups(), cBoxHash);
			}

			// -----------------------------------------------------------
			// if the description field requires special handling, do it
			// -----------------------------------------------------------

			String desc = "";

			// Builds the description from the customer ID and the note text. Example: ID "C1" with
			// note "disk full" gives "C1 - disk full". With a note editor whose text is null it
			// gives "C1 - ". With no ID it gives the note text alone, and with neither it gives
			// "".
			if (data.getCustomerID() != null) {

				customerID_ = data.getCustomerID();
				desc = data.getCustomerID();

				if (noteEditor_ != null) {
					desc += " - ";
				}

			}
			// Get any extra information from the note if any is provided by this
			// "source"
			if (noteEditor_ != null && noteEditor_.getDescriptionText() != null) {
				desc += noteEditor_.getDescriptionText();
			}

			setDescription(desc);


			// Register the models with the combo box group

			cBoxGroup_.addComboBox
				(getUIGroupProblemTicketInfo().getFieldProblemType().getComboBox(),
					problemTypeCBox);

			cBoxGroup_.addComboBox
				(getUIGroupProblemTicketInfo().getFieldStatusCode().getComboBox(),
					statusCodeCBox);

			cBoxGroup_.addComboBox
				(getUIGroupProblemTicketInfo().getFieldSeverity().getComboBox(),
					severityCBox);

			cBoxGroup_.addComboBox
				(getUIGroupProblemTicketInfo().getFieldAssigneeGroup().getComboBox(),
					assigneeGroupCBox);


			// ---------------------------------------------------------
			// activate the combo box dependencies
			// ---------------------------------------------------------

			cBoxGroup_.activate();

			// handling of override values specified within the
			// event context
			if (!data.getProblemTypeOverride().equals("$NONE$"))
			{
				getUIGroupProblemTicketInfo().getFieldProblemType().setSelected(data.getProblemTypeOverride(), false, false);
			}
			if (!data.getAssigneeGroupOverride().equals("$NONE$"))
			{
				getUIGroupProblemTicketInfo().getFieldAssigneeGroup().setSelected(data.getAssigneeGroupOverride(), false, false);
			}

			if (!data.getAssigneeNameOverride().equals("$NONE$"))
			{
				getUIGroupProblemTicketInfo().setAssigneeName(data.getAssigneeNameOverride());
			}

			if (!data.getStatusCodeOverride().equals("$NONE$"))
			{
				getUIGroupProblemTicketInfo().getFieldStatusCode().setSelected(data.getStatusCodeOverride(), false, false);
			}

			if (!data.getSeverityOverride().equals("$NONE$"))
			{
				getUIGroupProblemTicketInfo().getFieldSeverity().setSelected(data.getSeverityOverride(), false, false);
			}
			// Handling of overriding the values for the short description
			if (!data.getShortDescriptionOverride().equals("$NONE$"))
			{
				setShortDescription(data.getShortDescriptionOverride());
			}
			setEnabled(true);
			// Listeners are added once per form-data reply. Each call registers them again.
			addListeners();
                        // Cancel wait indicator
                        getStatusContribution().setStoppable(false);
                        getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));

			// The pack and centering below cast the window to JDialog, so the page must be hosted
			// in a JDialog by now.
			PsCursorUtils.stopWaitIndicator();
			((JDialog) SwingUtilities.windowForComponent(this)).pack();
			UilWindowUtils.centerOnScreen(SwingUtilities.windowForComponent(this));
			// From here on, the status-bar stop no longer closes the page.
			dialogIsInitializing_ = false;

		}

		// response to problem creation
		if (data.getRequestType() == PROBLEM_CREATE)
		{
			setEnabled(true);
			String problemID = data.getProblemID();	

			// An empty ID means no problem was created, so the page stays open and enabled.
			// getProblemID must not return null.
			if ( !problemID.equals("") )
			{
				// - Successful problem creation
				if (isSelectedOpenClosureProperties())
				{
					try {
						// A failure here is shown to the user, but the page is still closed
						// afterwards.
						UIProblemChangeManager.showProblemPropertiesDialog(getResource(), this, data.getProblemID(), "s2820");
					}
					catch(TMException e) {
						UIMessageBox.showExceptionMessage(this, e);
					}
				} 
				frameManager_.uiCloseRequestedByUser(this);							
			}
		}

		return;

	}
	/**
	 * @param newValue the description text
	 */
	private void setDescription(String newValue) {
		getTextAreaDescription().setText( newValue );
	}
	private void setShortDescription(String newValue) {
		getTextFieldShortDescription().setText( newValue );
	}
	protected void updateActions() {

		// Requires the page to sit inside a root pane. The call runs on every property change and
		// every text edit.
		getRootPane().setDefaultButton(getButtonOK());
			
	} // end updateActions

	/**
	 * Return the UIGroupProblemTicketInfo property value.
	 * @return com.syrerio.tbsm.ui.problem.UIGroupProblemTicketInfo
	 */
	private UIGroupProblemTicketInfo getUIGroupProblemTicketInfo() {
		if (ivjUIGroupProblemTicketInfo == null) {
			try {
				ivjUIGroupProblemTicketInfo = new com.syrerio.tbsm.ui.problem.UIGroupProblemTicketInfo();
				ivjUIGroupProblemTicketInfo.setName("UIGroupProblemTicketInfo");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGroupProblemTicketInfo;
	}
	/**
	 * Return the CheckBoxOpenClosureProperties property value.
	 * @return com.syrerio.tbsm.ui.util.UICheckBox
	 */

	private UICheckBox getCheckBoxOpenClosureProperties() {
		if (ivjCheckBoxOpenClosureProperties == null) {
			try {
				ivjCheckBoxOpenClosureProperties = new com.syrerio.tbsm.ui.util.UICheckBox();
				ivjCheckBoxOpenClosureProperties.setName("CheckBoxOpenClosureProperties");
				ivjCheckBoxOpenClosureProperties.setText("I18N:UIProblemEntryCheckbox_OpenClosureInfo=Open closure properties after creation");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckBoxOpenClosureProperties;
	}
	/**********************************************************************
	* Get openClosureProperties setting as TMProblem statement string
	*
	* @return setting in TMProblem string format.
	*/
	public String getOpenClosurePropertiesSetting()   {
		// Encoded as "1" when the check box is selected and "0" otherwise.
		String setting = "0";
		if (isSelectedOpenClosureProperties()) 
			setting = "1";
		return setting;
	}
	/**
	 * 
	 * @return true if the open closure properties check box is selected
	 */
	public boolean isSelectedOpenClosureProperties() {
		return getCheckBoxOpenClosureProperties().isSelected();
	}

	public void setOpenClosureProperties(boolean selected) {
		getCheckBoxOpenClosureProperties().setSelected(selected);
	}

        /**
         * Called when a request has been completed by the request thread.
         *
         * @param o TMAsynchRequest, newly completed problem data request
         */
        public void actionCompleted(TMAsynchRequest o) {

                //  This method sets the current request data, and posts an event to the
                //  swing event thread

                final ProblemDataRequest req = (ProblemDataRequest) o;

                // actionCompleted is called from the request thread. Swing components may only be
                // touched on the event dispatch thread, so the work is queued there.
                SwingUtilities.invokeLater( new Runnable () {
                                public void run() {
                                        completeRequest ( req );
                                }
                });
        }

        /**
        * Notify the client that a request has been completed.  This method
        * runs in the event dispatch thread.
        *
        * @param reply ProblemDataRequest, newly completed problem data request
        */
        protected void completeRequest(ProblemDataRequest reply) {
            final String METHOD_NAME = "completeRequest";
		
            if ( Loggers.Trace.isLogging() ) {
                      Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, METHOD_NAME, "completed Problem request");
            }
		
            // Replies with an error or a thread stop are not passed to refresh. In that case the
            // page is enabled again and the wait indicator is stopped.
            if ( !reply.hasError() && !reply.isRequestThreadStop()) {
                    this.refresh( reply );
            } else {
                    setEnabled(true);
                    getStatusContribution().setStoppable(false);
                    getStatusContribution().stop("");
            }
        }
        /**
         * Starts an asynchronous problem data request of the given type.
         */
        public void startRequest( int requestType )   {


            if ( Loggers.Trace.isLogging() ) {
                                                        Loggers.Trace.text(TMConstants.RAS_ENTRY, CLASS_NAME, "startRequest",
                                                        "Thread Request for Problem request REQUEST_ADD");
            }
                                	
            // Each request replaces dataRequest_, so a stop only affects the most recent request.
            dataRequest_ =
                new ProblemDataRequest(
                    this,
                    this,
                    getResource(),
                    requestType,
                    null,
                    false,
                    ProblemChangeConstants.NONE, noteEditor_);

            getRequestThread().addRequest(dataRequest_);

        }

	/**
	 * Returns the request thread for asynchronous requests, creating it when needed
	 * @returns a TMRequestThread
	 */

	public synchronized TMRequestThread getRequestThread() {
		// A new thread is constructed only when none is stored. closeProcessThread destroys the
		// stored thread.
		if (requestThread_ == null)
			requestThread_ = new TMRequestThread();
		return requestThread_;
	}

	/**
	 * Set the Enable state of the window and it's components.
	 * @param flag boolean to enable or disable all components of the window.
	 */
	public void setEnabled(boolean flag) {
		// super.setEnabled is not called, so only the listed components change state.
		getGroupProblemTicketInfo().setEnabled(flag);
		getTextFieldShortDescription().setEnabled(flag);
		getTextAreaDescription().setEnabled(flag);
		getTextAreaDescription().getTextArea().setEnabled(flag);
		getCheckBoxOpenClosureProperties().setEnabled(flag);
		getButtonOK().setEnabled(flag);
		getButtonCancel().setEnabled(flag);
		getButtonFind().setEnabled(flag);

	}

	/**
	 * Return the stopFlag for the orderly shutdown of the problem management window
	 * @return if true, means the user has requested to cease/interrupt processing
	 */
	public boolean getStopFlag() {
		return stop_;
	}
	/**
	 * Sets the Stop flag used for orderly shutdown of the dialog.
	 * @param stopFlag
	 */

	private void setStopFlag(boolean stopFlag) {
		stop_ = stopFlag;
	}

	/**
	 * Close the inner request thread that executes the problem requests
	 */
	public synchronized void closeProcessThread() {
		// A second call finds null and does nothing.
		if ( requestThread_ != null )
		{
			requestThread_.destroy();
			requestThread_ = null;
		}
	}
	/**
	 * Add any listeners for the UI fields. When the listeners are
	 * added, they can handle proper event processing and dependency
	 * handling for the different fields.
	 */
	private void addListeners() {

		getUIGroupProblemTicketInfo().getPropertyChangeSupport().addPropertyChangeListener(this);

		// register for notifications when user-changeable fields on the dialog are modified
		// =====================================================================

		TextChangedListener textChangedListener = new TextChangedListener();
		getTextAreaDescription().getTextArea().getDocument().addDocumentListener(textChangedListener);
		getTextFieldShortDescription().getTextField().getDocument().addDocumentListener(textChangedListener);

		getButtonFind().addActionListener(this);

		getButtonCancel().addActionListener(this);
		getButtonOK().addActionListener(this);

		getGroupProblemTicketInfo().getButtonProbSysPW().addActionListener(this);
		// The NetView password button is wired only when the property equals "YES" exactly;
		// otherwise it is hidden. The property lookup must not return null.
		if (UIProblemChangeManager.getConfigurationProperty(getResource(), "PROBLEM_SYSTEM_NETVIEW_USED").equals("YES"))
			getGroupProblemTicketInfo().getButtonNetviewPW().addActionListener(this);
		else
			getGroupProblemTicketInfo().getButtonNetviewPW().setVisible(false);

	}
        /**
         * Any edit to either description field refreshes the default button.
         */
        class TextChangedListener implements javax.swing.event.DocumentListener {

                public void changedUpdate(javax.swing.event.DocumentEvent event) {
                updateActions();
        }
        public void insertUpdate(javax.swing.event.DocumentEvent event) {
                updateActions();
        }
        public void removeUpdate(javax.swing.event.DocumentEvent event) {
                updateActions();
                }

        }
	/**
	 * Return the UIButtonPanel property value.
	 * @return com.syrerio.tbsm.ui.util.UIButtonPanel
	 */
	public UIButtonPanel getUIButtonPanel() {
		if (ivjUIButtonPanel == null) {
			try {
				// OK and Cancel are added using their component names as constraints, so those
				// names must stay set before this runs.
				ivjUIButtonPanel = new com.syrerio.tbsm.ui.util.UIButtonPanel();
				((Component) ivjUIButtonPanel).setName("UIButtonPanel");
				((Component) ivjUIButtonPanel).setBounds(24, 533, 539, 45);
				((Container) getUIButtonPanel()).add(getButtonOK(), getButtonOK().getName());
				((Container) getUIButtonPanel()).add(getButtonCancel(), getButtonCancel().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIButtonPanel;
	}
	/**
	 * For IPsUIContext
	 * Returns a required identifier for each IPsUIContext
	 * @return String
	 */
	public String getIdentifier() {
		// The identifier is the localized title text, so it changes with the text bundle.
		return getTitleContribution().getText();
	}

	static Class classForName(String s) {
		Class aclass;
		try {

			// A lookup failure becomes NoClassDefFoundError, an unchecked Error, so callers need
			// no checked exception handling.
			aclass = Class.forName(s);
		} catch (ClassNotFoundException e) {

			throw new NoClassDefFoundError(e.getMessage());
		}
		return aclass;
	}


	static Class uiPageProblemCreateClass;

}

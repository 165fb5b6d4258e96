package com.syrerio.tbsm.ui.problem;

import com.syrerio.pfdk.uil.util.UilWindowUtils;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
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

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Second page for creating a change request: description, LOB impact,
 * backout details and additional fields.
 */
public class UIPageChangeCreateNext extends javax.swing.JPanel implements MessageConstants, TMConstants, TMRequestThreadUser, com.syrerio.tbsm.ui.external.IPsUIContext, ProblemChangeConstants, ActionListener, PropertyChangeListener {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n" + "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n" ;

	private static final String CLASS_NAME = com.syrerio.tbsm.ui.problem.UIPageChangeCreateNext.class.getName();

	private PsTitleContribution titleContribution_ = null;
	private PsHelpContribution helpContribution_ = null;
	private com.syrerio.tbsm.ui.wam.IPsFrameServices frameManager_ = null;

	// Gui fields - internal, created lazily by their getters
	private javax.swing.JPanel ivjJPanelContent = null;
	private UIButton ivjButtonCancel = null;
	private UIGroupChangeRequestInfoAdditional ivjUIGroupChangeRequestInfoAdditional = null;
	private UIGroupChangeRequestInfoMore ivjUIGroupChangeRequestInfoMore = null;
	private UIButton ivjButtonBack = null;
	private UIButton ivjButtonFinished = null;
	private PsStatusContribution statusContribution_ = null;
	private TMRequestThread requestThread_ = null;
	private boolean stop_ = false;
	private UIButtonPanel ivjUIButtonPanel = null;
	private int problemSystem_ = 0;
	private TMResource resource_ = null;
	private String autoSelectString_ = null;
	private String closedStatusString_ = "";
	private boolean accessInfoEntered_ = false;
	private boolean netviewAccessInfoEntered_ = false;

	// Parent panel - closed along with this panel once the change is created
	private IPsUIContext parent_ = null;

	public static final String PROPERTY_CHANGEMMAINT_PAGE = "ChgMaintPage";

	/**
	 * Default constructor.
	 */
	public UIPageChangeCreateNext() {
		// With this constructor frameManager_ and resource_ stay null, and the load request is
		// still started with a null resource.
		super();
		initialize();
	}

	/**
	 * UIPageChangeCreateNext constructor.
	 * 
	 * @param frame com.syrerio.tbsm.ui.wam.IPsFrameServices
	 * @param resource com.syrerio.tbsm.common.TMResource
	 * @param problemSystem int
	 * @exception com.syrerio.tbsm.common.TMException
	 */
	public UIPageChangeCreateNext(com.syrerio.tbsm.ui.wam.IPsFrameServices frame, com.syrerio.tbsm.common.TMResource resource, int problemSystem) throws TMException {
		super();
		frameManager_ = frame;
		resource_ = resource;
		problemSystem_ = problemSystem;
		// initialize also starts the load request, which reads getResource, so the fields must be
		// set before this call.
		initialize();
		return;

	}

	public UIPageChangeCreateNext(com.syrerio.tbsm.ui.wam.IPsFrameServices frame, com.syrerio.tbsm.common.TMResource resource, int problemSystem, java.awt.Component parent) throws TMException {
		super();
		frameManager_ = frame;
		resource_ = resource;
		problemSystem_ = problemSystem;
		// parent must implement IPsUIContext, or the cast throws ClassCastException. A null parent
		// is accepted and leaves parent_ null.
		parent_ = (IPsUIContext) parent;
		initialize();
		return;

	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e java.awt.event.ActionEvent
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		String actionCommand = e.getActionCommand();
		if (Loggers.Trace.isLogging())
			Loggers.Trace.entry(263296L, CLASS_NAME, "actionPerformed", "actionCommand: " + actionCommand);

		// Cancel - close panel
		if (actionCommand.equals("s102"))
			frameManager_.uiCloseRequestedByUser(this);

		// Finish - create change; close panels
		else if (actionCommand.equals("s2777")) {
			// The change access prompt is repeated on each Finish until it succeeds once. The
			// REQUEST_NETVIEW prompt is tried only after that, and the request is sent only when
			// both flags are true. Cancelling either prompt leaves its flag false, so the next
			// Finish prompts again. The change prompt is told whether the change-system password
			// button is shown; the REQUEST_NETVIEW prompt is always given true.
			if (!accessInfoEntered_)
				accessInfoEntered_ =
					UIProblemChangeManager.promptForAccessInfoAsNeeded(
						getResource(),
						"REQUEST_CHANGE",
						ProblemChangeConstants.CHANGE_CREATE,
						getUIGroupChangeRequestInfoAdditional().getButtonChgSysPW().isVisible(),
						this);
			if (accessInfoEntered_)
				if (!netviewAccessInfoEntered_)
					netviewAccessInfoEntered_ =
						UIProblemChangeManager.promptForAccessInfoAsNeeded(
							getResource(),
							"REQUEST_NETVIEW",
							ProblemChangeConstants.CHANGE_CREATE,
							true,
							this);
			// Then create the change once we have all fo the info input
			if (accessInfoEntered_ && netviewAccessInfoEntered_) {
				// First update the ChangeReqesufields struct
				UIProblemChangeManager.ChangeRequestFields.descriptionEdit = getUIGroupChangeRequestInfoMore().getDescription();
				// Each View value is cleared here so that a later load shows the Edit text just
				// taken from this page. Refresh lets any non-empty View value override the Edit
				// value.
				UIProblemChangeManager.ChangeRequestFields.descriptionView = "";
				UIProblemChangeManager.ChangeRequestFields.lobImpactEdit = getUIGroupChangeRequestInfoMore().getLOBImpact();
				UIProblemChangeManager.ChangeRequestFields.lobImpactView = "";
				UIProblemChangeManager.ChangeRequestFields.backoutDetEdit = getUIGroupChangeRequestInfoMore().getBackoutDetails();
				UIProblemChangeManager.ChangeRequestFields.backoutDetView = "";
				UIProblemChangeManager.ChangeRequestFields.extra1 = getUIGroupChangeRequestInfoAdditional().getExtra1();
				UIProblemChangeManager.ChangeRequestFields.extra2 = getUIGroupChangeRequestInfoAdditional().getExtra2();
				UIProblemChangeManager.ChangeRequestFields.extra3 = getUIGroupChangeRequestInfoAdditional().getExtra3();
				UIProblemChangeManager.ChangeRequestFields.check1 = getUIGroupChangeRequestInfoAdditional().getCheck1();
				UIProblemChangeManager.ChangeRequestFields.check2 = getUIGroupChangeRequestInfoAdditional().getCheck2();
				UIProblemChangeManager.ChangeRequestFields.check3 = getUIGroupChangeRequestInfoAdditional().getCheck3();
				// Only Finish records useAccessInfo. Back copies the same fields but leaves this
				// one untouched.
				UIProblemChangeManager.ChangeRequestFields.useAccessInfo = getUIGroupChangeRequestInfoAdditional().getButtonChgSysPW().isVisible();

				getStatusContribution().setIndicatorStyleToWorking("");
				getStatusContribution().start(TMServices.getTextBundle().getText("s2863"));
				// Controls stay disabled while the send runs. Refresh for request 4 enables them
				// again.
				setEnabled(false);
				startRequest(CHANGE_CREATE);
			}
		}

		
		// Back - Update the changeRequestFields struct with the change info and close this panel.
		// Nothing is actually sent.
		else if (actionCommand.equals("s2776")) {
			// Back stores the current text in the shared fields so that a later load of this page
			// can show it. Nothing is sent, and the access flags keep their values.
			UIProblemChangeManager.ChangeRequestFields.descriptionEdit = getUIGroupChangeRequestInfoMore().getDescription();
			UIProblemChangeManager.ChangeRequestFields.descriptionView = "";
			UIProblemChangeManager.ChangeRequestFields.lobImpactEdit = getUIGroupChangeRequestInfoMore().getLOBImpact();
			UIProblemChangeManager.ChangeRequestFields.lobImpactView = "";
			UIProblemChangeManager.ChangeRequestFields.backoutDetEdit = getUIGroupChangeRequestInfoMore().getBackoutDetails();
			UIProblemChangeManager.ChangeRequestFields.backoutDetView = "";
			UIProblemChangeManager.ChangeRequestFields.extra1 = getUIGroupChangeRequestInfoAdditional().getExtra1();
			UIProblemChangeManager.ChangeRequestFields.extra2 = getUIGroupChangeRequestInfoAdditional().getExtra2();
			UIProblemChangeManager.ChangeRequestFields.extra3 = getUIGroupChangeRequestInfoAdditional().getExtra3();
			UIProblemChangeManager.ChangeRequestFields.check1 = getUIGroupChangeRequestInfoAdditional().getCheck1();
			UIProblemChangeManager.ChangeRequestFields.check2 = getUIGroupChangeRequestInfoAdditional().getCheck2();
			UIProblemChangeManager.ChangeRequestFields.check3 = getUIGroupChangeRequestInfoAdditional().getCheck3();

			frameManager_.uiCloseRequestedByUser(this);
		}

		// Enter access info for change systems
		else if (actionCommand.equals("s2881")) {
			// These buttons always prompt, even if access info was entered before, and overwrite
			// the flag with the result. A cancelled prompt therefore makes the next Finish prompt
			// again.
			accessInfoEntered_ =
				UIProblemChangeManager.promptForAccessInfo(getResource(), "REQUEST_CHANGE", ProblemChangeConstants.CHANGE_CREATE, this);
		} else if (actionCommand.equals("s2882")) {
			netviewAccessInfoEntered_ =
				UIProblemChangeManager.promptForAccessInfo(getResource(), "REQUEST_NETVIEW", ProblemChangeConstants.CHANGE_CREATE, this);
		}

	}

	private static void getBuilderData() {
	}
	/**
	 * Return the ButtonBack property value.
	 * 
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private UIButton getButtonBack() {
		// handleException ignores errors. A failed construction therefore leaves the field null,
		// this getter returns null, and the next call tries again. The other lazy getters behave
		// the same way.
		if (ivjButtonBack == null) {
			try {
				ivjButtonBack = new com.syrerio.tbsm.ui.util.UIButton();
				ivjButtonBack.setName("ButtonBack");
				ivjButtonBack.setText("I18N:UIChangeMaintenance_BUTTON_BACK=Back");
				ivjButtonBack.setBounds(292, 24, 89, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonBack;
	}
	/**
	 * Return the ButtonCancel property value.
	 * 
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private UIButton getButtonCancel() {
		if (ivjButtonCancel == null) {
			try {
				ivjButtonCancel = new com.syrerio.tbsm.ui.util.UIButton();
				ivjButtonCancel.setName("ButtonCancel");
				ivjButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");
				ivjButtonCancel.setBounds(518, 10, 75, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonCancel;
	}
	/**
	 * Return the ButtonFinished property value.
	 * 
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private UIButton getButtonFinished() {
		if (ivjButtonFinished == null) {
			try {
				ivjButtonFinished = new com.syrerio.tbsm.ui.util.UIButton();
				ivjButtonFinished.setName("ButtonFinished");
				ivjButtonFinished.setText("I18N:UIChangeMaintenance_BUTTON_FINISHED=Finished");
				ivjButtonFinished.setBounds(359, 25, 110, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonFinished;
	}
	/**
	 * Returns a component that will act as the default button, if any.
	 * 
	 * @return javax.swing.JButton
	 */
	public javax.swing.JButton getDefaultButton() {
		return getButtonBack();
	}
	/**
	 * Returns the component that should receive focus by default when this object has focus.
	 * 
	 * @return javax.swing.JComponent
	 */
	public javax.swing.JComponent getFirstFocusableComponent() {
		return getButtonBack();
	}
	/**
	 * Access method for groupChangeRequestInfoAdditional property.
	 * 
	 * @return com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfoAdditional
	 */
	public UIGroupChangeRequestInfoAdditional getGroupChangeRequestInfoAdditional() {
		return getUIGroupChangeRequestInfoAdditional();
	}
	/**
	 * Access method for groupChangeRequestInfoMore property.
	 * 
	 * @return com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfoMore
	 */
	public UIGroupChangeRequestInfoMore getGroupChangeRequestInfoMore() {
		return getUIGroupChangeRequestInfoMore();
	}
	/**
	 * Method generated to support the PsUIContext implementation.
	 * 
	 * @return com.syrerio.tbsm.ui.external.PsHelpContribution
	 */
	public PsHelpContribution getHelpContribution() {
		// The help ID is built from the class name, for example
		// "tbs_dlg_com.syrerio.tbsm.ui.problem.UIPageChangeCreateNext".
		if (helpContribution_ == null) 
			helpContribution_ = new PsHelpContribution("tbs_dlg_" + CLASS_NAME);
		return helpContribution_;
	}
	/**
	 * Method generated to support the PsUIContext implementation.
	 * 
	 * @return null
	 */
	public PsInfoContribution getInfoContribution() {
		return null;
	}
	/**
	 * Returns the Swing component that implements the context.
	 * 
	 * @return javax.swing.JComponent
	 */
	public JComponent getJComponent() {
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
				ivjJPanelContent.setLayout(new GridBagLayout());
				GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 0;
				gridBagConstraints1.gridy = 0;
				gridBagConstraints1.fill = GridBagConstraints.BOTH;
				gridBagConstraints1.weightx = 1.0;
				// Only the first row has vertical weight, so all extra height goes to the
				// description group and the additional group keeps its preferred height. With
				// 4-pixel insets on every side, the two groups sit 8 pixels apart.
				gridBagConstraints1.weighty = 2.0;
				gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
				// The field is assigned before this call, so getJPanelContent returns the same
				// panel here instead of creating another.
				getJPanelContent().add(getUIGroupChangeRequestInfoMore(), gridBagConstraints1);

				GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
				gridBagConstraints2.gridx = 0;
				gridBagConstraints2.gridy = 1;
				gridBagConstraints2.fill = GridBagConstraints.BOTH;
				gridBagConstraints2.weightx = 1.0;
				gridBagConstraints2.insets = new Insets(4, 4, 4, 4); //top, left, bottom, right
				getJPanelContent().add(getUIGroupChangeRequestInfoAdditional(), gridBagConstraints2);
				
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelContent;
	}
	/** 
	 * Method generated to support the PsSwingUIContext implementation.
	 * Null - TBSM does not have a menu associated with this dialog.
	 * @return PsMenuContribution a menu contribution
	 */
	public PsMenuContribution getMenuContribution() {
		return null;
	}
	/**
	 * Get the current selected resource.
	 * 
	 * @return com.syrerio.tbsm.common.TMResource
	 */
	public com.syrerio.tbsm.common.TMResource getResource() {
		return resource_;
	}

	/**
	 * Return the StatusContribution property value.
	 * 
	 * @return com.syrerio.tbsm.ui.external.PsStatusContribution
	 */
	public com.syrerio.tbsm.ui.external.PsStatusContribution getStatusContribution() {
		if (statusContribution_ == null) {
			statusContribution_ = new com.syrerio.tbsm.ui.external.PsStatusContribution("Style Working", "");
		}
		return statusContribution_;
	}
	/** 
	 * Method generated to support the PsSwingUIContext implementation.
	 * Null - no task button for this context.
	 * @return PsTaskButtonContribution a task button for this context
	 */
	public PsTaskButtonContribution getTaskButtonContribution() {
		return null;
	}
	/**
	 * Method generated to support the PsUIContext implementation.
	 * 
	 * @return com.syrerio.tbsm.ui.external.PsTitleContribution
	 */
	public PsTitleContribution getTitleContribution() {
		if (titleContribution_ == null)
			titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s2700"));
		return titleContribution_;
	}
	/** 
	 * Method generated to support the PsSwingUIContext implementation.
	 * Not used with this UI.
	 * @return PsToolbarContribution a toolbar to be installed in the parent frame
	 */
	public PsToolbarContribution getToolbarContribution() {
		return null;
	}

	/**
	 * Return the UIGroupChangeRequestInfoAdditional property value.
	 * 
	 * @return com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfoAdditional
	 */
	private UIGroupChangeRequestInfoAdditional getUIGroupChangeRequestInfoAdditional() {
		if (ivjUIGroupChangeRequestInfoAdditional == null) {
			try {
				ivjUIGroupChangeRequestInfoAdditional = new UIGroupChangeRequestInfoAdditional();
				ivjUIGroupChangeRequestInfoAdditional.setName("UIGroupChangeRequestInfoAdditional");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGroupChangeRequestInfoAdditional;
	}

	/**
	 * Return the UIGroupChangeRequestInfoMore property value.
	 * 
	 * @return com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfoMore
	 */
	private UIGroupChangeRequestInfoMore getUIGroupChangeRequestInfoMore() {
		if (ivjUIGroupChangeRequestInfoMore == null) {
			try {
				ivjUIGroupChangeRequestInfoMore = new UIGroupChangeRequestInfoMore();
				ivjUIGroupChangeRequestInfoMore.setName("UIGroupChangeRequestInfoMore");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGroupChangeRequestInfoMore;
	}

	/**
	 * The exception handler. Exceptions are ignored.
	 * 
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}
	/**
	 * Sets up the text areas and requests the change description data.
	 */

	private void initData() {

		// Log boxes
		getUIGroupChangeRequestInfoMore().getTextLogDescription().setVisible(false);
		getUIGroupChangeRequestInfoMore().getTextLogLOBImpact().setVisible(false);
		getUIGroupChangeRequestInfoMore().getTextLogBackoutDetails().setVisible(false);
		// Updateable boxes
		getUIGroupChangeRequestInfoMore().getTextAreaDescription().setKeyAllowedEnter(false);
		getUIGroupChangeRequestInfoMore().getTextAreaDescription().setKeyAllowedTab(false);
		getUIGroupChangeRequestInfoMore().getTextAreaLOBImpact().setKeyAllowedEnter(false);
		getUIGroupChangeRequestInfoMore().getTextAreaLOBImpact().setKeyAllowedTab(false);
		getUIGroupChangeRequestInfoMore().getTextAreaBackoutDetails().setKeyAllowedEnter(false);
		getUIGroupChangeRequestInfoMore().getTextAreaBackoutDetails().setKeyAllowedTab(false);
		getUIGroupChangeRequestInfoMore().getTextAreaDescription().getTextArea().setLineWrap(true);
		getUIGroupChangeRequestInfoMore().getTextAreaDescription().getTextArea().setWrapStyleWord(true);
		getUIGroupChangeRequestInfoMore().getTextAreaLOBImpact().getTextArea().setLineWrap(true);
		getUIGroupChangeRequestInfoMore().getTextAreaLOBImpact().getTextArea().setWrapStyleWord(true);
		getUIGroupChangeRequestInfoMore().getTextAreaBackoutDetails().getTextArea().setLineWrap(true);
		getUIGroupChangeRequestInfoMore().getTextAreaBackoutDetails().getTextArea().setWrapStyleWord(true);
		
		// Get the fields that change can need
		setEnabled(false);
		getStatusContribution().setIndicatorStyleToWorking("");
		getStatusContribution().start(TMServices.getTextBundle().getText("s2862"));
		startRequest(CHANGE_CREATE_NEXT);
	}

	/**
	 * Initialize the class
	 */
	private void initialize() {

		try {
			setName("UIPageChangeMaintenance");
			setLayout(new java.awt.BorderLayout());
			setSize(614, 529);
			add(getJPanelContent(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		initData();

	}

	/**
	 * Method generated to support the PsSwingUIContext, PsContentContribution implementation.
	 * @return false
	 */
	public boolean isSelfScrolling() {
		return false;
	}
	/**
	 * Main entrypoint - starts the part when it is run as an application
	 * 
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame aJFrame;
			aJFrame = new javax.swing.JFrame();
			UIPageChangeCreateNext aUIPageChangeMaintenance;
			aUIPageChangeMaintenance = new UIPageChangeCreateNext();
			aJFrame.setContentPane(aUIPageChangeMaintenance);
			aJFrame.setSize(aUIPageChangeMaintenance.getSize());
			aJFrame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aJFrame.show();
			// The frame's insets are only known once it is shown. Adding them keeps the content at
			// its own size. For example, insets of 30 at the top and 4 on the other sides turn 614
			// x 529 into 622 x 563.
			java.awt.Insets insets = aJFrame.getInsets();
			aJFrame.setSize(
				aJFrame.getWidth() + insets.left + insets.right,
				aJFrame.getHeight() + insets.top + insets.bottom);
			aJFrame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Method generated to support the PsSwingUIContext implementation.
	 */
	public void notifyClosed() {
		// Method generated to support the PsUIContext implementation.
	}
	/**
	 * Method generated to support the PsSwingUIContext implementation.
	 * Nothing to notify.
	 * @exception PsCloseVetoException 
	 */

	public void notifyClosing() throws PsCloseVetoException {
	}

	/** Method to respond to property change events. It updates
	 * the default button.
	 * 
	 * @param evt the property change event */
	public void propertyChange(PropertyChangeEvent evt) {
		updateActions();
	}

	/**
	 * Method generated to support the PsSwingUIContext implementation.
	 * Nothing to refresh in this dialog.
	 */
	public void refresh() {
	}
	/**
	 * Refresh this UI panel with the data from a completed request.
	 */
	public void refresh(ChangeDataRequest request) {
		// Request 5 is the load started by initData; request 4 is the send started by Finish. A
		// stored value is copied only when it is non-empty, so an empty field keeps the control's
		// current text. The View value is applied after the Edit value, so the View value wins
		// when both are set. For example, descriptionEdit "a" and descriptionView "b" leave "b"
		// shown.
		if (request.getRequestType()  == CHANGE_CREATE_NEXT) {
			if (!UIProblemChangeManager.ChangeRequestFields.descriptionEdit.equals(""))
				getUIGroupChangeRequestInfoMore().setDescriptionText(UIProblemChangeManager.ChangeRequestFields.descriptionEdit);
			if (!UIProblemChangeManager.ChangeRequestFields.descriptionView.equals(""))
				getUIGroupChangeRequestInfoMore().setDescriptionText(UIProblemChangeManager.ChangeRequestFields.descriptionView);
			if (!UIProblemChangeManager.ChangeRequestFields.lobImpactEdit.equals(""))
				getUIGroupChangeRequestInfoMore().setLOBImpact(UIProblemChangeManager.ChangeRequestFields.lobImpactEdit);
			if (!UIProblemChangeManager.ChangeRequestFields.lobImpactView.equals(""))
				getUIGroupChangeRequestInfoMore().setLOBImpact(UIProblemChangeManager.ChangeRequestFields.lobImpactView);
			if (!UIProblemChangeManager.ChangeRequestFields.backoutDetEdit.equals(""))
				getUIGroupChangeRequestInfoMore().setBackoutDetails(UIProblemChangeManager.ChangeRequestFields.backoutDetEdit);
			if (!UIProblemChangeManager.ChangeRequestFields.backoutDetView.equals(""))
				getUIGroupChangeRequestInfoMore().setBackoutDetails(UIProblemChangeManager.ChangeRequestFields.backoutDetView);

			if (!UIProblemChangeManager.ChangeRequestFields.extra1.equals(""))
				getUIGroupChangeRequestInfoAdditional().setExtra1(UIProblemChangeManager.ChangeRequestFields.extra1);
			if (!UIProblemChangeManager.ChangeRequestFields.extra2.equals(""))
				getUIGroupChangeRequestInfoAdditional().setExtra2(UIProblemChangeManager.ChangeRequestFields.extra2);
			if (!UIProblemChangeManager.ChangeRequestFields.extra3.equals(""))
				getUIGroupChangeRequestInfoAdditional().setExtra3(UIProblemChangeManager.ChangeRequestFields.extra3);

			// Only "1" ticks a box. Any other value, including "", leaves the box as it is, so a
			// load never clears a check box.
			if (UIProblemChangeManager.ChangeRequestFields.check1.equals("1"))
				getUIGroupChangeRequestInfoAdditional().setCheck1(true);
			if (UIProblemChangeManager.ChangeRequestFields.check2.equals("1"))
				getUIGroupChangeRequestInfoAdditional().setCheck2(true);
			if (UIProblemChangeManager.ChangeRequestFields.check3.equals("1"))
				getUIGroupChangeRequestInfoAdditional().setCheck3(true);
			// Now enable the gui and contributions
			setEnabled(true);
			// Listeners are attached only after the fields are filled, so filling them fires no
			// property change here. Until the load finishes, the buttons have no listener.
			// initData starts the load once per page, so the listeners are attached once.
			addListeners();

			// The window is packed after the fields are filled so that it fits their content. The
			// cast assumes the panel's window is a JDialog by the time the load completes. The
			// load is started from the constructor, before the panel is placed in any window.
			getStatusContribution().stop(TMServices.getTextBundle().getText("s2864"));
			PsCursorUtils.stopWaitIndicator();
			((JDialog) SwingUtilities.windowForComponent(this)).pack();
			UilWindowUtils.centerOnScreen(SwingUtilities.windowForComponent(this));
		}
		if (request.getRequestType() == CHANGE_CREATE) {
			// Change has been sent. That's all we do
			// Now enable the gui and contributions, then close panels
			setEnabled(true);
			// On success this page closes first, then the parent page. parent_ is set only by the
			// four-argument constructor and is null with the other constructors. When the send
			// reports no success, the page stays open with its fields enabled, so Finish can be
			// pressed again.
			if (request.getSuccess()) {
				frameManager_.uiCloseRequestedByUser(this);
				frameManager_.uiCloseRequestedByUser(parent_);
			}
		}
	}

	/**
	 * Not used by this page.
	 */
	public void setChangeRequest(com.syrerio.tbsm.common.TMChangeRequest value) {
	}

	/**
	 * Update all actions when resoucre is changed.
	 */
	protected void updateActions() {
		// A property change from either group makes Finished the root pane's default button, while
		// getDefaultButton still reports Back. getRootPane needs the panel to be inside a root
		// pane by then.
		this.getRootPane().setDefaultButton(getButtonFinished());
	}

	/**
	 * Callback from TMRequestThread when async request has been completed (called
	 * on TMRequestThread thread).
	 */
	public void actionCompleted(com.syrerio.tbsm.common.TMAsynchRequest request) {
		// Execute on the app thread.
		final ChangeDataRequest req = (ChangeDataRequest) request;
		// actionCompleted runs on the request thread, so the result is handed to the Swing event
		// thread. Refresh touches components, the status bar and the window, and that must happen
		// only on the event thread.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				completeRequest(req);
			}
		});
	}

	/**
	 * Complete a request by refreshing the panel, unless it failed or was stopped.
	 */
	protected void completeRequest(ChangeDataRequest request) {
		if (Loggers.Trace.isLogging())
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "completeRequest", "completed Change request");

		// Only requests that have no error and were not stopped reach refresh. For any other
		// result, the controls are enabled again and the status indicator that was started
		// before the request is stopped.
		if (!request.hasError() && !request.isRequestThreadStop()) {
			refresh(request);
		} else {
			setEnabled(true);
			if (request.getRequestType() == CHANGE_CREATE_NEXT)
				addListeners();
			getStatusContribution().stop("");
		}

	}

	/**
	 *  Start a new change request in the request thread
	 */
	public void startRequest(int requestIdentifier) {
		if (Loggers.Trace.isLogging())
			Loggers.Trace.text(TMConstants.RAS_ENTRY, CLASS_NAME, "startRequest", "Thread Request for Change request REQUEST_ADD");
		ChangeDataRequest req = new ChangeDataRequest(this, this, getResource(), requestIdentifier, null, false, ProblemChangeConstants.NONE);
		getRequestThread().addRequest(req);
	}

	/**
	 * Return the request thread, creating it if needed.
	 * 
	 * @return com.syrerio.tbsm.common.TMRequestThread
	 */
	public synchronized TMRequestThread getRequestThread() {
		// Synchronized so that the request thread is created only once, even when several threads
		// call this. closeProcessThread sets the field back to null, so a later request starts a
		// new thread.
		if (requestThread_ == null) {
			requestThread_ = new TMRequestThread();
		}
		return requestThread_;
	}

	/**
	 * Enable or disable the UI componets
	 * 
	 * @param flag boolean
	 */
	public void setEnabled(boolean flag) {
		// This replaces JPanel.setEnabled without calling it, so the panel's own enabled state
		// never changes. Only the two groups and the three buttons are switched.
		getGroupChangeRequestInfoAdditional().setEnabled(flag);
		getGroupChangeRequestInfoMore().setEnabled(flag);
		getButtonFinished().setEnabled(flag);
		getButtonBack().setEnabled(flag);
		getButtonCancel().setEnabled(flag);
	}
	/**
	 * Return true if a process should stop, false if it should continue
	 * 
	 * @return boolean
	 */
	public boolean getStopFlag() {
		return stop_;
	}
	/** Set the stop flag; when true, the processing thread will stop
	 *  when it can.
	 * 
	 * @param tf the new stop flag */
	private void setStopFlag(boolean tf) {
		stop_ = tf;
	}

	/**
	 * Stop the processing thread forever.
	 */
	public synchronized void closeProcessThread() {
		// The field is cleared after destroy so that getRequestThread creates a fresh thread
		// instead of returning the destroyed one.
		if (requestThread_ != null) {
			requestThread_.destroy();
			requestThread_ = null;
		}
	}
	
	
	/**
	 * Add property listeners to any GUI components.
	 * Called after all setting, so will not receive 'false' events from this panel.
	 */
	private void addListeners() {
		getUIGroupChangeRequestInfoMore().getPropertyChangeSupport().addPropertyChangeListener(this);
		getUIGroupChangeRequestInfoAdditional().getPropertyChangeSupport().addPropertyChangeListener(this);
		TextChangedListener aListener = new TextChangedListener();
		// Any Button Press?
		getButtonCancel().addActionListener(this);		
		getButtonBack().addActionListener(this);
		getButtonFinished().addActionListener(this);

		getUIGroupChangeRequestInfoAdditional().getButtonChgSysPW().addActionListener(this);
		// The comparison is exact and case-sensitive, so only "YES" gives the REQUEST_NETVIEW
		// button a listener. With any other value the button is hidden.
		if (UIProblemChangeManager.getConfigurationProperty(getResource(), "CHANGE_SYSTEM_NETVIEW_USED").equals("YES")) {
			getUIGroupChangeRequestInfoAdditional().getButtonNetviewPW().addActionListener(this);
		} else
			getUIGroupChangeRequestInfoAdditional().getButtonNetviewPW().setVisible(false);
	}
	/**
	 * Return the UIButtonPanel property value.
	 * 
	 * @return com.syrerio.tbsm.ui.util.UIButtonPanel
	 */
	public UIButtonPanel getUIButtonPanel() {
		if (ivjUIButtonPanel == null) {
			try {
				ivjUIButtonPanel = new com.syrerio.tbsm.ui.util.UIButtonPanel();
				ivjUIButtonPanel.setName("UIButtonPanel");
				ivjUIButtonPanel.setBounds(25, 560, 606, 45);
				ivjUIButtonPanel.add(getButtonBack(), getButtonBack().getName());
				ivjUIButtonPanel.add(getButtonFinished(), getButtonFinished().getName());
				ivjUIButtonPanel.add(getButtonCancel(), getButtonCancel().getName());
				
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIButtonPanel;
	}
	/**
	 * Method generated to support the PsUIContext implementation.
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getIdentifier() {
		// The identifier is the localized title text. It changes with the text bundle's language,
		// and every instance of this page shares it.
		return getTitleContribution().getText();
	}
	/**
	 * The TextChangedListener listens for any change to a text area
	 * and will call the associated property change action performer. 
	 */
	class TextChangedListener implements DocumentListener {
		public void changedUpdate(DocumentEvent arg0) {
			updateActions();
		}
		public void insertUpdate(DocumentEvent arg0) {
			updateActions();
		}
		public void removeUpdate(DocumentEvent arg0) {
			updateActions();
		}
	}
	/**
	 * Load a class by name.
	 * @param className java.lang.String
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Rethrown as an Error so that callers need not handle a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

/*
 * A Swing panel that asks for a new object class and, optionally, a host system for the objects
 * selected in a details view, then has the database change the class of each of them. The
 * constructor stores the frame services, the view, the view's current selection and one resource.
 * It then builds the layout and calls initData, which loads the class list and, after walking
 * parent links up to the enterprise, the list of OS hosts into two combo boxes. Reclassify (button
 * or Enter) reads both combo indexes, calls a stored procedure once per selected resource and asks
 * the frame services to close the panel; Cancel only asks to close. The host combo has one extra
 * leading "no specific host" entry, so host combo index i maps to hostsList_[i - 1].
 */
package com.syrerio.tbsm.ui.dialogs;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumnNames;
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
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.view.UIDetailsView;
import com.syrerio.tbsm.ui.view.UIView;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The purpose of this class is to prompt the user for the required information to Reclassify MADR objects.
 * 
 * Data required for the create is the class and backing host.
 * 
 */

public class UIReclassifyMADR extends javax.swing.JPanel implements MessageConstants, TMConstants, IPsUIContext, ActionListener, TMViewColumnNames {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM"
			+ "\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n"
			+ "US Government Users Restricted Rights - Use, duplication, or"
			+ "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	/**
	 * Used as the source name in trace output and as part of the help identifier.
	 */
	private static final String CLASS_NAME = UIReclassifyMADR.class.getName();

	private UIView view_ = null;

	private UIGuiGridSpacer ivjGridSpacer1 = null;

	private UIButton ivjCancelButton = null;

	private PsHelpContribution helpContribution_ = null;

	private PsTitleContribution titleContribution_ = null;

	private IPsFrameServices frameManager_ = null;

	private UIButton ivjReclassifyButton = null;

	private UIButtonPanel ivjButtonPanel = null;

	private UILabeledTitlePanel ivjTitlePanel = null;

	private TMResource resource_;

	/**
	 * Holds -1 until findEnterprise stores the resource's _ParentID attribute here.
	 */
	private int parentId_ = -1;

	/**
	 * Selection read from the details view in the constructor; reclassifyObjects casts each
	 * element to TMResource.
	 */
	private Collection selectedResources_;

	/**
	 * Rows returned by findClasses, in the same order as the class combo items, so a class combo
	 * index is also an index into this array.
	 */
	private Object[] classesList_ = null;

	/**
	 * Rows returned by findHostsList; offset by one from the host combo because of its leading "no
	 * specific host" item.
	 */
	private Object[] hostsList_ = null;

	private UILabeledComboBox ivjClassComboBox = null;

	private UILabeledComboBox ivjHostComboBox = null;

	/**
	 * UIReclassifyMADR constructor comment.
	 */
	public UIReclassifyMADR() {
	}

	/**
	 * actionPerformed
	 */
	public void actionPerformed(ActionEvent evt) {
		// Both buttons register this panel as their listener, so the event source is compared by
		// identity to tell them apart.
		Object source = evt.getSource();
		if (source == getReclassifyButton())
			doReclassify();
		else if (source == getCancelButton())
			doCancel();
	}

	/**
	 * doCancel
	 */
	private void doCancel() {
		// Closes without reclassifying anything.
		getFrameManager().uiCloseRequestedByUser(this);
	}

	/**
	 * getBuilderData
	 */
	private static void getBuilderData() {
	}

	/**
	 * getView
	 */
	public UIView getView() {
		return view_;
	}

	/**
	 * handleException
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * initConnections
	 */
	private void initConnections() throws java.lang.Exception {
	}

	/**
	 * initialize
	 */
	private void initialize() throws TMException, java.rmi.RemoteException {
		// Layout errors are passed to handleException.
		try {
			setName("UIReclassifyMADRDialog");
			setLayout(new BorderLayout());
			setSize(426, 250);
			add(getTitlePanel(), "Center");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// initData sits outside the try, so its TMException or RemoteException reaches the
		// constructor's caller. It runs after setResource because findEnterprise reads resource_.
		initData();
	}

	/**
	 * Process Enter: activate the "Reclassify" button.
	 */
	protected void processKeyEnter() {
		// Enter behaves exactly like the Reclassify button, including closing the panel.
		doReclassify();
	}

	/**
	 * Set the view.
	 */
	private void setView(UIView view) {
		view_ = view;
	}

	/**
	 * getGridSpacer1
	 */
	private UIGuiGridSpacer getGridSpacer1() {
		// Lazily created on first request and reused afterwards, like the other ivj components.
		if (ivjGridSpacer1 == null) {
			try {
				ivjGridSpacer1 = new UIGuiGridSpacer();
				ivjGridSpacer1.setName("GridSpacer1");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjGridSpacer1;
	}

	/**
	 * getCancelButton
	 */
	private UIButton getCancelButton() {
		if (ivjCancelButton == null) {
			try {
				ivjCancelButton = new UIButton();
				ivjCancelButton.setName("CancelButton");
				ivjCancelButton.setText("I18N:UI_CANCEL_BUTTON=Cancel");
				ivjCancelButton.setBounds(379, 19, 75, 25);
				ivjCancelButton.addActionListener(this);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCancelButton;
	}

	/**
	 * getHelpContribution
	 */
	public PsHelpContribution getHelpContribution() {
		// Created once. Its id is "tbs_dlg_" followed by the fully qualified class name, e.g.
		// "tbs_dlg_com.syrerio.tbsm.ui.dialogs.UIReclassifyMADR".
		if (helpContribution_ == null)
			helpContribution_ = new PsHelpContribution("tbs_dlg_" + CLASS_NAME);
		return helpContribution_;
	}

	/**
	 * getInfoContribution
	 */
	public PsInfoContribution getInfoContribution() {
		// This contribution, like menu, status, task button and toolbar, is returned as null.
		return null;
	}

	/**
	 * getJComponent
	 */
	public JComponent getJComponent() {
		return this;
	}

	/**
	 * getMenuContribution
	 */
	public PsMenuContribution getMenuContribution() {
		return null;
	}

	/**
	 * getStatusContribution
	 */
	public PsStatusContribution getStatusContribution() {
		return null;
	}

	/**
	 * getTaskButtonContribution
	 */
	public PsTaskButtonContribution getTaskButtonContribution() {
		return null;
	}

	/**
	 * getTitleContribution
	 */
	public PsTitleContribution getTitleContribution() {
		// Title text is looked up in the text bundle on the first call and cached; getIdentifier
		// returns the same text.
		if (titleContribution_ == null)
			titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText(
					"s830"));
		return titleContribution_;
	}

	/**
	 * getToolbarContribution
	 */
	public PsToolbarContribution getToolbarContribution() {
		return null;
	}

	/**
	 * isSelfScrolling
	 */
	public boolean isSelfScrolling() {
		return false;
	}

	/**
	 * Starts the application.
	 */
	public static void main(String[] args) {
		// Standalone launcher. It uses the no-argument constructor, which skips initialize, so no
		// layout or data is loaded. Closing the window exits the JVM.
		try {
			JFrame frame = new javax.swing.JFrame();
			UIReclassifyMADR aUIReclassifyMADRDialog;
			aUIReclassifyMADRDialog = new UIReclassifyMADR();
			frame.setContentPane(aUIReclassifyMADRDialog);
			frame.setSize(aUIReclassifyMADRDialog.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.show();
			// Insets are read after show, once the frame has its border. The frame is then
			// enlarged by them so the content area keeps the panel's size.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight()
					+ insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * notifyClosed
	 */
	public void notifyClosed() {
	}

	/**
	 * notifyClosing
	 */
	public void notifyClosing() throws PsCloseVetoException {
	}

	/**
	 * getDefaultButton
	 */
	public JButton getDefaultButton() {
		// Reclassify is reported as the default button, matching processKeyEnter.
		return getReclassifyButton();
	}

	/**
	 * getFirstFocusableComponent
	 */
	public JComponent getFirstFocusableComponent() {
		// The class combo gets first focus; it is the first field in the grid.
		return getClassComboBox();
	}

	/**
	 * Creates the dialog for the resources selected in the given view and loads its data.
	 * THROWS ANY EXCEPTION THAT OCCURED, otherwise returns normally.
	 */
	public UIReclassifyMADR(IPsFrameServices frameManager, UIView view,
			TMResource selectedResource) throws TMException, java.rmi.RemoteException {
		// Chains to the no-argument constructor, which does nothing.
		this();
		setFrameManager(frameManager);
		setView(view);
		// The view pane must be a UIDetailsView, otherwise the cast throws ClassCastException. The
		// objects to reclassify come from that pane's selection, while selectedResource is used
		// only to find the enterprise.
		setSelectedResources(((UIDetailsView) getView().getViewPane())
				.getSelectedResources());
		setResource(selectedResource);
		// Runs last because initData needs the frame manager, the resource and the selection
		// already set.
		initialize();
	}

	/**
	 * doReclassify
	 */
	private void doReclassify() {
		// Both indexes are 0 after initData; if a combo has no selection, getSelectedIndex gives
		// -1.
		int classChoice = getClassComboBox().getComboBox().getSelectedIndex();
		int hostChoice = getHostComboBox().getComboBox().getSelectedIndex();

		reclassifyObjects(classChoice, hostChoice);

		// Closes even when reclassifyObjects reported an error, because it catches and displays
		// its own errors.
		getFrameManager().uiCloseRequestedByUser(this);
	}

	/**
	 * Find the MADR classes supported by the OS managed object class.
	 * 
	 * @exception TMException
	 * @exception RemoteException
	 */
	public Object[] findClasses() throws TMException, RemoteException {
		// Calls as_getReclassifyClassList with the input "OS" and a result-set slot. An empty or
		// missing result gives null, which initData turns into a TMException.
		Object[] retArray = null;
		Object results_set = null;
		TMParameterValue[] parmArray = {TMParameterValue.createInput("OS"),
				TMParameterValue.createResults()};

		TMMethodResults results = TMServices.getServices().getDBAccess().invokeProcedure(
				"{call as_getReclassifyClassList(?)}", parmArray);
		// A database error carried in the results is rethrown to the caller.
		if (results.getError() != null)
			throw results.getError();
		else {
			Collection rows = results.getResultSet();
			if (rows != null && !rows.isEmpty())
				retArray = rows.toArray();
		}
		return retArray;
	}

	/**
	 * Find the enterprise that contains this object.
	 * 
	 * @exception TMException
	 * @exception RemoteException
	 */
	public TMResource findEnterprise(TMResource resource) throws TMException, RemoteException {
		Object attribute = null;
		TMResource enterprise = null;
		TMAttributes resourceAtts = resource.getAttributes();
		// Attributes are refreshed before the parent class id and id are read.
		resourceAtts.refresh();
		String parentCid = resourceAtts.getString("_ParentCID");
		// Integer.parseInt throws NumberFormatException if _ParentID is not numeric.
		int parentId = Integer.parseInt(resourceAtts.getString("_ParentID"));
		setParentId(parentId);

		// If the direct parent is already "ENT", it is the enterprise. Otherwise getParent is
		// followed upward: for a parent OS 12 whose parent is ENT 1, one getParent call returns
		// ENT 1 and the result is TMResource(1, "ENT").
		if (!parentCid.equals("ENT")) {
			//  Get the enterprise for this device
			TMResourceKey tmrk = TMServices.getServices().getDBAccess().getParent(
					parentCid, parentId);
			// Stops at the first "ENT" ancestor or when the chain ends; ending the chain leaves
			// enterprise null.
			while (tmrk != null && !tmrk.getCid().equals("ENT"))
				tmrk = TMServices.getServices().getDBAccess().getParent(tmrk.getCid(),
						tmrk.getId());
			if (tmrk != null)
				enterprise = new TMResource(tmrk.getId(), tmrk.getCid());
		} else
			enterprise = new TMResource(parentId, parentCid);
		return enterprise;
	}

	/**
	 * Find the list of hosts.
	 * 
	 * @exception TMException
	 * @exception RemoteException
	 */
	public Object[] findHostsList(TMResource enterprise) throws TMException,
			RemoteException {
		Object enumeration = null;
		Object[] retArray = null;
		// The managed object type id for "OS" restricts the query to OS hosts.
		int hostTypeId = TMEnumeration.getEnumeration("ManagedObjectTypes").getNameValue(
				"OS");
		Integer managedObjectId = new Integer(hostTypeId);
		Integer callbackMethod = new Integer(0);

		// Eight inputs fill the eight placeholders: enterprise cid and id, two nulls, 0 twice, 2
		// and the OS type id. The result slot has no placeholder, as in findClasses.
		TMParameterValue[] parmArray = {TMParameterValue.createInput(enterprise.getCid()),
				TMParameterValue.createInput(new Integer(enterprise.getId())),
				TMParameterValue.createInput(null), TMParameterValue.createInput(null),
				TMParameterValue.createInput(callbackMethod),
				TMParameterValue.createInput(callbackMethod),
				TMParameterValue.createInput(new Integer(2)),
				TMParameterValue.createInput(managedObjectId),
				TMParameterValue.createResults()};

		// The procedure name is built from the database method prefix plus "_GetManagedObjects".
		TMMethodResults results = TMServices.getServices().getDBAccess().invokeProcedure(
				"{call "
						+ TMServices.getServices().getDBInfo().getMethodPrefix()
						+ "_GetManagedObjects(?,?,?,?,?,?,?,?)}", parmArray);

		if (results.getError() != null)
			throw results.getError();
		else {
			Collection rows = results.getResultSet();
			// Unlike findClasses, an empty result gives a zero-length array. The host combo then
			// holds only the "no specific host" item.
			if (rows != null)
				retArray = rows.toArray();
		}
		return retArray;
	}

	/**
	 * Find the index position of the host with the given id.
	 */
	private int findParentIndex(int parentId) {
		// Linear search over the "id" column, which is cast to Integer. It stops at the first
		// match and returns -1 if there is none. With ids [5, 9, 12] and parentId 9 it returns 1.
		// That is an index into hostsList_; the host combo index would be 2.
		int count = getHostsList().length;
		int posFound = -1;
		Object idObject = null;
		Object id2Object = null;

		for (int index = 0; index < count && posFound == -1; index++) {
			idObject = ((TMGenericData) (getHostsList()[index])).getValue("id");
			if (((Integer) idObject).intValue() == parentId)
				posFound = index;
		}
		return posFound;
	}

	/**
	 * getClassComboBox
	 */
	private UILabeledComboBox getClassComboBox() {
		if (ivjClassComboBox == null) {
			try {
				ivjClassComboBox = new UILabeledComboBox();
				ivjClassComboBox.setName("ClassComboBox");
				ivjClassComboBox
						.setLabelText("I18N:UIReclassifyMADRDialog_ObjectClass=Object class");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjClassComboBox;
	}

	/**
	 * Get the classes list.
	 */
	public Object[] getClassesList() {
		return classesList_;
	}

	/**
	 * getFrameManager
	 */
	public IPsFrameServices getFrameManager() {
		return frameManager_;
	}

	/**
	 * getHostComboBox
	 */
	private UILabeledComboBox getHostComboBox() {
		if (ivjHostComboBox == null) {
			try {
				ivjHostComboBox = new UILabeledComboBox();
				ivjHostComboBox.setName("HostComboBox");
				ivjHostComboBox
						.setLabelText("I18N:UIReclassifyMADRDialog_HostSystem=Host system");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHostComboBox;
	}

	/**
	 * Get the list of hosts.
	 */
	public Object[] getHostsList() {
		return hostsList_;
	}

	/**
	 * getParentId
	 */
	public int getParentId() {
		return parentId_;
	}

	/**
	 * getReclassifyButton
	 */
	private UIButton getReclassifyButton() {
		if (ivjReclassifyButton == null) {
			try {
				ivjReclassifyButton = new UIButton();
				ivjReclassifyButton.setName("ReclassifyButton");
				ivjReclassifyButton
						.setText("I18N:UIReclassifyMADRDialog_ReclassifyButton=Reclassify");
				ivjReclassifyButton.setBounds(253, 11, 75, 25);
				ivjReclassifyButton.addActionListener(this);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjReclassifyButton;
	}

	/**
	 * Get the resource.
	 */
	public TMResource getResource() {
		return resource_;
	}

	/**
	 * getResources
	 */
	public java.util.Collection getResources() {
		return selectedResources_;
	}

	/**
	 * getTitlePanel
	 */
	private UILabeledTitlePanel getTitlePanel() {
		// Grid layout: class combo at column 3 row 0, host combo at column 3 row 1, and a spacer
		// in row 2 spanning four columns that fills both directions.
		if (ivjTitlePanel == null) {
			try {
				ivjTitlePanel = new UILabeledTitlePanel();
				ivjTitlePanel.setName("TitlePanel");
				ivjTitlePanel
						.setTitle("I18N:UIReclassifyMADRDialog_Title=Reclassify Objects");
				java.awt.GridBagConstraints constraintsGridSpacer1 = new java.awt.GridBagConstraints();
				constraintsGridSpacer1.gridx = 0;
				constraintsGridSpacer1.gridy = 2;
				constraintsGridSpacer1.gridwidth = 4;
				constraintsGridSpacer1.fill = java.awt.GridBagConstraints.BOTH;
				constraintsGridSpacer1.weightx = 1.0;
				constraintsGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
				// The field is already assigned at this point, so these nested getTitlePanel calls
				// return it instead of building a new panel.
				getTitlePanel().add(getGridSpacer1(), constraintsGridSpacer1);

				java.awt.GridBagConstraints constraintsClassesComboBox = new java.awt.GridBagConstraints();
				constraintsClassesComboBox.gridx = 3;
				constraintsClassesComboBox.gridy = 0;
				constraintsClassesComboBox.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsClassesComboBox.weightx = 1.0;
				constraintsClassesComboBox.insets = new java.awt.Insets(4, 4, 4, 4);
				getTitlePanel().add(getClassComboBox(), constraintsClassesComboBox);

				java.awt.GridBagConstraints constraintsHostComboBox = new java.awt.GridBagConstraints();
				constraintsHostComboBox.gridx = 3;
				constraintsHostComboBox.gridy = 1;
				constraintsHostComboBox.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsHostComboBox.weightx = 1.0;
				constraintsHostComboBox.insets = new java.awt.Insets(4, 4, 4, 4);
				getTitlePanel().add(getHostComboBox(), constraintsHostComboBox);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTitlePanel;
	}

	/**
	 * Initialize the data for the combo boxes.
	 * 
	 * @exception TMException
	 * @exception RemoteException
	 */
	public void initData() throws TMException, RemoteException {
		// Get the MADR classes found
		Object[] correspClasses = findClasses();

		// Classes are loaded first. Hosts are looked up only when classes exist, and each missing
		// step ends in a TMException after an optional trace line.
		if (correspClasses != null) {
			// Load the classes
			setClassesList(correspClasses);
			populateClassesComboBox();
			// Index 0 always exists here because findClasses returns null rather than an empty
			// array.
			getClassComboBox().getComboBox().setSelectedIndex(0);

			// Get the enterprise.
			TMResource enterpriseMgr = findEnterprise(getResource());
			if (enterpriseMgr != null) {
				// Get the hosts found
				Object[] valuesFrmHostList = findHostsList(enterpriseMgr);
				// The list must be stored before populateHostsComboBox, which reads it through
				// getHostsList.
				setHostsList(valuesFrmHostList);
				populateHostsComboBox();

				// By default the first entry, meaning no specific host, is selected.
				getHostComboBox().getComboBox().setSelectedIndex(0);
			} else {
				if (Loggers.Trace.isLogging())
					Loggers.Trace.text(TMConstants.RAS_DEBUG1,
							CLASS_NAME, " Reclassify Dialog - No Enterprise found ",
							getResource().toString());
				// Propagates through initialize to the constructor's caller, so the panel is not
				// created.
				throw new TMException("GTMJC0583E");
			}
		} else {
			if (Loggers.Trace.isLogging())
				Loggers.Trace.text(TMConstants.RAS_DEBUG1,
						CLASS_NAME, " Reclassify Dialog - No Classes found ",
						getResource().toString());
			throw new TMException("GTMJC0582E");
		}
	}

	/**
	 * populateClassesComboBox.
	 */
	private void populateClassesComboBox() {
		Object objectAttribute = null;
		Object attribute = null;

		// One item per row, taken from its "label" column in array order, so combo index equals
		// classesList_ index.
		int count = getClassesList().length;
		for (int index = 0; index < count; index++) {

			objectAttribute = ((TMGenericData) (getClassesList()[index]))
					.getValue("label");
			getClassComboBox().getComboBox().addItem((String) objectAttribute);
		}
	}

	/**
	 * populateHostsComboBox.
	 */
	private void populateHostsComboBox() {
		Object attribute = null;
		Object objectAttribute = null;

		int count = getHostsList().length;

		// The first entry stands for no specific host; its text comes from the text bundle.
		getHostComboBox().getComboBox().addItem(
				TMServices.getTextBundle().getNLSText("s7100"));
		for (int index = 0; index < count; index++) {
			objectAttribute = ((TMGenericData) (getHostsList()[index]))
					.getValue("Location");
			getHostComboBox().getComboBox().addItem((String) objectAttribute);
		}
	}

	/**
	 * Reclassify the selected objects.
	 */
	void reclassifyObjects(int classChoice, int hostChoice) {
		//  Iterate through all objects selected by the user.
		Iterator iterator = getResources().iterator();
		// Seven slots: object type, resource id, class cid, host cid, host id, null, and the
		// result set. Six placeholders match the six inputs.
		final int ARRAYSIZE = 7;
		TMParameterValue[] reclassifyArray = new TMParameterValue[ARRAYSIZE];
		Object classCid = null;
		Object hostCid = null;
		Object hostId = null;
		Exception unexpectedException = null;

		// Object type
		reclassifyArray[0] = TMParameterValue.createInput("MADR");
		// resource id: reclassifyArray[1] is filled in for each object below

		classCid = ((TMGenericData) (getClassesList()[classChoice])).getValue("cid");
		reclassifyArray[2] = TMParameterValue.createInput((String) classCid);

		// The host slots default to null, used when hostChoice is 0 (no specific host).
		reclassifyArray[3] = TMParameterValue.createInput(null);
		reclassifyArray[4] = TMParameterValue.createInput(null);

		// Index 0 of the host list means no specific host.
		if (hostChoice != 0) {
			TMGenericData hostGeneric = (TMGenericData) (getHostsList()[hostChoice - 1]);
			// The host class id is always "OS", matching the OS type used in findHostsList.
			hostCid = "OS";
			hostId = (Integer) hostGeneric.getValue("id");
			reclassifyArray[3] = TMParameterValue.createInput((String) hostCid);
			reclassifyArray[4] = TMParameterValue.createInput((Integer) hostId);
		}

		reclassifyArray[5] = TMParameterValue.createInput(null);
		reclassifyArray[6] = TMParameterValue.createResults();

		// The same array is reused for every resource; only slot 1, the resource id, changes per
		// call.
		try {
			for (; iterator.hasNext();) {
				TMResource selectedResource = (TMResource) iterator.next();
				reclassifyArray[1] = TMParameterValue.createInput(new Integer(
						selectedResource.getId()));

				TMMethodResults results = TMServices.getServices().getDBAccess()
						.invokeProcedure(
								"{call "
										+ TMServices.getServices().getDBInfo()
												.getMethodPrefix()
										+ "_SetObjectClass(?,?,?,?,?,?)}",
								reclassifyArray);

				// The first failing call ends the loop. Calls already made for earlier resources
				// are not undone here, and later resources are skipped.
				if (results.getError() != null)
					throw results.getError();
			}
		} catch (TMException exception) {
			unexpectedException = exception;
		} catch (java.rmi.RemoteException exception) {
			unexpectedException = exception;
		} finally {
			// The error is shown in a message box and the method returns normally.
			if (unexpectedException != null)
				UIMessageBox.presentExceptionMessage(this, unexpectedException);
		}
	}

	/**
	 * Set the classes list.
	 */
	private void setClassesList(Object[] classesList) {
		classesList_ = classesList;
	}

	/**
	 * Set frame manager
	 */
	private void setFrameManager(IPsFrameServices frameManager) {
		frameManager_ = frameManager;
	}

	/**
	 * Set the list of hosts.
	 */
	private void setHostsList(Object[] hostsList) {
		hostsList_ = hostsList;
	}

	/**
	 * Set the parent id.
	 */
	private void setParentId(int parentId) {
		parentId_ = parentId;
	}

	/**
	 * Set the resource.
	 */
	private void setResource(TMResource resource) {
		this.resource_ = resource;
	}

	/**
	 * setSelectedResources
	 */
	private void setSelectedResources(Collection selectedResources) {
		selectedResources_ = selectedResources;
	}

	/**
	 * getUIButtonPanel
	 */
	public UIButtonPanel getUIButtonPanel() {
		// Built once, with the Reclassify and Cancel buttons added in that order, each keyed by
		// its component name.
		if (ivjButtonPanel == null) {
			try {
				ivjButtonPanel = new UIButtonPanel();
				ivjButtonPanel.setName("ButtonPanel");
				getUIButtonPanel().add(getReclassifyButton(),
						getReclassifyButton().getName());
				getUIButtonPanel().add(getCancelButton(), getCancelButton().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonPanel;
	}

	/**
	 * getIdentifier
	 */
	public String getIdentifier() {
		// The identifier is the cached title text.
		return getTitleContribution().getText();
	}
}

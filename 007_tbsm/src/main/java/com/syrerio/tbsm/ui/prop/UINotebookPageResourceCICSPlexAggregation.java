/*
 * Shows a resource's CICSPlex aggregation tasks in a table, with a vertical column of New, Edit,
 * Start and Remove buttons beside it. The notebook calls initData, which loads the table for the
 * page's resource and subscribes to the table's view selection. The selected_resource events
 * handled by propertyChange keep one selected task in a field and turn the Edit, Start and Remove
 * buttons on or off. Button clicks go through actionPerformed, which opens the aggregation dialog,
 * runs the rules procedure or deletes the task, and then reloads the table. notifyClosed saves and
 * closes the table.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.view.UIViewSelectionListener;
import com.syrerio.tbsm.ui.wam.PsFrameManager;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.rmi.RemoteException;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Notebook page listing the CICSPlex aggregation tasks of a resource.
 */
@SuppressWarnings("unchecked")
public class UINotebookPageResourceCICSPlexAggregation extends UINotebookPageResource
		implements TMConstants, MessageConstants, UIViewSelectionListener, ActionListener {

	/**
	 * Created on first use by its getter; initialize creates it through getTaskTablePanel, so
	 * refresh can use the field directly.
	 */
	private UITableCICSPlexAggregation fUITableCICSPlexAggregation = null;
	private JLabel fNotLoadedLabel = null;
	/**
	 * The task selected in the table, or null when none or more than one row is selected; Edit,
	 * Start and Remove act on it.
	 */
	private TMResource selectedResource_ = null;
	private UIButton buttonNew_;
	private UIButton buttonEdit_;
	private UIButton buttonStart_;
	private UIButton buttonStop_;
	private UIButton buttonRemove_;

	private final static String COPYRIGHT =
		"\n" +
			"\nLicensed Materials - Property of Example Vendor" +
			"\n5724-C51" +
			"\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved." +
			"\n" +
			"\nUS Government Users Restricted Rights - Use, duplication, or" +
			"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor." +
			"\n";
	private static final String CLASS_NAME =
		UINotebookPageResourceCICSPlexAggregation.class.getName();
	/**
	 * Default constructor.
	 */
	public UINotebookPageResourceCICSPlexAggregation() {
		super();
		// Layout is built here in both constructors, before any resource is known; data arrives
		// later through initData.
		initialize();
	}
	/**
	 * The UINotebookPageResourceCICSPlexAggregation constructor
	 * @param propertiesDialog
	 * @param label - label
	 * @param toolTip - tool tip text
	 * @param iconString - String name of the icon to use in the page tab
	 * @param componentName
	 * @param assignedHelpID
	 */
	public UINotebookPageResourceCICSPlexAggregation(
		UINotebook propertiesDialog,
		String label,
		String toolTip,
		String iconString,
		String componentName,
		String assignedHelpID) {
		super(propertiesDialog, label, toolTip, iconString, componentName, assignedHelpID);
		initialize();
	}
	/**
	 * Lazily creates the centered "not loaded" message label.
	 * @return JLabel
	 */
	private JLabel getNotLoadedLabel() {
		if (fNotLoadedLabel == null) {
			fNotLoadedLabel = new JLabel(TMServices.getTextBundle().getText("s1107"));
			fNotLoadedLabel.setVerticalAlignment(JLabel.CENTER);
			fNotLoadedLabel.setHorizontalAlignment(JLabel.CENTER);
		}
		return fNotLoadedLabel;
	}
	/**
	 * This call is made by the notebook to init the data after instantiation.
	 * Loads the aggregation table and listens for its selection changes.
	 * @param resource - A TMResource
	 */
	protected void initData(TMResource resource) {
		// The superclass call comes first so that getTmResource returns this resource when the
		// table is loaded.
		super.initData(resource);

		getUITableCICSPlexAggregation().initData(getTmResource());
		// Registers this page with the table's view pane, so selections in the table drive the
		// button state handled in propertyChange.
		getUITableCICSPlexAggregation().getViewContainer().getViewPane().addViewSelectionListener(this);

	}

	/**
	 * Method initialize.
	 */
	private void initialize() {
		setName("UITableResourceTasks");
		setAlignmentY(1.0F);
		setLayout(new java.awt.GridBagLayout());
		// Sets a default size of 379 by 432; the GridBagLayout below decides the real placement.
		setSize(379, 432);
		//GridBagConstraints constraintsUIPanel1.
		GridBagConstraints constraintsUIPanel1 = new java.awt.GridBagConstraints();
		constraintsUIPanel1.gridx = 0;
		constraintsUIPanel1.gridy = 0;
		// Table panel in column 0 fills both ways and takes all extra width and height.
		constraintsUIPanel1.fill = java.awt.GridBagConstraints.BOTH;
		constraintsUIPanel1.weightx = 1.0;
		constraintsUIPanel1.weighty = 1.0;
		constraintsUIPanel1.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getTaskTablePanel(), constraintsUIPanel1);

		//GridBagConstraints constraintsUIButtonPanel.
		GridBagConstraints constraintsUIButtonPanel = new java.awt.GridBagConstraints();
		constraintsUIButtonPanel.gridx = 1;
		constraintsUIButtonPanel.gridy = 0;
		constraintsUIButtonPanel.fill = java.awt.GridBagConstraints.BOTH;
		// A weightx of 0 keeps the button column at its preferred width, while weighty 1 and BOTH
		// fill let it match the table's height.
		constraintsUIButtonPanel.weightx = 0.0;
		constraintsUIButtonPanel.weighty = 1.0;
		constraintsUIButtonPanel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getButtonPanel(), constraintsUIButtonPanel);

		// The field is still null during construction, so Edit, Start and Remove start disabled
		// and only New is usable.
		if (selectedResource_ == null){
			getButtonEditTask().setEnabled(false);
			getButtonStartTask().setEnabled(false);
			getButtonRemoveTask().setEnabled(false);
		}
	}
	public void propertyChange(PropertyChangeEvent evt) {
		String prop = evt.getPropertyName();
		if (prop.equals("selected_resource")) {
			if (Loggers.Trace.isLogging()) {
				final StringBuffer buf = new StringBuffer(128);
				buf.append("propertyChange prop=").append(prop).append(" newValue=").append(evt.getNewValue());
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", buf.toString());
			}
			// The new value is treated as a List of selected TMResource rows.
			List selected = (List)evt.getNewValue();
	       
			TMResource selectedResource_ = null;
			// Only a selection of exactly one row picks a task; for example, a null list, an empty
			// list or two selected rows all leave it null.
			if (selected != null && selected.size() == 1)
				selectedResource_ = (TMResource)selected.get(0);
	          
			// The local value, not the field of the same name, is what gets stored through
			// setSelectedResource.
			setSelectedResource(selectedResource_);
	                
			// Buttons are enabled for a single selected row and disabled otherwise.
			if (selectedResource_!=null){
				getButtonEditTask().setEnabled(true);
				getButtonStartTask().setEnabled(true);
				getButtonRemoveTask().setEnabled(true);
			} else {
				getButtonEditTask().setEnabled(false);
				getButtonStartTask().setEnabled(false);
				getButtonRemoveTask().setEnabled(false);
			}
		}
	}
	/**
	 * Accessor method
	 * @return UIButton
	 */
	public UIButton getButtonNewTask() {
		if (buttonNew_ == null) {
			buttonNew_ = new UIButton();
			// The button text is the raw string I18N:UI_NEW_BUTTON=New; the same pattern is used
			// for the other buttons.
			buttonNew_.setText("I18N:UI_NEW_BUTTON=New");
			// This page handles its own button clicks in actionPerformed, which compares the event
			// source with each lazily created button.
			buttonNew_.addActionListener(this);
		}
		return buttonNew_;
	}

	/**
	 * Accessor method
	 * @return UIButton
	 */
	public UIButton getButtonEditTask() {
		if (buttonEdit_ == null) {
			buttonEdit_ = new UIButton();
			buttonEdit_.setText("I18N:UI_EDIT_BUTTON=Edit");
			buttonEdit_.addActionListener(this);
		}
		return buttonEdit_;
	}
	/**
	 * Accessor method
	 * @return UIButton
	 */
	public UIButton getButtonStartTask() {
		if (buttonStart_ == null) {
			buttonStart_ = new UIButton();
			buttonStart_.setText("I18N:UI_START_BUTTON=Start");
			buttonStart_.addActionListener(this);
		}
		return buttonStart_;
	}
	/**
	 * Accessor method
	 * @return UIButton
	 */
	public UIButton getButtonRemoveTask() {
		if (buttonRemove_ == null) {
			buttonRemove_ = new UIButton();
			buttonRemove_.setText("I18N:UI_REMOVE_BUTTON=Remove");
			buttonRemove_.addActionListener(this);
		}
		return buttonRemove_;
	}
	/**
	 * Method actionPerformed.
	 * @param e
	 */
	public void actionPerformed(ActionEvent e) {

		// Buttons are matched by equality with the cached instances, so a click from any other
		// source does nothing.
		if (e.getSource().equals(getButtonNewTask())) {
			// do the new task
			PsWorkAreaManager wam =
				TMServices.getServices().getWorkAreaManager();
			PsFrameManager frameManager =
				wam.getMainFrameManager();
			UICICSPlexAggregationDialog dlg =
				new UICICSPlexAggregationDialog(
					frameManager,
					getTmResource());
			// The dialog is created for the page's resource, with no task, so it serves as a
			// create dialog; the table is reloaded once presentModal returns.
			wam.presentModal(dlg);
			refresh();
		} else if (e.getSource().equals(getButtonEditTask())) {
			// edit the selected task
			PsWorkAreaManager wam =
				TMServices.getServices().getWorkAreaManager();
			PsFrameManager frameManager =
				wam.getMainFrameManager();
			// May be null, for example if the button was not disabled in time; it is passed to the
			// dialog as is.
			TMResource selected = getSelectedResource();

			UICICSPlexAggregationDialog dlg =
				new UICICSPlexAggregationDialog(
					frameManager,
					getTmResource(),
					selected);
			wam.presentModal(dlg);
			refresh();
		} else if (e.getSource().equals(getButtonStartTask())) {
			//do the start task
			startTask();
			refresh();
		} else if (e.getSource().equals(getButtonRemoveTask())) {
			try {
				// do the remove task
				if (getSelectedResource() != null){
					// Deletes the selected task in the context of the page's resource; only Remove
					// is disabled afterwards, until the next selection event.
					TMResource.deleteResource(getSelectedResource(), getTmResource());
					getButtonRemoveTask().setEnabled(false);
					refresh();
				}

			} catch (TMException ex) {
				// A failed delete is reported to the default handler, and the table is not
				// refreshed.
				TMExceptionHandler.getDefaultHandler().handleException(ex, "TMException for task: ");
			}
		}
	}

	/**
	 *
	 * @return JPanel
	 */
	private JPanel getTaskTablePanel() {
		JPanel panel = new JPanel(new BorderLayout());
		// The spacers on the north and west sides pad the table inside the panel.
		panel.add(new UIGuiGridSpacer(), BorderLayout.NORTH);
		panel.add(new UIGuiGridSpacer(), BorderLayout.WEST);
		panel.add(getUITableCICSPlexAggregation(), BorderLayout.CENTER);
		return panel;
	}
	/**
	 *
	 * @return UIButtonPanel
	 */
	private UIButtonPanel getButtonPanel() {
		UIButtonPanel panel = new UIButtonPanel();
		((UilButtonPanel) panel).setOrientation(SwingConstants.VERTICAL);
		panel.add(getButtonNewTask());
		panel.add(getButtonEditTask());
		panel.add(getButtonStartTask());
		panel.add(getButtonRemoveTask());

		JPanel buttonPanel = new JPanel();

		buttonPanel.setLayout(new BorderLayout());

		// Only the button panel is returned; the JPanel built above is not added to anything.
		return panel;
	}



	/**
	 * Runs the aggregation rules stored procedure for the selected resource.
	 */
	private void startTask() {
		if (getSelectedResource() != null){
			// The task's cid and its numeric id become the first two procedure parameters.
			String cid=getSelectedResource().getCid();
			Integer id= new Integer(getSelectedResource().getId());
			try {
				TMParameterValue[] params =
					new TMParameterValue[] {
						TMParameterValue.createInput(cid),
						TMParameterValue.createInput(id),
						null};
				// Builds a call string from the database method prefix; for example, the prefix P
				// gives {call P_RunCICSPlexAggrRules(?,?,?)}.
				TMServices.getServices().getDBAccess().invokeProcedure("{call "
						+ TMServices.getServices().getDBInfo().getMethodPrefix()
						+ "_RunCICSPlexAggrRules(?,?,?)}", params);
			} catch (RemoteException re) {
				// Errors go to the default handler and are not rethrown, so actionPerformed still
				// refreshes the table after a failed start.
				TMExceptionHandler.getDefaultHandler().handleException(re, "Remote Exception for task: ");
			} catch (TMException te) {
				TMExceptionHandler.getDefaultHandler().handleException(te, "TMException for task: ");
			}
		}
	}
	/**
	 * Method refresh.
	 */
	private void refresh() {
		// Reloads the table's view content so that tasks added, edited, started or removed show
		// their new state.
		fUITableCICSPlexAggregation.getViewContainer().getViewContent().refresh();
	}
	/**
	 * Method getSelectedResource.
	 * @return TMResource
	 */
	private TMResource getSelectedResource() {
		return selectedResource_;
	}
	/**
	 * Method getUITableCICSPlexAggregation.
	 * @return UITableCICSPlexAggregation
	 */
	private UITableCICSPlexAggregation getUITableCICSPlexAggregation() {
		if (fUITableCICSPlexAggregation == null) {
			fUITableCICSPlexAggregation = new UITableCICSPlexAggregation();
			fUITableCICSPlexAggregation.setName("UITableCICSPlexAggregation");
		}
		return fUITableCICSPlexAggregation;
	}
	/**
	 * Method setSelectedResource.
	 * @param resource
	 */
	private void setSelectedResource(TMResource resource) {
		selectedResource_ = resource;
	}
	/**
	 * Notification that this page is closing.
	 */
	public void notifyClosed() {
		// Saves the table's data and closes it before the superclass handles closing the page.
		getUITableCICSPlexAggregation().saveData();
		getUITableCICSPlexAggregation().close();
		super.notifyClosed();
	}
}

/*
 * Builds a tabbed properties notebook for a problem ticket: a general page always, and a closure
 * page only when the configuration property DISPLAY_PROBLEM_CLOSURE reads "YES". Each constructor
 * first stores the resource and ticket ID. initData then creates the pages, subscribes to their
 * property-change events, and registers their combo boxes with one shared ComboBoxGroup before
 * activating it. setProblemTicket later fills the choice models through UIProblemChangeManager,
 * puts the ticket's values into the fields, passes the ticket to each page that has been built,
 * and repacks the enclosing dialog. Events from the pages are re-fired to this notebook's own
 * listeners.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMProblemTicket;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.prop.UINotebook;
import com.syrerio.tbsm.ui.util.ComboBoxGroup;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.event.SwingPropertyChangeSupport;

public class UINotebookProblemProperties extends UINotebook implements
		TMConstants, ProblemChangeConstants, PropertyChangeListener 
{

	private static final String COPYRIGHT = "\n\n"
			+ "Licensed Materials - Property of Acme Systems\n"
			+ "5724-C51\n"
			+ "(C) Copyright by Acme Systems 2001, 2003.  All rights reserved.\n"
			+ "\n"
			+ "US Government Users Restricted Rights - Use, duplication, or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Systems\n"
			+ "\n";

	private static final String CLASS_NAME = UINotebookProblemProperties.class
			.getName();

	/**
	 * Created lazily by getPropertyChangeSupport; listeners of the notebook subscribe through it.
	 */
	private PropertyChangeSupport propertyChangeSupport_ = null;

	private UINotebookPageProblemPropertiesGeneral pageGeneral_ = null;

	private 
	UINotebookPageProblemPropertiesClosure pageClosure_ = null;

	private TMResource resource_ = null;

	private TMProblemTicket probTicket_ = null;

	/**
	 * Handed to each page when the page is created, so it must be set before initData runs.
	 */
	private String ticketID_ = "";

	public static final String PROPERTY_CHANGED = "ProblemPropertyChanged";

	/**
	 * Shared with both pages; each combo box is paired with one of the models that follow.
	 */
	private ComboBoxGroup cBoxGroup_ = new ComboBoxGroup();

	private ComboBoxGroup.Model cBoxProblemType_ = new ComboBoxGroup.Model();

	private ComboBoxGroup.Model cBoxStatusCode_ = new ComboBoxGroup.Model();

	private ComboBoxGroup.Model cBoxSeverity_ = new ComboBoxGroup.Model();

	private ComboBoxGroup.Model cBoxAssigneeGrp_ = new ComboBoxGroup.Model();

	private ComboBoxGroup.Model cBoxClosureStatus_ = new ComboBoxGroup.Model();

	private ComboBoxGroup.Model cBoxResCode_ = new ComboBoxGroup.Model();

	/**
	 * Passed to both pages and to every handleComboBoxDependencies call, so all choice lists share
	 * one map.
	 */
	private Hashtable cBoxMapTable_ = new Hashtable();

	/**
	 * Set in initData from configuration; when false, later steps skip the closure combo boxes and
	 * fields.
	 */
	private boolean displayClosureTab_ = true;

	public UINotebookProblemProperties() {
		super();
		initData();
		return;
	}

	private void handleException(Throwable exception) {
		return;
	}

	protected void initData() {

		// The general page is built here by the first call to its getter, so resource_ and
		// ticketID_ are read at this moment.
		addPageTab(getPageProblemPropertiesGeneral());

		getPageProblemPropertiesGeneral().getPropertyChangeSupport()
				.addPropertyChangeListener(this);

		String displayClosureProp = "";

		// the closure tab is shown only when configured to be
		displayClosureProp = UIProblemChangeManager.getConfigurationProperty(
				resource_, "DISPLAY_PROBLEM_CLOSURE");

		// This is an exact, case-sensitive match, so "yes" or any other value leaves the closure
		// tab out.
		if (displayClosureProp.equals("YES")) {

			displayClosureTab_ = true;

			addPageTab(getPageProblemPropertiesClosure());

			getPageProblemPropertiesClosure().getPropertyChangeSupport()
					.addPropertyChangeListener(this);
		} else {

			displayClosureTab_ = false;
		}

		// Each pairing joins a field's combo box to the model that setProblemTicket later fills.
		cBoxGroup_
				.addComboBox(getPageProblemPropertiesGeneral()
						.getGroupProblemTicketInfo().getFieldProblemType()
						.getComboBox(), cBoxProblemType_);

		cBoxGroup_
				.addComboBox(getPageProblemPropertiesGeneral()
						.getGroupProblemTicketInfo().getFieldStatusCode()
						.getComboBox(), cBoxStatusCode_);

		cBoxGroup_
				.addComboBox(getPageProblemPropertiesGeneral()
						.getGroupProblemTicketInfo().getFieldSeverity()
						.getComboBox(), cBoxSeverity_);

		cBoxGroup_.addComboBox(getPageProblemPropertiesGeneral()
				.getGroupProblemTicketInfo().getFieldAssigneeGroup()
				.getComboBox(), cBoxAssigneeGrp_);

		// Closure combo boxes are registered only if the closure page was added as a tab.
		if (displayClosureTab_) {
			cBoxGroup_.addComboBox(getPageProblemPropertiesClosure()
					.getGroupProblemClosureInfo().getFieldClosureStatus()
					.getComboBox(), cBoxClosureStatus_);
			cBoxGroup_.addComboBox(getPageProblemPropertiesClosure()
					.getGroupProblemClosureInfo().getFieldResolutionCode()
					.getComboBox(), cBoxResCode_);
		}

		// Called once per initData call, after every combo box has been added.
		cBoxGroup_.activate();

		return;
	}

	public UINotebookProblemProperties(TMResource resource,
			TMProblemTicket probTicket) {

		// The fields are assigned before initData because the pages copy resource_ and ticketID_
		// when they are created; this constructor leaves ticketID_ as the empty string.
		this.resource_ = resource;
		this.probTicket_ = probTicket;
		initData();
		return;
	}

	public UINotebookProblemProperties(TMResource resource, String ticketID) {
		// With this constructor, probTicket_ stays null until setProblemTicket supplies a ticket.
		this.resource_ = resource;
		this.ticketID_ = ticketID;
		initData();
		return;
	}

	protected UINotebookPageProblemPropertiesClosure getPageProblemPropertiesClosure() {

		// The page is built once and then reused; its two labels come from the text bundle.
		if (pageClosure_ == null) {

			pageClosure_ = new UINotebookPageProblemPropertiesClosure(this,
					TMServices.getTextBundle().getText("s2820"),
					null,
					null,
					TMServices.getTextBundle().getText("s2821"),
					null, resource_, ticketID_, cBoxGroup_, cBoxMapTable_);
		}

		return pageClosure_;
	}

	protected UINotebookPageProblemPropertiesGeneral getPageProblemPropertiesGeneral() 
	{

		if (pageGeneral_ == null) {

			pageGeneral_ = new UINotebookPageProblemPropertiesGeneral(this,
					TMServices.getTextBundle().getText("s2810"),
					null,
					null,
					TMServices.getTextBundle().getText("s2811"),
					null, resource_, ticketID_, cBoxGroup_, cBoxMapTable_);
		}

		return pageGeneral_;
	}

	protected PropertyChangeSupport getPropertyChangeSupport() {

		if (propertyChangeSupport_ == null) {

			// Uses Swing's variant of the support class, with this notebook as the source bean.
			propertyChangeSupport_ = new SwingPropertyChangeSupport(this);
		}

		return propertyChangeSupport_;
	}

	public void propertyChange(PropertyChangeEvent evt) 
	{

		// Re-fires the page's event object unchanged, so its source and property name stay those
		// set by the page; listeners of the notebook see every change from either page.
		getPropertyChangeSupport().firePropertyChange(evt);
	}

	public void setEnabled(boolean enabled) {

		getPageProblemPropertiesGeneral().setEnabled(enabled);

		// This calls the closure getter, which builds the closure page even when its tab was not
		// added.
		getPageProblemPropertiesClosure().setEnabled(enabled);
	}

	/**
	 * Both problemTicket and data are dereferenced without checks, so both must be non-null. For
	 * each field, a non-null choice list from data is first passed to handleComboBoxDependencies
	 * with the matching model, and then the ticket's value is set, with null becoming "". For
	 * example, a ticket with no severity sets the severity field to "".
	 */
	public void setProblemTicket(TMProblemTicket problemTicket,
			ProblemDataRequest data) {

		probTicket_ = problemTicket;

		if (data.getProblemTypes() != null) {

			UIProblemChangeManager.handleComboBoxDependencies(cBoxProblemType_,
					data.getProblemTypes(),
					cBoxMapTable_);
		}

		if (probTicket_.getProbType() != null) {

			getPageProblemPropertiesGeneral().getGroupProblemTicketInfo()
					.setProblemType(probTicket_.getProbType());
		} else {

			getPageProblemPropertiesGeneral().getGroupProblemTicketInfo()
					.setProblemType("");
		}

		if (data.getProblemCodes() != null) {

			UIProblemChangeManager.handleComboBoxDependencies(cBoxStatusCode_,
					data.getProblemCodes(),
					cBoxMapTable_);
		}

		if (probTicket_.getProbCode() != null) {

			getPageProblemPropertiesGeneral().getGroupProblemTicketInfo()
					.setProblemCode(probTicket_.getProbCode());
		} else {

			getPageProblemPropertiesGeneral().getGroupProblemTicketInfo()
					.setProblemCode("");
		}

		if (data.getSeverities() != null) {

			UIProblemChangeManager.handleComboBoxDependencies(cBoxSeverity_,
					data.getSeverities(), cBoxMapTable_);
		}

		if (probTicket_.getSeverity() != null) {

			// Unlike the other fields, severity is set together with the severity list from data,
			// which may be null here.
			getPageProblemPropertiesGeneral().getGroupProblemTicketInfo()
					.setSeverity(probTicket_.getSeverity(),
							data.getSeverities());
		} else {

			getPageProblemPropertiesGeneral().getGroupProblemTicketInfo()
					.setSeverity("");
		}

		if (data.getAssigneeGroups() != null) {

			UIProblemChangeManager.handleComboBoxDependencies(
					cBoxAssigneeGrp_, data.getAssigneeGroups(),
					cBoxMapTable_);
		}

		if (probTicket_.getAssigneeGroup() != null) {

			getPageProblemPropertiesGeneral().getGroupProblemTicketInfo()
					.setAssigneeGroup(probTicket_.getAssigneeGroup());
		} else {

			getPageProblemPropertiesGeneral().getGroupProblemTicketInfo()
					.setAssigneeGroup("");
		}

		// Closure values are applied only when the closure tab exists.
		if (displayClosureTab_) {

			if (data.getClosureStatuses() != null) {

				UIProblemChangeManager.handleComboBoxDependencies(
						cBoxClosureStatus_, data.getClosureStatuses(),
						cBoxMapTable_);
			}

			if (probTicket_.getClosureStatus() != null) {

				getPageProblemPropertiesClosure()
						.getGroupProblemClosureInfo().setClosureStatus(
								probTicket_.getClosureStatus());
			} else {

				getPageProblemPropertiesClosure()
						.getGroupProblemClosureInfo().setClosureStatus("");
			}

			if (data.getResolutionCodes() != null) {

				UIProblemChangeManager.handleComboBoxDependencies(cBoxResCode_,
						data.getResolutionCodes(),
						cBoxMapTable_);
			}

			if (probTicket_.getResolutionCode() != null) {

				getPageProblemPropertiesClosure()
						.getGroupProblemClosureInfo().setResolutionCode(
								probTicket_.getResolutionCode());
			} else {

				getPageProblemPropertiesClosure()
						.getGroupProblemClosureInfo().setResolutionCode("");
			}
		}

		// Each page that has been built also receives the ticket and data; after initData, the
		// general page always exists.
		if (pageGeneral_ != null) {

			pageGeneral_.setProblemTicket(probTicket_, data);
		}

		if (pageClosure_ != null) {

			pageClosure_.setProblemTicket(probTicket_, data);
		}

		// The enclosing window is cast to JDialog and packed so it resizes to the filled-in
		// contents, which assumes the notebook sits inside a JDialog.
		java.awt.Window frame = SwingUtilities.windowForComponent(this);

		((JDialog) frame).pack();

		return;
	}
}

/*
 * Builds a notebook page for a change request. One group holds three text logs (description, LOB
 * impact and backout details), and a second group holds three extra fields and three check boxes.
 * Every constructor ends in initialize, which lays out both groups and then calls initData.
 * initData subscribes this page to both groups' property changes, sets each log's user id and
 * timestamp flag from configuration, and hides the plain text areas. setChangeRequest loads the
 * groups from a TMChangeRequest and records whether each log is editable. The three text getters
 * use that record to return either the whole log or only the text appended after the read-only
 * view. Changes in either group are re-fired from this page's own support as a single
 * "ChangePropertyChanged" event.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMChangeRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.prop.UINotebook;
import com.syrerio.tbsm.ui.util.ComboBoxGroup;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The page is both a property change source for its container and a listener on its two child
 * groups. Its actionPerformed body is empty, so action events reaching it change nothing.
 */
public class UINotebookPageChangePropertiesOther extends com.syrerio.tbsm.ui.problem.UINotebookPageChangeProperties
		implements MessageConstants, TMConstants, ProblemChangeConstants, ActionListener, PropertyChangeListener {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private static final String CLASS_NAME = UINotebookPageChangePropertiesOther.class.getName();

	private PsTitleContribution titleContribution_ = null;
	private PsHelpContribution helpContribution_ = null;

	private IPsFrameServices frameManager_ = null;

	private JPanel ivjJPanelContent = null;

	private UIGroupChangeRequestInfoAdditional ivjUIGroupChangeRequestInfoAdditional = null;

	private UIGroupChangeRequestInfoMore ivjUIGroupChangeRequestInfoMore = null;

	private PropertyChangeSupport propertyChangeSupport_ = null;

	/**
	 * Set only by the frame-manager constructor; the other constructors leave it at 0.
	 */
	private int problemSystem_ = 0;
	private TMResource resource_ = null;
	private String autoSelectString_ = null;
	private String closedStatusString_ = "";
	/**
	 * All three flags start true, so the getters return the raw log text until setChangeRequest
	 * says otherwise. They become false only after cRequest_ has been assigned, so the read-only
	 * branches of the getters can call methods on it.
	 */
	private boolean descriptionIsEdittable_ = true;
	private boolean lobImpactIsEdittable_ = true;
	private boolean backoutDetailsIsEdittable_ = true;

	private ComboBoxGroup cBoxGroup_ = null;
	private Hashtable cBoxMapTable_ = null;
	/**
	 * Given to the first notebook constructor or to setChangeRequest; the no-argument, ticket and
	 * frame-manager constructors leave it null.
	 */
	private TMChangeRequest cRequest_ = null;
	private String ticketID_ = "";

	/**
	 * Builds a page with no resource and no request, which is how main shows it on its own.
	 */
	public UINotebookPageChangePropertiesOther() {
		super();
		initialize();
	}

	/**
	 * Constructor which lets you specify the notebook parent and the change request.
	 * 
	 * @param notebook UINotebook
	 * @param resource TMResource
	 * @param cRequest TMChangeRequest
	 */
	public UINotebookPageChangePropertiesOther(UINotebook notebook, String tabText, String title, String subTitle, String description, String iconName,
			TMResource resource, TMChangeRequest cRequest) {

		super(notebook, tabText, title, subTitle, description, iconName);
		// Fields are assigned before initialize because initData, run from there, reads the
		// resource through getResource.
		resource_ = resource;
		cRequest_ = cRequest;

		initialize();
	}

	/**
	 * Constructor which lets you specify the notebook parent and the ticket id.
	 * 
	 * @param notebook UINotebook
	 * @param resource TMResource
	 * @param ticketID String
	 */
	public UINotebookPageChangePropertiesOther(UINotebook notebook, String tabText, String title, String subTitle, String description, String iconName,
			TMResource resource, String ticketID) {

		super(notebook, tabText, title, subTitle, description, iconName);
		// The ticket id is stored, but no request is set, so the logs stay empty until
		// setChangeRequest is called.
		resource_ = resource;
		ticketID_ = ticketID;

		initialize();
	}

	/**
	 * Constructor which lets you specify the frame manager.
	 * 
	 * @param frameManager IPsFrameServices
	 * @param resource TMResource
	 * @param problem_system int
	 */
	public UINotebookPageChangePropertiesOther(IPsFrameServices frameManager, TMResource resource, int problem_system)
			throws TMException {

		super();
		// The frame manager and problem system are stored before initialize for the same reason as
		// in the other constructors.
		frameManager_ = frameManager;
		resource_ = resource;
		problemSystem_ = problem_system;

		initialize();
	}

	/**
	 * Action listener (has no effect).
	 * 
	 * @param e java.awt.event.ActionEvent
	 */
	public void actionPerformed(ActionEvent e) {
	}

	/**
	 * When the text is read-only, only the text following the existing view text is returned.
	 */
	public String getBackoutDetails() {
		// In editable mode the whole log text is returned. Otherwise text1 is the view loaded by
		// setChangeRequest and text2 the current log, and the result is what follows the first
		// match of text1. Example: text1 "Old" (length 3) and text2 "Old more" (length 8). Since 8
		// > 3, indexOf gives 0 and substring(3) returns " more". If text2 is null, no longer than
		// text1, or lacks it, "" is returned. A null view counts as "", so a non-empty text2 comes
		// back whole.
		String clean_string;
		if (backoutDetailsIsEdittable_ == true) {
			clean_string = getUIGroupChangeRequestInfoMore().getTextLogBackoutDetails().getText();
		} else {
			String text1 = cRequest_.getBackoutDetailsView();
			String text2 = getUIGroupChangeRequestInfoMore().getTextLogBackoutDetails().getText();
			clean_string = "";
			if (text2 != null) {
				if (text1 == null) {
					text1 = "";
				}
				int text2Length = text2.length();
				int text1Length = text1.length();

				if (text2Length > text1Length) {
					int marker = text2.indexOf(text1);
					if (marker != -1) {
						clean_string = text2.substring(marker + text1Length);
					}
				}
			}
		}
		return clean_string;
	}

	private static void getBuilderData() {
	}

	/**
	 * When the text is read-only, only the text following the existing view text is returned.
	 */
	public String getDescriptionText() {
		// Same extraction as getBackoutDetails, applied to the description log and
		// getDescriptionView.
		String clean_string;
		if (descriptionIsEdittable_ == true) {
			clean_string = getUIGroupChangeRequestInfoMore().getTextLogDescription().getText();
		} else {
			String text1 = cRequest_.getDescriptionView();
			String text2 = getUIGroupChangeRequestInfoMore().getTextLogDescription().getText();
			clean_string = "";
			if (text2 != null) {
				if (text1 == null) {
					text1 = "";
				}
				int text2Length = text2.length();
				int text1Length = text1.length();
				if (text2Length > text1Length) {
					int marker = text2.indexOf(text1);
					if (marker != -1) {
						clean_string = text2.substring(marker + text1Length);
					}
				}
			}
		}
		return clean_string;
	}

	public com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfoAdditional getGroupChangeRequestInfoAdditional() {
		return this.getUIGroupChangeRequestInfoAdditional();
	}

	public com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfoMore getGroupChangeRequestInfoMore() {
		return this.getUIGroupChangeRequestInfoMore();
	}

	/**
	 * Gets the JComponent.
	 * 
	 * @return javax.swing.JComponent This component.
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
		// Built once. The getJPanelContent calls inside this block find the field already assigned
		// and return it, so they do not recurse.
		if (ivjJPanelContent == null) {
			try {
				ivjJPanelContent = new javax.swing.JPanel();
				ivjJPanelContent.setName("JPanelContent");
				ivjJPanelContent.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsUIGroupChangeRequestInfoMore = new java.awt.GridBagConstraints();
				constraintsUIGroupChangeRequestInfoMore.gridx = 0;
				constraintsUIGroupChangeRequestInfoMore.gridy = 0;

				// Row 0 fills both ways with weightx and weighty of 1, so it takes all spare width
				// and height.
				constraintsUIGroupChangeRequestInfoMore.fill = java.awt.GridBagConstraints.BOTH;
				constraintsUIGroupChangeRequestInfoMore.weightx = 1.0;
				constraintsUIGroupChangeRequestInfoMore.weighty = 1.0;
				constraintsUIGroupChangeRequestInfoMore.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelContent().add(getUIGroupChangeRequestInfoMore(), constraintsUIGroupChangeRequestInfoMore);

				java.awt.GridBagConstraints constraintsUIGroupChangeRequestInfoAdditional = new java.awt.GridBagConstraints();
				constraintsUIGroupChangeRequestInfoAdditional.gridx = 0;
				constraintsUIGroupChangeRequestInfoAdditional.gridy = 1;

				constraintsUIGroupChangeRequestInfoAdditional.fill = java.awt.GridBagConstraints.BOTH;
				// No weighty is set, so row 1 keeps its preferred height while row 0 absorbs
				// vertical space.
				constraintsUIGroupChangeRequestInfoAdditional.weightx = 1.0;
				
				constraintsUIGroupChangeRequestInfoAdditional.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelContent().add(getUIGroupChangeRequestInfoAdditional(), constraintsUIGroupChangeRequestInfoAdditional);
			} catch (java.lang.Throwable ivjExc) {
				// Any failure goes to handleException, which discards it, so the panel may come
				// back partly built.
				handleException(ivjExc);
			}
		}
		return ivjJPanelContent;
	}

	/**
	 * When the text is read-only, only the text following the existing view text is returned.
	 */
	public String getLOBImpact() {
		// Same extraction as getBackoutDetails, applied to the LOB impact log and
		// getLOBImpactView.
		String clean_string;
		if (lobImpactIsEdittable_ == true) {
			clean_string = getUIGroupChangeRequestInfoMore().getTextLogLOBImpact().getText();
		} else {
			String text1 = cRequest_.getLOBImpactView();
			String text2 = getUIGroupChangeRequestInfoMore().getTextLogLOBImpact().getText();
			clean_string = "";
			if (text2 != null) {
				if (text1 == null) {
					text1 = "";
				}
				int text2Length = text2.length();
				int text1Length = text1.length();

				if (text2Length > text1Length) {
					int marker = text2.indexOf(text1);
					if (marker != -1) {
						clean_string = text2.substring(marker + text1Length);
					}
				}
			}
		}
		return clean_string;
	}

	public TMResource getResource() {
		return resource_;
	}

	/**
	 * Return the UIGroupChangeRequestInfoAdditional property value.
	 * 
	 * @return com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfoAdditional
	 */
	private UIGroupChangeRequestInfoAdditional getUIGroupChangeRequestInfoAdditional() {
		// Created lazily on the first call, and later calls return the same instance. Layout,
		// initData, setChangeRequest and the getters all reach the group through here.
		if (ivjUIGroupChangeRequestInfoAdditional == null) {
			try {
				ivjUIGroupChangeRequestInfoAdditional = new com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfoAdditional();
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
	private com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfoMore getUIGroupChangeRequestInfoMore() {
		// Lazily created and then shared in the same way as the additional group, including by the
		// three text getters.
		if (ivjUIGroupChangeRequestInfoMore == null) {
			try {
				ivjUIGroupChangeRequestInfoMore = new com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfoMore();
				ivjUIGroupChangeRequestInfoMore.setName("UIGroupChangeRequestInfoMore");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGroupChangeRequestInfoMore;
	}

	/**
	 * Exceptions raised while building the components are ignored.
	 * 
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Initialize the data.
	 */
	public void initData() {
		// Registering on both groups' supports is what routes their changes into propertyChange,
		// which re-fires them.
		getUIGroupChangeRequestInfoMore().getPropertyChangeSupport().addPropertyChangeListener(this);
		getUIGroupChangeRequestInfoAdditional().getPropertyChangeSupport().addPropertyChangeListener(this);
		TextChangedListener docListener = new TextChangedListener();

		// get the configuration properties
		String str_appendTextLogTimestamps = UIProblemChangeManager.getConfigurationProperty(getResource(),
				"APPEND_TEXTLOG_TIMESTAMPS");

		// Each of the three logs is stamped with the user id of the current credentials.
		getUIGroupChangeRequestInfoMore().getTextLogDescription().setUserid(TMServices.getServices().getCredentials().getUserid());
		// Only the exact, case-sensitive value "NO" turns timestamps off; any other value turns
		// them on. The property value must be non-null, because equals is called on it.
		if (str_appendTextLogTimestamps.equals("NO")) {
			getUIGroupChangeRequestInfoMore().getTextLogDescription().setAppendTimeStamp(false);
		} else {
			getUIGroupChangeRequestInfoMore().getTextLogDescription().setAppendTimeStamp(true);
		}
		getUIGroupChangeRequestInfoMore().getTextLogLOBImpact().setUserid(TMServices.getServices().getCredentials().getUserid());
		if (str_appendTextLogTimestamps.equals("NO")) {
			getUIGroupChangeRequestInfoMore().getTextLogLOBImpact().setAppendTimeStamp(false);
		} else {
			getUIGroupChangeRequestInfoMore().getTextLogLOBImpact().setAppendTimeStamp(true);
		}
		getUIGroupChangeRequestInfoMore().getTextLogBackoutDetails().setUserid(TMServices.getServices().getCredentials().getUserid());
		getUIGroupChangeRequestInfoMore().getTextLogBackoutDetails().setAppendTimeStamp(true);
		if (str_appendTextLogTimestamps.equals("NO")) {
			getUIGroupChangeRequestInfoMore().getTextLogBackoutDetails().setAppendTimeStamp(false);
		} else {
			getUIGroupChangeRequestInfoMore().getTextLogBackoutDetails().setAppendTimeStamp(true);
		}

		// hide the plain text areas
		getUIGroupChangeRequestInfoMore().getTextAreaDescription().setVisible(false);
		getUIGroupChangeRequestInfoMore().getTextAreaLOBImpact().setVisible(false);
		getUIGroupChangeRequestInfoMore().getTextAreaBackoutDetails().setVisible(false);

		// refresh only calls updateActions, which is empty here, so this call has an effect only
		// in a subclass that overrides it.
		refresh();
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("UIPageChangeCreate");
			setLayout(new java.awt.BorderLayout());
			// The 501 by 700 size is what main copies to its frame before adding the insets.
			setSize(501, 700);
			add(getJPanelContent(), java.awt.BorderLayout.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// initData runs after the panel is added, and it runs even if layout failed, because the
		// group getters create their groups on demand.
		initData();
	}

	/**
	 * Gets the selfScrolling.
	 * 
	 * @return boolean <code>true</code> if self scrolling.
	 */
	public boolean isSelfScrolling() {
		return false;
	}

	/**
	 * Shows the page in a frame for testing.
	 * 
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame aFrame = new javax.swing.JFrame();
			UINotebookPageChangePropertiesOther page = new UINotebookPageChangePropertiesOther();
			aFrame.setContentPane(page);
			aFrame.setSize(page.getSize());
			aFrame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			// The frame is shown before resizing, because its insets are only known once it is
			// displayable. Width and height then grow by the border sizes so the page keeps its
			// full area.
			aFrame.show();
			java.awt.Insets insets = aFrame.getInsets();
			aFrame.setSize(aFrame.getWidth() + insets.left + insets.right, aFrame.getHeight() + insets.top + insets.bottom);
			aFrame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Called after the dialog/page is hidden or closed.
	 */
	public void notifyClosed() {
	}

	/**
	 * Called before the dialog/page is closed. If this method throws a veto exception, the close should be aborted.
	 */
	public void notifyClosing() throws PsCloseVetoException {
	}

	/**
	 * Listens to property changes.
	 * 
	 * @param event java.beans.PropertyChangeEvent The property change event.
	 */
	public void propertyChange(java.beans.PropertyChangeEvent event) {
		// The incoming property name and values are dropped. Since false differs from true, the
		// support always fires, so every child change reaches this page's listeners.
		getPropertyChangeSupport().firePropertyChange("ChangePropertyChanged", false,
				true);
	}

	/**
	 * Refresh anything in the dialog that might need refreshing.
	 */
	public void refresh() {
		updateActions();
	}

	/**
	 * Hook for updating the action buttons; does nothing here.
	 */

	protected void updateActions() {
	}

	/**
	 * getPropertyChangeSupport.
	 * 
	 * @return PropertyChangeSupport
	 */
	protected java.beans.PropertyChangeSupport getPropertyChangeSupport() {
		if (propertyChangeSupport_ == null) {
			// A SwingPropertyChangeSupport is made on the first call, so both propertyChange and
			// TextChangedListener fire through one instance.
			propertyChangeSupport_ = new javax.swing.event.SwingPropertyChangeSupport(this);
		}
		return propertyChangeSupport_;
	}

	/**
	 * For each log, an Edit value wins and makes the log editable. Otherwise a View value is shown
	 * read-only. If both are null the log text is left untouched and made read-only. The flags set
	 * here decide how the three getters extract text. A null cRequest fails on the first check,
	 * before any flag changes.
	 */
	public void setChangeRequest(TMChangeRequest cRequest, ChangeDataRequest request) {
		cRequest_ = cRequest;

		if (cRequest_.getDescriptionEdit() != null) {
			getUIGroupChangeRequestInfoMore().setDescriptionText(cRequest_.getDescriptionEdit());
			getUIGroupChangeRequestInfoMore().getTextLogDescription().setEditAllowed(true);
			descriptionIsEdittable_ = true;
		} else if (cRequest_.getDescriptionView() != null) {
			getUIGroupChangeRequestInfoMore().setDescriptionText(cRequest_.getDescriptionView());
			getUIGroupChangeRequestInfoMore().getTextLogDescription().setEditAllowed(false);
			descriptionIsEdittable_ = false;
		} else {
			getUIGroupChangeRequestInfoMore().getTextLogDescription().setEditAllowed(false);
			descriptionIsEdittable_ = false;
		}
		// The minimum size is pinned to the preferred size computed after loading, so
		// GridBagLayout will not shrink the log below it.
		getUIGroupChangeRequestInfoMore().getTextLogDescription()
				.setMinimumSize(getUIGroupChangeRequestInfoMore().getTextLogDescription().getPreferredSize());

		if (cRequest_.getLOBImpactEdit() != null) {
			getUIGroupChangeRequestInfoMore().setLOBImpact(cRequest_.getLOBImpactEdit());
			getUIGroupChangeRequestInfoMore().getTextLogLOBImpact().setEditAllowed(true);
			lobImpactIsEdittable_ = true;
		} else if (cRequest_.getLOBImpactView() != null) {
			getUIGroupChangeRequestInfoMore().setLOBImpact(cRequest_.getLOBImpactView());
			getUIGroupChangeRequestInfoMore().getTextLogLOBImpact().setEditAllowed(false);
			lobImpactIsEdittable_ = false;
		} else {
			getUIGroupChangeRequestInfoMore().getTextLogLOBImpact().setEditAllowed(false);
			lobImpactIsEdittable_ = false;
		}
		getUIGroupChangeRequestInfoMore().getTextLogLOBImpact()
				.setMinimumSize(getUIGroupChangeRequestInfoMore().getTextLogLOBImpact().getPreferredSize());

		if (cRequest_.getBackoutDetailsEdit() != null) {
			getUIGroupChangeRequestInfoMore().setBackoutDetails(cRequest_.getBackoutDetailsEdit());
			getUIGroupChangeRequestInfoMore().getTextLogBackoutDetails().setEditAllowed(true);
			backoutDetailsIsEdittable_ = true;
		} else if (cRequest_.getBackoutDetailsView() != null) {
			getUIGroupChangeRequestInfoMore().setBackoutDetails(cRequest_.getBackoutDetailsView());
			getUIGroupChangeRequestInfoMore().getTextLogBackoutDetails().setEditAllowed(false);
			backoutDetailsIsEdittable_ = false;
		} else {
			getUIGroupChangeRequestInfoMore().getTextLogBackoutDetails().setEditAllowed(false);
			backoutDetailsIsEdittable_ = false;
		}
		getUIGroupChangeRequestInfoMore().getTextLogBackoutDetails()
				.setMinimumSize(getUIGroupChangeRequestInfoMore().getTextLogBackoutDetails().getPreferredSize());

		// A null extra value leaves whatever the field already holds, while the three check boxes
		// are always overwritten.
		if (cRequest_.getExtra1() != null) {
			getUIGroupChangeRequestInfoAdditional().setExtra1(cRequest_.getExtra1());
		}

		if (cRequest_.getExtra2() != null) {
			getUIGroupChangeRequestInfoAdditional().setExtra2(cRequest_.getExtra2());
		}

		if (cRequest_.getExtra3() != null) {
			getUIGroupChangeRequestInfoAdditional().setExtra3(cRequest_.getExtra3());
		}

		if (cRequest_.getCheck1() == true) {
			getUIGroupChangeRequestInfoAdditional().setCheck1(true);
		} else {
			getUIGroupChangeRequestInfoAdditional().setCheck1(false);
		}

		if (cRequest_.getCheck2() == true) {
			getUIGroupChangeRequestInfoAdditional().setCheck2(true);
		} else {
			getUIGroupChangeRequestInfoAdditional().setCheck2(false);
		}

		if (cRequest_.getCheck3() == true) {
			getUIGroupChangeRequestInfoAdditional().setCheck3(true);
		} else {
			getUIGroupChangeRequestInfoAdditional().setCheck3(false);
		}
		updateActions();
	}

	/**
	 * Only the two groups receive the new state; the page's own enabled state is not changed,
	 * because super.setEnabled is not called.
	 */
	public void setEnabled(boolean _isEnabled) {

		this.getGroupChangeRequestInfoAdditional().setEnabled(_isEnabled);
		this.getGroupChangeRequestInfoMore().setEnabled(_isEnabled);
	}

	/**
	 * Every document edit, of any kind, is reported as the same false-to-true
	 * ChangePropertyChanged event on this page's support.
	 */
	class TextChangedListener implements DocumentListener {
		public void changedUpdate(DocumentEvent event) {
			getPropertyChangeSupport().firePropertyChange("ChangePropertyChanged", false, true);
		}

		public void insertUpdate(DocumentEvent event) {
			getPropertyChangeSupport().firePropertyChange("ChangePropertyChanged", false, true);
		}

		public void removeUpdate(DocumentEvent event) {
			getPropertyChangeSupport().firePropertyChange("ChangePropertyChanged", false, true);
		}
	}
}

/*
 * Builds the General tab of a change-request properties notebook: a requestor group above a
 * request-info group, with a spacer below them that takes up the spare height. Each constructor
 * stores its arguments first and then calls initialize, which lays out the panel and runs
 * initData. initData subscribes this page to both groups' property changes, makes the change ID
 * and date-raised fields display-only, and calls refresh, which maps eight field names to the
 * groups' combo boxes. Any property change from either group is re-fired as
 * "ChangePropertyChanged" to this page's own listeners. setChangeRequest copies the non-null
 * values of a change request into the two groups.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMChangeRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.prop.UINotebook;
import com.syrerio.tbsm.ui.util.ComboBoxGroup;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

	//*********************************************************************
	/**
	 * General page of the change properties notebook.
	 */
	public class UINotebookPageChangePropertiesGeneral extends UINotebookPageChangeProperties 
	implements MessageConstants, TMConstants, ProblemChangeConstants, ActionListener, PropertyChangeListener {
		//-------------------------------------------------------------------------------------------------
		//	C O N S T A N T S
		//-------------------------------------------------------------------------------------------------
		private static final String COPYRIGHT =
				"\n\nLicensed Materials - Property of Sample Vendor Inc.\n" +
						"5724-C51\n" +
						"(C) Copyright by Sample Vendor Inc. 2001, 2003.  All rights reserved.\n\n" + 
						"US Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n\n";
		/**
		 * Fully qualified class name, held as a constant.
		 */
		static private final String CLASS_NAME = UINotebookPageChangePropertiesGeneral.class.getName();
 
		/**
		 * Title and help contributions and the frame services. Only the constructor that takes
		 * IPsFrameServices sets frameManager_; in every other case it stays null.
		 */
		private PsTitleContribution titleContribution_ = null;
		private PsHelpContribution helpContribution_ = null;
		private IPsFrameServices frameManager_ = null;

		/**
		 * Child components, each built lazily by its private getter on first call and then reused.
		 */
		private javax.swing.JPanel ivjJPanelContent = null;
		private UIGroupChangeRequestInfo ivjUIGroupChangeRequestInfo = null;
		private UIGroupChangeRequestor ivjUIGroupChangeRequestor = null;
		/**
		 * Created on first use by getPropertyChangeSupport; the "ChangePropertyChanged" events go
		 * out through it.
		 */
		private java.beans.PropertyChangeSupport propertyChangeSupport_ = null;


		/**
		 * Supplied only by the two notebook constructors; null otherwise.
		 */
		private ComboBoxGroup cBoxGroup_ = null;
		// holds mapping of fields to combo boxes
		private Hashtable cBoxMapTable_ = null;
		/**
		 * Set only by the IPsFrameServices constructor; it keeps its default of 0 in every other
		 * case.
		 */
		private int problemSystem_ = 0;
		private TMResource resource_ = null;
		private String autoSelectString_ = null;
		private String closedStatusString_ = "";
		/**
		 * Set by the constructor that takes a TMChangeRequest and replaced by each
		 * setChangeRequest call.
		 */
		private TMChangeRequest cRequest_ = null;
		/**
		 * The change request's ID, or the ticket ID passed in; "" for the first two constructors.
		 */
		private String ticketID_ = "";
		private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;		
		//*********************************************************************
		/**
		 * UIPageChangeCreate constructor comment.
		 */
		public UINotebookPageChangePropertiesGeneral() {
			// The no-argument form leaves resource_ null and problemSystem_ at 0 before building
			// the page; main uses it.
			super();
			initialize();
		}
		//*********************************************************************
		/**
		 * UIPageChangeCreate constructor comment.
		 */
		public UINotebookPageChangePropertiesGeneral(IPsFrameServices frameManager,
				TMResource resource,
				int problemSystem) throws TMException {
			// The fields must be assigned before initialize runs, because initialize goes on to
			// initData and refresh.
			super();
			this.frameManager_ = frameManager;
			resource_ = resource;
			problemSystem_ = problemSystem;
			initialize();
		}
		/**
		 * actionPerformed from the ActionListener interface
		 */		
		public void actionPerformed(ActionEvent e) {
			
		}	
		/**
		 * Empty static method with no callers in this class.
		 */
		private static void getBuilderData() {
		}
		/**
		 * Return the UIGroupChangeRequestInfo property value.
		 * @return com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfo
		 */
		public UIGroupChangeRequestInfo getGroupChangeRequestInfo() {
			// Public access to the lazily built info group, so that owners can read its fields.
			return getUIGroupChangeRequestInfo();
		}
		public UIGroupChangeRequestor getGroupChangeRequestor() {
			return getUIGroupChangeRequestor();
		}
		public javax.swing.JComponent getJComponent() {
			return this;
		}
		//*********************************************************************
		/**
		 * Return the JPanelContent property value.
		 * @return javax.swing.JPanel
		 */
		private javax.swing.JPanel getJPanelContent() {
			// Built only once; later calls return the same panel.
			if (ivjJPanelContent == null) {
				try {
					// The field is assigned before the add calls below, so the nested
					// getJPanelContent() calls find it non-null and return it without running this
					// block again.
					ivjJPanelContent = new javax.swing.JPanel();
					ivjJPanelContent.setName("JPanelContent");
					ivjJPanelContent.setLayout(new GridBagLayout());
					java.awt.GridBagConstraints constraintsUIGroupChangeRequestInfo = new java.awt.GridBagConstraints();
					// The info group sits at row 1 and spans two rows (gridheight 2). It fills
					// both ways and stretches horizontally, but its weighty is 0, so it takes no
					// extra height.
					constraintsUIGroupChangeRequestInfo.gridx = 0; constraintsUIGroupChangeRequestInfo.gridy = 1;
					constraintsUIGroupChangeRequestInfo.gridheight = 2;
					constraintsUIGroupChangeRequestInfo.fill = java.awt.GridBagConstraints.BOTH;
					constraintsUIGroupChangeRequestInfo.weightx = 1.0;
					constraintsUIGroupChangeRequestInfo.insets = new Insets(4, 4, 4, 4);
					getJPanelContent().add(getUIGroupChangeRequestInfo(), constraintsUIGroupChangeRequestInfo);

					java.awt.GridBagConstraints constraintsUIGroupChangeRequestor = new java.awt.GridBagConstraints();
					// The requestor group takes row 0, so it appears above the info group even
					// though it is added second.
					constraintsUIGroupChangeRequestor.gridx = 0; constraintsUIGroupChangeRequestor.gridy = 0;
					constraintsUIGroupChangeRequestor.fill = java.awt.GridBagConstraints.BOTH;
					constraintsUIGroupChangeRequestor.weightx = 1.0;
					constraintsUIGroupChangeRequestor.insets = new Insets(4, 4, 4, 4);
					getJPanelContent().add(getUIGroupChangeRequestor(), constraintsUIGroupChangeRequestor);

					GridBagConstraints gridBagConstraints81 = new GridBagConstraints();
					gridBagConstraints81.gridx = 0;
					gridBagConstraints81.gridy = 3;
					// The spacer at row 3 is the only component with weighty 1.0, so all spare
					// vertical space goes to it and the two groups stay at the top of the page.
					gridBagConstraints81.weighty = 1.0;
					gridBagConstraints81.insets = new Insets(4, 4, 4, 4);
					getJPanelContent().add(getUIGuiGridSpacer1(), gridBagConstraints81);

				} catch (java.lang.Throwable ivjExc) {
					// handleException does nothing, so if construction fails part-way the panel
					// comes back partly filled.
					handleException(ivjExc);
				}
			}
			return ivjJPanelContent;
		}
		public TMResource getResource() {
			return resource_;
		}
		/**
		 * Return the UIGroupChangeRequestInfo property value.
		 * @return com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfo
		 */
		private UIGroupChangeRequestInfo getUIGroupChangeRequestInfo() {
			if (ivjUIGroupChangeRequestInfo == null) {
				try {
					// If this constructor throws, the exception is swallowed and the getter
					// returns null.
					ivjUIGroupChangeRequestInfo = new UIGroupChangeRequestInfo();
					ivjUIGroupChangeRequestInfo.setName("UIGroupChangeRequestInfo");
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
				}
			}
			return ivjUIGroupChangeRequestInfo;
		}
		/**
		 * Return the UIGroupChangeRequestor property value.
		 * @return com.syrerio.tbsm.ui.problem.UIGroupChangeRequestor
		 */
		private UIGroupChangeRequestor getUIGroupChangeRequestor() {
			if (ivjUIGroupChangeRequestor == null) {
				try {
					// Same lazy-creation pattern as the info group: one instance, or null if
					// construction throws.
					ivjUIGroupChangeRequestor = new UIGroupChangeRequestor();
					ivjUIGroupChangeRequestor.setName("UIGroupChangeRequestor");
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
				}
			}
			return ivjUIGroupChangeRequestor;
		}
		/**
		 * Called whenever the part throws an exception; exceptions are ignored.
		 * @param exception java.lang.Throwable
		 */
		private void handleException(java.lang.Throwable exception) {
		}
		public void initData() {
			// Registering this page on both groups routes their changes into propertyChange, which
			// re-fires them as "ChangePropertyChanged".
			getUIGroupChangeRequestor().getPropertyChangeSupport().addPropertyChangeListener(this);
			getUIGroupChangeRequestInfo().getPropertyChangeSupport().addPropertyChangeListener(this);

			// The listener instance is not kept in a field or attached to any document here.
			new TextChangedListener();
			
			// The change ID and date raised are shown but cannot be edited; setChangeRequest still
			// fills them.
			getUIGroupChangeRequestInfo().getFieldChangeID().setDisplayOnly(true);
			getUIGroupChangeRequestInfo().getFieldDateRaised().setDisplayOnly(true);
			// Runs last, after the listeners are registered, so the combo-box map is complete by
			// the time construction finishes.
			refresh();
		}

		/**
		 * Initializes the layout and the page data.
		 */
		private void initialize() {
			try {
				// The component name and the 614x471 size apply to the page itself; in a notebook,
				// the container's layout may override that size.
				setName("UIPageChangeCreate");
				setLayout(new BorderLayout());
				setSize(614, 471);
				// Building the content panel here creates all child groups before initData reads
				// them.
				add(getJPanelContent(), BorderLayout.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
			// Outside the try, so initData runs even if the layout steps above fail.
			initData();
		}
		public boolean isSelfScrolling() {
			// Returns false, meaning the page does not scroll itself.
			return false;
		}
		//*********************************************************************
		/**
		 * Starts the application.
		 * @param args an array of command-line arguments
		 */
		public static void main(java.lang.String[] args) {
			try {
				javax.swing.JFrame frame = new javax.swing.JFrame();
				UINotebookPageChangePropertiesGeneral aUIPageChangeCreate;
				// A standalone test harness built with the no-argument constructor, with no
				// resource or change request.
				aUIPageChangeCreate = new UINotebookPageChangePropertiesGeneral();
				frame.setContentPane(aUIPageChangeCreate);
				frame.setSize(aUIPageChangeCreate.getSize());
				frame.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
					};
				});
				frame.show();
				// Frame insets are known only once the frame is shown, so the size is set again to
				// add the borders. For example, with a 614x471 page and insets of 4, 4, 23 and 4,
				// the frame becomes 622x498.
				java.awt.Insets insets = frame.getInsets();
				frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
				frame.setVisible(true);
			} catch (Throwable exception) {
				System.err.println("Exception occurred in main() of javax.swing.JPanel");
				exception.printStackTrace(System.out);
			}
		}
		//*********************************************************************
		/**
		 * notifyClosed this is called by the frame to let the page do any cleanup.
		 * this should be over ridden by classes to clean up data
		 */
		public void notifyClosed() {
		}
		//*********************************************************************
		/**
		 * notifyClosing this is called by the frame to let the page do any validation before closing.
		 * this should be over ridden by classes that want to do validation before the page closes.
		 * throws PsCloseVetoException if the close is to be vetoed
		 */
		public void notifyClosing() throws PsCloseVetoException {
		}
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			// Whatever property changed, one event with old value false and new value true is
			// fired. Because those values differ, PropertyChangeSupport always delivers it.
			getPropertyChangeSupport().firePropertyChange("ChangePropertyChanged", false, true);	
		}
		public void refresh() {
			// Creates cBoxMapTable_ when none was given. Only the constructor that takes a Hashtable
			// assigns it, and entries are replaced on each refresh, keyed by field name.
			if (cBoxMapTable_ == null) {
				cBoxMapTable_ = new Hashtable();
			}
			// The keys are field names and the values are the live combo boxes. A second refresh
			// replaces each entry with the same component.
			cBoxMapTable_.put("REQUEST_CHANGE_REQUESTOR_NAME", getUIGroupChangeRequestor().getFieldName().getComboBox());
			cBoxMapTable_.put("REQUEST_CHANGE_REQUESTOR_DEPT", getUIGroupChangeRequestor().getFieldDeptGroup().getComboBox());
			cBoxMapTable_.put("REQUEST_CHANGE_CATEGORY", getUIGroupChangeRequestInfo().getFieldCategory().getComboBox());
			cBoxMapTable_.put("REQUEST_CHANGE_COMPLEXITY", getUIGroupChangeRequestInfo().getFieldComplexity().getComboBox());
			cBoxMapTable_.put("REQUEST_CHANGE_IMPACT", getUIGroupChangeRequestInfo().getFieldImpact().getComboBox());
			cBoxMapTable_.put("REQUEST_CHANGE_REASON", getUIGroupChangeRequestInfo().getFieldReason().getComboBox());
			cBoxMapTable_.put("REQUEST_CHANGE_SITE", getUIGroupChangeRequestInfo().getFieldSiteLocC().getComboBox());
			cBoxMapTable_.put("REQUEST_STATUS_CODE", getUIGroupChangeRequestInfo().getFieldStatus().getComboBox());
			
			// Lets subclasses update toolbar state once the map is filled.
			updateActions();
		}
		//*********************************************************************
		/**
		 * updateActions when something changes we need to update the toolbar buttons this should be over ridden buy the child classes of this panel
		 */
	
		protected void updateActions() {
			//null case
		}
		
		public UINotebookPageChangePropertiesGeneral(UINotebook notebook,String tabText,String title,String subTitle,
				String description, String iconName,
				TMResource resource, TMChangeRequest cRequest, ComboBoxGroup cBoxGroup ) {
			super(notebook,tabText,title,subTitle,description,iconName);
			resource_=resource;
			cRequest_=cRequest;
			cBoxGroup_=cBoxGroup;
			// cRequest must be non-null here, because its change ID is read before initialize.
			ticketID_= cRequest_.getChangeID();
			initialize();
		}
		
		
		public UINotebookPageChangePropertiesGeneral(UINotebook notebook,String tabText,String title,String subTitle,
				String description, String iconName,
				TMResource resource, String ticketID, ComboBoxGroup cBoxGroup, Hashtable cBoxMapTable) {
			super(notebook,tabText,title,subTitle,description,iconName);
			resource_=resource;
			ticketID_=ticketID;
			cBoxGroup_=cBoxGroup;
			// The caller's table is filled in place by refresh, so after construction it holds
			// this page's eight combo boxes.
			cBoxMapTable_=cBoxMapTable;
			initialize();
		}
		
		protected java.beans.PropertyChangeSupport getPropertyChangeSupport() {
			if (propertyChangeSupport_ == null) {
				// Created with this page as the event source. SwingPropertyChangeSupport delivers
				// events on the calling thread unless it is set up to notify on the event dispatch
				// thread.
				propertyChangeSupport_ = new javax.swing.event.SwingPropertyChangeSupport(this);
			};
			// Both propertyChange and TextChangedListener fire through this one shared instance.
			return propertyChangeSupport_;
		}
		
		//*********************************************************************
		/**
		 * setChangeRequest stores the change request and copies its non-null values
		 *    into the requestor and request info groups.
		 *
		 */
		 public void setChangeRequest(TMChangeRequest cRequest, ChangeDataRequest target) {
			// cRequest must be non-null. Its values are pushed into the groups field by field.
			cRequest_ = cRequest;			 
			// user input fields in UIGroupChangeRequestor and UIGroupChangeRequestInfo
			if(cRequest_.getRequestorContactNo() != null) {
				getUIGroupChangeRequestor().setReqContact(cRequest_.getRequestorContactNo());
			}
			if(cRequest_.getApprovalStatus() != null) {
				getUIGroupChangeRequestInfo().setApprovalStatus(cRequest_.getApprovalStatus());
			}
			if(cRequest_.getProjChangeNum() != null) {
				getUIGroupChangeRequestInfo().setProjChange(cRequest_.getProjChangeNum());
			}
			if(cRequest_.getProblemNumber() != null) {
				getUIGroupChangeRequestInfo().setProblemNumber(cRequest_.getProblemNumber());
			}
			if(cRequest_.getChangeID() != null) {
				// Fills the change ID field that initData made display-only.
				getUIGroupChangeRequestInfo().setNumber(cRequest_.getChangeID());
			}
			if(cRequest_.getDateRaised() != null) {
				getUIGroupChangeRequestInfo().setDateRaised(cRequest_.getDateRaised());
			}
			if(cRequest_.getDateAcceptStart() != null) {
				getUIGroupChangeRequestInfo().setAcceptStart(cRequest_.getDateAcceptStart());
			}
			if(cRequest_.getDatePlannedStart() != null) {
				getUIGroupChangeRequestInfo().setPlannedStart(cRequest_.getDatePlannedStart());
			}
			if(cRequest_.getDatePlannedEnd() != null) {
				getUIGroupChangeRequestInfo().setPlannedEnd(cRequest_.getDatePlannedEnd());
			}
			if(cRequest_.getShortDescription() != null) {
				getUIGroupChangeRequestInfo().setShortDescription(cRequest_.getShortDescription());
			}
			
			// Gives subclasses a chance to update their actions after the fields change.
			updateActions();
		}
		

		/**
		 * setEnabled this over rides the parent classes setEnabled method so it can do something realy useful...
		 * @param bool : boolean is the enable state
		 */
		public void setEnabled(boolean bool) {
			// Forwards the enable state to the two groups only.
			getGroupChangeRequestor().setEnabled(bool);
			getGroupChangeRequestInfo().setEnabled(bool);
		}
		/**
		 * Return the UIGuiGridSpacer1 property value.
		 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
		 */
		private UIGuiGridSpacer getUIGuiGridSpacer1() {
			if (ivjUIGuiGridSpacer1 == null) {
				try {
					// An empty spacer that exists only to take up the spare height at grid row 3.
					ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
					ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
				} catch (java.lang.Throwable ivjExc) {
					handleException(ivjExc);
				}
			}
			return ivjUIGuiGridSpacer1;
		}
		/**
		 * Implementation of class.forName
		 */
		static Class classForName(String className) {
			try {
				// Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
				// callers need no try/catch.
				return Class.forName(className);
			} catch (ClassNotFoundException x) {
				throw new NoClassDefFoundError(x.getMessage());
			}
		}

		/**
		 * Any insert, remove or attribute change in a document it is attached to fires the same
		 * "ChangePropertyChanged" event as propertyChange.
		 */
		class TextChangedListener implements DocumentListener {
			/* (non-Javadoc)
			 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
			 */
			public void changedUpdate(DocumentEvent arg0) {
				// An attribute change counts as an edit.
				getPropertyChangeSupport().firePropertyChange("ChangePropertyChanged", false, true);
			}
			/* (non-Javadoc)
			 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
			 */
			public void insertUpdate(DocumentEvent arg0) {
				// Typed or pasted text counts as an edit.
				getPropertyChangeSupport().firePropertyChange("ChangePropertyChanged", false, true);
			}
			/* (non-Javadoc)
			 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
			 */
			public void removeUpdate(DocumentEvent arg0) {
				// Deleted text counts as an edit.
				getPropertyChangeSupport().firePropertyChange("ChangePropertyChanged", false, true);
			}
		}
	}

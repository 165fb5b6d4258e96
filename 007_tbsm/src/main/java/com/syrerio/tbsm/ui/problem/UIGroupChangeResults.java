/*
 * Shows a titled table of change requests and relays the table's selections to its own listeners.
 * The constructor builds the title panel around a lazily created UIChangeRequestTable, then
 * initData registers this panel on the table's property change support. When the table reports a
 * "SearchTable" change, propertyChange re-fires the new value, cast to TMChangeRequest, as a
 * "SearchInfo" property on this panel's own lazily created support. setChangeRequests hands the
 * rows, with an optional message, straight to the table.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMChangeRequest;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.util.Collection;

import javax.swing.JPanel;

	public class UIGroupChangeResults extends JPanel
								implements java.beans.PropertyChangeListener {

		private static final String COPYRIGHT="Licensed Materials - Property of Sample Systems\n5698-BSM\n(C)Copyright by Sample Systems, a Sample Group Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Sample Group Corp.";

		/**
		 * Created on the first call of getChangeRequestTable and reused; the layout, the listener
		 * registration and setChangeRequests all reach it through that getter.
		 */
		private UIChangeRequestTable ivjChangeRequestTable = null;
		private java.beans.PropertyChangeSupport propertyChangeSupport_ = null;
		/**
		* Constant identifying the "SearchInfo" field.
		*/
		public static final String PROPERTY_SEARCH_GROUP = "SearchInfo";
		private UILabeledTitlePanel ivjUILabeledTitlePanel = null;
	
	// Name of this class, resolved through the lazily loaded class object
		private static final String CLASS_NAME = (UIGroupChangeResults.thisClass == null ? (UIGroupChangeResults.thisClass = loadClass("com.syrerio.tbsm.ui.problem.UIGroupChangeResults")) : UIGroupChangeResults.thisClass).getName();
	
		private static void getBuilderData() {}

	/**
	 * UIGroupChangeResults constructor.
	 */
	public UIGroupChangeResults() {
		super();
		// initialize adds the table inside its title panel, then calls initData to subscribe to
		// the table; initData sits outside initialize's try, so the subscription is attempted even
		// if layout failed.
		initialize();
	}
	/**
	 * Return the property change support, creating it on first use.
	 * @return java.beans.PropertyChangeSupport
	 */
	protected java.beans.PropertyChangeSupport getPropertyChangeSupport() {
		if (propertyChangeSupport_ == null) {
			propertyChangeSupport_ = new javax.swing.event.SwingPropertyChangeSupport(this);
		}
	
		return propertyChangeSupport_;
	}
	/**
	 * Called whenever the part throws an exception; the exception is ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}
	/**
	 * Initializes connections
	 */
	private void initData() {
			// Registering on the table's support means only events the table fires through that
			// support reach propertyChange.
			this.getChangeRequestTable().getPropertyChangeSupport().addPropertyChangeListener(this);
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("UIGroupChangeSearch");
			setLayout(new java.awt.BorderLayout());
			// 479 by 178 is the starting size that main copies to its frame.
			setSize(479, 178);
			add(getUILabeledTitlePanel(), java.awt.BorderLayout.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		initData();
	}
	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			UIGroupChangeResults aUIGroupSearch;
			aUIGroupSearch = new UIGroupChangeResults();
			frame.setContentPane(aUIGroupSearch);
			frame.setSize(aUIGroupSearch.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.show();
			// Insets are read after show() and added to the frame size so the content keeps its
			// full 479 by 178 area.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Forwards a change request selected in the search table as a SearchInfo event.
	 */
	public void propertyChange(java.beans.PropertyChangeEvent evt) {
			// Events from the table other than "SearchTable" are not forwarded.
			if (evt.getPropertyName()=="SearchTable") {
				// The cast throws ClassCastException if the table sends a new value that is not a
				// TMChangeRequest; a null value passes through.
				TMChangeRequest changeRequest = (TMChangeRequest)evt.getNewValue();
				// The old value is null, so PropertyChangeSupport delivers the event every time,
				// even when the same request is sent twice in a row.
				this.getPropertyChangeSupport().firePropertyChange(this.PROPERTY_SEARCH_GROUP, null, changeRequest);
			}
	}
	private UIChangeRequestTable getChangeRequestTable() {
		if (ivjChangeRequestTable == null) {
			try {
				ivjChangeRequestTable = new UIChangeRequestTable();
				ivjChangeRequestTable.setName("ChangeRequestTable");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjChangeRequestTable;
	}
	/**
	 * Public access to the same lazily created table, for callers that need the table itself.
	 */
	public UIChangeRequestTable getTicketTable() {
		return this.getChangeRequestTable();
	}
	/**
	 * Return the UILabeledTitlePanel property value.
	 * @return UILabeledTitlePanel
	 */
	private UILabeledTitlePanel getUILabeledTitlePanel() {
		if (ivjUILabeledTitlePanel == null) {
			try {
				ivjUILabeledTitlePanel = new UILabeledTitlePanel();
				ivjUILabeledTitlePanel.setName("UILabeledTitlePanel");
				ivjUILabeledTitlePanel.setLayout(new java.awt.BorderLayout());
				// The title panel holds the table in its CENTER, so the table takes all its space,
				// with a minimum of 400 by 174.
				ivjUILabeledTitlePanel.setMinimumSize(new java.awt.Dimension(400, 174));
				ivjUILabeledTitlePanel.setTitle("I18N:UIChangeMaintenanceTable_Title=Search results");
				getUILabeledTitlePanel().add(getChangeRequestTable(), java.awt.BorderLayout.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUILabeledTitlePanel;
	}
	/**
	 * Sets the ChangeRequests Collection property value.
	 * @param newRequests java.util.Collection
	 */
	public void setChangeRequests(Collection newRequests) {
			// Passes null as the message; the two-argument overload forwards a caller-supplied
			// message unchanged.
			getChangeRequestTable().setChangeRequests(newRequests,null);
	}
	public void setChangeRequests(Collection newRequests, String message) {
			getChangeRequestTable().setChangeRequests(newRequests, message);
	}
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Same lazy cache as in the requestor panel: the CLASS_NAME initializer stores the loaded
	 * class here, and because the field has no initializer, that value is kept.
	 */
	static Class thisClass;
}

/*
 * Builds a titled panel where a requestor's name, department/group and contact number are shown
 * and edited, and reports each edit as a change of the "Requestor" property. The constructor lays
 * out the child widgets through lazy getters. Then initData attaches item listeners to both combo
 * boxes and a document listener to the contact field, and all of them fire on one shared, lazily
 * created property change support. Callers fill the choice lists with setReqNames and
 * setReqGroups, load values with setChangeRequest or the single setters, and read them back with
 * the getReq methods.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import javax.swing.JPanel;

	public class UIGroupChangeRequestor extends JPanel {

		private static final String COPYRIGHT="Licensed Materials - Property of Sample Systems\n5698-BSM\n(C)Copyright by Sample Systems, a Sample Group Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Sample Group Corp.";

		/**
		 * Each child widget is created on the first call of its getter and reused afterwards;
		 * always reach them through the getters so the same instance is laid out, wired and read.
		 */
		private UILabeledComboBox ivjComboBoxDeptGroup = null;
		private UILabeledComboBox ivjComboBoxName = null;
		private UILabeledRestrictedTextField ivjRestrictedTextFieldContactNo = null;
		/* This class implements a listener for the changed property on the text fields */
		class TextChangedListener implements javax.swing.event.DocumentListener {
			/**
			 * Any insert, removal or attribute change in the contact field's document fires the
			 * property; old false and new true always differ, so PropertyChangeSupport never
			 * suppresses the event, and listeners must read current values through the getters
			 * rather than from the event.
			 */
			public void changedUpdate(javax.swing.event.DocumentEvent e) {
				getPropertyChangeSupport().firePropertyChange(PROPERTY_REQUESTOR_GROUP, false, true);
			}
			public void insertUpdate(javax.swing.event.DocumentEvent e) {
				getPropertyChangeSupport().firePropertyChange(PROPERTY_REQUESTOR_GROUP, false, true);
		
			}
			public void removeUpdate(javax.swing.event.DocumentEvent e) {
				getPropertyChangeSupport().firePropertyChange(PROPERTY_REQUESTOR_GROUP, false, true);
		
			}
		}
		/**
		 * Created by getPropertyChangeSupport on first use, with this panel as the event source;
		 * null until something fires or registers through that getter.
		 */
		private java.beans.PropertyChangeSupport propertyChangeSupport_ = null;
		/**
			* Constant identifying the "Requestor" field.
			*/
		public static final String PROPERTY_REQUESTOR_GROUP = "Requestor";
		private UILabeledTitlePanel ivjUILabeledTitlePanel = null;

	// Name of this class, resolved through the lazily loaded class object
	private static final String CLASS_NAME = (UIGroupChangeRequestor.thisClass == null ? (UIGroupChangeRequestor.thisClass = loadClass("com.syrerio.tbsm.ui.problem.UIGroupChangeRequestor")) : UIGroupChangeRequestor.thisClass).getName();

	private static void getBuilderData() {}

	/**
	 * UIGroupChangeRequestor constructor.
	 */
	public UIGroupChangeRequestor() {
		super();
		// initialize adds the laid-out title panel, then calls initData to attach listeners;
		// initData runs outside initialize's try block, so it still runs even if layout threw.
		initialize();
	}
	/**
	 * Return the ComboBoxDeptGroup property value.
	 * @return UILabeledComboBox
	 */
	private UILabeledComboBox getComboBoxDeptGroup() {
		if (ivjComboBoxDeptGroup == null) {
			try {
				ivjComboBoxDeptGroup = new UILabeledComboBox();
				ivjComboBoxDeptGroup.setName("ComboBoxDeptGroup");
				ivjComboBoxDeptGroup.setLabelText("I18N:UIChangeMaintenance_Requestor_DeptGroup=Department/Group");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjComboBoxDeptGroup;
	}
	/**
	 * Return the ComboBoxName property value.
	 * @return UILabeledComboBox
	 */
	private UILabeledComboBox getComboBoxName() {
		if (ivjComboBoxName == null) {
			try {
				ivjComboBoxName = new UILabeledComboBox();
				ivjComboBoxName.setName("ComboBoxName");
				ivjComboBoxName.setLabelText("I18N:UIChangeMaintenance_Requestor_Name=Name");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjComboBoxName;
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
	 * Return the requestor contact number.
	 * @return java.lang.String
	 */
	public String getReqContact() {
		// After setChangeRequest with a null contact number this returns the empty string, not
		// null.
		return getRestrictedTextFieldContactNo().getText();
	}
	/**
	 * Return the requestor department/group.
	 * @return java.lang.String
	 */
	public String getReqGroup() {
		// The cast assumes every item is a String, which holds for items added by setReqGroups.
		return (String)getComboBoxDeptGroup().getComboBox().getSelectedItem();
	}
	/**
	 * Return the requestor name.
	 * @return java.lang.String
	 */
	public String getReqName() {
		return (String)getComboBoxName().getComboBox().getSelectedItem();
	}
	/**
	 * Return the RestrictedTextFieldContactNo property value.
	 * @return UILabeledRestrictedTextField
	 */

	private UILabeledRestrictedTextField getRestrictedTextFieldContactNo() {
		if (ivjRestrictedTextFieldContactNo == null) {
			try {
				ivjRestrictedTextFieldContactNo = new UILabeledRestrictedTextField();
				ivjRestrictedTextFieldContactNo.setName("RestrictedTextFieldContactNo");
				ivjRestrictedTextFieldContactNo.setLabelText("I18N:UIChangeMaintenance_Requestor_ContactNbr=Contact No.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRestrictedTextFieldContactNo;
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
				ivjUILabeledTitlePanel.setTitle("I18N:UIChangeMaintenance_Requestor_GroupTitle=Requestor Information");
		// The field was assigned above, so the nested getUILabeledTitlePanel() calls below return
		// this same instance instead of building another. The constraints put all three children
		// in row 0: name in column 0, department/group in column 1, contact number from column 2.
		// Under a GridBagLayout, weights 1, 1 and 2 split 100 extra pixels of width about 25, 25
		// and 50.
		java.awt.GridBagConstraints constraintsComboBoxName = new java.awt.GridBagConstraints();
		constraintsComboBoxName.gridx = 0; constraintsComboBoxName.gridy = 0;
		constraintsComboBoxName.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsComboBoxName.weightx = 1.0;
		constraintsComboBoxName.insets = new java.awt.Insets(4, 4, 4, 4);
		getUILabeledTitlePanel().add(getComboBoxName(), constraintsComboBoxName);
		java.awt.GridBagConstraints constraintsComboBoxDeptGroup = new java.awt.GridBagConstraints();
		constraintsComboBoxDeptGroup.gridx = 1; constraintsComboBoxDeptGroup.gridy = 0;
		constraintsComboBoxDeptGroup.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsComboBoxDeptGroup.weightx = 1.0;
		constraintsComboBoxDeptGroup.insets = new java.awt.Insets(4, 4, 4, 4);
		getUILabeledTitlePanel().add(getComboBoxDeptGroup(), constraintsComboBoxDeptGroup);
		java.awt.GridBagConstraints constraintsTextFieldContactNo = new java.awt.GridBagConstraints();
		constraintsTextFieldContactNo.gridx = 2; constraintsTextFieldContactNo.gridy = 0;
		// gridwidth 2 with fill BOTH lets the contact field span two columns and stretch
		// vertically as well as horizontally.
		constraintsTextFieldContactNo.gridwidth = 2;
		constraintsTextFieldContactNo.fill = java.awt.GridBagConstraints.BOTH;
		constraintsTextFieldContactNo.weightx = 2.0;
		constraintsTextFieldContactNo.insets = new java.awt.Insets(4, 4, 4, 4);
		getUILabeledTitlePanel().add(getRestrictedTextFieldContactNo(), constraintsTextFieldContactNo);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUILabeledTitlePanel;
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
		// One listener serves both combo boxes and fires the property for item events from either
		// of them, with the same false-to-true values as the text listener.
		java.awt.event.ItemListener listener = new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent e) {
				if (getComboBoxName().getComboBox() == e.getSource() || getComboBoxDeptGroup().getComboBox() == e.getSource())
					getPropertyChangeSupport().firePropertyChange(PROPERTY_REQUESTOR_GROUP, false, true);
			}
		};
		getComboBoxName().getComboBox().addItemListener(listener);
		getComboBoxDeptGroup().getComboBox().addItemListener(listener);
		TextChangedListener tlistener = new TextChangedListener();
		// Listening on the text field's document means programmatic setText calls, such as from
		// setReqContact, fire the property just as typing does.
		getRestrictedTextFieldContactNo().getTextField().getDocument().addDocumentListener(tlistener);
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("UIGroupChangeRequestor");
			setLayout(new java.awt.BorderLayout());
			// This starting size, 462 by 93, is what main copies to its frame before adding the
			// window insets.
			setSize(462, 93);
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
			UIGroupChangeRequestor aUIRestrictedTextFieldGroup;
			aUIRestrictedTextFieldGroup = new UIGroupChangeRequestor();
			frame.setContentPane(aUIRestrictedTextFieldGroup);
			frame.setSize(aUIRestrictedTextFieldGroup.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.show();
			// Insets are read after show() so the frame has its decorations; the frame then grows
			// by them so the panel keeps its full area, e.g. insets of 30 on top and 8 on the
			// other sides make it 478 by 131.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Set the ChangeRequest property value.
	 * @param newChangeRequest com.syrerio.tbsm.common.TMChangeRequest
	 */
	public void setChangeRequest(com.syrerio.tbsm.common.TMChangeRequest newChangeRequest) {
			// requestor name
			if (newChangeRequest.getRequestorName()!=null) {
				// Each null field of the request becomes the empty string, so the setters never
				// receive null; a null request itself throws NullPointerException on the first
				// getter call.
				this.setReqName(newChangeRequest.getRequestorName());
			} else {
				this.setReqName("");
			}
			// department/group
			if (newChangeRequest.getRequestorGroup()!=null) {
				this.setReqGroup(newChangeRequest.getRequestorGroup());
			} else {
				this.setReqGroup("");
			}
			// contact no.
			if (newChangeRequest.getRequestorContactNo()!=null) {
				this.setReqContact(newChangeRequest.getRequestorContactNo());
			} else {
				this.setReqContact("");
			}
	}
	/**
 * Set the requestor contact number.
 * @param newContact java.lang.String
 */
	public void setReqContact(String newContact) {
			this.getRestrictedTextFieldContactNo().setText(newContact);
	}
	/**
	 * Set the requestor department/group.
	 * @param newGroup java.lang.String
	 */
	public void setReqGroup(String newGroup) {
		this.getComboBoxDeptGroup().setSelected(newGroup, true, false);
	}
	/**
	 * Set the requestor group choices.
	 * @param newGroups java.lang.String[]
	 */
	public void setReqGroups(String[] newGroups) {
		// The old items are cleared before the loop, so a null array throws NullPointerException
		// with the list already empty; an empty array leaves the list empty.
		this.getComboBoxDeptGroup().getComboBox().removeAllItems();
		for (int i = 0; i < newGroups.length; i++) {
			this.getComboBoxDeptGroup().getComboBox().addItem(newGroups[i]);
		}
	}
	/**
	 * Set the requestor name.
	 * @param newName java.lang.String
	 */
	public void setReqName(String newName) {
		this.getComboBoxName().setSelected(newName, true, false);
	}
	/**
	 * Set the requestor name choices.
	 * @param newNames java.lang.String[]
	 */
	public void setReqNames(String[] newNames) {
		// Same clear-and-refill as setReqGroups, applied to the name choices, with the same
		// behaviour on null or empty arrays.
		this.getComboBoxName().getComboBox().removeAllItems();
		for (int i = 0; i < newNames.length; i++) {
			this.getComboBoxName().getComboBox().addItem(newNames[i]);
		}
	}
	/**
	 * Exposes the widget itself, so callers can attach their own listeners or change it beyond
	 * what setReqGroup does.
	 */
	public UILabeledComboBox getFieldDeptGroup() {
		return this.getComboBoxDeptGroup();
	}
	public UILabeledComboBox getFieldName() {
		return this.getComboBoxName();
	}
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so it can be thrown from
	 * the CLASS_NAME static initializer and fail class initialization.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Caches the Class object stored by the CLASS_NAME initializer; it has no initializer of its
	 * own, so although it is declared later, nothing resets it to null after CLASS_NAME stores
	 * into it.
	 */
	static Class thisClass;
}

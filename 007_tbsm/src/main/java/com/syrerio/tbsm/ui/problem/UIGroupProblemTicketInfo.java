package com.syrerio.tbsm.ui.problem;

import com.ibm.text.DateFormat;
import com.ibm.text.SimpleDateFormat;
import com.syrerio.tbsm.common.TMProblemTicket;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledDateTimeField;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * This is a reusuable Swing panel that contains the following:
 * 
 * A border panel with a large label over the panel.
 * The panel contains 4 UILabeledRestrictedTextFields that display the system, component, item
 * and module that this problem occurred on.
 * The panel contains 3 UILabeledComboBoxs containing the problem type, problem code
 * and severity for the problem.
 * The panel contains 1 UILabeledComboBox containing the assignee group for the
 * problem.
 * The panel contains 2 UILabeledDateTimeFields to display the date and time the
 * problem was created and the date and time it was last updated.
 * The panel contains 1 UILabeledRestrictedTextField that contains the name
 * of the person this problem is assigned to.
 * The panel contains 1 UILabeledRestrictedTextField that contains the name of the
 * person that reported this problem.
 * The panel contains 1 UILabeledRestrictedTextField that contains the problem ID for
 * this problem.
 * 
 * The panel will fire a property change notification when either the text on any
 * of the components has changed or any of the combo boxes have changed their
 * current selected value.
 */
public class UIGroupProblemTicketInfo extends javax.swing.JPanel 
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n" + "5698-BSM\n" + "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n" + "All Rights Reserved.\n" + "US Government Users Restricted Rights - Use, duplication \n" + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    private static final String CLASS_NAME = UIGroupProblemTicketInfo.class.getName();

private UILabeledComboBox ivjComboBoxProblemCode = null;
private UILabeledComboBox ivjComboBoxProblemType = null;
private UILabeledComboBox ivjComboBoxSeverity = null;
private UILabeledRestrictedTextField ivjRestrictedTextFieldComponent = null;
private UILabeledRestrictedTextField ivjRestrictedTextFieldItem = null;
private UILabeledRestrictedTextField ivjRestrictedTextFieldModule = null;
private UILabeledRestrictedTextField ivjRestrictedTextFieldSystem = null;
private UILabeledTitlePanel ivjUILabeledTitlePanel1 = null;
private UILabeledComboBox ivjComboBoxAssigneeGroup = null;
private UILabeledRestrictedTextField ivjRestrictedTextFieldAssignee = null;
private UILabeledRestrictedTextField ivjRestrictedTextFieldProblemID = null;
/**
 * Events of this panel go through this object, not through the support object that every Swing
 * component already has. A listener must register with getPropertyChangeSupport(); one added
 * through the panel's own addPropertyChangeListener is kept by the component and hears none of
 * these events.
 */
private java.beans.PropertyChangeSupport propertyChangeSupport_ = null;

	public static final String PROPERTY_TICKETINFO_GROUP = "TicketInfo";
	public static final String PROPERTY_STATUSCODE_CHANGED = "ChangedStatus";
	public static final String STATUSCODE_COMBOBOX = "StatusCode";
	public static final String STATUSCODE_CLOSED = "StatusIsClosed";
	public static final String STATUSCODE_NOTCLOSED = "StatusNotClosed";    
    
private UILabeledDateTimeField ivjDateTimeFieldDateCreated = null;
private UILabeledDateTimeField ivjDateTimeFieldDateUpdated = null;
private UILabeledRestrictedTextField ivjRestrictedTextFieldReportedBy = null;
private UIButton ivjButtonProbSysPassword = null;
private UIButton ivjButtonNetviewPassword = null;

/**
 * This class implements the a listener that will fire a property change notification when
 * the text on any of the integrated components has changed.
 */
class TextChangedListener implements javax.swing.event.DocumentListener 
{
	/**
	 * This method is fired when the text of the control being listened to has changed.
	 */
	public void changedUpdate(javax.swing.event.DocumentEvent e) 
	{	
		// The old and new values are constants that always differ, so the support never drops the
		// event as "no change". They carry no data; only the property name tells listeners that
		// something on the panel changed. Being an inner class, each listener fires through its
		// own panel's support.
		getPropertyChangeSupport().firePropertyChange(UIGroupProblemTicketInfo.PROPERTY_TICKETINFO_GROUP, false, true);
	}

	/**
	 * This method is fired when text is added to the control being listened to >= 1 characters being
	 * added.
	 */
	public void insertUpdate(javax.swing.event.DocumentEvent e) 
	{
		getPropertyChangeSupport().firePropertyChange(UIGroupProblemTicketInfo.PROPERTY_TICKETINFO_GROUP, false, true);
	}

	/**
	 * This method is fired when text is removed from the control being listen to.
	 */
	public void removeUpdate(javax.swing.event.DocumentEvent e) 
	{
		// Replacing the text of a Swing text field arrives as a removal followed by an insertion,
		// so one replacement can fire the notification twice.
		getPropertyChangeSupport().firePropertyChange(UIGroupProblemTicketInfo.PROPERTY_TICKETINFO_GROUP, false, true);
	}
}


/**
 * UIGroupProblemTicketInfo constructor.
 */
public UIGroupProblemTicketInfo() 
{
	super();
	initialize();
}


private static void getBuilderData() 
{
}


/**
 * Return the ComboBoxProblemCode property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
 */
private UILabeledComboBox getComboBoxProblemCode() 
{
	// Each control getter creates its control once and caches it. The field is assigned before it
	// is configured, so if configuration throws, the partly configured control is still cached and
	// returned. If the constructor itself throws, the getter returns null.
	if (ivjComboBoxProblemCode == null) 
	{
		try 
		{
			ivjComboBoxProblemCode = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
			ivjComboBoxProblemCode.setName("ComboBoxProblemCode");
			ivjComboBoxProblemCode.setLabelText("I18N:UIGroupProblemTicketInfo_StatusCode=Status code");
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjComboBoxProblemCode;
}


/**
 * Return the ComboBoxProblemType property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
 */
private UILabeledComboBox getComboBoxProblemType() 
{
	if (ivjComboBoxProblemType == null) 
	{
		try 
		{
			ivjComboBoxProblemType = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
			ivjComboBoxProblemType.setName("ComboBoxProblemType");
			ivjComboBoxProblemType.setLabelText("I18N:UIGroupProblemTicketInfo_ProblemType=Problem type");
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjComboBoxProblemType;
}


/**
 * Return the ComboBoxSeverity property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
 */
private UILabeledComboBox getComboBoxSeverity() 
{
	if (ivjComboBoxSeverity == null) 
	{
		try 
		{
			ivjComboBoxSeverity = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
			ivjComboBoxSeverity.setName("ComboBoxSeverity");
			ivjComboBoxSeverity.setLabelText("I18N:UIGroupProblemTicketInfo_Severity=Severity");
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjComboBoxSeverity;
}


/**
 * This method returns the component field for this ticket information panel.
 * @return java.lang.String - The value on the component field.
 */
public String getComponent() 
{
	return getRestrictedTextFieldComponent().getText();
}


/**
 * This method returns the item field for this ticket information panel.
 * @return java.lang.String - The value on the item field.
 */
public String getItem() 
{
	return getRestrictedTextFieldItem().getText();
}


/**
 * This method returns the module field for this ticket information panel.
 * @return java.lang.String - The value on the module field.
 */
public String getModule() 
{
	return getRestrictedTextFieldModule().getText();
}


/**
 * This method returns the problem code field for this ticket information panel.
 * @return java.lang.String - The value on the problem code field.
 */
public String getProblemCode() 
{
	// Returns null when nothing is selected. The cast requires String entries.
	return (String) getComboBoxProblemCode().getComboBox().getSelectedItem();
}


/**
 * This method returns the problem code control for this ticket information panel.
 * @return UILabeledComboBox The problem code control.
 */
public UILabeledComboBox getProblemCodeComboBox() 
{
	return getComboBoxProblemCode();
}


/**
 * This method returns the problem type field for this ticket information panel.
 * @return java.lang.String - The value on the problem type field.
 */
public String getProblemType() 
{
	return (String) getComboBoxProblemType().getComboBox().getSelectedItem();
}


/**
 * Return the propertyChangeSupport_ property value.
 * @return PropertyChangeSupport
 */
protected java.beans.PropertyChangeSupport getPropertyChangeSupport() 
{
	if (propertyChangeSupport_ == null)
	{
		// The panel is the event source. The object is created on first use, so every path that
		// fires reaches the same instance.
		propertyChangeSupport_ = new SwingPropertyChangeSupport(this);
	}
	
	return propertyChangeSupport_;
}


/**
 * Return the RestrictedTextFieldComponent property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private UILabeledRestrictedTextField getRestrictedTextFieldComponent() 
{
	if (ivjRestrictedTextFieldComponent == null) 
	{
		try 
		{
			ivjRestrictedTextFieldComponent = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjRestrictedTextFieldComponent.setName("RestrictedTextFieldComponent");
			ivjRestrictedTextFieldComponent.setLabelText("I18N:UIGroupProblemTicketInfo_Component=Component");
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjRestrictedTextFieldComponent;
}


/**
 * Return the RestrictedTextFieldItem property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private UILabeledRestrictedTextField getRestrictedTextFieldItem() 
{
	if (ivjRestrictedTextFieldItem == null) 
	{
		try 
		{
			ivjRestrictedTextFieldItem = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjRestrictedTextFieldItem.setName("RestrictedTextFieldItem");
			ivjRestrictedTextFieldItem.setLabelText("I18N:UIGroupProblemTicketInfo_Item=Item");
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjRestrictedTextFieldItem;
}


/**
 * Return the RestrictedTextFieldModule property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private UILabeledRestrictedTextField getRestrictedTextFieldModule() 
{
	if (ivjRestrictedTextFieldModule == null) 
	{
		try 
		{
			ivjRestrictedTextFieldModule = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjRestrictedTextFieldModule.setName("RestrictedTextFieldModule");
			ivjRestrictedTextFieldModule.setLabelText("I18N:UIGroupProblemTicketInfo_Module=Module");
			ivjRestrictedTextFieldModule.setMaxLength(0);
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjRestrictedTextFieldModule;
}


/**
 * Return the RestrictedTextFieldSystem property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private UILabeledRestrictedTextField getRestrictedTextFieldSystem() 
{
	if (ivjRestrictedTextFieldSystem == null) 
	{
		try 
		{
			ivjRestrictedTextFieldSystem = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjRestrictedTextFieldSystem.setName("RestrictedTextFieldSystem");
			ivjRestrictedTextFieldSystem.setLabelText("I18N:UIGroupProblemTicketInfo_System=System");
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjRestrictedTextFieldSystem;
}


/**
 * This method retrieves all possible problem severities from the combo box on the screen.
 * @return java.util.Vector - A list of all possible problem severities.
 */
private Vector getSeverities() 
{
	// Items are read from the combo box on each call. The cast requires every entry to be a
	// String, which the list setters guarantee for lists they fill.
	int itemCount = getComboBoxSeverity().getComboBox().getItemCount();
	// Capacity equals the item count, so the vector never grows while being filled.
	Vector items = new Vector(itemCount);
	String item = "";
	
	for(int i = 0; i < itemCount; i++)
	{
		items.add((String) getComboBoxSeverity().getComboBox().getItemAt(i));
	}
	
	return items;
}


/**
 * This method returns the severity field for this ticket information panel.
 * @return java.lang.String - The value on the problem severity field.
 */
public String getSeverity() 
{
	return (String) getComboBoxSeverity().getComboBox().getSelectedItem();
}


/**
 * This method returns the system field for this ticket information panel.
 * @return java.lang.String - The value for the system field.
 */
public String getSystem() 
{
	return getRestrictedTextFieldSystem().getText();
}


/**
 * Return the UILabeledTitlePanel1 property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
 */
private UILabeledTitlePanel getUILabeledTitlePanel1() 
{
	if (ivjUILabeledTitlePanel1 == null) 
	{
		try 
		{
			ivjUILabeledTitlePanel1 = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
			ivjUILabeledTitlePanel1.setName("UILabeledTitlePanel1");
			ivjUILabeledTitlePanel1.setTitle("I18N:UIGroupProblemTicketInfo_Title=Ticket Information");
			// Column 0 holds system, component, item and module in rows 0 to 3. Column 1 holds
			// problem type, assignee group, assignee, problem code and severity in rows 0 to 4.
			// Column 2 holds problem ID, reported by, date created and date updated in rows 0 to
			// 3. weightx of 1.0 on every cell shares extra width equally among the three columns.
			java.awt.GridBagConstraints constraintsRestrictedTextFieldSystem = new java.awt.GridBagConstraints();
			constraintsRestrictedTextFieldSystem.gridx = 0; constraintsRestrictedTextFieldSystem.gridy = 0;
			constraintsRestrictedTextFieldSystem.fill = java.awt.GridBagConstraints.BOTH;
			constraintsRestrictedTextFieldSystem.weightx = 1.0;
			constraintsRestrictedTextFieldSystem.insets = new java.awt.Insets(4, 4, 4, 4);
			// The field is assigned above before this call, so getUILabeledTitlePanel1() returns
			// the same panel here instead of building another one. If the assignment moved below
			// the adds, each nested call would find the field null and recurse without end.
			getUILabeledTitlePanel1().add(getRestrictedTextFieldSystem(), constraintsRestrictedTextFieldSystem);
		
			java.awt.GridBagConstraints constraintsRestrictedTextFieldComponent = new java.awt.GridBagConstraints();
			constraintsRestrictedTextFieldComponent.gridx = 0; constraintsRestrictedTextFieldComponent.gridy = 1;
			constraintsRestrictedTextFieldComponent.fill = java.awt.GridBagConstraints.BOTH;
			constraintsRestrictedTextFieldComponent.weightx = 1.0;
			constraintsRestrictedTextFieldComponent.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getRestrictedTextFieldComponent(), constraintsRestrictedTextFieldComponent);
		
			java.awt.GridBagConstraints constraintsRestrictedTextFieldItem = new java.awt.GridBagConstraints();
			constraintsRestrictedTextFieldItem.gridx = 0; constraintsRestrictedTextFieldItem.gridy = 2;
			constraintsRestrictedTextFieldItem.fill = java.awt.GridBagConstraints.BOTH;
			constraintsRestrictedTextFieldItem.weightx = 1.0;
			constraintsRestrictedTextFieldItem.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getRestrictedTextFieldItem(), constraintsRestrictedTextFieldItem);
		
			java.awt.GridBagConstraints constraintsRestrictedTextFieldModule = new java.awt.GridBagConstraints();
			constraintsRestrictedTextFieldModule.gridx = 0; constraintsRestrictedTextFieldModule.gridy = 3;
			constraintsRestrictedTextFieldModule.fill = java.awt.GridBagConstraints.BOTH;
			constraintsRestrictedTextFieldModule.weightx = 1.0;
			constraintsRestrictedTextFieldModule.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getRestrictedTextFieldModule(), constraintsRestrictedTextFieldModule);

			java.awt.GridBagConstraints constraintsComboBoxProblemType = new java.awt.GridBagConstraints();
			constraintsComboBoxProblemType.gridx = 1; constraintsComboBoxProblemType.gridy = 0;
			// Combo boxes fill horizontally only, so they keep their preferred height while text
			// fields in the same row stretch to the row height.
			constraintsComboBoxProblemType.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsComboBoxProblemType.weightx = 1.0;
			constraintsComboBoxProblemType.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getComboBoxProblemType(), constraintsComboBoxProblemType);
		
			java.awt.GridBagConstraints constraintsComboBoxProblemCode = new java.awt.GridBagConstraints();
			constraintsComboBoxProblemCode.gridx = 1; constraintsComboBoxProblemCode.gridy = 3;
			constraintsComboBoxProblemCode.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsComboBoxProblemCode.weightx = 1.0;
			constraintsComboBoxProblemCode.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getComboBoxProblemCode(), constraintsComboBoxProblemCode);
			
			java.awt.GridBagConstraints constraintsComboBoxSeverity = new java.awt.GridBagConstraints();
			constraintsComboBoxSeverity.gridx = 1; constraintsComboBoxSeverity.gridy = 4;
			constraintsComboBoxSeverity.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsComboBoxSeverity.weightx = 1.0;
			constraintsComboBoxSeverity.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getComboBoxSeverity(), constraintsComboBoxSeverity);

			java.awt.GridBagConstraints consComboBoxAssigneeGroup = new java.awt.GridBagConstraints();
			consComboBoxAssigneeGroup.gridx = 1; consComboBoxAssigneeGroup.gridy = 1;
			consComboBoxAssigneeGroup.fill = java.awt.GridBagConstraints.HORIZONTAL;
			consComboBoxAssigneeGroup.weightx = 1.0;
			consComboBoxAssigneeGroup.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getComboBoxAssigneeGroup(), consComboBoxAssigneeGroup);
		
			java.awt.GridBagConstraints consAssignee = new java.awt.GridBagConstraints();
			consAssignee.gridx = 1; consAssignee.gridy = 2;
			consAssignee.fill = java.awt.GridBagConstraints.BOTH;
			consAssignee.weightx = 1.0;
			consAssignee.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getRestrictedTextFieldAssignee(), consAssignee);

			java.awt.GridBagConstraints consProblemID = new java.awt.GridBagConstraints();
			consProblemID.gridx = 2; consProblemID.gridy = 0;
			consProblemID.fill = java.awt.GridBagConstraints.BOTH;
			consProblemID.weightx = 1.0;
			consProblemID.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getRestrictedTextFieldProblemID(), consProblemID);	

			java.awt.GridBagConstraints consDateCreated = new java.awt.GridBagConstraints();
			consDateCreated.gridx = 2; consDateCreated.gridy = 2;
			consDateCreated.fill = java.awt.GridBagConstraints.BOTH;
			consDateCreated.weightx = 1.0;
			consDateCreated.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getDateTimeFieldDateCreated(), consDateCreated);

			java.awt.GridBagConstraints consDateUpdated = new java.awt.GridBagConstraints();
			consDateUpdated.gridx = 2; consDateUpdated.gridy = 3;
			consDateUpdated.fill = java.awt.GridBagConstraints.BOTH;
			consDateUpdated.weightx = 1.0;
			consDateUpdated.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getDateTimeFieldDateUpdated(), consDateUpdated);	

			java.awt.GridBagConstraints consReportedBy = new java.awt.GridBagConstraints();
			consReportedBy.gridx = 2; consReportedBy.gridy = 1;
			consReportedBy.fill = java.awt.GridBagConstraints.BOTH;
			consReportedBy.weightx = 1.0;
			consReportedBy.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getRestrictedTextFieldReportedBy(), consReportedBy);					
			//Add Change Password buttons
			java.awt.GridBagConstraints constraintsButtonProbSysPassword = new java.awt.GridBagConstraints();
			constraintsButtonProbSysPassword.gridx = 2; constraintsButtonProbSysPassword.gridy = 4;
			constraintsButtonProbSysPassword.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsButtonProbSysPassword.anchor = java.awt.GridBagConstraints.SOUTH;
			constraintsButtonProbSysPassword.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getButtonProbSysPW(), constraintsButtonProbSysPassword);
			java.awt.GridBagConstraints constraintsButtonNetviewPassword = new java.awt.GridBagConstraints();
			constraintsButtonNetviewPassword.gridx = 2; constraintsButtonNetviewPassword.gridy = 5;
			constraintsButtonNetviewPassword.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsButtonNetviewPassword.anchor = java.awt.GridBagConstraints.SOUTH;
			constraintsButtonNetviewPassword.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getButtonNetviewPW(), constraintsButtonNetviewPassword);
			//End of Change Password buttons
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanel1;
}


/**
 * Callback for an exception that was thrown by one of the invoked methods in this class.
 * @param e java.lang.Throwable	An exception that was throw by one of the invoked methods.
 */
/**
 * Button used to change the problem system password
 */
public UIButton getButtonProbSysPW() {
	if (ivjButtonProbSysPassword == null) {
		try {
			ivjButtonProbSysPassword = new UIButton();
			ivjButtonProbSysPassword.setName("ButtonProbSysPassword");
			ivjButtonProbSysPassword.setText("I18N:UIProblemChange_ProbSys_Password=Problem System Password...");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjButtonProbSysPassword;
}

/**
 * Button used to change the Netview password
 */
public UIButton getButtonNetviewPW() {
	if (ivjButtonNetviewPassword == null) {
		try {
			ivjButtonNetviewPassword = new UIButton();
			ivjButtonNetviewPassword.setName("ButtonNetviewPassword");
			ivjButtonNetviewPassword.setText("I18N:UIProblemChange_Netview_Password=NetView for OS/390 Password...");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjButtonNetviewPassword;
}

private void handleException(java.lang.Throwable e) 
{
	// Errors from building controls are printed to standard output and not rethrown, so
	// construction continues with whatever controls exist.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	e.printStackTrace(System.out);
}


/**
 * This method associates all of the components with the integrated listeners.
 */
private void initData() 
{
TextChangedListener listener = new TextChangedListener();

	// Only these five text fields report edits. Changes to the problem ID, reported-by and date
	// fields fire nothing. The listener sits on the document, so it cannot tell typing apart from
	// text set by code.
	getRestrictedTextFieldSystem().getTextField().getDocument().addDocumentListener(listener);
	getRestrictedTextFieldComponent().getTextField().getDocument().addDocumentListener(listener);
	getRestrictedTextFieldItem().getTextField().getDocument().addDocumentListener(listener);	
	getRestrictedTextFieldModule().getTextField().getDocument().addDocumentListener(listener);
	getRestrictedTextFieldAssignee().getTextField().getDocument().addDocumentListener(listener);
					
	java.awt.event.ItemListener comboBoxListener = new java.awt.event.ItemListener(){
		public void itemStateChanged(java.awt.event.ItemEvent itemEvent){	
			// JComboBox sends one item event for the item losing selection and one for the item
			// gaining it, so a single selection change fires this notification twice. Repopulating
			// a list through removeAllItems and addItem can fire it as well.
			getPropertyChangeSupport().firePropertyChange(UIGroupProblemTicketInfo.PROPERTY_TICKETINFO_GROUP, false, true);			
			return;
		}
		};		
		
		getComboBoxProblemType().getComboBox().addItemListener(comboBoxListener);
		getComboBoxProblemCode().getComboBox().addItemListener(comboBoxListener);
		getComboBoxSeverity().getComboBox().addItemListener(comboBoxListener);			
		getComboBoxAssigneeGroup().getComboBox().addItemListener(comboBoxListener);
		
		java.awt.event.ActionListener actionListener = new java.awt.event.ActionListener(){						
			public void actionPerformed(java.awt.event.ActionEvent actionEvent){
				if(actionEvent.getActionCommand().equals(STATUSCODE_COMBOBOX))
				{
					// The combo box fires an action event on each selection, whether made by the
					// user or by code. Listeners therefore get STATUSCODE_COMBOBOX in addition to
					// the PROPERTY_TICKETINFO_GROUP sent by the item listener for the same change.
					getPropertyChangeSupport().firePropertyChange(STATUSCODE_COMBOBOX, false, true);	
				}
				return;
				}
			};
			
			// The command is set before the listener is added, and it is the value the listener
			// tests. Setting a different command on this combo box stops the status code
			// notification.
			getComboBoxProblemCode().getComboBox().setActionCommand(STATUSCODE_COMBOBOX);
			getComboBoxProblemCode().getComboBox().addActionListener(actionListener);
}


/**
 * Initializes connections.
 */
private void initialize() 
{
	try 
	{
		setName("UIGroupProblemTicketInfo");
		setLayout(new java.awt.BorderLayout());
		// This sets only the initial size; main sizes its frame from it.
		setSize(527, 272);
		add(getUILabeledTitlePanel1(), "Center");
	} 
	catch (java.lang.Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
	
	// Runs even when the layout step above failed, because that failure is only printed.
	initData();
}


/**
 * Displays this panel in a standalone frame.
 */
public static void main(String[] args) 
{
	try 
	{
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UIGroupProblemTicketInfo aUIGroupProblemTicketInfo;
		aUIGroupProblemTicketInfo = new UIGroupProblemTicketInfo();
		frame.setContentPane(aUIGroupProblemTicketInfo);
		frame.setSize(aUIGroupProblemTicketInfo.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() 
		{
			public void windowClosing(java.awt.event.WindowEvent e) 
			{
				// Closing the window ends the JVM; main only shows the panel on its own.
				System.exit(0);
			};
		});
		// Insets are known only once the frame is shown, so the frame is shown first and then
		// grown by them. With insets of 4 left, 4 right, 23 top and 4 bottom, a 527 by 272 panel
		// gives a 535 by 299 frame.
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} 
	catch (Throwable exception) 
	{
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}


/**
 * This method assigns the component field for this ticket information panel.
 * @param newValue java.lang.String The new value for the component field.
 */
public void setComponent(String newValue) 
{
	getRestrictedTextFieldComponent().setText(newValue);
}


/**
 * This method assigns the item field for this ticket information panel.
 * @param newValue java.lang.String The new value for the item field.
 */
public void setItem(String newValue) 
{
	getRestrictedTextFieldItem().setText(newValue);
}


/**
 * This method assigns the module field for this ticket information panel.
 * @param newValue java.lang.String The new value for the module field.
 */
public void setModule(String newValue) 
{
	getRestrictedTextFieldModule().setText(newValue);
}


/**
 * This method assigns the problem code field for this ticket information panel.
 * @param newValue java.lang.String The new value for the problem code field.
 */
public void setProblemCode(String newValue) 
{
	getComboBoxProblemCode().setSelected(newValue, true, false);
}


/**
 * This method sets the list of possible problem codes on this ticket information panel.
 * @param problemCodes java.lang.String[] - The list of possible problem codes.
 */
public void setProblemCodes( String[] problemCodes )
{
	// removeAllItems drops the current selection. With the default combo box model, the first item
	// added becomes selected, so an earlier choice is lost unless it is set again. A null array
	// throws NullPointerException.
	getComboBoxProblemCode().getComboBox().removeAllItems();	
	for(int i = 0; i < problemCodes.length; i++)
	{
		getComboBoxProblemCode().getComboBox().addItem(problemCodes[i]);	
	}	
}


/**
 * This method takes a problem ticket and populates the user interface accordingly.
 * Values that are null on the ticket leave the corresponding fields unchanged.
 * @param ticket com.syrerio.tbsm.common.TMProblemTicket
 */
public void setProblemTicket( TMProblemTicket ticket )
{
	// The ticket must not be null. The combo box lists should be filled before this call, because
	// setSeverity matches against the severity list currently held by the combo box. The
	// reported-by field is never filled from the ticket.
	if( ticket.getSystem() != null )
	{
		setSystem( ticket.getSystem() );	
	}
	if( ticket.getComponent() != null )
	{
		setComponent( ticket.getComponent() );		
	}
	if( ticket.getItem() != null )
	{
		setItem( ticket.getItem() );			
	}
	if( ticket.getModule() != null )
	{
		setModule( ticket.getModule() );			
	}
	if( ticket.getProbType() != null )
	{
		setProblemType( ticket.getProbType() );		
	}
	if( ticket.getProbCode() != null )
	{
	  setProblemCode( ticket.getProbCode() );
	}	  
	if( ticket.getSeverity() != null )
	{
		setSeverity( ticket.getSeverity() );		
	}
	if( ticket.getAssigneeGroup() != null )
	{
	  setAssigneeGroup( ticket.getAssigneeGroup() );
	}	
	if( ticket.getAssigneeName() != null )
	{
	  setAssigneeName( ticket.getAssigneeName() );
	}
	if( ticket.getProblemID() != null )
	{
	  setProblemID( ticket.getProblemID() );
	}	
	// Which setDateCreated and setDateUpdated overload runs depends on the declared return type of
	// the ticket's date getters. The String overloads do nothing.
	if( ticket.getDateCreated() != null )
	{
	  setDateCreated( ticket.getDateCreated() );
	}
	if( ticket.getDateUpdated() != null )
	{
	  setDateUpdated( ticket.getDateUpdated() );
	}
	
}

/**
 * This method assigns the problem type field for this ticket information panel.
 * @param newValue java.lang.String The new value for the problem type field.
 */
public void setProblemType(String newValue) 
{
	getComboBoxProblemType().setSelected(newValue, true, false);
}


/**
 * This method sets the list of possible problem types on this ticket information panel.
 * @param problemTypes java.lang.String[] - The list of possible problem types.
 */
public void setProblemTypes( String[] problemTypes )
{
	getComboBoxProblemType().getComboBox().removeAllItems();	
	for(int i = 0; i < problemTypes.length; i++)
	{
		getComboBoxProblemType().getComboBox().addItem(problemTypes[i]);	
	}	
}


/**
 * This method sets the list of possible severities on this ticket information panel.
 * @param severities java.lang.String[] - A list of all possible problem severities.
 */
public void setSeverities( String[] severities )
{
	getComboBoxSeverity().getComboBox().removeAllItems();	
	for(int i = 0; i < severities.length; i++)
	{
		getComboBoxSeverity().getComboBox().addItem(severities[i]);	
	}	
}


/**
 * This method assigns the severity field for this ticket information panel.
 * If the value is not one of the listed severities, the first listed severity
 * that starts with the value is selected; otherwise the value itself is used.
 * @param newValue java.lang.String The new value for the problem severity field.
 */
public void setSeverity(String newValue) 
{
boolean keyFound = false;
int i = 0;
String temp = "";

	// Null and empty input both end up selecting the empty string.
	if( newValue == null || newValue.equals( "" ) )
	{
		newValue = "";
	}
	else
	{
		// The severity list is read from the combo box on each call, so setSeverities must run
		// first or only exact text is selected. Example: with "1 - Critical" and "2 - Major"
		// listed, "2" selects "2 - Major", "2 - Major" selects itself, and "9" is passed on as
		// "9".
		Vector severities = getSeverities();	
		if( severities.contains( newValue ) )
		{
			temp = newValue;
		}
		else
		{		
			while( i < severities.size() && !keyFound )
			{
				String severity = (String) severities.elementAt( i );			
				// The first match in list order wins. With "Major" and "Major high" listed, "Ma"
				// selects "Major".
				if( severity.startsWith( newValue ) )
				{
					temp = severity;
					keyFound = true;
				}
				i++;
			}
		}
	
		if( temp.equals( "" ) )
		{
			temp = newValue;		
		}	
	}
		
	getComboBoxSeverity().setSelected(temp, true, false);
}


/**
 * This method assigns the system field for this ticket information panel.
 * @param newValue java.lang.String The value of the system field.
 */
public void setSystem(String newValue) 
{
	getRestrictedTextFieldSystem().setText(newValue);
}


	/**
	 * This method returns the assignee group for this ticket.
	 * @return java.lang.String The value of the assignee group field.
	 */
	public String getAssigneeGroup() 
	{
		// Returns null when no group is selected.
		return (String) getComboBoxAssigneeGroup().getComboBox().getSelectedItem();	
	}


	/**
	 * This method retrieves the name of the ticket assignee.
	 * @return java.lang.String The name of the assignee.
	 */
	public String getAssigneeName() 
	{		
		return getRestrictedTextFieldAssignee().getText();
	}


	/**
	 * Return the ComboBoxAssigneeGroup property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
	 */
	private UILabeledComboBox getComboBoxAssigneeGroup() 
	{
		if (ivjComboBoxAssigneeGroup == null) 
		{
			try 
			{
				ivjComboBoxAssigneeGroup = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
				ivjComboBoxAssigneeGroup.setName("ComboBoxAssigneeGroup");
				ivjComboBoxAssigneeGroup.setLabelText("I18N:UIGroupProblemTicketInfo_AssigneeGroup=Assignee group");
			} 
			catch (java.lang.Throwable ivjExc) 
			{		
				handleException(ivjExc);
			}
		}
		
		return ivjComboBoxAssigneeGroup;
	}


	/**
	 * This method gets the "date created" field.
	 * @return java.lang.String The value of the "date created" field, or an empty string if none.
	 */
	public String getDateCreated() 
	{	
	java.util.Date date = null;
	String dateCreated = "";
	// The pattern gives 15 characters: eight date digits, a space, and six zero-padded 24-hour
	// time digits. A formatter is built on each call, so no instance is shared between callers.
	DateFormat format = new SimpleDateFormat("yyyyMMdd HHmmss");
	
		date = getDateTimeFieldDateCreated().getDate();
		// An empty date field yields "" rather than null.
		if( date != null )
		{	
			dateCreated = format.format( date );
		}
	
		return dateCreated;
	}


	/**
	 * This method gets the "date updated" field.
	 * @return java.lang.String The value of the "date updated" field, or an empty string if none.
	 */
	public String getDateUpdated() 
	{	
	java.util.Date date = null;
	String dateUpdated = "";
	// Uses the same 15-character pattern as getDateCreated, so both dates read back in one format.
	DateFormat format = new SimpleDateFormat("yyyyMMdd HHmmss");
	
		date = getDateTimeFieldDateUpdated().getDate();
		if( date != null )
		{	
			dateUpdated = format.format( date );
		}
	
		return dateUpdated;
	}


	/**
	 * This method returns the user interface object for the problem identifier.
	 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField Returns the user interface object for the problem identifier.
	 */
	public UILabeledRestrictedTextField getFieldProblemID() 
	{
		return getRestrictedTextFieldProblemID();
	}


	/**
	 * This method gets the problem ticket ID.
	 * @return java.lang.String The value of the problem ID.
	 */
	public String getProblemID() 
	{		
		return getRestrictedTextFieldProblemID().getText();
	}


	/**
	 * Return the RestrictedTextFieldAssignee property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
	 */
	private UILabeledRestrictedTextField getRestrictedTextFieldAssignee() 
	{
		if (ivjRestrictedTextFieldAssignee == null) 
		{
			try 
			{
				ivjRestrictedTextFieldAssignee = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
				ivjRestrictedTextFieldAssignee.setName("RestrictedTextFieldAssignee");
				ivjRestrictedTextFieldAssignee.setLabelText("I18N:UIGroupProblemTicketInfo_Assignee=Assignee name");
				ivjRestrictedTextFieldAssignee.setMaxLength(0);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjRestrictedTextFieldAssignee;
	}


	/**
	 * Return the RestrictedTextFieldProblemID property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField The field holding the problem identifier.
	 */
	private UILabeledRestrictedTextField getRestrictedTextFieldProblemID() 
	{
		if (ivjRestrictedTextFieldProblemID == null) 
		{
			try 
			{
				ivjRestrictedTextFieldProblemID = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
				ivjRestrictedTextFieldProblemID.setName("RestrictedTextFieldProblemID");
				ivjRestrictedTextFieldProblemID.setLabelText("I18N:UIGroupProblemGeneralInfo_ProblemID=Problem ID");
				ivjRestrictedTextFieldProblemID.setMaxLength(0);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		
		return ivjRestrictedTextFieldProblemID;
	}


	/**
	 * This method sets the assignee group field.
	 * @param newValue java.lang.String The new value for the assignee group field.
	 */
	public void setAssigneeGroup(String newValue) 
	{
		getComboBoxAssigneeGroup().setSelected(newValue, true, false);
	}


	/**
	 * This method assigns the possible assignee groups that this ticket may be
	 * assigned to.
	 * @param assigneeGroups java.lang.String[] The possible assignee groups.
	 */
	public void setAssigneeGroups( String[] assigneeGroups ) 
	{
		getComboBoxAssigneeGroup().getComboBox().removeAllItems();	
		for(int i = 0; i < assigneeGroups.length; i++)
		{
			getComboBoxAssigneeGroup().getComboBox().addItem(assigneeGroups[i]);	
		}		
	}


	/**
	 * This method sets the name of the ticket assignee.
	 * @param newValue java.lang.String The assignee name.
	 */
	public void setAssigneeName(String newValue) 
	{		
		getRestrictedTextFieldAssignee().setText(newValue);
	}


	/**
	 * Does nothing; the "date created" field is set through {@link #setDateCreated(Date)}.
	 * @param newValue java.lang.String The "date created" value.
	 */
	public void setDateCreated(String newValue) 
	{		
	} 


	/**
	 * This method sets the "date created" field.
	 *
	 * @param newValue java.util.Date The "date created" value.
	 */
	public void setDateCreated(Date newValue) 
	{		
		getDateTimeFieldDateCreated().setDate( newValue );
	} 


	/**
	 * Does nothing; the "date updated" field is set through {@link #setDateUpdated(Date)}.
	 * @param newValue java.lang.String The "date updated" value.
	 */
	public void setDateUpdated(String newValue) 
	{		
	} 


	/**
	 * This method sets the "date updated" field.
	 * @param newValue java.util.Date The "date updated" value.
	 */
	public void setDateUpdated(Date newValue) 
	{		
		getDateTimeFieldDateUpdated().setDate( newValue );
	} 


	/**
	 * This method stores the value for the problem ID.
	 * @param newValue java.lang.String The problem ID.
	 */
	public void setProblemID(String newValue) 
	{		
		getRestrictedTextFieldProblemID().setText(newValue);
	}


	/**
	 * This method sets the title on this panel.
	 * @param title java.lang.String The new title for this panel.
	 */
	public void setTitle(String title)
	{
		getUILabeledTitlePanel1().setTitle(title);
	}


	/**
	 * Return the DateTimeFieldDateCreated property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledDateTimeField
	 */
	private UILabeledDateTimeField getDateTimeFieldDateCreated() 
	{
		if (ivjDateTimeFieldDateCreated == null) 
		{
			try 
			{
				ivjDateTimeFieldDateCreated = new com.syrerio.tbsm.ui.util.UILabeledDateTimeField();
				ivjDateTimeFieldDateCreated.setName("DateTimeFieldDateCreated");
				ivjDateTimeFieldDateCreated.setLabelText("I18N:UIGroupProblemGeneralInfo_DateCreated=Date created");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjDateTimeFieldDateCreated;
	}


	/**
	 * Return the DateTimeFieldDateUpdated property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledDateTimeField
	 */
	private UILabeledDateTimeField getDateTimeFieldDateUpdated() 
	{
		if (ivjDateTimeFieldDateUpdated == null) 
		{
			try 
			{
				ivjDateTimeFieldDateUpdated = new com.syrerio.tbsm.ui.util.UILabeledDateTimeField();
				ivjDateTimeFieldDateUpdated.setName("DateTimeFieldDateUpdated");
				ivjDateTimeFieldDateUpdated.setLabelText("I18N:UIGroupProblemGeneralInfo_DateUpdated=Date updated");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjDateTimeFieldDateUpdated;
	}


	/**
	 * This method returns the user interface object for the assignee group control.
	 * @return Returns the user interface object for the assignee group control.
	 */
	public UILabeledComboBox getFieldAssigneeGroup() 
	{
		return getComboBoxAssigneeGroup();
	}


	/**
	 * This method returns the user interface object for the "date created" field.
	 * @return Returns the user interface object for the "date created" field.
	 */
	public UILabeledDateTimeField getFieldDateCreated() 
	{
		return getDateTimeFieldDateCreated();
	}


	/**
	 * This method returns the user interface object for the "date updated" field.
	 * @return Returns the user interface object for the "date updated" field.
	 */
	public UILabeledDateTimeField getFieldDateUpdated() 
	{
		return getDateTimeFieldDateUpdated();
	}


	/**
	 * This method returns the user interface object for the problem type control.
	 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox Returns the user interface object for the problem type control.
	 */
	public UILabeledComboBox getFieldProblemType() 
	{
		return getComboBoxProblemType();
	}


	/**
	 * This method returns the user interface object for the severity control.
	 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox Returns the user interface object for the severity control.
	 */
	public UILabeledComboBox getFieldSeverity() 
	{
		return getComboBoxSeverity();
	}


	/**
	 * This method returns the user interface object for the status code control.
	 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox Returns the user interface object for the status code control.
	 */
	public UILabeledComboBox getFieldStatusCode() 
	{
		// The status code control and the problem code control are the same combo box; its label
		// reads "Status code".
		return getComboBoxProblemCode();
	}


	/**
	 * This method sets the severity field for this ticket information panel.
	 * If the value is not in the given list, the first entry of the list that
	 * starts with the value is selected; otherwise the value itself is used.
	 * @param newValue java.lang.String The new value for the problem severity field.
	 * @param items java.util.ArrayList The known severities.
	 */
	public void setSeverity(String newValue, ArrayList items ) 
	{
	boolean keyFound = false;
	int i = 0;
	String temp = "";
	ArrayList severities = items;	

		if( newValue == null || newValue.equals( "" ) )
		{
			newValue = "";
		}
		else
		{
			// Matching uses the list passed in, not the combo box items, so the chosen value may
			// be one the combo box does not list. The list must not be null unless newValue is
			// empty, and its entries must be Strings or the cast below throws ClassCastException.
			if( severities.contains( newValue ) )
			{
				temp = newValue;
			}
			else
			{
				while( i < severities.size() && !keyFound )
				{
					String severity = (String) severities.get( i );			
					if( severity.startsWith( newValue ) )
					{
						temp = severity;
						keyFound = true;
					}
					i++;
				}
			}
		
			if( temp.equals( "" ) )
			{
				temp = newValue;		
			}	
			
		}
			
		getComboBoxSeverity().setSelected(temp, true);
	}


	/**
	 * This method returns the user interface object for the "reported by" field.
	 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField Returns the "reported by" field.
	 */
	public UILabeledRestrictedTextField getFieldReportedBy() 
	{
		return getRestrictedTextFieldReportedBy();
	}


	/**
	 * This method returns the "reported by" field.
	 * @return java.lang.String - The value of the "reported by" field.
	 */
	public String getReportedBy() 
	{
		return getRestrictedTextFieldReportedBy().getText();	
	}


	/**
	 * Return the RestrictedTextFieldReportedBy property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
	 */
	private UILabeledRestrictedTextField getRestrictedTextFieldReportedBy() 
	{
		if (ivjRestrictedTextFieldReportedBy == null) 
		{
			try 
			{
				ivjRestrictedTextFieldReportedBy = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
				ivjRestrictedTextFieldReportedBy.setName("RestrictedTextFieldReportedBy");
				ivjRestrictedTextFieldReportedBy.setLabelText("I18N:UIGroupProblemTicketInfo_ReportedBy=Reported by");
				ivjRestrictedTextFieldReportedBy.setMaxLength(0);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjRestrictedTextFieldReportedBy;
	}


	/**
	 * This method assignes the value for the "reported by" field.
	 * @param newValue java.lang.String The value of the "reported by" field.
	 */
	public void setReportedBy(String newValue) 
	{
		getRestrictedTextFieldReportedBy().setText(newValue);	
	}
}

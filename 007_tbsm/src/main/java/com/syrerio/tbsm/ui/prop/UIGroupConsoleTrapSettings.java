/*
 * Shows two check boxes in a titled panel that edit a resource's console trap registration and its
 * sysplex flag. initData must run first: it stores the resource, sets each box from the resource's
 * attributes and snapshots those states. isDataChanged compares the boxes with that snapshot.
 * saveData writes each box back as 1 or 0, invokes a stored procedure with the new registration
 * state, and refreshes the snapshot once both writes succeed. The controls are built lazily by
 * getter methods, so each getter returns the same instance on every later call.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

public class UIGroupConsoleTrapSettings extends javax.swing.JPanel implements MessageConstants {

	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Acme\n5724-C51\n" +
	 	"(C) Copyright by Acme Corp. 2001, 2003.  All rights reserved.\n\n"
                      +
		"US Government Users Restricted Rights - Use, duplication, or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

	private UICheckBox registeredCheckBox = null;
	private UICheckBox sysplexCheckBox = null;
	private UILabeledTitlePanel labeledTitlePanel = null;
	/**
	 * Box states captured by initData and refreshed by a successful saveData, and compared by
	 * isDataChanged. Both start false, so before initData any checked box counts as a change.
	 */
	private boolean consoleTrapStatusOld_ = false;
	private boolean consoleTrapSysplexOld_ = false;
	private UIGuiGridSpacer gridSpacer = null;
	/**
	 * Set through initData or setTmResource. saveData and sendRegisterState dereference it, so one
	 * of those must run before saving.
	 */
	private TMResource tmResource_ = null;
	
/**
 * Creates the console trap settings panel.
 */
public UIGroupConsoleTrapSettings() {
	super();
	// Builds the layout at once, so the check boxes exist before initData sets them.
	initialize();
}

private static void getBuilderData() {
}

private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes the panel layout and its controls.
 */
private void initialize() {
	try {
		setName("UIGroupConsoleTrapSettings");
		setLayout(new java.awt.BorderLayout());
		setSize(443, 346);
		// The title panel fills the BorderLayout center, so it takes the whole 443 by 346 area.
		add(getUILabeledTitlePanel1(), "Center");
	} catch (java.lang.Throwable e) {
		handleException(e);
	}
}
/**
 * Main entry of the class.
 * Note: This class is a typical subclass of javax.swing.JPanel used as the content
 * pane in a frame
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UIGroupConsoleTrapSettings aUIGroupConsoleTrapSettings;
		aUIGroupConsoleTrapSettings = new UIGroupConsoleTrapSettings();
		frame.setContentPane(aUIGroupConsoleTrapSettings);
		frame.setSize(aUIGroupConsoleTrapSettings.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				// Closing the test frame ends the JVM, which suits only this standalone launcher.
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (java.lang.Throwable e) {
		System.err.println("Exception occurred in main() of com.syrerio.pfdk.uil.util.UilTitledPanel");
		e.printStackTrace(System.out);
	}	
}
/**
 * Return the UICheckBox property value.
 *
 */
private UICheckBox getUICheckBoxRegistered() {
	// The first call builds the box and every later call returns the same instance, so the state
	// read in isDataChanged and saveData is the one set in initData.
	if ( registeredCheckBox == null ) 
		{
		try {
			registeredCheckBox = new UICheckBox();
			registeredCheckBox.setName("UICheckBoxRegistered");
			registeredCheckBox.setText("I18N:UIGroupConsoleTrapSettings_Registered=Registered");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}

	return registeredCheckBox;
}
/**
 * Return the UICheckBox property value.
 *
 */
private UICheckBox getUICheckBoxSysplex() {
	if ( sysplexCheckBox == null ) 
		{
		try {
			sysplexCheckBox = new UICheckBox();
			sysplexCheckBox.setName("UICheckBoxSysplex");
			sysplexCheckBox.setText("I18N:UIGroupConsoleTrapSettings_InSysplex=Participates in Sysplex");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}

	return sysplexCheckBox;
}

private UILabeledTitlePanel getUILabeledTitlePanel1() {
	if ( labeledTitlePanel == null ) 
	{
	try {
		labeledTitlePanel = new UILabeledTitlePanel();
		labeledTitlePanel.setName("UILabeledTitlePanel1");
		labeledTitlePanel.setTitle("I18N:UIGroupConsoleTrapSettings_TITLE=Console Trap Settings");
		
		java.awt.GridBagConstraints cons0 = new java.awt.GridBagConstraints();
		cons0.gridx = 0;
		cons0.gridy = 0;
		cons0.fill=java.awt.GridBagConstraints.HORIZONTAL;
	    cons0.insets= new java.awt.Insets(4,4,4,4);
		
		// The field is already assigned above, so this self call returns it at once instead of
		// recursing.
		getUILabeledTitlePanel1().add(getUICheckBoxRegistered(),cons0);
		
		cons0 = new java.awt.GridBagConstraints();
		cons0.gridx = 0;
		cons0.gridy = 1;
		cons0.fill=java.awt.GridBagConstraints.HORIZONTAL;
	    cons0.insets= new java.awt.Insets(4,4,4,4);
	    
		getUILabeledTitlePanel1().add(getUICheckBoxSysplex(),cons0);
		
		// The spacer sits one column right of and one row below the boxes, and its weights of 1.0
		// give it all spare width and height, which keeps the two boxes packed at the top left.
		cons0 = new java.awt.GridBagConstraints();
		cons0.gridx = 1;
		cons0.gridy = 2;
		cons0.fill=java.awt.GridBagConstraints.BOTH;
		cons0.weightx=1.0;
		cons0.weighty=1.0;
		cons0.insets= new java.awt.Insets(4,4,4,4);
	    
		getUILabeledTitlePanel1().add(getUIGuiGridSpacer(),cons0);

		
	} catch (java.lang.Throwable e) {
		handleException(e);
	}
  }

	return labeledTitlePanel;
}

private UIGuiGridSpacer getUIGuiGridSpacer() {
	if (gridSpacer == null)
	{
		try 
		{
			gridSpacer = new UIGuiGridSpacer();
			gridSpacer.setName("UIGuiGridSpacer");
		}
		catch (java.lang.Throwable e) 
		{
			handleException(e);
		}
	}

	return gridSpacer;
}
/**
 * Returns true when either box differs from the snapshot. For example, with a snapshot of false
 * and true and boxes showing true and true, the first check sets changed and the result is true.
 */
protected boolean isDataChanged() 
{
	boolean changed = false;
	if ( consoleTrapStatusOld_ != getUICheckBoxRegistered().isSelected())  				changed = true;
	if ( consoleTrapSysplexOld_ != getUICheckBoxSysplex().isSelected())  					changed = true;
		
	return changed;
}
protected void initData(TMResource tmResource)
{
	//Save the resource object
	setTmResource(tmResource);
    
	String started =   "Registered"; 
	boolean regState = false;
	boolean regSysplex = false;
    
	// Both values are read as ints from the resource attributes by name.
	int consoleTrap = tmResource.getAttributes().getInt( "_ConsoleTrapStatus" );
	int sysplex = tmResource.getAttributes().getInt( "_SysplexResource" );

	// The registration state comes from the label of the status value in the ConsoleTrapStatus
	// enumeration, not from the number itself. Only a label exactly equal to Registered, with the
	// same case, checks the box.
	String consoleTrapLabel	= (TMEnumeration.getEnumeration( "ConsoleTrapStatus" )).getLabel( consoleTrap );
	
     
	if ( consoleTrapLabel.compareTo( started )   == 0 ) regState = true;	
	// Only the value 1 checks the sysplex box; 0 or any other number, such as 2, leaves it clear.
	if ( sysplex == 1)  regSysplex =true;	
	
	getUICheckBoxRegistered().setSelected(regState);
	getUICheckBoxSysplex().setSelected(regSysplex);
	
	//save old data
	consoleTrapStatusOld_ = regState;
	consoleTrapSysplexOld_ = regSysplex;
	
}
public TMResource getTmResource() {
	return tmResource_;
}

protected boolean saveData() 
{
//Get the resource attributes for manipulation
TMAttributes attrs = getTmResource().getAttributes();

boolean saveData 	= true;
boolean regState 	= getUICheckBoxRegistered().isSelected();				
boolean regSysplex 	= getUICheckBoxSysplex().isSelected();				

	// A checked box is written as 1 and a clear box as 0. A failure here is reported and the
	// registration is not sent.
	try		{attrs.setValuePersistent("_ConsoleTrapStatus", (( regState ) 	? new Integer (1) : new Integer (0)) );} 
	catch (Exception e)	{saveData = false; TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupConsoleTrapSettings.saveData");}
	
	// The registration is sent after the status write and before the sysplex write, so a later
	// sysplex failure still leaves it sent. sendRegisterState reads the check box again rather
	// than using regState.
	if (saveData) sendRegisterState();
	
	// This write runs even when the first one failed, so each attribute is tried on its own.
	try		{attrs.setValuePersistent("_SysplexResource",(( regSysplex ) 	? new Integer (1) : new Integer (0)) );} 
	catch (Exception e)	{saveData = false; TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupConsoleTrapSettings.saveData");}
	
	
	// The snapshot is refreshed only when both writes succeeded.
	if (saveData) {
	consoleTrapStatusOld_ =  regState;
	consoleTrapSysplexOld_ = regSysplex;
	}
// This returns false when a write failed. Errors reach the user through the default exception handler.
return saveData;
}

public void setTmResource(TMResource tmResource)
{
	tmResource_ = tmResource;
}

/**
 * Calls the stored procedure with the resource's cid, its id, and 1 or 0 for the registered box,
 * plus a results slot. Any failure is reported through the default exception handler and is not
 * passed back to saveData.
 */
private void sendRegisterState ()
{
	TMMethodResults results = null;

	 try {
    	TMParameterValue 	args[] = { 	TMParameterValue.createInput(getTmResource().getCid()),
							    	TMParameterValue.createInput( new Integer (getTmResource().getId())),
									TMParameterValue.createInput(  (getUICheckBoxRegistered().isSelected())?new Integer (1):new Integer (0)),
									TMParameterValue.createResults() };
							
			results = TMServices.getServices().getDBAccess().invokeProcedure( "{call _SendMVSRegisterObjects(?,?,?)}", 
																				args );
																				
																				// An error carried in the results is rethrown here
																				// so the catch below reports it like any other
																				// failure.
																				if (results.getError() != null)	    	        	
	        	throw results.getError();
			
			results.getResultSet();
			
    	        	} catch (Exception e) {	
        	            	TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupConsoleTrapSettings.getRunTimeValueFromDB");
													}


	
	
}
}

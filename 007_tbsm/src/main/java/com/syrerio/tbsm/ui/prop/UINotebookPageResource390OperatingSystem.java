/*
 * Backs a notebook page that shows and edits a resource's Source/390 settings: a performance
 * monitor settings group, two user ID and password groups, an upload-enabled check box and, when
 * the heartbeat feature is on, an interval and response timeout group. Each widget is built lazily
 * by its accessor and placed on a one-column grid by initialize during construction. initData must
 * run before saveData, because it stores the resource that saveData reads back through
 * getTmResource and records the check box value that isDataChanged compares against. saveData
 * writes most groups into the resource's own attributes and the performance group into a linked
 * resource whose ID is kept in "_OmegamonLoginID".
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;

/**
 * <p>Notebook Page for Resource 390 Source and/or 390 properties</p>
 */
public class UINotebookPageResource390OperatingSystem extends UINotebookPageResource implements MessageConstants, TMConstants {
	
	/** Constants */
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final String CLASS_NAME = UINotebookPageResource390OperatingSystem.class.getName();
	
	/** GUI Components */
	private UIGroupPerformanceMonitorSettingsTwo ivjUIGroupPerformanceMonitorSettingsTwo = null;
    private com.syrerio.tbsm.ui.prop.UIGroupUseridPassword ivjUIGroupUseridPassword = null;
    private com.syrerio.tbsm.ui.prop.UIGroupUserIdPasswordHostname ivjUIGroupUserIdPasswordHostname = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
    /**
     * Upload flag as last loaded or saved; isDataChanged compares the check box against it, and
     * both initData and saveData reset it.
     */
    private boolean selectedUploadStatusOld_ = false;
    private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxUploadEnabled = null;
    /**
     * Built only on demand; initialize adds it to the page only when the heartbeat feature is on.
     */
    private UIGroupIntervalResponseTimeout  uiGroupIntervalResponseTimeout_jl = null;

public UINotebookPageResource390OperatingSystem() {
	super();
	initialize();
}

public UINotebookPageResource390OperatingSystem(UINotebook uiNotebook_jl,
												String label_jl,
												String columnWidths_jl,
												String columnNames_jl,
												String selectAction_jl,
												String cancelAction_jl) {
	super(uiNotebook_jl, label_jl, columnWidths_jl, columnNames_jl, selectAction_jl,
		  cancelAction_jl);
	
	initialize();
}

@SuppressWarnings("unused")
private static void getBuilderData() {
}

/**
 * com.syrerio.tbsm.ui.prop.UIGroupIntervalResponseTimeout accessor method
 *
 * @return com.syrerio.tbsm.ui.prop.UIGroupIntervalResponseTimeout
 */
private UIGroupIntervalResponseTimeout getUIGroupIntervalResponseTimeout() {
	
	// Creates the group on the first call and returns the same instance afterwards; if
	// construction throws, the failure goes to handleException, whose body is empty, and null is
	// returned.
	if (uiGroupIntervalResponseTimeout_jl == null) {
		try {	
			uiGroupIntervalResponseTimeout_jl = new UIGroupIntervalResponseTimeout();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	return uiGroupIntervalResponseTimeout_jl;	
	
} 

/**
 * com.syrerio.tbsm.ui.prop.UIGroupPerformanceMonitorSettingsTwo accessor method
 * 
 * @return com.syrerio.tbsm.ui.prop.UIGroupPerformanceMonitorSettingsTwo
 */
private UIGroupPerformanceMonitorSettingsTwo getUIGroupPerformanceMonitorSettingsTwo() {
	
	if (ivjUIGroupPerformanceMonitorSettingsTwo == null) {
		try {
			ivjUIGroupPerformanceMonitorSettingsTwo = new UIGroupPerformanceMonitorSettingsTwo();
			ivjUIGroupPerformanceMonitorSettingsTwo.setName("UIGroupPerformanceMonitorSettingsTwo");
		} catch (Throwable e) {
			handleException(e);
		}
	}
	
	return ivjUIGroupPerformanceMonitorSettingsTwo;	
}

/**
 * com.syrerio.tbsm.ui.prop.UIGroupUseridPassword accessor method
 * 
 * @return com.syrerio.tbsm.ui.prop.UIGroupUseridPassword
 */
private com.syrerio.tbsm.ui.prop.UIGroupUseridPassword getUIGroupUseridPassword() {
	
	// Two user ID groups are kept, this one and the hostname variant below; initData and saveData
	// give both the same resource and the same attributes object.
	if (ivjUIGroupUseridPassword == null) {
		try {
			ivjUIGroupUseridPassword = new UIGroupUseridPassword();
			ivjUIGroupUseridPassword.setName("UIGroupUseridPassword");
		} catch (Throwable e) {
			handleException(e);
		}
	}
	
	return ivjUIGroupUseridPassword;	
	
} 

/**
 * com.syrerio.tbsm.ui.prop.UIGroupUserIdPasswordHostname accessor method
 *
 * @return com.syrerio.tbsm.ui.prop.UIGroupUserIdPasswordHostname 
 */
private UIGroupUserIdPasswordHostname getUIGroupUserIdPasswordHostname() {
	
	if (ivjUIGroupUserIdPasswordHostname == null) {
		try {
			ivjUIGroupUserIdPasswordHostname = new UIGroupUserIdPasswordHostname();
			ivjUIGroupUserIdPasswordHostname.setName("UIGroupUserIdPasswordHostname");
		} catch (Throwable e) {
			handleException(e);
		}
	}
	
	return ivjUIGroupUserIdPasswordHostname;	
	
} 

/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}


protected void initData(TMResource resource) {
	// Stored before anything else because saveData fetches the resource back with getTmResource
	// instead of taking it as an argument.
	setTmResource( resource );
	
	super.initData(resource);
	
    boolean boolUploadEnabled = false;
    
    int  bUploadEnabled = 0;
    // Read before any group is filled; saveData writes this attribute as Integer 1 for enabled and
    // 0 for disabled.
    bUploadEnabled = resource.getAttributes().getInt("_UploadEnabled");
    getUIGroupUseridPassword().initData(resource);
    getUIGroupUserIdPasswordHostname().initData(resource);

	// The interval group gets data only under the same feature test that initialize uses to add it
	// to the layout.
	if(TMFeature.isHeartbeatInOSSource390PageEnabled())
	    getUIGroupIntervalResponseTimeout().initData(resource);

    // Only exactly 1 selects the box; any other stored value, for example 0 or 2, leaves it
    // cleared.
    if (bUploadEnabled == 1) boolUploadEnabled = true;
    getUICheckBoxUploadEnabled().setSelected(boolUploadEnabled);
    
    // The performance group receives itself as its second argument.
    getUIGroupPerformanceMonitorSettingsTwo().initData(resource, getUIGroupPerformanceMonitorSettingsTwo());
    // Recorded last so the baseline matches what the check box now shows; without it isDataChanged
    // would compare against the value from the previously loaded resource.
    selectedUploadStatusOld_ = boolUploadEnabled;
}


/**
 * Initializes the page layout.
 * 
 */
private void initialize() {
	try {
		// The page name and size are fixed here; main sizes its frame from this 679 by 806 size.
		setName("UITableResource390OperatingSystem");
		setAlignmentY(1.0F);
		// All widgets share column 0: row 0 performance, row 1 user ID, row 2 user ID with
		// hostname, row 3 check box, row 4 interval group when enabled, row 5 spacer.
		setLayout(new GridBagLayout());
		setSize(679, 806);

		java.awt.GridBagConstraints constraintsUIGroupPerformanceMonitorSettingsTwo = new java.awt.GridBagConstraints();
		constraintsUIGroupPerformanceMonitorSettingsTwo.gridx = 0; constraintsUIGroupPerformanceMonitorSettingsTwo.gridy = 0;
		constraintsUIGroupPerformanceMonitorSettingsTwo.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsUIGroupPerformanceMonitorSettingsTwo.weightx = 1.0;
		constraintsUIGroupPerformanceMonitorSettingsTwo.insets = new Insets(4,4,4,4);
		add(getUIGroupPerformanceMonitorSettingsTwo(), constraintsUIGroupPerformanceMonitorSettingsTwo);

		java.awt.GridBagConstraints constraintsUIGroupUseridPassword = new java.awt.GridBagConstraints();
		constraintsUIGroupUseridPassword.gridx = 0; constraintsUIGroupUseridPassword.gridy = 1;
		constraintsUIGroupUseridPassword.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsUIGroupUseridPassword.weightx = 1.0;
		constraintsUIGroupUseridPassword.insets = new Insets(4,4,4,4);
		add(getUIGroupUseridPassword(), constraintsUIGroupUseridPassword);

		java.awt.GridBagConstraints constraintsUIGroupUserIdPasswordHostname = new java.awt.GridBagConstraints();
		constraintsUIGroupUserIdPasswordHostname.gridx = 0; constraintsUIGroupUserIdPasswordHostname.gridy = 2;
		constraintsUIGroupUserIdPasswordHostname.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsUIGroupUserIdPasswordHostname.weightx = 1.0;
		constraintsUIGroupUserIdPasswordHostname.insets = new Insets(4,4,4,4);
		add(getUIGroupUserIdPasswordHostname(), constraintsUIGroupUserIdPasswordHostname);

		java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
		// The spacer sits below every other row and, as the only cell with weighty 1.0, takes all
		// spare vertical height, so the groups stay packed at the top.
		constraintsUIGuiGridSpacer1.gridx = 0; constraintsUIGuiGridSpacer1.gridy = 5;
		constraintsUIGuiGridSpacer1.fill = java.awt.GridBagConstraints.VERTICAL;
		constraintsUIGuiGridSpacer1.weighty = 1.0;
		constraintsUIGuiGridSpacer1.insets = new Insets(4,4,4,4);
		add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);

		java.awt.GridBagConstraints constraintsUICheckBoxUploadEnabled = new java.awt.GridBagConstraints();
		constraintsUICheckBoxUploadEnabled.gridx = 0; constraintsUICheckBoxUploadEnabled.gridy = 3;
		constraintsUICheckBoxUploadEnabled.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsUICheckBoxUploadEnabled.insets = new Insets(4,4,4,4);
		add(getUICheckBoxUploadEnabled(), constraintsUICheckBoxUploadEnabled);
		
		// When the feature is off, row 4 holds no component and GridBagLayout gives it no height,
		// so the spacer in row 5 follows directly under the check box.
		if(TMFeature.isHeartbeatInOSSource390PageEnabled())
		{

		java.awt.GridBagConstraints constrainUIGroupIntervalResponseTimeout = new java.awt.GridBagConstraints();
		constrainUIGroupIntervalResponseTimeout.gridx = 0; constrainUIGroupIntervalResponseTimeout.gridy = 4;
		constrainUIGroupIntervalResponseTimeout.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constrainUIGroupIntervalResponseTimeout.insets = new Insets(4,4,4,4);
		add(getUIGroupIntervalResponseTimeout(), constrainUIGroupIntervalResponseTimeout);
		
		}

	} catch (Throwable e) {
		handleException(e);
	}
}

/**
 * Opens the page on its own in a frame to view the layout without loading any resource; closing
 * the window ends the JVM through System.exit.
 */
public static void main(String[] args) {
	try {
		JFrame frameJFrame = new javax.swing.JFrame();
		UINotebookPageResource390OperatingSystem uINotebookPageResource390OperatingSystem = new UINotebookPageResource390OperatingSystem();
		frameJFrame.setContentPane(uINotebookPageResource390OperatingSystem);
		frameJFrame.setSize(uINotebookPageResource390OperatingSystem.getSize());
		frameJFrame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0); };
			});
		frameJFrame.setVisible(true);
	} catch (Throwable exception) {
		// The message goes to standard error while the stack trace goes to standard output.
		System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.UINotebookPageResource");
		  exception.printStackTrace(System.out);
		}
}

private UIGuiGridSpacer getUIGuiGridSpacer1() {
	if (ivjUIGuiGridSpacer1 == null) {
		try {
			ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
			ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer1;
}

protected boolean isDataChanged() {
    boolean bChanged = false;
    
    // Short-circuit evaluation stops at the first group that reports a change, so the later groups
    // are not asked. The check box counts as changed only when it differs from the value recorded
    // by initData or the last saveData.
    if( getUIGroupPerformanceMonitorSettingsTwo().isDataChanged()||
    	getUIGroupUseridPassword().isDataChanged() ||
        getUIGroupUserIdPasswordHostname().isDataChanged() ||
        getUICheckBoxUploadEnabled().isSelected() != selectedUploadStatusOld_ ||
        getUIGroupIntervalResponseTimeout().isDataChanged() 
        )
        bChanged = true;
    
    return bChanged;
}
/**
 * UICheckBox accessor method.
 * 
 * @return com.syrerio.tbsm.ui.util.UICheckBox
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxUploadEnabled() {
	if (ivjUICheckBoxUploadEnabled == null) {
		try {
			ivjUICheckBoxUploadEnabled = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxUploadEnabled.setName("UICheckBoxUploadEnabled");
			// The text carries an "I18N:" key followed by a default label after '='; UICheckBox is
			// given the whole string.
			ivjUICheckBoxUploadEnabled.setText("I18N:UINotebookPageResource390OperatingSystem_LABEL_UploadEnabled=Source/390 upload enabled");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxUploadEnabled;
}
/**
 * Saves the page data.
 * 
 * @return boolean
 */
protected boolean saveData() {
    // Writes the page into this resource's attributes and into a linked "OMGL" resource. Returns
    // false only when the interval group's or the performance settings group's save fails. Errors
    // while writing the upload flag or creating the linked resource go to the default
    // TMExceptionHandler, and the save carries on.
    boolean bSuccess = true;
    TMResource as400Res = null;
    TMAttributes attrsAS400 = null;
    TMAttributes genericAttributes =null;
    TMResource resource = getTmResource();      
    // Runs the base class's initData on the stored resource before anything is written.
    super.initData(resource);
    genericAttributes  = resource.getAttributes();
    // Refreshed once; every group below writes into this same attributes object.
    genericAttributes.refresh();
    
    // Only this group's failure sets bSuccess to false here; the results of the two user ID
    // groups' saves are not checked.
    if(TMFeature.isHeartbeatInOSSource390PageEnabled())
    {
	    if(!getUIGroupIntervalResponseTimeout().saveData(genericAttributes))
	    	bSuccess = false;
    }

    getUIGroupUseridPassword().saveData(genericAttributes);
    getUIGroupUserIdPasswordHostname().saveData(genericAttributes);
    
    boolean bUploadSelected = getUICheckBoxUploadEnabled().isSelected();
    try{
        // Stored as Integer 1 or 0, which initData reads back with getInt; a failure is logged
        // through the default handler and the method goes on with bSuccess unchanged.
        genericAttributes.setValuePersistent("_UploadEnabled", bUploadSelected ? new Integer(1) : new Integer(0));
    }catch(Exception e){
		TMExceptionHandler exHandle = TMExceptionHandler.getDefaultHandler();
		exHandle.handleException(e, "Error in UIGroupPerformanceMonitorSettingsTwo.saveData");
    }
    // An ID of 0 means no linked resource exists yet. Example: a first save reads 0, creates the
    // resource and stores its ID; a later save that reads, say, 57 opens resource 57 of type
    // "OMGL" instead of creating another.
    int resId = genericAttributes.getInt("_OmegamonLoginID");
    String cResTypeName = "OMGL";
    if( resId == 0)
    {
        try{
            as400Res = TMResource.createResource(cResTypeName, "OmegamonLoginID", resource);
            int id = as400Res.getId();
            // The new ID is written at once, so the next save takes the else branch and reuses
            // this resource.
            genericAttributes.setValuePersistent("_OmegamonLoginID", id+"");
        }catch(Exception re){
			TMExceptionHandler exHandle = TMExceptionHandler.getDefaultHandler();
			exHandle.handleException(re, "Error in UIGroupPerformanceMonitorSettingsTwo.saveData");
        }
    }
    else
    {
        as400Res = new TMResource( resId, cResTypeName );
    }
    // as400Res is null only when createResource itself threw; in that case the performance
    // settings are not saved and bSuccess keeps its current value.
    if (as400Res != null)
    {
        attrsAS400 = as400Res.getAttributes();
        attrsAS400.refresh();
        // The performance group writes into the linked resource's attributes and is also handed
        // this resource's attributes.
        if (!getUIGroupPerformanceMonitorSettingsTwo().saveData(attrsAS400, genericAttributes))
            bSuccess = false;
    }
    // Updated even when a save step failed, so afterwards isDataChanged treats the check box as
    // unchanged.
    selectedUploadStatusOld_ = bUploadSelected;
    return bSuccess;
}
}

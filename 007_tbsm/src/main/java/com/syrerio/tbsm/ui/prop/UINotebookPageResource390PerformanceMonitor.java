/*
 * Backs a notebook page for a resource's performance monitor properties, stacking a performance
 * monitor settings group, a user ID and password group and a console trap settings group in one
 * column above a spacer. initialize lays out the widgets during construction, each created lazily
 * by its accessor. initData hands the resource to every group, isDataChanged asks each group
 * whether it changed, and saveData writes them back. Unlike the operating system page, initData
 * here does not call setTmResource, so saveData works on whatever resource getTmResource returns.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;

/**
 * <p>Notebook Page for Resource 390 performance monitor properties</p>
 */
public class UINotebookPageResource390PerformanceMonitor extends UINotebookPageResource implements MessageConstants, TMConstants {
	
	/** Constants */
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final String CLASS_NAME = UINotebookPageResource390PerformanceMonitor.class.getName();
	
	/** GUI Components */
	private com.syrerio.tbsm.ui.prop.UIGroupConsoleTrapSettings ivjUIGroupConsoleTrapSettings = null;
	private UIGroupPerformanceMonitorSettingsOne ivjUIGroupPerformanceMonitorSettingsOne = null;
    private com.syrerio.tbsm.ui.prop.UIGroupUseridPassword ivjUIGroupUseridPassword = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;

public UINotebookPageResource390PerformanceMonitor() {
	super();
	initialize();
}

public UINotebookPageResource390PerformanceMonitor(UINotebook uiNotebook_jl,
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
 * com.syrerio.tbsm.ui.prop.UIGroupConsoleTrapSettings accessor method
 * 
 * @return com.syrerio.tbsm.ui.prop.UIGroupConsoleTrapSettings
 */
private com.syrerio.tbsm.ui.prop.UIGroupConsoleTrapSettings getUIGroupConsoleTrapSettings() {
	
	// Creates the group on the first call and reuses it afterwards; a constructor failure goes to
	// handleException, whose body is empty, leaving null to be returned.
	if (ivjUIGroupConsoleTrapSettings == null) {
		try {
			ivjUIGroupConsoleTrapSettings = new UIGroupConsoleTrapSettings();
			ivjUIGroupConsoleTrapSettings.setName("UIGroupConsoleTrapSettings");
		} catch (Throwable e) {
			handleException(e);
		}
	}
	
	return ivjUIGroupConsoleTrapSettings;	
	
} 

/**
 * com.syrerio.tbsm.ui.prop.UIGroupPerformanceMonitorSettingsOne accessor method
 * 
 * @return com.syrerio.tbsm.ui.prop.UIGroupPerformanceMonitorSettingsOne
 */
private UIGroupPerformanceMonitorSettingsOne getUIGroupPerformanceMonitorSettingsOne() {
	
	if (ivjUIGroupPerformanceMonitorSettingsOne == null) {
		try {
			ivjUIGroupPerformanceMonitorSettingsOne = new UIGroupPerformanceMonitorSettingsOne();
			ivjUIGroupPerformanceMonitorSettingsOne.setName("UIGroupPerformanceMonitorSettingsOne");
		} catch (Throwable e) {
			handleException(e);
		}
	}
	
	return ivjUIGroupPerformanceMonitorSettingsOne;	
}

/**
 * com.syrerio.tbsm.ui.prop.UIGroupUseridPassword accessor method
 * 
 * @return com.syrerio.tbsm.ui.prop.UIGroupUseridPassword
 */
private com.syrerio.tbsm.ui.prop.UIGroupUseridPassword getUIGroupUseridPassword() {
	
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
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}


/**
 * Loads the base class and the three groups in turn; the spacer carries no data.
 */
protected void initData(TMResource resource) {	
	super.initData(resource);
	
	getUIGroupConsoleTrapSettings().initData(resource);
	getUIGroupUseridPassword().initData(resource);
	// As on the operating system page, the performance group is passed itself as its second
	// argument.
	getUIGroupPerformanceMonitorSettingsOne().initData(resource, getUIGroupPerformanceMonitorSettingsOne());
}


/**
 * Initializes the page layout.
 * 
 */
private void initialize() {
	try {
		// Sets the name and a 676 by 593 size, which main copies into its frame.
		setName("UITableResource390PerformanceMonitor");
		setAlignmentY(1.0F);
		setLayout(new GridBagLayout());
		setSize(676, 593);

		java.awt.GridBagConstraints constraintsUIGroupPerformanceMonitorSettingsOne = new java.awt.GridBagConstraints();
		constraintsUIGroupPerformanceMonitorSettingsOne.gridx = 0; constraintsUIGroupPerformanceMonitorSettingsOne.gridy = 0;
		// No fill or weight is set for the three groups, so each keeps its preferred size and hugs
		// the top-left corner of its cell.
		constraintsUIGroupPerformanceMonitorSettingsOne.anchor = java.awt.GridBagConstraints.NORTHWEST;
		constraintsUIGroupPerformanceMonitorSettingsOne.insets = new Insets(4,4,4,4);
		add(getUIGroupPerformanceMonitorSettingsOne(), constraintsUIGroupPerformanceMonitorSettingsOne);

		java.awt.GridBagConstraints constraintsUIGroupUseridPassword = new java.awt.GridBagConstraints();
		constraintsUIGroupUseridPassword.gridx = 0; constraintsUIGroupUseridPassword.gridy = 1;
		constraintsUIGroupUseridPassword.anchor = java.awt.GridBagConstraints.NORTHWEST;
		constraintsUIGroupUseridPassword.insets = new Insets(4,4,4,4);
		add(getUIGroupUseridPassword(), constraintsUIGroupUseridPassword);

		java.awt.GridBagConstraints constraintsUIGroupConsoleTrapSettings = new java.awt.GridBagConstraints();
		constraintsUIGroupConsoleTrapSettings.gridx = 0; constraintsUIGroupConsoleTrapSettings.gridy = 2;
		constraintsUIGroupConsoleTrapSettings.anchor = java.awt.GridBagConstraints.NORTHWEST;
		constraintsUIGroupConsoleTrapSettings.insets = new Insets(4,4,4,4);
		add(getUIGroupConsoleTrapSettings(), constraintsUIGroupConsoleTrapSettings);

		// The spacer in the last row has weight and fill in both directions, so it absorbs all
		// spare space and keeps the three groups at the top left.
		java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
		constraintsUIGuiGridSpacer1.gridx = 0; constraintsUIGuiGridSpacer1.gridy = 3;
		constraintsUIGuiGridSpacer1.fill = java.awt.GridBagConstraints.BOTH;
		constraintsUIGuiGridSpacer1.weightx = 1.0;
		constraintsUIGuiGridSpacer1.weighty = 1.0;
		constraintsUIGuiGridSpacer1.insets = new Insets(4,4,4,4);
		add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);

	} catch (Throwable e) {
		handleException(e);
	}
}

/**
 * Opens the page on its own in a frame to view the layout without loading a resource; closing the
 * window calls System.exit.
 */
public static void main(String[] args) {
	try {
		JFrame frameJFrame = new javax.swing.JFrame();
		UINotebookPageResource390PerformanceMonitor uINotebookPageResource390PerformanceMonitor = new UINotebookPageResource390PerformanceMonitor();
		frameJFrame.setContentPane(uINotebookPageResource390PerformanceMonitor);
		frameJFrame.setSize(uINotebookPageResource390PerformanceMonitor.getSize());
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
    
    // Short-circuit order: once one group reports a change, the remaining groups are not asked.
    if( getUIGroupConsoleTrapSettings().isDataChanged() ||
        getUIGroupUseridPassword().isDataChanged() ||
        getUIGroupPerformanceMonitorSettingsOne().isDataChanged() )
        bChanged = true;
    
    return bChanged;
}

/**
 * Saves the page data.
 * 
 * @return boolean
 */
protected boolean saveData() {

    // Writes the three groups back and returns false when the console trap or the performance
    // settings group reports a failed write. Only the user ID and password group is
    // handed the refreshed attributes; the console trap and performance settings groups save with
    // no argument.
    int resId = 0;
    // The resource comes from getTmResource; the base initData runs on it and its attributes are
    // refreshed before any group saves.
    TMResource resource = getTmResource();
    super.initData(resource);
    TMAttributes genericAttributes = resource.getAttributes();
    genericAttributes.refresh();
    
    // Saved first; its result is kept and later combined with the performance group's result.
    boolean saved = getUIGroupConsoleTrapSettings().saveData();
    // This group's return value is ignored, so it cannot make the save fail.
    getUIGroupUseridPassword().saveData(genericAttributes);
    // The performance group's saveData stands left of &&, so it runs even when the console trap
    // save already failed; with the operands swapped, a console trap failure would skip it.
    saved = getUIGroupPerformanceMonitorSettingsOne().saveData() && saved;
    
    return saved;
}
}

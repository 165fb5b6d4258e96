package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMResource;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;

/**
 * UINotebookPageResourceBatchJobStatistics.java
 */

public class UINotebookPageResourceBatchJobStatistics extends UINotebookPageResource {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Exemplar\n5724-C51\n(C) Copyright by Exemplar Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Exemplar Inc.\n\n";

	private static final String CLASS_NAME = UINotebookPageResourceBatchJobStatistics.class.getName();

	private UIGroupBatchJobStat uiGroupBatchJobStat = null;


/**
 * Construct a UINotebookPageResourceBatchJobStatistics.
 */
public UINotebookPageResourceBatchJobStatistics() {
	super();
	initialize();
}


/**
 * Construct a UINotebookPageResourceBatchJobStatistics.
 * @param notebook UINotebook that contains this notebook page.
 * @param pageName The page name.
 * @param tabText The text for the page tab.
 * @param pageTitle The text to display at the top of the page.
 * @param pageHelpId The help id for the page.
 * @param helpSetName The help set to display when the help button is clicked.
 */
public UINotebookPageResourceBatchJobStatistics(UINotebook notebook, String pageName, String tabText, String pageTitle, String pageHelpId, String helpSetName) {
	// Like the no-argument constructor, this one calls initialize, so the layout and
	// group panel are added here.
	super(notebook, pageName, tabText, pageTitle, pageHelpId, helpSetName);
	initialize();
}


private static void getBuilderData() {
}


/**
 * Return the UIGroupBatchJobStat property value.
 * @return UIGroupBatchJobStat
 */
private UIGroupBatchJobStat getUIGroupBatchJobStat() {
	// Created once on first use. If construction throws, handleException discards the error and
	// null is returned.
	if (uiGroupBatchJobStat == null) {
		try {
			uiGroupBatchJobStat = new UIGroupBatchJobStat();
			uiGroupBatchJobStat.setName("UIGroupBatchJobStat");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return uiGroupBatchJobStat;
}


/**
 * Exceptions passed here are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}

/**
 * Initialize data from the TMResource object.
 * This gets called after the resource has an attributes associated..
 */
protected void initData(TMResource resource) {
	// The superclass runs first; the group then reads its data from the same resource.
	super.initData(resource);
	
	getUIGroupBatchJobStat().initData(resource);
}

/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("UINotebookPageResourceBatchJobStatistics");
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		// This size is what main uses to size the preview frame.
		setSize(362, 403);
		GridBagConstraints constraintsUIGroupCompoundStatusDisp = new GridBagConstraints();
		constraintsUIGroupCompoundStatusDisp.gridx = 0;
		constraintsUIGroupCompoundStatusDisp.gridy = 0;
		constraintsUIGroupCompoundStatusDisp.fill = java.awt.GridBagConstraints.BOTH;
		constraintsUIGroupCompoundStatusDisp.weightx = 1.0;
		constraintsUIGroupCompoundStatusDisp.weighty = 1.0;
		constraintsUIGroupCompoundStatusDisp.insets = new Insets(4, 4, 4, 4);
		add(getUIGroupBatchJobStat(), constraintsUIGroupCompoundStatusDisp);
	} catch (java.lang.Throwable e) {
		handleException(e);
	}
}


/**
 * Check if the user has changed data in the panel.
 * @return  - true if the data has changed.
 */
protected boolean isDataChanged() {
	// Change tracking and saving are left to the group panel.
	return getUIGroupBatchJobStat().isDataChanged();
}


/**
 * Method to support component preview testing.
 * @param args An array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Shows the page standalone without a resource; closing the window ends the JVM.
	try {
		JFrame frame = new JFrame();
		UINotebookPageResourceBatchJobStatistics uiPropertiesPageBatchJobStat = new UINotebookPageResourceBatchJobStatistics();
		frame.setContentPane(uiPropertiesPageBatchJobStat);
		frame.setSize(uiPropertiesPageBatchJobStat.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		// The frame is widened by its insets after it is shown, so the content area keeps the page
		// size. For example, a width of 362 with 4-pixel side insets gives 370.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPageResource");
		exception.printStackTrace(System.out);
	}
}


/**
 * Save the data associated with this page.
 * @return  - true if all data was saved.
 */
protected boolean saveData() {
	boolean saved = getUIGroupBatchJobStat().saveData(getTmResource());
	// What was stored is read back (an estimate as the current one) as the values isDataChanged
	// compares against.
	getTmResource().getAttributes().refreshForce();
	getUIGroupBatchJobStat().initData(getTmResource());
	return saved;
}
}

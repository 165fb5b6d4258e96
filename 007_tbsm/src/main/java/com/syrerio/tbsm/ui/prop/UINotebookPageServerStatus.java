/*
 * Builds a property-notebook page that shows a column of labeled read-only fields about the
 * connected server: host name, user count, database name, URL, driver, driver version and build
 * ID. Each field is created lazily by its own getter, so the layout code and the data code share
 * one instance per field. present shows the host name at once, then starts a new thread that asks
 * the server for its statistics. The results, or any exception, are handed back to the Swing event
 * thread with invokeLater before a component is touched. initData only delegates to present.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledDisplayField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.SwingUtilities;

/**
 * @see		TMServices
 */
public class UINotebookPageServerStatus extends UINotebookPage implements MessageConstants {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private static final String CLASS_NAME = UINotebookPageServerStatus.class.getName();
	private UILabeledDisplayField fHostNameField = null;
	private UILabeledDisplayField fDatabaseNameField = null;
	private UILabeledDisplayField fDatabaseURLField = null;
	private UILabeledDisplayField fDatabaseDriverField = null;
	private UILabeledDisplayField fDatabaseDriverVersionField = null;
	private UILabeledDisplayField fUserCountField = null;
	private UILabeledDisplayField fServerBuildIDField = null;
/**
 * Constructor: UINotebookPageServerStatus
 */
public UINotebookPageServerStatus() {
	super();
	initialize();
}
/**
 * Constructor: UINotebookPageServerStatus
 * @param notebook the parent's notebook
 * @param name page name
 * @param label the page label
 * @param keyword key word
 * @param icon page icon
 * @param helpContextID context ID
 */
public UINotebookPageServerStatus(UINotebook notebook, String name, String label, String keyword, String icon, String helpContextID) {
	super(notebook, name, label, keyword, icon, helpContextID);
	// Layout runs after the superclass has set up the page, whichever constructor is used.
	initialize();
}
/**
 * Initialize the GUI components for the parent panels
 */
private void initialize() {
	setLayout(new GridBagLayout());
	
	UIGuiGridSpacer topSpacer = new UIGuiGridSpacer();
	// The spacer's minimum size sets the gaps: each item gets half the spacer height below it and
	// the full spacer width to its right, through the default insets.
	Dimension d = topSpacer.getMinimumSize();
	
	// Create a helper class to make placement of items easier
	UilGridBagHelper gridHelper = new UilGridBagHelper(this);
	gridHelper.setDefaultInsets(new Insets(0, 0, d.height/2, d.width));
	// Weightx 1.0 with fill BOTH lets each field stretch across the page width, while weighty 0.0
	// keeps rows at their preferred height, so extra vertical space goes to the final filler, the
	// only item given weighty 1.0.
	gridHelper.setDefaultWeightx(1.0);
	gridHelper.setDefaultWeighty(0.0);
	gridHelper.setDefaultFill(GridBagConstraints.BOTH);
 
	// Add items utilizing the helper and let it handle all
	// the numbers
	gridHelper.addItem(topSpacer, 1, 1, 0.0, 0.0);
	gridHelper.nextRow();
	gridHelper.nextColumn();
	gridHelper.addItem(getHostNameField());
	gridHelper.nextRow();
	gridHelper.nextColumn();
	gridHelper.addItem(getUserCountField());
	gridHelper.nextRow();
	gridHelper.nextColumn();
	gridHelper.addItem(getDatabaseNameField());
	gridHelper.nextRow();
	gridHelper.nextColumn();
	gridHelper.addItem(getDatabaseURLField());
	gridHelper.nextRow();
	gridHelper.nextColumn();
	gridHelper.addItem(getDatabaseDriverField());
	gridHelper.nextRow();
	gridHelper.nextColumn();
	gridHelper.addItem(getDatabaseDriverVersionField());
	gridHelper.nextRow();
	gridHelper.nextColumn();
	gridHelper.addItem(getServerBuildIDField());
	gridHelper.nextRow();
	gridHelper.nextColumn();
	
	// when in doubt, always include a "filler" to absorb any and all
	// excess space
	gridHelper.addItem(new UIGuiGridSpacer(), 1, 1, 0.0, 1.0); 
}
/**
 * @return UILabeledDisplayField
 */
private UILabeledDisplayField getHostNameField() { 
	// Created on first call and reused, so initialize and getServerValues update the same field.
	if (fHostNameField == null) {
		fHostNameField = new UILabeledDisplayField();
		fHostNameField.setLabelText(TMServices.getServices().getTextBundle().getText("s1060"));
	}
	return fHostNameField;
}
/**
 * @return UILabeledDisplayField
 */
private UILabeledDisplayField getDatabaseURLField() {
	if (fDatabaseURLField == null) {
		fDatabaseURLField = new UILabeledDisplayField();
		fDatabaseURLField.setLabelText(TMServices.getServices().getTextBundle().getText("s1062"));
	}
	return fDatabaseURLField;
}
/**
 * @return UILabeledDisplayField
 */
private UILabeledDisplayField getDatabaseNameField() {
	if (fDatabaseNameField == null) {
		fDatabaseNameField = new UILabeledDisplayField();
		fDatabaseNameField.setLabelText(TMServices.getServices().getTextBundle().getText("s1070"));
	}
	return fDatabaseNameField;
}
/**
 * @return UILabeledDisplayField
 */
private UILabeledDisplayField getDatabaseDriverField() {
	if (fDatabaseDriverField == null) {
		fDatabaseDriverField = new UILabeledDisplayField();
		fDatabaseDriverField.setLabelText(TMServices.getServices().getTextBundle().getText("s1063"));
		// A long sample text is set only to measure a preferred width. That size is then fixed and
		// the text cleared, so the field keeps this width when later filled with shorter or empty
		// text.
		fDatabaseDriverField.setText("---com.merant.datadirect.jdbc.sqlserver.SQLServerDriver---");
		Dimension prefSize = fDatabaseDriverField.getPreferredSize();
		fDatabaseDriverField.setPreferredSize(prefSize);
		fDatabaseDriverField.setText("");
	}
	return fDatabaseDriverField;
}
/**
 * @return UILabeledDisplayField
 */
private UILabeledDisplayField getDatabaseDriverVersionField() {
	if (fDatabaseDriverVersionField == null) {
		fDatabaseDriverVersionField = new UILabeledDisplayField();
		fDatabaseDriverVersionField.setLabelText(TMServices.getServices().getTextBundle().getText("s1071"));
	}
	return fDatabaseDriverVersionField;
}
/**
 * @return UILabeledDisplayField
 */
private UILabeledDisplayField getUserCountField() {
	if (fUserCountField == null) {
		fUserCountField = new UILabeledDisplayField();
		fUserCountField.setLabelText(TMServices.getServices().getTextBundle().getText("s1061"));
	}
	return fUserCountField;
}
/**
 * @return UILabeledDisplayField
 */
private UILabeledDisplayField getServerBuildIDField() {
	if (fServerBuildIDField == null) {
		fServerBuildIDField = new UILabeledDisplayField();
		fServerBuildIDField.setLabelText(TMServices.getServices().getTextBundle().getText("s1064"));
	}
	return fServerBuildIDField;
}
/**
 * Initializes the data and updates visual feedback 
 */
public void initData() {
	present();
}
/**
 * Shows the server host name and loads the server values
 */
public void present() {
	// The host name comes from the local services object, so it is shown immediately, before the
	// server is contacted.
	getHostNameField().setText(TMServices.getServices().getServerHostName());
	// Obtain the values against the server on a background thread
	Thread t = new Thread(new Runnable() { 
			public void run() {
				getServerValues();
			}
		});
	t.start();
}
/**
 * Obtain the values and show the results
 */
private void getServerValues() {
	try {
		// Any exception from this lookup or the statistics request goes to the catch below, and
		// then no field other than the host name is changed.
		final TMGenericData statistics = TMServices.getServices().getServerAccess().getServerStatistics(TMServices.getServices().getCredentials());
		// Swing components are updated only on the event dispatch thread, so the values are
		// applied there; statistics is final so the inner runnable can read it.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Object value = statistics.getValue("com.syrerio.tbsm.server.DBUserManager.NumberUsers");
				// The count is shown one lower than the server reports, for example 5 becomes 4;
				// if the value is missing or not an Integer, the field keeps its previous text.
				if (value instanceof Integer) {
					getUserCountField().setText(String.valueOf(((Integer)value).intValue() - 1));
				}
				// String.valueOf turns a missing statistic into the text "null" rather than
				// throwing.
				getDatabaseNameField().setText(String.valueOf(statistics.getValue("com.syrerio.tbsm.server.DBManager.DatabaseProductName")));
				getDatabaseURLField().setText(String.valueOf(statistics.getValue("com.syrerio.tbsm.server.DBManager.ObjectURL")));
				getDatabaseDriverField().setText(String.valueOf(statistics.getValue("com.syrerio.tbsm.server.DBManager.Driver")));
				getDatabaseDriverVersionField().setText(String.valueOf(statistics.getValue("com.syrerio.tbsm.server.DBManager.DriverVersion")));
				getServerBuildIDField().setText(String.valueOf(statistics.getValue("com.syrerio.tbsm.server.Servers.BuildID")));
				// revalidate asks the layout to recompute sizes after the new texts are set.
				revalidate();
			}
		});
	} catch (final Exception ex) {
		// The error message box is shown on the event thread with this page as its parent
		// component.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				UIMessageBox.showExceptionMessage(UINotebookPageServerStatus.this, ex);
			}
		});
	}
}
}

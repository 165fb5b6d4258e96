/*
 * Builds a preferences panel whose titled group holds a resource-label combo box and a
 * show-link-labels check box, with a spacer below that takes the vertical slack. initData reads
 * show_link_label and topologyview_resource_labelsize into baseline fields, sets the check box,
 * fills the combo box with four localized entries and selects the stored one. isDataChanged
 * compares both controls with the baselines. saveData writes only the settings that differ, then
 * updates those baselines. Unlike the layout-style panel, the label size is stored as the 0-based
 * combo index itself.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.awt.GridBagConstraints;

public class UIGroupTopologyResourceDisplay extends javax.swing.JPanel
	implements MessageConstants, TMConstants {

	private static final String CLASS_NAME = 
		UIGroupTopologyResourceDisplay.class.getName();

	private static final String COPYRIGHT = 
		"\n\n"
			+ "Licensed Materials - Property of Sample Vendor\n"
			+ "5724-C51\n"
			+ "(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n"
			+ "US Government Users Restricted Rights - Use, duplication, or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * Baselines captured by initData and refreshed by saveData; they stay false and 0 when no
	 * preferences are given.
	 */
	private boolean initShowLinkLabels_ = false;
	private int initResourceLabelStyle_ = 0;

	private UICheckBox ivjUICheckBox1 = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	private UILabeledComboBox ivjUILabeledComboBox1 = null;
	private UILabeledTitlePanel ivjUILabeledTitlePanel1 = null;

	private TMPreferences preferences_ = null; 

public UIGroupTopologyResourceDisplay() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public UIGroupTopologyResourceDisplay(java.awt.LayoutManager layout) {
	// This constructor and the next two skip initialize, so the titled group and the spacer are
	// not added, and the controls are reached only through their getters.
	super(layout);
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public UIGroupTopologyResourceDisplay(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * @param isDoubleBuffered boolean
 */
public UIGroupTopologyResourceDisplay(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
private static void getBuilderData() {
}
/**
 * Return the UICheckBox1 property value.
 * @return com.syrerio.tbsm.ui.util.UICheckBox
 */
private UICheckBox getUICheckBox1() {
	if (ivjUICheckBox1 == null) {
		try {
			ivjUICheckBox1 = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBox1.setName("UICheckBox1");
			ivjUICheckBox1.setText("I18N:UIGroupTopologyResourceDisplay_ShowLinkLabels=Show link labels");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBox1;
}
/**
 * Return the UIGuiGridSpacer1 property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer1() {
	if (ivjUIGuiGridSpacer1 == null) {
		try {
			ivjUIGuiGridSpacer1 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer1;
}
/**
 * Return the UILabeledComboBox1 property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
 */
private UILabeledComboBox getUILabeledComboBox1() {
	if (ivjUILabeledComboBox1 == null) {
		try {
			ivjUILabeledComboBox1 = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
			ivjUILabeledComboBox1.setName("UILabeledComboBox1");
			ivjUILabeledComboBox1.setLabelText("I18N:UIGroupTopologyResourceDisplay_ResourceLabel=Resource label");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledComboBox1;
}
/**
 * Return the UILabeledTitlePanel1 property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
 */
private UILabeledTitlePanel getUILabeledTitlePanel1() {
	if (ivjUILabeledTitlePanel1 == null) {
		try {
			ivjUILabeledTitlePanel1 = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
			ivjUILabeledTitlePanel1.setName("UILabeledTitlePanel1");
			ivjUILabeledTitlePanel1.setTitle("I18N:UIGroupTopologyResourceDisplay_Title=Resource Display");
			java.awt.GridBagConstraints constraintsUILabeledComboBox1 = new java.awt.GridBagConstraints();
			constraintsUILabeledComboBox1.gridx = 0; constraintsUILabeledComboBox1.gridy = 0;
			constraintsUILabeledComboBox1.anchor = java.awt.GridBagConstraints.WEST;
			constraintsUILabeledComboBox1.weightx = 1.0;
			constraintsUILabeledComboBox1.insets = new java.awt.Insets(4, 4, 4, 4);
			// The field is already assigned, so this self-call returns the panel under
			// construction; the combo box goes in row 0 and the check box in row 1.
			getUILabeledTitlePanel1().add(getUILabeledComboBox1(), constraintsUILabeledComboBox1);

			java.awt.GridBagConstraints constraintsUICheckBox1 = new java.awt.GridBagConstraints();
			constraintsUICheckBox1.gridx = 0; constraintsUICheckBox1.gridy = 1;
			constraintsUICheckBox1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUICheckBox1.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getUICheckBox1(), constraintsUICheckBox1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanel1;
}
/**
 * Exceptions are silently ignored.
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes the panel.
 */
private void initialize() {
	try {
		setName("UIGroupTopologyResourceDisplay");
		setLayout(new java.awt.GridBagLayout());
		setSize(300, 235);

		java.awt.GridBagConstraints contUILabeledTitlePanel1 = new GridBagConstraints();
		contUILabeledTitlePanel1.gridx = 0; contUILabeledTitlePanel1.gridy = 0;
		contUILabeledTitlePanel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		contUILabeledTitlePanel1.weightx = 1.0;
		contUILabeledTitlePanel1.insets = new java.awt.Insets(4, 4, 4, 4);
		// The titled group fills the width in row 0, and the spacer in row 1 takes all the
		// vertical weight, which keeps the group at the top.
		add(getUILabeledTitlePanel1(), contUILabeledTitlePanel1);

		java.awt.GridBagConstraints contUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
		contUIGuiGridSpacer1.gridx = 0; contUIGuiGridSpacer1.gridy = 1;
		contUIGuiGridSpacer1.fill = GridBagConstraints.VERTICAL;
		contUIGuiGridSpacer1.weighty = 1.0;
		contUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUIGuiGridSpacer1(), contUIGuiGridSpacer1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		/* Create the frame */
		javax.swing.JFrame frame = new javax.swing.JFrame();

		com.syrerio.tbsm.ui.prop.UIGroupTopologyResourceDisplay aTopologyResourceDisplay;
		aTopologyResourceDisplay = new com.syrerio.tbsm.ui.prop.UIGroupTopologyResourceDisplay();
		frame.setContentPane(aTopologyResourceDisplay);
		frame.setSize(aTopologyResourceDisplay.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter(){
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// Adds the frame insets after show so the content area keeps the panel's 300 by 235 size.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

public void initData(TMPreferences prefs) {
	if (Loggers.Trace.isLogging()) {
		Loggers.Trace.text (TMConstants.RAS_DEBUG1,
							CLASS_NAME,
							"initData",
							"initializing topology resource display preferences");
	}
	
	preferences_ = prefs;
	
	if (preferences_ != null) {
		// Boolean.valueOf gives true only for "true", ignoring case; any other stored text reads
		// as false.
		initShowLinkLabels_ = 
			Boolean.valueOf(preferences_.getPreference("show_link_label",
			TMPreferences.WS_TOPO_SHOW_LINK_LABEL_DEFAULT)).booleanValue();
		
		// Example: with no stored value, the default "2" selects the third of the four entries
		// added below. A non-numeric value throws NumberFormatException from here.
		initResourceLabelStyle_ = Integer.parseInt(preferences_.getPreference(
			"topologyview_resource_labelsize",
			"2"));
	}

	// initialize the checkbox
	getUICheckBox1().setSelected (initShowLinkLabels_);
	
	// initialize the resource display combo box
	getUILabeledComboBox1().getComboBox().addItem (TMServices.getTextBundle().getText("s3295"));
	// Entries are appended, not replaced, so each further initData call adds four more; entry
	// order defines stored values 0 to 3.
	getUILabeledComboBox1().getComboBox().addItem (TMServices.getTextBundle().getText("s3296"));
	getUILabeledComboBox1().getComboBox().addItem (TMServices.getTextBundle().getText("s3297"));
	getUILabeledComboBox1().getComboBox().addItem (TMServices.getTextBundle().getText("s3298"));	
	// The baseline is used directly as the index, with no offset, so only stored values 0 to 3
	// match an entry.
	getUILabeledComboBox1().getComboBox().setSelectedIndex (initResourceLabelStyle_);
}
/**
 * @return boolean
 */
protected boolean isDataChanged() {
		// True when either control differs from its baseline; before initData, the baselines false
		// and 0 are used for the comparison.
		return (initShowLinkLabels_ != getUICheckBox1().isSelected() ||
			initResourceLabelStyle_ != 
				getUILabeledComboBox1().getComboBox().getSelectedIndex());
}

protected boolean saveData() {	
	boolean returnValue = false;
	
	if (preferences_ != null) {		
		boolean selected = getUICheckBox1().isSelected();		
		
		if (initShowLinkLabels_ != selected) {			
			// Concatenation stores "true" or "false", the form Boolean.valueOf reads back in
			// initData.
			preferences_.setPreference("show_link_label", "" + selected);
			initShowLinkLabels_ = selected;
		}
		
		// The 0-based index is saved as it is; for example, selecting the third entry stores "2".
		int labelSize = getUILabeledComboBox1().getComboBox().getSelectedIndex();
		
		if (initResourceLabelStyle_ != labelSize) {			
			preferences_.setPreference("topologyview_resource_labelsize",
				Integer.toString(labelSize));
			initResourceLabelStyle_ = labelSize;
		}
		
		// True whenever preferences are attached, whether or not anything was written; false when
		// initData received null.
		returnValue = true;
	}

	return returnValue; 
}

public UILabeledComboBox getResoureLabelComboBox() {
	return getUILabeledComboBox1();
}
public UICheckBox getShowLinkLabelCheckBox()
{
	return getUICheckBox1();
}
}

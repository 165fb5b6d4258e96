/*
 * Builds a titled preferences panel that holds a heading label, a two-entry combo box for the
 * default layout style, and a spacer that takes up extra room. initData loads the stored
 * layout_style value and selects the matching entry, and isDataChanged compares the current
 * selection with that loaded baseline. saveData writes the selection back only when it differs,
 * then moves the baseline. The stored value is 1-based while the combo index is 0-based, so each
 * of these methods converts by one. A main method shows the panel alone in a frame.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import javax.swing.JLabel;

public class UIGroupTopologyLayout extends UILabeledTitlePanel
	implements MessageConstants, TMConstants {

	private static final String CLASS_NAME = 
		UIGroupTopologyLayout.class.getName();

	private static final String COPYRIGHT = 
		"\n\n"
			+ "Licensed Materials - Property of Sample Vendor\n"
			+ "5724-C51\n"
			+ "(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n"
			+ "US Government Users Restricted Rights - Use, duplication, or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	private UIGuiGridSpacer ivjGridSpacer = null;
	/**
	 * Baseline in 1-based form; it stays 0, which matches no combo entry, until initData reads a
	 * preference.
	 */
	private int initLayoutStyle_ = 0;
	private UILabeledComboBox ivjLayoutStyle = null;
	private JLabel ivjJLabel1 = null;
	private TMPreferences preferences_ = null; 

public UIGroupTopologyLayout() {
	super();
	initialize();
}
private static void getBuilderData() {
}
/**
 * Return the GridSpacer property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private UIGuiGridSpacer getGridSpacer() {
	if (ivjGridSpacer == null) {
		try {
			ivjGridSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjGridSpacer.setName("GridSpacer");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjGridSpacer;
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new javax.swing.JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setText("JLabel1");
			// Replaces the placeholder text set just above with the localized heading.
			ivjJLabel1.setText (TMServices.getTextBundle().getNLSText ("s5008"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}

/**
 * Return the LayoutStyle property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
 */
private UILabeledComboBox getLayoutStyle() {
	if (ivjLayoutStyle == null) {
		try {
			ivjLayoutStyle = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
			ivjLayoutStyle.setName("LayoutStyle");
			ivjLayoutStyle.setLabelText("I18N:UIGroupTopologyLayout_DefaultLayoutStyle=Default layout style");
			// MessageConstants..... see properties file.....
			ivjLayoutStyle.getComboBox().addItem(TMServices.getTextBundle().getNLSText("s5005"));			
			ivjLayoutStyle.getComboBox().addItem(TMServices.getTextBundle().getNLSText("s5004"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLayoutStyle;
}
/**
 * Exceptions are silently ignored.
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * @param prefs com.syrerio.tbsm.common.TMPreferences
 */
public void initData(TMPreferences prefs) {
	preferences_ = prefs;
	
	if (preferences_ != null) {
		// layout style is stored 1-based, the combo box index is 0-based
		initLayoutStyle_ = Integer.parseInt (preferences_.getPreference ("layout_style", "2"));
		// Only stored values 1 and 2 map onto the two entries added in getLayoutStyle.
		getLayoutStyle().getComboBox().setSelectedIndex(initLayoutStyle_ - 1);
	}
}
/**
 * Initializes the panel.
 */
private void initialize() {
	try {
		setName("GroupLayout");
		setSize(332, 272);
		setTitle("I18N:UIGroupTopologyLayout_Title=Layout");

		java.awt.GridBagConstraints constraintsLH = new java.awt.GridBagConstraints();
		// Grid rows: the heading sits in row 0 across two columns, and the combo box spans rows 1
		// and 2 of column 0. The spacer at column 1, row 3 carries all the weight, which pushes
		// the other components to the top left.
		constraintsLH.gridx = 0; constraintsLH.gridy = 1;
		constraintsLH.gridheight = 2;
		constraintsLH.anchor = java.awt.GridBagConstraints.NORTHWEST;
		constraintsLH.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getLayoutStyle(), constraintsLH);

		java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
		constraintsJLabel1.gridx = 0; constraintsJLabel1.gridy = 0;
		constraintsJLabel1.gridwidth = 2;
		constraintsJLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsJLabel1.anchor = java.awt.GridBagConstraints.NORTHWEST;
		constraintsJLabel1.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getJLabel1(), constraintsJLabel1);

		java.awt.GridBagConstraints ivjGridSpacerGridBagConstraints = new java.awt.GridBagConstraints();
		ivjGridSpacerGridBagConstraints.gridx = 1; ivjGridSpacerGridBagConstraints.gridy = 3;
		ivjGridSpacerGridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		ivjGridSpacerGridBagConstraints.weightx = 1.0;
		ivjGridSpacerGridBagConstraints.weighty = 1.0;
		ivjGridSpacerGridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getGridSpacer(), ivjGridSpacerGridBagConstraints);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * @return boolean
 */
protected boolean isDataChanged() {
	int i = getLayoutStyle().getComboBox().getSelectedIndex();			
	// Example: with a stored 2 and the second entry still selected, the index is 1, and 1 + 1 = 2,
	// so nothing has changed. Before initData the baseline is 0, so any selected entry reports a
	// change.
	return (initLayoutStyle_ != i + 1);	
}
/**
 * Starts the application.
 * @param args java.lang.String[]  An array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		/* Create the frame */
		javax.swing.JFrame frame = new javax.swing.JFrame();

		com.syrerio.tbsm.ui.prop.UIGroupTopologyLayout aGroupTopologyLayout;
		aGroupTopologyLayout = new com.syrerio.tbsm.ui.prop.UIGroupTopologyLayout();
		frame.setContentPane(aGroupTopologyLayout);
		// Sizes the frame to the panel first; after show the frame insets are known and are added,
		// so the content area keeps the panel's 332 by 272 size.
		frame.setSize(aGroupTopologyLayout.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter(){
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.util.UILabeledTitlePanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * @return boolean
 */
protected boolean saveData() {	
	// Returns true whenever preferences are attached, even when nothing had to be written. It
	// returns false only when initData received null or was never called.
	boolean returnValue = false;
	
	if (preferences_ != null) {										
		int i = getLayoutStyle().getComboBox().getSelectedIndex();			
		int j = i + 1;		
		if (initLayoutStyle_ != j) {			
			preferences_.setPreference ("layout_style", Integer.toString (j));
			// Moving the baseline makes a following isDataChanged return false until the selection
			// changes again.
			initLayoutStyle_ = j;							
		}
		returnValue = true;
	}

	return returnValue; 
}
public UILabeledComboBox getLayoutStyleComboBox() {
	return getLayoutStyle();
}
}

/*
 * Builds a Swing panel that shows an image, a "Browse..." button and a file-name label, arranged
 * with a grid bag layout. Only the no-argument constructor calls initialize, which asks each lazy
 * getter for its component, so each child is created once and then reused. Any failure while
 * building is passed to handleException, which takes no action. The button gets no listener here,
 * so a caller must add one for a click to do anything.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilImagePanel;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * Panel showing an image with a browse button and the image file name.
 */
public class UIImageChooserPanel extends javax.swing.JPanel {
	private UilImagePanel ivjImagePanel = null;
	private JButton ivjJButton1 = null;
	private JLabel ivjJLabel1 = null;

/**
 * Only this constructor builds the children; the other constructors leave the panel empty.
 */
public UIImageChooserPanel() {
	super();
	initialize();
}

/**
 * @param layout java.awt.LayoutManager
 */
public UIImageChooserPanel(java.awt.LayoutManager layout) {
	super(layout);
}

/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public UIImageChooserPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}

/**
 * @param isDoubleBuffered boolean
 */
public UIImageChooserPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}

private static void getBuilderData() {
}

/**
 * Return the ImagePanel property value.
 * @return UilImagePanel
 */
private UilImagePanel getImagePanel() {
	// The panel is created on the first call only, and later calls return the same instance.
	if (ivjImagePanel == null) {
		try {
			ivjImagePanel = new UilImagePanel();
			ivjImagePanel.setName("ImagePanel");
			// getImageIcon(String) asks for the default image when the file is missing, so a
			// missing file gives blank.gif rather than null.
			ImageIcon image = UIImageLoader.getImageIcon("TK_warning_12.gif");
			ivjImagePanel.setBackgroundImage(image);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagePanel;
}

/**
 * Return the JButton1 property value.
 * @return javax.swing.JButton
 */
private JButton getJButton1() {
	if (ivjJButton1 == null) {
		try {
			ivjJButton1 = new javax.swing.JButton();
			ivjJButton1.setName("JButton1");
			ivjJButton1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjJButton1.setText("Browse...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton1;
}

/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new javax.swing.JLabel();
			ivjJLabel1.setName("JLabel1");
			// This is fixed text and does not follow the image loaded into the image panel.
			ivjJLabel1.setText("background.gif");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}

/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}

/**
 * Builds the panel layout.
 */
private void initialize() {
	// One try block covers every add, so an exception at any step skips all the components after
	// it.
	try {
		setName("UIColorChooserPanel");
		setLayout(new java.awt.GridBagLayout());
		setSize(231, 156);

		java.awt.GridBagConstraints constraintsJButton1 = new java.awt.GridBagConstraints();
		constraintsJButton1.gridx = 1; constraintsJButton1.gridy = 0;
		constraintsJButton1.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getJButton1(), constraintsJButton1);
		
		java.awt.GridBagConstraints constraintsImagePanel = new java.awt.GridBagConstraints();
		constraintsImagePanel.gridx = 0; constraintsImagePanel.gridy = 0;
		// Column 0 and row 0 get all extra width and height. With the default fill of NONE, the
		// image panel keeps its preferred size and is centred in that larger cell.
		constraintsImagePanel.weightx = 1.0;
		constraintsImagePanel.weighty = 1.0;
		constraintsImagePanel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getImagePanel(), constraintsImagePanel);

		java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
		constraintsJLabel1.gridx = 0; constraintsJLabel1.gridy = 1;
		// The label sits in row 1 under the image and is pinned to the top of its cell.
		constraintsJLabel1.anchor = java.awt.GridBagConstraints.NORTH;
		constraintsJLabel1.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getJLabel1(), constraintsJLabel1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
}

/*
 * Lets the user choose a panel background as either a color or an image file, and reports the
 * choice back through getters and setters. Two radio buttons share a ButtonGroup, and the panel
 * listens to both, so each selection change runs updateEnablement. That method enables the chooser
 * that matches the selected button and disables the other. Child components are created lazily by
 * their getters. Only the no-argument constructor lays them out. setBackgroundImageEnabled(false)
 * hides the image controls and rearranges the grid so the color chooser stands alone under a plain
 * label.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDatabaseIconCache;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.icons.UIBrowseImage;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class UIBackgroundChooser extends JPanel implements MessageConstants, TMConstants, ItemListener {


    private static final String COPYRIGHT =
        "\n\n" +
        "Licensed Materials - Property of IBM\n" +
        "5724-C51\n" +
        "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n" +
        "\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp." +
        "\n\n";

    private static final String CLASS_NAME = UIBackgroundChooser.class.getName();

    /**
     * Passed to the image chooser together with any non-empty name given to setBackgroundImage.
     */
    public static final String DEFAULT_IMAGE = "blank.gif";

    /**
     * Each child stays null until its getter first runs. It also stays null if its construction
     * throws, because handleException does nothing with the error.
     */
    private UIGuiGridSpacer spacer1 = null;
    private UIGuiGridSpacer spacer2 = null;
    private UIGuiGridSpacer spacer3 = null;
    private UIColorChooser colorChooser = null;
    private JRadioButton colorButton = null;
    private JRadioButton imageButton = null;
    private UIBrowseImage imageChooser = null;

/**
 * UIBackgroundChooser constructor comment.
 */
public UIBackgroundChooser() {
	super();
	// Only this constructor calls initialize. The other constructors leave the panel empty and
	// build children only when a getter is first called.
	initialize();
}
/**
 * UIBackgroundChooser constructor comment.
 * @param layout java.awt.LayoutManager
 */
public UIBackgroundChooser(LayoutManager layout) {
	super(layout);
}
/**
 * UIBackgroundChooser constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public UIBackgroundChooser(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * UIBackgroundChooser constructor comment.
 * @param isDoubleBuffered boolean
 */
public UIBackgroundChooser(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * getBuilderData method comment.
 */
private static void getBuilderData() {
}
/**
 * getBackgroundColor method comment.
 * @return java.awt.Color
 */
public Color getBackgroundColor() {
	// Returns the chooser's color whichever button is selected; callers use isBackgroundColor to
	// know which value counts.
	return getColorChooser().getColor();
}
/**
 * getBackgroundImage method comment.
 * @return java.lang.String
 */
public String getBackgroundImage() {
	String fileName = getImageChooser().getImageFileName();
	// A chooser with no image reports null, which is mapped to an empty string so this method
	// never returns null.
	if (fileName == null) {
	   return "";
	}
	return fileName;
}
/**
 * getBackgroundImageStyle method comment.
 * @return int
 */
public int getBackgroundImageStyle() {
	return getImageChooser().getBackgroundImageStyle();
}
/**
 * Return the Color JRadioButton property value.
 * @return javax.swing.JRadioButton
 */
public JRadioButton getColorButton() {
	if (colorButton == null) {
		try {
			colorButton = new JRadioButton();
			colorButton.setName("ColorButton");
			colorButton.setText("Color");
			// The literal text is replaced at once by the localized label looked up by key; if
			// that lookup throws, the literal stays.
			colorButton.setText(TMServices.getTextBundle().getNLSText("s6055"));
			// Registering the panel means every toggle of this button reaches itemStateChanged and
			// so updateEnablement.
			colorButton.addItemListener(this);
		}
		catch (Throwable exception) {
			handleException(exception);
		}
	}
	return colorButton;
}
/**
 * getColorChooser method comment.
 * @return UIColorChooser
 */
public UIColorChooser getColorChooser() {
	if (colorChooser == null) {
		try {
			colorChooser = new UIColorChooser();
			colorChooser.setName("ColorChooser");
		}
		catch (Throwable exception) {
			handleException(exception);
		}
	}
	return colorChooser;
}
/**
 * Return the Image JRadioButton property value.
 * @return javax.swing.JRadioButton
 */
public JRadioButton getImageButton() {
	if (imageButton == null) {
		try {
			imageButton = new JRadioButton();
			imageButton.setName("ImageButton");
			imageButton.setText("Image");
			imageButton.setText(TMServices.getTextBundle().getNLSText("s6056"));
			imageButton.addItemListener(this);
		}
		catch (Throwable exception) {
			handleException(exception);
		}
	}
	return imageButton;
}
/**
 * Return the Spacer1 property value.
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getSpacer1() {
	if (spacer1 == null) {
		try {
			spacer1 = new UIGuiGridSpacer();
			spacer1.setName("Spacer1");
		}
		catch (Throwable exception) {
			handleException(exception);
		}
	}
	return spacer1;
}
/**
 * Return the Spacer2 property value.
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getSpacer2() {
	if (spacer2 == null) {
		try {
			spacer2 = new UIGuiGridSpacer();
			spacer2.setName("Spacer2");
		}
		catch (Throwable exception) {
			handleException(exception);
		}
	}
	return spacer2;
}
/**
 * Return the spacer3 property value.
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getSpacer3() {
	if (spacer3 == null) {
		try {
			spacer3 = new UIGuiGridSpacer();
			spacer3.setName("spacer3");
		}
		catch (Throwable exception) {
			handleException(exception);
		}
	}
	return spacer3;
}
/**
 * handleException method comment.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * initialize method comment.
 */
private void initialize() {
	try {
		setName("UIBackgroundChooser");
		setLayout(new GridBagLayout());
		setSize(330, 370);
		// Grid layout: row 0 holds the color button across two columns, and row 1 holds a spacer
		// in column 0 with the color chooser in column 1. Row 2 holds the image button, and row 3
		// holds a spacer, the image chooser and a stretching spacer in column 2. That last spacer
		// takes all extra width and height, keeping the controls packed toward the top left.
		GridBagConstraints constraintsColorButton = new GridBagConstraints();
constraintsColorButton.gridx = 0; constraintsColorButton.gridy = 0; constraintsColorButton.gridwidth = 2; constraintsColorButton.anchor = GridBagConstraints.NORTHWEST; constraintsColorButton.insets = new Insets(4, 4, 4, 4); 
		add(getColorButton(), constraintsColorButton);
		GridBagConstraints constraintsImageButton = new GridBagConstraints();
constraintsImageButton.gridx = 0; constraintsImageButton.gridy = 2; constraintsImageButton.gridwidth = 2; constraintsImageButton.anchor = GridBagConstraints.NORTHWEST; constraintsImageButton.insets = new Insets(4, 4, 4, 4); 
		add(getImageButton(), constraintsImageButton);
		GridBagConstraints constraintsSpacer1 = new GridBagConstraints();
constraintsSpacer1.gridx = 0; constraintsSpacer1.gridy = 1; constraintsSpacer1.insets = new Insets(4, 4, 4, 4); 
		add(getSpacer1(), constraintsSpacer1);
		GridBagConstraints constraintsSpacer2 = new GridBagConstraints();
constraintsSpacer2.gridx = 0; constraintsSpacer2.gridy = 3; constraintsSpacer2.insets = new Insets(4, 4, 4, 4); 
		add(getSpacer2(), constraintsSpacer2);
		GridBagConstraints constraintsSpacer3 = new GridBagConstraints();
constraintsSpacer3.gridx = 2; constraintsSpacer3.gridy = 3; constraintsSpacer3.fill = GridBagConstraints.BOTH; constraintsSpacer3.weightx = 1.0; constraintsSpacer3.weighty = 1.0; constraintsSpacer3.insets = new Insets(4, 4, 4, 4); 
		add(getSpacer3(), constraintsSpacer3);
		GridBagConstraints constraintsColorChooser = new GridBagConstraints();
constraintsColorChooser.gridx = 1; constraintsColorChooser.gridy = 1; constraintsColorChooser.anchor = GridBagConstraints.NORTHWEST; constraintsColorChooser.insets = new Insets(4, 4, 4, 4); 
		add(getColorChooser(), constraintsColorChooser);
		GridBagConstraints constraintsImageChooser = new GridBagConstraints();
// Unlike every other cell, this one has no left inset.
constraintsImageChooser.gridx = 1; constraintsImageChooser.gridy = 3; constraintsImageChooser.anchor = GridBagConstraints.NORTHWEST; constraintsImageChooser.insets = new Insets(4, 0, 4, 4); 
		add(getImageChooser(), constraintsImageChooser);
	}
	catch (Throwable exception) {
		handleException(exception);
	}
	// Grouping makes the two buttons mutually exclusive, and it runs outside the try so it happens
	// even if layout fails. Neither button is selected yet, so updateEnablement sees no image
	// selection: it enables the color chooser and disables the image chooser.
	ButtonGroup buttonGroup = new ButtonGroup();
	buttonGroup.add(getColorButton());
	buttonGroup.add(getImageButton());
	
	updateEnablement();
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new JFrame();
		UIBackgroundChooser aUIBackgroundChooser;
		aUIBackgroundChooser = new UIBackgroundChooser();
		frame.setContentPane(aUIBackgroundChooser);
		frame.setSize(aUIBackgroundChooser.getSize());
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		Insets insets = frame.getInsets();
		// The frame is grown by its border insets so the content area, not the outer window,
		// matches the panel's 330 by 370 size.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	}
	catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * isBackgroundColor method comment.
 * @return boolean
 */
public boolean isBackgroundColor() {
	// False when neither button is selected, as in the initial state, so an untouched panel
	// reports an image background.
	return getColorButton().isSelected();
}
/**
 * setBackgroundColor method comment.
 * @param color java.awt.Color
 */
public void setBackgroundColor(Color color) {
	getColorChooser().setColor(color);
}
/**
 * setBackgroundColor method comment.
 * @param isColor boolean
 */
public void setBackgroundColor(boolean isColor) {
	// Selecting one grouped button deselects the other, and when the selection changes both fire
	// item events that call updateEnablement.
	if (isColor) {
		getColorButton().setSelected(true);
	}
	else {
		getImageButton().setSelected(true);
	}
}
/**
 * setBackgroundColorEnabled method comment.
 * @param enabled boolean
 */
public void setBackgroundColorEnabled(boolean enabled) {
	getColorButton().setEnabled(enabled);
	// Disabling the color option moves the selection to the image option, so the only enabled
	// option is the selected one; enabling changes no selection.
	if (!enabled) {
		getImageButton().setSelected(true);
		getLayout();
	}
}
/**
 * setBackgroundImage method comment.
 * @param imageFileName java.lang.String
 */
public void setBackgroundImage(String imageFileName) {
	// Null or empty names are ignored and leave the chooser's current image as it was, mirroring
	// getBackgroundImage's empty result for no image.
	if (imageFileName != null && !imageFileName.equals("")) {
		getImageChooser().setBackgroundImage(imageFileName, DEFAULT_IMAGE, true);
	}
}
/**
 * setBackgroundImageStyle method comment.
 * @param style int
 */
public void setBackgroundImageStyle(int style) {
	getImageChooser().setBackgroundImageStyle(style);
}
/**
 * setBackgroundImageEnabled method comment.
 * @param enabled boolean
 */
public void setBackgroundImageEnabled(boolean enabled) {
	// Acts only when the requested state differs from the image button's visibility, so repeated
	// calls with the same value do nothing, and a first call with true does nothing either.
	if (getImageButton().isVisible() != enabled) {
		getImageButton().setVisible(enabled);
	    getImageChooser().setVisible(enabled);
		if (!enabled) {
			getColorButton().setSelected(true);
			LayoutManager layout = getLayout();
			// A panel built with a custom layout manager, or one already rewritten, skips the
			// rewrite and only hides the image controls.
			if (layout instanceof GridBagLayout && getColorButton().getParent() == this) {
				GridBagLayout gbLayout = (GridBagLayout) layout;
				// Replace the color button with a label and move the color chooser to the first column
				GridBagConstraints cons = gbLayout.getConstraints(getColorButton());
				remove(getColorButton());
				JLabel label = new JLabel();
				label.setText(TMServices.getTextBundle().getNLSText("s6055"));
				add(label, cons);
				// The color chooser is removed and re-added so the layout records new constraints.
				// It takes spacer1's cell at row 1, column 0, with that spacer's default center
				// anchor in place of its own northwest one.
				cons = gbLayout.getConstraints(getSpacer1());
				remove(getSpacer1());
				cons.gridx = 0;
				remove(getColorChooser());
				add(getColorChooser(), cons);
			}
		}
		// Called even when the color button was already selected, since then no item event fired
		// to do it.
		updateEnablement();
	}	
}
/**
 * Return the ImageChooser property value.
 * @return com.syrerio.tbsm.ui.icons.UIBrowseImage
 */
public UIBrowseImage getImageChooser() {
	if (imageChooser == null) { 
		try {
			imageChooser = new UIBrowseImage(); 
			imageChooser.setName("ImageChooser");
			imageChooser.setCategoryId(TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE);
		}
		catch (Throwable exception) { 
			handleException(exception);
		}
	}
	return imageChooser;
}
/**
 * itemStateChanged method comment.
 * @param itemEvent java.awt.event.ItemEvent
 */
public void itemStateChanged(ItemEvent itemEvent) {
	// A toggle fires two events, the deselect of one button and the select of the other, so this
	// runs twice. The second run sees the final state.
	updateEnablement();
}
/**
 * updateEnablement method comment.
 */
public void updateEnablement() {
	// With image selected, the image chooser and all its descendants are enabled through
	// UIUtil.setEnableDeep and the color chooser is disabled. With color or neither selected, the
	// reverse holds. Only the color chooser itself is toggled, not its children.
	boolean isImage = getImageButton().isSelected();
	UIUtil.setEnableDeep(getImageChooser(), isImage);
	getColorChooser().setEnabled(!isImage);
}
}

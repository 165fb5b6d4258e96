package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDisplayProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class UIBackgroundColorSelector extends JPanel implements MessageConstants, TMConstants {

	private static final String COPYRIGHT =
		  "\n\n"
		+"Licensed Materials - Property of IBM\n"
		+"5724-C51\n"
		+"(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n"
		+"\n"
		+"US Government Users Restricted Rights - Use, duplication, or\n"
		+"disclosure restricted by GSA ADP Schedule Contract with IBM Corp."
		+"\n\n";

	private static final String CLASS_NAME = UIBackgroundColorSelector.class.getName();
	
	private UIBackgroundSelector backgroundSelector = null;
	private UIColorSelector colorSelector = null;
	private UIGuiGridSpacer spacer1 = null;

/**
 * UIBackgroundColorSelector constructor comment.
 */
public UIBackgroundColorSelector() {
	super();
	initialize();
}
/**
 * UIBackgroundColorSelector constructor comment.
 * @param layout java.awt.LayoutManager
 */
public UIBackgroundColorSelector(LayoutManager layout) {
	// This does not call initialize(), so no child selectors are added.
	super(layout);
}
/**
 * UIBackgroundColorSelector constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public UIBackgroundColorSelector(LayoutManager layout, boolean isDoubleBuffered) {
	// This does not call initialize(), so the panel starts empty.
	super(layout, isDoubleBuffered);
}
/**
 * UIBackgroundColorSelector constructor comment.
 * @param isDoubleBuffered boolean
 */
public UIBackgroundColorSelector(boolean isDoubleBuffered) {
	// This does not call initialize(), so the panel starts empty.
	super(isDoubleBuffered);
}
/**
 * Return the BackgroundSelector property value.
 * @return com.syrerio.tbsm.ui.util.UIBackgroundSelector
 */
private UIBackgroundSelector getBackgroundSelector() {
	if (backgroundSelector == null) {
		try {
			backgroundSelector = new UIBackgroundSelector();
			backgroundSelector.setName("BackgroundSelector");
		}
		catch (Throwable exception) {
			handleException(exception);
		}
	}
	return backgroundSelector;
}
/**
 * getBuilderData method comment.
 */
private static void getBuilderData() {
}
/**
 * Return the ColorSelector property value.
 * @return com.syrerio.tbsm.ui.util.UIColorSelector
 */
private UIColorSelector getColorSelector() {
	if (colorSelector == null) {
		try {
			colorSelector = new UIColorSelector();
			colorSelector.setName("ColorSelector");
		}
		catch (Throwable exception) {
			handleException(exception);
		}
	}
	return colorSelector;
}
/**
 * Return the Spacer1 property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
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
		setName("UIBackgroundColorSelector");
		// The background selector is in row 0 and the color selector in row 1; both stretch across
		// the width. Spacer1 in row 2 takes all extra height, keeping both at the top.
		setLayout(new GridBagLayout());
		setSize(367, 417);
		GridBagConstraints constraintsColorSelector = new GridBagConstraints();
constraintsColorSelector.gridx = 0; constraintsColorSelector.gridy = 1; constraintsColorSelector.fill = GridBagConstraints.HORIZONTAL; constraintsColorSelector.weightx = 1.0; constraintsColorSelector.insets = new Insets(4, 4, 4, 4); 
		add(getColorSelector(), constraintsColorSelector);
		GridBagConstraints constraintsSpacer1 = new GridBagConstraints();
constraintsSpacer1.gridx = 0; constraintsSpacer1.gridy = 2; constraintsSpacer1.fill = GridBagConstraints.VERTICAL; constraintsSpacer1.weighty = 1.0; constraintsSpacer1.insets = new Insets(4, 4, 4, 4); 
		add(getSpacer1(), constraintsSpacer1);
		GridBagConstraints constraintsBackgroundSelector = new GridBagConstraints();
constraintsBackgroundSelector.gridx = 0; constraintsBackgroundSelector.gridy = 0; constraintsBackgroundSelector.fill = GridBagConstraints.HORIZONTAL; constraintsBackgroundSelector.anchor = GridBagConstraints.NORTHWEST; constraintsBackgroundSelector.weightx = 1.0; constraintsBackgroundSelector.insets = new Insets(4, 4, 4, 4); 
		add(getBackgroundSelector(), constraintsBackgroundSelector);
	}
	catch (Throwable exception) {
		handleException(exception);
	}
}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new JFrame();
		UIBackgroundColorSelector aUIBackgroundColorSelector; 
		aUIBackgroundColorSelector = new UIBackgroundColorSelector(); 
		frame.setContentPane(aUIBackgroundColorSelector); 
		frame.setSize(aUIBackgroundColorSelector.getSize()); 
		frame.addWindowListener(new WindowAdapter() { 
			@Override
			public void windowClosing(WindowEvent e) { 
				System.exit(0); 
			}; 
		}); 
		frame.show();
		Insets insets = frame.getInsets();
		// The frame is shown first because its insets are only known then. It is then enlarged by
		// them so the content area keeps the panel's 367x417.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	}
	catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * getBackgroundColor method comment.
 * @return java.awt.Color
 */
public Color getBackgroundColor() {
	return getBackgroundSelector().getBackgroundColor();
}
/**
 * getBackgroundImage method comment.
 * @return java.lang.String
 */
public String getBackgroundImage() {
	return getBackgroundSelector().getBackgroundImage();
}
/**
 * getBackgroundImageStyle method comment.
 * @return int
 */
public int getBackgroundImageStyle() {
	return getBackgroundSelector().getBackgroundImageStyle();
}
/**
 * Return the foreground color.
 * @return java.awt.Color
 */
public Color getForegroundColor() {
	return getColorSelector().getForegroundColor();
}
/**
 * isBackgroundColor method comment.
 * @return boolean
 */
public boolean isBackgroundColor() {
	return getBackgroundSelector().isBackgroundColor();
}
/**
 * setBackgroundColor method comment.
 * @param color java.awt.Color
 */
public void setBackgroundColor(Color color) {
	getBackgroundSelector().setBackgroundColor(color);
}
/**
 * setBackgroundColor method comment.
 * @param isColor boolean
 */
public void setBackgroundColor(boolean isColor) {
	getBackgroundSelector().setBackgroundColor(isColor);
}
/**
 * setBackgroundColorEnabled method comment.
 * @param enabled boolean
 */
public void setBackgroundColorEnabled(boolean enabled) {
	getBackgroundSelector().setBackgroundColorEnabled(enabled);
}
/**
 * setBackgroundImage method comment.
 * @param imageFileName java.lang.String
 */
public void setBackgroundImage(String imageFileName) {
	getBackgroundSelector().setBackgroundImage(imageFileName);
}
/**
 * setBackgroundImageStyle method comment.
 * @param style int
 */
public void setBackgroundImageStyle(int style) {
	getBackgroundSelector().setBackgroundImageStyle(style);
}
/**
 * setBackgroundImageEnabled method comment.
 * @param enabled boolean
 */
public void setBackgroundImageEnabled(boolean enabled) {
	getBackgroundSelector().setBackgroundImageEnabled(enabled);
}
/**
 * Set the foreground color.
 * @param foregroundColor java.awt.Color
 */
public void setForegroundColor(Color foregroundColor) {
	getColorSelector().setForegroundColor(foregroundColor);
}
/**
 * initData method comment.
 * @param props com.syrerio.tbsm.common.TMDisplayProperties
 */
public void initData(TMDisplayProperties props) {
	int viewType = props.getViewType();
	Color foregroundColor = props.getForegroundColor();
	// Each color missing from the properties falls back to the default for this view type, so the
	// choosers never receive null from these fields.
	if (foregroundColor == null) {
	   foregroundColor = UIDefaultDisplayColors.getForegroundColor(viewType);
	}
	setForegroundColor(foregroundColor);
	Color selectionBackgroundColor = props.getSelectionBackgroundColor();
	if (selectionBackgroundColor == null) {
	   selectionBackgroundColor = UIDefaultDisplayColors.getSelectionBackgroundColor(viewType);
	}
	setSelectionBackgroundColor(selectionBackgroundColor);
	Color selectionForegroundColor = props.getSelectionForegroundColor();
	if (selectionForegroundColor == null) {
	   selectionForegroundColor = UIDefaultDisplayColors.getSelectionForegroundColor(viewType);
	}
	setSelectionForegroundColor(selectionForegroundColor);
	// The color-or-image flag is set before the values, and updateEnablement runs last. For view
	// types 1 and 2 it hides the image choice and forces color, overriding the stored flag.
	this.setBackgroundColor(props.isBackgroundColor());
	Color backgroundColor = props.getBackgroundColor();
	if (backgroundColor == null) {
	   backgroundColor = UIDefaultDisplayColors.getBackgroundColor(viewType);
	}
	setBackgroundColor(backgroundColor);
	// An empty or null stored name keeps whatever image the chooser already shows.
	setBackgroundImage(props.getBackgroundImageName());
	setBackgroundImageStyle(props.getBackgroundImageStyle());
	updateEnablement(viewType);
}
/**
 * saveData method comment.
 * @param props com.syrerio.tbsm.common.TMDisplayProperties
 */
public void saveData(TMDisplayProperties props) {
	// This mirrors initData. The image name and style are stored even when color is chosen, and
	// the name is "" when no image is set.
	props.setForegroundColor(getForegroundColor());
	props.setSelectionBackgroundColor(getSelectionBackgroundColor());
	props.setSelectionForegroundColor(getSelectionForegroundColor());
	props.setIsBackgroundColor(isBackgroundColor());
	props.setBackgroundColor(getBackgroundColor());
	props.setBackgroundImageName(getBackgroundImage());
	props.setBackgroundImageStyle(getBackgroundImageStyle());
}
/**
 * Return the selection background color.
 * @return java.awt.Color
 */
public Color getSelectionBackgroundColor() {
	return getColorSelector().getSelectionBackgroundColor();
}
/**
 * Return the selection foreground color.
 * @return java.awt.Color
 */
public Color getSelectionForegroundColor() {
	return getColorSelector().getSelectionForegroundColor();
}
/**
 * Set the selection background color.
 * @param selectionBackgroundColor java.awt.Color
 */
public void setSelectionBackgroundColor(Color selectionBackgroundColor) {
	getColorSelector().setSelectionBackgroundColor(selectionBackgroundColor);
}
/**
 * Set the selection foreground color.
 * @param selectionForegroundColor java.awt.Color
 */
public void setSelectionForegroundColor(Color selectionForegroundColor) {
	getColorSelector().setSelectionForegroundColor(selectionForegroundColor);
}
/**
 * updateEnablement method comment.
 * @param viewType int
 */
public void updateEnablement(int viewType) {
	// setBackgroundImageEnabled(false) is a no-op after its first call, so calling this again for
	// types 1 or 2 is harmless. Nothing here re-enables what an earlier call turned off.
	if (viewType == 1 || viewType == 2) {
	   setBackgroundImageEnabled(false); 
	}
	else if (viewType == 3) {
	   // Only the selection foreground chooser is turned off for view type 3. Other values change
	   // no availability.
	   getColorSelector().setSelectionForegroundColorEnabled(false);
	}
	// This always refreshes enablement, because setBackgroundImageEnabled only does so when
	// visibility actually changes.
	getBackgroundSelector().updateEnablement();
}
/**
 * getGUIForegroundColorChooser method comment.
 * @return java.awt.Component
 */
public Component getGUIForegroundColorChooser() {
	return getColorSelector().getForegroundChooser();
}
/**
 * getGUISelectionForegroundColorChooser method comment.
 * @return java.awt.Component
 */
public Component getGUISelectionForegroundColorChooser() {
	return getColorSelector().getSelectionForegroundChooser();
}
/**
 * getGUISelectionBackgroundColorChooser method comment.
 * @return java.awt.Component
 */
public Component getGUISelectionBackgroundColorChooser() {
	return getColorSelector().getSelectionBackgroundChooser();
}
/**
 * getGUIBackgroundColorChooser method comment.
 * @return java.awt.Component
 */
public Component getGUIBackgroundColorChooser() {
	// These accessors hand out the inner components themselves, so callers act directly on the
	// live widgets.
	return getBackgroundSelector().getBackgroundChooser().getColorChooser();
}
/**
 * getGUIBackgroundImageChooser method comment.
 * @return java.awt.Component
 */
public Component getGUIBackgroundImageChooser() {
	return getBackgroundSelector().getBackgroundChooser().getImageChooser();
}
/**
 * getGUIBackgroundColorButton method comment.
 * @return java.awt.Component
 */
public Component getGUIBackgroundColorButton() {
	// Once the image option is hidden, this button is no longer a child of the panel, but it is
	// still returned.
	return getBackgroundSelector().getBackgroundChooser().getColorButton();
}
/**
 * getGUIBackgroundImageButton method comment.
 * @return java.awt.Component
 */
public Component getGUIBackgroundImageButton() {
	return getBackgroundSelector().getBackgroundChooser().getImageButton();
}
}

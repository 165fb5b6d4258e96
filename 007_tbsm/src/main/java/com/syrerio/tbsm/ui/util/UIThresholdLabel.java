package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMAlertState;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows right-aligned text in the centre and, while the threshold is exceeded, a state icon on the
 * west.
 */
class UIThresholdLabel extends JPanel {
    private static final java.lang.String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5724-C51\n(C) Copyright by Acme Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
    private JLabel ivjJLabelIcon = null;
    private JLabel ivjJLabelText = null;
    
    private boolean thresholdExceeded_ = false;
    /**
     * Threshold type used to pick the icon until setThresholdType is called.
     */
    private int     thresholdType_     = 3;
    private Color   originalBackground_= null;
    static Class thresholdBarClass;
    private static final String CLASS_NAME = (thresholdBarClass == null ? (thresholdBarClass = classForName("com.syrerio.tbsm.ui.util.UIThresholdBar")) : thresholdBarClass).getName(); 
/**
 * UIThresholdLabel constructor comment.
 */
public UIThresholdLabel() {
	super();
	initialize();
}
private static void getBuilderData() {
}
/**
 * Return the JLabelIcon property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabelIcon() {
	if (ivjJLabelIcon == null) {
		try {
			ivjJLabelIcon = new javax.swing.JLabel();
			ivjJLabelIcon.setName("JLabelIcon");
			// A blank text gives the icon label some width before any icon is set.
			ivjJLabelIcon.setText(" ");

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelIcon;
}
/**
 * Return the JLabelText property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabelText() {
	if (ivjJLabelText == null) {
		try {
			ivjJLabelText = new javax.swing.JLabel();
			ivjJLabelText.setName("JLabelText");
			ivjJLabelText.setText("JLabel1");
			ivjJLabelText.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelText;
}


/**
 * Returns the text label
 */
public String getText() {
	return ( getJLabelText().getText());
}


/**
 * getThresholdExceeded method comment.
 */
public boolean getThresholdExceeded() {
	return (thresholdExceeded_);
}
/**
 * getThresholdType method comment.
 */
public int getThresholdType() {
	return (thresholdType_);
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Lays out the text and icon labels and remembers the original background.
 */
private void initialize() {
	try {
		setName("UIThresholdLabel");
		setLayout(new BorderLayout());
		setSize(160, 120);
		add(getJLabelText(), "Center");
		add(getJLabelIcon(), "West");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Read after the layout setup and outside its try, so it is recorded even if setup failed.
	originalBackground_ = getBackground();
}
/**
 * Sets the text label
 */
public void setText(String text) {
	getJLabelText().setText(text);
	return;
}
/**
 * Sets whether the threshold is exceeded and shows or clears the state icon accordingly.
 */
public void setThresholdExceeded(boolean thrExceeded) {
	thresholdExceeded_ = thrExceeded;
	getParent();
	if (thresholdExceeded_)
	{
		// The icon is chosen from the type current at this call, at size index 0. Set the type
		// before this; a later type change does not refresh an icon already shown.
		getJLabelIcon().setIcon(UIImageLoader.getImageIcon(TMAlertState.getStateIconName(getThresholdType(), 0)));
	}
	else
	{
		getJLabelIcon().setIcon(null);
	}
}
/**
 * setThresholdType method comment.
 */
public void setThresholdType(int type) {
	thresholdType_ = type;
}

/**
 * Loads the class with the given name.
 * @param clazz java.lang.String
 */
static Class classForName(String clazz) {
   try {   
      return Class.forName(clazz);
   } catch (ClassNotFoundException exc) {
      throw new NoClassDefFoundError(exc.getMessage());
   }
}
}

package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.ui.util.calendar.UIDateField;

import java.awt.BorderLayout;
import java.util.Date;

import javax.swing.JFrame;

public class UILabeledDateField extends UILabeledComponent {
	private UIDateField ivjUIDateField1 = null;

private static final String COPYRIGHT = "Licensed Materials - Property of Example Systems\n5698-BSM\n(C)Copyright by Example Systems, an Example Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
private static final String CLASS_NAME = UILabeledDateField.class.getName();
/**
 * UILabeledDateField constructor.
 */
public UILabeledDateField() {
	super();
	// initialize must run after the superclass constructor, which sets up the label that
	// setLabelText writes to.
	initialize();
}
private static void getBuilderData() {
}
/**
 * Return the date of the date field.
 * @return java.util.Date
 */
public Date getDate() {
	return getUIDateField1().getDate();
}
/**
 * Return the date of the date field as a string.
 * @return java.lang.String
 */
public String getDateAsString() {
	return getUIDateField1().getDateAsString();
}
/**
 * Return the DateField1 property value.
 * @return com.syrerio.tbsm.ui.util.calendar.UIDateField
 */
private UIDateField getUIDateField1() {
	// Created on first call only. If construction throws, the field stays null and the next call
	// tries again.
	if ( ivjUIDateField1 == null )
		try {
			ivjUIDateField1 = new com.syrerio.tbsm.ui.util.calendar.UIDateField();
			ivjUIDateField1.setName("UIDateField1");
		} catch (Throwable e) {
			handleException(e);
	}
	return ivjUIDateField1;
}
/**
 * Handle exceptions.
 *
 * @param exception Throwable
 */
private void handleException( Throwable exception ) {
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("UILabeledDateField");
		setLayout(new BorderLayout());
		// This size becomes the frame size in main before insets are added.
		setSize(497, 114);
		// user code begin {1}
		setLabelText("I18N:UILabeledTimeChooser_Label=Label place holder");
		// user code end
		add(getUIDateField1(), "South");
	} catch (Throwable e) {
		handleException(e);
	};
}
/**
 * Main entry point - starts the part when it is run as an application.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new JFrame();
		UILabeledDateField aUILabeledDateField;
		
		aUILabeledDateField = new UILabeledDateField();
		frame.setContentPane(aUILabeledDateField);
		frame.setSize(aUILabeledDateField.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		// The frame insets are known only once show() has made the frame displayable. The resize
		// below therefore widens the frame by the border widths so the content keeps its full
		// size.
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.util.UILabeledComponent");
		exception.printStackTrace(System.out);
	}
}
/**
 * Sets the date property value.
 * @param date java.util.Date
 */
public void setDate(Date date) {
	getUIDateField1().setDate(date);
}
}

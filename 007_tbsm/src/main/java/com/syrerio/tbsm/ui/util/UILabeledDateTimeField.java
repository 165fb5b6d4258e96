package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.ui.util.calendar.UIDateField;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class UILabeledDateTimeField extends UILabeledComponent {
	private UIDateField ivjUIDateField1 = null;
	private JPanel ivjJPanel1 = null;
	private UITimeChooser ivjUITimeChooser1 = null;
 private boolean editable_ = true;

private static final String COPYRIGHT = "Licensed Materials - Property of Example Systems\n5698-BSM\n(C)Copyright by Example Systems, an Example Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
private static final String CLASS_NAME = UILabeledDateTimeField.class.getName();
private com.syrerio.tbsm.ui.util.UIRestrictedTextField ivjUIRestrictedTextField1 = null;
/**
 * UILabeledDateTimeField constructor.
 */
public UILabeledDateTimeField() {
	super();
	initialize();
}
private static void getBuilderData() {
}
/**
 * Return the date combined from the date field and the time chooser,
 * or null if either is not set.
 * @return java.util.Date
 */
public Date getDate()
{
   // Stays null unless both the date field and the time chooser hold a value.
   Date result = null;
   Date aDate = getUIDateField1().getDate();
   Calendar aCal = getUITimeChooser1().getGregorianTime();
   if( aDate != null && aCal != null )
   {
      // Year, month and day come from the date field, and hours, minutes and seconds from the time
      // chooser. Both are read in the default time zone. Milliseconds are always zero: for
      // example, a day from the date field and a time of 14:30:15 give that day at 14:30:15.000.
      result = new Date(aDate.getYear(),aDate.getMonth(), aDate.getDate(), 
         aCal.getTime().getHours(), aCal.getTime().getMinutes(),aCal.getTime().getSeconds());
   }
   return result;
}
/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanel1() {
	// Builds the panel once. The three children share row 0 in columns 0, 1 and 2.
	if ( ivjJPanel1 == null )
		try {
			ivjJPanel1 = new javax.swing.JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(new java.awt.GridBagLayout());
			java.awt.GridBagConstraints constraintsUIDateField1 = new java.awt.GridBagConstraints();
			constraintsUIDateField1.gridx = 0; constraintsUIDateField1.gridy = 0;
			constraintsUIDateField1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUIDateField1.weightx = 1.0;
			// ivjJPanel1 is assigned before this call, so getJPanel1() returns the same panel
			// rather than building it again.
			getJPanel1().add(getUIDateField1(), constraintsUIDateField1);

			java.awt.GridBagConstraints constraintsUITimeChooser1 = new java.awt.GridBagConstraints();
	                constraintsUITimeChooser1.gridx = 1; constraintsUITimeChooser1.gridy = 0;
	                 // The 4-pixel left inset separates the time chooser from the date field.
	                 constraintsUITimeChooser1.insets = new Insets(1,4,0,0);
			getJPanel1().add(getUITimeChooser1(), constraintsUITimeChooser1);

			java.awt.GridBagConstraints constraintsUIRestrictedTextField1 = new java.awt.GridBagConstraints();
	                constraintsUIRestrictedTextField1.gridx = 2; constraintsUIRestrictedTextField1.gridy = 0;
	                 constraintsUIRestrictedTextField1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			 constraintsUIRestrictedTextField1.weightx = 1.0;
			 constraintsUIRestrictedTextField1.insets = new Insets(4,0,4,0);
			getJPanel1().add(getUIRestrictedTextField1(), constraintsUIRestrictedTextField1);
		} catch (Throwable e) {
			handleException(e);
	}
	return ivjJPanel1;
}
/**
 * Return the dateField1 property value.
 * @return com.syrerio.tbsm.ui.util.calendar.UIDateField
 */
private UIDateField getUIDateField1() {
	if ( ivjUIDateField1 == null )
		try {
			ivjUIDateField1 = new com.syrerio.tbsm.ui.util.calendar.UIDateField();
			ivjUIDateField1.setName("UIDateField1");
			ivjUIDateField1.setLayout(new java.awt.GridBagLayout());
		} catch (Throwable e) {
			handleException(e);
	}
	return ivjUIDateField1;
}
/**
 * Return the UIRestrictedTextField1 property value.
 * @return com.syrerio.tbsm.ui.util.UIRestrictedTextField
 */
private UIRestrictedTextField getUIRestrictedTextField1() {
	if ( ivjUIRestrictedTextField1 == null )
		try {
			ivjUIRestrictedTextField1 = new com.syrerio.tbsm.ui.util.UIRestrictedTextField();
			ivjUIRestrictedTextField1.setName("UIRestrictedTextField1");
			// Display-only, so this field shows the formatted value but cannot be edited. It is
			// visible only while the component is not editable.
			ivjUIRestrictedTextField1.setDisplayOnly(true);
		} catch (Throwable e) {
			handleException(e);
	}
	return ivjUIRestrictedTextField1;
}
/**
 * Return the UITimeChooser1 property value.
 * @return com.syrerio.tbsm.ui.util.UITimeChooser
 */
private UITimeChooser getUITimeChooser1() {
	if ( ivjUITimeChooser1 == null )
		try {
			ivjUITimeChooser1 = new UITimeChooser();
			ivjUITimeChooser1.setName("UITimeChooser1");
		} catch (Throwable e) {
			handleException(e);
	}
	return ivjUITimeChooser1;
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
		setName("UILabeledDateTimeField");
		setLayout(new BorderLayout());
		setSize(331, 189);
		// user code begin {1}
		setLabelText("I18N:UILabeledTimeChooser_Label=Label place holder");
		// user code end
		add(getJPanel1(), "Center");
	} catch (Throwable e) {
		handleException(e);
	};
	// user code begin {2}
	setEditable( true );
	// user code end
}
/**
 * Returns whether or not the component is editable.
 */
public boolean isEditable() {
  return editable_;
}
/**
 * Main entry point - starts the part when it is run as an application.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new JFrame();
		UILabeledDateTimeField aUILabeledDateTimeField;
		
		aUILabeledDateTimeField = new UILabeledDateTimeField();
		frame.setContentPane(aUILabeledDateTimeField);
		frame.setSize(aUILabeledDateTimeField.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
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
	// All three children receive the value, so switching editable later shows the same date and
	// time.
	getUIDateField1().setDate(date);
	getUITimeChooser1().setTime( date );
       getUIRestrictedTextField1().setText(UIUtil.getFormattedTime(date));
}
/**
 * Sets whether or not this component is editable.
 * @param editable Specifies whether this component is editable.
 */
public void setEditable(boolean editable) {
	editable_ = editable;
	// Editing children and the display-only text field are always shown in opposite states.
	// Exactly one view is visible.
	getUIDateField1().setVisible(editable_);
  getUITimeChooser1().setVisible(editable_);
  getUIRestrictedTextField1().setVisible(!editable_);

}
/**
 * Sets whether or not this component is enabled.
 * A component that is enabled may respond to user input,
 * while a component that is not enabled cannot respond to
 * user input. The date field and the time chooser are
 * enabled or disabled together with this component.
 *
 * @param status  true if this component should be enabled, false otherwise
 */
public void setEnabled(boolean status) {
  // The display-only text field is not enabled or disabled here; only the two editing children
  // follow status.
  super.setEnabled(status);
  getUIDateField1().setEnabled(status);
  getUITimeChooser1().setEnabled(status);
}
}

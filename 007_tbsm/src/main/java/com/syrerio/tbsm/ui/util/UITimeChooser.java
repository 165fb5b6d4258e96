package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMExceptionHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Hour, minute and second spin buttons with colon labels in one grid row. A spacer in column 5
 * takes any spare width.
 */
public class UITimeChooser extends javax.swing.JPanel {
	private UISpinButton ivjUISpinButtonHour = null;
	private UISpinButton ivjUISpinButtonMinute = null;
	private UISpinButton ivjUISpinButtonSecond = null;
	private UILabel ivjUILabelHourMinuteSeperator = null;
	private UILabel ivjUILabelMinuteSecondSeperator = null;
	private static final java.lang.String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5724-C51\n(C) Copyright by Acme Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
	static Class uiTimeChooserClass;
	/**
	 * Resolved when the class is initialized; a missing class surfaces as NoClassDefFoundError.
	 */
	private static final java.lang.String CLASS_NAME = (uiTimeChooserClass == null ? (uiTimeChooserClass = classForName("com.syrerio.tbsm.ui.util.UITimeChooser")) : uiTimeChooserClass).getName(); 
	
	private String	 time_ 			 = null;
	/**
	 * Writing this field directly does not show or hide the seconds selector; setIncludeSeconds
	 * does both.
	 */
	public boolean includeSeconds_ = true;
	private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;

/**
 * UITimeChooser constructor comment.
 */
public UITimeChooser() {
	super();
	initialize();
}
private static void getBuilderData() {
}

/**
 * convertTimeFromGregorianCalendarToString method comment.
 */
public static String convertTimeFromGregorianCalendarToString(GregorianCalendar gc) {
	// HH is the 0 to 23 hour. For example, 2:05:09 PM formats as "14:05:09" in the default time
	// zone.
	return new java.text.SimpleDateFormat("HH:mm:ss").format(gc.getTime());
}
/**
 * Pads the value with leading zeros and returns its last two characters
 */
public String fillPrecedingZeros(String strValue) {

	 // Keeps only the last two characters. "7" gives "07", "123" gives "23", and an empty string
	 // gives "00".
	 StringBuffer s = new StringBuffer("00");
	 s.append(strValue);
	 int n = s.length();
	 s.delete(0,n-2);
	 return s.toString();
}
/**
 * Returns the time chosen by this control
 * @return returns a GregorianCalendar object representing the time chosen by this control
 */
public GregorianCalendar getGregorianTime() {
   // If reading or parsing fails, the calendar keeps the current date and time. On success the
   // date fields are those of the epoch day.
   GregorianCalendar gcal = new GregorianCalendar();
	try {
	   String strHour = getUISpinButtonHour().getValue().toString();
      String strMinute = getUISpinButtonMinute().getValue().toString();
		String strSecond = getUISpinButtonSecond().getValue().toString();
      // No padding is needed here because HH also parses single-digit values.
      String dateTime = strHour+':'+strMinute+':'+strSecond;
		gcal.setTime(new SimpleDateFormat("HH:mm:ss").parse(dateTime));
   } catch (Throwable ivjExc) 
   {
	}
	return (gcal);
}
/**
 * Gets the value of the hours selector
 * @return returns the int representing the currently selected hour selector value
 */
public int getHours() {
   // Not guarded; a non-numeric value throws NumberFormatException to the caller.
   int hours = Integer.parseInt(getUISpinButtonHour().getValue().toString());
   return(hours);
}
/**
 * getMinutes method comment.
 */
public int getMinutes()
{
	return (Integer.parseInt(getUISpinButtonMinute().getValue().toString()));

}
/**
 * Formats the time of the calendar as HH:mm:ss
 */
public static String getStringFromCalendar(GregorianCalendar gc)
{
	return (new java.text.SimpleDateFormat("HH:mm:ss").format(gc.getTime()));
}

/**
 * Returns the time chosen by this control as a String in HH:mm:ss format
 */
public String getTime() {
	 char colon = ':';
	 // The seconds are read even when the seconds selector is hidden.
	 String strHour   = fillPrecedingZeros(getUISpinButtonHour().getValue().toString());
	 String strMinute = fillPrecedingZeros(getUISpinButtonMinute().getValue().toString());
	 String strSecond = fillPrecedingZeros(getUISpinButtonSecond().getValue().toString());
	 StringBuffer time   = new StringBuffer(strHour);
	 time.append(colon);
	 time.append(strMinute);
	 time.append(colon);
	 time.append(strSecond);
	 return time.toString();
}
/**
 * Returns the time chosen by this control as an array of strings in the format currently shown by the control  
 * @return returns an array of string representing the time chosen by this control
 */
public String[] getTimeHHmmss() {

	 // Index 0 is the hour, 1 the minute and 2 the second, each two characters long.
	 String time[] = {"","",""};
	 
	 //Make valid HHmmss format
	 time[0]   = fillPrecedingZeros(getUISpinButtonHour().getValue().toString());
	 time[1] = fillPrecedingZeros(getUISpinButtonMinute().getValue().toString());
	 time[2] = fillPrecedingZeros(getUISpinButtonSecond().getValue().toString());

	 return time;

}
/**
 * Return the UIGuiGridSpacer1 property value.
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer1() {
	if (ivjUIGuiGridSpacer1 == null) {
		try {
			ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
			ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer1;
}
/**
 * Return the UILabelHourMinuteSeperator property value.
 * @return UILabel
 */
private UILabel getUILabelHourMinuteSeperator() {
	if (ivjUILabelHourMinuteSeperator == null) {
		try {
			ivjUILabelHourMinuteSeperator = new UILabel();
			ivjUILabelHourMinuteSeperator.setName("UILabelHourMinuteSeperator");
			ivjUILabelHourMinuteSeperator.setText("I18N:UITimeChooser_HourMinuteSeperator=:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabelHourMinuteSeperator;
}
/**
 * Return the UILabelMinuteSecondSeperator property value.
 * @return UILabel
 */
private UILabel getUILabelMinuteSecondSeperator() {
	if (ivjUILabelMinuteSecondSeperator == null) {
		try {
			ivjUILabelMinuteSecondSeperator = new UILabel();
			ivjUILabelMinuteSecondSeperator.setName("UILabelMinuteSecondSeperator");
			ivjUILabelMinuteSecondSeperator.setText("I18N:UITimeChooser_MinuteSecondSeperator=:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabelMinuteSecondSeperator;
}
/**
 * Return the UISpinButtonHour property value.
 * @return UISpinButton
 */
private UISpinButton getUISpinButtonHour() {
	if (ivjUISpinButtonHour == null) {
		try {
			ivjUISpinButtonHour = new UISpinButton();
			ivjUISpinButtonHour.setName("UISpinButtonHour");
			// Only the hour has a maximum set here. The ranges of the minute and second depend on
			// UISpinButton's defaults.
			ivjUISpinButtonHour.setMax(23);
			ivjUISpinButtonHour.setPrependZeros(true);
			ivjUISpinButtonHour.setColumns(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUISpinButtonHour;
}
/**
 * Return the UISpinButtonMinute property value.
 * @return UISpinButton
 */
private UISpinButton getUISpinButtonMinute() {
	if (ivjUISpinButtonMinute == null) {
		try {
			ivjUISpinButtonMinute = new UISpinButton();
			ivjUISpinButtonMinute.setName("UISpinButtonMinute");
			ivjUISpinButtonMinute.setPrependZeros(true);
			ivjUISpinButtonMinute.setColumns(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUISpinButtonMinute;
}
/**
 * Return the UISpinButtonSecond property value.
 * @return UISpinButton
 */
private UISpinButton getUISpinButtonSecond() {
	if (ivjUISpinButtonSecond == null) {
		try {
			ivjUISpinButtonSecond = new UISpinButton();
			ivjUISpinButtonSecond.setName("UISpinButtonSecond");
			ivjUISpinButtonSecond.setPrependZeros(true);
			ivjUISpinButtonSecond.setColumns(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUISpinButtonSecond;
}



/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
 private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes the layout of the selectors and separators
 */
private void initialize() {
	try {
		setName("UITimeChooser");
		setLayout(new java.awt.GridBagLayout());
		setSize(301, 194);

		// Columns: 0 hour, 1 colon, 2 minute, 3 colon, 4 second, 5 spacer. The 1-pixel insets
		// separate each field from its colon.
		java.awt.GridBagConstraints constraintsUISpinButtonHour = new java.awt.GridBagConstraints();
		constraintsUISpinButtonHour.gridx = 0; constraintsUISpinButtonHour.gridy = 0;
		constraintsUISpinButtonHour.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsUISpinButtonHour.insets = new java.awt.Insets(0, 0, 0, 1);
		add(getUISpinButtonHour(), constraintsUISpinButtonHour);

		java.awt.GridBagConstraints constraintsUISpinButtonMinute = new java.awt.GridBagConstraints();
		constraintsUISpinButtonMinute.gridx = 2; constraintsUISpinButtonMinute.gridy = 0;
		constraintsUISpinButtonMinute.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsUISpinButtonMinute.insets = new java.awt.Insets(0, 1, 0, 1);
		add(getUISpinButtonMinute(), constraintsUISpinButtonMinute);

		java.awt.GridBagConstraints constraintsUISpinButtonSecond = new java.awt.GridBagConstraints();
		constraintsUISpinButtonSecond.gridx = 4; constraintsUISpinButtonSecond.gridy = 0;
		constraintsUISpinButtonSecond.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsUISpinButtonSecond.insets = new java.awt.Insets(0, 1, 0, 0);
		add(getUISpinButtonSecond(), constraintsUISpinButtonSecond);

		java.awt.GridBagConstraints constraintsUILabelHourMinuteSeperator = new java.awt.GridBagConstraints();
		constraintsUILabelHourMinuteSeperator.gridx = 1; constraintsUILabelHourMinuteSeperator.gridy = 0;
		constraintsUILabelHourMinuteSeperator.insets = new java.awt.Insets(0, 1, 0, 1);
		add(getUILabelHourMinuteSeperator(), constraintsUILabelHourMinuteSeperator);

		java.awt.GridBagConstraints constraintsUILabelMinuteSecondSeperator = new java.awt.GridBagConstraints();
		constraintsUILabelMinuteSecondSeperator.gridx = 3; constraintsUILabelMinuteSecondSeperator.gridy = 0;
		constraintsUILabelMinuteSecondSeperator.insets = new java.awt.Insets(0, 1, 0, 1);
		add(getUILabelMinuteSecondSeperator(), constraintsUILabelMinuteSecondSeperator);

		java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
		constraintsUIGuiGridSpacer1.gridx = 5; constraintsUIGuiGridSpacer1.gridy = 0;
		constraintsUIGuiGridSpacer1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		// The only weighted column, so all extra width goes to the spacer and the fields keep
		// their preferred width.
		constraintsUIGuiGridSpacer1.weightx = 1.0;
		constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * isEnabled method comment.
 */
public boolean isEnabled() {
	// Reports the hour button's state. setEnabled changes the children only, not this panel's own
	// flag.
	return (getUISpinButtonHour().isEnabled());
}
/**
 * Indicates whether the TimeChooser object displays seconds selector
 * @return returns true if the TimeChooser object is displaying a seconds selector, false otherwise
 */
public boolean isIncludeSeconds() {
	return (includeSeconds_);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try 
	{
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UITimeChooser aUITimeChooser;
		aUITimeChooser = new UITimeChooser();
		frame.setContentPane(aUITimeChooser);
		frame.setSize(aUITimeChooser.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		// The frame is shown first so its insets are known. It is then enlarged so the content
		// area matches the panel's size.
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} 
	catch (Throwable exception) 
	{
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * requestFocus method comment.
 */
public void requestFocus()
{
	getUISpinButtonHour().requestFocus();
}
/**
 * setEnabled method comment.
 */
public void setEnabled(boolean enabled) {
	getUILabelHourMinuteSeperator().setEnabled(enabled);
	getUILabelMinuteSecondSeperator().setEnabled(enabled);
	getUISpinButtonHour().setEnabled(enabled);
	getUISpinButtonMinute().setEnabled(enabled);
	getUISpinButtonSecond().setEnabled(enabled);
}
/**
 *Sets whether the TimeChooser displays seconds selector
 * @param newIncludeSeconds true to have TimeChooser show seconds selector, false to not show seconds selector
 */
public void setIncludeSeconds(boolean newIncludeSeconds) {
	includeSeconds_ = newIncludeSeconds;
	// Hiding the seconds does not reset them; getTime and getTimeHHmmss still include them.
	getUILabelMinuteSecondSeperator().setVisible(includeSeconds_);
	getUISpinButtonSecond().setVisible(includeSeconds_);
}
/**
 * Set the TimeChooser object's time selectors to be the same as those represented by the specified string 
 * @param timeRepresentation - the String representation of a time in HH:mm:ss format
 */
public void setTime(String timeRepresentation) {
	try {
		// Unparseable or null text is ignored, and the selectors keep their values.
		Date d1 = new SimpleDateFormat("HH:mm:ss").parse(timeRepresentation);
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(d1);
		setTime(gc);
	} catch (Throwable e1) {
	}
}
/**
 * Set the TimeChooser object's time selectors to the time represented in the date object
 * @param d - a Date object from which the TimeChooser object's time selector's values will be set from
 */
public void setTime(Date d) {
	try {
	GregorianCalendar gc = new GregorianCalendar();
	gc.setTime(d);
	setTime(gc);
	}
	catch (Throwable t)
	{
	    // A null date fails in Calendar.setTime and is passed to the default handler.
	    TMExceptionHandler.getDefaultHandler().handleException(t, null);
	}

}
/**
 * Set the TimeChooser object's time selectors to the time represented in the GregorianCalendar object
 * @param gc - a GregorianCalendar Object from which the TimeChooser object's hour, minute, and second values will be set from
 */
public void setTime(GregorianCalendar gc) {
	try {
		// HOUR_OF_DAY yields 0 to 23, matching the hour button's maximum of 23.
		int hours = gc.get(java.util.Calendar.HOUR_OF_DAY);
		int minutes = gc.get(java.util.Calendar.MINUTE);
		int seconds = gc.get(java.util.Calendar.SECOND);
		getUISpinButtonHour().setValue(hours);
		getUISpinButtonMinute().setValue(minutes);
		getUISpinButtonSecond().setValue(seconds);
	} catch (Throwable exception) {
	}
}
/**
 * Set the TimeChooser object's time selectors to the hour, minute and second values provided in the parameter
 * @param timeStr - an array holding the hour, minute and second values to be set
 */
public void setTimeHHmmss(String [] timeStr) {
	// The array needs at least three entries. A shorter array updates the fields before the
	// missing index and then stops silently; a null array changes nothing.
	try {
		getUISpinButtonHour().setValue(timeStr[0]);
		getUISpinButtonMinute().setValue(timeStr[1]);
		getUISpinButtonSecond().setValue(timeStr[2]);
	} catch (Throwable exception) {
	}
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

package com.syrerio.tbsm.ui.util;

import java.util.GregorianCalendar;

/**
 * Wraps a single UITimeChooser in a UILabeledComponent. Every time accessor below delegates to
 * that one chooser instance.
 */
public class UILabeledTimeChooser extends UILabeledComponent {
	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private UITimeChooser ivjUITimeChooser1 = null;
	private String time_ = null;

	/**
	 * This field only records values passed to setIncludeSeconds. isIncludeSeconds reads the
	 * chooser, not this field.
	 */
	public boolean includeSeconds_ = true;

	public UILabeledTimeChooser() {
		super();
		initialize();
	}
	private static void getBuilderData() {
	}
	/**
	 * Return the UITimeChooser1 property value.
	 * @return UITimeChooser
	 */
	private UITimeChooser getUITimeChooser1() {
		// The chooser is created lazily, so the delegates work even if they are called before
		// initialize adds it. Always reach the chooser through this getter.
		if (ivjUITimeChooser1 == null) {
			try {
				ivjUITimeChooser1 = new UITimeChooser();
				ivjUITimeChooser1.setName("UITimeChooser1");
				ivjUITimeChooser1.setEnabled(true);
			} catch (Throwable ivjExc) {
				// handleException does nothing, so a failed construction leaves the field null and
				// this getter returns null.
				handleException(ivjExc);
			}
		}
		return ivjUITimeChooser1;
	}
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}
	/**
	 * Initialize the component and add the time chooser.
	 */
	private void initialize() {
		try {
			setName("UILabeledTimeChooser");
			setSize(294, 152);
			// The chooser is added, under the "South" constraint, only when the superclass has no
			// managed component yet.
			if (getManagedComponent() == null) {
				add(getUITimeChooser1(), "South");
			}
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			UILabeledTimeChooser aUILabeledComponent;
			aUILabeledComponent = new UILabeledTimeChooser();
			frame.setContentPane(aUILabeledComponent);
			frame.setSize(aUILabeledComponent.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			// Insets are read after show because they are only known once the frame is displayed.
			// Growing the frame by them keeps the content area at the panel's 294x152.
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(
				frame.getWidth() + insets.left + insets.right,
				frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.util.UILabeledComponent");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Set the time from a string.
	 */
	public void setTime(String aTime_) {
		// With three setTime overloads, a bare null argument does not compile; callers must cast
		// it.
		getUITimeChooser1().setTime(aTime_);
	}
	/**
	 * Set the time from a calendar.
	 */
	public void setTime(GregorianCalendar aTime_) {
		getUITimeChooser1().setTime(aTime_);
	}
	/**
	 * Return the selected hours.
	 */
	public int getHours() {
		return getUITimeChooser1().getHours();
	}
	/**
	 * Return the selected minutes.
	 */
	public int getMinutes() {
		return getUITimeChooser1().getMinutes();
	}
	/**
	 * Return the selected time as a calendar.
	 */
	public GregorianCalendar getGregorianTime() {
		return getUITimeChooser1().getGregorianTime();
	}
	/**
	 * Return the selected time as a string.
	 */
	public String getTime() {
		return getUITimeChooser1().getTime();
	}
	/**
	 * Return the selected time split into hours, minutes and seconds.
	 */
	public String[] getTimeHHmmss() {

		return getUITimeChooser1().getTimeHHmmss();
	}
	/**
	 * @return true if seconds are shown
	 */
	public boolean isIncludeSeconds() {
		return getUITimeChooser1().isIncludeSeconds();
	}
	/**
	 * @param b true to show seconds
	 */
	public void setIncludeSeconds(boolean b) {
		// Both the field and the chooser are updated, but the getter reads only the chooser.
		includeSeconds_ = b;
		getUITimeChooser1().setIncludeSeconds(includeSeconds_);
	}
	/**
	 * Set the time from hours, minutes and seconds.
	 */
	public void setTimeHHmmss(String[] aTime_) {
		getUITimeChooser1().setTimeHHmmss(aTime_);
	}
	/**
	 * Set the time from a date.
	 */
	public void setTime(java.util.Date aTime_) {
		getUITimeChooser1().setTime(aTime_);
	}
}

package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMViewContentListener;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

/**
 *  This class builds the panel holding the threshold table for a set of resource types.
 */


public class UIResourceTypeThresholds extends javax.swing.JPanel

	implements MessageConstants, TMConstants, TMViewContentListener
{
    private static final String COPYRIGHT = "\n\n" +
		"Licensed Materials - Property of Example Corp\n" +
		"5724-C51\n" +
		"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final String CLASS_NAME = UIResourceTypeThresholds.class.getName();

	/**
	 *  a table container that holds the threshold information
	 *
	 */
	private UITableResourceTypeThresholds tableResourceTypeThresholds = null;

	// Use counter rather than boolean so that we can support multiple things trying to set busy state.
	private int refreshInProgress_ = 0;

	/**
	 * The set of resource types. This will be a single resource type, plus all children.
	 *
	 */
	private Vector resourceTypes_ = null;

	/**
	 * The thresholdType_ property. This is the type of events
	 * that will be displayed.
	 *
	 */
	private int thresholdType_ = 1;

/**
 *  Creates a new resourcetypethresholds panel and adds the
 *  threshold table to it
 *
 */
public UIResourceTypeThresholds() {
	super();
	initialize();
}
/**
 * Handle exceptions
 *
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception)
{
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}


/**
 *  Initializes the class.
 *
 */
private void initialize()
{
	try
	{
		setName("UIResourceTypeThresholds");
		setLayout(new BorderLayout());
		// This default size is also the frame size used by main.
		setSize(616, 365);
		// Spacers on all four sides keep a margin around the table in the center.
		add(new UIGuiGridSpacer(), BorderLayout.NORTH);
		add(new UIGuiGridSpacer(), BorderLayout.SOUTH);
		add(new UIGuiGridSpacer(), BorderLayout.EAST);
		add(new UIGuiGridSpacer(), BorderLayout.WEST);
		add(getUITableResourceTypeThresholds1(), BorderLayout.CENTER);
	}
	catch (Throwable exception)
	{
		handleException(exception);
	}
}
private static void getBuilderData() {
}
/**
 * Main entrypoint - starts the part when it is run as an application.
 *
 * @param args String[]
 */
public static void main(String[] args)
{
	try
	{
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UIResourceTypeThresholds aUIResourceTypeThresholds;
		aUIResourceTypeThresholds = new UIResourceTypeThresholds();
		frame.setContentPane(aUIResourceTypeThresholds);
		frame.setSize(aUIResourceTypeThresholds.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	}
	catch (Throwable exception)
	{
		System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPageResourceType");
		exception.printStackTrace(System.out);
	}
}
/**
 * @return UITableResourceTypeThresholds
 */
public UITableResourceTypeThresholds getUITableResourceTypeThresholds1()
{
	if (tableResourceTypeThresholds == null)
	{
		try
		{
			String titleCode;
			// Type 1 gets one title key. Any other value, such as the 0 used for child events,
			// gets the other.
			if (getThresholdType() == 1) {
				titleCode = "s1360";
			} else {
				titleCode = "S1361";
			}
			tableResourceTypeThresholds = new UITableResourceTypeThresholds(titleCode);
			tableResourceTypeThresholds.setName("UITableResourceTypeThresholds1");
			// This panel is registered with the table as its view content listener.
			tableResourceTypeThresholds.addViewContentListener(this);
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}
	}
	// If building the table threw, the exception is only printed and null is returned. The next
	// call tries to build it again.
	return tableResourceTypeThresholds;
}
	/**
	 * Returns whether a refresh is in progress.
	 *
	 * @return boolean
	 */
	public final synchronized boolean isRefreshInProgress() {
		return refreshInProgress_ != 0;
	}
public void propertyChange(PropertyChangeEvent event) {

	String name = event.getPropertyName();

	if (((IGate) Loggers.Trace).isLogging())
	{
		Loggers.Trace.entry(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange: " + name);
	}

	if (name.equals("refreshInProgress") ) {
		// Any new value other than Boolean.TRUE, including null, counts as the end of a refresh.
		setRefreshInProgress(Boolean.TRUE.equals(event.getNewValue()));
	}
	return;
}
	/**
	 * Sets the isRefreshInProgress variable.
	 *
	 * @param refreshInProgress boolean
	 */
	public final synchronized void setRefreshInProgress(boolean refreshInProgress) {
		// Busy state is counted. Two starts and one end leave it busy, and extra ends stop at
		// zero. The cursor and the table's enabled state change only when the count moves between
		// zero and non-zero.
		boolean oldValue = isRefreshInProgress();
		if ( refreshInProgress) {
			refreshInProgress_++;
		} else {
			refreshInProgress_--;
		}
		if (refreshInProgress_ < 0) {
			refreshInProgress_ = 0;
		}
		if (oldValue != isRefreshInProgress()) {
			if ( isRefreshInProgress() ) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			} else {
				setCursor(Cursor.getDefaultCursor());
			}
			updateActions();
		}
	}
	/**
	 * Enables the table only while no refresh is in progress.
	 */
	protected void updateActions() {
		boolean enabled = !isRefreshInProgress();
		getUITableResourceTypeThresholds1().setEnabled(enabled);
	}
	/**
	 * Constructor
	 *
	 */
	public UIResourceTypeThresholds(int thresholdType) {
		super();
		// thresholdType_ must be set before initialize, which builds the table and picks its title
		// from the type.
		thresholdType_ = thresholdType;
		initialize();
	}
	/**
	 *
	 * Return the resourceTypes_ property value.
	 *
	 * @return Vector
	 */
	private Vector getResourceTypes() {
		return resourceTypes_;
	}
	/**
	 * Returns the ThresholdType property value.
	 *
	 * @return int
	 */
	private int getThresholdType() {
		return thresholdType_;
	}
	/**
	 * Initializes contents of the panel.
	 *
	 */
	protected void initData(Vector resourceTypes)
	{
		resourceTypes_ = resourceTypes;
		// Unlike refresh, this leaves the layout as initialize built it.
		getUITableResourceTypeThresholds1().refresh(getResourceTypes(), getThresholdType());
	}
	/**
	 * Refreshes contents of the panel.
	 *
	 */
	protected void refresh(Vector resourceTypes)
	{
		resourceTypes_ = resourceTypes;
		// removeAll drops the spacers and the table. The same table instance is then added back
		// with new spacers.
		removeAll();
		getUITableResourceTypeThresholds1().refresh(getResourceTypes(), getThresholdType());
		add(new UIGuiGridSpacer(), BorderLayout.NORTH);
		add(new UIGuiGridSpacer(), BorderLayout.SOUTH);
		add(new UIGuiGridSpacer(), BorderLayout.EAST);
		add(new UIGuiGridSpacer(), BorderLayout.WEST);
		add(getUITableResourceTypeThresholds1(), BorderLayout.CENTER);
	}
}

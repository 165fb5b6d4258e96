/*
 * Shows a resource's child events table under two threshold matrices that sit side by side: red
 * uses threshold type 3 and yellow uses type 2. initData loads the table and both matrices, then
 * fetches the threshold and current count matrices for each type through getThresholds. It logs
 * any current matrix that holds a negative count. Clicking a matrix's change button calls
 * actionPerformed, which opens the resource types dialog and then reloads the thresholds of both
 * matrices while keeping their current counts. notifyClosed saves and closes the table and removes
 * the listeners that initData added.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPropagationMatrix;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.ui.util.UIThresholdMatrix;
import com.syrerio.tbsm.ui.wam.PsFrameManager;

import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Notebook page showing the child events of a resource together with
 * its red and yellow threshold matrices.
 */
@SuppressWarnings("unchecked")
public class UINotebookPageResourceChildEvents extends UINotebookPageResource
		implements TMConstants, ActionListener {
	private UIThresholdMatrix ivjUIThresholdMatrixRed = null;
	private UIThresholdMatrix ivjUIThresholdMatrixYellow = null;
	private UITableChildEvents ivjUITableChildEvents = null;

	private final static String COPYRIGHT =
		"\n"
			+ "\nLicensed Materials - Property of Example Vendor"
			+ "\n5724-C51"
			+ "\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved."
			+ "\n"
			+ "\nUS Government Users Restricted Rights - Use, duplication, or"
			+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor."
			+ "\n";
	private static final String CLASS_NAME =
		UINotebookPageResourceChildEvents.class.getName();
	/**
	 * Default constructor.
	 */
	public UINotebookPageResourceChildEvents() {
		super();
		initialize();
	}
	/**
	 * The UINotebookPageResourceChildEvents constructor
	 * @param propertiesDialog
	 * @param label - label
	 * @param toolTip - tool tip text
	 * @param iconString - String name of the icon to use in the page tab
	 * @param componentName
	 * @param assignedHelpID
	 */
	public UINotebookPageResourceChildEvents(
		UINotebook propertiesDialog, String label, String toolTip, String iconString,
		String componentName, String assignedHelpID) {
		super(propertiesDialog, label, toolTip, iconString, componentName, assignedHelpID);
		initialize();
	}

	/**
	 *  Informs that the number of events
	 *  is unusual.
	 *
	 */
	private void checkNumberOfEvents(String cid, int id,
		TMPropagationMatrix eventMatrix) {
		// Only logs, and only when tracing is on; a negative critical, high, medium, low or ignore
		// count is reported with the resource's cid and id, and the matrix is left unchanged.
		if ((eventMatrix.getCritical() < 0)
			|| (eventMatrix.getHigh() < 0)
			|| (eventMatrix.getMedium() < 0)
			|| (eventMatrix.getLow() < 0)
			|| (eventMatrix.getIgnore() < 0)) {
			if (Loggers.Trace.isLogging())
				Loggers.Trace.text(
					TMConstants.RAS_INFORMATION,
					CLASS_NAME,
					"checkNumberOfEvents",
					" Unusual count of current events, CID: "
						+ cid
						+ " ID: "
						+ id
						+ "eventMatrix: "
						+ eventMatrix);

		}

	}

	/**
	 * getBuilderData.
	 */
	static private void getBuilderData() {
	}

	/**
	 * handleException
	 */
	private void handleException(java.lang.Throwable exception) {
		// Prints to standard output; callers go on after it, so a failed setup leaves the
		// component partly configured.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * This call is made by the notebook to init the data after instantiation.
	 * Loads the child events table and the threshold and current values
	 * of both threshold matrices.
	 * @param resource - A TMResource
	 */
	protected void initData(TMResource resource) {
		if (Loggers.Trace.isLogging())
			Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "initData", "tmResource=" + resource);
		super.initData(resource);
		// The table and both matrices get the same resource before any threshold values are set on
		// them.
		getUITableChildEvents().initData(resource);
		getUIThresholdMatrixRed().initData(resource);
		getUIThresholdMatrixYellow().initData(resource);

		// This page listens on both change buttons, so a click on either one triggers
		// actionPerformed.
		getUIThresholdMatrixRed().addChangeButtonListener(this);
		getUIThresholdMatrixYellow().addChangeButtonListener(this);

		// last argument: 1 for the thresholds, 0 for the current values
		try 
		{

			// Type 3 matches the red matrix's threshold type and type 2 the yellow one; the second
			// argument is always 0 here.
			TMPropagationMatrix eventMatrix = getThresholds(3, 0, 1);
			getUIThresholdMatrixRed().setValuesThreshold(eventMatrix);

			eventMatrix = getThresholds(2, 0, 1);
			getUIThresholdMatrixYellow().setValuesThreshold(eventMatrix);
        
			eventMatrix = getThresholds(3, 0, 0);
			// Current counts are checked before they are shown, so negative values are logged but
			// still displayed.
			checkNumberOfEvents(resource.getCid(), resource.getId(), eventMatrix);
			getUIThresholdMatrixRed().setValuesCurrent(eventMatrix);

			eventMatrix = getThresholds(2, 0, 0);
			checkNumberOfEvents(resource.getCid(), resource.getId(), eventMatrix);
			getUIThresholdMatrixYellow().setValuesCurrent(eventMatrix);

		} catch (Exception e) {
			// A failure in any of the four fetches skips the remaining ones; for example, if the
			// red thresholds fail, neither yellow nor current values are set.
			TMExceptionHandler.getDefaultHandler().handleException(
		e, "Error in UINotebookPageResourceChildEvents.initData");
        
		}

		if (Loggers.Trace.isLogging())
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "initData");
	}
	/**
	 * initialize the class.
	 */
	private void initialize() {
		try {
			setName("UIPropertiesPageResourceGeneral");
			setLayout(new java.awt.GridBagLayout());
			// Sets a default size of 653 by 681, which main also uses to size its frame.
			setSize(653, 681);

			java.awt.GridBagConstraints constraintsUITableChildEvents =
				new java.awt.GridBagConstraints();
			constraintsUITableChildEvents.gridx = 0;
			constraintsUITableChildEvents.gridy = 1;
			// The table spans both columns of row 1 and alone has weighty 1, so it takes all extra
			// height.
			constraintsUITableChildEvents.gridwidth = 2;
			constraintsUITableChildEvents.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUITableChildEvents.weightx = 1.0;
			constraintsUITableChildEvents.weighty = 1.0;
			constraintsUITableChildEvents.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getUITableChildEvents(), constraintsUITableChildEvents);

			java.awt.GridBagConstraints constraintsUIThresholdMatrixRed =
				new java.awt.GridBagConstraints();
			constraintsUIThresholdMatrixRed.gridx = 0;
			constraintsUIThresholdMatrixRed.gridy = 0;
			constraintsUIThresholdMatrixRed.fill =
				java.awt.GridBagConstraints.HORIZONTAL;
			// Both matrices share row 0 with equal weightx, so they split the width evenly and
			// keep their preferred height.
			constraintsUIThresholdMatrixRed.weightx = 1.0;
			constraintsUIThresholdMatrixRed.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getUIThresholdMatrixRed(), constraintsUIThresholdMatrixRed);

			java.awt.GridBagConstraints constraintsUIThresholdMatrixYellow =
				new java.awt.GridBagConstraints();
			constraintsUIThresholdMatrixYellow.gridx = 1;
			constraintsUIThresholdMatrixYellow.gridy = 0;
			constraintsUIThresholdMatrixYellow.fill =
				java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIThresholdMatrixYellow.weightx = 1.0;
			constraintsUIThresholdMatrixYellow.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getUIThresholdMatrixYellow(), constraintsUIThresholdMatrixYellow);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Accessor method
	 * @return UITableChildEvents
	 */
	private UITableChildEvents getUITableChildEvents() {
		if (ivjUITableChildEvents == null) {
			try {
				ivjUITableChildEvents = new UITableChildEvents();
				ivjUITableChildEvents.setName("UITableChildEvents");
				// Passes this page's class name to the table.
				ivjUITableChildEvents.setClassName (CLASS_NAME);
			} catch (java.lang.Throwable ivjExc) {
				// If the constructor throws, the field stays null and the getter returns null; if
				// a later setter throws, the half-configured table is kept.
				handleException(ivjExc);
			}
		}
		return ivjUITableChildEvents;
	}
	/**
	 * Accessor method
	 * @return UIThresholdMatrix
	 */
	private UIThresholdMatrix getUIThresholdMatrixRed() {
		if (ivjUIThresholdMatrixRed == null) {
			try {
				ivjUIThresholdMatrixRed = new UIThresholdMatrix();
				ivjUIThresholdMatrixRed.setName("UIThresholdMatrixRed");

				// Its threshold type 3 must match the type passed to getThresholds for the red
				// matrix.
				ivjUIThresholdMatrixRed.setThresholdType(3);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIThresholdMatrixRed;
	}
	/**
	 * Accessor method
	 * @return UIThresholdMatrix
	 */
	private UIThresholdMatrix getUIThresholdMatrixYellow() {
		if (ivjUIThresholdMatrixYellow == null) {
			try {
				ivjUIThresholdMatrixYellow = new UIThresholdMatrix();
				ivjUIThresholdMatrixYellow.setName("UIThresholdMatrixYellow");

				// Its threshold type 2 must match the type passed to getThresholds for the yellow
				// matrix.
				ivjUIThresholdMatrixYellow.setThresholdType(2);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIThresholdMatrixYellow;
	}
	/**
	 * main method
	 */
	public static void main(String args[]) {
		// Shows the page without data in a plain frame and exits the JVM when the window closes.
		try {
			JFrame aJframe =
				new JFrame();
			UINotebookPageResourceChildEvents aUINotebookPageResourceChildEvents =
				new UINotebookPageResourceChildEvents();
			aJframe.setContentPane(aUINotebookPageResourceChildEvents);
			aJframe.setSize(aUINotebookPageResourceChildEvents.getSize());
			aJframe.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aJframe.show();
			java.awt.Insets insets = aJframe.getInsets();
			// The frame is grown by its insets after show, once they are known, so that the
			// content area matches the page size; for example, a 653-wide page with 4-pixel side
			// insets gives a frame 661 wide.
			aJframe.setSize(
				aJframe.getWidth() + insets.left + insets.right,
				aJframe.getHeight() + insets.top + insets.bottom);
			aJframe.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPageResource");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Notification that this page is closing.
	 */
	public void notifyClosed() {
	    if(Loggers.Trace.isLogging()) 
	    {
		Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "notifyClosed");
	    }
		getUITableChildEvents().saveData();
		getUITableChildEvents().close();
 		// Removes the listeners that initData added, after the table has saved its data and
 		// closed.
 		getUIThresholdMatrixRed().removeChangeButtonListener (this);
 		getUIThresholdMatrixYellow().removeChangeButtonListener (this);
		super.notifyClosed();
		if(Loggers.Trace.isLogging()) 
		{
		    Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "notifyClosed");
		}
	}

	/**
	 * Opens the resource types dialog and reloads the threshold values.
	 * @param e java.awt.event.ActionEvent
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) 
	{
		if(Loggers.Trace.isLogging()) 
		{
		    Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "actionPerformed");
		}
		
		// Opens the dialog for the notebook's view resource's linked cid; the thresholds are read
		// again below.
		PsFrameManager.openResourceTypesDialog(getNotebook().getViewResource().getLinkedCid());

		// now set the values for the properties
		try {
			UIThresholdMatrix uithresholdred = getUIThresholdMatrixRed();
			TMPropagationMatrix eventMatrix =
				// last argument 1 for the thresholds
				getRefreshedThresholds(
					3,
					0,
					1);
			uithresholdred.setValuesThreshold(eventMatrix);
			// Each current value is read and written back unchanged, so only the thresholds change
			// here and the counts loaded in initData are kept.
			uithresholdred.setValueCurrentCritical(
				uithresholdred.getValueCurrentCritical());

			uithresholdred.setValueCurrentHigh(
				uithresholdred.getValueCurrentHigh());

			uithresholdred.setValueCurrentMedium(
				uithresholdred.getValueCurrentMedium());

			uithresholdred.setValueCurrentLow(
				uithresholdred.getValueCurrentLow());

			uithresholdred.setValueCurrentIgnore(
				uithresholdred.getValueCurrentIgnore());

			// The same steps as for red, using type 2.
			UIThresholdMatrix uithresholdyellow = getUIThresholdMatrixYellow();
			eventMatrix =
				getThresholds(2, 0, 1);
			uithresholdyellow.setValuesThreshold(eventMatrix);
			uithresholdyellow.setValueCurrentCritical(
				uithresholdyellow.getValueCurrentCritical());

			uithresholdyellow.setValueCurrentHigh(
				uithresholdyellow.getValueCurrentHigh());

			uithresholdyellow.setValueCurrentMedium(
				uithresholdyellow.getValueCurrentMedium());

			uithresholdyellow.setValueCurrentLow(
				uithresholdyellow.getValueCurrentLow());

			uithresholdyellow.setValueCurrentIgnore(
				uithresholdyellow.getValueCurrentIgnore());
		} catch (Exception ex) {
			// A failure stops the reload partway, so red may already hold the new thresholds while
			// yellow keeps the old ones.
			TMExceptionHandler.getDefaultHandler().handleException(
				ex, "Error in UINotebookPageResourceChildEvents.actionPerformed");

		}
		if(Loggers.Trace.isLogging()) 
		{
		    Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "actionPerformed");
		}
	} // end of action
}

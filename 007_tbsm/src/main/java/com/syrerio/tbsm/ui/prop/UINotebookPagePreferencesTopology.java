/*
 * Builds the topology preferences page from three group panels, stacked in one column above a
 * spacer: a resource display group, a layout group and a resource indicators group. The page holds
 * no preference values of its own. initData hands the shared preferences object to each group,
 * after first seeding the indicators group with two stored values. isDataChanged and saveData
 * delegate to the groups and combine their answers. Each group is created lazily by its getter and
 * cached in a field, and initialize, called from both constructors, places them in the grid.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;

/**
 * Preferences notebook page for the topology view options.
 */
public class UINotebookPagePreferencesTopology extends UINotebookPagePreferences implements MessageConstants
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software\n5724-C51\n(C) Copyright by Acme Software 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";
	private static final String CLASS_NAME = UINotebookPagePreferencesTopology.class.getName();
	/**
	 * The group panels are cached here on the first call to their getters. initialize, initData,
	 * isDataChanged and saveData then reuse the same instances, so state set in one of these
	 * methods is seen by the others.
	 */
	private UIGroupTopologyLayout ivjGroupLayout = null;
	private UIGuiGridSpacer ivjGridSpacer = null;
	private UIGroupPreferencesResourceIndicators ivjUIGroupPreferencesResourceIndicators1 = null;
	private UIGroupTopologyResourceDisplay ivjUIGroupTopologyResourceDisplay1 = null;
/**
 * UINotebookPagePreferencesTopology constructor.
 */
public UINotebookPagePreferencesTopology()
{
	super();
	initialize();
}
/**
 * UINotebookPagePreferencesTopology constructor.
 * @param nb object, The notebook of this page
 * @param pageTabLabel java.lang.String
 * @param pageTitle java.lang.String
 * @param description java.lang.String
 * @param helpKey java.lang.String
 * @param helpText java.lang.String
 */
public UINotebookPagePreferencesTopology(UINotebook nb, String pageTabLabel, String pageTitle, String description, String helpKey, String helpText)
{
	super(nb, pageTabLabel, pageTitle, description, helpKey, helpText);
	initialize();
}
/**
 * Intentionally empty.
 */
private static void getBuilderData()
{
}
/**
 * Return the GridSpacer property value.
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getGridSpacer()
{
	// Created once; later calls return the same instance.
	if (ivjGridSpacer == null)
	{
		try
		{
			ivjGridSpacer = new UIGuiGridSpacer();
			ivjGridSpacer.setName("GridSpacer");
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjGridSpacer;
}
/**
 * Return the GroupLayout property value.
 * @return UIGroupTopologyLayout
 */
private UIGroupTopologyLayout getGroupLayout()
{
	if (ivjGroupLayout == null)
	{
		try
		{
			ivjGroupLayout = new UIGroupTopologyLayout();
			ivjGroupLayout.setName("GroupLayout");
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjGroupLayout;
}
/**
 * Return the UIGroupPreferencesResourceIndicators1 property value.
 * @return com.syrerio.tbsm.ui.prop.UIGroupPreferencesResourceIndicators
 */
private UIGroupPreferencesResourceIndicators getUIGroupPreferencesResourceIndicators1()
{
	if (ivjUIGroupPreferencesResourceIndicators1 == null)
	{
		try
		{
			ivjUIGroupPreferencesResourceIndicators1 = new UIGroupPreferencesResourceIndicators();
			ivjUIGroupPreferencesResourceIndicators1.setName("UIGroupPreferencesResourceIndicators1");
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjUIGroupPreferencesResourceIndicators1;
}
/**
 * Return the UIGroupTopologyResourceDisplay1 property value.
 * @return com.syrerio.tbsm.ui.prop.UIGroupTopologyResourceDisplay
 */
private UIGroupTopologyResourceDisplay getUIGroupTopologyResourceDisplay1()
{
	if (ivjUIGroupTopologyResourceDisplay1 == null)
	{
		try
		{
			ivjUIGroupTopologyResourceDisplay1 = new UIGroupTopologyResourceDisplay();
			ivjUIGroupTopologyResourceDisplay1.setName("UIGroupTopologyResourceDisplay1");
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjUIGroupTopologyResourceDisplay1;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception)
{
}
/*
 * @see UINotebookPage#initData()
 */
public void initData()
{
		// Traceable
		if (((IGate)Loggers.Trace).isLogging())
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, ":initData","initializing topology preferences page");

		// Initialize group values
		try
		{
			// Every group below receives this one preferences object, so they read from the same
			// store.
			TMPreferences pref = getPreferences();
	
			// Get stored pref values
			String indicatorsInclude = pref.getPreference(
				"view_topology_resource_indicators_include", "1");
	
			// Both indicator keys pass "1" as the second argument to getPreference.
			String indicatorsPlacement = pref.getPreference(
				"view_topology_resource_indicators_placement", "1");
	
			// Initialize groups		
			getUIGroupPreferencesResourceIndicators1().setInitIndicatorsInclude(indicatorsInclude);	
			// The two stored values are handed to the indicators group before its initData call
			// below, which runs last and receives the same preferences object.
			getUIGroupPreferencesResourceIndicators1().setInitIndicatorsPlacement(indicatorsPlacement);
			// Each group loads its own fields from the preferences object, in the order resource
			// display, layout, indicators.
			getUIGroupTopologyResourceDisplay1().initData(pref);
			getGroupLayout().initData(pref);
			getUIGroupPreferencesResourceIndicators1().initData(pref);
		}
		// catch TM exception
		catch (TMException e)
		{
			// A TMException thrown at any step skips the group loads after it, and the exception
			// goes to the default handler with a null second argument.
			TMExceptionHandler.getDefaultHandler().handleException(e, null);
		}
}
/**
 * Initializes the page layout.
 */
private void initialize()
{
    try {
        setName("UINotebookPagePreferencesTopology");
        // The preferred size is set to 10 by 10. setSize gives the 509 by 484 size that main reads
        // back for its frame.
        setPreferredSize(new Dimension(10, 10));
        setLayout(new GridBagLayout());
        setSize(509, 484);

        GridBagConstraints constraintsGroupLayout = new GridBagConstraints();
        constraintsGroupLayout.gridx = 0; constraintsGroupLayout.gridy = 1;
        constraintsGroupLayout.fill = GridBagConstraints.HORIZONTAL;
        constraintsGroupLayout.anchor = GridBagConstraints.NORTHWEST;
        constraintsGroupLayout.insets = new Insets(4, 4, 4, 4);
        // The grid rows are: 0 for resource display, 1 for layout, 2 for indicators and 3 for the
        // spacer. All share column 0 and 4-pixel insets.
        add(getGroupLayout(), constraintsGroupLayout);

        GridBagConstraints constraintsGridSpacer = new GridBagConstraints();
        constraintsGridSpacer.gridx = 0; constraintsGridSpacer.gridy = 3;
        constraintsGridSpacer.fill = GridBagConstraints.BOTH;
        constraintsGridSpacer.anchor = GridBagConstraints.NORTHWEST;
        constraintsGridSpacer.weightx = 1.0;
        constraintsGridSpacer.weighty = 1.0;
        constraintsGridSpacer.insets = new Insets(4, 4, 4, 4);
        // The spacer is the only cell with weighty, so it takes all extra height, and the three
        // groups stay packed at the top in their rows.
        add(getGridSpacer(), constraintsGridSpacer);

        GridBagConstraints constraintsUIGroupTopologyResourceDisplay1 = new GridBagConstraints();
        constraintsUIGroupTopologyResourceDisplay1.gridx = 0; constraintsUIGroupTopologyResourceDisplay1.gridy = 0;
        constraintsUIGroupTopologyResourceDisplay1.fill = GridBagConstraints.HORIZONTAL;
        constraintsUIGroupTopologyResourceDisplay1.weightx = 1.0;
        constraintsUIGroupTopologyResourceDisplay1.insets = new Insets(4, 4, 4, 4);
        // The resource display group takes row 0 and stretches across the width through weightx
        // 1.0.
        add(getUIGroupTopologyResourceDisplay1(), constraintsUIGroupTopologyResourceDisplay1);

        GridBagConstraints constraintsUIGroupPreferencesResourceIndicators1 = new GridBagConstraints();
        constraintsUIGroupPreferencesResourceIndicators1.gridx = 0; constraintsUIGroupPreferencesResourceIndicators1.gridy = 2;
        constraintsUIGroupPreferencesResourceIndicators1.fill = GridBagConstraints.HORIZONTAL;
        constraintsUIGroupPreferencesResourceIndicators1.weightx = 1.0;
        constraintsUIGroupPreferencesResourceIndicators1.insets = new Insets(4, 4, 4, 4);
        // The indicators group takes row 2 and also stretches across the width through weightx
        // 1.0.
        add(getUIGroupPreferencesResourceIndicators1(), constraintsUIGroupPreferencesResourceIndicators1);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * Method that returns whether the data on the page has changed or not.
 * @return boolean
 */
protected boolean isDataChanged()
{
	// The or short-circuits. For example, if the resource display group reports a change, the
	// layout and indicators groups are not asked. The order therefore matters only if a group's
	// isDataChanged has side effects.
	boolean b = false;

	// if any group has changed
	if (getUIGroupTopologyResourceDisplay1().isDataChanged() ||
	    getGroupLayout().isDataChanged() ||
	    getUIGroupPreferencesResourceIndicators1().isDataChanged())
	{
		b = true;
	}

	return b;
}
/**
 * Starts the application.
 */
public static void main(String[] args)
{
	try
	{
		JFrame frame = new JFrame();
		UINotebookPagePreferencesTopology preferences = new UINotebookPagePreferencesTopology();
		frame.setContentPane(preferences);
		frame.setSize(preferences.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter()
				{
					public void windowClosing(java.awt.event.WindowEvent e)
					{
						System.exit(0);
					};
				});

		// The frame is enlarged by its insets after show, so the content area keeps the page's 509
		// by 484 size.
		frame.show();
		Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	}
	catch (Throwable exception)
	{
		System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPagePreferences");
		exception.printStackTrace(System.out);
	}
}
/**
 * Saves the data on the page.
 * Returns false if any of the groups failed to save.
 * @return boolean
 */
protected boolean saveData()
{
	// The base class save runs first, and its return value is ignored.
	super.saveData();

	// save information from all of the group boxes

	boolean success = true;

	// save resource display fields
	success &= getUIGroupTopologyResourceDisplay1().saveData();

	// save layout fields
	success &= getGroupLayout().saveData();

	// set the view option to topology before saving the indicators
	getUIGroupPreferencesResourceIndicators1().setViewOption("topology");

	// save the view params for this page
	success &= getUIGroupPreferencesResourceIndicators1().saveData();

	// success is the logical and of the three group results. Because &= does not short-circuit,
	// every group still saves after an earlier one fails; for example, display true, layout false
	// and indicators true gives false. The indicators group has its view option set to "topology"
	// just before its own save, so that save runs with that option in place.
	return success;
}
}

/*
 * Lays out a titled group of hyper view filter settings: which alert states, priorities and
 * ownership the filters accept, whether the filter panel is displayed, and how many columns it
 * uses. The constructor builds the grid from child widgets that are created lazily and cached.
 * initData reads the stored preferences into baseline fields and pushes matching values into the
 * widgets. isDataChanged compares the widgets with that baseline, and saveData writes back only
 * the values that differ and then moves the baseline forward. isDataChanged needs initData to have
 * run first with non-null preferences, because the two baseline filters start out null.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIAlertStateFilter;
import com.syrerio.tbsm.ui.util.UIAlertStateFilterPanel;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIEventOwnershipFilter;
import com.syrerio.tbsm.ui.util.UIEventOwnershipFilterPanel;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledSpinButton;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.util.UIPriorityFilter;
import com.syrerio.tbsm.ui.util.UIPriorityFilterPanel;
import com.syrerio.tbsm.ui.view.UIHyperViewFilterPanel;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class UIGroupHyperViewFilters extends UILabeledTitlePanel implements MessageConstants,TMConstants {

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n0000-000\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private static final String CLASS_NAME = UIGroupHyperViewFilters.class.getName();
	
  //Save/Restore Preferences Manager
  private TMPreferences preferences_ = null;

	/**
	 * Each child widget field stays null until its getter first runs; the getters then return the
	 * same instance, so layout, loading and saving all work on one set of widgets.
	 */
	private UIGuiGridSpacer ivjGridSpacer = null;
	private UIGuiGridSpacer ivjGridSpacer2 = null;
	private UIAlertStateFilterPanel ivjAlertStateFilterPanel = null;
	private UIPriorityFilterPanel ivjPriorityFilterPanel = null;
	private UIGuiGridSpacer ivjGridSpacer3 = null;
	private UIEventOwnershipFilterPanel ivjOwnershipFilterPanel_ = null;
	private UICheckBox ivjShowFilterPanelCB_ = null;
	private UILabeledSpinButton ivjColumnsSB_ = null;

	/**
	 * Baseline values as last loaded or saved; isDataChanged and saveData compare the widgets
	 * against these fields.
	 */
	private boolean initShow_ = true;
	/**
	 * Also seeds the spin button when the layout is built, because the constructor runs before
	 * initData.
	 */
	private int initColumns_ = UIHyperViewFilterPanel.MAX_COMPONENTS; //default to showing all filters
	private UIAlertStateFilter initAlertStateFilter_ = null;
	private UIPriorityFilter initPriorityFilter_ = null;
	private int initOwnershipFilter_ = 0;
				
				
/**
 * The whole layout is built here, so every widget exists before initData fills it.
 */
public UIGroupHyperViewFilters() {
	super();
	initialize();
}
/**
 * Return the AlertStateFilter property value.
 * @return com.syrerio.tbsm.ui.util.UIAlertStateFilterPanel
 */
private UIAlertStateFilterPanel getAlertStateFilterPanel() {
	// Created on first use; an exception thrown while building it goes to handleException rather
	// than to the caller.
	if (ivjAlertStateFilterPanel == null) {
		try {
			ivjAlertStateFilterPanel = new com.syrerio.tbsm.ui.util.UIAlertStateFilterPanel();
			ivjAlertStateFilterPanel.setName("AlertStateFilterPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAlertStateFilterPanel;
}

private static void getBuilderData() {
}

/**
 * Return the GridSpacer property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private UIGuiGridSpacer getGridSpacer() {
	if (ivjGridSpacer == null) {
		try {
			ivjGridSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjGridSpacer.setName("GridSpacer");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjGridSpacer;
}
/**
 * Return the GridSpacer2 property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private UIGuiGridSpacer getGridSpacer2() {
	if (ivjGridSpacer2 == null) {
		try {
			ivjGridSpacer2 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjGridSpacer2.setName("GridSpacer2");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjGridSpacer2;
}
/**
 * Return the GridSpacer3 property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private UIGuiGridSpacer getGridSpacer3() {
	// Unlike the other spacers, a failure here is reported to the shared default exception
	// handler.
	if (ivjGridSpacer3 == null) {
		try {
			ivjGridSpacer3 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
		} catch (java.lang.Throwable ivjExc) {
			TMExceptionHandler.getDefaultHandler().handleException(ivjExc, "VAJ Generated Code");
		}
	}
	return ivjGridSpacer3;
}
/**
 * Return the PriorityFilterPanel property value.
 * @return com.syrerio.tbsm.ui.util.UIPriorityFilterPanel
 */
private UIPriorityFilterPanel getPriorityFilterPanel() {
	if (ivjPriorityFilterPanel == null) {
		try {
			ivjPriorityFilterPanel = new com.syrerio.tbsm.ui.util.UIPriorityFilterPanel();
			ivjPriorityFilterPanel.setName("PriorityFilterPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPriorityFilterPanel;
}

private UIEventOwnershipFilterPanel getOwnershipFilterPanel() {
	if(ivjOwnershipFilterPanel_ == null) {
		try {			
			ivjOwnershipFilterPanel_ = new UIEventOwnershipFilterPanel();
		} catch(java.lang.Throwable ivjExc) {			 
			TMExceptionHandler.getDefaultHandler().handleException(ivjExc, "VAJ Generated Code");
		}
	}
	return ivjOwnershipFilterPanel_;
}

/**
 * The text holds a key and a default label joined by '='.
 */
private UICheckBox getShowFilterPanelCB() {
	if(ivjShowFilterPanelCB_ == null) {
		ivjShowFilterPanelCB_ = new UICheckBox();
		ivjShowFilterPanelCB_.setText("I18N:UIGroupHyperViewFilters_ShowFilterPanel=Display filter panel");		
	}
	return ivjShowFilterPanelCB_;
}

/**
 * The spinner allows 1 to MAX_COMPONENTS columns and shows two characters without leading zeros.
 */
private UILabeledSpinButton getColumnsSB() {
	if(ivjColumnsSB_ == null) {
		ivjColumnsSB_ = new UILabeledSpinButton();
		ivjColumnsSB_.setLabelText("I18N:UIGroupHyperViewFilters_FilterPanelColumns=Filter panel columns");		
		ivjColumnsSB_.getSpinButton().setMin(1);
		ivjColumnsSB_.getSpinButton().setMax(UIHyperViewFilterPanel.MAX_COMPONENTS);
		ivjColumnsSB_.getSpinButton().setPrependZeros(false);
		ivjColumnsSB_.getSpinButton().setColumns(2);
		// At construction this is MAX_COMPONENTS; initData later sets the value it read from the
		// preferences.
		ivjColumnsSB_.getSpinButton().setValue(initColumns_);
		ivjColumnsSB_.getSpinButton().setEnabled(true);
	}
	return ivjColumnsSB_;
}

/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}

/**
 * With null preferences nothing is loaded, and the baseline filters stay null.
 */
public void initData(TMPreferences prefs) {
	preferences_ = prefs;
	
	if(preferences_ != null) {
		// An empty or absent preference means no filter was saved, so every alert state is
		// selected.
		String filterstr = preferences_.getPreference("hyperview_alertstate_filter", "");		
		initAlertStateFilter_ = new UIAlertStateFilter();
		// Two objects are built from the same string: initAlertStateFilter_ becomes the baseline
		// and filter is handed to the panel for editing.
		UIAlertStateFilter filter = new UIAlertStateFilter();
		
		if(filterstr.equals("")) {			
			initAlertStateFilter_.setAll();
			filter.setAll();
		} else {
			initAlertStateFilter_.setValueFromString(filterstr);		
			filter.setValueFromString(filterstr);		
		}
		
		// Same scheme for priorities: an empty value selects all, and a baseline and a panel copy
		// are both built from the string.
		filterstr = preferences_.getPreference("hyperview_priority_filter", "");		
		initPriorityFilter_ = new UIPriorityFilter();
		UIPriorityFilter pfilter = new UIPriorityFilter();
		
		if(filterstr.equals("")) {			
			initPriorityFilter_.setAll();
			pfilter.setAll();
		} else {
			initPriorityFilter_.setValueFromString(filterstr);
			pfilter.setValueFromString(filterstr);
		}
		
		// Ownership is stored as an integer string; empty maps to 0, and any other text is parsed
		// with Integer.parseInt.
		String prefStr = preferences_.getPreference("hyperview_ownership_filter","");
		if("".equals(prefStr)) {
			initOwnershipFilter_ = 0;
		} else {
			initOwnershipFilter_ = Integer.parseInt(prefStr);			
		}
		
		// Only the exact string "true" selects the checkbox; any other stored text gives false.
		initShow_ = preferences_.getPreference("hyperview_displayfilterpanel", TMPreferences.WS_VIEW_HYPER_DISPLAYFILTERPANEL_DEFAULT).equals("true");
			getShowFilterPanelCB().setSelected(initShow_);		
		// With no saved value the default is 5 columns; an unparsable value is ignored and
		// initColumns_ keeps its earlier value.
		String colStr = preferences_.getPreference("hyperview_filterpanelcolumns", "5");
		try{
			initColumns_ = Integer.parseInt(colStr);
		} catch (Exception nfe) {}
			getColumnsSB().getSpinButton().setValue(initColumns_);				
			
		// Filled only after the baselines are set, so a freshly loaded dialog reports no change.
		getAlertStateFilterPanel().setFilter(filter);
		getPriorityFilterPanel().setFilter(pfilter);
		UIEventOwnershipFilter ownFilter = new UIEventOwnershipFilter(initOwnershipFilter_);
		getOwnershipFilterPanel().setFilter(ownFilter);
	}
}
/**
 * Initialize the class.
 */
private void initialize() {
	// Grid rows: 0 checkbox; 1 column spinner plus a spacer spanning columns 1 to 2; 2 alert
	// panel, spacer, priority panel; 3 ownership panel; 4 a filler.
	try {
		setName("GroupLayout");
		setSize(332, 272);		
		setTitle("I18N:UIGroupHyperViewFilters_TITLE=Filters");
		GridBagConstraints constraints;

		constraints = new GridBagConstraints();
		constraints.gridx = 0; constraints.gridy = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(4, 4, 4, 4);
		add(getShowFilterPanelCB(), constraints);
		
		constraints = new GridBagConstraints();
		constraints.gridx = 0; constraints.gridy = 1;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = new Insets(4, 4, 4, 4);
		add(getColumnsSB(), constraints);
		
		constraints = new GridBagConstraints();
		constraints.gridx = 1; constraints.gridy = 1;
		constraints.gridwidth = 2;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(4, 4, 4, 4);
		add(getGridSpacer3(), constraints);
				
		constraints = new GridBagConstraints();
		constraints.gridx = 0; constraints.gridy = 2;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(4, 4, 4, 4);
		add(getAlertStateFilterPanel(), constraints);

		constraints = new GridBagConstraints();
		constraints.gridx = 1; constraints.gridy = 2;
		constraints.insets = new Insets(4, 4, 4, 4);
		add(getGridSpacer2(), constraints);

		constraints = new GridBagConstraints();
		constraints.gridx = 2; constraints.gridy = 2;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(4, 4, 4, 4);
		add(getPriorityFilterPanel(), constraints);
	
		constraints = new GridBagConstraints();
		constraints.gridx = 0; constraints.gridy = 3;
		constraints.gridwidth=1;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(4, 4, 4, 4);
		add(getOwnershipFilterPanel(),constraints);
		
		// The filler spans five columns, and weighty 1.0 lets it take up the spare height, which
		// keeps the rows above at the top.
		constraints = new GridBagConstraints();
		constraints.gridx = 0; constraints.gridy = 4;
		constraints.gridwidth=5;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.insets = new Insets(4, 4, 4, 4);
		add(getGridSpacer(), constraints);
		
		//Hide the filter panel checkbox
		getShowFilterPanelCB().setVisible(false);
		// Without this feature both the column spinner and the ownership panel are hidden, though
		// they are still compared and saved.
		if (!TMFeature.isEventOwnershipFilterInHyperViewEnabled()) {
			getColumnsSB().setVisible(false);
			getOwnershipFilterPanel().setVisible(false);
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Checks run in order and stop at the first difference; the ownership filter is compared by its
 * integer value.
 */
protected boolean isDataChanged(){
	boolean changed = false;
	
	if(!initAlertStateFilter_.equals(getAlertStateFilterPanel().getFilter())) {
		changed = true;
	} else if (!initPriorityFilter_.equals(getPriorityFilterPanel().getFilter())) {
		changed = true;
	} else if (initOwnershipFilter_ != getOwnershipFilterPanel().getFilter().getFilter()) {
		changed = true;	
	} else if(initShow_ != getShowFilterPanelCB().isSelected()) {
		changed = true;
	} else if(initColumns_ != getColumnsSB().getSpinButton().intValue()) {
		changed = true;
	}
		
	return changed;	
}

/**
 * Shows the group alone in a frame, and closing the window exits the JVM.
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		com.syrerio.tbsm.ui.prop.UIGroupHyperViewFilters aGroupLayout;
		aGroupLayout = new com.syrerio.tbsm.ui.prop.UIGroupHyperViewFilters();
		frame.setContentPane(aGroupLayout);
		frame.setSize(aGroupLayout.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// The frame border insets are added to the panel size so the content area keeps the
		// panel's 332 by 272 size.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.util.UILabeledTitlePanel");
		exception.printStackTrace(System.out);
	}
}

/**
 * Returns false and writes nothing when no preferences were given; otherwise returns true even if
 * no value changed.
 */
protected boolean saveData(){
	
	boolean saved = false;
	
	if(preferences_ != null) {		
		UIAlertStateFilter nextFilter = getAlertStateFilterPanel().getFilter();
				
		if(!nextFilter.equals(initAlertStateFilter_)) {
			preferences_.setPreference("hyperview_alertstate_filter", nextFilter.getValueAsString());
			// Moving the baseline forward makes a later isDataChanged call return false until the
			// user edits again.
			initAlertStateFilter_ = nextFilter;
		}

		UIPriorityFilter nextPFilter = getPriorityFilterPanel().getFilter();
				
		if(!nextPFilter.equals(initPriorityFilter_)) {
			preferences_.setPreference("hyperview_priority_filter", nextPFilter.getValueAsString());
			initPriorityFilter_ = nextPFilter;
		}
		
		// The panel's filter is unwrapped to the int that initData parses, so the value
		// round-trips as a decimal string.
		int nextOwnFilter = getOwnershipFilterPanel().getFilter().getFilter();
		if (nextOwnFilter!=initOwnershipFilter_) {
			preferences_.setPreference("hyperview_ownership_filter", Integer.toString(nextOwnFilter));
			initOwnershipFilter_ = nextOwnFilter;
		}
		
		if(initShow_ != getShowFilterPanelCB().isSelected()) {
			// The values differ, so flipping the baseline gives the checkbox state; the string
			// "true" or "false" is what initData reads back.
			initShow_ = !initShow_;
			preferences_.setPreference("hyperview_displayfilterpanel", ""+initShow_);
		}
		
		// Example: baseline 5 and spinner 3 write "3" under hyperview_filterpanelcolumns, and the
		// baseline becomes 3.
		if(initColumns_ != getColumnsSB().getSpinButton().intValue()) {
			initColumns_ = getColumnsSB().getSpinButton().intValue();
			preferences_.setPreference("hyperview_filterpanelcolumns", ""+initColumns_);
		}
		
		saved = true;
	}
	
	return saved;
}
}

package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

/**
 *
 * Properties notebook page for topology navigation window preferences
 *
 */
public class UINotebookPagePreferencesTopologyNavigation
    extends UINotebookPagePreferences implements MessageConstants, java.awt.event.ItemListener {
    
   private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n" +
        "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
   
   /**
    * UINotebookPagePreferencesTopologyNavigation Class Name
    */
    private static final String CLASS_NAME =
        UINotebookPagePreferencesTopologyNavigation.class.getName();    
    
    
  private UIGuiGridSpacer ivjGridSpacer = null;  
  private UICheckBox ivjShowPanButtons = null;
  private UICheckBox ivjShowZoomSlider = null;
  private UICheckBox ivjShowOverview = null;
/** copies from TMPreferences of initial values at init time */
  private boolean initShowZoomInNavigation_ = false;
  /**
   * Together with the zoom value above, these are the baseline for isDataChanged. saveData moves
   * each one to the value it writes, so the page reads as unchanged after a save.
   */
  private boolean initShowPanInNavigation_ = false;
  private boolean initShowOverviewInNavigation_ = false;

/**
 * Creates the page and builds its GUI.
 */
public UINotebookPagePreferencesTopologyNavigation() {
	super();
	initialize();
}
/**
 * Constructor for the class with initializing properties
 *
 * @param notebook_ the notebook containing this page
 * @param name_ the name of this page
 * @param title_ title of this page
 * @param subtitle_ subtitle text of this page
 * @param pageInfo_ the info text of this page
 */
public UINotebookPagePreferencesTopologyNavigation(
    UINotebook notebook_, String name_, String title_, String subtitle_,
    String pageInfo_, String modelName_)
{
    super(notebook_, name_, title_, subtitle_, pageInfo_, modelName_);
    initialize();
}
private static void getBuilderData() {
}
/**
 * Ignores exceptions raised while building the GUI.
 * @param exception the exception raised
 */
private void handleException(Throwable exception) {
	}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("UINotebookPagePreferencesTopology");
		setPreferredSize(new java.awt.Dimension(10, 10));
		setLayout(new java.awt.GridBagLayout());
		setSize(464, 343);
	
		java.awt.GridBagConstraints constraintsShowZoomSlider = new java.awt.GridBagConstraints();
		constraintsShowZoomSlider.gridx = 0; constraintsShowZoomSlider.gridy = 1;
		constraintsShowZoomSlider.anchor = java.awt.GridBagConstraints.NORTHWEST;
		constraintsShowZoomSlider.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getShowZoomSlider(), constraintsShowZoomSlider);

		java.awt.GridBagConstraints constraintsShowPanButtons = new java.awt.GridBagConstraints();
		// Rows: overview 0, zoom slider 1, pan buttons 2, all in column 0. The weighted spacer at
		// column 1, row 3 takes the spare space, so the boxes stay at the top left.
		constraintsShowPanButtons.gridx = 0; constraintsShowPanButtons.gridy = 2;
		constraintsShowPanButtons.anchor = java.awt.GridBagConstraints.NORTHWEST;
		constraintsShowPanButtons.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getShowPanButtons(), constraintsShowPanButtons);

		java.awt.GridBagConstraints constraintsGridSpacer = new java.awt.GridBagConstraints();
		constraintsGridSpacer.gridx = 1; constraintsGridSpacer.gridy = 3;
		constraintsGridSpacer.fill = java.awt.GridBagConstraints.BOTH;
		constraintsGridSpacer.weightx = 1.0;
		constraintsGridSpacer.weighty = 1.0;
		constraintsGridSpacer.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getGridSpacer(), constraintsGridSpacer);

		java.awt.GridBagConstraints constraintsShowOverview = new java.awt.GridBagConstraints();
		constraintsShowOverview.gridx = 0; constraintsShowOverview.gridy = 0;
		constraintsShowOverview.anchor = java.awt.GridBagConstraints.NORTHWEST;
		constraintsShowOverview.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getShowOverview(), constraintsShowOverview);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Shows a topology preferences page in a frame.
 */
public static void main(String args[]) {
	try {
		javax.swing.JFrame frame;
			frame = new javax.swing.JFrame();
		UINotebookPagePreferencesTopology aUINotebookPagePreferencesTopology;
	
		aUINotebookPagePreferencesTopology = new UINotebookPagePreferencesTopology(); 
	
		frame.setContentPane(aUINotebookPagePreferencesTopology);
		frame.setSize(aUINotebookPagePreferencesTopology.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// Insets are known only once the frame is shown. Growing the frame by them keeps the
		// content area at the page's size.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPagePreferences");
		exception.printStackTrace(System.out);
	}
}
/**
 * Gets the GridSpacer property (com.syrerio.tbsm.ui.util.UIGuiGridSpacer) value.
 * @return The GridSpacer property value.
 */
private UIGuiGridSpacer getGridSpacer() {
	if (ivjGridSpacer == null) {
		try {
			ivjGridSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjGridSpacer.setName("GridSpacer");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjGridSpacer;
}
/**
 * Tells whether data in this page has been changed.
 * @return true if data is changed since last initData call
 */
protected boolean isDataChanged() {
  // Any box that differs from its baseline counts as a change, so toggling a box back makes this
  // false again.
  return (
      initShowOverviewInNavigation_ != getShowOverview().isSelected()
    || initShowZoomInNavigation_ != getShowZoomSlider().isSelected()
    || initShowPanInNavigation_ != getShowPanButtons().isSelected() );
}
/**
 * Gets the ShowOverview property (com.syrerio.tbsm.ui.util.UICheckBox) value.
 * @return The ShowOverview property value.
 */
private UICheckBox getShowOverview() {
	if (ivjShowOverview == null) {
		try {
			ivjShowOverview = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjShowOverview.setName("ShowOverview");
                        ivjShowOverview.setText("I18N:UINotebookPagePreferencesTopoNav_ShowOverview=Show overview in the navigation window");
                        ivjShowOverview.addItemListener(this);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjShowOverview;
}
/**
 * Gets the ShowPanButtons property (com.syrerio.tbsm.ui.util.UICheckBox) value.
 * @return The ShowPanButtons property value.
 */
private UICheckBox getShowPanButtons() {
	if (ivjShowPanButtons == null) {
		try {
			ivjShowPanButtons = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjShowPanButtons.setName("ShowPanButtons");
                        ivjShowPanButtons.setText("I18N:UINotebookPagePreferencesTopoNav_ShowPanButtons=Show pan buttons in the navigation window");
                        ivjShowPanButtons.addItemListener(this);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjShowPanButtons;
}
/**
 * Gets the ShowZoomSlider property (com.syrerio.tbsm.ui.util.UICheckBox) value.
 * @return The ShowZoomSlider property value.
 */
private UICheckBox getShowZoomSlider() {
	if (ivjShowZoomSlider == null) {
		try {
			ivjShowZoomSlider = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjShowZoomSlider.setName("ShowZoomSlider");
                        ivjShowZoomSlider.setText("I18N:UINotebookPagePreferencesTopoNav_ShowZoomSlider=Show zoom slider in the navigation window");
                        ivjShowZoomSlider.addItemListener(this);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjShowZoomSlider;
}
/**
 * This method will reload data in the page from persistent
 * storage.
 */
public void initData() {
  if ( Loggers.Trace.isLogging() ) {
      Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, ":initData", "initializing topology navigation preferences page" );
  }
  try {
    TMPreferences prefs = getPreferences();
    // Values are stored as text. Boolean.valueOf gives true only for "true" in any letter case, so
    // any other text, or null, reads as false.
    initShowOverviewInNavigation_ = Boolean.valueOf(prefs.getPreference("show_overview_in_navigation", TMPreferences.WS_TOPO_SHOW_OVERVIEW_IN_NAVIGATION_DEFAULT)).booleanValue();
    initShowZoomInNavigation_ = Boolean.valueOf(prefs.getPreference("show_zoom_in_navigation", TMPreferences.WS_TOPO_SHOW_ZOOM_IN_NAVIGATION_DEFAULT)).booleanValue();
    initShowPanInNavigation_ = Boolean.valueOf(prefs.getPreference("show_pan_in_navigation", TMPreferences.WS_TOPO_SHOW_PAN_IN_NAVIGATION_DEFAULT)).booleanValue(); 
    if ( initShowOverviewInNavigation_ && initShowZoomInNavigation_ && initShowPanInNavigation_ ) {
        getShowOverview().setSelected(true);
    } else {
        getShowOverview().setSelected(initShowOverviewInNavigation_);
    }
    getShowPanButtons().setSelected(initShowPanInNavigation_);
    getShowZoomSlider().setSelected(initShowZoomInNavigation_);
    // Called directly because setSelected raises no item event for a box already in that state, so
    // the lone-box rule would otherwise not be applied on load.
    updateEnablement();
  }
  catch (com.syrerio.tbsm.common.TMException tme)
  {
        // All three reads come before any box is set, so a failure leaves the boxes as they were.
        // Baseline fields read before the failure keep their new values.
        TMExceptionHandler.getDefaultHandler().handleException(tme, null);
  }
}
/**
 * Can be called to save page data to storage.
 * Note that this will also set the InitXXX class variables
 * to the most recently saved values.
 * @return true if the data has been saved, otherwise false
 */
protected boolean saveData() {
  boolean success = true;

  // The superclass result does not affect the value returned here.
  super.saveData();
  
  try {
    TMPreferences prefs = getPreferences();
    boolean value = getShowOverview().isSelected();
    if ( initShowOverviewInNavigation_ != value  ) {
        // Only changed keys are written, as "true" or "false", which initData reads back. Each
        // baseline moves right after its write, so a failure on a later key leaves earlier keys
        // saved and counted as unchanged.
        prefs.setPreference("show_overview_in_navigation", ""+value );
        initShowOverviewInNavigation_ = value;
    }
    value = getShowZoomSlider().isSelected();
    if ( initShowZoomInNavigation_ != value  ) {
        prefs.setPreference("show_zoom_in_navigation", ""+value );
        initShowZoomInNavigation_ = value;
    }
    value = getShowPanButtons().isSelected();
    if ( initShowPanInNavigation_ != value  ) {
        prefs.setPreference("show_pan_in_navigation", ""+value );
        initShowPanInNavigation_ = value;
    } 
  } catch (com.syrerio.tbsm.common.TMException tme) {
      UIMessageBox.showExceptionMessage(this, tme);
      success = false;
  }
  
  return success;

}

/**
 * Runs on every check or uncheck of any of the three boxes, which register this page as their
 * listener when created.
 */
public void itemStateChanged(java.awt.event.ItemEvent e) 
{ 
    updateEnablement();
}

/**
 * If only one check box is selected, it is disabled so that the user
 * cannot unselect it; with two or more selected, all are enabled.
 */
private void updateEnablement()
{
    // Keeps at least one box checked: a lone checked box is disabled so it cannot be cleared. With
    // none checked, as when all three stored values are false, enablement is left as it was.
    int selection = 0;
    javax.swing.AbstractButton lastSelectedItem = null;
    if ( getShowOverview().isSelected() ) {
        selection++ ;
        lastSelectedItem = getShowOverview() ;
    }
    if ( getShowPanButtons().isSelected() ) {
        selection++ ;
        lastSelectedItem = getShowPanButtons() ;
    }
    if ( getShowZoomSlider().isSelected() ) {
        selection++ ;
        lastSelectedItem = getShowZoomSlider() ;
    }
    // Example: overview and pan are checked and the user clears pan. The count drops to 1 and
    // overview is disabled. Checking zoom then brings the count to 2 and enables all three again.
    if ( selection == 1 ) {
        lastSelectedItem.setEnabled(false) ;
    } else if ( selection >= 2 ) {
        getShowOverview().setEnabled(true);
        getShowPanButtons().setEnabled(true);
        getShowZoomSlider().setEnabled(true);
    }
}
}

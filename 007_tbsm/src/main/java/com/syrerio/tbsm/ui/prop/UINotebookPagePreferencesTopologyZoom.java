package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

/**
 *
 * Properties notebook page for topology zoom window preferences
 *
 */
public class UINotebookPagePreferencesTopologyZoom
    extends UINotebookPagePreferences implements MessageConstants {
    
   private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n" +
        "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
   
   /**
    * UINotebookPagePreferencesTopologyZoom Class Name
    */
    private static final String CLASS_NAME =
        UINotebookPagePreferencesTopologyZoom.class.getName();    
    
    
  private UIGuiGridSpacer ivjGridSpacer = null;
  /**
   * Holds the zoom settings. Loading, saving and change detection are all delegated to it.
   */
  private UIGroupTopologyZoom ivjGroupZoom = null;
/**
 * Creates the page and builds its GUI.
 */
public UINotebookPagePreferencesTopologyZoom() {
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
public UINotebookPagePreferencesTopologyZoom(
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
	
		java.awt.GridBagConstraints constraintsGroupZoom = new java.awt.GridBagConstraints();
		constraintsGroupZoom.gridx = 0; constraintsGroupZoom.gridy = 0;
		// Stretched across the width. The weighted spacer in row 1 below takes the spare height,
		// so the group stays at the top.
		constraintsGroupZoom.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsGroupZoom.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getGroupZoom(), constraintsGroupZoom);

		java.awt.GridBagConstraints constraintsGridSpacer = new java.awt.GridBagConstraints();
		constraintsGridSpacer.gridx = 0; constraintsGridSpacer.gridy = 1;
		constraintsGridSpacer.fill = java.awt.GridBagConstraints.BOTH;
		constraintsGridSpacer.anchor = java.awt.GridBagConstraints.NORTHWEST;
		constraintsGridSpacer.weightx = 1.0;
		constraintsGridSpacer.weighty = 1.0;
		constraintsGridSpacer.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getGridSpacer(), constraintsGridSpacer);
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
 * Gets the GroupZoom property (com.syrerio.tbsm.ui.prop.UIGroupTopologyZoom) value.
 * @return The GroupZoom property value.
 */
private UIGroupTopologyZoom getGroupZoom() {
	if (ivjGroupZoom == null) {
		try {
			ivjGroupZoom = new com.syrerio.tbsm.ui.prop.UIGroupTopologyZoom();
			ivjGroupZoom.setName("GroupZoom");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjGroupZoom;
}
/**
 * Tells whether data in this page has been changed.
 * @return true if data is changed since last initData call
 */
protected boolean isDataChanged() {
  // Only the group's own baseline decides whether this page counts as changed.
  return getGroupZoom().isDataChanged();
}
/**
 * This method will reload data in the page from persistent
 * storage.
 */
public void initData() {
  if ( Loggers.Trace.isLogging() ) {
      Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, ":initData", "initializing topology zoom preferences page" );
  }
  try {
    // The group reads from this page's preferences. A TMException while loading is passed to the
    // default handler instead of propagating.
    getGroupZoom().initData(getPreferences());
  } catch (com.syrerio.tbsm.common.TMException tme) {
    TMExceptionHandler.getDefaultHandler().handleException(tme, null);
  }
}
/**
 * Can be called to save page data to storage.
 * @return true if the zoom settings have been saved, otherwise false
 */
protected boolean saveData() {
    boolean success = true;

    // The superclass is saved first, but only the group's result is returned, so the return value
    // reflects the zoom settings alone.
    super.saveData();
    return getGroupZoom().saveData();
}
}

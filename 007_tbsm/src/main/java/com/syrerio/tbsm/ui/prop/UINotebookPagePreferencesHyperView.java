/*
 * Builds the preferences page for the hyper view and moves its values between the preferences
 * store and the controls. The constructors only build the layout through initialize. initData must
 * be called afterwards to read the hyperview_* keys into a green-status checkbox, a
 * default-options group and a filter panel. isDataChanged compares each control with what was last
 * loaded or saved. saveData writes everything back, with initDisplayGreenStatus_ as the shared
 * baseline for the checkbox. Every child control is created lazily by its own getter, so the first
 * call builds it and later calls return the same instance.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * The default preferences page for users for the hyperview
 */

public class UINotebookPagePreferencesHyperView extends UINotebookPagePreferences implements MessageConstants
{
	private static final String CLASS_NAME = UINotebookPagePreferencesHyperView.class.getName();
	/**
	 * Child components are held here once built by their getters. If a constructor throws,
	 * handleException discards the error, so the field stays null and the getter returns null.
	 */
	private javax.swing.JPanel ivjJPanelPreferences = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer41 = null;
	private UIGroupPreferencesViewDefaultOptions ivjUIGroupPreferencesViewDefaultOptions = null;
	private UIGroupHyperViewFilters ivjFilterPanel = null;
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjGridSpacer = null;
	private UIGuiGridSpacer ivjGridSpacer1 = null;
	private com.syrerio.tbsm.ui.util.UICheckBox displayGreenStatusCheckbox = null;
    /**
     * Checkbox state as last read by initData or written by saveData. isDataChanged compares the
     * live checkbox against this value.
     */
    private boolean initDisplayGreenStatus_ = false;
    
/**
 * UINotebookPagePreferencesHyperView constructor comment.
 */
public UINotebookPagePreferencesHyperView() {
	super();
	// Builds only the layout. No preference is read until a caller invokes initData.
	initialize();
}
/**
 * UINotebookPagePreferencesHyperView constructor comment.
 * @param notebook com.syrerio.tbsm.ui.prop.UINotebook
 * @param pageName java.lang.String
 * @param pageTitle java.lang.String
 * @param pageKey java.lang.String
 * @param pageHelp java.lang.String
 * @param pageIcon java.lang.String
 */
public UINotebookPagePreferencesHyperView(UINotebook notebook, String pageName, String pageTitle, String pageKey, String pageHelp, String pageIcon) {
	super(notebook, pageName, pageTitle, pageKey, pageHelp, pageIcon);
	initialize();
}
/**
 * Return the FilterPanel property value.
 * @return UIGroupHyperViewFilters
 * @category getter
 */
private UIGroupHyperViewFilters getFilterPanel() {
    // Built on first call only. If construction throws, the field stays null and this returns null
    // on this and later calls.
    if (ivjFilterPanel == null) {
        try {
            ivjFilterPanel = new UIGroupHyperViewFilters();
            ivjFilterPanel.setName("FilterPanel");
            // user code begin {1}
            // user code end
        } catch (java.lang.Throwable ivjExc) {
            // user code begin {2}
            // user code end
            handleException(ivjExc);
        }
    }
    return ivjFilterPanel;
}
/**
 * Return the GridSpacer property value.
 * @return the GridSpacer property value.
 */
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getGridSpacer() {
    if (ivjGridSpacer == null) {
        try {
            ivjGridSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
            ivjGridSpacer.setName("GridSpacer");
            // user code begin {1}
            // user code end
        } catch (java.lang.Throwable ivjExc) {
            // user code begin {2}
            // user code end
            handleException(ivjExc);
        }
    }
    return ivjGridSpacer;
}
/**
 * Return the JPanelPreferences property value.
 * @return the JPanelPreferences property value.
 */
private JPanel getJPanelPreferences() {
    if (ivjJPanelPreferences == null) {
        try {
            // The field is assigned before any child is added, so the getJPanelPreferences() calls
            // below return this same panel instead of building another.
            ivjJPanelPreferences = new JPanel();
            ivjJPanelPreferences.setName("JPanelPreferences");
            ivjJPanelPreferences.setLayout(new GridBagLayout());
            java.awt.GridBagConstraints constraintsUIGroupHyperViewFilters11 = new GridBagConstraints();
            constraintsUIGroupHyperViewFilters11.gridx = 0;
            constraintsUIGroupHyperViewFilters11.gridy = 0;
            constraintsUIGroupHyperViewFilters11.fill = GridBagConstraints.HORIZONTAL;
            constraintsUIGroupHyperViewFilters11.weightx = 1.0;
            constraintsUIGroupHyperViewFilters11.insets = new Insets(4, 4, 4, 4);
            // Row order comes from gridy, not from the order of add calls: 0 checkbox, 1 spacer, 2
            // default options, 3 spacer, 4 filter panel, 5 bottom spacer.
            getJPanelPreferences().add(getDisplayGreenStatusCheckbox(), constraintsUIGroupHyperViewFilters11);
            
            GridBagConstraints gridBagConstraintsGridSpacer1 = new GridBagConstraints();
            gridBagConstraintsGridSpacer1.gridx = 0; gridBagConstraintsGridSpacer1.gridy = 1;
            gridBagConstraintsGridSpacer1.insets = new Insets(4, 4, 4, 4);
            getJPanelPreferences().add(getGridSpacer1(), gridBagConstraintsGridSpacer1);
            
            // Row 5 and the filter panel in row 4 both have weighty 1.0, so extra height is split
            // between them. The filter panel grows while the top rows keep their size.
            GridBagConstraints gridBagConstraintsUIGuiGridSpacer = new GridBagConstraints();
            gridBagConstraintsUIGuiGridSpacer.gridx = 0; gridBagConstraintsUIGuiGridSpacer.gridy = 5;
            gridBagConstraintsUIGuiGridSpacer.fill = GridBagConstraints.VERTICAL;
            gridBagConstraintsUIGuiGridSpacer.weighty = 1.0;
            gridBagConstraintsUIGuiGridSpacer.insets = new Insets(4, 4, 4, 4);
            getJPanelPreferences().add(getUIGuiGridSpacer41(), gridBagConstraintsUIGuiGridSpacer);

            java.awt.GridBagConstraints constraintsUIGroupPreferencesViewDefaultOptions1 = new GridBagConstraints();
            constraintsUIGroupPreferencesViewDefaultOptions1.gridx = 0;
            constraintsUIGroupPreferencesViewDefaultOptions1.gridy = 2;
            constraintsUIGroupPreferencesViewDefaultOptions1.fill = GridBagConstraints.HORIZONTAL;
            constraintsUIGroupPreferencesViewDefaultOptions1.weightx = 1.0;
            constraintsUIGroupPreferencesViewDefaultOptions1.insets = new Insets(4, 4, 4, 4);
            getJPanelPreferences().add(getUIGroupPreferencesViewDefaultOptions(), constraintsUIGroupPreferencesViewDefaultOptions1);

            GridBagConstraints filterPanelGrid = new GridBagConstraints();
            filterPanelGrid.gridx = 0;
            filterPanelGrid.gridy = 4;
            // BOTH with both weights set lets the filter panel fill the remaining width and its
            // share of the height.
            filterPanelGrid.fill = GridBagConstraints.BOTH;
            filterPanelGrid.weightx = 1.0;
            filterPanelGrid.weighty = 1.0;
            filterPanelGrid.insets = new Insets(4, 4, 4, 4);
            getJPanelPreferences().add(getFilterPanel(), filterPanelGrid);

            GridBagConstraints gridBagConstraintsGridSpacer = new GridBagConstraints();
            gridBagConstraintsGridSpacer.gridx = 0; gridBagConstraintsGridSpacer.gridy = 3;
            gridBagConstraintsGridSpacer.insets = new Insets(4, 4, 4, 4);
            getJPanelPreferences().add(getGridSpacer(), gridBagConstraintsGridSpacer);
            // user code begin {1}
            // user code end
        } catch (java.lang.Throwable ivjExc) {
            // user code begin {2}
            // user code end
            handleException(ivjExc);
        }
    }
    return ivjJPanelPreferences;
}
/**
 * Return the UIGroupPreferencesViewDefaultOptions property value.
 * @return UIGroupPreferencesViewDefaultOptions
 * @category getter
 */
private UIGroupPreferencesViewDefaultOptions getUIGroupPreferencesViewDefaultOptions() {
    if (ivjUIGroupPreferencesViewDefaultOptions == null) {
        try {
            ivjUIGroupPreferencesViewDefaultOptions = new UIGroupPreferencesViewDefaultOptions();
            ivjUIGroupPreferencesViewDefaultOptions.setName("UIGroupPreferencesViewDefaultOptions");
            // user code begin {1}
            ivjUIGroupPreferencesViewDefaultOptions.setNotebook(getNotebook());
            // user code end
        } catch (java.lang.Throwable ivjExc) {
            // user code begin {2}
            // user code end
            handleException(ivjExc);
        }
    }
    return ivjUIGroupPreferencesViewDefaultOptions;
}
/**
 * Return the UIGuiGridSpacer41 property value.
 * @return the UIGuiGridSpacer41 property value.
 */
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer41() {
    if (ivjUIGuiGridSpacer41 == null) {
        try {
            ivjUIGuiGridSpacer41 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
            ivjUIGuiGridSpacer41.setName("UIGuiGridSpacer41");
            // user code begin {1}
            // user code end
        } catch (java.lang.Throwable ivjExc) {
            // user code begin {2}
            // user code end
            handleException(ivjExc);
        }
    }
    return ivjUIGuiGridSpacer41;
}
/**
 * Called when an error occurs in the UI that was not trapped in the code.
 * The error is ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {

}
/**
 * Loads the hyper view preferences into the page.
 */
public void initData() {

    // Checking isLogging first skips the trace call entirely when tracing is off.
    if (((IGate) Loggers.Trace).isLogging())
    {
        Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                           CLASS_NAME,
                           "initData",  // method name
                           "initializing hyper view preferences default options page");
    }
    
    try {
        
        TMPreferences p = getPreferences();
        
        // The second argument is the value used when the key is absent, e.g. icon size 0 and font
        // and label size 2. A stored value that is not a whole number makes parseInt throw
        // NumberFormatException, which the TMException catch below does not handle.
        int iconsize = Integer.parseInt(p.getPreference("hyperview_iconsize", "0"));
        
        int fontsize = Integer.parseInt(p.getPreference("hyperview_fontsize", "2"));
        
        int labelSize = Integer.parseInt(p.getPreference("hyperview_resource_labelsize", "2"));
        
        // new Boolean(String) is true only for "true" in any letter case, so any other stored text
        // loads as false. The result becomes the checkbox baseline before the checkbox is set, so
        // isDataChanged starts out false for it.
        this.initDisplayGreenStatus_ = (new Boolean(p.getPreference("hyperview_displaygreenstatus", TMPreferences.WS_VIEW_HYPER_DISPLAYGREENSTATUS_DEFAULT))).booleanValue();
        this.getDisplayGreenStatusCheckbox().setSelected(this.initDisplayGreenStatus_);
        
        // These only pass the initial sizes to the group. The group applies them in its own
        // initData, called after the try block.
        getUIGroupPreferencesViewDefaultOptions().setInitIconSize(iconsize);
        
        getUIGroupPreferencesViewDefaultOptions().setInitFontSize(fontsize);
        
        getUIGroupPreferencesViewDefaultOptions().setInitResourceLabelSize(labelSize);
        
        // The filter panel reads its own keys from the same preferences object.
        getFilterPanel().initData(p);
    
    } catch (TMException e)
    {
        // A TMException from reading preferences goes to the shared handler with no extra message,
        // and loading stops at the failing step.
        TMExceptionHandler.getDefaultHandler().handleException(e,
                                                               null);
    }
    // Outside the try, so the default-options group still loads after a preferences error, using
    // any initial sizes set before the failure.
    getUIGroupPreferencesViewDefaultOptions().initData();
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		// user code begin {1}
		// user code end
		setName("UIPreferencesPageGeneral");
		// The preferences panel is added at the centre of the BorderLayout, so it takes the page's
		// whole area.
		setLayout(new BorderLayout());
		setSize(400, 403);
		add(getJPanelPreferences(), "Center");
		// user code begin {2}
		// user code end
	} catch (java.lang.Throwable ivjExc) {
		// user code begin {3}
		// user code end
		handleException(ivjExc);
	}
}
protected boolean isDataChanged() {
    boolean dataChanged = false;
    // The page counts as changed if any one source reports a change: the default-options group,
    // the filter panel, or the checkbox differing from its baseline.
    if (getUIGroupPreferencesViewDefaultOptions().isDataChanged()
            || getFilterPanel().isDataChanged()
            || this.initDisplayGreenStatus_ != this.getDisplayGreenStatusCheckbox().isSelected()) {
        dataChanged = true;
    }
    return dataChanged;
}
/**
 * Starts the application.
 * @param args An array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		// Opens the page in a standalone frame, and exiting the JVM when the window closes.
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UINotebookPagePreferencesGeneral aUIPreferencesPageGeneral;
		aUIPreferencesPageGeneral = new UINotebookPagePreferencesGeneral();
		frame.setContentPane(aUIPreferencesPageGeneral);
		frame.setSize(aUIPreferencesPageGeneral.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(java.awt.event.WindowEvent e)
			{
				System.exit(0);
			};
		});
		// Insets are only known once the frame is shown. Adding them afterwards keeps the content
		// area at the panel size, e.g. 400x403 with insets of 30 top and 4 elsewhere gives a
		// 408x437 frame.
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPagePreferences");
		exception.printStackTrace(System.out);
	}
}
protected boolean saveData() {
    boolean ok = true;
    // The superclass result is not used. ok turns false only when a TMException is caught below.
    super.saveData();
    
    try {
        TMPreferences p = getPreferences();
        
        // The view option is set just before the group saves, and again on each save.
        this.getUIGroupPreferencesViewDefaultOptions().setViewOption("hyper");
        this.getUIGroupPreferencesViewDefaultOptions().saveData();
        
        this.getFilterPanel().saveData();
        
        boolean green = this.getDisplayGreenStatusCheckbox().isSelected();
        // Concatenation stores "true" or "false", which initData parses back through new Boolean.
        p.setPreference("hyperview_displaygreenstatus", "" + green);
        // Moving the baseline to the saved value makes isDataChanged report the checkbox unchanged
        // until the user toggles it again.
        this.initDisplayGreenStatus_ = green;
        
        if (((IGate) Loggers.Trace).isLogging())
            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                               CLASS_NAME,
                               "saveData",  // method name
                               "Saved view preferences page");
    } catch (TMException e)
    {
        // The exception is shown on this page and saving stops at the failing step. Later steps,
        // including the checkbox baseline update, are skipped.
        UIMessageBox.showExceptionMessage(this, e);
        ok = false;
    }
    
    return ok;
}

private UIGuiGridSpacer getGridSpacer1() {
    if (ivjGridSpacer1 == null) {
        try {
            ivjGridSpacer1 = new UIGuiGridSpacer();
            ivjGridSpacer1.setName("GridSpacer");
            // user code begin {1}
            // user code end
        } catch (java.lang.Throwable ivjExc) {
            // user code begin {2}
            // user code end
            handleException(ivjExc);
        }
    }
    return ivjGridSpacer1;
}
/**
 * Created once like the other children. Its selected state is set by initData and read by
 * isDataChanged and saveData.
 */
private UICheckBox getDisplayGreenStatusCheckbox() {
	if (displayGreenStatusCheckbox == null) {
	    try {
            displayGreenStatusCheckbox = new UICheckBox();
            displayGreenStatusCheckbox.setName("UICheckBoxDisplayGreenIcon");
            displayGreenStatusCheckbox.setText("I18N:UINotebookPagePreferencesHyperView_DisplayGreenLabel= Display green status label background");
			displayGreenStatusCheckbox.setActionCommand("UICheckBoxDisplayGreenStatusCheckbox");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
	}
	return displayGreenStatusCheckbox;
}
}

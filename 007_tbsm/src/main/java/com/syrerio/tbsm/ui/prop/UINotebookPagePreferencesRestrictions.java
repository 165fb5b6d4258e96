/*
 * Builds a preferences page on which an administrator sets, for all Operators, whether display
 * settings may be changed, whether the Business Systems tree may be viewed, whether Expand All may
 * be used, and how deep Expand All may go. Each control is created on first use by its own getter
 * and cached in a field, and initialize, run from both constructors, places them in one grid
 * panel. initData copies four administrator preference keys into the controls and into the init
 * fields, which hold the baseline that isDataChanged compares against. saveData writes back only
 * the keys whose control differs from that baseline, then moves the baseline to the saved value.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabel;
import com.syrerio.tbsm.ui.util.UILabeledSpinButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Notebook page that displays Operator preferences restrictions.
 */
public class UINotebookPagePreferencesRestrictions extends UINotebookPagePreferences {
	private static final String COPYRIGHT = 
		"\n\n" + 
		"Licensed Materials - Property of Example Vendor\n" + 
		"5724-C51\n" + 
		"(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n" +
		"\n" + 
		"US Government Users Restricted Rights - Use, duplication, or\n" + 
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" + 
		"\n";
	
	private static final String CLASS_NAME = UINotebookPagePreferencesRestrictions.class.getName();
	
	/**
	 * Each ivj field below starts null and is filled the first time its getter runs, so code
	 * reaches the components through the getters rather than through these fields.
	 */
	private UICheckBox ivjUICheckBox1ExpandAll = null;
	private UICheckBox ivjUICheckBoxDisplayLOB = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	/**
	 * The four init fields hold the preference values last loaded or saved. These defaults apply
	 * only until initData runs.
	 */
	private boolean initDisplayLOB_ = true;//default
	private boolean initExpandAll_ = true;//default
	private boolean initDisplayPrefs_ = true;//default
	private int initExpandAllDepth_ = 3;//default
	private UICheckBox ivjUICheckBoxDisplayPrefs = null;
	private JPanel ivjJPanelRestrictions = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer2 = null;
	private UILabel ivjUILabel1 = null;
	private JPanel ivjJPanelExpandAll = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer4 = null;
	private UILabeledSpinButton ivjUILabeledSpinButtonMaxExpansionDepth = null;
	/**
	 * Bounds applied to the depth spin button in initData, so the spin button accepts depths from
	 * 1 to 99.
	 */
	private static final int MAXIMUM_EXPAND_ALL_DEPTH = 99;
	private static final int MINIMUM_EXPAND_ALL_DEPTH = 1;
	
	/**
	 * Creates the page.
	 */
	public UINotebookPagePreferencesRestrictions() {
		super();
		// Builds and lays out the components; the data is loaded separately by initData.
		initialize();
	}
	/**
	 * Creates the page inside the given notebook.
	 * @param owner the owning notebook
	 * @param name the page name
	 * @param pageTitle the page title
	 * @param status1 the first status text
	 * @param status2 the second status text
	 * @param pageHelp the page help
	 */
	public UINotebookPagePreferencesRestrictions(UINotebook owner, String name, String pageTitle, String status1, String status2, String pageHelp) {
		super(owner, name, pageTitle, status1, status2, pageHelp);
		// Same layout setup as the no-argument constructor, after the superclass has stored the
		// notebook and page texts.
		initialize();
	}
	
	private static void getBuilderData() {
	}
	/**
	 * Return the JPanelRestrictions property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelRestrictions() {
		// Builds the panel once; later calls return the cached instance.
		if (ivjJPanelRestrictions == null) {
			try {
				// The field is assigned before the getJPanelRestrictions() calls below, so those
				// calls return this panel instead of starting a second build.
				ivjJPanelRestrictions = new JPanel();
				ivjJPanelRestrictions.setName("JPanelRestrictions");
				ivjJPanelRestrictions.setLayout(new GridBagLayout());
				GridBagConstraints constraintsUICheckBoxDisplayPrefs = new GridBagConstraints();
				// The grid rows run top to bottom: the label at row 0, the display-settings box at
				// row 1, the tree box at row 2, the Expand All box at row 3, and the depth panel
				// at row 4.
				constraintsUICheckBoxDisplayPrefs.gridx = 0; constraintsUICheckBoxDisplayPrefs.gridy = 1;
				constraintsUICheckBoxDisplayPrefs.gridwidth = 2;
				constraintsUICheckBoxDisplayPrefs.fill = GridBagConstraints.HORIZONTAL;
				constraintsUICheckBoxDisplayPrefs.weightx = 1.0;
				constraintsUICheckBoxDisplayPrefs.insets = new Insets(4, 4, 4, 4);
				getJPanelRestrictions().add(getUICheckBoxDisplayPrefs(), constraintsUICheckBoxDisplayPrefs);

				GridBagConstraints constraintsUICheckBoxDisplayLOB = new GridBagConstraints();
				constraintsUICheckBoxDisplayLOB.gridx = 0; constraintsUICheckBoxDisplayLOB.gridy = 2;
				constraintsUICheckBoxDisplayLOB.gridwidth = 2;
				constraintsUICheckBoxDisplayLOB.fill = GridBagConstraints.HORIZONTAL;
				constraintsUICheckBoxDisplayLOB.weightx = 1.0;
				constraintsUICheckBoxDisplayLOB.insets = new Insets(4, 4, 4, 4);
				getJPanelRestrictions().add(getUICheckBoxDisplayLOB(), constraintsUICheckBoxDisplayLOB);

				GridBagConstraints constraintsUIGuiGridSpacer1 = new GridBagConstraints();
				// This spacer sits in the last row and takes all the spare height (weighty 1.0),
				// so the other rows stay packed at the top of the page.
				constraintsUIGuiGridSpacer1.gridx = 1; constraintsUIGuiGridSpacer1.gridy = 5;
				constraintsUIGuiGridSpacer1.fill = GridBagConstraints.BOTH;
				constraintsUIGuiGridSpacer1.weighty = 1.0;
				constraintsUIGuiGridSpacer1.insets = new Insets(4, 4, 4, 4);
				getJPanelRestrictions().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);

				GridBagConstraints constraintsUIGuiGridSpacer2 = new GridBagConstraints();
				// The spacer in column 2 gives the grid a third column to the right of the
				// two-column check boxes.
				constraintsUIGuiGridSpacer2.gridx = 2; constraintsUIGuiGridSpacer2.gridy = 1;
				constraintsUIGuiGridSpacer2.fill = GridBagConstraints.HORIZONTAL;
				constraintsUIGuiGridSpacer2.insets = new Insets(4, 4, 4, 4);
				getJPanelRestrictions().add(getUIGuiGridSpacer2(), constraintsUIGuiGridSpacer2);

				GridBagConstraints constraintsUILabel1 = new GridBagConstraints();
				constraintsUILabel1.gridx = 0; constraintsUILabel1.gridy = 0;
				constraintsUILabel1.gridwidth = 2;
				constraintsUILabel1.fill = GridBagConstraints.HORIZONTAL;
				constraintsUILabel1.weightx = 1.0;
				constraintsUILabel1.insets = new Insets(4, 4, 4, 4);
				getJPanelRestrictions().add(getUILabel1(), constraintsUILabel1);

				GridBagConstraints constraintsUICheckBox1ExpandAll = new GridBagConstraints();
				constraintsUICheckBox1ExpandAll.gridx = 0; constraintsUICheckBox1ExpandAll.gridy = 3;
				constraintsUICheckBox1ExpandAll.gridwidth = 2;
				constraintsUICheckBox1ExpandAll.fill = GridBagConstraints.HORIZONTAL;
				constraintsUICheckBox1ExpandAll.weightx = 1.0;
				constraintsUICheckBox1ExpandAll.insets = new Insets(4, 4, 4, 4);
				getJPanelRestrictions().add(getUICheckBox1ExpandAll(), constraintsUICheckBox1ExpandAll);

				GridBagConstraints constraintsJPanelExpandAll = new GridBagConstraints();
				// The depth panel sits in column 1 rather than column 0, so it is indented under
				// the Expand All check box above it.
				constraintsJPanelExpandAll.gridx = 1; constraintsJPanelExpandAll.gridy = 4;
				constraintsJPanelExpandAll.fill = GridBagConstraints.HORIZONTAL;
				constraintsJPanelExpandAll.weightx = 1.0;
				constraintsJPanelExpandAll.insets = new Insets(4, 4, 4, 4);
				getJPanelRestrictions().add(getJPanelExpandAll(), constraintsJPanelExpandAll);
			} catch (java.lang.Throwable ivjExc) {
				// handleException is empty, so a failure here is discarded and the panel keeps
				// whatever components were added before the failure.
				handleException(ivjExc);
			}
		}
		return ivjJPanelRestrictions;
	}
	/**
	 * Return the UICheckBox1ExpandAll property value.
	 * @return com.syrerio.tbsm.ui.util.UICheckBox
	 */
	private UICheckBox getUICheckBox1ExpandAll() {
		if (ivjUICheckBox1ExpandAll == null) {
			try {
				ivjUICheckBox1ExpandAll = new UICheckBox();
				ivjUICheckBox1ExpandAll.setName("UICheckBox1ExpandAll");
				// Starts selected to match the field default; initData then sets the stored value.
				ivjUICheckBox1ExpandAll.setSelected(true);
				ivjUICheckBox1ExpandAll.setText("I18N:UINotebookPagePreferencesRestrictions_ALLOW_EXPAND_ALL_LABEL=Allow all Operators to use the 'Expand All' function for Tree View.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUICheckBox1ExpandAll;
	}
	/**
	 * Return the UICheckBoxDisplayLOB property value.
	 * @return com.syrerio.tbsm.ui.util.UICheckBox
	 */
	private UICheckBox getUICheckBoxDisplayLOB() {
		if (ivjUICheckBoxDisplayLOB == null) {
			try {
				ivjUICheckBoxDisplayLOB = new UICheckBox();
				ivjUICheckBoxDisplayLOB.setName("UICheckBoxDisplayLOB");
				// Starts selected to match the field default; initData then sets the stored value.
				ivjUICheckBoxDisplayLOB.setSelected(true);
				ivjUICheckBoxDisplayLOB.setText("I18N:UINotebookPagePreferencesRestrictions_DISPLAY_LOB_LABEL=Allow all Operators to view and display the Business Systems tree.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUICheckBoxDisplayLOB;
	}
	/**
	 * Return the UICheckBoxDisplayPrefs property value.
	 * @return com.syrerio.tbsm.ui.util.UICheckBox
	 */
	private UICheckBox getUICheckBoxDisplayPrefs() {
		if (ivjUICheckBoxDisplayPrefs == null) {
			try {
				ivjUICheckBoxDisplayPrefs = new UICheckBox();
				ivjUICheckBoxDisplayPrefs.setName("UICheckBoxDisplayPrefs");
				// Starts selected to match the field default; initData then sets the stored value.
				ivjUICheckBoxDisplayPrefs.setSelected(true);
				ivjUICheckBoxDisplayPrefs.setText("I18N:UINotebookPagePreferencesRestrictions_DISPLAY_SETTINGS_LABEL=Allow all Operators to modify the display settings.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUICheckBoxDisplayPrefs;
	}
	
	/**
	 * Return the UIGuiGridSpacer1 property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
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
	 * Return the UIGuiGridSpacer2 property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private UIGuiGridSpacer getUIGuiGridSpacer2() {
		if (ivjUIGuiGridSpacer2 == null) {
			try {
				ivjUIGuiGridSpacer2 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer2.setName("UIGuiGridSpacer2");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer2;
	}
	/**
	 * Ignores exceptions thrown while building the components.
	 */
	private void handleException(java.lang.Throwable exception) {}
	
	
	/**
	 * Loads the administrator preferences into the controls.
	 */
	public void initData() {
		// The trace text is only built and sent when the trace logger reports that logging is on.
		if(((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, ":initData", "initializing restriction preferences page");
		}
		
		try {
			// Each value is read as a string with a fallback default and then converted.
			// Boolean.valueOf gives true only for "true" in any letter case, so any other stored
			// text loads as false.
			TMPreferences admPrefs = TMServices.getServices().getAdministratorPreferences();
			initDisplayLOB_ = (Boolean.valueOf(admPrefs.getPreference("open_lob_window",TMPreferences.WS_ADMIN_PREF_DISPLAYLOB_DEFAULT))).booleanValue();
			initExpandAll_ = (Boolean.valueOf(admPrefs.getPreference("expand_all",TMPreferences.WS_ADMIN_PREF_EXPAND_ALL_DEFAULT))).booleanValue();
			// The depth falls back to "3". A stored value that is not a whole number makes
			// Integer.valueOf throw NumberFormatException, which the TMException catch below does
			// not cover.
			initExpandAllDepth_ = (Integer.valueOf(admPrefs.getPreference("expand_all_depth","3"))).intValue();
			initDisplayPrefs_ = (Boolean.valueOf(admPrefs.getPreference("display_preferences",TMPreferences.WS_ADMIN_PREF_DISPLAY_PREFS_DEFAULT))).booleanValue();
			
			// The controls are set from the same values just stored in the init fields, so
			// isDataChanged returns false straight after a successful load.
			getUICheckBoxDisplayLOB().setSelected(initDisplayLOB_);
			getUICheckBox1ExpandAll().setSelected(initExpandAll_);
			getUICheckBoxDisplayPrefs().setSelected(initDisplayPrefs_);
			
			// The range is set before the value, so a stored depth is applied against the 1 to 99
			// bounds rather than whatever range the spin button started with.
			getUILabeledSpinButtonMaxExpansionDepth().getSpinButton().setMin(MINIMUM_EXPAND_ALL_DEPTH);
			getUILabeledSpinButtonMaxExpansionDepth().getSpinButton().setMax(MAXIMUM_EXPAND_ALL_DEPTH);
			getUILabeledSpinButtonMaxExpansionDepth().getSpinButton().setValue(initExpandAllDepth_);
			
		} catch (TMException tex) {
			// On a failed read, the controls and the init fields that were not yet reached keep
			// their earlier values.
			TMExceptionHandler.getDefaultHandler().handleException(tex, null);
			
		}		
	}
	/**
	 * The initialize method,called from the constructor. 
	 */
	private void initialize() {
		try {
			setName("UINotebookPagePreferencesRestrictions");
			// The preferred and minimum sizes are both 438 by 243. The 482 by 473 size is what
			// main uses to size its test frame.
			setPreferredSize(new Dimension(438, 243));
			setLayout(new BorderLayout());
			setSize(482, 473);
			setMinimumSize(new Dimension(438, 243));
			// The restrictions panel fills the whole page through the center slot of the
			// BorderLayout.
			add(getJPanelRestrictions(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Return if data in notebook has changed
	 * @return boolean
	 */
	protected boolean isDataChanged() {
		// The init fields hold what initData loaded, or the field defaults if initData has not
		// run. saveData updates each one after writing its key, so this is false after a
		// successful save.
		return initDisplayLOB_ != getUICheckBoxDisplayLOB().isSelected() ||
			   initExpandAll_ != getUICheckBox1ExpandAll().isSelected() ||
			   initDisplayPrefs_ != getUICheckBoxDisplayPrefs().isSelected() ||
			   initExpandAllDepth_ != getExpandAllMaximumExpansionDepth();
	}
	/**
	 * The main entry point.
	 * @param args java.lang.String[]
	 */
	public static void main(String[] args) {
		// Opens the page alone in a frame for viewing. initData is not called, so the controls
		// show their built-in defaults rather than stored preferences.
		try {
			JFrame frame = new JFrame();
			UINotebookPagePreferencesRestrictions guiPanel = new UINotebookPagePreferencesRestrictions();
			frame.setContentPane(guiPanel);
			frame.setSize(guiPanel.getSize());
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					// Closing this test frame ends the whole JVM.
					System.exit(0);
				}
			});
			frame.show();
			// The insets are known only after show(), and the frame is then grown by them. For
			// example, with a 30-pixel title bar and 4-pixel borders, the 482 by 473 frame becomes
			// 490 by 507, so the content area keeps the page's size.
			Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (java.lang.Throwable ivjExc) {
			System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPagePreferences");
			// The message goes to standard error, but the stack trace goes to standard output.
			ivjExc.printStackTrace(System.out);
		}
	}
	/**
	 * Stores the changed restriction preferences.
	 * @return false if the preferences could not be saved
	 */
	public boolean saveData() {
		boolean success = true;
		
		// The superclass save runs first, and its result does not affect the value returned here.
		super.saveData();
		try {
			TMPreferences admPrefs = TMServices.getServices().getAdministratorPreferences();
			
			boolean newDisplayLOB = getUICheckBoxDisplayLOB().isSelected();
			// A key is written only when its control differs from the baseline. The boolean is
			// stored as "true" or "false", which initData reads back with Boolean.valueOf.
			if (initDisplayLOB_ != newDisplayLOB) {
				admPrefs.setPreference("open_lob_window",String.valueOf(getUICheckBoxDisplayLOB().isSelected()));
				// The baseline moves right after each write. If a later key fails, the keys
				// already written are not reported as changed again, and only the unsaved ones
				// stay different.
				initDisplayLOB_ = newDisplayLOB;
			}
				
			boolean newExpandAll = getUICheckBox1ExpandAll().isSelected();
			if (initExpandAll_ != newExpandAll) {
				admPrefs.setPreference("expand_all",String.valueOf(getUICheckBox1ExpandAll().isSelected()));
				initExpandAll_ = newExpandAll;
			}
			
			// For example, with a baseline of 3 and the spin button at 5, "5" is written and the
			// baseline becomes 5. With the spin button at 3, nothing is written.
			int newExpandAllDepth = getExpandAllMaximumExpansionDepth();
			if(initExpandAllDepth_ != newExpandAllDepth) {
				admPrefs.setPreference("expand_all_depth", String.valueOf(newExpandAllDepth));
				initExpandAllDepth_ = newExpandAllDepth;
			}
			
			boolean newDisplayPrefs = getUICheckBoxDisplayPrefs().isSelected();
			if (initDisplayPrefs_ != newDisplayPrefs) {
				admPrefs.setPreference("display_preferences",String.valueOf(getUICheckBoxDisplayPrefs().isSelected()));
				initDisplayPrefs_ = newDisplayPrefs;
			}			
			
			if (((IGate) Loggers.Trace).isLogging()){
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "saveData", "Saved restrictions preferences page");
			}	
			
		} catch (TMException tex) {
			// The failure is reported to the user here, and returning false tells the caller the
			// save did not complete.
			UIMessageBox.showExceptionMessage(this, tex);
			success = false;
		}		
		return success;
	}
	/**
	 * Return the Label1 property value.
	 * @return com.syrerio.tbsm.ui.util.UILabel
	 */
	private UILabel getUILabel1() {
		if (ivjUILabel1 == null) {
			try {
				ivjUILabel1 = new UILabel();
				ivjUILabel1.setName("UILabel1");
				ivjUILabel1.setText("I18N:UINotebookPagePreferencesRestrictions_SUBTEXT=Allow all Operators to:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUILabel1;
	}
		
	/**
	 * Return the user specified maximum expansion depth
	 * 
	 * @return the depth shown in the spin button
	 */
	public int getExpandAllMaximumExpansionDepth() {
		// The spin button's value is turned into text and parsed back, so an Integer 7 gives "7"
		// and then 7. Text that is not a whole number throws NumberFormatException.
		return Integer.parseInt(getUILabeledSpinButtonMaxExpansionDepth().getSpinButton().getValue().toString());
	}
	/**
	 * Return the JPanelExpandAll property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelExpandAll() {
		if (ivjJPanelExpandAll == null) {
			try {
				ivjJPanelExpandAll = new JPanel();
				ivjJPanelExpandAll.setName("JPanelExpandAll");
				// A single grid row holds column 1, the labeled spin button, and column 2, a
				// spacer.
				ivjJPanelExpandAll.setLayout(new GridBagLayout());

				GridBagConstraints constraintsUIGuiGridSpacer = new GridBagConstraints();
				constraintsUIGuiGridSpacer.gridx = 2; constraintsUIGuiGridSpacer.gridy = 0;
				constraintsUIGuiGridSpacer.fill = GridBagConstraints.HORIZONTAL;
				// This spacer takes all the spare width (weightx 1.0), which pushes the spin
				// button to the left edge of its panel.
				constraintsUIGuiGridSpacer.weightx = 1.0;
				constraintsUIGuiGridSpacer.insets = new Insets(4, 4, 4, 4);
				getJPanelExpandAll().add(getUIGuiGridSpacer(), constraintsUIGuiGridSpacer);

				GridBagConstraints constraintsUILabeledSpinButtonMaxExpansionDepth = new GridBagConstraints();
				constraintsUILabeledSpinButtonMaxExpansionDepth.gridx = 1; constraintsUILabeledSpinButtonMaxExpansionDepth.gridy = 0;
				constraintsUILabeledSpinButtonMaxExpansionDepth.fill = GridBagConstraints.HORIZONTAL;
				constraintsUILabeledSpinButtonMaxExpansionDepth.insets = new Insets(4, 4, 4, 4);
				getJPanelExpandAll().add(getUILabeledSpinButtonMaxExpansionDepth(), constraintsUILabeledSpinButtonMaxExpansionDepth);

				GridBagConstraints constraintsUIGuiGridSpacer4 = new GridBagConstraints();
				constraintsUIGuiGridSpacer4.gridx = 0; constraintsUIGuiGridSpacer4.gridy = 0;
				constraintsUIGuiGridSpacer4.fill = GridBagConstraints.HORIZONTAL;
				constraintsUIGuiGridSpacer4.insets = new Insets(4, 4, 4, 4);
				getJPanelExpandAll().add(getUIGuiGridSpacer4(), constraintsUIGuiGridSpacer4);
				
				// The column-0 spacer is taken out again right after it is added, so the finished
				// panel holds only the spin button and the right-hand spacer.
				getJPanelExpandAll().remove(getUIGuiGridSpacer4());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanelExpandAll;
	}

	/**
	 * Return the UIGuiGridSpacer property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private UIGuiGridSpacer getUIGuiGridSpacer() {
		if (ivjUIGuiGridSpacer == null) {
			try {
				ivjUIGuiGridSpacer = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer.setName("UIGuiGridSpacer");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer;
	}
	/**
	 * Return the UIGuiGridSpacer4 property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private UIGuiGridSpacer getUIGuiGridSpacer4() {
		if (ivjUIGuiGridSpacer4 == null) {
			try {
				ivjUIGuiGridSpacer4 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer4.setName("UIGuiGridSpacer4");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer4;
	}
	/**
	 * Return the UILabeledSpinButtonMaxExpansionDepth property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledSpinButton
	 */
	private UILabeledSpinButton getUILabeledSpinButtonMaxExpansionDepth() {
		if (ivjUILabeledSpinButtonMaxExpansionDepth == null) {
			try {
				// The spin button's range and value are not set here; initData sets them, as noted
				// above.
				ivjUILabeledSpinButtonMaxExpansionDepth = new UILabeledSpinButton();
				ivjUILabeledSpinButtonMaxExpansionDepth.setName("UILabeledSpinButtonMaxExpansionDepth");
				ivjUILabeledSpinButtonMaxExpansionDepth.setLabelText("I18N:UINotebookPagePreferencesRestrictions_EXPAND_ALL_DEPTH=Maximum Expansion Depth");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUILabeledSpinButtonMaxExpansionDepth;
	}
}

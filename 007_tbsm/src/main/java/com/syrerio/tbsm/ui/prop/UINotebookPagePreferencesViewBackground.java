/*
 * Preference page for one of four views that edits its foreground, background and selection
 * colors, background image and image style, plus an "always use my preferences" flag. initData
 * maps a view name to a numeric view type, loads that view's display properties into the embedded
 * selector and copies every value into the initial* fields. isDataChanged compares the live
 * selector and check box against those copies. saveData writes each value under view-specific
 * preference keys and then refreshes the copies. initData must run before isDataChanged or
 * saveData, because both rely on viewType_ and the initial* fields it sets.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMDisplayProperties;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIBackgroundColorSelector;
import com.syrerio.tbsm.ui.util.UICheckBox;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

import javax.swing.JFrame;

public class UINotebookPagePreferencesViewBackground extends UINotebookPagePreferences {

  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n" +
                                          "5724-C51\n(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n" +
                                          "US Government Users Restricted Rights - Use, duplication, or\n" +
                                          "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	private static final String CLASS_NAME 	= UINotebookPagePreferencesViewBackground.class.getName();
  /**
   * Created lazily by its getter; every color, image and style choice on the page is read from and
   * written through this one component.
   */
  private com.syrerio.tbsm.ui.util.UIBackgroundColorSelector uiBackgroundColorSelector1 = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAlwaysUseMyColor = null;
  /**
   * View type chosen by initData: 1 tree, 2 table, 3 hyper, 4 topo. It stays 1 until initData
   * matches a name or setViewType_ is called.
   */
  private int viewType_ = 1;
  /**
   * Display properties of the selected view, read in initData; null until a recognised view name
   * has been loaded.
   */
  private TMDisplayProperties dispProp_ = null;
  
  /**
   * The initial* fields are the baseline for isDataChanged; initData fills them from storage and
   * saveData overwrites them with what was just saved.
   */
  private boolean initialIsBackground_ = false;
  private Color initialBackgroundColor_ = null;
  private String initialBackgroundImage_ = null;
  private Color initialForegroundColor_ = null;
  private Color initialSelectionBackgroundColor_ = null;
  private Color initialSelectionForegroundColor_ = null;
  private boolean initialAlwaysUsePref_ = false;
  private int initialBackgroundImageStyle_ = 0;


/**
 * UINotebookPagePreferencesViewBackground constructor comment.
 */
public UINotebookPagePreferencesViewBackground() {
	super();
	// initialize runs in both constructors, so the layout and both child components exist before
	// initData is called.
	initialize();
}
/**
 * UINotebookPagePreferencesViewBackground constructor comment.
 * @param notebook com.syrerio.tbsm.ui.prop.UINotebook
 * @param name java.lang.String
 * @param title java.lang.String
 * @param iconName java.lang.String
 * @param helpKey java.lang.String
 * @param tooltip java.lang.String
 */
public UINotebookPagePreferencesViewBackground(UINotebook notebook, String name, String title, String iconName, String helpKey, String tooltip) {
	super(notebook, name, title, iconName, helpKey, tooltip);
	initialize();
}
/**
 * Return the UIBackgroundColorSelector1 property value.
 * @return com.syrerio.tbsm.ui.util.UIBackgroundColorSelector
 */
protected com.syrerio.tbsm.ui.util.UIBackgroundColorSelector getUIBackgroundColorSelector1() {
	// The component is built only on the first call and the same instance is returned afterwards;
	// a failure during creation goes to handleException, which ignores it, leaving the field null.
	if (uiBackgroundColorSelector1 == null) {
		try {
			uiBackgroundColorSelector1 = new com.syrerio.tbsm.ui.util.UIBackgroundColorSelector();
			uiBackgroundColorSelector1.setName("UIBackgroundColorSelector1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return uiBackgroundColorSelector1;
}
/**
 * Return the UICheckBoxAlwaysUseMyColor property value.
 * @return com.syrerio.tbsm.ui.util.UICheckBox
 */
protected com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxAlwaysUseMyColor() {
	if (ivjUICheckBoxAlwaysUseMyColor == null) {
		try {
			ivjUICheckBoxAlwaysUseMyColor = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAlwaysUseMyColor.setName("UICheckBoxAlwaysUseMyColor");
			ivjUICheckBoxAlwaysUseMyColor.setText("I18N:UINotebookPagePreferencesViewBackground_AlwaysUseMyPrefColor=Always use my preferences for colors and backgrounds");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAlwaysUseMyColor;
}
public int getViewType_() {
	return viewType_;
}
/**
 * Uncaught exceptions during component creation are ignored.
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initialize any properties of the panel with the values in the TMResource
 * Initialization is done on a per-class basis.
 */
public void initData(String viewName) {
	
	// The trace text is built only when the trace logger gate reports that logging is on.
	if (((IGate) Loggers.Trace).isLogging())
	    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
	            "initData", "UINotebookPagePreferencesViewBackground");
		
	try {
		TMPreferences prefs = this.getPreferences();
		
		// compareTo returning 0 means an exact, case-sensitive match. A name outside the four
		// leaves viewType_ and dispProp_ as they were; for example, "Tree" on a fresh page keeps
		// viewType_ at 1 and dispProp_ null.
		if ( viewName.compareTo ( "hyper" ) == 0 ) {
		viewType_ = 3;	
		dispProp_ = prefs.getDisplayProperties(viewType_);
		// The flag is stored as a string, and Boolean.valueOf yields true only for "true" in any
		// letter case, so any other stored text reads as false.
		initialAlwaysUsePref_ = Boolean.valueOf ( prefs.getPreference("hyperview_alwaysuse_prefcolor", TMPreferences.WS_VIEW_HYPER_IS_BACKGROUND_ALWAYSUSE_DEFAULT) ).booleanValue();
		}

		// Set fields from preferences
		else if ( viewName.compareTo ( "tree" ) == 0 ) {
		viewType_ = 1;
		dispProp_ = prefs.getDisplayProperties(viewType_);
		initialAlwaysUsePref_ = Boolean.valueOf ( prefs.getPreference("treeview_alwaysuse_prefcolor", TMPreferences.WS_VIEW_TREE_IS_BACKGROUND_ALWAYSUSE_DEFAULT) ).booleanValue();
		}
		else if ( viewName.compareTo ( "table" ) == 0 ) {
		viewType_ = 2;
		dispProp_ = prefs.getDisplayProperties(viewType_);
		initialAlwaysUsePref_ = Boolean.valueOf ( prefs.getPreference("tableview_alwaysuse_prefcolor", TMPreferences.WS_VIEW_TABLE_IS_BACKGROUND_ALWAYSUSE_DEFAULT) ).booleanValue();
		}
		else if ( viewName.compareTo ( "topo" ) == 0 ) {
		viewType_ = 4;	
		dispProp_ = prefs.getDisplayProperties(viewType_);
		initialAlwaysUsePref_ = Boolean.valueOf ( prefs.getPreference("topology_alwaysuse_prefcolor", TMPreferences.WS_VIEW_TOPOLOGY_IS_BACKGROUND_ALWAYSUSE_DEFAULT) ).booleanValue();
		}

		
		// The selector is loaded before the initial* fields are taken, so the null fallbacks below
		// read the values the selector now shows.
		getUIBackgroundColorSelector1().initData ( dispProp_ );
		
	} catch (TMException exception) {
		// On a TMException the error goes to the default handler and the method returns early, so
		// the initial* fields and the check box keep their previous values.
		TMExceptionHandler.getDefaultHandler().handleException(exception, null);
		return;
	}
	
	initialIsBackground_ = dispProp_.isBackgroundColor();
	initialBackgroundColor_ = dispProp_.getBackgroundColor();
	// When no background color is stored, the baseline becomes the selector's own color.
	// isDataChanged then compares against what the user sees instead of null, so an untouched page
	// is not reported as changed.
	if ( dispProp_.getBackgroundColor() == null )
	  initialBackgroundColor_ = getUIBackgroundColorSelector1().getBackgroundColor();
	initialBackgroundImage_ = dispProp_.getBackgroundImageName();
	initialForegroundColor_ = dispProp_.getForegroundColor();
	if ( dispProp_.getForegroundColor() == null )
	  initialForegroundColor_ = getUIBackgroundColorSelector1().getForegroundColor();
	
	initialSelectionBackgroundColor_ = dispProp_.getSelectionBackgroundColor();
	if ( dispProp_.getSelectionBackgroundColor() == null )
		initialSelectionBackgroundColor_ = getUIBackgroundColorSelector1().getSelectionBackgroundColor();
	
	initialSelectionForegroundColor_ = dispProp_.getSelectionForegroundColor();
	if ( dispProp_.getSelectionForegroundColor() == null )
		initialSelectionForegroundColor_ = getUIBackgroundColorSelector1().getSelectionForegroundColor();
		
	initialBackgroundImageStyle_ = dispProp_.getBackgroundImageStyle();			
		
	// The check box is set last, from the flag read in the chosen branch above.
	getUICheckBoxAlwaysUseMyColor().setSelected(initialAlwaysUsePref_);
	
}
/**
 * Lays out the panel and its components.
 */
private void initialize() {
	try {
		setName("UINotebookPagePreferencesViewBackground");
		// The check box sits in row 0 and stretches only horizontally; the selector sits in row 1
		// with weighty 1.0, so it takes all extra vertical space.
		java.awt.GridBagConstraints constraintsUICheckBoxAlwaysUseMyColor = new java.awt.GridBagConstraints();
		constraintsUICheckBoxAlwaysUseMyColor.gridx = 0; constraintsUICheckBoxAlwaysUseMyColor.gridy = 0;
		constraintsUICheckBoxAlwaysUseMyColor.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsUICheckBoxAlwaysUseMyColor.weightx = 1.0d;
		constraintsUICheckBoxAlwaysUseMyColor.insets = new java.awt.Insets(4, 4, 4, 4);

		setLayout(new java.awt.GridBagLayout());
		// main uses this preferred size to size its frame.
		setSize(420, 404);

		java.awt.GridBagConstraints constraintsUIBackgroundColorSelector1 = new java.awt.GridBagConstraints();
		constraintsUIBackgroundColorSelector1.gridx = 0; constraintsUIBackgroundColorSelector1.gridy = 1;
		constraintsUIBackgroundColorSelector1.fill = java.awt.GridBagConstraints.BOTH;
		constraintsUIBackgroundColorSelector1.weightx = 1.0d;
		constraintsUIBackgroundColorSelector1.weighty = 1.0d;
		constraintsUIBackgroundColorSelector1.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUIBackgroundColorSelector1(), constraintsUIBackgroundColorSelector1);

		// The check box is added after the selector, but its gridy of 0 still places it at the
		// top.
		add(getUICheckBoxAlwaysUseMyColor(), constraintsUICheckBoxAlwaysUseMyColor);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Determine whether the data on this panel has been modified by the user
 */
protected boolean isDataChanged() {
	boolean ret = false;
	
	// Any single difference makes the page changed. Objects.equals treats two null colors as
	// equal, the image name is compared with compareTo, and the image style is compared as an int.
	if ( (getUICheckBoxAlwaysUseMyColor().isSelected() != initialAlwaysUsePref_ )||
	    (getUIBackgroundColorSelector1().isBackgroundColor() != initialIsBackground_ )||
		!Objects.equals(getUIBackgroundColorSelector1().getBackgroundColor(), initialBackgroundColor_ )||
		(getUIBackgroundColorSelector1().getBackgroundImage().compareTo( initialBackgroundImage_ ) != 0 )||
		!Objects.equals(getUIBackgroundColorSelector1().getForegroundColor(), initialForegroundColor_) ||
  		!Objects.equals(getUIBackgroundColorSelector1().getSelectionBackgroundColor(), initialSelectionBackgroundColor_) ||
  		!Objects.equals(getUIBackgroundColorSelector1().getSelectionForegroundColor(), initialSelectionForegroundColor_) ||
  		(getUIBackgroundColorSelector1().getBackgroundImageStyle() != initialBackgroundImageStyle_) )
	   ret = true;
	
	return ret;
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Standalone preview of the panel; initData is never called here, so the selector shows its
	// unloaded defaults.
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UINotebookPagePreferencesViewBackground aUINotebookPagePreferencesViewBackground;
		aUINotebookPagePreferencesViewBackground = new UINotebookPagePreferencesViewBackground();
		frame.setContentPane(aUINotebookPagePreferencesViewBackground);
		frame.setSize(aUINotebookPagePreferencesViewBackground.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		// The insets are read after show, once the frame is displayable. The frame is then
		// enlarged by them so the content area keeps the panel's size; for example, a 420x404
		// panel with insets of 30 top and 8 elsewhere gives a 436x442 frame.
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Saves the data in TBSM
 * @return Always true; save errors are reported to the user
 */
protected boolean saveData() {

	boolean allSaved = true;
	
	// The superclass save runs first, before any of this page's values are read or written.
	super.saveData();
	
	// All values are read from the UI before the try, so a failure while writing cannot change
	// what was read.
	boolean alwaysUsePref = getUICheckBoxAlwaysUseMyColor().isSelected();
	boolean isBackground = getUIBackgroundColorSelector1().isBackgroundColor();	
	Color backgroundColor = getUIBackgroundColorSelector1().getBackgroundColor ();
	String backgroundImage = getUIBackgroundColorSelector1().getBackgroundImage();	
	Color foregroundColor = getUIBackgroundColorSelector1().getForegroundColor ();
	
	Color selBkColor = getUIBackgroundColorSelector1().getSelectionBackgroundColor();
	Color selFrColor = getUIBackgroundColorSelector1().getSelectionForegroundColor();
	int bgStyle = getUIBackgroundColorSelector1().getBackgroundImageStyle();
	
	try {
		TMPreferences prefs = getPreferences();

		String alwaysUsePref_nm = null;
		String isBackground_nm = null;
		String backgroundColor_nm = null;
		String backgroundImage_nm = null;
		String foregroundColor_nm = null;
		String selBkColor_nm = null;
		String selFrColor_nm = null;
		String bgStyle_nm = null;
				
		// viewType_ picks the key prefix. For the topology view the flag uses "topology_",
		// matching the key read in initData, while the other keys use "topologyview_". A viewType_
		// outside 1 to 4 leaves every key name null.
		if ( viewType_ == 1 ) {
			alwaysUsePref_nm = "treeview_alwaysuse_prefcolor";
			isBackground_nm = "treeview_isbackgroundcolor";
			backgroundColor_nm = "treeview_backgroundcolor";
			backgroundImage_nm = "treeview_backgroundimage";
			foregroundColor_nm = "treeview_foregroundcolor";
			selBkColor_nm = "treeview_selectionbackcolor";
			selFrColor_nm = "treeview_selectionforecolor";
			bgStyle_nm = "treeview_backgroundimagestyle";			
		}
		else if ( viewType_ == 3 ) {
			alwaysUsePref_nm = "hyperview_alwaysuse_prefcolor";
			isBackground_nm = "hyperview_isbackgroundcolor";
			backgroundColor_nm = "hyperview_backgroundcolor";
			backgroundImage_nm = "hyperview_backgroundimage";
			foregroundColor_nm = "hyperview_foregroundcolor";
			selBkColor_nm = "hyperview_selectionbackcolor";
			selFrColor_nm = "hyperview_selectionforecolor";
			bgStyle_nm = "hyperview_backgroundimagestyle";			
		}
		else if ( viewType_ == 2 ) {
			alwaysUsePref_nm = "tableview_alwaysuse_prefcolor";
			isBackground_nm = "tableview_isbackgroundcolor";
			backgroundColor_nm = "tableview_backgroundcolor";
			backgroundImage_nm = "tableview_backgroundimage";
			foregroundColor_nm = "tableview_foregroundcolor";
			selBkColor_nm = "tableview_selectionbackcolor";
			selFrColor_nm = "tableview_selectionforecolor";
			bgStyle_nm = "tableview_backgroundimagestyle";			
		}
		else if ( viewType_ == 4 ) {	
			alwaysUsePref_nm = "topology_alwaysuse_prefcolor";
			isBackground_nm = "topologyview_isbackgroundcolor";
			backgroundColor_nm = "topologyview_backgroundcolor";
			backgroundImage_nm = "topologyview_backgroundimage";
			foregroundColor_nm = "topologyview_foregroundcolor";
			selBkColor_nm = "topologyview_selectionbackcolor";
			selFrColor_nm = "topologyview_selectionforecolor";
			bgStyle_nm = "topologyview_backgroundimagestyle";
		}
		
		String val;		
		
		// Boolean.toString writes "true" or "false", which is the form initData parses back with
		// Boolean.valueOf.
		prefs.setPreference ( alwaysUsePref_nm, new Boolean ( alwaysUsePref ).toString() );
		prefs.setPreference ( isBackground_nm, new Boolean ( isBackground ).toString() );
		// Colors are stored as the decimal text of the packed ARGB int from getRGB; for example,
		// opaque red 0xFFFF0000 is stored as "-65536".
		val = Integer.toString(backgroundColor.getRGB());
		prefs.setPreference ( backgroundColor_nm, val );
		prefs.setPreference ( backgroundImage_nm, backgroundImage );
		val = Integer.toString(foregroundColor.getRGB());
		prefs.setPreference ( foregroundColor_nm, val );
		val = Integer.toString(selBkColor.getRGB()).toString();
		prefs.setPreference ( selBkColor_nm, val );
		val = Integer.toString(selFrColor.getRGB()).toString();
		prefs.setPreference ( selFrColor_nm, val );
		val = Integer.toString(bgStyle);
		prefs.setPreference ( bgStyle_nm, val );			
		
			// Set initial values 			
			initialAlwaysUsePref_ = getUICheckBoxAlwaysUseMyColor().isSelected();
			// The baseline is refreshed only after every setPreference call succeeds, so
			// isDataChanged returns false until the next edit. A TMException skips this step, and
			// the page still reports its changes.
			initialIsBackground_ = getUIBackgroundColorSelector1().isBackgroundColor();
			initialBackgroundColor_ = getUIBackgroundColorSelector1().getBackgroundColor();
			initialBackgroundImage_ = getUIBackgroundColorSelector1().getBackgroundImage();
			initialForegroundColor_ = getUIBackgroundColorSelector1().getForegroundColor();
			initialSelectionBackgroundColor_= getUIBackgroundColorSelector1().getSelectionBackgroundColor();		
			initialSelectionForegroundColor_ = getUIBackgroundColorSelector1().getSelectionForegroundColor();	
			initialBackgroundImageStyle_ = getUIBackgroundColorSelector1().getBackgroundImageStyle();
			
						
			if (((IGate) Loggers.Trace).isLogging()) {
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "saveData", "Saved Table view preferences page");
			}
		}
	catch (TMException e) {
		// The error is shown in a message box and allSaved is not changed, so the method returns
		// true either way.
		UIMessageBox.showExceptionMessage(this, e);
	}	
	
	
	return allSaved;
}
/**
 * Changes which keys saveData writes, without reloading dispProp_ or the initial* baseline that
 * initData set up.
 */
public void setViewType_(int newViewType_) {
	viewType_ = newViewType_;
}
}

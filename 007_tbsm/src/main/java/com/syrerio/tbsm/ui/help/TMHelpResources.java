/*
 * Supplies a ListResourceBundle of settings for the help pane's look. Close, detach, next and
 * lock-toggle buttons each get four image paths wrapped in a ButtonIconNames object. The splitter
 * cursor and the reattach button states get single image paths, and tooltips get plain strings.
 * The public constants are the lookup keys, and getContents hands the static table to
 * ResourceBundle, which matches those keys. Several declared keys, such as the desktop and snap
 * ones, have no row in this table.
 */
package com.syrerio.tbsm.ui.help;

import java.util.ListResourceBundle;

public class TMHelpResources extends ListResourceBundle {
	
	private static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Acme Software\n" +
			"5724-C51\n" +
			"(C) Copyright by Acme Software 2001, 2003.  All rights reserved.\n\n" +
			"US Government Users Restricted Rights - Use, duplication, or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";
	
    /**
     * The key is each constant's string value, not its field name, and a few of the two differ.
     */
    public static final String DESKTOP_TITLE                = "DESKTOP_TITLE";
    public static final String DESKTOP_TITLE_WITH_UI        = "DESKTOP_TITLE_WITH_UI";
    public static final String DESKTOP_ICON                 = "DESKTOP_ICON";
    public static final String CLOSE_BTN_ICON               = "CLOSE_BTN_ICON";
    public static final String CLOSE_BTN_PRESSED_ICON       = "CLOSE_BTN_PRESSED_ICON";
    public static final String DETACH_BTN_ICON              = "DETACH_BTN_ICON";
    public static final String DETACH_BTN_PRESSED_ICON      = "DETACH_BTN_PRESSED_ICON";
    public static final String UI_DRAG_DROP_CURSOR          = "UI_DRAG_DROP_CURSOR";
    public static final String CLOSE_BUTTON_ICONS           = "CLOSE_BUTTON_ICONS";
    public static final String DETACH_BUTTON_ICONS          = "DETACH_BUTTON_ICONS";
    public static final String NEXT_BUTTON_ICONS            = "NEXT_BUTTON_ICONS";
    public static final String LOCK_TOGGLE_ICONS            = "LOCK_TOGGLE_ICONS";
    public static final String SPLITTER_CURSOR_ICON         = "SPLITTER_CURSOR_ICON";
    public static final String BANNER_FILE_PATH             = "BANNER_FILE_PATH";
    /**
     * Looked up as "REATTACH_BUTTON_TIP", not as the field's own name.
     */
    public static final String REATTACH_BTN_TIP             = "REATTACH_BUTTON_TIP";
    public static final String REATTACH_BTN_ICON            = "REATTACH_BTN_ICON";
    public static final String REATTACH_BTN_PRESSED_ICON    = "REATTACH_BTN_PRESSED_ICON";
    public static final String REATTACH_BTN_ROLLOVER_ICON   = "REATTACH_BTN_ROLLOVER_ICON";
    public static final String SNAP_BTN_ICON                = "SNAP_BTN_ICON";
    public static final String SNAP_BTN_ROLLOVER_ICON       = "SNAP_BTN_ROLLOVER_ICON";
    public static final String SNAP_BTN_LEFT_ICON           = "SNAP_BTN_LEFT_ICON";
    /**
     * In this value and the three after it, ROLLOVER or PRESSED comes before LEFT or RIGHT, unlike
     * in the field names.
     */
    public static final String SNAP_BTN_LEFT_ROLLOVER_ICON  = "SNAP_BTN_ROLLOVER_LEFT_ICON";
    public static final String SNAP_BTN_LEFT_PRESSED_ICON   = "SNAP_BTN_PRESSED_LEFT_ICON";
    public static final String SNAP_BTN_RIGHT_ICON          = "SNAP_BTN_RIGHT_ICON";
    public static final String SNAP_BTN_RIGHT_ROLLOVER_ICON = "SNAP_BTN_ROLLOVER_RIGHT_ICON";
    public static final String SNAP_BTN_RIGHT_PRESSED_ICON  = "SNAP_BTN_PRESSED_RIGHT_ICON";
    public static final String LOCK_TOGGLE_BTN_TIP          = "LOCK_TOGGLE_BTN_TIP";
    public static final String CLOSE_BTN_TIP                = "CLOSE_BTN_TIP";
    public static final String DETACH_BTN_TIP               = "DETACH_BTN_TIP";
    public static final String ATTACH_BTN_TIP               = "ATTACH_BTN_TIP";
    public static final String ATTACH_HELP_TIP              = "ATTACH_HELP_TIP";	
	
	/**
	 * Returns the shared static array itself; ResourceBundle builds its lookup from it, so every
	 * row must be a pair with a String key.
	 */
	public Object[][] getContents() {
        return contents_;
    }
	
	/**
	 * The ButtonIconNames arguments run unselected-with-focus, selected-with-focus,
	 * unselected-no-focus, selected-no-focus. For LOCK_TOGGLE_ICONS, that gives the pushpin images
	 * when unselected and the close images when selected. A null fourth argument leaves
	 * selectedNoFocus null.
	 */
	private static final Object[][] contents_ = {
		{CLOSE_BUTTON_ICONS, new ButtonIconNames("/images/close.gif", "/images/close_push.gif", "/images/nf_close.gif", null)},
		{DETACH_BUTTON_ICONS, new ButtonIconNames("/images/detach.gif", "/images/detach_push.gif", "/images/nf_detach.gif", null)},
		{NEXT_BUTTON_ICONS, new ButtonIconNames("/images/minimize.gif", "/images/minimize_push.gif", "/images/nf_minimize.gif", null)},
		{LOCK_TOGGLE_ICONS, new ButtonIconNames("/images/pushpin.gif", "/images/close.gif", "/images/nf_pushpin.gif", "/images/nf_close.gif")},
		{SPLITTER_CURSOR_ICON, "/images/splitcursor.gif"},
		{REATTACH_BTN_TIP, "Reattach"},
		{REATTACH_BTN_ICON, "/images/reattach_default.gif"},
		{REATTACH_BTN_PRESSED_ICON, "/images/reattach_push.gif"},
		{REATTACH_BTN_ROLLOVER_ICON, "/images/reattach_roll.gif"},
		{LOCK_TOGGLE_BTN_TIP, "Lock"},
		{CLOSE_BTN_TIP, "Close"},
		{DETACH_BTN_TIP, "Detach"},
		{ATTACH_BTN_TIP, "Attach"},
		{ATTACH_HELP_TIP, "Attach help"}
	};
	
	/**
	 * Fixed set of four image paths for one button; the private constructor lets only code inside
	 * TMHelpResources, such as the table above, create instances.
	 */
	public static class ButtonIconNames {
		  public final String selectedWithFocus;
		  public final String unselectedWithFocus;
		  public final String selectedNoFocus;
		  public final String unselectedNoFocus;
		  /**
		   * The parameters come unselected-with-focus first, which differs from the order in which
		   * the fields are declared.
		   */
		  private ButtonIconNames(String unselectedWithFocusImageFileName,
				  String 	     selectedWithFocusImageFileName,
				  String 	     unselectedNoFocusImageFileName,
				  String 	     selectedNoFocusImageFileName) {
		      this.unselectedWithFocus = unselectedWithFocusImageFileName;
		      this.selectedWithFocus   = selectedWithFocusImageFileName;
		      this.unselectedNoFocus   = unselectedNoFocusImageFileName;
		      this.selectedNoFocus     = selectedNoFocusImageFileName;
		  }
	  }

}

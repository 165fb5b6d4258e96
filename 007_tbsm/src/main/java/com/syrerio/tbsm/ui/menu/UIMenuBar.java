/*
 * Builds a Swing menu bar from flat string arrays that hold pairs: a message key, then a flag
 * string that is null, a separator marker, or one or more comma-prefixed flags. The constructor
 * stores the view and then runs the overridable initialize hook. createMenu turns a key into a
 * labelled JMenu with a mnemonic and hands the item array to addMenuItems. checkSecurity keeps
 * admin-flagged items for administrators only. The inner WindowMenuHandler fills its menu once
 * through buildWindowsMenu.
 */
package com.syrerio.tbsm.ui.menu;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.view.UIDynamicMenuHandler;
import com.syrerio.tbsm.ui.view.UIView;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.MenuElement;

/**
 * The base menu bar giving a common menu bar to all actions.
 */
public class UIMenuBar extends JMenuBar implements TMConstants, MessageConstants {
    //////////////////////////////////////////////////////////////////////
    // Constants
    private static final String COPYRIGHT
            = "\n" + "\n"
            + "Licensed Materials - Property of Example Corp" + "\n"
            + "5724-C51" + "\n"
            + "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved." + "\n" + "\n"
            + "US Government Users Restricted Rights - Use, duplication, or" + "\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp." + "\n" + "\n";

    /**
     * Loads this class by name, caches it in menuBarClass, and keeps its name for trace calls and
     * toString.
     */
    private static final String CLASS_NAME
            = (null == UIMenuBar.menuBarClass ? UIMenuBar.menuBarClass = classForName("com.syrerio.tbsm.ui.menu.UIMenuBar") : UIMenuBar.menuBarClass).getName();

    public static final String kSeparator = "-";

    //////////////////////////////////////////////////////////////////////
    //Flags
    public static final String kFlagDelimiter = ",";

    /**
     * Every flag begins with the delimiter so that several flags can be joined into one string and
     * each found by substring search, as in ",admin,disabled".
     */
    public static final String kDisabled = kFlagDelimiter + "disabled";
    public static final String kSelected = kFlagDelimiter + "selected"; // check mark
    public static final String kDeselected = kFlagDelimiter + "deselected"; // no check mark

    //Property flags
    public static final String kPropertySelected = kFlagDelimiter + "property=";
    /**
     * The value after "=" is a property name, a colon and the value that item selects; for example
     * ",propertyButtonGroup=iconsize:2" ties the "s062" item to iconsize 2.
     */
    public static final String kPropertyButtonGroup = kFlagDelimiter + "propertyButtonGroup=";

    //Admin only flag
    public static final String kAdminFunction = kFlagDelimiter + "admin";

    public static final String kAction = kFlagDelimiter + "action";

    //Submenu
    public static final String kSubmenu = kFlagDelimiter + "submenu=";

    //////////////////////////////////////////////////////////////////////
    // Members
    private UIView currentView_ = null;
    //////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////
    private static final String[] kFileMenu = new String[]{
            "s002", kAdminFunction, // Create
            "s065", kAdminFunction, // Copy
            "s003", null, // Open
            "s004", kAdminFunction, // Delete
            "s008", kDisabled, // Close
            kSeparator, null,
            "s006", null, // Publish
            "s007", null, // Subscribe
            kSeparator, null,
            "s049", null, // Contexts
            "s091", kAdminFunction, // Monitors
            "s092", kAdminFunction, // Generators
            kSeparator, null,
            "s009", null, // Exit
    };

    ////////////////////////////////////////////////////////////////
    private static final String[] kEditMenu = new String[]{
            "s017", kAdminFunction, // Remove Serialization Lock
    };


    ////////////////////////////////////////////////////////////////
    private static final String[] kViewMenu = new String[]{
            "s022", null, // All
            kSeparator, null,
            "s024", null, // Expand All
            "s025", null, // Collapse All
            "s026", null, // Reset
            kSeparator, null,
            "s039", kSubmenu + "kShowTypeNamePrefixSubMenu", // Show Type Name
            "s060", kSubmenu + "kIconSizeSubMenu", // Icon Size
            "s070", kSubmenu + "kFontsizeSubMenu", // Fontsize
            "s053", kSubmenu + "kTreeOrientationSubMenu", // Tree
            kSeparator, null,
            "s035", null, // Back
            "s036", null, // Next
            "s037", null, // Refresh
            kSeparator, null,
            "S2500", kDeselected, // Hide Menu and Toolbar
    };

    /**
     * kViewMenu names this array and the three below by their field names as text after kSubmenu,
     * so renaming a field also means editing those strings.
     */
    private static final String[] kShowTypeNamePrefixSubMenu = new String[]{
            "s040", kPropertyButtonGroup + "type_name_prefix_style" + ":0", // Do not show
            "s041", kPropertyButtonGroup + "type_name_prefix_style" + ":2", // Short
            "s042", kPropertyButtonGroup + "type_name_prefix_style" + ":3", // Long
    };

    private static final String[] kIconSizeSubMenu = new String[]{
            "s061", kPropertyButtonGroup + "iconsize" + ":3", // Extra Large
            "s062", kPropertyButtonGroup + "iconsize" + ":2", // Large
            "s063", kPropertyButtonGroup + "iconsize" + ":1", // Medium
            "s064", kPropertyButtonGroup + "iconsize" + ":0", // Small
    };

    private static final String[] kFontsizeSubMenu = new String[]{
            "s071", kPropertyButtonGroup + "fontsizeindex" + ":0", // Very Small
            "s072", kPropertyButtonGroup + "fontsizeindex" + ":1", // Small
            "s073", kPropertyButtonGroup + "fontsizeindex" + ":2", // Medium
            "s074", kPropertyButtonGroup + "fontsizeindex" + ":3", // Large
            "s075", kPropertyButtonGroup + "fontsizeindex" + ":4",  // Extra Large
    };

    public static final String[] kTreeOrientationSubMenu = new String[]{
            "s054", kPropertyButtonGroup + "tree" + ":0", // Classic Left
            "s055", kPropertyButtonGroup + "tree" + ":1", // Classic Center
            "s056", kPropertyButtonGroup + "tree" + ":2", // Classic Balloon
            "s057", kPropertyButtonGroup + "tree" + ":3", // Classic Right
            "s058", kPropertyButtonGroup + "tree" + ":4", // Tree
    };

    //////////////////////////////////////////////////////////////////////
    // Window List
    public static final int kWindowListBase = 65536;

    //////////////////////////////////////////////////////////////////////
    // Help
    private static final String[] kHelpMenu = new String[]{
            "s051", null, // Contents
            "s052", null, // About

    };

    //////////////////////////////////////////////////////////////////////

    private UIMenuBar() {
        // No Implementation
    }

    /**
     * @param view The current view.
     */
    public UIMenuBar(UIView view) {
        // The view is stored before initialize runs, so an override that calls getCurrentView sees
        // it. Subclass field initializers have not run yet at that point.
        currentView_ = view;
        initialize();
    }

    // Add the menu items to this menu.
    protected void addMenuItems(MenuElement menu, String[] menuItemDescription) {
    }


    /**
     * Called only by WindowMenuHandler.populate in this class. It wraps its body in trace entry
     * and exit records.
     */
    protected void buildWindowsMenu(JComponent menu, UIView currentView) {
        // The isLogging check comes first so that no trace record is built when tracing is off.
        if (Loggers.Trace.isLogging())
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "buildWindowsMenu", menu);
        System.out.println("buildWindowsMenu todo");
        if (Loggers.Trace.isLogging())
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "buildWindowsMenu");
    }

    /**
     * @param descriptionsKey The menu label.
     * @param items           The items in the menu.
     * @return The created menu.
     */
    protected JMenu createMenu(String descriptionsKey, String[] items) {
        // The same key both looks up the localized label and picks the mnemonic, so a message key
        // needs to serve both.
        String label = TMServices.getTextBundle().getText(descriptionsKey);

        JMenu menu = new JMenu(label);
        UIUtil.assignMnemonic(descriptionsKey, menu);

        // Items are added last, to a menu that already has its label and mnemonic. Because
        // addMenuItems is empty here, the menu stays empty unless a subclass overrides it.
        addMenuItems(menu, items);

        return menu;
    }

    protected UIView getCurrentView() {
        return currentView_;
    }

    /**
     * Hook run from the constructor. Overrides must not depend on subclass fields being set.
     */
    protected void initialize() {
    }

    public String toString() {
        return CLASS_NAME;
    }

    /**
     * Null flags, or flags without ",admin", always pass. Only admin-flagged items ask the
     * credentials. For example, ",disabled" gives true, while ",admin" gives true only for an
     * administrator.
     */
    private boolean checkSecurity(String flagString) {
        boolean securityClearance = false;
        if (null == flagString) {
            securityClearance = true;
        } else if (flagString.indexOf(kAdminFunction) >= 0) {
            securityClearance = TMServices.getServices().getCredentials().isAdministrator();
        } else {
            securityClearance = true;
        }
        return securityClearance;
    }

    /**
     * This field must keep having no initializer. CLASS_NAME's initializer runs earlier in text
     * order and assigns it, and an explicit "= null" here would run afterwards and wipe that
     * value.
     */
    static Class menuBarClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error, so the call can sit in a static field
            // initializer without a throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    //////////////////////////////////////////////////////////////////////
    class WindowMenuHandler extends UIDynamicMenuHandler {
        /**
         * Shadows the outer currentView_ and holds the view given to this handler, which may
         * differ from the menu bar's own view.
         */
        UIView currentView_ = null;

        /**
         * Blocks construction without a view by throwing.
         */
        private WindowMenuHandler() {
            throw new IllegalArgumentException("WindowMenuHandler requires a UIView");
        }

        public WindowMenuHandler(UIView currentView) {
            currentView_ = currentView;
        }

        protected void populate(Object menu) {
            if (Loggers.Trace.isLogging())
                Loggers.Trace.entry(TMConstants.RAS_ENTRY, UIDynamicMenuHandler.CLASS_NAME + "$WindowMenuHandler", "populate");
            // fMenuPopulated makes population happen once. The flag is set even when the menu is
            // not a JComponent, so such a menu is never built, even on a later call.
            if (!fMenuPopulated) {
                if (menu instanceof JComponent)
                    buildWindowsMenu((JComponent) menu, currentView_);
                fMenuPopulated = true;
            }
            if (Loggers.Trace.isLogging())
                Loggers.Trace.exit(TMConstants.RAS_EXIT, UIDynamicMenuHandler.CLASS_NAME + "$WindowMenuHandler", "populate");
        }
    }
}

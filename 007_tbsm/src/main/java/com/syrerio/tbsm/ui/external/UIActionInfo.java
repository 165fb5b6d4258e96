package com.syrerio.tbsm.ui.external;

import com.syrerio.tbsm.common.TMActionConstants;

import javax.swing.event.PopupMenuListener;

/**
 * UIActionInfo - Base class
 */
public class UIActionInfo extends PsUIActionInfo implements IUIActionInfo, TMActionConstants {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    // ///////////////////////////////////
    // Constructors
    // ///////////////////////////////////
    protected UIActionInfo() {
    }

    public UIActionInfo(String actionCommand, int flags, int stateFlags) {
        super(actionCommand, flags, stateFlags);
    } // end UIActionInfo(String, int, int) constructor

    // ///////////////////////////////////
    // Common Methods
    // ///////////////////////////////////
    /**
     * Request if an action info supports check box checked state variations.
     */
    public boolean isCheckBox() {
        // Bit 2 of flags_, sharing the word with the separator bit 1.
        return ((getFlags() & 2) != 0);
    } // end isCheckBox

    /**
     * Set if an action info supports check box checked state variations.
     */
    public void setCheckBox(boolean checkbox) {
        boolean oldValue = isCheckBox();
        if ( checkbox != oldValue ) {
            setFlags((checkbox ? getFlags() | 2 : getFlags()
                    & ~2));

            // Notify that the checkbox flag has changed
            firePropertyChange("checkbox", new Boolean(oldValue), new Boolean(checkbox));
        }
    } // end setCheckBox

    /**
     * Request if this action has a check box indication of checked.
     */
    public boolean isChecked() {
        return ((getStateFlags() & 4) != 0);
    } // end isChecked

    /**
     * Set if this action has a check box indication of checked.
     */
    public void setChecked(boolean checked) {
        boolean oldValue = isChecked();
        if ( oldValue != checked ) {
            setStateFlags((checked ? getStateFlags() | 4
                    : getStateFlags() & ~4));

            // Notify that the checked state has changed
            firePropertyChange("checked", new Boolean(oldValue), new Boolean(checked));
        }
    } // end setChecked

    /**
     * Request if this action info is visible.
     */
    public boolean isVisible() {
        // Stored inverted: state bit 1 set means hidden, so a new item is visible.
        return ((getStateFlags() & 1) == 0);
    } // end isVisible

    /**
     * Set if this action info is visible.
     */
    public void setVisible(boolean visible) {
        boolean oldValue = isVisible();
        if ( oldValue != visible ) {
            setStateFlags((visible ? getStateFlags() & ~1 : getStateFlags()
                    | 1));

            // Notify that the visible flag has changed
            firePropertyChange("visible", new Boolean(oldValue), new Boolean(visible));
        }
    } // end setVisible

    /**
     * Request if this action info marks a submenu definition start.
     */
    public boolean isSubmenu() {
        return ((getFlags() & 4) != 0);
    } // end isSubmenu

    /**
     * Set if this action info marks a submenu definition start.
     */
    public void setSubmenu(boolean submenu) {
        // Unlike setCheckBox, setSubmenu and setGroup change their bit without notifying
        // listeners.
        if ( submenu != isSubmenu() ) {
            setFlags((submenu ? getFlags() | 4 : getFlags()
                    & ~4));
            // !! notification
        }
    } // end setSubmenu

    /**
     * Obtain the group indication from this action info.
     */
    public boolean isGroup() {
        return ((getFlags() & 8) != 0);
    } // end isGroup

    /**
     * Set the group indication for this action info.
     */
    public void setGroup(boolean group) {
        if ( group != isGroup() ) {
            setFlags((group ? getFlags() | 8 : getFlags()
                    & ~8));
            // !! notification?
        }
    } // end setGroup

    /**
     * Request if this is a popup menu listener item.
     */
    public boolean isPopupMenuListenerItem() {
        // Both bits 0x10 and 4 must be set, so a popup listener item is always a submenu as well.
        // Clearing with ~20 also clears the submenu bit. For example, flags 0x17 becomes 0x03.
        return ((getFlags() & 20) == 20); // 20 = 0x10 + SUBMENU
    } // end isPopupMenuListenerItem

    /**
     * Set if this is a popup menu listener item.
     */
    public void setPopupMenuListenerItem(boolean popupMenuListenerItem) {
        if ( popupMenuListenerItem != isPopupMenuListenerItem() ) {
            setFlags((popupMenuListenerItem ? getFlags() | 20 : getFlags() & ~20)); // 20 =
            // 0x10 + SUBMENU
            // !! notification
        }
    } // end setPopupMenuListenerItem

    /**
     * Get the popup menu listener of this item.
     */
    public PopupMenuListener getPopupMenuListener() {
        PopupMenuListener result = null;
        // A stored value that is not a PopupMenuListener fails this cast.
        result = (PopupMenuListener) getValue("popupmenulistener");
        return result;
    } // end getPopupMenuListener

    /**
     * Set the popup menu listener of this item.
     */
    public void setPopupMenuListener(PopupMenuListener popupMenuListener) {
        putValue("popupmenulistener", popupMenuListener);
    } // end setPopupMenuListener

    // //////////////////////////////////
    // Common Object Methods
    // //////////////////////////////////
    /**
     * Test for equality.
     * 
     * Two UIActionInfo objects are deemed to be equal if neither is a separator and their
     * action commands are non-null and equal.
     */
    public boolean equals(Object object) {
        // The same instance is always equal, even when it is a separator. Otherwise separators and
        // null action commands never match, and any UIActionInfo subclass with the same command
        // does match.
        boolean equal = (this == object);
        if ( !equal && object instanceof UIActionInfo ) {
            UIActionInfo uiActionInfo = (UIActionInfo) object;
            if ( !uiActionInfo.isSeparator() && !isSeparator() ) {
                String uiActionInfoActionCommand = uiActionInfo.getActionCommand();
                if ( uiActionInfoActionCommand != null
                        && uiActionInfoActionCommand.equals(getActionCommand()) ) {
                    equal = true;
                }
            }
        }
        return (equal);
    } // end equals() method

    // ///////////////////////////////////
    // Support Methods
    // ///////////////////////////////////
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("UIActionInfo.toString()").append("; ");
        buffer.append("IsVisible : ").append(isVisible()).append("; ");
        buffer.append("IsCheckBox : ").append(isCheckBox()).append("; ");
        buffer.append("IsChecked : ").append(isChecked()).append("; ");
        buffer.append(super.toString());
        return buffer.toString();
    } // end toString() method

    public boolean isActive() {
        // Stored inverted: state bit 0x10 set means inactive, so new items default to active. This
        // bit lives in the state word, not in the flags bit 0x10 used for popup listeners.
        return ((getStateFlags() & 0x10) == 0);
    } // end isActive

    public void setActive(boolean active) {
        boolean oldValue = isActive();
        if ( oldValue != active ) {
            setStateFlags((active ? getStateFlags() & ~0x10 : getStateFlags()
                    | 0x10));

            // Notify that the active flag has changed
            firePropertyChange("active", new Boolean(oldValue), new Boolean(active));
        }
    } // end setActive
} // end UIActionInfo class

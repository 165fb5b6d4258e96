package com.syrerio.tbsm.ui.external;

import com.syrerio.tbsm.ui.util.UIImageLoader;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * PsToolbarItemInfo class. This class is a wrapper around IUIActionInfo class
 * objects for use as toolbar items. It implements several methods to manipulate
 * the UI action info object to behave appropriately as a toolbar item.
 * 
 * Internal use only.
 */
public class PsToolbarItemInfo extends PsMenuItemInfo {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    // ///////////////////////////////////
    // Static Constants
    // ///////////////////////////////////
    /**
     * Constant to resource bundle key for tool tip text.
     */
    public static final String TOOL_TIP_TEXT = "ShortDescription";

    /**
     * Constant to resource bundle key for the disabled icon.
     */
    public static final String DISABLED_ICON = "IconUnavail";

    /**
     * Constant to resource bundle key for the pressed icon.
     */
    public static final String PRESSED_ICON = "IconPressed";
    
    /**
     * Constant to resource bundle key for the rollover icon.
     */
    public static final String ROLLOVER_ICON = "IconRollover";

    /**
     * File name of the toolbar separator icon.
     */
    public static final String TOOLBAR_VERTICAL_SEPARATOR_ICON = "tb_separator_16.gif";

    private boolean isShortSeparator_ = false;
    private JToggleButton toggleButton_ = null;

    /**
     * Marks this wrapper as a toolbar item. The id value is the one this constructor passes to
     * setId.
     */
    public PsToolbarItemInfo(IUIActionInfo uiActionInfo) {
        super(uiActionInfo);
        // identify this item as a toolbar item
        setId(3);
    } // end PsToolbarItemInfo(IUIActionInfo) constructor

    /**
     * Create a clone of this <code>PsToolbarItemInfo</code> object.
     */
    public Object clone() {
        return (PsToolbarItemInfo) super.clone();
    } // end clone() method

    /** 
     * Determine if 2 toolbar items are equal by comparing their action commands.
     * Short separators are never equal.
     */
    public boolean equals(Object object) {
        // Equality starts from the superclass rule and is then withdrawn if either side is a short
        // separator, so two short separators never match, even with the same action command.
        boolean equal = super.equals(object);
        if (equal && (this.isShortSeparator() || ((PsToolbarItemInfo) object).isShortSeparator()) )
            equal = false;
        return equal;
    }

    public Icon getActiveIcon() {
        // Falls back to the normal icon when no "IconActive" value is stored. Returns null if
        // neither icon is set.
        Object icon = getUIActionInfo().getValue("IconActive");
        if (icon == null)
            icon = (Object) getUIActionInfo().getIcon();
        return ((Icon) icon);
    }

    public Icon getDisabledIcon() {
        return ((Icon) getUIActionInfo().getValue(DISABLED_ICON));
    } // end getDisabledIcon() method

    public Icon getPressedIcon() {
        return ((Icon) getUIActionInfo().getValue(PRESSED_ICON));
    } // end getPressedIcon() method

    public Icon getRolloverActiveIcon() {
        // Without an "IconRolloverActive" value, an active item uses the same rollover image as an
        // inactive one.
        Object icon = getUIActionInfo().getValue("IconRolloverActive");
        if (icon == null)
            icon = (Object) getRolloverIcon();
        return ((Icon) icon);
    }

    public Icon getRolloverIcon() {
        return ((Icon) getUIActionInfo().getValue(ROLLOVER_ICON));
    } // end getRolloverIcon() method

    // ///////////////////////////////////
    // Toolbar Item Attribute Methods
    // ///////////////////////////////////
    public String getTooltipText() {
        return (getUIActionInfo().getTooltipText());
    } // end getTooltipText() method

    /**
     * Copies command, icons, tooltip and enabled state from the action info onto a new button and
     * attaches the shared menu item listeners. When an icon exists the text is never set, so the
     * icon takes priority over the text.
     */
    private void initializeButton(AbstractButton button) {
        button.setActionCommand(getActionCommand());

        Icon normal = getIcon();
        String text = getText();
        if (normal != null) {
            if (isActive()) {
                Icon active = getActiveIcon();
                button.setIcon(active);
            } else {
                button.setIcon(normal);
            }
        } else if (text != null) {
            button.setText(text);
        }

        Icon icon = getDisabledIcon();
        if (icon != null) {
            button.setDisabledIcon(icon);
        }

        icon = getPressedIcon();
        if (icon != null) {
            // The pressed icon also serves as the selected icon, so a toggle that stays down looks
            // pressed. makeToolbarToggleButton replaces it when a selected icon is stored.
            button.setPressedIcon(icon);
            button.setSelectedIcon(icon);
        }

        Icon rollover = getRolloverIcon();
        // The active rollover is considered only when a plain rollover icon exists. An
        // "IconRolloverActive" value on its own is ignored.
        if (rollover != null) {
            if (isActive()) {
                Icon active = getRolloverActiveIcon();
                button.setRolloverIcon(active);
                button.setRolloverSelectedIcon(active);
            } else {
                button.setRolloverIcon(rollover);
                button.setRolloverSelectedIcon(rollover);
            }
        }

        String tooltip = getTooltipText();
        if (tooltip != null) {
            button.setToolTipText(tooltip);
        }

        /*
         * Place the text centered below the icon.
         */
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        button.setVerticalTextPosition(SwingConstants.BOTTOM);

        // The enabled state is read once, when the button is built.
        button.setEnabled(isEnabled());
        button.setAlignmentY(0.5f);
        button.setFocusPainted(false);
        button.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        // For toggles, makeToolbarToggleButton adds a second item listener after these two.
        button.addActionListener(getMenuItemActionListener());
        button.addItemListener(getMenuItemItemListener());
    }

    public boolean isShortSeparator() {
        return isShortSeparator_;
    }

    public boolean isToggleButton() {
        // A toolbar toggle is the action info's check box flag, and its selection is the checked
        // state flag.
        return getUIActionInfo().isCheckBox();
    } // end isToggleButton() method

    public boolean isToggleSelected() {
        return getUIActionInfo().isChecked();
    } // end isToggleSelected() method

    public AbstractButton makeButton() {
        // The separator checks come before the toggle check, so a separator flagged as a check box
        // still renders as a separator. The resulting button has no action command and no
        // listeners.
        if (isShortSeparator() | isSeparator()) {
            JButton button = new JButton();
            ImageIcon icon = UIImageLoader
                    .getImageIcon(PsToolbarItemInfo.TOOLBAR_VERTICAL_SEPARATOR_ICON);
            button.setIcon(icon);
            // The same image is used when disabled, so the separator looks the same in either
            // state.
            button.setDisabledIcon(icon);
            button.setFocusPainted(false);
            button.setAlignmentY(0.5f);
            button.setBorder(BorderFactory.createEmptyBorder());
            button.setDefaultCapable(false);
            return button;

        } else if (isToggleButton()) {
            return makeToolbarToggleButton();
        } else {
            return makeToolbarButton();
        }
    } // end makeButton() method

    private AbstractButton makeToolbarButton() {
        JButton button = new JButton();
        initializeButton(button);
        button.setDefaultCapable(false);
        return button;
    } // end makeToolbarButton() method

    private AbstractButton makeToolbarToggleButton() {
        JToggleButton button = new JToggleButton();
        initializeButton(button);

        // configure the JToggleButton for use in toolbars
        try
        {
            // A stored value that is not an Icon fails the cast. That exception is ignored, and
            // the selected icon from initializeButton stays.
            Icon selected = (Icon) getUIActionInfo().getValue(
                    "IconSelected");
            if (selected != null)
                button.setSelectedIcon(selected);
        } catch (Exception e) {
        } // ignored
        // Selection is set before the listener below is attached, so this initial value is not
        // written back to the action info.
        button.setSelected(isToggleSelected());
        // Writes the selection back as the checked flag. setChecked notifies only on a real
        // change, and propertyChange then re-applies the same state, which raises no new item
        // event, so the round trip ends.
        button.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
                    PsToolbarItemInfo.this.setToggleSelected(true);
                } else {
                    PsToolbarItemInfo.this.setToggleSelected(false);
                }

            } // end itemStateChanged method
        }); // end

        // Only the most recently built toggle is kept. Toggles built earlier from this item are
        // not updated by propertyChange.
        toggleButton_ = button;
        return button;
    } // end makeToolbarToggleButton() method

    public void propertyChange(PropertyChangeEvent event) {
        
        // The superclass handles the event first. The toggle is then resynced on every property
        // change, not only on "checked".
        super.propertyChange(event);
        // update the state of the toggle if necessary
        if ( toggleButton_ != null )
        {
            toggleButton_.setSelected(getUIActionInfo().isChecked());
        }
      
    } // end propertyChange method


    public void setActiveIcon(Icon icon) {
        getUIActionInfo().putValue("IconActive", icon);
    } // end setActiveIcon() method

    public void setDisabledIcon(Icon icon) {
        getUIActionInfo().putValue(DISABLED_ICON, icon);
    } // end setDisabledIcon() method

    public void setPressedIcon(Icon icon) {
        getUIActionInfo().putValue(PRESSED_ICON, icon);
    } // end setPressedIcon() method

    public void setRolloverActiveIcon(Icon icon) {
        getUIActionInfo().putValue("IconRolloverActive", icon);
    } // end setRolloverActiveIcon() method

    public void setRolloverIcon(Icon icon) {
        getUIActionInfo().putValue(ROLLOVER_ICON, icon);
    } // end setRolloverIcon() method

    /**
     * Set the short separator for this item.
     * 
     * @param shortSeparator
     */
    public void setShortSeparator(boolean shortSeparator) {
        // Only an actual change updates the field and sends a notice.
        if ( shortSeparator != isShortSeparator_ )
        {
            isShortSeparator_ = shortSeparator;

            // Send the notice...
            firePropertyChange("Menu or toolbar item changed", null, null);
        }
    } // end setShortSeparator method

    public void setToggleButton(boolean toggle) {
        getUIActionInfo().setCheckBox(toggle);
    } // end setToggleButton() method

    public void setToggleSelected(boolean toggle) {
        getUIActionInfo().setChecked(toggle);
    } // end setToggleSelected() method

    // ///////////////////////////////////
    // Common Command Parts Methods
    // ///////////////////////////////////
    public void setTooltipText(String tooltipText) {
        getUIActionInfo().setTooltipText(tooltipText);
    } // end setTooltipText() method

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PsToolbarItemInfo.toString()").append("; ");
        buffer.append(super.toString());
        buffer.append("IsShortSeparator : ").append(isShortSeparator_).append("; ");
        return buffer.toString();
    } // end toString method

}

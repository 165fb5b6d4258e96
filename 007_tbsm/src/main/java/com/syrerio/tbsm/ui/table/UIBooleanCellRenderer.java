/*
 * Renders Boolean cells as a centred check-mark icon when true and as an empty cell when false.
 * Each call resets the reused label, sets its colours from the table's selection state and centres
 * it, then chooses the icon from the value. Values that are not Boolean, null included, are traced
 * with CLASS_NAME. Unlike the other renderers here, it sets no not-available text for them, so
 * those cells stay blank.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * <code>UIBooleanCellRenderer</code> renders a Boolean value as a centered
 * check mark when true and as an empty cell when false.
 *
 */
public class UIBooleanCellRenderer extends UIAbstractCellRenderer implements TableCellRenderer
{
    private static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of IBM\n"
        + "5724-C51\n"
        + "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n"
        + "\nUS Government Users Restricted Rights - Use, duplication, or"
        + "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp."
        + "\n\n";

    //
    //Constants
    //
    private static final String CLASS_NAME =
        UIBooleanCellRenderer.class.getName();

    //
    //Methods
    //
    /**
     * @param uiViewManager  - the view container
     */
    public UIBooleanCellRenderer(UIViewContainer uiViewManager)
    {
        super(uiViewManager);
    }

    /**
     * This override of CellRenderer sets the icon and color before giving
     * the MCSTable the JLabel.
     */
    public Component getTableCellRendererComponent(JTable jTable,
                                                   Object objectValue,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int col)
    {
        clearLabel();

        setDefaultBackgroundAndForeground(isSelected, jTable);
        // Alignment is reapplied on every call; no other method in the class changes it.
        setHorizontalAlignment( SwingConstants.CENTER );

        if (objectValue instanceof Boolean)
        {
            // False falls through with the label already cleared, so the cell shows neither text
            // nor icon.
            if (((Boolean) objectValue).booleanValue())
            {
                setIcon(UIImageLoader.getImageIcon("checkmark_8.gif"));   //$NON-NLS-1$
            }
        }
        else
        {
            // The message has spaces at both ends because logDataNotAvailable puts it right after
            // a newline and right before " The invalid object is ".
            logDataNotAvailable(
                CLASS_NAME,
                "getTableCellRendererComponent",
                " Not an instance of Boolean ",
                objectValue);
        }

        // The same label is returned for every cell, so its state must be reset on each call.
        return this;
    }

}

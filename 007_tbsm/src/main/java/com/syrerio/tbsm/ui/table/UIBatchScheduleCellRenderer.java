/*
 * Renders table cells that hold a batch schedule name, using a fixed schedule icon and the name as
 * the text. Each call first resets the label and sets its colours from the table's selection
 * state, because one renderer label is reused for many cells. Any value that is not a String, null
 * included, is traced through logDataNotAvailable and shown as the not-available text with no
 * icon.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * <code>UIBatchScheduleCellRenderer</code> renders a batch schedule name
 * with the batch schedule icon.
 *
 */
public class UIBatchScheduleCellRenderer 
    extends UIAbstractCellRenderer implements TableCellRenderer
{
    private static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of IBM\n"
        + "5724-C51\n"
        + "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n"
        + "\nUS Government Users Restricted Rights - Use, duplication, or"
        + "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp."
        + "\n\n";

    
    //
    //Methods
    //
    /**
     *
     * @param uiViewManager  - the view container
     */
    public UIBatchScheduleCellRenderer(UIViewContainer uiViewManager)
    {
        // The base constructor stores the view container and applies the table font and opacity.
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
        // Clears the text and icon left over from the cell painted before.
        clearLabel();
        
        setDefaultBackgroundAndForeground(isSelected, jTable);

        if (objectValue instanceof String)
        {
            setIcon(UIImageLoader.getImageIcon("cid_btcy_t.gif"));   //$NON-NLS-1$
            // An empty string still gets the icon, with empty text.
            setText((String) objectValue);
        }
        else
        {
            // The trace entry is written only when the trace logger reports that it is logging.
            logDataNotAvailable(
                getClass().getName(),
                "getTableCellRendererComponent",
                "value is ",
                objectValue);
            setText(getNotAvailable());
        }

        // Returns the same label instance for every cell.
        return this;
    }

}

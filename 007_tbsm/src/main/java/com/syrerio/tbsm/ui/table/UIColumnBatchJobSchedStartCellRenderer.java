package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * This is the cell renderer for the batch job scheduled start column. 
 * This renderer formats the date value as a time-only string.
 *
 */
public class UIColumnBatchJobSchedStartCellRenderer extends UIAbstractCellRenderer implements TableCellRenderer {
    
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n"
        + "5724-C51\n"
        + "(C) Copyright by Example Vendor Inc. 2001, 2003.  "
        + "All rights reserved.\n\n"
        + "US Government Users Restricted Rights - Use, duplication, or"
        + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."
        + "\n\n";

    /**
     * Constructor. 
     * @param uiContainer  The UIViewContainer for this ViewColumn
     */
    public UIColumnBatchJobSchedStartCellRenderer(UIViewContainer uiContainer) {
        super(uiContainer);
    }
    
    /**
     * Prepares the cell and returns the component for rendering. The return value is
     * <code>this</code> so that this cell renderer's JLabel becomes the component for rendering.
     *
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(JTable, Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean isFocus, int row, int col) {
        // Stays null unless the value is a Date, which selects the not-available path below.
        String labelText = null;

        // Obtain the appropriate background and foreground colors.
        clearLabel();
        // This label is returned for every cell, so state from the previous cell is cleared before
        // colours are set.
        setDefaultBackgroundAndForeground(isSelected, table);

        // Sets the cell value into a String.
        if (value instanceof Date) {
        	// Only Date values are formatted. Null or any other type is logged and shown as not
        	// available.
        	labelText = UIUtil.getFormattedTimeOnly((Date)value);
        }
        
        // Displays the formatted time, or the not-available text.
        if (labelText != null) {
            setText(labelText);
        } else {
            logDataNotAvailable(this.getClass().getName(), "getTableCellRendererComponent", "value is ", value);
            setText(getNotAvailable());
        }
        
        // Returning this makes the renderer's own label the painted component.
        return this;
    }
}

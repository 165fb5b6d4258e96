/*
 * Renders a table cell as an ownership indicator: each call resets the shared label, applies
 * selection colours, then shows an icon for a Boolean value or logs and shows the not-available
 * text for anything else, returning this same component for every cell.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Manages the display of a column with an indicator, which indicates
 * whether the resource is owned or not
 */
public class UIColumnOwnershipCellRenderer
 extends UIAbstractCellRenderer
 implements TableCellRenderer
{

    public UIColumnOwnershipCellRenderer(UIViewContainer container)
    {
        super(container);
    }

    /**
     * Renders the object.
     * Required implementation from TableCellRenderer
     */
    public Component getTableCellRendererComponent(
        JTable table,
        Object value,
        boolean isSelected,
        boolean hasFocus,
        int row,
        int column)
    {
        
        // One renderer instance draws every cell, so the previous cell's icon or text must be
        // cleared first.
        clearLabel();
        this.setDefaultBackgroundAndForeground(isSelected, table);

	    if (value instanceof Boolean) {
	   	   if( ( ((Boolean)value).toString() ) == "true") {
              this.setIcon(UIImageLoader.getImageIcon("ind_ownership_t.gif"));
		   }
	   }

	  else {
        // Reached for null as well as any non-Boolean value.
        logDataNotAvailable(
            this.getClass().getName(),
            "getTableCellRendererComponent",
            "value is ",
            value);

          setText(getNotAvailable());
      } 

        return this;

    } 

}

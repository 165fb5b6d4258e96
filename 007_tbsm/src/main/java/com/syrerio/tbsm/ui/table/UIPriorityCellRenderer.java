package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMPriority;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * <b>
 * Class UIPriorityCellRenderer.
 * </b>
 * <p>
 * Instances of UIPriorityCellRenderer represent a table-cell renderer for a 
 * priority column.
 * </p>
 */
public class UIPriorityCellRenderer
   extends UIAbstractCellRenderer
   implements TableCellRenderer
{
   // ************** Define the copyright notice
	private static final String COPYRIGHT = 
	"\n\nLicensed Materials - Property of Example Corp\n" +
	"5724-C51\n" + 
	"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
	"US Government Users Restricted Rights - Use, duplication, or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * A table cell renderer for priority columns.
	 */
	public UIPriorityCellRenderer(UIViewContainer ui)
	{
	   super(ui);
	}
	
	/**
	 * Integers are shown through TMPriority and strings are shown as given. Any other value,
	 * including null, is logged and shown as the not-available text.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
		boolean isSelected, boolean hasFocus, int row, int col)
	{
		// The renderer component is reused for every cell, so the text left from the previous cell
		// is cleared first.
		clearLabel();
		// Set the label fields for this cell.
		setDefaultBackgroundAndForeground(isSelected, table);
		if (value instanceof Integer)
		{
			setText(TMPriority.getDisplayablePriority(((Integer) value).intValue()));
		}
		else if (value instanceof String)
		{
			setText((String) value);
		}
		else
		{
		   logDataNotAvailable(getClass().getName(), "getTableCellRendererComponent", "value is ", value);
			setText(getNotAvailable());
		}
		// Return the UIPriorityCellRender.
	    return this;
	}

}

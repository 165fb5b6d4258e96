package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer used to display the Scheduled column in the Batch Job
 * Resources view.
 */

public class UIColumnBatchJobScheduledCellRenderer extends UIAbstractCellRenderer implements TableCellRenderer {
	private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n"
			+ "5698-BSM\n"
			+ "(C)Copyright by Tivoli Systems, "
			+ "an IBM Company 2001.\n"
			+ "All Rights Reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication \n"
			+ "or disclosure restricted by GSA ADP "
			+ "Schedule Contract with IBM Corp.";

	/**
	 * Constructs the cell renderer.
	 * 
	 * @param frame
	 *            parent UIViewContainer object.
	 */
	public UIColumnBatchJobScheduledCellRenderer(UIViewContainer frame) {
		super(frame);
	}

	/**
	 * This method shows a check mark icon if the value is true.
	 * 
	 * @param table
	 *            The JTable to provide information.
	 * @param value
	 *            The object value to display.
	 * @param isSelected
	 *            True if a cell is selected.
	 * @param hasFocus
	 *            True if the cell has focus.
	 * @param row
	 *            The row of the cell to render.
	 * @param column
	 *            The column of the cell to render.
	 * 
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// The label is reused across cells. Without clearing it, a check mark set for an earlier
		// true row would remain on later false rows.
		clearLabel();
		setDefaultBackgroundAndForeground(isSelected, table);
		// The value must be a non-null Boolean: null throws NullPointerException and other types
		// throw ClassCastException. UIColumnBatchJobScheduled.getValue always supplies a Boolean.
		if (((Boolean) value).booleanValue()) {
			ImageIcon imageIcon = UIImageLoader.getImageIcon("checkmark_8.gif");
			setIcon(imageIcon);
		}
		return this;
	}
}
// end public class UIColumnBatchJobScheduledCellRenderer

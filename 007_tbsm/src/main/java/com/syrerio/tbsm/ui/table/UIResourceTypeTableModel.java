package com.syrerio.tbsm.ui.table;

import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.Component;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Table model whose rows are Vectors. Editing needs both the admin flag and a per-column Boolean
 * flag. Column classes come from a per-column vector, and String is used past its end.
 */
public class UIResourceTypeTableModel extends DefaultTableModel implements TMConstants,
		MessageConstants
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n" + "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor\n\n";

	private static final String CLASS_NAME = UIResourceTypeTableModel.class.getName();

	private boolean admin_ = false;
	private Vector editCell_ = null;
	private Vector columnClass_ = null;
	private java.util.Collection tableResources_ = null;
	private Vector cids_ = null;
	private Vector origData_ = null; // copy of the rows as they were passed in

	/**
	 * Builds the model from the resource collection; cids_ stays null. Every element of v must be
	 * a Vector or the cast throws.
	 */
	public UIResourceTypeTableModel(Vector v, java.util.Collection tr, Vector id, boolean admin, Vector c, Vector cls)
	{
		super();

		// The row copies are shallow: cells are shared, but later setValueAt on the live rows does
		// not alter origData_. The model itself works on v, not on the copies.
		origData_ = new Vector();
		int currentVectorSize = v.size();
		for (int x = 0; x < currentVectorSize; x++)
		{
			// keep a separate copy of each row
			Vector nextv = (Vector) ((Vector) v.elementAt(x)).clone();
			origData_.addElement(nextv);
		}

		tableResources_ = tr;
		admin_ = admin;
		editCell_ = c;
		columnClass_ = cls;
		setDataVector(v, id);
	}

	/**
	 * Same as the other constructor, but keeps column ids instead of resources, so
	 * getTableResources returns null.
	 */
	public UIResourceTypeTableModel(Vector v, Vector cid, Vector id, boolean admin, Vector c,
			Vector cls)
	{
		super();

		origData_ = new Vector();
		int currentVectorSize = v.size();
		for (int x = 0; x < currentVectorSize; x++)
		{
			// keep a separate copy of each row
			Vector nextv = (Vector) ((Vector) v.elementAt(x)).clone();
			origData_.addElement(nextv);
		}

		cids_ = cid;
		admin_ = admin;
		editCell_ = c;
		columnClass_ = cls;
		setDataVector(v, id);
	}

	/**
	 * The row is ignored. Without admin, or with no editCell_ entry for the column, the cell is
	 * read-only.
	 */
	public boolean isCellEditable(int row, int column)
	{
		boolean retValue = false;
		if (isAdmin())
		{
			// Entries must be Boolean; any other type throws ClassCastException on the cast.
			if (editCell_ != null && editCell_.size() > (column))
			{
				Boolean b = (Boolean) editCell_.elementAt(column);
				return b.booleanValue();
			}
		}
		return retValue;
	}

	/** Compute the width required to render the header for a column @param column the TableColumn
	 * to be rendered @param table the UilMCSFTable @return the width required to render the header
	 * for the column */
	private int columnHeaderWidth(final TableColumn column, UilMCSFTable table)
	{
		// Get the header renderer defined for the column

		TableCellRenderer headerRenderer = column.getHeaderRenderer();

		// If the column has no defined header renderer, use the default for the table

		if (headerRenderer == null)
			headerRenderer = ((JTable) table).getTableHeader().getDefaultRenderer();

		// Get the component responsible for rendering the column header

		final Component comp = headerRenderer.getTableCellRendererComponent(table,
															column.getHeaderValue(), false, false, 0, 0);

		// Return the width requried to render the header
		return comp.getPreferredSize().width;
	}

	/** Return the class for a column.
	 * 
	 * @param columnIndex the column index @return Class the class of the column. */
	public Class getColumnClass(int columnIndex)
	{
		// Each entry must be a Class. Columns without an entry report String, loaded once and kept
		// in classString.
		if (columnClass_ != null && columnClass_.size() > columnIndex)
			return (Class) columnClass_.elementAt(columnIndex);
		else
			return classString == null ? (classString = loadClass("java.lang.String")) : classString;
	}

	/** Computes the minimum width required to display all data items in a column.
	 * <p>
	 * This method is intended as a helper method to be used to dynamically size columns at runtime.
	 * <p>
	 * This method computes the maximum minimum width required to render the cell in two ways. 1)
	 * Iterate through each row of the model and 2) Compute the width required to render the header.
	 * <p>
	 * @param columnIndex Index of the column to check.
	 * @param table The UilMCSFTable
	 */
	public int getColumnPreferredWidth(int columnIndex, UilMCSFTable table)
	{
		int minColumnWidth = 0;

		// An index at or past the model column count gives width 0.
		if (columnIndex < getColumnCount())
		{
			final TableColumn column = ((JTable) table).getColumnModel().getColumn(columnIndex);

			// maxWidestCellWidth is the width required to render the widest cell in the column

			final int maxWidestCellWidth = widestCellInColumn(column, table);

			// maxColumnHeaderWidth is the width required to render the column header

			final int maxColumnHeaderWidth = columnHeaderWidth(column, table);

			// The minimum column with is the greater of the cell with and header with

			minColumnWidth = Math.max(maxWidestCellWidth, maxColumnHeaderWidth);
		}

		return minColumnWidth;
	}

	/** @return java.util.Collection */
	public java.util.Collection getTableResources()
	{
		return tableResources_;
	}

	/** @return boolean */
	private boolean isAdmin()
	{
		return admin_;
	}

	/** Compute the width required to render the widest cell in a column @param column the
	 * TableColumn to be rendered @param table the UilMCSFTable @return the width requried to render
	 * the widest cell in the column */
	private int widestCellInColumn(final TableColumn column, UilMCSFTable table)
	{
		// Get the column index in the model

		final int modelIndex = column.getModelIndex();

		// Get the column index in the view, which the table's renderer and value lookups expect

		final int viewIndex = ((JTable) table).convertColumnIndexToView(modelIndex);

		// widestCellWidth is the width required to render the widest cell in the column

		int widestCellWidth = 0;

		// Iterate through the table model in the column specified by modelIndex and determine the
		// width required to render each cell.
		// Remember the maximum with required for cell in the column.
		final int rowCount = ((JTable) table).getModel().getRowCount();
		// Every row is rendered once, so the cost grows with the row count. The result is the
		// larger of the widest cell and the header.
		for (int row = 0; row < rowCount; row++)
		{
			final TableCellRenderer cellRenderer = ((JTable) table).getCellRenderer(row, viewIndex);

			final Object value = table.getValueAt(row, viewIndex);

			final Component comp = cellRenderer.getTableCellRendererComponent(table, value,
																false, false, row, viewIndex);

			final int cellWidth = comp.getPreferredSize().width;

			widestCellWidth = Math.max(cellWidth, widestCellWidth);
		}

		return widestCellWidth;
	}

	/** @return java.util.Vector */
	public java.util.Vector getOriginalData()
	{
		return origData_;
	}

	/** @return java.util.Vector */
	public java.util.Vector getCids()
	{
		return cids_;
	}

	/**
	 * Lazily filled cache. Concurrent first calls can only load the same class twice.
	 */
	static Class classString;

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// Turns the checked exception into an Error so getColumnClass needs no throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

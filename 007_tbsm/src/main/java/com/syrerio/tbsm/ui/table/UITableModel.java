/*
 * Backs a read-only Swing table whose rows are held in a list and whose columns come from a view
 * model. The constructor builds a column model through UIViewColumnMapper and numbers each
 * column's model index in order. Every per-column query then finds its UIViewColumn by that model
 * index and delegates to it, so a cell value is the column applied to the row object. Row changes
 * go through addRow, addRows and the remove methods, which update the list and then fire the
 * matching table event so listening views repaint. Column widths can be sized from rendered cell
 * and header widths in a given JTable.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.pfdk.uil.mcsftable.IUilMCSFTableFilter;
import com.syrerio.pfdk.uil.mcsftable.UilDefaultMCSFTableColumnModel;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTableColumn;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class UITableModel extends AbstractTableModel implements TMConstants, MessageConstants
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

	private final static String CLASS_NAME = UITableModel.class.getName();

    /**
     * Table rows. List of TMResource objects each of which represents a row
     */
    private List rows_ = new ArrayList();
    /** Columns of the table */
    private UilDefaultMCSFTableColumnModel columns_ = null;

    /**
     * Constructor.
     * @param viewModel view model whose columns make up the table
     */
    public UITableModel(TMViewModel viewModel)
    {
        // Passes no container, so UIViewColumnMapper receives null as the parent.
        this(viewModel, null);
    }
    
    /**
     * Constructor.
     *
     * @param viewModel view model whose columns make up the table
     * @param parent container of the view
     */
    public UITableModel(TMViewModel viewModel, UIViewContainer parent)
    {
        initColumns(viewModel, parent);
    }

    public void initColumns(TMViewModel viewModel, UIViewContainer parent)
    {
		// Each call replaces any earlier column model. Columns from the mapper get model indexes
		// 0, 1, 2 in iteration order, and getViewColumn later matches on these indexes.
		columns_ = new UilDefaultMCSFTableColumnModel();
		// get a table column for each column in the view model
        // TableColumn is used in the table model for the rendering the table
		Iterator iter = UIViewColumnMapper.getUIViewColumns(viewModel.getColumns(), parent).iterator();
		int i = 0;
		while (iter.hasNext())
		{
		    TableColumn column = (TableColumn)iter.next();
		    column.setModelIndex(i++);
		    columns_.addColumn(column);
            
            if (column instanceof UIViewColumn) {
                // set identifier to hide or show column in table
                UIViewColumn uiColumn = (UIViewColumn)column;
                // Hidden columns get a null identifier, while visible ones keep the column
                // identifier. getColumnPreferredWidth looks columns up in a JTable by this
                // identifier.
                column.setIdentifier(uiColumn.getTMViewColumn().isHidden() ? null : uiColumn.getColumnIdentifier());
            }
		}
    }
    /** overridden method
     */
    public int getColumnCount()
    {
        // Counts every column in the model, hidden ones included, because hidden columns stay in
        // columns_ with a null identifier.
        return getTableColumnModel().getColumnCount();
    }

    /**
     * Return the underlying JTable column model.
     */
    public TableColumnModel getTableColumnModel() 
    {
        return columns_;
    }

    /** overridden method
     */
    public int getRowCount()
    {
        return rows_.size();
    }

    /** overridden method
     */
    public String getColumnName(int columnIndex)
    {
        // An out-of-range index or an unresolved column gives a null name. For a running-total
        // column the total is appended, so a header Count over rows holding 2 and 3 becomes Count
        // (5).
        String name = null;
        if (columnIndex < getColumnCount())
        {
            UIViewColumn column = getViewColumn(columnIndex);
            if (column != null) 
            {
                name = column.getColumnName();
                if (column.isRunningTotal()) {
                    int totalCount = getColumnTotal(columnIndex);
                    StringBuffer buffer = new StringBuffer(name);
                    buffer.append(" (");
                    buffer.append(totalCount);
                    buffer.append(")");
                    name = buffer.toString();
                }
            }
        }
        return name;
    }

    /** getColumnTotal <br>
    * Gets the running total of the column using the column index.
    * This returns 0 if the column does not hold Integer values.
    * @param columnIndex int the index of the column
    * @return int containing the total of all of the column
    */
    private int getColumnTotal(int columnIndex) {
       int total = 0;

         // only Integer columns can be totalled
         if (getColumnClass(columnIndex).equals(Integer.class)) {
            int rowCount = getRowCount();

              // iterate through the rows adding the values in
              // the running total column to the total
              for (int i = 0; i < rowCount; i++) {
                 total = total + ((Integer)getValueAt(i,columnIndex)).intValue();
              }
          }

       return total;
    }



    /** overridden method
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        // Returns an empty string, not null, when an index is past the end, the row is null or no
        // column has that model index.
        Object value = "";
        if (rowIndex < rows_.size() && columnIndex < getColumnCount())
        {
            TMResource row = (TMResource)rows_.get(rowIndex);
            if (row != null)
            {
                UIViewColumn column = getViewColumn(columnIndex);
                if (column != null) 
                    value = column.getValue(row);
            }
        }
        return value;
    }

    public Class getColumnClass(int columnIndex)
    {
        Class clazz = null;
        if (columnIndex < getColumnCount())
        {
            UIViewColumn column = getViewColumn(columnIndex);
            if (column != null) 
                clazz = column.getColumnClass();
        }
        return clazz;
    }

    public IUilMCSFTableFilter getColumnFilter(int columnIndex)
    {
        IUilMCSFTableFilter filter = null;
        if (columnIndex < getColumnCount())
        {
            UilMCSFTableColumn column = getViewColumn(columnIndex);
            if (column != null) 
                filter = column.getFilter();
        }
        return filter;
    }

    /** overridden method
     */
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Every cell is read-only, so JTable never starts an editor on cells of this model.
        return false;
    }
    
    public boolean isShowWidestCell(int columnIndex) {
        boolean value = false;
        if (columnIndex < getColumnCount())
        {
            UIViewColumn column = getViewColumn(columnIndex);
            if (column != null) 
                value = column.isShowWidestCell();
        }
        return value;
    }
    
    public int getColumnPreferredWidth(int columnIndex, JTable jt) {
        int width = 0;
        if (columnIndex < getColumnCount())
        {
            UIViewColumn column = getViewColumn(columnIndex);
            if (column != null) 
            {
                // A widest-cell column is measured in the given JTable as the larger of its widest
                // rendered cell and its rendered header. For example, cells of 40 and 55 pixels
                // with a 70-pixel header give 70. Other columns use their stored preferred width.
                // jt.getColumn finds the column by identifier, so that identifier must be present
                // in jt's column model.
                if (column.isShowWidestCell()) {
                    TableColumn tableColumn = jt.getColumn(column.getColumnIdentifier());
                    width = Math.max(widestCellInColumn(tableColumn, jt), columnHeaderWidth(tableColumn, jt));
                }
                else {
                    width = ((UilMCSFTableColumn)column).getPreferredWidth();
                }
            }
        }
        return width;
    }

    //for each row, for the specified column, get the renderer from the table
    //get the widest cell, return it
    private int widestCellInColumn(TableColumn tableColumn, JTable jt) {
        // JTable's renderer and value lookups take view column indexes, so the model index is
        // converted first. The loop covers the JTable's rows, and each cell is rendered as
        // unselected and unfocused.
        int columnIndex = jt.convertColumnIndexToView(tableColumn.getModelIndex());
        int rowIndex = 0;
        int widestCellWidth = 0;
        int rowCount = jt.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            TableCellRenderer renderer = jt.getCellRenderer(row, columnIndex);
            int cellWidth = renderer.getTableCellRendererComponent(jt, jt.getValueAt(row,columnIndex), false, false, row, columnIndex).getPreferredSize().width;
            widestCellWidth = Math.max(cellWidth, widestCellWidth);
        }
        return widestCellWidth;
    }

    private int columnHeaderWidth(TableColumn tableColumn, JTable jt) {
        TableCellRenderer renderer = tableColumn.getHeaderRenderer();
        // A column without its own header renderer is measured with the table header's default
        // renderer.
        if (renderer == null)
            renderer = jt.getTableHeader().getDefaultRenderer();
        
        return renderer.getTableCellRendererComponent(jt, tableColumn.getHeaderValue(), false, false, 0, 0).getPreferredSize().width;
    }
    
    public void addRow(Object element)
    {
        // The new element takes index size(), so a single-row insert event is fired for that
        // index.
        int firstRow = rows_.size();
        int lastRow = firstRow;

        rows_.add(element);

        fireTableRowsInserted(firstRow, lastRow);
    }

    public void addRows(final int startIndex, Collection tmResources)
    {
        int firstRow  = startIndex;
        // A start index outside 0..size appends at the end. For example, start 9 on 5 rows inserts
        // at 5, and adding 3 resources then fires rows 5 through 7.
        if (firstRow < 0 || firstRow > rows_.size())
            firstRow = rows_.size();

        rows_.addAll(firstRow, tmResources);

        fireTableRowsInserted(firstRow, (firstRow + tmResources.size() -1));
    }

    /**
     * Get object represented by the given row index.
     *
     * @param rowIndex number of row.
     * @return object represented by given row index
     */
    public Object getRow(int rowIndex) 
    {
        return rows_.get(rowIndex);
    }

    public void removeRow(int rowIndex)
    {
        // List.remove by index throws for a bad index before any event is fired.
        rows_.remove(rowIndex);
        fireTableRowsDeleted(rowIndex,rowIndex);
    }

    public void removeAllRows()
    {
        // The size is read before clearing because getRowCount returns 0 afterwards, and the
        // delete event needs the old last index.
        int size = getRowCount();
        rows_.clear();
        fireTableRowsDeleted(0,size-1);
    }

    public TableCellRenderer getTableCellRenderer(int columnIndex) 
    {
      	// Stays null when the index is out of range or no view column has that model index.
      	TableCellRenderer renderer = null;

		if (columnIndex < getColumnCount())
		{
		    TableColumn column = getViewColumn(columnIndex);
		    if (column != null)
		        renderer = column.getCellRenderer();
    	}
    	return renderer;
  }

    public boolean isRunningTotal( int columnIndex ) {

        boolean value = false;
        if (columnIndex < getColumnCount())
        {
            UIViewColumn column = getViewColumn(columnIndex);
            if (column != null) 
                value = column.isRunningTotal();
        }
        return value;
    }


    public boolean contains(Object element )
    {
        // Membership and position use the rows' equals method, as List.contains and List.indexOf
        // do.
        return (rows_.contains(element));
    }

    public int indexOf(Object element) 
    {
        return (rows_.indexOf(element));
    }

    public UIViewColumn getViewColumn(int columnIndex)
    {
        // Scans the column model for the first column whose model index matches, so the lookup
        // follows model indexes rather than display order. If that column is not a UIViewColumn
        // the cast throws, and the catch returns null, as it does for any other exception during
        // the scan.
        UIViewColumn result = null;
        try {
			Enumeration e = getTableColumnModel().getColumns();
			while (e.hasMoreElements() && result == null) {
			    TableColumn column = (TableColumn)e.nextElement();
			    if (column.getModelIndex() == columnIndex)
			        result = (UIViewColumn)column;
			}
		} 
		catch (Exception ex) {
            result = null;
		}
		
        return result;
    }
    
    public Comparator getColumnComparator( int columnIndex ) {

        // Stays null when the index is out of range or no view column has that model index.
        Comparator comparator = null;
        if (columnIndex < getColumnCount())
        {
            UilMCSFTableColumn column = getViewColumn(columnIndex);
            if (column != null) 
                comparator = column.getComparator();
        }
        return comparator;
    }
    
}

/*
 * Stand-in replacement of com.syrerio.pfdk.uil.sftable.UilDefaultSFTableModel (outside code not
 * served); only the members the console calls.
 */
package com.syrerio.pfdk.uil.sftable;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import com.syrerio.pfdk.uil.mcsftable.IUilMCSFTableFilter;

/**
 * Shows the rows of another table model sorted by one column and without the rows that an active
 * column filter rejects. Row numbers of this model are view rows; getOriginalRowIndex gives the
 * row of the wrapped model.
 */
public class UilDefaultSFTableModel extends AbstractTableModel implements TableModelListener
{
    private final TableModel model_;
    private final List<IUilMCSFTableFilter> filters_ = new ArrayList<IUilMCSFTableFilter>();
    private int[] rows_ = new int[0];
    private int sortColumn_ = -1;
    private boolean ascending_ = true;

    public UilDefaultSFTableModel(TableModel model)
    {
        model_ = model;
        model_.addTableModelListener(this);
        reindex();
    }

    public int getRowCount()
    {
        return rows_.length;
    }

    public int getColumnCount()
    {
        return model_.getColumnCount();
    }

    public String getColumnName(int column)
    {
        return model_.getColumnName(column);
    }

    public Class getColumnClass(int column)
    {
        return model_.getColumnClass(column);
    }

    public boolean isCellEditable(int row, int column)
    {
        return model_.isCellEditable(rows_[row], column);
    }

    public Object getValueAt(int row, int column)
    {
        return model_.getValueAt(rows_[row], column);
    }

    public void setValueAt(Object value, int row, int column)
    {
        model_.setValueAt(value, rows_[row], column);
    }

    /**
     * The row of the wrapped model shown at the given row.
     */
    public int getOriginalRowIndex(int row)
    {
        return rows_[row];
    }

    /**
     * Sets the filter of a column (null for none) and filters the rows again.
     */
    public void setFilterForColumn(IUilMCSFTableFilter filter, int column)
    {
        while (filters_.size() <= column)
            filters_.add(null);
        filters_.set(column, filter);
        reindex();
        fireTableDataChanged();
    }

    /**
     * Sorts by the given column of the wrapped model: ascending, or descending when it is already
     * sorted ascending by that column.
     */
    public void sortByColumn(int column)
    {
        ascending_ = column != sortColumn_ || !ascending_;
        sortColumn_ = column;
        reindex();
        fireTableDataChanged();
    }

    /**
     * Compares the values of two rows of the wrapped model in a column: values of one comparable
     * class by their order, others by their text; nulls first.
     */
    public int compareRowsByColumn(int row1, int row2, int column)
    {
        Object a = model_.getValueAt(row1, column);
        Object b = model_.getValueAt(row2, column);
        if (a == null || b == null)
            return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Comparable && a.getClass() == b.getClass())
            return ((Comparable) a).compareTo(b);
        return Collator.getInstance().compare(a.toString(), b.toString());
    }

    public void tableChanged(TableModelEvent e)
    {
        reindex();
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
            fireTableStructureChanged();
        else
            fireTableDataChanged();
    }

    private void reindex()
    {
        List<Integer> rows = new ArrayList<Integer>();
        for (int r = 0; r < model_.getRowCount(); r++)
            if (accepts(r))
                rows.add(Integer.valueOf(r));
        if (sortColumn_ >= 0 && sortColumn_ < model_.getColumnCount())
        {
            Collections.sort(rows, new Comparator<Integer>()
            {
                public int compare(Integer r1, Integer r2)
                {
                    int c = compareRowsByColumn(r1.intValue(), r2.intValue(), sortColumn_);
                    return ascending_ ? c : -c;
                }
            });
        }
        int[] index = new int[rows.size()];
        for (int i = 0; i < index.length; i++)
            index[i] = rows.get(i).intValue();
        rows_ = index;
    }

    private boolean accepts(int row)
    {
        for (int c = 0; c < filters_.size() && c < model_.getColumnCount(); c++)
        {
            IUilMCSFTableFilter filter = filters_.get(c);
            if (filter != null && filter.isActive() && !filter.matches(model_.getValueAt(row, c)))
                return false;
        }
        return true;
    }
}

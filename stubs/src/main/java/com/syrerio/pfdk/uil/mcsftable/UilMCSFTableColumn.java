/*
 * Stand-in replacement of com.syrerio.pfdk.uil.mcsftable.UilMCSFTableColumn (outside code not
 * served); only the members the console calls.
 */
package com.syrerio.pfdk.uil.mcsftable;

import java.util.Comparator;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import com.syrerio.pfdk.uil.sftable.IUilFilter;

/**
 * A column of a UilMCSFTable: besides the TableColumn settings it holds the comparator its rows
 * are sorted by, its filter and the direction it was last sorted in.
 */
public class UilMCSFTableColumn extends TableColumn
{
    private Comparator comparator_ = null;
    private IUilFilter filter_ = null;
    private boolean sortedAscending_ = true;

    public UilMCSFTableColumn()
    {
        super();
    }

    public UilMCSFTableColumn(int modelIndex)
    {
        super(modelIndex);
    }

    /**
     * The comparator of the column's values, or null to sort them in their natural order.
     */
    public Comparator getComparator()
    {
        return comparator_;
    }

    public void setComparator(Comparator comparator)
    {
        comparator_ = comparator;
    }

    /**
     * The filter of the column, or null when it has none or one that the table cannot edit.
     */
    public IUilMCSFTableFilter getFilter()
    {
        return filter_ instanceof IUilMCSFTableFilter ? (IUilMCSFTableFilter) filter_ : null;
    }

    public void setFilter(IUilFilter filter)
    {
        filter_ = filter;
    }

    public boolean isSortedAscending()
    {
        return sortedAscending_;
    }

    void setSortedAscending(boolean ascending)
    {
        sortedAscending_ = ascending;
    }

    public void setTableCellRenderer(TableCellRenderer renderer)
    {
        setCellRenderer(renderer);
    }
}

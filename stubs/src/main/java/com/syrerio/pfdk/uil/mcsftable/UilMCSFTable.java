/*
 * Stand-in replacement of com.syrerio.pfdk.uil.mcsftable.UilMCSFTable (outside code not served);
 * only the members the console calls, built on Swing's TableRowSorter.
 */
package com.syrerio.pfdk.uil.mcsftable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import com.syrerio.intl.IntlPreferences;

/**
 * Multi-column sort/filter table. The model keeps its rows; the table shows them sorted and
 * filtered (JTable row sorting), so view rows and model rows differ: getOriginalRowIndex and
 * getViewRowIndex convert between them.
 * <p>
 * Sorting: the sorted columns are kept in the order they were added; the one added last is the
 * primary key and the others break its ties. A click on a column header sorts by that column
 * (ascending, or reversed when it is already the primary key).
 * <p>
 * Filtering: a row is shown when every active filter of its columns matches its value. With the
 * filter header shown, each header shows its filter's text under the title; a click there lets the
 * filter edit itself.
 * <p>
 * Column indexes of this class's methods are view indexes (the column model's).
 */
public class UilMCSFTable extends JTable
{
    private static final String RESOURCES = "com.syrerio.pfdk.uil.resources.UilInternalResources";
    private static final int MAX_SORT_KEYS = 100;

    private IntlPreferences prefs_;
    private Sorter sorter_;
    private List<TableColumn> sortedColumns_;
    private Map<TableColumn, Integer> hiddenColumns_;
    private boolean sfEnabled_;
    private boolean showFilterHeader_;
    private boolean pressInFilterRow_;

    public UilMCSFTable(TableModel model, IntlPreferences prefs)
    {
        this(model, null, prefs);
    }

    public UilMCSFTable(TableModel model, TableColumnModel columnModel, IntlPreferences prefs)
    {
        super(model, columnModel);
        prefs_ = prefs;
        sortedColumns_ = new ArrayList<TableColumn>();
        hiddenColumns_ = new HashMap<TableColumn, Integer>();
        sfEnabled_ = true;
        sorter_ = new Sorter(getModel());
        setRowSorter(sorter_);
        installFilterHeader();
    }

    /**
     * Columns made from the model are UilMCSFTableColumns, so that they can hold filters.
     */
    public void createDefaultColumnsFromModel()
    {
        TableModel model = getModel();
        if (model == null)
            return;
        TableColumnModel cm = getColumnModel();
        while (cm.getColumnCount() > 0)
            cm.removeColumn(cm.getColumn(0));
        for (int i = 0; i < model.getColumnCount(); i++)
            addColumn(new UilMCSFTableColumn(i));
    }

    public void setModel(TableModel model)
    {
        if (sorter_ == null)
        {
            super.setModel(model);
            return;
        }
        setRowSorter(null);
        super.setModel(model);
        sorter_.setModel(model);
        setRowSorter(sorter_);
        applySort();
    }

    // ------------------------------------------------------------------ preferences, resources

    public IntlPreferences getIntlPreferences()
    {
        return prefs_;
    }

    /**
     * The toolkit's texts (filter dialogs, status line) in the user's language.
     */
    public ResourceBundle getResourceBundle()
    {
        Locale locale = prefs_ == null || prefs_.getLanguageLocale() == null ? Locale.getDefault() : prefs_.getLanguageLocale();
        return ResourceBundle.getBundle(RESOURCES, locale);
    }

    /**
     * The frame that owns the table's window, or null.
     */
    public Frame getParentFrame()
    {
        Window w = SwingUtilities.getWindowAncestor(this);
        while (w != null && !(w instanceof Frame))
            w = w.getOwner();
        return (Frame) w;
    }

    /**
     * The point on the screen just below the header of the given column, where a filter dialog of
     * the column opens.
     */
    public Point getColumnLocation(int column)
    {
        JTableHeader header = getTableHeader();
        Component base = header != null && header.isShowing() ? header : this;
        Rectangle r = base == header ? header.getHeaderRect(column) : getCellRect(0, column, true);
        Point p = new Point(r.x, base == header ? r.y + r.height : r.y);
        SwingUtilities.convertPointToScreen(p, base);
        return p;
    }

    // ------------------------------------------------------------------ rows

    public int getOriginalRowIndex(int viewRow)
    {
        return convertRowIndexToModel(viewRow);
    }

    public int getViewRowIndex(int modelRow)
    {
        return convertRowIndexToView(modelRow);
    }

    // ------------------------------------------------------------------ columns

    /**
     * The column at the given view index, or null when it is not a UilMCSFTableColumn.
     */
    public UilMCSFTableColumn getMCSFTableColumn(int column)
    {
        TableColumn c = getColumnModel().getColumn(column);
        return c instanceof UilMCSFTableColumn ? (UilMCSFTableColumn) c : null;
    }

    /**
     * Hides a column, or shows a hidden column again at the place it had.
     */
    public void setColumnVisible(TableColumn column, boolean visible)
    {
        TableColumnModel cm = getColumnModel();
        if (!visible && !hiddenColumns_.containsKey(column))
        {
            for (int i = 0; i < cm.getColumnCount(); i++)
            {
                if (cm.getColumn(i) == column)
                {
                    hiddenColumns_.put(column, Integer.valueOf(i));
                    cm.removeColumn(column);
                    break;
                }
            }
        }
        else if (visible && hiddenColumns_.containsKey(column))
        {
            int index = hiddenColumns_.remove(column).intValue();
            cm.addColumn(column);
            cm.moveColumn(cm.getColumnCount() - 1, Math.min(index, cm.getColumnCount() - 1));
        }
    }

    // ------------------------------------------------------------------ filters

    public IUilMCSFTableFilter getFilterForColumn(int column)
    {
        UilMCSFTableColumn c = getMCSFTableColumn(column);
        return c == null ? null : c.getFilter();
    }

    /**
     * Sets the filter of a column and filters the rows again.
     */
    public void setFilterForColumn(IUilMCSFTableFilter filter, int column)
    {
        UilMCSFTableColumn c = getMCSFTableColumn(column);
        if (c != null)
        {
            c.setFilter(filter);
            applyFilter();
        }
    }

    public boolean getShowFilterHeader()
    {
        return showFilterHeader_;
    }

    /**
     * Shows or hides the row under the column titles that shows the filters.
     */
    public void setShowFilterHeader(boolean show)
    {
        showFilterHeader_ = show;
        if (getTableHeader() != null)
            getTableHeader().resizeAndRepaint();
    }

    public boolean isSFEnabled()
    {
        return sfEnabled_;
    }

    /**
     * While sorting and filtering are disabled, changed rows keep their place; enabling them sorts
     * and filters the rows again.
     */
    public void setSFEnabled(boolean enabled)
    {
        sfEnabled_ = enabled;
        sorter_.setSortsOnUpdates(enabled);
        if (enabled)
            sorter_.sort();
    }

    private void applyFilter()
    {
        sorter_.sort();
        filterApplied();
    }

    /**
     * Called after the rows were filtered again.
     */
    protected void filterApplied()
    {
        repaintHeaderAndStatus();
    }

    // ------------------------------------------------------------------ sorting

    /**
     * Sorts by the given column alone; a negative column removes the sort.
     */
    public void setSortedColumn(int column, boolean ascending)
    {
        sortedColumns_.clear();
        if (column >= 0)
            addSortedColumn(column, ascending);
        else
            applySort();
    }

    /**
     * Makes the given column the primary sort key; the columns sorted before break its ties.
     */
    public void addSortedColumn(int column, boolean ascending)
    {
        TableColumn c = getColumnModel().getColumn(column);
        sortedColumns_.remove(c);
        sortedColumns_.add(c);
        if (c instanceof UilMCSFTableColumn)
            ((UilMCSFTableColumn) c).setSortedAscending(ascending);
        applySort();
    }

    public void clearSortedColumns()
    {
        sortedColumns_.clear();
        applySort();
    }

    /**
     * The sorted columns in the order they were added; the last is the primary sort key.
     */
    public int[] getSortedColumns()
    {
        List<Integer> columns = new ArrayList<Integer>();
        TableColumnModel cm = getColumnModel();
        for (TableColumn c : sortedColumns_)
        {
            for (int i = 0; i < cm.getColumnCount(); i++)
            {
                if (cm.getColumn(i) == c)
                {
                    columns.add(Integer.valueOf(i));
                    break;
                }
            }
        }
        int[] result = new int[columns.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = columns.get(i).intValue();
        return result;
    }

    private void applySort()
    {
        if (sorter_ == null)
            return;
        List<RowSorter.SortKey> keys = new ArrayList<RowSorter.SortKey>();
        for (int i = sortedColumns_.size() - 1; i >= 0; i--)
        {
            TableColumn c = sortedColumns_.get(i);
            boolean ascending = !(c instanceof UilMCSFTableColumn) || ((UilMCSFTableColumn) c).isSortedAscending();
            keys.add(new RowSorter.SortKey(c.getModelIndex(), ascending ? SortOrder.ASCENDING : SortOrder.DESCENDING));
        }
        if (keys.equals(sorter_.getSortKeys()))
            sorter_.sort();
        else
            sorter_.setSortKeys(keys);
        sortApplied();
    }

    /**
     * Called after the rows were sorted again.
     */
    protected void sortApplied()
    {
        repaintHeaderAndStatus();
    }

    // ------------------------------------------------------------------ status border

    /**
     * Sets the text of the status line under the table: by default the number of rows shown and
     * the number of rows of the model.
     */
    protected void paintStatusBorder(UilMCSFTableStatusBorder border)
    {
        border.setTitle(MessageFormat.format(getResourceBundle().getString("TEXT_TABLE_STATUS"),
                new Object[] { Integer.valueOf(getRowCount()), Integer.valueOf(getModel().getRowCount()) }));
    }

    protected void configureEnclosingScrollPane()
    {
        super.configureEnclosingScrollPane();
        JScrollPane scrollPane = getEnclosingScrollPane();
        if (scrollPane != null && !(scrollPane.getBorder() instanceof UilMCSFTableStatusBorder))
            scrollPane.setBorder(new UilMCSFTableStatusBorder(this, scrollPane.getBorder()));
    }

    protected void unconfigureEnclosingScrollPane()
    {
        JScrollPane scrollPane = getEnclosingScrollPane();
        if (scrollPane != null && scrollPane.getBorder() instanceof UilMCSFTableStatusBorder)
            scrollPane.setBorder(((UilMCSFTableStatusBorder) scrollPane.getBorder()).getInnerBorder());
        super.unconfigureEnclosingScrollPane();
    }

    private JScrollPane getEnclosingScrollPane()
    {
        Container parent = SwingUtilities.getUnwrappedParent(this);
        if (parent instanceof JViewport)
        {
            Container scrollPane = parent.getParent();
            if (scrollPane instanceof JScrollPane && ((JScrollPane) scrollPane).getViewport() == parent)
                return (JScrollPane) scrollPane;
        }
        return null;
    }

    private void repaintHeaderAndStatus()
    {
        if (getTableHeader() != null)
            getTableHeader().repaint();
        JScrollPane scrollPane = getEnclosingScrollPane();
        if (scrollPane != null)
            scrollPane.repaint();
    }

    public void tableChanged(TableModelEvent e)
    {
        // an update of rows the model does not hold (row 0 of an empty table), or an insert of no
        // rows (an empty list added: last row before the first), redraws the table
        if (e != null && e.getType() == TableModelEvent.UPDATE && e.getFirstRow() >= 0
                && e.getLastRow() != Integer.MAX_VALUE && e.getLastRow() >= getModel().getRowCount()
                || e != null && e.getType() == TableModelEvent.INSERT && e.getLastRow() < e.getFirstRow())
            e = new TableModelEvent(getModel());
        super.tableChanged(e);
        repaintHeaderAndStatus();
    }

    public void valueChanged(ListSelectionEvent e)
    {
        super.valueChanged(e);
        repaintHeaderAndStatus();
    }

    // ------------------------------------------------------------------ filter header

    private void installFilterHeader()
    {
        final JTableHeader header = getTableHeader();
        if (header == null)
            return;
        header.setDefaultRenderer(new FilterHeaderRenderer(header.getDefaultRenderer()));
        header.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                pressInFilterRow_ = showFilterHeader_ && e.getY() >= header.getHeight() - filterRowHeight(header);
            }

            public void mouseClicked(MouseEvent e)
            {
                if (pressInFilterRow_ && SwingUtilities.isLeftMouseButton(e))
                {
                    int column = header.columnAtPoint(e.getPoint());
                    IUilMCSFTableFilter filter = column < 0 ? null : getFilterForColumn(column);
                    if (filter != null && filter.editFilter(column, UilMCSFTable.this))
                        applyFilter();
                }
            }
        });
    }

    private int filterRowHeight(JTableHeader header)
    {
        return header.getFontMetrics(header.getFont()).getHeight() + 2;
    }

    /**
     * Header renderer that adds the filter text of the column under the title while the filter
     * header is shown.
     */
    private final class FilterHeaderRenderer implements TableCellRenderer
    {
        private final TableCellRenderer titleRenderer_;
        private final JPanel panel_ = new JPanel(new BorderLayout());
        private final JLabel filterLabel_ = new JLabel("", SwingConstants.CENTER);

        FilterHeaderRenderer(TableCellRenderer titleRenderer)
        {
            titleRenderer_ = titleRenderer;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                       boolean hasFocus, int row, int column)
        {
            Component title = titleRenderer_.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            if (!showFilterHeader_ || column < 0)
                return title;
            IUilMCSFTableFilter filter = getFilterForColumn(column);
            String text = filter != null && filter.isActive() ? filter.getStringRepresentation() : null;
            if (text == null || text.length() == 0)
                text = getResourceBundle().getString("TEXT_FILTER_HEADER_NONE");
            filterLabel_.setText(text);
            filterLabel_.setFont(title.getFont().deriveFont(Font.ITALIC));
            filterLabel_.setForeground(title.getForeground());
            panel_.removeAll();
            panel_.setBackground(title.getBackground());
            if (title instanceof JComponent)
            {
                panel_.setBorder(((JComponent) title).getBorder());
                ((JComponent) title).setBorder(null);
            }
            panel_.add(title, BorderLayout.CENTER);
            panel_.add(filterLabel_, BorderLayout.SOUTH);
            return panel_;
        }
    }

    // ------------------------------------------------------------------ sorter

    private static final Comparator NATURAL_ORDER = new Comparator()
    {
        public int compare(Object a, Object b)
        {
            if (a instanceof Comparable && b != null && a.getClass() == b.getClass())
                return ((Comparable) a).compareTo(b);
            return Collator.getInstance().compare(String.valueOf(a), String.valueOf(b));
        }
    };

    /**
     * Row sorter that sorts each column by its column's comparator and filters with the column
     * filters. Header clicks come here through toggleSortOrder.
     */
    private final class Sorter extends TableRowSorter<TableModel>
    {
        Sorter(TableModel model)
        {
            super(model);
            setMaxSortKeys(MAX_SORT_KEYS);
            setRowFilter(new RowFilter<TableModel, Integer>()
            {
                public boolean include(Entry<? extends TableModel, ? extends Integer> entry)
                {
                    TableColumnModel cm = getColumnModel();
                    for (int i = 0; i < cm.getColumnCount(); i++)
                    {
                        TableColumn c = cm.getColumn(i);
                        if (c instanceof UilMCSFTableColumn)
                        {
                            IUilMCSFTableFilter filter = ((UilMCSFTableColumn) c).getFilter();
                            if (filter != null && filter.isActive() && !filter.matches(entry.getValue(c.getModelIndex())))
                                return false;
                        }
                    }
                    return true;
                }
            });
        }

        public Comparator<?> getComparator(int modelColumn)
        {
            TableColumnModel cm = getColumnModel();
            for (int i = 0; i < cm.getColumnCount(); i++)
            {
                TableColumn c = cm.getColumn(i);
                if (c.getModelIndex() == modelColumn && c instanceof UilMCSFTableColumn
                    && ((UilMCSFTableColumn) c).getComparator() != null)
                    return ((UilMCSFTableColumn) c).getComparator();
            }
            return NATURAL_ORDER;
        }

        protected boolean useToString(int column)
        {
            return false;
        }

        public void toggleSortOrder(int modelColumn)
        {
            if (pressInFilterRow_)
                return;
            int column = convertColumnIndexToView(modelColumn);
            if (column < 0)
                return;
            TableColumn c = getColumnModel().getColumn(column);
            boolean ascending = true;
            if (!sortedColumns_.isEmpty() && sortedColumns_.get(sortedColumns_.size() - 1) == c
                && c instanceof UilMCSFTableColumn)
                ascending = !((UilMCSFTableColumn) c).isSortedAscending();
            addSortedColumn(column, ascending);
        }
    }
}

/*
 * Stand-in replacement of com.syrerio.pfdk.uil.sftable.UilSFTable (outside code not served); only
 * the members the console calls.
 */
package com.syrerio.pfdk.uil.sftable;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

import com.syrerio.intl.IntlPreferences;

/**
 * A table over a UilDefaultSFTableModel: a click on a column header sorts by that column, a second
 * click reverses the order.
 */
public class UilSFTable extends JTable
{
    private static final String RESOURCES = "com.syrerio.pfdk.uil.resources.UilInternalResources";

    private final IntlPreferences prefs_;

    public UilSFTable(UilDefaultSFTableModel model, IntlPreferences prefs)
    {
        super(model);
        prefs_ = prefs;
        final JTableHeader header = getTableHeader();
        header.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                int column = header.columnAtPoint(e.getPoint());
                if (column >= 0 && SwingUtilities.isLeftMouseButton(e))
                    sortByColumn(convertColumnIndexToModel(column));
            }
        });
    }

    /**
     * The sort/filter model of the table, or null when another model was set.
     */
    public UilDefaultSFTableModel getIUilSFTableModel()
    {
        TableModel model = getModel();
        return model instanceof UilDefaultSFTableModel ? (UilDefaultSFTableModel) model : null;
    }

    /**
     * Sorts by the given model column (see UilDefaultSFTableModel.sortByColumn).
     */
    public void sortByColumn(int column)
    {
        UilDefaultSFTableModel model = getIUilSFTableModel();
        if (model != null)
            model.sortByColumn(column);
    }

    /**
     * The title of the given view column.
     */
    public String getColumnTitle(int column)
    {
        Object title = getColumnModel().getColumn(column).getHeaderValue();
        return title == null ? getColumnName(column) : title.toString();
    }

    /**
     * The point on the screen just below the header of the given view column, where a filter
     * dialog of the column opens.
     */
    public Point getColumnLocation(int column)
    {
        JTableHeader header = getTableHeader();
        Rectangle r = header.getHeaderRect(column);
        Point p = new Point(r.x, r.y + r.height);
        SwingUtilities.convertPointToScreen(p, header);
        return p;
    }

    public IntlPreferences getIntlPreferences()
    {
        return prefs_;
    }

    /**
     * The toolkit's texts in the user's language.
     */
    public ResourceBundle getResourceBundle()
    {
        Locale locale = prefs_ == null || prefs_.getLanguageLocale() == null ? Locale.getDefault() : prefs_.getLanguageLocale();
        return ResourceBundle.getBundle(RESOURCES, locale);
    }
}

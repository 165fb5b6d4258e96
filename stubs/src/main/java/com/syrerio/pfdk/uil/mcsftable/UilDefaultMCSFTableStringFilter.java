/*
 * Stand-in replacement of com.syrerio.pfdk.uil.mcsftable.UilDefaultMCSFTableStringFilter (outside
 * code not served); the console only tests for it.
 */
package com.syrerio.pfdk.uil.mcsftable;

import java.awt.Component;
import java.awt.Frame;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import com.syrerio.pfdk.uil.sftable.UilAbstractFilter;
import com.syrerio.pfdk.uil.sftable.UilSFTable;

/**
 * The default filter of a text column: shows the rows whose text contains the filter text,
 * ignoring case.
 */
public class UilDefaultMCSFTableStringFilter extends UilAbstractFilter implements IUilMCSFTableFilter
{
    private static final long serialVersionUID = 1L;

    private String value_ = null;

    public UilDefaultMCSFTableStringFilter()
    {
        super();
    }

    public Object getObjectValue()
    {
        return value_;
    }

    public void setObjectValue(Object value)
    {
        value_ = value == null || value.toString().length() == 0 ? null : value.toString();
    }

    public boolean matches(Object value)
    {
        return value_ == null || (value != null && value.toString().toLowerCase().contains(value_.toLowerCase()));
    }

    public String getStringRepresentation()
    {
        return value_ == null ? "" : value_;
    }

    public boolean editFilter(int column, UilMCSFTable table)
    {
        return edit(table, table.getResourceBundle(), table.getColumnName(column));
    }

    public boolean editFilter(int column, Frame parent, UilSFTable table)
    {
        return edit(parent, table.getResourceBundle(), table.getColumnTitle(column));
    }

    private boolean edit(Component parent, ResourceBundle rb, String columnName)
    {
        String title = MessageFormat.format(rb.getString("TEXT_FILTER_EDIT_DIALOG_TITLE"), new Object[] { columnName });
        Object answer = JOptionPane.showInputDialog(parent,
                rb.getString("TEXT_STRINGFILTER_HELPTEXT") + " " + rb.getString("TEXT_STRINGFILTER_CONTAINS_BUTTON"),
                title, JOptionPane.PLAIN_MESSAGE, null, null, value_ == null ? "" : value_);
        if (answer == null)
            return false;
        String old = value_;
        setObjectValue(answer);
        setActive(value_ != null);
        boolean changed = old == null ? value_ != null : !old.equals(value_);
        if (changed)
            setDirty(true);
        return changed;
    }
}

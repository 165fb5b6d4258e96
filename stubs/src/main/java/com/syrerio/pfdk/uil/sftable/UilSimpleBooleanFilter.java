/*
 * Stand-in replacement of com.syrerio.pfdk.uil.sftable.UilSimpleBooleanFilter (outside code not
 * served); only the members the console calls.
 */
package com.syrerio.pfdk.uil.sftable;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import com.syrerio.pfdk.uil.mcsftable.IUilMCSFTableFilter;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;

/**
 * Filter of a column of true/false values: shows the true rows, the false rows, or either.
 */
public class UilSimpleBooleanFilter extends UilAbstractFilter implements IUilMCSFTableFilter
{
    private static final long serialVersionUID = 1L;

    private Boolean value_ = null;
    private String header_ = "";

    public UilSimpleBooleanFilter()
    {
        super();
    }

    public Object getObjectValue()
    {
        return value_;
    }

    /**
     * Takes a Boolean, or null for either value; other values are ignored.
     */
    public void setObjectValue(Object value)
    {
        if (value == null || value instanceof Boolean)
            value_ = (Boolean) value;
    }

    public boolean matches(Object value)
    {
        if (value_ == null)
            return true;
        if (value instanceof Boolean)
            return value_.equals(value);
        return value != null && value_.toString().equalsIgnoreCase(value.toString());
    }

    public String getStringRepresentation()
    {
        return value_ != null && header_.length() == 0 ? value_.toString() : header_;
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
        JRadioButton trueButton = new JRadioButton(rb.getString("TEXT_BOOLEANFILTER_TRUE_BUTTON"));
        JRadioButton falseButton = new JRadioButton(rb.getString("TEXT_BOOLEANFILTER_FALSE_BUTTON"));
        JRadioButton eitherButton = new JRadioButton(rb.getString("TEXT_BOOLEANFILTER_EITHER_BUTTON"));
        trueButton.setMnemonic(rb.getString("TEXT_BOOLEANFILTER_TRUE_MNEMONIC").charAt(0));
        falseButton.setMnemonic(rb.getString("TEXT_BOOLEANFILTER_FALSE_MNEMONIC").charAt(0));
        eitherButton.setMnemonic(rb.getString("TEXT_BOOLEANFILTER_EITHER_MNEMONIC").charAt(0));
        ButtonGroup group = new ButtonGroup();
        group.add(trueButton);
        group.add(falseButton);
        group.add(eitherButton);
        JRadioButton selected = !isActive() || value_ == null ? eitherButton : (value_.booleanValue() ? trueButton : falseButton);
        selected.setSelected(true);

        JPanel panel = new JPanel(new GridLayout(0, 1));
        panel.add(new JLabel(rb.getString("TEXT_BOOLEANFILTER_HELPTEXT")));
        panel.add(trueButton);
        panel.add(falseButton);
        panel.add(eitherButton);
        String title = MessageFormat.format(rb.getString("TEXT_FILTER_EDIT_DIALOG_TITLE"), new Object[] { columnName });
        Object[] options = { rb.getString("TEXT_FILTER_OK_BUTTON"), rb.getString("TEXT_FILTER_CANCEL_BUTTON") };
        int answer = JOptionPane.showOptionDialog(parent, panel, title, JOptionPane.OK_CANCEL_OPTION,
                                                  JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
        if (answer != 0)
            return false;

        Boolean newValue = trueButton.isSelected() ? Boolean.TRUE : (falseButton.isSelected() ? Boolean.FALSE : null);
        boolean changed = isActive() != (newValue != null) || (newValue != null && !newValue.equals(value_));
        value_ = newValue;
        header_ = newValue == null ? "" : rb.getString(newValue.booleanValue() ? "TEXT_BOOLEANFILTER_TRUE_HEADER"
                                                                              : "TEXT_BOOLEANFILTER_FALSE_HEADER");
        setActive(newValue != null);
        if (changed)
            setDirty(true);
        return changed;
    }
}

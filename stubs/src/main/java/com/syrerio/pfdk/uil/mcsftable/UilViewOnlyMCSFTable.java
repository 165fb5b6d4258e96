/*
 * Stand-in replacement of com.syrerio.pfdk.uil.mcsftable.UilViewOnlyMCSFTable (outside code not
 * served); only the member the console calls.
 */
package com.syrerio.pfdk.uil.mcsftable;

import javax.swing.table.TableModel;

import com.syrerio.intl.IntlPreferences;

/**
 * A UilMCSFTable whose cells cannot be edited.
 */
public class UilViewOnlyMCSFTable extends UilMCSFTable
{
    public UilViewOnlyMCSFTable(TableModel model, IntlPreferences prefs)
    {
        super(model, prefs);
    }

    public boolean isCellEditable(int row, int column)
    {
        return false;
    }
}

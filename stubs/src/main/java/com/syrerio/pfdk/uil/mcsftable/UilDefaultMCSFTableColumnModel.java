/*
 * Stand-in replacement of com.syrerio.pfdk.uil.mcsftable.UilDefaultMCSFTableColumnModel (outside
 * code not served); only the member the console calls.
 */
package com.syrerio.pfdk.uil.mcsftable;

import javax.swing.table.DefaultTableColumnModel;

/**
 * Column model of a UilMCSFTable, holding UilMCSFTableColumns.
 */
public class UilDefaultMCSFTableColumnModel extends DefaultTableColumnModel
{
    public UilDefaultMCSFTableColumnModel()
    {
        super();
    }
}

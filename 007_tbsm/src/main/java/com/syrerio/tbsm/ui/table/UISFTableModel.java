package com.syrerio.tbsm.ui.table;

import com.syrerio.pfdk.uil.sftable.UilDefaultSFTableModel;
import com.syrerio.tbsm.common.TMConstants;

import java.util.Comparator;

/**
 * Used to control sorting of items in the table more precisely.
 */
public class UISFTableModel extends UilDefaultSFTableModel implements TMConstants {
    private static final String COPYRIGHT
    = "Licensed Materials - Property of Northwind Labs\n"
    + "5698-BSM\n"
    + "(C)Copyright by Northwind Labs, a Contoso Company 2001.\n"
    + "All Rights Reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication \n"
    + "or disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";
    private UITableModel tblModel_ = null;

    /**
     * Installs each column's filter from the wrapped UITableModel, column by column in index
     * order.
     */
    public UISFTableModel(UITableModel model) {
        super(model);
        tblModel_ = model;

        for (int idx = 0; idx < tblModel_.getColumnCount(); idx++) {
            setFilterForColumn(tblModel_.getColumnFilter(idx), idx);
        }
        
    }

    /**
     * Compare the specified rows of the data model, using the specified column
     * as a key, handling datatype-specific comparisons
     */
    public int compareRowsByColumn(int row1, int row2, int column) {
        // Row indices here refer to the wrapped model. A column comparator, when present, takes
        // precedence over the default type-based comparison.
        int ret = 0;
        Comparator comparator = tblModel_.getColumnComparator(column);
        if (comparator != null) {
            ret = comparator.compare(tblModel_.getValueAt(row1, column), tblModel_.getValueAt(row2, column));
        } else {
            ret = super.compareRowsByColumn(row1, row2, column);
        }
        return ret;
    }
}

package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMServices;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * a simple table model that makes the 'current' editable.
 */
class ServerConfigTableModel extends DefaultTableModel
{
    private final UINotebookPageServerConfigTable owner;

    public ServerConfigTableModel(UINotebookPageServerConfigTable owner, Vector data, Vector headers)
    {
        super(data, headers);
        this.owner = owner;
    }

    public Class getColumnClass(int col)
    {
        // The type comes from row 0, so each column must keep one type across all rows and the
        // model needs at least one row. Integer columns get the spin-button editor this way.
        return getValueAt(0, col).getClass();
    }

    /**
     * Only the column headed by the s1075 text is editable. getColumn throws
     * IllegalArgumentException if no column carries that header.
     */
    public boolean isCellEditable(int row, int col)
    {
        // Note that the data/cell address is constant, no matter where the cell appears onscreen.
        if (col == owner.getTable().getColumn(TMServices.getServices().getTextBundle().getText("s1075")).getModelIndex())
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}

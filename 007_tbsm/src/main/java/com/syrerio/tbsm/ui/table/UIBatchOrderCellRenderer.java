package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * <code>UIBatchOrderCellRenderer</code> renders the batch job order of a
 * resource, with an icon showing whether the job is running or complete.
 *
 */
public class UIBatchOrderCellRenderer extends UIAbstractCellRenderer implements TableCellRenderer
{
    private static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of IBM\n"
        + "5724-C51\n"
        + "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n"
        + "\nUS Government Users Restricted Rights - Use, duplication, or"
        + "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp."
        + "\n\n";

    // 
    // Methods
    //
    /**
     * @param uiViewManager  - the view container
     */
    public UIBatchOrderCellRenderer(UIViewContainer uiViewManager)
    {
        super(uiViewManager);

        //Align column to the right
        setHorizontalAlignment(RIGHT);
    }

    /**
     * This override of CellRenderer sets the icon and color before giving
     * the MCSTable the JLabel.
     */
    public Component getTableCellRendererComponent(JTable jTable, Object objectValue, boolean isSelected, boolean hasFocus, int row, int col)
    {
        // The label is shared. Clearing it keeps a prior icon off rows whose state gets none.
        clearLabel();

        setDefaultBackgroundAndForeground(isSelected, jTable);

        // The whole resource is needed here because the icon and the text come from three of its
        // attributes.
        if (objectValue instanceof TMResource)
        {
            TMResource resource = (TMResource)objectValue;
            
            int state =
                    resource.getAttributes().getInt("_CurrentStateID");
            int keystatus =
                resource.getAttributes().getInt("_KeyStatus");
                    
            int batchOrder = resource.getAttributes().getInt("C_BATCHJOB_ORDER");

            // _KeyStatus matters only when the state is 0x53, and then only the values 1 and 0.
            // Any other combination gets no icon, but the order text is still set.
            if (keystatus == 1 && state == 0x53)
                setIcon(UIImageLoader.getImageIcon("job_complete_key_16.gif"));   // NLS
            else if (keystatus == 0 && state == 0x53)
                setIcon(UIImageLoader.getImageIcon("job_complete_nonkey_16.gif"));   // NLS
            else if (state == 0x52)
                setIcon(UIImageLoader.getImageIcon("job_running_16.gif"));   // NLS
            // The order is shown in decimal whether or not an icon was chosen.
            setText(String.valueOf(batchOrder));
                       
        }
        else
        {
            logDataNotAvailable(getClass().getName(), "getTableCellRendererComponent", "value is ", objectValue);
            setText(getNotAvailable());
        }

        return this;
    }

}

/*
 * Renders a table cell that holds a TMResource as its alert state. It reads the resource's
 * "_AlertState" and "_Priority" attributes, adds an icon for states other than 0 and 1, and shows
 * the text from getAlertStateText. Any other value, null included, is logged and shown as not
 * available.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class UIEventAlertStateCellRenderer extends UIAbstractCellRenderer implements TableCellRenderer {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    public UIEventAlertStateCellRenderer(UIViewContainer view) {
        super(view);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        String alertStateText = null;
        // One component is returned for every cell and setIcon runs only for some states, so
        // clearLabel is called before the label is filled.
        clearLabel();

        setDefaultBackgroundAndForeground(isSelected, table);

        if (value instanceof TMResource) {
            TMResource rsrc = (TMResource) value;

            int alertState = rsrc.getAttributes().getInt("_AlertState");
            int priority = rsrc.getAttributes().getInt("_Priority");
            
            // States 0 and 1 are shown without an icon
            if (alertState != 1 && alertState != 0)
                setIcon(UIImageLoader.getImageIcon(TMAlertState.getStateIconName(alertState, 0)));

            // If the text lookup throws, this is null and the cell gets null text.
            alertStateText = getAlertStateText(alertState, priority);
            setText(alertStateText);
        } else {
            logDataNotAvailable(getClass().getName(), "getTableCellRendererComponent", "value is ", value);
            setText(getNotAvailable());
        }

        return this;
    }

    /**
     * A nonzero state gets its colour text from TMAlertState. State 0 gets one of two bundle texts
     * chosen by priority: (0, 0) gives "s451", (0, 3) gives "s450", and (2, any) gives state 2's
     * colour text.
     */
    public static String getAlertStateText(int alertState, int priority) {
        String text = null;
        TMTextBundle tb = null;

        try {
            tb = TMServices.getTextBundle();

            if (alertState != 0) 
                text = TMAlertState.getStateColorText(alertState);
            else if (priority == 0)
                text = tb.getText("s451");
            else
                text = tb.getText("s450");
        } catch (Exception e) {
            // Any failure, such as in getting the text bundle, returns null and is not reported.
            text = null;
        }

        return text;
    }
}

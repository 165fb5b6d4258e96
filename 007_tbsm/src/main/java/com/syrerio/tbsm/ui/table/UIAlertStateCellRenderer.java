package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * <code>UIAlertStateCellRenderer</code> displays the status
 * for a node in a table. If the display green icon
 * preference is set to false, a green icon is not displayed
 * when the status is a normal state.
 *
 */
public class UIAlertStateCellRenderer extends UIAbstractCellRenderer implements TableCellRenderer
{
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n"
            + "5724-C51\n"
            + "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n"
            + "\nUS Government Users Restricted Rights - Use, duplication, or"
            + "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp."
            + "\n\n";

    /***********************************************************
     * Constructor
     **********************************************************/
    public UIAlertStateCellRenderer(UIViewContainer viewContainer)
    {
        super(viewContainer);
    }

    /**
     * Accepts the state as an Integer or as its color text. Any other value, null included, is
     * traced and shown as the not-available text.
     */
    public Component getTableCellRendererComponent(JTable table, Object objectValue, boolean isSelected, boolean hasFocus, int row, int col)
    {
        // Variables
        int stateValue;
        // Stays false if the preference can't be read, so a normal-state cell then has no icon.
        boolean displayGreenIcon = false;

        // The label is shared across cells. Clearing it keeps a previous cell's icon from showing
        // on a state that gets none.
        clearLabel();

        setDefaultBackgroundAndForeground(isSelected, table);

        // The preference is read again on every cell render.
        try
        {
            // Get the preferences manager
            TMPreferences prefs = TMServices.getServices().getPreferences();

            // Get the display green icon preference
            displayGreenIcon = (new Boolean( prefs.getPreference("tableview_displaygreenicon", TMPreferences.WS_VIEW_TABLE_DISPLAYGREENICON_DEFAULT) )).booleanValue();
        }
        catch (TMException ex)
        {
            TMExceptionHandler handler = TMExceptionHandler.getDefaultHandler();
            handler.handleException(ex, null);
        }

        if (objectValue instanceof Integer)
        {
            stateValue = ((Integer)objectValue).intValue();

            // display the status icon if this is not a normal
            // state (1) or the displayGreenIcon preference is true
            if ((stateValue != 1) ||
                (stateValue == 1 && 
                displayGreenIcon))
            {
                setIcon(UIImageLoader.getImageIcon(TMAlertState.getStateIconName(new Integer(stateValue), 0)));
            }

            // set the display string
            setText(TMAlertState.getStateColorText(stateValue));
        }
        else if (objectValue instanceof String)
        {
            // Get the Integer representation for this string state
            Integer state = TMAlertState.getStateFromColorText((String)objectValue);

            // Text with no matching state is shown as it is, with no icon.
            if (state != null)
            {
                // display the status icon if this is not a normal
                // state (1) or the displayGreenIcon preference is true
                if ((state.intValue() != 1) ||
                    (state.intValue() == 1 && 
                    displayGreenIcon))
                {
                    setIcon(UIImageLoader.getImageIcon(TMAlertState.getStateIconName(state, 0)));
                }
                setText(TMAlertState.getStateColorText(state));
            }
            else
                setText((String)objectValue);
        }
        else
        {
            // logDataNotAvailable appends " The invalid object is " and the value to this message.
            logDataNotAvailable(getClass().getName(), "getTableCellRendererComponent", "value is ", objectValue);
            setText(getNotAvailable());
        }

        return this;
    }

}

/*
 * Shows an Integer frequency code in a table cell as text from the application's text bundle.
 * Non-Integer values show the base renderer's not-available text instead. The renderer configures
 * and returns itself for each cell, so one instance serves the whole column.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
*   Renders a task frequency code as localized text.
*/
public class UITaskFrequencyCellRenderer extends UIAbstractCellRenderer implements TableCellRenderer
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

    public UITaskFrequencyCellRenderer(UIViewContainer uiViewContainer) {
        super(uiViewContainer);
    }
    
    public Component getTableCellRendererComponent(JTable table, Object fValue, boolean isSelected, boolean hasFocus, int row, int column)
    {
            // Clears state left from the previously rendered cell, because the same label is
            // reused.
            clearLabel();

            // Set the default background and foreground colors
               setDefaultBackgroundAndForeground(isSelected, table);

            String interpreted = null;
            if (fValue instanceof Integer) 
            {
                    int value = ((Integer)fValue).intValue();
                    switch( value ) 
                    {
                            // Only the exact values 1, 2, 4, 8, 16 and 32 have text.
                            case 1: interpreted = TMServices.getTextBundle().getText("s1816");
                                    break;
                            case 2: interpreted = TMServices.getTextBundle().getText("s1815");
                                    break;
                            case 4: interpreted = TMServices.getTextBundle().getText("s1817");
                                    break;
                            case 8: interpreted = TMServices.getTextBundle().getText("s1818");
                                    break;
                            case 16: interpreted = TMServices.getTextBundle().getText("s1819");
                                    break;
                            case 32: interpreted = TMServices.getTextBundle().getText("s1868");
                                    break;
                            // An Integer without a case, such as 3 or 0, shows an empty cell,
                            // unlike a non-Integer value, which shows the not-available text.
                            default: interpreted = "";
                                    break;
                    }
            }
            else
            {
                // Null and other non-Integer values are logged with the method name before the
                // fallback text is set.
                logDataNotAvailable(getClass().getName(), "getTableCellRendererComponent", "value is ",fValue);
                interpreted = getNotAvailable();
            }
            setText(interpreted);
        // Returning this lets JTable paint the label as configured for this cell.
        return this;

    }    
   
    

}

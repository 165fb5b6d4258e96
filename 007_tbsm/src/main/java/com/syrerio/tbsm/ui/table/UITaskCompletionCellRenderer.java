/*
 * Turns an Integer cell value into text from the application's text bundle, with a switch on the
 * value choosing the key, and shows not-available text for anything else. One instance serves
 * every cell. Each call resets the label, sets colors for the selection state, sets the text and
 * returns itself.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
*   Renders a task completion code as localized text.
*/
public class UITaskCompletionCellRenderer extends UIAbstractCellRenderer implements TableCellRenderer 
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

    public UITaskCompletionCellRenderer(UIViewContainer uiViewContainer) {
        super(uiViewContainer);
    }
    
    public Component getTableCellRendererComponent(JTable table, Object fValue, boolean isSelected, boolean hasFocus, int row, int column)
    {
           // The same label is reused for every cell, so state left from the previous cell is
           // cleared first.
           clearLabel();
            
           // Set the default background and foreground colors
              setDefaultBackgroundAndForeground(isSelected, table);

            String interpreted = null;
            if (fValue instanceof Integer)
            { 
                    int value = ((Integer)fValue).intValue();
                    switch( value ) 
                    {
                            case 0: interpreted = TMServices.getTextBundle().getText("s1839");
                                    break;
                            case 1: interpreted = TMServices.getTextBundle().getText("s1838");
                                    break;
                            case 2: interpreted = TMServices.getTextBundle().getText("s1840");
                                    break;
                            case 3: interpreted = TMServices.getTextBundle().getText("s1841");
                                    break;
                            // Value 5 and every value without its own case, such as 4 or -1, read
                            // the same key, so they all show the same text.
                            case 5: interpreted = TMServices.getTextBundle().getText("s1842");
                                    break;
                            default: interpreted = TMServices.getTextBundle().getText("s1842");
                                    break;
                    }
            }
            else
            {
                // Non-Integer values, null included, are logged and shown as the not-available
                // text from the base renderer.
                logDataNotAvailable(getClass().getName(), "getTableCellRendererComponent", "value is ",fValue);
                interpreted = getNotAvailable();
            }
            setText(interpreted);
      
        // Returning this lets JTable paint the label as configured for this cell.
        return this;
                    
    }
   
}

/*
 * Renders event priority cells. An Integer becomes TMEventPriority's displayable text, a String is
 * shown as given, and anything else is logged and shown as not available.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMEventPriority;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class UIEventPriorityCellRenderer extends UIAbstractCellRenderer implements TableCellRenderer {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    public UIEventPriorityCellRenderer(UIViewContainer view) {
        super(view);
    }

    public Component getTableCellRendererComponent( JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int col ) {   
        // One component is returned for every cell, so it is cleared and recoloured for the
        // selection state before new text is set.
        clearLabel( );
        setDefaultBackgroundAndForeground( isSelected,table );  

        if ( value instanceof Integer ) {
            Integer p = ( Integer )value;
            String pString = TMEventPriority.getDisplayablePriority( p.intValue() );
            setText( pString );
        } 
        else if ( value instanceof String ) {
            // String values are shown unchanged, so text that is already formatted passes straight
            // through.
            String severityString = (String) value;
            setText( severityString );
        }
        else {
            // Null also lands here, since instanceof is false for null.
            logDataNotAvailable( getClass().getName(), "getTableCellRendererComponent", "value is ", value );          
            setText( getNotAvailable() );
        }

        return this;
    }
}

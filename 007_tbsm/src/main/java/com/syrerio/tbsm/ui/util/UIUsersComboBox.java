package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * The base UIUsersComboBox is a version of the UILabeledComboBox
 * which paints textual representations of the objects in the list
 * using the format of the Users as defined by the preferences of
 * this user as retrieved by the UIUsers class.
 *
 */
public class UIUsersComboBox extends UILabeledComboBox
        implements TMConstants
{
    // Copyright
    // ---------------------------------------------------------------------
    private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n"
            + "5724-C51\n"
            + "(C) Copyright by Example Vendor 2001, 2003.  "
            + "All rights reserved.\n\n"
            + "US Government Users Restricted Rights - "
            + "Use, duplication, or\ndisclosure restricted by "
            + "GSA ADP Schedule Contract with Example Vendor.\n\n";

    // Attributes
    // ---------------------------------------------------------------------

    /**
     * The name of this class.
     */
    private final static String CLASS_NAME = UIUsersComboBox.class.getName();

    /**
     * Whether icons are shown in the label.
     */
    private static boolean showIconsInLabel_ = false;

    /**
     * Constructor. 
     */
    public UIUsersComboBox()
    {
        super();
        
        //get the BasicComboBoxRenderer object for this object
        BasicComboBoxRenderer renderer = new IconComboBoxRenderer(this);
        //set the list renderer
        getComboBox().setRenderer(renderer);
        //don't allow the model to be edited by hand
        getComboBox().setEditable(false);
    }

    /**
     * An inner class for use in the list renderer
     */
    private static class IconComboBoxRenderer extends BasicComboBoxRenderer 
    {
        /**
         * The combo box this renderer belongs to.
         */
        private final UIUsersComboBox outer;

        /**
         * Borders for the focused cell and for the other cells.
         */
        private Border lineBorder;
        private Border emptyBorder;

        /**
         * Constructor. 
         */
        private IconComboBoxRenderer(UIUsersComboBox comboBox) 
        {
            super();
            this.outer = comboBox;
            // Set up both borders so that with a focused cell in the list
            // we know where it is.
            this.lineBorder = BorderFactory.createLineBorder(Color.black,2);
            this.emptyBorder = BorderFactory.createEmptyBorder(2,2,2,2);
        }

        /**
         * Overridden to paint the item from within the list
         * as the formatted user.
         */
        public Component getListCellRendererComponent(
                JList list, 
                Object value,
                int index, 
                boolean isSelected,
                boolean cellHasFocus) {
            
            // This renderer sets the colours itself, so both the selected and unselected colours
            // have to be set here.
            if ( isSelected ) {
                setBackground( list.getSelectionBackground() );
                setForeground( list.getSelectionForeground() );
            } else {
                setBackground( list.getBackground() );
                setForeground( list.getForeground() );
            }
            
            // Items must be userid strings. Each one is shown through the current user format
            // preference, and a null item shows as empty text.
            setText(UIUsers.getFormattedUser((String)value));        
            
            if (cellHasFocus) {
                setBorder(lineBorder);
            } else {
                setBorder(emptyBorder);
            }
            return this;
        }
    }    
}

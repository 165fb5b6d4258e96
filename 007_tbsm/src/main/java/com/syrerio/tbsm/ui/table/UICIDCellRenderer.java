package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.ui.UIResourceType;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a cell showing a CID.
 * This class  provides the following capability:
 * 1.boolean for rendering the CID PIcon .
 * 2.boolean for rendering the CID name.
 */
public class UICIDCellRenderer extends UIAbstractCellRenderer implements TableCellRenderer {
    
    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Vendor\n" +
            "5724-C51\n" +
            "(C) Copyright by Example Vendor Inc. 2001, 2003.  " +
            "All rights reserved.\n\n" +
            "US Government Users Restricted Rights - Use, duplication, or" +
            "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc." +
            "\n\n";

    /**
     * Both flags are fixed at construction. If both are false, the cell stays blank apart from its
     * colours.
     */
    private boolean isCIDIcon_ = false;
    private boolean isCIDName_ = false;

    /**
     * Constructor.
     * @param cidIcon Flag indicating whether the cell icon is to be displayed.
     * @param cidName Flag indicating whether the cell text is to be displayed.
     * @param container the view container.
     */
    public UICIDCellRenderer(
        final boolean cidIcon,
        final boolean cidName,
        final UIViewContainer container) {

        super(container);
        isCIDIcon_ = cidIcon;
        isCIDName_ = cidName;
    }
    
    /**
     * Get the flag indicating whether the cell icon is to be displayed.
     * @return boolean indicating whether or not the cell icon is to be displayed.
     */
    public final boolean isCIDIcon() {return isCIDIcon_;}

    /**
     * Get the flag indicating whether the cell text is to be displayed.
     * @return boolean indicating whether or not the cell text is to be displayed.
     */
    public final boolean isCIDName() {return isCIDName_;}

    /**
     * Returns the default table cell renderer for the CID concept being displayed.<p> 
     * This implementation will look up the concept by the CID and determine 
     * which concept image to use.  The icon image is represented as an ImageIcon (not a string).<p>
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(JTable, Object, boolean, boolean, int, int)
     */       
    public Component getTableCellRendererComponent (
        final JTable table,
        final Object cellToRenderObject,
        final boolean isSelected,
        final boolean hasFocus,
        final int row,
        final int column) {

        // This label is returned for every cell, so text, icon and colours left from the previous
        // cell must be reset first.
        clearLabel();
        setDefaultBackgroundAndForeground(isSelected, table);

        if (cellToRenderObject instanceof UIResourceType) {
            
            // if the icon of the resource is to be displayed,
            // display it along with what ever text is to be displayed.
            final UIResourceType resourceType = (UIResourceType) cellToRenderObject;
            if(isCIDIcon()) {                   
                // This final local is assigned exactly once on each branch below.
                final boolean isReferentDeleted;
                /*
                 * Check the view row for a resource.  If there is one, handle the 
                 * possibility that the referent may be deleted.  
                 */
                if (table instanceof UISFTable) {
                    // Only a UISFTable can map a view row to a TMResource. In any other table the
                    // icon never shows the deleted state.
                    final UISFTable dTable = (UISFTable)table;
                    final TMResource resource = dTable.getResourceFromRow(row);
                    if (resource != null && resource.getAttributes().isReferentDeleted()) {
                        isReferentDeleted = true;
                    } else {
                        isReferentDeleted = false;
                    }
                } else {
                    isReferentDeleted = false;
                }
                /*
                 * Use the image loader to provide an unselected icon.
                 */
                final ImageIcon icon = UIImageLoader.getImageIconWithState(
                        resourceType.getIconName(),
                        0,
                        0,
                        false,
                        false,
                        isReferentDeleted);
                // Of the icon arguments, only the referent-deleted flag varies by row.
                setIcon(icon);
            }
            if(isCIDName()) {
                // Text is set independently of the icon, so a cell can show the icon, the label,
                // both or neither.
                super.setText(resourceType.getLabel());
            } 
        } else {
            // If we get here, we're not able to display any icon.  
            logDataNotAvailable(
                this.getClass().getName(), 
                "getTableCellRendererComponent",
                "value is ",
                cellToRenderObject);
            // Values that are not a UIResourceType, including null, are logged and shown as the
            // not-available text.
            super.setText(this.getNotAvailable());
        }
        return this;
    }
}

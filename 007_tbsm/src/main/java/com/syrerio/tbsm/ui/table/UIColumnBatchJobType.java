package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

/** 
 * UIColumn to render the batch job type of <code>TMResource</code> objects.
 */
public class UIColumnBatchJobType 
extends UIViewColumn implements TMConstants, MessageConstants {
   
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Northwind Labs\n" +
        "5698-BSM\n" +
        "(C)Copyright by Northwind Labs, a Contoso Company 2001.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP Schedule Contract with Contoso Inc.";

    /**
     * Constructor for the UIColumn for Batch Job Type.
     * @param column The TMViewColumn contains information on this column
     * @param viewContainer view pane
     */
    public UIColumnBatchJobType(TMViewColumn column, UIViewContainer viewContainer) {
        
        // Renderer and filter are created for each column, so columns of this type share no state;
        // the view container goes to the renderer only.
        super(column);
 
        //Set customized cell renderer
        setTableCellRenderer(
                new UIBatchJobTypeCellRenderer(viewContainer));
        
        //Set filter
        setFilter(new UIBatchJobTypeSFFilter());
    }
}

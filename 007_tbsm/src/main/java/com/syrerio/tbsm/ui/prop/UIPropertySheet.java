package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.propsheet.UilPropertySheet;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * This class represents the properties notebook page that displays 
 * the properties for a resource in TBSM.
 * 
 */
public class UIPropertySheet extends UilPropertySheet implements TMConstants, MessageConstants {

    // copyright     
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\n" + 
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; 

    //-----------------------------------------------------------------
    // CLASS VARIABLES
    //-----------------------------------------------------------------

    /**  The class name for trace statements. */
    private static final String CLASS_NAME = UIPropertySheet.class.getName();

    // privates
    //***************************************************************** 

    /*  The notebook page for this property sheet. */
    UINotebookPage notebookPage_ = null;

    /**
     * Set only by setNotebookPage(). notifyClosed() dereferences it, so a page must be set before
     * close.
     */
    JPanel contentPane_ = null;

    /**
     * Creates a property sheet instance.
     */
    public UIPropertySheet()
    {
    }  

    /***
    * Creates a property sheet instance using the specified parameters. 
    * 
    * @param name The name.
    * @param title The title.
    * @param icon The icon.
    */
    public UIPropertySheet(String name, String title, Icon icon)
    {
        super(name, title, icon);
    }

    /**
     * Sets the notebook page.
     * 
     * @param page The notebook page to be shown in this property sheet.
     */

    public void setNotebookPage(UINotebookPage page)
    {
        // Each call installs a fresh BorderLayout and puts the given page in the center. The
        // layout then tracks only the latest page.
        notebookPage_ = page;
        //add the field pane to the property sheet
        contentPane_ = getContentPane();
        contentPane_.setLayout(new BorderLayout());
        contentPane_.add(notebookPage_, BorderLayout.CENTER);
    }

    public UINotebookPage getNotebookPage()
    {
        return notebookPage_;
    }

    /**
     * Requires a prior setNotebookPage(). Afterwards getNotebookPage() returns null until a page
     * is set again.
     */
    public void notifyClosed()
    {
        contentPane_.removeAll();
        notebookPage_= null;
    }

	
}

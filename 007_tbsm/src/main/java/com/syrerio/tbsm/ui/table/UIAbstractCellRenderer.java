package com.syrerio.tbsm.ui.table;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;

/**
 * Base JLabel renderer for the table cells. One instance paints every cell of a column, so each
 * render must reset the text, icon and colors it changes.
 */
public class UIAbstractCellRenderer extends JLabel implements TMConstants, MessageConstants
{
    private static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of IBM\n"
        + "5724-C51\n"
        + "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n"
        + "\nUS Government Users Restricted Rights - Use, duplication, or"
        + "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp."
        + "\n\n";

    // 
    // Attributes
    //
    UIViewContainer viewContainer_ = null;

    //
    // Constants
    //
    public final static String notAvailable_ =
        TMServices.getTextBundle().getText("s3212");

    //
    // Methods
    /**
     *
     * @param viewContainer  the view container
     */
    public UIAbstractCellRenderer(UIViewContainer viewContainer)
    {
        this();
        viewContainer_ = viewContainer;

        // Copies the look and feel's "Table.font" attributes into a new Font. The look and feel
        // must define that key.
        setFont(new Font( UIManager.getFont("Table.font").getAttributes()));
        // A JLabel paints no background unless it is opaque. Without this, the colors from
        // setDefaultBackgroundAndForeground would not show.
        setOpaque(true);

    }

    /**
     *
     * @return   the view container
     */
    public final UIViewContainer getViewContainer()
    {
        return viewContainer_;
    }

    /**
     * Only reached through this() from the public constructor.
     */
    private UIAbstractCellRenderer()
    {
    }

    /**
     * Clears the text and icon of the label
     */
    protected void clearLabel()
    {
        setText("");
        setIcon(null);
    }

    /**
     *
     * @return  the message that indicates that data isn't available.
     */
    protected String getNotAvailable()
    {
        return notAvailable_;
    }

    /**
     * Since an invalid object is passed to the cell renderer
     * a trace entry is written describing it.
     * @param className         String     class name
     * @param methodName        String     method name
     * @param message           String     to be displayed in the log message
     * @param object            Object     the invalid object, may be null
     */
    public void logDataNotAvailable(String className, String methodName, String message, Object object)
    {
        // The message starts with a newline so it begins on its own line in the trace entry.
        StringBuffer errorBuffer = new StringBuffer("\n");
        errorBuffer.append(message);
        errorBuffer.append(" The invalid object is ");
        if (object != null)
        {
            errorBuffer.append(object.toString());
        }
        else
        {
            errorBuffer.append("null");
        }
        
        // verify that it should be logging, and if so then write to log.
        if(((IGate) Loggers.Trace).isLogging() == true)
        {
            Loggers.Trace.text(TMConstants.RAS_ERROR, className, methodName, errorBuffer.toString());
        }
    }

    /**
     * Sets the foreground and background from the table's selection
     * colors when selected, otherwise from the table's normal colors.
     *
     */
    public void setDefaultBackgroundAndForeground(boolean isSelected, JTable jTable)
    {
        if (isSelected)
        {
            setForeground(jTable.getSelectionForeground());
            setBackground(jTable.getSelectionBackground());
        }
        else
        {
            setForeground(jTable.getForeground());
            setBackground(jTable.getBackground());
        }
    }
}

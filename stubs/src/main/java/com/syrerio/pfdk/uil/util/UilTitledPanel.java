/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.UilTitledPanel (outside code not served); only
 * the members the console calls.
 */
package com.syrerio.pfdk.uil.util;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * A panel framed by a titled border.
 */
public class UilTitledPanel extends JPanel
{
    /** Border style: an etched frame with the title in it (the default). */
    private static final int ETCHED_BORDER = 0;
    /** Border style: only the title, with no frame line. */
    private static final int NO_BORDER = 1;

    private final TitledBorder titledBorder_;

    public UilTitledPanel()
    {
        this("");
    }

    public UilTitledPanel(String title)
    {
        this(title, ETCHED_BORDER);
    }

    public UilTitledPanel(String title, int borderStyle)
    {
        super();
        Border frame = borderStyle == NO_BORDER ? BorderFactory.createEmptyBorder(2, 2, 2, 2)
                                                : BorderFactory.createEtchedBorder();
        titledBorder_ = BorderFactory.createTitledBorder(frame, title == null ? "" : title);
        setBorder(titledBorder_);
    }

    public void setTitle(String title)
    {
        titledBorder_.setTitle(title == null ? "" : title);
        revalidate();
        repaint();
    }
}

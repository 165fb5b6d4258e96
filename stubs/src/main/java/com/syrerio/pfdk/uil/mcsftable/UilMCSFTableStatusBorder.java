/*
 * Stand-in replacement of com.syrerio.pfdk.uil.mcsftable.UilMCSFTableStatusBorder (outside code
 * not served); only the member the console calls.
 */
package com.syrerio.pfdk.uil.mcsftable;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

/**
 * Border of the scroll pane around a UilMCSFTable: a status line under the table. Before it is
 * painted the table sets its text (UilMCSFTable.paintStatusBorder). The scroll pane's own border is
 * painted inside it.
 */
public class UilMCSFTableStatusBorder extends AbstractBorder
{
    private static final int GAP = 2;

    private final UilMCSFTable table_;
    private final Border inner_;
    private String title_ = "";

    UilMCSFTableStatusBorder(UilMCSFTable table, Border inner)
    {
        table_ = table;
        inner_ = inner;
    }

    Border getInnerBorder()
    {
        return inner_;
    }

    public void setTitle(String title)
    {
        title_ = title == null ? "" : title;
    }

    private int lineHeight(Component c)
    {
        return c.getFontMetrics(c.getFont() != null ? c.getFont() : UIManager.getFont("Label.font")).getHeight() + 2 * GAP;
    }

    public Insets getBorderInsets(Component c)
    {
        Insets in = inner_ == null ? new Insets(0, 0, 0, 0) : inner_.getBorderInsets(c);
        return new Insets(in.top, in.left, in.bottom + lineHeight(c), in.right);
    }

    public Insets getBorderInsets(Component c, Insets insets)
    {
        Insets in = getBorderInsets(c);
        insets.set(in.top, in.left, in.bottom, in.right);
        return insets;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        table_.paintStatusBorder(this);
        int line = lineHeight(c);
        if (inner_ != null)
            inner_.paintBorder(c, g, x, y, width, height - line);
        g.setColor(c.getForeground());
        g.setFont(c.getFont());
        FontMetrics fm = g.getFontMetrics();
        g.drawString(title_, x + GAP, y + height - line + GAP + fm.getAscent());
    }
}

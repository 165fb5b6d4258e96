/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.UilAbstractStatusBorder (outside code not
 * served); only the members the console reads, and the painting its subclasses share.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Border that marks the state of an input field with a coloured frame. Fields in that state also
 * take the matching background colour.
 */
public abstract class UilAbstractStatusBorder extends AbstractBorder
{
    /** Background of a field that must be filled in. */
    public static final Color STATUS_REQUIRED_BACKGROUND_COLOR = new Color(255, 255, 204);

    /** Background of a field whose value is in error. */
    public static final Color STATUS_ERROR_BACKGROUND_COLOR = new Color(255, 204, 204);

    private final Color frameColor_;
    private final boolean paintTop_;

    protected UilAbstractStatusBorder(Color frameColor, boolean paintTop)
    {
        frameColor_ = frameColor;
        paintTop_ = paintTop;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        Color old = g.getColor();
        g.setColor(frameColor_);
        g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        g.drawLine(x, y, x, y + height - 1);
        g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
        if (paintTop_)
            g.drawLine(x, y, x + width - 1, y);
        // a thicker bar on the left tells the state without relying on the colour alone
        g.fillRect(x, y, 3, height);
        g.setColor(old);
    }

    public Insets getBorderInsets(Component c)
    {
        return new Insets(paintTop_ ? 2 : 1, 4, 2, 2);
    }

    public Insets getBorderInsets(Component c, Insets insets)
    {
        Insets i = getBorderInsets(c);
        insets.set(i.top, i.left, i.bottom, i.right);
        return insets;
    }
}

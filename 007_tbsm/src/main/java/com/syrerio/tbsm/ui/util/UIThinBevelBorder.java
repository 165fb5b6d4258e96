/*
 * Paints a one-pixel bevel from only BevelBorder's outer highlight and shadow colors, with insets
 * to match.
 */
package com.syrerio.tbsm.ui.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.BevelBorder;

/**
 * A bevel border one pixel wide (raised or lowered).
 */
public class UIThinBevelBorder extends BevelBorder
{
    public UIThinBevelBorder(int bevelType)
    {
        super(bevelType);
    }

    public Insets getBorderInsets(Component c, Insets insets)
    {
        // Fills the caller's Insets in place, one pixel a side, the width of the single line
        // drawn.
        insets.set(1, 1, 1, 1);
        return insets;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        Color oldColor = g.getColor();
        // Raised puts the highlight top and left and the shadow bottom and right; lowered swaps
        // them.
        Color topLeft = (bevelType == RAISED) ? getHighlightOuterColor(c) : getShadowOuterColor(c);
        Color bottomRight = (bevelType == RAISED) ? getShadowOuterColor(c) : getHighlightOuterColor(c);
        g.setColor(topLeft);
        g.drawLine(x, y, x + width - 1, y);
        g.drawLine(x, y, x, y + height - 1);
        g.setColor(bottomRight);
        g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
        g.setColor(oldColor);
    }
}

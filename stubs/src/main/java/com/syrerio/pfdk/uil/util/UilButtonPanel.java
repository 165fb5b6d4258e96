/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.UilButtonPanel (outside code not served); only
 * the members the console calls.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A row (or column) of buttons that all get the size of the largest one. A row is aligned to the
 * right edge, a column to the top. Orientation takes SwingConstants.HORIZONTAL or VERTICAL.
 */
public class UilButtonPanel extends JPanel
{
    private static final int DEFAULT_GAP = 5;

    private int orientation_ = SwingConstants.HORIZONTAL;
    private int buttonWidth_ = 0;
    private int buttonHeight_ = 0;
    private int gap_ = DEFAULT_GAP;

    public UilButtonPanel()
    {
        super();
        setLayout(new ButtonLayout());
        setOpaque(false);
    }

    /**
     * @param numberButtons the number of buttons the panel will hold (the layout takes them as they
     *                      are added)
     */
    public UilButtonPanel(int numberButtons)
    {
        this();
    }

    /**
     * @param numberButtons the number of buttons the panel will hold
     * @param width         the least width of each button
     * @param height        the least height of each button
     */
    public UilButtonPanel(int numberButtons, int width, int height)
    {
        this();
        buttonWidth_ = width;
        buttonHeight_ = height;
    }

    /**
     * @param buttonWidth   the least width of each button
     * @param buttonHeight  the least height of each button
     * @param horizontalGap the gap between two buttons
     * @param length        the least length of the panel along its orientation
     */
    public UilButtonPanel(int buttonWidth, int buttonHeight, int horizontalGap, int length)
    {
        this();
        buttonWidth_ = buttonWidth;
        buttonHeight_ = buttonHeight;
        gap_ = horizontalGap;
        setMinimumSize(new Dimension(length, buttonHeight));
    }

    public void setOrientation(int orientation)
    {
        orientation_ = orientation;
        revalidate();
    }

    private final class ButtonLayout implements LayoutManager
    {
        public void addLayoutComponent(String name, Component comp)
        {
        }

        public void removeLayoutComponent(Component comp)
        {
        }

        private Dimension cellSize(Container parent)
        {
            int w = buttonWidth_;
            int h = buttonHeight_;
            for (Component c : parent.getComponents())
            {
                if (c.isVisible())
                {
                    Dimension d = c.getPreferredSize();
                    w = Math.max(w, d.width);
                    h = Math.max(h, d.height);
                }
            }
            return new Dimension(w, h);
        }

        private int visibleCount(Container parent)
        {
            int n = 0;
            for (Component c : parent.getComponents())
                if (c.isVisible())
                    n++;
            return n;
        }

        public Dimension preferredLayoutSize(Container parent)
        {
            Dimension cell = cellSize(parent);
            int n = visibleCount(parent);
            Insets in = parent.getInsets();
            int along = n == 0 ? 0 : n * (orientation_ == SwingConstants.VERTICAL ? cell.height : cell.width) + (n - 1) * gap_;
            if (orientation_ == SwingConstants.VERTICAL)
                return new Dimension(cell.width + in.left + in.right, along + in.top + in.bottom);
            return new Dimension(along + in.left + in.right, cell.height + in.top + in.bottom);
        }

        public Dimension minimumLayoutSize(Container parent)
        {
            return preferredLayoutSize(parent);
        }

        public void layoutContainer(Container parent)
        {
            Dimension cell = cellSize(parent);
            Insets in = parent.getInsets();
            Dimension pref = preferredLayoutSize(parent);
            int x;
            int y = in.top;
            if (orientation_ == SwingConstants.VERTICAL)
                x = in.left;
            else
                x = Math.max(in.left, parent.getWidth() - in.right - (pref.width - in.left - in.right));
            for (Component c : parent.getComponents())
            {
                if (!c.isVisible())
                    continue;
                c.setBounds(x, y, cell.width, cell.height);
                if (orientation_ == SwingConstants.VERTICAL)
                    y += cell.height + gap_;
                else
                    x += cell.width + gap_;
            }
        }
    }
}

/*
 * Stand-in replacement of the installer host's column layout (outside code not served); plain stand-in:
 * lays the components out top to bottom, each at its preferred height, stretched across when its
 * constraint is a horizontal fill.
 */
package com.installshield.wizard.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class ColumnLayout implements LayoutManager2
{
    private final Map<Component, Object> constraints = new HashMap<>();

    public void addLayoutComponent(Component comp, Object constraint)
    {
        constraints.put(comp, constraint);
    }

    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
        constraints.remove(comp);
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        Insets in = parent.getInsets();
        int w = 0, h = 0;
        for (Component c : parent.getComponents())
        {
            Dimension d = c.getPreferredSize();
            w = Math.max(w, d.width);
            h += d.height;
        }
        return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent)
    {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent)
    {
        Insets in = parent.getInsets();
        int width = parent.getWidth() - in.left - in.right;
        int y = in.top;
        for (Component c : parent.getComponents())
        {
            Dimension d = c.getPreferredSize();
            int w = constraints.get(c) instanceof ColumnConstraints ? width : Math.min(d.width, width);
            c.setBounds(in.left, y, w, d.height);
            y += d.height;
        }
    }

    public float getLayoutAlignmentX(Container target)
    {
        return 0f;
    }

    public float getLayoutAlignmentY(Container target)
    {
        return 0f;
    }

    public void invalidateLayout(Container target)
    {
    }
}

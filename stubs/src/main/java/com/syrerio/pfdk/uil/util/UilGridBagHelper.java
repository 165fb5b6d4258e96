/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.UilGridBagHelper (outside code not served);
 * only the members the console calls.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Fills a container with a GridBagLayout cell by cell. The helper keeps a cursor: addItem puts a
 * component at the cursor and moves it right by the component's grid width, nextColumn moves it
 * one cell right and nextRow moves it to the first column of the next row. Fill, anchor, grid
 * width, insets and weights not given to addItem come from the defaults.
 */
public class UilGridBagHelper
{
    private final Container container_;
    private int x_ = 0;
    private int y_ = 0;
    private int defaultAnchor_ = GridBagConstraints.CENTER;
    private int defaultFill_ = GridBagConstraints.NONE;
    private int defaultGridwidth_ = 1;
    private Insets defaultInsets_ = new Insets(0, 0, 0, 0);
    private double defaultWeightx_ = 0.0;
    private double defaultWeighty_ = 0.0;

    /**
     * The container gets a GridBagLayout unless it has one already.
     */
    public UilGridBagHelper(Container container)
    {
        container_ = container;
        if (!(container.getLayout() instanceof GridBagLayout))
            container.setLayout(new GridBagLayout());
    }

    /**
     * Adds a component at the given cell with the given span, weights, fill and anchor.
     */
    public static void addComponent(Container container, Component component, int x, int y, int width, int height,
                                    double weightx, double weighty, int fill, int anchor)
    {
        if (!(container.getLayout() instanceof GridBagLayout))
            container.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = width;
        c.gridheight = height;
        c.weightx = weightx;
        c.weighty = weighty;
        c.fill = fill;
        c.anchor = anchor;
        container.add(component, c);
    }

    public void addItem(Component component)
    {
        addItem(component, defaultGridwidth_, 1, defaultWeightx_, defaultWeighty_);
    }

    public void addItem(Component component, int gridwidth, int gridheight)
    {
        addItem(component, gridwidth, gridheight, defaultWeightx_, defaultWeighty_);
    }

    public void addItem(Component component, int gridwidth, int gridheight, double weightx, double weighty)
    {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x_;
        c.gridy = y_;
        c.gridwidth = gridwidth;
        c.gridheight = gridheight;
        c.weightx = weightx;
        c.weighty = weighty;
        c.fill = defaultFill_;
        c.anchor = defaultAnchor_;
        c.insets = (Insets) defaultInsets_.clone();
        container_.add(component, c);
        // REMAINDER and RELATIVE end the row; any other width moves the cursor past the item
        x_ += gridwidth > 0 ? gridwidth : 1;
    }

    public void nextColumn()
    {
        x_++;
    }

    public void nextRow()
    {
        x_ = 0;
        y_++;
    }

    public void setDefaultAnchor(int anchor)
    {
        defaultAnchor_ = anchor;
    }

    public void setDefaultFill(int fill)
    {
        defaultFill_ = fill;
    }

    public void setDefaultGridwidth(int gridwidth)
    {
        defaultGridwidth_ = gridwidth;
    }

    public void setDefaultInsets(Insets insets)
    {
        defaultInsets_ = insets == null ? new Insets(0, 0, 0, 0) : (Insets) insets.clone();
    }

    public void setDefaultWeightx(double weightx)
    {
        defaultWeightx_ = weightx;
    }

    public void setDefaultWeighty(double weighty)
    {
        defaultWeighty_ = weighty;
    }
}

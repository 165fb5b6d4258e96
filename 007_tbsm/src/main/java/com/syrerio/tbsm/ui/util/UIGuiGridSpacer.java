/*
 * Lays out a blank spacer label whose size comes from a fixed table of grid dimensions, chosen by
 * an index called the width factor (default 1, the 6 x 6 entry). Its size can instead follow other
 * components: one for its minimum height, one for its preferred width. getPreferredSize builds on
 * getMinimumSize, so both share the table lookup. In a bean design tool the spacer shows a dot and
 * paints a magenta outline with a diagonal so that it can be seen; at run time it paints like any
 * other label.
 */
package com.syrerio.tbsm.ui.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;

import javax.swing.JLabel;

public class UIGuiGridSpacer extends JLabel {

	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    /**
     * Index into sanctionedGridDimensions; it must stay within 0 to 6, or every size query throws
     * ArrayIndexOutOfBoundsException.
     */
    private int fieldWidthFactor = 1;

         // Sanctioned grid dimensions, indexed by the width factor;
         // may be overridden by the static code below
    private static Dimension[] sanctionedGridDimensions =
    {
        new Dimension(3, 3),
        new Dimension(6, 6),
        new Dimension(11, 11),
        new Dimension(16, 11),
        new Dimension(31, 11),
        new Dimension(64, 11),
        new Dimension(96, 11)
    };

    /**
     * Runs once when the class loads and reads the default screen size from the AWT toolkit.
     */
    static
    {
        // Adjust the sanctioned grid dimensions based on
        // screen resolution.

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        if (screenSize.width > 640)
        {
            if (screenSize.width > 800)
            {
                if (screenSize.width > 1024)
                {
                    // Assignments happen only for screen widths above 1024 and up to 1600;
                    // narrower or wider screens keep the table as it was first set.
                    if (screenSize.width <= 1280)
                    {
                        sanctionedGridDimensions[0] = new Dimension(3, 3);
                        sanctionedGridDimensions[1] = new Dimension(6, 6);
                        sanctionedGridDimensions[2] = new Dimension(11, 11);
                        sanctionedGridDimensions[3] = new Dimension(16, 11);
                        sanctionedGridDimensions[4] = new Dimension(31, 11);
                        sanctionedGridDimensions[5] = new Dimension(64, 11);
                        sanctionedGridDimensions[6] = new Dimension(96, 11);
                    }
                    else if (screenSize.width <= 1600)
                    {
                        sanctionedGridDimensions[0] = new Dimension(3, 3);
                        sanctionedGridDimensions[1] = new Dimension(6, 6);
                        sanctionedGridDimensions[2] = new Dimension(11, 11);
                        sanctionedGridDimensions[3] = new Dimension(16, 11);
                        sanctionedGridDimensions[4] = new Dimension(31, 11);
                        sanctionedGridDimensions[5] = new Dimension(64, 11);
                        sanctionedGridDimensions[6] = new Dimension(96, 11);
                    }


                }
            }
        }
    }

    /**
     * Both components are optional; while they are null, the table entry alone decides the size.
     */
    private Component componentForMinimumHeight_ = null;
    private Component componentForPreferredWidth_ = null;

    public UIGuiGridSpacer() 
    {
	super();

	if(java.beans.Beans.isDesignTime())
	{
	    setText(".");
	    setBackground(Color.magenta);
	    setForeground(Color.green);
	}
    }

    public Dimension getMinimumSize()
    {

	Dimension preferredSize = null;
        Component componentWithPreferredHeight =
            getComponentForMinimumHeight();

        if (componentWithPreferredHeight != null)
        {
       
            // The component's current height is used once it has been laid out (height above 0);
            // before that, its preferred height is used.
            int preferredHeight =
                (componentWithPreferredHeight.getSize().height > 0)
                ? componentWithPreferredHeight.getSize().height
                : componentWithPreferredHeight.getPreferredSize().height;
           // Mixes the two sources: width factor 2 with a component 0 pixels high but 20 preferred
           // gives 11 x 20.
           preferredSize = new Dimension(
                sanctionedGridDimensions[fieldWidthFactor].width,
                preferredHeight);
        }
        else
        {
           // Returns the table entry itself rather than a new Dimension.
           preferredSize = sanctionedGridDimensions[fieldWidthFactor];
        }

        return preferredSize;
    }


    public Dimension getPreferredSize()
    {
       
	Dimension preferredSize  = null;
        Component componentWithPreferredWidth =
           getComponentForPreferredWidth();
            
        if (componentWithPreferredWidth != null)
        {
            // Width follows the same rule as the height in getMinimumSize: the laid-out width if
            // above 0, else the preferred width.
            int preferredWidth =
                (componentWithPreferredWidth.getSize().width > 0)
                ? componentWithPreferredWidth.getSize().width
                : componentWithPreferredWidth.getPreferredSize().width;
            // Height always comes from getMinimumSize, so it follows the minimum-height component
            // or the table.
            preferredSize = new Dimension(
                preferredWidth,
                getMinimumSize().height);
        }
        else
        {    
            preferredSize = getMinimumSize();
        }

	return preferredSize;
    }

    public int getWidthFactor()
    {
        return fieldWidthFactor;
    }

    public void paint(Graphics graphics)
    {
	// At design time the label is never painted; only an outline and a diagonal inside the bounds
	// are drawn.
	if(java.beans.Beans.isDesignTime())
	{
	    Dimension bounds = getSize();
	    graphics.setColor(Color.magenta);
	    graphics.drawRect(0, 0, bounds.width-1, bounds.height-1);
	    graphics.drawLine(0, 0, bounds.width -1 , +bounds.height -1);
	}
	else
	{
	    super.paint(graphics);
	}
    }
    
    
    protected void paintComponent(Graphics graphics)
    {
        if(java.beans.Beans.isDesignTime())
        {
            Dimension bounds = getSize();

            graphics.setColor(Color.magenta);
            graphics.drawRect(0, 0, bounds.width + 2, bounds.height + 2);

	    graphics.drawLine(0,0,bounds.width,bounds.height);
        }
        else
            super.paintComponent(graphics);
    }


    public void setWidthFactor(int widthFactor)
    {
	fieldWidthFactor = widthFactor;
	// The size depends on the factor, so the layout is asked to recompute; the factor is not
	// range-checked here.
	revalidate();
    }

    public Component getComponentForMinimumHeight() {
        return componentForMinimumHeight_;
    }

    /**
     * Unlike setWidthFactor, this setter and the one below do not call revalidate.
     */
    public void setComponentForMinimumHeight(Component preferredHeightComponent) {
        componentForMinimumHeight_ = preferredHeightComponent;
    }

    public Component getComponentForPreferredWidth() {
        return componentForPreferredWidth_;
    }

    public void setComponentForPreferredWidth(Component preferredWidthComponent) {
        componentForPreferredWidth_ = preferredWidthComponent;
    }
}

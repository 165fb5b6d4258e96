/*
 * Builds a transparent footer strip with one plain-style label, laid out in a single grid-bag row.
 * Column 0 holds a 4-pixel strut, column 1 holds the label with all the horizontal weight, and
 * column 2 holds a 10-pixel strut. Subclasses add their own components starting at column 3.
 */
package com.syrerio.tbsm.ui.indicator;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class
    UIFooterPanel
    extends JPanel
{
    private static final String
        COPYRIGHT       =
            "\n\nLicensed Materials - Property of Example Vendor\n(C) Copyright by Example Vendor.  All rights reserved.\n\n";


    private JLabel
        label_      = new JLabel();


    public
        UIFooterPanel                   ()
    {
        // Delegates with an empty string, so the label starts with no text.
        this("");
    }


    public
        UIFooterPanel                   (String label)
    {
        super(new GridBagLayout());
        super.setOpaque(false);

        // Set the label font.

        Font
            labelFont   = label_.getFont();

        // Keeps the current font face but forces plain style, with a size the locale helper
        // computes from the current font and the value 3.
        label_.setFont(new Font(
            labelFont.getName(), Font.PLAIN,
            UIUtil.getDecreasedFontSizeBasedOnLocale(labelFont, 3) ) );
        label_.setText(label);

        // Create the layout elements.

        UilGridBagHelper.addComponent(
            this,
            Box.createHorizontalStrut(4),
            0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
            GridBagConstraints.WEST );

        // Weight 1.0 makes this column take all extra width, while fill NONE and anchor WEST keep
        // the label at its natural size on the left of that space.
        UilGridBagHelper.addComponent(
            this,
            label_,
            1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NONE,
            GridBagConstraints.WEST );

        UilGridBagHelper.addComponent(
            this,
            Box.createHorizontalStrut(10),
            2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
            GridBagConstraints.WEST );
    }


    public String
        getLabel                        ()
    {
        return label_.getText();
    }


    public void
        setLabel                        (String label)
    {
        label_.setText(label);
    }
}

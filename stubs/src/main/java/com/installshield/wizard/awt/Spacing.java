/*
 * Stand-in replacement of the installer host's spacing helper (outside code not served); plain
 * stand-in: an empty component of the given height.
 */
package com.installshield.wizard.awt;

import java.awt.Component;
import java.awt.Dimension;

public class Spacing
{
    public static Component createVerticalSpacing(final int height)
    {
        return new Component()
        {
            public Dimension getPreferredSize()
            {
                return new Dimension(0, height);
            }
        };
    }
}

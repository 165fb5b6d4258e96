/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.UilWindowUtils (outside code not served);
 * only the member the console calls.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;

/**
 * Window helpers.
 */
public final class UilWindowUtils
{
    private UilWindowUtils()
    {
    }

    /**
     * Moves the window so that its centre is the centre of the usable screen area. A window larger
     * than the screen is put at the screen's top left corner.
     */
    public static void centerOnScreen(Window window)
    {
        Rectangle screen;
        if (GraphicsEnvironment.isHeadless())
            screen = new Rectangle(0, 0, 1024, 768);
        else
            screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        Dimension size = window.getSize();
        int x = screen.x + Math.max(0, (screen.width - size.width) / 2);
        int y = screen.y + Math.max(0, (screen.height - size.height) / 2);
        window.setLocation(x, y);
    }
}

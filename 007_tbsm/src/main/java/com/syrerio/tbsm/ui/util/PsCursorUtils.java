package com.syrerio.tbsm.ui.util;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.lang.reflect.InvocationTargetException;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.MouseInputAdapter;

/**
 * PsCursorUtils 
 * Static methods to show the hour glass cursor and the "Cursor is ready"
 * cursor on the glass pane of the Ps components.
 *
 * Requests are counted because a wait indicator can only be turned off
 * when it is no longer nested.
 */
public final class PsCursorUtils
{
    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Ltd\n5724-C51\n(C) Copyright by Example Ltd. 2001, 2003." +
            "  All rights reserved.\n\nUS Government Users Restricted " +
            "Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Ltd." +
            "\n\n";

    /** glass pane on which the cursors are shown */
    private static JPanel glassPane_ = null;

    private final static Cursor defaultCursor_ =
            new Cursor(Cursor.DEFAULT_CURSOR);
    private final static Cursor waitCursor_ =
            new Cursor(Cursor.WAIT_CURSOR);

    private static Cursor workingCursor_ = null;

    /**
     * These listeners do nothing. While they are registered, the visible glass pane is the target
     * for mouse events, so clicks do not reach the components underneath.
     */
    private static MouseInputAdapter mouseListener_ = new MouseInputAdapter()
    {
    };
    private static KeyAdapter keyListener_ = new KeyAdapter()
    {
    };

    /**
     * Both counters are read and changed only on the event dispatch thread. Every start must be
     * matched by its own stop.
     */
    private static int workingActive = 0; // the number of READY cursors requested
    private static int waitActive = 0; // the number of hour glass cursors requested

    private static Timer delayTimer_ = null;

    private PsCursorUtils() {}

    /**
     * Must run before any start or stop method, because they all use glassPane_ without a null
     * check. The component must be a JPanel, or the cast throws.
     */
    public static void init(Component glassPane)
    {
        glassPane_ = (JPanel)glassPane;

        // unique cursor image for computer that is ready/available to user but
        // is doing something in the background.
        Point hotSpot = new Point(0, 0);
        String imageText = "Ready Pointer";
        // If the image is missing, or the custom cursor cannot be built, the ready cursor falls
        // back to the hour glass.
        ImageIcon imageIcon = UIImageLoader.getImageIcon("MouseWaitReadyPointer.gif", false);
        if (imageIcon != null)
        {
            try
            {
                workingCursor_ =
                        Toolkit.getDefaultToolkit().createCustomCursor(
                        imageIcon.getImage(),
                        hotSpot,
                        imageText);
            }
            catch (java.lang.IndexOutOfBoundsException ex)
            {
                // if there's a problem with the custom cursor size,
                // use the hour glass cursor instead
                workingCursor_ =
                        new Cursor(Cursor.WAIT_CURSOR);
            }
        }
        else
        {
            workingCursor_ =
                    new Cursor(Cursor.WAIT_CURSOR);
        }
    }

    /**
     * setDefaultCursor
     * Ensured to be processed on the EventDispatchThread
     */
    private static void setDefaultCursor()
    {
        // Deferred even when called on the event dispatch thread, so the pane is hidden after the
        // current event has finished.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                if ((waitActive == 0) && (workingActive == 0))
                {
                    glassPane_.setVisible(false);
                    glassPane_.setCursor(defaultCursor_);
                }
            }
        });
    }

    public static void startWaitIndicator()
    {
        // Calls from other threads are sent through invokeAndWait, so the counters change only on
        // the event dispatch thread. The caller blocks until the work is done. If it is
        // interrupted or the work throws, the error is dropped and the count may stay unchanged.
        if (SwingUtilities.isEventDispatchThread())
        {
            // Only the outermost request installs the cursor and the input listeners.
            if (waitActive == 0)
            {
                glassPane_.setCursor(waitCursor_);

                glassPane_.addMouseListener(mouseListener_);
                glassPane_.addMouseMotionListener(mouseListener_);
                glassPane_.addKeyListener(keyListener_);
                glassPane_.setVisible(true);
            }

            waitActive++;
        }
        else
        {
            try
            {
                EventQueue.invokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        startWaitIndicator();
                    }
                });
            }
            catch (InterruptedException ex)
            {
            }
            catch (InvocationTargetException ex)
            {
            }
        }
    }

    public static void startWaitReadyIndicator()
    {
        if (SwingUtilities.isEventDispatchThread())
        {
            // An active hour glass has priority: a ready request made during a wait only raises
            // the count, and the ready cursor appears when the wait ends.
            if ((workingActive == 0) && (waitActive == 0))
            {
                glassPane_.setCursor(workingCursor_);
                glassPane_.setVisible(true);
            }
            workingActive++;
        }
        else
        {
            try
            {
                EventQueue.invokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        startWaitReadyIndicator();
                    }
                });
            }
            catch (InterruptedException ex)
            {
            }
            catch (InvocationTargetException ex)
            {
            }
        }
    }

    public static void stopWaitIndicator()
    {
        if (SwingUtilities.isEventDispatchThread())
        {
            // A stop with no matching start is ignored, so the count never goes below zero.
            if (waitActive > 0)
            {
                waitActive--;
                if (waitActive == 0)
                {
                    glassPane_.removeMouseListener(mouseListener_);
                    glassPane_.removeMouseMotionListener(mouseListener_);
                    glassPane_.removeKeyListener(keyListener_);
                }

                // if there are no other wait indicators active,
                // set the cursor to default
                if ((waitActive == 0) && (workingActive == 0))
                {
                    setDefaultCursor();
                }
                else if ((waitActive == 0) && (workingActive > 0))
                {
                    // The last wait has ended but ready requests remain, so the pane stays visible
                    // with the ready cursor.
                    glassPane_.setCursor(workingCursor_);
                }
            }
        }
        else
        {
            try
            {
                EventQueue.invokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        stopWaitIndicator();
                    }
                });
            }
            catch (InterruptedException ex)
            {
            }
            catch (InvocationTargetException ex)
            {
            }
        }
    }

    public static void stopWaitReadyIndicator()
    {
        if (SwingUtilities.isEventDispatchThread())
        {
            // A stop with no matching start is ignored.
            if (workingActive > 0)
            {
                workingActive--;
                // when all wait indicator requests are finished
                // and both WAIT and READY cursor indicators are disabled
                // set the cursor to the default idle cursor
                if ((workingActive == 0) && (waitActive == 0))
                    setDefaultCursor();
            }
        }
        else
        {
            try
            {
                EventQueue.invokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        stopWaitReadyIndicator();
                    }
                });
            }
            catch (InterruptedException ex)
            {
            }
            catch (InvocationTargetException ex)
            {
            }
        }
    } // end stopWaitReadyIndicator
}

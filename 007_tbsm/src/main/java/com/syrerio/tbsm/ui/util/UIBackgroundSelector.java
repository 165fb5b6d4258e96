/*
 * A titled panel that holds a background chooser and a spacer in a grid bag, and forwards every
 * background get and set call to that chooser. Each constructor lays out the same two children.
 * Both children are built lazily by their getters, so the chooser exists before any forwarding
 * call touches it. Exceptions thrown while building are passed to a handler that ignores them.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilTitledPanel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

public class UIBackgroundSelector extends UilTitledPanel
        implements TMConstants, MessageConstants
{
    private static final String COPYRIGHT = "\n\n(C) Copyright Example Corp. All rights reserved.\n\n";
    private static final String CLASS_NAME = UIBackgroundSelector.class.getName();
    private UIBackgroundChooser ivjBackgroundChooser = null;
    private UIGuiGridSpacer ivjSpacer1 = null;

    /**
     * UIBackgroundSelector constructor
     */
    public UIBackgroundSelector()
    {
        super();
        // Every constructor lays out the children. The title-taking constructors below then put
        // back the title they were given, since initialize sets the default one.
        initialize();
    }

    public UIBackgroundSelector(String title)
    {
        super(title);
        initialize();
        setTitle(title);
    }

    public UIBackgroundSelector(String title, int border)
    {
        super(title, border);
        initialize();
        setTitle(title);
    }

    /**
     *
     * @return com.syrerio.tbsm.ui.util.UIBackgroundChooser
     */
    public UIBackgroundChooser getBackgroundChooser()
    {
        // The chooser is created on first use and kept. If its constructor throws, the field stays
        // null and the next call tries again.
        if (ivjBackgroundChooser == null)
        {
            try
            {
                ivjBackgroundChooser = new UIBackgroundChooser();
                ivjBackgroundChooser.setName("BackgroundChooser");
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjBackgroundChooser;
    }

    private static void getBuilderData()
    {
    }

    /**
     * Gets the spacer1 property (com.syrerio.tbsm.ui.util.UIGuiGridSpacer) value.
     * return The spacer1 property value.
     */
    private UIGuiGridSpacer getSpacer1()
    {
        // Built lazily like the chooser. If construction throws, the field stays null, and
        // initialize then adds a null component.
        if (ivjSpacer1 == null)
        {
            try
            {
                ivjSpacer1 = new UIGuiGridSpacer();
                ivjSpacer1.setName("Spacer1");
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjSpacer1;
    }

    /**
     * Ignores exceptions raised while building the panel.
     */
    private void handleException(Throwable exception)
    {
    }

    /**
     * Builds the panel layout.
     */
    private void initialize()
    {
        try
        {
            setName("UIBackgroundSelection");
            setLayout(new java.awt.GridBagLayout());
            // main sizes its frame from this 258 by 248 size, so the panel opens at this size when
            // run on its own.
            setSize(258, 248);

            setTitle(TMServices.getTextBundle().getNLSText("s6057"));
            java.awt.GridBagConstraints constraintsBackgroundChooser = new java.awt.GridBagConstraints();
            constraintsBackgroundChooser.gridx = 0;
            constraintsBackgroundChooser.gridy = 0;
            // NORTHWEST with no fill keeps the chooser at its preferred size in the top-left cell.
            // Any extra room goes to the spacer.
            constraintsBackgroundChooser.anchor = java.awt.GridBagConstraints.NORTHWEST;
            add(getBackgroundChooser(), constraintsBackgroundChooser);

            java.awt.GridBagConstraints constraintsSpacer1 = new java.awt.GridBagConstraints();
            constraintsSpacer1.gridx = 1;
            constraintsSpacer1.gridy = 0;
            // The weights of 1.0 and the BOTH fill make the spacer in column 1 take all horizontal
            // and vertical slack. This keeps the chooser pinned to the top-left however large the
            // panel grows.
            constraintsSpacer1.fill = java.awt.GridBagConstraints.BOTH;
            constraintsSpacer1.weightx = 1.0;
            constraintsSpacer1.weighty = 1.0;
            // A 4-pixel gap on every side of the spacer.
            constraintsSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
            add(getSpacer1(), constraintsSpacer1);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    /**
     * main entrypoint - starts the part when it is run as an application
     *
     * param args java.lang.String[]
     */
    public static void main(java.lang.String[] args)
    {
        try
        {
            javax.swing.JFrame frame = new javax.swing.JFrame();
            UIBackgroundSelector aUILBackgroundSelection;
            aUILBackgroundSelection = new UIBackgroundSelector();
            frame.setContentPane(aUILBackgroundSelection);
            // Until the frame is shown, the frame is given the panel's own size, 258 by 248.
            frame.setSize(aUILBackgroundSelection.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowClosing(java.awt.event.WindowEvent e)
                {
                    System.exit(0);
                }
            });
            // The insets are read only after show, once the frame has its native decorations. The
            // frame is then widened and heightened by them so the content area keeps the panel's
            // size. For example, insets of 30 top, 4 bottom and 4 on each side give a 266 by 282
            // frame.
            frame.show();
            java.awt.Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        }
        catch (Throwable exception)
        {
            System.err.println("Exception occurred in main() of com.syrerio.pfdk.uil.util.UilTitledPanel");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Each accessor from here to the end forwards to the chooser and adds no state of its own.
     * What a value means, such as the image style int, is defined by the chooser.
     */
    public java.awt.Color getBackgroundColor()
    {
        return getBackgroundChooser().getBackgroundColor();
    }

    public String getBackgroundImage()
    {
        return getBackgroundChooser().getBackgroundImage();
    }

    public int getBackgroundImageStyle()
    {
        return getBackgroundChooser().getBackgroundImageStyle();
    }


    public boolean isBackgroundColor()
    {
        return getBackgroundChooser().isBackgroundColor();
    }

    public void setBackgroundColor(java.awt.Color color)
    {
        getBackgroundChooser().setBackgroundColor(color);
    }

    /**
     * This overload takes a boolean flag, not a colour, and is passed to the chooser's own boolean
     * setter.
     */
    public void setBackgroundColor(boolean backgroundColor)
    {
        getBackgroundChooser().setBackgroundColor(backgroundColor);
    }

    public void setBackgroundColorEnabled(boolean enable)
    {
        getBackgroundChooser().setBackgroundColorEnabled(enable);
    }

    public void setBackgroundImage(String image)
    {
        getBackgroundChooser().setBackgroundImage(image);
    }

    public void setBackgroundImageStyle(int imageStyle)
    {
        getBackgroundChooser().setBackgroundImageStyle(imageStyle);
    }

    public void setBackgroundImageEnabled(boolean newBackgroundImageEnabled)
    {
        getBackgroundChooser().setBackgroundImageEnabled(newBackgroundImageEnabled);
    }

    public void updateEnablement()
    {
        getBackgroundChooser().updateEnablement();
    }

}

package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that paints a background image and implements IPsUIContext
 * for dialogs.
 */
public class UIBackgroundImageDialog
        extends JPanel
        implements IPsUIContext
{
    /**
     * This text is only held in a constant and is never read in this class.
     */
    private static final String COPYRIGHT = "\n\n(C) Copyright Example Corp. All rights reserved.\n\n";
    private static final String CLASS_NAME = UIBackgroundImageDialog.class.getName();
    /**
     * Background Image
     */
    private Image backgroundImage_ = null;
    JPanel foregroundComponentPanel_ = null;
    private boolean wallPaperImage_ = false;
    Dimension preferredSize_ = null;
    // this is a re-usable gridbag constraints object
    // for adding components to this foregroundComponentPanel_.
    GridBagConstraints componentConstraints_ = null;

    /**
     * Constructs a default background-image panel.
     */
    public UIBackgroundImageDialog()
    {
    }

    /**
     * Sets the background image for this dialog to the specified image.
     * param image Image to set in background.
     */
    public void setBackgroundImage(Image image)
    {
        backgroundImage_ = image;
    }

    /**
     * Returns the image for this dialog.
     */
    public Image getBackgroundImage()
    {
        return backgroundImage_;
    }

    /**
     * Implementation of JPanel's paint method.
     */
    public void paint(Graphics g)
    {
        // The background goes down first and super.paint then draws the children over it, so
        // swapping these steps would hide the components behind the image.
        if (isWallPaperBackground())
        {
            wallPaperBackground(g);
        }
        else
        {
            // The image is drawn once at its own size from the top-left corner, with no scaling.
            // Passing this panel as observer makes it repaint while the image is still loading.
            g.drawImage(getBackgroundImage(), 0, 0, this);
        }
        //Paint the normal components on top
        super.paint(g);
    }

    /**
     * Paints without clearing the background first.
     * graphics
     */
    public void update(Graphics graphics)
    {
        // Everything goes through paint, so the image path here is the only thing that fills the
        // background.
        paint(graphics);
    }

    /**
     * Constructs this panel with image background.
     */
    public UIBackgroundImageDialog(Image bkgroundImage)
    {
        setBackgroundImage(bkgroundImage);
    }


    /**
     * Constructs this background-image panel.
     * param backGroundImage An Image to display as a background.
     * param foregroundComponent The GUI component to display.
     * param addMode The string used to add the foregroundComponent, one of BorderLayout.NORTH, etc.
     * param constraints The GridBagConstraints used for laying out the foregroundComponent.
     */
    public UIBackgroundImageDialog(Image backGroundImage, Component foregroundComponent, String addMode, GridBagConstraints constraints)
    {
        // This is critical to have this dialog appear as a background image.
        setOpaque(false);

        // The order matters. The constraints must be set before adjustComponent uses them, and
        // BorderLayout must be in place before the foreground panel is added under addMode.
        setBackgroundImage(backGroundImage);
        setLayout(new BorderLayout());
        setComponentConstraints(constraints);
        // This call creates the foreground panel on first use and puts the component in it before
        // that panel joins this one.
        adjustComponent(foregroundComponent);
        addComponentToForeground(addMode);
    }

    /**
     * Add UIBackgroundImageDalogs component to the panel.
     */
    private void addComponentToForeground(String addMode)
    {
        add(getForegroundComponentPanel(), addMode);
    }

    /**
     * Adds the specifiec component to the foreground. Clients' of this
     * class must invoke this method to add every component to the
     * foreground.
     *
     * param comp - component to add to this panel.
     */
    public void adjustComponent(Component comp)
    {
        if (componentConstraints_ == null)
        {
            GridBagConstraints gridbag = new GridBagConstraints();
            gridbag.weightx = 1;
            gridbag.weighty = 1;
            gridbag.fill = GridBagConstraints.BOTH;
            setComponentConstraints(gridbag);
        }
        // GridBagLayout copies the constraints when a component is added, so reusing one shared
        // object for later adds does not affect earlier ones.
        getForegroundComponentPanel().add(comp, getComponentConstraints());
    }

    /**
     * Returns the foreground components GridBagConstraints.
     */
    public GridBagConstraints getComponentConstraints()
    {
        // The constraints are created on first use, so this getter never returns null.
        if (componentConstraints_ == null)
            componentConstraints_ = new GridBagConstraints();
        return componentConstraints_;
    }

    /**
     * @see com.syrerio.tbsm.ui.external.IPsUIContext
     */
    public JButton getDefaultButton()
    {
        return null;
    }

    /**
     * @see com.syrerio.tbsm.ui.external.IPsUIContext
     */
    public JComponent getFirstFocusableComponent()
    {
        return null;
    }

    /**
     * Returns the JPanel that is constructed to have the foreground
     * components of this dialog. This is also to add the components
     * with a GridBagLayout to
     *
     * @return javax.swing.JPanel
     */
    public JPanel getForegroundComponentPanel()
    {
        // The panel is created once on first request and reused after that. It is not opaque, so
        // the background image shows through it.
        if (foregroundComponentPanel_ == null)
        {
            foregroundComponentPanel_ = new JPanel();
            foregroundComponentPanel_.setLayout(new GridBagLayout());
            // Without this the panel would paint its own background over the image.
            foregroundComponentPanel_.setOpaque(false);
        }
        return foregroundComponentPanel_;
    }

    /**
     * @see PsHelpContribution
     */
    public PsHelpContribution getHelpContribution()
    {
        return null;
    }

    /**
     * @see PsInfoContribution
     */
    public PsInfoContribution getInfoContribution()
    {
        return null;
    }

    /**
     * @see IPsUIContext#getJComponent
     */
    public JComponent getJComponent()
    {
        // The context component is this panel itself, so the image and the foreground are shown
        // together.
        return this;
    }

    /**
     * @see com.syrerio.tbsm.ui.external.IPsUIContext
     */
    public PsMenuContribution getMenuContribution()
    {
        return null;
    }

    /**
     * Returns the preferred size of this dialog to foregroundComponents
     * size.
     *
     * @return java.awt.Dimension
     */
    public Dimension getPreferredSize()
    {
        // An explicit size from setPreferredSize wins over the computed one.
        if (preferredSize_ != null)
        {
            return preferredSize_;
        }
        else
        {
            // The preferred size is the image size plus the foreground panel's current size. For
            // example, a 100x50 image and a 200x80 panel give 300x130. Before layout the panel
            // measures 0x0, and while the image is loading its width and height read -1.
            if (getBackgroundImage() == null)
            {
                return getForegroundComponentPanel().getSize();
            }
            return new Dimension(getBackgroundImage().getWidth(this) + getForegroundComponentPanel().getWidth(), getBackgroundImage().getHeight(this) + getForegroundComponentPanel().getHeight());
        }
    }

    /**
     * @see PsStatusContribution
     */
    public PsStatusContribution getStatusContribution()
    {
        return null;
    }

    /**
     * @see com.syrerio.tbsm.ui.external.IPsUIContext
     */
    public PsTaskButtonContribution getTaskButtonContribution()
    {
        return null;
    }

    /**
     * @see com.syrerio.tbsm.ui.external.IPsUIContext
     */
    public PsTitleContribution getTitleContribution()
    {
        return null;
    }

    /**
     * @see com.syrerio.tbsm.ui.external.IPsUIContext
     */
    public PsToolbarContribution getToolbarContribution()
    {
        return null;
    }

    /**
     * Implemented for IPsUIContext
     *
     * @see com.syrerio.tbsm.ui.external.IPsUIContext
     */
    public boolean isSelfScrolling()
    {
        return false;
    }

    /**
     * Returns boolean as to whether or not to
     * paint the background image as a wallpaper vs normal single image.
     */
    public boolean isWallPaperBackground()
    {
        return wallPaperImage_;
    }

    /**
     * @see com.syrerio.tbsm.ui.external.IPsUIContext
     */
    public void notifyClosed()
    {
    }

    /**
     * @see com.syrerio.tbsm.ui.external.IPsUIContext
     */
    public void notifyClosing()
            throws PsCloseVetoException
    {
    }

    /**
     * Sets the components GridBagConstraints for subsequent components to be
     * added to the foreground.
     *
     * @param newComponentConstraints java.awt.GridBagConstraints
     */
    public void setComponentConstraints(GridBagConstraints newComponentConstraints)
    {
        componentConstraints_ = newComponentConstraints;
    }

    /**
     * Sets the background panel for foreground components to be placed on.
     *
     * @param newForegroundComponentPanel javax.swing.JPanel
     */
    private void setForegroundComponentPanel(JPanel newForegroundComponentPanel)
    {
        foregroundComponentPanel_ = newForegroundComponentPanel;
    }

    /**
     * Sets the preferred size of foreground when using components to add.
     *
     * param d java.awt.Dimension
     */
    public void setPreferredSize(Dimension d)
    {
        // Storing null brings back the computed size in getPreferredSize.
        preferredSize_ = d;
    }

    /**
     * Sets whether the image is painted as a wallpaper background.
     */
    public void setWallPaperBackground(boolean newValue)
    {
        wallPaperImage_ = newValue;
    }

    /**
     * Paints the background image tiled across this panel.
     */
    public void wallPaperBackground(Graphics g)
    {
        Dimension size_ = getSize();
        // These read -1 until the image size is known, which is why the guard below exists.
        int wallPaperWidth_ = getBackgroundImage().getWidth(this);
        int wallPaperHeight_ = getBackgroundImage().getHeight(this);
        // size not yet known while the image is loading
        if (wallPaperWidth_ <= 0 || wallPaperHeight_ <= 0)
        {
            return;
        }
        // The image is tiled in steps of its own size. For example, a 250-wide panel with a
        // 100-wide image gets columns at x=0, 100 and 200, and the last one is clipped.
        for (int x = 0; x < size_.width; x += wallPaperWidth_)
        {
            for (int y = 0; y < size_.height; y += wallPaperHeight_)
            {
                g.drawImage(getBackgroundImage(), x, y, this);
            }
        }
    }

    /**
     * @see com.syrerio.tbsm.ui.external.IPsUIContext
     */
    public UIButtonPanel getUIButtonPanel()
    {
        return null;
    }

    /**
     * Returns an identifier of this dialog: its title, or the class name when there is no title.
     *
     * @return java.lang.String
     */
    public String getIdentifier()
    {
        PsTitleContribution title = getTitleContribution();
        return title != null ? title.getText() : CLASS_NAME;
    }

}

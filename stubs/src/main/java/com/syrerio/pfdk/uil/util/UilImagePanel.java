/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.UilImagePanel (outside code not served); only
 * the members the console calls.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * A panel that paints an image, stretched to its size, behind its children.
 */
public class UilImagePanel extends JPanel
{
    private ImageIcon backgroundImage_ = null;

    public UilImagePanel()
    {
        super();
    }

    public void setBackgroundImage(ImageIcon image)
    {
        backgroundImage_ = image;
        repaint();
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (backgroundImage_ != null)
            g.drawImage(backgroundImage_.getImage(), 0, 0, getWidth(), getHeight(), this);
    }
}

/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.UilPulsatingWicky (outside code not served);
 * only the members the console calls.
 */
package com.syrerio.pfdk.uil.util;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * A busy indicator: shows the working image (usually animated) while pulsating and the stopped
 * image otherwise.
 */
public class UilPulsatingWicky extends JLabel
{
    private final ImageIcon stoppedIcon_;
    private final ImageIcon workingIcon_;

    public UilPulsatingWicky(ImageIcon stoppedIcon, ImageIcon workingIcon)
    {
        super(stoppedIcon);
        stoppedIcon_ = stoppedIcon;
        workingIcon_ = workingIcon;
    }

    public void startPulsating()
    {
        setIcon(workingIcon_);
    }

    public void stopPulsating()
    {
        setIcon(stoppedIcon_);
    }
}

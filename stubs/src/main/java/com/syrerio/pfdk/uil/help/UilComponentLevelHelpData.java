/*
 * Stand-in replacement of com.syrerio.pfdk.uil.help.UilComponentLevelHelpData (outside code not
 * served); only the members the console calls.
 */
package com.syrerio.pfdk.uil.help;

import java.awt.Component;

import javax.swing.Icon;

/**
 * The components of a dialog that have help of their own, and the icon that marks them.
 */
public class UilComponentLevelHelpData
{
    private final Icon helpIcon_;
    private final Component[] components_;

    public UilComponentLevelHelpData(Icon helpIcon, Component[] components)
    {
        helpIcon_ = helpIcon;
        components_ = components == null ? new Component[0] : components;
    }

    public Component[] getComponentLevelHelpComponents()
    {
        return components_;
    }

    public Icon getHelpIcon()
    {
        return helpIcon_;
    }
}

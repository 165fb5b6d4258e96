/*
 * Stand-in replacement of com.syrerio.pfdk.uil.help.UilComponentLevelHelpView (outside code not
 * served); only the members the console calls.
 */
package com.syrerio.pfdk.uil.help;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.syrerio.intl.IntlPreferences;

/**
 * A column of help icons, one for each component of a dialog that has help of its own; the icon's
 * tool tip names the component.
 */
public class UilComponentLevelHelpView extends JPanel
{
    private final Icon helpIcon_;

    /**
     * @param prefs     the user's language and conventions
     * @param helpIcon  the icon to show, or null for the one in the help data
     * @param owner     the component the view belongs to, or null
     * @param title     the tool tip of the column, or null for none
     */
    public UilComponentLevelHelpView(IntlPreferences prefs, Icon helpIcon, Component owner, String title)
    {
        super();
        helpIcon_ = helpIcon;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        if (prefs != null)
            setLocale(prefs.getLanguageLocale());
        setToolTipText(title);
    }

    public void setComponentLevelHelpData(UilComponentLevelHelpData data)
    {
        removeAll();
        if (data != null)
        {
            Icon icon = helpIcon_ != null ? helpIcon_ : data.getHelpIcon();
            Component[] components = data.getComponentLevelHelpComponents();
            for (int i = 0; i < components.length; i++)
            {
                JLabel marker = icon != null ? new JLabel(icon) : new JLabel("?");
                String name = components[i].getName();
                if (name != null)
                    marker.setToolTipText(name);
                add(marker);
            }
        }
        revalidate();
        repaint();
    }
}

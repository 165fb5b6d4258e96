/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.UilWrappingLabel (outside code not served);
 * only the members the console calls.
 */
package com.syrerio.pfdk.uil.util;

import javax.swing.JTextArea;
import javax.swing.UIManager;

import com.syrerio.intl.IntlPreferences;

/**
 * A read-only label whose text wraps at word boundaries to the width it is given.
 */
public class UilWrappingLabel extends JTextArea
{
    public UilWrappingLabel()
    {
        super();
        setEditable(false);
        setFocusable(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setOpaque(false);
        setBorder(null);
        if (UIManager.getFont("Label.font") != null)
            setFont(UIManager.getFont("Label.font"));
    }

    public UilWrappingLabel(IntlPreferences prefs, String text)
    {
        this();
        if (prefs != null)
            setLocale(prefs.getLanguageLocale());
        setText(text);
    }
}

/*
 * Stand-in replacement of com.syrerio.pfdk.uil.intl.UilIntlUtilities (outside code not served);
 * only the members the console calls.
 */
package com.syrerio.pfdk.uil.intl;

import java.awt.Color;
import java.util.Locale;

import javax.swing.JColorChooser;
import javax.swing.JFileChooser;

import com.syrerio.intl.IntlPreferences;

/**
 * Swing choosers set up for the user's language.
 */
public final class UilIntlUtilities
{
    private UilIntlUtilities()
    {
    }

    private static Locale locale(IntlPreferences prefs)
    {
        return prefs == null || prefs.getLanguageLocale() == null ? Locale.getDefault() : prefs.getLanguageLocale();
    }

    public static JFileChooser getJFileChooser(IntlPreferences prefs)
    {
        JFileChooser chooser = new JFileChooser();
        chooser.setLocale(locale(prefs));
        return chooser;
    }

    public static JColorChooser getJColorChooser(IntlPreferences prefs, Color initialColor)
    {
        JColorChooser chooser = new JColorChooser(initialColor == null ? Color.white : initialColor);
        chooser.setLocale(locale(prefs));
        return chooser;
    }
}

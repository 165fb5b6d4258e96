/*
 * Stand-in replacement of the installer host's localized string resolver (outside code not served);
 * plain stand-in: the value of the key in the bundle for the default locale, passed through
 * MessageFormat.
 */
package com.installshield.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class LocalizedStringResolver
{
    public static String resolve(String bundleName, String key)
    {
        return MessageFormat.format(ResourceBundle.getBundle(bundleName).getString(key), new Object[0]);
    }
}

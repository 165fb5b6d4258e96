package com.syrerio.intl;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This interface defines a general implementation for loading java.util.ResourceBundles that contain translatable strings.
 */

public interface IIntlBundleLoader {
    public final static String COPYRIGHT = 
        "\n\n" +
        "Licensed Materials - Property of Example Vendor\n" +
        "Example Presentation Services\n" +
        "Release 2.2\n" +
        "(C) Copyright Example Vendor Inc. 2000,2001. All rights reserved.\n" +
        "\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n" +
        "\n";

    /**
     * Given the IntlPreferences and bundle name, load the ResourceBundle
     * that matches these criteria.
     * @param prefs the localization preferences
     * @param bundleName the name of the bundle
     * @exception MissingResourceException is thrown when we cannot find the requested
     *            resource
     */
    public ResourceBundle getBundle(IntlPreferences prefs, String bundleName)
        throws MissingResourceException;
}

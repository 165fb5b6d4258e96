package com.syrerio.intl;

import java.net.URL;

/*
 * This is the contract that allows other components to provide a "plug-in"
 *	            for locating the localized resources currently in use.
 */

public interface IIntlResourceLocator {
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
     *  Return an absolute path representing where the resource base (specified by name)
     *  lives.
     *  @param pref The localization preferences.
     *  @param name The basename of the bundle to locate.
     *  @return A java.net.URL that represents where to load the requested bundle.
     */
    public URL getResource(IntlPreferences pref, String name);
}

/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.UilImageLoader (outside code not served); only
 * the member the console calls.
 */
package com.syrerio.pfdk.uil.util;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Loads images from the class path.
 */
public final class UilImageLoader
{
    private UilImageLoader()
    {
    }

    /**
     * Returns the image found under the given class path resource name (with or without a leading
     * slash), or null when there is none.
     */
    public static ImageIcon getImageIcon(String resourceName)
    {
        if (resourceName == null)
            return null;
        String name = resourceName.startsWith("/") ? resourceName.substring(1) : resourceName;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL url = loader == null ? null : loader.getResource(name);
        if (url == null)
            url = UilImageLoader.class.getClassLoader().getResource(name);
        return url == null ? null : new ImageIcon(url);
    }
}

/*
 * Stand-in replacement of the installer host's platform description (outside code not served); plain
 * stand-in: the platform this program runs on, named as os.name names it.
 */
package com.installshield.util;

public class Platform
{
    public static Platform currentPlatform = new Platform(System.getProperty("os.name"));

    private final String name;

    public Platform(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}

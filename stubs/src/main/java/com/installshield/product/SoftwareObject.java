/*
 * Stand-in replacement of the installer host's registered software object (outside code not served);
 * plain stand-in: its key, install location and uninstaller.
 */
package com.installshield.product;

public class SoftwareObject
{
    private final SoftwareObjectKey key;
    private final String installLocation;
    private final String uninstaller;

    public SoftwareObject(SoftwareObjectKey key, String installLocation, String uninstaller)
    {
        this.key = key;
        this.installLocation = installLocation;
        this.uninstaller = uninstaller;
    }

    public SoftwareObjectKey getKey()
    {
        return key;
    }

    public String getInstallLocation()
    {
        return installLocation;
    }

    public String getUninstaller()
    {
        return uninstaller;
    }
}

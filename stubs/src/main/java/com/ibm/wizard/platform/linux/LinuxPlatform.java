/*
 * Stand-in replacement of the installer host's Linux platform check (outside code not served); plain
 * stand-in: true on Linux.
 */
package com.ibm.wizard.platform.linux;

public class LinuxPlatform
{
    public static boolean isCompatibleWith(int major, int minor)
    {
        return System.getProperty("os.name").startsWith("Linux");
    }
}

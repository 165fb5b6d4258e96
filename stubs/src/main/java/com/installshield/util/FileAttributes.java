/*
 * Stand-in replacement of the installer host's file attributes (outside code not served); plain
 * stand-in: the POSIX permissions, as text such as "rwxr-xr-x".
 */
package com.installshield.util;

public class FileAttributes
{
    private final String permissions;

    public FileAttributes(String permissions)
    {
        this.permissions = permissions;
    }

    public String getPermissions()
    {
        return permissions;
    }
}

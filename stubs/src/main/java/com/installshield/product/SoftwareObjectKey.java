/*
 * Stand-in replacement of the installer host's registry key (outside code not served); plain stand-in:
 * UID, version and instance.
 */
package com.installshield.product;

public class SoftwareObjectKey
{
    private String uid = "";
    private SoftwareVersion version = new SoftwareVersion();
    private int instance = 0;

    public void setUID(String uid)
    {
        this.uid = uid;
    }

    public String getUID()
    {
        return uid;
    }

    public void setVersion(SoftwareVersion version)
    {
        this.version = version;
    }

    public SoftwareVersion getVersion()
    {
        return version;
    }

    public void setInstance(int instance)
    {
        this.instance = instance;
    }

    public int getInstance()
    {
        return instance;
    }

    /** Same UID and same version, whatever the instance. */
    public boolean sameProduct(SoftwareObjectKey other)
    {
        return uid.equals(other.uid) && version.toString().equals(other.version.toString());
    }
}

/*
 * Stand-in replacement of the installer host's software version (outside code not served); plain
 * stand-in: major, minor and maintenance; an unset part is left out of the text form.
 */
package com.installshield.product;

public class SoftwareVersion
{
    private String major = "";
    private String minor = "";
    private String maintenance = "";

    public void setMajor(String major)
    {
        this.major = major;
    }

    public void setMinor(String minor)
    {
        this.minor = minor;
    }

    public void setMaintenance(String maintenance)
    {
        this.maintenance = maintenance;
    }

    public String toString()
    {
        return major + (minor.isEmpty() ? "" : "." + minor) + (maintenance.isEmpty() ? "" : "." + maintenance);
    }
}

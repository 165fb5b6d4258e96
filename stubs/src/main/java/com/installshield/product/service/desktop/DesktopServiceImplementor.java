/*
 * Stand-in replacement of the installer host's desktop service interface (outside code not served);
 * plain stand-in: the folder and item members that the platform implementation offers.
 */
package com.installshield.product.service.desktop;

import com.installshield.wizard.service.ServiceException;

public interface DesktopServiceImplementor
{
    String getPlatformId() throws ServiceException;

    int getSystemCompatibility();

    void createDesktopItem(String folder, String item, String exe, String args, String icon, String workingDir)
        throws ServiceException;

    void removeDesktopItem(String folder, String item) throws ServiceException;
}

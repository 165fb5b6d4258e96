/*
 * Stand-in replacement of the installer host's registry service (outside code not served); plain
 * stand-in: the members the beans call. Requested as "registryService".
 */
package com.installshield.product.service.registry;

import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareObjectKey;
import com.installshield.wizard.service.ServiceException;

public interface RegistryService
{
    /** The highest instance registered under the key's UID and version, or 0 when there is none. */
    int getNewestInstance(SoftwareObjectKey key) throws ServiceException;

    /** The object registered under the key (UID, version and instance), or null. */
    SoftwareObject getSoftwareObject(SoftwareObjectKey key) throws ServiceException;

    void removeSoftwareObject(SoftwareObjectKey key) throws ServiceException;
}

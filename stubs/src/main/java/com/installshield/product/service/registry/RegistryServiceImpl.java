/*
 * Stand-in replacement of the installer host's registry service (outside code not served); plain
 * stand-in: holds the registered software objects in memory.
 */
package com.installshield.product.service.registry;

import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareObjectKey;

import java.util.ArrayList;
import java.util.List;

public class RegistryServiceImpl implements RegistryService
{
    private final List<SoftwareObject> objects = new ArrayList<>();

    public void registerSoftwareObject(SoftwareObject object)
    {
        objects.add(object);
    }

    public int getNewestInstance(SoftwareObjectKey key)
    {
        int newest = 0;
        for (SoftwareObject o : objects)
            if (o.getKey().sameProduct(key))
                newest = Math.max(newest, o.getKey().getInstance());
        return newest;
    }

    public SoftwareObject getSoftwareObject(SoftwareObjectKey key)
    {
        for (SoftwareObject o : objects)
            if (o.getKey().sameProduct(key) && o.getKey().getInstance() == key.getInstance())
                return o;
        return null;
    }

    public void removeSoftwareObject(SoftwareObjectKey key)
    {
        objects.remove(getSoftwareObject(key));
    }

    public int size()
    {
        return objects.size();
    }
}

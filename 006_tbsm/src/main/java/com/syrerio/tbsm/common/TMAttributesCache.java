package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.rmi.RemoteException;
import java.util.LinkedList;
import java.util.ListIterator;

// *********************************************************************
//
// The TMAttributesCache provides the attribute properties of objects
// through getAttributes. It listens to events from the
// TMNotificationClient and updates or removes the cached records when
// attribute values change or objects are deleted, moved, linked or
// invalidated.
//
// *********************************************************************

public class TMAttributesCache implements TMConstants, TMNotificationListener
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n" +
        "5698-BSM\n(C)Copyright by Tivoli Systems, an IBM Company 2001.\nAll Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \nor disclosure restricted " +
        "by GSA ADP Schedule Contract with IBM Corp.";

    private static final String CLASS_NAME = TMAttributesCache.class.getName();
    private static final boolean CLASS_DEBUG = false;

// ***********************************************************
// A list that holds the objects in the cache.
// ***********************************************************

private int fCacheSize = 10;
/**
 * Holds CacheRecord objects, searched in list order by cid and id. The first match wins.
 */
private LinkedList fCache = new LinkedList(); 

// ***********************************************************
// Statistics collected for internal management.
// ***********************************************************

private int fHits = 0;
/**
 * fHits and fMisses start at 0.
 */
private int fMisses = 0;

// ***********************************************************
// Default size of the cache.
// ***********************************************************

private static final int CACHE_SIZE_DEFAULT = 10;

// ***********************************************************
// The single global instance of the cache.
// ***********************************************************

private static TMAttributesCache fgCache = null;

// *********************************************************************
// 
// Creates a TMAttributesCache and registers it as a notification
// listener.
// 
// *********************************************************************

protected TMAttributesCache()
    throws TMException
{
    // The cache starts receiving notification events as soon as it is constructed. If this throws,
    // fgCache stays null and the next getInstance tries again.
    TMNotificationClient.getInstance().addNotificationListener(this);
}

// *********************************************************************
// 
// Return the single (global) instance of the cache.
// 
// *********************************************************************

public static synchronized TMAttributesCache getInstance()
    throws TMException
{
    // Synchronized on the class, so concurrent first calls create only one instance.
    if (fgCache == null)
    {
        fgCache = new TMAttributesCache();
    }
    
    return fgCache;
}

// *********************************************************************
// 
// Return the attribute properties for this object, retrieved from
// the server.
// 
// *********************************************************************

public synchronized TMAttributes getAttributes(String cid, int id)
    throws TMException
{
    // Every call goes to the server. The method is synchronized on the instance, so calls wait
    // behind findRecord and processObjAttrUpdated.
    return getAttributesFromDB(cid, id);
}

// *********************************************************************
// 
// Find the attribute record for this object in the list.
// Remove it if requested and return it if found.  Return null if not found.
// 
// *********************************************************************

protected synchronized CacheRecord findRecord(String cid, int id, boolean remove)
{
    // Removes at most the first matching record. cid must be non-null, because isRecordFor calls
    // cid.equals on it.
    CacheRecord foundRecord = null;
    ListIterator li = fCache.listIterator();

    while (li.hasNext() && foundRecord == null)
    {
        CacheRecord cacheRecord = (CacheRecord)li.next();

        if (cacheRecord.isRecordFor(cid, id))
        {
            foundRecord = cacheRecord;

            if (remove)
            {
                li.remove();
            }
        }
    }

    return foundRecord;
}

// *********************************************************************
// 
// Retrieve the attribute information from the server.
// 
// *********************************************************************

protected TMAttributes getAttributesFromDB(String cid, int id)
    throws TMException
{
    // Entry is traced at level 128 and exit at 256. A RemoteException skips the exit trace.
    if (TMIsLoggable.isLoggable(Loggers.Trace, 128L))
    {
        Loggers.Trace.entry(128L, CLASS_NAME, "getAttributesFromDB", cid, String.valueOf(id));
    }

    TMAttributes attrs = null;

    // *********************************************************************
    // Get the attributes from the server
    // *********************************************************************

    try
    {
        attrs = TMServices.getServices().getDBAccess().getAttributes(cid, id);

        if (TMIsLoggable.isLoggable(Loggers.Trace, 263168L))
        {
            Loggers.Trace.text(263168L, CLASS_NAME, "getAttributesFromDB",
                "getAttributes for cid:" + cid + " id:" + id + " successful");
        }
    }
    catch (RemoteException e)
    {
        // Wraps the RemoteException as GTM0511E with the server host name.
        throw new TMException(e, "GTM0511E", 
            TMServices.getServices().getServerHostName());
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, 256L))
    {
        Loggers.Trace.exit(256L, CLASS_NAME, "getAttributesFromDB");
    }
    
    return attrs;
}

// *********************************************************************
// 
// This is the main event processing method for the cache's
// TMNotificationClient listener.
// 
// *********************************************************************

public void eventOccurred(TMNotificationEvent event)
{
    if (TMIsLoggable.isLoggable(Loggers.Trace, 263168L))
    {
        Loggers.Trace.text(263168L, CLASS_NAME, "eventOccurred",
            "TMAttributesCache notification received: " + event);
    }

    // Not synchronized itself. Each findRecord call below locks separately, so a moved event's
    // three removals are three separate steps.
    processNotificationEvent(event);
}

// *********************************************************************
// 
// See the event type and process appropriately if the event
// is known.  If the event is not known, it is ignored.
// 
// *********************************************************************

protected void processNotificationEvent(TMNotificationEvent event)
{
    // Event types not listed here are ignored.
    if (event instanceof TMNotificationObjAttrUpdated)
    {
        processObjAttrUpdated((TMNotificationObjAttrUpdated)event);
    }
    else if (event instanceof TMNotificationObjectDeleted)
    {
        TMNotificationObjectDeleted objDeleted = (TMNotificationObjectDeleted)event;

        findRecord(objDeleted.getCid(), objDeleted.getId(), true);
    }
    else if (event instanceof TMNotificationObjectMoved)
    {
        TMNotificationObjectMoved objMoved = (TMNotificationObjectMoved)event;

        // Drops the moved object and its source and destination records; a missing record is a
        // no-op.
        findRecord(objMoved.getCid(), objMoved.getId(), true);
        findRecord(objMoved.getSrcCid(), objMoved.getSrcId(), true);
        findRecord(objMoved.getDstCid(), objMoved.getDstId(), true);
    }
    else if (event instanceof TMNotificationLinkChanged)
    {
        TMNotificationLinkChanged linkChanged = (TMNotificationLinkChanged)event;

        findRecord(linkChanged.getSrcCid(), linkChanged.getSrcId(), true);
        findRecord(linkChanged.getDstCid(), linkChanged.getDstId(), true);
    }
    else if (event instanceof TMNotificationObjAttrInvalidated)
    {
        TMNotificationObjAttrInvalidated attrInvalidated = (TMNotificationObjAttrInvalidated)event;

        findRecord(attrInvalidated.getCid(), attrInvalidated.getId(), true);
    }
}

// *********************************************************************
// 
// Deal with an attribute update message from the TMNotificationClient.
// If value provided can be set as an attribute, the attribute is
// updated in the cached attributes.  If the value cannot
// be set, then the object is removed from the cache so that any future
// access to it will reload new values for it from the server.
// 
// *********************************************************************

protected synchronized void processObjAttrUpdated(TMNotificationObjAttrUpdated attrUpdate)
{
    // *********************************************************************
    // Retrieve the cache record for the object
    // *********************************************************************

    CacheRecord cacheRecord = findRecord(attrUpdate.getCid(), attrUpdate.getId(), false);

    // Updates apply only to objects already in the list. Otherwise the event has no effect.
    if (cacheRecord != null)    // Object is in the cache...
    {
        if (TMIsLoggable.isLoggable(Loggers.Trace, 263168L))
        {
            Loggers.Trace.text(263168L, CLASS_NAME,
                "processObjAttrUpdated", "Object in cache for event: " + attrUpdate);
        }

        // *********************************************************************
        // Try to set the attribute -- remove object if attribute not found
        // or could not be set
        // *********************************************************************

        boolean removeObject = true;
        String attrName = attrUpdate.getAttributeName();
        TMAttributes attrs = cacheRecord.getAttributes();
        Object oldValue = attrs.getValue(attrName);

        if ((oldValue == null) && (attrName != null) && attrName.equals("_name"))
        {
            // *******************************************************************
            // Named attribute not found -- if _name attribute try name instead.
            // *******************************************************************        

            attrName = "name";
            // Falls back to "name" only when "_name" is absent from the cached attributes.
            oldValue = attrs.getValue(attrName);
        }

        if (oldValue != null)
        {
            // *******************************************************************
            // Object was found - set new attribute value based on old value type
            // *******************************************************************

            if (oldValue instanceof Integer)
            {
                // The new text is parsed to match the old Integer type; "42" becomes 42. Text such
                // as "4x" leaves removeObject set, so the record is dropped.
                try
                {
                    attrs.setValue(attrName, new Integer(attrUpdate.getAttributeValue()));
                    
                    removeObject = false; // Cache object can be updated...
                }
                catch (NumberFormatException e)
                {
                    // Error: could not parse int value...
                    if (((IGate)Loggers.Trace).isLogging())
                    {
                        Loggers.Trace.text(2L, CLASS_NAME, "processObjAttrUpdated",
                            " Unable to parse integer value in " + attrUpdate);
                    }
                }
            }
            else if (oldValue instanceof String)
            {
                // *******************************************************************
                // Set the attribute in the attributes map
                // *******************************************************************

                attrs.setValue(attrName, attrUpdate.getAttributeValue());

                removeObject = false;   // Cache object can be updated...
            }
        }

        // *************************************************************
        // If the attribute could not be set, remove the object
        // *************************************************************

        if (removeObject)
        {
            // Reached when the attribute is absent or its old value is neither Integer nor String,
            // for example a Date. Dropping the record makes the next read fetch fresh values. The
            // lock is reentrant, so this nested synchronized call is allowed.
            findRecord(attrUpdate.getCid(), attrUpdate.getId(), true);
        }
    }   // end if object found in cache
}

// *********************************************************************
// A CacheRecord simply contains and "relates" a TMAttributes and a
// CID, ID pair representing a particular object for that attributes.
// *********************************************************************

public class CacheRecord
{
    /**
     * Inner, non-static class, so each record belongs to an enclosing TMAttributesCache.
     */
    protected int fId = 0;
    protected String fCid = null;
    protected TMAttributes fAttributes = null;

    public TMAttributes getAttributes()
    {
        return fAttributes;
    }

    public String getCid()
    {
        return fCid;
    }

    public int getId()
    {
        return fId;
    }

    public void setAttributes(TMAttributes attrs)
    {
        fAttributes = attrs;
    }

    public void setCid(String cid)
    {
        fCid = cid;
    }

    public void setId(int id)
    {
        fId = id;
    }

    public boolean isRecordFor(String cid, int id)
    {
        // A null fCid never matches. A null cid argument throws NullPointerException.
        return ((id == fId) && cid.equals(fCid));
    }
}

}

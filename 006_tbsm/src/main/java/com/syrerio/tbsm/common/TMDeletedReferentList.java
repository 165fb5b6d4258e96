/*
 * Keeps a map from resource-key strings to resources that carry the "_DeletedID" and "_DeletedCID"
 * attributes, seeded from an optional collection and kept current by notification events. While
 * enabled, the object is registered with the notification client singleton. Attribute-update
 * events for those two attributes create or update entries, and object-deleted events remove them.
 * applyDeletedAttributes copies the recorded values onto other resources that have an empty CID.
 * The map is serialized and is guarded by the object's monitor in the event handler, the apply
 * method and writeObject, and deserialization registers the listener again.
 */
package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TMDeletedReferentList implements TMConstants, MessageConstants, TMViewColumnNames, Serializable, TMNotificationListener
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs\n" +
                                          "5698-BSM\n" +
                                          "(C)Copyright by Northwind Labs, a Contoso Company 2001.\n" +
                                          "All Rights Reserved.\n" +
                                          "US Government Users Restricted Rights - Use, duplication \n" +
                                          "or disclosure restricted by GSA ADP Schedule Contract with Contoso.";
  private static final String CLASS_NAME = TMDeletedReferentList.class.getName();

  /**
   * Created lazily by getMap. Keys are the string form of a resource key, so an entry from the
   * constructor and one from an event match only when both keys print the same string.
   */
  private Map fMap = null;
  /**
   * Transient, so it is false after deserialization until readObject enables it again.
   */
  private transient boolean fEnabled = false;


  public TMDeletedReferentList() throws TMException
  {
    this(null);
  }


  /**
   * Fills the map with the resources of 'objList', keyed by their
   * resource keys, and starts listening for notifications.
   */
  public TMDeletedReferentList(Collection objList) throws TMException
  {
    // A null collection leaves the map unallocated. If two resources share a key, the later one
    // wins.
    if (objList != null)
    {
      Map map = getMap();

      for (Iterator it = objList.iterator(); it.hasNext(); )
      {
        TMResource res = (TMResource) it.next();

        // getKey can throw TMException, which aborts the constructor before the listener is
        // registered.
        map.put(res.getKey().toString(), res);
      }
    }

    // Registration comes last, after any seeding of the map.
    setEnabled(true);
  }


  public void setEnabled(boolean enabled)
  {
    // Does nothing when the state already matches, so repeated enabling never adds the listener
    // twice.
    if (isEnabled() != enabled)
    {
      try
      {
        if (enabled)
          TMNotificationClient.getInstance().addNotificationListener(this);

        else
          TMNotificationClient.getInstance().removeNotificationListener(this);

        // The flag changes only if the add or remove call did not throw. After a failure the old
        // state remains, and a later call tries again.
        fEnabled = enabled;
      }
      catch (TMException localException)
      {
        // leave the enabled state unchanged
      }
    }

    return;
  }


  public boolean isEnabled()
  {
    return fEnabled;
  }


  protected Map getMap()
  {
    // Not locked itself. The event handler, applyDeletedAttributes and writeObject reach it while
    // holding the object lock, but the constructor does not.
    if (fMap == null)
      fMap = new HashMap();

    return fMap;
  }


  /**
   * Copies the "_DeletedID" and "_DeletedCID" attributes recorded in the map onto
   * the matching resources of 'objList'. Returns 'true' if any resource was updated,
   * 'false' otherwise.
   */
  public synchronized boolean applyDeletedAttributes(Collection objList)
  {
    boolean retVal = false;

    if (objList != null)
    {
      Map map = getMap();

      if (objList.size() > 0)
      {
        for (Iterator it = objList.iterator(); it.hasNext(); )
        {
          TMResource res = (TMResource) it.next();

          // only resources with an empty CID are looked up
          if ((res != null) && res.getCid().equals(""))
          {
            TMResource resInfo = null;

            try
            {
              // A failure to build the key counts as a miss, and the loop moves on to the next
              // resource.
              resInfo = (TMResource) map.get(res.getKey().toString());
            }
            catch (TMException localException)
            {
              // treat as not found
            }

            if (resInfo != null)
            {
              res.getAttributes().setValue("_DeletedID", resInfo.getAttributes().getValue("_DeletedID"));
              res.getAttributes().setValue("_DeletedCID", resInfo.getAttributes().getValue("_DeletedCID"));

              // A single matching resource is enough to make the result true.
              retVal = true;
            }
          }
        }
      }
    }

    return retVal;
  }


  public void eventOccurred(TMNotificationEvent notifyEvent) 
  {
    if (notifyEvent instanceof TMNotificationObjAttrUpdated)
    {
      TMNotificationObjAttrUpdated notify = (TMNotificationObjAttrUpdated) notifyEvent;
      String attrName = notify.getAttributeName();
      
      // track updates of the deleted-ID attributes
      if ("_DeletedID".equals(attrName) || "_DeletedCID".equals(attrName))
      {
        // Built from the event's Cno and ID, in the same form as the keys stored by the
        // constructor.
        String key = new TMResourceKey(notify.getCno(), notify.getId()).toString();
        Object value = null;

        synchronized(this)
        {
          TMResource res = (TMResource) getMap().get(key);

          if (res == null)
          {
            // A new entry takes its ID and CID from the event. The other deleted attribute stays
            // unset until its own event arrives.
            res = new TMResource(notify.getId(), notify.getCid());
            getMap().put(key, res);
          }

          // "_DeletedID" IS STORED AS AN INTEGER
          if ("_DeletedID".equals(attrName))
            value = new Integer(notify.getAttributeValue());

          else
            value = notify.getAttributeValue();

          res.getAttributes().setValue(attrName, value);
        }
      }
    }

    else if (notifyEvent instanceof TMNotificationObjectDeleted)
    {
      TMNotificationObjectDeleted notify = (TMNotificationObjectDeleted) notifyEvent;
      String key = new TMResourceKey(notify.getCno(), notify.getId()).toString();

      synchronized(this)
      {
        // Removing a key that is not present has no effect.
        getMap().remove(key);
      }
    }

    return;
  }


  // RE-REGISTER WITH THE NOTIFICATION CLIENT AFTER DE-SERIALIZATION ('fEnabled' IS TRANSIENT)
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    // If registration fails here, the object stays disabled and no error is reported.
    setEnabled(true);

    return;
  }


  // LOCKED SO THE MAP IS NOT UPDATED WHILE IT IS WRITTEN
  private synchronized void writeObject(ObjectOutputStream out) throws IOException 
  {
    out.defaultWriteObject();

    return;
  }


  private static final long serialVersionUID = 5473244463566606352L;
}

package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.tree.DefaultMutableTreeNode;

/**
  TMObjectClassTable
  A cache for meta object class.  Uses a TMMetaObjectClass cid as key for the hashmap

  @see java.util.HashMap
  @see com.syrerio.tbsm.common.TMObjectClassTable
  @see com.syrerio.tbsm.common.TMMetaObjectClass
 */
public class TMObjectClassTable
  implements TMConstants, MessageConstants
{
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Northwind Software" + "\n" +
    "5698-BSM" + "\n" +
    "(C)Copyright by Northwind Software, a Contoso Company 2001." + "\n" +
    "All Rights Reserved." + "\n" +
    "US Government Users Restricted Rights - Use, duplication \n" +
    "or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

  private final static String CLASS_NAME = TMObjectClassTable.class.getName();

  /* Cache of the TMObjectClassTable instances, one for each locale
  * that has been used.
  */
  private static TMLocaleMap fgTableCache = null;

  private TMObjectClassCache fCache = null;

  /**
   * Only getObjectClasses sets this, after a full load succeeds. This class never clears it, so
   * later full listings come from the cache alone.
   */
  private boolean fHaveAll = false;

  private Locale fLocale = null;

  /**
  * Protected constructor to allow for sub classing (i.e. DBMetaObjClassTable).
  */
  protected TMObjectClassTable()
  {
    fCache = new TMObjectClassCache();
    // Some tracing
    if (((IGate) Loggers.Trace).isLogging())
    {
      Loggers.Trace.text(263168L,
          CLASS_NAME, "constructor", "created " + CLASS_NAME);
    }
  }

  /**
  * Get the singleton reference according to the current local settings.
  */
  public static TMObjectClassTable getInstance()
  {
    return getInstance(TMServices.getServices().getIntlPreferences().getLanguageLocale());
  }

  /**
  * Get the instance of the class table for the current locale.
  */
  public static synchronized TMObjectClassTable getInstance(Locale l)
  {
    if (null == fgTableCache)
    {
      fgTableCache = new TMLocaleMap();
    }
    
    TMObjectClassTable the_instance = (TMObjectClassTable)fgTableCache.get(l);
    if (the_instance == null)
    {
      // When in server side (no server host name), return the server meta
      // object class table (which caches access to the database directly)
      //
      boolean isServer = false;
      String value =
        TMServices.getServices().getServerHostName();
      // A null server host name marks the server side. There the database-backed subclass is
      // loaded by name.
      if (null == value)
        isServer = true;
      if (isServer)
      {
        try
        {
          the_instance = (TMObjectClassTable)
            Class.forName("com.syrerio.tbsm.server.DBMetaObjClassTable").newInstance();
        }
        catch (Exception e)
        {
          // Any failure to load or construct the subclass is only traced, and the code falls back
          // to a plain table below.
          if (((IGate) Loggers.Trace).isLogging())
          {
            Loggers.Trace.text(2L,
              CLASS_NAME, "getInstance", "Could not create " + "com.syrerio.tbsm.server.DBMetaObjClassTable");
          }
        }
      }

      if (null == the_instance)
      { // Not on the server, or the server table could not be created
        the_instance = new TMObjectClassTable();
      }
      // The locale is set before the table is published in the map, so a cached table always has
      // its locale.
      the_instance.setLocale(l);
      fgTableCache.put(l, the_instance);
    }
    
    return the_instance;
  }


  /**
  * @param cid for the object class.
  *
  * @return the construct describing this object class.
  *
  * @exception TMException retcode = GTM0514E if meta object class is unavailable
  * @exception TMException retcode = GTM0511E if error happens in database read.
  */
  public synchronized TMMetaObjectClass getObjectClass(String cid)
    throws TMException
  {
    TMMetaObjectClass r = (TMMetaObjectClass)fCache.getRow(cid);
    // On a cache miss, the database is asked. A class that is not found is not cached, so a later
    // call for the same cid queries again.
    if (null == r)
    {
      try
      {
        r = TMServices.getServices().getDBAccess().getObjectClass(cid);
      }
      catch (RemoteException e)
      {
        throw new TMException(e, "GTM0511E", TMServices.getServices().getServerHostName());
      }
      
      if (r == null)
      {
        if (((IGate) Loggers.Trace).isLogging())
        {
          Loggers.Trace.text(4L,
            CLASS_NAME, "getObjectClass", "Failed looking up cid=" + cid);
        }
        throw new TMException("GTM0514E");
      }
      
      fCache.addRow(r);
    }
    return r;
  }

  /**
   * @param cno for the object class.
   *
   * @return the construct describing this object class.
   *
   * @exception TMException retcode = GTM0514E if meta object class is unavailable
   * @exception TMException retcode = GTM0511E if error happens in database read.
   */
  public synchronized TMMetaObjectClass getObjectClass(int cno) throws TMException
  {
    TMMetaObjectClass r = (TMMetaObjectClass)fCache.getRow(cno);
    if (null == r)
    {
      try
      {
        r = TMServices.getServices().getDBAccess().getObjectClass(cno);
      }
      catch (Exception e)
      {
        throw new TMException(e, "GTM0511E", TMServices.getServices().getServerHostName());
      }
      if (r == null)
      {
        if (((IGate) Loggers.Trace).isLogging())
        {
          Loggers.Trace.text(4L,
            CLASS_NAME, "getObjectClass", "Failed looking up cno=" + cno);
        }
        throw new TMException("GTM0514E");
      }

      fCache.addRow(r);
    }
    return r;
  }

  /**
  * @return a collection of all of the defined meta object classes.
  *
  * @exception TMException retcode = GTM0511E if error happens on read from database.
  */
  public synchronized Collection getObjectClasses()
      throws TMException
  {
    if (!fHaveAll)
    {
      try
      {
        Collection ac = TMServices.getServices().getDBAccess().getObjectClasses();
        Iterator iter = ac.iterator();
        while (iter.hasNext())
        {
          TMMetaObjectClass moc = (TMMetaObjectClass)iter.next();
          // Rows already cached are kept rather than replaced, so objects handed out earlier stay
          // the ones in the cache.
          if (fCache.getRow(moc.getCid()) == null)
          {
            fCache.addRow(moc);
          }
        }
        fHaveAll = true;
      }
      catch (RemoteException e)
      {
        throw new TMException(e, "GTM0511E", TMServices.getServices().getServerHostName());
      }
    }

    // A copy is returned, so callers can iterate while later lookups add rows to the cache.
    return new ArrayList(fCache.getAllRows());
  }

  protected TMObjectClassCache getCache()
  {
	return fCache;  
  }
  protected Locale getLocale()
  {
    return fLocale;
  }

  protected void setLocale(Locale l)
  {
    fLocale = l;
  }

  /**
   * Returns a tree based on subclassesOf.  The tree is in a
   * ASCENDING order.  The object itself is the root of the tree.
   */
  public DefaultMutableTreeNode getSubClasses(String parentCid)
      throws TMException
  {
    DefaultMutableTreeNode root = null;
    // Create a containment map (base cid -> set of subclasses) so we can easily walk it later on
    Set list = null;
    TMMetaObjectClass rootObj = null;
    HashMap containment = new HashMap();
    // Every class gets a set, even without subclasses. A class is added to the set of each of its
    // bases, so one with two bases shows up under both. For example, with B and C both based on A,
    // the result is the tree A -> [B, C].
    Collection c = getObjectClasses(); // Returns a list of meta object classes
    Iterator it = c.iterator();
    while (it.hasNext())
    {
      TMMetaObjectClass metaObj = (TMMetaObjectClass)it.next();
      String cid = metaObj.getCid();
      // Add to this list anyway incase it doesn't have any children
      if (!containment.containsKey(cid))
      {
        containment.put(cid, createContainsSet());
      }
      Iterator bases = ((Collection)metaObj.getBaseClass()).iterator();
      while (bases.hasNext())
      {
        String curMetaCid = ( (TMMetaObjectClass)bases.next()).getCid();
        list = (Set)containment.get(curMetaCid);
        if (list == null)
        {
          list = createContainsSet();
          containment.put(curMetaCid, list);
        }
        list.add(metaObj);
      }
    }
    // Created the map so now build the tree from the requested class down
    if (containment.containsKey(parentCid))
    {
      // This is answered from the cache, which getObjectClasses has just filled.
      rootObj = (TMMetaObjectClass)this.getObjectClass(parentCid);
      root = new DefaultMutableTreeNode(rootObj);
      chainRestOfNodes(containment, root, parentCid);
    }
    return root;
  }

  private Comparator fSetComparator = null;
  private Set createContainsSet()
  {
    if (fSetComparator == null)
    {
      // Orders meta object classes by cid
      fSetComparator = new java.util.Comparator()
      {
        // Order and equality use the cid only. Two distinct objects with the same cid count as one
        // entry, and a null cid throws NullPointerException.
        public int compare(Object objA, Object objB)
        {
          if (objA == objB)
          {
            return 0;
          }
          
          TMMetaObjectClass mA = (TMMetaObjectClass)objA;
          TMMetaObjectClass mB = (TMMetaObjectClass)objB;
          String cidA = mA.getCid();
          String cidB = mB.getCid();
          return cidA.compareTo(cidB);
        }
      };
    }
    return new java.util.TreeSet(fSetComparator);
  }

  /**
   * Base-class links must not form a cycle, or this recursion never ends. The depth of the
   * recursion equals the depth of the hierarchy.
   */
  private void chainRestOfNodes(HashMap containment, DefaultMutableTreeNode node, String curParentCid)
  {
    Set list = (Set)containment.get(curParentCid);
    if (list != null)
    {
      // Okay, this is a parent, so interate through list adding to our tree
      // and chaining ourselves
      Iterator it = list.iterator();
      while (it.hasNext())
      {
        TMMetaObjectClass loopMeta = (TMMetaObjectClass)it.next();
        DefaultMutableTreeNode child = new DefaultMutableTreeNode(loopMeta);
        chainRestOfNodes(containment, child, loopMeta.getCid());
        node.add(child);
      }
    }
  }
}

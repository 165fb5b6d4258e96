package com.syrerio.tbsm.common;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
  Uses a MetaObjectClass cid and cno as keys for the hashmaps

  @see com.syrerio.tbsm.common.TMObjectClassTable
  */
public class TMObjectClassCache implements TMConstants
{
   private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Software" + "\n" + "5698-BSM"
      + "\n" + "(C)Copyright by Northwind Software, a Contoso Company 2001." + "\n" + "All Rights Reserved." + "\n"
      + "US Government Users Restricted Rights - Use, duplication \n"
      + "or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

   private static final String CLASS_NAME = TMObjectClassCache.class.getName();

   /**
    * Both maps are built lazily and hold the same rows, keyed by cid and by cno. addRow is the
    * only place that fills them, so the two stay in step.
    */
   private HashMap fCidMap = null;
   private HashMap fCnoMap = null;

   /**
    * The last known database version number
    */
   private int fVerno = 0;

   /**   
   * Default constructor.
   */
   public TMObjectClassCache()
   {
   }

   protected Map getCidMap()
   {
      if ( null == fCidMap )
      {
         fCidMap = new HashMap();
      }
      return fCidMap;
   }
   protected Map getCnoMap()
   {
      if ( null == fCnoMap )
      {
         fCnoMap = new HashMap();
      }
      return fCnoMap;
   }

   /**
   * Get the cached definitions for all object classes.
   *
   * @return the definitions of all cached object classes
   */
   public Collection getAllRows()
   {
      // This is the live values view of the cid map, not a copy. After a flush it still refers to
      // the old map.
      return getCidMap().values();
   }

   /**
    * This class has no locking; TMObjectClassTable only calls it from synchronized methods.
    */
   public void addRow(TMMetaObjectClass r)
   {
      getCidMap().put(r.getCid(), r);
      getCnoMap().put( new Integer(r.getCno()), r);
   }

   public TMMetaObjectClass getRow(String cid)
   {
      TMMetaObjectClass r = (TMMetaObjectClass) getCidMap().get(cid);
      return r;
   }

   public TMMetaObjectClass getRow(int cno)
   {
      TMMetaObjectClass r = (TMMetaObjectClass) getCnoMap().get(new Integer(cno));
      return r;
   }

   /**
    * Cache is flushed if there's a version mismatch
    */
   public boolean checkVersion(int version)
   {
      // fVerno starts at 0, so a first call with version 0 does not flush. Any other value drops
      // both maps, and the next access creates empty ones.
      boolean flushed = (version != fVerno);
      if (flushed)
      {
         fCidMap = null;
         fCnoMap = null;
         fVerno = version;
      }
      return flushed;
   }
}

package com.syrerio.tbsm.common;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 *  Cache of objectclass objects.
 */
public class TMObjectClassCache implements TMConstants 
{
  /** Copyright statement. */
  private static final String COPYRIGHT = 
    "\n\n" +
    "Licensed Materials - Property of IBM\n" +
    "5724-C51\n" +
    "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
    "\n\n";
    
  /** Full class name. */
  private static final String CLASS_NAME = 
    TMObjectClassCache.class.getName();
    
  /** cid to object map. */
  private HashMap fCidMap = null;
  
  /** cno to object map. */
  private HashMap fCnoMap = null;
	
  /** Cache version number.  Used to invalidate the cache. */
	private int fVerno = 0;


	/**
	 *  Create the table cache.
	 */
	public TMObjectClassCache()
	{
    super();
	}
	
  /**
   *  Get the map keyed by cid.
   *
   *  @return  Hash Map
   */
  protected Map getCidMap()
  {
    //  Check for creation.
    if (null == fCidMap)
      fCidMap = new HashMap();
    
    // The maps are created lazily. checkVersion can therefore drop them by setting them to null,
    // and the next access starts with an empty map.
    return fCidMap;
  }
  
  /**
   *  Get the cno map based on unique cnoId.
   *
   *  @return  Hash Map
   */
  protected Map getCnoMap()
  {
    //  Check for creation.
    if (null == fCnoMap)
      fCnoMap = new HashMap();
    
    return fCnoMap;
  }
  
  /** 
   *  Access the cached objectclass rows. 
   *  Invoked by TMObjectClassTable.  
   */
  public Collection getAllRows()
  {
    // This is a live view of the cid map, so later adds show through it. TMObjectClassTable copies
    // it before returning it.
    return getCidMap().values();
  }
  

  /** Put a row in the cache. */
  public void addRow(
    TMMetaObjectClass       aobj)
  {
    //  Put object in maps.
    getCidMap().put(aobj.getCid(), aobj);
    // Every row goes into both maps so that lookups by cid and by cno agree.
    getCnoMap().put(new Integer(aobj.getCno()), aobj);
  }
  
  
  /** Get a row from the cache by cid. */
  public TMMetaObjectClass getRow(
    String              acid)           //  CID
  {
    return (TMMetaObjectClass)getCidMap().get(acid);
  }
  
  /** Get a row from the cache by component cno. */
  public TMMetaObjectClass getRow(
    int                 acno)           //  CNO
  {
    Integer             lkey = new Integer(acno);
    return (TMMetaObjectClass)getCnoMap().get(lkey);
  }
  
  
  /** 
   *  Check for new cache version. 
   *  Returns true if the cache was cleared, 
   *  i.e. it has a new version.
   */
  public boolean checkVersion(
    int                 averno)       //  Version number
  {
    // Any different version, higher or lower, clears both maps. The first call with 0 clears
    // nothing, because fVerno starts at 0.
    boolean             lret = (averno != fVerno);

    //  Clear the hash.
    if (lret)
    {
      fCidMap = null;
      fCnoMap = null;
      fVerno = averno;
    }
      
    return lret;
  }
  
  
}

package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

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
 *  Table of Object Class's.
 */
public class TMObjectClassTable
	implements TMConstants, MessageConstants 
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
    TMObjectClassTable.class.getName();
    
  /** Table cache. */
  private static TMLocaleMap fgTableCache = null;
  
  /** Cache of returned results. */
	private TMObjectClassCache fCache = null;
  
  /** 
   *  Has TMObjectClassTable loaded all objectclasses 
   *  from the database into cache at some time?
   *  NOTE: This variable is not an indication of whether the 
   *        objectclasses in cache are up to date, it only 
   *        indicates whether all objectclasses were loaded 
   *        into cache at some point.
   */
  private boolean fHaveAll = false;
  
  /** Locale to use. */
  private Locale fLocale = null;
  
  /** Set comparator. */
  private Comparator  fSetComparator = null;
  private Comparator  fFlatComparator = null;

	  
	/**
	 *  Create the table.
	 */
	protected TMObjectClassTable()
	{
		super();	
    
    //  Create cache.
    fCache = new TMObjectClassCache();
    
    if( Loggers.Trace.isLogging() ) {
      Loggers.Trace.text(
        RAS_DEBUG1,
        CLASS_NAME, "constructor",
        "created " + CLASS_NAME );
    }
	}
  
  /** 
   *  Get the table instance for class.  This version 
   *  uses the language locale from the intl preferences.
   *
   *  @return  TMObjectClassTable instance.
   */
  public static TMObjectClassTable getInstance()
  {
    // Uses the language locale from the intl preferences, not Locale.getDefault().
    return getInstance(TMServices.getServices().getIntlPreferences().getLanguageLocale());
  }
  
  /** 
   *  Get the table instance for class and locale. 
   *
   *  @return  TMObjectClassTable instance.
   *
   *  If no server host name is set, a DBMetaObjClassTable is created
   *  when that class is available; otherwise a plain TMObjectClassTable
   *  is used.
   */
  public static synchronized TMObjectClassTable getInstance(
    Locale                aloc)       //  Locale to use.
  {
    //  Get the map if need be.
    if (null == fgTableCache)
      fgTableCache = new TMLocaleMap();
    
    //  Check for existence of locale.
    TMObjectClassTable              loctab = (TMObjectClassTable)
      fgTableCache.get(aloc);
    // One table per locale is created and then kept for the life of the process. The method is
    // synchronized so two threads cannot build and store separate tables for the same locale.
    if (loctab == null)
    {
      //  Decide what kind of table to create.  Without a server host
      //  name, try to create a DBMetaObjClassTable; it may not be
      //  available.
	    if (TMServices.getServices().getServerHostName() == null) {
		    try {
			    // Loaded by name so this class still runs where the server class is absent. Any
			    // failure, including a failed cast, falls through to a plain table.
			    loctab = (TMObjectClassTable) Class.forName("com.syrerio.tbsm.server.DBMetaObjClassTable").newInstance();			
		    } catch (Exception e) {
		    	 if( Loggers.Trace.isLogging() ) {
		         Loggers.Trace.text(
		           RAS_WARNING,
		           CLASS_NAME, "getInstance",
		           "Could not create com.syrerio.tbsm.server.DBMetaObjClassTable");
		       }        
		    }
	    }
	    
	    // Also reached whenever a server host name is set.
	    if (loctab == null) {
	    	
	    	//	Fall back to a plain table.
	    	loctab = new TMObjectClassTable();	    	
	    }

      //  Set locale; 
      loctab.setLocale(aloc);
      
      //  Stick it.
      fgTableCache.put(aloc, loctab);
    }
    
    return loctab;
  }
  
  
  /** 
   *  Access an MetaObjectClass object by cid.
   * 
   *  @return   Object class.
   *  @param    cid
   *  @throws TMException  if the object class is not found.
   */
  public synchronized TMMetaObjectClass getObjectClass(
    String            cid)       //  Class ID
    throws TMException
  {
		//  Check cache for data.
		TMMetaObjectClass       lret = fCache.getRow(cid);
    
		//  Lookup in db if required.
		if (lret == null)
		{
      //  Lookup.
			try
			{
	      // A cid that is not found is never cached, so every lookup of an unknown cid goes to the
	      // database again.
	      lret = TMServices.getServices().getDBAccess().getObjectClass(cid);
			}
			catch (java.rmi.RemoteException re)
			{
				throw new TMException(re, "GTMJC0511E", TMServices.getServices().getServerHostName());
			}

      //  Check for existence.
      if (null == lret)
      {
			  //  Trace.
	      if( Loggers.Trace.isLogging() ) 
        {
	        Loggers.Trace.text(
				    RAS_ERROR,
				    CLASS_NAME, "getObjectClass",
				    "Failed looking up cid=" + cid);
	      }
        
        throw new TMException("GTMJC0514E");      //  Object class not found.
      }

	    // Keep the result in the cache
      fCache.addRow(lret);
		}
    
		return lret;
  }
  
  
  /** 
   *  Access an MetaObjectClass object by cno.
   * 
   *  @return   Object class.
   *  @param    acno
   *  @throws TMException  if the object class is not found.
   */
  public synchronized TMMetaObjectClass getObjectClass(
    int               acno)       //  Class number
    throws TMException
  {
		//  Check cache for data.
		TMMetaObjectClass       lret = fCache.getRow(acno);
    
		//  Lookup in db if required.
		if (lret == null)
		{
      //  Lookup.
			try
			{
	      lret = TMServices.getServices().getDBAccess().getObjectClass(acno);
			}
			catch (java.lang.Exception e)
			{
				// Unlike the cid lookup, any exception is wrapped here, not just RemoteException.
				throw new TMException(e, "GTMJC0511E", TMServices.getServices().getServerHostName());
			}

      //  Check for existence.
      if (null == lret)
      {
			  //  Trace.
	      if( Loggers.Trace.isLogging() ) 
        {
	        Loggers.Trace.text(
				    RAS_ERROR,
				    CLASS_NAME, "getObjectClass",
				    "Failed looking up cno=" + acno);
	      }        
        throw new TMException("GTMJC0514E");      //  Object class not found.
      }

	    // Keep the result in the cache
      fCache.addRow(lret);
		}
    
		return lret;
  }

  
  /** 
   *  Access all objectclasses.
   * 
   *  @return   Collection of objectclasses.
   *  @throws TMException
   */
  public synchronized Collection getObjectClasses()
    throws TMException
  {
    //  See if we have loaded all classes already.
    if (!fHaveAll)
    {
      //  Load all.
			try
			{
        // A class already cached under its cid keeps its cached object, and the database copy is
        // discarded. fHaveAll is set only after the loop, so a failed load is retried on the next
        // call.
        Collection            lcoll = 
				  TMServices.getServices().getDBAccess().getObjectClasses();
        
        //  Loop through resulting rows.
        Iterator              liter = lcoll.iterator();
        
        while (liter.hasNext())
        {
          TMMetaObjectClass       lobj = 
            (TMMetaObjectClass)liter.next();
          
          //  Look up in cache.  Add row if it's not there.
          if (fCache.getRow(lobj.getCid()) == null)
            fCache.addRow(lobj);
        }
        
        //  We've loaded them all.
        fHaveAll = true;
			}
			catch (java.rmi.RemoteException re)
			{
				throw new TMException(re, "GTMJC0511E", TMServices.getServices().getServerHostName());
			}
    }
    
    //  Return the cache values.
		return new ArrayList(fCache.getAllRows());
  }
  
  
  /**
   *  Access the cache.
   *
   *  @return  Cache.
   */
  protected TMObjectClassCache getCache()
  {
    return fCache;
  }

  
  /**
   *  Get the locale for this table.
   *
   *  @return  Locale.
   */
  protected Locale getLocale()
  {
    return fLocale;
  }
  
  
  /**
   *  Set the locale for this table.
   *
   *  @param aloc           New Locale.
   */
  protected void setLocale(
    Locale              aloc)         //  New locale
  {
    fLocale = aloc;
  }
  

  /**
   *  Get the class tree, starting from the "root" class cidParent.
   *
   *  @return  Tree of TMMetaObjectClass objects (or null if cidParent is unknown).
   *  @throws TMException
   */
  public DefaultMutableTreeNode getSubClasses(String cidParent) throws TMException 
  {
    HashMap lmapParents = null;
    HashMap lmapContains= null;
    
	  DefaultMutableTreeNode root = null;
    String parentname = null;
    
    // getIsAChain maps each cid to its base classes. The loop below inverts that, so each class
    // maps to the classes that name it as a base. For example, the chain B -> [A] gives A -> {B}.
    HashMap isAChain = getIsAChain("MNO2");
    HashMap loctab = new HashMap();
    
    Collection coll = getObjectClasses();
    Iterator itr = coll.iterator();
    TMMetaObjectClass outerClass = null;
    TMMetaObjectClass innerClass = null;
    String outerRef = null;
    String innerRef = null;
    String mapRef = null;
    Set contSet = null;
    if (isAChain == null)
      throw new TMException("GTMJC0511E", TMServices.getServices().getServerHostName());
    Collection chainColl = null;
    Iterator chainIter = null;
    
    //  Load up HashMap with classes and subsets
    //    first pass gives all classes possible that can be reachable
    //    from within the class, fill out using chain where they
    // 		appear as subset
    // get all cids load up all classes  one level deep from this
    //    now see if any of these classes will chain thru
    while (itr.hasNext())
    {
      outerClass = (TMMetaObjectClass)itr.next();
      outerRef = outerClass.getCid();
      //all classes will be in out element list
      //see if this class is in the map as a key
      if(!loctab.containsKey(outerRef))      
      	loctab.put(outerRef, createContainsSet());	
      //get any chained values from this class (if any)
      //if any then add them as well
      chainColl = (Collection)isAChain.get(outerRef);
      
      // Classes with no chain entry still get an empty set, so they are valid roots and leaves.
      if (chainColl == null)
      	continue;
      
      chainIter = chainColl.iterator();
      while (chainIter.hasNext())
      {
        innerClass = (TMMetaObjectClass)chainIter.next();
        innerRef = innerClass.getCid();
        //if this innerClass is not already in Hash Map then add it
        contSet = (Set)loctab.get(innerRef);
        if (contSet == null)
				{
        	contSet = createContainsSet();
        	loctab.put(innerRef, contSet);
				}
        // The set orders by label, ignoring case. Two different classes whose labels match
        // ignoring case count as one, and the second is dropped.
        contSet.add(outerClass);
      }
    }
   
    

    //	now build a full tree with classes and subclasses
    if (loctab.containsKey(cidParent)) 
    {
      // Throws TMException if cidParent cannot be loaded, even though it is a key here.
      TMMetaObjectClass parentClass = getObjectClass(cidParent);
      root = new DefaultMutableTreeNode(parentClass);
      
      // The is-a chain must not contain a cycle; the recursion has no visited check.
      chainRestOfNodes(loctab, root, cidParent);
    }
    
    return root;
  }
  
  private Set createContainsSet()  
  {
  	Set lset = null;
  	if(fSetComparator == null) {
  		fSetComparator = new Comparator()
  			{
  				public int compare(Object o1, Object o2) 
  					{
  						int ret = 0;
  						// The same object compares equal without reading labels. Otherwise
  						// getLabelForProperties must be non-null for both sides.
  						if(o1 == o2)
  							return ret;
  						
  						TMMetaObjectClass s1 = (TMMetaObjectClass)o1;
  						TMMetaObjectClass s2 = (TMMetaObjectClass)o2;
  						return s1.getLabelForProperties().compareToIgnoreCase(s2.getLabelForProperties());
  					}
  			};
  		}
  		
  	lset = new TreeSet(fSetComparator);
  	return lset;
  }
  
  //Method used to walk through partial tree to build rest of nodes
  private void chainRestOfNodes(HashMap atab, DefaultMutableTreeNode aroot, String alabel) 
  {
		// A null set means the cid was never a key. Known leaf classes have an empty set instead.
		Set cset = (Set)atab.get(alabel);
		//	if no children noding to do just return
		if(cset == null)
			return;
		Iterator citer = cset.iterator();
		String cchild = null;
		while(citer.hasNext()) 
		{
        TMMetaObjectClass ainnerClass = (TMMetaObjectClass)citer.next();
				cchild = ainnerClass.getCid();
				DefaultMutableTreeNode nextNode = new DefaultMutableTreeNode(ainnerClass);
				chainRestOfNodes(atab, nextNode, cchild);
				// A child is attached only after its own subtree is complete.
				aroot.add(nextNode);
		}
  }
  
  /**
   * Walks subclasses depth first. amap drops any class already present under an equal label, so a
   * class reached by several paths is listed once.
   */
  private void buildFlatSet(HashMap atab, Set amap, String alabel) 
  {
  	if(!atab.containsKey(alabel))
  		return;
  	
  	Collection cset = (Collection)atab.get(alabel);
  	Iterator iter = cset.iterator();
  	String citemName = null;
  	while(iter.hasNext())
  	{
  		TMMetaObjectClass item = (TMMetaObjectClass)iter.next();
  		citemName = item.getCid();
  		amap.add(item);
  		buildFlatSet(atab, amap, citemName);
  	}
  }
  
  private Set createFlatSet()  
  {
  	Set lset = null;
  	if(fFlatComparator == null) {
  		fFlatComparator = new Comparator()
  			{
  				public int compare(Object o1, Object o2) 
  					{
  						int ret = 0;
  						if(o1 == o2)
  							return ret;
  						
  						TMMetaObjectClass s1 = (TMMetaObjectClass)o1;
  						TMMetaObjectClass s2 = (TMMetaObjectClass)o2;
  						return s1.getLabelForProperties().compareToIgnoreCase(s2.getLabelForProperties());
  					}
  			};
  		}
  		
  	lset = new TreeSet(fFlatComparator);
  	return lset;
  }
  
  /**
   *  Get all subclasses of acid as a flat, sorted list of child nodes
   *  under a node for acid itself.
   *
   *  @param ainclusive  also list acid itself among the children.
   *  @return  Tree node (or null if acid is unknown).
   *  @throws TMException
   */
  public DefaultMutableTreeNode getFlatList(String acid, boolean ainclusive) throws TMException 
  {
    HashMap lmapParents = null;
    HashMap lmapContains= null;
    
	  DefaultMutableTreeNode root = null;
    String parentname = null;
    
    HashMap isAChain = getIsAChain("MNO2");
    HashMap loctab = new HashMap();
    
    Collection coll = getObjectClasses();
    Iterator itr = coll.iterator();
    TMMetaObjectClass outerClass = null;
    TMMetaObjectClass innerClass = null;
    String outerRef = null;
    String innerRef = null;
    String mapRef = null;
    Collection contColl = null;
    if (isAChain == null)
      throw new TMException("GTMJC0511E", TMServices.getServices().getServerHostName());
    Collection chainColl = null;
    Iterator chainIter = null;
    
    //  Load up HashMap with classes and subsets
    //    first pass gives all classes possible that can be reachable
    //    from within the class, fill out using chain where they
    // 		appear as subset
    // get all cids load up all classes  one level deep from this
    //    now see if any of these classes will chain thru
    while (itr.hasNext())
    {
      outerClass = (TMMetaObjectClass)itr.next();
      outerRef = outerClass.getCid();
      //all classes will be in out element list
      //see if this class is in the map as a key
      if(!loctab.containsKey(outerRef))      
      	loctab.put(outerRef, new ArrayList());	
      //get any chained values from this class (if any)
      //if any then add them as well
      chainColl = (Collection)isAChain.get(outerRef);
      
      if (chainColl == null)
      	continue;
      
      chainIter = chainColl.iterator();
      while (chainIter.hasNext())
      {
        innerClass = (TMMetaObjectClass)chainIter.next();
        innerRef = innerClass.getCid();
        // A list is used here, so duplicates are checked by contains() rather than by the label
        // comparator.
        if(!loctab.containsKey(innerRef)) 
        {
        	Collection listContains = new ArrayList();
        	listContains.add(outerClass);
        	loctab.put(innerRef, listContains);
        } else {
        	Collection listContains = (Collection)loctab.get(innerRef);
        	if(listContains.contains(outerClass))
        		continue;
        	else 
        	{
        		listContains.add(outerClass);
        	}
        }
      }
    }
    //	now build a full tree with classes and subclasses
    if (loctab.containsKey(acid)) 
    {
      TMMetaObjectClass parentClass = getObjectClass(acid);
      Set listSet = createFlatSet();
      // With ainclusive, acid appears both as the root and as one of its own children.
      if(ainclusive)
      	listSet.add(parentClass);
      buildFlatSet(loctab, listSet, acid);
      root = new DefaultMutableTreeNode(parentClass);
      Iterator listIter = listSet.iterator();
      // Children are added in label order, ignoring case, as the flat set keeps them.
      while(listIter.hasNext())
      {
      	DefaultMutableTreeNode temp = new DefaultMutableTreeNode((TMMetaObjectClass)listIter.next());
      	root.add(temp);
      }
    }
    
    return root;
  }

  
  /**
   *  Map each cid to the list of its base object classes.
   *  Returns null if the lookup fails.
   */
  private static HashMap getIsAChain(String acid)
  {
    // On any failure null is returned, and callers then throw.
    HashMap           lmap = null;
    
    try
    {
      TMParameterValue[]        lret = new TMParameterValue[2];
      TMParameterValue          ltemp = TMParameterValue.createResults();
      
      lret[0] = TMParameterValue.createInput(acid);
      lret[1] = ltemp;

      TMMethodResults     tmmr = 
        TMServices.getServices().getDBAccess().invokeProcedure("{call as_getIsaChain(?)}", lret);

      if (tmmr.getError() != null)
        throw tmmr.getError();
      
      // Base classes are resolved through the table for the intl language locale, whichever table
      // called this. Each lookup may go to the database.
      TMObjectClassTable	loct = TMObjectClassTable.getInstance();
      
      Iterator          liter = tmmr.getResultSet().iterator();
  
      lmap = new HashMap(tmmr.getResultSet().size());
      ArrayList         llist = null;
			while (liter.hasNext()) 
			{
				TMGenericData     lhash = (TMGenericData)liter.next();
				String            lbcid = (String)lhash.getValue("base_cid");
				String            lcid = (String)lhash.getValue("cid");
				
        //  Add to list for map.
				llist = (ArrayList)lmap.get(lcid);
        if (null == llist)
        {
          llist = new ArrayList();
          lmap.put(lcid, llist);
        }
        
        //  Add to list.
        llist.add(loct.getObjectClass(lbcid));
			}
      
    } 
    catch (Exception e) 
    {
      if( Loggers.Trace.isLogging() ) {
        Loggers.Trace.text(
          RAS_ERROR,
          CLASS_NAME, "getIsAChain",
          "Failed reading is-a chain: " + e);
      }
      lmap = null;
    }

    return lmap;
  }
}

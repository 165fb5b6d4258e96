package com.syrerio.tbsm.common;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *  Class for manipulating tables of Object Attributes.
 */
public class TMObjAttrTable implements TMConstants 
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
    TMObjAttrTable.class.getName();
    
  /** Singleton. */
  private static volatile TMObjAttrTable fgSingleton = null;
  
  /** Map of GUIType objects - id as key. */
  private Map fGUITypeMap = null;
  
  /** Attribute label map. */
  private Map fLabelMap = null;
  
  /** As Services interface. */
  private TMCommonServices fCommonServices = null;


  /** ------------------ GUI Types ------------------ **/
  
  /** Swing JTextField GUI Type. */
  public static final String GUITYPE_TEXT = "javax.swing.JTextField";
  
  /** Swing JComboBox GUI Type. */
  public static final String GUITYPE_COMBO = "javax.swing.JComboBox";

  /** Swing JButton GUI Type. */
  public static final String GUITYPE_BUTTON = "javax.swing.JButton";
  
  /** SpinButton GUI Type. */
  public static final String GUITYPE_SPIN = "com.syrerio.tbsm.ui.UISpinButton";

  
	/**
	 *  Create the table.
	 */
	protected TMObjAttrTable(
	  TMCommonServices		assrvInterface)			//  Services Interface
	{
	  super();	
	  
	  //  Set the service interface.
	  fCommonServices = assrvInterface;
	}
  
  /**
   *  Get the common services interface.
   *
   *  @return  TMCommonServices interface.
   */
  protected TMCommonServices getCommonServices()
  {
    return fCommonServices;
  }
  
  
  /** 
   *  Get the table instance.  This method has no params.
   *
   *  @return  TMObjAttrTable instance.
   */
  public static TMObjAttrTable getInstance()
  {
    //  Check object attr table.
    if (null == fgSingleton)
    {
      //  Lock class to instantiate the object attr table.
      synchronized (CLASS_NAME)
      {
        //  Recheck.
        if (null == fgSingleton)
          fgSingleton = new TMObjAttrTable(
            TMServices.getServices());
      }
    }
  
    // The outer null check skips the lock once the table exists. The inner recheck stops a second
    // instance being built when two threads both saw null before either took the lock.
    return fgSingleton;
  }
	
  /**
   *  Access the list of objattrs.
   * 
   *  @return the list of objattrs.
   *  @throws TMException
   */
	public List getList()
	  throws TMException
	{		
    //  Get list.
		try {
      // Only RemoteException is wrapped, as a TMException carrying the server host name. Any other
      // exception from the DB access layer reaches the caller unchanged.
      return getCommonServices().getDBAccess().getObjAttrList();
		} catch (java.rmi.RemoteException re) {
			throw new TMException(re, "GTMJC0511E", getCommonServices().getServerHostName());
		}
	}
  
  
  /**
   *  Access the list of objattr's for a given objectclass.
   * 
   *  @return the list of objattr's.
   *  @throws TMException
   */
	public List getListForClass(String aclass)
	  throws TMException
	{		
    //  Get list.
		try {
			return getCommonServices().getDBAccess().getObjAttrForClass(aclass);
		} catch (java.rmi.RemoteException re) {
			throw new TMException(re, "GTMJC0511E", getCommonServices().getServerHostName());
		}
	}
  
  

	/**
	* Returns the TMEnumeration associated with the specified attribute,
	* or null if the attribute is not an enumeration.
	*/
  public TMEnumeration getEnumerationForAttribute(
    TMObjAttr		aattr)		//  Attribute.
    throws TMException
  {
    // Stays null when aattr is null, when it is not an enumeration, or when no enumeration id is
    // stored for it.
    TMEnumeration		lenum = null;
  
    //  Check parm.
    if ((aattr != null) && aattr.isEnumeration())
    {
      //  Get enumeration.
      try
      {
        int		lid = getCommonServices().getDBAccess()
          .getEnumerationIDForObjAttrID(aattr.getAid());
        // A negative id means no enumeration is linked. Zero is accepted as a real id.
        if (lid >= 0)
          lenum = TMEnumeration.getEnumeration(lid);
      }
      catch (java.rmi.RemoteException re)
      {
        throw new TMException(re, "GTMJC0511E", 
          getCommonServices().getServerHostName());
      }
    }
    
    return lenum;
	}
	
  
  /** 
   *  Get the Java Class name to use for a GUI component based
   *  on the guino for an attribute.
   *
   *  @return  The java class name (or null if not found).
   */
  public String getGUIJavaClassName(
    TMObjAttr           aattr)      //  Attribute.
  {
    String            lcls = null;
    
    //  Get the java type.
    try
    {
      // The GUI type map is loaded from as_getGuiTypes on the first call only. Later calls just
      // look up in it and never reload.
      synchronized (this)
      {
      if (null == fGUITypeMap)
      {
        TMParameterValue[]        lparms = new TMParameterValue[1];
        
        lparms[0] = TMParameterValue.createResults();
        
        TMMethodResults           lres = 
          getCommonServices().getDBAccess().invokeProcedure(
          "{call as_getGuiTypes}", lparms);
        // The procedure error is rethrown so the catch below reports it. fGUITypeMap is still null
        // at this point, so the next call tries the load again.
        if (lres.getError() != null)
          throw lres.getError();
        
        // The map keeps the "id" column values as keys. The lookup below uses Integer keys, so ids
        // must come back as Integer to ever match.
        Map                       lmap = new HashMap();
        
        //  Stick in the map.
        Iterator                  liter = lres.getResultSet().iterator();
        
        while (liter.hasNext())
        {
          TMGenericData                 ltemp = 
            (TMGenericData)liter.next();
          Object                        lkey = ltemp.getValue("id");
          
          // With a duplicate id, the later row replaces the earlier one.
          lmap.put(lkey, ltemp.getValue("java_class_type"));
        }
        fGUITypeMap = lmap;
      }
      }
      
      // A GUI id of zero or below means no GUI type. The method returns null without a lookup.
      if (aattr.getGUIId() > 0)
      {
        Object              lobj = 
          fGUITypeMap.get(new Integer(aattr.getGUIId()));
        if (null != lobj)
          lcls = lobj.toString();
      }
    }
    catch (Exception e)
    {
      // Any failure is handed to the default handler and null is returned, so callers never get an
      // exception from this method.
      TMExceptionHandler.getDefaultHandler().handleException(
        e, "Error calling as_getGuiTypes");
    }

    return lcls;
  }

  
  /**
   *  Get the label for an attribute by java name.
   * 
   *  @return  Label (or null if javaname is not found).
   */
  public String getLabel(
    String              ajavaname)        //  Java name
  {
    if (fLabelMap == null)
    {
      //  Lock and recheck before creating.
      synchronized (this)
      {
        if (fLabelMap == null)
        {
          try
          {
            HashMap           lmap = new HashMap();
            List              llist = getList();
            Iterator          liter = llist.iterator();
            
            //  Stick in map by java name.
            while (liter.hasNext())
            {
              TMObjAttr         latt = (TMObjAttr)liter.next();
              // Attributes with a null label are left out. getLabel then returns null for them,
              // the same as for an unknown java name. With duplicate java names, the last one
              // wins.
              if (null != latt.getLabel())
                lmap.put(latt.getJavaName(), latt.getLabel());
            }
            
            // The field is assigned only after every row is added, so a failure part way through
            // leaves it null.
            fLabelMap = lmap;
          }
          catch (TMException tme)
          {
            TMExceptionHandler.getDefaultHandler().handleException(
              tme, "Error building attribute label map.");
          }
        }
      }
    }
    
    //  Lookup.
    return (null == fLabelMap) ? null : (String)fLabelMap.get(ajavaname);
  }
  
  
	/** Produces a String representation of this object. 
	 * @return String representation of this object.
	 */
	public String toString() 
	{
		return "TMObjAttrTable:";
	}
}

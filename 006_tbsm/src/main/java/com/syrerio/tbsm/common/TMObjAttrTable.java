package com.syrerio.tbsm.common;

import java.rmi.RemoteException;
import java.util.List;

/*
 * @(#)TMObjAttrTable.java
 */

/**
 * Access to the list of TMObjAttr instances
 */
public class TMObjAttrTable
  implements TMConstants
{
   private static final String COPYRIGHT =
    "Licensed Materials - Property of Northwind Software" + "\n" +
    "5698-BSM" + "\n" +
    "(C)Copyright by Northwind Software, a Contoso Company 2001." + "\n" +
    "All Rights Reserved." + "\n" +
    "US Government Users Restricted Rights - Use, duplication \n" +
    "or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

   private static final String CLASS_NAME = TMObjAttrTable.class.getName();

  /**
   * The singleton instance of this class
   */
  private static TMObjAttrTable fgSingleton = null;

  /**
   * Protected constructor for a singleton class 
   */
  protected TMObjAttrTable()
  {
  }

  /**
   * Get the singleton reference (and create it if it doesn't exist)
   */
  public static TMObjAttrTable getInstance()
  {
    if ( null == fgSingleton )
    {
      // The second null check inside the lock lets only one of two threads that both saw null
      // create the instance.
      synchronized (CLASS_NAME)
      {
        if ( null == fgSingleton )
        {
          fgSingleton = new TMObjAttrTable();
        }
      }
    }
    return fgSingleton;
  }

  /**
   * Used when the caller passes null; an empty string is passed through unchanged and is not
   * replaced by this ordering.
   */
  public static final String DEFAULT_ADDITIONAL_SQL = "order by name,cid";

  /**
   * Get a list of all meta object attributes in the 
   * attributes table.
   * 
   * @exception TMException retcode = GTM0511E if the database access fails
   */
  public List getList(String sqlAdditional)
    throws TMException
  {
    try {
		if (sqlAdditional == null) sqlAdditional = DEFAULT_ADDITIONAL_SQL;
      // A remote failure is reported as GTM0511E together with the server host name.
      return TMServices.getServices().getDBAccess().getObjAttrList(sqlAdditional);
    }
    catch (RemoteException e) {
      throw new TMException(e, "GTM0511E", TMServices.getServices().getServerHostName());
    }
  } 
  
  public String toString()
  {
    return "TMObjAttrTable:";
  }
}

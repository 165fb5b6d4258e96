package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The TMViewColumnInfoTable maintains a collection of TMViewColumnInfo
 * objects. The collection is loaded through the database access services and
 * can be written out as XML.
 *
 */
public class TMViewColumnInfoTable implements Serializable, 
		com.syrerio.tbsm.common.TMConstants, com.syrerio.tbsm.common.TMViewColumnElements {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5724-C51\n(C) Copyright by Northwind Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Corp.\n\n";

	private final static String CLASS_NAME = (TMViewColumnInfoTable.cachedClass == null ? (cachedClass = classForName("com.syrerio.tbsm.common.TMViewColumnInfoTable")) : TMViewColumnInfoTable.cachedClass)
			.getName();
	private static final long serialVersionUID = 6135356853841492788L;
	/**
	 * Created once; the services passed to later getInstance calls are ignored.
	 */
	private static TMViewColumnInfoTable fsInstance = null;
	private final static String RESOURCE_NAME = "TMViewColumnInfoTable.xml";
	private Map fMap = null;
	private TMCommonServices fServices = null;
	private boolean fInitialized = false;

	public TMViewColumnInfoTable(TMCommonServices services) {
		fServices = services;
	}

	/**
	 * Returns the shared TMViewColumnInfoTable. When services has no server
	 * host name, the server-side TMViewColumnInfoFactory is tried first;
	 * otherwise, or if that fails, a table backed by services is created.
	 * 
	 * @param services
	 * @return TMViewColumnInfoTable
	 */
	public synchronized static TMViewColumnInfoTable getInstance(TMCommonServices services) {
		if (fsInstance == null) {
		// The factory is loaded by name and cast to this class. Any failure, including a failed
		// cast, is traced and falls back.
		if(services.getServerHostName() == null) {
			try {
				fsInstance = (TMViewColumnInfoTable) Class.forName("com.syrerio.tbsm.server.model.TMViewColumnInfoFactory").newInstance();
			} catch (Exception e) {
				if (((IGate) Loggers.Trace).isLogging()) {
					Loggers.Trace.text(RAS_WARNING, CLASS_NAME, "getInstance", "Could not create com.syrerio.tbsm.server.model.TMViewColumnInfoFactory");
				}
			}
		}
		// Also reached when a host name is set or the factory could not be created.
		if (fsInstance == null) {
			fsInstance = new TMViewColumnInfoTable(services);
		}
				

	}
		return fsInstance;
	}

   protected TMCommonServices getServices()
   {
      return fServices;
   }

   // map method
   public synchronized Map getMap()
   {
      // fMap is set before initialize because loadMap calls getMap again. With a null map this
      // would recurse.
      if (fMap == null)
      {
         fMap = new HashMap();
         initialize();  // load the map
      }
      return fMap;
   }

   public TMViewColumnInfo addViewColumnInfo(TMViewColumnInfo viewColumnInfo)
   {
      TMViewColumnInfo oldViewColumnInfo = null;
      if (viewColumnInfo != null) {
         // Keyed by column name, so a column with the same name replaces the earlier one, which is
         // returned.
         oldViewColumnInfo = (TMViewColumnInfo)getMap().put(viewColumnInfo.getName(), viewColumnInfo);
      }
      return oldViewColumnInfo;
   }

   public TMViewColumnInfo getViewColumnInfo(String viewColumnInfoName)
   {
      TMViewColumnInfo result = null;
      // A null name returns null without loading the map.
      if (viewColumnInfoName != null) {
         result = (TMViewColumnInfo)getMap().get(viewColumnInfoName);
      }
      return result;
   }

   /** Generates an XML document containing all the TMViewColumnInfo children.
    * @return Document
    */
   public Document getDocument()
   {
      // create the document
      DocumentImpl document = new DocumentImpl();

      // create the root element to contain all of the columns
      Element viewColumnInfoTable = document.createElement(TAG_TMViewColumnInfoTable);

      // get the column names
      Set columnNames = new TreeSet(getMap().keySet());
      // iterate through the column names and get the TMViewColumnInfo's to write
      for (Iterator iterator = columnNames.iterator(); iterator.hasNext();) {
         String columnName = iterator.next().toString();
         TMViewColumnInfo columnInfo = this.getViewColumnInfo(columnName);
         columnInfo.appendTo(viewColumnInfoTable);
      }
      document.appendChild(viewColumnInfoTable);

      return document;
   }

   //
   // initialize
   //
   protected synchronized void initialize()
   {
      //very important to only initialize once!
      try {
         // fInitialized is set only after a successful load. On failure the handler is called and
         // the map stays empty.
         if (!fInitialized) {
            loadMap();
            fInitialized = true;
         }
      }
      catch (TMException init) {
         TMExceptionHandler.getDefaultHandler().handleException(init, "Unable to load TMViewColumnInfoTable");
      }
   }

   //
   // load the map from the database access services
   //
   protected void loadMap() throws TMException
   {
      try {
         // get the viewColumnInfo's from the services
        Map viewColumnInfoMap = getServices().getDBAccess().getViewColumnInfoMap();
         
         // A null result from the services leaves the table empty.
         if (viewColumnInfoMap != null) {
            getMap().putAll(viewColumnInfoMap);
         }
      }
      catch (RemoteException rEx) {
         throw new TMException(rEx, null);
      }
   }

   public String toString()
   {
      StringBuffer retVal = new StringBuffer();

      // get the keys, sort them, then add them to the buffer in alphabetical order
      Iterator viewColumnsIterator = new TreeSet(getMap().keySet()).iterator();
      while(viewColumnsIterator.hasNext()) {
         retVal.append(getMap().get(viewColumnsIterator.next())).append("\n");
      }

      return retVal.toString();
   }

   static Class classForName(String className)
   {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException ce) {
         throw new NoClassDefFoundError(ce.getMessage());
      }
   }

   static Class cachedClass;
}

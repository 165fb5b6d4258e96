package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMClassStates;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMLocaleMap;
import com.syrerio.tbsm.common.TMParameterValue;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Access requests for enumerations and classstates.
 * <p>
 * There is exactly one instance of this class per locale.
 * This instance's cache is emptied when the metabase's version number changes.
 */
public class DBEnumerations implements TMConstants {
	private static final String COPYRIGHT = "Licensed Materials - " +
	  "Property of Example Software\n" + "5698-BSM\n" +
	  "(C)Copyright by Example Software, a Globex Company 2001.\n" +
	  "All Rights Reserved.\n" + "US Government Users Restricted Rights - " +
	  "Use, duplication \n" + "or disclosure restricted by GSA ADP " +
	  "Schedule Contract with Globex Inc."; 
	private static final String CLASS_NAME =
	  DBEnumerations.class.getName();

    /**
     * One TMLocaleMap to ensure at most one instance of this class per locale.
     */
    private static TMLocaleMap fsCache = null;   // class reference to cache
    
    // the current enumeration and class state map as a private member variables
    private Map  fMap = null;    // a map of enumerations and class states
    /**
     * The metabase version that fMap's entries belong to. When the version differs, getMap
     * discards the map.
     */
    private int  fMapVerno = 0;  // remember the metabase version for flushing
    private Map  fStateStrings = null;   // map of DB rows with state and description fields 
    /**
     * Same rule as fMapVerno, applied to fStateStrings.
     */
    private int  fStateStringsVerno = 0; // for flushing this one, too
    private Locale fLocale = null;       // user's locale so we can get localized classstate labels and descriptions
	
    /**
     * Enumeration query string.
     */
    private static final String ENUM_SQL = "{call as_getEnumeration(?)}";			// $SQL

    /**
     * Class states query string.
     */
	private static final String CLASSSTATES_SQL = "{call as_getClassStates(?)}";	// $SQL

    /**
     * Class states of one kind (current or desired) query string.
     */
	private static final String CLASSSTATESBYKIND_SQL = "{call as_getClassStatesByKind(?,?)}";
	
    /**
     * Class state label and description query string.
     */
	private static final String STATESTRING_SQL = "{call as_getClassStateStrings(?)}";	// $SQL
	
    /**
     * Create a enumeration cache object that is specific to the given locale.
     *  
     * @param locale  the locale with which to retrieve labels and descriptions
     */
    protected DBEnumerations(Locale locale) {
        fLocale = locale;
    }

    /**
     * Return the DBEnumeration object for the given locale.
     * 
     * @param  locale   the local for which we need the enumeration names
     * @return the existing or newly created DBEnumeration object of the given locale
     *  */
    public static synchronized DBEnumerations getInstance(Locale locale) {
        // The method is static synchronized, so concurrent calls for one locale always get the
        // same object.
        DBEnumerations eo = null;
    	if (null == fsCache) {
    		fsCache = new TMLocaleMap();
    	}
    	eo = (DBEnumerations) fsCache.get(locale);
    	if (eo == null) {
    		eo = new DBEnumerations(locale);
    		fsCache.put(locale, eo);
    	}
    	
    	return eo;
    }
    
    /**
     * Return the enumeration for the given enumeration name.
     * 
     * @param  name    the enumeration name
     * @return the localized enumeration for this object's locale
     */
    public synchronized TMEnumeration getEnumeration(String name) {
        TMEnumeration en = null;
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY)) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "getEnumeration", name);
        }
        // getMap may swap in an empty map first. A version change from 3 to 4, for example, makes
        // every name query the database again.
        en = (TMEnumeration) getMap().get(name);
        // A null result is not cached, so a name with no rows is queried again on every call.
        if (null == en) {
        	en = queryEnumeration(name);
        	if (null != en) {
        		getMap().put(name, en);
        	}
        }
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT)) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "getEnumeration");
        }
                    
        return en;
    }

    /**
     * Return the class states for the given class name.
     * 
     * @param  className    the class name
     * @return     the localized class states for the given class name
     */
    public synchronized TMClassStates getClassStates(String className) {
        TMClassStates cl = null;
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY)) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "getClassStates", className);
        }
        // Class states share the enumeration map under the key className + "States". A class "Foo"
        // therefore uses the key "FooStates".
        String name = className + "States";
        cl = (TMClassStates) getMap().get(name);
        if (null == cl) {
        	cl = queryClassStates(className);
        	if (null != cl) {
        		getMap().put(name, cl);
        	}
        }
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT)) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "getClassStates");
        }
                    
        return cl;
    }

    /**
     * This getter is here to empty the enumeration cache
     * after a metabase modification (version changed).
     * 
     * @return   this object's local Map
     */
    protected Map getMap() {
    	// The map is rebuilt whenever it is absent or its version is stale. In the code here it is
    	// called only from synchronized methods.
    	int curVerno = DBMetaDatabaseVersion.getInstance().getVersionNumber();
		if (fMap == null || fMapVerno != curVerno) {
			fMap = new HashMap();
			fMapVerno = curVerno;
		}
    	
		return fMap;
    }
    
    /**
     * Get an enumeration objects for the given enumeration name.
     * The enumeration comes from the database.
     * 
     * @param  name    the enumeration specified
     * @return a new localized enumeration object; null if the database iteration is empty
     */
    protected TMEnumeration queryEnumeration(String name) {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY)) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "queryEnumeration", name);
        }
        TMEnumeration en = null;
           	
    	TMParameterValue[] sps = new TMParameterValue[] {
    			TMParameterValue.createInput(name),
    			TMParameterValue.createResults(),
    	};
    	
		// The locale goes to the procedure so that labels and descriptions come back localized.
		DBStoredProcedure proc = new DBStoredProcedure(ENUM_SQL, fLocale);
        
    	Collection c = proc.invokeProcedure(sps).getResultSet();
    	if (c != null) {
        	Iterator k = c.iterator();
        	while (k.hasNext()) {
        		DBRow row = (DBRow) k.next();
        		// The enumeration id comes from the first row only. The eid of later rows is not
        		// read.
        		if (null == en) {
        			en = new TMEnumeration(name,(Integer) row.getValue("eid"));
        		}
        		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2)) {
        			Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "queryEnumeration",
        					"queryEnumeration: row="+String.valueOf(row));		//$NON-NLS-1$
        		}
        		// Each row adds one value, in the order the result set returns them.
        		en.addValue(
                    (Integer) row.getValue("value"),
                    (String)  row.getValue("name"),
        			(String)  row.getValue("label"),
        			(String)  row.getValue("description"),
                    (String)  row.getValue("userdata")
                );
        	}
        }
    
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT)) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "queryEnumeration");
        }
        return en;
    }
    
    /**
     * Get the class states for the given class name.
     * The class states object comes from the database.
     * 
     * @param  className the class for which we want a collection of state ids, labels and descriptions
     * @return  a new TMClassStates object; null if the database iteration is empty
     */
    protected TMClassStates queryClassStates(String className) {
        return queryClassStates(className, TMClassStates.CURRENT_STATE);
    }

    /**
     * Get the current or desired class states (TMClassStates.CURRENT_STATE or DESIRED_STATE)
     * of the given class, cached under the enumeration name of that kind.
     */
    public synchronized TMClassStates getClassStates(String className, int kind) {
        String name = TMClassStates.getStateEnumerationName(className, kind);
        TMClassStates cl = (TMClassStates) getMap().get(name);
        if (null == cl) {
            cl = queryClassStates(className, kind);
            if (null != cl) {
                getMap().put(name, cl);
            }
        }
        return cl;
    }

    protected TMClassStates queryClassStates(String className, int kind) {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY)) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "queryClassStates", className);
        }
        TMClassStates cl = null;

       	TMParameterValue[] sps = (kind == TMClassStates.CURRENT_STATE)
       		? new TMParameterValue[] {
				TMParameterValue.createInput(className),
				TMParameterValue.createResults(),
		}
       		: new TMParameterValue[] {
				TMParameterValue.createInput(className),
				TMParameterValue.createInput(new Integer(kind)),
				TMParameterValue.createResults(),
		};
		
		DBStoredProcedure proc = new DBStoredProcedure((kind == TMClassStates.CURRENT_STATE) ? CLASSSTATES_SQL : CLASSSTATESBYKIND_SQL, fLocale);

		Collection c = proc.invokeProcedure(sps).getResultSet();
		if (c != null) {
			Iterator k = c.iterator();
			while (k.hasNext()) {
				DBRow row = (DBRow) k.next();
				if (null == cl) {
					// The object is created only when a row exists, so an empty result returns
					// null.
					cl = new TMClassStates(className, kind);
				}
				if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2)) {
                    Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "queryClassStates",
						"queryClassStates: row="+String.valueOf(row));		//$NON-NLS-1$
                }
				// Class states carry no name or user data, so null is passed for both.
				cl.addValue(
                        (Integer) row.getValue("id"),
                        null,
						(String) row.getValue("_State"),
						(String) row.getValue("_Desc"),
                        null
                    );
			}
		}
		
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT)) {
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "queryClassStates");
		}
		return cl;
    }
    
    /**
     * Return the label for the user's locale, or empty string if no such state and locale exists.
     * 
     * @param   id  class state id
     * @return  localized label
     */
    public synchronized String getStateLabel(int id) {
		DBRow stateRow = null;
		String label = null;
		
		// Each call goes through the per-version cache, so the label and description for an id
		// come from the same row.
		stateRow = queryStateStrings(id);
		if (stateRow != null) {
			label = (String) stateRow.getValue("_State");
		}
		
		// A missing row or a null label both give "", never null.
		return label != null ? label : "";
    }

    /**
     * Return the description for the user's locale, or empty string if no such state and locale exists.
     * 
     * @param   id  class state id
     * @return  localized description
     */
    public synchronized String getStateDescription(int id) {
		DBRow stateRow = null;
		String description = null;
		
		stateRow = queryStateStrings(id);
		if (stateRow != null) {
			description = (String) stateRow.getValue("_Desc");
		}
		
		// A missing row or a null description both give "", never null.
		return description != null ? description : "";
    }

    /**
     * Get the label and description for the given class state id from the metabase.
     * 
     * @param   id  class state id
     * @return  database query result object
     */
    protected DBRow queryStateStrings(int id) {
		DBRow row = null;
		// The cache key is the decimal string of the id. For example, 7 becomes "7".
		String key = String.valueOf(id);
		
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY)) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "queryStateStrings", key);
        }

        // Cached rows are dropped when the metabase version changes, because getStateStrings then
        // returns a new map.
        row = (DBRow) getStateStrings().get(key);
        if (null == row) {
			TMParameterValue[] sps = new TMParameterValue[] {
					TMParameterValue.createInput(new Integer(id)),
					TMParameterValue.createResults(),
			};
			
			DBStoredProcedure proc = new DBStoredProcedure(STATESTRING_SQL, fLocale);
			
			Collection c = proc.invokeProcedure(sps).getResultSet();
			// Only the first row is used. An empty result caches nothing, so that id is queried
			// again on the next call.
			if (c != null && !c.isEmpty()) {
				row = (DBRow) c.iterator().next();
				
				if (row != null) {
					getStateStrings().put(key, row);
				}
			}
        }
        
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT)) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "queryStateStrings");
        }
        
        return row;
    }
    
    /**
     * The map that caches the class state strings.
     * 
     * @return  the map to be used for the classstate strings; newly created if none yet
     */
    protected Map getStateStrings() {
    	// Same version rule as getMap. A stale version empties the state-string cache.
    	int curVerno = DBMetaDatabaseVersion.getInstance().getVersionNumber();
		if (fStateStrings == null || fStateStringsVerno != curVerno) {
			fStateStrings = new HashMap();
			fStateStringsVerno = curVerno;
		}

		return fStateStrings;
    }
}

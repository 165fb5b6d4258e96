package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;

import java.sql.Types;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class retrieves the string associated with the attribute string id.
 *
 * IDs are represented as 4-byte integers and map to a unique attribute name string in the
 * system's database. If a string name begins with an underscore (_), then it is an attribute.
 * <p>
 *
 * This is a singleton class; the single instance holds the cache.
 *
 */
public class DBIDStringMap implements TMConstants
{
    private final static String COPYRIGHT = "Licensed Materials - Property of Example Systems\n5698-BSM\n(C)Copyright by Example Systems, an Example Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private final static String CLASS_NAME = DBIDStringMap.class.getName();
        
    private final static boolean CLASS_DEBUG = true;
    /**
     * This private static data member variable holds the single instance of this class
     * for the <code>getInstance</code> method.
     */
    private static DBIDStringMap fgInstance            = null;
    
    /**
     * This <code>HashMap</code> instance caches the name string
     * by id and uses a <code>Integer</code> object as the key.
     */
    private Map fIDToString             = new HashMap();

    /**
     * This <code>HashMap</code> instance caches the id int
     * by name string using a <code>String</code> as the key.
     */
    private Map fStringToID             = new HashMap();

    /**
     * This class is a singleton class. The <code>getInstance</code> method should be used
     * to access the single instance.
     */
    protected DBIDStringMap()
    {
    }

    /**
     * This method returns the single instance of this cache for use
     * through static or instance methods.
     *
     * @return The one and only instance of this class
     */
    public synchronized static DBIDStringMap getInstance()
    {
        // The static method is synchronized, so concurrent first calls still create only one
        // instance.
        if (fgInstance == null)
            fgInstance = new DBIDStringMap();
            
        return fgInstance;
    }

    /**
     * This method returns the string name corresponding to this id. If it is not cached,
     * then the database is queried.
     *
     * @param id The id to be queried
     * @return The corresponding string if found, otherwise null
     */
    public String idToString(int id)
    {
        String str = null;
        Integer intObj = new Integer(id);

        // Each map is locked on its own object, and only for the get. The database query runs
        // outside the lock, so two threads missing the same id may both query; the later put
        // stores the same pair again.
        synchronized (fIDToString)
        {
            str = (String)fIDToString.get(intObj);
        }

        if (str == null)
        {
            str = idToStringQuery(intObj);

            if (str != null)
            {
                // Only found names are cached. An unknown id is queried again on every call.
                updateMaps(intObj, str);
            }
        }

        return str;
    }

    /**
     * This is a convenience method for synchronizing access to both maps
     */
    protected void updateMaps(Integer intObj, String str)
    {
        // Both directions are filled so a later lookup either way hits the cache. The two maps are
        // locked separately, so a reader can briefly see the pair in one map and not yet in the
        // other.
        synchronized (fIDToString)
        {
            fIDToString.put(intObj, str);
        }

        synchronized (fStringToID)
        {
            fStringToID.put(str, intObj);
        }
    }

    protected String idToStringQuery(Integer intObj)
    {
        String str = null;
        String sql = "{call id_to_string(?)}";

        try
        {
            TMParameterValue[] params = new TMParameterValue[] {
                TMParameterValue.createInput(intObj),
                TMParameterValue.createResults()
            };

            DBStoredProcedure cmd = new DBStoredProcedure(sql);
            TMMethodResults results = cmd.invokeProcedure(params);
            if (results.getError() != null)
                throw results.getError();
            
            Iterator iter = results.getResultSet().iterator();
            // Only the first row is used. The stored name lacks the underscore that
            // stringToIDQuery strips, so "Status" comes back as "_Status". Any exception,
            // including a procedure error, is traced and leaves null.
            if (iter.hasNext())
            {
                TMGenericData data = (TMGenericData)iter.next();
                 /*
                 * attribute names always start with a "_"
                 */
                str = "_" + data.getValue("string");
            }
        }
        catch (Exception e)
        {
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
                Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "idToString", "Attribute id " + intObj + " not found.");
        }

        return str;
    }

    /**
     * This method returns the id corresponding to this name. If it is not cached,
     * then the database is queried.
     *
     * <p>Note: If the name string starts with _, it is stripped off for the query.
     *
     * @param str The name to be queried
     * @return The corresponding id if found, otherwise 0
     */
    public int stringToID(String str)
    {
        Integer value = null;

        synchronized (fStringToID)
        {
            // Names are cached exactly as passed, so "_Status" and "Status" are separate entries
            // even though both query "Status".
            value = (Integer)fStringToID.get(str);
        }

        if (value == null)
        {
            value = stringToIDQuery(str);

            if (value != null)
            {
                updateMaps(value, str.startsWith("_") ? str : "_" + str);

                synchronized (fStringToID)
                {
                    fStringToID.put(str, value);
                }
            }
        }

        // 0 doubles as "not found", so a caller cannot tell an id of 0 from a miss.
        return value != null ? value.intValue() : 0;
    }

    protected Integer stringToIDQuery(String str)
    {
        // One leading underscore is removed, so "_Status" is queried as "Status".
        String name = str.startsWith("_") ? str.substring(1) : str;
            
        String sql = "{?=call asisp_stringtoid(?)}";
        TMParameterValue[] params = new TMParameterValue[]
        {
            TMParameterValue.createOutput(Types.INTEGER),
            TMParameterValue.createInput(name) 
        };
        
        // Exceptions thrown by the call itself reach the caller. Only a failure to read the return
        // value is caught below.
        TMMethodResults results = new DBStoredProcedure(sql).invokeProcedure(params);
        Integer i = null;
        try
        {
            // Position 0 is the "?=" return value, registered as INTEGER.
            i = (Integer)results.getPositionValue(0);
        }
        catch (Exception e)
        {
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
                Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "idToString", "Attribute name " + str + " not found.");
        }
       
        return i;
    }

}

package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMLocaleMap;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMStringLookup;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * This class retrieves the localized string associated with a non-localized string
 * and the locale of the instance.
 * <p>
 * 
 * One instance is kept per locale; each instance caches its strings.
 *
 */
public class DBLocalizedString implements TMConstants, TMStringLookup
{
    private final static String COPYRIGHT = "Licensed Materials - Property of Example Systems\n5698-BSM\n(C)Copyright by Example Systems, an Example Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private final static String CLASS_NAME = DBLocalizedString.class.getName();
        
    /**
     * This private static data member variable holds the instance of this class
     * for each locale for the <code>getInstance</code> method.
     */
    private static TMLocaleMap fsCache  = null;
    
    /**
     * This <code>HashMap</code> instance caches the localized result strings
     * by default string and unique string.
     */
    private Map fMap                    = null;

    /**
     * This instance variable is the locale of this instance.
     */
    private Locale fLocale         = null;
   
    /**
     * One instance exists per locale. The <code>getInstance</code> method should be used
     * to access it.
     *
     * @param locale The locale to be used by this instance.
     */
    protected DBLocalizedString(Locale locale)
    {
        fLocale = locale;
    }

    /**
     * This method returns the instance of this cache for the locale,
     * creating it on first use.
     *
     * @param locale The locale to be returned.
     * @return The instance of this class for the locale
     */
    public synchronized static DBLocalizedString getInstance(Locale locale)
    {
        // The map is created lazily under the class lock, so concurrent first calls share one map
        // and get one instance per locale.
        if (null == fsCache)
        {
            fsCache = new TMLocaleMap();
        }
        DBLocalizedString dbls =(DBLocalizedString)fsCache.get(locale);
        if (dbls == null)
        {
            dbls = new DBLocalizedString(locale);
            fsCache.put(locale, dbls);
        }
        return dbls;
    }

    /**
     * This method returns the localized string name of this non-localized string.
     *
     * @param unique_str The unique attribute string to be localized
     * @param default_str The string returned if no localized one is found
     * @return A localized string, or the default string
     */
    public synchronized String getString(String unique_str, String default_str)
    {
        // The instance lock is held across the database query, so concurrent lookups for the same
        // locale wait for each other.
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY))
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "getString", unique_str, default_str);
        // The key pairs default and unique strings, so distinct pairs never share one entry.
        Object key_str = Arrays.asList(new String[] { default_str, unique_str });
        String local_str = (String)getMap().get(key_str);
        if (local_str == null)
        {
            local_str = queryString(unique_str, default_str);
            // Misses are not cached. The default is returned, which may be null, and the query
            // repeats on the next call.
            if (local_str != null)
            {
                getMap().put(key_str, local_str);
            }
            else
            {
                // use the default string if no local one was found
                local_str = default_str;
            }
        }
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT))
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "getString");
        return local_str;
    }
    
    /**
     * This method is a local accessor to ensure the map is created
     * on first access of a localized string by this instance.
     *
     * @return The map of localized names, or a new one if never created
     */
    protected Map getMap()
    {
        // getMap is called only from the synchronized getString, so this lazy creation runs under
        // the instance lock.
        if (fMap == null)
        {
            fMap = new HashMap();
        }
        return fMap;
    }
    
    /**
     * This protected method queries the database to get the localized string result
     * for the specified non-localized unique_str and locale.
     */
    protected String queryString(String unique_str, String default_str)
    {
        String result = null;
        TMParameterValue[] params = new TMParameterValue[]
        {
            TMParameterValue.createInput(unique_str),
            TMParameterValue.createInput(default_str),
            TMParameterValue.createResults()
        };
        // The instance's locale is handed to the procedure call along with both strings.
        TMMethodResults results = new DBStoredProcedure("{call as_getLocalizedString(?,?)}", fLocale).invokeProcedure(params);

        // A procedure error yields null, so getString falls back to the default string.
        if (results.getError() == null)
        {
            // the result set should have one row if the string was found
            Object local_str = null;
            Iterator iter = results.getResultSet().iterator();
            if (iter.hasNext())
            {
                TMGenericData data = (TMGenericData)iter.next();
                local_str = data.getValue("local_string");
            }
            // A missing row or a non-String column value counts as not found.
            if (local_str instanceof String)
            {
                if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2))
                    Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "queryString","LOCALIZEDDEBUG key="+default_str+" String="+stringToHexString((String)local_str));
                result = (String)local_str;
            }
        }
        return result;
    }
    
    /**
     * Each char becomes a space and four lowercase hex digits, padded with zeros. "Aé" gives "
     * 0041 00e9", and null or "" gives "".
     */
    public static String stringToHexString(String string)
    {
        StringBuffer sb = new StringBuffer();
        if (string != null)
        {
            int len = string.length();
            for (int x = 0; x < len; ++x)
            {
                char c = string.charAt(x);
                String hex = Integer.toHexString(c);
                if ( c >= 0 )
                    sb.append(" ").append("0000".substring(hex.length())).append(hex);
                else
                    sb.append(" ").append(hex.substring(hex.length()-4));
            }
        }
        return sb.toString();
    }

}

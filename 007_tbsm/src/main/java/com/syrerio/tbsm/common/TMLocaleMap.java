package com.syrerio.tbsm.common;

import java.util.HashMap;
import java.util.Locale;

/**
 * A map indexed by j.u.Locale objects, keyed by language and country.
 *
 */
public class TMLocaleMap implements TMConstants
{

    private HashMap fMap;

    private static final String CLASS_NAME = TMLocaleMap.class.getName();

    /**
     * Constructs an empty map
     */
    public TMLocaleMap()
    {
        fMap = new HashMap();
    }

    /**
     * Returns a string representation of the given Locale. The string is
     * language followed by country.
     */
    protected String localeToKey(Locale locale)
    {
        // Language and country are joined with no separator, and the variant is ignored. For
        // example, en_US gives "enUS", so locales that differ only in variant share one entry.
        return (new StringBuffer( ).append( locale.getLanguage( ) ).
                                    append( locale.getCountry( ) ).
                                    toString( ) );
    }

    /**
     * Retrieves a value
     */
    public Object get(Locale key)
    {
        return fMap.get(localeToKey(key));
    }

    /**
     * Puts a value
     */
    public Object put(Locale key, Object value)
    {
        return fMap.put(localeToKey(key), value);
    }
}

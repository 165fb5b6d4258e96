/*
 * Stores values under a Locale, reduced to a string key made of its language followed by its
 * country, so Locale("en","US") is stored under "enUS". Variant and script are dropped, so locales
 * that differ only in those share one entry. Storage is an unsynchronized HashMap, and put returns
 * the value it replaced.
 */
package com.syrerio.tbsm.common;

import java.util.HashMap;
import java.util.Locale;

public class TMLocaleMap 
    implements TMConstants
{
    protected String localeToKey(Locale key)
    {
        return new StringBuffer().append(key.getLanguage()).append(key.getCountry()).toString();
    }

    public Object get(Locale key)
    {
        return fMap.get(localeToKey(key));
    }

    public Object put(Locale key, Object value)
    {
        return fMap.put(localeToKey(key), value);
    }

    private HashMap fMap = new HashMap();
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5698-BSM\n(C)Copyright by Example Vendor, a Sample Holdings Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Sample Holdings.";
    private static final String CLASS_NAME;

    static Class cachedClass;

    static 
    {
        CLASS_NAME = (cachedClass == null ? (cachedClass = loadClass("com.syrerio.tbsm.common.TMLocaleMap")) : cachedClass).getName();
    }

    static Class loadClass(String arg0) {    
        try {
            return Class.forName(arg0);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}

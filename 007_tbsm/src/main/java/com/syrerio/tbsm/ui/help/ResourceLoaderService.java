/*
 * Looks up a string or object by key in the resource bundle named by base, loading that bundle
 * again on every call.
 */
package com.syrerio.tbsm.ui.help;

import java.util.ResourceBundle;

public final class ResourceLoaderService {
    
    /**
     * Each lookup overwrites this, so it only ever holds the bundle from the most recent call.
     */
    private ResourceBundle res = null;

    public String getString (String base, String key) {
        res = ResourceBundle.getBundle (base);
        return res.getString (key);
    }

    public Object getObject (String base, String key) {
        res = ResourceBundle.getBundle (base);
        return res.getObject (key);
    }
}

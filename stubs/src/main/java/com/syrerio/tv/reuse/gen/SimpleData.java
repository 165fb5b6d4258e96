// Stand-in replacement of the topology viewer's typed key/value map (outside code not served);
// a small working replacement: values are stored under String keys and read back as stored.
package com.syrerio.tv.reuse.gen;

import java.util.HashMap;
import java.util.Map;

public class SimpleData {

    private final Map values = new HashMap();

    public Object getObject(String key) {
        return values.get(key);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public double getDouble(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    public long getNumber(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public XPoint getPoint(String key) {
        return (XPoint) values.get(key);
    }

    /** Stores a value; the setters of the subclasses all end here. */
    protected void put(String key, Object value) {
        values.put(key, value);
    }

    public boolean isDefined(String key) {
        return values.containsKey(key);
    }
}

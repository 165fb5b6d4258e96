// Stand-in replacement of the topology viewer's property map (outside code not served);
// a small working replacement: the typed setters store values that the getters return.
package com.syrerio.tv.reuse.gen;

public class DataMap extends SimpleData {

    public void setBoolean(String key, boolean value) {
        put(key, Boolean.valueOf(value));
    }

    public void setDouble(String key, double value) {
        put(key, Double.valueOf(value));
    }

    public void setNumber(String key, long value) {
        put(key, Long.valueOf(value));
    }

    public void setString(String key, String value) {
        put(key, value);
    }

    public void setColor(String key, XColor value) {
        put(key, value);
    }

    public void setPoint(String key, XPoint value) {
        put(key, value);
    }

    public void setPlugin(String key, XCodePlugin value) {
        put(key, value);
    }

    public void setObject(String key, Object value) {
        put(key, value);
    }

    public XCodePlugin getPlugin(String key) {
        return (XCodePlugin) getObject(key);
    }

    /** The keyword set stored under the key; an empty one is created and kept on first use. */
    public Attributes getAttributes(String key) {
        Attributes attributes = (Attributes) getObject(key);
        if (attributes == null) {
            attributes = new Attributes();
            put(key, attributes);
        }
        return attributes;
    }
}

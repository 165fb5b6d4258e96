/*
 * Stand-in replacement of the logging library com.ibm.logging.mgr (outside code not served): the properties of
 * one named object, and the object once the log manager has made it.
 */
package com.ibm.logging.mgr;

import java.util.Properties;

public class Config {

	private final String name;
	private final Properties properties = new Properties();
	private Object object;
	private int inUseCount;

	Config(String name) {
		this.name = name;
	}

	String getName() {
		return name;
	}

	/** The object made from this configuration, or null while none is made. */
	public Object getObject() {
		return object;
	}

	void setObject(Object object) {
		this.object = object;
	}

	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	public void setProperty(String key, String value) {
		properties.setProperty(key, value);
	}

	Properties getProperties() {
		return properties;
	}

	/** How often the log manager has handed out the object. */
	public int getInUseCount() {
		return inUseCount;
	}

	void use() {
		inUseCount++;
	}
}

/*
 * Stand-in replacement of the logging library com.ibm.logging.mgr (outside code not served): a group of
 * configurations.
 */
package com.ibm.logging.mgr;

import java.util.Enumeration;
import java.util.Vector;

public class Group {

	private final Vector configs = new Vector();

	Group() {
	}

	public Enumeration getConfigs() {
		return configs.elements();
	}

	public Config getConfig(String name) {
		for (Enumeration e = configs.elements(); e.hasMoreElements();) {
			Config config = (Config) e.nextElement();
			if (config.getName().equals(name)) {
				return config;
			}
		}
		return null;
	}

	void add(Config config) {
		configs.addElement(config);
	}
}

/*
 * Stand-in replacement of the logging library com.ibm.logging.mgr (outside code not served): a data store
 * held in memory; this one starts empty.
 */
package com.ibm.logging.mgr;

import java.util.Properties;

public class DataStore implements IDataStore {

	/** Lines "<object name>.<property>=<value>", see LogManager. */
	final Properties properties = new Properties();

	public DataStore() {
	}
}

/*
 * Stand-in replacement of the logging library com.ibm.logging.mgr (outside code not served): a data
 * store read from a properties file, found on the class path first and else in the file system.
 */
package com.ibm.logging.mgr;

import com.ibm.logging.LogException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PropertyDataStore extends DataStore {

	public PropertyDataStore(String name) throws LogException {
		try (InputStream in = open(name)) {
			properties.load(in);
		} catch (IOException e) {
			throw new LogException("Unable to read logging settings " + name + ": " + e);
		}
	}

	private static InputStream open(String name) throws IOException {
		InputStream in = PropertyDataStore.class.getResourceAsStream(name);
		return in != null ? in : new FileInputStream(name);
	}
}

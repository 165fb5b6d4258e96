/*
 * Stand-in replacement of the logging library com.ibm.logging.mgr (outside code not served): where the
 * log manager reads the configurations from.
 */
package com.ibm.logging.mgr;

public interface IDataStore {
}

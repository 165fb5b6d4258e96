/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): a filter that decides
 * from a record whether a logger or handler lets it through.
 */
package com.ibm.logging;

public interface IFilter extends ILogObject {
}

/*
 * Stand-in replacement of the logging library com.ibm.logging.mgr (outside code not served): the root group:
 * the configurations without a group, and the named groups.
 */
package com.ibm.logging.mgr;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class BaseGroup extends Group {

	private final Vector groups = new Vector();
	private final Hashtable groupsByName = new Hashtable();

	BaseGroup() {
	}

	public Enumeration getGroups() {
		return groups.elements();
	}

	Group group(String name) {
		Group group = (Group) groupsByName.get(name);
		if (group == null) {
			group = new Group();
			groupsByName.put(name, group);
			groups.addElement(group);
		}
		return group;
	}
}

/* Stand-in replacement of the maker's application-management library (outside code not served):
 * a small object model of the definition files (.cdf .gdf .bsdf .bssdf .bmdf) that
 * com.syrerio.amse.ams.mif.adfRead fills; only the members the parser calls. */
package com.syrerio.amse.amp;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** One block of a definition file: its "Name = value" attributes and its child blocks. */
public class AMPItem {

	private Object parent;
	private final Hashtable attributes = new Hashtable();
	private final Hashtable msgInfo = new Hashtable();  // attribute name -> {file, text, number}
	private final Vector msgNames = new Vector();
	private final Vector children = new Vector();

	public void setParent(Object parent) {
		this.parent = parent;
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	/** An attribute written as a message triplet (file, "text", number); its value is the text. */
	public void setMsgAttribute(String name, String file, String text, String num) {
		attributes.put(name, text);
		if (!msgInfo.containsKey(name)) {
			msgNames.addElement(name);
		}
		msgInfo.put(name, new String[] {file, text, num});
	}

	/** The attribute's value, "" when the block does not set it. */
	public String getAttribute(String name) {
		String value = (String)attributes.get(name);
		return value == null ? "" : value;
	}

	/** Names of the attributes written as message triplets, in file order. */
	public Vector getMsgAttributeNames() {
		return msgNames;
	}

	/** {file, text, number} of a triplet attribute, or null. */
	public String[] getMsgInfo(String name) {
		return (String[])msgInfo.get(name);
	}

	public void addListItem(AMPItem item) {
		children.addElement(item);
		item.setParent(this);
	}

	/** All child blocks, in file order. */
	public Vector getChildItems() {
		return children;
	}

	/** The child blocks of the prototype's class, in file order. */
	public Enumeration getListItems(AMPItem prototype) {
		Vector found = new Vector();
		for (int i = 0; i < children.size(); i++) {
			if (children.elementAt(i).getClass() == prototype.getClass()) {
				found.addElement(children.elementAt(i));
			}
		}
		return found.elements();
	}
}

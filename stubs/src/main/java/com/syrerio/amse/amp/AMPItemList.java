/* Stand-in replacement of the maker's application-management library (outside code not served):
 * a small object model of the definition files (.cdf .gdf .bsdf .bssdf .bmdf) that
 * com.syrerio.amse.ams.mif.adfRead fills; only the members the parser calls. */
package com.syrerio.amse.amp;

import java.util.Enumeration;
import java.util.Vector;

/** An ordered list of items. */
public class AMPItemList {

	private final Vector items = new Vector();

	public void addItem(AMPItem item) {
		items.addElement(item);
		item.setParent(this);
	}

	public Enumeration getItems() {
		return items.elements();
	}

	public void removeItem(Object item) {
		items.removeElement(item);
	}
}

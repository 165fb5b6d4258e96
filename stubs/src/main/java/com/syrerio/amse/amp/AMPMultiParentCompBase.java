/* Stand-in replacement of the maker's application-management library (outside code not served):
 * a small object model of the definition files (.cdf .gdf .bsdf .bssdf .bmdf) that
 * com.syrerio.amse.ams.mif.adfRead fills; only the members the parser calls. */
package com.syrerio.amse.amp;

import java.util.Vector;

/** A block that may belong to several parents. */
public class AMPMultiParentCompBase extends AMPCompBase {

	private final Vector parents = new Vector();

	public void setParent(Object parent) {
		if (parent != null) {
			parents.addElement(parent);
		}
	}

	public void removeAllParents() {
		parents.removeAllElements();
	}
}

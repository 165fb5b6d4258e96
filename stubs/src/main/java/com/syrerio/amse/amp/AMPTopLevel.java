/* Stand-in replacement of the maker's application-management library (outside code not served):
 * a small object model of the definition files (.cdf .gdf .bsdf .bssdf .bmdf) that
 * com.syrerio.amse.ams.mif.adfRead fills; only the members the parser calls. */
package com.syrerio.amse.amp;

import java.util.Enumeration;

/** A block that stands at the top of a definition file. */
public interface AMPTopLevel {

	Enumeration getListItems(AMPItem prototype);
}

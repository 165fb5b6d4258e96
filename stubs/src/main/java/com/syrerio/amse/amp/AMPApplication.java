/* Stand-in replacement of the maker's application-management library (outside code not served):
 * a small object model of the definition files (.cdf .gdf .bsdf .bssdf .bmdf) that
 * com.syrerio.amse.ams.mif.adfRead fills; only the members the parser calls. */
package com.syrerio.amse.amp;

/** An application (.gdf, block Application). */
public class AMPApplication extends AMPCompBase implements AMPTopLevel {
}

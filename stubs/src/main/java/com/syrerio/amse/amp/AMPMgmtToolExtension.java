/* Stand-in replacement of the maker's application-management library (outside code not served):
 * a small object model of the definition files (.cdf .gdf .bsdf .bssdf .bmdf) that
 * com.syrerio.amse.ams.mif.adfRead fills; only the members the parser calls. */
package com.syrerio.amse.amp;

/** A name/value setting for the management tool (block MgmtToolExtension). */
public class AMPMgmtToolExtension extends AMPItem {

	public String getVariableName() {
		return getAttribute("VariableName");
	}

	public String getValue() {
		return getAttribute("Value");
	}
}

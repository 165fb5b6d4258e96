/* Stand-in replacement of the maker's application-management library (outside code not served):
 * a small object model of the definition files (.cdf .gdf .bsdf .bssdf .bmdf) that
 * com.syrerio.amse.ams.mif.adfRead fills; only the members the parser calls. */
package com.syrerio.amse.amp;

/** A subsystem of a business system (.bssdf, block Subsystem). */
public class AMPBusSystSubsys extends AMPCompBase implements AMPTopLevel {

	public String getParentManufacturer() {
		return getAttribute("ParentManufacturer");
	}

	public String getParentName() {
		return getAttribute("ParentName");
	}

	public String getParentVersion() {
		return getAttribute("ParentVersion");
	}
}

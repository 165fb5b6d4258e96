/* Stand-in replacement of the maker's application-management library (outside code not served):
 * a small object model of the definition files (.cdf .gdf .bsdf .bssdf .bmdf) that
 * com.syrerio.amse.ams.mif.adfRead fills; only the members the parser calls. */
package com.syrerio.amse.amp;

/** The map of a software component into a business system (.bmdf, block Map). */
public class AMPBusSystMap extends AMPCompBase implements AMPTopLevel {

	public String getParentManufacturer() {
		return getAttribute("ParentManufacturer");
	}

	public String getParentName() {
		return getAttribute("ParentName");
	}

	public String getParentVersion() {
		return getAttribute("ParentVersion");
	}


	public String getSoftwareComponentManufacturer() {
		return getAttribute("SoftwareComponentManufacturer");
	}

	public String getSoftwareComponentName() {
		return getAttribute("SoftwareComponentName");
	}

	public String getSoftwareComponentVersion() {
		return getAttribute("SoftwareComponentVersion");
	}
}

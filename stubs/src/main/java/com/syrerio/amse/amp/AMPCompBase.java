/* Stand-in replacement of the maker's application-management library (outside code not served):
 * a small object model of the definition files (.cdf .gdf .bsdf .bssdf .bmdf) that
 * com.syrerio.amse.ams.mif.adfRead fills; only the members the parser calls. */
package com.syrerio.amse.amp;

/** A block named by manufacturer, name and version. Major, minor version and revision are the
 *  first three dot-separated parts of the version. */
public class AMPCompBase extends AMPItem {

	public String getManufacturer() {
		return getAttribute("Manufacturer");
	}

	public String getName() {
		return getAttribute("Name");
	}

	public String getVersion() {
		return getAttribute("Version");
	}

	public String getMajorVersion() {
		return versionPart(0);
	}

	public String getMinorVersion() {
		return versionPart(1);
	}

	public String getRevision() {
		return versionPart(2);
	}

	private String versionPart(int i) {
		String[] parts = getVersion().split("\\.");
		return i < parts.length ? parts[i] : "";
	}
}

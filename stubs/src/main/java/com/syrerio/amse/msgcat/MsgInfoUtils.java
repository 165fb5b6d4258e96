/* Stand-in replacement of the maker's application-management library (outside code not served):
 * a small object model of the definition files (.cdf .gdf .bsdf .bssdf .bmdf) that
 * com.syrerio.amse.ams.mif.adfRead fills; only the members the parser calls. */
package com.syrerio.amse.msgcat;

import com.syrerio.amse.amp.AMPItem;

public class MsgInfoUtils {

	/** The value of the block's attribute, "" when it is not set. */
	public static String getAttrValue(Object ampObject, String attr) {
		return ((AMPItem)ampObject).getAttribute(attr);
	}
}

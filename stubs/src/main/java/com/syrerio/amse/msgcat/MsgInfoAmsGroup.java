/* Stand-in replacement of the maker's application-management library (outside code not served):
 * a small object model of the definition files (.cdf .gdf .bsdf .bssdf .bmdf) that
 * com.syrerio.amse.ams.mif.adfRead fills; only the members the parser calls. */
package com.syrerio.amse.msgcat;

import java.util.Vector;

/** The message attributes (MsgInfoAmsAttr) of one block. */
public class MsgInfoAmsGroup {

	private final Object ampObject;
	private final Vector attrs;

	public MsgInfoAmsGroup(Object ampObject, Vector attrs) {
		this.ampObject = ampObject;
		this.attrs = attrs;
	}

	public Object getAmpObject() {
		return ampObject;
	}

	public Vector getMsgInfoAmsAttrs() {
		return attrs;
	}
}

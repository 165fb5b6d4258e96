/* Stand-in replacement of the maker's application-management library (outside code not served):
 * a small object model of the definition files (.cdf .gdf .bsdf .bssdf .bmdf) that
 * com.syrerio.amse.ams.mif.adfRead fills; only the members the parser calls. */
package com.syrerio.amse.msgcat;

/** The message-catalogue information of one attribute: catalogue file, symbol, text and number. */
public class MsgInfoAmsAttr {

	private final String amsAttr;
	private final String msgFileName;
	private final String msgSym;
	private final String msgString;
	private final Object msgNum;

	public MsgInfoAmsAttr(String amsAttr, String msgFileName, String msgSym, String msgString, Object msgNum) {
		this.amsAttr = amsAttr;
		this.msgFileName = msgFileName;
		this.msgSym = msgSym;
		this.msgString = msgString;
		this.msgNum = msgNum;
	}

	public String getAmsAttr() {
		return amsAttr;
	}

	public String getMsgFileName() {
		return msgFileName;
	}

	public String getMsgSym() {
		return msgSym;
	}

	public String getMsgString() {
		return msgString;
	}

	/** An Integer, or the text as written when it is not a number. */
	public Object getMsgNum() {
		return msgNum;
	}
}

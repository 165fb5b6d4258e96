/* Stand-in replacement of the maker's application-management library (outside code not served):
 * a small object model of the definition files (.cdf .gdf .bsdf .bssdf .bmdf) that
 * com.syrerio.amse.ams.mif.adfRead fills; only the members the parser calls. */
package com.syrerio.amse.ams;

import com.syrerio.amse.amp.AMPCompBase;
import com.syrerio.amse.amp.AMPItem;
import com.syrerio.amse.msgcat.MsgInfoAmsAttr;
import com.syrerio.amse.msgcat.MsgInfoAmsGroup;

import java.util.Vector;

public class i18nExtension {

	/**
	 * One MsgInfoAmsGroup for the block and for each of its child blocks that has attributes written
	 * as message triplets. The symbol of a message is the attribute name, '_', and the block's Name
	 * with blanks turned into '_' (the attribute name alone when the block has no Name).
	 */
	public static Vector getMsgInfoFromAttributes(AMPCompBase block) {
		Vector groups = new Vector();
		collect(block, groups);
		return groups;
	}

	private static void collect(AMPItem item, Vector groups) {
		Vector names = item.getMsgAttributeNames();
		if (names.size() > 0) {
			String owner = item.getAttribute("Name").trim().replace(' ', '_');
			Vector attrs = new Vector();
			for (int i = 0; i < names.size(); i++) {
				String name = (String)names.elementAt(i);
				String[] info = item.getMsgInfo(name);
				Object num;
				try {
					num = Integer.valueOf(info[2].trim());
				} catch (NumberFormatException e) {
					num = info[2];
				}
				String sym = owner.length() > 0 ? name + "_" + owner : name;
				attrs.addElement(new MsgInfoAmsAttr(name, info[0], sym, info[1], num));
			}
			groups.addElement(new MsgInfoAmsGroup(item, attrs));
		}
		Vector children = item.getChildItems();
		for (int i = 0; i < children.size(); i++) {
			collect((AMPItem)children.elementAt(i), groups);
		}
	}
}

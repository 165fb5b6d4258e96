package com.syrerio.parser;

import java.util.Hashtable;

/**
 * Fills ~key~ placeholders in template text.
 */
public class EnhancedStringBuffer {

	/**
	 * Replaces each ~key~ with the text of values.get(key). A key that is not in the table is
	 * replaced by nothing, and a '~' without a closing '~' is kept. A null template gives "".
	 */
	public static String substitute(String template, Hashtable values) {
		if (template == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		int pos = 0;
		int open;
		int close;
		while ((open = template.indexOf('~', pos)) != -1 && (close = template.indexOf('~', open + 1)) != -1) {
			sb.append(template.substring(pos, open));
			Object value = values.get(template.substring(open + 1, close));
			if (value != null) {
				sb.append(value.toString());
			}
			pos = close + 1;
		}
		sb.append(template.substring(pos));
		return sb.toString();
	}
}

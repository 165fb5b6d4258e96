package com.syrerio.parser;

import java.io.IOException;
import java.io.Writer;

/**
 * Text helpers shared by the definition file writers.
 */
public class BaseDF {

	/**
	 * Writes the text and flushes the writer.
	 */
	public static void writeNflush(Writer w, String text) throws IOException {
		w.write(text);
		w.flush();
	}

	/**
	 * Drops one trailing '.', e.g. "1.0." gives "1.0".
	 */
	public static String rmTrailDot(String s) {
		if (s.endsWith(".")) {
			return s.substring(0, s.length() - 1);
		}
		return s;
	}

	/**
	 * True for a decimal digit.
	 */
	public static boolean isInt(char c) {
		return c >= '0' && c <= '9';
	}

	/**
	 * Drops the double quotes, trims, and turns each remaining whitespace character into c, e.g.
	 * "\"Restart the server\"" with '_' gives Restart_the_server. Null gives "".
	 */
	public static String format(String s, char c) {
		if (s == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		String t = s.replace("\"", "").trim();
		for (int i = 0; i < t.length(); i++) {
			sb.append(Character.isWhitespace(t.charAt(i)) ? c : t.charAt(i));
		}
		return sb.toString();
	}

	/**
	 * Cuts the text to at most size characters.
	 */
	public static String formatToSize(String s, int size) {
		return s.length() > size ? s.substring(0, size) : s;
	}

	/**
	 * The part after the last separator, e.g. "a/b/c.tll" with '/' gives c.tll.
	 */
	public static String basename(String path, char separator) {
		return path.substring(path.lastIndexOf(separator) + 1);
	}
}

package com.syrerio.parser;

import java.util.Hashtable;

/**
 * Parses command line arguments of the form -name value.
 */
public class ArgsParser {

	private Hashtable args = new Hashtable();

	/**
	 * A name that is followed by another -name, or by nothing, gets the value "".
	 */
	public ArgsParser(String[] argv) {
		for (int i = 0; i < argv.length; i++) {
			if (argv[i].startsWith("-") && argv[i].length() > 1) {
				String name = argv[i].substring(1);
				String value = "";
				if (i + 1 < argv.length && ! argv[i + 1].startsWith("-")) {
					value = argv[++i];
				}
				args.put(name, value);
			}
		}
	}

	/**
	 * Returns the value given after -name, or null if -name was not given.
	 */
	public String getArgNamed(String name) {
		return (String)args.get(name);
	}
}

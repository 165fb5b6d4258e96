package com.syrerio.tbsm.reuse.args;

/**
 * IhsUnknownArgException: used to indicate that the named argument
 * is not known.
 */
public class IhsUnknownArgException extends IhsAArgException {
	/**
	 * With only one detail given, the second detail defaults to "".
	 */
	IhsUnknownArgException(String p1) {
		super(p1, "");
	}
	
	IhsUnknownArgException(String p1, String p2) {
		super(p1, p2);
	}
}

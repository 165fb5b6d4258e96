/*
 * Argument checks that throw IllegalArgumentException when a condition fails. Every check goes
 * through badAssertion, which prints the stack trace to standard output before throwing. A caller
 * that catches the exception therefore still leaves a printed trace.
 */
package com.syrerio.tbsm.common;

import com.syrerio.tbsm.ui.util.UIImageLoader;

/**
 * Simple assertion class. 
 * For argument validation, prints a stack trace and throws
 * an IllegalArgumentException when the condition 
 * is not met. 
 *
 */
public final class TMAssert implements TMConstants {
    
	/** Copyright marker */
	private static final String COPYRIGHT 
		= "Licensed Materials - Property of Tivoli Systems\n"
		+ "5698-BSM\n"
		+ "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication \n"
		+ "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
	private TMAssert() {}

	private static final String CLASS_NAME = TMAssert.class.getName();
	
	private static void badAssertion(String msg) {
		IllegalArgumentException e = new IllegalArgumentException(msg);
		e.printStackTrace(System.out);
		throw e;
	}
  
	/**
	 * Both arguments are checked for null first, so a null object fails with "null argument"
	 * rather than with the instance message.
	 */
	public static void isInstanceOf(Object o, Class clazz) {
		notNull(o);
		notNull(clazz);
		if (!clazz.isInstance(o)) {
			badAssertion("Argument is not an instance of Class specified");
		}
	}
  
  
	public static void isTrue(boolean c) {
		isTrue(c, "boolean expression false");
	}
	
	public static void isTrue(boolean c, String msg) {
		if (!c) {
			badAssertion(msg);
		}  
	}
  
	/**
	 * Accepts indexes from 0 to the length of UIImageLoader.ICON_SIZE_INDICATORS minus one. With
	 * three entries, an index of 3 fails as "iconSize 3 out of range [0-2]".
	 */
	public static void isValidIconSize(int iconSizeIndicator) {
	    isTrue(   ( iconSizeIndicator <  UIImageLoader.ICON_SIZE_INDICATORS.length )
	           && ( iconSizeIndicator >= 0 ) 
	          ,"iconSize " + iconSizeIndicator 
	          + " out of range [0-" + (UIImageLoader.ICON_SIZE_INDICATORS.length - 1) + "]");   	    
	}
		
	public static void notNull(Object o) {
		notNull(o, "null argument");
	}
		
	public static void notNull(Object o, String msg) {
		if (o == null) {
			badAssertion(msg);
		}	
	}
	
	/**
	 * The two message parts are joined only on failure, so a passing check builds no string.
	 */
	public static void notNull(Object o, String msg1, String msg2) {
		if (o == null) {
			badAssertion(msg1 + msg2);
		}  
	}
}

package com.syrerio.tbsm.common;

import com.syrerio.tbsm.ui.util.UIImageLoader;

/**
 * This class is a debugging tool for programmer convenience.
 * It makes assumptions about the caller's responsibility to
 * ensure correct arguments are passed in.  They are not
 * as robust as the code that hands-over-fist error checking. 
 *
 * They are useful in Product Testing to catch errors early.  
 * At some performance cost, catch silly mistakes such as 
 * collaborators returning null when a non-null object is expected. 
 */
public final class TMAssert implements TMConstants
{

    private static final String COPYRIGHT="\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";

    /**
* The usual stuff to get class name into the trace/log
*/
private final static String CLASS_NAME = TMAssert.class.getName();

private TMAssert()
{
}

private static void badAssertion(String msg)
{
// Unchecked, so callers do not have to declare it. The trace goes to System.out before the throw.
IllegalArgumentException theException = new IllegalArgumentException(msg);
theException.printStackTrace(System.out);

throw theException;
}

public static void isInstanceOf(Object o, Class c)
{
// A null object or class fails with "null argument" before the instance check.
notNull(o);
notNull(c);
if (!c.isInstance(o))
{
badAssertion("Argument is not an instance of Class specified");
}
}

public static void isTrue(boolean b)
{
isTrue(b, "boolean expression false");
}

public static void isTrue(boolean b, String msg)
{
if (!b)
{
badAssertion(msg);
}
}

public static void isValidIconSize(int iconSize)
{
// Valid sizes are 0 through ICON_SIZE_INDICATORS.length - 1.
isTrue(iconSize < UIImageLoader.ICON_SIZE_INDICATORS.length && iconSize >= 0, "iconSize " + iconSize + " out of range [0-" + (UIImageLoader.ICON_SIZE_INDICATORS.length - 1) + "]");
}

public static void notNull(Object o)
{
notNull(o, "null argument");
}

public static void notNull(Object o, String msg)
{
if (o == null)
{
badAssertion(msg);
}
}

public static void notNull(Object o, String msg, String msg2)
{
if (o == null)
{
// The two parts are joined only when the check fails.
badAssertion(msg + msg2);
}
}

}

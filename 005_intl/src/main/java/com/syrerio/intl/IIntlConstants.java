package com.syrerio.intl;

/*
 * This is an interface that contains localization constants used by the rest
 *	            of the library.
 */

public interface IIntlConstants {
    public final static String INTL_COPYRIGHT =
    "\n\n" +
    "Licensed Materials - Property of Example Vendor\n" +
    "Example Presentation Services\n" +
    "Release 2.2\n" +
    "(C) Copyright Example Vendor Inc. 2000,2001. All rights reserved.\n" +
    "\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n" +
    "\n" ;

    /** Development-time flag. */
    public static final boolean DEVELOPMENT_TIME = false;
    /** Blank string constant for equality comparison */
    public static final String BLANK_SPACE = " ";
    /** Empty string constant for equality comparison */
    public static final String EMPTY_STRING = "";
}

package com.syrerio.tbsm.reuse.args;

/**
 * Whenever a required argument is not specified on the command line,
 * we have a problem.
 */
public class IhsMissingRequiredArgException extends IhsAArgException {

    private final static String COPYRIGHT = "Licensed Materials - Property of Acme Widgets\n" +
        "5698-BSM\n" +
        "(C)Copyright by Acme Widgets, an Acme Holdings Company 2001.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    /**
     * Current class name.
     */
    private final static String CLASS_NAME = IhsMissingRequiredArgException.class.getName();

    /**
     * Package-private ctor that requires full name of argument
     * @param argName fully qualified name of argument
     */
    IhsMissingRequiredArgException(String argName) {
        // A required argument that never appeared has no data to report, so an empty string goes
        // in the data slot.
        super(argName, "");
    }

}

package com.syrerio.tbsm.reuse.args;

/**
 * Whenever an argument is assigned when the IhsRequiredDataArg is
 * processed or if the argument is not on the command line, we MUST
 * have data associated with it.  If not, we have a problem.
 * Specifically, each IhsArg is denoted with a prefix and is followed
 * by data.
 */
public class IhsMissingArgDataException extends IhsAArgException {

    /**
     * Each IhsAArgException subclass holds the same notice text in its own private field.
     */
    private final static String COPYRIGHT = "Licensed Materials - Property of Acme Widgets\n" +
        "5698-BSM\n" +
        "(C)Copyright by Acme Widgets, an Acme Holdings Company 2001.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    /**
     * Current class name.
     */
    private final static String CLASS_NAME = IhsMissingArgDataException.class.getName();

    /**
     * Sole ctor that requires fully qualified name of argument
     * @param argName fully qualified name of argument
     */
    IhsMissingArgDataException(String argName) {
        // There is no data to report when the data is missing, so the data slot is passed empty.
        // The constructor is package-private, so only classes in this package raise it.
        super(argName, "");
    }

}

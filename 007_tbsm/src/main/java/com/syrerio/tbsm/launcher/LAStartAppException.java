package com.syrerio.tbsm.launcher;

public class LAStartAppException extends LALaunchException {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Northwind Labs\n"
            + "5698-PFW\n"
            + "(C)Copyright by Northwind Labs, a Contoso Company 2000.\n"
            + "All Rights Reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication \n"
            + "or disclosure restricted by GSA ADP Schedule Contract with Contoso Inc.";

    /**
     * Constructs an exception.
     * @param appName The command that was attempted to be run
     * @param cause The exception that originally occurred
     */
    public LAStartAppException(String appName, Exception cause) {
        super(appName, cause);
    }
}

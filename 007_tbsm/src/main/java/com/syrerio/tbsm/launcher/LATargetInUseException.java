package com.syrerio.tbsm.launcher;

public class LATargetInUseException extends LALaunchException {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Northwind Labs\n"
            + "5698-PFW\n"
            + "(C)Copyright by Northwind Labs, a Contoso Company 2000.\n"
            + "All Rights Reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication \n"
            + "or disclosure restricted by GSA ADP Schedule Contract with Contoso Inc.";

    /**
     * Constructs an exception with no message text.
     */
    public LATargetInUseException() {
        super("");
    }

    /**
     * Constructs an exception.
     * 
     * @param targetName The target that is in use
     */
    public LATargetInUseException(String targetName) {
        super(targetName);
    }
}

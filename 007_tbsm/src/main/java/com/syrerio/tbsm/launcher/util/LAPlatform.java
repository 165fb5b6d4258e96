package com.syrerio.tbsm.launcher.util;

import java.io.IOException;

/**
 * This class exists to centralize specialized methods for each
 * supported platform.
 */
public final class LAPlatform {

    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Software\n5698-PFW\n(C)Copyright by Acme Software, a Globex Company 2000.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Globex Inc.";

    public static LAExecResults exec(String[] cmdArray) {

        LAExecResults results = null;
        try {
            results = LAExecutor.execute(cmdArray);
        }
        catch (IOException ioe) {

            return(null);
        }

        return(results);
    }

    public static LAExecResults exec(String cmd) {

        LAExecResults results = null;
        try {
            results = LAExecutor.execute(cmd);
        }
        catch (IOException ioe) {

            return(null);
        }

        return(results);
    }

    /**
     * Get the value for a single environment variable.  The value
     * of the variable on the host may not match the value that is
     * actually used by the JVM.
     */
    public static String getEnvVar(String envvar) {

        LAExecResults results = null;

        if (System.getProperty("os.arch").equals("x86"))
            results = exec("cmd /c \"echo %" + envvar + "%\"");
        else {

            // Other platforms resolve the variable through a shell.

            String[] cmdArray = new String[3];
            cmdArray[0] = "sh";
            cmdArray[1] = "-c";
            cmdArray[2] = "echo $" + envvar;

            results = exec(cmdArray);
        }

        // Process the results

        String out = (results != null) ? results.getStandardOut() : null;

        String lineSep = System.getProperty("line.separator");
        String trimmedVal = "";

        // Trim off the line separator that ends the echoed value.

        if (out != null && lineSep != null) {
            if (out.length() >= lineSep.length())
                trimmedVal = out.substring(0, out.length() - lineSep.length());
            else
                trimmedVal = out;
        }
        
        return (trimmedVal);
    }

}

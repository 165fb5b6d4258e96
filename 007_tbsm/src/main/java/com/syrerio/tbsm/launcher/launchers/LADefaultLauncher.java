package com.syrerio.tbsm.launcher.launchers;

import com.syrerio.tbsm.launcher.LAContext;
import com.syrerio.tbsm.launcher.LALaunchException;
import com.syrerio.tbsm.launcher.LAOSContext;

import java.util.StringTokenizer;

/**
 * Starts the target's program with the launch data appended as
 * arguments.
 */
public class LADefaultLauncher
extends LAAbstractLauncher
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Software\n5698-PFW\n(C)Copyright by Acme Software, a Globex Company 2000.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Globex Inc.";

    protected String getProgramNameAndArgs() {

        String programName = getContext().getProgramName();
        String launchData = getContext().getLaunchData();
        if (runsThroughShell())
            launchData = quoteArgs(launchData);
        return((programName + ' ' + launchData));
    }

    /**
     * Mirrors the platform choice made in <code>start(String)</code>:
     * only the systems it does not treat as UNIX run the command without a shell.
     */
    private static boolean runsThroughShell() {

        return (LAOSContext.isUNIX());
    }

    /**
     * Splits the data on white space and single-quotes each word so
     * that the shell passes every word on as a literal argument.
     */
    private static String quoteArgs(String data) {

        if (data == null)
            return (data);

        StringBuffer sb = new StringBuffer(data.length() + 16);
        StringTokenizer st = new StringTokenizer(data);
        while (st.hasMoreTokens()) {
            if (sb.length() > 0)
                sb.append(' ');
            String word = st.nextToken();
            sb.append('\'');
            for (int i = 0; i < word.length(); i++) {
                char c = word.charAt(i);
                if (c == '\'')
                    sb.append("'\\''");
                else
                    sb.append(c);
            }
            sb.append('\'');
        }

        return (sb.toString());
    }

    public int launch(LAContext context)
    throws LALaunchException {

        super.launch(context);
        start();

        return(0);
    }
}

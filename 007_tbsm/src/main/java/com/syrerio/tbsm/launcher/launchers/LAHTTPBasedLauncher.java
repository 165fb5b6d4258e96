package com.syrerio.tbsm.launcher.launchers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Sends the launch data as an HTTP request to a port on the local
 * host and returns the HTTP response code.
 */

public class LAHTTPBasedLauncher
extends LAConnectionBasedLauncher
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Software\n5698-PFW\n(C)Copyright by Acme Software, a Globex Company 2000.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Globex Inc.";

    private URLConnection con_;
    private String urlSpec_;      // just for debugging

    //:::::::::::::::::::::::::::::::::::::::::::::::::::::
    // Protected methods
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::

    protected void close() {

        if (con_ instanceof HttpURLConnection)
            ((HttpURLConnection)con_).disconnect();
        con_ = null;

        return;
    }

    protected void open(int port)
    throws IOException {

        String launchData = getContext().getLaunchData();

        StringBuffer sb = new StringBuffer(40 + launchData.length());
        sb.append("http://localhost:")
          .append((port == 0) ? 80 : port);
        if (!launchData.startsWith("/"))
            sb.append('/');
        sb.append(launchData);

        urlSpec_ = sb.toString();

        URL url = new URL(urlSpec_);
        con_ = url.openConnection();
        con_.setUseCaches(false);
        con_.connect();

        return;
    }

    protected int write(String launchData)
    throws IOException {

        int code = 0;

        if (debug)
            System.out.println("Launch URL: " + urlSpec_.toString());

        code = ((HttpURLConnection)con_).getResponseCode();

        // A conflict goes back to the caller, which tries the next port;
        // reading the body would throw for this status.
        if (code == HttpURLConnection.HTTP_CONFLICT) {
            close();
            return(code);
        }

        InputStream is = con_.getInputStream();

        try {
            is.close();
        }
        catch (IOException ioe) {
            // There isn't anything useful that can be done
            // at this point.
        }

        return(code);
    }
}

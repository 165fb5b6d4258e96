package com.syrerio.tbsm.launcher.launchers;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Connection-based launcher that launches the RDM through a socket
 */
public class LASocketBasedLauncher extends LAConnectionBasedLauncher {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Northwind Labs\n"
            + "5698-PFW\n"
            + "(C)Copyright by Northwind Labs, a Contoso Company 2000.\n"
            + "All Rights Reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication \n"
            + "or disclosure restricted by GSA ADP Schedule Contract with Contoso Inc.";

    private Socket socket_;
    private OutputStreamWriter writer_;

    /**
     * Closes the socket 
     * 
     * @see LAConnectionBasedLauncher#close()
     */
    protected void close() {
        if (writer_ != null)
            try {
                writer_.close();
            } catch (IOException e) {
                // Ignore
            }
        if (socket_ != null)
            try {
                socket_.close();
            } catch (IOException e) {
                // Ignore
            }

        writer_ = null;
        socket_ = null;
    }

    /**
     * Opens a connection to the RDM
     * 
     * @see LAConnectionBasedLauncher#open(int)
     */
    protected void open(int port) throws IOException {
        // Open a socket
        InetAddress addr = InetAddress.getLocalHost();
        socket_ = new Socket(addr, port); // may throw ConnectException
        writer_ = new OutputStreamWriter(socket_.getOutputStream(), "UTF8");
    }
    /**
     * Issues a launch request to the RDM, reads
     * the response code and returns it.
     * 
     * @see LAConnectionBasedLauncher#write(String)
     */
    protected int write(String launchData) throws IOException {
        int responseCode = 0;

        // Write the data to the output stream and flush it
        writer_.write(launchData);
        writer_.flush();

        // Get the response code
        DataInputStream in = new DataInputStream(socket_.getInputStream());
        responseCode = in.readInt();

        // Close the input stream
        try {
            in.close();
        } catch (IOException ignore) {
        }

        return responseCode;
    }
}

package com.syrerio.tbsm.launcher.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * A class for executing external commands of any sort and returning
 * the results.
 * <p>An instance of this class is expected to be created with one of
 * its static execute methods.  The static methods assure the capture
 * of the process' output and error streams before returning.
 */
public final class LAExecutor
implements Runnable
{

    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Software\n5698-PFW\n(C)Copyright by Acme Software, a Globex Company 2000.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Globex Inc.";


    //:::::::::::::::::::::::::::::::::::::::::::::::::::::
    // Field
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::

    private Process process_ = null;
    private Thread outThread_ = null;
    private StringBuffer stdout_ = new StringBuffer();
    private Thread errThread_ = null;
    private StringBuffer stderr_ = new StringBuffer();

    private static final int PROCESS_STREAM_BUFFER_SIZE = 2048;

    //:::::::::::::::::::::::::::::::::::::::::::::::::::::
    // Constructors
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::

    /**
     * Instances are created only by the static execute methods.
     */
    private LAExecutor() {
    }

    //:::::::::::::::::::::::::::::::::::::::::::::::::::::
    // Public methods
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::

    /**
     * Return results of execution.
     */
    public static LAExecResults execute(String[] cmdArray)
    throws IOException {

        LAExecutor exec = null;

        try {
            exec = new LAExecutor();
            exec.invoke(cmdArray);
        }
        catch (IOException ioe) {
            throw(ioe);
        }

        try {
            if (exec.process_ != null) {
                exec.process_.waitFor();
                exec.outThread_.join();
                exec.errThread_.join();
            }
        }
        catch (InterruptedException ie) {
            // Convert the interruption to an IOException.
            throw(new IOException(ie.toString()));
        }

        return (new LAExecResults(
            exec.stdout_.toString(),
            exec.stderr_.toString(),
            exec.process_.exitValue()));
    }

    /**
     * Return results of execution.
     */
    public static LAExecResults execute(String cmd)
    throws IOException {

        LAExecutor exec = null;

        try {
            exec = new LAExecutor();
            exec.invoke(cmd);
        }
        catch (IOException ioe) {
            throw(ioe);
        }

        try {
            if (exec.process_ != null) {
                exec.process_.waitFor();
                exec.outThread_.join();
                exec.errThread_.join();
            }
        }
        catch (InterruptedException ie) {
            // Convert the interruption to an IOException.
            throw(new IOException(ie.toString()));
        }

        return (new LAExecResults(
            exec.stdout_.toString(),
            exec.stderr_.toString(),
            exec.process_.exitValue()));
    }

    //:::::::::::::::::::::::::::::::::::::::::::::::::::::
    // Private methods
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::

    private void invoke(String[] cmdArray)
    throws IOException {

        process_ = Runtime.getRuntime().exec(cmdArray);
        outThread_ = new Thread(this);
        outThread_.setDaemon(true);
        outThread_.start();

        return;
    }

    private void invoke(String cmd)
    throws IOException {

        process_ = Runtime.getRuntime().exec(cmd);
        outThread_ = new Thread(this);
        outThread_.setDaemon(true);
        outThread_.start();

        return;
    }

    /**
     * Implementation of Runnable interface.  Called during
     * <code>invoke</code>.
     */
    public void run() {

        BufferedReader br = null;
        String line = null;
        String lineSep = System.getProperty("line.separator");

        try {
            if (process_ != null) {
                if (Thread.currentThread() == errThread_) {
                    br = new BufferedReader(new
                        InputStreamReader(process_.getErrorStream()),
                        PROCESS_STREAM_BUFFER_SIZE);
                }
                else {

                    // A second daemon thread reads the process' error
                    // stream; this thread reads the process' output stream.

                    errThread_ = new Thread(this);
                    errThread_.setDaemon(true);
                    errThread_.start();
                    br = new BufferedReader(new
                        InputStreamReader(process_.getInputStream()),
                        PROCESS_STREAM_BUFFER_SIZE);
                }
                while ((line = br.readLine()) != null) {
                    if (Thread.currentThread() == errThread_)
                        stderr_.append(line + lineSep);
                    else
                        stdout_.append(line + lineSep);
                }
            }
        }
        catch (Throwable t) {
            // Reading stops quietly when the stream fails.
            return;
        }
        finally {
            try {
                if (br != null)
                    br.close();
                if (process_ != null && Thread.currentThread() != errThread_)
                    process_.getOutputStream().close();
            }
            catch (IOException ioe) {
            }
        }
        return;
    }

}

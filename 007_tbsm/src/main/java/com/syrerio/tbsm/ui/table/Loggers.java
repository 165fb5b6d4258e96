/*
 * Holds the two loggers that this package's table classes share, a message logger and a trace
 * logger, both created once when the class is first loaded. The static initializer looks up the
 * local host and then builds the message logger and the trace logger through the common services
 * factory, passing each the host string. UIAbstractCellRenderer.logDataNotAvailable writes error
 * traces through Trace after casting it to IGate and checking that it is logging.
 */
package com.syrerio.tbsm.ui.table;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Final, package-private and with only a private constructor, so it is never instantiated and is
 * reached only through its static fields.
 */
final class Loggers implements IRecordType, TMConstants
{
    private static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of IBM\n"
        + "5724-C51\n"
        + "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n"
        + "\nUS Government Users Restricted Rights - Use, duplication, or"
        + "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp."
        + "\n\n";

    // Constants
    private static final String MSG_LOGGER_NAME = "TBSMWebMessage";
    private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";
    /**
     * Assigned during class initialization, so it is already set when any code first reads
     * Loggers.Msg.
     */
    public static ILogger Msg;
    /**
     * Also set during class initialization; the cell renderers read it on every data error they
     * log.
     */
    public static ILogger Trace;
    
    /*********************************************************************
     * Static initializer: creates both loggers for the local host
     ********************************************************************/
    static
    {
        // Stays null if the host lookup fails, and both loggers then receive null as the host.
        String localHost = null;

        try
        {
            // InetAddress.toString gives the host name and the literal IP address separated by a
            // slash.
            localHost = InetAddress.getLocalHost().toString();
        }
        catch (UnknownHostException e)
        {}

        // The message logger is built first, but neither call uses the other's result.
        createMessageLogger(localHost);
        createTraceLogger(localHost);
    }    
    
    /*********************************************************************
     * Create a message logger
     ********************************************************************/
    private static void createMessageLogger(String localHost)
    {
        Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME, localHost);
    }
    
    /*********************************************************************
     * Create a trace logger
     ********************************************************************/
    private static void createTraceLogger(String localHost)
    {
        Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME, localHost);
    }
    
    /*********************************************************************
     * Private constructor.
     ********************************************************************/
    private Loggers()
    {
    }
}

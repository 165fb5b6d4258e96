package com.syrerio.tbsm.ui.wam;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * This is where the logging support for WAM is consolidated and initialized.
 */
final class Loggers implements IRecordType, TMConstants
{
    public static ILogger Msg;
    public static ILogger Trace;

    private static final String MSG_LOGGER_NAME   = "TBSMWebMessage";
    private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";

    /**
     * Runs once, when the class is first used, so Msg and Trace are set before any code in the
     * package can read them.
     */
    static
    {
        // Use getLocalHost().toString() as the logging domain
        String sDefaultDomain = null;
        // If the local host cannot be resolved, both loggers are still created, but with a null
        // domain.
        try
        {
            InetAddress oInetAddr = InetAddress.getLocalHost();
            // InetAddress.toString() gives "hostname/address", and that text becomes the logging
            // domain.
            sDefaultDomain = oInetAddr.toString();
        }
        catch (UnknownHostException oUHE)
        {
            // leave the domain null
        }
        createMessageLogger(sDefaultDomain);
        createTraceLogger(sDefaultDomain);
    }
    
    private static void createMessageLogger(String sDefaultDomain)
    {
        Msg = TMCommonServices.getMessageLogger(MSG_LOGGER_NAME,sDefaultDomain);
    }

    private static void createTraceLogger(String sDefaultDomain)
    {
        Trace = TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME,sDefaultDomain);
    }
    
    private Loggers() // Do not instantiate this class
    {
    }
}

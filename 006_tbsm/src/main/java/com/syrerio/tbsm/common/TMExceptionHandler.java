package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.io.PrintStream;

/**
 * An exception handler for TMExceptions.
 **/
public class TMExceptionHandler implements TMConstants
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs\n5698-BSM\n(C)Copyright by Northwind Labs, a Contoso subsidiary 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";

    private static final String CLASS_NAME = TMExceptionHandler.class.getName();

    /** Flag to log the stack trace.*/
    private boolean fLogStackTrace = false;

    /** The trace stream to output exceptions to.*/
    private PrintStream fTraceStream = System.err;

    /** The default handler to use when one has not been established.*/
    private static TMExceptionHandler fgDefaultHandler = null;

    /**
     * Default constructor.
     */
    public TMExceptionHandler()
    {
    }

    /**
     * Return the default handler.
     * @return the default handler.
     */
    static public synchronized TMExceptionHandler getDefaultHandler()
    {
        // This check runs under the class lock. createDefaultHandler checks again under the lock, so only
        // one default is created.
        if(fgDefaultHandler == null)
        {
            createDefaultHandler();
        }
        return fgDefaultHandler;
    }

    /**
     * Set the default handler to use when one has not been set.
     * @param AHandler the default handler to use.
     */
    static public synchronized void setDefaultHandler(TMExceptionHandler AHandler)
    {
        // Passing null makes the next getDefaultHandler call build a fresh default.
        fgDefaultHandler = AHandler;
    }

    /**
     * Create the default handler to use when one has not been set.
     */
    static protected synchronized void createDefaultHandler()
    {
        if(fgDefaultHandler == null)
        {
            fgDefaultHandler = new TMExceptionHandler();
            // log the stack trace for this handler
            fgDefaultHandler.setLogStackTrace(true);
        }
    }

    /**
     * Handle the exception.
     * If the exception is a TMException it will be ignored.
     * Otherwise, it will be logged.
     * @param Aexec the exception
     * @param AMessage the message that goes with exception
     */
    public void handleException (Throwable Aexec, String AMessage)
    {
        // Any failure while logging is swallowed, so handling an exception never throws to the
        // caller.
        try
        {
            // TMExceptions are skipped because their constructor already logged them, or logged
            // the TMException they wrap.
            if (! (Aexec instanceof TMException) )
            {
                logException(Aexec, AMessage);
            }
        }
        catch (Exception exc)
        {
            // fail silently here.
        }
    }

    /**
     * Output the exception and message to a logger and log stream.
     * If either the exception or message is null it will not be written to the log stream.
     * @param Aexec the exception
     * @param AMessage the message to associate with the exception
     */
     public void logException(Throwable Aexec, String AMessage)
     {
       if (((IGate)Loggers.Trace).isLogging())
       {
           // The text uses AMessage if present, then the exception's localized message, then an
           // empty string.
           Loggers.Trace.text(
                   512L, CLASS_NAME, "logException",
                   AMessage != null ? AMessage : Aexec != null ? Aexec.getLocalizedMessage() : "");
           Loggers.Trace.exception(512L, CLASS_NAME, "logException", Aexec);
       }

       if (((IGate)Loggers.Msg).isLogging())
       {
           Loggers.Msg.text(
                   512L, CLASS_NAME, "logException",
                   AMessage != null ? AMessage : Aexec != null ? Aexec.getLocalizedMessage() : "");
           Loggers.Msg.exception(512L, CLASS_NAME, "logException", Aexec);
       }

       // The stream gets the message only when one is given. The stack trace is written only when
       // isLogStackTrace is set, which the default handler turns on.
       if(AMessage != null)
       {
           getTraceStream().println(AMessage);
       }
       if(Aexec != null)
       {
           if(isLogStackTrace())
           {
           	Aexec.printStackTrace(getTraceStream());
           }
       }
     }

     /**
      * Return the status of logging the stack trace.
      * @return true if logging the stack trace.
      */
     public boolean isLogStackTrace()
     {
         return fLogStackTrace;
     }

     /**
      * Set the status for logging the stack trace.
      * @param Aflag the status flag.
      */
     public void setLogStackTrace(boolean Aflag)
     {
         fLogStackTrace = Aflag;
     }

     /**
      * Return the trace stream to output messages to.
      * @return the trace stream
      */
     public PrintStream getTraceStream()
     {
         return fTraceStream;
     }

     /**
      * Set the trace stream to direct output to.
      * If the argument is null, this method will legitimize
      * the argument by using System.err instead.
      * @param AStream the trace stream
      */
     public void setTraceStream(PrintStream AStream)
     {
         // Keeps getTraceStream from ever returning null.
         if(AStream != null)
         {
             fTraceStream = AStream;
         }
         else
         {
             fTraceStream = System.err;
         }
     }
}

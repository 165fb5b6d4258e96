package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.TMTextBundle;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.rmi.RemoteException;

/**
 * A generic exception that can wrap other exceptions.
 */
public class TMException
	extends Exception
{
    private Throwable fNested;
    private String[] fParameters;

    /**
     * Simple constructor.
     * @param ANestedMessage the message.
     */
    public TMException(String ANestedMessage)
    {
        // createParmArray1(null) returns null, so this message carries no parameters.
        this(null, ANestedMessage, createParmArray1(null));
    }
    /*
     * Create a TMException with the given message and parameter values.
     * @param APrimaryMessage the text for this exception.
     * @param AMessageParameters an array of parameters needed to resolve the message.
     */
    public TMException(String APrimaryMessage, String AMessageParameters[])
    {
        this(null, APrimaryMessage, AMessageParameters);
    }

    /*
     * Create a TMException with the given message and one parameters value.
     * @param APrimaryMessage the text for this exception.
     * @param AMessageParameter a parameter needed to resolve the message.
     */
    public TMException(String APrimaryMessage, String AMessageParameter)
    {
        this(null, APrimaryMessage, createParmArray1(AMessageParameter));
    }

    /*
     * Create a TMException with the given nested exception and message.
     * @param ANestedException the exception that caused this exception.
     * @param APrimaryMessage the text for this exception.
     */
    public TMException(Throwable ANestedException, String APrimaryMessage)
    {
        this(ANestedException, APrimaryMessage, createParmArray1(null));
    }

    /*
     * Create a TMException with the given nested exception and message and parameter values.
     * @param ANestedException the exception that caused this exception.
     * @param APrimaryMessage the text for this exception.
     * @param AMessageParameters an array of parameters needed to resolve the message.
     */
    public TMException(Throwable ANestedException, String APrimaryMessage, String AMessageParameters[])
    {
        // When the cause is a TMException, given directly or inside RemoteException.detail, its
        // message replaces APrimaryMessage.
        super(getInitialMessage(ANestedException, APrimaryMessage));
        TMException nestedTMException = getNestedTMException(ANestedException);
        if (nestedTMException != null)
        {
            /*
             * Since this exception is really just a wrapper it
             * makes more sense to have the caller think the wrapped
             * exception is a TMException, this will help the client call
             * the getNested method to find out what error really caused the first
             * TMException.
             */
            fNested = nestedTMException.fNested;
            fParameters = nestedTMException.fParameters;
        }
        else
        {
            // Both fields are set before logging, because the handler reads them back through
            // getLocalizedMessage and printStackTrace.
            fNested = ANestedException;
            fParameters = AMessageParameters;
            // Only a new, non-wrapping exception is logged. Wrappers of a TMException are not, so
            // each error is logged once.
            TMExceptionHandler.getDefaultHandler().logException(this, null);
        }
    }

    /*
     * Create a TMException with the given nested exception and message and one parameter value.
     * @param ANestedException the exception that caused this exception.
     * @param APrimaryMessage the text for this exception.
     * @param AMessageParameter parameter needed to resolve the message.
     */
    public TMException(Throwable ANestedException, String APrimaryMessage, String AMessageParameter)
    {
        this(ANestedException, APrimaryMessage, createParmArray1(AMessageParameter));
    }

    private static String getInitialMessage(Throwable ANestedException, String AMessage)
    {
        String msg = null;
        TMException nestedTMException = getNestedTMException(ANestedException);
        if (nestedTMException != null)
        {
                msg = nestedTMException.getMessage();
        }
        else
        {
            msg = AMessage;
        }

        return msg;
    }
    /**
     * Follows RemoteException.detail through any number of levels. A null cause or any other type
     * gives null.
     */
    private static TMException getNestedTMException(Throwable ANestedException)
    {
        TMException nestedTMException = null;
        if (ANestedException instanceof TMException)
        {
            nestedTMException = (TMException)ANestedException;
        }
        else if (ANestedException instanceof RemoteException)
        {
            nestedTMException = getNestedTMException(((RemoteException)ANestedException).detail);
        }

        return nestedTMException;
    }

    /**
     * A null argument gives null, not a one-element array holding null.
     */
    private static String[] createParmArray1(String AParm)
    {
        String[] parms = null;
        if (AParm != null)
        {
            parms = new String[1];
            parms[0] = AParm;
        }
        return parms;
    }

    /**
     * Get the originally thrown (nested) exception.
     * @return Throwable fNested the originating exception object.
     */
    public Throwable getNested()
    {
        return fNested;
    }

    /**
     * Gets the localized message. If the message is a key in the text bundle,
     * the resolved text is returned, otherwise the message itself.
     */
    public String getLocalizedMessage()
    {
        String outputMessage;
        // The stored message doubles as the bundle key. With no bundle or an unknown key, it is
        // returned unchanged.
        String messageKey = getMessage();
        TMTextBundle bundle = TMServices.getTextBundle();
        if (bundle != null && bundle.doesKeyExist(messageKey))
        {
            outputMessage = bundle.resolveNLSText(messageKey, fParameters);
        }
        else
        {
            outputMessage = messageKey;
        }
        return outputMessage;
    }

    /**
     * Get an equivalent RemoteException to this exception.
     * @return the RemoteException
     */
    public RemoteException getRemoteException()
    {
        return new TMRemoteException( "", this );
    }

    /**
     * Prints the stack trace to the specified stream. If there is a
     * nested exception, this exception is printed followed by the
     * stack trace of the nested exception.
     *
     * @param Astream The <code>PrintStream</code> to use for
     *                            displaying the stack trace.
     */
    public void printStackTrace(PrintStream Astream)
    {
        // With a nested cause, only this exception's toString line is printed, followed by the
        // cause's full trace. This exception's own frames are left out.
        if (getNested() == null)
        {
            super.printStackTrace(Astream);
        }

        else
        {
            // Locking the stream keeps the two parts together against other writers that lock the
            // same stream.
            synchronized(Astream)
            {
                Astream.println(this);
                getNested().printStackTrace(Astream);
            }
        }
    }

    /**
     * Prints the stack trace to the standard error using the message text
     * and the stack trace of the cause of the exception.
     */
    public void printStackTrace()
    {
        printStackTrace(System.err);
    }

    /**
     * Prints the stack trace to the specified writer. If there is a
     * nested exception, this exception is printed followed by the
     * stack trace of the nested exception.
     *
     * @param Awriter The <code>PrintWriter</code> to use for
     *                            displaying the stack trace.
     */
    public void printStackTrace(PrintWriter Awriter)
    {
        if (getNested() == null)
        {
            super.printStackTrace(Awriter);
        }

        else
        {
            synchronized(Awriter)
            {
                Awriter.println(this);
                getNested().printStackTrace(Awriter);
            }
        }
    }
}

package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.TMTextBundle;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.rmi.RemoteException;

/**
 * <code>TMException</code>
 * is the standard exception thrown by the services.
 * It is designed so that the exception messages can be
 * deferred through localizable NLS resources.  However,
 * services may also throw exceptions with simple string
 * messages through the constructor.  In this case,
 * no corresponding NLS resource will be referenced.
 */
public class TMException
    extends Exception
{
    //******************************************************************************
    // Constants
    //******************************************************************************

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme Software\n5724-C51\n" +
        "(C) Copyright by Acme Software Inc. 2001, 2003.  All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Software Inc.\n\n";

    /**
     * Fixed so that serialized instances stay readable across recompiles.
     */
    static final long serialVersionUID = -8058085364872540903L;

    //******************************************************************************
    // Member  Variables
    //******************************************************************************

    /**
     * fNested
     * If this exception is deemed to be the result of a previous
     * exception, this variable contains the nested exception
     * that caused the problem.
     */
    private Throwable fNested;

    /**
     * fParameters
     * This is an array of String objects that provide additional
     * information used when performing NLS text-replacement of
     * the exception message in the TMTextBundle.
     */
    private String[] fParameters;

    //******************************************************************************
    // Constructors
    //******************************************************************************

    /**
     * TMException
     *
     * @param aKey String - key that matches an entry in the text bundle.  The
     * 	              corresponding text value can be fancied with parameters, too
     */
    public TMException( String aKey )
    {
        // Feed this constructor up the chain

        this( null, aKey, createParmArray1((String)null) );
    }

    /**
     * TMException
     *
     * @param aKey String - key that matches an entry in the text bundle
     * @param aParameters String[] - if used, indicates additional parameters for the NLS text
     */
    public TMException( String aKey, String[] aParameters )
    {
        // Feed this constructor up the chain

        this( null, aKey, aParameters );
    }

    /**
     * TMException
     *
     * @param aKey String - key that matches an entry in the text bundle
     *         aParameter - if used, indicates additional parameters for the NLS text
     */
    public TMException( String aKey, String aParameter )
    {
        // A null parameter becomes a null array, not a one-element array holding null.
        this( null, aKey, createParmArray1(aParameter) );
    }

    /**
     * TMException
     *
     * @param aNested - A throwable that has been previously caught that this exception wraps
     * @param aKey    - String key that matches an entry in the text bundle
     */
    public TMException( Throwable aNested, String aKey )
    {
        // Feed this constructor up the chain

        this( aNested, aKey, createParmArray1((String)null) );
    }

    /**
     * TMException
     *
     * @param aNested     - A throwable that has been previously caught that this exception wraps
     * @param aKey        - String key that matches an entry in the text bundle
     * @param aParameters - if used, indicates additional parameters for the NLS text
     */
    public TMException( Throwable aNested, String aKey, String[] aParameters )
    {
        // If the nested exception is (or wraps) a TMException, we want to subsume it

        super( getInitialMessage(aNested, aKey) );

        // Nested is special.  Check to see if aNested is a TMException or a RemoteException
        // wrapping one.  If it is, then we simply subsume its nested and parameter list fields.
        // That's because we don't want to show multiple levels (and, thus, parameters)

        TMException tempEx = null;

        // If aNested is a TMException, or a RemoteException whose detail chain reaches one, that
        // exception's nested throwable and parameters replace aNested and aParameters. Its message
        // also replaced aKey in the super call. This keeps the chain one level deep and keeps key
        // and parameters matched.
        tempEx = getNestedTMException( aNested );

        if ( tempEx != null )
        {
            // Subsume

            fNested = tempEx.fNested;
            fParameters = tempEx.fParameters;
        }
        else
        {
            // Assign defaults

            fNested = aNested;
            // Only this branch logs, so an exception that is wrapped again is not logged a second
            // time.
            fParameters = aParameters;

            // Log this exception if it is the
            // original (not a nested) one.

            TMExceptionHandler.getDefaultHandler().logException( this, null );
        }
    }

    /**
     * TMException
     *
     * @param aNested    Throwable
     * @param aKey       String
     * @param aParameter String
     */
    public TMException( Throwable aNested, String aKey, String aParameter )
    {
        // Feed this constructor up the chain

        this( aNested, aKey, createParmArray1(aParameter) );
    }

    /**
     * getInitialMessage.  If the nested exception is (or wraps) a TMException,
     * its message is used instead of the key.  This keeps down duplicate
     * stacktraces and other error messages.
     */
    private static String getInitialMessage( Throwable aNested, String aKey )
    {
        // Try to get TMException nested

        TMException exceptionNested = getNestedTMException( aNested );

        // Static because it runs inside the super(...) argument, before any instance field exists.
        if ( exceptionNested != null )
        {
            return exceptionNested.getMessage();
        }

        // Otherwise, simply return key

        return aKey;
    }

    /**
     * getNestedTMException.  This will check to see if throwable is a TMException or
     * a RemoteException (with TMException as nested).  If either are the case,
     * then the TMException will be returned
     */
    private static TMException getNestedTMException( Throwable throwable )
    {
        TMException returnEx = null;

        // instanceof is false for null, so a null throwable or a RemoteException with a null
        // detail ends the recursion with null. Each RemoteException in the chain adds one level of
        // recursion.
        if ( throwable instanceof TMException )
        {
            returnEx = (TMException)throwable;
        }
        else if ( throwable instanceof java.rmi.RemoteException )
        {
            RemoteException remoteEx = (RemoteException)throwable;

            // Do this same thing for the nested exception (i.e., recurse)

            returnEx = getNestedTMException( remoteEx.detail );
        }

        return returnEx;
    }

    /**
     * createParmArray1
     */
    private static String[] createParmArray1( String aStr )
    {
        // Null in gives null out, so the key-only constructors pass no parameters at all.
        String[] returnStrArray = null;

        if ( aStr != null )
        {
            returnStrArray = new String[1];

            returnStrArray[0] = aStr;
        }

        return returnStrArray;
    }

    //******************************************************************************
    // Public methods
    //******************************************************************************

    /**
     * getParameters
     */
    protected String[] getParameters()
    {
        return fParameters;
    }

    /**
     * getNested
     */
    public Throwable getNested()
    {
        return fNested;
    }

    /**
     * getLocalizedMessage
     */
    public String getLocalizedMessage()
    {
        String returnStr = null;

        // getMessage returns the key given at construction, or the subsumed exception's message.
        String key = this.getMessage();

        // If the key is not resolvable, then assume it is
        // a simple string meant to be shown literally

        TMTextBundle bundle = TMServices.getTextBundle();

        // If there is no bundle or the key is unknown, the message text itself is the result,
        // unchanged.
        if ( ( bundle != null ) &&
             ( bundle.doesKeyExist(key) ) )
        {
            // Resolve key - fill in parameters

            returnStr = bundle.resolveNLSText( key, fParameters );
        }
        else
        {
            returnStr = key;
        }

        return returnStr;
    }

    /**
     * getRemoteException
     */
    public java.rmi.RemoteException getRemoteException()
    {
        // Returns a new TMRemoteException on each call, built from an empty string and this
        // exception.
        return new TMRemoteException( "", this );
    }

    /**
     * printStackTrace
     */
    public void printStackTrace( java.io.PrintStream ps )
    {
        // If nested, show level by level

        Throwable nested = getNested();

        if ( nested == null )
        {
            super.printStackTrace(ps);
        }
        else
        {
            // Locking the stream keeps the header line and the nested trace together when other
            // threads print to the same stream. When there is a nested throwable, this exception's
            // own stack frames are not printed.
            synchronized ( ps )
            {
                // Throwable.toString uses getLocalizedMessage, so this line shows the resolved NLS
                // text.
                ps.println( this );

                nested.printStackTrace( ps );
            }
        }
    }

    /**
     * printStackTrace
     */
    public void printStackTrace()
    {
        // Goes through the PrintStream override, so nesting is handled the same way.
        printStackTrace( System.err );
    }

    /**
     * printStackTrace
     */
    public void printStackTrace( java.io.PrintWriter pw )
    {
        // If nested, show level by level

        Throwable nested = null;

        nested = getNested();

        if ( nested == null )
        {
            super.printStackTrace(pw);
        }
        else
        {
            // Same layout and locking as the PrintStream version.
            synchronized (pw)
            {
                pw.println( this );

                nested.printStackTrace( pw );
            }
        }
    }
}

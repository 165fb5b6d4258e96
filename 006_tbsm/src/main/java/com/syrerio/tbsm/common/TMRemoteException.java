package com.syrerio.tbsm.common;

import java.rmi.RemoteException;

/**
 * Class used to wrap remote API exceptions so they can be shipped from the server to 
 * the client UI.
 * 
 * If the detail is a TMException, its localized message is returned.
 */
public class TMRemoteException extends RemoteException 
{

    public TMRemoteException()
    {
        super();
    }
    public TMRemoteException(String aMessage)
    {
        super(aMessage);
    }
    public TMRemoteException(String aMessage, Throwable aDetail)
    {
        super(aMessage, aDetail);
    }

   /**
    * Returns the locale-specific message for this remote exception.
    */
    public String getLocalizedMessage()
    {
        // Only a TMException detail supplies its own localized text. Any other detail, or a null
        // one, falls back to RemoteException's text, which appends the nested exception's message.
        if (detail instanceof TMException)
           return(detail.getLocalizedMessage());
        else
           return(super.getLocalizedMessage());
    }

}

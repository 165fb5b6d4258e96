/*
 * Gives this side's build ID and checks it against the minimum client build ID the server asks
 * for. The local ID is read once from a properties resource beside the class and then cached. The
 * server's build ID and the required client ID are fetched lazily as a pair by updateServerValues,
 * which asks the server for its own TMBuildID. checkServerCompatibility ties the two sides
 * together and throws when the local ID sorts below the required one.
 */
package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Properties;

public class TMBuildID implements TMConstants, Serializable, MessageConstants
{
private static final String COPYRIGHT =
"\n\nLicensed Materials - Property of Example Software Inc.\n5724-C51\n" +
	"(C) Copyright by Example Software Inc. 2001, 2003.  All rights reserved.\n\n" +
	"US Government Users Restricted Rights - Use, duplication, or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Software Inc.\n\n";

private static final String CLASS_NAME = TMBuildID.class.getName();
//Not serialized; each side reads its own build ID from the properties file.
private transient String  fBuildID = null;
private String  fRequiredClientID = null;
private String  fServerBuildID    = null;
private String PROPERTIES_FILE = "TMBuildID.properties";
private String BUILDID_KEY = "BuildID";


public TMBuildID(){}

public TMBuildID(String clientBuildID )
{
	this();
	// The ID read here from this side's resource becomes the server build ID, so an instance built
	// this way carries this side's ID plus the caller's required client ID.
	fServerBuildID = getBuildID();
	fRequiredClientID = clientBuildID;
}

public String getBuildID()
{
	// Both failure paths end in the fallback below, so after one call fBuildID is never null and
	// the resource is not read again. That holds when the resource is absent, lacks the key, or
	// fails to load (the IOException goes to the default handler).
	if (fBuildID == null)
	{
        InputStream propsInput =
            getClass().getResourceAsStream(PROPERTIES_FILE);

        if (propsInput != null)
        {
            Properties installProps = new Properties();

            try
            {
                installProps.load(propsInput);
                fBuildID = installProps.getProperty(BUILDID_KEY);
            }
            catch (IOException ioe)
            {
                TMExceptionHandler.getDefaultHandler().
                    handleException(ioe, null);
            }
            finally
            {
                try
                {
                    propsInput.close();
                }
                catch (IOException closeEx)
                {
                }
            }
        }
        if ( fBuildID == null )
        {
            fBuildID = "000000000000"; //default
        }
        if (Loggers.Trace.isLogging())
        {
            Loggers.Trace.text(RAS_INFORMATION, CLASS_NAME, "getBuildID",
                               new StringBuffer().append(BUILDID_KEY)
                               .append("=").append(fBuildID).toString());
        }
    }


	return fBuildID;
}

public String getRequiredClientBuildID() throws TMException
{
	if ( fRequiredClientID == null )
	{
		// Both server fields are refreshed together; if the server returns null for one, each
		// later call queries again.
		updateServerValues();
	}
	return fRequiredClientID;
}

public String getServerBuildID() throws TMException
{
	if ( fServerBuildID == null )
	{
		updateServerValues();
	}

	return fServerBuildID;
}

public void checkServerCompatibility() throws TMException
{
	String myBuildID = getBuildID();

	// compareTo is a string comparison, so ordering only matches numeric order for IDs of equal
	// length such as the twelve-digit default. For example, local "000000000120" against required
	// "000000000200" gives a negative result and throws.
	if ( myBuildID.compareTo(getRequiredClientBuildID()) < 0 )
	{
		String params[]  = new String[3];
		params[0] =  myBuildID;
		params[1] =  getServerBuildID();
		params[2] =  getRequiredClientBuildID();
		throw new TMException("GTMJC0533E", params);
	}
}

//This provides a central place to update the cached values from the server
protected void updateServerValues() throws TMException
{
	TMCommonServices services = TMServices.getServices();

	try
	{
		TMBuildID serverBuildID     = services.getServerAccess().getBuildID();
		fRequiredClientID = serverBuildID.getRequiredClientBuildID();
		fServerBuildID    = serverBuildID.getServerBuildID();
	}
	catch ( RemoteException re )
	{
		// The RemoteException is kept as the cause, and the host name is the message argument.
		throw new TMException(re, "GTMJC0511E", services.getServerHostName());
	}
}

private static final long serialVersionUID = 6022731439153040861L;
}

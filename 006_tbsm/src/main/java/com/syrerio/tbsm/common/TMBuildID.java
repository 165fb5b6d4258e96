package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Properties;

public class TMBuildID implements TMConstants, Serializable, MessageConstants{

    private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n" +
        "5698-BSM\n(C)Copyright by Tivoli Systems, an IBM Company 2001.\nAll Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \nor disclosure restricted " +
        "by GSA ADP Schedule Contract with IBM Corp.";

	private static final String CLASS_NAME = TMBuildID.class.getName();

	/**
	 * Transient, so after deserialization this is null and getBuildID reloads it from the
	 * receiving JVM's own properties file. The required and server IDs are serialized.
	 */
	private transient String fBuildID = null;	
	private  String fRequiredClientID = null;
	private String fServerBuildID = null;
	
	/**
	 * No leading slash, so the resource is resolved relative to this class's package.
	 */
	private String PROPERTIES_FILE = "TMBuildID.properties";
	private String BUILDID_KEY = "BuildID";

	private static final long serialVersionUID = 6022731439153040861L;

	// **********************************************************
	// 
	// Return the build ID for this client jar file.
	// 
	// **********************************************************

	public String getBuildID()
	{
		if (fBuildID == null)
		{
			// Load the buildID property from the properties file to get the buildID.
			InputStream propsStream = this.getClass().getResourceAsStream(PROPERTIES_FILE);
	
			if (propsStream != null)
			{
				Properties fProperties = new Properties();
	
				try {
					fProperties.load(propsStream);
	
					fBuildID = fProperties.getProperty(BUILDID_KEY);
				}
				catch (IOException e) {
					TMExceptionHandler.getDefaultHandler().handleException(e, null);
				}
				finally {
					try {
						propsStream.close();
					}
					catch (IOException e) {
						// Nothing more to do if the stream cannot be closed.
					}
				}
			}
	
			if (fBuildID == null)
			{
				// A missing file, missing key or IOException all leave the all-zero ID. It sorts
				// before any other 12-digit ID, so the compatibility check fails whenever a higher
				// ID is required.
				fBuildID = "000000000000";
			}
			
			if (((IGate) Loggers.Trace).isLogging())
			{
				Loggers.Trace.text(1L, CLASS_NAME, "getBuildID", BUILDID_KEY + "=" + fBuildID);
			}
		}
		
		return fBuildID;
	}

	// **********************************************************
	// 
	// Create a default buildid object.  ID intialized when actually requested.
	// 
	// **********************************************************

	public TMBuildID()
	{
		super();
	}

	// **********************************************************
	// 
	// Create a buildid object with the local build and required buildids set.
	// 
	// **********************************************************

	public TMBuildID(String requiredBuildID)
	{
		super();

		// The server ID takes this JVM's own build ID, and the required client ID comes from the
		// argument.
		fServerBuildID = getBuildID();
		fRequiredClientID = requiredBuildID;
	}

	// **********************************************************
	// 
	// Return the required client build id.
	// The build id is retrieved from the server
	// 
	// **********************************************************

	public String getRequiredClientBuildID() throws TMException
	{
		// Each null field triggers one remote call, which fills both fields.
		if (fRequiredClientID == null)
		{
			updateServerValues();
		}
		
		return fRequiredClientID;
	}

	// **********************************************************
	// 
	// Return the server build id.
	// The build id is retrieved from the server
	// 
	// **********************************************************

	public String getServerBuildID() throws TMException
	{
		if (fServerBuildID == null)
		{
			updateServerValues();
		}
		
		return fServerBuildID;
	}

	// **********************************************************
	// 
	// Throw a TMException if this client is not compatible with
	// the server to which it is connected.
	// 
	// **********************************************************

	public void checkServerCompatibility() throws TMException
	{
		// Check to see if my build id is less than the server's required build id...

		if (getBuildID().compareTo(getRequiredClientBuildID()) < 0)
		{
			// Reached when the client ID sorts before the required ID. String.compareTo is
			// lexicographic, so IDs must be digit strings of equal length: "000000000123" is less
			// than "000000000200", but "9" sorts after "10".
			String[] params =
			{
				getBuildID(),			// My client build
				getServerBuildID(),		// My server's build
				getRequiredClientBuildID()	// The server's required minimum client build level
			};

			throw new TMException("GTM0533E", params);	
		}
	}

	// ***********************************************************
	//
	// Update the server's build id's
	//
	// ***********************************************************

	protected void updateServerValues()
		throws TMException
	{
		TMServices tmServices = TMServices.getServices();
		
		try
		{
			// A RemoteException is wrapped as GTM0511E with the server host name, and both fields
			// are left unchanged.
			TMBuildID theBuildID = tmServices.getServerAccess().getBuildID();
			
			// Both fields are overwritten from the returned object, even if one was already set.
			fRequiredClientID = theBuildID.getRequiredClientBuildID();
			fServerBuildID = theBuildID.getServerBuildID();
		}
		catch (RemoteException e)
		{
			throw new TMException(e, "GTM0511E", tmServices.getServerHostName());
		}
	}
}

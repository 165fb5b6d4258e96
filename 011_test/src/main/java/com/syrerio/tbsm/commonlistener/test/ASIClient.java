/*
 * Sends one XML document as a single request over a Transport built from a properties file. The
 * constructor reads the destination address from the properties and obtains the transport.
 * sendRequest wraps a string in a new message addressed to that destination, and deactivate closes
 * the transport. main reads the payload file and the properties, then calls these three in that
 * order.
 */
package com.syrerio.tbsm.commonlistener.test;

import com.syrerio.commonlistener.transport.Transport;
import com.syrerio.commonlistener.transport.TransportException;
import com.syrerio.commonlistener.transport.TransportMessageIF;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.Properties;

public class ASIClient  {
    private String destServer;
    private Transport clTransport;
    
    /**
     * Exceptions are printed. A TransportException from getTransport is thrown on to the caller,
     * so no client without a transport is returned.
     */
    public ASIClient(Properties properties) throws TransportException {
        try {
	// getProperty returns null when the key is absent, and that null is then used as the message
	// destination.
	destServer = properties.getProperty("transport.server.mqe.address");
	System.out.println(">>> Destination server " + destServer);
	clTransport = Transport.getTransport(properties);
	System.out.println(">>> Established transport");
        } catch (TransportException e) {
            System.out.println(e.getMessage());
            throw e;
        } catch (Exception e) {
            // Other exceptions are only printed, so the constructor can return with clTransport
            // still null.
            System.out.println(e.getMessage());
        }
    }
    
    public boolean sendRequest (String s) { 
        // The message is built before the try, so only a TransportException from sending becomes a
        // false result.
        TransportMessageIF tm = clTransport.createMessage();
    	tm.setMessageBody(s);
    	tm.setDestination(destServer);
	try{
		System.out.println(">>> Sending message to " + destServer);
	        clTransport.sendRequest(tm);
	}  catch (TransportException e){
	      System.err.println("Error sending message: " + e);
	      return false;
	}
	return true;	
    }
    
    public boolean deactivate() { 
        System.out.println(">>> Deactivate the transport");
        // The outcome of deactivate is not checked; this method returns true whenever the call
        // returns.
        clTransport.deactivate();
	return true;	    
    }
    
    public static void  main(String [] argv){
    
      if (argv.length < 2) {
            System.out.println("Usage:  ASIClient XML_filename transportProperties_filename");
       }
       else {
	try 
	{
	   String s = "";
	   BufferedReader f = null;
           String infile = argv[0];
	   f = new BufferedReader(new FileReader(infile));
	   System.out.println(">>> Reading XML file " + argv[0]);
	   String line="";
	   try {
	   while ((line = f.readLine()) != null)
              s = s + line + "\n";
	   } finally {
	      f.close();
	   }
          
           // The whole payload is echoed before the properties file is read.
           System.out.println(">>> File contents: " + s); 
  
	   // read the transport properties 
	   FileInputStream propFile = null;
	   Properties properties = new Properties();
	   System.out.println(">>> Reading properties file " + argv[1]);
	   try {	 
	   	propFile = new FileInputStream(argv[1]);
	   	properties.load(propFile);
		propFile.close();
		propFile = null;
		}
	   catch(Exception e){
	   	System.err.println("Error loading " + argv[1]);
	   	// A properties failure ends the JVM with status 1 before any transport is created.
	   	System.exit(1);
	   }

	ASIClient tc = null;
    	try {
		tc = new ASIClient(properties);
		// The result of sendRequest is ignored, so deactivate runs after a failed send too.
		tc.sendRequest(s);
		tc.deactivate();
    	} catch (TransportException e) {
        	System.out.println(e.getMessage());
    	}
	}
        catch (Exception e) {
             System.out.println (e.getMessage());
        }
	System.out.println(">>> ASIClient completed");	  
      }

  }    
}

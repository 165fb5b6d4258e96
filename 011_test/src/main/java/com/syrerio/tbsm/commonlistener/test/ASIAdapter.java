/*
 * Sends one XML payload through the adapter client as a single bulk discovery cycle, then releases
 * the adapter. The constructor obtains the Adapter and registers instrumentation, and keeps the
 * returned session id, which every later call passes back. sendBulk runs begin, add and commit in
 * one call. unregisterInstrumentation and shutdown then end the session. main follows that order
 * after reading the whole payload file into one string.
 */
package com.syrerio.tbsm.commonlistener.test;

import com.syrerio.commonlistener.tbsmadapter.client.Adapter;
import com.syrerio.commonlistener.tbsmadapter.client.AdapterException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.Properties;

public class ASIAdapter  { 

        /**
         * Set only when registerInstrumentation returns. Each adapter call below passes it back to
         * name the session.
         */
        private String sessionId;
        private Adapter clAdapter;
        
        /**
         * Every exception is printed here, the adapter obtained so far is shut down, and the
         * exception is thrown on to the caller, so no half-built object is returned.
         */
        public ASIAdapter(String adapterKey) throws AdapterException {

        try {
	        System.out.println(">>> Get an adapter instance");

		clAdapter = Adapter.getInstance(adapterKey);
		
		System.out.println(">>> Register.....");
		
		String[] className = {"NetworkRouter", "NetworkInterface" };
		String[] linkName = {"IPConnection", "logicalLink" };				
		
                // Register for BULK (1)
		sessionId = clAdapter.registerInstrumentation( "TESTTOOL INSTRUMENTATION", 1, className, linkName );

		System.out.println(">>> Adapter established");

        } catch (AdapterException e) {
            System.out.println(e.getMessage());
            // The null check covers getInstance itself failing, because shutdown calls straight
            // through clAdapter.
            if (clAdapter != null) shutdown();
            throw e;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (clAdapter != null) shutdown();
            // The exception is wrapped because the constructor declares only AdapterException. The
            // original stays attached as the cause.
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Runs begin (mode 1, matching the registration), add and commit in that order. The first
     * AdapterException skips the remaining steps and the method returns false, so a failed add
     * leaves the cycle uncommitted.
     */
    public boolean sendBulk (String s) { 
    
	try{
		System.out.println(">>> BeginDiscovery");
		clAdapter.beginDiscovery( sessionId, 1 );
		System.out.println(">>> addObjectInstance");
		clAdapter.addObjectInstances(sessionId, s, -1);
		System.out.println(">>> commitDiscovery");
		clAdapter.commitDiscovery( sessionId );
	}  catch (AdapterException e){
	      System.err.println("Error sending message: " + e);
	      return false;
	}
	return true;	
    }
    
    public boolean unregisterInstrumentation() { 
    
	try{
		System.out.println(">>> UnregisterInstrumentation");
        	clAdapter.unregisterInstrumentation(sessionId);
	}  catch (AdapterException e){
	      System.out.println("Error unregistering instrumentation: " + e);
	      return false;
	}
	return true;	    
    }
    public boolean shutdown() { 
    
	try{
		System.out.println(">>> Shutdown Adatper");
        	clAdapter.shutdown();
	}  catch (AdapterException e){
	      System.out.println("Error on shutdown: " + e);
	      return false;
	}
	return true;
    }
    
    public static void  main(String [] argv){
    
      if (argv.length < 2) {
            System.out.println("Usage:  ASIAdapter XML_filename transportProperties_filename");
       }
       else {
	try 
	{
	   String s = "";
	   
	   BufferedReader f = null;
           String infile = argv[0];
	   f = new BufferedReader(new FileReader(infile));

	   String line="";
	   try {
	   // Each line is appended with a newline after it. Two lines a and b give a, newline, b,
	   // newline, and an empty file leaves s empty.
	   while ((line = f.readLine()) != null)
              s = s + line+"\n";
	   } finally {
	      f.close();
	   }
         
	   // read the transport properties 
	   FileInputStream propFile = null;
	   Properties properties = new Properties();
	   try {	 
	   	propFile = new FileInputStream(argv[1]);
	   	properties.load(propFile);
		propFile.close();
		propFile = null;
		}
	   catch(Exception e){
	   	System.err.println("Error loading " + argv[1]);
	   	// A loading failure ends the JVM with status 1, so the completion message is not printed.
	   	System.exit(1);
	   }

	//  First parameter is the adapter key

	ASIAdapter tc = null;
    	try {
		// The second argument is passed as the adapter key.
		tc = new ASIAdapter(argv[1]);
		// The boolean results are ignored, so unregister and shutdown still run after a failed
		// send.
		tc.sendBulk(s);
		tc.unregisterInstrumentation();
		tc.shutdown();
    	} catch (AdapterException e) {
        	System.out.println(e.getMessage());
    	}
	}
        catch (Exception e) {
             System.out.println (e.getMessage());
        }
	System.out.println(">>> ASIAdapter completed");	  
      }

  }    
}

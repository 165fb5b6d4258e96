/*
 * Runs one registration session against the listener adapter from the command line and sends the
 * text of each given XML file through addLinkInstances. The constructor gets the adapter from the
 * properties file and registers, and keeps the adapter and the returned session id in two fields
 * that every later method reuses. main calls the methods in a fixed order: beginDiscovery, one
 * sendDelta per file, commitDiscovery, unregisterInstrumentation, then shutdown. Each wrapper
 * prints progress and turns an AdapterException into a printed message and a false return.
 */
package com.syrerio.tbsm.commonlistener.test;

import com.syrerio.commonlistener.tbsmadapter.client.Adapter;
import com.syrerio.commonlistener.tbsmadapter.client.AdapterException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.Properties;

public class ASITestDeltaLink {
	
/**
 * Adapter built from the properties file in the constructor; every wrapper method calls through
 * it.
 */
private Adapter clAdapter;
/**
 * Session id returned by registerInstrumentation and passed to each later session call.
 */
private String sessionId;
	
	/**
	 * @param propsFilename name of property file used to initialize the Adapter
	 * @throws AdapterException
	 */
	public ASITestDeltaLink ( 
			String propsFilename ) 
	throws AdapterException  {

        // Failures are printed and rethrown, so the constructor never returns with clAdapter or
        // sessionId left null.
        try {
        	System.out.println(">>> Get an adapter instance");
			// If this call throws, clAdapter is still null, so the catch blocks below skip
			// shutdown.
			clAdapter  = Adapter.getInstance( propsFilename );
        	System.out.println(">>> Register.....");
            String[] categoryNames = { "NetworkRouter","NetworkInterface"};
        	String[] categoryOIDs = {"IPConnection","logicalLink"};
			// If registration fails, clAdapter is already set, so the catch blocks shut the
			// adapter down before the exception leaves the constructor.
			sessionId = clAdapter.registerInstrumentation( "TESTTOOL INSTRUMENTATION",
        		2, categoryNames,categoryOIDs );

        	System.out.println(">>> Adapter established");
        } catch ( AdapterException e ) {
			System.out.println(e.getMessage());
			// Any error from shutdown is printed and not rethrown, so the original exception still
			// propagates.
			if (clAdapter != null) shutdown();
			throw e;
		} catch ( Exception e )  { 
			System.out.println(e.getMessage());
			if (clAdapter != null) shutdown();
			// Other exceptions are wrapped unchecked, so main's inner AdapterException catch
			// misses them and its outer catch prints them.
			throw new RuntimeException(e);
		}       
	}
	
	/**
	 * Opens the discovery phase for this session and returns true, or prints the AdapterException
	 * to standard error and returns false; main ignores the result.
	 */
	public boolean beginDiscovery(){
		try {
        	System.out.println(">>> BeginDiscovery");
			clAdapter.beginDiscovery(sessionId, 2);
			return true;
		} catch (AdapterException e) {
				// Handle exception
				System.err.println("Error sending message: " +    e);
				return false;
		}
	}
	
	/**
	 * Sends one file's text as link instances; it returns false only on an AdapterException, which
	 * goes to standard error.
	 */
	public boolean sendDelta(String msg){
		try {
        	System.out.println(">>> addObjectInstance");
			clAdapter.addLinkInstances(sessionId, msg, -1);
			return true;
		} catch (AdapterException e) {
				// Handle exception
				System.err.println("Error sending message: " +    e);
				return false;
		}
	}
	
	public boolean commitDiscovery(){
		try {
        	System.out.println(">>> commitDiscovery");
			clAdapter.commitDiscovery(sessionId);
			return true;
		} catch (AdapterException e) {
				// Handle exception
				System.err.println("Error sending message: " +    e);
				return false;
		}
	}
	
	/**
	 * Ends the session opened in the constructor; unlike the three methods above, it prints errors
	 * to standard output.
	 */
	public boolean unregisterInstrumentation(){
		try {
        	System.out.println(">>> UnregisterInstrumentation");
			clAdapter.unregisterInstrumentation(sessionId);
			return true;
		} catch (AdapterException e) {
				// Handle exception
				System.out.println("Error unregistering instrumentation: " +    e);
				return false;
		}
	}
	
	/**
	 * Does not use sessionId, so the constructor can call it after registration fails.
	 */
	public boolean shutdown(){
		try {
        	System.out.println(">>> Shutdown Adatper");
			clAdapter.shutdown();
			return true;
		} catch (AdapterException e) {
				// Handle exception
				System.out.println("Error on shutdown: " +    e);
				return false;
		}
	}
	
	public static void main(String[] args) {
        // args[0] is the properties file, and at least one XML file must follow it.
        if (args.length < 2) {
			System.out.println("Usage:  properties_filename ASITestDelta_XML_filename ..... ");
        } else {
            try {
            	
                Properties props = new Properties();
                
            	FileInputStream fis = null;
                try {
					// If args[0] cannot be opened or parsed, the program exits with status 1
					// before any adapter is requested.
					fis = new FileInputStream(args[0]);
					props.load(fis);
                    fis.close();
                    fis = null;
                } catch (Exception e) {
                    System.err.println("Error loading "+args[0]);
                    System.exit(1);
               }
                // Only the constructor can throw AdapterException here. beginDiscovery and
                // commitDiscovery run only when args.length > 2, that is, with two or more XML
                // files; with a single file its delta is sent without them.
                try {
         			// Register Listener
         			ASITestDeltaLink testDelta = new ASITestDeltaLink(args[0]);
        
         			// Begin Discovery
         			if (args.length > 2) testDelta.beginDiscovery();
         			
         			// send Delta message
         			for (int ii = 1;ii < args.length; ii++) {
                        // Read XML file into message string
                        BufferedReader br = null;
                        // Files start at index 1 because args[0] is the properties file. If a file
                        // cannot be read, the error is printed and that file is skipped.
                        String xmlMessage = "";
                        String line = null;
                        try {
                            br = new BufferedReader(
                            		new FileReader(args[ii]));
                            // readLine strips line terminators, so "\n" is added back: lines "<a>"
                            // and "</a>" become "<a>\n</a>\n". An empty file gives "", which is
                            // still sent.
                            while ((line = br.readLine())!= null) {
                                 xmlMessage += (line+"\n");
                            }
                            } catch (Exception e) {
                            System.out.println(e.getMessage());
                            // The finally block still runs before the loop moves on, so the reader
                            // gets closed.
                            continue;
                        } finally {
                            if (br != null) {
                                try {
                                    br.close();
                                } catch (Exception e) {
                                    System.out.println(e.getMessage());
                                }
                            }
                        }

         				// The result is not checked, so after a failed send the loop goes on to
         				// the next file.
         				testDelta.sendDelta( xmlMessage );
         			}
         			
         			// Commit Discovery
         			if (args.length > 2) testDelta.commitDiscovery();  
         			
         			// Unregister Instrumentation
         			testDelta.unregisterInstrumentation();
         			
         			// Shutdown adapter
         			testDelta.shutdown();
         			
                } catch ( AdapterException e ) {
        			// Reached when the constructor fails, after it has already shut down any
        			// adapter it obtained.
        			System.out.println(e.getMessage());
        		} 	

            }  catch ( Exception e )  { 
    			System.out.println(e.getMessage());
            }
            // Printed whenever two or more arguments were given, including after the failures
            // caught above, but not after System.exit.
            System.out.println(">>> ASITestDeltaLink completed");
        }
	}

}

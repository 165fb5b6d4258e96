/*
 * Sends the contents of one or more payload files to deleteObjectInstances as delta updates. The
 * constructor registers instrumentation in mode 2 and keeps the session id, and each wrapper
 * passes that id to one adapter call. main loads the first argument as a properties file, reuses
 * it as the adapter key, and sends each later file in turn. The sends are wrapped in a
 * begin/commit discovery cycle only when two or more files are given. Unregister and shutdown then
 * end the session.
 */
package com.syrerio.tbsm.commonlistener.test;

import com.syrerio.commonlistener.tbsmadapter.client.Adapter;
import com.syrerio.commonlistener.tbsmadapter.client.AdapterException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.Properties;

public class ASITestDeltaDelete { 

        /**
         * Session id from registration, passed to every adapter call below.
         */
        private String sessionId;
        private Adapter clAdapter;
        
        /**
         * An AdapterException is printed, the adapter is shut down and the exception rethrown;
         * other exceptions are caught and printed. After such another failure, sessionId stays null
         * and clAdapter may be null.
         */
        public ASITestDeltaDelete(String adapterKey) throws AdapterException {

        try {
	        System.out.println(">>> Get an adapter instance");

		clAdapter = Adapter.getInstance(adapterKey);
		
		System.out.println(">>> Register.....");
		
		String[] className = {"NetworkRouter", "NetworkInterface" };
		String[] linkName = {"IPConnection","logicalLink" };				
		
                // Register for DELTA (2) not BULK (1)
		sessionId = clAdapter.registerInstrumentation( "TESTTOOL INSTRUMENTATION", 2, className, linkName );

		System.out.println(">>> Adapter established");

        } catch (AdapterException e) {
            System.out.println(e.getMessage());
            // Guarded because getInstance may fail before clAdapter is assigned.
            if (clAdapter != null) shutdown();
            throw e;
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
    
    public boolean beginDiscovery(    ) { 
    
	try{
		System.out.println(">>> BeginDiscovery");
		// Mode 2 matches the delta registration.
		clAdapter.beginDiscovery( sessionId, 2 );
	}  catch (AdapterException e){
	      System.err.println("Error sending message: " + e);
	      return false;
	}
	return true;	
    }
    
    /**
     * Sends the payload with deleteObjectInstances and reports an AdapterException as false. With
     * one file it runs outside any discovery cycle.
     */
    public boolean sendDelta (String s) { 
    
	try{
		System.out.println(">>> addObjectInstance");
		clAdapter.deleteObjectInstances(sessionId, s, -1);
	}  catch (AdapterException e){
	      System.err.println("Error sending message: " + e);
	      return false;
	}
	return true;	
    }

    public boolean commitDiscovery() { 
    
	try{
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
            System.out.println("Usage:  properties_filename ASITestDelta_XML_filename ..... ");
       }
       else {
	try { 

	   // read the transport properties 
	   FileInputStream propFile = null;
	   Properties properties = new Properties();
	   try {	 
	   	// The first argument names the properties file.
	   	propFile = new FileInputStream(argv[0]);
	   	properties.load(propFile);
		propFile.close();
		propFile = null;
		}
	   catch(Exception e){
	   	System.err.println("Error loading " + argv[0]);
	   	System.exit(1);
	   }

	//  First parameter is the adapter key

	ASITestDeltaDelete tb = null;
    	try {
		// The same first argument is passed as the adapter key.
		tb = new ASITestDeltaDelete(argv[0]);
		// Two or more files are needed for a cycle. p.props a.xml (length 2) sends without begin
		// or commit, while p.props a.xml b.xml (length 3) opens one.
		if (argv.length > 2)
		   tb.beginDiscovery();
		
		for (int argc = 1; argc < argv.length; argc++) { 
           	   // Reset for each file, so each call carries one file's text, with a newline after
           	   // every line.
           	   String s = "";
	   	   BufferedReader f = null;
                   String infile = argv[argc];
	   	   try{
		   	f = new BufferedReader(new FileReader(infile));

	   	   	String line="";
	   	   	while ((line = f.readLine()) != null){
              		    s = s + line+"\n";
	   	   	}
                }
	   	catch(Exception e){
		     // A file that fails to open or read is reported and skipped.
		     System.out.println (e.getMessage());
		     // finally still closes the reader, and this file's deletions are not sent.
		     continue;
                }
		finally {
		     // Close errors are ignored so the loop continues.
		     if (f != null) try { f.close(); } catch (Exception ce) { }
                }
		tb.sendDelta(s);

            }
	    // Same condition as the begin call, so commit pairs only with an opened cycle.
	    if (argv.length > 2)
	    	tb.commitDiscovery();
	    tb.unregisterInstrumentation();
	    tb.shutdown();
    	} catch (AdapterException e) {
        	// Only a constructor failure reaches here, because the wrappers catch their own
        	// AdapterException.
        	System.out.println(e.getMessage());
    	}
	}
        catch (Exception e) {
             System.out.println (e.getMessage());
        }
	System.out.println(">>> ASITestDeltaDelete completed");	  
      }

  }    
}

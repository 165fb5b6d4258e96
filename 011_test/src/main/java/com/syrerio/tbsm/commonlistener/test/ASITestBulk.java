/*
 * Runs one bulk discovery cycle over several payload files and sends each file as its own
 * object-instance batch. The constructor registers the instrumentation in mode 1 and keeps the
 * session id. Each of the other methods wraps a single adapter call, so main can call begin once,
 * sendBulk once per file, and then commit, unregister and shut down. Each wrapper prints an
 * AdapterException and returns false. main ignores these results, so later steps still run after a
 * failure.
 */
package com.syrerio.tbsm.commonlistener.test;

import com.syrerio.commonlistener.tbsmadapter.client.Adapter;
import com.syrerio.commonlistener.tbsmadapter.client.AdapterException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.Properties;

public class ASITestBulk { 

        /**
         * Session id from registerInstrumentation, passed to every adapter call that follows.
         */
        private String sessionId;
        private Adapter clAdapter;
        
        /**
         * An AdapterException is printed, the adapter is shut down and the exception rethrown;
         * other exceptions are caught and printed. After such another failure, sessionId stays null
         * and clAdapter may be null, and later calls then fail outside their AdapterException
         * handlers.
         */
        public ASITestBulk(String adapterKey) throws AdapterException {

        try {
	        System.out.println(">>> Get an adapter instance");

		clAdapter = Adapter.getInstance(adapterKey);
		
		System.out.println(">>> Register for TestBulk.....");
		
		String[] className = {"NetworkRouter", "NetworkInterface" };
		String[] linkName = {"IPConnection","logicalLink" };				
		
                // Register for BULK (1) not DELTA (2)
		sessionId = clAdapter.registerInstrumentation( "TESTTOOL INSTRUMENTATION", 1, className, linkName );

		System.out.println(">>> Adapter established, sessionId: " + sessionId);

        } catch (AdapterException e) {
            System.out.println("registerInsrumentation adapter exception: " + e.getMessage());
            // The null check covers getInstance itself failing, because shutdown calls straight
            // through clAdapter.
            if (clAdapter != null) shutdown();
            throw e;
        } catch (Exception e) {
            System.out.println("registerInsrumentation exception: " + e.getMessage());
        }
    }
    
    public boolean beginDiscovery(    ) { 
    
	try{
		System.out.println(">>> BeginDiscovery: " + sessionId);
		// Mode 1 here matches the mode used at registration.
		clAdapter.beginDiscovery( sessionId, 1 );
	}  catch (AdapterException e){
	      System.err.println("Error sending message: " + e);
	      return false;
	}
	return true;	
    }
    
    /**
     * May be called any number of times between beginDiscovery and commitDiscovery. Each call
     * sends one payload.
     */
    public boolean sendBulk (String s) { 
    
	try{
		System.out.println(">>> addObjectInstance: " + sessionId);
		clAdapter.addObjectInstances(sessionId, s, -1);
	}  catch (AdapterException e){
	      System.err.println("Error sending message: " + e);
	      return false;
	}
	return true;	
    }

    public boolean commitDiscovery() { 
    
	try{
		System.out.println(">>> commitDiscovery: " + sessionId);
		clAdapter.commitDiscovery( sessionId );
	}  catch (AdapterException e){
	      System.err.println("Error sending message: " + e);
	      return false;
	}
	return true;	    
    }
    
    public boolean unregisterInstrumentation() { 
    
	try{
		System.out.println(">>> UnregisterInstrumentation: " + sessionId);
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
            System.out.println("Usage:  properties_filename ASITestBulk_XML_filename ..... ");
       }
       else {
	try 
	{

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

	ASITestBulk tb = null;
    	try {
		// The same first argument is also passed as the adapter key.
		tb = new ASITestBulk(argv[0]);
		tb.beginDiscovery();
		
		System.out.println("Read file and send data"); 
		// Arguments from index 1 on are payload files. With p.props a.xml b.xml, sendBulk runs
		// twice, for a and then b, inside the one discovery cycle.
		for (int argc = 1; argc < argv.length; argc++) { 
           	   // Reset for each file, so each payload holds exactly one file's text, with a
           	   // newline after every line.
           	   String s = "";
	   	   BufferedReader f = null;
                   String infile = argv[argc];
	   	   try{
		   	f = new BufferedReader(new FileReader(infile));

	   	   	String line="";
	   	   	while ((line = f.readLine()) != null){
	   	      		System.out.println("read: " + line);
              	      		s = s + line+"\n";
	   	   	}
                }
	   	catch(Exception e){
		     // A file that fails to open or read is reported and skipped.
		     System.out.println (e.getMessage());
		     // The finally block still closes the reader before the loop moves on, and sendBulk is
		     // skipped for this file.
		     continue;
                }
		finally {
		     if (f != null) {
		          // Close errors are ignored so they cannot stop the loop.
		          try { f.close(); } catch (Exception e) { }
		     }
		}
		System.out.println("SendBulk");

		tb.sendBulk(s);

            }
		// Commit runs even when every file was skipped.
		tb.commitDiscovery();
		tb.unregisterInstrumentation();
		tb.shutdown();
    	} catch (AdapterException e) {
        	// Only the constructor can reach this handler. Every wrapper catches its own
        	// AdapterException, and file errors are caught inside the loop.
        	System.out.println(e.getMessage());
    	}
	}
        catch (Exception e) {
             System.out.println (e.getMessage());
        }
	System.out.println(">>> ASITestBulk completed");	  
      }

  }    
}

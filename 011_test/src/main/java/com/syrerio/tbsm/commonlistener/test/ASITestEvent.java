/*
 * Registers with the adapter for events on fixed router and interface classes and two link types,
 * then sends the whole text of each file named after the first argument as one event. The
 * constructor performs the registration and keeps the returned sessionId, which sendEvent and
 * unregisterInstrumentation pass on. main then unregisters and shuts the adapter down after the
 * last file.
 */
package com.syrerio.tbsm.commonlistener.test;

import com.syrerio.commonlistener.tbsmadapter.client.Adapter;
import com.syrerio.commonlistener.tbsmadapter.client.AdapterException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.Properties;

/**
 * Test Application that uses the Adapter SDK class.
 * Note : Arguments are files to drop.
 *
 *
 */
public class ASITestEvent {

	private Adapter clAdapter;
	private String sessionId;

	/**
	 * Constructor.
	 */
	public ASITestEvent (String clConfigFile) throws AdapterException
	{
		super ();
		try {
			System.out.println(">>> Get an adapter instance");
			clAdapter = Adapter.getInstance (clConfigFile);

			System.out.println(">>> Register.....");

			String classnames[] = new String [] {
					"NetworkRouter",
					"NetworkInterface"
			};

			String linktypes[] = {
					"IPConnection",
					"logicalLink"
			};

			// 8 = events supported
			sessionId = clAdapter.registerInstrumentation ("TESTTOOL EVENT INSTRUMENTATION", 8, classnames, linktypes);

			System.out.println(">>> Adapter established");
		} catch (com.syrerio.commonlistener.tbsmadapter.client.AdapterException e) {
			System.out.println(e.getMessage());
			// A failed registration shuts down an adapter that was already obtained before
			// rethrowing; other exceptions are wrapped in RuntimeException, which main's outer
			// catch prints.
			if (clAdapter != null) shutdown();
			throw e;
		} catch (Exception e) {
			System.out.println(e.getMessage());
			if (clAdapter != null) shutdown();
			throw new RuntimeException(e);
		}
	}

	/**
	 * sendMessage.
	 */
	public boolean sendEvent(String str)
	{	
		try {
			System.out.println(">>> addObjectInstance");
			// The text is passed as main read it, with a newline after each line of the file.
			clAdapter.sendEvent (sessionId, str);
			return true;
		} catch(AdapterException e) {
			System.err.println("Error sending message: " + e);
			return false;
		}
	}

	/**
	 * unregisterInstrumentation.
	 */
	public boolean unregisterInstrumentation()
	{	
		try {	
			System.out.println(">>> UnregisterInstrumentation");
			clAdapter.unregisterInstrumentation(sessionId);
			return true;
		} catch(AdapterException e) {
			System.out.println("Error unregistering instrumentation: " + e);
			return false;
		}
	}

	/**
	 * shutdown.
	 */
	public boolean shutdown()
	{
		try {
			System.out.println(">>> Shutdown Adatper");
			clAdapter.shutdown();
			return true;
		} catch( AdapterException e ) {
			System.out.println ("Error on shutdown: " +	 e );
			return false;
		}
	}

	/**
	 * @param args - File to drop
	 */
	public static void main(String[] args)
	{
		if (args.length < 2) {
			System.out.println ("Usage:  properties_filename ASITestEvent_XML_filename ..... ");
		}
		else
		{
			try {
				Properties props = new Properties();
				try {
					// Loading the properties only checks that args[0] can be read; a failure exits
					// with status 1, and the same path is then used as the adapter configuration.
					FileInputStream ps_in = new FileInputStream(args[0]);
					props.load(ps_in);
					ps_in.close();
					ps_in = null;
				} catch (Exception ee) {
					System.err.println("Error loading " + args[0]);
					System.exit(1);
				}	
				
				try {   
					ASITestEvent sender = new ASITestEvent(args[0]);

					// Files are sent in argument order, one event per file, and a failed send does
					// not stop the loop.
					for (int i=1; i<args.length; i++) {
						String instr = "";
						BufferedReader file = null;
						try {
							file = new BufferedReader(new FileReader(args[i]));
							String str;
							while ((str = file.readLine()) != null) {
								instr = instr + str + "\n";
							}
						} catch (Exception e) {
							// After a read failure that file is skipped.
							System.out.println(e.getMessage());
							continue;
						} finally {
							if (file != null) {
								try {
									file.close();
								} catch (Exception ce) {
									System.out.println(ce.getMessage());
								}
							}
						}

						sender.sendEvent(instr);
					}

					// Unregister and shutdown run after the loop even if some sends failed.
					sender.unregisterInstrumentation();
					sender.shutdown();
				} catch (AdapterException e1) {
					System.out.println(e1.getMessage());
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
			System.out.println(">>> ASITestEvent completed");
		} 

	}
}

package com.syrerio.tbsm.commonlistener.test;

import com.syrerio.commonlistener.tbsmadapter.client.Adapter;
import com.syrerio.commonlistener.tbsmadapter.client.AdapterException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.Properties;

/**
 * The test tool that sends an event to the TBSM server
 *   via the adapter
 * 
 */

public class ASITestEventR {
	// the adapter instance
	private Adapter clAdapter;

	// the session id
	private String sessionId;

	/**
	 * ASITestEventR constructor. <br>
	 * 
	 * 
	 * @param propertyFilename
	 *            the name of the adapter configuration properties file
	 * 
	 */
	public ASITestEventR(String propertyFilename) throws AdapterException {
		try {
			// create the adapter
			System.out.println(">>> Get an adapter instance");
			// Any failure here is printed, the adapter shut down, and the failure passed on to the caller.
			clAdapter = Adapter.getInstance(propertyFilename);

			System.out.println(">>> Register.....");

			// create the registration information
			String[] nodetypes = new String[2];
			String[] linktypes = new String[2];

			// the node types that this adapter instance will support
			nodetypes[0] = "NetworkRouter";
			nodetypes[1] = "NetworkInterface";

			// the link types that this adapter instance will support
			linktypes[0] = "IPConnection";
			linktypes[1] = "logicalLink";

			// do the registration
			sessionId = clAdapter.registerInstrumentation(
					"TESTTOOL EVENT INSTRUMENTATION", 8, nodetypes, linktypes);

			System.out.println(">>> Adapter established");
		} catch (AdapterException ex) {
			System.out.println(ex.getMessage());
			if (clAdapter != null) shutdown();
			throw ex;
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
			if (clAdapter != null) shutdown();
			throw new RuntimeException(ex);
		}
	}

	/*
	 * The main method
	 * 
	 * <br> Usage: <i>ASITestEventR propertyFilename iterations sleep
	 * xml-file</i><br>
	 * 
	 * Sends the event described in xml-file the given number of times,
	 * passing sleep to Thread.sleep between each send
	 *  
	 */

	public static void main(String[] args) {
		String s = null;
		BufferedReader br = null;

		if (args.length < 4) {
			// must have the property filename as an argument
			System.out
					.println("Usage:  propFilename iterations sleep XML_filename");
		} else {
			try {
				ASITestEventR test = null;
				Integer iterations = null;
				Properties p = new Properties();
				Integer sleep = null;

				// read in the property file
				try {
					// Loading the file first means an unreadable property file ends the run with
					// status 1 before any adapter is created.
					FileInputStream is = new FileInputStream(args[0]);
					p.load(is);
					is.close();
					is = null;
				} catch (Exception ex) {
					System.err.println("Error loading " + args[0]);
					System.exit(1);
				}

				try {
					// create the test class
					test = new ASITestEventR(args[0]);
					// A non-numeric count or sleep throws NumberFormatException, which only the
					// outer handler catches and prints.
					iterations = new Integer(args[1]);
					sleep = new Integer(args[2]);
					System.out.println("Sending file " + args[3] + " "
							+ args[1] + " times, " + "waiting " + args[2]
							+ " seconds between sends");

					// need to read xml file
					StringBuffer xmlFile = new StringBuffer();

					// A read failure is printed and no event is sent.
					try {
						br = new BufferedReader(new FileReader(args[3]));
						// readLine strips line endings, so each line gets a '\n' back, including
						// the last.
						while ((s = br.readLine()) != null) {
							xmlFile.append(s);
							xmlFile.append('\n');
						}
					} catch (Exception ex) {
						System.out.println(ex.getMessage());
						xmlFile = null;
					} finally {
						if (br != null) {
							try {
								br.close();
							} catch (Exception ex) {
								System.out.println(ex.getMessage());
							}
						}
					}

					if (xmlFile != null)
						test.sendEvent(xmlFile.toString(), iterations, sleep);

					// shutdown the test
					test.unregisterInstrumentation();
					// The session is unregistered before the adapter is shut down.
					test.shutdown();
				} catch (AdapterException ex) {
					System.out.println(ex.getMessage());
				}

			} catch (Exception ex) {
				System.out.println(ex.getMessage());
			}

			System.out.println(">>> ASITestEventR completed");
		}
	}

	// send the event information
	public boolean sendEvent(String event, Integer iterations, Integer sleep) {
		// Get the current Thread
		Thread.currentThread();

		try {
			// A count of zero or less sends nothing and still returns true.
			for (int i = 0; i < iterations.intValue(); i++) {
				System.out.println(">>> addObjectInstance");
				// send the event
				clAdapter.sendEvent(sessionId, event);

				// Thread.sleep takes milliseconds, and the pause also follows the final send.
				try {
					// have a sleep between the iterations
					Thread.sleep(sleep.intValue());
				} catch (InterruptedException ex) {
					// An interrupt is only printed; the loop goes on with the next send.
					System.out
							.println("Error: Exception on wait: "
									+ ex.getMessage());
				}
			}
		} catch (AdapterException ex) {
			// The first failed send stops the loop, so the remaining iterations are skipped.
			System.err.println("Error sending message: " + ex);
			return false;
		}
		return true;
	} // end sendEvent method

	// unregister instrumentaion
	public boolean unregisterInstrumentation() {
		try {
			System.out.println(">>> UnregisterInstrumentation");

			clAdapter.unregisterInstrumentation(sessionId);
		} catch (AdapterException ex) {
			System.out.println("Error unregistering instrumentation: " + ex);
			return false;
		}

		return true;
	} // end unregisterInstrumentation

	// shutdown the adapter
	public boolean shutdown() {
		try {
			System.out.println(">>> Shutdown Adatper");

			clAdapter.shutdown();
		} catch (AdapterException ex) {
			System.out.println("Error on shutdown: " + ex);
			return false;
		}

		return true;
	} // end shutdown method

} // end ASITestEventR class

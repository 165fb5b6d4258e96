package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

/**
 * TBSM CommonLitener for Listening MQe and JDBC handler for MSDB.<p>
 */


public class ASICommonlistener implements ASICLConstants {

	// final values
	private final static String CLASS_NAME = ASICommonlistener.class.getName();

	// class and instance variables
	private static ASIProperty sProperty                      = null;
	private static ASISessionInfo sSessionInfo                = null;
	private static ASIMQeListener sMQeListener                = null;
	private              int      threadCount                 = 0;

	// constructor - resets the shared static state
	public ASICommonlistener() {
		// The constructor clears the static state shared by all instances, so creating an instance
		// after the setters have run discards the property, session and MQe references. main
		// therefore creates its instance before calling any setter.
		sProperty = null;
		sSessionInfo = null;
		sMQeListener = null;
		threadCount = 0;
	}

	// Methods --------------------------------------------------------------------

	/**
	 * Return the one and only ASIProperty instance.
	 * Returns null if called before setProperty.
	 *
	 * @return      ASIProperty instance (null if called before setProperty)
	 */
	public static ASIProperty getProperty() {
		return sProperty;
	}

	/**
	 * Return the one and only ASISessionInfo instance.
	 * Returns null if called before setSessionInfo.
	 *
	 * @return      ASISessionInfo instance (null if called before setSessionInfo)
	 */
	public static ASISessionInfo getSessionInfo() {
		return sSessionInfo;
	}

	/**
	 * Return the ASIMQeListener instance.
	 * Returns null if called before setMQeListener.
	 *
	 * @return      ASIMQeListener instance (null if called before setMQeListener)
	 */
	public static ASIMQeListener getMQeListener() {
		return sMQeListener;
	}

	/**
	 * Set the one and only ASIProperty instance.
	 *
	 * @param inProperty    ASIProperty instance that contains all disponse properties
	 */
	private static void setProperty(ASIProperty inProperty) {
		sProperty = inProperty;
	}

	/**
	 * Set the one and only ASISessionInfo instance.
	 *
	 * @param inSessionInfo ASISessionInfo instance that contains session information
	 */
	private static void setSessionInfo(ASISessionInfo inSessionInfo) {
		sSessionInfo = inSessionInfo;
	}

	/**
	 * Set the ASIMQeListener instance.
	 *
	 * @param inMQeListener ASIMQeListener instance that contains configuration information
	 */
	private static void setMQeListener(ASIMQeListener inMQeListener) {
		sMQeListener = inMQeListener;
	}

	/**
	 * update thread count<p>
	 * deactivates MQe listener if count is > CLTRThreadMax<p>
	 * activates MQe listener if count is < CLTRThreadMin<p>
	 * 
	 * must be synchronized since updates can come from several threads
	 * 
	 * @param incr  the amount to change the thread count (can be positive or negative)
	 */
	public final synchronized void updateThreadCount(int incr) {
		// change thread count
		this.threadCount += incr;
		
		// change MQe state form activated and inactivated if necessary
		if (sMQeListener != null) {
			// This is hysteresis between the two limits, and both comparisons are strict. With a
			// max of 10 and a min of 5, an active listener is inactivated when the count reaches
			// 11. It is reactivated only once the count drops to 4, and only if termination has
			// not been requested.
			if (sMQeListener.isActive()) {
				// is active - if over CLTRThreadMax, inactivate
				if (sProperty.getCLTRThreadMax() < this.threadCount) {
					sMQeListener.inactivate();
				}
			}
			else {
				// is not actvie - if under CLTRThreadMin activate and termination not requested
				if ((sProperty.getCLTRThreadMin() > this.threadCount) &&
				    !sSessionInfo.getASIIPCInfo().isTerminateRequested()) {
					
					sMQeListener.activate();
				}
			}				
		}
	}
	
	/**
	 * get thread count
	 * 
	 * must be synchronized so that the returned value is current
	 * 
	 * @return  thread count
	 */
	public final synchronized int getThreadCount() {
		return this.threadCount;
	}
		
	/**
	 * Shuts down the common listener.<p>
	 */
	public static void shutdown() {
		Thread currentThread = Thread.currentThread();
		boolean err = false;
		
		// Each loop pass sleeps 1000 ms, so 5 gives about five seconds. This wait happens only
		// when session info exists.
		int sleepTime = 5;  // number of seconds to wait if sessionInfo created

		// log shutdown
		if (sProperty != null) {
			if (((Gate) sProperty.getTraceLogger()).isLogging) {
				((Logger) sProperty.getTraceLogger()).text(
				    1L,
				    "ASICommonlistener", "shutdown",
				    "INFO:  shutdown requested"
				    );
			}
		}
		
		// Without session info no worker was started, so there is nothing to signal, disconnect or
		// wait for.
		if (sSessionInfo != null) {
			
			// signal termination to the other threads
			try {
				// If this throws, the error is logged and shutdown still continues with the MQe
				// disconnect and the wait.
				sSessionInfo.getASIIPCInfo().setTerminateRequested();
			}
			catch (SecurityException e) {
				if (((Gate) sProperty.getTraceLogger()).isLogging) {
					((Logger) sProperty.getTraceLogger()).text(
					    4L,
					    "ASICommonlistener", "shutdown",
					    "ERROR:  SecurityException setting terminationRequested: " + 
					    e.getMessage()
					    );
				}
				err = true;
			}
			
			// disconnect MQe listener
			if (!sProperty.isDisableMQe()) {
				// This is skipped when MQe is disabled, because main never creates the listener in
				// that case.
				sMQeListener.shutdown();
			}
			
			// give time for processors to complete
			while (sleepTime != 0) {
				try {
					Thread.sleep(1000);
				}
				catch (InterruptedException e) {}
				sleepTime--;
			}			
		}

		// log completion
		if (sProperty != null) {
			if (((Gate) sProperty.getTraceLogger()).isLogging) {
				((Logger) sProperty.getTraceLogger()).text(
				    1L,
				    "ASICommonlistener", "shutdown",
				    "INFO:  shutdown completed"
				    );
			}
		}
	}

	/**
	 * Main program entry point.<p>
	 * 
	 * @param args          (not used by is req for main method)
	 */
	public static void main(String args[]) {
		ASICommonlistener client = new ASICommonlistener();

		System.out.println(">>> Common Listener initializing");

		// get dispnse properties
		try {
			setProperty(new ASIProperty());
			// Registration settings are copied from the properties, so the properties must be
			// loaded first.
			ASIRegistration.setCLTRTimeout(getProperty().getCLTRTimeout());
			ASIRegistration.setCLTRThreadMax(getProperty().getCLTRThreadMax());

			// log startup message (now all property informatin will be loged: client, trace)
			if (((Gate) sProperty.getTraceLogger()).isLogging) {
				// The path is relative to the working directory. If the jar is not found there,
				// lastModified returns 0 and the logged build date is the epoch.
				File jarFile = new File("ASICommonlistener.jar");
				Date jarFileDate = new Date(jarFile.lastModified());
				((Logger) sProperty.getTraceLogger()).text(
				    4L,
				    "ASICommonlistener", "main",
				    "INFO:  Starting Tivoli BSM Common Listener 1.5 built on: " + jarFileDate.toString() + "\n" +
				    sProperty.toString()
				    );
				((Logger) sProperty.getMessageLogger()).message(
				    1L,
				    "ASICommonlistener", "main",
				    "IHS15000I_MSG", jarFileDate.toString()
				    );
			}
		}
		catch (FileNotFoundException e) {
			// Startup stops with status 1 and no message, because no logger exists before the
			// properties load.
			System.exit(1);
		}
		catch (IOException e) {
			System.exit(1);
		}

		// create session information storage
		setSessionInfo(new ASISessionInfo());

		// start the MSDB listener
		try {
			(new ASIJDBCHandlerMsdb(client)).start();
		}
		catch (IllegalThreadStateException e) {
			if (((Gate) sProperty.getTraceLogger()).isLogging) {
				((Logger) sProperty.getTraceLogger()).text(
				    4L,
				    "ASICommonlistener", "main",
				    "ERROR:  IllegalThreadStateExceptin from ASIJDBCHandlerMsdb: " + 
				    e.getMessage()
				    );
			}
			else {
				System.out.println("IllegalThreadStateException from ASIJDBCHandlerMsdb: " + 
				    e.getMessage());
			}
			
			System.exit(1);
		}
		catch (ASIException e) {
			if (((Gate) sProperty.getTraceLogger()).isLogging) {
				((Logger) sProperty.getTraceLogger()).text(
				    4L,
				    "ASICommonlistener", "main",
				    "ERROR:  ASIException from ASIJDBCHandlerMsdb: " + 
				    e.getMessage()
				    );
			}
			else {
				System.out.println("ASIException from ASIJDBCHandlerMsdb: " + 
				    e.getMessage());
			}
			
			System.exit(1);
		}
		catch (Exception e) {
			if (((Gate) sProperty.getTraceLogger()).isLogging) {
				((Logger) sProperty.getTraceLogger()).text(
				    4L,
				    "ASICommonlistener", "main",
				    "ERROR:  Exception from ASIJDBCHandlerMsdb: " + 
				    e.getMessage()
				    );
			}
			else {
				System.out.println("Exceptin from ASIJDBCHandlerMsdb: " + 
				    e.getMessage());
			}
			
			System.exit(1);
		}

		// start the MQe listener (if configured)
		if (!getProperty().isDisableMQe()) {
			try {
				// Until this is set, updateThreadCount only changes the count and leaves MQe
				// alone.
				setMQeListener(new ASIMQeListener(client));
			}
			catch (Exception e) {
				if (((Gate) getProperty().getTraceLogger()).isLogging) {
					((Logger) getProperty().getTraceLogger()).text(
					    4L,
					    "ASICommonlistener", "main",
					    "ERROR:  Exception from ASIMQeListener: " + 
					    e.getMessage()
					    );
				}
				else {
					System.out.println("Exception from ASIMQeListener: " + 
					    e.getMessage());
				}
			
				System.exit(1);
			}
		}

		// shut down (checkpoint, close) when the process is ended
		Runtime.getRuntime().addShutdownHook(new Thread() { public void run() { shutdown(); } });

		// log initialization complete
		if (((Gate) getProperty().getTraceLogger()).isLogging) {
			((Logger) getProperty().getTraceLogger()).text(
			    4L,
			    "ASICommonlistener", "main",
			    "INFO:  Tivoli BSM Common Listener initialization complete"
			    );
		}
		else {
			System.out.println(">>> Common Listener initializated");
		}

	} // end main

} // end class

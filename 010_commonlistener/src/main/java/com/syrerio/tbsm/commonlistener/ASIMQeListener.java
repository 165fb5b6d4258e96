/*
 * Bridges a message transport to database-backed registration processing. The constructor opens a
 * JDBC handler, builds an XML handler, loads registration records and then creates a transport
 * from a properties file and registers itself as its listener. Each arriving message is parsed
 * into an adapter message and processed; on success a typed reply is sent if one is required, and
 * on failure the transaction is committed or rolled back before a fault reply is sent. A thread
 * counter in the shared session info is raised and lowered around each message, and shutdown polls
 * it before it checkpoints and closes the JDBC handler.
 */
package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.Transport;
import com.syrerio.commonlistener.transport.TransportException;
import com.syrerio.commonlistener.transport.TransportMessageEvent;
import com.syrerio.commonlistener.transport.TransportMessageIF;
import com.syrerio.commonlistener.transport.TransportMessageListenerIF;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class ASIMQeListener implements TransportMessageListenerIF {
	private Transport 		transport;
	private ASIListenerXMLHandler 	ivXmlHandler;
	private ASIJDBCHandler	jdbcHandler;
	private ASISessionInfo		sessionInfo;
	/**
	 * Static, so each constructed listener overwrites it and all instances log through the logger
	 * of the most recent constructor call.
	 */
	protected static TraceLogger ivTraceLogger;
	/**
	 * State value written by updateCLStageState for both commitDiscovery and rollbackDiscovery
	 * errors in createErrorMessage.
	 */
	private final static int ROLLBACK_STATE = 3;

	/**
	 *  Constructor. Creates the JDBC handler and the XML handler, loads the
	 *  registration records, creates the transport and sets myself as
	 *  the listener on it.
	 */
	public ASIMQeListener(ASIProperty props, ASISessionInfo sessionInfo) throws ASIException {
		// Every failure below ends in the outer catch, which wraps it again in a new ASIException
		// carrying only the message, so callers always see ASIException.
		try {
			ivTraceLogger = props.getTraceLogger();
			if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "ASIMQeListener");
			this.sessionInfo = sessionInfo;

			try {
				// Created first, so every later failure branch closes this handler before
				// rethrowing; if this step fails there is nothing to close.
				jdbcHandler = new ASIJDBCHandler(props);
			} catch (ASIException ae) {
				if (ivTraceLogger.isLogging) {
					ivTraceLogger.text(1L, this, "ASIMQEListener", "ERROR: Unable to initialize JDBC");
				}
				throw ae;
			}

			try {
				ivXmlHandler = new ASIListenerXMLHandler(props);
			} catch (Exception e) {
				if (ivTraceLogger.isLogging) {
					ivTraceLogger.text(1L, this, "ASIMQEListener", "ERROR: Unable to XML Reader");
				}
				jdbcHandler.close();
				throw new ASIException(e.getMessage());
			}

			try {
				// Failures loading registration or checkpoint records are only logged, and
				// construction continues with whatever was loaded.
				jdbcHandler.getCLRegistration(this.sessionInfo);
				jdbcHandler.getCLRegistrationInstanceCkPt(this.sessionInfo);
			} catch (Exception e) {
				if (ivTraceLogger.isLogging) {
					ivTraceLogger.text(4L, this, "ASIMQEListener", "ERROR: Unable to get registration records: " + e.getMessage());
				}
			}

			try {
				// Relative path, resolved against the process working directory; a missing file
				// lands in the FileNotFoundException branch.
				File fil = new File("ASICommonlistener.properties");
				Properties props1 = new Properties();
				FileInputStream fin = new FileInputStream(fil);
				try {
					props1.load(fin);
				} finally {
					// Closing in finally releases the stream even when load throws.
					fin.close();
				}
				fil = null;
				fin = null;

				if (ivTraceLogger.isLogging) {
					ivTraceLogger.text(1L, this, "ASIMQeListener", "INFO:  Creating transport");
				}
				// The transport is configured entirely from the file's properties, not from the
				// ASIProperty passed in.
				transport = Transport.getTransport(props1);
				if (ivTraceLogger.isLogging) {
					ivTraceLogger.text(1L, this, "ASIMQeListener", "INFO:  Setting message listener");
				}
				// After this call the transport may invoke messageArrived, so both handlers must
				// already exist.
				transport.setTransportMessageListener(this);

				if (ivTraceLogger.isLogging) {
					ivTraceLogger.text(1L, this, "AISMQeListener", "INFO:  Creating XML Handler");
				}
			} catch (TransportException te) {
				if (ivTraceLogger.isLogging) {
					ivTraceLogger.text(4L, this, "AISMQeListener", "ERROR:  TransportException: " + te.getErrorCode());
					ivTraceLogger.stackTrace(4L, this, "ASIMQeListener");
				} else {
					System.err.println("TransportException, error = " + te.getErrorCode());
					te.printStackTrace();
				}
				jdbcHandler.close();
				throw new ASIException(te.getMessage());
			} catch (FileNotFoundException fne) {
				if (ivTraceLogger.isLogging) {
					ivTraceLogger.text(4L, this, "AISMQeListener", "ERROR:  FileNotFoundException: " + fne);
					ivTraceLogger.stackTrace(4L, this, "ASIMQeListener");
				} else {
					System.out.println("File not found exception: " + fne.getMessage());
				}
				fne.printStackTrace();
				jdbcHandler.close();
				throw new ASIException(fne.getMessage());
			} catch (IOException ioe) {
				if (ivTraceLogger.isLogging) {
					ivTraceLogger.text(4L, this, "AISMQeListener", "ERROR:  IOException: " + ioe);
					ivTraceLogger.stackTrace(4L, this, "ASIMQeListener");
				} else {
					System.out.println("IO Exception: " + ioe.getMessage());
				}
				ioe.printStackTrace();
				jdbcHandler.close();
				throw new ASIException(ioe.getMessage());
			} catch (RuntimeException re) {
				jdbcHandler.close();
				throw re;
			}
		} catch (Exception e) {
			if (ivTraceLogger.isLogging) {
				ivTraceLogger.text(4L, this, "AISMQeListener", "ERROR:  Exception: " + e);
				ivTraceLogger.stackTrace(4L, this, "ASIMQeListener");
			} else {
				System.out.println("Exception: " + e.getMessage());
			}
			e.printStackTrace();
			throw new ASIException(e.getMessage());
		}
		if (ivTraceLogger.isLogging) {
			ivTraceLogger.exit(16384L, this, "ASIMQeListener");
		}
	}

	/**
	 *  Method invoked by the transport when a new message
	 *  arrives.
	 *
	 * @param tme		The actual message arrival event
	 *
	 */
	public void messageArrived(TransportMessageEvent tme) {
		if (ivTraceLogger.isLogging) {
			ivTraceLogger.entry(16384L, this, "messageArrived");
		}
		// Paired with the decrement in finally so shutdown can see messages still in flight; it
		// sits outside the try, so a failure here skips the decrement.
		sessionInfo.getASIIPCInfo().updateThreadCount(1);
		try {

		TransportMessageIF tmif = tme.geTransportMessage();
		if (tmif != null) {
			if (ivTraceLogger.isLogging) {
				ivTraceLogger.text(1L, this, "messageArrived",
						"INFO:  Message from: " + tmif.getSource() + "\nTransactionID: " + tmif.getTransactionID() + " MessageNumber: " + tmif.getMessageNumber() + "\n" + tmif.getMessageBody());
			}
			ASIAdapterMessage message;

			try {
				// A body that fails to parse, or parses to a type other than ASIAdapterMessage,
				// throws here and reaches the generic catch with message still unset.
				message = (ASIAdapterMessage) ivXmlHandler.getFromXML(tmif.getMessageBody());

				if (ivTraceLogger.isLogging) {
					ivTraceLogger.text(1L, this, "messageArrived", "INFO:  Parsed Data: \n" + message.toString());
				}
				try {
					String s = null;
					// The returned string is passed to createResponse as the session ID, where
					// only type 10 uses it.
					s = message.process(sessionInfo, tmif, ivTraceLogger, jdbcHandler);
					System.out.println("----------Processes Message----------");
					// Success replies go out only when the sender asks for one, but the error
					// paths below send a reply regardless.
					if (tmif.isResponseRequired())
					{
						TransportMessageIF response = createResponse(message, s);
						transport.sendResponse(tmif, response);
					}

				} catch (Exception e) {
					if (ivTraceLogger.isLogging) {
						ivTraceLogger.text(4L, this, "messageArrived", "ERROR:  processing exception occurred: " + e);
						ivTraceLogger.stackTrace(4L, this, "messageArrived");
					}
					// If building or sending this error reply throws TransportException, it
					// escapes to the TransportException catch below and no further reply is
					// attempted.
					TransportMessageIF response = createErrorMessage(message,tmif);
					transport.sendResponse(tmif, response);
				}
			} catch (TransportException te) {
				if (ivTraceLogger.isLogging) {
					ivTraceLogger.text(4L, this, "messageArrived", "ERROR:  transport exception occurred: " + te.getErrorCode() + "\n" + te);
					ivTraceLogger.stackTrace(4L, this, "ASIMQeListener");
				}
			} catch (Exception e) {
				if (ivTraceLogger.isLogging) {
					ivTraceLogger.text(4L, this, "messageArrived", "ERROR:  XML exception occurred: " + e);
					ivTraceLogger.stackTrace(4L, this, "messageArrived");
				}
				// A null message makes createErrorMessage send the generic SOAP fault body.
				TransportMessageIF response = createErrorMessage(null,tmif);
				try {
					transport.sendResponse(tmif, response);
				} catch (TransportException te1) {
					if (ivTraceLogger.isLogging) {
						ivTraceLogger.text(4L, this, "messageArrived", "ERROR:  transport exception occurred sending error response: " + te1.getErrorCode() + "\n" + te1);
						ivTraceLogger.stackTrace(4L, this, "ASIMQeListener");
					}
				}
			}
		} else {
			if (ivTraceLogger.isLogging) {
				ivTraceLogger.text(4L, this, "messageArrived", "ERROR:  message is null");
			}
		}

		} finally {
		sessionInfo.getASIIPCInfo().updateThreadCount(-1);
		}
		if (ivTraceLogger.isLogging) {
			ivTraceLogger.exit(16384L, this, "messageArrived");
		}
	}

	/*
	 * Create a response message for the given type.
	 */
	private final TransportMessageIF createResponse(ASIAdapterMessage message, String sessionId) {
		if (ivTraceLogger.isLogging) {
			ivTraceLogger.entry(16384L, this, "createResponse");
			Integer intg = new Integer(message.getType());
			ivTraceLogger.text(1L, this, "createResponse", "Type: " + intg.toString());
		}
		// Types 1 to 5 take the entry of the same index from ASIAdapterMessage.responses; type 10
		// carries the session ID; any other type gets a placeholder body.
		TransportMessageIF response = transport.createMessage();
		int type = message.getType();
		switch (type) {
			case 1: {
			response.setMessageBody(ASIAdapterMessage.responses[1]);
			break;
			}
			case 2: {
			response.setMessageBody(ASIAdapterMessage.responses[2]);
			break;
			}
			case 3: {
			response.setMessageBody(ASIAdapterMessage.responses[3]);
			break;
			}
			case 4: {
			response.setMessageBody(ASIAdapterMessage.responses[4]);
			break;
			}

			case 5: {
			response.setMessageBody(ASIAdapterMessage.responses[5]);
			break;
			}


			case 10: {
			System.out.println("Register response: set sessionID to: " + sessionId);
			response.setSessionID(sessionId);
			response.setMessageBody("<SOAP-ENV:Envelope>\n\t<SOAP-ENV:Body>\n\t\t " +
					"<tbsm:registerResponse>  </tbsm:registerResponse>\n\t " +
					"</SOAP-ENV:Body>\n</SOAP-ENV:Envelope>");
			break;
			}
			default: {
			if (ivTraceLogger.isLogging) {
				ivTraceLogger.text(4L, this, "createResponse",
							"ERROR:  Unrecognized message type: " + type);
			}
			response.setMessageBody("NO SUCH MESSAGE!?");
			break;
			}
		}
		if (ivTraceLogger.isLogging) {
			ivTraceLogger.text(1L, this, "createResponse", "INFO:  message response: " + response.getMessageBody());
		}
		if (ivTraceLogger.isLogging) {
			ivTraceLogger.exit(16384L, this, "createResponse");
		}
		return response;
	}

	/*
	 * Create an error response message
	 */
	private final TransportMessageIF createErrorMessage(ASIAdapterMessage message,TransportMessageIF tmif)
	{
		if( ivTraceLogger.isLogging)
		ivTraceLogger.entry(16384L, this, "createErrorMessage");

		try
		{
			// Fails with ASIExUnregisteredSID or ASIExNullSID when the sender's session is unknown
			// or absent; both are logged below and the reply is still built.
			ASIRegistrationInstance ri = sessionInfo.getRegistrationInstance(tmif.getSessionID());

			// The body is matched as a plain substring, so the tag must appear exactly as written,
			// prefix and brackets included.
			String msgBody = tmif.getMessageBody();
			//check if the message body contains 'commitDiscovery'
			if(msgBody.indexOf("<tbsm:commitDiscovery>",0) != -1  )
			{
				//commit the transaction
				ASITRCompleteState rcs = ri.commitTransaction(tmif.getTransactionID(), tmif.getMessageNumber());
				// The completed-state object is stored with the stage; a timeout then forces a
				// rollback of the same transaction and message number.
				jdbcHandler.updateCLStageState(rcs.getTrId(), ROLLBACK_STATE, rcs);

				if(rcs.getTimeout())
				ri.rollbackTransactionForce(tmif.getTransactionID(), tmif.getMessageNumber());
			}
			//If we have received a rollbackDiscovery message
			else if( msgBody.indexOf("<tbsm:rollbackDiscovery>",0) != -1)
			{
				//Rollback the transaction
				ASITRCompleteState  rcs = ri.rollbackTransaction(tmif.getTransactionID(), tmif.getMessageNumber());

				// ensure that checkpoint is always updated for rollback_discovery message
				jdbcHandler.updateCLStageState(rcs.getTrId(),ROLLBACK_STATE, null);

				// The checkpoint is written with a null state before any forced rollback on
				// timeout.
				if( rcs.getTimeout())
				ri.rollbackTransactionForce(tmif.getTransactionID(), tmif.getMessageNumber());
			}
			else
			{
				//report the transaction error
				ri.getTrIdError( tmif.getTransactionID(), tmif.getMessageNumber() );
			}
		}
		catch(ASIExUnregisteredSID ue)
		                {
			if( ivTraceLogger.isLogging)
			ivTraceLogger.text(4L, this, "createErrorMessage", "ERROR:  UpdateObject receivied for an unregistered sid: " + tmif.getSessionID());
		}

		//No sessionID
		catch(ASIExNullSID ne)
		{
			if(ivTraceLogger.isLogging)
			ivTraceLogger.text(4L, this, "createErrorMessage", "ERROR:  Null SID received for: " + tmif.getMessageBody());
		}

		// The reply body depends only on the parsed message: type 0 gets responses[0], and any
		// other type or a null message gets the same SOAP fault.
		TransportMessageIF response = transport.createMessage();
		if(message != null)
		{
			int type = message.getType();

		switch( type)
		{
				case 0:
				{
				response.setMessageBody( ASIAdapterMessage.responses[ 0]);
				break;
			}
				default:
				{
			if (ivTraceLogger.isLogging)
			ivTraceLogger.text(1L, this, "createErrorMessage", "INFO:  No such error message");
			final String xmlErrorResponse =
				"<SOAP-ENV:Envelope " +
				" xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"  "+
				"SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" >\n" +
				"\t<SOAP-ENV:Body>" +
					"\t   <SOAP-ENV:Fault>\n" +
				"\t    <faultcode>SOAP-ENV:Server</faultcode>\n" +
					"\t       <faultstring>Processing Error</faultstring>\n" +
					"\t          <detail>\n" +
					"\t          <tbsm:error xmlns:tbsm=\"urn:tbsm:1.0\">\n" +
					"\t             <errorcode>1</errorcode>\n" +
					"\t             <arg1>NetworkInterface</arg1>\n" +
					"\t             <arg2>0x0060081FBCFC203.0.113.181</arg2>\n" +
					"\t          </tbsm:error>      \n" +
					"\t       </detail>\n" +
					"\t   </SOAP-ENV:Fault>\n" +
					"\t</SOAP-ENV:Body>\n" +
					"</SOAP-ENV:Envelope>";
			response.setMessageBody(xmlErrorResponse);
				break;
			}
		}
		}
		else
		{
			// If we cannot parse the XML message, then this error message is sent
			final String xmlErrorResponse =
				"<SOAP-ENV:Envelope " +
				" xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"  "+
				"SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" >\n" +
				"\t<SOAP-ENV:Body>" +
					"\t   <SOAP-ENV:Fault>\n" +
				"\t    <faultcode>SOAP-ENV:Server</faultcode>\n" +
					"\t       <faultstring>Processing Error</faultstring>\n" +
					"\t          <detail>\n" +
					"\t          <tbsm:error xmlns:tbsm=\"urn:tbsm:1.0\">\n" +
					"\t             <errorcode>1</errorcode>\n" +
					"\t             <arg1>NetworkInterface</arg1>\n" +
					"\t             <arg2>0x0060081FBCFC203.0.113.181</arg2>\n" +
					"\t          </tbsm:error>      \n" +
					"\t       </detail>\n" +
					"\t   </SOAP-ENV:Fault>\n" +
					"\t</SOAP-ENV:Body>\n" +
					"</SOAP-ENV:Envelope>";
			response.setMessageBody(xmlErrorResponse);
		}
		if (ivTraceLogger.isLogging)
		ivTraceLogger.text(1L, this, "createErrorMessage", "INFO:  error response message: " + response.getMessageBody());

		if(ivTraceLogger.isLogging)
		ivTraceLogger.exit(16384L, this, "createErrorMessage");

		return response;
	}

	/**
	 *	Shutdown the transport
	 */
	public final void shutdown() {
		if (ivTraceLogger.isLogging) {
			ivTraceLogger.entry(16384L, this, "shutdown");
		}
		if (ivTraceLogger.isLogging) {
			ivTraceLogger.text(1L, this, "shutdown", "INFO:  transport shutdown requested.");
		}
		// Deactivating first stops new deliveries, so the thread count can only fall while the
		// loop waits.
		transport.deactivate();
		// Polls once a second; if threads stay active, count goes 60 to 59 before the first sleep
		// and the sixtieth pass reaches 0 and logs, so the wait ends after about 59 seconds.
		int count = 60; // 60 second timeout
		Thread me = Thread.currentThread();
		while (count != 0) {
			// there may still be threads active, check counter
			if (sessionInfo.getASIIPCInfo().getThreadCount() > 0) {
				if (--count == 0) {
					if (ivTraceLogger.isLogging) {
						ivTraceLogger.text(4L, this, "shutdown", "ERROR:  timeed out waiting for records to be written to the database.");
					}
				} else {
					try {
						me.sleep(1000);
					} catch (InterruptedException e) {}
				}
			} else {
				// Setting count to 0 ends the loop as soon as no message threads remain.
				count = 0;
			}
		}
		// Runs even after a timeout, and must come before close because it writes through the same
		// handler.
		sessionInfo.checkpointRegistration(jdbcHandler);
		jdbcHandler.close();

		if (ivTraceLogger.isLogging) {
			ivTraceLogger.text(1L, this, "shutdown", "INFO:  transport shutdown completed.");
			ivTraceLogger.exit(16384L, this, "shutdown");
		}
	}
}

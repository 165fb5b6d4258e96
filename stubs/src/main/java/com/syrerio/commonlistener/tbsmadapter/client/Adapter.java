/*
 * Stand-in replacement of the common listener's adapter client library (outside code not served);
 * an instrumentation registers with the common listener and sends its discoveries and events to it
 * over the transport. Each call is one SOAP request; the messages of a session are numbered in the
 * order the listener checks (message number +1 per message, transaction id +1 at each begin).
 */
package com.syrerio.commonlistener.tbsmadapter.client;

import com.syrerio.commonlistener.transport.Transport;
import com.syrerio.commonlistener.transport.TransportException;
import com.syrerio.commonlistener.transport.TransportMessageIF;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Properties;

public class Adapter {

	private static final String SERVER_ADDRESS = "transport.server.mqe.address";
	private static final String ENVELOPE_BEGIN = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\""
			+ " xmlns:tbsm=\"urn:tbsm:1.0\"><SOAP-ENV:Body>";
	private static final String ENVELOPE_END = "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
	private static final String[] SUPPORT_TAGS = { "supportbulk", "supportdelta", "supportatwill", "supportevents", "supportmethods" };
	private static final String[] DISCOVERY_TYPES = { null, "bulk", "delta" };

	private static Hashtable instances = new Hashtable();

	private Transport transport;
	private String destination;
	/** Per session id: its numbering (long[] {transactionID, messageNumber, discovery type}). */
	private Hashtable sessions = new Hashtable();

	private Adapter(Transport transport, String destination) {
		this.transport = transport;
		this.destination = destination;
	}

	/**
	 * Returns the adapter for the given transport properties file.
	 */
	public static synchronized Adapter getInstance(String propertiesFile) throws AdapterException {
		Adapter adapter = (Adapter) instances.get(propertiesFile);
		if (adapter == null) {
			Properties props = new Properties();
			try {
				FileInputStream in = new FileInputStream(propertiesFile);
				props.load(in);
				in.close();
				adapter = new Adapter(Transport.getTransport(props), props.getProperty(SERVER_ADDRESS));
			} catch (IOException e) {
				throw new AdapterException("unable to read " + propertiesFile + ": " + e.getMessage());
			} catch (TransportException e) {
				throw new AdapterException("unable to create the transport: " + e.getMessage());
			}
			instances.put(propertiesFile, adapter);
		}
		return adapter;
	}

	/**
	 * Registers an instrumentation; supports is a mask of bulk 1, delta 2, at will 4, events 8,
	 * methods 16. Returns the session id that the listener assigns.
	 */
	public String registerInstrumentation(String instrid, int supports, String[] classnames, String[] linktypes)
			throws AdapterException {
		StringBuffer body = new StringBuffer();
		body.append("<instrid>").append(instrid).append("</instrid>");
		try {
			body.append("<instraddress>").append(InetAddress.getLocalHost().getHostAddress()).append("</instraddress>");
		} catch (IOException e) {
			body.append("<instraddress>127.0.0.1</instraddress>");
		}
		for (int i = 0; i < SUPPORT_TAGS.length; i++) {
			body.append('<').append(SUPPORT_TAGS[i]).append('>').append((supports & (1 << i)) != 0)
				.append("</").append(SUPPORT_TAGS[i]).append('>');
		}
		body.append("<supportedclasses>");
		for (int i = 0; classnames != null && i < classnames.length; i++)
			body.append("<classname>").append(classnames[i]).append("</classname>");
		body.append("</supportedclasses><supportedlinks>");
		for (int i = 0; linktypes != null && i < linktypes.length; i++)
			body.append("<linktype>").append(linktypes[i]).append("</linktype>");
		body.append("</supportedlinks>");

		long[] numbering = new long[3];
		TransportMessageIF reply = send(null, numbering, "register", body.toString(), true);
		if (reply == null || reply.getSessionID() == null)
			throw new AdapterException("no session id received for " + instrid);
		synchronized (sessions) {
			sessions.put(reply.getSessionID(), numbering);
		}
		return reply.getSessionID();
	}

	/** Begins a discovery; type 1 is bulk, 2 delta. */
	public void beginDiscovery(String sid, int type) throws AdapterException {
		if (type != 1 && type != 2)
			throw new AdapterException("unknown discovery type " + type);
		long[] numbering = session(sid);
		numbering[0]++;
		numbering[2] = type;
		send(sid, numbering, "beginDiscovery", "<type>" + DISCOVERY_TYPES[type] + "</type>", false);
	}

	public void commitDiscovery(String sid) throws AdapterException {
		send(sid, session(sid), "commitDiscovery", "", false);
	}

	public void rollbackDiscovery(String sid) throws AdapterException {
		long[] numbering = session(sid);
		if (numbering[2] == 0)
			throw new AdapterException("no discovery begun for " + sid);
		send(sid, numbering, "rollbackDiscovery", "<type>" + DISCOVERY_TYPES[(int) numbering[2]] + "</type>", false);
	}

	/** The count is not sent: the listener counts the instances itself. */
	public void addObjectInstances(String sid, String instances, int count) throws AdapterException {
		send(sid, session(sid), "addObjectInstances", instances, false);
	}

	public void deleteObjectInstances(String sid, String instances, int count) throws AdapterException {
		send(sid, session(sid), "deleteObjectInstances", instances, false);
	}

	public void modifyObjectInstances(String sid, String instances, int count) throws AdapterException {
		send(sid, session(sid), "modifyObjectInstances", instances, false);
	}

	public void addLinkInstances(String sid, String links, int count) throws AdapterException {
		send(sid, session(sid), "addLinkInstances", links, false);
	}

	public void deleteLinkInstances(String sid, String links, int count) throws AdapterException {
		send(sid, session(sid), "deleteLinkInstances", links, false);
	}

	public void sendEvent(String sid, String events) throws AdapterException {
		send(sid, session(sid), "sendEvent", events, false);
	}

	public void unregisterInstrumentation(String sid) throws AdapterException {
		send(sid, session(sid), "unregister", "", false);
		synchronized (sessions) {
			sessions.remove(sid);
		}
	}

	/** Closes the transport; the adapter can't be used afterwards. */
	public void shutdown() throws AdapterException {
		synchronized (Adapter.class) {
			instances.values().remove(this);
		}
		transport.deactivate();
	}

	private long[] session(String sid) throws AdapterException {
		long[] numbering;
		synchronized (sessions) {
			numbering = (long[]) sessions.get(sid == null ? "" : sid);
		}
		if (numbering == null)
			throw new AdapterException("session not registered: " + sid);
		return numbering;
	}

	/**
	 * Sends one request of the session; a commit or rollback ends the discovery. The message
	 * number of all but the register message is one past the previous one.
	 */
	private TransportMessageIF send(String sid, long[] numbering, String operation, String content, boolean response)
			throws AdapterException {
		synchronized (numbering) {
			TransportMessageIF msg = transport.createMessage();
			msg.setDestination(destination);
			msg.setSessionID(sid);
			if (sid != null)
				numbering[1]++;
			msg.setTransactionID(numbering[0]);
			msg.setMessageNumber(numbering[1]);
			msg.setResponseRequired(response);
			msg.setMessageBody(ENVELOPE_BEGIN + "<tbsm:" + operation + ">" + content + "</tbsm:" + operation + ">" + ENVELOPE_END);
			try {
				TransportMessageIF reply = transport.sendRequest(msg);
				if (operation.endsWith("Discovery") && !operation.startsWith("begin"))
					numbering[2] = 0;
				return reply;
			} catch (TransportException e) {
				throw new AdapterException(operation + " failed: " + e.getMessage());
			}
		}
	}
}

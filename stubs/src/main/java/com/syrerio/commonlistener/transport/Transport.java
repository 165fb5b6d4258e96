/*
 * Stand-in replacement of the common listener's transport (outside code not served); carries the
 * listener's messages over MQe queue managers (com.ibm.mqe, part 002) and their TCP/IP adapter.
 *
 * The listener's transport (the one that gets a message listener) runs the queue manager CLServerQM,
 * keeps it in the folder transport.mqe.dir and accepts channels on the port of
 * transport.server.mqe.address (host:port). A client's transport runs a queue manager of its own in a
 * temporary folder and connects to CLServerQM at that address. Requests go to the queue CLRequestQ of
 * CLServerQM; each is handed to the listener on a thread of its own. A response goes to the queue
 * CLReplyQ with the request's correlation id, where the client that waits for it gets it.
 * One queue manager per process: a process holds one transport.
 */
package com.syrerio.commonlistener.transport;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAdministrator;
import com.ibm.mqe.MQeChannelListener;
import com.ibm.mqe.MQeChannelManager;
import com.ibm.mqe.MQeConnectionDefinition;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeMsgObject;
import com.ibm.mqe.MQeQueue;
import com.ibm.mqe.MQeQueueManager;
import com.ibm.mqe.MQeQueueManagerConfigure;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;

public class Transport implements Runnable {

	public static final String SERVER_ADDRESS = "transport.server.mqe.address";
	public static final String MQE_DIR = "transport.mqe.dir";
	public static final String RESPONSE_TIMEOUT = "transport.response.timeout";

	private static final String SERVER_QMGR = "CLServerQM";
	private static final String REQUEST_QUEUE = "CLRequestQ";
	private static final String REPLY_QUEUE = "CLReplyQ";
	private static final String ADAPTER = "com.ibm.mqe.adapters.MQeTcpipHttpAdapter";
	private static final String DISK_STORE = "com.ibm.mqe.adapters.MQeDiskFieldsAdapter:";
	private static final int NO_MESSAGE = 121;
	private static final long POLL_MILLIS = 50;

	// message fields
	private static final String F_BODY = "body";
	private static final String F_SESSION = "sessionID";
	private static final String F_TRANSACTION = "transactionID";
	private static final String F_NUMBER = "messageNumber";
	private static final String F_RESPONSE = "responseRequired";
	private static final String F_SOURCE = "source";
	private static final String F_CORRELATION = "correlationID";

	private static long correlationCount = 0;

	private Properties props;
	private String host;
	private int port;
	private long responseTimeout;
	private MQeQueueManager qmgr;
	private String qmgrName;
	private File tempDir;
	private MQeChannelListener channelListener;
	private TransportMessageListenerIF listener;
	private Thread receiver;
	private volatile boolean active;
	private volatile boolean closed;

	private Transport(Properties props) throws TransportException {
		this.props = props;
		String address = props.getProperty(SERVER_ADDRESS);
		int colon = (address == null) ? -1 : address.lastIndexOf(':');
		if (colon < 0)
			throw new TransportException("no server address (" + SERVER_ADDRESS + "=host:port)", 1);
		host = address.substring(0, colon);
		try {
			port = Integer.parseInt(address.substring(colon + 1).trim());
			responseTimeout = Long.parseLong(props.getProperty(RESPONSE_TIMEOUT, "120")) * 1000;
		} catch (NumberFormatException e) {
			throw new TransportException("invalid setting: " + e.getMessage(), 1);
		}
	}

	/**
	 * Returns a transport for the given settings. Its queue manager starts with the first message
	 * sent, or as the listener's when a message listener is set.
	 */
	public static Transport getTransport(Properties props) throws TransportException {
		return new Transport(props);
	}

	public TransportMessageIF createMessage() {
		return new TransportMessage();
	}

	/**
	 * Makes this transport the listener's: starts CLServerQM, accepts channels on the address's
	 * port and hands each request to the listener.
	 */
	public synchronized void setTransportMessageListener(TransportMessageListenerIF l) throws TransportException {
		if (qmgr == null) {
			File dir = new File(props.getProperty(MQE_DIR, "MQe"));
			startQueueManager(SERVER_QMGR, dir);
			try {
				MQeAdministrator admin = new MQeAdministrator(qmgr);
				admin.addQueue(localQueue(REQUEST_QUEUE, dir));
				admin.addQueue(localQueue(REPLY_QUEUE, dir));
				channelListener = new MQeChannelListener(ADAPTER + "::" + port, ADAPTER + ":", new MQeChannelManager());
			} catch (Exception e) {
				close();
				throw error("unable to listen on port " + port, e);
			}
			receiver = new Thread(this, "Transport receiver");
			receiver.start();
		}
		listener = l;
		active = true;
	}

	/** Resumes taking requests. */
	public void activate() throws TransportException {
		if (closed)
			throw new TransportException("transport closed", 2);
		active = true;
	}

	/**
	 * Stops taking requests; they wait on the queue until activate. A transport without a listener
	 * closes its queue manager.
	 */
	public void deactivate() {
		active = false;
		if (listener == null)
			close();
	}

	/**
	 * Sends a request to the listener. When a response is required, waits for it and returns it,
	 * otherwise returns null.
	 */
	public TransportMessageIF sendRequest(TransportMessageIF request) throws TransportException {
		synchronized (this) {
			if (qmgr == null) {
				try {
					tempDir = Files.createTempDirectory("clmqe").toFile();
				} catch (IOException e) {
					throw error("unable to create the queue manager folder", e);
				}
				startQueueManager("CLClient" + ProcessHandle.current().pid(), tempDir);
				try {
					MQeConnectionDefinition cd = new MQeConnectionDefinition();
					cd.setName(SERVER_QMGR);
					MQeFields adapter = new MQeFields();
					adapter.putAscii("cad", ADAPTER + ":" + host + ":" + port);
					cd.setAdapters(new MQeFields[] { adapter });
					new MQeAdministrator(qmgr).addRemoteQueueManager(cd);
				} catch (Exception e) {
					close();
					throw error("unable to connect to " + host + ":" + port, e);
				}
			}
		}
		TransportMessage msg = (TransportMessage) request;
		msg.setSource(qmgrName);
		msg.setCorrelationID(qmgrName + "-" + nextCorrelation());
		try {
			qmgr.putMessage(SERVER_QMGR, REQUEST_QUEUE, toMQe(msg), null, 0);
		} catch (Exception e) {
			throw error("unable to send to " + SERVER_QMGR + " at " + host + ":" + port, e);
		}
		if (!msg.isResponseRequired())
			return null;
		try {
			MQeFields filter = new MQeFields();
			filter.putAscii(F_CORRELATION, msg.getCorrelationID());
			long end = System.currentTimeMillis() + responseTimeout;
			while (true) {
				try {
					return fromMQe(qmgr.getMessage(SERVER_QMGR, REPLY_QUEUE, filter, null, 0));
				} catch (MQeException e) {
					if (Math.abs(e.code()) != NO_MESSAGE || System.currentTimeMillis() > end)
						throw e;
				}
				Thread.sleep(POLL_MILLIS);
			}
		} catch (Exception e) {
			throw error("no response from " + SERVER_QMGR, e);
		}
	}

	/**
	 * Sends the response to a request that requires one; for any other request there is no one
	 * waiting, and the response is refused.
	 */
	public void sendResponse(TransportMessageIF request, TransportMessageIF response) throws TransportException {
		if (!request.isResponseRequired())
			throw new TransportException("no response requested by " + request.getSource(), 3);
		TransportMessage msg = (TransportMessage) response;
		msg.setCorrelationID(((TransportMessage) request).getCorrelationID());
		msg.setDestination(request.getSource());
		msg.setSource(qmgrName);
		try {
			qmgr.putMessage(null, REPLY_QUEUE, toMQe(msg), null, 0);
		} catch (Exception e) {
			throw error("unable to send the response to " + request.getSource(), e);
		}
	}

	/** Takes the requests off the request queue and hands each to the listener on its own thread. */
	public void run() {
		while (!closed) {
			MQeMsgObject m = null;
			if (active) {
				try {
					m = qmgr.getMessage(null, REQUEST_QUEUE, null, null, 0);
				} catch (Exception e) {
					if (!(e instanceof MQeException) || Math.abs(((MQeException) e).code()) != NO_MESSAGE)
						System.err.println("Transport: unable to get a request: " + e);
				}
			}
			if (m == null) {
				try {
					Thread.sleep(POLL_MILLIS);
				} catch (InterruptedException e) {
				}
				continue;
			}
			try {
				final TransportMessageEvent evt = new TransportMessageEvent(this, fromMQe(m));
				final TransportMessageListenerIF l = listener;
				new Thread("Transport message") {
					public void run() {
						l.messageArrived(evt);
					}
				}.start();
			} catch (Exception e) {
				System.err.println("Transport: unreadable request dropped: " + e);
			}
		}
	}

	private void startQueueManager(String name, File dir) throws TransportException {
		try {
			MQeFields qm = new MQeFields();
			qm.putAscii("Name", name);
			MQeFields reg = new MQeFields();
			reg.putAscii("LocalRegType", "com.ibm.mqe.registry.MQeFileSession");
			reg.putAscii("DirName", new File(dir, "registry").getPath() + File.separator);
			MQeFields fields = new MQeFields();
			fields.putFields("QueueManager", qm);
			fields.putFields("Registry", reg);
			MQeQueueManagerConfigure config = new MQeQueueManagerConfigure(fields, DISK_STORE + new File(dir, "queues").getPath());
			if (!config.queueManagerExists()) {
				config.defineQueueManager();
				config.defineDefaultSystemQueue();
				config.defineDefaultDeadLetterQueue();
			}
			config.close();
			MQe.alias("DefaultChannel", "com.ibm.mqe.MQeChannel");
			MQe.alias("DefaultTransporter", "com.ibm.mqe.MQeTransporter");
			qmgr = new MQeQueueManager();
			qmgr.activate(fields);
			qmgrName = name;
		} catch (Exception e) {
			qmgr = null;
			throw error("unable to start the queue manager " + name, e);
		}
	}

	private MQeQueue localQueue(String name, File dir) throws Exception {
		MQeQueue queue = new MQeQueue();
		queue.setQueueName(name);
		queue.setQueueManagerName(SERVER_QMGR);
		queue.setQueueStore(DISK_STORE + new File(dir, "queues").getPath());
		return queue;
	}

	private synchronized void close() {
		closed = true;
		if (channelListener != null)
			channelListener.stop();
		if (qmgr != null) {
			try {
				qmgr.close();
			} catch (Exception e) {
			}
		}
		if (tempDir != null)
			delete(tempDir);
	}

	private static void delete(File f) {
		File[] children = f.listFiles();
		for (int i = 0; children != null && i < children.length; i++)
			delete(children[i]);
		f.delete();
	}

	private static synchronized long nextCorrelation() {
		return ++correlationCount;
	}

	private static TransportException error(String text, Exception e) {
		String detail = (e instanceof MQeException) ? " (MQe " + ((MQeException) e).code() + ")" : "";
		return new TransportException(text + ": " + e + detail, (e instanceof MQeException) ? ((MQeException) e).code() : 1);
	}

	private static MQeMsgObject toMQe(TransportMessage msg) throws Exception {
		MQeMsgObject m = new MQeMsgObject();
		if (msg.getMessageBody() != null)
			m.putUnicode(F_BODY, msg.getMessageBody());
		if (msg.getSessionID() != null)
			m.putUnicode(F_SESSION, msg.getSessionID());
		if (msg.getSource() != null)
			m.putAscii(F_SOURCE, msg.getSource());
		if (msg.getCorrelationID() != null)
			m.putAscii(F_CORRELATION, msg.getCorrelationID());
		m.putLong(F_TRANSACTION, msg.getTransactionID());
		m.putLong(F_NUMBER, msg.getMessageNumber());
		m.putBoolean(F_RESPONSE, msg.isResponseRequired());
		return m;
	}

	private static TransportMessage fromMQe(MQeMsgObject m) throws Exception {
		TransportMessage msg = new TransportMessage();
		if (m.contains(F_BODY))
			msg.setMessageBody(m.getUnicode(F_BODY));
		if (m.contains(F_SESSION))
			msg.setSessionID(m.getUnicode(F_SESSION));
		if (m.contains(F_SOURCE))
			msg.setSource(m.getAscii(F_SOURCE));
		if (m.contains(F_CORRELATION))
			msg.setCorrelationID(m.getAscii(F_CORRELATION));
		msg.setTransactionID(m.getLong(F_TRANSACTION));
		msg.setMessageNumber(m.getLong(F_NUMBER));
		msg.setResponseRequired(m.getBoolean(F_RESPONSE));
		return msg;
	}
}

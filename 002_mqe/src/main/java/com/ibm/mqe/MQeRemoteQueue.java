package com.ibm.mqe;

/**
 * Queue whose messages go to a remote queue manager through a channel and a transporter. In mode 1
 * messages are stored locally and sent when a channel is set. In mode 2 only a dispatcher is used.
 */
public class MQeRemoteQueue extends MQeQueue {

  /**
   * The version number of this class.
   * Format is major, minor and maintenance release levels.
   */
   public static short[] version = { 1,2,1 };

	/**
	 * These keys are written by dump and read back by restore, so renaming one breaks data dumped
	 * earlier.
	 */
	protected static final String Msg_Data = "MD"; // context field key for MQeRemoteQueue
	protected static final String Queue_ConfirmID = "QCID"; // Remote Queue field name for the secure confirm ID
	protected static final String Queue_QMgrNameList = "QQMNL"; // The list of Queue Managers for this RemoteQueue
	protected static final String Queue_TransClass = "QTC"; // Transmitter Class
	protected static final String Queue_TransQName = "QTQN"; // Transmitter Queue Name
	protected static final String Queue_XorData = "QXD"; // Using XOR on data
	protected static final String Queue_CloseIdle = "QCWI";	// if true then close channel when idle

	protected boolean CloseWhenIdle = false;
	protected MQeChannel qChannel;
	/**
	 * Zero means not yet assigned. dump assigns the value on its first call and restore brings it
	 * back, so it stays the same across reloads.
	 */
	private long qConfirmID; // The secure confirmation ID
	protected boolean qTransmitting = false;
	protected MQeTransporter qTransporter; // The transmitter class
	protected String qTransporterClass; // The transmitter class name
	protected String qTransporterQName; // The transmitter queue name
	protected boolean qXorData = true; // XOR data is active
	protected boolean discoveryRequired = false;

	protected void activateAttribute(int qFlags) throws Exception {}

	/**
	 * Add a message listener subscription.
	 * Only supported in mode 1; the listener is registered locally.
	 * @param li an object implementing the com.ibm.mqe.MQeMessageListenerInterface to to notify of any messages fitting the subscription.
	 * @param next MQeFields which will identify the messages to be passed to the listener. 
	 */
	public synchronized void addListener(MQeMessageListenerInterface li, MQeFields next) throws Exception {
		// Listeners are accepted only in mode 1 (otherwise code 2), and they are held by this
		// local queue.
		if (qMode != Queue_ASynchronous)
			throw new MQeException(2,"listener Not supported");
		super.addListener(li, next);	// local listeners
	}

	/**
	 * Add the Queue Managers to which this Remote Queue can send messages.
	 * Note that this information is specific to this remote queue.
	 * @param qmgrnameList added to the list of Queue Managers that can be matched on.
	 * @see MQeMessageAcceptor#addQueueManager
	 */
	public void addQueueManagers(String[] qmgrnameList) throws Exception {
		// With no message acceptor the names are silently ignored.
		MQeMessageAcceptor m = messageAcceptor();
		if (m != null) {
			for (int i = 0; i < qmgrnameList.length; i++)
				m.addQueueManager(qmgrnameList[i]);
		}
	}

	/**
	 * Local check for a connection.
	 */
	protected void checkConnection() throws Exception {
		// A missing transporter or channel and a disconnected channel both fail with code 12.
		if ((qTransporter == null) || (qChannel == null))
			throw new MQeException(12, "No connection");

		if (!qChannel.connected()) {	// if the channel is marked as not connected then we're SOL
			throw new MQeException(12, "No connection");
		}
	}

	/**
	 * Close the RemoteQueue.
	 */
	public synchronized void close() throws Exception {
		// The transporter is closed first so its use count is released before the channel
		// reference is dropped.
		closeTransporter();
		qChannel = null;
		super.close();
	}

	/**
	 * Close the Transporter Queue component if it exists.
	 */
	protected void closeTransporter() throws Exception {
		if (qTransporter != null) {
			qTransporter.close();
			qTransporter = null;
			// The use count is decremented only when a transporter existed, which pairs it with
			// the increment in setChannel and makes repeated closes harmless.
			updateUseCount(false);
		}
	}

	/**
	 * Creates the queue's components.
	 */
	protected MQeAbstractQueueComponent createQueueComponents() throws Exception {
		MQeAbstractQueueComponent comp1, comp2;

		// Mode 2 uses only a dispatcher. Other modes chain a write-only filter, then the message
		// store, then the dispatcher.
		if (qMode == Queue_Synchronous)
			return new MQeMessageDispatcher();
		else {
			comp1 = new MQeWriteOnlyFunctionFilter();
			comp2 = createMessageStore();
			comp1.setNextComponent(comp2);
			comp2.setNextComponent(new MQeMessageDispatcher());
			return comp1;
		}
	}

	/**
	 * Discover the Queue State and any alias.
	 * Issue query that will return queue state and attributes for this remote queue.
	 * @return boolean true send discovery succeeded; false if send discovery failed.
	 * @see MQeQueue#discoverQueue
	 */
	protected boolean discoverQueue() throws Exception {
		checkActive();

		trace(821, new String[] { qMgrName, qName });
		// qTransporter is dereferenced directly, so this is only valid after setChannel has loaded
		// a transporter.
		return discoverQueueReply(qTransporter.getQueueState());
	}

	/**
	 * Discover queue reply routine for MQeRemoteQueue.
	 * Applies the queue state returned by discovery. In mode 1 a queue
	 * attribute carrying an authenticator is rejected.
	 */
	protected synchronized boolean discoverQueueReply(MQeFields fields) throws Exception {
		if (fields == null)	{
			// A null reply clears the attribute but keeps the existing description, limits and
			// discoveryRequired flag.
			qAttribute = null;
		} else {
			if (fields.contains("QA")) {
				MQeFields qAttributes = fields.getFields("QA");
				// Mode 1 rejects a queue attribute containing this field with code 20.
				if ((qMode == 1) && qAttributes.contains("\u0098"))
						throw new MQeException(20,"Queue has authenticator");
	
				MQeAttribute newAttribute = MQeAttribute.queryReply(qAttributes); // covers no attribute returned
				// The new attribute takes over the previous attribute's key, or this queue's key
				// if there was none, so the key survives rediscovery.
				if (newAttribute != null) {
					if (qAttribute == null)
						newAttribute.setKey(key);
					else
						newAttribute.setKey(qAttribute.getKey(false));
				}
				qAttribute = newAttribute;
			} else
				qAttribute = null;

			// Set up data returned in remote Queue definition
			qDescription = fields.getUnicode("QD");
			// The remote values replace the local description, expiry, maximum message count,
			// maximum message size and priority.
			qExpiryInterval = fields.getLong("QE");
			qMaxMsgs = fields.getInt("QMQS");
			qMaxMsgSize = fields.getInt("QMS");
			qPriority = fields.getByte("QP");
			discoveryRequired = false;
		}
		return true;
	}

	/**
	 * dump the context - save to a byte array
	 */
	public byte[] dump() throws Exception {
		// These fields are put into the context before super.dump so they are part of the returned
		// bytes.
		putAscii(Queue_TransClass, qTransporterClass);
		putAscii(Queue_TransQName, qTransporterQName);
		if (qConfirmID == 0L) {
			qConfirmID = MQe.uniqueValue();
			trace(822, new String[] { qMgrName, qName, String.valueOf(qConfirmID) });
		}
		putLong(Queue_ConfirmID, qConfirmID);
		putBoolean(Queue_XorData, qXorData);
		putBoolean(Queue_CloseIdle, CloseWhenIdle);
		putAsciiArray(Queue_QMgrNameList, listQueueManagers());
		return super.dump();
	}

	/**
	 * Check if this remote queue matches the details.
	 * If the argument is an array of 2 strings,
	 * [0] is assumed to be a queue manager name, [1] is a queue name.
	 * The test will consider any wildcard settings in 
	 * the remote queue configuration.
	 * @param object the String or [String,String] to compare against this remote queue.
	 * @return boolean TRUE the String or [String,String] equals this remote queue, otherwise FALSE.
	 * @see MQeQueue#equals
	 */
	public boolean equals(Object object) {
		if ((object instanceof String[])
				&& (((String[]) object).length == 2)) {
			// A two-element String[] matches when messageAcceptability scores above zero. Any
			// other argument falls back to the base comparison.
			if (messageAcceptability(((String[]) object)[0], ((String[]) object)[1]) <= 0)
				return false;
			else
				return true;
		} else
			return super.equals(object);
	}

	/**
	 * Get the channel associated with this remote queue
	 */
	public MQeChannel getChannel() {
		return qChannel;
	}

	/**
	 * Get the setting for close when idle.
	 * @return boolean TRUE if channel is to be closed when idle
	 */
	public boolean getCloseWhenIdle() {
		return CloseWhenIdle;
	}

	/**
	 * Return the confirmation ID
	 */
	protected final long getConfirmID() {
		return qConfirmID;
	}

	/**
	 * Get the current transporter class.
	 */
	public String getTransporterClass() {
		return qTransporterClass;
	}

	/**
	 * Get the current transporter OR setting
	 */
	public boolean getTransporterXOR() {
		return qXorData;
	}

	/**
	 * MQeRemoteQueue is a remote queue.
	 * @see MQeQueue#isRemoteQueue
	 */
	public final boolean isRemoteQueue() {
		return true;
	}

	/**
	 * Get a list of all the queue managers that are to be associated.
	 * The messageAcceptor of the remote queue is providing list of allowed QueueManagers
	 * from which remote queue will accept queue manager qualified messages.
	 * @see MQeMessageAcceptor#queueManagerArray
	 */
	public String[] listQueueManagers() throws Exception {
		MQeMessageAcceptor m = messageAcceptor();
		if (m != null)
			return m.queueManagerArray();

		// Returns an empty array rather than null, so dump can always store the list.
		return new String[0];
	}

	/**
	 * Remove Queue Manager association from RemoteQueue.
	 * Allowing messages qualified with the queueManagerName to 
	 * be accepted by this RemoteQueue no longer exists.
	 * @param qmgrName is removed from list of Queue Managers that can be matched on.
	 * @see MQeMessageAcceptor#removeQueueManager
	 */
	public void removeQueueManager(String qmgrName) throws Exception {
		MQeMessageAcceptor m = messageAcceptor();
		if (m != null)
			m.removeQueueManager(qmgrName);
	}

	/**
	 * Restore the MQeRemoteQueue context from the specified data.
	 */
	public void restore(byte[] data) throws Exception {
		// The base context must be restored first because the getters below read from it.
		// Discovery is not requested after a restore.
		super.restore(data);
		qTransporterClass = getAscii(Queue_TransClass);
		qTransporterQName = getAscii(Queue_TransQName);
		qConfirmID = getLong(Queue_ConfirmID);
		qXorData = getBoolean(Queue_XorData);
		CloseWhenIdle = getBoolean(Queue_CloseIdle);
		addQueueManagers(getAsciiArray(Queue_QMgrNameList));
		discoveryRequired = false;
	}

	/**
	 * Sets the channel associated with this RemoteQueue.
	 * If we have the wrong channel then we must disconnect it and
	 * if there is an attribute specified then chack it matches the called qmgr.
	 * @param ch is the MQeChannel to be set for this remote queue
	 * @param localQMgr is the local QueueManager that this remote queue belongs to
	 * @see #setChannel(MQeChannel, String, String)
	 */
	public synchronized void setChannel(MQeChannel ch, String localQMgr) throws Exception {
		setChannel(ch, localQMgr, qMgrName);
	}

	/**
	 * Sets the channel associated with this RemoteQueue.
	 * If we have the wrong channel then we must disconnect it and
	 * if there is an attribute specified then check it matches the called qmgr.
	 * @param ch is the MQeChannel to be set for this remote queue
	 * @param localQMgr is the local QueueManager that this remote queue belongs to
	 * @param calledQMgr is the name of the remote Queue Manager that the queue will be attaching to. 
	 */
	public synchronized void setChannel(MQeChannel ch, String localQMgr, String calledQMgr) throws Exception {
		// Any existing transporter is closed before the channel is replaced. A null channel just
		// detaches the queue and returns.
		checkActive();
		closeTransporter();
		qChannel = ch;
		if (qChannel == null)
			return;
		// A closed channel fails with code 9, and a missing transporter class fails with code 2,
		// before anything is loaded.
		if (!qChannel.connected())
			throw new MQeException(9, "Channel closed");
		if (qTransporterClass == null)
			throw new MQeException(2, "No transporter");

		// The transporter is created by class name. A null result fails with code 2.
		qTransporter = (MQeTransporter) MQe.loader.loadObject(qTransporterClass);
		if (qTransporter == null)
			throw new MQeException(2, "Transporter Load failed");

		qTransporter.setDestination(qChannel, localQMgr, calledQMgr, qTransporterQName);
		qTransporter.activateMaster(true, qXorData);
		// Paired with the decrement in closeTransporter.
		updateUseCount(true);
		
		// When this queue has an attribute, the channel must carry an equal one, or the call fails
		// with code 20.
		if (qAttribute != null) {
			if ((qAttribute == null)
					|| (qChannel.getAttribute() == null)
					|| (!qAttribute.equals(qChannel.getAttribute())))
				throw new MQeException(20, "Attribute mismatch");
		}

		// Perform a discovery if discovery change has occured and then
		// modify the channel attribute if one is hosted by this sender
		if (discoveryRequired) {
			// Discovery needs the transporter, so it can only run after the transporter is
			// activated.
			discoverQueue();

			// Replace the channel attribute with the new one
			if (qAttribute != null && !qAttribute.equals(qChannel.getAttribute())) {

				// The channel receives a new attribute built from the queue attribute's parts,
				// target and registry, not the queue's own instance.
				MQeAttribute newAttribute = new MQeAttribute(qAttribute.getAuthenticator(), qAttribute.getCryptor(), qAttribute.getCompressor());

				newAttribute.setTarget(qAttribute.getTarget());

				if (qAttribute.getRegistry() != null) newAttribute.setRegistry(qAttribute.getRegistry());

				qChannel.changeAttribute(null, newAttribute);
			}
		}

		trace(820, new String[] { localQMgr, qName, qChannel.id() });
		if (qMode == 1) {
			// Mode 1 sends stored messages at once and lets errors propagate. CloseWhenIdle then
			// closes the transporter but keeps the channel reference.
			transmit(true);
			if (CloseWhenIdle)	// if we want to close the channel then do it 
				closeTransporter();
		}
	}

	/**
	 * Set the close when idle flag.
	 * Defaults to false. Setting this flag to true will cause the channel to be
	 * closed when idle.
	 * @param b boolean true if the channel is to be closed when idle (default is false).
	 */
	public void setCloseWhenIdle(boolean b) {
		CloseWhenIdle = b;
	}

	/**
	 * Set the transporter class.
	 * The transporter queue name is set to this queue's name.
	 * @param transportClass is the class of the transporter to used to deliver data over the
	 * channel to the remote QueueManager.
	 */
	public void setTransporterClass(String transportClass) throws Exception {
		qTransporterClass = transportClass;
		// The transporter queue name copies the current queue name. A later rename does not update
		// it.
		qTransporterQName = getQueueName();
	}

	/**
	 * Set the transporter XOR data option.
	 * The default is TRUE.
	 * @param xor boolean TRUE if messages should be XORed prior to sending across channel; FALSE if no XORing is to take place.
	 */
	public void setTransporterXOR(boolean xor) throws Exception {
		qXorData = xor;
	}

	/**
	 * Activate the Queue Discovery for this Remote Queue.
	 * Queue Discovery will occur the next time a channel is set on this Remote Queue.
	 * @see MQeRemoteQueue#setChannel
	 */
	public void setDiscoveryRequired() {
		discoveryRequired = true;
	}

	/**
  	 * Performs a transmission cycle.
  	 * Attempts to transmit any messages in the queue to the connected Queue Manager.
 	 * @param allowThrow if true then errors during the transmission operation will be allowed to throw exceptions.
  	 * @exception com.ibm.mqe.MQeException Failed
  	 */
	protected void transmit(boolean allowThrow) throws Exception {

		// Can only transmit if there is a connection and we are not recursively called
		if (qTransmitting || (qChannel == null) || (qTransporter == null))
			return;

		// Skipped quietly when already transmitting or unconnected. A disconnected channel still
		// throws code 9, even with allowThrow false, because this check is outside the try.
		if (!qChannel.connected())
			throw new MQeException(9, "Channel closed");
		try {
			qTransmitting = true;
			firstComponent().transmitAll();
			qTransmitting = false;
		} catch (Exception ex) {
			// The flag is reset on failure so later cycles are not blocked. Without allowThrow the
			// queue drops its channel and transporter, and a new setChannel is needed to send
			// again.
			qTransmitting = false;
			if (allowThrow)
				throw ex;
			else {
				qChannel = null;
				closeTransporter();
			}
		}
	}

	/**
	 * Wraps the original message in a MQe message.
	 * @exception com.ibm.mqe.MQeException Failed
	 */
	protected MQeMsgObject wrapMsg(MQeMsgObject original) throws Exception {
		// in mode 1 use the queue's default wrapping
		if (qMode == 1)
			return super.wrapMsg(original);

		// wrap the original message in a MQe message
		return MQeAbstractMessageStore.WrapMsg(original);
	}

}

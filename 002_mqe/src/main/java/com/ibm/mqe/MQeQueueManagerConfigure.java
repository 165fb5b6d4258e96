package com.ibm.mqe;

import java.io.File;

/**
 * Sets up a queue manager's registry entries without running it. activate() enters the defining
 * state, every define and delete call except deleteQueueManagerDefinition requires that state, and
 * close() leaves it.
 */
public class MQeQueueManagerConfigure extends com.ibm.mqe.MQeQueueManager {

	/**
	 * The version number of this class.
	 * Format is major, minor and maintenance release levels.
	 */
	public static short[] version = { 1, 2, 1 };

	protected boolean qmgrDefining = false;
	private MQeFields configFields;
	String regPin;

	/**
	 * Without a queue store, defineQueueManager and every queue definition fail in checkQueueStore
	 * with code 3.
	 */
	public MQeQueueManagerConfigure(com.ibm.mqe.MQeFields configFields) throws Exception {
		super();
		activate(configFields, null);
	}

	public MQeQueueManagerConfigure(com.ibm.mqe.MQeFields configFields, String queueStore) throws Exception {
		super();
		activate(configFields, queueStore);
	}

	public MQeQueueManagerConfigure() {
		super();
	}

	public void activate(com.ibm.mqe.MQeFields configFields, String queueStore) throws Exception {
		// A second activate on the same object is rejected with code 102 until close() clears the
		// defining state.
		if (super.qmgrActive || qmgrDefining) {
			throw new com.ibm.mqe.MQeException(102,
				"Queue Manager already active or being defined");
		}

		// Remember fields for connect
		this.configFields = configFields;
		this.queueStore = queueStore;

		// Get the queue manager name
		String qmName = configFields.getFields("QueueManager").getAscii("Name").trim();

		// Check the queue manager name is valid
		com.ibm.mqe.administration.MQeQueueManagerAdminMsg adminMsg = new com.ibm.mqe.administration.MQeQueueManagerAdminMsg();
		if (!adminMsg.checkName(qmName)) {
			throw new com.ibm.mqe.MQeException(101, "Invalid Queue Manager name");
		}

		// The name is trimmed and validated before anything is registered, so an invalid name
		// leaves no trace in qmgrRefTable.
		setQueueManagerName(qmName);

		// Register this queue manager under its name
		super.qmgrRefTable.put(super.name, this);

		// The name is registered before the registry is opened, so a registry failure must remove
		// it again or the name would stay claimed.
		try {
			accessRegistry(configFields);
		} catch (Exception e) {
			super.qmgrRefTable.remove(super.name);
			throw e;
		}

		// Set only after the registry opened, so a failed activate leaves the object inactive and
		// it can be activated again.
		qmgrDefining = true;
	}

	/**
	 * The Registry block must be present in the config. The PIN is optional and kept for cleanUp
	 * in deleteQueueManagerDefinition, where it may be null.
	 */
	protected void accessRegistry(MQeFields configFields) throws Exception {
		MQeFields registryFields = configFields.getFields("Registry");

		// Check the registry block is valid
		checkRegistryPath(registryFields);

		if (registryFields.contains("PIN"))
			regPin = registryFields.getAscii("PIN");

		super.registry = new com.ibm.mqe.registry.MQeRegistry();

		addPrivateRegistry(name, registry, registryFields);
		// Queue entry keys are built as name + separator + queue name, so the separator must come
		// from this registry.
		super.separator = registry.getSeparator();
	}

	public boolean queueManagerExists() throws Exception {
		checkStatus();
		Object ID = registry.read("QueueManager", name);
		if (ID == null)
			return false;
		else
			return true;
	}

	public void defineQueueManager() throws Exception {
		checkStatus();

		if (queueManagerExists())
			throw new com.ibm.mqe.MQeException(103, "Queue Manager " + name + " already defined in registry");

		putAscii("name", name);
		// The store path is checked before dump, so a missing path fails before any registry entry
		// is written.
		checkQueueStore();

		// Create another queue manger that is in the ready state
		MQeQueueManager qmanager = new MQeQueueManager();
		// The registry holds a plain MQeQueueManager rebuilt from this object's dumped state, not
		// this configuring subclass.
		qmanager.restore(dump());

		registry.createEntry("QueueManager", name, qmanager);
	}

	public void defineDefaultAdminQueue() throws Exception {
		defineDefaultAdminQueue("Admin Queue for " + name);
	}

	public void defineDefaultAdminReplyQueue() throws Exception {
		defineDefaultAdminReplyQueue("Admin Reply Queue for " + name);
	}

	public void defineDefaultDeadLetterQueue() throws Exception {
		defineDefaultDeadLetterQueue("Default Dead Letter Queue for " + name);
	}

	public void defineDefaultSystemQueue() throws Exception {
		defineDefaultSystemQueue("Default Queue for " + name);
	}

	/**
	 * Fails with code 105 if the queue is already defined. The registry entry is written last, so
	 * any earlier failure creates nothing.
	 */
	public void defineDefaultAdminQueue(String Description) throws Exception {
		checkStatus();

		checkQueueDoesNotExist("AdminQ");

		// Create the new MQ Queue
		MQeQueue queue;

		// Only the admin queue uses MQeAdminQueue. The other default queues are plain MQeQueue.
		queue = new MQeAdminQueue();

		// Set the Queue Name and Description
		queue.setQueueName("AdminQ");
		queue.setDescription(Description);

		// Set the Queue Manager Name for this Queue
		queue.setQueueManagerName(name);

		checkQueueStore();
		queue.setQueueStore(queueStore);

		registry.createEntry("Queue", name + separator + "AdminQ", queue);
	}

	public void defineDefaultAdminReplyQueue(String Description) throws Exception {
		checkStatus();

		checkQueueDoesNotExist("AdminReplyQ");

		// Create the new MQ Queue
		MQeQueue queue;

		queue = new MQeQueue();

		// Set the Queue Name and Description
		queue.setQueueName("AdminReplyQ");
		queue.setDescription(Description);

		// Set the Queue Manager Name for this Queue
		queue.setQueueManagerName(name);

		checkQueueStore();
		queue.setQueueStore(queueStore);

		// Store the queue definition in the registry
		registry.createEntry("Queue", name + separator + "AdminReplyQ", queue);
	}

	public void defineDefaultDeadLetterQueue(String Description) throws Exception {
		checkStatus();

		checkQueueDoesNotExist("DeadLetterQ");

		// Create the new MQ Queue
		MQeQueue queue;

		queue = new MQeQueue();

		// Set the Queue Name and Description
		queue.setQueueName("DeadLetterQ");
		queue.setDescription(Description);

		// Set the Queue Manager Name for this Queue
		queue.setQueueManagerName(name);

		checkQueueStore();
		queue.setQueueStore(queueStore);

		// Store the queue definition in the registry
		registry.createEntry("Queue", name + separator + "DeadLetterQ", queue);
	}

	public void defineDefaultSystemQueue(String Description) throws Exception {
		checkStatus();

		checkQueueDoesNotExist("SYSTEM.DEFAULT.LOCAL.QUEUE");

		// Create the new MQ Queue
		MQeQueue queue;

		queue = new MQeQueue();

		// Set the Queue Name and Description
		queue.setQueueName("SYSTEM.DEFAULT.LOCAL.QUEUE");
		queue.setDescription(Description);

		// Set the Queue Manager Name for this Queue
		queue.setQueueManagerName(name);

		checkQueueStore();
		queue.setQueueStore(queueStore);

		// Store the queue definition in the registry
		registry.createEntry("Queue", name + separator + "SYSTEM.DEFAULT.LOCAL.QUEUE", queue);
	}

	protected void checkQueueDoesNotExist(String qName) throws Exception {
		Object ID = registry.read("Queue", name + separator + qName);

		if (ID != null)
			throw new com.ibm.mqe.MQeException(105, "Queue " + qName + " already defined in registry");
	}

	/**
	 * The queue manager entry must go last because deleteQueueManagerDefinition calls close(),
	 * after which checkStatus rejects further deletes with code 100.
	 */
	public void deleteStandardQMDefinitions() throws Exception {
		checkStatus();

		deleteDeadLetterQueueDefinition();
		deleteSystemQueueDefinition();
		deleteAdminQueueDefinition();
		deleteAdminReplyQueueDefinition();
		deleteQueueManagerDefinition();
	}

	/**
	 * No state check here. A missing entry is skipped, the registry is cleaned up with the stored
	 * PIN, and the defining state is then left.
	 */
	public void deleteQueueManagerDefinition() throws Exception {
		Object ID = registry.read("QueueManager", name);

		if (ID != null)
			registry.deleteEntry("QueueManager", name);

		registry.cleanUp(regPin);
		close();
	}

	public void deleteAdminQueueDefinition() throws Exception {
		checkStatus();
		deleteQueueDefinition("AdminQ");
	}

	public void deleteAdminReplyQueueDefinition() throws Exception {
		checkStatus();
		deleteQueueDefinition("AdminReplyQ");
	}

	public void deleteSystemQueueDefinition() throws Exception {
		checkStatus();
		deleteQueueDefinition("SYSTEM.DEFAULT.LOCAL.QUEUE");
	}

	public void deleteDeadLetterQueueDefinition() throws Exception {
		checkStatus();
		deleteQueueDefinition("DeadLetterQ");
	}

	/**
	 * An absent entry is skipped, so deleting twice raises no error.
	 */
	protected void deleteQueueDefinition(String qName) throws Exception {
		checkStatus();

		String registryName = name + separator + qName;

		Object ID = registry.read("Queue", registryName);

		if (ID != null)
			registry.deleteEntry("Queue", registryName);
	}

	public void close() {
		// Does nothing unless defining, so repeated calls are harmless.
		if (!qmgrDefining)
			return;

		super.qmgrRefTable.remove(super.name);

		qmgrDefining = false;
	}

	protected void finalize() {
		// Exceptions from close are swallowed so super.finalize always runs.
		try {
			close();
		} catch (Exception e) {
		}

		super.finalize();
	}

	private void checkStatus() throws com.ibm.mqe.MQeException {
		if (!qmgrDefining)
			throw new com.ibm.mqe.MQeException(100, "Queue Manager not in defining state");
	}

	private void checkQueueStore() throws com.ibm.mqe.MQeException {
		// A null or empty path fails with code 3. Otherwise a trailing separator is appended once,
		// e.g. "store" becomes "store/" where File.separator is "/".
		if ((queueStore == null) || (queueStore.length() == 0))
			throw new com.ibm.mqe.MQeException(
				3
				,"Invalid Queue Store path");

		if (!queueStore.endsWith(File.separator))
			queueStore += File.separator;
	}
}

package com.ibm.mqe;

/**
 * Default queue manager rule. Each hook either does nothing or allows the operation, so subclasses
 * override only the decisions they need to change.
 */
public class MQeQueueManagerRule extends com.ibm.mqe.MQeRule {

	/**
	 * The version number of this class.
	 * Format is major, minor and maintenance release levels.
	 */
	public static short[] version = { 1, 2, 1 };

	/**
	 * getRetryCount returns this field, so a subclass can change the count by assigning it instead
	 * of overriding the method. The default of 1 gives a single retry.
	 */
	protected int retryCount = 1;

	/**
	 * Used to override: the activation of a Queue Manager.
	 * The default implementation does nothing.
	 * @exception com.ibm.mqe.MQeException failed
	 */
	public void queueManagerActivate() throws Exception {
	}

	/**
	 * Used to override: the closing of a Queue Manager.
	 * The default implementation does nothing.
	 * @exception com.ibm.mqe.MQeException failed
	 */
	public void queueManagerClose() throws Exception {
	}

	/**
	 * Used to override: the listing of Queues contained in a Queue Manager for use by
	 * an application.
	 * @return true if the Queue is accessible.
	 * @param queue The Queue that is logged onto and is about to be returned to the application.
	 * @exception com.ibm.mqe.MQeException failed
	 */
	public boolean addQueue(com.ibm.mqe.MQeQueue queue) throws Exception {
		// By default only MQeHomeServerQueue instances, including subclasses, are listed to the
		// application. Every other queue type is hidden by returning false.
		if (queue instanceof MQeHomeServerQueue) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Used to override: when queues are removed from a Queue Manager.
	 * The default implementation does nothing.
	 * @param queue The Queue that has been removed from the Queue Manager.
	 * @exception com.ibm.mqe.MQeException failed
	 */
	public void removeQueue(com.ibm.mqe.MQeQueue queue) throws Exception {
	}

	/**
	 * Used to override: the deleting of a Queue Manager message.
	 * The default implementation does nothing.
	 * @param queueManagerName The logical name of the owning Queue Manager.
	 * @param queueName The logical name of the Queue within the Queue Manager.
	 * @param msgFields The message to be deleted.
	 * @exception com.ibm.mqe.MQeException failed
	 */
	public void deleteMessage(String queueManagerName, String queueName, com.ibm.mqe.MQeFields msgFields) throws Exception {
	}

	/**
	 * Used to override: the getting of a message from a Queue Manager.
	 * The default implementation does nothing.
	 * @param queueManagerName The logical name of the owning Queue Manager.
	 * @param queueName The logical name of the Queue within the Queue Manager.
	 * @param msgFields The message to be retrieved from the Queue.
	 * @param matchMsg The attribute specifying the matching information.
	 * @param duration The time in milliseconds to wait for a suitable message to appear.
	 * @exception com.ibm.mqe.MQeException failed
	 */
	public void getMessage(String queueManagerName, String queueName, com.ibm.mqe.MQeFields msgFields, com.ibm.mqe.MQeAttribute matchMsg, long duration) throws Exception {
	}

	/**
	 * Used to override: the putting of a message to a Queue Manager.
	 * The default implementation does nothing.
	 * @param queueManagerName The logical name of the owning Queue Manager.
	 * @param queueName The logical name of the Queue within the Queue Manager.
	 * @param msgObject The message to put into the Queue.
	 * @param def Specify the default delivery options.
	 * @param duration The maximum time in milliseconds to wait for the message to be put in the Queue.
	 * @exception com.ibm.mqe.MQeException failed
	 */
	public void putMessage(String queueManagerName, String queueName, com.ibm.mqe.MQeMsgObject msgObject, com.ibm.mqe.MQeAttribute def, long duration) throws Exception {
	}

	/**
	 * Used to override: the undoing (rollback) of a message to a Queue.
	 * The default implementation does nothing.
	 * @param queueManagerName The logical name of the owning Queue Manager.
	 * @param queueName The logical name of the Queue within the Queue Manager.
	 * @param confirmID The confirmation for the message that contained exception information.
	 * @exception com.ibm.mqe.MQeException failed
	 */
	public void undo(String queueManagerName, String queueName, long confirmID) throws Exception {
	}

	/**
	 * Used to override: when a queue requires transmission on a channel.
	 * The default implementation returns true.
	 * @param trigger TT_First, TT_Update or TT_Periodic.
	 * @param triggerData Conditional data related to the trigger.
	 * @return boolean true = the Queues will be activated by the channel transport thread; false = not.
	 */
	public boolean triggerTransmission(int trigger, com.ibm.mqe.MQeFields triggerData) {
		// Returning true for every trigger type and any triggerData lets each transmission request
		// go ahead.
		return true;
	}

	/**
	 * Used to override: retry count.
	 * The default value is 1.
	 * @return int number of times the transport would retry connecting if the connect fails and a retry is required.
	 */
	public int getRetryCount() {
		// Any value a subclass stores in retryCount, including zero or a negative number, is
		// returned unchanged.
		return retryCount;
	}

	/**
	 * Used to override: Call for transmission of outbound messages.
	 * The default is to do nothing and return the value TRUE.
	 * User exits may initiate transmission.
	 * @return boolean true = if the Queues must be serviced by the channel transport thread; false = if not.
	 */
	public boolean activateQueues() {
		// True by default, so the channel transport thread services the queues unless a subclass
		// decides otherwise.
		return true;
	}

	/**
	 * Used to override: Call for transmission of a single outbound message.
	 * The default is to do nothing and return the value TRUE.
	 * User exits may initiate message transmission.
	 * @return boolean true = if the message must be transmitted by the channel transport thread; false = if not.
	 * @param Queue The queue beaing transmitted
	 */
	public boolean transmit(MQeQueue Queue) {
		// True by default, so every queue offered is transmitted by the channel transport thread.
		return true;
	}

	/**
	 * Used to override: when the Queue Manager network connection scheme is changed, using a
	 * MQeQueueManagerConnScheme's connect() method.
	 * The default implementation of this function is to do nothing.
	 * @param name The name that will be entered in MQeChannel's homeserver field.
	 */
	public void peerConnection(String name) {
	}

}

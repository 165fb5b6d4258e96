package com.ibm.mqe;

/**
 * Default queue rule. Every hook allows the operation except attributeChange and execute, which
 * return or throw otherwise.
 */
public class MQeQueueRule extends com.ibm.mqe.MQeRule {

  /**
   * The version number of this class.
   * Format is major, minor and maintenance release levels.
   */
   public static short[] version = { 1,2,1 };

	 public void addListener(com.ibm.mqe.MQeMessageListenerInterface li, MQeFields f) throws Exception {}	// Adding a listener

	 /**
	  * Once the owning queue has an attribute, any further change is rejected with code 13. A
	  * queue with no attribute may receive its first one. The owner is cast to MQeQueue, so this
	  * rule must belong to a queue.
	  */
	 public void attributeChange(com.ibm.mqe.MQeAttribute attr) throws Exception {
		if (((MQeQueue)owner).getQueueAttribute() != null)
			throw new com.ibm.mqe.MQeException(13,"Disallowed by rule");
	}	// Changing a queue attribute	

	public boolean browseMessage(com.ibm.mqe.MQeMsgObject mo, long duration) throws Exception { return true; } // Browsing a queue message	

	public void deleteMessage(com.ibm.mqe.MQeFields ident) throws Exception {} // Deleting a queue message	

	public void duplicateMessage(com.ibm.mqe.MQeMsgObject mo, long confirm) throws Exception {} // Duplicate an un-committed message			

	/**
	 * Returns false by default for any message.
	 */
	public boolean execute(com.ibm.mqe.MQeMsgObject mo) {return false;}	// Executing the queue	

	public boolean filterMessage(int dir,MQeFields fPut) { return true;} // Messages to be filtered down the queue	

	public boolean getMessage(com.ibm.mqe.MQeMsgObject mo, long duration) throws Exception { return true; } // Getting a queue message	

    public void getPendingMessage(String confirmID,com.ibm.mqe.MQeFields f,long duration) throws Exception {} // Getting a pending message

    public void resetMessageLock(MQeFields condition) throws Exception {} // Resetting in use messages

	public void indexEntry(MQeFields fields, MQeMsgObject payload) throws Exception {} // Indexing the field entries

	/**
	 * Reports true for every message passed in unless overridden.
	 */
	public boolean messageExpired(MQeFields f,MQeMsgObject m) throws Exception { return true; } // Has message expired

	public void putMessage(com.ibm.mqe.MQeMsgObject mo, long duration) throws Exception {} // Putting a queue message	

	public void queueActivate() {} // Activation of an MQe Queue

	public void queueClose() {} // Closing of an MQe Queue

	public void removeListener(com.ibm.mqe.MQeMessageListenerInterface li, MQeFields f) throws Exception {}	// Deleting a registered listener

	/**
	 * Reports every undo as accepted by default.
	 */
	public boolean undo(com.ibm.mqe.MQeFields ident) throws Exception { return true;} // Undoing a putMessage() or getMessage()

	public void useCountChanged(int useCount) throws Exception {}	// Queue use count in a queue manager has changed

}

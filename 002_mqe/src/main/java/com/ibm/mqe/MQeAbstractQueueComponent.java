package com.ibm.mqe;

/**
 * Base of a chain of queue components. Every operation forwards to nextComponent by default. The
 * last link answers with a neutral value: null, 0 or nothing. Subclasses override only the
 * operations they extend.
 */
public abstract class MQeAbstractQueueComponent {
   
	/**
	* The class version id, used for internal diagnostic purposes.
	*/
	public static short [] version = {1,2,1};
	/**
	 * Null marks the end of the chain.
	 */
	private MQeAbstractQueueComponent nextComponent;
	/**
	 * Shared by every link in the chain and set through setParentQueue. The getters below throw
	 * NullPointerException if it is still unset.
	 */
	MQeQueue parentQueue;

	// The term "Component" is used to refer to the capabilities of 
	// the queue . A queue is constructed from a number of composition 
	// components that are built together to create the final queue. 
	// Each component extends the capabilities defined by previous ones. 

	/** 
	MQeAbstractQueueComponent() Constructor

	Creates the queue component object. It is invoked when 
	the component is initialized within the queue	
	*/

	public MQeAbstractQueueComponent() {
		trace(900,this.getClass().getName());
	}

	protected MQeEnumeration browseMessages(MQeFields MsgKey, 
		MQeAttribute Attribute, 
		long TransactionId, 
		boolean ExceptionExit) throws Exception
	{
		if (nextComponent != null)
			return(nextComponent.browseMessages(MsgKey,Attribute,TransactionId,ExceptionExit));

		// With no next component the result is null rather than an empty enumeration, so callers
		// must test for null.
		return(null);
	}

	/*
	browseMessages()

	Description : Browse messages held in the queue for the optional transaction id,
		delegating to the next component.

	Parameters  : MsgKey	- Message key used to identify a single message or
						    the first message of a range of messages
				  Attribute	- Attribute List
				  TransactionId
				  ExceptionExit

	Returns     : Messages ready to be enumerated upon, or null if there is no next component.

	Exceptions  : On unrecoverable failure
	*/


	protected void close() throws Exception
	{
		if (nextComponent != null)
			nextComponent.close();
		return;
	}
	/* 
	close()

	Description : Close the next component, if any

	Exceptions  : On unrecoverable failure
	*/


	protected	void confirm(long TransactionNumber) throws Exception
	{
		if (nextComponent != null)
			nextComponent.confirm(TransactionNumber);
		return;
	}
	/*
	confirm()

	Description : Confirm the conclusion to a designated transaction. 
		After confirmation, any messages inserted to or removed from the queue 
		within the transaction becomes a permanent record in the message queue. 
		The confirmation to the transaction is an all or nothing operation so 
		if any part of the confirmation fails, it must be undone.

	Parameters  : TransactionId	- Transaction identifier

	Exceptions  : On failure to confirm a transaction
	*/


	protected	long confirmGetMessage(MQeFields MsgKey) throws Exception
	{
		if (nextComponent != null)
			return(nextComponent.confirmGetMessage(MsgKey));
		// 0 from the end of the chain means no record was deleted.
		return (0);
	}
	/* 
	confirmGetMessage()
	
	Description : Confirms the removal of the message from the MessageStore.

	Parameters  : MsgKey	- Message key used to identify a message

	Returns     :  Size of the Record actually deleted.
	*/

	protected MQeMsgObject confirmPutMessage(MQeFields MsgKey, boolean SetExpiryTime) throws Exception
	{
		if (nextComponent != null)
			return(nextComponent.confirmPutMessage(MsgKey, SetExpiryTime));
		return(null);
	}
	/* 
	confirmPutMessage()
	
	Description : Confirms the inserting of the message to the MessageStore.

	Parameters  : MsgKey	- Message key used to identify a message

	*/

	protected	long 		deleteMessage(MQeFields MsgKey) throws Exception
	{
		if (nextComponent != null)
			return(nextComponent.deleteMessage(MsgKey));
		return (0);
	}
	/*
	deleteMessage()
	
	Description : Deletes a message from the MessageStore.

	Parameters  : MsgKey	- Message key used to identify a message
	Returns     :  Size of the Record actually deleted.
	*/
	

	public final byte getDefaultPriority()
	{
		return(parentQueue.qPriority);
	}
	public final long getExpiryInterval()
	{
		return(parentQueue.qExpiryInterval);
	}


	protected	MQeMsgObject 	getMessage(MQeFields MsgKey,  
                                 MQeAttribute Attribute, 
                                 long TransactionNumber) throws Exception
	{
		if (nextComponent != null)
			return(nextComponent.getMessage(MsgKey, Attribute, TransactionNumber));
		return(null);
	}
	/*	getMessage()
	
	Description : Get a message from the MessageStore.

	Parameters  : MsgKey	- Message key used to identify a message
				  Attribute	- Attributes to be used
				  TransactionId

	Returns     : Message that matches the key
	*/
	
	protected int getNumberOfMessages() throws Exception
	{
		if (nextComponent != null)
			return(nextComponent.getNumberOfMessages());
		// An empty chain reports 0 messages.
		return(0);
	}
	
	protected MQeMsgObject getPendingMessage(String QueueStr, MQeFields MsgKey, long TransactionNumber) throws Exception
	{
		if (nextComponent != null)
			return(nextComponent.getPendingMessage(QueueStr, MsgKey, TransactionNumber));
		return(null);
	}


	protected void open(String Host, String Path, MQeAttribute Attribute) throws Exception
	{
		if (nextComponent != null)
			nextComponent.open(Host, Path, Attribute);
		return;
	}

	/*
	open()

	Description : Opens the next component, if any.

	Parameters  : Host	- Host to access the queue
				  Path	- location of MQe structures
				  Attribute	- Attributes to be used

	Exceptions  : MQeException if the queue cannot be opened
	*/


	protected MQeMsgObject putMessage(MQeMsgObject MessageObject, long TransactionNumber) throws Exception
	{
		if (nextComponent != null)
			return(nextComponent.putMessage(MessageObject, TransactionNumber));
		return(null);
	}
	/*
	putMessage()
	
	Description : Put a message onto the MessageStore.

	Parameters  : MsgObj	- Message to insert to the MessageStore
				  TransactionId

	Returns     : The message that was inserted

	Exceptions  : MQeException for unrecoverable failions to insert a message.
	*/

	final protected String queueManagerName()
	{
		return(parentQueue.qMgrName);
	}	

	final protected String queueName()
	{
		return(parentQueue.qName);
	}	

	protected	void 		resetLockedMsgs() throws Exception
	{
		if (nextComponent != null)
			nextComponent.resetLockedMsgs();
		return;
	}

	public final MQeQueueRule rule() throws Exception
	{
		return(parentQueue.rule());
	}


	/**
	 * The field is assigned before setParentQueue is called, so the queue reaches the new link and
	 * everything behind it. The argument must not be null. If parentQueue is not yet set, null is
	 * passed down, and a later setParentQueue on the head replaces it along the whole chain.
	 */
	final  public void setNextComponent(MQeAbstractQueueComponent nextComponent) 
	{
			this.nextComponent = nextComponent;
			this.nextComponent.setParentQueue(this.parentQueue);
	}

	/**
	 * Recursive, so calling it on the head sets every link down to the end of the chain.
	 */
	void setParentQueue(MQeQueue parentQueue) 
	{
		this.parentQueue = parentQueue;
		if (nextComponent != null)
			nextComponent.setParentQueue(parentQueue);
	}


	final protected void trace(int messageId, String MsgStr)
	{
		// Tracing is silent until a parent queue is attached.
		if (parentQueue!=null)
			parentQueue.trace(messageId,MsgStr);	
		return;
	}	

	final protected void trace(int messageId, String MsgStr, String identifier)
	{
		if (parentQueue!=null)
			parentQueue.trace(messageId,MsgStr,identifier);	
		return;
	}	

	protected	void transmitAll() throws Exception
	{
		if (nextComponent != null)
			nextComponent.transmitAll();
		return;
	}
	
	protected	void 	transmitConfirmMessage(MQeMsgObject TransactionMessage) throws Exception
	{
		if (nextComponent != null)
		{
			// Only MQeException is caught here. Any other exception type from the next component
			// propagates unchanged.
			try
			{
				nextComponent.transmitConfirmMessage(TransactionMessage);
			}
			catch (MQeException e)
			{
				// error code 6 is tolerated, anything else is passed on
				if (e.code()!=6)
					throw e;
			}
		}
		return;
	}

	protected	void 		transmitMessage(MQeMsgObject MessageObject) throws Exception
	{
		if (nextComponent != null)
			nextComponent.transmitMessage(MessageObject);
		return;
	}

	protected	void undo(long TransactionNumber) throws Exception
	{
		if (nextComponent!=null)
			nextComponent.undo(TransactionNumber);
		return;
	}

	protected MQeMsgObject unlockMessage(MQeFields MsgKey, boolean ExceptionExit) throws Exception
	{
		if (nextComponent != null)
			return(nextComponent.unlockMessage(MsgKey, ExceptionExit));
		return(null);
	}

	protected final	MQeMsgObject unWrapMsg(MQeMsgObject mo, MQeAttribute Attribute) throws Exception
  	{
		// A null attribute means the message is returned exactly as stored, without unwrapping.
		if (Attribute==null)
			return(mo);

		return(mo.unwrapMsgObject(Attribute));
  	}

	protected void updateRetryCount(MQeFields MsgKey, MQeAttribute Attribute, int RetryCount) throws Exception
	{
		if (nextComponent != null)
			nextComponent.updateRetryCount(MsgKey, Attribute, RetryCount);
		return;
	}
	/*
	updateRetryCount()

	Description : Update the retry count held in the properties of the 
		message specified by the message key.

	Parameters  : MsgKey	- Message key of the message to be updated
				  Attribute	- Attributes to be used
				  RetryCount	- New value of the retry count

	Exceptions  : MQeException for unrecoverable failions to update a message.
	*/

	protected MQeMsgObject wrapMsg(MQeMsgObject mo) throws Exception
  	{
		// The next component's result replaces mo. The last link returns the message unchanged.
		if (nextComponent != null)
			mo = nextComponent.wrapMsg(mo);

		return(mo);
  	}

	/*
	wrapMsg()

	Description : Passes the message to the next component for wrapping.

	Parameters  : Uwrapped message

	Returns     : Message wrapped by the next component, or the original if there is none.
	*/
}

package com.ibm.mqe;

import java.util.Enumeration;

/**
 * Abstract end of the component chain. A store implements the chain operations itself instead of
 * forwarding them to a next component.
 */
public abstract class MQeAbstractMessageStore extends MQeAbstractQueueComponent {

	/**
	* The class version id, used for internal diagnostic purposes.
	*/
public static short [] version = {1,2,1};

	abstract protected void open(String Host, String Path,
	  MQeAttribute Attribute) throws Exception;
	 

//  open()
//
// 	Description : The Queue Store is opened
// 
// 	Parameters  : Host	- The "hostname" that you wish to respond to
// 				  Path	- The "path" that leads to/from the data 
//                either a "/" seperated path for the local filesystem or
//                a "/" seperated path on a remote system.
//				  Attribute - The Attribute object to be used with encrypting and
//				  compression or an transaction number if the implementation
//                MQeTransactionInterface

	abstract protected	void 			close() throws Exception;
	
//  closeMessageStore()
//
// 	Description : The Queue Store is closed

	abstract protected	 void 			confirm(long TransactionNumber) throws Exception;
	
//  confirm()
//
// 	Description : MQeTransactionInterface method

	abstract protected	 void 			undo(long TransactionNumber) throws Exception;


//  undo()
//
// 	Description : MQeTransactionInterface method


	abstract protected	MQeMsgObject 	putMessage(MQeMsgObject MessageObject, 
                                     long TransactionNumber) throws Exception;

//  putMessage()
//
// 	Description : Put the message onto the Queue Store

// 	Parameters  : MessageObject - The message data
// 	Returns     : MQeMsgObject

	abstract protected  MQeMsgObject confirmPutMessage(MQeFields UniqueKey, boolean SetExpiryTime) throws Exception;

//  confirmPutMessage()
//
// 	Description : Used to flag a message as having been confirmed outside
//                of a transaction so now it becomes valid

	abstract protected	void 		transmitAll() throws Exception;

//  transmitAll()
//
// 	Description : Empties the Queue Store and gets ready for other messages
//                 by sending the messages to any recipients. Once a messages
//				   is transmitted to its recipient, it is for that recipient
//				   to manage the message.

	abstract protected	MQeMsgObject 	getMessage(MQeFields UniqueKey, 
                                 MQeAttribute Attribute, 
                                 long TransactionNumber) throws Exception;
								
//  getMessage()
//
// 	Description : Get a message from the Queue Store
// 	Parameters  : UniqueKey
// 	Returns     : Message  

	abstract protected	long 		deleteMessage(MQeFields UniqueKey) throws Exception;

//  deleteMessage()
//
// 	Description : Delete a specific message from the Queue Store

	abstract protected	long 			confirmGetMessage(MQeFields UniqueKey) throws Exception;

//  confirmGetMessage()
//
//  Description: Mark a message as unavailable for future get requests

	abstract protected	MQeMsgObject 	unlockMessage(MQeFields UniqueKey, boolean exceptionExit) throws Exception;

//  unlockMessage()
//
// 	Description : Marks a message as being available to be got from the Queue Store
//                It is no longer to be exclusive - if you have a lock it no longer counts.

	protected final MQeEnumeration 	browseMessages(MQeFields UniqueKey, 
                                          MQeAttribute Attribute,
										  long TransactionNumber,
										  boolean ExceptionExit) throws Exception
	{
		// lockId stays -1 when the transaction number is zero. A non-zero transaction gets a fresh
		// unique value, which is handed to the store and carried in the returned MQeEnumeration.
		long lockId = -1;
		if (TransactionNumber != 0) // only bothered about TransactionNumbers if non-zero
			lockId = MQe.uniqueValue();
		
		Enumeration messages = browseMessages(UniqueKey,Attribute,
									 TransactionNumber, lockId, ExceptionExit);

		// Needs parentQueue to be set through setParentQueue first, otherwise reading its names
		// throws NullPointerException.
		return(new MQeEnumeration(messages,lockId,parentQueue.qMgrName,parentQueue.qName));
		
	}

	abstract protected Enumeration 	browseMessages(MQeFields UniqueKey, 
                                          MQeAttribute Attribute,
										  long TransactionNumber,
										  long lockId,
										  boolean ExceptionExit) throws Exception;

//	browseMessages()
//
// 	Description : Browses a message in the Queue Store

    abstract protected	void 		updateRetryCount(MQeFields UniqueKey, 
                                         MQeAttribute Attribute,
                                         int RetryCount) throws Exception;


	abstract protected MQeMsgObject getPendingMessage(String QueueID, MQeFields MsgKey, long lockNumber) throws Exception;

	/**
	 * Returns the parent queue's string parameter, so parentQueue must already be set.
	 */
	protected final String getStringArgument()
	{
		return(parentQueue.stringParameter);
	}
    

	abstract protected	void 		resetLockedMsgs() throws Exception;

	abstract protected int getNumberOfMessages() throws Exception;

	/**
	 * Overrides the forwarding wrapMsg of the base class, so wrapping stops at the store and is
	 * done here.
	 */
	protected MQeMsgObject wrapMsg(MQeMsgObject mo) throws Exception
    {
		return  WrapMsg(mo);
    }

	protected static MQeMsgObject WrapMsg(MQeMsgObject mo)
  		throws Exception
    {
		// A message without an attribute is returned unchanged, as the same object.
		if (mo.getAttribute()==null)
		{
			return(mo);
		}
	
  		// Wrapping twice is a no-op. A message holding this field comes back as it is.
  		if (mo.contains("\u00BB"))
  		{
			// message already wrapped
  			return(mo);
  		}

  		// From here the result is always a new object, never mo itself.
  		MQeMsgObject nmo = new MQeMsgObject(mo);

   		// Each listed field is copied only when mo holds it. Absent fields are skipped without
   		// error.
   		if (mo.contains("\u00B2"))
  			nmo.copy(mo,  true, "\u00B2");
   		if (mo.contains("\u00B4"))
  			nmo.copy(mo,  true, "\u00B4");
   		if (mo.contains("\u00B1"))
  			nmo.copy(mo,  true, "\u00B1");
   		if (mo.contains("\u00B0"))
      		nmo.copy(mo,  true, "\u00B0");
  		if (mo.contains("\u00B3"))
  			nmo.copy(mo,  true, "\u00B3");
  		if (mo.contains("\u00BA"))
  			nmo.copy(mo,  true, "\u00BA");
		if (mo.contains("\u00B0DQM"))
			nmo.copy(mo,  true, "\u00B0DQM");
		if (mo.contains("\u00B0DQ"))
			nmo.copy(mo,  true, "\u00B0DQ");
		if (mo.contains("\u00B8"))
			nmo.copy(mo,  true, "\u00B8");

		return(nmo);
	}


}

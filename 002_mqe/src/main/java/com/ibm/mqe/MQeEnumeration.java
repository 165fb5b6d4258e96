package com.ibm.mqe;

import java.util.Enumeration;

/**
 * Set of methods that allow retrieved items to be returned to the caller,
 * in the form of enumerated objects.
 * Supports base <em>Enumeration</em> methods <em>hasMoreElements</em> 
 * and <em>nextElement</em>.
 * The <em>getNextMessage</em> returns the next message as an <em>MQeMsgObject</em>.
 * 
 */

public class MQeEnumeration extends MQe implements Enumeration 
{
	public static short [] version =  {
	                                 (short) 1,
	                                 (short) 2,
	                                 (short) 1
	                                  };
	protected Enumeration enumeration;
	/**
	 * -1 marks messages that are not locked; only the four-argument constructor sets a lock ID,
	 * queue and Queue Manager.
	 */
	protected long lockID = -1;
	protected String  targetQMgr, targetQ;

	/** Constructs an enumeration that delegates to the specified
	* enumeration
	* @param e Enumeration you wish to delegate to.
	*/

	public MQeEnumeration(Enumeration e)
	{
	 // Save pointer to underlying enumeration.
		enumeration = e;
	}

	/** Constructs an enumeration that delegates to the specified
	* enumeration.
 	 * @param e Enumeration you wish to delegate to.
	 * @param id the browse locking Id
	 * @param targetQMgr name of Queue Manager the queue resides on 
	 * @param targetQ name of queue messages are being browsed from 
	 */
	public MQeEnumeration(Enumeration e,
	                      long id,
	                      String targetQMgr,
	                      String targetQ)
	{
		this(e);
		lockID = id;
		this.targetQMgr = targetQMgr;
		this.targetQ = targetQ;
	}

	/** get Lock ID as long value for locked message
	* -1(default value) represents not locked message
	* @return the lock ID
	*/

	public long getLockId()
	{
		return lockID;
	}

	/** Get queue manager name as a string
	* @return the Queue Manager name
	*/

	public String getQueueManagerName() 
	{
		return  targetQMgr;
	}

	/** Get queue name as a string
	* @return the queue name
	*/

	public String getQueueName()
	{
		return  targetQ;
	}
	/**
	* @return true if the enumeration contains more elements,
	* false if the enumeration is empty
	*/

	public boolean hasMoreElements()
	{
		return enumeration.hasMoreElements();
	}
	/** Returns the next element of the underlying <em>Enumeration</em>.
	* @return the next element
	*/
	public Object nextElement()
	{
		return enumeration.nextElement();
	}

	/** Returns the next message of the enumeration, using this MQeEnumeration object's
	* underlying <em>Enumeration</em>. 
	* @param attributes the <em>MQeAttribute</em> used to retrieve the message.
	* @param timeout number in milliseconds to wait for the response to be ready.
	* @return the next <em>MQeMsgObject</em>
	* @throws Exception if no queue name is known or the message cannot be retrieved
	*/

	public MQeMsgObject  getNextMessage(MQeAttribute attributes, long timeout) throws Exception
	{ 

	   MQeFields f;
	    // Without a queue name, as after the one-argument constructor, the next message cannot be
	    // fetched, so code 2 is thrown.
	    if (targetQ == null) throw new MQeException(2, 
	                                                "Not supported");
	    // Each element must be an MQeFields; the lock ID is added to it before it is unwrapped or
	    // sent, so the lock goes with the request.
	    f = (MQeFields)enumeration.nextElement();
	    // add the lock ID when the message is locked
	    if (lockID  != -1)
	       f.putLong("\u00b8",
	                 lockID);
	   // A full message object is unwrapped locally; any other fields object is used to fetch the
	   // message from the Queue Manager, waiting up to timeout milliseconds.
	   if (f instanceof MQeMsgObject)
	    {
	    return ((MQeMsgObject)f).unwrapMsgObject(attributes);
	    }else
	    {
	      MQeQueueManager queueM = MQeQueueManager.getReference(null);
	      return (queueM.getMessage(targetQMgr, targetQ, f, attributes, timeout));
	    }
	} 
}

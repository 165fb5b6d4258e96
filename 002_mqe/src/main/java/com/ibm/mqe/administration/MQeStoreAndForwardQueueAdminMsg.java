/*
 * Administration message for a store-and-forward queue, adding a list of the queue manager names
 * the queue serves and two actions that add or remove names. addQueueManager and
 * removeQueueManager append the name to the qqmnl array and set the action. When the message is
 * processed, performActionSelect sends those actions to performQueueManager, which applies each
 * listed name to the managed queue, and then calls performRegistrySave. Other actions fall through
 * to the remote queue behaviour, and unlike the parent, any valid name is accepted, including the
 * local one.
 */
package com.ibm.mqe.administration;

import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeQueue;
import com.ibm.mqe.MQeStoreAndForwardQueue;

public class MQeStoreAndForwardQueueAdminMsg extends MQeRemoteQueueAdminMsg
{
	public static short[] version = { 1, 2, 1 };

	public static final int    Action_AddQueueManager                = 54;
	public static final int    Action_RemoveQueueManager             = 55;

	public static final String Queue_QMgrNameList                    = "qqmnl";

	public MQeStoreAndForwardQueueAdminMsg()
		throws Exception
	{
		super();
		manageResourceType = "com.ibm.mqe.MQeStoreAndForwardQueue";
	}
	public MQeStoreAndForwardQueueAdminMsg(String name, String qmgr)
		throws Exception
	{
		this();
		setName(name, qmgr);
	}
	public void addQueueManager(String names)
		throws Exception
	{
		changeQueueManager(names);
		setAction(Action_AddQueueManager);
	}
	public void changeQueueManager(String names)
		throws Exception
	{
		// Existing admparms fields are reused, so repeated calls add to the same list. For
		// example, calls with "A" and then "B" give entries at indices 0 and 1 and an array length
		// of 2.
		if(contains("admparms")) parms = getFields("admparms");
		else parms = new MQeFields();

		int index = 0;

		if(parms.contains(Queue_QMgrNameList)) index = parms.getArrayLength(Queue_QMgrNameList);
		
		// The new element goes at the current length and then the length is raised by one, so the
		// array stays dense from index 0.
		parms.putAscii(Queue_QMgrNameList+MQeFields.ArraySeparator+index, names);
		parms.putArrayLength(Queue_QMgrNameList, index+1);
	}
	public MQeFields characteristics()
		throws Exception
	{
		MQeFields parms = super.characteristics();

    	parms.putByte("qm", (byte) 1);
		// The name list is advertised as an ASCII array holding one null placeholder entry.
		parms.putAsciiArray(Queue_QMgrNameList, new String[] { null });

		return parms;
	}
    protected void performActionSelect() 
    	throws Exception {

		switch(getAction())
		{
			case Action_AddQueueManager:
				// The save runs even when some names failed, because performQueueManager records
				// per-name errors instead of throwing them.
				performQueueManager(true);
				performRegistrySave();
				break;
			case Action_RemoveQueueManager:
				performQueueManager(false);
				performRegistrySave();
				break;
	
			default:
				super.performActionSelect();
				break;
		}
	}
	public boolean performCheckQMgrName(String name)
		throws MQeException
	{
		if(!super.checkName(name)) 
		{
			throw new MQeException(129,name+": invalid name");
		}
		return true;
	}
	protected void performGetCharacteristic(String parm)
		throws Exception
	{
		MQeStoreAndForwardQueue queue = (MQeStoreAndForwardQueue) manageResource;

		try
		{
			if(parm.equals(Queue_QMgrNameList)) { parms.putAsciiArray(parm, queue.listQueueManagers()); return; }
			super.performGetCharacteristic(parm);
		}
		catch(Exception error)
		{
			setFieldInError(parm, error);
		}
	}
	/**
	 * function true adds each listed name and false removes it. Each name is trimmed first, and a
	 * failure on one entry is recorded against that array index before the loop moves on to the
	 * next.
	 */
	protected void performQueueManager(boolean function)
		throws Exception
	{
		MQeStoreAndForwardQueue queue = (MQeStoreAndForwardQueue) manageResource;
		String [] connections = parms.getAsciiArray(Queue_QMgrNameList);
		
		for(int index=0; index < connections.length; index++)
		{
			try
			{
				String name = connections[index].trim();

				if(function)
				{
					// A name that resolves as a queue manager alias is refused with code 12.
					if(getAdministrator().findQueueManagerAlias(name) != null) throw new MQeException(12, "cannot add a connection alias");

					MQeQueue change = null;

					try
					{
						change = getAdministrator().openQueue(name, null, 0, false);			
					}
					catch(MQeException error)
					{ 
						// Only exception code 108 is tolerated here, and it leaves change null so
						// nothing blocks the add. Any other code aborts this entry.
						if(error.code() != 108) throw error;
					}

					// a queue manager may only be served by one store and forward queue
					if(change != null) {
						// If the queue found is a store-and-forward queue that already lists this
						// name, the add is refused with code 105, and the message names the owning
						// queue.
						if(change instanceof MQeStoreAndForwardQueue) 
						{
							String [] names = ((MQeStoreAndForwardQueue) change).listQueueManagers();

							for(int i = 0; i < names.length; i++) 
							{	
								if(name.equals(names[i]))
								{
									throw new MQeException(105,"Already exists in: "+change.getQueueManagerName()+"/"+change.getQueueName());
								}
							}
						}
					}

					queue.addQueueManagers(new String [] { name });
				}
				else {
					queue.removeQueueManager(name);
				}
			}
			catch(Exception error) 
			{
				setFieldInError(Queue_QMgrNameList, index, error);
				continue;
			}
		}
	}
	public void removeQueueManager(String names)
		throws Exception
	{
		changeQueueManager(names);
		setAction(Action_RemoveQueueManager);
	}
}

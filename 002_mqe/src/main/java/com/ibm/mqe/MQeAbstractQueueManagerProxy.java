package com.ibm.mqe;

import com.ibm.mqe.registry.MQeRegistry;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This is the base class for all queue manager proxies.
 */
abstract class MQeAbstractQueueManagerProxy extends MQe 
{
	public static short [] version = {1,2,1};

	protected		String 			separator;
	protected		MQeQueueManager	queueManager;
	protected		String 			qMgrName;
	
	/**
	 * registeredNames holds names without duplicates; queues holds the queue objects themselves.
	 * The two lists are kept separately.
	 */
	private Vector		registeredNames;
	private Vector 		queues;

	MQeAbstractQueueManagerProxy(MQeQueueManager qManager, String name)
	{
		qMgrName = name;
		queueManager = qManager;	
		queues = new Vector();
		separator = qManager.getSeparator();
		registeredNames = new Vector();
	}



	// Just once the queue has been created with any specialist ampendments to connect it 
	// into the queue manager then we need to premote it to be functioning 
	protected void activateQueue(MQeQueue queue, boolean fProxyInit) throws Exception
	{
		try
		{
			// On failure the queue is closed with its errors ignored. It is then swapped in the
			// list for the registry copy, and the original exception is rethrown. If reading the
			// registry fails, that exception replaces the original one and the failed queue stays
			// in the list.
			queue.activate(getKey2(), fProxyInit);
		}
		catch (Exception e)
		{
			try
			{
				queue.close();
			}catch(Exception ex){};				
			
			// replace the failed queue with the one held in the registry
			MQeQueue registryQueue = readRegistryQueue(queue);
			removeQueue(queue);
			addQueue(registryQueue);

			throw e;
		}
	}

	protected abstract int countMessages(MQeQueue queue) throws Exception ;

	private final MQeQueue readRegistryQueue(MQeQueue queue) throws Exception
	{
		MQeRegistry theRegistry = getRegistry2();
		// Uses the registry's own separator. With separator "/", manager "QM" and queue "Q" give
		// the key "QM/Q".
		String key = getQueueManagerName(queue) + theRegistry.getSeparator() + getQueueName(queue);

		MQeQueue queue2 = (MQeQueue)theRegistry.read("Queue", key);

		if(queue2 == null)
		{
			throw new MQeException(303,
					"Registry entry for "+key+" does not exist");  
		}

		return queue2;
	}

	protected final String getQueueManagerName(MQeQueue queue) 
	{
		return(queue.qMgrName);
	}

	protected final String getQueueName(MQeQueue queue) 
	{
		return(queue.qName);
	}

	protected void addQueue(MQeQueue queue)
	{
		queues.addElement(queue);
	}


	final void closeQueue(MQeQueue queue) 
	{
		try 
		{
			// Only a queue whose state is non-zero is closed. The registry entry is written in
			// either case, and every failure is swallowed.
			if (queue.state()!=0)
				queue.close();
			updateRegistryEntry(queue);
		} 
		catch (Exception e) 
		{
			// failures while closing are ignored
		}
	}



	protected void removeQueue(MQeQueue queue)
	{
		queues.removeIf(held -> held == queue); // this queue itself: MQeQueue.equals is a field match
	}


	final void updateRegistryEntry(MQeQueue queue) 
	{
		try 
		{
			MQeRegistry theRegistry = getRegistry2();
			String regQueueKey = getQueueManagerName(queue) + separator + getQueueName(queue);
			theRegistry.update("Queue", regQueueKey, queue, true);
		} 
		catch (Exception e) 
		{
			// Registry update failures are printed, never thrown.
			e.printStackTrace();
		}
	}

	/**
	* Handler for a failed queue activation. By default the exception is
	* rethrown; subclasses may override this to perform specific processing.
	*/
	protected void onActivateError(MQeQueue queue, Exception e) throws Exception
	{
		throw e;
	}

	int countAllMessages() 
	{
		int numberOfMessages = 0;

		Enumeration q = ((Vector) registeredNames.clone()).elements();
		while(q.hasMoreElements())
		{
			String qName = q.nextElement().toString();

			try
			{
				MQeQueue queue = findQueue(qName);
				// A name whose lookup or count throws is traced and dropped from the registered
				// names, and counting continues with the rest.
				numberOfMessages += countMessages(queue); // Queue-specific!
			}
			catch (Exception e)
			{
				trace(1529,  
					new String[]{qMgrName,separator,qName,e.getMessage() } );
				
				//
				// The queue is broken so remove it from the registered queue list
				//											
				removeRegisteredName(qName);
			}
		}  

		return numberOfMessages;
	}

	// "Publicly" exposed methods
	boolean canHandleQueue(MQeQueue queue) 
			throws Exception
	{
		return false;
	}

	boolean canRemoveQueue(MQeQueue queue)
	throws Exception

	{
		return false;
	}

	void unlockQueue(MQeQueue queue) throws Exception
	{
	}

	protected void closeAllQueues() throws Exception
	{
		try 
		{
			// Iterates over a clone because each queue is removed from the live vector inside the
			// loop.
			for ( Enumeration q = ((Vector) queues.clone()).elements();  q.hasMoreElements();  ) 
			{	
				MQeQueue queue = (MQeQueue) q.nextElement();

				closeQueue(queue);
				queues.removeIf(held -> held == queue);
			}
		} 
		catch (Exception e) 
          	{
	              	if (debugExcept)
				e.printStackTrace(System.err); 

				// do not throw the exception - we may have more queues 
				// in the queue manager - that need taking care of
		}
			
	}

	final void eraseQueueStore(MQeQueue queue) 
	{
		if (queue.getQueueStore()!=null) 
		{
			try 
			{
				// With store "/data", File.separator "/", manager QM and queue Q, this builds
				// "/data/QM/Q/". A trailing separator on the store is not doubled.
				String suffix = File.separator;
				String path = queue.getQueueStore();
				if (!path.endsWith(suffix))
					path = path + suffix;
				path = path + getQueueManagerName(queue);
				path = path + suffix + getQueueName(queue) + suffix;

				MQeAdapter repository = newAdapter(path,null,"<UPDATE>", -1, -1);
				repository.erase("");
			} 
			catch (Exception e) 
			{
				// failures while erasing are ignored
			}
		}
	}

	void collectQueues(Vector info) 
	{
		for (Enumeration q = queues.elements(); q.hasMoreElements();) 
		{	
			MQeQueue queue = (MQeQueue) q.nextElement();
			addQueueDescriptor(queue, info);
		}
	}

	final void addQueueDescriptor(MQeQueue queue, Vector info)
	{
		String[] descriptor = new String[3];

		descriptor[0] = getQueueManagerName(queue);
		descriptor[1] = getQueueName(queue);
		descriptor[2] = queue.type();

		info.addElement(descriptor);
	}





	/**
	 * findQueue()
	 *
	 * For a queue name and queue manager check whether the parameters are 
	 * acceptable or not
	 * @param QueueName The string the specifies the name of the queue. 
	 */
	MQeQueue findQueue(String QueueName)
	{
		MQeQueue queue;
		for (Enumeration q = queues.elements(); q.hasMoreElements();) 
		{	
			queue = (MQeQueue) q.nextElement();
			// The first queue in list order scoring at least 80 for this manager and name wins.
			// Returns null when none does.
			if ( queue.messageAcceptability(qMgrName, QueueName) >= MQeMessageAcceptor.HIGH_PREFERENCE )
				return(queue);
		}

		return(null);
	}

	final MQeStoreAndForwardQueue findStoreAndForwardQueue(String QueueName)
	{
		Object queue;
		for (Enumeration q = queues.elements(); q.hasMoreElements();) 
		{	
			queue  = q.nextElement();
			if (queue instanceof MQeStoreAndForwardQueue)
			{
				// Only store-and-forward queues are tried, with threshold 40. The name goes in the
				// first argument with null second, the reverse of findQueue.
				if (((MQeStoreAndForwardQueue) queue).messageAcceptability(QueueName, null) >= MQeMessageAcceptor.LOW_PREFERENCE )
					return ((MQeStoreAndForwardQueue) queue) ;
			}
		}

		return(null);
	}

	final MQeKey getKey2() 
	{
		return(queueManager.getKey());
	}

	final Enumeration getRegisteredNames()
	{
		return(registeredNames.elements());
	}

	final void addRegisteredName(String name)
	{
		// Adding a name already present does nothing.
		if (!registeredNames.contains(name)) 
		{
			registeredNames.addElement(name);
		}
	}

	final void refreshRegisteredName(String name)
	{
		// Moves the name to the end of the list, or appends it if absent.
		if (registeredNames.contains(name)) 
			registeredNames.removeElement(name);

		registeredNames.addElement(name);
	}

	final void removeRegisteredName(String name)
	{
			registeredNames.removeElement(name);
	}

	abstract MQeQueue loadQueue(String oldQueue) throws Exception;
	abstract MQeQueue openQueue(String queueName, boolean bCreate) throws Exception;

	final MQeRegistry getRegistry2() 
	{
		return(queueManager.getRegistry());
	}

	final MQeQueueManagerRule getRules() 
	{
		return(queueManager.getRules());
	}

	boolean isRecoveryNeeded() 
	{
		return false;
	}

	protected boolean isTransactional() 
	{
		return false; 
	}

	protected boolean isPersistent() 
	{
		return false;
	}

	abstract void recoverQueue(MQeQueue queue) throws Exception;

	void prepareQueue(MQeQueue queue) throws Exception
	{
	}

	protected final Enumeration getQueues()
	{
		return(queues.elements());
	}
}

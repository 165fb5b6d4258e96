package com.ibm.mqe;

import com.ibm.mqe.registry.MQeRegistry;

/**
*  Proxy for the queues of the local queue manager.
*/
final class MQeLocalQueueManagerProxy
extends MQeAbstractQueueManagerProxy
{
  /** MQe version data */
  public static short[] version = { 1, 2, 1 };

  /** Proxies the queuemanager. */
  public MQeLocalQueueManagerProxy(MQeQueueManager queueManager,
                                   String qMgrName) {
    super(queueManager, qMgrName);
  }

  /**
   *  Return the number of messages from the queue.
   * @return the number of messages from the queue.
   */
  protected final int countMessages(MQeQueue queue)
    throws Exception
  {
    // An inactive queue is activated under its lock before counting.
    if (queue.state() == 0)
    {
      synchronized (queue)
      {
        if (queue.state() == 0)
        {
          activateQueue(queue, true);
        }
      }
    }

    int nom = queue.getNumberOfMessages();

    // Remove the names of empty queues and administration queues

    if ((nom == 0) || (queue instanceof MQeAdminQueue))
    {
      // Such queues report zero even when they hold messages, and their registered names are
      // removed.
      removeRegisteredName(getQueueName(queue));

      nom = 0;
    }

    return nom;
  }

  /**
   *  Return true if the queue is in use, activating it first if it is not.
   *
   *  @param queue to check.
   *  @return true if in use.
   *  @exception Exception if error.
   */
  final boolean canHandleQueue(MQeQueue queue)
    throws Exception
  {
    // A queue with no users is activated first. The result is true only if that leaves it with at
    // least one user.
    if (queue.getUseCount() == 0)
    {
      activateQueue(queue, true);
    }
    if (queue.getUseCount() <= 0)
    {
      return false;
    }
    return true;
  }
  /**
   *  Close the queue if this is its last user and return true if it is no longer in use.
   * @param queue to check.
   * @return true if no longer in use.
   * @exception Exception if error.
   */
  final boolean canRemoveQueue(MQeQueue queue)
    throws Exception
  {
    int active = queue.getUseCount();
        
    // Only the last user closes the queue. The registry entry is updated only when that close
    // brings the count to zero.
    if (active == 1)
    {
      queue.close();
      
      active = queue.getUseCount();
      
      if (active == 0)
      {
        updateRegistryEntry(queue);
      }
    }
    
    // A queue already at zero users also returns true, without being closed again.
    if (active != 0)
    {
      return false;
    }
    return true;
  }

  /**
   *  Find the queue, or else the store and forward queue for this queue
   *  manager, and activate it if it is not yet active.
   *
   *  @param qName Queue being opened
   *  @param start passed on when activating the queue
   *
   *  @return MQeQueue the opened Queue
   *
   *  @exception Exception if an error is encountered
   *
   */
  final MQeQueue openQueue(String qName, boolean start)
    throws Exception
  {
    MQeQueue queue = findQueue(qName);

    if (queue == null)
    {
      // Falls back to the store and forward queue for this queue manager, so the returned queue
      // may not be named qName.
      queue = queueManager._findStoreAndForwardQueueFor(qMgrName);
    }

    if (queue == null)
    {
      throw new MQeException(108, "Queue " + qMgrName + separator + qName + " does not exist");
    }

    // The state check and activation both run under the queue's lock, so concurrent openers
    // activate it only once.
    synchronized (queue)
    {
      if (queue.state() == 0)
      {
        String[] fmt =
        {
          qMgrName, separator, qName
        };

        trace(1520, fmt);

        activateQueue(queue, start);

        trace(1521, fmt);
      }
    }

    return queue;
  }

  /**
   * Returns true as local queue manager proxy is transactional.
   * @return true if transactional.
   */
  protected final boolean isTransactional()
  {
    return true;
  }

  /**
   *  Prepare a queue: refresh the name of an administration queue, add the
   *  queue to the cache and set up its registry if its authenticator needs one.
   *
   *  @param queue Queue being prepared
   *
   *  @exception Exception if an error is encountered
   *
   */
  final void prepareQueue(MQeQueue queue)
    throws Exception
  {
    // Refresh administration queues

    if (queue instanceof MQeAdminQueue)
    {
      // Administration queues have their registered names refreshed before caching.
      // countMessages() removes those names again.
      refreshRegisteredName(getQueueName(queue));
    }

    addQueue(queue);

    /**
     *           Get the queue's attribute and its authenticator and registry
     *           if required. Create a new one if the registry is not in the
     *           home queue manager.
     */
    MQeAttribute attr = queue.getQueueAttribute();

    if ( (attr != null) && (attr.getAuthenticator() != null) && attr.getAuthenticator().isRegistryRequired())
    {
      String aqmName = attr.getTarget();
      MQeRegistry registry = attr.getRegistry();

      // A queue whose target is another queue manager gets a private registry, created if missing.
      // An existing one is closed before it is registered.
      if (!aqmName.equals(queueManager.getName()))
      {
        if (registry == null)
        {
          registry = new MQeRegistry();
          attr.setRegistry(registry);
        }
        else
        {
          registry.close();
        }


        queueManager.addPrivateRegistry(aqmName, registry);
      }
      else
      {
        // The target is this queue manager, so the queue shares its registry.
        attr.setRegistry(queueManager.getRegistry());
      }
    }
  }

  /**
   *  Recover a system queue by activating it if it is not yet active.
   *
   *  @param queue to recover.
   *  @exception Exception if error.
   */
  final void recoverQueue(MQeQueue queue)
    throws Exception
  {
    synchronized (queue)
    {
      if (queue.state() == 0)
      {
        String[] fmt =
        {
          qMgrName, separator, queue.getQueueName()
        };

        trace(1520, fmt);
        activateQueue(queue, true);
        trace(1521, fmt);
      }
    }
  }

  /**
   *  Loading a queue is not possible here; always reports that the queue
   *  does not exist.
   *
   *  @param qName of Queue to load
   *  @exception Exception always thrown
   */
  final MQeQueue loadQueue(String qName)
    throws Exception
  {
    // Always throws code 108. This proxy never loads queues.
    throw new MQeException(108, "Queue " + qMgrName + separator + qName + " does not exist");
  }
}

package com.ibm.mqe;

import com.ibm.mqe.registry.MQeRegistry;

import java.util.Vector;

public class MQeAdministrator extends MQe
{
  private static final String NOT_ACTIVE_MESSAGE = "Queue Manager not active";
  protected String            separator;
  private MQeQueueManager     queueManager;

  /**
   * Construct an Administrator on a Queue Manager
   */
  public MQeAdministrator(MQeQueueManager qm)
  {
    queueManager = qm;
    // The separator is cached here and used only to build queue names in error messages.
    separator = qm.getSeparator();
  }

  final MQeAbstractQueueManagerProxy findProxy(String qmgr)
  {
    return queueManager._findQueueManagerProxy(qmgr);
  }

  private final String checkQueueManagerName(String name) throws Exception
  {
    if (!queueManager.checkActive()) throw new MQeException(
      100,
      NOT_ACTIVE_MESSAGE);

    // A null name means this queue manager. The active check comes first, so an inactive manager
    // reports 100 even for a bad name.
    if (name == null) name = queueManager.getName();
    if (name.length() == 0) throw new MQeException(
      101,
      "Invalid Queue Manager name");

    return name;
  }

  private final void checkQueueName(String name) throws Exception
  {
    if (name == null || name.length() == 0) { throw new MQeException(104, //
      "Invalid Queue name"); }
  }

  /**
   * Create an MQeQueueManagerProxy.
   * 
   * This method is used to add an inactive proxy for the specified Connection Definition into the Queue
   * Managers local connection directory.
   * 
   * A queue manager directory entry is required prior to creating any queues for processing on that
   * queue manager.
   */
  public void addRemoteQueueManager(MQeConnectionDefinition cd) throws Exception
  {
    if (!queueManager.checkActive()) throw new MQeException(
      100,
      NOT_ACTIVE_MESSAGE);

    String name = cd.getName();
    // A name already known as a connection definition or as an alias is rejected with 103. A
    // registry read failure counts as absent.
    if (getConnectionDefinition(name) == null && //
      queueManager._findQueueManagerAlias(name) == null)
    {
      // The proxy is created before the definition is activated. A definition named after this
      // queue manager also gets a peer channel listener.
      queueManager._createRemoteQueueManagerProxy(name, cd.getChannel());
      cd.activate(true);

      trace(1502, cd.getName());

      // a definition naming this queue manager gets a peer channel listener
      if (name.equals(queueManager.name))
      {
        queueManager.addPeerChnlListener(cd);
      }
    }
    else { throw new MQeException(103, "Already exists"); }
  }

  public void addLocalQueue(MQeLocalQueueManagerProxy lqmp, MQeQueue queue) throws Exception
  {
    MQeQueueManagerRule rule = queueManager.getRules();
    boolean qfound = false; // set when the rules ask for the queue to be activated
    String manager = queue.getQueueManagerName();
    String name = queue.getQueueName();
    if (rule != null)
    {
      qfound = rule.addQueue(queue);
    }

    MQeFields qa = new MQeFields();
    MQeAttribute attr = queue.getQueueAttribute();
    if (attr != null)
    {
      qa = attr.query();
    }
    
    // The registry block runs only when the attribute's query holds this field and its
    // authenticator requires a registry. With no attribute, qa stays empty, so the check stops
    // before attr is used.
    if ( qa.contains("\u0098")&&
         attr.getAuthenticator().isRegistryRequired() )
    {
      MQeRegistry smq_registry = queueManager.getRegistry();
      
      // A registry that is not secure stops the add with 321 before the queue reaches the proxy.
      if ( smq_registry.isSecure() == false )
      {
        trace(1509,null);
        throw new MQeException(321,"secure registry required");
      }
      
      trace(1508,new String[] {qa.getAscii("\u00a0"),name,qa.getAscii("\u0098")});
      
      // if target is not the queue manager's registry
      if ( attr.getTarget().equals(smq_registry.getRegistryName()) == false )
      {
        // use the queue's own registry, creating one with the default constructor if needed
        MQeRegistry new_registry = attr.getRegistry();
        if (new_registry == null)
        {
          new_registry = new MQeRegistry();
          attr.setRegistry(new_registry);
        }
        else
        {
          // An existing queue registry is closed and then recorded as a private registry under the
          // attribute's target.
          new_registry.close();
        }
        queueManager.addPrivateRegistry(attr.getTarget(),new_registry);
      }
      else
      {
        // otherwise share the queue manager registry
        if (attr.getRegistry() == null)
        {
          // An existing queue registry is kept; the shared one is only filled in when none is set.
          attr.setRegistry(smq_registry);
        }
      }
    }
    
    // add the queue.
    lqmp.addQueue(queue);
    
    // Activation happens only after the queue is added, and only when the rules asked for it. With
    // no rules the queue stays inactive.
    if (qfound)
    {
      lqmp.activateQueue(queue, true);
    }

    trace(1510, new String[] { manager, name });
  }

  public void addQueue(MQeQueue queue) throws Exception
  {
    String manager = queue.getQueueManagerName();
    MQeAbstractQueueManagerProxy proxy = findProxy(manager);
    if (proxy == null)
    {
      // Only a store and forward queue may name an unknown queue manager. A remote proxy is
      // created for it, with the channel from its connection definition or null.
      if (queue instanceof MQeStoreAndForwardQueue)
      {
        // now create a StoreAndForwardQueue
        String channel = null;
        MQeConnectionDefinition cd = getConnectionDefinition(manager);
        if (cd != null) channel = cd.getChannel();

        proxy = queueManager._createRemoteQueueManagerProxy(manager, channel);
      }
    }

    if (proxy == null) throw new MQeException(-106, "Queue Manager not known");

    String name = queue.getQueueName();
    if (name == null || name.length() == 0 || manager == null || manager.length() == 0) { throw new MQeException(
      104,
      "Queue not valid"); }

    MQeQueue qued = proxy.findQueue(name);
    // An update hands back the queue the proxy already holds.
    if (qued == queue) return;
    if (qued != null) { throw new MQeException(105, "Queue " + manager + separator + name
      + " already exists"); }

    // Transactional proxies are treated as local and persistent ones as remote. For a proxy that
    // is neither, nothing is added and no exception is raised.
    if (proxy.isTransactional())
    {
      MQeLocalQueueManagerProxy local = (MQeLocalQueueManagerProxy) proxy;
      addLocalQueue(local, queue);
    }
    else
    {
      if (proxy.isPersistent())
      {
        MQeRemoteQueueManagerProxy remote = (MQeRemoteQueueManagerProxy) proxy;
        addRemoteQueue(remote, queue);
      }
    }
  }

  public void addRemoteQueue(MQeRemoteQueueManagerProxy rqmp, MQeQueue queue) throws Exception
  {
    MQeQueueManagerRule rule = queueManager.getRules();
    boolean found = false;
    boolean qfound = false; // set when the rules ask for the queue to be activated
    String manager = queue.getQueueManagerName();
    String name = queue.getQueueName();

    if (queue instanceof MQeHomeServerQueue)
    {
      // A remote proxy holds at most one home server queue, and at most one store and forward
      // queue per queue manager name.
      found = (rqmp.getHomeServerQueue() == null) ? false : true;
    }
    else
    {
      if (queue instanceof MQeStoreAndForwardQueue)
      {
        found = (rqmp.findStoreAndForwardQueue(manager) == null) ? false : true;
      }
    }

    if (found)
    {
      String type = queue.type();
      // Keeps the text after the first colon, so "x:y" gives "y". With no colon, indexOf returns
      // -1 and the whole type is kept.
      type = type.substring(type.indexOf(":") + 1);
      throw new MQeException(105, type + " already exists to " + manager);
    }

    if (rule != null)
    {
      qfound = rule.addQueue(queue);
    }
    rqmp.addQueue(queue);

    // The registry entry is read only for queues the rules activated.
    if (qfound)
    {
      rqmp.activateQueue(queue, true);
      rqmp.readRegistryQueue(queue);
    }

    trace(1510, new String[] { manager, name });
  }

  /**
   * Obtain a queue for processing.
   * 
   * This method is used by an application to obtain a MQeQueue for processing. If strict is true
   * only the queue specified is looked up; otherwise a store and forward queue for the queue
   * manager is used when the queue itself cannot be found. If no queue is found an exception is
   * raised.
   * 
   * Note - a reference to the MQeQueue object is for use by the current thread.
   * 
   * @param qmgr Queue Manager name of the queued associated with the queue
   * @param name of the queued associated with the queue
   * @param command detailing the open request
   * @param strict open: no store and forward fallback
   * 
   * @return queue object previously stored
   * 
   * @exception MQeException raised to indicate any remote object or persistence errors.
   * @see #unlockQueue
   * @see #closeQueue
   * @see #acquireQueue
   * @see #releaseQueue
   */
  public MQeQueue openQueue(String qmgr, String name, int command, boolean strict) throws Exception
  {

    MQeQueue queue = null;
    // try local
    if (strict)
      queue = findQueue(qmgr, name);
    else
    {
      // In non-strict mode any lookup failure, including an unknown queue manager, is ignored so
      // the store and forward fallback can still be tried.
      try
      {
        queue = findQueue(qmgr, name);
      }
      catch (Exception e)
      {}
      if (queue == null)
      {
        // resort to store and forward
        queue = findStoreAndForwardQueue(qmgr);
      }
    }

    // Found a queue to use
    if (queue != null)
    {
      // Command 0 returns the queue still locked. Codes 1 to 3 run their operation and then
      // unlock, and any other value only unlocks. If the operation throws, the unlock is not
      // reached.
      synchronized (queue)
      {
        switch (command)
        {
        case 0:
          return queue;

        case 1:
          releaseQueue(queue);
          break;

        case 2:
          closeQueue(queue);
          break;

        case 3:
          acquireQueue(queue);
          break;
        }

        unlockQueue(queue);
        return queue;
      }
    }
    else throw new MQeException(108, "Queue " + qmgr + separator + name + " does not exist");
  }

  public final void addConnectionAlias(String name, String alias)
  {
    // An alias is added only when the name is not itself a proxy and the alias resolves to one;
    // otherwise the call does nothing.
    if (queueManager._findQueueManagerProxy(name) == null && //
      queueManager._findQueueManagerProxy(alias) != null)
    {
      queueManager.connectionAliasAdd(name, alias);
    }
  }

  public final void removeConnectionAlias(String name)
  {
    if (queueManager._findQueueManagerAlias(name) != null)
    {
      queueManager.connectionAliasRemove(name);
    }
  }

  /**
   * Returns a directory entry for a Connection Definition
   * 
   * Any entries made using {@link #addRemoteQueueManager} may be accessed using this method. The entry is
   * identified by the name of the target queue manager. If the entry is successfully located an
   * object is returned.
   * 
   * @return the Connection Definition, or null if it cannot be read
   */
  public MQeConnectionDefinition getConnectionDefinition(String name)
  {
    MQeConnectionDefinition remote = null;
    // Any registry read error is reported as null, the same as a missing entry.
    try
    {
      remote = (MQeConnectionDefinition) getRegistry().read("RemoteQMgr", name);
    }
    catch (Exception e)
    {}
    return remote;
  }

  /**
   * Returns an enumeration of all Queue Manager directory entries.
   * 
   * This method should be used sparingly, for example for removing information. It is not needed
   * under normal Queue Manager operations.
   * 
   * @return the names of all known Connection Definitions
   * @throws Exception An error on reading the Queue Manager Registry
   */
  public MQeEnumeration listRemoteQueueManagers() throws Exception
  {
    String[] names = getRegistry().list("RemoteQMgr");
    Vector names_vec = new Vector(names.length);
    for (int count = 0; count < names.length; count++)
    {
      names_vec.addElement(names[count]);
    }
    return new MQeEnumeration(names_vec.elements());
  }

  protected final MQeRegistry getRegistry()
  {
    return queueManager.getRegistry();
  }

  /**
   * Deactivates a Connection Definition.
   * 
   * The channel associated with the directory entry is deactivated and any peer channel listener
   * for it is stopped. Queues still associated with the target queue manager are not removed in
   * this method.
   * 
   * @param cd the connection definition which should be deactivated
   */
  public void removeRemoteQueueManager(MQeConnectionDefinition cd) throws Exception
  {
    if (!queueManager.checkActive()) throw new MQeException(
      100,
      NOT_ACTIVE_MESSAGE);

    cd.activate(false);

    MQeFields[] adapters = cd.getAdapters();
    // Only the first adapter is examined. Its peer listener is stopped only when the "cad" value
    // contains "::".
    if (adapters.length > 0 && adapters[0] != null)
    {
      String adapterData = adapters[0].getAscii("cad");
      if (adapterData != null && adapterData.indexOf("::") > -1) 
      {
        queueManager.stopPeerChannelListener(adapterData);
      }
    }

    trace(1524, cd.getName());
  }

  final void removeLocalQueue(MQeLocalQueueManagerProxy lqmp, MQeQueue queue) throws Exception
  {
    synchronized (queue)
    {
      // An unused queue is activated so its message count can be read. Any remaining message
      // blocks removal with 107.
      if (queue.getUseCount() == 0) lqmp.activateQueue(queue, true);

      if (queue.getNumberOfMessages() > 0) { throw new MQeException(
        107,
        "Queue not empty"); }

      // Storage is finalised only when this removal holds the single use. At any other count
      // nothing happens here and no exception is raised.
      if (queue.getUseCount() == 1)
      {
        // The registry is read before the queue is closed so it can be released after the registry
        // entry is updated.
        MQeRegistry registry = null;
        MQeAttribute attr = queue.getQueueAttribute();
        if (attr != null)
        {
          registry = attr.getRegistry();
        }

        queue.close();

        // Closing must bring the use count to zero; otherwise 128 is raised and the registry entry
        // is left as it was.
        if (queue.getUseCount() > 0) { throw new MQeException(128, "Queue active"); }
        lqmp.updateRegistryEntry(queue);
        
        // If the queue had its own registry, release it.
        if (registry != null)
        {
          queueManager.removePrivateRegistry(registry);
        }
      }
    }
  }

  final void removeRemoteQueue(MQeRemoteQueueManagerProxy rqmp, MQeQueue queue) throws Exception
  {
    synchronized (queue)
    {
      MQeChannel ch = null;
      // Only queues with access mode 1 are checked for messages. They are activated first when
      // unused so the count can be read.
      if (queue.getAccessMode() == 1)
      {
        // if transport then can only test if no messages
        if (queue.getUseCount() == 0)
        {
          rqmp.activateQueue(queue, true);
          rqmp.readRegistryQueue(queue);
        }

        if (queue.getNumberOfMessages() > 0) { throw new MQeException(
          107,
          "Queue not empty"); }
      }

      // Up to two uses are tolerated. The channel is read before closing because it is needed
      // afterwards to detach the queue, and a queue with no uses is left alone.
      if (queue.getUseCount() <= 2)
      {
        ch = ((MQeRemoteQueue) queue).getChannel();
        if (queue.getUseCount() > 0)
        {
          queue.close();
          if (queue.getUseCount() > 0) { throw new MQeException(128, "Queue active"); }
          rqmp.updateRegistryEntry(queue);
          rqmp.removeQueueFromChannel(queue, ch);
        }
      }
    }
  }

  /**
   * Issues a remove queue for the specified queue name.
   * 
   * This method is used to remove the specified queue which is identified by the name of the
   * queueing system on which it lies and its queue name.
   * 
   * If an entry can be found for the queue then the associated queue is removed from the Queue
   * Managers internal data structures and its store is erased.
   * 
   * @param qmgr A name of the queueing system
   * @param name of the queue
   * 
   * @exception MQeException raised to indicate any remote object or persistence errors.
   */
  public void removeQueue(String qmgr, String name) throws Exception
  {
    qmgr = checkQueueManagerName(qmgr);
    checkQueueName(name);

    MQeAbstractQueueManagerProxy proxy = findProxy(qmgr);
    if (proxy == null) throw new MQeException(-106, "Queue Manager not known");

    MQeQueue queue = proxy.findQueue(name);

    if (queue != null)
    {
      if (proxy.isTransactional())
      {
        MQeLocalQueueManagerProxy local = (MQeLocalQueueManagerProxy) proxy;
        removeLocalQueue(local, queue);
      }
      else
      {
        if (proxy.isPersistent())
        {
          MQeRemoteQueueManagerProxy remote = (MQeRemoteQueueManagerProxy) proxy;
          removeRemoteQueue(remote, queue);
        }
      }

      // The rules are told, the store is erased, the queue dropped from its proxy and unlocked
      // even when the use count meant the removal step above did nothing.
      MQeQueueManagerRule rule = queueManager.getRules();
      if (rule != null)
      {
        rule.removeQueue(queue);
      }

      proxy.eraseQueueStore(queue);
      proxy.removeQueue(queue);
      proxy.unlockQueue(queue);

      trace(1525, new String[] { qmgr, queueManager.separator, name });

    }
    else throw new MQeException(108, "Queue " + qmgr + separator + name + " does not exist");
  }

  /**
   * Acquires a queue for processing by this Queue Manager
   * 
   * This method requests that the queue manager proxy of the queue prepare it for processing.
   * 
   * @param queue the queue which should be prepared for processing
   */

  public final void acquireQueue(MQeQueue queue) throws Exception
  {
    if (queue != null)
    {
      MQeAbstractQueueManagerProxy proxy = findProxy(queue.qMgrName);
      if (proxy != null)
      {
        proxy.canHandleQueue(queue);
      }
    }
  }

  /**
   * Deactivates an active queue. This method informs the Queue Manager that a queue is to be made
   * inactive. The Queue Manager determines if this is possible at this time.
   * 
   * @param queue the queue which should be deactivated
   */
  public final void releaseQueue(MQeQueue queue) throws Exception
  {
    if (queue != null)
    {
      MQeAbstractQueueManagerProxy proxy = findProxy(queue.qMgrName);
      if (proxy != null)
      {
        proxy.canRemoveQueue(queue);
      }
    }
  }

  /**
   * The queue specified is closed.
   * 
   * If the queue is a shared queue the count of messages left on the queue is retrieved and the
   * close is refused while messages remain.
   * 
   * @param queue the queue which should be closed
   * @exception Exception Raised when there are still messages on the specified shared queue
   * @exception Exception Raised when there are still open queuing objects.
   */
  public final void closeQueue(MQeQueue queue) throws Exception
  {
    if (queue != null)
    {
      MQeAbstractQueueManagerProxy proxy = findProxy(queue.qMgrName);
      if (proxy != null)
      {
        int count = 0;

        // Only access mode 1 queues are checked for messages; for others count stays 0.
        if (queue.getAccessMode() == 1)
        {
          if (queue.getUseCount() == 0) proxy.activateQueue(queue, true);
          count = queue.getNumberOfMessages();
        }

        if (count > 0) { throw new MQeException(107, "Queue not empty"); }

        if (!proxy.canRemoveQueue(queue))
        // Do not remove the queue until it's use count is at 0
        { throw new MQeException(128, "Queue active"); }
      }
    }
  }

  /**
   * Makes the queue available again after an open request.
   * 
   * @param queue the queue to be unlocked
   */

  public final void unlockQueue(MQeQueue queue) throws Exception
  {
    if (queue != null)
    {
      MQeAbstractQueueManagerProxy proxy = findProxy(queue.qMgrName);
      if (proxy != null)
      {
        proxy.unlockQueue(queue);
      }
    }
  }

  /**
   * Finds a queue in the local queue table.
   * 
   * All known or explicitly stored queues may be retrieved by this method.
   * 
   * @param queuemgr Queue Manager name associated with the queue
   * @param name of the queue to be retrieved
   * 
   * @exception MQeException raised if the queue manager is not known.
   * 
   * @return queue MQeQueue object which has been retrieved, or null.
   */
  public MQeQueue findQueue(String queuemgr, String name) throws MQeException
  {
    MQeQueue queue = null;
    // A null manager or queue name returns null without checking the manager. An unknown manager
    // raises -108, and proxy lookup errors also give null.
    if (name != null && queuemgr != null)
    {
      MQeAbstractQueueManagerProxy proxy = findProxy(queuemgr);
      if (proxy == null) throw new MQeException(-108, "Queue Manager not known");

      try
      {
        queue = proxy.findQueue(name);
      }
      catch (Exception ignore)
      {}
    }
    return queue;
  }

  /**
   * Finds the store and forward queue for a queue manager.
   * 
   * @param name of the queue manager
   * 
   * @return queue MQeQueue object which has been retrieved.
   * 
   */
  public MQeQueue findStoreAndForwardQueue(String name)
  {
    return queueManager._findStoreAndForwardQueueFor(name);
  }

  /**
   * @param name The name of the queue manager to be checked.
   * @return The name of the queue manager.
   * @see MQeQueueManager#_findQueueManagerAlias
   */
  public final String findQueueManagerAlias(String name)
  {
    return queueManager._findQueueManagerAlias(name);
  }
}

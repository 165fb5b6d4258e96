/*
 * Stands for one remote queue manager: it creates remote queues on demand, finds or creates
 * channels to carry them, and records which queues use each channel. A typical open goes
 * openQueue, then findQueue, the queue manager's store-and-forward lookup or createRemoteQueue,
 * then activateIfInactive and readRegistryQueue. From there assignChannel calls
 * getChannelForQueue, which tries findChannel, then findChannelForAttribute, then createChannel.
 * Activation failures go to onActivateError, which, by exception code, reassigns a channel,
 * replaces it, or rethrows. The channels vector and queuesByChannel are shared across these paths,
 * and closeChannel, findChannel and the assignment paths hold lock while they use them.
 */
package com.ibm.mqe;

import com.ibm.mqe.registry.MQeRegistry;

import java.net.ConnectException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

final class MQeRemoteQueueManagerProxy extends MQeAbstractQueueManagerProxy
{
    public static short[] version = { 1, 2, 1 };

    /**
     * Maps each channel to a Vector of the remote queues bound to it; an entry goes when its
     * vector empties, when the channel is closed, or when closeAllQueues replaces the whole table.
     */
    private Hashtable queuesByChannel;
    /**
     * Every connected channel built from channelClassName, in creation order; findChannel and
     * findChannelForAttribute take the first suitable one, so earlier channels are preferred.
     */
    private Vector channels;
    /**
     * When null, createChannel returns a plain MQeChannel that is never activated or listed, and
     * openQueue and loadQueue turn a creation failure into code 108.
     */
    private String channelClassName;
    /**
     * A distinct String object used only as a monitor; new String() gives an instance no other
     * code shares, unlike a literal, which is interned.
     */
    private String lock = new String();
    /**
     * Held apart from the base class's queue collection, so addQueue, removeQueue, findQueue,
     * collectQueues and closeAllQueues each handle it separately.
     */
    private MQeHomeServerQueue homeServerQueue;

    // PRIVATE

    /**
     * Compares a channel attribute with the attribute required by a queue.
     */
    private final boolean attributesMatch(MQeAttribute channelAttribute, MQeAttribute queueAttribute, boolean createChannel) throws Exception
    {
        boolean match = false;

        // Three outcomes: both null matches; both present matches only if the queue attribute
        // equals the channel attribute; exactly one present is decided below.
        if(queueAttribute == null && channelAttribute == null)
        {
            // at the moment the both being null will apply when an attribute is not defined for a queue.
            trace(1512,null);
            
            match = true;
        }
        else
        {
            if(queueAttribute != null && channelAttribute != null)
            {
                if(MQe.getTraceHandler() != null)
                    traceAttributeCompare(channelAttribute,queueAttribute);

                match = queueAttribute.equals(channelAttribute);

                trace(1511,String.valueOf(match));
            }
            else
            {
                // With createChannel false a one-sided null never matches, so match stays false.
                if(createChannel)
                {
                    match = false;

                    // this occurs when one object is null and the other is not.
                    // If one or other is null you may still match against the queue manager proxies default attribute if it exsists.
                    // Use the loaded channel attribute rule to confirm this.
                    MQeRule channelAttributeRule = loadChannelAttributeRule();

                    // The default carries only the rule and no authenticator, cryptor or
                    // compressor. For example, a channel with no attribute still matches a queue
                    // whose attribute equals this default.
                    MQeAttribute defaultAttribute = new MQeAttribute(channelAttributeRule,null,null,null);

                    if(channelAttribute != null)
                        match = channelAttribute.equals(defaultAttribute);
                    else
                        if(queueAttribute != null)
                            match = queueAttribute.equals(defaultAttribute);

                    if(match)
                    {
                        trace(1511,"true");
                    }
                    else
                    {
                        match = false;
                        trace(1513,null);
                    }
                }
            }
        }

        return match;
    }

    
    /**
     * This method creates and connects a new channel using the
     * attribute of the given queue.
     */
    private final MQeChannel createChannel(MQeQueue queue) throws Exception
    {
        MQeChannel transportChannel;

        // The remote queue manager's name serves as the channel's destination and as the id in
        // trace.
        String channelId = getQueueManagerName(queue);

        MQeRegistry registry = getRegistry2();

        MQeQueueManagerRule rules = getRules();

        MQeAttribute channelAttribute = null;

        Object check = null;

        MQeRule channelAttributeRule = loadChannelAttributeRule();
        
        // Such a channel is returned without activation and is not added to channels, so later
        // searches never find it.
        if(channelClassName == null)
        {
            transportChannel = new MQeChannel();
        }
        else
        {
            transportChannel = (MQeChannel)MQe.loader.loadObject(channelClassName);
            
            // The channel gets its own attribute under the channel attribute rule, using the
            // authenticator, cryptor and compressor from the queue attribute's query reply, plus
            // its target, the proxy registry and a key from keyType. A queue with no attribute
            // leaves the channel attribute null.
            if(queue.getQueueAttribute() != null)
            {
                MQeFields queryReplyFields = queue.getQueueAttribute().query();

                MQeAttribute queryReplyAttr = MQeAttribute.queryReply(queryReplyFields);

                channelAttribute = new MQeAttribute(channelAttributeRule,
                                                    queryReplyAttr.getAuthenticator(),
                                                    queryReplyAttr.getCryptor(),
                                                    queryReplyAttr.getCompressor());

                channelAttribute.setTarget(queryReplyAttr.getTarget());
                channelAttribute.setRegistry(registry);
                channelAttribute.setKey(channelAttribute.keyType());
            }

            trace(1516,channelId);

            transportChannel.activateMaster(null,channelAttribute,channelId);

            // if Default rules exist transfer them to the channels quality of
            // service
            if(rules != null)
            {
                // The queue manager rules' retry count is written as "Retry" into the fields
                // returned by qualityOfService.
                MQeFields config = transportChannel.qualityOfService(null);

                int retryCount = rules.getRetryCount();

                config.putInt("Retry",retryCount);
            }

            // Polls once a second for at most 20 tries, so a caller can block about 20 seconds
            // before the check after the loop reports failure.
            int attempts = 0;

            while(transportChannel.connected() == false  &&
                  attempts < 20)
            {
                Thread.sleep(1000);
                attempts++;
            }

            if(transportChannel.connected() == false)
            {
                // Errors from close are dropped, so the caller always sees the code 14 exception.
                try
                {
                    transportChannel.close();
                }
                catch(Exception ex)
                {
                }
                throw new MQeException(14,"Channel failed to connect");
            }

            // A channel is listed only after it has connected.
            addChannel(channelId,transportChannel);

            int i=1;
            if (MQe.getTraceHandler() != null)
            {
                 for(Enumeration eChannel = channels.elements(); eChannel.hasMoreElements();)
                 {
                     MQeChannel c = (MQeChannel)eChannel.nextElement();
                     trace(1538,new String[]{(new Integer(i)).toString(),c.getDestination()});
                     if (c.getAttribute() == null)
                     {
                       trace(1537,null);
                     }
                     else
                     {
                       String thisAttrRegistry;
                       thisAttrRegistry = "";
                       trace(1536,
                             new String[]{thisAttrRegistry,
                                          String.valueOf(c.getAttribute().getAuthenticator()),
                                          String.valueOf(c.getAttribute().getCryptor()),
                                          String.valueOf(c.getAttribute().getCompressor()),
                                          String.valueOf(c.getAttribute().getKey(false)),
                                          String.valueOf(c.getAttribute().getRegistry())});
                     }
                     i++;
                 }        
            }               
            // After the loop i is one past the last index, so i-1 is the number listed; three
            // channels trace 3.
            trace(1539,String.valueOf(i-1));

            trace(1517,channelId);
        }

        return transportChannel;
    }

    /**
     * This method loads the relevant rule required to build the
     * channel target attribute
     */
    private final MQeRule loadChannelAttributeRule() throws Exception
    {
        MQeRule channelAttributeRule = null;

        // The rule class comes from the queue manager's channel attribute rule name and is loaded
        // on every call; a null or empty name gives a null rule.
        String channelAttributeRuleName = super.queueManager.chnlAttrRulesName;
        
        if( channelAttributeRuleName != null &&
           !channelAttributeRuleName.equals(""))
        {
            channelAttributeRule = (MQeRule)MQe.loader.loadObject(channelAttributeRuleName);
        }

        return channelAttributeRule;
    }

    /**
     * This method creates a new MQeQueue which supports a remote
     * queue manager.
     */
    private final synchronized MQeQueue createRemoteQueue(String name, boolean startup) throws Exception
    {
        MQeKey key = getKey2();
        MQeChannel channel;
        MQeRemoteQueue queue = new MQeRemoteQueue();
        queue.setQueueManagerName(qMgrName);
        queue.setQueueName(name);
        queue.setTransporterClass("DefaultTransporter");
 
        // get the authentication and data privacy, etc required

        MQeRule channelAttributeRule = loadChannelAttributeRule();

        // A new queue starts with the default attribute, which holds only the rule, and is marked
        // as needing discovery.
        queue.setQueueAttribute(new MQeAttribute(channelAttributeRule,null,null,null));
        queue.setDiscoveryRequired();
        trace(1530,new String[] { qMgrName,separator,name });

        // The channel is created and connected before the queue is activated, so a connect failure
        // leaves no queue behind.
        channel = createChannel(queue);
        queue.activate(key,false);

        try
        {
            queue.setChannel(channel,queueManager.getName());
            addQueueToChannel(queue,channel);
        }
        catch(MQeException ex)
        {
            // For code 24 the channel is closed, which also closes any active queues still bound
            // to it; for other codes only the queue is closed. In both cases the exception is
            // rethrown.
            if(ex.code() == 24)
                closeChannel(channel);
            else
                queue.close();

            throw ex;
        }
        catch(Exception ex)
        {
            queue.close();

            throw ex;
        }

        // The queue is recorded and its registry entry updated only after the channel binding
        // succeeds.
        addQueue((MQeQueue)queue);
        updateRegistryEntry(queue);
        return queue;
    }

    /**
     * This method finds any channel for which authentication and data
     * privacy match a queue attribute
     */
    private final synchronized MQeChannel findChannel(MQeQueue queue, boolean createChannel) throws Exception
    {
        MQeChannel channel = null;

        MQeAttribute queueAttribute = queue.getQueueAttribute();

        // A queue whose authenticator needs a registry never reuses a channel; null is returned,
        // so getChannelForQueue goes on to its other options.
        if(queueAttribute != null && queueAttribute.getAuthenticator() != null && queueAttribute.getAuthenticator().isRegistryRequired())
        {
        }
        else
        {
            synchronized(lock)
            {
                try
                {
                    // The channel variable also ends the loop: it stays non-null only for a
                    // connected channel that is not idle past the timeout and whose attribute
                    // matches.
                    for(Enumeration channels = this.channels.elements(); channel == null && channels.hasMoreElements();)
                    {
                        boolean valid;

                        channel = (MQeChannel)channels.nextElement();

                        if(channel.connected() && channel.idle(getIdleTimeout()) == false)
                        {
                            trace(1541,channel.getDestination());

                            valid = attributesMatch(channel.getAttribute(),queueAttribute,createChannel);

                            if(valid)
                                trace(1518,qMgrName);
                            else
                                channel = null; // if not compatible investigate next channel
                        }
                        else
                            channel = null;
                    }
                }
                catch(MQeException e)
                {
                    // Code 6 ends the scan quietly; any other MQeException propagates.
                    if(e.code() != 6)
                        throw e;
                }
            }
        }

        return channel;
    }

    /**
     * This method finds any active channel and changes its attribute
     * to one built from the given attribute.
     */
    private final MQeChannel findChannelForAttribute(MQeAttribute channelAttribute) throws Exception
    {
        MQeChannel channel = null;

        for(Enumeration channels = this.channels.elements(); channel == null && channels.hasMoreElements();)
        {
            MQeChannel temp = (MQeChannel)channels.nextElement();

            if(temp.connected() && temp.idle(getIdleTimeout()) == false)
            {
                trace(1541,temp.getDestination());

                // When no attribute is requested, channels that already carry one are skipped.
                if(channelAttribute == null && temp.getAttribute() != null)
                {
                    continue;
                }

                try
                {
                    MQeAttribute tempAttr;

                    Object newChannelAttributeRule = null;

                    MQeRule channelAttributeRule = loadChannelAttributeRule();

                    if(channelAttribute == null)
                    {
                        tempAttr = new MQeAttribute(channelAttributeRule,null,null,null);
                    }
                    else
                    {
                        tempAttr = new MQeAttribute(channelAttributeRule,channelAttribute.getAuthenticator(),channelAttribute.getCryptor(),channelAttribute.getCompressor());
                    }

                    // The existing channel is switched to a fresh attribute under the current
                    // rule. If this throws, channel stays null and the scan moves on.
                    temp.changeAttribute(null,tempAttr);

                    channel = temp;
                }
                catch(Exception ex)
                {
                    // Only non-MQeException failures are printed, and only when debugExcept is
                    // set.
                    if(MQe.debugExcept && (ex instanceof MQeException) == false)
                        ex.printStackTrace(System.err);
                }
            }
        }

        return channel;
    }

    /**
     * This method finds any channel which can be used for a remote queue.
     */
    private final MQeChannel getChannelForQueue(MQeRemoteQueue queue) throws Exception
    {
        // find channel compatible with queue
        Object check = null;

        // The order is a channel whose attribute already matches, then an active channel
        // re-attributed to the queue's attribute, then a new channel.
        MQeChannel channel = findChannel(queue,true);

        if(channel == null)
            channel = findChannelForAttribute(queue.getQueueAttribute());

        if(channel == null)
        {
            // no compatible channel was found so create one
            trace(1519,null);
            channel = createChannel(queue);
        }

        return channel;
    }

    private String resolveFileName(String type) throws Exception
    {
        // When the resolved array has at least four elements, the file name is its element at
        // index 3; otherwise the result is null.
        Object fileInfo[] = MQe.mapFileNameResolve(new Object[] { type }, null);

        String fileName = null;

        if(fileInfo != null && fileInfo.length > 3)
            fileName = fileInfo[3].toString();

        return fileName;
    }

    // PROTECTED/PACKAGE

    protected final void addQueue(MQeQueue queue)
    {
        // The home server queue replaces whatever was in the field; other queues go to the base
        // class.
        if(queue instanceof MQeHomeServerQueue)
            homeServerQueue = (MQeHomeServerQueue)queue;
        else
            super.addQueue(queue);
    }

    protected final void removeQueue(MQeQueue queue)
    {
        if(queue instanceof MQeHomeServerQueue)
            homeServerQueue = null;
        else
            super.removeQueue(queue);                
    }

    final void removeQueueFromChannel(MQeQueue queue, MQeChannel channel)
    {
        if(channel != null && queue != null)
        {
            Vector queues = (Vector)queuesByChannel.get(channel);

            if(queues != null)
            {
                queues.removeElement(queue);

                // Dropping empty vectors keeps queuesByChannel holding only channels that have
                // queues.
                if(queues.isEmpty())
                    queuesByChannel.remove(channel);
            }
        }
    }

    private final void addQueueToChannel(MQeRemoteQueue queue, MQeChannel channel)
    {
        if(channel != null && queue != null)
        {
            Vector queues = (Vector)queuesByChannel.get(channel);

            if(queues == null)
            {
                queues = new Vector();
                queuesByChannel.put(channel,queues);
            }

            // A Vector allows duplicates, so binding the same queue twice lists it twice, and
            // removeQueueFromChannel then removes only one copy.
            queues.addElement(queue);
        }
    }

    protected final void onActivateError(MQeQueue queue, Exception ex) throws Exception
    {
        MQeRemoteQueue rq = (MQeRemoteQueue)queue;

        // On a connect failure the queue's channel is closed, along with the queues bound to it,
        // and the queue is activated again.
        if(ex instanceof ConnectException)
        {
            MQeChannel channel = rq.getChannel();

            if(channel != null)
                closeChannel(channel);

            activateQueue(queue,true);
        }
        else
            if(ex instanceof MQeException)
            {
                // Codes 12 and 20 get a channel assigned, and 24 replaces the channel. Any other
                // code is rethrown only for synchronous queues; for asynchronous ones it is
                // swallowed.
                switch(((MQeException)ex).code())
                {
                    case 12 :
                    case 20 :
                        assignChannel(rq);
                        break;

                    case 24 :
                    {
                        // Lock to prevent multiple channels being attached
                        // to a queue
                        MQeChannel oldChannel = rq.getChannel();

                        if(oldChannel != null)
                            closeChannel(oldChannel);

                        synchronized(lock)
                        {
                            // State 0 marks an inactive queue. Lock is taken before the queue's
                            // monitor, as in assignChannel and activateIfInactive.
                            if(queue.state() == 0)
                            {
                                synchronized(queue)
                                {
                                    activateQueue(queue,true);
                                }
                            }
                            rq.setChannel(createChannel(queue),super.queueManager.name);
                        }
                        // The new channel is recorded against the queue outside lock.
                        addQueueToChannel(rq,rq.getChannel());
                    }
                    break;

                    default :
                        if(queue.getAccessMode() == MQeQueue.Queue_Synchronous)
                            throw ex;
                }
            }
            else
                throw ex;
    }

    private final void assignChannel(MQeRemoteQueue queue) throws Exception
    {
        try
        {
            // Holding lock while activating and choosing a channel means that threads assigning at
            // the same time do so one after another.
            synchronized(lock)
            {
                Object check = null;

                if(queue.state() == 0)
                {
                    synchronized(queue)
                    {
                        activateQueue(queue,true);
                    }
                }
                queue.setChannel(getChannelForQueue(queue),super.queueManager.name);
            }
        }
        catch(MQeException ex)
        {
            // Code 20 gets one more attempt outside lock; any other code propagates.
            if(ex.code() != 20)
            {
                throw ex;
            }
            else
            {
                try
                {
                    queue.setChannel(getChannelForQueue(queue),super.queueManager.name);
                }
                catch(MQeException ex2)
                {
                    // Code 13 on the retry forces a new channel; other codes on the retry are
                    // ignored, and the method goes on to record whatever channel the queue now
                    // holds.
                    if(ex2.code() != 13)
                    {	
                    }
                    else
                    {
                        // at this point we really need a new channel
                        queue.setChannel(createChannel(queue),super.queueManager.name);
                    }
                }
            }
        }

        addQueueToChannel(queue,queue.getChannel());
    }

    /**
     * Traces the parts of an attribute, prefixed by the given text.
     */
    private final void traceAttribute(String text, MQeAttribute ta)
    {

        // Each part is converted with toString only when present, so missing parts trace as null.
        // No exception escapes; one is printed only under debugExcept.
        try
        {
            MQeAuthenticator authenticator = ta.getAuthenticator();
            MQeCryptor cryptor = ta.getCryptor();
            MQeCompressor compressor = ta.getCompressor();
            MQeKey key = ta.getKey(false);
            MQeRegistry registry = ta.getRegistry();

            String authenticator_s = null;
            String cryptor_s = null;
            String compressor_s = null;
            String key_s = null;
            String registry_s = null;
            if (authenticator != null) authenticator_s = authenticator.toString();
            if (cryptor != null) cryptor_s = cryptor.toString();
            if (compressor != null) compressor_s = compressor.toString();
            if (key != null) key_s = key.toString();
            if (registry != null) registry_s = registry.toString();

            trace(1536, new String[]{text,
                                     authenticator_s,
                                     cryptor_s,
                                     compressor_s,
                                     key_s,
                                     registry_s});
        }
        catch(Exception ex)
        {
            if(MQe.debugExcept)
            {
                ex.printStackTrace(System.err);
            }
        }
    }


    private final void traceAttributeCompare(MQeAttribute fromTargetMDAttribute, MQeAttribute theQueueAttribute) 
    {
        // The first parameter is the channel's attribute, so the queue's required attribute is
        // traced first.
        traceAttribute("Attribute compare, comparing required attribute :",theQueueAttribute);
        traceAttribute("Attribute compare, comparing existing channel attribute :",fromTargetMDAttribute);
    }

    /**
     * Connects the remote queue if needed and returns its number of messages,
     * or -1 when the queue is not active.
     */
    protected final int countMessages(MQeQueue queue) throws Exception
    {
        int totalMsgs = 0;

        MQeQueueManagerRule rules = getRules();

        String queueName = getQueueName(queue);

        MQeRemoteQueue rq = (MQeRemoteQueue)queue;

        trace(1532,new String[] { qMgrName,separator,queueName });

        // connect stays true when the queue is inactive or when checkConnection fails with code
        // 12; any other code propagates.
        boolean connect = true;

        try
        {
            if(rq.state() != 0)
            {
                rq.checkConnection();
                connect = false;
            }
        }
        catch(MQeException ex)
        {
            if(ex.code() != 12)
                throw ex;

            connect = true;
        }

        Exception theException = null;

        // A channel is assigned only when there are no rules or the rules allow transmission for
        // this queue.
        if(connect && (rules == null || (rules != null && rules.transmit(rq))))
        {
            try
            {
                assignChannel(rq);
            }
            catch(MQeException ex)
            {
                // Code 106 propagates at once; other failures are kept for the single recovery
                // attempt below.
                if(ex.code() == 106)
                    throw ex;

                theException = ex;
            }
            catch(Exception ex)
            {
                theException = ex;
            }
        }

        if(theException != null)
        {
            try
            {
                // Recovery runs onActivateError and then assignChannel again; if that fails, the
                // error is traced and the queue closed.
                onActivateError(rq,theException);
                assignChannel(rq);
            }
            catch(Exception exr)
            {
                trace(5,exr);
                rq.close();
            }
        }

        // An inactive queue gives -1. An active queue with 0 messages returns 0 and also has its
        // registered name removed.
        int messages = -1;

        if(rq.state() != 0)
            messages = rq.getNumberOfMessages();

        if(messages == 0)
            removeRegisteredName(queueName);

        return totalMsgs + messages;
    }

    int countAllMessages()
    {
        if (homeServerQueue != null)
        {
            try {
                // The home server queue is counted only for the side effects of connecting and
                // unregistering; its count and any error are discarded.
                countMessages(homeServerQueue);
            } catch (Exception ex) {}
        }
        return super.countAllMessages();
    }

    final void collectQueues(Vector list)
    {
        // add message queues
        super.collectQueues(list);

        // The home server queue is described after the base class's queues.
        if(homeServerQueue != null)
            addQueueDescriptor(homeServerQueue,list);
    }

    final void addChannel(String channelId, MQeChannel channel) throws Exception
    {
        channels.addElement(channel);
    }

    /**
     * Adds a listener for a read queue or assigns a channel to a write queue;
     * the queue is closed if this fails.
     */
    final void readRegistryQueue(MQeQueue queue) throws Exception
    {
        try
        {
            switch(queue.getAccessMode())
            {
                case MQeQueue.Queue_ASynchronous :
                    queue.addListener(super.queueManager,null);
                    break;

                case MQeQueue.Queue_Synchronous :
                    assignChannel((MQeRemoteQueue)queue);
                    break;

                default :
                    break;
            }
        }
        catch(Exception ex)
        {
            queue.close();

            throw ex;
        }
    }

    final boolean canHandleQueue(MQeQueue queue) throws Exception
    {
        if(queue.getUseCount() == 0 && queue.getAccessMode() == MQeQueue.Queue_ASynchronous)
        {
            // An asynchronous queue that nobody uses is activated and given its listener before
            // its use count is checked.
            activateQueue(queue,true);
            readRegistryQueue(queue);
        }

        // The result is true only when the use count is positive after that.
        if(queue.getUseCount() <= 0)
            return false;
        else
            return true;
    }

    final boolean canRemoveQueue(MQeQueue queue) throws Exception
    {
        boolean close = true;

        // Only use counts 1 or 2 lead to a close. If the close brings the count to 0, the registry
        // is updated, the queue is detached from its channel and true is returned. Counts of 0 or
        // less, or above 2, return true without closing.
        if(queue.getUseCount() <= 2 && queue.getUseCount() > 0) // if functioning
        {
            close = false;
            queue.close();

            if(queue.getUseCount() == 0)
            {
                close = true;
                updateRegistryEntry(queue);
                removeQueueFromChannel(queue,((MQeRemoteQueue)queue).getChannel());
            }
        }
        return close;
    }

    final void closeIdleChannels(long timeout) throws Exception
    {
        // Iterates over a clone because closeChannel removes entries from channels.
        for(Enumeration channels = ((Vector)this.channels.clone()).elements(); channels.hasMoreElements();)
        {
            MQeChannel channel = (MQeChannel)channels.nextElement();

            // Channels that are disconnected, or idle past the given timeout, are closed.
            if(channel.connected() == false || channel.idle(timeout))
            {
                trace(26,channel.id());
                closeChannel(channel);
            }
        }
    }

    protected final void closeAllQueues() throws Exception
    {
        super.closeAllQueues();

        try
        {
            if(homeServerQueue != null)
            {
                closeQueue(homeServerQueue);
                homeServerQueue = null;
            }
        }
        catch(Exception ex)
        {
            // A failure closing the home server queue is printed only under debugExcept, and
            // closing the channels still goes ahead.
            if(MQe.debugExcept)
                ex.printStackTrace(System.err);
        }

        try
        {
            for(Enumeration channels = ((Vector)this.channels.clone()).elements(); channels.hasMoreElements();)
            {
                // The first exception ends this loop and is ignored, so any later channels stay
                // open.
                closeChannel((MQeChannel)channels.nextElement());
            }
        }
        catch(Exception ex)
        {
        }

        // The table is replaced rather than cleared, dropping any bindings that remain.
        queuesByChannel = new Hashtable();
    }

    /**
     * This method creates the queue manager proxy.
     */
    public MQeRemoteQueueManagerProxy(MQeQueueManager queueManager, String name)
    {
        super(queueManager, name);
        queuesByChannel = new Hashtable();
        channels = new Vector();
    }

    final void closeChannel(MQeChannel channel) throws Exception
    {
        synchronized(lock)
        {
            // close the queues still using this channel
            Vector queues = (Vector)queuesByChannel.get(channel);

            if(queues != null)
            {
                for(Enumeration qs = queues.elements(); qs.hasMoreElements();)
                {
                    MQeRemoteQueue queue = (MQeRemoteQueue)qs.nextElement();

                    // Only active queues still bound to this very channel are closed, since a
                    // listed queue may have moved to another channel.
                    if(queue.state() != 0 && channel.equals(queue.getChannel()))
                    {
                        queue.close();
                    }
                }

                queuesByChannel.remove(channel);
            }            
            // The channel is unlisted before it is closed, and the trace runs after the close.
            channels.removeElement(channel);
            channel.close();
            trace(1515,new String[] { channel.getDestination(),channel.id() });    
        }
    }

    final MQeQueue findQueue(String name)
    {
        // The home server queue is matched by name before the base class's queues.
        if(homeServerQueue != null && getQueueName(homeServerQueue).equals(name))
            return homeServerQueue;
        else
            return super.findQueue(name);
    }

    /**
     * This method returns the maximum idle time permitted for a channel
     */
    final long getIdleTimeout()
    {
        return super.queueManager.getChannelTimeout();
    }

    /** 
     * Returns the home server queue of this proxy, if any.
     */
    final MQeHomeServerQueue getHomeServerQueue()
    {
        return homeServerQueue;
    }

    /** 
     * This method finds or loads any queue matching the queue name
     */
    final MQeQueue openQueue(String name, boolean discovery) throws Exception
    {
        MQeQueue queue = findQueue(name);

        if(queue == null)
        {
            // With no own queue of that name, the queue manager's store-and-forward queue for this
            // remote queue manager is used before a new remote queue is created.
            queue = super.queueManager._findStoreAndForwardQueueFor(qMgrName);
        }

        if(queue == null)
        {
            try
            {
                queue = createRemoteQueue(name,discovery);
            }
            catch(MQeException ex)
            {
                // With no channel class name, any MQeException from creation becomes code 108.
                if(channelClassName == null)
                    throw new MQeException(108,"Queue " + qMgrName + separator + name + " does not exist");
                else
                    throw ex;
            }
        }

        // Queues that were found also pass through activation, which does nothing if they are
        // already active.
        activateIfInactive(queue,name,discovery);

        return queue;
    }

    protected boolean isPersistent()
    {
        return true;
    }

    final void prepareQueue(MQeQueue queue) throws Exception
    {
        boolean discover = false;

        // The home server queue is always registered for discovery; other queues only when
        // asynchronous.
        if(queue instanceof MQeHomeServerQueue)
        {
            homeServerQueue = (MQeHomeServerQueue)queue;
            discover = true;
        }
        else
        {
            addQueue(queue);
            discover = (queue.getAccessMode() == MQeQueue.Queue_ASynchronous);
        }

        if(discover)
        {
            // the queue name is only registered when the rules permit it
            MQeQueueManagerRule rules = getRules();

            if(rules == null || rules.activateQueues())
                addRegisteredName(getQueueName(queue));
        }
    }

    /**
     * This method defines the class name of the channel to be used
     * when initiating a channel.
     */
    final void setChannelClassName(String name)
    {
        this.channelClassName = name;
    }

    final void recoverQueue(MQeQueue queue) throws Exception
    {
        // Only inactive queues are recovered, always with discovery on.
        if(queue.state() != 0)
            return;

        activateIfInactive(queue,queue.getQueueName(),true);
    }

    /**
     * Activates the queue and reads its registry setup unless it is already active. The name is
     * the one traced.
     */
    private final void activateIfInactive(MQeQueue queue, String name, boolean discovery) throws Exception
    {
        // An active queue needs only its own monitor, not the proxy-wide lock.
        synchronized(queue)
        {
            if(queue.state() != 0)
                return;
        }

        // Locking on the queue lets only one thread activate it and set up its listener or
        // channel. Lock before queue, the order closeChannel and assignChannel take them in.
        synchronized(lock)
        {
            synchronized(queue)
            {
                // The state is checked again under both locks because another thread may have
                // activated the queue after the first check.
                if(queue.state() == 0)
                {
                    String[] elms = new String[] { qMgrName,separator,name };

                    trace(1520,elms);

                    activateQueue(queue,discovery);
                    readRegistryQueue(queue);

                    trace(1521,elms);
                }
            }
        }
    }

    /** 
     * This method creates a remote queue matching the queue name
     */
    final MQeQueue loadQueue(String name) throws Exception
    {
        MQeQueue queue=null;

        if(queue == null)
        {
            try
            {
                // Unlike openQueue, this ignores existing and store-and-forward queues, always
                // creates a new remote queue, and does not activate it.
                queue = createRemoteQueue(name,true);
            }
            catch(MQeException ex)
            {
                if(channelClassName == null)
                    throw new MQeException(108,"Queue " + qMgrName + separator + name + " does not exist");
                else
                    throw ex;
            }
        }

        return queue;
    }

    private final int countQueueMessages(MQeRemoteQueue queue)
    {
        int totalMsgs = 0; 

        String queueName = getQueueName(queue);

        trace(1532,new String[] { qMgrName,separator,queueName });

        // Unlike countMessages, an unconnected queue counts 0 here, and a failing count is also
        // taken as 0.
        boolean connected = isConnected(queue);

        if(!connected) { connected = connectQueue(queue); }

        if(connected)
        {
            int messages = 0;

            if(queue.state() != 0)
            {
                try
                {
                    messages = queue.getNumberOfMessages();
                }
                catch(Exception ex)
                {
                }
            }
            totalMsgs += messages;
        }
        return totalMsgs;
    }

    private final boolean isConnected(MQeRemoteQueue queue)
    {

        boolean connected = false;

        try
        {
            // An inactive queue, or any exception from checkConnection, gives false.
            if(queue.state() != 0)
            {
                queue.checkConnection();
                connected = true;
            }
        }
        catch(Exception ex)
        {
            connected = false;
        }

        return connected;
    }

    private final boolean connectQueue(MQeRemoteQueue queue)
    {
        boolean connected = false;

        Exception theException=null;

        MQeQueueManagerRule rules = getRules();

        // This mirrors countMessages, except that code 106 is swallowed, leaving connected false
        // without recovery.
        if(rules == null || (rules != null && rules.transmit(queue)) )
        {
            try
            {
                assignChannel(queue);
                connected=true;
            }
            catch(MQeException ex)
            {
                if(ex.code() != 106)
                    theException = ex;
            }
            catch(Exception ex)
            {
                theException = ex;
            }
        }

        if(theException!=null)
        {
            try
            {
                onActivateError(queue,theException);
                assignChannel(queue);
                connected=true;
            }
            catch(Exception exr)
            {
                trace(5,exr);
                try
                {
                    // Errors while closing are ignored so that false is returned.
                    queue.close();
                }
                catch(Exception ex)
                {
                }
            }
        }

        return connected;
    }

    int countPendingMessages()
    {
        if( this.homeServerQueue != null)
            countQueueMessages(this.homeServerQueue);

        int messages = 0;

        for(Enumeration queues = getQueues(); queues.hasMoreElements();)
        {
            MQeRemoteQueue queue = (MQeRemoteQueue)queues.nextElement();

            // Only queues with qMode 1 are counted, the mode MQeStoreAndForwardQueue's constructor
            // sets; each base class queue is cast to MQeRemoteQueue.
            if(queue.qMode == 1)
            {
                messages += countQueueMessages(queue);
            }
        }
        return messages;
    }
}

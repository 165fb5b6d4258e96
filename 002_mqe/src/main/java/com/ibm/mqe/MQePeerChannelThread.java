/*
 * Repeatedly opens a peer channel on fileDesc, asks the connected peer for its queue manager name,
 * registers the channel with the owner under that name, and blocks until the connection ends. The
 * channel is then closed and the loop starts over, until stop clears running or a channel cannot
 * be created. processCommand answers any request with the local queue manager name. stop can be
 * called from another thread and shares the object's lock with run's cleanup.
 */
package com.ibm.mqe;

import java.util.Hashtable;

public class MQePeerChannelThread extends MQe implements Runnable, MQeChannelCommandInterface {

    public static short[] version = { 1, 2, 1 };


    protected MQeQueueManager owner;
    protected String fileDesc;
    protected MQeQueueManagerRule rule;
    protected long timeout;
    /**
     * Placed on every new channel under "GlobalHashtable".
     */
    protected Hashtable chnlManagerTable;



    /**
     * Volatile so that stop, running on another thread, sees the current channel.
     */
    protected volatile MQePeerChannel peerChnlListener;

    protected String ConnectedQMgr;

    protected volatile boolean running = true;
    protected volatile Thread thread;

    public MQePeerChannelThread() { super(); }

    public MQePeerChannelThread(MQeQueueManager owner,
                                String fileName,
                                MQeQueueManagerRule queueManagerRule,
                                long okToReconnect,
                                Hashtable hashTab)
    {
        this.owner = owner;
        this.fileDesc = fileName;
        this.rule = queueManagerRule;
        this.timeout = okToReconnect;
        this.chnlManagerTable = hashTab;

    }

    public void activate (MQeChannel channel, byte[] bytes)
    throws Exception
    {
    }


    public byte[] processCommand ( byte[] requestIn) 
    throws Exception 
    {
        // Ignores the request and answers with the local queue manager's name as ASCII bytes.
        return asciiToByte(MQeQueueManager.getReference(null).getName());
    }

    public void run()
    {


        thread = Thread.currentThread();

        while (running == true)
        {
            try
            {
                try {
                // Blocks until the channel is connected, because activateMaster waits for the
                // connection.
                peerChnlListener =  new MQePeerChannel(new MQeAttribute(),(Object)fileDesc);
                peerChnlListener.persistentPut("GlobalHashtable",(Object)chnlManagerTable);
                }
                catch(Exception e)
                {
                    trace(5, e);
                    if ((debugExcept) && ( ! (e instanceof MQeException) )) e.printStackTrace ();
                    // A failure to create the channel ends the loop for good rather than retrying.
                    break;
                }

                byte[] connectedQMgr = peerChnlListener.command(this.type(),new byte[0]);

                // The reply bytes are decoded with the platform default charset.
                ConnectedQMgr = new String( connectedQMgr);

                // The rule hears of the peer before the channel is registered.
                if ( rule != null )
                    rule.peerConnection(ConnectedQMgr);

                owner.addChannel(new String(connectedQMgr),peerChnlListener);

                // Blocks until the peer disconnects.
                peerChnlListener.closeOnDisconnect();

            }
            catch(Exception e)
            {
                trace(5, e);
                if ((debugExcept) && ( ! (e instanceof MQeException) )) e.printStackTrace ();
            }
            finally
            {
                // Cleanup runs under the same lock as stop, so the two cannot close and clear the
                // channel at the same time.
                synchronized (this)
                {
                try
                {
                    owner.closeChannel(peerChnlListener);
                }catch(Exception e2){};
                peerChnlListener = null;
                }
            }

       }
        stop();
    }
    
    public synchronized void stop() 
    {
        // Clearing running first stops the loop from opening another channel.
        running = false;
        if (peerChnlListener != null)
        {
            try { owner.closeChannel(peerChnlListener); }catch(Exception e2){};
        }

        peerChnlListener = null;

        // Interrupting wakes the target thread from any interruptible wait; the loop then ends
        // because running is false. When reached from run itself, the loop has already ended.
        if (thread!=null)
        {
            /* Active Thread Being Stopped */
           thread.interrupt();
        }
        thread = null;
    }
}

/*
 * Serves one connection accepted by MQeChannelListener on its own thread. The constructor opens
 * the accepted adapter and starts the thread. run passes the adapter to the listener's process
 * method, which carries out the request/reply exchange. If that fails, the peer is sent a text
 * error. The adapter is closed in every case, and the thread then clears its references.
 */
package com.ibm.mqe;

/**
 * Thread that processes one accepted connection for an MQeChannelListener.
 */
class MQeChannelListenerSlave extends MQe implements Runnable
{
    protected Thread running;
    protected MQeChannelListener channelListener;
    protected MQeAdapter clientAdapter;
    private static final String CLS_THREAD_NAME = "Channel Listener Slave";

/**
 *
 * @param    theChannelListener the listener that accepted the connection
 * @param    theClientAdapter   the adapter of the accepted connection
 */
    public MQeChannelListenerSlave(MQeChannelListener theChannelListener,MQeAdapter theClientAdapter) throws Exception
    {
        channelListener = theChannelListener;
        clientAdapter = theClientAdapter;
        // The adapter is opened before the thread starts, so a failed open throws out of the
        // constructor and no thread is created; the listener's accept loop then closes the adapter
        // itself.
        clientAdapter.open(null);
        running = new Thread(this, CLS_THREAD_NAME);
        trace(32, null);
        running.start();
    }

/**
 *  run until the adapter failure
 */
    public void run()
    {
        byte[]          res;

        try
        {
            try
            {
                channelListener.process(clientAdapter);
            }
            catch (Exception e0)
            {
                if (debugExcept && !(e0 instanceof MQeException))
                    e0.printStackTrace();
                // The peer is sent the exception's string form, prefixed with "Exception:", as a
                // header-framed reply on the same adapter.
                res = asciiToByte(("Exception:"+e0));
                clientAdapter.write("<HEADER>", -1, res);
            }
            finally
            {
                clientAdapter.close("<FINAL>");
            }
        }
        catch (Exception e1)
        {
            if (debugExcept && !(e1 instanceof MQeException))
                e1.printStackTrace();
            // This is reached when writing the error reply or closing the adapter fails; such
            // failures are only traced.
            trace(5, e1);
        }
        clientAdapter = null;
        stop();
    }

/**
 *  stop the thread
 */
    public void stop()
    {
        trace(33, null);
        if (running != null)
            running.stop();
        running = null;
    }
}

/*
 * Retries admin queue messages on a background thread. Every timeout milliseconds it browses all
 * the queue's messages and hands each to addMsgToProcess. setInterval starts the thread when none
 * is running and the interval is positive; stop, or an interval of zero or less, ends the loop.
 */
package com.ibm.mqe;

class MQeAdminQueueTimer extends MQe implements Runnable
{
    public static short[] version = { 1, 2, 1 };

    protected volatile Thread running;

    protected volatile long timeout;

    protected MQeAdminQueue adminQueue;

    public MQeAdminQueueTimer(MQeAdminQueue adminQueue) throws Exception
    {
        super();
        this.adminQueue = adminQueue;
    }

    public void run()
    {
        try
        {
            // Checking running on each pass lets stop end the loop; an interrupt during sleep
            // exits through the catch.
            while (running == Thread.currentThread() && timeout > 0)
            {
                Thread.sleep(timeout);

                setupMsgsToRetry();
            }
        }
        catch (Exception ignore)
        {
        }

        synchronized (this)
        {
            // Clears running only if it still refers to this thread, so a newer timer thread is
            // not stopped.
            if (running == Thread.currentThread())
                stop();
        }
    }

    public synchronized void setInterval(long interval)
    {
        timeout = interval;

        if (running == null && timeout > 0)
        {
            running = new Thread(this);

            running.setName("MQeAdminQTimerThread");

            running.start();
        }
    }

    public void setupMsgsToRetry()
    {
        try
        {
            MQeEnumeration msgs_enum = adminQueue.browseMessages(null, null, 0, true);

            while (msgs_enum.hasMoreElements())
                adminQueue.addMsgToProcess((MQeFields) msgs_enum.nextElement());
        }
        catch (Exception ignore)
        {
        }
    }

    public synchronized void stop()
    {
        if (running != null)
        {
            Thread t = running;

            running = null;

            if (t != Thread.currentThread())
                t.interrupt();
        }
    }

};

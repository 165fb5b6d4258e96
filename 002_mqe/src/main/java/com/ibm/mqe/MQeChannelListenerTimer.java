package com.ibm.mqe;

/**
 * Class provided to time MQeChannelListener - called at a fixed interval a call back
 *  to the listener to allow the channels to be reviewed. Its called at fixed intervals
 *  as defined by the listener's 'setTimer()'.
 */
class MQeChannelListenerTimer extends MQe implements Runnable
{
    protected Thread            running;
    protected MQeChannelListener      channelListener;
    private static final String CLT_THREAD_NAME = "Channel Listener Timer";

/**
 *
 * @param    theChannelListener the listener to call back
 */
    public MQeChannelListenerTimer(MQeChannelListener theChannelListener) throws Exception
    {
        // the constructor records parameters and starts the thread
        channelListener = theChannelListener;
        running = new Thread(this, CLT_THREAD_NAME);
        running.start();
    }

/**
 *  for each interval - call the channelListener call-back.
 */
    public void run()
    {
        try
        {
            // run is very simple waiting for the alloted time and then calling the channel listener
           while ((running != null) && (channelListener.timerInterval > 0))
          	{
           	  Thread.sleep(channelListener.timerInterval);
           	  trace(34, null);
           	  channelListener.timeInterval();
           	}
        }
        catch (Exception e0)
        {
            if (debugExcept && !(e0 instanceof MQeException))
                e0.printStackTrace();
            trace(5, e0);
        }
        stop();
    }

/**
 *  stop the timer
 */
    public void stop()
    {
        if (running != null)
            running.interrupt();
        running = null;
    }
}

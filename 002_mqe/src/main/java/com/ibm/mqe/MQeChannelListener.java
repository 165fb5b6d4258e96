package com.ibm.mqe;

/**
 * A ChannelListener is used to define the acceptance mechanics associated with a queue manager.
 *
 * <b>Listening mechanics start</b>
 * <br>activate() - invoked from listener control
 * <br>run() - started as thread
 * <br>process() - called by MQeChannelListenerSlave
 *
 * <b>Listening mechanics stop</b>
 * <br>stop() - control
 * <br>timeInterval() - called by MQeChannelListenerTimer
 */
public class MQeChannelListener extends MQe implements Runnable
{
    static public short[] version =
    {
        1, 2, 1
    };
    protected MQeAdapter listen;
    protected Object processor;
    protected String fileType;
    protected Thread running;
    protected MQeChannelListenerTimer timerRun;
    protected int timerInterval;
    private static final String CL_THREAD_NAME = "Channel Listener";

/**
 *  Create the object - activate needs to be called to fully configure the object
 */
    public MQeChannelListener() throws Exception
    {
        super();
    }

/**
 *  Create the object and start it.
 * @param    listenOn         adapter name or adapter to listen on
 * @param    type             file type passed on accept
 * @param    theProcessor     processor object
 */
    public MQeChannelListener(Object listenOn,String type,Object theProcessor) throws Exception
    {
        activate(listenOn,type,theProcessor);
    }

/**
 *  activate
 * @param    listenOn         adapter name or adapter to listen on
 * @param    type             file type passed on accept
 * @param    theProcessor     processor object
 */
    public void activate(Object listenOn,String type,Object theProcessor) throws Exception
    {
        fileType = type;
        processor = theProcessor;   // Reference to Processor Object after Activation
        if (listenOn instanceof String) // Activate String
        {
            listen = newAdapter((String)listenOn, null, "<LISTEN>", -1, -1);   // The control is used at creation
        }
        else if (listenOn instanceof MQeAdapter) // Activate Object
            listen = (MQeAdapter)listenOn;
        else
            throw new MQeException(4, "Type:"+listenOn);
        listen.open(null);  // The open initialises the Listening mechanism
        running = new Thread(this, CL_THREAD_NAME);
        running.setDaemon(true);
        trace(30, listenOn);
        running.start();
    }

/**
 *  Run the processor after initial connection has been established.
 * @param    chl              channel
 */
    public void process(MQeAdapter chl) throws Exception
    {
        if (processor == null)
            processor = new MQeChannelManager();   // This allows MQeChannelManager to be the default
        if (processor instanceof MQeChannelManager)
            ((MQeChannelManager)processor).process(chl);
    }

/**
 *  Accept connections until the listener is stopped.
 */
    public void run()
    {
        MQeAdapter      chl;

        while (running != null)
        {
            chl = null;
            try
            {
                chl = (MQeAdapter)listen.control("<ACCEPT>", fileType);
                new MQeChannelListenerSlave(this, chl);
            }
            catch (Exception e)
            {
                trace(5, e);
                if (chl != null)
                {
                    try
                    {
                        chl.close(null);
                    }
                    catch (Exception ce)
                    {
                    }
                }
            }
        }
        stop();
    }

/**
 * setTimer
 * @param    seconds          time interval in secs
 */
    public void setTimer(int seconds) throws Exception
    {
        timerInterval = seconds * 1000;
        if ((timerInterval > 0) && (timerRun == null))
            timerRun = new MQeChannelListenerTimer(this);
    }

/**
 *  Terminate the listener.
 */
    public void stop()
    {
        try
        {
            if (listen != null)
            {
                trace(31, null);
                listen.close(null);
            }
        }
        catch (Exception e)
        {
        }
        listen = null;
        if (running != null)
            running.stop();
        running = null;
        if (timerRun != null)
            timerRun.stop();
        timerRun = null;
    }

/**
 *  This is called at the expiration of the interval through MQeChannelListenerTimer and calls the managers TimeOut method.
 */
    protected void timeInterval() throws Exception
    {
        if (processor instanceof MQeChannelManager)
            ((MQeChannelManager)processor).timeOut(timerInterval);
    }
}

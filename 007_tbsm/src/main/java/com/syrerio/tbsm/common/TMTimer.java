package com.syrerio.tbsm.common;

/**
 * The TMTimer class implements a timer.
 * <p>
 * The timer may be periodic, that is repeating, or a one-shot timer.
 * Periodic timers may be stopped and restarted.
 * <p>
 * Two constants are provided to help express time in milliseconds:
 * <ul>
 * <li>TMTIMER_SECOND will cause the timer to fire once a second.
 * <li>TMTIMER_MINUTE will cause the timer to fire once a minute.
 * </ul>
 * You are free to specify any time you wish.
 * These constants simply make your code more readable.
 * <br>
 * Example:
 * <pre>
 *    new TMTimer(TMTIMER_MINUTE*10,true,MySleepyTaskHandler).start(); // fire 'MySleepyTask' every 10 minutes
 *    new TMTimer(TMTIMER_SECOND*10,true,MyBusyTaskHandler).start(); // fire 'MyBusyTask' every 10 seconds
 *    TMTimer t = new TMTimer(TMTIMER_SECOND*10,false,MyNapTaskHandler); 
 *    t.start(); // Fire 'MyNapTask' in 10 seconds, and not any more.
 * </pre>
 * <p>
 * A Timer's handler extends Runnable.  Your handler runs in the timer's own thread.
 * You are responsible for making your handlers thread-safe.
 * <p>
 */
public final class TMTimer implements TMConstants
{
	private static final String COPYRIGHT =
	  "\n\nLicensed Materials - Property of Example Corp.\n" +
	  "5724-C51\n" +
	  "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
	  "US Government Users Restricted Rights - Use, duplication, or\n" +
	  "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
    private static final String CLASS_NAME = TMTimer.class.getName();
	
	public static final int TMTIMER_SECOND = 1000;
	public static final int TMTIMER_MINUTE = TMTIMER_SECOND*60;
	
	private long timePeriod_ = 0;
	private long nextTimerPop_;
	private boolean periodic_ = false;
	private Runnable handler_ = null;
	private RunLoop runloop_ = null;
	private Thread th_ = null;
	
	/**
	 * Body of the timer thread. Each pass waits one period, then runs the handler unless stopped.
	 * A one-shot timer leaves after the first pass.
	 */
	private class RunLoop implements Runnable
		{
		public RunLoop()
			{
			}
		public void run()
			{
			while (true)
			    {
			    try
				{
				nextTimerPop_ = System.currentTimeMillis() + timePeriod_;
				// Nothing in this class calls notify, so the wait runs the full period unless
				// interrupted. stop() takes effect only when the wait ends.
				synchronized(this) { wait(timePeriod_); }
				if (!stopped_)
				    {
				    handler_.run();
				    }
				}
			    catch (InterruptedException e)	{ }
			    catch (IllegalMonitorStateException e) { }
			    // Checked after every pass, including one cut short by an interrupt, so a periodic
			    // timer keeps going until stopped.
			    if (!periodic_ || stopped_) break;
			    }
			}
		public void setStopped(boolean b) { synchronized(this) { stopped_ = b; } }
		private boolean stopped_ = false;
		}
	
	/**
	 * TMTimer constructor;
	 * @param timePeriod  Timer pop period in milliseconds.  Use the TMTIMER_SECOND or TMTIMER_MINUTE constants
	 * @param periodic    True iff your timer should fire repeatedly
	 * @param handler     The Runnable to be executed every time your timer fires
	 */
	public TMTimer(long timePeriod, boolean periodic, Runnable handler)
		{
		timePeriod_ = timePeriod;
		periodic_ = periodic;
		handler_ = handler;
		}
	public void start()
		{
		// A running loop is stopped first, so only one loop goes on running the handler.
		if (th_ != null) { stop(); }
		runloop_ = new RunLoop();
		th_ = new Thread(runloop_);
		th_.start();
		}
	public void stop()
		{
		if (th_ != null)
			{
			// This only flags the old loop. Its thread finishes the current wait and then exits
			// without running the handler again.
			runloop_.setStopped(true);
			runloop_ = null;
			th_ = null;
			}
		}
	/**
	 *  @return Milliseconds before next timer pop.
	 */
	public long timeLeft()
		{
		return nextTimerPop_ - System.currentTimeMillis();
		}
}

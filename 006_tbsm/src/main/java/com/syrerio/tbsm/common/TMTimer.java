package com.syrerio.tbsm.common;

/**
 * A timer class that runs a task after a time period.
 * The timer is started and the task is executed repeatedly in the period
 * when the timer is periodic.
 */
public final class TMTimer implements TMConstants {
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Northwind Software\n"
			+ "5698-BSM\n"
			+ "(C)Copyright by Northwind Software, a Contoso Holdings Company 2001.\n"
			+ "All Rights Reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication \n"
			+ "or disclosure restricted by GSA ADP Schedule Contract with Contoso Holdings.";
	private static final String CLASS_NAME = TMTimer.class.getName();

	/**
	 * This is reset at the start of every wait. It stays 0 until the loop first runs.
	 */
	private long nextTimerPop_;
	
	public static final int TMTIMER_SECOND = 1000;
	public static final int TMTIMER_MINUTE = 60 * 1000;
	private long timePeriod_ = 0; // time period in milliseconds
	private boolean periodic_ = false;
	private Runnable handler_ = null;
	private RunLoop runloop_ = null;
	private Thread th_ = null;

	/**
	 * The TMTimer constructor.
	 *
	 */
	public TMTimer(long timePeriod, boolean periodic, Runnable hand) {
		timePeriod_ = timePeriod;
		periodic_ = periodic;
		handler_ = hand;
	}

	/**
	 * Start the TMTimer.
	 */
	public void start() {
		// Starting a running timer stops its old loop first, so only one loop acts for this timer.
		if (th_ != null) {
			stop();
		}

		runloop_ = new RunLoop();
		th_ = new Thread(runloop_);
		th_.start();
	}

	/**
	 * Stop the TMTimer.
	 */
	public void stop() {
		if (th_ != null) {
			// This only sets a flag, without notify. The loop wakes when its current wait of up to
			// one period ends, skips the handler and exits.
			runloop_.setStopped(true);
			runloop_ = null;
			th_ = null;
		}
	}
	/**
	 * Returns the milliseconds left until the timer next goes off.
	 */
	public long timeLeft()
	{
		// The result is negative once the pop time has passed, and also before the loop has first
		// run.
		return nextTimerPop_ - System.currentTimeMillis();
	}
	// Private class that runs the loop
	private class RunLoop implements Runnable {
		public RunLoop() {
		}

		public void run() {
			do {
				try {
					nextTimerPop_ = System.currentTimeMillis() + timePeriod_;
					synchronized (this) {
						// The wait serves as a timed sleep of timePeriod_ ms. An interrupt just
						// starts the next iteration.
						wait(timePeriod_);
					}

					if (!stopped_) {
						handler_.run();
					}
				} catch (InterruptedException ie) {
					// no problem here...snooze and continue
				} catch (IllegalMonitorStateException imse) {
				}
			} while (periodic_ && !stopped_);
		}
		private boolean stopped_ = false;
		public void setStopped(boolean stopped) {
			synchronized (this) {
				stopped_ = stopped;
			}
		}
	}
}

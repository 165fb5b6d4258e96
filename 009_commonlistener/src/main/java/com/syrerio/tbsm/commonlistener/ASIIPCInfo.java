package com.syrerio.tbsm.commonlistener;

/**
 * Information used to communicate between the entity listener, the MQe listener and the
 * transaction processor threads.
 */
class ASIIPCInfo {

	// final values
	public  static final int START_JOB                  = 0;
	public  static final int REQUEST_JOB               = 1;
	public  static final int END_JOB                  = 2;
	/**
	 * Job states are separate from the job type constants above, even though their values overlap.
	 * Switches on processNextTransactionJobState must use the STATE_ names.
	 */
	private static final int STATE_JOB_RUNNING          = 0;
	private static final int STATE_JOB_INACTIVE         = 1;
	private static final int STATE_JOB_REQUESTED        = 2;

	// instance variables
	private boolean terminateRequested           = false;
	/**
	 * The state starts inactive, so the first call that succeeds is REQUEST_JOB. A START_JOB made
	 * before any request returns false.
	 */
	private int     processNextTransactionJobState   = STATE_JOB_INACTIVE;
	private boolean terminationComplete          = false;
	private Thread  jdbcMsdbThread                = null;

	// constructor
	ASIIPCInfo() {
		super();
	}

	// Methods --------------------------------------------------------------------

	/**
	 * Return the value of the variable used to signal termination.
	 *
	 * @return      value of the termination required variable
	 */
	public final synchronized boolean isTerminateRequested() {
		return terminateRequested;
	}

	/**
	 * Returns termination completed variable.
	 * 
	 * @return  the termination completed variable
	 */
	public final boolean isTerminationComplete() {
		return terminationComplete;
	}

	/**
	 * Return the jdbcMsdb thread.
	 *
	 * @return    the jdbcMsdb thread
	 */
	public final Thread getJDBCMsdbThread() {
		return jdbcMsdbThread;
	}


	/**
	 * Sets the termination variable to signal termination request.<p>
	 *
	 * @throws SecurityException if SecurityManager is present and doesn't allow operation
	 */
	public final synchronized void setTerminateRequested() throws SecurityException {
		// The flag is set before the interrupt, so the woken thread sees it. It stays true even if
		// the interrupt throws.
		terminateRequested = true;

		// interrupt jdbcMsdbThread if running
		try {
			jdbcMsdbThread.interrupt();
		}
		catch (SecurityException e) {
			throw e;
		}
	}

	/**
	 * start job
	 * 
	 * jobType must equal START_JOB, REQUEST_JOB, or END_JOB
	 * START_JOB succeeds only if a job has been requested
	 * REQUEST_JOB succeeds if no job is requested; while a job runs it requests another run
	 * END_JOB succeeds only if a job is running
	 * 
	 *
	 * @param   jobType     START_JOB, REQUEST_JOB, or END_JOB
	 * 
	 * @return  true if the job state was changed, false if request failed
	 */
	public final synchronized boolean startProcessingJob(int jobType) {
		boolean retval = false;

		switch (jobType) {
			case START_JOB:
				switch (processNextTransactionJobState) {
				case STATE_JOB_REQUESTED:
					processNextTransactionJobState = STATE_JOB_RUNNING;
					retval = true;
					break;
				
				default:
					// illegal starting state
					break;
				}
				break;
				
			// REQUEST_JOB from the inactive or the running state leaves the state REQUESTED and
			// returns true, so a request made while a job runs starts another run after it. From the
			// requested state it returns false. The fall-through to END_JOB then changes nothing.
			case REQUEST_JOB:
				switch (processNextTransactionJobState) {
				case STATE_JOB_INACTIVE:
					// no one else running or requesting - request it
					processNextTransactionJobState = STATE_JOB_REQUESTED;
					
					// wake the jdbcMsdb thread so it picks up the request
					jdbcMsdbThread.interrupt();
					
					retval = true;
					break;
				
				case STATE_JOB_RUNNING:
					// a job is running - run it again when it ends
					processNextTransactionJobState = STATE_JOB_REQUESTED;
					retval = true;
					break;
				
				default:
					break;
				}
				// falls through to END_JOB
				
			case END_JOB:
				switch (processNextTransactionJobState) {
				case STATE_JOB_RUNNING:
					processNextTransactionJobState = STATE_JOB_INACTIVE;
					retval = true;
					break;
				
				default:
					// illegal starting state
					break;
				}
				break;
				
			default:
				// illegal job type passed
				break;
		}
		
		return retval;
	}

	/**
	 * Signal that termination is complete.
	 */
	public final void setTerminationComplete() {
		terminationComplete = true;
	}

	/**
	 * Set the jdbcMsdbThread.
	 *
	 * @param   jdbcMsdbThread The jdbcMsdbThread to set.
	 */
	public final void setJDBCMsdbThread(Thread jdbcMsdbThread) {
		this.jdbcMsdbThread = jdbcMsdbThread;
	}

} // end class

/*
 * Tracks one registered instance's place in an ordered stream of messages, each identified by a
 * sequence value (msgTrId) and a message number, together with per-transaction operation counters
 * and capability flags. beginTransaction, getTrId, getTrIdError, commitTransaction and
 * rollbackTransaction poll under the regObject lock, sleeping between checks, until the stored
 * msgTrId, msgNumber or msgNumberFinished reaches what the caller's message expects, so messages
 * handled on different threads take effect in sequence. updateCounters and completeCounters change
 * the counters under the same lock, and completeCounters advances msgNumberFinished, which
 * restarts the timeout of every waiting loop. A wait that sees no such progress for its whole
 * timeout gives up with TR_TIMEOUT, false or an out-of-sequence completion state.
 */
package com.syrerio.tbsm.commonlistener;

class ASIRegistrationInstance
{
	/**
	 * Poll interval for every waiting loop; getTrId doubles getCLTRTimeout() into its pass count,
	 * while the other waits count getCLTRTimeout() passes directly, so they last half as many
	 * seconds.
	 */
	private static int	REG_SLEEP_TIME	= 500;	// in milliseconds

	private int	sidId;
	private int	registrationId;
	private int	trId;
	private int	trType;
	/**
	 * Position of the last accepted message; a caller's message is taken only when it is exactly
	 * one step past this pair.
	 */
	private long	msgTrId;
	private long	msgNumber;
	/**
	 * beginTransaction sets this to the begin message number plus one and each completeCounters
	 * call adds one; commitTransaction waits until it equals the commit message number.
	 */
	private long	msgNumberFinished;
	/**
	 * Events counted as open in the current transaction: updateCounters adds one, completeCounters
	 * removes one, and begin, commit and rollback reset it to zero.
	 */
	private int	eventCount;
	/**
	 * Set by beginTransaction and cleared by commit or rollback; while set, getTrId uses the
	 * thread-max admission check instead of returning TR_ID_NULL.
	 */
	private boolean trInProgress;
	/**
	 * Turned false when clBulkBegin fails, when clBulkInsert fails, or when getTrIdError hands out
	 * the running trId; begin, commit and rollback set it back to true.
	 */
	private boolean trSafe;
	private int	 longRunningCount;
	/**
	 * One counter per operation type of updateCounters and completeCounters (1 to 5 here, 0 for
	 * evCount).
	 */
	private int addObjCount;
	private int delObjCount;
	private int modObjCount;
	private int addLinkCount;
	private int delLinkCount;
	private int evCount;

	/**
	 * getTrId and getTrIdError move 0 to 1; isActive tests for 1 and isInActive for 2.
	 */
	private int state;

	// Capabilities
	private boolean supportBulk;
	private boolean supportDelta;
	private boolean supportAtWill;
	private boolean supportEvents;
	private boolean supportMethods;

	/**
	 * Filled from jdbcHandler only after clBulkBegin succeeds; rollback cancels the bulk load only
	 * while it is non-null.
	 */
	private String bcpFile;

	/**
	 * Per-instance lock that guards the sequence fields and counters in every waiting loop and
	 * counter update.
	 */
	private Object regObject;

	/**
	 * Empty instance with -1 identifiers, no transaction, zero counters and all capabilities off.
	 */
	ASIRegistrationInstance()
	{
		this.sidId 		= -1;
		this.registrationId = -1;
		this.trId = ASIRegistration.TR_ID_NULL;
		this.trType = ASIRegistration.TR_TYPE_NONE;
		this.msgTrId = -1;
		this.msgNumber = 0;
		this.msgNumberFinished = 0;
		this.eventCount = 0;
		this.trInProgress = false;
		this.trSafe = true;
		this.longRunningCount = 0;
		this.addObjCount = 0;
		this.delObjCount = 0;
		this.modObjCount = 0;
		this.addLinkCount = 0;
		this.delLinkCount = 0;
		this.evCount = 0;
		this.state = 0;
		this.supportBulk	 = false;
		this.supportDelta	 = false;
		this.supportAtWill	 = false;
		this.supportEvents	 = false;
		this.supportMethods = false;
		this.bcpFile = null;

		regObject = new Object();

	}

	/**
	 * New instance positioned at the given msgTrId and msgNumber with no transaction open.
	 */
	ASIRegistrationInstance(int sidId, int registrationId, int state,
							boolean supportBulk, boolean supportDelta,
							boolean supportAtWill, boolean supportEvents,
							boolean supportMethods,
							long msgTrId, long msgNumber)
	{

		this.sidId 		= sidId;
		this.registrationId = registrationId;
		this.state = state;

		this.supportBulk	 = supportBulk;
		this.supportDelta	 = supportDelta;
		this.supportAtWill	 = supportAtWill;
		this.supportEvents	 = supportEvents;
		this.supportMethods = supportMethods;
		this.msgTrId = msgTrId;
		this.msgNumber = msgNumber;
		this.msgNumberFinished = 0;
		this.trId = ASIRegistration.TR_ID_NULL;
		this.eventCount = 0;
		this.trType = ASIRegistration.TR_TYPE_NONE;
		this.trInProgress = false;
		this.trSafe = true;
		this.longRunningCount = 0;
		this.addObjCount = 0;
		this.delObjCount = 0;
		this.modObjCount = 0;
		this.addLinkCount = 0;
		this.delLinkCount = 0;
		this.evCount = 0;
		this.bcpFile = null;

		regObject = new Object();

	}

	/**
	 * Rebuilds an instance with every field, including an open transaction and its counters, taken
	 * from the arguments.
	 */
	ASIRegistrationInstance(int sidId, int registrationId, int state,
							boolean supportBulk, boolean supportDelta,
							boolean supportAtWill, boolean supportEvents,
							boolean supportMethods,
							int trId, int eventCount,
							int trType,
							long msgTrId, long msgNumber,
							long msgNumberFinished,
							boolean trInProgress,
							boolean trSafe,
							int longRunningCount, int addObjCount,
							int delObjCount, int modObjCount,
							int addLinkCount, int delLinkCount, int evCount, String bcpFile)
	{

		this.sidId 		= sidId;
		this.registrationId = registrationId;

		this.state = state;

		this.supportBulk	 = supportBulk;
		this.supportDelta	 = supportDelta;
		this.supportAtWill	 = supportAtWill;
		this.supportEvents	 = supportEvents;
		this.supportMethods = supportMethods;

		this.trId = trId;
		this.eventCount = eventCount;
		this.trType = trType;
		this.msgTrId = msgTrId;
		this.msgNumber = msgNumber;
		this.msgNumberFinished = msgNumberFinished;
		this.longRunningCount = longRunningCount;
		this.addObjCount = addObjCount;
		this.delObjCount = delObjCount;
		this.modObjCount = modObjCount;
		this.addLinkCount = addLinkCount;
		this.delLinkCount = delLinkCount;
		this.evCount = evCount;
		this.trInProgress = trInProgress;
		this.trSafe = trSafe;

		this.bcpFile = bcpFile;

		regObject = new Object();

	}

	final int getAddObjCount()
	{
		return this.addObjCount;
	}

	final int getDelObjCount()
	{
		return this.delObjCount;
	}

	final int getModObjCount()
	{
		return this.modObjCount;
	}

	final int getAddLinkCount()
	{
		return this.addLinkCount;
	}

	final int getDelLinkCount()
	{
		return this.delLinkCount;
	}

	final int getEvCount()
	{
		return this.evCount;
	}

	final int getSidId()
	{
		return this.sidId;
	}

	final String getBCPFile()
	{
		return this.bcpFile;
	}

	final int getState()
	{
		return this.state;
	}

	final boolean getSupportBulk()
	{
		return this.supportBulk;
	}

	final boolean getSupportDelta()
	{
		return this.supportDelta;
	}

	final boolean getSupportAtWill()
	{
		return this.supportAtWill;
	}

	final boolean getSupportEvents()
	{
		return this.supportEvents;
	}

	final boolean getSupportMethods()
	{
		return this.supportMethods;
	}

	final void setAddObjCount(int addObjCount)
	{
		this.addObjCount = addObjCount;
	}

	final void setDelObjCount(int delObjCount)
	{
		this.delObjCount = delObjCount;
	}

	final void setModObjCount(int modObjCount)
	{
		this.modObjCount = modObjCount;
	}

	final void setAddLinkCount(int addLinkCount)
	{
		this.addLinkCount = addLinkCount;
	}

	final void setDelLinkCount(int delLinkCount)
	{
		this.delLinkCount = delLinkCount;
	}

	final void setEvCount(int evCount)
	{
		this.evCount = evCount;
	}

	final void setState(int state)
	{
		this.state = state;
	}


	final void setTrId(int trId)
	{
		this.trId = trId;
	}

	// This method gets the Transaction ID (trId) if the test Message Transaction (msgTrId) and
	// Message Number (msgNumber) can be serviced, which is determined by the number of events
	// that have been servicied / # of events to be allowed on the List.
	// If the # of events exceeds ASIRegistration.getCLTRThreadMax() (Max Events allowed on List)
	// then the method waits for the # of on List events to be serviced.

	final int getTrId(long msgTrId, long msgNumber)
	{
		// Each pass sleeps REG_SLEEP_TIME (500 ms), so doubling gives the full timeout in seconds.
		// For example, a timeout of 30 gives 60 passes, or 30 seconds. Each reset after progress
		// sets the count to the same doubled value.
		int count = (ASIRegistration.getCLTRTimeout())*2;
		// Starts at 0, so on the first pass any nonzero msgNumberFinished counts as progress and
		// resets count.
		long lastFinished = 0;

		// sleep is static, so calling it through t pauses the current thread.
		Thread t = Thread.currentThread();

		// The first message served marks the instance as active for isActive.
		if (this.state == 0) {
			this.state = 1;
		}

		while (count != 0)
		{
			synchronized(this.regObject)
			{
				// Caller opens the next sequence, e.g. stored (5, 20) and caller (6, 21): both
				// values advance and no transaction id is handed out.
				if ((this.msgTrId == (msgTrId-1)) && (this.msgNumber == (msgNumber-1)))
				{
					// Normal Path
					this.msgTrId = msgTrId;
					this.msgNumber = msgNumber;
					return(ASIRegistration.TR_ID_NULL);
				}
				else	if ((this.msgTrId == msgTrId) && (this.msgNumber == (msgNumber-1)) && (this.trInProgress == false))
				{
					// Normal Path - TR will have been begun already
					this.msgNumber = msgNumber;
					// Same sequence, next number, no transaction running: only msgNumber advances.
					return(ASIRegistration.TR_ID_NULL);
				}
				else	if ((this.msgTrId == msgTrId) && (this.msgNumber == (msgNumber-1)))
				{
					// Need to check to a maximum of CL_TR_TIMEOUT seconds - in half-second
					// intervals unless the msgFinished has changed between checks
					if (msgNumber <= (this.msgNumberFinished + ASIRegistration.getCLTRThreadMax()))
					{
						// Add to List - already allowed for
						this.msgNumber = msgNumber;
						// Admission limit: with msgNumberFinished 11 and a thread max of 5,
						// messages up to 16 join the running transaction at once and message 17
						// waits until a completion raises msgNumberFinished.
						return(this.trId);
					}
					else		if (lastFinished != this.msgNumberFinished)
					{
						// Another message finished since the last check, so the wait starts over
						// with its full length.
						count = (ASIRegistration.getCLTRTimeout())*2;
						lastFinished = this.msgNumberFinished;
					}
				}
				else
				{
					// Message is ahead of the stored position; it waits for earlier messages,
					// restarting its timeout whenever one finishes.
					if (lastFinished != this.msgNumberFinished)
					{
						count = (ASIRegistration.getCLTRTimeout())*2;
						lastFinished = this.msgNumberFinished;
					}
				}
			}


			// Skips the sleep when a reset gave count zero (a zero timeout); an interrupt is
			// swallowed and only cuts one sleep short.
			if (count != 0) {
				count--;
				try {t.sleep(REG_SLEEP_TIME);} catch (InterruptedException ti) {}
			}


		}

		// Must wait too long for transaction to complete, so terminate processing
		return(ASIRegistration.TR_TIMEOUT);
	}


	// Same as getTrId, but with a single timeout period; when the trId of a
	// running transaction is passed back, that transaction is marked as not safe
	final int getTrIdError(long msgTrId, long msgNumber)
	{
		// Not doubled, so the wait is half of getTrId's: a timeout of 30 gives 30 passes, 15
		// seconds.
		int count = ASIRegistration.getCLTRTimeout();
		long lastFinished = 0;

		Thread t = Thread.currentThread();

		if (this.state == 0) {
			this.state = 1;
		}

		while (count != 0)
		{
			synchronized(this.regObject)
			{
				// Branches and resets match getTrId; only the admission branch differs.
				if ((this.msgTrId == (msgTrId-1)) && (this.msgNumber == (msgNumber-1)))
				{
					// Normal Path
					this.msgTrId = msgTrId;
					this.msgNumber = msgNumber;
					return(ASIRegistration.TR_ID_NULL);
				}
				else	if ((this.msgTrId == msgTrId) && (this.msgNumber == (msgNumber-1)) && (this.trInProgress == false))
				{
					// Normal Path - TR will have been begun already
					this.msgNumber = msgNumber;
					return(ASIRegistration.TR_ID_NULL);
				}
				else	if ((this.msgTrId == msgTrId) && (this.msgNumber == (msgNumber-1)))
				{
					// Need to check to a maximum of CL_TR_TIMEOUT seconds - in half-second
					// intervals unless the msgFinished has changed between checks
					if (msgNumber <= (this.msgNumberFinished + ASIRegistration.getCLTRThreadMax()))
					{
						// Add to List - already allowed for
						this.msgNumber = msgNumber;
						// Handing out the running trId this way makes commitTransaction cancel a
						// bulk load instead of inserting it and report the transaction as not
						// safe.
						trSafe = false;
						return(this.trId);
					}
					else		if (lastFinished != this.msgNumberFinished)
					{
						count = ASIRegistration.getCLTRTimeout();
						lastFinished = this.msgNumberFinished;
					}
				}
				else
				{
					if (lastFinished != this.msgNumberFinished)
					{
						count = ASIRegistration.getCLTRTimeout();
						lastFinished = this.msgNumberFinished;
					}
				}
			}

			if (count != 0) {
				count--;
				try {t.sleep(REG_SLEEP_TIME);} catch (InterruptedException ti) {}
			}
		}

		// Must wait too long for transaction to complete, so terminate processing
		return(ASIRegistration.TR_TIMEOUT);
	}


	final int getRegistrationId()
	{
		return(this.registrationId);
	}

	final int getTrType()
	{
		return(this.trType);
	}

	final int getTrId()
	{
		return(this.trId);
	}

	final int getEventCount()
	{
		return(this.eventCount);
	}

	final long getMsgTrId()
	{
		return(this.msgTrId);
	}

	final long getMsgNumber()
	{
		return(this.msgNumber);
	}

	final boolean isTrInProgress()
	{
		return(this.trInProgress);
	}

	final boolean isTrSafe()
	{
		return(this.trSafe);
	}

	final int getLongRunCount()
	{
		return(this.longRunningCount);
	}

	final long getMsgNumberFinished()
	{
		return(this.msgNumberFinished);
	}



	final void setTrType(int trType)
	{
		this.trType = trType;
	}

	/**
	 * Maps opType 0 to evCount, 1 to 5 to the object and link counters; any other value bumps only
	 * eventCount. Returns the new eventCount.
	 */
	final int updateCounters(int opType)
	{
		synchronized(regObject)
		{
			switch(opType)
			{
				case 0:	this.evCount++;
					break;

				case 1:	this.addObjCount++;
					break;

				case 2:	this.delObjCount++;
					break;

				case 3:	this.modObjCount++;
					break;

				case 4:	this.addLinkCount++;
					break;

				case 5:	this.delLinkCount++;
					break;

				default:
					break;
			}

			this.eventCount++;

			return(this.eventCount);
		}

	}

	/**
	 * Mirrors updateCounters, decrementing the same counter for the same opType.
	 */
	final int completeCounters(int opType)
	{
		synchronized(regObject)
		{
			switch(opType)
			{
				case 0:	this.evCount--;
					break;

				case 1:	this.addObjCount--;
					break;

				case 2:	this.delObjCount--;
					break;

				case 3:	this.modObjCount--;
					break;

				case 4:	this.addLinkCount--;
					break;

				case 5:	this.delLinkCount--;
					break;

				default:
					break;
			}

			// Each completion also raises msgNumberFinished, which frees a getTrId admission slot
			// and restarts the timeout of every waiting loop.
			this.eventCount--;

			// increment counter of finished transactions
			this.msgNumberFinished++;

			return(this.eventCount);
		}

	}



	/**
	 * Waits until the instance sits at (msgTrId-1, msgNumber-1), then opens the transaction.
	 * Returns trSafe, so false means clBulkBegin failed or the wait timed out.
	 */
	final boolean beginTransaction(int trId, long msgTrId, int trType, long msgNumber, ASIJDBCHandler jdbcHandler)
	{
		int count = ASIRegistration.getCLTRTimeout();
		long lastFinished = 0;

		Thread t = Thread.currentThread();

		while (count != 0)
		{
			synchronized(this.regObject)
			{
				if ((this.msgTrId == (msgTrId-1)) && (this.msgNumber == (msgNumber-1)))
				{
					// Normal Path
					// reset Bcp file & set trSafe to true
					this.bcpFile = null;
					// Cleared before the bulk begin so a failed clBulkBegin leaves no file from an
					// earlier transaction.
					this.trSafe = true;

					// if bulk transaction, call bulkBegin
					if (trType == ASIRegistration.TR_TYPE_BULK)
					{
						// Get Bcp file if call successful
						if (jdbcHandler.clBulkBegin() == true) {this.bcpFile = jdbcHandler.getCLBCPFile();}
						else {this.trSafe = false;}
					}

					// update registration state to start TR
					this.trId = trId;
					this.msgTrId = msgTrId;
					this.trType = trType;
					this.msgNumber = msgNumber;
					// Example: begin at message 10 sets this to 11; three events 11 to 13, each
					// completed, raise it to 14, the number commitTransaction then expects.
					this.msgNumberFinished = msgNumber + 1;
					this.eventCount = 0;
					this.addObjCount = 0;
					this.delObjCount = 0;
					this.modObjCount = 0;
					this.addLinkCount = 0;
					this.delLinkCount = 0;
					this.evCount = 0;
					// From here getTrId admits same-sequence messages only within the thread-max
					// window.
					this.trInProgress = true;

					return(this.trSafe);
				}
				else
				{
					// Any finished message restarts the wait, so a slow but moving predecessor
					// never times out the begin.
					if (lastFinished != this.msgNumberFinished)
					{
						count = ASIRegistration.getCLTRTimeout();
						lastFinished = this.msgNumberFinished;
					}
				}
			}

			if (count != 0) {
				count--;
				try {t.sleep(REG_SLEEP_TIME);} catch (InterruptedException ti) {}
			}
		}



		// failed to do transaction begin, Registration out of sync
		return(false);
	}




	/**
	 * Matches on msgNumberFinished rather than msgNumber, so commit runs only after every admitted
	 * event has called completeCounters.
	 */
	final ASITRCompleteState commitTransaction(long msgTrId, long msgNumber, ASIJDBCHandler jdbcHandler)
	{
		int count = ASIRegistration.getCLTRTimeout();
		long lastFinished = 0;
		ASITRCompleteState complete;

		Thread t = Thread.currentThread();

		while (count != 0)
		{
			synchronized(this.regObject)
			{
				// For bulk transactions a safe one is inserted and its result becomes trSafe; an
				// unsafe one is cancelled.
				if ((this.msgTrId == msgTrId) && (this.msgNumberFinished == msgNumber))
				{
					// Normal Path
					// if Bulk conversion call bulk import
					if (this.trType == ASIRegistration.TR_TYPE_BULK)
					{
						// determine if load successful
						if (this.trSafe == true)
						{
							// call bulk Insert
							this.trSafe = jdbcHandler.clBulkInsert();

						}
						else {jdbcHandler.clBulkCancel();}
					}

					// Counters are captured before the reset below so the result describes the
					// finished transaction.
					complete = new ASITRCompleteState(this.eventCount, this.addObjCount, this.delObjCount, this.modObjCount,
													  this.addLinkCount, this.delLinkCount, this.evCount, msgNumber,
													  this.trSafe, this.trId, false);


					this.bcpFile = null; // reset BCP file
					this.trId = ASIRegistration.TR_ID_NULL;
					this.trType = ASIRegistration.TR_TYPE_NONE;
					this.eventCount = 0;
					this.addObjCount = 0;
					this.delObjCount = 0;
					this.modObjCount = 0;
					this.addLinkCount = 0;
					this.delLinkCount = 0;
					this.evCount = 0;
					this.trInProgress = false;
					this.trSafe = true;
					// Leaves the position at the commit message, e.g. 14, so a begin for
					// (msgTrId+1, 15) matches next.
					this.msgNumber = msgNumber;

					return(complete);
				}
				else
				{
					if (lastFinished != this.msgNumberFinished)
					{
						count = ASIRegistration.getCLTRTimeout();
						lastFinished = this.msgNumberFinished;
					}
				}
			}

			if (count != 0) {
				count--;
				try {t.sleep(REG_SLEEP_TIME);} catch (InterruptedException ti) {}
			}
		}

		// Transaction failed - Registration out of sequence
		complete = new ASITRCompleteState(this.eventCount, this.addObjCount, this.delObjCount, this.modObjCount,
										  this.addLinkCount, this.delLinkCount, this.evCount, this.msgNumberFinished,
										  false, this.trId, true);


		// Timeout result: current counters, msgNumberFinished, trSafe false and final flag true;
		// no field is reset, so the transaction stays open.
		return(complete);
	}


	/**
	 * The trId argument is compared with the stored msgTrId, and the wait is on msgNumber being
	 * one behind, not on msgNumberFinished.
	 */
	final ASITRCompleteState rollbackTransaction(long trId, long msgNumber, ASIJDBCHandler jdbcHandler)
	{
		int count = ASIRegistration.getCLTRTimeout();
		long lastFinished = 0;
		ASITRCompleteState complete;

		Thread t = Thread.currentThread();

		while (count != 0)
		{
			synchronized(this.regObject)
			{
				if ((this.msgTrId == trId) && (this.msgNumber == (msgNumber-1)))
				{
					// Snapshot taken before the reset so it carries the rolled-back transaction's
					// counters and id.
					complete = new ASITRCompleteState(this.eventCount, this.addObjCount, this.delObjCount, this.modObjCount,
													  this.addLinkCount, this.delLinkCount, this.evCount, msgNumber,
													  this.trSafe, this.trId, false);

					// A non-null bcpFile means clBulkBegin succeeded, so only then is there a bulk
					// load to cancel.
					if ((this.trType == ASIRegistration.TR_TYPE_BULK) && (bcpFile != null))
					{
						jdbcHandler.clBulkCancel();
					}

					// Normal Path
					this.bcpFile = null; // clear bcpfile
					this.trId = ASIRegistration.TR_ID_NULL;
					this.trType = ASIRegistration.TR_TYPE_NONE;
					this.eventCount = 0;
					this.addObjCount = 0;
					this.delObjCount = 0;
					this.modObjCount = 0;
					this.addLinkCount = 0;
					this.delLinkCount = 0;
					this.evCount = 0;
					this.trInProgress = false;
					this.trSafe = true;
					// msgNumberFinished is left as it was; the next beginTransaction overwrites
					// it.
					this.msgNumber = msgNumber;

					return(complete);
				}
				else
				{
					if (lastFinished != this.msgNumberFinished)
					{
						count = ASIRegistration.getCLTRTimeout();
						lastFinished = this.msgNumberFinished;
					}
				}
			}

			if (count != 0) {
				count--;
				try {t.sleep(REG_SLEEP_TIME);} catch (InterruptedException ti) {}
			}
		}

		// Transaction failed - Registration out of sequence
		complete = new ASITRCompleteState(this.eventCount, this.addObjCount, this.delObjCount, this.modObjCount,
										  this.addLinkCount, this.delLinkCount, this.evCount, this.msgNumber,
										  false, this.trId, true);


		return(complete);
	}



	/**
	 * Rolls back at once without waiting or checking message numbers; returns the previous trId,
	 * or -1 when msgTrId does not match.
	 */
	final int rollbackTransactionForce(long trId, long msgNumber, ASIJDBCHandler jdbcHandler)
	{
		int tmpid = -1;
		synchronized(this.regObject)
		{
			if (this.msgTrId == trId)
			{
				if ((this.trType == ASIRegistration.TR_TYPE_BULK) && (this.bcpFile != null))
				{
					jdbcHandler.clBulkCancel();
				}

				this.bcpFile = null; // clear bcpfile

				tmpid = this.trId;  // Save the id of the rolled back transaction to return
				this.trId = ASIRegistration.TR_ID_NULL;
				this.trType = ASIRegistration.TR_TYPE_NONE;
				// Position jumps to the given message number whatever it was before.
				this.msgNumber = msgNumber;
				this.eventCount = 0;
				this.addObjCount = 0;
				this.delObjCount = 0;
				this.modObjCount = 0;
				this.addLinkCount = 0;
				this.delLinkCount = 0;
				this.evCount = 0;
				this.trInProgress = false;
				this.trSafe = true;

				return(tmpid);
			}

			// Transaction failed - Registration out of sequence

			return(-1);
		}
	}

	public final boolean isActive()
	{
		if (this.state == 1)
			return true;
		else
			return (false);
	}

	public final boolean isInActive()
	{
		if (this.state == 2)
			return true;
		else
			return (false);
	}


	/**
	 * Lists only the six operation counters, not eventCount or the sequence fields.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		sb.append("RegCounters: \n");
		sb.append("\tAddObjCount: ");
		sb.append(this.addObjCount);
		sb.append("\n\tDelObjCount: ");
		sb.append(this.delObjCount);
		sb.append("\n\tModObjCount: ");
		sb.append(this.modObjCount);
		sb.append("\n\tAddLinkCount: ");
		sb.append(this.addLinkCount);
		sb.append("\n\tDelLinkCount: ");
		sb.append(this.delLinkCount);
		sb.append("\n\tEvCount: ");
		sb.append(this.evCount);

		return(sb.toString());
	}
}

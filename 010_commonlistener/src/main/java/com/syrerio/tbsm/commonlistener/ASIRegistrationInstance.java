package com.syrerio.tbsm.commonlistener;

/**
 * Per-instance ordering state for one SID. Messages are accepted only in sequence by the pair
 * (msgTrId, msgNumber). Every sequence check and counter change is made while holding regObject.
 */
class ASIRegistrationInstance
{
	private int sidId;
	private int registrationId;
	private int trId; // Id of Transaction if InTransaction
	private int trType;
	private long msgTrId;
	private long msgNumber;
	private long msgNumberFinished;
	private int eventCount;
	private boolean trInProgress;	// Is the adapter in a transaction?
	private boolean trSafe;			// Is the transaction SAFE? 
	private int longRunningCount;
	private int addObjCount;
	private int delObjCount;
	private int modObjCount;
	private int addLinkCount;
	private int delLinkCount;
	private int evCount;
	private int state;

	private boolean supportBulk;
	private boolean supportDelta;
	private boolean supportAtWill;
	private boolean supportEvents;
	private boolean supportMethods;

	private Object regObject;

	ASIRegistrationInstance() // Constructor
	{
		// -1 marks no SID, no registration and no open transaction. state 0 is the init state,
		// before the first message.
		this.sidId = -1;
		this.registrationId = -1;
		this.trId = -1;
		this.trType = 0;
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
// Init the State to 0 != 1 / 2
		this.state = 0;
		this.supportBulk = false;
		this.supportDelta = false;
		this.supportAtWill = false;
		this.supportEvents = false;
		this.supportMethods = false;
		// A separate lock per instance, so waiting on one instance never blocks another.
		this.regObject = new Object(); // Make this per object
	}

	/**
	 * The trId argument is stored as msgTrId, the message-level transaction counter. The assigned
	 * transaction id (this.trId) stays -1 until beginTransaction.
	 */
	ASIRegistrationInstance(int sidId, int registrationId, int state, boolean supportBulk, boolean supportDelta, boolean supportAtWill,
							boolean supportEvents, boolean supportMethods, long trId, long msgNumber) // Constructor
	{
		this.sidId = sidId;
		this.registrationId = registrationId;
		this.state = state;
		this.supportBulk = supportBulk;
		this.supportDelta = supportDelta;
		this.supportAtWill = supportAtWill;
		this.supportEvents = supportEvents;
		this.supportMethods = supportMethods;

		// Transaction Specific Info
		this.msgTrId = trId;
		this.msgNumber = msgNumber;
		this.msgNumberFinished = 0;
		this.trId = -1;
		this.eventCount = 0;
		this.trType = 0;

		// Transaction Management Info
		this.trInProgress = false;
		this.trSafe = true;
		this.longRunningCount = 0;

		this.addObjCount = 0;
		this.delObjCount = 0;
		this.modObjCount = 0;
		this.addLinkCount = 0;
		this.delLinkCount = 0;
		this.evCount = 0;
		this.regObject = new Object(); // Make this per object
	}

	/**
	 * Restores every field exactly as given, including an open transaction and its counters.
	 * Nothing is reset or checked.
	 */
	ASIRegistrationInstance
		(int sidId, int registrationId, int state, boolean supportBulk, boolean supportDelta, boolean supportAtWill,
		 boolean supportEvents, boolean supportMethods, int trId, int eventCount, int trType,
		 long msgTrId, long msgNumber, long msgNumberFinished, boolean trInProgress, boolean trSafe, int longRunningCount,
		 int addObjCount, int delObjCount, int modObjCount, int addLinkCount, int delLinkCount, int evCount) // Constructor
	{
		this.sidId = sidId;
		this.registrationId = registrationId;
		this.state = state;
		this.supportBulk = supportBulk;
		this.supportDelta = supportDelta;
		this.supportAtWill = supportAtWill;
		this.supportEvents = supportEvents;
		this.supportMethods = supportMethods;
		
		// Transaction Specific Info
		this.trId = trId;
		this.eventCount = eventCount;
		this.trType = trType;

		// Transaction Management Info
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

		this.regObject = new Object(); // Make this per object
	}

// Get Methods
	final int getAddObjCount()
	{
		return addObjCount;
	}
	final int getDelObjCount()
	{
		return delObjCount;
	}
	final int getModObjCount()
	{
		return modObjCount;
	}
	final int getAddLinkCount()
	{
		return addLinkCount;
	}
	final int getDelLinkCount()
	{
		return delLinkCount;
	}
	final int getEvCount()
	{
		return evCount;
	}
	final int getSidId()
	{
		return sidId;
	}
	final int getState()
	{
		return state;
	}
	final boolean getSupportBulk()
	{
		return supportBulk;
	}
	final boolean getSupportDelta()
	{
		return supportDelta;
	}
	final boolean getSupportAtWill()
	{
		return supportAtWill;
	}
	final boolean getSupportEvents()
	{
		return supportEvents;
	}
	final boolean getSupportMethods()
	{
		return supportMethods;
	}

	final void setAddObjCount(int count)
	{
		addObjCount = count;
	}
	final void setDelObjCount(int count)
	{
		delObjCount = count;
	}
	final void setModObjCount(int count)
	{
		modObjCount = count;
	}
	final void setAddLinkCount(int count)
	{
		addLinkCount = count;
	}
	final void setDelLinkCount(int count)
	{
		delLinkCount = count;
	}
	final void setEvCount(int count)
	{
		evCount = count;
	}
	final void setState(int state)
	{
		this.state = state;
	}
	final void setTrId(int trId)
	{
		this.trId = trId;
	}

	// Get the transaction id and wait if we cant get one yet.
	final int getTrId(long msgTrId, long msgNumber)
	{
		// Returns -1 when the message is accepted outside a transaction, this.trId when it is
		// accepted inside an open one, and -2 on timeout. The first call moves state from 0 to 1.
		// The budget is timeout*2 polls of 500 ms, e.g. 30 gives 60 polls, about 30 s.
		int retries = ASIRegistration.getCLTRTimeout() * 2;
		long msgNumberTemp = 0;
		Thread thisThread = Thread.currentThread();

		// if we are init, go active
		if (this.state == 0)
			this.state = 1;

		// While we can retry
		while (retries != 0)
		{
			// Check the transaction counters.
			synchronized (regObject)
			{
				// if our msgNumber is immediately after
				// AND the transaction id is our predecessor
				if ((this.msgTrId == (msgTrId-1)) && (this.msgNumber == (msgNumber-1)))
				{
					// Next msgTrId and next msgNumber: the message opens a new message
					// transaction, so both counters advance.
					this.msgTrId = msgTrId; // Advance the transaction ids
					this.msgNumber = msgNumber;

					return -1;
				}
				else
				if ((this.msgTrId == (msgTrId)) && (this.msgNumber == (msgNumber-1)) && trInProgress == false)
				{
					// Same msgTrId, next message, no transaction open: only the message number
					// advances.
					this.msgNumber = msgNumber;
					return -1;
				}
				else
				// if we're two after our predecessor and not too many spaces in the gap 
				if (((this.msgTrId == msgTrId) && (this.msgNumber == (msgNumber-1))))
				{
					// Inside a transaction, at most getCLTRThreadMax() messages may run ahead of
					// those finished. With finished 10 and max 5, message 15 is admitted and
					// message 16 waits until a completion raises msgNumberFinished.
					if (msgNumber <= (msgNumberFinished+ASIRegistration.getCLTRThreadMax()))
					{
						this.msgNumber = msgNumber;
						return this.trId;
					}
					else
						if (msgNumberTemp != msgNumberFinished) // We are therefore waiting, so reset the timeout
							// if this.msg has moved
						{
							retries = ASIRegistration.getCLTRTimeout() * 2; // reset the timeout
							msgNumberTemp = this.msgNumberFinished;
						}
				}
				else
					// if this.msg has moved
					if (msgNumberTemp != msgNumberFinished) // We are therefore waiting, so reset the timeout
				{
					retries = ASIRegistration.getCLTRTimeout() * 2; // reset the timeout
					msgNumberTemp = this.msgNumberFinished;
				}
			}
			if (retries != 0)
      		{
				retries--;
				try
				{
					// An interrupt only cuts one pause short; polling carries on with the same
					// budget.
					Thread.sleep(500L); // wait for retry
				}
				catch (InterruptedException e) // If we were interuppted, try again
				{
				}
			}
		}
		// -2 cannot clash with -1 (no transaction) or with an assigned transaction id if those are
		// non-negative.
		return -2;	// Bail with an error
	}

	// Get the transaction id and wait if we cant get one yet.
	final int getTrIdError(long msgTrId, long msgNumber)
	{
		// Same acceptance rules as getTrId, but the budget is timeout polls of 1000 ms. A message
		// admitted inside an open transaction also clears trSafe, so the later commit reports
		// completed as false.
		int retries = ASIRegistration.getCLTRTimeout();
		long msgNumberTemp = 0;
		Thread thisThread = Thread.currentThread();

		// if we are init, go active
		if (this.state == 0)
			this.state = 1;

		// While we can retry
		while (retries != 0)
		{
			// Check the transaction counters.
			synchronized (regObject)
			{
				// if our msgNumber is immediately after
				// AND the transaction id is our predecessor
				if ((this.msgTrId == (msgTrId-1)) && (this.msgNumber == (msgNumber-1)))
				{
					this.msgTrId = msgTrId; // Advance the transaction ids
					this.msgNumber = msgNumber;

					return -1;
				}
				else
				if ((this.msgTrId == (msgTrId)) && (this.msgNumber == (msgNumber-1)) && trInProgress == false)
				{
					this.msgNumber = msgNumber;
					return -1;
				}
				else
				// if we're two after our predecessor and not too many spaces in the gap 
				if (((this.msgTrId == msgTrId) && (this.msgNumber == (msgNumber-1))))
				{
					if (msgNumber <= (msgNumberFinished+ASIRegistration.getCLTRThreadMax()))
					{
						this.msgNumber = msgNumber;
						this.trSafe = false; // Set the transaction to be unsafe if we skip over another transaction
						return this.trId;
					}
					else
						if (msgNumberTemp != msgNumberFinished) // We are therefore waiting, so reset the timeout
							// if this.msg has moved
						{
							retries = ASIRegistration.getCLTRTimeout(); // reset the timeout
							msgNumberTemp = this.msgNumberFinished;
						}
				}
				else
					// if this.msg has moved
					if (msgNumberTemp != msgNumberFinished) // We are therefore waiting, so reset the timeout
				{
					retries = ASIRegistration.getCLTRTimeout(); // reset the timeout
					msgNumberTemp = this.msgNumberFinished;
				}
			}
			if (retries != 0)
      		{
				retries--;
				try
				{
					Thread.sleep(1000L); // wait for retry
				}
				catch (InterruptedException e) // If we were interuppted, try again
				{
				}
			}
		}
		return -2;	// Bail with an error
	}

    final int getRegistrationId()
    {
        return registrationId;
    }

	final int getTrType()
	{
		return trType;
	}

	final int getTrId()
	{
		return trId;
	}

	final int getEventCount()
	{
		return eventCount;
	}

	final long getMsgTrId()
	{
		return msgTrId;
	}

	final long getMsgNumber()
	{
		return msgNumber;
	}

	final boolean isTrInProgress()
	{
		return trInProgress;
	}

	final boolean isTrSafe()
	{
		return trSafe;
	}

	final int getLongRunCount()
	{
		return longRunningCount;
	}

	final long getMsgNumberFinished()
	{
		return msgNumberFinished;
	}

	final void setTrType(int trType)
	{
		this.trType = trType;
	}

// Used to update the transaction counters after a message arrives
	final int updateCounters(int class_type)
	{
		// class_type 0 to 5 selects the per-kind counter. Any other value changes only eventCount.
		// Returns the new eventCount.
		synchronized (regObject)
		{
			switch (class_type)
			{
				case 0: // Event Message
					evCount++; // Increase the top level event counter
					break;
				case 1:
					addObjCount++;
					break;
				case 2:
					delObjCount++;
					break;
				case 3:
					modObjCount++;
					break;
				case 4:
					addLinkCount++;
					break;
				case 5:
					delLinkCount++;
					break;
			}
			eventCount++;
			return eventCount;
		}
	}

// Used to update the transaction counters after a message completes
	final int completeCounters(int class_type)
	{
		// Mirror of updateCounters. msgNumberFinished also rises once per call, whatever the
		// class_type. That is the value commitTransaction waits for and the value that widens the
		// admission window in getTrId.
		synchronized (regObject)
		{
			switch (class_type)
			{
				case 0: // Event Message
					evCount--; // Decrease the top level event counter
					break;
				case 1:
					addObjCount--;
					break;
				case 2:
					delObjCount--;
					break;
				case 3:
					modObjCount--;
					break;
				case 4:
					addLinkCount--;
					break;
				case 5:
					delLinkCount--;
					break;
			}
			eventCount--;
			msgNumberFinished++;
			return eventCount;
		}
	}
	
// Update the Transaction Counters after a begin and set that we are in the transaction
// Return false if we fail
	final boolean beginTransaction(int trId, long msgTrId, int trType, long msgNumber)
	{
		// Accepts only the exact successor of both counters. It then assigns trId, zeroes all
		// counters and opens the transaction. On timeout it returns false with nothing changed.
		int retries = ASIRegistration.getCLTRTimeout();
		long msgNumberTemp = 0;
		Thread thisThread = Thread.currentThread();

		// While we can retry
		while (retries != 0)
		{
			// Check the transaction counters.
			synchronized (regObject)
			{
				// if our msgNumber is immediately after
				// AND the transaction id is our predecessor
				if ((this.msgTrId == (msgTrId-1)) && (this.msgNumber == (msgNumber-1)))
				{
					this.trId = trId; // Assign a transaction to this instance
					this.msgTrId = msgTrId;
					this.trType = trType; // Set that we are in a transaction of type (trType)
					this.msgNumber = msgNumber; // Our msg is now finished!!
                    // Counts the begin message ahead of the commit. With begin at 7 and messages 8
                    // and 9 completed, finished reaches 10, which matches a commit numbered 10.
                    this.msgNumberFinished = msgNumber+1; // InTrs always increment number finished.
					this.eventCount = 0;
					this.addObjCount = 0;
					this.delObjCount = 0;
					this.modObjCount = 0;
					this.addLinkCount = 0;
					this.delLinkCount = 0;
					this.evCount = 0;
					this.trInProgress = true; // We are now in a transaction
					this.trSafe = true;
					return true; // All done
				}
				else
				{
					// if this.msg has moved
					if (msgNumberTemp != msgNumberFinished) // We are therefore waiting, so reset the timeout
					{
						retries = ASIRegistration.getCLTRTimeout(); // reset the timeout
						msgNumberTemp = this.msgNumberFinished;
					}
				}
			}
			if (retries != 0)
      		{
				retries--;
				try
				{
					Thread.sleep(1000L); // wait for retry
				}
				catch (InterruptedException e) // If we were interuppted, try again
				{
				}
			}
		}
		return false;	// Bail without update;
	}

	// Commit the Transaction, wait if we cant get it yet.
	final ASITRCompleteState commitTransaction(long msgTrId, long msgNumber)
	{
		// Waits until every message up to this commit has completed, i.e. msgNumberFinished equals
		// the commit's msgNumber.
		int retries = ASIRegistration.getCLTRTimeout();
		long msgNumberTemp = 0;
		Thread thisThread = Thread.currentThread();

		// While we can retry
		while (retries != 0)
		{
			// Check the transaction counters.
			synchronized (regObject)
			{
				// if all our messages have finished
				// AND the transaction id matches
				if (((this.msgTrId == msgTrId)) && (this.msgNumberFinished == msgNumber))
				{
					// Snapshot taken before the reset. completed carries trSafe, so it is false if
					// getTrIdError skipped ahead.
					ASITRCompleteState temp = new ASITRCompleteState(this.eventCount, this.addObjCount,
						this.delObjCount, this.modObjCount, this.addLinkCount, this.delLinkCount, 
						this.evCount, msgNumber, this.trSafe, this.trId, false);
					// Reset the transaction counters
					this.trId = -1;
					this.trType = 0;
					this.eventCount = 0;
					this.addObjCount = 0;
					this.delObjCount = 0;
					this.modObjCount = 0;
					this.addLinkCount = 0;
					this.delLinkCount = 0;
					this.evCount = 0;
					this.trInProgress = false; // We are no longer in a transaction.
					this.trSafe = true;
					this.msgNumber = msgNumber; // Our msg is now finished!!
					return temp; // All done
				}
				else
					// if this.msg has moved
					if (msgNumberTemp != msgNumberFinished) // We are therefore waiting, so reset the timeout
				{
					retries = ASIRegistration.getCLTRTimeout(); // reset the timeout
					msgNumberTemp = this.msgNumberFinished;
				}
			}
			if (retries != 0)
      		{
				retries--;
				try
				{
					Thread.sleep(1000L); // wait for retry
				}
				catch (InterruptedException e) // If we were interuppted, try again
				{
				}
			}
		}
		// Pass back FALSE
        return new ASITRCompleteState(this.eventCount, this.addObjCount, 
										 this.delObjCount, this.modObjCount, this.addLinkCount, this.delLinkCount,
											 this.evCount, this.msgNumberFinished, false, this.trId, true);
	}

	// Roll back the Transaction, wait if we cant get it yet.
	final ASITRCompleteState rollbackTransaction(long msgTrId, long msgNumber)
	{
		// Unlike commit, this waits only for the immediately preceding message number, not for
		// earlier messages to finish completing.
		int retries = ASIRegistration.getCLTRTimeout();
		long msgNumberTemp = 0;
		Thread thisThread = Thread.currentThread();

		// While we can retry
		while (retries != 0)
		{
			// Check the transaction counters.
			synchronized (regObject)
			{
				// if our msgNumber is immediately after
				// AND the transaction id matches
				if (((this.msgTrId == msgTrId)) && (this.msgNumber == (msgNumber - 1)))
				{
					ASITRCompleteState temp = new ASITRCompleteState(this.eventCount, this.addObjCount,
																		this.delObjCount, this.modObjCount,
																		this.addLinkCount, this.delLinkCount, 
																		this.evCount, msgNumber, this.trSafe,
																		this.trId, false);
					// Reset the transaction counters
					this.trId = -1;
					this.trType = 0;
					this.eventCount = 0;
					this.addObjCount = 0;
					this.delObjCount = 0;
					this.modObjCount = 0;
					this.addLinkCount = 0;
					this.delLinkCount = 0;
					this.evCount = 0;
					this.trInProgress = false; // We are no longer in a transaction.
					this.trSafe = true;

					this.msgNumber = msgNumber; // Our msg is now finished!!
					return temp; // All done
				}
				else
					if (msgNumberTemp != this.msgNumberFinished) // We are therefore waiting, so reset the timeout
				{
					retries = ASIRegistration.getCLTRTimeout(); // reset the timeout
					// The budget refills each time msgNumberFinished moves. The wait only expires
					// after a full timeout with no completions.
					msgNumberTemp = this.msgNumberFinished;
				}
			}
			if (retries != 0)
      		{
				retries--;
				try
				{
					Thread.sleep(1000L); // wait for retry
				}
				catch (InterruptedException e) // If we were interuppted, try again
				{
				}
			}
		}
	// Pass back FALSE
        return new ASITRCompleteState(this.eventCount, this.addObjCount, 
										 this.delObjCount, this.modObjCount, this.addLinkCount, this.delLinkCount,
											 this.evCount, this.msgNumber, false, this.trId, true);
	}

	/**
	* This method can be used in error conditions to roll back a transaction
	* immediately, without waiting.
	*/
	final int rollbackTransactionForce(long msgTrId, long msgNumber)
	{
		// Matches msgTrId only and ignores msgNumber ordering. Returns the previous trId, or -1.
		// -1 is returned both when msgTrId differs and when no transaction id was assigned.
		synchronized (regObject)
		{
			if (((this.msgTrId == msgTrId)))
			{
				int trId = this.trId;

				// Reset the transaction counters
				this.trId = -1;
				this.trType = 0;
				this.msgNumber = msgNumber; // Our msg is now finished!!
				this.eventCount = 0;
				this.addObjCount = 0;
				this.delObjCount = 0;
				this.modObjCount = 0;
				this.addLinkCount = 0;
				this.delLinkCount = 0;
				this.evCount = 0;
				this.trInProgress = false; // We are no longer in a transaction.
				this.trSafe = true;
				return trId; // All done
			}
		}
		// Pass back FALSE
		return -1;
	}

    /**
     * state 1 is active, 2 is inactive. 0 (init) and any other value count as neither.
     */
    public final boolean isActive()
    {
        if (state == 1)
            return true;

        return false;
    }

    public final boolean isInActive()
    {
        if (state == 2)
            return true;

        return false;
    }

	public String toString()
	{
        // Lists only the per-kind counters; eventCount and the sequence numbers are left out.
        return (new StringBuffer()).append("RegCounters: \n").
                append("\tAddObjCount: ").append(addObjCount).
				append("\n\tDelObjCount: ").append(delObjCount).
				append("\n\tModObjCount: ").append(modObjCount).
				append("\n\tAddLinkCount: ").append(addLinkCount).
				append("\n\tDelLinkCount: ").append(delLinkCount).
				append("\n\tEvCount: ").append(evCount).toString();
	}
}

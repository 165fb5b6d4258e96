/*
 * Carries the snapshot taken when ASIRegistrationInstance commits or rolls back a transaction:
 * per-kind message counts, the message number reached, the transaction id and two outcome flags.
 * On success those methods fill it from the live counters, with completed taken from the
 * transaction's safe flag and timeout false; when their retries run out they return completed
 * false and timeout true.
 */
package com.syrerio.tbsm.commonlistener;

class ASITRCompleteState
{
	/**
	 * Copied from the instance's trSafe on success, so a commit that skipped over another
	 * transaction reports false even though it finished.
	 */
	private boolean completed;
	/**
	 * Receives the instance's eventCount, which rises on each message arrival and falls on each
	 * completion, not a sum of the counts below.
	 */
	private int totalCount;
	private int addObjCount;
	private int delObjCount;
	private int modObjCount;
	private int addLinkCount;
	private int delLinkCount;
	private int evCount;
	/**
	 * On success the message number passed to commit or rollback; on timeout, commit reports
	 * msgNumberFinished and rollback reports msgNumber.
	 */
	private long msgReceived;
	private int trId;
	private boolean timeout;

	ASITRCompleteState()
	{
		totalCount = 0;							
		addObjCount = 0;
		delObjCount = 0;
		modObjCount = 0;
		addLinkCount = 0;
		delLinkCount = 0;
		evCount = 0;
		msgReceived = 0; 
		completed = false;
		// Zero here, whereas ASIRegistrationInstance uses -1 for no transaction.
		trId = 0;
		timeout = false;
	}

	ASITRCompleteState(int totalCount, int addObjCount, int delObjCount, int modObjCount, int addLinkCount, int delLinkCount,
						 int evCount, long msgReceived, boolean completed, int trId, boolean timeout) // Constructor
	{
		this.totalCount = totalCount;
		this.addObjCount = addObjCount;
		this.delObjCount = delObjCount;
		this.modObjCount = modObjCount;
		this.addLinkCount = addLinkCount;
		this.delLinkCount = delLinkCount;
		this.evCount = evCount;
		this.msgReceived = msgReceived; 
		this.completed = completed;
		this.trId = trId;
		this.timeout = timeout;
	}

	// Copy Constructor
	ASITRCompleteState(ASITRCompleteState otherState) // copy Constructor
	{
		// Every field is a primitive, so the copy shares nothing with otherState.
		this.totalCount = otherState.getTotalCount();						
		this.addObjCount = otherState.getAddObjCount();
		this.delObjCount = otherState.getDelObjCount();
		this.modObjCount = otherState.getModObjCount();
		this.addLinkCount = otherState.getAddLinkCount();
		this.delLinkCount = otherState.getDelLinkCount();
		this.evCount = otherState.getEvCount();
		this.msgReceived = otherState.getMsgReceived(); 
		this.completed = otherState.isCompleted();
		this.trId = otherState.getTrId();
		this.timeout = otherState.getTimeout();
	}

// Get Methods
	final boolean isCompleted()
	{
		return completed;
	}
	final int getTotalCount()
	{						
		return totalCount;
	}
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
	final int getTrId()
	{
		return trId;
	}
	final boolean getTimeout()
	{
		return timeout;
	}


	final long getMsgReceived()
	{ 
		return msgReceived;
	}

	/**
	 * Only the counters have setters; completed, trId, msgReceived and timeout are fixed at
	 * construction.
	 */
	final void setTotalCount(int totalCount)
	{				 
		this.totalCount = totalCount;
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

	public String toString()
	{
		return new StringBuffer().
				append("Transaction Complete State: \n").
				append("\tTotalCount:   ").append(this.totalCount).
				append("\n\tAddObjCount:  ").append(this.addObjCount).
				append("\n\tDelObjCount:  ").append(this.delObjCount).
				append("\n\tModObjCount:  ").append(this.modObjCount).
				append("\n\tAddLinkCount: ").append(this.addLinkCount).
				append("\n\tDelLinkCount: ").append(this.delLinkCount).
				append("\n\tEvCount:      ").append(this.evCount).
				append("\n\tMsgReceived:  ").append(this.msgReceived). 
				append("\n\tCompleted:    ").append(this.completed).
				append("\n\ttransaction id: ").append(this.trId).
				toString();
	}

}

/*
 * Keeps the in-memory index record for one stored message file: the match fields copied from the
 * message, its priority and its file name. The owning store uses these records to find, lock,
 * expire and erase messages. An entry is built either by reading an existing file or from a new
 * message, which it writes to a freshly named file. The browse, transmit, confirming, get and undo
 * lock setters put the same lock fields into both the match data and the message, persist the
 * message, then strip those fields off the caller's object. Every file read and write goes through
 * the store's shared message log under the store's IOLock.
 */
package com.ibm.mqe.messagestore;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeMsgObject;
import com.ibm.mqe.MQeQueueRule;

class MQeIndexEntry implements MQeIndexEntryConstants
{
	public static short[] version = {1, 2, 1};
	private static long uniqueID;
	private MQeFields matchData;
	/**
	 * Set by eraseMsg; once true, matches always fails, even though the entry object may still be
	 * referenced.
	 */
	protected boolean deleted = false;
	protected MQeMessageStore parent;
	private String filename;
	/**
	 * Stays -1 only until a constructor resolves it, either to the message's own value in 0..9 or
	 * to the store default.
	 */
	private byte priority = -1;
	
	// constructor to create an index from an existing file
	public MQeIndexEntry(MQeMessageStore parent, String filename) throws Exception
	{
		this.parent = parent;
		this.matchData = new MQeFields();

		// Reads via the argument because this.filename is not yet set; readMsg() with no argument
		// would use null here.
		MQeMsgObject msgObject = this.readMsg(filename);

		// The queue rule gets first chance to add its own index fields before the standard fields
		// are copied.
		if (rule() != null)
			rule().indexEntry(this.matchData, msgObject);
		
		// Default lock state; LOCK_TYPE_KEY is in MATCH_FIELD_KEYS, so the loop below overwrites
		// it when the file holds a saved lock type, letting a persisted lock survive a reload.
		this.matchData.putByte(LOCK_TYPE_KEY, LOCK_NONE_STATE);

		// Get the MQeFields out of the message and used those to create our own matchData
		for (int i = 0; i < MATCH_FIELD_KEYS.length; i++)
		{
			if (msgObject.contains(MATCH_FIELD_KEYS[i]))
				this.matchData.copy(msgObject, true, MATCH_FIELD_KEYS[i]);
		}

		// A failed read, such as a field of another type, leaves priority at -1. Any value outside
		// 0..9 falls back to the store default, so a stored 12 becomes the default.
		try
		{
			// if there is a priority field use store it as priority.
			if (msgObject.contains("³"))
				priority = msgObject.getByte("³");
		}
		catch (Exception e)
		{
			// priority = -1
		}

		//if there is no priority, use the store default priority.
		if (priority < 0 || priority > 9)
			priority = parent.getDefaultPriority();

		this.filename = filename;
	}
	
	// Constructor which takes in an object, sets the matchData and writes the object to file.
	public MQeIndexEntry(MQeMessageStore parent, MQeMsgObject msgObject, long lockId) throws Exception
	{
		// Sets parent and an empty matchData only; the file name and fields are filled in below.
		this(parent);

		priority = -1;
		try
		{
			// if there is a priority field use store it as priority.
			if (msgObject.contains("³"))
				priority = msgObject.getByte("³");
		}
		catch (Exception e)
		{
			// priority = -1
		}

		//if there is no priority, use the store default priority.
		if (priority < 0 || priority > 9)
			priority = parent.getDefaultPriority();

		// Create a file name for this message
		String newString = String.valueOf(priority) + MQe.byteToHex(MQe.longToByte(MQe.uniqueValue())) + ".MQeMsg";

		// Name is the priority digit, then the hex of a unique value, then the extension. For
		// example, priority 4 gives "4", the hex text and ".MQeMsg". It must be set before
		// writeMsg, which writes to this.filename.
		this.filename = newString;

		// Get the MQeFields out of the message and used those to create our own matchData
		for (int i = 0; i < MATCH_FIELD_KEYS.length; i++)
		{
			if (msgObject.contains(MATCH_FIELD_KEYS[i]))
				this.matchData.copy(msgObject, true, MATCH_FIELD_KEYS[i]);
		}

		// Written after the copy loop, so a new entry starts unlocked even when the incoming
		// message carries a lock type field.
		this.matchData.putByte(LOCK_TYPE_KEY, LOCK_NONE_STATE);

		// A zero lockId means no transaction. Otherwise the lock fields go into both matchData and
		// the message, so the file written next records the put-unconfirmed state.
		if (lockId != 0)
			setLockStatePutUnconfirmed(msgObject, lockId);

		// Write the message to its file, then strip the lock data from the object.
		writeMsg(msgObject);

		// Returns the caller's object without the lock fields that were added only for the file.
		removeAllLockData(msgObject);
	}

	// Constructor for overide.
	protected MQeIndexEntry(MQeMessageStore parent) throws Exception
	{
		this.parent = parent;

		this.matchData = new MQeFields();
	}

	/**
	 * Marks the entry deleted even when there is no file name. Returns true only when an erase of
	 * the named file was made.
	 */
	protected boolean eraseMsg() throws Exception
	{
		deleted = true;

		if (filename != null) {
			synchronized (parent.IOLock) {
				parent.msgLog.erase(filename);
				return true;
			}
		}
		else
			return false;
	}

	protected final byte getLockType() throws Exception
	{
		return matchData.getByte(LOCK_TYPE_KEY);
	}

	final MQeFields getMatchData()
	{
		return matchData;
	}

	/**
	 * Matching is equality of the whole matchData with the given fields, so lock state and every
	 * copied field take part.
	 */
	protected boolean matches(MQeFields fields)
	{
		// If this message has been deleted, return false
		if (deleted)
			return false;

		// If it has expired, remove from index and delete file.
		if (messageExpired())
			return false;

		return (matchData.equals(fields)) ? true : false;
	}

	final boolean messageExpired()
	{
		boolean expired = false;

		try
		{
			long nowTime = System.currentTimeMillis();

			if (matchData.contains("\u00ba"))
			{
				 if (matchData.dataType("\u00ba") == '\u00c6')
				 {
					expired = matchData.getInt("\u00ba") <= (nowTime - matchData.getLong("\u00b4"));
				 }
				 else if (matchData.dataType("\u00ba") == '\u00c7')
				 {
					 expired = matchData.getLong("\u00ba") <= nowTime;
				 }
			}
			else if (matchData.contains(EXPIRY_TIME_KEY))
			{
				if (parent.getExpiryInterval() != 0)
					expired = (matchData.getLong(EXPIRY_TIME_KEY) + parent.getExpiryInterval()) <= nowTime;
			}

			// A queue rule can overrule the time-based verdict after seeing the full message.
			if (expired && rule() != null)
			{
				MQeMsgObject msgObject = readMsg();
				expired = rule().messageExpired(matchData, msgObject);
			}

			// Remove this entry and its file if it has expired
			if (expired && this.filename != null)
			{
				// The entry leaves the store's index before its file is erased.
				parent._removeEntry(this);
				eraseMsg();
			}
		}
		catch (Exception e)
		{
			// keep the expiry state determined so far
		}

		return expired;
	}

	protected byte messagePriority()
	{
		return priority;
	}

	protected MQeMsgObject readMsg() throws Exception
	{
		return readMsg(filename);
	}

	protected MQeMsgObject readMsg(String filename) throws Exception
	{
		synchronized (parent.IOLock)
		{
			// Fails with code 127 when the store has no active message log. The finally block
			// closes the file even if the read throws.
			if (parent.msgLog == null)
				throw new MQeException(127, "Queue not active");

			parent.msgLog.open(filename);

			try
			{
				return (MQeMsgObject) parent.msgLog.readObject(null);
			}
			finally
			{
				parent.msgLog.close(null);
			}
		}
	}

	/**
	 * Only the message object is cleaned; matchData keeps its lock fields, so the index still
	 * reflects the lock.
	 */
	private final void removeAllLockData(MQeMsgObject msgObject)
	{
		if (msgObject.contains(LOCK_TYPE_KEY))
			msgObject.delete(LOCK_TYPE_KEY);
		if (msgObject.contains(LOCK_SAVED_TYPE_KEY))
			msgObject.delete(LOCK_SAVED_TYPE_KEY);
		if (msgObject.contains(LOCK_ID_KEY))
			msgObject.delete(LOCK_ID_KEY);
		if (msgObject.contains("\u00b8"))
			msgObject.delete("\u00b8");
	}

	protected final MQeQueueRule rule() throws Exception
	{
		return parent.rule();
	}
	
	protected final void setLockStateBrowse(MQeMsgObject msgObject, long unique, long transactionId) throws Exception
	{
		matchData.putLong(LOCK_ID_KEY, transactionId);
		// Saved type is none, so undoLockState returns a browsed entry to the unlocked state.
		matchData.putByte(LOCK_SAVED_TYPE_KEY, LOCK_NONE_STATE);
		matchData.putByte(LOCK_TYPE_KEY, LOCK_BROWSE_STATE);
		matchData.putLong("\u00b8", unique);

		msgObject.putLong(LOCK_ID_KEY, transactionId);
		msgObject.putByte(LOCK_SAVED_TYPE_KEY, LOCK_NONE_STATE);
		msgObject.putByte(LOCK_TYPE_KEY, LOCK_BROWSE_STATE);
		msgObject.putLong("\u00b8", unique);

		writeMsg(msgObject);

		removeAllLockData(msgObject);
	}

	protected final void setLockStateConfirmingTransmission(MQeMsgObject msgObject) throws Exception
	{
		matchData.putLong(LOCK_ID_KEY, 0);
		matchData.putByte(LOCK_TYPE_KEY, LOCK_CONFIRMING_STATE);
		matchData.putLong("\u00b8", TRANSMIT_MARKER);

		msgObject.putLong(LOCK_ID_KEY, 0);
		msgObject.putByte(LOCK_TYPE_KEY, LOCK_CONFIRMING_STATE);
		msgObject.putLong("\u00b8", TRANSMIT_MARKER);

		writeMsg(msgObject);

		removeAllLockData(msgObject);
	}

	protected final void setLockStateGetUnconfirmed(MQeMsgObject msgObject, long transactionId) throws Exception
	{
		// The current lock type is saved so that undoLockState can restore it if the get is backed
		// out.
		byte b = LOCK_NONE_STATE;

		if (matchData.contains(LOCK_TYPE_KEY))
			b = matchData.getByte(LOCK_TYPE_KEY);

		matchData.putByte(LOCK_SAVED_TYPE_KEY, b);
		matchData.putLong(LOCK_ID_KEY, transactionId);
		matchData.putByte(LOCK_TYPE_KEY, LOCK_TRANSMITTING_STATE);
		matchData.putLong("\u00b8", PUT_UNCONFIRMED_MARKER);

		msgObject.putByte(LOCK_SAVED_TYPE_KEY, b);
		msgObject.putLong(LOCK_ID_KEY, transactionId);
		msgObject.putByte(LOCK_TYPE_KEY, LOCK_TRANSMITTING_STATE);
		msgObject.putLong("\u00b8", PUT_UNCONFIRMED_MARKER);

		writeMsg(msgObject);

		removeAllLockData(msgObject);
	}

	/**
	 * Unlike the other setters, this one does not write the file; the constructor calls writeMsg
	 * afterwards.
	 */
	protected final void setLockStatePutUnconfirmed(MQeMsgObject msgObject, long transactionId) throws Exception
	{
		matchData.putLong(LOCK_ID_KEY, transactionId);
		matchData.putByte(LOCK_SAVED_TYPE_KEY, LOCK_NONE_STATE);
		matchData.putByte(LOCK_TYPE_KEY, LOCK_PUT_UNCONFIRMED_STATE);
		matchData.putLong("\u00b8", PUT_UNCONFIRMED_MARKER);

		msgObject.putLong(LOCK_ID_KEY, transactionId);
		msgObject.putByte(LOCK_SAVED_TYPE_KEY, LOCK_NONE_STATE);
		msgObject.putByte(LOCK_TYPE_KEY, LOCK_PUT_UNCONFIRMED_STATE);
		msgObject.putLong("\u00b8", PUT_UNCONFIRMED_MARKER);
	}

	protected final void setLockStateTransmiting(MQeMsgObject msgObject) throws Exception
	{
		matchData.putLong(LOCK_ID_KEY, 0);
		matchData.putByte(LOCK_TYPE_KEY, LOCK_TRANSMITTING_STATE);
		matchData.putLong("\u00b8", TRANSMIT_MARKER);

		msgObject.putLong(LOCK_ID_KEY, 0);
		msgObject.putByte(LOCK_TYPE_KEY, LOCK_TRANSMITTING_STATE);
		msgObject.putLong("\u00b8", TRANSMIT_MARKER);

		writeMsg(msgObject);

		removeAllLockData(msgObject);
	}

	public String toString()
	{
		try {
			return matchData.dumpToString("(#0) \t\t #1\t\t=\t\t#2");
		}
		catch (Exception e) {
			return super.toString();
		}
	}

	protected final void undoLockState() throws Exception
	{
		// Restores the lock type saved by the last lock setter and resets the lock id to 0, in
		// both matchData and the file.
		byte b = matchData.getByte(LOCK_SAVED_TYPE_KEY);

		MQeMsgObject msgObject = this.readMsg();

		matchData.delete(LOCK_ID_KEY);
		matchData.putLong(LOCK_ID_KEY, 0);
		matchData.putByte(LOCK_SAVED_TYPE_KEY, LOCK_NONE_STATE);
		matchData.putByte(LOCK_TYPE_KEY, b);

		msgObject.delete(LOCK_ID_KEY);
		msgObject.putLong(LOCK_ID_KEY, 0);
		msgObject.putByte(LOCK_SAVED_TYPE_KEY, LOCK_NONE_STATE);
		msgObject.putByte(LOCK_TYPE_KEY, b);

		writeMsg(msgObject);

		removeAllLockData(msgObject);
	}

	protected final void unlock(MQeMsgObject msgObject) throws Exception
	{
		// A null argument means the message is reread from its file.
		if (msgObject == null)
			msgObject = this.readMsg();

		removeAllLockData(msgObject);

		if (matchData.contains(LOCK_ID_KEY))
			matchData.delete(LOCK_ID_KEY);

		// The file is rewritten without lock fields before matchData is marked unlocked. If the
		// write throws, matchData keeps its lock type.
		writeMsg(msgObject);

		matchData.putByte(LOCK_TYPE_KEY, LOCK_NONE_STATE);
		matchData.delete("\u00b8");
	}

	protected void writeMsg(MQeMsgObject msgObject) throws Exception
	{
		// Uses this.filename, so it must only run after a constructor has set it.
		synchronized (parent.IOLock) {	
			// Write the message
			if (parent.msgLog == null)
				throw new MQeException(127, "Queue not active");

			parent.msgLog.open(filename);

			try
			{
				parent.msgLog.writeObject(null, msgObject);
			}
			finally
			{
				parent.msgLog.close(null);
			}
		}
	}

	// Returns a new MQeFields holding the two match fields that identify this message.
   final MQeFields getMsgUIDFields() throws Exception
   {
	   // A new object, so changes made by the caller do not reach matchData.
	   MQeFields fields = new MQeFields();

	  fields.putLong("\u00b4", matchData.getLong("\u00b4"));
	  fields.putAscii("\u00b2", matchData.getAscii("\u00b2"));

	  return fields;
   }
}

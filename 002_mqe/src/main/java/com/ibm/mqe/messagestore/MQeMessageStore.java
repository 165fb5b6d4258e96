package com.ibm.mqe.messagestore;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAbstractMessageStore;
import com.ibm.mqe.MQeAdapter;
import com.ibm.mqe.MQeAdminMsg;
import com.ibm.mqe.MQeAttribute;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeMsgObject;

import java.io.File;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class MQeMessageStore extends MQeAbstractMessageStore implements MQeIndexEntryConstants {

    // Class version details
    public static short version[] = {1, 2, 1};
    /**
     * Entries are kept highest priority first, and in arrival order within a priority. So
     * findIndexEntry and Enumerator always meet higher priorities first.
     */
    Vector msgIndex = new Vector();
    MQeAdapter msgLog;
    /**
     * new String() gives each store its own lock object, where a string literal would be shared
     * with every other instance. Where both are held, the store's own monitor is taken first and
     * IOLock second.
     */
    String IOLock = new String();
    // Index position at which the next entry of each priority is inserted
    private int insertionPoints[] = new int[10];

    /**
     * Insert at the end of the entry's priority block, then shift the insertion points of that
     * priority and every lower one, whose blocks now start one place later. Example: on an empty
     * index, priority 5 goes to 0 and points 0..5 become 1. Then priority 9 also goes to 0, ahead
     * of it, leaving points 0..5 at 2 and 6..9 at 1. A priority outside 0..9 makes the array
     * access throw.
     */
    void _addEntry(MQeIndexEntry entry) {

        byte msgPrty = entry.messagePriority();
        int pos = insertionPoints[msgPrty];
        msgIndex.insertElementAt(entry, pos);
        for (int i = msgPrty; i > -1; i--) {
            insertionPoints[i]++;
        }
    }

    // Removes the entry from the index
    void _removeEntry(MQeIndexEntry entry) {

        // Points move back only when the entry was really in the index, so removing an absent
        // entry, or one removed already, leaves the counts intact.
        if (msgIndex.removeElement(entry)) {
            byte msgPrty = entry.messagePriority();
            for (int i = msgPrty; i > -1; i--) {
                insertionPoints[i]--;
            }
        }
    }

    /**
     * Matches are copied into a new Vector, so later index changes do not affect the returned
     * enumeration. Nothing is removed. A nonzero auditID marks each returned message as browsed.
     */
    final protected Enumeration browseMessages(MQeFields msgDetails, MQeAttribute securityKey, long auditID, long correlID, boolean getDetailsOnly) throws Exception {

        // Create the filter
        MQeFields filter = newFilter(msgDetails);
        // Remove the CI because this is a browse
        filter.delete("\u00b0CI");

        // Collected results
        Vector results = new Vector();

        synchronized (IOLock) {
            Enumeration enumerateMsg;
            MQeIndexEntry entry;
            MQeMsgObject msg;
            // The enumerator keeps this same filter object and tests entries only as it advances,
            // so the lock-type field put into the filter just below still applies to every entry,
            // even though it is added after the enumeration was created.
            enumerateMsg = enumerate(filter);
            // Only match messages with lock type 0
            filter.putByte("\u00b0LT", LOCK_NONE_STATE);
            while (enumerateMsg.hasMoreElements()) {
                entry = (MQeIndexEntry) enumerateMsg.nextElement();
                msg = entry.readMsg();

                // Check it matches the filter
                if (msgDetails != null && !msg.equals(msgDetails)) {
                    continue;
                }

                // Browse the msg. with security check
                if (rule() != null && !(rule().browseMessage(msg, auditID))) {
                    continue;
                }
                // A failure on one message drops it from the results without ending the browse.
                try {
                    trace(809, String.valueOf(msg.getTimeStamp()));

                    // if the auditID not empty then lock the msg as browsed
                    if (auditID != 0) {
                        entry.setLockStateBrowse(msg, correlID, auditID);
                    }
                    msg.delete("\u00b0TA");

                    // Add it to the list
                    if (getDetailsOnly) {
                        results.addElement(msg.getMsgUIDFields());
                    } else {
                        if (securityKey == null) {
                            results.addElement(msg);
                        } else {
                            results.addElement(unWrapMsg(msg, securityKey));
                        }
                    }
                } catch (Exception e) // catch any exceptions
                {
                    if (MQe.debugExcept && !(e instanceof MQeException)) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Return the enumeration
        return results.elements();
    }

    /**
     * After close, any call that reaches the index throws NullPointerException until open runs
     * again.
     */
    protected void close() throws Exception {
        msgIndex = null;
        insertionPoints = null;
        msgLog = null;
    }

    /**
     * Entries come from a snapshot of the index, so the sub-methods can remove them during the
     * loop. An auditID of 0 adds no CI field, so the scan is not narrowed to one correlation.
     */
    final protected synchronized void confirm(long auditID) throws Exception {
        // Obtain an enumeration of all messages within the confidence interval
        MQeFields filter = new MQeFields();
        filter.putLong("\u00b8", -16L);

        if (auditID != 0) {
            filter.putLong("\u00b0CI", auditID);
        }

        Enumeration del = enumerate(filter);

        // Process each message
        while (del.hasMoreElements()) {
            MQeIndexEntry entry = (MQeIndexEntry) del.nextElement();

            // define filter for sub methods
            MQeFields filter2 = new MQeFields();
            filter2.copy(entry.getMatchData(), true, "\u00b2");
            filter2.copy(entry.getMatchData(), true, "\u00b4");

            // A failure on one entry is swallowed so the rest are still processed. An MQeException
            // is never printed.
            try {
                switch (entry.getMatchData().getByte("\u00b0LT")) {
                    case LOCK_BROWSE_STATE:
                        // filter for unlockmessage ()
                        filter2.copy(entry.getMatchData(), true, "\u00b8");
                        unlockMessage(filter2, false);
                        break;

                    case LOCK_TRANSMITTING_STATE:
                        confirmGetMessage(filter2);
                        break;

                    case LOCK_PUT_UNCONFIRMED_STATE:
                        confirmPutMessage(filter2, false);
                        break;

                    default:
                        // do nothing
                        break;
                }
            } catch (Exception e) {
                // Handler for the message exception thrown
                if (MQe.debugExcept && !(e instanceof MQeException)) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Throws 12 if either UID key is missing, and -6 if no entry with lock type -15 matches. A
     * matching entry whose stored message does not equal msgUIDFields stays in place with no
     * error. The result is always 0.
     */
    final protected synchronized long confirmGetMessage(MQeFields msgUIDFields) throws Exception {

        // Check the fields are present
        if (msgUIDFields == null || !msgUIDFields.contains("\u00b4") || !msgUIDFields.contains("\u00b2")) {
            throw new MQeException(12, "Invalid filter");
        }
        // Need to construct a matching filter for this MUID
        MQeFields filter = newFilter(msgUIDFields);

        // Need to remove any existing CI in filter on store file
        filter.delete("\u00b0CI");
        // Add the lock type into the filter
        filter.putByte("\u00b0LT", LOCK_TRANSMITTING_STATE);
        filter.putLong("\u00b8", -16L);

        // Now read the message
        MQeIndexEntry entry = findIndexEntry(filter);

        if (entry != null) {
            // Is the msg with the Msg Id Same as the param
            if (entry.readMsg().equals(msgUIDFields)) {
                // Remove it from the index
                _removeEntry(entry);
                // Erase it
                entry.eraseMsg();
            }
        } else {
            throw new MQeException(-6, "Item not found: " + filter.dumpToString("#0 #1\t\t=\t\t#2"));
        }
        return 0;
    }

    /**
     * Same checks as confirmGetMessage, but for lock type -14, and the entry is unlocked rather
     * than erased. Returns the message on success, or null when the stored message does not equal
     * msgUIDFields.
     */
    final protected MQeMsgObject confirmPutMessage(MQeFields msgUIDFields, boolean recoveryRequired) throws Exception {

        // Check the fields are present
        if (msgUIDFields == null || !msgUIDFields.contains("\u00b4") || !msgUIDFields.contains("\u00b2")) {
            throw new MQeException(12, "Invalid filter");
        }
        // Need to construct a matching filter for this MUID
        MQeFields filter = newFilter(msgUIDFields);

        // Need to remove any existing CI in filter
        filter.delete("\u00b0CI");
        // Add the lock type into the filter
        filter.putByte("\u00b0LT", LOCK_PUT_UNCONFIRMED_STATE);
        filter.putLong("\u00b8", -16L);

        // Now read the message
        MQeIndexEntry entry = null;
        MQeMsgObject msg = null;

        synchronized (IOLock) {
            entry = findIndexEntry(filter);

            if (entry != null) {
                // Is the msg with the Msg Id Same as the param
                msg = entry.readMsg();
                if (entry.readMsg().equals(msgUIDFields)) {
                    entry.unlock(msg);
                } else {
                    msg = null;
                }
            } else {
                throw new MQeException(-6, "Item not found: " + filter.dumpToString("#0 #1\t\t=\t\t#2"));
            }
        }
        return msg;
    }

    /**
     * The lock type sought is -16 when the filter carries the key tested below and 0 otherwise. An
     * entry in any other state is reported as not found (-6).
     */
    final protected long deleteMessage(MQeFields msgUIDFields) throws Exception {

        // Check the fields are present
        if (msgUIDFields == null || !msgUIDFields.contains("\u00b4") || !msgUIDFields.contains("\u00b2")) {
            throw new MQeException(12, "Invalid filter");
        }
        // Need to construct a matching filter for this MUID
        MQeFields filter = newFilter(msgUIDFields);

        // Set the msg lock type accordingly, @LT 
        if (filter.contains("\u00b8")) {
            filter.putByte("\u00b0LT", LOCK_BROWSE_STATE);
        } else {
            filter.putByte("\u00b0LT", LOCK_NONE_STATE);
        }

        // Now read the message
        MQeIndexEntry entry = findIndexEntry(filter);

        if (entry != null) {
            // Is the msg with the Msg Id Same as the param
            if (entry.readMsg().equals(msgUIDFields)) {

                // Now only remove index and erase msg if filter is matched
                _removeEntry(entry);
                // Erase the msg
                entry.eraseMsg();
            }
        } else {
            throw new MQeException(-6, "Item not found: " + filter.dumpToString("#0 #1\t\t=\t\t#2"));
        }
        return 0;
    }

    protected Enumeration enumerate(MQeFields filter) {

        // Allocate an enumeration
        return new Enumerator(filter);
    }

    /**
     * Scans the live index, not a copy, and returns the first match, which is the highest-priority
     * one. Returns null when nothing matches.
     */
    protected MQeIndexEntry findIndexEntry(MQeFields filter) {

        // Iterate until match is found
        Enumeration cs = msgIndex.elements();
        MQeIndexEntry entry;

        while (cs.hasMoreElements()) {
            entry = (MQeIndexEntry) cs.nextElement();

            // See if the filter represents the entry
            if (entry.matches(filter)) {
                return entry;
            }
        }

        return null;
    }

    /**
     * Takes at most one message: the first in priority order that equals msgDetails and passes the
     * rule set. Returns null if none does.
     */
    final protected synchronized MQeMsgObject getMessage(MQeFields msgDetails, MQeAttribute securityKey, long auditID) throws Exception {

        // Create the filter 
        MQeFields filter = newFilter(msgDetails);

        // Set the msg lock type accordingly, @LT 
        if (filter.contains("\u00b8")) {
            filter.putByte("\u00b0LT", LOCK_BROWSE_STATE);
        } else {
            filter.putByte("\u00b0LT", LOCK_NONE_STATE);
        }
        MQeMsgObject result = null;
        MQeMsgObject entryResult = null;

        synchronized (IOLock) {
            // Obtain an enumeration of all existing messages
            Enumeration existingMsgs = enumerate(filter);
            while (result == null && existingMsgs.hasMoreElements()) {
                MQeIndexEntry entry = (MQeIndexEntry) existingMsgs.nextElement();
                entryResult = entry.readMsg();

                // Check it matches the filter 
                if (msgDetails != null && !entryResult.equals(msgDetails)) {
                    continue;
                }

                // GET the msg with security check
                if (rule() != null && !(rule().getMessage(entryResult, auditID))) {
                    continue;
                }
                trace(807, String.valueOf(entryResult.getTimeStamp()));

                // Lock the entry awaiting confirmation, or remove it from the index
                if (auditID != 0) {
                    // A nonzero auditID only changes the lock state and keeps the message stored.
                    // With auditID 0 the message is removed and erased at once.
                    entry.setLockStateGetUnconfirmed(entryResult, auditID);
                } else {
                    _removeEntry(entry);
                    // Erase the result
                    entry.eraseMsg();
                }
                entryResult.delete("\u00b0TA");

                if (securityKey != null) {
                    // Unwrap the message if we have a key to do it with
                    entryResult = unWrapMsg(entryResult, securityKey);
                }
                result = entryResult;
            }
        }
        return result;
    }

    /**
     * Counts every indexed entry, whatever its lock state.
     */
    final protected int getNumberOfMessages() throws Exception {
        return msgIndex.size();
    }

    final protected MQeMsgObject getPendingMessage(String dest, MQeFields msgDetails, long auditID) throws Exception {

        // Create the filter 
        MQeFields filter = newFilter(msgDetails);
        filter.delete("\u00b0CI");

        // Restrict to the given destination
        filter.putAscii("\u00b0DQM", dest);

        MQeIndexEntry entry = findIndexEntry(filter);

        // No entry at all for this destination returns null before the rule set is consulted.
        if (entry == null) {
            return null;
        }
        byte msgLockType = entry.getLockType();

        // delete the sent msg 
        if (auditID != 0) {
            // With a nonzero auditID, the first entry found for this destination must have lock
            // type -15 and the caller must supply both keys checked here. Otherwise this throws
            // 12.
            if (msgLockType == LOCK_TRANSMITTING_STATE && filter.contains("\u00b2") && filter.contains("\u00b4")) {

                trace(810, String.valueOf(filter.getLong("\u00b4")));
                // remove from the index and erase the msg file
                _removeEntry(entry);
                entry.eraseMsg();

                // Dropping the two keys widens the scan below to every message for this
                // destination.
                filter.delete("\u00b2");
                filter.delete("\u00b4");
            } else {
                throw new MQeException(12, "Invalid filter");
            }
        }

        // Check the rule set
        if (rule() != null) {
            rule().getPendingMessage(dest, msgDetails, auditID);
        }

        MQeMsgObject result = null;

        synchronized (IOLock) {
            Enumeration existingMsgs = enumerate(filter);
            // The loop does not stop at the first hit. Every lock-type 0 entry it visits is marked
            // as transmitting, and result ends as the last lock-type -15 or 0 entry in index
            // order.
            while (existingMsgs.hasMoreElements()) {
                entry = (MQeIndexEntry) existingMsgs.nextElement();
                switch (entry.getLockType()) {
                    case LOCK_TRANSMITTING_STATE:
                        break;

                    case LOCK_NONE_STATE:
                        MQeMsgObject entryResult = entry.readMsg();
                        // Mark the msg as being transmitted
                        entry.setLockStateTransmiting(entryResult);
                        trace(807, String.valueOf(entryResult.getTimeStamp()));
                        break;

                    // This continue belongs to the while loop, so entries in any other lock state
                    // are neither changed nor returned.
                    default:
                        // do nothing for any other lock state
                        continue;
                }

                MQeMsgObject msgCopy = entry.readMsg();
                msgCopy.putBoolean("\u00b9", true);

                // Clean up the internal lock fields
                msgCopy.delete("\u00b0LT");
                msgCopy.delete("\u00b0CT");
                msgCopy.delete("\u00b0CI");

                trace(807, String.valueOf(msgCopy.getTimeStamp()));

                result = msgCopy;
            }
        }
        return result;
    }

    /**
     * Copies only the MATCH_FIELD_KEYS present in filter, and drops LT and CT so each caller sets
     * its own lock type. A null filter gives an empty MQeFields. If copying throws, the fields
     * copied so far are returned.
     */
    final protected MQeFields newFilter(MQeFields filter) {

        MQeFields response = new MQeFields();
        // Check the filter is there to play with
        MQeFields rq = filter;

        if (rq == null) {
            return response;
        }
        // Build the filter
        try {
            for (int i = 0; i < MATCH_FIELD_KEYS.length; i++) {
                // Check if the field is present
                if (rq.contains(MATCH_FIELD_KEYS[i])) {
                    // Add it to our filter
                    response.copy(rq, true, MATCH_FIELD_KEYS[i]);
                }
            }
            response.delete("\u00b0LT");
            response.delete("\u00b0CT");

        } catch (Exception ex) {
            return response;
        }
        return response;
    }

    /**
     * The rule set can add match data before the entry is placed in the index.
     */
    protected MQeIndexEntry newIndexEntry(MQeMsgObject msg, long correlID) throws Exception {

        MQeIndexEntry entry = new MQeIndexEntry(this, msg, correlID);

        if (rule() != null) {
            rule().indexEntry(entry.getMatchData(), msg);
        }

        return entry;
    }

    protected MQeIndexEntry newIndexEntry(String entryName) throws Exception {
        return (new MQeIndexEntry(this, entryName));
    }

    /**
     * Example: base path "store", path "q" and name "n" with '/' as the separator give the
     * directory "store/q/n/".
     */
    protected void open(String path, String name, MQeAttribute passPhrase) throws Exception {
        synchronized (IOLock) {
            // Set up the index data structures
            msgIndex = new Vector();
            insertionPoints = new int[10];
            String basePath = getStringArgument();

            // Ensure that base path ends with a separator
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            msgLog = MQe.newAdapter((basePath + path + File.separator + name + File.separator), passPhrase,
                    "<UPDATE>", -1, -1);

            // Only list message files
            msgLog.control("<FILTER>", ".MQeMsg");

            // Need to enumerate the established message set
            String[] msgNames = (String[]) msgLog.control("<LIST>", null);

            // A null listing leaves the store open with an empty index.
            if (msgNames != null) {
                // We next need to process the files in alphabetical order
                // and will do this by adding them into an insertion sorted
                // vector.
                Vector entryNames = new Vector(msgNames.length);

                // Insertion sort into ascending String.compareTo order, which compares code units
                // and ignores locale. Equal names go after earlier ones, since only a strictly
                // greater name is displaced. Example: "b","a","c" gives "a","b","c". The cost
                // grows with the square of the file count.
                for (int i = 0; i < msgNames.length; i++) {
                    String fileName = msgNames[i];

                    // We scan the vector to find the sorted entry.
                    int scan = 0;
                    boolean inserted = false;

                    while (!inserted && scan < entryNames.size()) {
                        String current = entryNames.elementAt(scan).toString();

                        // We only insert if we are less than the current
                        if (current.compareTo(fileName) > 0) {
                            entryNames.insertElementAt(fileName, scan);
                            inserted = true;
                        }

                        scan++;
                    }

                    if (!inserted) {
                        // We must be greatest and will thus be added
                        // to the end of the vector.
                        entryNames.addElement(fileName);
                    }
                }

                // Only add entries whose message has not expired
                Enumeration existing = entryNames.elements();
                MQeIndexEntry entry;

                // Load order fixes arrival order within each priority, because _addEntry appends
                // to the end of a priority block.
                while (existing.hasMoreElements()) {
                    String name2 = existing.nextElement().toString();

                    try {
                        // Let's try to create an entry by this name
                        trace(801, name2);

                        entry = newIndexEntry(name2);
                        // Expired messages are left out of the index but are not erased here.
                        if (!entry.messageExpired()) {
                            _addEntry(entry);
                        }
                    } catch (Exception e1) {
                        // A file that fails to load is traced and skipped, so one bad file does
                        // not stop open.
                        trace(802, name2);

                        if (MQe.debugExcept && !(e1 instanceof MQeException)) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Lock fields left from an earlier session are removed before wrapping, so none are carried
     * into the new entry.
     */
    final protected synchronized MQeMsgObject putMessage(MQeMsgObject msg, long correlID) throws Exception {

        // clean up from files in previous session and put in the entry properly for next time store
        msg.delete("\u00b0LT");
        msg.delete("\u00b0CT");
        msg.delete("\u00b0CI");

        // We check to see if we have a duplicate message, and if we do we throw
        // an exception
        // we have to wrap the msg
        MQeMsgObject wrapmsg = wrapMsg(msg);

        MQeFields msgUIDFields = wrapmsg.getMsgUIDFields();

        // Duplicates are found by UID fields alone. One is rejected unless it carries the flag
        // checked below set to true. In that case the stored copy is deleted and the new message
        // replaces it, with the flag removed.
        if (findIndexEntry(msgUIDFields) != null) {
            // Check with resync flag
            if (!wrapmsg.contains("\u00b9") || !wrapmsg.getBoolean("\u00b9")) {
                // Return the duplicate message to the rule set as well
                if (rule() != null) {
                    rule().duplicateMessage(wrapmsg, correlID);
                }
                throw new MQeException(-11, "Duplicate message " + wrapmsg.getTimeStamp());
            } else {
                deleteMessage(msgUIDFields);
                wrapmsg.delete("\u00b9");
            }
        }
        // The timestamp field exists only while the index entry is built, so newIndexEntry sees
        // the current time but the message handed back does not carry it.
        wrapmsg.putLong("\u00b0TA", System.currentTimeMillis());
        _addEntry(newIndexEntry(wrapmsg, correlID));
        wrapmsg.delete("\u00b0TA");

        return wrapmsg;
    }

    /**
     * Browses with auditID 0, so nothing is marked as browsed, then unlocks each message found.
     * Any failure is rethrown, which ends the reset at that message.
     */
    protected final void resetLockedMsgs() throws Exception {

        try {
            MQeFields filter = new MQeFields();
            filter.putByte("\u00b0LT", LOCK_BROWSE_STATE);
            Enumeration unconf = browseMessages(filter, null, 0, 0, false);

            while (unconf.hasMoreElements()) {
                MQeMsgObject msg = (MQeMsgObject) unconf.nextElement();
                MQeFields filter2 = msg.getMsgUIDFields();
                filter2.copy(msg, true, "\u00b8");

                unlockMessage(filter2, false);
            }
        } catch (Exception e) {
            if (MQe.debugExcept) {
                e.printStackTrace(System.err);
            }
            throw e;
        }
    }

    /**
     * Three passes in fixed order: lock type -13, then -15, then 0. A queue that fails once is
     * skipped for the rest of that pass and for all later passes. The first failure is thrown only
     * after every pass has run. A message without a destination field has a null key, so it is
     * never skipped and its failure blocks no queue.
     */
    final protected synchronized void transmitAll() throws Exception {

        // We only record the first failure that occurred and will make
        // sure we transmit every message in the store.
        Vector failedQueues = new Vector();
        Exception firstFailure = null;

        MQeFields filter = new MQeFields();
        // First the messages which have a confirmed lock.
        filter.putByte("\u00b0LT", LOCK_CONFIRMING_STATE);

        // The same filter object is reused. Its lock type is overwritten before each enumerate, so
        // each pass sees only its own lock type.
        synchronized (IOLock) {
            Enumeration del = enumerate(filter);

            while (del.hasMoreElements()) {
                MQeIndexEntry entry = (MQeIndexEntry) del.nextElement();
                MQeMsgObject msgConf = entry.readMsg();
                String qKey = null;
                boolean skip = false;

                try {
                    qKey = msgConf.getAscii("\u00b0DQM");
                } catch (MQeException ignore1) {
                }

                if (qKey != null && failedQueues.contains(qKey)) {
                    skip = true;
                }

                if (skip) {
                    trace(4, "Skipping " + msgConf.getTimeStamp() + " (unconf)");
                } else {
                    try {
                        // We can now send the confirm message
                        transmitConfirmMessage(msgConf);

                        // We have not sent on exception in this try
                        // block and can thus delete the message.
                        // Delete the index entry first.
                        _removeEntry(entry);
                        // Finally erase the message.
                        entry.eraseMsg();
                    } catch (Exception ex) {
                        // We do not delete the msg
                        if (qKey != null) {
                            failedQueues.addElement(qKey);
                        }

                        trace(5, "Adding " + qKey + " to failed list, after " + ex.getClass().getName());

                        // If this is the first failure then we must remember it.
                        if (firstFailure == null) {
                            firstFailure = ex;
                        }
                    }
                }
            }

            // Next the messages that have been sent but not yet
            // confirmed; these are sent again.
            filter.putByte("\u00b0LT", LOCK_TRANSMITTING_STATE);

            del = enumerate(filter);
            while (del.hasMoreElements()) {
                MQeIndexEntry entry = (MQeIndexEntry) del.nextElement();
                MQeMsgObject msg = entry.readMsg();
                String qKey = null;
                boolean skip = false;

                try {
                    qKey = msg.getAscii("\u00b0DQM");
                } catch (MQeException ignore) {
                }

                if (qKey != null && failedQueues.contains(qKey)) {
                    skip = true;
                }

                if (skip) {
                    trace(4, "Skipping " + msg.getTimeStamp() + " (resend)");
                } else {
                    try {
                        // Put the retransmit flag onto the message.
                        msg.putBoolean("\u00b9", true);
                        trace(808, String.valueOf(msg.getTimeStamp()));

                        // Transmit the message again to its destination,
                        // followed by the confirm message. After the confirm
                        // message is sent the message is deleted.
                        transmitMessage(msg);

                        // Set the state of this entry to remember that
                        // we have transmitted it awaiting confirmation
                        entry.setLockStateConfirmingTransmission(msg);

                        // We can now send the confirm message
                        transmitConfirmMessage(msg);

                        // We have not sent on exception in this try
                        // block and can thus delete the message.
                        // Delete the index entry first.
                        _removeEntry(entry);

                        // Finally erase the message.
                        entry.eraseMsg();
                    } catch (Exception ex) {
                        // We do not delete the message.
                        if (qKey != null) {
                            failedQueues.addElement(qKey);
                        }

                        trace(5, "Adding " + qKey + " to failed list, after " + ex.getClass().getName());

                        // If this is the first failure then we must remember it.
                        if (firstFailure == null) {
                            firstFailure = ex;
                        }
                    }
                }
            }

            // We now have messages that have not yet been sent to the
            // destination nodes.
            filter.putByte("\u00b0LT", LOCK_NONE_STATE);

            del = enumerate(filter);
            while (del.hasMoreElements()) {
                MQeIndexEntry entry = (MQeIndexEntry) del.nextElement();
                MQeMsgObject msg = entry.readMsg();
                String qKey = null;
                boolean skip = false;

                try {
                    qKey = msg.getAscii("\u00b0DQM");
                } catch (MQeException ignore) {
                }

                if (qKey != null && failedQueues.contains(qKey)) {
                    skip = true;
                }

                if (skip) {
                    trace(4, "Skipping " + msg.getTimeStamp() + " (unsent)");
                } else {
                    // Each lock state is recorded before the step that follows it. A throw
                    // therefore leaves the entry stored in the last state reached, and it is not
                    // erased.
                    try {
                        trace(808, String.valueOf(msg.getTimeStamp()));

                        // Mark the message as being transmitted
                        entry.setLockStateTransmiting(msg);

                        // Transmit the message to its destination
                        transmitMessage(msg);

                        // Set the state of this entry to remember that
                        // we have transmitted it awaiting confirmation
                        entry.setLockStateConfirmingTransmission(msg);

                        // We can now send the confirm message
                        transmitConfirmMessage(msg);

                        // We have not sent on exception in this try
                        // block and can thus delete the message.
                        // Delete the index entry first.
                        _removeEntry(entry);

                        // Finally erase the message.
                        entry.eraseMsg();
                    } catch (Exception ex) {
                        // We do not delete the message.
                        if (qKey != null) {
                            failedQueues.addElement(qKey);
                        }
                        trace(5, "Adding " + qKey + " to failed list, after " + ex.getClass().getName());

                        // If this is the first failure the we must remember it
                        if (firstFailure == null) {
                            firstFailure = ex;
                        }
                    }
                }
            }
        } // End of sync(IO)
        // If we were not able to transmit one or more messages in this pass
        // we will report the first failure that we had.
        if (firstFailure != null) {
            throw firstFailure;
        }
    }

    /**
     * Undo the unconfirmed operations recorded under the given correlation id
     **/
    final protected synchronized void undo(long auditID) throws Exception {

        // Obtain an enumeration of all messages with this correlation id
        MQeFields filter = new MQeFields();
        filter.putLong("\u00b0CI", auditID);

        Enumeration del = enumerate(filter);

        // Process each message
        while (del.hasMoreElements()) {
            MQeIndexEntry entry = (MQeIndexEntry) del.nextElement();

            // First check it with the rule set to see if this can be undone
            if (rule() != null) {
                MQeFields filter2 = new MQeFields();
                filter2.copy(entry.getMatchData(), true);

                // The rule set can veto an entry, which is then left exactly as it is.
                if (!rule().undo(filter2)) {
                    continue;
                }
            }

            // Entries with lock type -14 are erased. All others return to their previous lock
            // state.
            if (entry.getLockType() == LOCK_PUT_UNCONFIRMED_STATE) {
                // Remove the entry from the index
                // Then erase the msg in the msg file
                _removeEntry(entry);
                entry.eraseMsg();
            } else {
                // Otherwise restore the entry's previous lock state
                entry.undoLockState();
            }
        }
    }

    final protected MQeMsgObject unlockMessage(MQeFields msgUIDFields, boolean recoveryRequired) throws Exception {

        // Check the fields are present
        if (msgUIDFields == null || !msgUIDFields.contains("\u00b4") || !msgUIDFields.contains("\u00b2")) {
            throw new MQeException(12, "Invalid filter");
        }
        MQeFields filter = null;
        // newFilter drops the lock type and none is added here, so unlike the confirm methods this
        // matches the entry whatever its lock state.
        filter = newFilter(msgUIDFields);

        MQeIndexEntry entry = null;

        MQeMsgObject msg = null;
        synchronized (IOLock) {
            entry = findIndexEntry(filter);

            if (entry != null) {
                // Is the msg with the Msg Id Same as the param
                msg = entry.readMsg();
                if (msg.equals(msgUIDFields)) {
                    entry.unlock(msg);
                } else {
                    msg = null;
                }
            } else {
                throw new MQeException(-6, "Item " + msgUIDFields + " Not found");
            }
        }
        return msg;
    }

    /**
     * Throws ClassCastException if the stored message is not an MQeAdminMsg, and 121 if no
     * unlocked entry matches. The message is wrapped again before it is written back.
     */
    final synchronized protected void updateRetryCount(MQeFields msgDetails, MQeAttribute securityKey, int newCount) throws Exception {

        MQeFields filter = newFilter(msgDetails);

        if (filter.contains("\u00b8")) {
            filter.putByte("\u00b0LT", LOCK_BROWSE_STATE);
        } else {
            filter.putByte("\u00b0LT", LOCK_NONE_STATE);
        }

        synchronized (IOLock) {
            // Get the entry
            MQeIndexEntry entry = findIndexEntry(filter);

            if (entry == null) {
                throw new MQeException(121, "Message not found");
            }

            // Fetch out the message to read its contents
            MQeAdminMsg msg = (MQeAdminMsg) entry.readMsg();

            // We unwrap the message out if we need to to mod the fields
            if (securityKey != null) {
                // Unwrap the message and try to cast it to an admin message
                msg = (MQeAdminMsg) unWrapMsg(msg, securityKey);
            }

            msg.setAttempt(newCount);

            // Now apply the attribute
            if (securityKey != null) {
                msg.setAttribute(securityKey);
            }

            // Now we must write the message back out
            entry.writeMsg((MQeAdminMsg) wrapMsg(msg));
        }

    }

    final protected MQeMsgObject wrapMsg(MQeMsgObject msg) throws Exception {

        MQeMsgObject wrappedMsg = super.wrapMsg(msg);

        // Keep the internal fields on the wrapped message
        if (wrappedMsg != msg) {
            // super.wrapMsg can return a new object. Copying these fields keeps the lock,
            // correlation and timestamp data the index depends on.
            if (msg.contains("\u00b0LT")) {
                wrappedMsg.copy(msg, true, "\u00b0LT");
            }
            if (msg.contains("\u00b0CI")) {
                wrappedMsg.copy(msg, true, "\u00b0CI");
            }
            if (msg.contains("\u00b0CT")) {
                wrappedMsg.copy(msg, true, "\u00b0CT");
            }
            if (msg.contains("\u00b0TA")) {
                wrappedMsg.copy(msg, true, "\u00b0TA");
            }
        }
        return wrappedMsg;
    }

    /**
     * Look-ahead enumeration. A null nextEntry means the next match has not been searched for yet.
     */
    private class Enumerator implements Enumeration {

        // Instance Variables
        private MQeFields filter;
        private Enumeration entries;
        private MQeIndexEntry nextEntry;

        public Enumerator(MQeFields fields) {
            // Supplied fields
            filter = fields;
            // Enumerate all entries
            entries = ((Vector) msgIndex.clone()).elements();

            // No next entry is at present available
            nextEntry = null;
        }

        private final void advanceToNextMatch() {
            // Scan to the next match if there is one

            do {
                // Do we have more entries
                if (!entries.hasMoreElements()) {
                    nextEntry = null;
                    return;
                } else {
                    // Advance to the next entry
                    nextEntry = (MQeIndexEntry) entries.nextElement();
                }

            } while (!nextEntry.matches(filter));
        }

        // Methods
        public boolean hasMoreElements() {
            // If the next entry has not been located then do so
            if (nextEntry == null) {
                // Repeated calls skip nothing, because a found entry is held until nextElement
                // takes it.
                advanceToNextMatch();
            }

            // We have more entries is the next entry is not null
            if (nextEntry == null) {
                return false;
            }

            return true;
        }

        /**
         * Can be called without hasMoreElements. Throws NoSuchElementException once no match
         * remains.
         */
        public Object nextElement() {

            if (nextEntry == null) {
                // Advance to the next matching entry
                advanceToNextMatch();

                // If there is still no entry then we must have ran out
                if (nextEntry == null) {
                    throw new NoSuchElementException();
                }
            }

            // Our next entry was valid and we must return it
            MQeIndexEntry result = nextEntry;

            // Clear next entry - triggers a seek with a new entry
            nextEntry = null;

            return result;
        }
    }
}

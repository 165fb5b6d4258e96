package com.ibm.mqe;

/**
  * This channel protocol extends the functionality of MQe
  * client channels to support strict peer-to-peer communications, - that
  * is where a ("server") MQe instance can make calls on a MQe peer
  * without the connection being initiated by that peer.
  */
public class MQePeerChannel extends MQeChannel {

    public static short[] version = { 1, 2, 1 };

    /**
     * Time-out for reads/writes IN MILLISECONDS
     */
    protected int timeout = 30000;
    /**
     * Set by the receiver thread on failure. connected rethrows it once the adapter is gone, and
     * processRequest throws it after waking.
     */
    protected Exception channelException;
    /**
     * True when the adapter came from listen; this changes how activateMaster activates and what
     * closeOnDisconnect waits for.
     */
    protected boolean listener = false;
    protected String realName;
    /**
     * The listening adapter, set only while listen runs.
     */
    protected MQeAdapter listenWait;
    private MQePeerChannelReceiver receiver;
    /**
     * A one-slot mailbox between resume and processRequest, holding at most one unconsumed reply.
     */
    private MQeFields receiverFields;

    public MQePeerChannel()
    throws Exception {
    }

    public  MQePeerChannel(MQeAttribute attribute, Object streamName)
    throws Exception {
        super();
        activateMaster(null,attribute,streamName);
    }

    synchronized public MQeFields activateMaster(MQeFields answer, MQeAttribute attribute, Object streamName)
    throws Exception {

        /* answer is ignored */

        createTime = System.currentTimeMillis();
        timeStamp = createTime;
        this.attribute = attribute;

        // A single String becomes the triple {name, channelCommand, null}; a String[] is used as
        // given.
        if ((streamName instanceof String) || (streamName instanceof String[])) {

            Object[] fileName = null;

            if (streamName instanceof String[])
                fileName = (Object[])streamName;
            else
                fileName = new String[] { (String)streamName, channelCommand, null };

            realName = (String)fileName[0];

            /*
             * Listen for the connection when the resolved name asks for it
             * (a <LISTEN> option or a "::" name), otherwise open it
             */

            Object[] translation = MQe.mapFileNameResolve(fileName,fileName);

            if (((translation[2] != null) && (((String)translation[2]).indexOf("<LISTEN>") > -1))
                || (((String)translation[0]).indexOf("::") > -1)) {
                listen(translation);
            } else {
                // Outgoing connection with a 4096 buffer and the current timeout in milliseconds.
                commsFile = MQe.newAdapter(realName, channelCommand, null, 4096, timeout);
            }

        } else if (streamName instanceof MQeAdapter) {
            commsFile = (MQeAdapter)streamName;
            realName = commsFile.descriptor();
        }

        // The receiver starts only after the adapter is open, so its first read has a live
        // adapter.
        commsFile.open(null);

        /* now we can start the receiver */

        startReceiver();

        // Only the accepting side runs the base activation over the open adapter; the opening side
        // relies on the loop below until super.connected() becomes true. wait(1000) releases the
        // monitor so the receiver can enter synchronized methods meanwhile.
        if (listener) {
            super.activateMaster(null,attribute,commsFile);
        }

        while (connected() == false) wait(1000);

        return null;
    }

    protected boolean busy() {
        // True while the receiver is handling a frame.
        return (receiver == null) ? false : receiver.busy();
    }

    /**
     * Close failures are ignored so the rest of the shutdown always runs. With a receiver,
     * stopping it wakes any waiting request and closes the channel through this method again; that
     * second call finds no receiver and runs the base close.
     */
    synchronized public void close() {

        listener = false;

        if (listenWait != null) {
            try {
                /* make sure this is closed */
                listenWait.close("<FINAL>");
            } catch (Exception ex) { };
        }

        listenWait = null;

        if (commsFile != null) {
            try {
                commsFile.close("<FINAL>");
            } catch (Exception e) {}
        }

        channelException = null;
        commsFile = null;

        if (receiver == null) {
            super.close();
        } else {

            /* a running receiver closes us again; one that has stopped does not */

            MQePeerChannelReceiver stopping = receiver; receiver = null; stopping.stop();

            if (!closed) super.close();
        }
    }

    /**
     * The opening side waits until the receiver is idle; the accepting side waits until the
     * connection drops, and an MQeException rethrown by connected also ends that wait. Any other
     * exception type propagates and skips close. Both sides poll once a second.
     */
    public void closeOnDisconnect() throws Exception {

        if (listener == false) {
            while (busy()) Thread.sleep(1000);
        } else {
            try {
                while (connected() == true) Thread.sleep(1000);
            } catch (MQeException ex) { };
        }

        close();
    }

    public boolean connected() throws Exception {

        // A stored receiver error surfaces only after close has cleared the adapter; before that,
        // the result depends only on the adapter and the base check.
        if ((channelException != null) && (commsFile == null))
            throw channelException;

        return ((commsFile == null) || !super.connected()) ? false : true;
    }

    /**
     * Waits for and accepts an incoming connection.
     *
     * @exception Exception
     */
    protected void listen (Object[] translation) throws Exception {

        trace (30, translation[0]);

        listener = true;

        // Makes sure the option starts with "<LISTEN>": null becomes "<LISTEN>", and "X" becomes
        // "<LISTEN>X".
        if ((translation[2] == null) || (((String)translation[2]).indexOf("<LISTEN>") < 0))
            translation[2] = "<LISTEN>" + ((translation[2] == null) ? "" : (String)translation[2]);

        listenWait = MQe.newAdapter((String)translation[0],
                                    translation[1],
                                    translation[2],
                                    4096,
                                    timeout);
        listenWait.open(null);

        // Exactly one connection is accepted; the listening adapter is then closed, so a channel
        // serves a single peer.
        commsFile = (MQeAdapter)listenWait.control("<ACCEPT>",realName);

        listenWait.close("<FINAL>");

        listenWait = null;
    }

    synchronized public MQeFields processData (MQeAdapter adpt, MQeFields fields)
    throws Exception {

        MQeFields answer = super.processData(adpt,fields);

        // Marks the answer as a reply for the peer's processRead.
        answer.putBoolean("\u0087",true);

        return answer;
    }

    protected MQeFields processRead()
    throws Exception {

        MQeFields request = null;
        boolean go = true;
        // Replies are consumed and handed to resume until a request arrives, and that request is
        // returned. If the channel is already closed, null is returned, which ends the receiver's
        // inner loop.
        while (go && !closed) {
            Object[] signed = null;
            int signature = 0;
            byte[] bytes = read();
            request = new MQeFields(bytes);

            // Assignment inside the test: the flag both decides the loop and marks the frame as a
            // reply.
            if ((go = request.getBoolean("\u0087")) == true)
                resume(request);
        }

        return request;
    }

    synchronized protected MQeFields processRequest(MQeFields request)
    throws Exception {

        if (realDestination != null)
            request.putAscii("\u0086",realDestination);

        // Because this method and resume are both synchronized, a reply cannot be stored between
        // the write and the wait, so clearing the slot before waiting loses nothing.
        processWrite(request,false);

        MQeFields response = null;
        receiverFields = null;

        wait();

        response = receiverFields; receiverFields = null;

        // A stored receiver error takes precedence over any reply. A wake with no reply, as sent
        // by the receiver's stop, closes the channel and throws.
        if (channelException != null)
            throw channelException;

        else if (response != null) {
            checkError(response);
            return response;
        } else {
            close();
            throw new MQeException(7,"No data");
        }
    }

    protected void processWrite (MQeFields request, boolean answer)
    throws Exception {
        // Outgoing requests carry false; replies carry true.
        request.putBoolean("\u0087",answer);
        write(request.dump(false));
    }

    protected byte[] read() throws Exception {
        return commsFile.read("<HEADER><CONTENT>",
                              -1);
    }

    synchronized protected void resume (MQeFields fields)
    throws Exception {
        // null only wakes the waiter. A second reply arriving before the first is taken throws
        // Overrun. Notifying before storing is harmless because the waiter cannot run until this
        // method releases the monitor.
        if (fields == null) {
            notify();
        } else if (receiverFields == null) {
            notify();
            receiverFields = fields;
        } else {
            throw new MQeException(25,"Overrun");
        }
    }

    public void setTimeout (int time)
    throws Exception {
        // The time is given in seconds, the minimum is 5, and it can only be set before an adapter
        // exists; for example, 10 becomes 10000 ms.
        if (time < 5)
            throw new MQeException(2,"Invalid timeout");
        else if (commsFile == null)
            timeout = 1000 * time;
        else
            throw new MQeException(12,"Already set");
    }

    /**
     * @exception Exception
     */
    protected void startReceiver() throws Exception {
        // At most one receiver is created per channel.
        if (receiver == null)
            receiver = new MQePeerChannelReceiver(this);
    }

    protected void write(byte[] bytes)
    throws Exception {
        commsFile.write("<HEADER>",
                        -1,
                        bytes);
    }
}

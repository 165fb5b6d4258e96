package com.ibm.mqe;

import java.io.InterruptedIOException;

class MQePeerChannelReceiver
extends   MQe
implements Runnable 
{

    public static  short[]           version = new short[] { 1, 0, 0 };
    protected      MQePeerChannel    channel;
    protected      Thread            listener;
    /**
     * The frame being handled; non-null exactly while busy() reports true.
     */
    private        MQeFields         fields;
    /**
     * Ensures stop's work happens only once.
     */
    private        boolean           running = true;

    private static final String PCR_THREAD_NAME = "Peer Channel Receiver";
    
    public MQePeerChannelReceiver(MQePeerChannel owner) throws Exception {
        channel = owner;
        try {
            trace(7,null);
            listener = new Thread(this,PCR_THREAD_NAME);
    
            listener.start();
        } catch (Exception e) {
            if (debugExcept && !(e instanceof MQeException))
                e.printStackTrace();
    
            // If the thread cannot be started, the error is left on the channel and no thread
            // runs.
            channel.channelException = e;
            listener = null;
            trace(5,e);
        }
    }

    public boolean busy()
    {
        if (fields == null)
            return false;
        else
            return true;
    }
    
    public void run() {
        try {
            while (channel.closed == false) {
                try {
                    do {
                        fields = channel.processRead();
                        // null means the channel closed during the read.
                        if (fields == null) {
                            break;
                        } else {
                            try {
                                long fieldID = fields.getLong("\u0080");
                                if (fieldID != channel.sid)
                                    throw new MQeException(24, "Channel ID");
                                if (fieldID == -1) {
                                    if (fields.getAscii("\u0081").equals(channel.type()) == false)
                                        throw new MQeException(4, "Channel Type");
                                    fields = channel.activateSlave(null,fields);
                                    channel.slave = false;
                                }
                                else
                                    fields = channel.processData(channel.commsFile,fields);
                            } catch (Exception ex) {
                                if (debugExcept && !(ex instanceof MQeException))
                                    ex.printStackTrace();
                                // Any processing error is sent back as an error reply so the
                                // peer's request still completes.
                                fields = new MQeFields();
                                fields.putAscii("\u0085","Error:"+ex);
                            }
                            channel.processWrite(fields,true);
                        }
                    } while
                        (channel.commsFile.status("<PERSIST>").equals("<PERSIST>"));
                } catch (InterruptedIOException iox) {
                    // An interrupted read is not fatal; the outer loop retries.
                    if (debugExcept)
                        iox.printStackTrace();
                } catch (Exception ex) {
                    channel.channelException = ex;
                    if (debugExcept && !(ex instanceof MQeException))
                        ex.printStackTrace();
                    break;
                }
                fields = null;
            }
        } catch (Exception ex2) {
            channel.channelException = ex2;
        };
        fields = null;
        stop();
    }

    public void stop() {
        if (running) {
            running = false;
            try {
                // Wakes a thread waiting in processRequest, which then finds no reply.
                channel.resume(null);
                // When reached from run, channel.close calls stop again, and that call does
                // nothing because running is already false.
                if (channel.closed == false)
                    channel.close();
                // Records an error so later connected calls report the stop once the adapter is
                // gone.
                if (channel.channelException == null)
                    throw new MQeException(24,"stopped");
            } catch (Exception ex) { channel.channelException = ex; };
            listener = null;
        }
        fields = null;
    }
}

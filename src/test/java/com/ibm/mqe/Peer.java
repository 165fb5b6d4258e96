package com.ibm.mqe;

import java.io.File;

/**
 * A second queue manager for the two-queue-manager tests, run in its own process (the library
 * allows one queue manager a process): args are name, directory and port. It listens on the port,
 * prints READY, and closes when its standard input ends.
 */
public class Peer
{
    public static final String ADAPTER = "com.ibm.mqe.adapters.MQeTcpipHttpAdapter";

    public static void main(String[] args) throws Exception
    {
        MQeQueueManager qm = QM.start(args[0], new File(args[1]));
        MQeChannelListener listener = new MQeChannelListener(ADAPTER + "::" + args[2], ADAPTER + ":", new MQeChannelManager());
        System.out.println("READY");
        System.out.flush();
        while (System.in.read() >= 0)
        {}
        listener.stop();
        qm.close();
        System.exit(0);
    }
}

package com.ibm.mqe.example;

import java.io.File;
import java.nio.file.Files;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeMsgObject;
import com.ibm.mqe.MQeQueueManager;
import com.ibm.mqe.MQeQueueManagerConfigure;

/**
 * Example of the messaging library: configures queue manager QM1 in the folder given (first run only),
 * puts the messages given to its local queue, gets them back and prints them.
 * <pre>java -cp target/classes com.ibm.mqe.example.PutAndGet folder message...</pre>
 */
public class PutAndGet
{
    public static void main(String[] args) throws Exception
    {
        if (args.length == 0)
        {
            System.err.println("usage: PutAndGet folder message...");
            System.exit(2);
        }
        File dir = new File(args[0]);
        File ini = new File(dir, "QM1.ini");
        if (!ini.exists())
        {
            dir.mkdirs();
            Files.writeString(ini.toPath(), "[QueueManager]\n(ascii)Name=QM1\n[Registry]\n"
                + "(ascii)LocalRegType=com.ibm.mqe.registry.MQeFileSession\n"
                + "(ascii)DirName=" + new File(dir, "registry").getPath() + "\n");
        }
        MQeFields fields = MQeFields.restoreFromFile(ini.getPath(), "\n", "[#0]", "(#0)#1=#2");

        if (configure(fields, dir))
            System.out.println("Configured queue manager QM1 in " + dir);

        MQeQueueManager qm = new MQeQueueManager();
        qm.activate(fields);
        try
        {
            for (int i = 1; i < args.length; i++)
            {
                MQeMsgObject msg = new MQeMsgObject();
                msg.putUnicode("text", args[i]);
                qm.putMessage(null, MQe.System_Default_Queue_Name, msg, null, 0);
            }
            for (int i = 1; i < args.length; i++)
                System.out.println(qm.getMessage(null, MQe.System_Default_Queue_Name, null, null, 0).getUnicode("text"));
        }
        finally
        {
            qm.close();
        }
    }

    /**
     * Defines the queue manager of the start-up fields and its standard queues, with their messages in
     * dir/queues, unless its registry has it already; true when it did.
     */
    public static boolean configure(MQeFields fields, File dir) throws Exception
    {
        MQeQueueManagerConfigure config = new MQeQueueManagerConfigure(fields,
            "com.ibm.mqe.adapters.MQeDiskFieldsAdapter:" + new File(dir, "queues").getPath());
        boolean define = !config.queueManagerExists();
        if (define)
        {
            config.defineQueueManager();
            config.defineDefaultSystemQueue();
            config.defineDefaultDeadLetterQueue();
            config.defineDefaultAdminReplyQueue();
            config.defineDefaultAdminQueue();
        }
        config.close();
        return define;
    }
}

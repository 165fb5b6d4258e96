package com.ibm.mqe;

import java.io.File;
import java.nio.file.Files;

import com.ibm.mqe.example.PutAndGet;

/** Configures and starts a queue manager the way a program using the library does. */
public class QM
{
    /** Start-up fields, read from an ini file: queue manager name and a file registry under dir. */
    public static MQeFields startup(String name, File dir, String... more) throws Exception
    {
        File ini = new File(dir, name + ".ini");
        Files.writeString(ini.toPath(), String.join("\n",
            "* queue manager " + name,
            "[QueueManager]",
            "(ascii)Name=" + name,
            "[Registry]",
            "(ascii)LocalRegType=com.ibm.mqe.registry.MQeFileSession",
            "(ascii)DirName=" + new File(dir, "registry").getPath(),
            String.join("\n", more)));
        return MQeFields.restoreFromFile(ini.getPath(), "\n", "[#0]", "(#0)#1=#2");
    }

    /** Defines the queue manager and its standard queues (once), then starts it. */
    public static MQeQueueManager start(String name, File dir, String... more) throws Exception
    {
        MQeFields fields = startup(name, dir, more);
        PutAndGet.configure(fields, dir);
        MQe.alias("DefaultChannel", "com.ibm.mqe.MQeChannel");
        MQe.alias("DefaultTransporter", "com.ibm.mqe.MQeTransporter");
        MQeQueueManager qm = new MQeQueueManager();
        qm.activate(fields);
        return qm;
    }
}

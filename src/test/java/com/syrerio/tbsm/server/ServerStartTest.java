/*
 * Runs the server as a separate JVM, the way a user starts it, in a fresh temporary folder with
 * its own properties file and a free port. The test checks three things in turn. "-?" prints usage
 * and exits with 1, a first start binds the remote object in the registry, and a second start on
 * the same registry exits with 1 while the first keeps running. Each process writes to its own
 * output file, so logs() can search everything printed so far.
 */
package com.syrerio.tbsm.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** The server's command as a user runs it: usage, start, and one server per registry. */
class ServerStartTest {

    /**
     * Reuses the current JVM's java binary, class path and library path so the child loads the
     * same classes, and points its config URL at dir's server.properties.
     */
    private static Process start(File dir, String... args) throws Exception {
        List cmd = new ArrayList();
        cmd.add(System.getProperty("java.home") + "/bin/java");
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        cmd.add("-Djava.library.path=" + System.getProperty("java.library.path"));
        cmd.add("-Dcom.syrerio.tbsm.server.Servers.configURL=" + new File(dir, "server.properties").toURI());
        cmd.add("com.syrerio.tbsm.server.Servers");
        for (String a : args) {
            cmd.add(a);
        }
        // Standard error is merged into output, and the nanoTime suffix gives each process its own
        // file in dir.
        return new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true)
            .redirectOutput(new File(dir, "out-" + System.nanoTime() + ".txt")).start();
    }

    private static String logs(File dir) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Joins both the server's .log files and the captured process output in .txt files.
        for (File f : dir.listFiles((d, n) -> n.endsWith(".log") || n.endsWith(".txt"))) {
            sb.append(Files.readString(f.toPath()));
        }
        return sb.toString();
    }

    @Test
    void usageAndOneServerPerRegistry() throws Exception {
        File dir = Files.createTempDirectory("tbsm-start").toFile();
        int port;
        // The socket only reserves a free port number and is closed at once, so the server can
        // bind that port later.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            port = free.getLocalPort();
        }
        try (FileWriter w = new FileWriter(new File(dir, "server.properties"))) {
            w.write("com.syrerio.tbsm.server.Servers.RMIRegistryPort=" + port + "\n");
        }
        Process usage = start(dir, "-?");
        assertTrue(usage.waitFor(60, TimeUnit.SECONDS));
        assertEquals(1, usage.exitValue());
        assertTrue(logs(dir).contains("usage: java com.syrerio.tbsm.server.Servers"), logs(dir));

        Process first = start(dir);
        try {
            long end = System.currentTimeMillis() + 60000;
            // Polls every 200 ms for up to 60 s; the full registry URL is asserted after the loop
            // so a timeout reports the collected logs.
            while (!logs(dir).contains("TMRMIAccess_V2 bound in registry") && System.currentTimeMillis() < end) {
                Thread.sleep(200);
            }
            assertTrue(logs(dir).contains("//127.0.0.1:" + port + "/com.syrerio.tbsm.common.TMRMIAccess_V2 bound in registry"),
                logs(dir));

            Process second = start(dir);
            assertTrue(second.waitFor(60, TimeUnit.SECONDS));
            // The second copy must exit with code 1 on its own while the first stays alive.
            assertEquals(1, second.exitValue());
            assertTrue(first.isAlive());
            assertTrue(logs(dir).contains("because a copy of it is already running"), logs(dir));
        } finally {
            // Waits up to 20 s after destroy so the first server has ended before the test
            // returns.
            first.destroy();
            first.waitFor(20, TimeUnit.SECONDS);
        }
    }
}

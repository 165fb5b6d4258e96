/*
 * Checks that the console's Exit command ends the whole JVM. The test starts this class's main in
 * a child java process that shares the parent's class path and library path, and logs its output
 * to a file. main opens the main window, registers a shutdown hook and clicks Exit. The test then
 * reads the markers main printed.
 */
package com.syrerio.tbsm.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Console > Exit ends the program (TMUI.destroy calls System.exit), so the console runs in a child
 * JVM: main below opens the main window behind logon as the other console tests do, then chooses
 * Exit from its menu.
 */
class ConsoleExitTest {

    public static void main(String[] args) throws Exception {
        JFrame frame = ConsoleFixture.mainFrame();
        System.out.println("main window " + frame.isShowing());
        // The hook runs during System.exit, so "closed true" in the log shows the frame was
        // already disposed when the JVM shut down.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("closed " + !frame.isDisplayable())));
        ConsoleFixture.clickMenu("s009");
        // Reached only if Exit returned without ending the JVM; "still running" then marks the
        // failure.
        Thread.sleep(60000);
        System.out.println("still running");
    }

    @TempDir
    File dir;

    @Test
    void exitClosesTheMainWindowAndEndsTheProgram() throws Exception {
        File log = new File(dir, "console.log");
        Process console = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.library.path=" + System.getProperty("java.library.path"),
                "-cp", System.getProperty("java.class.path"), ConsoleExitTest.class.getName())
                .redirectErrorStream(true).redirectOutput(log).start();
        try {
            // 150 seconds covers logon setup plus the 60-second sleep, so a timeout means the
            // child hung.
            assertTrue(console.waitFor(150, TimeUnit.SECONDS), "the console did not end");
            String out = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            assertTrue(out.contains("main window true") && out.contains("closed true") && !out.contains("still running"), out);
            assertEquals(0, console.exitValue());
        } finally {
            // Kills a child that is still running after a failed wait; it has no effect on one
            // that already ended.
            console.destroyForcibly();
        }
    }
}

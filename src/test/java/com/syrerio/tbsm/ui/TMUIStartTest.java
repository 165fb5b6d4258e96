/*
 * Tests the console's start in two ways. One spawns a separate JVM that runs TMUI with given
 * arguments and checks its exit status and combined output. The other drives Swing windows in this
 * process, doing window work on the event dispatch thread and checking the results afterwards from
 * the test thread.
 */
package com.syrerio.tbsm.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.dialogs.UILogonFrame;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;


import org.junit.jupiter.api.Test;

/**
 * The console's start: its arguments, and the way from main through the splash screen to the
 * logon window (under the virtual display named by DISPLAY).
 */
class TMUIStartTest {

    /**
     * Builds "java -cp <this classpath> TMUI <args>", merges stderr into stdout, and returns the
     * output decoded as UTF-8 after checking the exit status.
     */
    private static String run(int expectedExit, String... args) throws Exception {
        // Four fixed slots come before the caller's arguments, so run(0, "-version") builds a
        // five-element array.
        String[] cmd = new String[args.length + 4];
        cmd[0] = new File(System.getProperty("java.home"), "bin/java").getPath();
        cmd[1] = "-cp";
        cmd[2] = System.getProperty("java.class.path");
        cmd[3] = "com.syrerio.tbsm.ui.TMUI";
        System.arraycopy(args, 0, cmd, 4, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // This read blocks until the child closes its output, so the 60-second limit below starts
        // only after that.
        byte[] out = p.getInputStream().readAllBytes();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(expectedExit, p.exitValue());
        return new String(out, StandardCharsets.UTF_8);
    }

    @Test
    void versionAndUsage() throws Exception {
        String version = run(0, "-version");
        assertTrue(version.contains("Version 2.1"), version);
        // (?s) lets .* cross line breaks, because matches needs the whole output to fit and
        // BuildID may sit on any line.
        assertTrue(version.matches("(?s).*BuildID=\\d+.*"), version);
        String usage = run(1, "-?");
        assertTrue(usage.contains("-username") && usage.contains("-clientHost"), usage);
    }

    @Test
    void mainShowsTheLogonWindow() throws Exception {
        UILogonFrame logon = ConsoleFixture.logonFrame();
        assertNotNull(logon, "no logon window");
        assertEquals(TMServices.getTextBundle().getText("s823"), logon.getTitle());
        assertTrue(ConsoleFixture.showsText(logon.getContentPane(), "tester"), "user name not filled in");
    }

    @Test
    void cancelClosesALogonWindowThatHasNoListener() throws Exception {
        ConsoleFixture.logonFrame();
        // A one-element array lets the lambda hand the frame back, since captured locals must be
        // effectively final.
        UILogonFrame[] frame = new UILogonFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new UILogonFrame();
            // With no listener set, the command is expected to dispose the frame, which
            // isDisplayable then reports.
            frame[0].actionPerformed(new ActionEvent(frame[0], ActionEvent.ACTION_PERFORMED, "s102"));
        });
        assertFalse(frame[0].isDisplayable(), "the logon window was not closed");
    }

    @Test
    void exceptionWithoutMessageIsShown() throws Exception {
        UILogonFrame logon = ConsoleFixture.logonFrame();
        // Posted without waiting, so the test thread is free to poll for the box while the call
        // runs.
        SwingUtilities.invokeLater(() -> UIMessageBox.showExceptionMessage(logon, new NullPointerException()));
        Window box = null;
        // Polls up to 100 times at 100 ms, about ten seconds; if several owned windows qualify,
        // the last one found is kept.
        for (int i = 0; i < 100 && box == null; i++) {
            Thread.sleep(100);
            for (Window w : logon.getOwnedWindows()) {
                if (w.isShowing() && w instanceof RootPaneContainer) {
                    box = w;
                }
            }
        }
        assertNotNull(box, "no message box for the exception");
        assertTrue(ConsoleFixture.showsText(((RootPaneContainer) box).getContentPane(), "java.lang.NullPointerException"));
        // Disposed on the event thread so the box does not stay open into later tests.
        SwingUtilities.invokeAndWait(box::dispose);
    }
}

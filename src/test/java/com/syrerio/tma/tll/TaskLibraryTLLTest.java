/*
 * Tests the TaskLibraryTLL command-line tool end to end. Each test starts the tool's main in a
 * child JVM through run and checks the exit code and the combined output. One test dumps a sample
 * library. One rewrites that sample in a temporary folder so that layouts close right after their
 * words. One expects exit code 1 for a library without a Task keyword and for a call with no
 * arguments.
 */
package com.syrerio.tma.tll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TaskLibraryTLLTest {

    private static final String DATA = "src/test/resources/parser/";

    /** Runs main in its own JVM (it calls exit); returns exit code and output. */
    static Object[] run(String... args) throws Exception {
        // Four fixed slots hold the java binary, -cp, the class path and the main class, and the
        // arguments follow from slot 4.
        String[] cmd = new String[args.length + 4];
        cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        cmd[1] = "-cp";
        // Reusing the test's own class path lets the child JVM load TaskLibraryTLL and what it
        // needs.
        cmd[2] = System.getProperty("java.class.path");
        cmd[3] = TaskLibraryTLL.class.getName();
        System.arraycopy(args, 0, cmd, 4, args.length);
        // Standard error is merged into the output that is read back, so error messages appear in
        // r[1].
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS), "timed out");
        // Slot 0 holds the boxed exit code, which assertEquals(0, r[0]) compares by equals; slot 1
        // holds the output text.
        return new Object[] {p.exitValue(), new String(p.getInputStream().readAllBytes(), Charset.defaultCharset())};
    }

    @Test
    void dumpsTasksArgumentsAndLayouts() throws Exception {
        Object[] r = run(DATA + "demo.tll");
        String out = (String)r[1];
        assertEquals(0, r[0], out);
        assertTrue(out.contains("TaskLibrary name = APM_Demo"), out);
        assertTrue(out.contains("Task Label = [\"Restart_Server\"]"), out);
        // The tab characters must match the tool's output exactly.
        assertTrue(out.contains("nls_descNum\t\t = [10]"), out);
        assertTrue(out.contains("Layout value(s) \t= [Low,High]"), out);
        assertTrue(out.contains("Layout buttonlabel \t= [Pick]"), out);
        assertTrue(out.contains("Layout presentation = [Text]"), out);
        assertTrue(out.contains("Task Label = [Ping]"), out);
    }

    @Test
    void readsALayoutClosedRightAfterItsTypeOrSource(@TempDir Path tmp) throws Exception {
        Path tll = tmp.resolve("closed.tll");
        // Writes "{ Text}" with no blank before the brace, and adds a layout closed directly after
        // its second word.
        Files.writeString(tll, Files.readString(Path.of(DATA + "demo.tll")).replace("ArgLayout Name_Layout { Text }",
                "ArgLayout Name_Layout { Text}\n   ArgLayout File_Layout { Text FileBrowser }"));
        Object[] r = run(tll.toString());
        String out = (String)r[1];
        assertEquals(0, r[0], out);
        assertTrue(out.contains("Layout presentation = [Text]"), out);
    }

    @Test
    void rejectsALibraryWithoutTaskAndAMissingArgument() throws Exception {
        Object[] r = run(DATA + "notask.tll");
        assertEquals(1, r[0]);
        assertTrue(((String)r[1]).contains("could not be read or was invalid : Invalid TLL file - Missing 'Task' keyword."), (String)r[1]);
        r = run();
        assertEquals(1, r[0]);
        assertTrue(((String)r[1]).contains("You must specify"), (String)r[1]);
    }
}

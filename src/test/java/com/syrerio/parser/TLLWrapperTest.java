/*
 * Runs TLLWrapper in a child JVM against demo.tll. It checks the .sqi script and gem_nls.msg
 * written from it, the exit code when the script template is missing, and that a missing input
 * file is reported while nothing is written. It also holds the DATA and TEMPLATES paths and the
 * run helper, which ParserTest imports statically.
 */
package com.syrerio.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TLLWrapperTest {

    /**
     * Both paths are relative to the working directory of the test JVM, and the child JVMs inherit
     * that directory.
     */
    static final String DATA = "src/test/resources/parser/";
    static final String TEMPLATES = "004_syrerio/src/main/resources/templates";

    /** Runs the main of cls in its own JVM (it calls exit); returns exit code and output. */
    static Object[] run(Class cls, String... args) throws Exception {
        // The command is laid out as: the java binary of the running JVM, -cp, the current class
        // path, the main class, and then the arguments copied in from index 4. For example, two
        // arguments give an array of length 6.
        String[] cmd = new String[args.length + 4];
        cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        cmd[1] = "-cp";
        cmd[2] = System.getProperty("java.class.path");
        cmd[3] = cls.getName();
        System.arraycopy(args, 0, cmd, 4, args.length);
        // Stderr is merged into stdout, so the single output string holds both, and error texts
        // can be searched in r[1].
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // waitFor returns false if the child is still running after 60 seconds. The assertion then
        // fails the test instead of letting it hang.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS), "timed out");
        // Returns an array holding the Integer exit code and the output decoded in the platform's
        // default charset. Callers cast each element.
        return new Object[] {p.exitValue(), new String(p.getInputStream().readAllBytes(), Charset.defaultCharset())};
    }

    @Test
    void writesScriptAndNlsMessages(@TempDir Path out) throws Exception {
        Object[] r = run(TLLWrapper.class, "-tll", DATA + "demo.tll", "-tasklib", "DemoLib", "-product", "Demo",
                "-version", "1.0", "-output_dir", out.toString(), "-templates_dir", TEMPLATES);
        assertEquals(0, r[0], (String)r[1]);
        String sqi = Files.readString(out.resolve("demo.tll.sqi"), Charset.defaultCharset());
        assertTrue(sqi.startsWith("include \"gem_tasks.inc\"\n-- GEM_SC_PRODUCT = Demo\n-- GEM_SC_VERSION = 1.0\n"), sqi);
        assertTrue(sqi.contains("  IF @arg1 = 1\n    SELECT @arg1 = 'Low'\n  ELSE IF @arg1 = 2\n    SELECT @arg1 = 'High'\n"), sqi);
        // The trailing space before the newline is part of the expected text.
        assertTrue(sqi.contains("EXEC GEM_RunTask 'DemoLib', @GEM_task, @arg1 + '|' + @arg2 \n"), sqi);
        assertTrue(sqi.contains("ENUM_VALUE(arg1, 2, High, 'High')"), sqi);
        // the task without arguments keeps none of the previous task's
        assertTrue(sqi.contains("CREATE PROCEDURE Ping\n  @GEM_task varchar(64) = 'Ping'\nAS\n  EXEC GEM_RunTask 'DemoLib', @GEM_task, ''\n"), sqi);
        assertTrue(sqi.endsWith("APPEND_MENU(\"DemoLib\")\n    MENU_ITEM(\"Restart_Server\", Restart_Server)\n    MENU_ITEM(\"Ping\", Ping)\nEND_MENU\nEND_MENUS\n"), sqi);
        String nls = Files.readString(out.resolve("gem_nls.msg"), Charset.defaultCharset());
        assertTrue(nls.contains("# begin Demo 1.0\nDescription_Restart_Server | demo.cat | 10 | Restart the server"), nls);
        assertTrue(nls.contains("Label_Restart_Server_1 | demo.cat | 20 | Level"), nls);
        assertTrue(nls.contains("Enum_High | demo.cat | 102 | High"), nls);
        assertTrue(nls.endsWith("# end\n"), nls);
    }

    @Test
    void failsWithoutTheScriptTemplate(@TempDir Path out) throws Exception {
        // Only nls.template is copied into the temporary folder, and that folder serves as the
        // templates folder. The script template is therefore absent, and the run must exit with 1.
        Files.copy(Path.of(TEMPLATES, "nls.template"), out.resolve("nls.template"));
        Object[] r = run(TLLWrapper.class, "-tll", DATA + "demo.tll", "-output_dir", out.toString(),
                "-templates_dir", out.toString());
        assertEquals(1, r[0], (String)r[1]);
    }

    @Test
    void reportsAMissingFileAndWritesNothing(@TempDir Path out) throws Exception {
        // No templates folder is given here. Only the missing-file message and the empty output
        // folder are checked.
        Object[] r = run(TLLWrapper.class, "-tll", DATA + "nothere.tll", "-output_dir", out.toString());
        assertTrue(((String)r[1]).contains("File or directory not found: nothere.tll"), (String)r[1]);
        // Files.list on the output folder must find no entry at all, so not even a partial file
        // may be written.
        assertFalse(Files.list(out).findAny().isPresent());
    }
}

/*
 * Runs the example console setup in a child JVM, first to install and then to uninstall, and
 * checks the desktop menu entry it leaves under the temp folder. An executable gnome-wm script in
 * tmp/bin, which run puts first on the child's PATH, is the desktop program found. The test is
 * skipped unless the OS name starts with Linux.
 */
package com.ibm.wizard.platform.linux;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.installshield.product.wizardbeans.TBSM_JCInst_Strings_en;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The menu items of the example's install and uninstall, with the desktop program it looks for on PATH. */
class LinuxDesktopServiceImplTest
{
    @TempDir
    Path tmp;

    /**
     * Starts ConsoleSetup in a fresh headless JVM with this test's class path and the given
     * arguments. It reads all of stdout before waiting, so the child can't block on a full pipe,
     * and fails unless the child exits with 0 within 60 seconds.
     */
    String run(String... args) throws Exception
    {
        String java = System.getProperty("java.home") + "/bin/java";
        ProcessBuilder pb = new ProcessBuilder(java, "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
            "com.installshield.example.ConsoleSetup");
        pb.command().addAll(List.of(args));
        pb.environment().put("PATH", tmp.resolve("bin") + File.pathSeparator + System.getenv("PATH"));
        pb.redirectError(ProcessBuilder.Redirect.DISCARD);
        Process p = pb.start();
        String out = new String(p.getInputStream().readAllBytes());
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue(), out);
        return out;
    }

    @Test
    void installPutsMenuItemWithLauncherArgsAndUninstallRemovesIt() throws Exception
    {
        assumeTrue(System.getProperty("os.name").startsWith("Linux"));
        Path wm = tmp.resolve("bin/gnome-wm");
        Files.createDirectories(wm.getParent());
        Files.write(wm, List.of("#!/bin/sh"));
        wm.toFile().setExecutable(true);
        Path dir = tmp.resolve("console");

        assertTrue(run("install", dir.toString(), "localhost").contains("bean4.args = -host localhost"));
        TBSM_JCInst_Strings_en en = new TBSM_JCInst_Strings_en();
        // Folder and file names are the English ICON_NAME and PRODUCT_NAME texts with each space
        // turned into an underscore, so "A B" would give "A_B".
        Path menu = tmp.resolve("share/gnome/apps/" + en.getString("ICON_NAME").replace(' ', '_'));
        Path item = menu.resolve(en.getString("PRODUCT_NAME").replace(' ', '_') + ".desktop");
        List<String> lines = Files.readAllLines(item);
        // The launcher path is quoted and followed by the same -host arguments that install
        // printed for bean4.
        assertTrue(lines.contains("Exec=\"" + dir + "/TBSMConsole\" -host localhost"), lines.toString());
        assertFalse(lines.contains("null"));
        assertTrue(Files.exists(menu.resolve(".directory")));

        run("uninstall", dir.toString());
        assertFalse(Files.exists(menu));
        assertFalse(Files.exists(dir.resolve("TBSMConsole.sh")));
    }
}

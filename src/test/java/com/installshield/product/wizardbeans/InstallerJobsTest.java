/*
 * Drives the installer beans in process through ConsoleSetup.install and uninstall, or by
 * executing single beans by id, over a RegistryServiceImpl that each test may seed first. Tests
 * set up the temp folder beforehand: earlier install.properties files, fake launchers and
 * uninstallers, or a running process named TBSMConsole. They then check the start script, the
 * rewritten install.properties, the launcher args stored on bean4 and bean5 in /product.xml, and
 * the readyToInstall values of the check beans. Some tests change static state (the current
 * platform or the default locale) and restore it in finally. Other tests cover the string bundles,
 * the locale beans and DesktopIcon's BeanInfo.
 */
package com.installshield.product.wizardbeans;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.installshield.example.ConsoleSetup;
import com.installshield.product.ProductAction;
import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareObjectKey;
import com.installshield.product.SoftwareVersion;
import com.installshield.product.actions.DesktopIcon;
import com.installshield.product.service.product.ProductService;
import com.installshield.product.service.registry.RegistryServiceImpl;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.util.Platform;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardPanel;
import com.installshield.wizardx.ui.TextDisplayComponent;

import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The installer beans' jobs, run as the example host runs them, on the stand-in of the installer host. */
class InstallerJobsTest
{
    /**
     * Base name of the string bundles, used to look up the expected dialog title.
     */
    static final String STRINGS = "com.installshield.product.wizardbeans.TBSM_JCInst_Strings";

    /**
     * Swallows everything the wizard logs.
     */
    static final PrintStream LOG = new PrintStream(OutputStream.nullOutputStream());

    @TempDir
    Path tmp;

    /**
     * JUnit builds a new instance for each test, so every test gets its own empty registry and a
     * wizard bound to it.
     */
    RegistryServiceImpl registry = new RegistryServiceImpl();
    Wizard w = ConsoleSetup.wizard(registry, LOG);

    /**
     * Reads the "args" property that the install stored on the given bean in /product.xml.
     */
    String args(String bean) throws Exception
    {
        return (String)((ProductService)w.getService("productService")).getProductBeanProperty("/product.xml", bean, "args");
    }

    static List<String> lines(Path p) throws Exception
    {
        return Files.readAllLines(p);
    }

    @Test
    void freshInstallWritesScriptValuesAndLauncherArgsAndUninstallRemovesScript() throws Exception
    {
        Path dir = tmp.resolve("console");
        // The last install argument ends up as the fifth line of install.properties, and install
        // returns false when a check stops the install.
        assertTrue(ConsoleSetup.install(w, dir.toString(), "localhost", "no"));
        Path script = dir.resolve("TBSMConsole.sh");
        // The script holds a single line: the launcher's full path followed by its -host argument.
        assertEquals(List.of(dir + "/TBSMConsole -host localhost"), lines(script));
        assertTrue(Files.isExecutable(script));
        // install.properties is rewritten in this order: product version, build id, folder, host,
        // and the last install argument.
        assertEquals(List.of("2.1.1", new com.syrerio.tbsm.common.TMBuildID().getBuildID(), dir.toString(), "localhost", "no"), lines(dir.resolve("install.properties")));
        assertEquals("-host localhost", args("bean4"));
        assertEquals("-host localhost", args("bean5"));

        // A new wizard over the same registry stands for a later uninstall run, which finds the
        // product through what the install registered.
        ConsoleSetup.uninstall(ConsoleSetup.wizard(registry, LOG), dir.toString());
        assertFalse(Files.exists(script));
    }

    @Test
    void upgradeOverEarlierInstallKeepsItsServerAndStartChoice() throws Exception
    {
        // An earlier install file has four lines and no build id: version, folder, server and
        // choice.
        Files.write(tmp.resolve("install.properties"), List.of("2.1", tmp.toString(), "srvold", "no"));
        // The typed host and the null choice are both replaced by srvold and "no" from the earlier
        // file, as the checks below show.
        assertTrue(ConsoleSetup.install(w, tmp.toString(), "typed-but-not-asked", null));
        assertEquals(List.of(tmp + "/TBSMConsole -host srvold"), lines(tmp.resolve("TBSMConsole.sh")));
        assertEquals(List.of("2.1.1", new com.syrerio.tbsm.common.TMBuildID().getBuildID(), tmp.toString(), "srvold", "no"), lines(tmp.resolve("install.properties")));
        assertEquals("-host srvold", args("bean4"));
        assertEquals("-host srvold", args("bean5"));
    }

    @Test
    void startScriptStartsTheConsoleFromAFolderWithASpace() throws Exception
    {
        Path dir = tmp.resolve("my console");
        assertTrue(ConsoleSetup.install(w, dir.toString(), "localhost", "no"));
        Path launcher = dir.resolve("TBSMConsole");
        // The launcher is replaced by a script that writes its arguments to TBSMConsole.args. The
        // args file therefore exists only if the path with the space reached the launcher as one
        // word.
        Files.write(launcher, List.of("#!/bin/sh", "echo \"$@\" > \"$0.args\""));
        launcher.toFile().setExecutable(true);
        Process p = new ProcessBuilder("sh", dir.resolve("TBSMConsole.sh").toString()).start();
        assertTrue(p.waitFor(30, TimeUnit.SECONDS));
        assertEquals(List.of("-host localhost"), lines(dir.resolve("TBSMConsole.args")));
    }

    /**
     * Builds a registry entry with the given UID, a major.minor version and instance 1. Its
     * uninstaller location is the _uninst folder inside location.
     */
    static SoftwareObject registered(String uid, String major, String minor, String location)
    {
        SoftwareObjectKey key = new SoftwareObjectKey();
        SoftwareVersion version = new SoftwareVersion();
        version.setMajor(major);
        version.setMinor(minor);
        key.setUID(uid);
        key.setVersion(version);
        key.setInstance(1);
        return new SoftwareObject(key, location, location + "/_uninst");
    }

    @Test
    void migrationFromVersion15RunsOldUninstallerAndCleansRegistry() throws Exception
    {
        assumeTrue(Platform.currentPlatform.getName().startsWith("Linux"));
        Path prev = tmp.resolve("old");
        Files.createDirectories(prev.resolve("_uninst"));
        // A version 1.5 install with its server and a "yes" choice, plus an uninstaller script
        // that records its arguments in a file named uninstalled.
        Files.write(prev.resolve("install.properties"), List.of("1.5", prev.toString(), "oldsrv", "yes"));
        Path uninstaller = prev.resolve("_uninst/uninstallLinux");
        Files.write(uninstaller, List.of("#!/bin/sh", "echo \"$@\" > " + prev + "/uninstalled"));
        uninstaller.toFile().setExecutable(true);
        // Three registrations under different UIDs all point at the old folder; the install must
        // remove each one, so the registry ends with size 0.
        registry.registerSoftwareObject(registered("e4b34904b4672bcfc7f9fb779d8dcbce", "1", "5", prev.toString()));
        registry.registerSoftwareObject(registered("a1f467c32f98138a3aa857d616f0a5a5", "1", "5", prev.toString()));
        registry.registerSoftwareObject(registered("eb550d195181350c95aa8fa2853ba74e", "1", "5", prev.toString()));

        // the default folder differs: the install goes where the earlier one was found
        assertTrue(ConsoleSetup.install(w, tmp.resolve("default").toString(), "localhost", null));
        assertEquals(List.of("-silent"), lines(prev.resolve("uninstalled")));
        assertEquals(0, registry.size());
        assertEquals(List.of(prev + "/TBSMConsole -host localhost"), lines(prev.resolve("TBSMConsole.sh")));
        // Index 4 is the fifth line, after version, build id, folder and host, so the old "yes"
        // survives the null choice.
        assertEquals("yes", lines(prev.resolve("install.properties")).get(4));
    }

    @Test
    void silentInstallRulesRefuseLinuxAndSameFolderAixUpgrade() throws Exception
    {
        // currentPlatform is static and shared with later tests, so the real value is kept here
        // and put back in finally.
        Platform linux = Platform.currentPlatform;
        try
        {
            Platform.currentPlatform = new Platform("Linux");
            ((SetVersion)w.getWizardBean("setTbsmVersion")).setTbsmInstallType("silent");
            // A silent install on Linux is refused before anything is written, so no start script
            // exists.
            assertFalse(ConsoleSetup.install(w, tmp.toString(), "localhost", null));
            assertFalse(Files.exists(tmp.resolve("TBSMConsole.sh")));

            Platform.currentPlatform = new Platform("AIX");
            // An earlier 2.1 install in the very folder the silent AIX install targets, registered
            // as the console product.
            Files.write(tmp.resolve("install.properties"), List.of("2.1", tmp.toString(), "srv", "no"));
            registry.registerSoftwareObject(registered("ITBSMConsoleProduct", "2", "1", tmp.toString()));
            Wizard aix = ConsoleSetup.wizard(registry, LOG);
            ((SetVersion)aix.getWizardBean("setTbsmVersion")).setTbsmInstallType("silent");
            ((ProductService)aix.getService("productService")).setProductBeanProperty("/product.xml", "bean13", "installLocation", tmp.toString());
            // Runs only the beans up to the running-console check, in this order, instead of a
            // whole install.
            for (String id : new String[] {"setTbsmVersion", "findTBSM", "getInstInfo", "checkConsoleRunningUnix"})
                aix.execute(id);
            assertEquals("no", aix.resolveString("$W(checkConsoleRunningUnix.readyToInstall)"));
        }
        finally
        {
            Platform.currentPlatform = linux;
        }
    }

    @Test
    void runningConsoleStopsTheInstall() throws Exception
    {
        // The script utility gives the fake console a terminal; ps -a only lists processes that
        // have one.
        assumeTrue(new File("/usr/bin/script").canExecute());
        Path console = tmp.resolve("TBSMConsole");
        // A symlink named TBSMConsole to sleep makes the running process carry the console's name.
        Files.createSymbolicLink(console, Path.of("/bin/sleep"));
        // a console on a terminal, as ps -a lists it
        Process p = new ProcessBuilder("script", "-qfc", console + " 30; true", "/dev/null")
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        try
        {
            // Waits up to 50 polls of 100 ms, about 5 seconds, for ps to show the console before
            // installing.
            for (int i = 0; i < 50 && !psShowsConsole(); i++)
                Thread.sleep(100);
            Path dir = tmp.resolve("new");
            assertFalse(ConsoleSetup.install(w, dir.toString(), "localhost", null));
            assertEquals("no", w.resolveString("$W(checkConsoleRunningUnix.readyToInstall)"));
            assertFalse(Files.exists(dir.resolve("TBSMConsole.sh")));
        }
        finally
        {
            // Cleanup stops the script process and its children, then waits up to 5 seconds for ps
            // to stop showing the console, so later tests don't find it.
            Files.delete(console);
            p.descendants().forEach(ProcessHandle::destroy);
            p.destroy();
            p.waitFor(5, TimeUnit.SECONDS);
            for (int i = 0; i < 50 && psShowsConsole(); i++)
                Thread.sleep(100);
        }
    }

    static boolean psShowsConsole() throws Exception
    {
        Process ps = new ProcessBuilder("ps", "-a").start();
        // A plain substring match over the whole ps -a output.
        return new String(ps.getInputStream().readAllBytes()).contains("TBSMCons");
    }

    @Test
    void unknownHostIsWarnedOnceAndSecondNextKeepsIt() throws Exception
    {
        // The install shows real Swing dialogs, so the test needs a display.
        assumeFalse(GraphicsEnvironment.isHeadless());
        List<String> titles = new ArrayList<>();
        // Polls every 100 ms for up to 300 rounds (about 30 seconds). It records the title of each
        // showing JDialog and disposes it on the event thread, so the modal warning doesn't stall
        // the install.
        Thread closer = new Thread(() -> {
            for (int i = 0; i < 300; i++)
            {
                for (Window win : Window.getWindows())
                    if (win instanceof JDialog && win.isShowing())
                    {
                        synchronized (titles)
                        {
                            titles.add(((JDialog)win).getTitle());
                        }
                        SwingUtilities.invokeLater(win::dispose);
                    }
                try
                {
                    Thread.sleep(100);
                }
                catch (InterruptedException e)
                {
                    return;
                }
            }
        });
        // As a daemon thread, the closer can't keep the JVM alive if it is still polling.
        closer.setDaemon(true);
        closer.start();
        try
        {
            // The .invalid top-level name is reserved and never resolves, so the host check warns.
            // The install still has to succeed with that host.
            assertTrue(ConsoleSetup.install(w, tmp.toString(), "no-such-host.invalid", null));
        }
        finally
        {
            closer.interrupt();
        }
        String title = LocalizedStringResolver.resolve(STRINGS, "HOST_WARNING_MSG_TITLE");
        synchronized (titles)
        {
            // Exactly one dialog was seen, the host warning, so a second Next didn't warn again.
            assertEquals(List.of(title), titles);
        }
        assertEquals(List.of(tmp + "/TBSMConsole -host no-such-host.invalid"), lines(tmp.resolve("TBSMConsole.sh")));
    }

    @Test
    void productInstallRunsInEnglishAndRestoresTheLocale()
    {
        Locale before = Locale.getDefault();
        try
        {
            Locale.setDefault(Locale.CANADA_FRENCH);
            ((ProductAction)w.getProductBean("setLocaleEnglish211P1")).install(null);
            assertEquals(Locale.ENGLISH, Locale.getDefault());
            ((ProductAction)w.getProductBean("resetLocale")).install(null);
            assertEquals(Locale.CANADA_FRENCH, Locale.getDefault());
        }
        catch (Exception e)
        {
            fail(e);
        }
        finally
        {
            Locale.setDefault(before);
        }
    }

    @Test
    void stringBundlesHoldEveryKeyAndShowTheirTextThroughMessageFormat()
    {
        Locale before = Locale.getDefault();
        try
        {
            Locale.setDefault(Locale.FRENCH);
            // With French as the default locale, bean3's panel shows the French label. It is the
            // second component of the content pane's first column.
            w.show("bean3");
            Container column = (Container)((WizardPanel)w.getWizardBean("bean3")).getContentPane().getComponent(0);
            assertEquals("Nom d'hôte du serveur", ((TextDisplayComponent)column.getComponent(1)).getText());
        }
        finally
        {
            Locale.setDefault(before);
        }
        Object[] a = {"<0>", "<1>", "<2>", "<3>"};
        Object[][] base = new TBSM_JCInst_Strings().getContents();
        ListResourceBundle[] bundles = {new TBSM_JCInst_Strings_de(), new TBSM_JCInst_Strings_en(),
            new TBSM_JCInst_Strings_es(), new TBSM_JCInst_Strings_fr(), new TBSM_JCInst_Strings_it(),
            new TBSM_JCInst_Strings_ja(), new TBSM_JCInst_Strings_ko(), new TBSM_JCInst_Strings_pt_BR()};
        for (ListResourceBundle b : bundles)
        {
            String name = b.getClass().getSimpleName();
            // Every bundle has exactly the key set of the base bundle.
            assertEquals(new TBSM_JCInst_Strings().keySet(), b.keySet(), name);
            // a bundle that writes '' for an apostrophe is read through MessageFormat: no lone ' may quote
            boolean quoting = b.keySet().stream().anyMatch(k -> b.getString(k).contains("''"));
            for (Object[] entry : base)
            {
                String text = b.getString((String)entry[0]);
                String shown = MessageFormat.format(text, a);
                // For each index 0 to 3, the translation must fill "<i>" exactly when the base
                // text has "{i}". For example, a base "Server {0}" needs "<0>" in the shown text.
                for (int i = 0; i < 4; i++)
                    assertEquals(((String)entry[1]).contains("{" + i + "}"), shown.contains("<" + i + ">"), name + " " + entry[0]);
                // The expected text undoes the '' escape and fills each placeholder by hand, so
                // "l''hôte {0}" becomes "l'hôte <0>". Only quoting bundles must match
                // MessageFormat exactly.
                String plain = text.replace("''", "'");
                for (int i = 0; i < 4; i++)
                    plain = plain.replace("{" + i + "}", a[i].toString());
                if (quoting)
                    assertEquals(plain, shown, name + " " + entry[0]);
            }
        }
    }

    @Test
    void windowsChecksAndLaunchWorkOnTheConsoleFiles() throws Exception
    {
        // getInstInfo reads the earlier install.properties from the bean13 location, and
        // checkConsoleRunning then finds the folder free.
        Files.write(tmp.resolve("install.properties"), List.of("2.1", tmp.toString(), "srv", "no"));
        Path exe = tmp.resolve("TBSMConsole.exe");
        Files.write(exe, List.of("console"));
        ((ProductService)w.getService("productService")).setProductBeanProperty("/product.xml", "bean13", "installLocation", tmp.toString());
        w.execute("getInstInfo");
        w.execute("checkConsoleRunning");
        assertEquals("yes", w.resolveString("$W(checkConsoleRunning.readyToInstall)"));
        // The check leaves the console exe as it was and leaves no TBSMConsoleCopy.exe behind.
        assertEquals(List.of("console"), lines(exe));
        assertFalse(Files.exists(tmp.resolve("TBSMConsoleCopy.exe")));

        Path launcher = tmp.resolve("TBSMConsole");
        // The fake launcher writes its working directory to a file named started.
        Files.write(launcher, List.of("#!/bin/sh", "pwd > started"));
        launcher.toFile().setExecutable(true);
        w.execute("launchConsoleWin");
        // The launch runs asynchronously, so the test polls up to 50 times 100 ms for a non-empty
        // started file.
        for (int i = 0; i < 50 && !(Files.exists(tmp.resolve("started")) && Files.size(tmp.resolve("started")) > 0); i++)
            Thread.sleep(100);
        // The console was started with the install folder as its working directory.
        assertEquals(List.of(tmp.toString()), lines(tmp.resolve("started")));
    }

    @Test
    void desktopIconIsIntrospectedThroughItsBeanInfo() throws Exception
    {
        List<String> names = new ArrayList<>();
        // The names are compared in the order the BeanInfo returns them.
        for (PropertyDescriptor d : Introspector.getBeanInfo(DesktopIcon.class).getPropertyDescriptors())
            names.add(d.getName());
        assertEquals(List.of("args", "folder", "folderGroup", "folderOwner", "itemGroup", "itemOwner", "name",
                "relativeTarget", "target", "workingDirectory", "workingDirectoryRelative"), names);
    }
}

package com.syrerio.tbsm.ui;

import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.server.Servers;
import com.syrerio.tbsm.ui.dialogs.UILogonFrame;
import com.syrerio.tbsm.ui.wam.PsFrameManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/**
 * Starts the console once in the test JVM, as TMUI's main does (no -host: the server runs in this
 * process, on the shipped database settings). Logon itself fails (TMED's key is blank), so the
 * main window is reached with credentials made and registered the way Servers.loginImpl makes them
 * on a successful login, handed to TMUI.logonCompleted as UILogonFrame does after a logon.
 */
final class ConsoleFixture {

    private static boolean started = false;
    private static boolean loggedOn = false;
    private static PsFrameManager main = null;

    private ConsoleFixture() {
    }

    static UILogonFrame showingLogonFrame() {
        for (Frame f : Frame.getFrames()) {
            if (f instanceof UILogonFrame && f.isShowing()) {
                return (UILogonFrame) f;
            }
        }
        return null;
    }

    static UILogonFrame waitForLogonFrame() throws InterruptedException {
        UILogonFrame logon = null;
        for (int i = 0; i < 600 && logon == null; i++) {
            Thread.sleep(100);
            logon = showingLogonFrame();
        }
        return logon;
    }

    /** TMUI started with -username tester; returns its logon window once it shows. */
    static synchronized UILogonFrame logonFrame() throws Exception {
        if (!started) {
            started = true;
            // the in-process server keeps the users' preferences in a folder of this run only
            System.setProperty("com.syrerio.tbsm.server.PreferencesServer.directory",
                    java.nio.file.Files.createTempDirectory("tbsm-console-test").toString());
            TMUI.main(new String[] {"-username", "tester"});
        }
        return waitForLogonFrame();
    }

    /** The main window's frame manager, after logon as administrator. */
    static synchronized PsFrameManager mainWindow() throws Exception {
        if (!loggedOn) {
            loggedOn = true;
            logonFrame();
            TMCredentials creds = new TMCredentials("admin");
            creds.setToken("-1");
            creds.setSeqNo(9001);
            creds.setEncodedUserInfo("encoded-admin");
            Method activeUsers = Servers.class.getDeclaredMethod("getActiveUsers");
            activeUsers.setAccessible(true);
            ((Set) activeUsers.invoke(Servers.getInstance())).add(creds);
            // what TMCommonServices.login does with the credentials the server returns
            TMServices services = TMServices.getServices();
            creds.setLocale(services.getIntlPreferences().getLanguageLocale());
            services.setCredentials(creds);
            Method crl = TMCommonServices.class.getDeclaredMethod("setCRLIds");
            crl.setAccessible(true);
            crl.invoke(services);
            // UILogonFrame calls logonCompleted on its request thread
            Thread logon = new Thread(() -> ((TMUI) services.getUI()).logonCompleted(creds));
            logon.start();
            logon.join(60000);
            for (int i = 0; i < 300 && main == null; i++) {
                if (services.getWorkAreaManager() != null
                        && services.getWorkAreaManager().getMainFrameManager().getJFrame().isShowing()) {
                    main = services.getWorkAreaManager().getMainFrameManager();
                } else {
                    Thread.sleep(100);
                }
            }
        }
        return main;
    }

    static JFrame mainFrame() throws Exception {
        return mainWindow().getJFrame();
    }

    /** Clicks the menu item with the given command (a text bundle key) in the main window. */
    static void clickMenu(String command) throws Exception {
        AbstractButton item = findMenuItem(mainFrame().getJMenuBar(), command);
        if (item == null) {
            throw new AssertionError("no menu item " + command);
        }
        SwingUtilities.invokeAndWait(item::doClick);
    }

    /** Clicks the menu item with the given command; to be called on the event thread. */
    static void clickMenuNow(String command) throws Exception {
        AbstractButton item = findMenuItem(mainFrame().getJMenuBar(), command);
        if (item == null) {
            throw new AssertionError("no menu item " + command);
        }
        item.doClick();
    }

    /** Clicks a menu item without waiting: the command may show a modal dialog. */
    static void clickLater(String command) throws Exception {
        AbstractButton item = findMenuItem(mainFrame().getJMenuBar(), command);
        if (item == null) {
            throw new AssertionError("no menu item " + command);
        }
        SwingUtilities.invokeLater(item::doClick);
    }

    static AbstractButton findMenuItem(MenuElement menu, String command) {
        for (MenuElement e : menu.getSubElements()) {
            if (e instanceof AbstractButton && command.equals(((AbstractButton) e).getActionCommand())) {
                return (AbstractButton) e;
            }
            AbstractButton found = findMenuItem(e, command);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the component tree under c shows a text holding the given part. */
    static boolean showsText(Container c, String part) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (holdsText(c, part)) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    private static boolean holdsText(Container c, String part) {
        for (Component child : c.getComponents()) {
            String text = null;
            if (child instanceof javax.swing.text.JTextComponent) {
                text = ((javax.swing.text.JTextComponent) child).getText();
            } else if (child instanceof javax.swing.JLabel) {
                text = ((javax.swing.JLabel) child).getText();
            } else if (child instanceof javax.swing.JTree) {
                javax.swing.JTree tree = (javax.swing.JTree) child;
                StringBuilder rows = new StringBuilder();
                for (int r = 0; r < tree.getRowCount(); r++) {
                    rows.append(tree.getPathForRow(r).getLastPathComponent()).append('\n');
                }
                text = rows.toString();
            }
            if (text != null && text.contains(part)) {
                return true;
            }
            if (child instanceof Container && holdsText((Container) child, part)) {
                return true;
            }
        }
        return false;
    }
}

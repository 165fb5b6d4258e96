/*
 * Drives the console's main window through its menus and services and checks what it shows against
 * the in-process server. The window comes from ConsoleFixture's shared logon. @Order sequences the
 * tests against that one window in one JVM. Order 1 checks the panes. Order 2 covers help, the
 * about box and a split pane. Later orders toggle view settings, try a rejected logon, raise
 * lost-connection boxes and edit workspaces. Order 10 signs off last because it closes the window
 * the other tests need. State changes are awaited by polling in 100 ms steps.
 */
package com.syrerio.tbsm.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMNotificationStatusChanged;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMWorkspace;
import com.syrerio.tbsm.common.TMWorkspaceManager;
import com.syrerio.tbsm.ui.indicator.UIServerStatusMessageBox;
import com.syrerio.tbsm.ui.indicator.UISuperStatusAreaManager;
import com.syrerio.tbsm.ui.menu.PsToolbarManager;
import com.syrerio.tbsm.ui.util.UIBackgroundImageDialog;
import com.syrerio.tbsm.ui.view.UIOpenSelections;
import com.syrerio.tbsm.ui.wam.PsFrameManager;
import com.syrerio.tbsm.ui.wam.UIConsoleFrame;
import com.syrerio.tbsm.ui.workspace.PsWorkspaceManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.help.JHelp;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The main window behind logon, driven from its menu against the in-process server and MariaDB.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConsoleMainWindowTest {

    @Test
    @Order(1)
    void mainWindowShowsItsPanesAndTheServer() throws Exception {
        PsFrameManager fm = ConsoleFixture.mainWindow();
        assertNotNull(fm, "the main window did not open");
        JFrame frame = fm.getJFrame();
        assertEquals(TMServices.getTextBundle().getText("s301"), frame.getTitle());
        UIConsoleFrame console = fm.getUIConsoleFrame();
        assertTrue(console.getWorkspacePane().isVisible());
        assertTrue(console.getNavigationAreaPane().isVisible());
        // the business systems of the database in the navigation pane, the connection in the status bar
        assertTrue(ConsoleFixture.showsText(console.getNavigationArea(), "Payroll"), "no business system shown");
        assertTrue(ConsoleFixture.showsText(console.getStatusArea(), "User 'admin'"), "no connection status");
    }

    @Test
    @Order(2)
    void helpOpensAndClosesInTheRightPane() throws Exception {
        UIConsoleFrame console = ConsoleFixture.mainWindow().getUIConsoleFrame();
        ConsoleFixture.clickMenu("s8000");
        // The command toggles help; up to 100 polls of 100 ms give help ten seconds to come up.
        for (int i = 0; i < 100 && !console.isHelpDisplayed(); i++) {
            Thread.sleep(100);
        }
        assertTrue(console.isHelpDisplayed());
        assertTrue(console.getHelpPane().isVisible());
        // isVisible alone would pass for a pane never added to the frame; isShowing also needs the
        // pane and all its ancestors shown.
        assertTrue(console.getHelpPane().getConsolePane().isShowing(), "help pane not in the window");
        // Clicking the same command again closes help, so the test leaves the window as it found
        // it.
        ConsoleFixture.clickMenu("s8000");
        for (int i = 0; i < 100 && console.isHelpDisplayed(); i++) {
            Thread.sleep(100);
        }
        assertFalse(console.getHelpPane().isVisible());
    }

    @Test
    @Order(2)
    void keyboardHelpAndQuestionsShowTheirTopics() throws Exception {
        UIConsoleFrame console = ConsoleFixture.mainWindow().getUIConsoleFrame();
        ConsoleFixture.clickMenu("s8004");
        assertTrue(ConsoleFixture.showsText(console.getHelpPane().getConsolePane(), "F8 moves the focus"),
                "keyboard help topic not shown");
        ConsoleFixture.clickMenu("s160");
        assertTrue(ConsoleFixture.showsText(console.getHelpPane().getConsolePane(), "Frequently asked questions"),
                "questions topic not shown");
        // Tests sharing order 2 run in no declared order among themselves, so each one that opens
        // help closes it again.
        console.closeHelp();
    }

    @Test
    @Order(2)
    void helpLayerOfAFrameIsHiddenAndShownAgain() throws Exception {
        // The one-element array lets the lambda that runs on the event thread hand the frame it
        // builds back to the test thread.
        UIFrame[] frame = new UIFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new UIFrame("Help layer", UIFrame.class.getName());
            frame[0].setHelpVisible(false);
        });
        // Hiding the frame's help is expected to hide its whole layered pane; showing it again
        // must make the pane visible again.
        assertFalse(frame[0].getLayeredPane().isVisible(), "the frame's help layer still shows");
        SwingUtilities.invokeAndWait(() -> frame[0].setHelpVisible(true));
        assertTrue(frame[0].getLayeredPane().isVisible(), "the frame's help layer is not shown again");
        SwingUtilities.invokeAndWait(frame[0]::dispose);
    }

    /**
     * Depth-first search for the first JHelp under c, in component order; returns null when none
     * has been added yet.
     */
    private static JHelp findHelp(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JHelp) {
                return (JHelp) child;
            }
            if (child instanceof Container) {
                JHelp found = findHelp((Container) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    @Order(2)
    void helpMenuOpensContentsIndexMessagesAndSearch() throws Exception {
        UIConsoleFrame console = ConsoleFixture.mainWindow().getUIConsoleFrame();
        // Each pair holds a menu command and the navigator name the help view must switch to after
        // that command is clicked. The pairs run in turn on the same help pane.
        String[][] views = {{"s8002", "TOC"}, {"s051", "Index"}, {"s8003", "MessageIndex"}, {"s8001", "Search"}};
        for (String[] view : views) {
            ConsoleFixture.clickMenu(view[0]);
            String shown = null;
            // Help is looked up anew on each pass because it may not exist yet; shown stays null
            // until it does.
            for (int i = 0; i < 100 && !view[1].equals(shown); i++) {
                Thread.sleep(100);
                JHelp help = findHelp(console.getHelpPane().getConsolePane());
                shown = help == null ? null : help.getCurrentNavigator().getNavigatorName();
            }
            assertEquals(view[1], shown);
            JHelp help = findHelp(console.getHelpPane().getConsolePane());
            // The chosen navigator and the topic viewer must both be showing, not merely current.
            assertTrue(help.getCurrentNavigator().isShowing() && help.getContentViewer().isShowing(),
                    view[1] + " not shown beside the topic");
        }
        assertTrue(ConsoleFixture.showsText(console.getHelpPane().getConsolePane(), "Console window"));
        console.closeHelp();
    }

    @Test
    @Order(2)
    void aboutShowsTheProductAndCloses() throws Exception {
        JFrame frame = ConsoleFixture.mainFrame();
        // The about box's title is bundle text s303 filled in with the window title s301; below,
        // it must match exactly.
        String title = TMServices.getTextBundle().getText("s303", TMServices.getTextBundle().getText("s301"));
        // the about box is modal: click its menu item later on the event thread
        SwingUtilities.invokeLater(() -> {
            try {
                // This task already runs on the event thread, so the item is clicked directly.
                // clickMenu's invokeAndWait cannot be called from the event thread. The modal box
                // then blocks this queued task and not the test thread.
                ConsoleFixture.clickMenuNow("s052");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        JDialog about = null;
        for (int i = 0; i < 100 && about == null; i++) {
            Thread.sleep(100);
            // Only windows owned by the main frame are searched, so a dialog with the same title
            // from another owner is not taken.
            for (Window w : frame.getOwnedWindows()) {
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
                    about = (JDialog) w;
                }
            }
        }
        assertNotNull(about, "no about box");
        // the logo panel of the box, asked for its identifier as a dialog host asks its contexts
        UIBackgroundImageDialog logo = ConsoleToolsTest.find(about, UIBackgroundImageDialog.class, null);
        assertEquals(UIBackgroundImageDialog.class.getName(), logo.getIdentifier());
        // Disposing the modal box on the event thread ends its modal loop, so the queued click
        // task can return.
        SwingUtilities.invokeAndWait(about::dispose);
    }

    @Test
    @Order(2)
    void aSplitPaneKeepsTheDividerMovedAfterItsFirstPaintAtAFraction() throws Exception {
        // Class.forName with setAccessible lets the test build MySplitPane from outside its
        // package even if the class is not public. getConstructor still needs a public constructor
        // that takes an int.
        java.lang.reflect.Constructor<?> make = Class.forName("com.syrerio.tbsm.ui.util.MySplitPane")
                .getConstructor(int.class);
        make.setAccessible(true);
        JSplitPane split = (JSplitPane) make.newInstance(JSplitPane.HORIZONTAL_SPLIT);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(400, 300,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            split.setLeftComponent(new JPanel());
            split.setRightComponent(new JPanel());
            split.setDividerLocation(0.5);
            split.setSize(400, 300);
            split.doLayout();
            split.paint(image.getGraphics());
            // For a width of 400 the expected location is (400 - dividerSize) / 2. With a 10-pixel
            // divider that is 195, which shows the 0.5 fraction was applied at the first paint.
            assertEquals((400 - split.getDividerSize()) / 2, split.getDividerLocation());
            // the user drags the divider; the next paint keeps it there
            split.setDividerLocation(100);
            split.paint(image.getGraphics());
            // The second paint must not apply the 0.5 fraction again, which would move the divider
            // back to the middle.
            assertEquals(100, split.getDividerLocation());
        });
    }

    @Test
    @Order(3)
    void viewMenuHidesAndShowsToolbarAndBusinessSystems() throws Exception {
        PsFrameManager fm = ConsoleFixture.mainWindow();
        PsToolbarManager toolbar = (PsToolbarManager) fm.getService(PsToolbarManager.class);
        // Each toggle is clicked twice, so the test checks that it flips and still leaves the
        // setting as it was.
        boolean before = toolbar.isToolbarVisible();
        ConsoleFixture.clickMenu("s045");
        assertEquals(!before, toolbar.isToolbarVisible());
        ConsoleFixture.clickMenu("s045");
        assertEquals(before, toolbar.isToolbarVisible());

        UISuperStatusAreaManager status = (UISuperStatusAreaManager) fm.getService(UISuperStatusAreaManager.class);
        before = status.isSuperStatusAreaVisible();
        ConsoleFixture.clickMenu("s046");
        assertEquals(!before, status.isSuperStatusAreaVisible());
        ConsoleFixture.clickMenu("s046");
        assertEquals(before, status.isSuperStatusAreaVisible());

        UIConsoleFrame console = fm.getUIConsoleFrame();
        // The navigation pane is expected to be visible here, as order 1 asserted; the first click
        // hides it and the second restores it.
        ConsoleFixture.clickMenu("s0450");
        assertFalse(console.getNavigationAreaPane().isVisible());
        ConsoleFixture.clickMenu("s0450");
        assertTrue(console.getNavigationAreaPane().isVisible());
    }

    @Test
    @Order(4)
    void aLogonTheServerRejectsKeepsTheSession() throws Exception {
        ConsoleFixture.mainWindow();
        TMServices services = TMServices.getServices();
        TMCredentials session = services.getCredentials();
        // A logon the server rejects must throw TMException and must leave the current credentials
        // object and its server session in place.
        assertThrows(TMException.class, () -> services.login("nobody", "wrong"));
        assertSame(session, services.getCredentials());
        assertTrue(services.getServerAccess().isLoggedIn(session), "the session was logged out");
    }

    /** A workspace of operator oper, stored on the server; returns the server's copy. */
    private static TMWorkspace operatorWorkspace(TMWorkspaceManager manager, TMCredentials admin, String name)
            throws Exception {
        // The workspace belongs to oper, but the administrator's credentials save it;
        // saveWorkspace must report success.
        TMWorkspace ws = new TMWorkspace(name);
        ws.setOwner("oper");
        ws.setFullName(TMWorkspace.buildFullName("oper", name));
        assertTrue(manager.saveWorkspace(ws, admin, null));
        // The server's copy is fetched by full name so that later updates and deletes act on what
        // the server stored.
        return manager.getWorkspace(ws.getFullName(), admin);
    }

    @Test
    @Order(6)
    void editingAnotherWorkspaceLeavesTheOpenOneAndAutoOpensTheEditedOne() throws Exception {
        PsWorkspaceManager workspaces = (PsWorkspaceManager) ConsoleFixture.mainWindow()
                .getService(PsWorkspaceManager.class);
        TMCredentials admin = TMServices.getServices().getCredentials();
        TMWorkspaceManager manager = TMWorkspace.getWorkspaceManager();
        // open is the administrator's own "Shift", held locally and made current below; it shares
        // its short name with oper's "Shift".
        TMWorkspace open = new TMWorkspace("Shift");
        open.setOwner(TMCredentials.TBSM_ADMINISTRATOR);
        open.setFullName(TMWorkspace.buildFullName(admin, "Shift"));
        TMWorkspace theirShift = operatorWorkspace(manager, admin, "Shift");
        TMWorkspace theirDay = operatorWorkspace(manager, admin, "Day");
        try {
            SwingUtilities.invokeAndWait(() -> workspaces.setWorkspace(open));
            // the administrator edits oper's "Shift" while the own "Shift" is open
            SwingUtilities.invokeAndWait(() -> assertTrue(
                    workspaces.updateWorkspace(theirShift, admin, "Shift", Arrays.asList("oper"), false)));
            // Editing oper's "Shift" must neither replace the open workspace nor change its full
            // name. The test expects the name built for the administrator to be the bare "Shift".
            assertSame(open, workspaces.getWorkspace());
            assertEquals("Shift", open.getFullName());
            // and makes oper's "Day" the workspace that opens at logon
            SwingUtilities.invokeAndWait(() -> assertTrue(
                    workspaces.updateWorkspace(theirDay, admin, "Day", Arrays.asList("oper"), true)));
            // The last argument true asks updateWorkspace to make oper's "Day" open at logon. A
            // new UIOpenSelections must then report the bypass set and oper's full name for "Day".
            UIOpenSelections selections = new UIOpenSelections();
            assertTrue(selections.isOpenBypass());
            assertEquals(TMWorkspace.buildFullName("oper", "Day"), selections.getWorkspaceName());
        } finally {
            // Clears the logon bypass and stores that, empties the open workspace and deletes both
            // of oper's workspaces, even after a failure. Without this, later logons would
            // auto-open oper's "Day".
            UIOpenSelections selections = new UIOpenSelections();
            selections.setOpenBypass(false);
            selections.saveToPreferences(true);
            SwingUtilities.invokeAndWait(() -> workspaces.setWorkspace(new TMWorkspace(null)));
            manager.deleteWorkspace(theirShift, admin);
            manager.deleteWorkspace(theirDay, admin);
        }
    }

    /** The lost-connection boxes (GTMJC0589E) showing now. */
    private static List<JDialog> serverStatusBoxes() {
        // Looks through every window, not only those owned by the main frame, for showing dialogs
        // with this title.
        List<JDialog> boxes = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && "GTMJC0589E".equals(((JDialog) w).getTitle())) {
                boxes.add((JDialog) w);
            }
        }
        return boxes;
    }

    private static boolean waitForServerStatusBoxes(int count) throws Exception {
        // Polls for up to ten seconds until exactly count boxes show; the loop ends early on a
        // match.
        for (int i = 0; i < 100 && serverStatusBoxes().size() != count; i++) {
            Thread.sleep(100);
        }
        // what the event thread still holds has run
        SwingUtilities.invokeAndWait(() -> { });
        // Counting again after the empty invokeAndWait also catches a box that queued work showed
        // after the loop had already seen the expected count.
        return serverStatusBoxes().size() == count;
    }

    @Test
    @Order(5)
    void theServerStatusBoxShowsOncePerOutageAndCountsItsAttemptsAnew() throws Exception {
        UIServerStatusMessageBox status = ConsoleFixture.mainWindow().getServerStatusDialog();
        try {
            // two lost-connection events come before the event thread has shown the box
            CountDownLatch held = new CountDownLatch(1);
            // Blocking the event thread on the latch makes both of the next events arrive before
            // any box can be shown, which is the race this test covers.
            SwingUtilities.invokeLater(() -> {
                try {
                    held.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
            status.eventOccurred(new TMNotificationStatusChanged(3, 1, -1, -1));
            status.eventOccurred(new TMNotificationStatusChanged(3, 3, -1, -1));
            // Releasing the latch lets the queued work run; the two events together must produce
            // exactly one box.
            held.countDown();
            assertTrue(waitForServerStatusBoxes(1), "not one box for the outage");
            // The test treats this event as the connection coming back, so the box must close.
            status.eventOccurred(new TMNotificationStatusChanged(1, 3, -1, -1));
            assertTrue(waitForServerStatusBoxes(0), "the box stays after the connection is back");
            // a second outage: its own box counts the attempts from 1
            status.eventOccurred(new TMNotificationStatusChanged(3, 1, -1, -1));
            assertTrue(waitForServerStatusBoxes(1), "no box for the second outage");
            // A second event in the new outage must show "Connection attempts: 2" on that outage's
            // own box; the count starts again rather than continuing from the first outage.
            status.eventOccurred(new TMNotificationStatusChanged(3, 3, -1, -1));
            assertTrue(ConsoleFixture.showsText(serverStatusBoxes().get(0), "Connection attempts: 2"),
                    "the second outage's box does not count its attempts");
            status.eventOccurred(new TMNotificationStatusChanged(1, 3, -1, -1));
            assertTrue(waitForServerStatusBoxes(0), "the box stays after the connection is back");
        } finally {
            // the connection is back: no box may close the console
            UIServerStatusMessageBox.setStatusDialogShowing(false);
            // The dispose runs later on the event thread, after work already queued there, so
            // boxes that work shows are also closed.
            SwingUtilities.invokeLater(() -> serverStatusBoxes().forEach(JDialog::dispose));
        }
    }

    @Test
    @Order(10)
    void signOffClosesTheMainWindowAndShowsLogonAgain() throws Exception {
        JFrame frame = ConsoleFixture.mainFrame();
        // Signing off must bring back the logon window and hide the main frame. It runs at order
        // 10, last, because the tests before it need the main window.
        ConsoleFixture.clickMenu("s005");
        assertNotNull(ConsoleFixture.waitForLogonFrame(), "no logon window after sign off");
        assertFalse(frame.isShowing());
    }
}

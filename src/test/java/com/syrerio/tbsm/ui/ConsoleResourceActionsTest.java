/*
 * Drives the console's resource actions end to end against the running main window and the MariaDB
 * database. Each test finds its starting point (the business systems tree, the SYSB events view or
 * a table view of SYSA), sends synthetic mouse events or button clicks on the Swing event thread,
 * and then checks both the window and the database rows through count. The helpers at the bottom
 * find components by simple class name, by type or by label, and poll in 100 ms steps. They reach
 * panel fields through reflective getter calls. All tests share one database and one main window,
 * so each test resets or removes what it adds in finally blocks, and removeWhatTheTestsMade
 * deletes every row named with PREFIX once all tests have run. The events table of SYSB is cached
 * in a static field and reused by later tests.
 */
package com.syrerio.tbsm.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.tbsm.ui.table.UICIDSFFilter;
import com.syrerio.tbsm.ui.table.UIColumnCID;
import com.syrerio.tbsm.ui.wam.UIConsoleFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * The console's resource actions, each driven from the main window (menu or context menu of the
 * business systems tree) against the in-process server and MariaDB: new business system and child
 * object, copy, paste, delete, drag and drop, priority, operational tasks and the task monitor,
 * ownership notes, registering files, problem tickets and change requests. Each test checks what
 * the window shows and what the database holds; what they make is removed again.
 */
class ConsoleResourceActionsTest {

    /**
     * Starts every name and subject the tests create, so the cleanup can find them all with one
     * LIKE pattern of PREFIX plus '%' without touching the rows the tests rely on, such as
     * Payroll, Billing or SYSA.
     */
    private static final String PREFIX = "ActionsTest ";

    /**
     * Runs once after all tests, and also directly from the drag test. The order matters: event
     * ownership is cleared through the notes before the notes are deleted, and the notes go before
     * the business systems and systems.
     */
    @AfterAll
    static void removeWhatTheTestsMade() throws Exception {
        // One connection serves every step, and try-with-resources closes it even when a statement
        // fails.
        try (Connection c = db()) {
            // Owners are cleared first because the join runs through note_event, and once the
            // notes and their links are deleted this UPDATE would find nothing. The events that
            // the tests' notes owned become unowned again, so a later run can own them once more.
            try (PreparedStatement s = c.prepareStatement("UPDATE event_log e JOIN note_event n ON n.evt_id = e.evt_id"
                    + " JOIN NOTE_C c ON c.id = n.noteid SET e.owner = NULL WHERE c.Subject LIKE ?")) {
                s.setString(1, PREFIX + "%");
                s.executeUpdate();
            }
            // A multi-table DELETE removes each note together with its event links. The LEFT JOIN
            // also catches notes without any linked event. The committed = 0 branch removes every
            // uncommitted note, whatever its subject.
            try (PreparedStatement s = c.prepareStatement("DELETE n, c FROM NOTE_C c LEFT JOIN note_event n ON n.noteid = c.id"
                    + " WHERE c.Subject LIKE ? OR c.committed = 0")) {
                s.setString(1, PREFIX + "%");
                s.executeUpdate();
            }
            // The class id builds both the table name and the procedure name, so "LOB" uses LOB_C
            // and delete_LOB, and "SYS" uses SYS_C and delete_SYS.
            for (String cid : new String[] {"LOB", "SYS"}) {
                // The ids are collected first and deleted afterwards, so the result set is closed
                // before any procedure runs on the same connection.
                List<Integer> ids = new ArrayList<>();
                // Matches live rows named with the prefix and also any row that is the source of a
                // LOBL link. The business system made by the paste or drag tests links to SYSA
                // this way but carries no prefix in its name, so only this second branch finds it.
                try (PreparedStatement s = c.prepareStatement("SELECT id FROM " + cid + "_C WHERE deleted = 0 AND (name LIKE ?"
                        + " OR id IN (SELECT src_id FROM obj_link WHERE link_type = 'LOBL' AND src_cid = ?))")) {
                    s.setString(1, PREFIX + "%");
                    s.setString(2, cid);
                    try (ResultSet r = s.executeQuery()) {
                        while (r.next()) {
                            ids.add(r.getInt(1));
                        }
                    }
                }
                for (int id : ids) {
                    // Each row goes through the delete_LOB or delete_SYS procedure rather than a
                    // plain DELETE. The integer out parameter is registered because the call needs
                    // it, but its value is never read.
                    try (java.sql.CallableStatement d = c.prepareCall("{call delete_" + cid + "(?, ?)}")) {
                        d.setInt(1, id);
                        d.registerOutParameter(2, java.sql.Types.INTEGER);
                        d.execute();
                    }
                }
            }
        }
    }

    @Test
    void newBusinessSystemFromTheConsoleMenu() throws Exception {
        UIConsoleFrame console = ConsoleFixture.mainWindow().getUIConsoleFrame();
        // The menu item opens a modal dialog, so it is clicked from another thread; a blocking
        // click would not return until the dialog closed and the test could not fill it in.
        clickLater("s002");
        JDialog dialog = waitForDialog("UINewObjectDialog");
        Object panel = find(dialog, "UINewObjectDialog");
        // Uses the clock's milliseconds modulo 100000, so a reading ending in ...12345 gives
        // "ActionsTest 12345". This keeps names of separate runs apart while staying short.
        String name = PREFIX + System.currentTimeMillis() % 100000;
        // Typing and clicking run together on the event thread. type ends with a key release, so
        // the field's listeners see an edit before Create is pressed.
        SwingUtilities.invokeAndWait(() -> {
            type(((com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField) call(panel, "getNameField")).getTextField(), name);
            ((AbstractButton) call(panel, "getCreateButton")).doClick();
        });
        // ConsoleFixture.showsText looks for the name in the navigation area, and the next check
        // looks for it in the workspace's console pane.
        assertTrue(ConsoleFixture.showsText(console.getNavigationArea(), name), "new business system not shown");
        // and opens in a view of its own
        assertTrue(ConsoleFixture.showsText((Container) console.getWorkspacePane().getConsolePane(), name), "no view of the new business system");
        // Expects exactly one live business system with this name whose incoming link comes from a
        // LOBC source. Zero or two rows both fail the assertion.
        assertEquals(1, count("SELECT COUNT(*) FROM LOB_C b JOIN obj_link l ON l.dst_cid = 'LOB' AND l.dst_id = b.id"
                + " AND l.src_cid = 'LOBC' WHERE b.deleted = 0 AND b.name = ?", name));
    }

    @Test
    void newChildObjectFromTheContextMenu() throws Exception {
        JTree tree = navigationTree();
        String name = PREFIX + "child " + System.currentTimeMillis() % 100000;
        // "System" is looked up through submenus as well, because findItem opens each submenu's
        // popup while it searches.
        rightClick(tree, "Payroll");
        clickPopupItem("System");
        JDialog dialog = waitForDialog("UINewObjectDialog");
        Object panel = find(dialog, "UINewObjectDialog");
        SwingUtilities.invokeAndWait(() -> {
            type(((com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField) call(panel, "getNameField")).getTextField(), name);
            ((AbstractButton) call(panel, "getCreateButton")).doClick();
        });
        // The query expects the new system to be linked from business system id 1, the same id the
        // priority test updates for Payroll. The database is polled first, then the tree, because
        // the tree only refreshes after the server has stored the row.
        assertTrue(waitFor(() -> count("SELECT COUNT(*) FROM SYS_C s JOIN obj_link l ON l.dst_cid = 'SYS' AND l.dst_id = s.id"
                + " AND l.src_cid = 'LOB' AND l.src_id = 1 WHERE s.deleted = 0 AND s.name = ?", name) == 1), "no system under Payroll");
        // The message supplier runs only on failure and lists every visible tree row, which shows
        // what the tree held instead.
        assertTrue(waitFor(() -> shownUnder(tree, "Payroll", name)), () -> "new system not shown under Payroll: " + rows(tree));
        // the new resource's properties open
        JDialog properties = waitForDialog("UIPropertiesDialog");
        assertTrue(ConsoleFixture.showsText(properties, name), "properties of the new system not shown");
        // close presses the dialog's Cancel, Close or OK button, whichever it finds first, and
        // waits until the dialog is gone.
        close(properties);
    }

    @Test
    void copyPasteAndDeleteInTheBusinessSystemsTree() throws Exception {
        JTree tree = navigationTree();
        // copy system SYSA from Payroll, paste it into Billing: a business system linked to SYSA, under Billing
        assertTrue(waitFor(() -> shownUnder(tree, "Payroll", "SYSA")), () -> "SYSA not shown under Payroll: " + rows(tree));
        rightClick(tree, "SYSA");
        clickPopupItem("Copy");
        rightClick(tree, "Billing");
        clickPopupItem("Paste");
        // Counts live business systems under Billing (LOB 2, reached by a LOBC link) that carry a
        // LOBL link to SYS 1, SYSA. The paste should make exactly one. The same text serves later
        // to check that the delete removed it.
        String pasted = "SELECT COUNT(*) FROM LOB_C b JOIN obj_link p ON p.link_type = 'LOBC' AND p.src_cid = 'LOB'"
                + " AND p.src_id = 2 AND p.dst_cid = 'LOB' AND p.dst_id = b.id JOIN obj_link l ON l.link_type = 'LOBL'"
                + " AND l.src_cid = 'LOB' AND l.src_id = b.id AND l.dst_cid = 'SYS' AND l.dst_id = 1 WHERE b.deleted = 0";
        assertTrue(waitFor(() -> count(pasted) == 1), "no link to SYSA under Billing");
        assertTrue(waitFor(() -> shownUnder(tree, "Billing", "SYSA")), () -> "SYSA not shown under Billing: " + rows(tree));

        // delete it from Billing again
        SwingUtilities.invokeAndWait(() -> tree.setSelectionPath(rowUnder(tree, "Billing", "SYSA")));
        rightClickSelected(tree);
        clickPopupItem("Delete...");
        // Answers the confirmation box. clickInDialog clicks later on the event thread, so a
        // closing modal box cannot block the test thread.
        clickInDialog("Yes");
        assertTrue(waitFor(() -> count(pasted) == 0), "the pasted business system is still under Billing");
        assertTrue(waitFor(() -> rowUnder(tree, "Billing", "SYSA") == null), () -> "SYSA still shown under Billing: " + rows(tree));
        // Deleting under Billing removes only the linking business system; SYS 1 itself must stay
        // live.
        assertEquals(1, count("SELECT COUNT(*) FROM SYS_C WHERE id = 1 AND deleted = 0"), "the original was deleted");
    }

    @Test
    void dragAndDropLinksAResourceIntoABusinessSystem() throws Exception {
        JTree tree = navigationTree();
        assertTrue(waitFor(() -> shownUnder(tree, "Payroll", "SYSA")), () -> "SYSA not shown under Payroll: " + rows(tree));
        // Robot moves the real pointer in screen coordinates, so the console window must be on top
        // or the events would reach another window.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(tree).toFront());
        // drag SYSA with the mouse and drop it on Billing
        java.awt.Point from = onScreen(tree, rowUnder(tree, "Payroll", "SYSA"));
        java.awt.Point to = onScreen(tree, pathOf(tree, "Billing"));
        java.awt.Robot robot = new java.awt.Robot();
        // A 20 ms pause after each robot action gives the event thread time to handle every
        // motion.
        robot.setAutoDelay(20);
        robot.mouseMove(from.x, from.y);
        robot.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
        // Moves in 20 equal steps rather than jumping, so the tree sees a drag in progress. For
        // example, from (100, 200) to (100, 260), step 1 goes to y = 200 + 60 * 1 / 20 = 203 and
        // step 20 ends exactly on the target.
        for (int i = 1; i <= 20; i++) {
            robot.mouseMove(from.x + (to.x - from.x) * i / 20, from.y + (to.y - from.y) * i / 20);
        }
        robot.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
        // This is the same query as the paste test, because a drop on Billing should create the
        // same linking business system.
        String dropped = "SELECT COUNT(*) FROM LOB_C b JOIN obj_link p ON p.link_type = 'LOBC' AND p.src_cid = 'LOB'"
                + " AND p.src_id = 2 AND p.dst_cid = 'LOB' AND p.dst_id = b.id JOIN obj_link l ON l.link_type = 'LOBL'"
                + " AND l.src_cid = 'LOB' AND l.src_id = b.id AND l.dst_cid = 'SYS' AND l.dst_id = 1 WHERE b.deleted = 0";
        assertTrue(waitFor(() -> count(dropped) == 1), "no link to SYSA under Billing");
        assertTrue(waitFor(() -> shownUnder(tree, "Billing", "SYSA")), () -> "SYSA not shown under Billing: " + rows(tree));
        removeWhatTheTestsMade(); // the link, before another test pastes the same
    }

    @Test
    void priorityFromTheContextMenu() throws Exception {
        JTree tree = navigationTree();
        try {
            rightClick(tree, "Payroll");
            clickPopupItem("Low");
            // The test expects the Low item to store PriorityID 2 on business system 1.
            assertTrue(waitFor(() -> count("SELECT COUNT(*) FROM LOB_C WHERE id = 1 AND PriorityID = 2") == 1), "priority not stored");
            // Besides the row, the resource object held by the tree node must pick up the new
            // _PriorityID; otherwise the tree would keep showing the old priority.
            assertTrue(waitFor(() -> ((com.syrerio.tbsm.ui.view.UIResource) ((javax.swing.tree.DefaultMutableTreeNode)
                    pathOf(tree, "Payroll").getLastPathComponent()).getUserObject()).getTMResource()
                    .getAttributes().getInt("_PriorityID") == 2), "the tree's resource keeps the old priority");
        } finally {
            // Runs whether or not the assertions pass, and writes PriorityID 1 back so later tests
            // find Payroll as before.
            try (Connection c = db(); PreparedStatement s = c.prepareStatement("UPDATE LOB_C SET PriorityID = 1 WHERE id = 1")) {
                s.executeUpdate();
            }
        }
    }

    @Test
    void operationalTaskRunsAndTheTaskMonitorShowsIt() throws Exception {
        JTree tree = navigationTree();
        rightClick(tree, "Payroll");
        clickPopupItem("List Children...");
        JDialog settings = waitForDialog("UITaskSettingsDialog");
        // Start is pressed in whatever dialog shows it, and the settings dialog must then close on
        // its own.
        clickInDialog("Start");
        assertTrue(waitFor(() -> !settings.isShowing()), "task settings stay open");
        // the monitor shows the task's output: the children of Payroll
        Component monitor = waitForComponent("UITaskMonitor");
        assertTrue(ConsoleFixture.showsText((Container) monitor, "SYSA"), "task output not shown");
        // closed, Console > Task Monitor... shows it again
        SwingUtilities.invokeAndWait(() -> com.syrerio.tbsm.common.TMServices.getServices().getWorkAreaManager()
                .close((com.syrerio.tbsm.ui.external.IPsUIContext) monitor));
        assertTrue(waitFor(() -> !monitor.isShowing()), "task monitor does not close");
        // The check reuses the same monitor reference, so the menu item must show that existing
        // monitor again rather than build a new one.
        ConsoleFixture.clickMenu("s065");
        assertTrue(waitFor(() -> monitor.isShowing()), "task monitor not shown");
    }

    @Test
    void ownershipNoteFromTheContextMenu() throws Exception {
        JTree tree = navigationTree();
        rightClick(tree, "Payroll");
        clickPopupItem("Ownership...");
        JDialog editor = waitForDialog("UINoteEditorPanel");
        // the events of Payroll's system SYSA that nobody owns yet
        assertTrue(waitFor(() -> findCellText(editor, "SYSA")), "the events to own are not listed");
        String subject = PREFIX + "note " + System.currentTimeMillis() % 100000;
        commitNote(editor, subject);
        // The note must be committed, owned by admin, still Open, and have business system 1 as
        // its creator.
        assertEquals(1, count("SELECT COUNT(*) FROM NOTE_C WHERE Subject = ? AND UserID = 'admin' AND CreatorCID = 'LOB'"
                + " AND CreatorObjID = 1 AND Status = 'Open' AND committed = 1", subject), "note not stored");
        // Exactly two events must now be owned by admin through the new note, so the test depends
        // on Payroll having two unowned events at this point.
        assertEquals(2, count("SELECT COUNT(*) FROM event_log e JOIN note_event n ON n.evt_id = e.evt_id JOIN NOTE_C c"
                + " ON c.id = n.noteid WHERE c.Subject = ? AND e.owner = 'admin'", subject), "events not owned");
    }

    @Test
    void ownershipOfAnEventFromTheEventsView() throws Exception {
        try (Connection c = db()) {
            // a message of SYSB that has just come in: SYSB's newest, the one that may be owned
            ConsoleViewsTest.addEvent(c, 9911, "MESG", 2, "SYSB stopped", new java.sql.Timestamp(System.currentTimeMillis()));
        }
        try {
            // Opens or refreshes the SYSB events view and waits until the new event's row appears.
            javax.swing.JTable events = eventsOfSYSB("SYSB stopped");
            rightClickRow(events, "SYSB stopped");
            clickPopupItem("Take Ownership...");
            JDialog editor = waitForDialog("UINoteEditorPanel");
            assertTrue(waitFor(() -> findCellText(editor, "SYSB stopped")), "the event to own is not listed");
            String subject = PREFIX + "event " + System.currentTimeMillis() % 100000;
            commitNote(editor, subject);
            // The note's creator is system 2 (SYSB), and it must be linked to the event 9911 that
            // was owned.
            assertEquals(1, count("SELECT COUNT(*) FROM NOTE_C c JOIN note_event n ON n.noteid = c.id WHERE c.Subject = ?"
                    + " AND c.CreatorCID = 'SYS' AND c.CreatorObjID = 2 AND n.evt_id = 9911 AND c.committed = 1", subject),
                    "the event's note not stored");
            // the event now has its note: Take Ownership no more, View Note shows the note and its event
            rightClickRow(events, "SYSB stopped");
            // The same right click on the now-owned event must leave Take Ownership disabled,
            // while View Note must still be offered.
            assertTrue(!popupItem("Take Ownership...").isEnabled(), "an owned event offered again");
            clickPopupItem("View Note");
            JDialog note = waitForDialog("UINoteEditorPanel");
            assertTrue(waitFor(() -> findCellText(note, "SYSB stopped")), "the note's events are not listed");
            close(note);
        } finally {
            try (Connection c = db()) {
                ConsoleViewsTest.removeEvent(c, 9911);
            }
        }
    }

    @Test
    void eventPropertiesShowTheEventAndItsTakeOwnershipOpensTheNoteEditor() throws Exception {
        try (Connection c = db()) {
            // a High exception and, newest, a High message of SYSB (the message that may be owned)
            ConsoleViewsTest.addEvent(c, 9912, "EXCP", 2, "SYSB overloaded", new java.sql.Timestamp(System.currentTimeMillis() - 1000));
            ConsoleViewsTest.addEvent(c, 9913, "MESG", 2, "SYSB paging", new java.sql.Timestamp(System.currentTimeMillis()));
            // Sets evt_priority to 2 for both events; the details dialog is then expected to show
            // "High".
            c.createStatement().executeUpdate("UPDATE event_log SET evt_priority = 2 WHERE evt_id IN (9912, 9913)");
        }
        try {
            javax.swing.JTable events = eventsOfSYSB("SYSB paging");
            // Runs the same checks for the exception and for the message, so both event kinds go
            // through the details dialog.
            for (String event : new String[] {"SYSB overloaded", "SYSB paging"}) {
                rightClickRow(events, event);
                clickPopupItem("Properties...");
                JDialog detail = waitForDialog("UIEventDetailDialog");
                assertTrue(ConsoleFixture.showsText(detail, "made by a console test"), "no description of " + event);
                assertTrue(ConsoleFixture.showsText(detail, "High"), "no priority of " + event);
                AbstractButton take = findButton(detail, "Take Ownership...");
                assertTrue(take.isEnabled(), "no Take Ownership... of " + event);
                // Take Ownership opens a modal note editor, so it is clicked later; a blocking
                // click would hold this thread until the editor closed.
                SwingUtilities.invokeLater(take::doClick);
                close(waitForDialog("UINoteEditorPanel"));
                close(detail);
                // Some column of the event's row must still hold the description after both
                // dialogs closed, so opening the details must not have blanked the table's cells.
                boolean kept = false;
                for (int col = 0; col < events.getColumnCount(); col++) {
                    kept |= String.valueOf(events.getValueAt(rowOf(events, event), col)).contains("made by a console test");
                }
                assertTrue(kept, "the events table lost the description of " + event);
            }
        } finally {
            try (Connection c = db()) {
                ConsoleViewsTest.removeEvent(c, 9912);
                ConsoleViewsTest.removeEvent(c, 9913);
            }
        }
    }

    @Test
    void takeOwnershipIsOfferedAsItsRuleSays() throws Exception {
        java.sql.Timestamp now = new java.sql.Timestamp(System.currentTimeMillis());
        try (Connection c = db()) {
            // red exceptions: one of SYSB of priority Ignore, one of Payroll's SYSA of priority High
            ConsoleViewsTest.addEvent(c, 9914, "EXCP", 2, "SYSB ignored", now);
            ConsoleViewsTest.addEvent(c, 9915, "EXCP", 1, "SYSA overloaded", now);
            // One statement sets the two priorities: 5 for 9914 (the Ignore one) and 2 for 9915
            // (the High one).
            c.createStatement().executeUpdate("UPDATE event_log SET evt_priority = IF(evt_id = 9914, 5, 2) WHERE evt_id IN (9914, 9915)");
        }
        try {
            javax.swing.JTable events = eventsOfSYSB("SYSB ignored");
            rightClickRow(events, "SYSB ignored");
            assertTrue(!popupItem("Take Ownership...").isEnabled(), "an exception of priority Ignore offered in the events view");
            // Closes the open context menu before the next right click, so shownPopupItem reads a
            // fresh menu.
            SwingUtilities.invokeAndWait(MenuSelectionManager.defaultManager()::clearSelectedPath);
            // Payroll's Exceptions page offers the High one
            rightClick(navigationTree(), "Payroll");
            clickPopupItem("Properties...");
            JDialog properties = waitForDialog("UIPropertiesDialog");
            // The first JTree inside the properties dialog is the tree of its pages, and selecting
            // "Exceptions" in it switches the page.
            JTree pages = (JTree) findType(properties, JTree.class);
            SwingUtilities.invokeAndWait(() -> pages.setSelectionPath(pathOf(pages, "Exceptions")));
            // waitForTable searches every showing window, so the Exceptions page's table is found
            // once it lists SYSA's event.
            javax.swing.JTable exceptions = waitForTable("SYSA overloaded");
            rightClickRow(exceptions, "SYSA overloaded");
            assertTrue(popupItem("Take Ownership...").isEnabled(), "a High exception not offered on the Exceptions page");
            SwingUtilities.invokeAndWait(MenuSelectionManager.defaultManager()::clearSelectedPath);
            close(properties);
        } finally {
            try (Connection c = db()) {
                ConsoleViewsTest.removeEvent(c, 9914);
                ConsoleViewsTest.removeEvent(c, 9915);
            }
        }
    }

    @Test
    void viewNoteShowsItsDatesAndAssignsToThe390Users() throws Exception {
        try (Connection c = db()) {
            ConsoleViewsTest.addEvent(c, 9916, "MESG", 2, "SYSB noted", new java.sql.Timestamp(System.currentTimeMillis()));
            // The note is inserted as already committed and then linked to event 9916.
            // LAST_INSERT_ID is kept per connection, so the link insert must use this same
            // connection to get the note's id.
            c.createStatement().executeUpdate("INSERT INTO NOTE_C (CreatorCID, CreatorObjID, NoteType, Status, UserID, Subject,"
                    + " committed) VALUES ('SYS', 2, 'Ownership', 'Open', 'admin', '" + PREFIX + "dated', 1)");
            c.createStatement().executeUpdate("INSERT INTO note_event (noteid, evt_id) VALUES (LAST_INSERT_ID(), 9916)");
            c.createStatement().execute("CALL asisp_setTaskUserID('MVSOP9', 'pw', '390')");   // a 390 sign-on
        }
        try {
            javax.swing.JTable events = eventsOfSYSB("SYSB noted");
            rightClickRow(events, "SYSB noted");
            clickPopupItem("View Note");
            JDialog note = waitForDialog("UINoteEditorPanel");
            Object panel = find(note, "UINoteEditorPanel");
            // The text the panel shows for a missing value. Each date field is polled until it
            // shows something else, which means the note's stored dates were filled in.
            String none = com.syrerio.tbsm.common.TMServices.getTextBundle().getText("s371");
            // Both getters are called reflectively by name, because they are not public.
            for (String date : new String[] {"getDisplayFieldDateCreated", "getDisplayFieldDateUpdated"}) {
                com.syrerio.tbsm.ui.util.UILabeledDisplayField field = (com.syrerio.tbsm.ui.util.UILabeledDisplayField) call(panel, date);
                assertTrue(waitFor(() -> !field.getText().equals(none)), "no date: " + date);
            }
            // The assign-to list must include the user registered through asisp_setTaskUserID; the
            // sign-on is removed again in the finally block.
            String users = items(((com.syrerio.tbsm.ui.util.UILabeledComboBox) call(panel, "getComboBoxAssignTo")).getComboBox());
            assertTrue(users.contains("MVSOP9"), "Assign to: " + users);
            close(note);
        } finally {
            try (Connection c = db()) {
                ConsoleViewsTest.removeEvent(c, 9916);
                c.createStatement().executeUpdate("DELETE FROM task_user WHERE userid = 'MVSOP9'");
            }
        }
    }

    @Test
    void viewNoteOfTheEventsViewShowsTheNoteWithoutTakingOwnership() throws Exception {
        int noteId;
        try (Connection c = db()) {
            ConsoleViewsTest.addEvent(c, 9919, "MESG", 2, "SYSB general", new java.sql.Timestamp(System.currentTimeMillis()));
            c.createStatement().executeUpdate("INSERT INTO NOTE_C (CreatorCID, CreatorObjID, NoteType, Status, UserID, Subject,"
                    + " committed) VALUES ('SYS', 2, 'General', 'Open', 'admin', '" + PREFIX + "general', 1)");
            // The id is read back explicitly because it is needed twice: once for the link row and
            // once for the note resource passed to initiateViewNote.
            try (ResultSet r = c.createStatement().executeQuery("SELECT LAST_INSERT_ID()")) {
                r.next();
                noteId = r.getInt(1);
            }
            c.createStatement().executeUpdate("INSERT INTO note_event (noteid, evt_id) VALUES (" + noteId + ", 9919)");
        }
        try {
            javax.swing.JTable events = eventsOfSYSB("SYSB general");
            com.syrerio.tbsm.ui.event.UIEventViewContainer container = (com.syrerio.tbsm.ui.event.UIEventViewContainer)
                    ((com.syrerio.tbsm.ui.event.UIEventView) SwingUtilities.getAncestorOfClass(
                    com.syrerio.tbsm.ui.event.UIEventView.class, events)).getViewContainer();
            // Calls initiateViewNote from a new thread because it opens a modal dialog. The test
            // thread stays free to find and check it.
            new Thread(() -> container.initiateViewNote(new com.syrerio.tbsm.common.TMResource(noteId, "NOTE"),
                    new com.syrerio.tbsm.common.TMResource(9919, "MESG"))).start();
            JDialog note = waitForDialog("UINoteEditorPanel");
            assertTrue(ConsoleFixture.showsText(note, PREFIX + "general"), "the note is not shown");
            javax.swing.JComboBox type = ((com.syrerio.tbsm.ui.util.UILabeledComboBox)
                    call(find(note, "UINoteEditorPanel"), "getComboBoxType")).getComboBox();
            // The selected type is read before closing, because closing disposes the combo box's
            // dialog.
            Object shown = type.getSelectedItem();
            close(note);
            // taking ownership would make it an ownership note
            assertNotEquals("Ownership", shown, "the general note is shown as an ownership note");
        } finally {
            try (Connection c = db()) {
                ConsoleViewsTest.removeEvent(c, 9919);
            }
        }
    }

    @Test
    void anOperatorIsNotOfferedEventsThatAnotherUserOwns() throws Exception {
        long now = System.currentTimeMillis();
        try (Connection c = db()) {
            // a message of SYSB that nobody owns and an older one that another user owns
            ConsoleViewsTest.addEvent(c, 9917, "MESG", 2, "SYSB free", new java.sql.Timestamp(now));
            ConsoleViewsTest.addEvent(c, 9918, "MESG", 2, "SYSB taken", new java.sql.Timestamp(now - 1000));
            try (PreparedStatement s = c.prepareStatement("INSERT INTO NOTE_C (CreatorCID, CreatorObjID, NoteType, Status, UserID,"
                    + " Subject, committed) VALUES ('SYS', 2, 'Ownership', 'Open', ?, ?, 1)")) {
                s.setString(1, "oper");
                s.setString(2, PREFIX + "taken");
                s.executeUpdate();
            }
            c.createStatement().executeUpdate("INSERT INTO note_event (noteid, evt_id) VALUES (LAST_INSERT_ID(), 9918)");
        }
        // Makes sure the main window is up before the shared credentials are read from the
        // services.
        ConsoleFixture.mainWindow();
        com.syrerio.tbsm.common.TMCredentials creds = com.syrerio.tbsm.common.TMServices.getServices().getCredentials();
        try {
            javax.swing.JTable events = eventsOfSYSB("SYSB taken");
            // The role changes only after the events view is open, so just the context menu is
            // built for an operator. The finally block sets the role back to administrator for the
            // later tests.
            creds.setRole(com.syrerio.tbsm.common.TMCredentials.TBSM_OPERATOR);
            // Selects both events, and the right click lands on the first (the unowned one). A
            // single event owned by another user in the selection must disable Take Ownership and
            // Closeout for the whole selection.
            rightClickRow(events, "SYSB free", "SYSB taken");
            // the unowned one listed first: neither may be owned or closed out together
            assertTrue(!popupItem("Take Ownership...").isEnabled(), "another user's event offered to own");
            assertTrue(!popupItem("Closeout...").isEnabled(), "another user's event offered to close out");
            SwingUtilities.invokeAndWait(MenuSelectionManager.defaultManager()::clearSelectedPath);
        } finally {
            creds.setRole(com.syrerio.tbsm.common.TMCredentials.TBSM_ADMINISTRATOR);
            try (Connection c = db()) {
                ConsoleViewsTest.removeEvent(c, 9917);
                ConsoleViewsTest.removeEvent(c, 9918);
            }
        }
    }

    @Test
    void launchInFindsABusinessSystemByPartOfANameWithABackslash() throws Exception {
        // In Java source "C:\\temp\\new Shop" holds single backslashes, so the name is C:\temp\new
        // Shop and the part searched for is temp\new.
        launchInByPartOfName(PREFIX + "C:\\temp\\new Shop", "temp\\new");
    }

    @Test
    void launchInFindsABusinessSystemByPartOfANameWithAnEqualsSign() throws Exception {
        // the attribute's value holds an equals sign, as the pair's separator does
        launchInByPartOfName(PREFIX + "Rate=5 Shop", "Rate=5");
    }

    /**
     * Inserts a business system with only a name, then has launchIn open it by part of that name.
     * The view is expected to open under the title of the name followed by " - Descendents". The
     * row carries the prefix, so the cleanup deletes it.
     */
    private static void launchInByPartOfName(String name, String part) throws Exception {
        try (Connection c = db(); PreparedStatement s = c.prepareStatement("INSERT INTO LOB_C (name) VALUES (?)")) {
            s.setString(1, name);
            s.executeUpdate();
        }
        // another program names it by part of its name (gemsp_findResource)
        ConsoleToolsTest.launchIn("CNAME=LOB, ATTRIBUTE=(name;" + part + ";any), VIEWTYPE=DESCENDENTS", name + " - Descendents");
    }

    /**
     * Holds the SYSB events table across tests. It stays null until the first eventsOfSYSB call
     * opens the view, and later calls refresh the same view instead of opening another.
     */
    private static javax.swing.JTable sysbEvents = null;

    /** View > Events of SYSB in All Resources, opened once, then selected and refreshed (View > Refresh): its table once it shows the event. */
    static javax.swing.JTable eventsOfSYSB(String event) throws Exception {
        // Only the first call opens the view; later calls select the workspace element titled "All
        // Resources" and refresh it, so events added since then appear.
        if (sysbEvents == null) {
            sysbEvents = ConsoleViewsTest.eventsOf("SYSB");
        } else {
            // Searches the console pane for the workspace element whose title contains "All
            // Resources"; a null title is skipped.
            com.syrerio.tbsm.ui.workspace.UIWorkspaceElement all = ConsolePropertiesTest.find(ConsoleFixture.mainWindow().getUIConsoleFrame()
                    .getWorkspacePane().getConsolePane(), com.syrerio.tbsm.ui.workspace.UIWorkspaceElement.class,
                    e -> e.getTitle() != null && e.getTitle().contains("All Resources"));
            SwingUtilities.invokeAndWait(() -> {
                try {
                    all.setSelected(true);                       // the focused view gives the events' context menu
                } catch (java.beans.PropertyVetoException e) {
                    throw new IllegalStateException(e);
                }
                ((com.syrerio.tbsm.ui.view.UIView) all.getContext()).refresh();
            });
        }
        // Polls for up to about ten seconds until the event's text appears in some cell of the
        // cached table.
        assertTrue(waitFor(() -> rowOf(sysbEvents, event) >= 0), "the events view shows no " + event);
        return sysbEvents;
    }

    @Test
    void ownershipWithNothingLeftToOwnSaysSo() throws Exception {
        JTree tree = navigationTree();
        rightClick(tree, "Billing");                       // a business system without events
        clickPopupItem("Ownership...");
        // The informational message box must appear instead of the note editor, and OK dismisses
        // it.
        java.awt.Dialog message = ConsoleViewsTest.awaitDialog("there are no unowned events");
        assertNotNull(message, "no message that nothing is left to own");
        ConsoleViewsTest.pressButton(message, "OK");
        // Succeeds only when no showing window contains a note editor panel, so an editor opened
        // behind the message would also fail the test.
        assertTrue(waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && find((Container) w, "UINoteEditorPanel") != null) {
                    return false;
                }
            }
            return true;
        }), "the note editor stays open");
    }

    @Test
    void registerAndUnregisterAFile() throws Exception {
        JTree tree = navigationTree();
        try {
            assertTrue(waitFor(() -> shownUnder(tree, "Payroll", "SYSA")), () -> "SYSA not shown under Payroll: " + rows(tree));
            assertTrue(waitFor(() -> shownUnder(tree, "SYSA", "PAYROLL.MASTER")), () -> "file not shown under SYSA: " + rows(tree));
            rightClick(tree, "PAYROLL.MASTER");
            // popupItem waits for the menu, but the absence check uses shownPopupItem, which looks
            // once. Otherwise every missing item would cost the full ten-second wait.
            assertNotNull(popupItem("Register"), "an unregistered file offers no Register");
            assertNull(shownPopupItem("Unregister"), "an unregistered file offers Unregister");
            clickPopupItem("Register");
            // Registering sets DISCOVERY_IND to MON on file 1, and unregistering sets it back to
            // AUTO.
            assertTrue(waitFor(() -> count("SELECT COUNT(*) FROM FILE_C WHERE id = 1 AND DISCOVERY_IND = 'MON'") == 1), "not registered");
            // now the menu offers Unregister only
            rightClick(tree, "PAYROLL.MASTER");
            assertNotNull(popupItem("Unregister"), "a registered file offers no Unregister");
            assertNull(shownPopupItem("Register"), "a registered file offers Register");
            clickPopupItem("Unregister");
            assertTrue(waitFor(() -> count("SELECT COUNT(*) FROM FILE_C WHERE id = 1 AND DISCOVERY_IND = 'AUTO'") == 1), "not unregistered");
        } finally {
            // Resets file 1 to AUTO even when an assertion failed halfway, so the next run starts
            // unregistered.
            try (Connection c = db(); PreparedStatement s = c.prepareStatement("UPDATE FILE_C SET DISCOVERY_IND = 'AUTO' WHERE id = 1")) {
                s.executeUpdate();
            }
        }
    }

    @Test
    void reclassifyAnAddressSpaceFromTheTableView() throws Exception {
        JTree tree = navigationTree();
        try {
            assertTrue(waitFor(() -> shownUnder(tree, "Payroll", "SYSA")), () -> "SYSA not shown under Payroll: " + rows(tree));
            // Selects SYSA under Payroll explicitly before the right click, because its context
            // menu holds the table views.
            SwingUtilities.invokeAndWait(() -> tree.setSelectionPath(rowUnder(tree, "Payroll", "SYSA")));
            rightClickSelected(tree);
            clickPopupItem("Address Spaces");
            // the table view of SYSA's address spaces; the context menu of a row offers Reclassify
            javax.swing.JTable table = waitForTable("CICSPAY1");
            // Compares the text the cell renderer draws for the _ResourceType column, not the raw
            // value, so the class label the user sees is checked.
            assertEquals("Address Space", ConsoleViewsTest.drawn(table, "_ResourceType", UIColumnCID.class, UICIDSFFilter.class), "class not yet reclassified");
            rightClickRow(table, "CICSPAY1");
            clickPopupItem("Reclassify...");
            JDialog dialog = waitForDialog("UIReclassifyMADR");
            Object panel = find(dialog, "UIReclassifyMADR");
            javax.swing.JComboBox classes = ((com.syrerio.tbsm.ui.util.UILabeledComboBox) call(panel, "getClassComboBox")).getComboBox();
            javax.swing.JComboBox hosts = ((com.syrerio.tbsm.ui.util.UILabeledComboBox) call(panel, "getHostComboBox")).getComboBox();
            // The class list must hold exactly these two entries in this order.
            assertEquals("CICS Region|DB2 Subsystem", items(classes), "classes of an OS");
            // Drops the host list's first entry and keeps the rest. For example, items
            // "X|MVSA|MVSB" give indexOf('|') = 1 and substring(2) = "MVSA|MVSB". An empty first
            // item, "|MVSA|MVSB", gives substring(1), which is the same.
            assertEquals("MVSA|MVSB", items(hosts).substring(items(hosts).indexOf('|') + 1), "hosts of the enterprise");
            SwingUtilities.invokeAndWait(() -> {
                classes.setSelectedItem("DB2 Subsystem");
                hosts.setSelectedItem("MVSB");
            });
            // Clicked later so the test thread can poll the database while the dialog works.
            SwingUtilities.invokeLater(((AbstractButton) call(panel, "getReclassifyButton"))::doClick);
            // Choosing DB2 Subsystem on MVSB must store ObjClass DB2SUB and HostID 2 on address
            // space 1.
            assertTrue(waitFor(() -> count("SELECT COUNT(*) FROM MADR_C WHERE id = 1 AND ObjClass = 'DB2SUB' AND HostID = 2") == 1),
                    "not reclassified");
            assertTrue(waitFor(() -> !dialog.isShowing()), "reclassify dialog stays open");
            ConsoleFixture.clickMenu("s022");                  // View > Refresh
            // After the refresh the view must still show one row, now drawn with the new class.
            assertTrue(waitFor(() -> table.getRowCount() == 1 && "DB2 Subsystem".equals(ConsoleViewsTest.drawn(table, "_ResourceType",
                    UIColumnCID.class, UICIDSFFilter.class))), "the view does not show the new class");
        } finally {
            // Restores address space 1 to no class on host 1 for the next run.
            try (Connection c = db(); PreparedStatement s = c.prepareStatement("UPDATE MADR_C SET ObjClass = NULL, HostID = 1 WHERE id = 1")) {
                s.executeUpdate();
            }
        }
    }

    @Test
    void registerAndUnregisterTransactionsInTheTableView() throws Exception {
        // Counts how many of transactions 1 and 2 are registered: 2 after Register, 0 after
        // Unregister.
        String registered = "SELECT COUNT(*) FROM TRAN_C WHERE id IN (1, 2) AND RegStatus = 1";
        try {
            // s152 and s153 are text bundle keys. The helper resolves them to the menu labels and
            // also checks that the Register item's action command is the key itself.
            registerAndUnregisterInTableView("Transaction Status", "PAY1", "PAY2", "s152", "s153", registered);
            // headers read their labels: the transaction name's "Transaction", not "_TName"
            assertTrue(java.util.Collections.list(waitForTable("PAY2").getColumnModel().getColumns()).stream()
                    .anyMatch(c -> "Transaction".equals(c.getHeaderValue())), "no header Transaction");
        } finally {
            // Unregisters both transactions even when the test failed partway.
            try (Connection c = db(); PreparedStatement s = c.prepareStatement("UPDATE TRAN_C SET RegStatus = 0 WHERE id IN (1, 2)")) {
                s.executeUpdate();
            }
        }
    }

    @Test
    void transactionStatusShowsTheValuesOfATransaction() throws Exception {
        javax.swing.JTable table = tableViewOfSYSA("Transaction Status", "PAY1");
        // Only these columns go into the compared string, in the table's column order, which the
        // expected text below follows.
        List<String> names = java.util.Arrays.asList("_AlertStateID", "_CurrentStateID", "_DesiredStateID", "_LastUpdateTime",
                "_TPriority", "_TClass", "_TWASize", "_PriorityID", "_HasOwnershipNote");
        StringBuilder shown = new StringBuilder();
        // each cell of PAY1's row as its renderer draws it; the view is closed again, the next table view being the only one
        SwingUtilities.invokeAndWait(() -> {
            int row = rowOf(table, "PAY1");
            for (int k = 0; k < table.getColumnCount(); k++) {
                String name = ((com.syrerio.tbsm.ui.table.UIViewColumn) table.getColumnModel().getColumn(k)).getTMViewColumn().getName();
                // Each renderer here must be a JLabel, because the cast would fail for any other
                // component.
                javax.swing.JLabel cell = (javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(row, k), row, k);
                if (names.contains(name)) {
                    // Writes "name=" followed by "icon " when the label has an icon, then its text
                    // and a '|'. For example, a red alert icon labelled Red becomes
                    // "_AlertStateID=icon Red|".
                    shown.append(name).append('=').append(cell.getIcon() != null ? "icon " : "").append(cell.getText()).append('|');
                }
            }
            ((com.syrerio.tbsm.ui.view.UIView) ((com.syrerio.tbsm.ui.workspace.UIWorkspaceElement) SwingUtilities.getAncestorOfClass(
                    com.syrerio.tbsm.ui.workspace.UIWorkspaceElement.class, table)).getContext()).close();
        });
        // The expected update time is formatted with the console's own formatter, so the
        // comparison holds whatever display format it uses.
        String updated = com.syrerio.tbsm.ui.util.UIUtil.getFormattedTime(java.sql.Timestamp.valueOf("2026-12-01 08:30:00"));
        // _HasOwnershipNote draws an icon with empty text, hence "icon " with nothing after it.
        assertEquals("_AlertStateID=icon Red|_CurrentStateID=Degraded|_DesiredStateID=Online|_LastUpdateTime=" + updated
                + "|_TPriority=10|_TClass=PAYCLS|_TWASize=512|_PriorityID=High|_HasOwnershipNote=icon |", shown.toString());
    }

    @Test
    void registerAndUnregisterFilesInTheTableView() throws Exception {
        // Counts how many of files 1 and 2 are registered (DISCOVERY_IND MON): 2 after Register, 0
        // after Unregister.
        String registered = "SELECT COUNT(*) FROM FILE_C WHERE id IN (1, 2) AND DISCOVERY_IND = 'MON'";
        try {
            registerAndUnregisterInTableView("File Status", "PAYROLL.MASTER", "PAYROLL.HISTORY", "s029", "s030", registered);
        } finally {
            // Resets both files to AUTO even when an assertion failed.
            try (Connection c = db(); PreparedStatement s = c.prepareStatement("UPDATE FILE_C SET DISCOVERY_IND = 'AUTO' WHERE id IN (1, 2)")) {
                s.executeUpdate();
            }
        }
    }

    /** Opens the named table view of SYSA, selects two rows and registers, then unregisters them from the table's context menu. */
    @Test
    void problemTicketCreateDialogFillsItsListsFromTheIntegrationRequests() throws Exception {
        JTree tree = navigationTree();
        assertTrue(waitFor(() -> shownUnder(tree, "Payroll", "SYSA")), () -> "SYSA not shown under Payroll: " + rows(tree));
        SwingUtilities.invokeAndWait(() -> tree.setSelectionPath(rowUnder(tree, "Payroll", "SYSA")));
        rightClickSelected(tree);
        clickPopupItem("Create Problem Ticket...");
        JDialog dialog = waitForDialog("UIPageProblemCreate");
        try {
            com.syrerio.tbsm.ui.problem.UIGroupProblemTicketInfo info =
                    ((com.syrerio.tbsm.ui.problem.UIPageProblemCreate) find(dialog, "UIPageProblemCreate")).getGroupProblemTicketInfo();
            javax.swing.JComboBox groups = info.getFieldAssigneeGroup().getComboBox();
            // Only the first list is polled, as it may fill after the dialog shows; the others are
            // then expected to be filled. The leading '|' means the first item prints as empty
            // text.
            assertTrue(waitFor(() -> items(groups).equals("|Operations|Systems")), () -> "assignee groups: " + items(groups));
            assertEquals("|Hardware|Software|Network", items(info.getFieldProblemType().getComboBox()), "problem types");
            assertEquals("|OPEN|CLOSED", items(info.getFieldStatusCode().getComboBox()), "status codes");
            assertEquals("|1|2|3|4", items(info.getFieldSeverity().getComboBox()), "severities");
            // The module defaults to the name of the right-clicked resource.
            assertEquals("SYSA", info.getModule(), "module of the resource");
        } finally {
            close(dialog);
        }
    }

    @Test
    void findAProblemTicketAndShowItsProperties() throws Exception {
        String subject = PREFIX + "slow response";
        try {
            // Stores the ticket as name and value pairs through the integration request
            // procedures, so it reaches the ticket tables the way other programs' tickets would.
            storeTicket("REQUEST_PROBLEM", "REQUEST_SHORT_DESCRIPTION", subject, "REQUEST_PROBLEM_TYPE", "Network",
                    "REQUEST_STATUS_CODE", "OPEN", "REQUEST_SEVERITY", "2");
            findTicketAndShowItsProperties("Find Problem Tickets...", "UIPageProblemFind", subject, "Network",
                    "UIProblemPropertiesDialog", "PRB");
        } finally {
            // Deletes by subject in finally, so a failed find still leaves no ticket behind.
            removeTickets(subject);
        }
    }

    @Test
    void changeRequestCreateDialogFillsItsListsFromTheIntegrationRequests() throws Exception {
        JTree tree = navigationTree();
        assertTrue(waitFor(() -> shownUnder(tree, "Payroll", "SYSA")), () -> "SYSA not shown under Payroll: " + rows(tree));
        SwingUtilities.invokeAndWait(() -> tree.setSelectionPath(rowUnder(tree, "Payroll", "SYSA")));
        rightClickSelected(tree);
        clickPopupItem("Create Change Request...");
        JDialog dialog = waitForDialog("UIPageChangeCreate");
        try {
            // Only the reasons are polled; once they have filled, the other combo boxes are
            // compared directly.
            assertTrue(waitFor(() -> "|Upgrade|Repair".equals(comboItems(dialog, "ComboBoxReason"))), () -> "reasons: " + comboItems(dialog, "ComboBoxReason"));
            assertEquals("|Hardware|Software", comboItems(dialog, "ComboBoxCategory"), "categories");
            assertEquals("|OPEN|CLOSED", comboItems(dialog, "ComboBoxStatus"), "status codes");
            // The requestor list holds an empty entry and admin.
            assertEquals("|admin", comboItems(dialog, "ComboBoxName"), "requestor names");
        } finally {
            close(dialog);
        }
    }

    @Test
    void findAChangeRequestAndShowItsProperties() throws Exception {
        String subject = PREFIX + "new disk";
        try {
            storeTicket("REQUEST_CHANGE", "REQUEST_SHORT_DESCRIPTION", subject, "REQUEST_REASON", "Upgrade", "REQUEST_STATUS_CODE", "OPEN");
            findTicketAndShowItsProperties("Find Change Requests...", "UIPageChangeFind", subject, "Upgrade",
                    "UIChangePropertiesDialog", "CHG", properties -> {
                // choosing another requestor is an edit: it turns on OK
                AbstractButton ok = (AbstractButton) call(find(properties, "UIChangePropertiesDialog"), "getApproveButton");
                assertTrue(waitFor(() -> !ok.isEnabled()), "OK is on before any edit");
                javax.swing.JComboBox names = comboBox(properties, "ComboBoxName");
                // Picks whichever of index 0 and 1 is not selected now. If 1 is selected it
                // chooses 0; otherwise it chooses 1, so the selection always changes.
                SwingUtilities.invokeAndWait(() -> names.setSelectedIndex(names.getSelectedIndex() == 1 ? 0 : 1));
                assertTrue(waitFor(ok::isEnabled), "OK stays off after choosing another requestor");
            });
        } finally {
            removeTickets(subject);
        }
    }

    /**
     * From SYSA's context menu, finds the ticket stored with the subject (its row also lists the given
     * value), and opens its properties with a double click on the row: they show the subject and the id.
     */
    private static void findTicketAndShowItsProperties(String findItem, String findDialog, String subject,
            String listed, String propertiesDialog, String idPrefix) throws Exception {
        // Runs the longer form with a check that does nothing.
        findTicketAndShowItsProperties(findItem, findDialog, subject, listed, propertiesDialog, idPrefix, properties -> { });
    }

    /** As above, then runs the given check on the properties dialog before closing it. */
    private static void findTicketAndShowItsProperties(String findItem, String findDialog, String subject,
            String listed, String propertiesDialog, String idPrefix, DialogCheck then) throws Exception {
        // The find dialog is opened from SYSA's context menu, so the search starts with SYSA as
        // its resource.
        JTree tree = navigationTree();
        assertTrue(waitFor(() -> shownUnder(tree, "Payroll", "SYSA")), () -> "SYSA not shown under Payroll: " + rows(tree));
        SwingUtilities.invokeAndWait(() -> tree.setSelectionPath(rowUnder(tree, "Payroll", "SYSA")));
        rightClickSelected(tree);
        clickPopupItem(findItem);
        JDialog dialog = waitForDialog(findDialog);
        try {
            AbstractButton findButton = findButton(dialog, "Find");
            // Find may start disabled until the dialog's lists are loaded, so the test waits
            // before clicking it.
            assertTrue(waitFor(findButton::isEnabled), "Find stays disabled");
            // Clicked later so the test thread can wait for the result table while the search
            // runs.
            SwingUtilities.invokeLater(findButton::doClick);
            javax.swing.JTable table = waitForTable(subject);
            assertTrue(findCellText(dialog, listed), listed + " not listed");
            // Find being enabled again marks the end of the search, so the table is complete
            // before a row is chosen.
            assertTrue(waitFor(findButton::isEnabled), "the find does not end");
            // a double click on the row shows the ticket's properties
            SwingUtilities.invokeLater(() -> {
                int row = rowOf(table, subject);
                table.setRowSelectionInterval(row, row);
                java.awt.Rectangle r = table.getCellRect(row, 0, true);
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                        r.x + 5, r.y + 5, 2, false, MouseEvent.BUTTON1));
            });
            JDialog properties = waitForDialog(propertiesDialog);
            try {
                assertTrue(ConsoleFixture.showsText(properties, subject), "properties show no short description");
                assertTrue(ConsoleFixture.showsText(properties, idPrefix), "properties show no ticket id");
                then.check(properties);
            } finally {
                close(properties);
            }
        } finally {
            // Waits until the find dialog regains focus after the properties dialog closed, then
            // closes it. A timeout is ignored, because close fails on its own if the dialog stays
            // open.
            waitFor(dialog::isActive);
            close(dialog);
        }
    }

    /**
     * Unlike a Consumer, the check may throw checked exceptions, so invokeAndWait and the waiting
     * helpers can be called inside it.
     */
    interface DialogCheck {
        void check(JDialog dialog) throws Exception;
    }

    /** The combo box of the labelled combo box with the given name in the container, or null. */
    static javax.swing.JComboBox comboBox(Container c, String name) {
        for (Component child : c.getComponents()) {
            if (child instanceof javax.swing.JComboBox && name.equals(child.getParent().getName())) {
                return (javax.swing.JComboBox) child;
            }
            javax.swing.JComboBox found = child instanceof Container ? comboBox((Container) child, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The items of the named combo box in the container, '|'-separated. */
    static String comboItems(Container c, String name) {
        javax.swing.JComboBox box = comboBox(c, name);
        // Returns null rather than failing when no such combo box exists, so a caller's assertion
        // message shows the null.
        return box == null ? null : items(box);
    }

    /** Stores a ticket of SYSA (kind REQUEST_PROBLEM or REQUEST_CHANGE) through the integration requests. */
    static void storeTicket(String kind, String... fields) throws Exception {
        // Opens an add request for system 1 (SYSA) and reads the request id from the first out
        // parameter. The second out parameter is registered but not read.
        try (Connection c = db(); java.sql.CallableStatement open = c.prepareCall("{call _OpenIntegrationRequest('SYS', 1, ?, 'REQUEST_ADD', ?, ?)}")) {
            open.setString(1, kind);
            open.registerOutParameter(2, java.sql.Types.VARCHAR);
            open.registerOutParameter(3, java.sql.Types.VARCHAR);
            open.execute();
            String req = open.getString(2);
            // Reads the fields in pairs of name and value. An odd count would overrun the array at
            // fields[i + 1], so callers always pass pairs.
            for (int i = 0; i < fields.length; i += 2) {
                try (java.sql.CallableStatement add = c.prepareCall("{call _AddRequestField('SYS', 1, ?, ?, ?, ?)}")) {
                    add.setString(1, req);
                    add.setString(2, fields[i]);
                    add.setString(3, fields[i + 1]);
                    add.registerOutParameter(4, java.sql.Types.VARCHAR);
                    add.execute();
                }
            }
            // The request is committed only after all fields have been added.
            try (java.sql.CallableStatement commit = c.prepareCall("{call _CommitIntegrationRequest('SYS', 1, ?, ?)}")) {
                commit.setString(1, req);
                commit.registerOutParameter(2, java.sql.Types.VARCHAR);
                commit.execute();
            }
        }
    }

    /**
     * Deletes each ticket whose short description equals the subject, together with all of its
     * fields. The alias d only selects the ticket, while f joins every field row so all of them
     * are removed.
     */
    static void removeTickets(String subject) throws Exception {
        try (Connection c = db(); PreparedStatement s = c.prepareStatement("DELETE t, f FROM ticket t JOIN ticket_field f ON f.tid = t.tid"
                + " JOIN ticket_field d ON d.tid = t.tid AND d.fname = 'REQUEST_SHORT_DESCRIPTION' WHERE d.fvalue = ?")) {
            s.setString(1, subject);
            s.executeUpdate();
        }
    }

    private static void registerAndUnregisterInTableView(String view, String row1, String row2, String register, String unregister,
            String registered) throws Exception {
        // Opens the view and waits until the second row shows, so both rows are present before
        // they are selected.
        javax.swing.JTable table = tableViewOfSYSA(view, row2);
        rightClickRow(table, row1, row2);
        // Checks that the Register item's action command is the bundle key itself, besides finding
        // the item by its resolved label.
        assertEquals(register, popupItem(com.syrerio.tbsm.common.TMServices.getTextBundle().getText(register)).getActionCommand());
        clickPopupItem(com.syrerio.tbsm.common.TMServices.getTextBundle().getText(register));
        // Both selected rows must change, which shows the action applied to the whole selection
        // and not just the right-clicked row.
        assertTrue(waitFor(() -> count(registered) == 2), "not registered");
        rightClickRow(table, row1, row2);
        clickPopupItem(com.syrerio.tbsm.common.TMServices.getTextBundle().getText(unregister));
        assertTrue(waitFor(() -> count(registered) == 0), "not unregistered");
    }

    /** Opens the named table view of SYSA from its context menu; the table once it shows the row. */
    static javax.swing.JTable tableViewOfSYSA(String view, String row) throws Exception {
        // Like the tests above, waits for SYSA under Payroll, selects that row and right-clicks
        // it, then picks the named view.
        JTree tree = navigationTree();
        assertTrue(waitFor(() -> shownUnder(tree, "Payroll", "SYSA")), () -> "SYSA not shown under Payroll: " + rows(tree));
        SwingUtilities.invokeAndWait(() -> tree.setSelectionPath(rowUnder(tree, "Payroll", "SYSA")));
        rightClickSelected(tree);
        clickPopupItem(view);
        return waitForTable(row);
    }

    // ----------------------------------------------------------------------------------------------

    /** The items of a combo box, '|'-separated. */
    static String items(javax.swing.JComboBox box) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < box.getItemCount(); i++) {
            b.append(i > 0 ? "|" : "").append(box.getItemAt(i));
        }
        return b.toString();
    }

    /** A showing table (a table view) with a cell holding the given part. */
    static javax.swing.JTable waitForTable(String part) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                javax.swing.JTable t = w.isShowing() ? tableWith(w, part) : null;
                if (t != null) {
                    return t;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no table shows " + part);
    }

    /**
     * A depth-first search that returns the first showing table with a cell holding the part.
     */
    private static javax.swing.JTable tableWith(Container c, String part) {
        for (Component child : c.getComponents()) {
            if (child instanceof javax.swing.JTable && child.isShowing() && rowOf((javax.swing.JTable) child, part) >= 0) {
                return (javax.swing.JTable) child;
            }
            javax.swing.JTable found = child instanceof Container ? tableWith((Container) child, part) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the first row, top to bottom, in which any cell's text contains the part, or -1.
     * Because it matches substrings, "PAY1" would also match a cell holding "PAY10".
     */
    static int rowOf(javax.swing.JTable t, String part) {
        for (int r = 0; r < t.getRowCount(); r++) {
            for (int col = 0; col < t.getColumnCount(); col++) {
                if (String.valueOf(t.getValueAt(r, col)).contains(part)) {
                    return r;
                }
            }
        }
        return -1;
    }

    /** Selects the table rows holding the given parts and right-clicks the first, as a user opens its context menu. */
    static void rightClickRow(javax.swing.JTable table, String... parts) throws Exception {
        SwingUtilities.invokeLater(() -> {
            table.clearSelection();
            for (String part : parts) {
                table.addRowSelectionInterval(rowOf(table, part), rowOf(table, part));
            }
            int row = rowOf(table, parts[0]);
            java.awt.Rectangle b = table.getCellRect(row, 0, true);
            int x = b.x + 5;
            // Aims 5 pixels into the first cell and at half the row's height, well inside the row.
            int y = b.y + b.height / 2;
            long now = System.currentTimeMillis();
            int mods = java.awt.event.InputEvent.BUTTON3_DOWN_MASK;
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, now, mods, x, y, 1, true, MouseEvent.BUTTON3));
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, now, 0, x, y, 1, true, MouseEvent.BUTTON3));
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, now, 0, x, y, 1, false, MouseEvent.BUTTON3));
        });
    }


    /** Whether a table in the container shows a cell holding the given part. */
    static boolean findCellText(Container c, String part) {
        for (Component child : c.getComponents()) {
            if (child instanceof javax.swing.JTable) {
                javax.swing.JTable t = (javax.swing.JTable) child;
                for (int r = 0; r < t.getRowCount(); r++) {
                    for (int col = 0; col < t.getColumnCount(); col++) {
                        if (String.valueOf(t.getValueAt(r, col)).contains(part)) {
                            return true;
                        }
                    }
                }
            }
            if (child instanceof Container && findCellText((Container) child, part)) {
                return true;
            }
        }
        return false;
    }

    /** A showing component of the named class (simple name) in any window. */
    static Component waitForComponent(String className) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                Component c = w.isShowing() ? find(w, className) : null;
                if (c != null && c.isShowing()) {
                    return c;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("nothing shows " + className);
    }

    /**
     * Takes a point 20 pixels into the row, or half the row's width when the row is narrower. For
     * example, a 30-pixel-wide row gives an x offset of 15. The point is then converted to screen
     * coordinates for the robot. Bounds and conversion run on the event thread.
     */
    static java.awt.Point onScreen(JTree tree, TreePath path) throws Exception {
        java.awt.Point[] p = new java.awt.Point[1];
        SwingUtilities.invokeAndWait(() -> {
            java.awt.Rectangle b = tree.getPathBounds(path);
            p[0] = new java.awt.Point(b.x + Math.min(20, b.width / 2), b.y + b.height / 2);
            SwingUtilities.convertPointToScreen(p[0], tree);
        });
        return p[0];
    }

    /** Clicks the button with the given label in the dialog that shows (a message box). */
    static void clickInDialog(String label) throws Exception {
        AbstractButton button = null;
        for (int i = 0; i < 100 && button == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && button == null) {
                    button = findButton((Container) w, label);
                }
            }
        }
        assertNotNull(button, "no dialog button " + label);
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Whether the named row, expanded, shows a child whose text holds the given part. */
    static boolean shownUnder(JTree tree, String parent, String part) throws Exception {
        SwingUtilities.invokeAndWait(() -> tree.expandPath(pathOf(tree, parent)));
        return rowUnder(tree, parent, part) != null;
    }

    /** The row of a child of the named row whose text holds the given part, or null. */
    static TreePath rowUnder(JTree tree, String parent, String part) {
        TreePath p = pathOf(tree, parent);
        for (int r = tree.getRowForPath(p) + 1; r < tree.getRowCount(); r++) {
            TreePath path = tree.getPathForRow(r);
            if (path.getPathCount() <= p.getPathCount()) {
                break;
            }
            if (path.getPathCount() == p.getPathCount() + 1 && String.valueOf(path.getLastPathComponent()).contains(part)) {
                return path;
            }
        }
        return null;
    }

    /**
     * Unlike a Supplier, a check may throw checked exceptions, such as those from the database
     * queries.
     */
    interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Polls about 100 times, 100 ms apart, and returns false instead of failing, so each caller
     * asserts with its own message. An exception from the check ends the wait at once.
     */
    static boolean waitFor(Check check) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (check.ok()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /** The business systems tree of the navigation pane. */
    static JTree navigationTree() throws Exception {
        UIConsoleFrame console = ConsoleFixture.mainWindow().getUIConsoleFrame();
        assertTrue(ConsoleFixture.showsText(console.getNavigationArea(), "Payroll"), "no business systems shown");
        return (JTree) findType(console.getNavigationArea(), JTree.class);
    }

    /**
     * Lists the visible rows, each followed by '|', for failure messages.
     */
    static String rows(JTree tree) {
        StringBuilder b = new StringBuilder();
        for (int r = 0; r < tree.getRowCount(); r++) {
            b.append(tree.getPathForRow(r).getLastPathComponent()).append('|');
        }
        return b.toString();
    }

    /**
     * Returns the first visible row whose text contains the name, so rows of collapsed parents are
     * never found. Fails with an AssertionError instead of returning null.
     */
    static TreePath pathOf(JTree tree, String name) {
        for (int r = 0; r < tree.getRowCount(); r++) {
            TreePath path = tree.getPathForRow(r);
            if (String.valueOf(path.getLastPathComponent()).contains(name)) {
                return path;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Right-clicks the named row of a tree, as a user opens its context menu. */
    static void rightClick(JTree tree, String name) throws Exception {
        SwingUtilities.invokeAndWait(() -> tree.setSelectionPath(pathOf(tree, name)));
        rightClickSelected(tree);
    }

    /**
     * A selection must exist, since the click point comes from the selected path's bounds. Only
     * the press is flagged as the popup trigger here.
     */
    static void rightClickSelected(JTree tree) throws Exception {
        SwingUtilities.invokeLater(() -> {
            java.awt.Rectangle b = tree.getPathBounds(tree.getSelectionPath());
            int x = b.x + 5;
            int y = b.y + b.height / 2;
            long now = System.currentTimeMillis();
            int mods = java.awt.event.InputEvent.BUTTON3_DOWN_MASK;
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, now, mods, x, y, 1, true, MouseEvent.BUTTON3));
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, now, 0, x, y, 1, false, MouseEvent.BUTTON3));
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, now, 0, x, y, 1, false, MouseEvent.BUTTON3));
        });
    }

    /** The item with the given label in the context menu that shows (its submenus included), or null. */
    static AbstractButton popupItem(String label) throws Exception {
        AbstractButton item = null;
        for (int i = 0; i < 100 && item == null; i++) {
            Thread.sleep(100);
            item = shownPopupItem(label);
        }
        return item;
    }

    /** The item with the given label in the context menu that shows now, or null. */
    static AbstractButton shownPopupItem(String label) {
        for (MenuElement e : MenuSelectionManager.defaultManager().getSelectedPath()) {
            if (e instanceof JPopupMenu && findItem(e, label) != null) {
                return findItem(e, label);
            }
        }
        return null;
    }

    /** Clicks the item with the given label in the context menu that shows. */
    static void clickPopupItem(String label) throws Exception {
        AbstractButton item = popupItem(label);
        assertNotNull(item, "no context menu item " + label);
        AbstractButton found = item;
        assertTrue(found.isEnabled(), "context menu item disabled: " + label);
        SwingUtilities.invokeLater(() -> {
            MenuSelectionManager.defaultManager().clearSelectedPath();
            found.doClick();
        });
    }

    /**
     * Searches depth-first through the menu's sub-elements. Submenu headers are skipped as
     * matches, so a label always resolves to an item that performs an action.
     */
    private static AbstractButton findItem(MenuElement menu, String label) {
        for (MenuElement e : menu.getSubElements()) {
            if (e instanceof JMenu) {
                ((JMenu) e).getPopupMenu(); // a submenu's items are there before it opens
            }
            if (e instanceof AbstractButton && !(e instanceof JMenu) && label.equals(((AbstractButton) e).getText())) {
                return (AbstractButton) e;
            }
            AbstractButton found = findItem(e, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Closes a dialog by its Cancel / Close / OK button. */
    static void close(JDialog dialog) throws Exception {
        for (String label : new String[] {"Cancel", "Close", "OK"}) {
            AbstractButton b = findButton(dialog, label);
            if (b != null) {
                SwingUtilities.invokeAndWait(b::doClick);
                break;
            }
        }
        assertTrue(waitFor(() -> !dialog.isShowing()), "dialog stays open");
    }

    /**
     * Returns the first showing button with exactly this label, searching depth-first. Hidden
     * buttons are ignored, so a button on a page that is not shown is never clicked.
     */
    static AbstractButton findButton(Container c, String label) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && label.equals(((AbstractButton) child).getText()) && child.isShowing()) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton found = findButton((Container) child, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A depth-first search that returns the first component that is an instance of the type,
     * subclasses included.
     */
    static Component findType(Container c, Class<?> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof Container) {
                Component found = findType((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    /**
     * Opens a new connection on each call; every caller closes it through try-with-resources.
     */
    static Connection db() throws Exception {
        return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/tbsm", "tbsm", "tbsm");
    }

    /**
     * Binds the arguments to the placeholders in order, then returns the first column of the first
     * row. The query must return a row, such as a COUNT(*) does.
     */
    static int count(String sql, Object... args) throws Exception {
        try (Connection c = db(); PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                s.setObject(i + 1, args[i]);
            }
            try (ResultSet r = s.executeQuery()) {
                r.next();
                return r.getInt(1);
            }
        }
    }

    /** Clicks a main-window menu item without waiting, for items that open a modal dialog. */
    static void clickLater(String command) {
        new Thread(() -> {
            try {
                ConsoleFixture.clickMenu(command);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /** The showing dialog that holds a component of the named class (simple name). */
    static JDialog waitForDialog(String className) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && find((Container) w, className) != null) {
                    return (JDialog) w;
                }
            }
            Thread.sleep(100);
        }
        StringBuilder shown = new StringBuilder();
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
                shown.append(' ').append(w.getClass().getSimpleName()).append(w instanceof JDialog ? ":" + ((JDialog) w).getTitle() : "");
            }
        }
        throw new AssertionError("no dialog with " + className + "; showing:" + shown);
    }

    /**
     * Matches the exact simple class name, so a subclass with another name is not found. The
     * search is depth-first and returns the first match.
     */
    static Component find(Container c, String className) {
        for (Component child : c.getComponents()) {
            if (child.getClass().getSimpleName().equals(className)) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, className);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the subject in the note editor and presses OK; the editor closes. */
    static void commitNote(JDialog editor, String subject) throws Exception {
        Object panel = find(editor, "UINoteEditorPanel");
        SwingUtilities.invokeAndWait(() -> type(((com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField)
                call(panel, "getTextFieldSubject")).getTextField(), subject));
        clickInDialog("OK");
        assertTrue(waitFor(() -> !editor.isShowing()), "note editor stays open");
    }

    /** Puts the text in the field as typing it would, ending with a key release (call on the EDT). */
    static void type(javax.swing.text.JTextComponent field, String text) {
        field.setText(text);
        field.dispatchEvent(new java.awt.event.KeyEvent(field, java.awt.event.KeyEvent.KEY_RELEASED,
                System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_END, java.awt.event.KeyEvent.CHAR_UNDEFINED));
    }

    /** Calls a (private) no-argument getter of a panel, to reach its fields as a user sees them. */
    static Object call(Object target, String getter) {
        try {
            Method m = target.getClass().getDeclaredMethod(getter);
            m.setAccessible(true);
            return m.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

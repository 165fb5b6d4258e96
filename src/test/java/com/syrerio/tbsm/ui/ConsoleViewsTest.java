/*
 * Drives the console's main window through its menus, context menus and dialogs, and checks the
 * resource views, events view, column renderers and filter dialogs against rows it writes straight
 * into the database. The tests run in a fixed order and depend on one another: test 1 opens All
 * Resources, and later tests find it again through awaitView and focus. Swing work runs on the
 * event thread through invokeAndWait. Clicks that may open a modal dialog are queued with
 * invokeLater or clickLater, so the test thread can keep polling. Polling loops sleep 100 ms per
 * try. Rows inserted with ids 9901 to 9906 are deleted in finally blocks, each through a fresh
 * connection from database().
 */
package com.syrerio.tbsm.ui;

import static com.syrerio.tbsm.ui.ConsolePropertiesTest.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.table.UIAlertStateSFFilter;
import com.syrerio.tbsm.ui.table.UIColumnAlertStateID;
import com.syrerio.tbsm.ui.table.UIColumnDateTime;
import com.syrerio.tbsm.ui.table.UIColumnEventAlertStateID;
import com.syrerio.tbsm.ui.table.UIColumnEventOwner;
import com.syrerio.tbsm.ui.table.UIColumnFileRegistration;
import com.syrerio.tbsm.ui.table.UIColumnPriorityID;
import com.syrerio.tbsm.ui.table.UIDateTimeSFFilter;
import com.syrerio.tbsm.ui.table.UIEventAlertStateSFFilter;
import com.syrerio.tbsm.ui.table.UIEventColumnPriorityID;
import com.syrerio.tbsm.ui.table.UIEventPrioritySFFilter;
import com.syrerio.tbsm.ui.table.UIPrioritySFFilter;
import com.syrerio.tbsm.ui.table.UISFTable;
import com.syrerio.tbsm.ui.table.UITRANAlertStateSFFilter;
import com.syrerio.tbsm.ui.table.UITRANPrioritySFFilter;
import com.syrerio.tbsm.ui.table.UITRANRegStatusSFFilter;
import com.syrerio.tbsm.ui.table.UITRANStringSFFilter;
import com.syrerio.tbsm.ui.table.UIViewColumn;
import com.syrerio.tbsm.ui.util.UIEventPriorityFilter;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.view.UIHyperView;
import com.syrerio.tbsm.ui.view.UIView;
import com.syrerio.tbsm.ui.workspace.UIWorkspaceElement;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.HashSet;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The resource views of the main window: opening the resource tree, switching the view types,
 * their appearance, the events view, find and refresh, driven from the main window's menus
 * against the in-process server and MariaDB.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConsoleViewsTest {

    /**
     * Opens All Resources from the menu and waits for both sample systems under their long labels.
     * Then opens Payroll by its navigation entry and closes it again, so test 8 has to open a
     * fresh Payroll view.
     */
    @Test
    @Order(1)
    void openAllResourcesAndABusinessSystemFromTheNavigationPane() throws Exception {
        ConsoleFixture.clickMenu("s004");
        UIView all = awaitView("All Resources");
        assertTrue(treeShows(all, "System: SYSA"), "no resources in the tree");
        assertTrue(treeShows(all, "System: SYSB"));

        // Enter on a business system in the navigation pane opens its view in the workspace
        assertTrue(ConsoleFixture.showsText(ConsoleFixture.mainWindow().getUIConsoleFrame().getNavigationArea(), "Payroll"));
        openFromNavigationPane("Payroll");
        UIView payroll = awaitView("Payroll");
        assertTrue(treeShows(payroll, "System: SYSA"), "no system in the business system");
        // close runs on the event thread because it tears down Swing components of the workspace.
        SwingUtilities.invokeAndWait(payroll::close);
    }

    /**
     * The view type numbers asserted here are the ones treeView relies on: 2 for the table, 3 for
     * the HyperView and 1 for the tree.
     */
    @Test
    @Order(2)
    void viewMenuSwitchesBetweenTreeTableAndHyperView() throws Exception {
        UIView view = focus("All Resources");
        ConsoleFixture.clickMenu("s026");
        assertEquals(2, view.getViewType());
        // The table is accepted only once it holds at least three rows, so a table that is still
        // filling is not read too early.
        UISFTable table = find(view.getContentPane(), UISFTable.class, t -> t.getRowCount() >= 3);
        assertNotNull(table, "no table of the resources");
        assertEquals("SYSA", String.valueOf(table.getValueAt(1, 1)));
        // the table's state (columns, sort) is read back whole from the text it is saved as
        String state = table.checkViewProperties(new com.syrerio.tbsm.common.TMViewProperties(), "state");
        assertEquals(new java.util.Vector(), com.syrerio.tbsm.ui.table.UITableState.restore(table,
                com.syrerio.tbsm.common.Base64Converter.decode(state)));

        ConsoleFixture.clickMenu("s025");
        assertEquals(3, view.getViewType());
        assertTrue(view.getViewPane() instanceof UIHyperView);
        // isShowing proves that the HyperView's root component sits in a displayed window, not
        // only that the pane object was swapped.
        assertTrue(view.getViewPane().getRootComponent().isShowing(), "no HyperView in the window");

        // Ends on the tree view, which the following tests expect.
        ConsoleFixture.clickMenu("s024");
        assertEquals(1, view.getViewType());
        assertTrue(treeShows(view, "System: SYSA"));
    }

    /**
     * Each label setting is checked through rowsOf, which renders the rows as the tree draws them,
     * so the check sees what is on screen rather than the model objects.
     */
    @Test
    @Order(3)
    void viewMenuChangesLabelsIconAndTextSizeAndShowsDisplayProperties() throws Exception {
        UIView view = treeView("All Resources");
        JTree tree = find(view.getContentPane(), JTree.class, t -> true);
        // The font size is taken before any menu change, so the check after Text Size > Largest
        // compares against the starting size.
        float size = labelFont(tree);
        ConsoleFixture.clickMenu("s042");          // Resource Label > Short: the name alone
        assertTrue(treeShows(view, "SYSA"));
        // "SYSA" alone would also match "System: SYSA", so the short label is proved by the long
        // form being absent.
        assertTrue(!rowsOf(tree).contains("System: SYSA"), "label kept its type name: " + rowsOf(tree));
        ConsoleFixture.clickMenu("s043");          // None: no labels
        assertTrue(!rowsOf(tree).contains("SYSA"), "labels shown: " + rowsOf(tree));
        ConsoleFixture.clickMenu("s040");          // Long: type and name
        assertTrue(treeShows(view, "System: SYSA"));
        ConsoleFixture.clickMenu("s071");          // Text Size > Largest
        assertTrue(labelFont(tree) > size, "text size unchanged");
        ConsoleFixture.clickMenu("s061");          // Icon Size > Large
        assertEquals(3, view.getViewProperties().getIconSize());
        ConsoleFixture.clickMenu("s073");
        ConsoleFixture.clickMenu("s064");

        // View > Display Properties...: a background colour of the view's own instead of the console's
        ConsoleFixture.clickLater("s028");
        // The dialog is recognised by its checkbox text. awaitDialog returns null after 10 s, and
        // the next assertion reports that.
        Dialog dialog = awaitDialog("Use display properties from the Console Preferences");
        assertNotNull(dialog, "no display properties dialog");
        java.awt.Color orange = new java.awt.Color(255, 200, 0);
        // The checkbox is a toggle: this click switches the view away from the console's
        // preferences, and the second dialog below clicks it again to switch back.
        SwingUtilities.invokeAndWait(() -> {
            find(dialog, AbstractButton.class, b -> b.getText().startsWith("Use display properties")).doClick();
            com.syrerio.tbsm.ui.util.UIBackgroundColorSelector colors =
                    find(dialog, com.syrerio.tbsm.ui.util.UIBackgroundColorSelector.class, c -> true);
            colors.setBackgroundColor(true);
            colors.setBackgroundColor(orange);
        });
        pressButton(dialog, "OK");
        // The colour is applied after OK on the event thread. This waits up to 50 × 100 ms = 5 s
        // for the tree's background to turn orange before asserting.
        for (int i = 0; i < 50 && !orange.equals(tree.getBackground()); i++) {
            Thread.sleep(100);
        }
        assertEquals(orange, tree.getBackground());
        ConsoleFixture.clickLater("s028");
        Dialog again = awaitDialog("Use display properties from the Console Preferences");
        SwingUtilities.invokeAndWait(() -> find(again, AbstractButton.class, b -> b.getText().startsWith("Use display properties")).doClick());
        pressButton(again, "OK");
        // The reverse wait: up to 5 s for the background to stop being orange once the view uses
        // the console's preferences again.
        for (int i = 0; i < 50 && orange.equals(tree.getBackground()); i++) {
            Thread.sleep(100);
        }
        assertTrue(!orange.equals(tree.getBackground()), "the console's colours not back");
    }

    /**
     * Switches All Resources to a HyperView, sets the orientation, then uses the find dialog and
     * checks that its Find All result reaches the HyperView's spotlight.
     */
    @Test
    @Order(4)
    void hyperViewOrientationAndFind() throws Exception {
        UIView view = focus("All Resources");
        ConsoleFixture.clickMenu("s025");
        UIHyperView hyper = (UIHyperView) view.getViewPane();
        ConsoleFixture.clickMenu("s057");          // HyperView Orientation > Top down
        assertEquals(UIHyperView.TREE_TOP_DOWN, hyper.getOrientation());
        // The menu item's selected state must follow the orientation, not only the HyperView
        // itself.
        assertTrue(ConsoleFixture.findMenuItem(ConsoleFixture.mainFrame().getJMenuBar(), "s057").isSelected());

        // Edit > Find...: the find dialog; Find All puts the matching resources in the spotlight
        ConsoleFixture.clickMenu("s012");
        Dialog find = awaitDialog("Find All");
        assertNotNull(find, "no find dialog");
        // The search text is the find dialog's only editable combo box; its editor item is set on
        // the event thread.
        javax.swing.JComboBox text = find(find, javax.swing.JComboBox.class, c -> c.isEditable());
        SwingUtilities.invokeAndWait(() -> text.getEditor().setItem("SYSB"));
        pressButton(find, "Find All");
        Object sysb = null;
        // Scans every node of the HyperView's model and keeps the last node whose text contains
        // SYSB, which is the object the spotlight check is asked about.
        for (java.util.Enumeration nodes = hyper.getTreeModel().getNodes(); nodes.hasMoreElements();) {
            Object node = nodes.nextElement();
            if (String.valueOf(node).contains("SYSB")) {
                sysb = node;
            }
        }
        assertNotNull(sysb, "SYSB not in the HyperView");
        // The hyperbolic tree widget's painter is a non-public field, read by reflection
        // (getDeclaredField and setAccessible), and cast to StdPainter so the test can ask whether
        // a node is in the spot list.
        java.lang.reflect.Field painter = com.inxight.st.StarTree.class.getDeclaredField("painter");
        painter.setAccessible(true);
        com.inxight.ht.StdPainter spot = (com.inxight.ht.StdPainter) painter.get(hyper.getHyperTreePanel().getHyperbolicTree());
        boolean found = false;
        // Find All works asynchronously, so this polls up to 5 s for SYSB to enter the spot list.
        for (int i = 0; i < 50 && !found; i++) {
            Thread.sleep(100);
            found = spot.isSpotListNode(sysb);
        }
        assertTrue(found, "SYSB not in the spotlight");
        pressButton(find, "Close");
        // Back to the tree view for the tests that follow.
        ConsoleFixture.clickMenu("s024");
    }

    /**
     * Inserts one fresh event for each of two systems, then opens the events of SYSA only and
     * checks the filtering by resource and by age, the context menu labels, and the detail dialog.
     */
    @Test
    @Order(5)
    void eventsViewShowsTheEventsOfTheSelectedResource() throws Exception {
        java.sql.Timestamp now = new java.sql.Timestamp(System.currentTimeMillis());
        try (Connection db = database()) {
            // events of SYSA and SYSB that have just come in; the sample's older events are outside
            // the default filter (the last 30 minutes)
            addEvent(db, 9901, "EXCP", 1, "SYSA stopped", now);
            addEvent(db, 9902, "EXCP", 2, "SYSB stopped", now);
            UISFTable events = eventsOf("SYSA");
            StringBuilder rows = new StringBuilder();
            // Every cell of every row is joined into one string, so the text checks below hold
            // whichever column shows the event name.
            for (int r = 0; r < events.getRowCount(); r++) {
                for (int c = 0; c < events.getColumnCount(); c++) {
                    rows.append(events.getValueAt(r, c)).append(' ');
                }
            }
            assertTrue(rows.toString().contains("SYSA stopped"), rows.toString());
            assertTrue(!rows.toString().contains("SYSB stopped"), "an event of another resource: " + rows);
            assertTrue(!rows.toString().contains("SYSA link down"), "an event older than the filter: " + rows);

            // the event's context menu: its labels, and Properties... shows the event with its date
            ConsoleResourceActionsTest.rightClickRow(events, "SYSA stopped");
            assertNotNull(ConsoleResourceActionsTest.popupItem("Take Ownership..."), "no Take Ownership label");
            assertNotNull(ConsoleResourceActionsTest.popupItem("Resource Properties..."), "no Resource Properties label");
            ConsoleResourceActionsTest.clickPopupItem("Properties...");
            // The detail dialog is recognised by the event's time, formatted the same way UIUtil
            // formats it, so it must show this event's own date.
            Dialog detail = awaitDialog(com.syrerio.tbsm.ui.util.UIUtil.getFormattedTime(now));
            assertNotNull(detail, "no event detail with the event's date");
            pressButton(detail, "Close");
        } finally {
            try (Connection db = database()) {
                removeEvent(db, 9901);
                removeEvent(db, 9902);
            }
        }
        ConsoleFixture.clickMenu("S2500");
    }

    /** View > Events of the resource selected in All Resources' tree: the events table once it shows a row. */
    static UISFTable eventsOf(String resource) throws Exception {
        // All Resources is reopened only when no workspace element carries that title, for example
        // after closeAllResources in tests 9 and 10.
        if (find(ConsoleFixture.mainWindow().getUIConsoleFrame().getWorkspacePane().getConsolePane(), UIWorkspaceElement.class,
                e -> e.getTitle() != null && e.getTitle().contains("All Resources")) == null) {
            ConsoleFixture.clickMenu("s004");                  // Console > Open All Resources
        }
        UIView view = treeView("All Resources");
        JTree tree = find(view.getContentPane(), JTree.class, t -> true);
        // setSelectionRow replaces the selection each time, so if several rows match, the last one
        // stays selected.
        SwingUtilities.invokeAndWait(() -> {
            for (int r = 0; r < tree.getRowCount(); r++) {
                if (String.valueOf(tree.getPathForRow(r).getLastPathComponent()).contains(resource)) {
                    tree.setSelectionRow(r);
                }
            }
        });
        ConsoleFixture.clickLater("S2500");                                   // View > Events
        // The events view first asks whether to run its default query. Answering it applies the
        // default filter that the callers' fresh events rely on.
        Dialog ask = awaitDialog("Run Default Query");
        assertNotNull(ask, "no question for the default filters");
        pressButton(ask, "Run Default Query");
        UISFTable events = null;
        // Polls up to 100 × 100 ms = 10 s for an events table with at least one row. An empty
        // result keeps waiting until the timeout, so callers must insert a recent event first.
        for (int i = 0; i < 100 && events == null; i++) {
            Thread.sleep(100);
            events = find(view.getContentPane(), com.syrerio.tbsm.ui.event.UIEventTable.class, t -> t.getRowCount() >= 1);
        }
        assertNotNull(events, "no events shown");
        return events;
    }

    /**
     * Adds a system straight to the database and checks that it shows in the tree only after View
     * > Refresh.
     */
    @Test
    @Order(6)
    void refreshShowsAResourceAddedToTheDatabase() throws Exception {
        UIView view = treeView("All Resources");
        try (Connection db = database()) {
            addSystem(db, 9901, "SYSNEW1");
            // The check before the refresh does not poll, so it only proves the system is absent
            // right after the insert.
            assertTrue(!rowsOf(find(view.getContentPane(), JTree.class, t -> true)).contains("SYSNEW1"));
            ConsoleFixture.clickMenu("s022");                  // View > Refresh
            assertTrue(treeShows(view, "System: SYSNEW1"), "refresh did not show the new system");
        } finally {
            try (Connection db = database()) {
                removeSystem(db, 9901);
            }
        }
    }

    /**
     * Turns on automatic refresh at 1 second through the Refresh Properties dialog, and checks
     * that a system inserted afterwards appears without a manual refresh.
     */
    @Test
    @Order(7)
    void autoRefreshShowsAResourceAddedToTheDatabaseByItself() throws Exception {
        UIView view = treeView("All Resources");
        ConsoleFixture.clickLater("s076");                                   // View > Refresh Properties...
        Dialog dialog = awaitDialog("Enable automatic view refresh");
        assertNotNull(dialog, "no refresh properties dialog");
        SwingUtilities.invokeAndWait(() -> {
            // The combo box and the text field are looked up by isEnabled, so the checkbox must be
            // clicked first to enable them.
            find(dialog, AbstractButton.class, b -> "Enable automatic view refresh".equals(b.getText())).doClick();
            find(dialog, javax.swing.JComboBox.class, c -> c.isEnabled()).setSelectedIndex(2);   // seconds
            javax.swing.JTextField value = find(dialog, javax.swing.JTextField.class, f -> f.isEnabled());
            value.setText("1");
        });
        pressButton(dialog, "OK");
        // The setting is applied after OK, so this waits up to 5 s for the view's properties to
        // report automatic refresh before inserting the row.
        for (int i = 0; i < 50 && !view.getViewProperties().isAutoRefreshEnabled(); i++) {
            Thread.sleep(100);
        }
        assertTrue(view.getViewProperties().isAutoRefreshEnabled(), "auto refresh not on");
        try (Connection db = database()) {
            addSystem(db, 9902, "SYSNEW2");
            // treeShows polls for up to 10 s, which covers several 1-second refresh cycles.
            assertTrue(treeShows(view, "System: SYSNEW2"), "auto refresh did not show the new system");
        } finally {
            try (Connection db = database()) {
                removeSystem(db, 9902);
            }
            // Opens the dialog again and clicks the same checkbox, which toggles automatic refresh
            // back off for the later tests.
            ConsoleFixture.clickLater("s076");
            Dialog off = awaitDialog("Enable automatic view refresh");
            SwingUtilities.invokeAndWait(() -> find(off, AbstractButton.class, b -> "Enable automatic view refresh".equals(b.getText())).doClick());
            pressButton(off, "OK");
        }
    }

    /**
     * Opens Payroll, shows the context menu of its first row, and checks that Topology answers
     * with a refusal message.
     */
    @Test
    @Order(8)
    void topologyViewIsRefusedOnThisPlatform() throws Exception {
        // context item "Topology" of a business system: the console opens topology views on Windows
        // only (UITopologyApplicationManager.isPlatformSupported) and says so elsewhere
        openFromNavigationPane("Payroll");
        UIView payroll = treeView("Payroll");
        JTree tree = find(payroll.getContentPane(), JTree.class, t -> true);
        SwingUtilities.invokeAndWait(() -> tree.setSelectionRow(0));
        // showPopupMenu is given the pane's selected resources and a fixed point, the way a
        // right-click at (20, 20) would.
        SwingUtilities.invokeAndWait(() -> payroll.showPopupMenu(payroll.getViewPane().getSelectedResources(), 20, 20));
        AbstractButton topology = null;
        for (int i = 0; i < 100 && topology == null; i++) {
            Thread.sleep(100);
            // The popup's items are searched in the main frame's layered pane, up to 10 s, until
            // one reads Topology.
            topology = find(ConsoleFixture.mainFrame().getLayeredPane(), javax.swing.JMenuItem.class, m -> "Topology".equals(m.getText()));
        }
        assertNotNull(topology, "no context item Topology");
        // invokeLater is used because the click shows a modal message that would block
        // invokeAndWait.
        SwingUtilities.invokeLater(topology::doClick);
        // The message dialog is recognised by the message id it shows.
        Dialog refusal = awaitDialog("GTMJC0600E");
        assertNotNull(refusal, "no message that topology views need Windows");
        pressButton(refusal, "OK");
        SwingUtilities.invokeAndWait(payroll::close);
    }

    /**
     * Checks, through drawn, which column class and filter class draw each column of the
     * Exceptions page, the events view and two table views of SYSA, and compares some rendered
     * texts.
     */
    @Test
    @Order(9)
    void tablesDrawTheirColumnsThroughTheConsolesColumnClasses() throws Exception {
        // the Exceptions page of Payroll: its alert state and priority by name, its date with the time
        ConsolePropertiesTest.contextItem(ConsoleResourceActionsTest.navigationTree(), "Payroll", "Properties...");
        Window payroll = ConsolePropertiesTest.waitForDialog("Payroll - Properties");
        ConsoleResourcePagesTest.page(payroll, "Exceptions");
        JTable exceptions = ConsoleResourcePagesTest.waitFor(payroll, JTable.class, t -> t.getRowCount() > 0);
        // The expected alert state text comes from the text bundle under s405, the same source the
        // renderer uses, so the check does not depend on the locale.
        assertEquals(TMServices.getTextBundle().getText("s405"), drawn(exceptions, "_AlertStateID", UIColumnAlertStateID.class, UIAlertStateSFFilter.class));
        // The priority column is checked only for its classes; its text is not compared here.
        drawn(exceptions, "_PriorityID", UIEventColumnPriorityID.class, UIEventPrioritySFFilter.class);
        // The expected date is the cell's own Date value formatted by UIUtil, so the check holds
        // for any date the sample row carries.
        assertEquals(UIUtil.getFormattedTime((java.util.Date) exceptions.getValueAt(0, column(exceptions, "_DATE"))),
                drawn(exceptions, "_DATE", UIColumnDateTime.class, UIDateTimeSFFilter.class));
        ConsolePropertiesTest.press(payroll, "s102");

        // the events view (of a new All Resources view, which asks for its filters again): alert state, date and owner
        closeAllResources();
        java.sql.Timestamp now = new java.sql.Timestamp(System.currentTimeMillis());
        try (Connection db = database()) {
            addEvent(db, 9903, "EXCP", 1, "SYSA drawn", now);
            UISFTable events = eventsOf("SYSA");
            assertEquals(TMServices.getTextBundle().getText("s405"), drawn(events, "AlertState", UIColumnEventAlertStateID.class, UIEventAlertStateSFFilter.class));
            assertEquals(UIUtil.getFormattedTime(now), drawn(events, "_DATE", UIColumnDateTime.class, UIDateTimeSFFilter.class));
            // With Object.class as the filter class, any filter passes, but a column without a
            // filter still fails, because isInstance(null) is false.
            drawn(events, "owner", UIColumnEventOwner.class, Object.class);
        } finally {
            try (Connection db = database()) {
                removeEvent(db, 9903);
            }
        }
        ConsoleFixture.clickMenu("S2500");

        // Transaction Status and File Status of SYSA: their filters, and the files' registration
        JTable trans = ConsoleResourceActionsTest.tableViewOfSYSA("Transaction Status", "PAY2");
        drawn(trans, "_AlertStateID", UIColumnAlertStateID.class, UITRANAlertStateSFFilter.class);
        drawn(trans, "_PriorityID", UIColumnPriorityID.class, UITRANPrioritySFFilter.class);
        // UIViewColumn as the type accepts any of its subclasses, so only the filter class is
        // really checked here.
        drawn(trans, "_RegStatus", UIViewColumn.class, UITRANRegStatusSFFilter.class);
        drawn(trans, "_TName", UIViewColumn.class, UITRANStringSFFilter.class);
        JTable files = ConsoleResourceActionsTest.tableViewOfSYSA("File Status", "PAYROLL.HISTORY");
        assertEquals("Unregistered", drawn(files, "RegistrationStatus", UIColumnFileRegistration.class, Object.class));
        drawn(files, "_PriorityID", UIColumnPriorityID.class, UITRANPrioritySFFilter.class);
    }

    /**
     * Inserts three exceptions for SYSA with different priorities and alert states, filters the
     * events view, Exceptions and Child Events by them, and then checks the priority text of a
     * resource.
     */
    @Test
    @Order(10)
    void eventsFilterByTheirPriorityAndAlertStateWhileResourcesKeepTheirPriorities() throws Exception {
        java.sql.Timestamp now = new java.sql.Timestamp(System.currentTimeMillis());
        try (Connection db = database(); java.sql.Statement set = db.createStatement()) {
            // exceptions of SYSA, newest first: red of priority High (2), red Low (4), yellow High
            for (int id = 9904; id <= 9906; id++) {
                addEvent(db, id, "EXCP", 1, "SYSA " + id, new java.sql.Timestamp(now.getTime() - 1000L * (id - 9904)));
            }
            // After this update the rows are: 9904 with alert state 3 and priority 2, 9905 with
            // alert state 3 and priority 4, and 9906 with alert state 2 and priority 2.
            set.executeUpdate("UPDATE event_log SET evt_alertstate = IF(evt_id = 9906, 2, 3), evt_priority = IF(evt_id = 9905, 4, 2)"
                    + " WHERE evt_id BETWEEN 9904 AND 9906");
            // the events view (of a new All Resources view) filtered "High" and "Red" keeps the red exception of
            // priority High, drawn with its icon
            closeAllResources();
            UISFTable view = eventsOf("SYSA");
            // The priority filter (max 2) and the alert state filter together must leave one row,
            // 9904. 9905 differs from it only in priority, and 9906 only in alert state.
            UIEventPriorityFilter high = new UIEventPriorityFilter();
            high.setMax(2);
            filter(view, "_PriorityID", high);
            filter(view, "AlertState", 0);
            assertEquals(1, view.getRowCount());
            assertEquals("SYSA 9904", view.getValueAt(0, column(view, "name")));
            assertEquals("High", drawn(view, "_PriorityID", UIEventColumnPriorityID.class, UIEventPrioritySFFilter.class));
            assertEquals(TMServices.getTextBundle().getText("s405"), drawn(view, "AlertState", UIColumnEventAlertStateID.class, UIEventAlertStateSFFilter.class));
            // The renderer prepared by the earlier drawn call is cast to JLabel and must carry an
            // icon, not only text.
            assertNotNull(((javax.swing.JLabel) view.getCellRenderer(0, column(view, "AlertState"))).getIcon(), "no icon of the alert state");
            ConsoleFixture.clickMenu("S2500");

            // Payroll's Exceptions and Child Events filtered "High": the priority by its name
            ConsolePropertiesTest.contextItem(ConsoleResourceActionsTest.navigationTree(), "Payroll", "Properties...");
            Window payroll = ConsolePropertiesTest.waitForDialog("Payroll - Properties");
            // The same priority filter object is installed on both pages in turn.
            for (String page : new String[] {"Exceptions", "Child Events"}) {
                ConsoleResourcePagesTest.page(payroll, page);
                // The table is accepted only when it is showing and holds a row with the detail
                // text that addEvent writes, so the test events have loaded.
                JTable table = ConsoleResourcePagesTest.waitFor(payroll, JTable.class, t -> t.isShowing() && ConsoleResourceActionsTest.rowOf(t, "made by a console test") >= 0);
                filter(table, "_PriorityID", high);
                assertEquals("High", drawn(table, "_PriorityID", UIEventColumnPriorityID.class, UIEventPrioritySFFilter.class), page);
            }
            ConsolePropertiesTest.press(payroll, "s102");
        } finally {
            try (Connection db = database()) {
                for (int id = 9904; id <= 9906; id++) {
                    removeEvent(db, id);
                }
            }
        }

        // a child list, All Resources as a table: a resource's priority by the resources' names (ObjectPriority)
        UIView all = focus("All Resources");
        ConsoleFixture.clickMenu("s026");
        UISFTable resources = ConsoleResourcePagesTest.waitFor(all.getContentPane(), UISFTable.class, t -> t.getRowCount() >= 3);
        assertEquals("Inherit from event", drawn(resources, "_PriorityID", UIColumnPriorityID.class, UIPrioritySFFilter.class));
        ConsoleFixture.clickMenu("s024");
    }

    /**
     * Checks that a resource and a resource key each match in a HashSet when built in two
     * different ways.
     */
    @Test
    @Order(11)
    void aSystemAndItsKeyAreFoundInHashSetsUnderAnotherNameOrBuild() throws Exception {
        // The console fixture's main window is obtained before resources and class-table lookups
        // are built, as in test 12.
        ConsoleFixture.mainWindow();
        // SYSA (SYS 1) as named in the database and under its description as a label
        TMResource named = new TMResource(1, "SYS");
        named.getAttributes().setValue("name", "SYSA");
        TMResource labelled = new TMResource(1, "SYS");
        labelled.getAttributes().setValue("name", "First system");
        // contains succeeds only when hashCode and equals agree for the two resources, so the
        // differing name attribute must not take part in either.
        assertTrue(new HashSet<>(List.of(named)).contains(labelled));
        // its key by class id and by class number
        int cno = TMObjectClassTable.getInstance().getObjectClass("SYS").getCno();
        // The class number is looked up in the class table for SYS, so the key built from the
        // class id and the key built from the number must be equal and hash the same.
        assertTrue(new HashSet<>(List.of(new TMResourceKey("SYS", 1))).contains(new TMResourceKey(cno, 1)));
    }

    @Test
    @Order(12)
    void aResourceKeyReadFromATooShortStringHasNoClassNumber() throws Exception {
        ConsoleFixture.mainWindow();
        // A key built from this string must report -1 as its class number.
        assertEquals(-1, new TMResourceKey("10001").getCno());
    }

    /**
     * Checks two ways of leaving a filter dialog: Escape in its combo box cancels it, and the
     * close box after an earlier OK keeps the OK'd value.
     */
    @Test
    @Order(13)
    void filterDialogsCancelOnEscapeInTheirComboBoxAndOnTheCloseBoxAfterAnEarlierOk() throws Exception {
        JTable trans = ConsoleResourceActionsTest.tableViewOfSYSA("Transaction Status", "PAY2");
        // Escape pressed in the alert state filter's combo box, which holds the focus, cancels the dialog
        javax.swing.JDialog alert = editFilter(trans, "_AlertStateID");
        try {
            javax.swing.JComboBox<?> combo = find(alert.getContentPane(), javax.swing.JComboBox.class);
            // The key event is dispatched straight to the combo box on the event thread, as if it
            // held the focus.
            SwingUtilities.invokeAndWait(() -> combo.dispatchEvent(new java.awt.event.KeyEvent(combo, java.awt.event.KeyEvent.KEY_PRESSED,
                    System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_ESCAPE, java.awt.event.KeyEvent.CHAR_UNDEFINED)));
            assertTrue(closed(alert), "Escape left the filter dialog open");
        } finally {
            // The dialog is disposed in finally whether or not it closed, so a failure cannot
            // leave it on screen.
            SwingUtilities.invokeAndWait(alert::dispose);
        }

        // the registration filter set to True with OK, then opened again, set to False and closed with the close box, stays True
        com.syrerio.pfdk.uil.mcsftable.IUilMCSFTableFilter registered =
                ((com.syrerio.pfdk.uil.mcsftable.UilMCSFTable) trans).getFilterForColumn(column(trans, "_RegStatus"));
        try {
            javax.swing.JDialog first = editFilter(trans, "_RegStatus");
            SwingUtilities.invokeAndWait(() -> {
                find(first.getContentPane(), javax.swing.JRadioButton.class, b -> "True".equals(b.getText())).doClick();
                // The root pane's default button is the dialog's OK.
                first.getRootPane().getDefaultButton().doClick();
            });
            assertTrue(closed(first), "OK left the filter dialog open");
            assertEquals(Boolean.TRUE, registered.getObjectValue());
            javax.swing.JDialog second = editFilter(trans, "_RegStatus");
            SwingUtilities.invokeAndWait(() -> {
                find(second.getContentPane(), javax.swing.JRadioButton.class, b -> "False".equals(b.getText())).doClick();
                // A WINDOW_CLOSING event stands for a click on the close box; the value must stay
                // True afterwards.
                second.dispatchEvent(new java.awt.event.WindowEvent(second, java.awt.event.WindowEvent.WINDOW_CLOSING));
            });
            assertTrue(closed(second), "the close box left the filter dialog open");
            assertEquals(Boolean.TRUE, registered.getObjectValue(), "the close box applied the choice");
        } finally {
            // Clears the value and deactivates the filter, so it stops filtering the Transaction
            // Status table afterwards.
            SwingUtilities.invokeAndWait(() -> {
                registered.setObjectValue(null);
                registered.setActive(false);
            });
        }
    }

    /**
     * Selects SYSA and SYSB, restores that selection through the view pane, then right-clicks and
     * checks that both are still selected while the context menu is open.
     */
    @Test
    @Order(14)
    void aRightClickOnOneOfTwoSelectedResourcesKeepsBothSelectedForTheContextMenu() throws Exception {
        if (find(ConsoleFixture.mainWindow().getUIConsoleFrame().getWorkspacePane().getConsolePane(), UIWorkspaceElement.class,
                e -> e.getTitle() != null && e.getTitle().contains("All Resources")) == null) {
            ConsoleFixture.clickMenu("s004");
        }
        UIView view = treeView("All Resources");
        assertTrue(treeShows(view, "System: SYSB"));
        JTree tree = find(view.getContentPane(), JTree.class, t -> true);
        SwingUtilities.invokeAndWait(() -> tree.setSelectionPaths(new javax.swing.tree.TreePath[] {
                ConsoleResourceActionsTest.pathOf(tree, "SYSA"), ConsoleResourceActionsTest.pathOf(tree, "SYSB")}));
        // the two selected again as the view restores a selection (after a display change, say)
        List both = view.getViewPane().getSelectedResources();
        SwingUtilities.invokeAndWait(() -> view.getViewPane().setSelectedResources(both));
        ConsoleResourceActionsTest.rightClickSelected(tree);
        // Waits up to 5 s for the menu selection manager to hold a path, which means the popup has
        // opened.
        for (int i = 0; i < 50 && javax.swing.MenuSelectionManager.defaultManager().getSelectedPath().length == 0; i++) {
            Thread.sleep(100);
        }
        // An empty task on the event thread lets the events queued by the right-click run before
        // the selection is counted.
        SwingUtilities.invokeAndWait(() -> { });
        int selected = tree.getSelectionCount();
        // The popup is closed before the assertion, so a failure does not leave it open for later
        // tests.
        SwingUtilities.invokeAndWait(() -> javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath());
        assertEquals(2, selected, "the right-click left one resource selected");
    }

    /** Opens the column's filter dialog, as a click on its filter header does; the dialog once it shows. */
    private static javax.swing.JDialog editFilter(JTable t, String name) throws Exception {
        // editFilter shows a modal dialog, so it is queued with invokeLater, and the test thread
        // searches every window for up to 10 s for a showing JDialog titled "Filter: …".
        com.syrerio.pfdk.uil.mcsftable.UilMCSFTable table = (com.syrerio.pfdk.uil.mcsftable.UilMCSFTable) t;
        SwingUtilities.invokeLater(() -> table.getFilterForColumn(column(t, name)).editFilter(column(t, name), table));
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof javax.swing.JDialog && w.isShowing() && String.valueOf(((javax.swing.JDialog) w).getTitle()).startsWith("Filter: ")) {
                    return (javax.swing.JDialog) w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no filter dialog of " + name);
    }

    /** Whether the window stops showing within five seconds; then the code after its modal show has run. */
    static boolean closed(Window w) throws Exception {
        // Waits up to 50 × 100 ms = 5 s; a dialog still showing gives false, and the caller's
        // assertion reports it.
        for (int i = 0; i < 50 && w.isShowing(); i++) {
            Thread.sleep(100);
        }
        // An empty invokeAndWait flushes the event thread, so the code after the dialog's modal
        // show has run before the caller checks the filter.
        SwingUtilities.invokeAndWait(() -> { });
        return !w.isShowing();
    }

    /** Closes All Resources where it is open, so that its events view asks for its filters again. */
    private static void closeAllResources() throws Exception {
        UIWorkspaceElement all = find(ConsoleFixture.mainWindow().getUIConsoleFrame().getWorkspacePane().getConsolePane(),
                UIWorkspaceElement.class, e -> e.getTitle() != null && e.getTitle().contains("All Resources"));
        if (all != null) {
            // The workspace element's context is the view; it is closed on the event thread.
            SwingUtilities.invokeAndWait(((UIView) all.getContext())::close);
        }
    }

    /** Sets the column's filter to the value and filters the rows with it, as the filter's dialog does on OK. */
    private static void filter(JTable t, String name, Object value) throws Exception {
        com.syrerio.pfdk.uil.mcsftable.UilMCSFTable table = (com.syrerio.pfdk.uil.mcsftable.UilMCSFTable) t;
        // Setting the value, activating the filter and reinstalling it on the column happen in one
        // event-thread task, so the table filters with the complete setting.
        SwingUtilities.invokeAndWait(() -> {
            com.syrerio.pfdk.uil.mcsftable.IUilMCSFTableFilter f = table.getFilterForColumn(column(t, name));
            f.setObjectValue(value);
            f.setActive(true);
            table.setFilterForColumn(f, column(t, name));
        });
    }

    /** The view index of the table's column that shows the view model's column of the given name. */
    private static int column(JTable t, String name) {
        // Matches on the name of the view model's column, not on the header text, and returns the
        // index in the column model, as JTable's cell methods expect. An absent name fails the
        // test with AssertionError.
        for (int k = 0; k < t.getColumnCount(); k++) {
            if (t.getColumnModel().getColumn(k) instanceof UIViewColumn
                    && name.equals(((UIViewColumn) t.getColumnModel().getColumn(k)).getTMViewColumn().getName())) {
                return k;
            }
        }
        throw new AssertionError("no column " + name);
    }

    /** The text the column draws in the first row, once checked to be of the class and to filter with the filter class. */
    static String drawn(JTable t, String name, Class<?> type, Class<?> filter) throws Exception {
        UIViewColumn c = (UIViewColumn) t.getColumnModel().getColumn(column(t, name));
        // The failure message names the column's actual class and filter class, or null when the
        // column has no filter.
        assertTrue(type.isInstance(c) && filter.isInstance(c.getFilter()), name + " drawn by " + c.getClass() + " filtered by " + (c.getFilter() == null ? null : c.getFilter().getClass()));
        String[] text = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            // Renders row 0 as the table would paint it, so callers must already have waited for
            // at least one row. Renderers that are not JLabels give null.
            Component r = t.prepareRenderer(t.getCellRenderer(0, column(t, name)), 0, column(t, name));
            text[0] = r instanceof javax.swing.JLabel ? ((javax.swing.JLabel) r).getText() : null;
        });
        return text[0];
    }

    /**
     * Any earlier row with the same id is deleted first, so a run that ended before its cleanup
     * does not make this insert fail. The alert state is always inserted as 3, and the detail text
     * is the marker test 10 waits for.
     */
    static void addEvent(Connection db, int id, String cid, int sys, String name, java.sql.Timestamp at) throws Exception {
        removeEvent(db, id);
        try (PreparedStatement event = db.prepareStatement("INSERT INTO event_log (evt_id, evt_cid, obj_cid, obj_id,"
                + " evt_datetime, evt_alertstate, evt_name, evt_detail) VALUES (?, ?, 'SYS', ?, ?, 3, ?, ?)")) {
            event.setInt(1, id);
            event.setString(2, cid);
            event.setInt(3, sys);
            event.setTimestamp(4, at);
            event.setString(5, name);
            event.setString(6, "made by a console test");
            event.executeUpdate();
        }
    }

    /**
     * Deletes the event's note_event rows before its event_log row, so no note refers to a removed
     * event. Deleting an id that does not exist changes no rows.
     */
    static void removeEvent(Connection db, int id) throws Exception {
        try (PreparedStatement note = db.prepareStatement("DELETE FROM note_event WHERE evt_id = ?");
             PreparedStatement event = db.prepareStatement("DELETE FROM event_log WHERE evt_id = ?")) {
            note.setInt(1, id);
            note.executeUpdate();
            event.setInt(1, id);
            event.executeUpdate();
        }
    }

    /**
     * Deletes any earlier system with this id, then inserts a SYS_C row and an obj_link row whose
     * destination is that system. removeSystem deletes both again by the same id.
     */
    private static void addSystem(Connection db, int id, String name) throws Exception {
        removeSystem(db, id);
        try (PreparedStatement sys = db.prepareStatement("INSERT INTO SYS_C (id, name, description) VALUES (?, ?, ?)");
             PreparedStatement link = db.prepareStatement(
                     "INSERT INTO obj_link (link_type, src_cid, src_cno, src_id, dst_cid, dst_cno, dst_id) VALUES ('PHYC', 'BUSC', 2, 1, 'SYS', 4, ?)")) {
            sys.setInt(1, id);
            sys.setString(2, name);
            sys.setString(3, "made by ConsoleViewsTest");
            sys.executeUpdate();
            link.setInt(1, id);
            link.executeUpdate();
        }
    }

    private static void removeSystem(Connection db, int id) throws Exception {
        // Deletes every link that points at the system before the system row itself.
        try (PreparedStatement link = db.prepareStatement("DELETE FROM obj_link WHERE dst_cid = 'SYS' AND dst_id = ?");
             PreparedStatement sys = db.prepareStatement("DELETE FROM SYS_C WHERE id = ?")) {
            link.setInt(1, id);
            link.executeUpdate();
            sys.setInt(1, id);
            sys.executeUpdate();
        }
    }

    /** Enter on the business system in the navigation pane. */
    private static void openFromNavigationPane(String name) throws Exception {
        // The navigation pane's tree is found by type; the last row whose text holds the name
        // stays selected before the Open action runs.
        JTree lobs = find(ConsoleFixture.mainWindow().getUIConsoleFrame().getNavigationArea(), JTree.class, t -> true);
        SwingUtilities.invokeAndWait(() -> {
            for (int r = 0; r < lobs.getRowCount(); r++) {
                if (String.valueOf(lobs.getPathForRow(r).getLastPathComponent()).contains(name)) {
                    lobs.setSelectionRow(r);
                }
            }
            lobs.getActionMap().get("Open").actionPerformed(null);
        });
    }

    /** The rows of the tree as its renderer draws them. */
    private static String rowsOf(JTree tree) throws Exception {
        StringBuilder rows = new StringBuilder();
        SwingUtilities.invokeAndWait(() -> {
            for (int r = 0; r < tree.getRowCount(); r++) {
                Component c = tree.getCellRenderer().getTreeCellRendererComponent(tree,
                        tree.getPathForRow(r).getLastPathComponent(), false, false, false, r, false);
                javax.swing.JLabel label = c instanceof Container
                        ? first((Container) c, javax.swing.JLabel.class) : null;
                rows.append(label != null ? label.getText() : textOf(c)).append('\n');
            }
        });
        return rows.toString();
    }

    /** The size of the font that the tree draws its first row in. */
    private static float labelFont(JTree tree) throws Exception {
        float[] size = new float[1];
        SwingUtilities.invokeAndWait(() -> {
            Component c = tree.getCellRenderer().getTreeCellRendererComponent(tree,
                    tree.getPathForRow(0).getLastPathComponent(), false, false, false, 0, false);
            javax.swing.JLabel label = c instanceof Container ? first((Container) c, javax.swing.JLabel.class) : null;
            size[0] = (label != null ? label : c).getFont().getSize2D();
        });
        return size[0];
    }

    /** Waits until the tree of the view draws a row holding the text. */
    private static boolean treeShows(UIView view, String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            JTree tree = find(view.getContentPane(), JTree.class, t -> true);
            if (tree != null && rowsOf(tree).contains(text)) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    // ---------------------------------------------------------------------------------- helpers

    /** The view whose title holds the given text, once it shows in the workspace. */
    private static UIView awaitView(String title) throws Exception {
        for (int i = 0; i < 200; i++) {
            UIWorkspaceElement element = find(ConsoleFixture.mainWindow().getUIConsoleFrame().getWorkspacePane().getConsolePane(),
                    UIWorkspaceElement.class, e -> e.getTitle() != null && e.getTitle().contains(title));
            if (element != null) {
                return (UIView) element.getContext();
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no view " + title);
    }

    /** Selects the view's window in the workspace, so that the main window's menus are its. */
    private static UIView focus(String title) throws Exception {
        UIView view = awaitView(title);
        UIWorkspaceElement element = find(ConsoleFixture.mainWindow().getUIConsoleFrame().getWorkspacePane().getConsolePane(),
                UIWorkspaceElement.class, e -> e.getContext() == view);
        // setSelected may throw PropertyVetoException, which a Runnable cannot throw, so it is
        // wrapped in IllegalStateException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                element.setSelected(true);
            } catch (java.beans.PropertyVetoException e) {
                throw new IllegalStateException(e);
            }
            view.getViewPane().getFocusableComponent().requestFocusInWindow();
        });
        // Waits up to 5 s for the Refresh item to appear in the menu bar, the sign that the menus
        // now belong to the selected view.
        for (int i = 0; i < 50 && ConsoleFixture.findMenuItem(ConsoleFixture.mainFrame().getJMenuBar(), "s022") == null; i++) {
            Thread.sleep(100);
        }
        return view;
    }

    /** The view, selected and shown as a tree. */
    private static UIView treeView(String title) throws Exception {
        UIView view = focus(title);
        // Type 1 is the tree view, so View > Tree is clicked only when the view shows something
        // else.
        if (view.getViewType() != 1) {
            ConsoleFixture.clickMenu("s024");
        }
        return view;
    }

    /** The showing dialog that holds the given text. */
    static Dialog awaitDialog(String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isShowing() && holds(w, text)) {
                    return (Dialog) w;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static boolean holds(Container c, String text) {
        // A match is any component found whose text, as textOf reads it, contains the text.
        // Components that have no text are skipped.
        return find(c, Component.class, k -> textOf(k) != null && textOf(k).contains(text)) != null;
    }

    /**
     * Reads text only from buttons, labels and text components; any other component gives null.
     */
    private static String textOf(Component c) {
        if (c instanceof AbstractButton) {
            return ((AbstractButton) c).getText();
        }
        if (c instanceof javax.swing.JLabel) {
            return ((javax.swing.JLabel) c).getText();
        }
        if (c instanceof JTextComponent) {
            return ((JTextComponent) c).getText();
        }
        return null;
    }

    /**
     * The button must exist, or the test fails. The click is queued with invokeLater, so a button
     * that opens or closes a modal dialog cannot block the test thread.
     */
    static void pressButton(Container c, String text) throws Exception {
        AbstractButton button = find(c, AbstractButton.class, b -> text.equals(b.getText()));
        assertNotNull(button, "no button " + text);
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Looks only at the container's direct children, not deeper, and returns null when none is of
     * the type.
     */
    private static <T> T first(Container c, Class<T> type) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) {
                return type.cast(k);
            }
        }
        return null;
    }

    /**
     * Every call opens a new connection, which the callers close through try-with-resources.
     */
    static Connection database() throws Exception {
        return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/tbsm", "tbsm", "tbsm");
    }
}

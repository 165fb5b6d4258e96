/*
 * Drives property notebooks, resource types, console and administrator preferences, field-label
 * editing and some dialog behaviour through the main window. Results are checked on screen, in
 * stored preferences or in the database. Many dialogs are modal, so they are opened from helper
 * threads or queued event-thread tasks and found by polling Window.getWindows for part of a title.
 * Components are located by type, action command, name or neighbouring label through a depth-first
 * find that accepts only showing components. press clicks buttons and waits for the closing
 * commands to close their window. @Order sequences the tests against one shared logon, and tests
 * that change stored settings put them back.
 */
package com.syrerio.tbsm.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMLocalizedString;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.help.PsHelpBroker;
import com.syrerio.tbsm.ui.help.PsHelpService;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIField;
import com.syrerio.tbsm.ui.util.UILabeledTimeChooser;
import com.syrerio.tbsm.ui.util.UISpinButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The resource properties notebook, resource types with their thresholds, preferences, administrator
 * preferences with the server's information, field label customisation and the console time zone,
 * each driven from the main window against the in-process server and MariaDB.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConsolePropertiesTest {

    @Test
    @Order(1)
    void propertiesNotebookShowsThePagesTheDatabaseNamesForEachKind() throws Exception {
        Container navigation = ConsoleFixture.mainWindow().getUIConsoleFrame().getNavigationArea();
        assertTrue(ConsoleFixture.showsText(navigation, "Payroll"), "no business systems");
        // The tree may be built after "Payroll" first shows as text, so it is looked for again
        // every 100 ms for up to ten seconds.
        JTree tree = find(navigation, JTree.class);
        for (int i = 0; i < 100 && tree == null; i++) {
            Thread.sleep(100);
            tree = find(navigation, JTree.class);
        }
        // Opens Payroll's context menu with a right-button press on its row and clicks the item;
        // the dialog it opens is awaited below.
        contextItem(tree, "Payroll", "Properties...");
        Window payroll = waitForDialog("Payroll - Properties");
        assertNotNull(payroll, "no properties of Payroll");
        JTree pages = find(payroll, JTree.class);
        // rows ends each row with '|', so this exact string also fixes the number and order of the
        // pages.
        assertEquals("General|Notes|Exceptions|Child Events|", rows(pages));
        assertTrue(ConsoleFixture.showsText(payroll, "Runs monthly"), "no description of Payroll");
        SwingUtilities.invokeAndWait(() -> pages.setSelectionRow(row(pages, "Exceptions")));
        // its alert state, 3 (red), read as the view model names it; the sample exception has no priority
        assertTrue(showsTable(payroll, "3,null,SYSA link down"), "no exceptions of Payroll's systems");
        paintCells(find(payroll, JTable.class));               // the date column draws the exception's date
        SwingUtilities.invokeAndWait(() -> pages.setSelectionRow(row(pages, "Child Events")));
        // showsTable matches the comma-joined cells of one row as a substring, so these four
        // values must sit in adjacent columns of the same row.
        assertTrue(showsTable(payroll, "System,SYSA,System,Volume SYSA01 is 90% full"), "no events of Payroll's systems");
        // s102 closes the notebook without storing; press waits up to five seconds for it to go.
        press(payroll, "s102");

        // business is an effectively final copy for the lambda, because tree was reassigned in the
        // search loop above.
        JTree business = tree;
        SwingUtilities.invokeAndWait(() -> business.expandRow(row(business, "Payroll")));
        // Expanding Payroll loads its children, so the test waits until some row contains "SYSA"
        // before using it.
        for (int i = 0; i < 100 && row(tree, "SYSA") < 0; i++) {
            Thread.sleep(100);
        }
        contextItem(tree, "SYSA", "Properties...");
        Window sysa = waitForDialog("SYSA - Properties");
        assertNotNull(sysa, "no properties of SYSA");
        JTree sysaPages = find(sysa, JTree.class);
        assertEquals("General|Notes|Attributes|Priority|Scheduled Tasks|Aggregation|FCT Times|", rows(sysaPages));
        SwingUtilities.invokeAndWait(() -> sysaPages.setSelectionRow(row(sysaPages, "Attributes")));
        assertTrue(ConsoleFixture.showsText(sysa, "Current State"), "no attributes of systems");
        // The current state is found as a showing text component whose whole text is "1", not by
        // the label beside it.
        assertNotNull(find(sysa, JTextComponent.class, t -> "1".equals(t.getText())), "no current state of SYSA");
        press(sysa, "s102");
    }

    @Test
    @Order(2)
    void resourceTypesShowTheThresholdsOfAType() throws Exception {
        Window types = open("s019", "Resource Types");
        JTree found = find(types, JTree.class);
        for (int i = 0; i < 100 && found == null; i++) {     // the dialog fills in after it opens
            Thread.sleep(100);
            found = find(types, JTree.class);
        }
        // A final copy of the found tree, so the lambdas below can use it.
        JTree tree = found;
        // the first type's thresholds (business systems') are read at the start
        assertTrue(showsTable(types, "2,3,4,1,2,3"), "no thresholds read");
        // row matches by substring, so "SYS:" selects the first row whose text contains it.
        SwingUtilities.invokeAndWait(() -> tree.setSelectionRow(row(tree, "SYS:")));
        assertTrue(showsTable(types, "1,2,3,4,5,6"), "no exception thresholds of systems");
        assertTrue(showsTable(types, "7,8,9,10,11,12"), "no child event thresholds of systems");

        // the type's properties: its default priority (changed, stored and read back), exception
        // types and message descriptions
        Window sys = typeProperties(tree);
        JComboBox priority = labelled(sys, "Default resource priority");
        // The default priority starts as "Inherit from event"; it is changed to "High" and must
        // come back as "High" after OK and a reopen.
        assertEquals("Inherit from event", priority.getSelectedItem());
        SwingUtilities.invokeAndWait(() -> priority.setSelectedItem("High"));
        JTree pages = find(sys, JTree.class);
        SwingUtilities.invokeAndWait(() -> pages.setSelectionRow(row(pages, "Exceptions")));
        assertTrue(showsTable(sys, "Availability,Link down,The link to the system is down,Critical"), "no exception types");
        SwingUtilities.invokeAndWait(() -> pages.setSelectionRow(row(pages, "States")));
        assertTrue(showsTable(sys, "DSK090W,A volume is 90% full,SYSLOG,Degraded,High"), "no message descriptions");
        // OK stores the type's properties and closes them; the reopen below shows whether the
        // priority was kept.
        press(sys, "s100");
        // Reopened from the same tree row, so the combo box below shows what was stored.
        sys = typeProperties(tree);
        assertEquals("High", labelled(sys, "Default resource priority").getSelectedItem());
        press(sys, "s102");
        // Closes the resource types dialog without storing, after the type's own properties were
        // closed.
        press(types, "s102");
    }

    /** Opens the selected type's properties from the tree's context menu. */
    private static Window typeProperties(JTree tree) throws Exception {
        // This tree opens its context menu on a click rather than a press, so a clicked event is
        // dispatched.
        contextItem(tree, "SYS:", "Properties...", MouseEvent.MOUSE_CLICKED);
        Window w = waitForDialog("Resource Type Properties");
        assertNotNull(w, "no properties of the type");
        return w;
    }

    @Test
    @Order(3)
    void preferencesAreKeptByTheServer() throws Exception {
        Window prefs = open("s049", "Console Preferences");
        JComboBox dates = labelled(prefs, "Date format");
        int before = dates.getSelectedIndex();
        // Picks an index that differs from the current one, so the stored value has to change: a
        // current 0 gives 1, anything else gives 0.
        int chosen = before == 0 ? 1 : 0;
        SwingUtilities.invokeAndWait(() -> dates.setSelectedIndex(chosen));
        press(prefs, "s100");
        // The date format is stored as the index in decimal text, e.g. "1" for index 1.
        assertEquals(String.valueOf(chosen),
            TMServices.getServices().getPreferences().getPreference("format_date", null));

        prefs = open("s049", "Console Preferences");
        JComboBox again = labelled(prefs, "Date format");
        assertEquals(chosen, again.getSelectedIndex());
        // Restores the original format and stores it with OK.
        SwingUtilities.invokeAndWait(() -> again.setSelectedIndex(before));
        press(prefs, "s100");
    }

    @Test
    @Order(4)
    void timeZoneChosenInPreferencesIsTheConsoles() throws Exception {
        // The JVM-wide default zone is saved so it can be put back whatever happens.
        String before = TimeZone.getDefault().getID();
        Window prefs = open("s049", "Console Preferences");
        JComboBox zones = labelled(prefs, "Time zone");
        // The index of the zone id in TimeZone.getAvailableIDs selects it, so the combo is
        // expected to list the zones in that order. indexOf gives -1 for a missing id.
        SwingUtilities.invokeAndWait(
            () -> zones.setSelectedIndex(Arrays.asList(TimeZone.getAvailableIDs()).indexOf("Asia/Tokyo")));
        press(prefs, "s100");
        try {
            // OK in preferences must also make the chosen zone the JVM default, not only store it.
            assertEquals("Asia/Tokyo", TimeZone.getDefault().getID());
            assertEquals("Asia/Tokyo", TMServices.getServices().getPreferences().getPreference("timezone", null));
            prefs = open("s049", "Console Preferences");
            // The reopened dialog must show the zone by its display name, not its id.
            assertTrue(ConsoleFixture.showsText(prefs, "Japan Standard Time"), "the chosen zone is not shown");
            JComboBox again = labelled(prefs, "Time zone");
            SwingUtilities.invokeAndWait(
                () -> again.setSelectedIndex(Arrays.asList(TimeZone.getAvailableIDs()).indexOf(before)));
            press(prefs, "s100");
            assertEquals(before, TimeZone.getDefault().getID());
        } finally {
            // Resets the default even after a failed assertion, since the zone is JVM-wide and
            // later tests in this JVM would otherwise run in Tokyo time.
            TimeZone.setDefault(TimeZone.getTimeZone(before));
        }
    }

    @Test
    @Order(5)
    void administratorPreferencesShowTheServer() throws Exception {
        Window admin = open("s091", "Administrator Preferences");
        JTree pages = find(admin, JTree.class);
        SwingUtilities.invokeAndWait(() -> pages.setSelectionRow(row(pages, "Server Statistics")));
        assertTrue(showsTable(admin, "com.syrerio.tbsm.server.DBManager.DatabaseProductName,MariaDB"), "no server statistics");
        SwingUtilities.invokeAndWait(() -> pages.setSelectionRow(row(pages, "Server")));
        // The Server page must show the JDBC URL that the in-process server uses.
        assertTrue(ConsoleFixture.showsText(admin, "jdbc:tsql:mariadb://127.0.0.1:3306/tbsm"), "no server status");
        // toggleExpandAll flips the restriction and returns its former state; OK then stores the
        // flipped state.
        boolean before = toggleExpandAll(admin);
        press(admin, "s100");
        // The restriction is stored as the boolean's text, so a former false reads "true"
        // afterwards.
        assertEquals(String.valueOf(!before),
            TMServices.getServices().getAdministratorPreferences().getPreference("expand_all", null));

        admin = open("s091", "Administrator Preferences");
        // The reopened page must show the flipped state; this second toggle restores the original,
        // which OK then stores.
        assertEquals(!before, toggleExpandAll(admin));
        press(admin, "s100");
    }

    /** Switches the operators' "Expand All" restriction on the Restrictions page; returns its former state. */
    private static boolean toggleExpandAll(Window admin) throws Exception {
        JTree pages = find(admin, JTree.class);
        SwingUtilities.invokeAndWait(() -> pages.setSelectionRow(row(pages, "Restrictions")));
        // The Restrictions page is built after it is selected, so the button with command s1083 is
        // looked for every 100 ms for up to five seconds.
        AbstractButton expandAll = null;
        for (int i = 0; i < 50 && expandAll == null; i++) {
            Thread.sleep(100);
            expandAll = find(admin, AbstractButton.class, b -> "s1083".equals(b.getActionCommand()));
        }
        assertNotNull(expandAll, "no Expand All restriction");
        // The state is read before the click, so the caller knows what to expect after OK.
        boolean state = expandAll.isSelected();
        SwingUtilities.invokeAndWait(expandAll::doClick);
        return state;
    }

    @Test
    @Order(5)
    void serverConfigurationShowsTheMaximumAndHidesTheOptionAndPrevious() throws Exception {
        Window admin = open("s091", "Administrator Preferences");
        JTree pages = find(admin, JTree.class);
        SwingUtilities.invokeAndWait(() -> pages.setSelectionRow(row(pages, "Configuration")));
        // The configuration table appears only after the page is built, so it is polled for like
        // the other pages.
        JTable config = null;
        for (int i = 0; i < 50 && config == null; i++) {
            Thread.sleep(100);
            config = find(admin, JTable.class);
        }
        assertNotNull(config, "no server configuration table");
        StringBuilder columns = new StringBuilder();
        for (int k = 0; k < config.getColumnCount(); k++) {
            columns.append(config.getColumnName(k)).append('|');
        }
        // Cancel is pressed before the assertion, so a failing column check does not leave the
        // dialog open for later tests.
        press(admin, "s102");
        // Each column name ends with '|', so this string fixes both the columns and their order,
        // which leaves out any other column.
        assertEquals("View|Minimum|Default|Current|Maximum|Views Also Affected|", columns.toString());
    }

    @Test
    @Order(6)
    void fieldLabelsAreCustomisedInEditMode() throws Exception {
        Window prefs = open("s049", "Console Preferences");
        // Ctrl+Shift+F9 switches label editing on; the switch is confirmed by a message dialog
        // with this id in its title.
        toggleEditMode(prefs, "GTMJC0686I");
        assertTrue(UIField.isEdit());
        // UIField.isEdit is static state, so edit mode is switched off in finally even if
        // relabelling fails.
        try {
            relabel(prefs, "Date format", "Date style");
            assertTrue(ConsoleFixture.showsText(prefs, "Date style"), "the new label is not shown");
            // The new label must be stored as a localized string of "TBSMConsole", not only shown
            // in the dialog.
            assertTrue(TMServices.getServices().getDBAccess().getLocalizedStrings("TBSMConsole").stream()
                .anyMatch(l -> "Date style".equals(((TMLocalizedString) l).getString())), "the label is not stored");
            // Puts the original label back, so later tests can still find the field by "Date
            // format".
            relabel(prefs, "Date style", "Date format");
        } finally {
            toggleEditMode(prefs, "GTMJC0687I");
        }
        assertFalse(UIField.isEdit());
        // Cancel closes the dialog; the label change was already stored during editing.
        press(prefs, "s102");
    }

    @Test
    @Order(7)
    void pagesOfHostsBatchJobsAndLogicalUnitsShowAndKeepTheirSettings() throws Exception {
        // navigationTree waits for the business systems and expands Payroll and SYSA, so SYSA and
        // MVSA have rows.
        JTree tree = navigationTree();
        contextItem(tree, "SYSA", "Properties...");
        Window sysa = waitForDialog("SYSA - Properties");
        assertNotNull(sysa, "no properties of SYSA");
        // showsTable matches a substring of any row of any showing table in the notebook.
        assertTrue(showsTable(sysa, "SYSA link down"), "no current events of SYSA");
        assertTrue(showsTable(sysa, "Disk space"), "no notes on SYSA");
        press(sysa, "s102");

        // properties opens MVSA's notebook and selects its "Source/390" page once that row exists.
        Window mvsa = properties(tree, "MVSA", "Source/390");
        // The host's notebook must have exactly these four pages, in this order.
        assertEquals("General|Notes|Source/390|Additional Information|", rows(find(mvsa, JTree.class)));
        JTextComponent applid = find(mvsa, JTextComponent.class, t -> "OMVSA".equals(t.getText()));
        assertNotNull(applid, "no monitor APPLID of MVSA");
        assertTrue(ConsoleFixture.showsText(mvsa, "Disconnected"), "no monitor status of MVSA");
        // The new APPLID is set on the event thread; OK stores it, and the reopen must show
        // "OMVSX".
        SwingUtilities.invokeAndWait(() -> applid.setText("OMVSX"));
        press(mvsa, "s100");
        mvsa = properties(tree, "MVSA", "Source/390");
        assertNotNull(find(mvsa, JTextComponent.class, t -> "OMVSX".equals(t.getText())), "APPLID not kept");
        press(mvsa, "s102");

        Window job = properties(tree, "PAYJOB1", "Statistics");
        // The statistics page shows the job's number of runs as the text "11".
        assertNotNull(find(job, JTextComponent.class, t -> "11".equals(t.getText())), "no runs of PAYJOB1");
        press(job, "s102");
        Window lu = properties(tree, "LUPAY01", "RODM Status");
        assertTrue(ConsoleFixture.showsText(lu, "Busy"), "no RODM usage state of LUPAY01");
        press(lu, "s102");
    }

    @Test
    @Order(8)
    void uploadUserOfTheEnterpriseIsKeptApartFromTheMonitorUser() throws Exception {
        // The upload user is taken as the first showing text field in the named security group
        // that is not a password field.
        Function<Window, JTextComponent> upload = w -> find(named(w, "UIGroupUseridPasswordUploadSecurity"),
            JTextComponent.class, t -> !(t instanceof JPasswordField));
        // changeAndReopen returns the field as shown after the reopen, so the stored upload user
        // is read from a new notebook.
        assertEquals("UPLOADER", changeAndReopen("Enterprise", "Source/390", upload, t -> t.setText("UPLOADER")).getText());
    }

    @Test
    @Order(9)
    void descriptionOfAHostIsKeptOnItsGeneralPage() throws Exception {
        // The description field is taken as the first text component inside the component named
        // "TextAreaDescription".
        Function<Window, JTextComponent> description = w -> find(named(w, "TextAreaDescription"), JTextComponent.class);
        assertEquals("Production host",
            changeAndReopen("MVSA", "General", description, t -> t.setText("Production host")).getText());
    }

    @Test
    @Order(10)
    void additionalInformationOfAHostClosesOnOkOnceStored() throws Exception {
        // The upload host field is the text component in the same parent as the "Upload Host"
        // label.
        Function<Window, JTextComponent> host = w -> find(labelledLabel(w, "Upload Host").getParent(),
            JTextComponent.class);
        assertEquals("mvsa2.example",
            changeAndReopen("MVSA", "Additional Information", host, t -> t.setText("mvsa2.example")).getText());
    }

    @Test
    @Order(11)
    void estimateEnteredForABatchJobIsItsCurrentEstimate() throws Exception {
        // The estimate is the spin button inside the component named "DurationMinEst".
        Function<Window, UISpinButton> duration = w -> find(named(w, "DurationMinEst"), UISpinButton.class);
        // Setting 70 and pressing OK must make 70 the value shown on reopening, i.e. the job's
        // current estimate.
        assertEquals(70, changeAndReopen("PAYJOB1", "Statistics", duration, b -> b.setValue(70)).intValue());
    }

    @Test
    @Order(12)
    void alertStateTextOfNoStateLeavesTheExceptionsAttribute() throws Exception {
        // Only makes sure the console and its services are set up before TMAlertState is used.
        ConsoleFixture.mainWindow();
        // the exceptions page stores what this gives as the exception's alert state
        assertEquals("ALRS=3/1", TMAlertState.replaceIDInAlertStateAttribute("ALRS=3/1", "Purple"));
    }

    @Test
    @Order(13)
    void heartbeatOfAHostStoredWithOneDigitHoursIsShown() throws Exception {
        // Stores the heartbeat with a one-digit hour directly in the database before the notebook
        // is opened.
        try (java.sql.Connection c = ConsoleResourceActionsTest.db()) {
            c.createStatement().executeUpdate("UPDATE OS_C SET HeartBeatInterval = '0:30:00' WHERE id = 1");
        }
        try {
            Window mvsa = properties(navigationTree(), "MVSA", "Source/390");
            UILabeledTimeChooser interval = null;
            for (int i = 0; i < 50 && interval == null; i++) {
                Thread.sleep(100);
                interval = find(mvsa, UILabeledTimeChooser.class, t -> t.getLabelText().contains("Heartbeat Interval"));
            }
            assertNotNull(interval, "no heartbeat interval of MVSA");
            String[] time = interval.getTimeHHmmss();
            // Both parts are parsed as int, so "0"/"00" and "30" give "0:30" whatever zero padding
            // the chooser returns.
            assertEquals("0:30", Integer.parseInt(time[0]) + ":" + Integer.parseInt(time[1]));
            press(mvsa, "s102");
            // Cancel closes at once only if nothing counts as changed. A dialog still showing
            // after press's five-second wait means the heartbeat as loaded was taken for an edit.
            assertFalse(mvsa.isShowing(), "the heartbeat as loaded counts as a change");
        } finally {
            try (java.sql.Connection c = ConsoleResourceActionsTest.db()) {
                // Puts back the two-digit value even when the test fails, so later tests read the
                // database as before.
                c.createStatement().executeUpdate("UPDATE OS_C SET HeartBeatInterval = '00:05:00' WHERE id = 1");
            }
        }
    }

    @Test
    @Order(14)
    void zoomIncrementChosenInPreferencesIsShownAgain() throws Exception {
        Window prefs = open("s049", "Console Preferences");
        JSlider zoom = zoomIncrement(prefs);
        int before = zoom.getValue();
        // The slider's 29 is stored as the fraction "0.29", i.e. the value divided by 100.
        SwingUtilities.invokeAndWait(() -> zoom.setValue(29));
        press(prefs, "s100");
        assertEquals("0.29", TMServices.getServices().getPreferences().getPreference("zoom_increment", null));

        prefs = open("s049", "Console Preferences");
        JSlider again = zoomIncrement(prefs);
        assertEquals(29, again.getValue());
        SwingUtilities.invokeAndWait(() -> again.setValue(before));
        press(prefs, "s100");
    }

    @Test
    @Order(15)
    void preferencesOpenWithAnOwnershipFilterTheHyperViewListDoesNotOffer() throws Exception {
        ConsoleFixture.mainWindow();
        TMPreferences p = TMServices.getServices().getPreferences();
        // The former filter, or "0" if none is set, is kept so it can be put back in finally.
        String before = p.getPreference("hyperview_ownership_filter", "0");
        // all events unowned: a valid filter that the ownership list does not offer
        p.setPreference("hyperview_ownership_filter", "1");
        try {
            Window prefs = open("s049", "Console Preferences");
            // OK without touching the list must keep the stored filter "1" and not replace it with
            // a value the list offers.
            press(prefs, "s100");
            assertEquals("1", p.getPreference("hyperview_ownership_filter", null));
        } finally {
            p.setPreference("hyperview_ownership_filter", before);
        }
    }

    @Test
    @Order(16)
    void buttonPressedAndReleasedOffItDoesNothing() throws Exception {
        Window prefs = open("s049", "Console Preferences");
        UIButton cancel = find(prefs, UIButton.class, b -> "s102".equals(b.getActionCommand()));
        assertNotNull(cancel, "no Cancel button");
        AtomicInteger fired = new AtomicInteger();
        ActionListener count = e -> fired.incrementAndGet();
        // The listener is added and removed on the event thread, where the button's events are
        // handled.
        SwingUtilities.invokeAndWait(() -> cancel.addActionListener(count));
        // later: a click would cancel, which may ask about unsaved changes
        SwingUtilities.invokeLater(() -> {
            long now = System.currentTimeMillis();
            // The press happens inside the button at (5,5), the pointer then leaves, and the
            // release happens outside at (-5,-5). No action event may follow.
            cancel.dispatchEvent(new MouseEvent(cancel, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK,
                5, 5, 1, false, MouseEvent.BUTTON1));
            cancel.dispatchEvent(new MouseEvent(cancel, MouseEvent.MOUSE_EXITED, now, InputEvent.BUTTON1_DOWN_MASK,
                -5, -5, 0, false, MouseEvent.NOBUTTON));
            cancel.dispatchEvent(new MouseEvent(cancel, MouseEvent.MOUSE_RELEASED, now, 0, -5, -5, 1, false,
                MouseEvent.BUTTON1));
        });
        // Half a second lets the queued events run before the listener is removed and the count is
        // read.
        Thread.sleep(500);
        SwingUtilities.invokeAndWait(() -> cancel.removeActionListener(count));
        assertEquals(0, fired.get(), "a press released off the button clicks it");
        // OK closes the preferences the test opened.
        press(prefs, "s100");
    }

    @Test
    @Order(17)
    void helpErrorPageSetBeforeTheHelpViewIsBuiltIsTaken() throws Exception {
        ConsoleFixture.mainWindow();
        // A new broker on the default help set, outside the console's own help.
        PsHelpBroker broker = new PsHelpBroker(PsHelpService.getDefaultHelpSet(), null);
        broker.setErrorURL(new java.net.URL("file:/error.html"));
        // getHelpView must still build the view when setErrorURL was called before it.
        assertNotNull(broker.getHelpView(), "no help view to show the error page");
    }

    /** The zoom increment slider of the preferences' Topology > Zoom/Pan page. */
    private static JSlider zoomIncrement(Window prefs) throws Exception {
        JTree pages = find(prefs, JTree.class);
        // The Zoom/Pan row exists only once Topology is expanded, so the expansion runs first.
        SwingUtilities.invokeAndWait(() -> pages.expandRow(row(pages, "Topology")));
        SwingUtilities.invokeAndWait(() -> pages.setSelectionRow(row(pages, "Zoom/Pan")));
        JSlider slider = null;
        for (int i = 0; i < 50 && slider == null; i++) {
            Thread.sleep(100);
            // The slider is found inside the showing component named "ZoomIncrement"; it is polled
            // for because the page is built after selection.
            Container group = find(prefs, Container.class, x -> "ZoomIncrement".equals(x.getName()));
            slider = group == null ? null : find(group, JSlider.class);
        }
        assertNotNull(slider, "no zoom increment");
        return slider;
    }

    /**
     * Changes a field on a page of a resource's properties and presses OK, which stores it and closes the
     * notebook without asking more; returns the field as the page shows it when opened again.
     */
    private static <T> T changeAndReopen(String resource, String page, Function<Window, T> field, Consumer<T> change)
            throws Exception {
        JTree tree = navigationTree();
        Window notebook = properties(tree, resource, page);
        // The field is looked up in this notebook; after OK a new notebook holds a new field.
        T before = field.apply(notebook);
        assertNotNull(before, "no field to change on " + page + " of " + resource);
        // The change runs on the event thread, where Swing components must be touched.
        SwingUtilities.invokeAndWait(() -> change.accept(before));
        press(notebook, "s100");
        // press waits up to five seconds; a notebook still showing means OK did not close it, e.g.
        // because it asked something more.
        assertFalse(notebook.isShowing(), "OK leaves the properties of " + resource + " open");
        // A new notebook opened on the same page shows what was stored.
        notebook = properties(tree, resource, page);
        T after = field.apply(notebook);
        // Cancel closes the reopened notebook without storing anything more.
        press(notebook, "s102");
        return after;
    }

    /** The navigation area's tree of business systems, with Payroll's system SYSA and its host MVSA shown. */
    private static JTree navigationTree() throws Exception {
        Container navigation = ConsoleFixture.mainWindow().getUIConsoleFrame().getNavigationArea();
        assertTrue(ConsoleFixture.showsText(navigation, "Payroll"), "no business systems");
        JTree tree = find(navigation, JTree.class);
        // Expands Payroll until SYSA shows, then SYSA until MVSA shows.
        expand(tree, "Payroll", "SYSA");
        expand(tree, "SYSA", "MVSA");
        return tree;
    }

    /** The showing component of the given name. */
    private static Container named(Container c, String name) {
        // Only showing components are found, so a page that is not selected fails the assertion.
        Container found = find(c, Container.class, x -> name.equals(x.getName()));
        assertNotNull(found, "no " + name);
        return found;
    }

    /** Expands a tree row until the given child shows under it. */
    private static void expand(JTree tree, String row, String child) throws Exception {
        // Expansion is retried each pass because children may load after a row expands. The loop
        // stops when the child shows or after ten seconds; it does not fail by itself.
        for (int i = 0; i < 100 && row(tree, child) < 0; i++) {
            SwingUtilities.invokeAndWait(() -> tree.expandRow(row(tree, row)));
            Thread.sleep(100);
        }
    }

    /** Opens a resource's properties from its context menu and selects a page. */
    private static Window properties(JTree tree, String resource, String page) throws Exception {
        contextItem(tree, resource, "Properties...");
        Window w = waitForDialog(resource + " - Properties");
        assertNotNull(w, "no properties of " + resource);
        JTree pages = find(w, JTree.class);
        // Page rows are added after the notebook opens, so the test waits until the wanted row
        // exists.
        for (int i = 0; i < 100 && row(pages, page) < 0; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(500); // the pages are added one by one after their rows
        // Selecting the row shows that page in the notebook.
        SwingUtilities.invokeAndWait(() -> pages.setSelectionRow(row(pages, page)));
        return w;
    }

    // ------------------------------------------------------------------ helpers

    /** Ctrl+Shift+F9 in a dialog switches label editing on or off; the console says so in a message. */
    private static void toggleEditMode(Window dialog, String message) throws Exception {
        // Any showing label of the dialog serves as the target of the key event.
        Component any = find(dialog, javax.swing.JLabel.class);
        // A pressed event with Ctrl and Shift held and key F9 is dispatched directly to the label
        // on the event thread.
        SwingUtilities.invokeAndWait(() -> any.dispatchEvent(new KeyEvent(any, KeyEvent.KEY_PRESSED,
            System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_F9,
            KeyEvent.CHAR_UNDEFINED)));
        // The console confirms the switch in a dialog whose title contains the given message id.
        Window note = waitForDialog(message);
        assertNotNull(note, "no message " + message);
        // This message dialog's button carries the command "OK", which press also waits on until
        // the dialog closes.
        press(note, "OK");
    }

    /** Double-clicks a labelled field in edit mode, types the new label and presses Enter. */
    private static void relabel(Window dialog, String label, String text) throws Exception {
        // The field is the parent of the label, which is what receives the double click.
        Component field = labelledLabel(dialog, label).getParent();
        // A click count of 2 makes this mouse event a double click, which opens the label editor
        // inside the field.
        SwingUtilities.invokeAndWait(() -> field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_CLICKED,
            System.currentTimeMillis(), 0, 5, 5, 2, false, MouseEvent.BUTTON1)));
        JTextComponent editor = null;
        for (int i = 0; i < 50 && editor == null; i++) {
            Thread.sleep(100);
            // The editor is recognised as a text component in the field that still holds the old
            // label.
            editor = find((Container) field, JTextComponent.class, t -> label.equals(t.getText()));
        }
        assertNotNull(editor, "no label editor");
        JTextComponent typed = editor;
        SwingUtilities.invokeAndWait(() -> {
            typed.setText(text);
            // Enter is sent as a key release after the text is set; the new label takes effect on
            // that release.
            typed.dispatchEvent(new KeyEvent(typed, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                KeyEvent.VK_ENTER, '\n'));
        });
    }

    /** Clicks a main-window menu item on its own thread (modal dialogs block) and waits for the dialog. */
    static Window open(String command, String title) throws Exception {
        // clickMenu waits on the event thread until the click returns, which for a modal dialog is
        // only when it closes, so the click runs on its own thread.
        Thread click = new Thread(() -> {
            try {
                ConsoleFixture.clickMenu(command);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // A daemon thread keeps a click still blocked by an open dialog from holding the JVM open.
        click.setDaemon(true);
        click.start();
        Window w = waitForDialog(title);
        assertNotNull(w, "no dialog " + title);
        return w;
    }

    static Window waitForDialog(String titlePart) throws InterruptedException {
        // Polls up to 300 times at 100 ms, thirty seconds in all, and returns the first showing
        // dialog whose title contains the part.
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isShowing() && ((Dialog) w).getTitle() != null
                        && ((Dialog) w).getTitle().contains(titlePart)) {
                    return w;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Opens the context menu of a tree row, as a right click does, and clicks one of its items. */
    static void contextItem(JTree tree, String rowText, String item) throws Exception {
        // Most trees open their context menu on a press, so that is the default event.
        contextItem(tree, rowText, item, MouseEvent.MOUSE_PRESSED);
    }

    /** The same, for a tree whose context menu opens on the given mouse event (pressed or clicked). */
    static void contextItem(JTree tree, String rowText, String item, int mouseEvent) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            int r = row(tree, rowText);
            tree.setSelectionRow(r);
            Rectangle b = tree.getRowBounds(r);
            // The event is a right-button event marked as a popup trigger, placed 5 pixels inside
            // the row's bounds so it lands on that row.
            tree.dispatchEvent(new MouseEvent(tree, mouseEvent, System.currentTimeMillis(),
                InputEvent.BUTTON3_DOWN_MASK, b.x + 5, b.y + 5, 1, true, MouseEvent.BUTTON3));
        });
        JMenuItem found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            Thread.sleep(100);
            // The open popup is found through MenuSelectionManager's selected path, and its item
            // is matched by exact text.
            for (MenuElement m : MenuSelectionManager.defaultManager().getSelectedPath()) {
                if (m instanceof JPopupMenu) {
                    for (Component c : ((JPopupMenu) m).getComponents()) {
                        if (c instanceof JMenuItem && item.equals(((JMenuItem) c).getText())) {
                            found = (JMenuItem) c;
                        }
                    }
                }
            }
        }
        assertNotNull(found, "no context item " + item);
        JMenuItem clicked = found;
        // The click is queued because the item may open a modal dialog. Clearing the selected path
        // afterwards closes the popup.
        SwingUtilities.invokeLater(() -> {
            clicked.doClick();
            MenuSelectionManager.defaultManager().clearSelectedPath();
        });
    }

    /**
     * Returns the first row whose node text contains part, or -1 if none does.
     */
    static int row(JTree tree, String part) {
        for (int r = 0; r < tree.getRowCount(); r++) {
            if (tree.getPathForRow(r).getLastPathComponent().toString().contains(part)) {
                return r;
            }
        }
        return -1;
    }

    static String rows(JTree tree) {
        StringBuilder b = new StringBuilder();
        for (int r = 0; r < tree.getRowCount(); r++) {
            b.append(tree.getPathForRow(r).getLastPathComponent()).append('|');
        }
        return b.toString();
    }

    /** Clicks the button with the given action command in the window (on the event thread). */
    static void press(Container c, String command) throws Exception {
        AbstractButton button = find(c, AbstractButton.class, b -> command.equals(b.getActionCommand()));
        assertNotNull(button, "no button " + command);
        // The click is queued because the command may open a modal dialog that would block the
        // caller.
        SwingUtilities.invokeLater(button::doClick);
        Window w = SwingUtilities.getWindowAncestor(button);
        // Only the closing commands s100, s102 and "OK" are waited on, up to 50 polls of 100 ms.
        // For other commands, or a button outside any window, press returns at once.
        for (int i = 0; i < 50 && w != null && w.isShowing() && ("s100".equals(command) || "s102".equals(command) || "OK".equals(command)); i++) {
            Thread.sleep(100);
        }
    }

    /** The combo box beside the label with the given text. */
    private static JComboBox labelled(Container c, String label) {
        // The combo box is the first showing one in the same parent as the label.
        Container pair = labelledLabel(c, label).getParent();
        return find(pair, JComboBox.class);
    }

    private static Component labelledLabel(Container c, String label) {
        javax.swing.JLabel l = find(c, javax.swing.JLabel.class, x -> label.equals(x.getText()));
        assertNotNull(l, "no label " + label);
        return l;
    }

    /** Has the table's renderers prepare every cell, as painting does (a renderer's error is thrown). */
    private static void paintCells(JTable t) throws Exception {
        // Renderers are prepared on the event thread, row by row and column by column, so an
        // exception from any cell reaches the test through invokeAndWait.
        SwingUtilities.invokeAndWait(() -> {
            for (int r = 0; r < t.getRowCount(); r++) {
                for (int k = 0; k < t.getColumnCount(); k++) {
                    t.prepareRenderer(t.getCellRenderer(r, k), r, k);
                }
            }
        });
    }

    /** Waits until a table under c shows a row whose cells, joined by commas, hold the given text. */
    static boolean showsTable(Container c, String cells) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // A table matches if any row's cells, each followed by a comma, contain the text. A
            // null cell joins as "null", as in "3,null,SYSA link down".
            JTable t = find(c, JTable.class, x -> {
                for (int r = 0; r < x.getRowCount(); r++) {
                    StringBuilder b = new StringBuilder();
                    for (int k = 0; k < x.getColumnCount(); k++) {
                        b.append(x.getValueAt(r, k)).append(',');
                    }
                    if (b.toString().contains(cells)) {
                        return true;
                    }
                }
                return false;
            });
            // Any table under c may match; the first one that does ends the ten-second wait.
            if (t != null) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    static <T> T find(Container c, Class<T> type) {
        // Every showing component of the type matches.
        return find(c, type, x -> true);
    }

    static <T> T find(Container c, Class<T> type, java.util.function.Predicate<T> test) {
        for (Component child : c.getComponents()) {
            // A match must be showing, so components on pages that are not selected are skipped.
            // The search is depth first and returns the first match in component order.
            if (type.isInstance(child) && child.isShowing() && test.test(type.cast(child))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

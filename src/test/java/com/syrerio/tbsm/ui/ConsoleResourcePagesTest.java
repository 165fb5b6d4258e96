/*
 * Drives the console's resource properties notebooks through Swing as a user would, and checks
 * both what the pages show and what reaches the database. Each test opens a notebook with
 * properties(), picks a page with page(), works its controls on the event thread through
 * SwingUtilities.invokeAndWait, and presses buttons by their keys with press(). Database effects
 * are polled with ConsoleResourceActionsTest.waitFor and count, because a press is not assumed to
 * have finished its work when it returns. Rows that some tests insert are removed in finally
 * blocks, so later tests see the shipped data again. The helpers waitFor, selectRow and rowOf poll
 * the component tree for about ten seconds instead of failing at once, and return null or -1 when
 * nothing matches.
 */
package com.syrerio.tbsm.ui;

import static com.syrerio.tbsm.ui.ConsolePropertiesTest.contextItem;
import static com.syrerio.tbsm.ui.ConsolePropertiesTest.find;
import static com.syrerio.tbsm.ui.ConsolePropertiesTest.press;
import static com.syrerio.tbsm.ui.ConsolePropertiesTest.row;
import static com.syrerio.tbsm.ui.ConsolePropertiesTest.showsTable;
import static com.syrerio.tbsm.ui.ConsolePropertiesTest.waitForDialog;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.ui.dialogs.UIDialog;
import com.syrerio.tbsm.ui.prop.UITimeChooserDialog;
import com.syrerio.tbsm.ui.table.UIColumnLastRunDateTime;
import com.syrerio.tbsm.ui.table.UIColumnNextRunDateTime;
import com.syrerio.tbsm.ui.table.UIDateTimeSFFilter;
import com.syrerio.tbsm.ui.util.UILabeledTextArea;
import com.syrerio.tbsm.ui.util.UILabeledTimeChooser;
import com.syrerio.tbsm.ui.util.UIThresholdMatrix;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The resource properties pages of systems and their parts that the database names beyond the
 * general ones (priority, ...), each opened from a resource's context menu > Properties... and
 * showing what the shipped database holds.
 */
class ConsoleResourcePagesTest {

    /**
     * Opens the Priority page on Availability with its LINKDOWN row, switches to the second
     * category, and checks that the choice survives closing with s100 and reopening. The test
     * leaves the stored choice on Performance.
     */
    @Test
    void priorityPageListsTheExceptionTypesOfACategory() throws Exception {
        Window sysa = properties("SYSA", "Payroll");
        page(sysa, "Priority");
        // waitFor returns null if no combo box shows Availability within about ten seconds, so
        // assertNotNull turns a slow or wrong page into a readable failure.
        assertNotNull(waitFor(sysa, JComboBox.class, c -> "Availability".equals(String.valueOf(c.getSelectedItem()))),
            "no exception category of systems");
        assertTrue(showsTable(sysa, "LINKDOWN,1"), "no exception types of the category");
        // the chosen category is kept (a preference of the user) and shown again
        JComboBox categories = waitFor(sysa, JComboBox.class, c -> c.getItemCount() == 2);
        // The selection is changed on the event thread, as Swing components must be touched there.
        // Index 1 is the second of the two categories, which the reopened page is expected to show
        // as Performance.
        SwingUtilities.invokeAndWait(() -> categories.setSelectedIndex(1));
        assertTrue(showsTable(sysa, "SLOWRESP,3"), "no exception types of the other category");
        // Closing with s100 is what stores the chosen category, so the notebook is opened afresh
        // to see whether the choice is read back.
        press(sysa, "s100");
        sysa = properties("SYSA", "Payroll");
        page(sysa, "Priority");
        assertNotNull(waitFor(sysa, JComboBox.class, c -> "Performance".equals(String.valueOf(c.getSelectedItem()))),
            "the chosen category is not kept");
        press(sysa, "s102");
    }

    /**
     * Checks the combo box's key selection: from the first category, typing p must land on
     * Performance.
     */
    @Test
    void typingTheFirstLetterOfALaterCategorySelectsIt() throws Exception {
        Window sysa = properties("SYSA", "Payroll");
        page(sysa, "Priority");
        // The box must also be enabled, so the key selection is only tried once it accepts input.
        JComboBox categories = waitFor(sysa, JComboBox.class, c -> c.isEnabled() && c.getItemCount() == 2);
        assertNotNull(categories, "no exception categories of systems");
        // The holder array lets the lambda run on the event thread hand its result back, because
        // locals captured by a lambda must be effectively final.
        Object[] typed = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            // The current selection is remembered and put back, so this test does not change the
            // category kept as the user's choice.
            int kept = categories.getSelectedIndex();
            categories.setSelectedIndex(0);                // Availability
            // selectWithKeyChar looks for the next item after the current one whose text starts
            // with the typed letter. Starting from index 0 makes Performance, the later entry, the
            // match.
            categories.selectWithKeyChar('p');
            typed[0] = categories.getSelectedItem();
            categories.setSelectedIndex(kept);
        });
        // The notebook is closed before the assertion, so a failure does not leave it open for the
        // next test.
        press(sysa, "s102");
        assertEquals("Performance", String.valueOf(typed[0]), "typing p does not select the category Performance");
    }

    /**
     * Checks the 255-character limit of the description: a paste is cut to the room left, while
     * setText replaces everything.
     */
    @Test
    void descriptionTakesAPasteOnlyUpToItsLimitAndIsReplacedWhole() throws Exception {
        Window sysa = properties("SYSA", "Payroll");
        page(sysa, "General");
        // The description component is found by its component name, not by its label.
        UILabeledTextArea description = waitFor(sysa, UILabeledTextArea.class, a -> "TextAreaDescription".equals(a.getName()));
        assertNotNull(description, "no description of SYSA");
        // The three slots hold the text before the test, after the paste, and after setText.
        String[] shown = new String[3];
        SwingUtilities.invokeAndWait(() -> {
            JTextArea area = description.getTextArea();
            shown[0] = area.getText();
            area.setText("Held text");
            // The caret is moved to the end so that replaceSelection inserts after the held text
            // instead of replacing it.
            area.setCaretPosition(area.getDocument().getLength());
            // With the nine characters of "Held text" already held, a 255-character limit leaves
            // room for 246 of the 300 pasted characters. The expected length is therefore 255,
            // with the held text still at the start.
            area.replaceSelection("x".repeat(300));        // a paste after the held text
            shown[1] = area.getText();
            // setText on the labeled wrapper is expected to replace the whole text, unlike the
            // paste, which appended.
            description.setText("Replaced");
            shown[2] = area.getText();
            // The original description is put back, so the test changes nothing even if the
            // notebook were saved.
            area.setText(shown[0]);
        });
        press(sysa, "s102");
        assertEquals(255, shown[1].length(), "the paste is not cut to the room left under 255 characters");
        assertTrue(shown[1].startsWith("Held text"), "the held text is not kept before the paste");
        assertEquals("Replaced", shown[2], "setText does not replace the held text");
    }

    /**
     * Runs the existing task and rule of SYSA from their pages, adds a new one of each, and asks
     * for a file status request from the FCT Times page.
     */
    @Test
    void scheduledTasksAndAggregationRulesOfASystemRunFromTheirPages() throws Exception {
        Window sysa = properties("SYSA", "Payroll");
        page(sysa, "Scheduled Tasks");
        assertTrue(showsTable(sysa, "Nightly check of SYSA"), "no scheduled tasks of SYSA");
        selectRow(sysa, "Nightly check of SYSA");
        // s109 on the selected task starts it. Its finished run is expected to leave completion
        // level 1 in STSK_C.
        press(sysa, "s109");
        // The check polls until the run appears in the database, because the press does not wait
        // for it.
        assertTrue(ConsoleResourceActionsTest.waitFor(() -> ConsoleResourceActionsTest.count(
            "SELECT COUNT(*) FROM STSK_C WHERE id = 1 AND lastruncompletionlevel = 1") == 1), "the run is not recorded");
        String[] run = new String[2];
        // The stored times are read back cast to DATETIME and formatted with
        // UIUtil.getFormattedTime, so the expected cell text uses the same formatting as the
        // table's date columns.
        try (java.sql.Connection c = ConsoleResourceActionsTest.db(); java.sql.ResultSet r = c.createStatement().executeQuery(
            "SELECT CAST(lastrundatetime AS DATETIME), CAST(nextrundatetime AS DATETIME) FROM STSK_C WHERE id = 1")) {
            r.next();
            run[0] = UIUtil.getFormattedTime(r.getTimestamp(1));
            run[1] = UIUtil.getFormattedTime(r.getTimestamp(2));
        }
        // The table is only taken once this task sits in row 0.
        JTable tasks = waitFor(sysa, JTable.class, t -> rowOf(t, "Nightly check of SYSA") == 0);
        assertTrue(ConsoleResourceActionsTest.waitFor(() -> {
            press(sysa, "s136");                           // the page's Refresh, as the start's own refresh may come while one runs
            // Compares the text drawn for the Last Run column with the stored value formatted
            // above. The loop keeps refreshing until the two agree or the wait ends.
            return run[0].equals(ConsoleViewsTest.drawn(tasks, "_lastrundatetime", UIColumnLastRunDateTime.class, UIDateTimeSFFilter.class));
        }), "Last Run is not drawn as stored: " + run[0]);
        // Next Run is compared only once, after the loop has shown a refreshed row.
        assertEquals(run[1], ConsoleViewsTest.drawn(tasks, "_nextrundatetime", UIColumnNextRunDateTime.class, UIDateTimeSFFilter.class),
            "Next Run is not drawn as stored");
        // s143 opens a new scheduled task dialog. Accepted unchanged, it stores a task for SYSA
        // with the dialog's defaults.
        press(sysa, "s143");
        Window task = ConsoleResourceActionsTest.waitForDialog("UIScheduledTaskDialog");
        press(task, "s100");
        // Two live CheckSystem tasks of system 1 are expected: the one SYSA already had plus the
        // new one.
        assertTrue(ConsoleResourceActionsTest.waitFor(() -> ConsoleResourceActionsTest.count(
            "SELECT COUNT(*) FROM STSK_C WHERE SrcCID = 'SYS' AND SrcID = 1 AND command LIKE '%CheckSystem%' AND deleted = 0") == 2),
            "the new task is not stored");

        page(sysa, "Aggregation");
        assertTrue(showsTable(sysa, "PAYREGIONS,Payroll CICS"), "no aggregation rules of SYSA");
        selectRow(sysa, "PAYREGIONS");
        press(sysa, "s109");
        // A run of PAYREGIONS is expected to record that it gathered one region.
        assertTrue(ConsoleResourceActionsTest.waitFor(() -> ConsoleResourceActionsTest.count(
            "SELECT COUNT(*) FROM CIAR_C WHERE id = 1 AND NumRegions = 1") == 1), "the run of the rule is not recorded");
        assertTrue(showsTable(sysa, "1,PAYREGIONS,Payroll CICS"), "the regions the rule gathers are not shown");
        press(sysa, "s143");
        Window rule = ConsoleResourceActionsTest.waitForDialog("UICICSPlexAggregationDialog");
        // The Name field is reached through its label: the label's parent holds the text component
        // that is filled in.
        javax.swing.JLabel name = waitFor(rule, javax.swing.JLabel.class, l -> "Name".equals(l.getText()));
        javax.swing.text.JTextComponent field = find(name.getParent(), javax.swing.text.JTextComponent.class);
        SwingUtilities.invokeAndWait(() -> field.setText("BILLREGIONS"));
        press(rule, "s100");
        // The dialog is accepted with s100, and the notebook's table must then list the new rule
        // by its name.
        assertTrue(showsTable(sysa, "BILLREGIONS"), "the new rule is not stored and shown");

        page(sysa, "FCT Times");
        // The shipped request time 06:30:00 is expected as the only entry.
        assertNotNull(waitFor(sysa, JList.class, l -> l.getModel().getSize() == 1
            && "06:30:00".equals(l.getModel().getElementAt(0))), "no file status request times of SYSA");
        // s1603 is expected to record one file status request for system 1 that counts two files.
        press(sysa, "s1603");
        assertTrue(ConsoleResourceActionsTest.waitFor(() -> ConsoleResourceActionsTest.count(
            "SELECT COUNT(*) FROM file_status_request WHERE cid = 'SYS' AND objid = 1 AND files = 2") == 1),
            "the file status request is not recorded");
        press(sysa, "s102");
    }

    /**
     * Walks a new task through its life: it is stored enabled, renamed by editing, started, and
     * stopped. After that s142 is pressed on it and the notebook is closed.
     */
    @Test
    void scheduledTaskIsStoredEnabledEditedAndRunsUntilStopped() throws Exception {
        Window sysa = properties("SYSA", "Payroll");
        page(sysa, "Scheduled Tasks");
        press(sysa, "s143");
        Window task = ConsoleResourceActionsTest.waitForDialog("UIScheduledTaskDialog");
        // The description is typed so the task can be found by its text in the table and in later
        // queries.
        describe(task, "Pages test check");
        press(task, "s100");
        assertTrue(ConsoleResourceActionsTest.waitFor(() -> ConsoleResourceActionsTest.count(
            "SELECT COUNT(*) FROM STSK_C WHERE description = 'Pages test check' AND Enabled = 1 AND deleted = 0") == 1),
            "the new task is not stored enabled");
        selectRow(sysa, "Pages test check");
        // s140 reopens the selected task in the same dialog type for editing.
        press(sysa, "s140");
        task = ConsoleResourceActionsTest.waitForDialog("UIScheduledTaskDialog");
        describe(task, "Pages test check, edited");
        press(task, "s100");
        assertTrue(showsTable(sysa, "Pages test check, edited"), "the edited task is not stored and shown");
        selectRow(sysa, "Pages test check, edited");
        // s109 starts the edited task. The check only waits for running = 1, not for the run to
        // end.
        press(sysa, "s109");
        assertTrue(ConsoleResourceActionsTest.waitFor(() -> ConsoleResourceActionsTest.count(
            "SELECT COUNT(*) FROM STSK_C WHERE description = 'Pages test check, edited' AND running = 1") == 1),
            "the started task is not running");
        selectRow(sysa, "Pages test check, edited");
        // After s141 the task is expected to be no longer running and to carry completion level 3,
        // unlike the level 1 of a finished run in the previous test.
        press(sysa, "s141");
        assertTrue(ConsoleResourceActionsTest.waitFor(() -> ConsoleResourceActionsTest.count(
            "SELECT COUNT(*) FROM STSK_C WHERE description = 'Pages test check, edited' AND lastruncompletionlevel = 3"
                + " AND running = 0") == 1), "the stop of the started task is not recorded");
        selectRow(sysa, "Pages test check, edited");
        press(sysa, "s142");
        press(sysa, "s102");
    }

    @Test
    void scheduledTaskEditedAndSavedUnchangedKeepsItsSchedule() throws Exception {
        // The statement stays open for the whole test, so the finally block below can delete the
        // inserted rows with it.
        try (java.sql.Connection c = ConsoleResourceActionsTest.db(); java.sql.Statement s = c.createStatement()) {
            // weekly on Monday and Friday (2 | 32); daily every 30 minutes from 08:00 to 09:30
            s.executeUpdate("INSERT INTO STSK_C (name, description, SrcCID, SrcID, command, tasktype, freqtype, freqinterval,"
                + " freqsubtype, freqsubinterval, freqrelativeinterval, freqrecurrencefactor, activestartdate, activeenddate,"
                + " activestarttimeofday, activeendtimeofday, scope) VALUES"
                + " ('SYSA', 'Pages test weekly', 'SYS', 1, '_CheckSystem ''SYS'',1', 1, 8, 34, 1, 0, 0, 1, 20260101, 20261231,"
                + " 20000, 0, 's1866'),"
                + " ('SYSA', 'Pages test every', 'SYS', 1, '_CheckSystem ''SYS'',1', 1, 4, 1, 4, 30, 0, 0, 20260101, 20261231,"
                + " 80000, 93000, 's1866')");
            // The inner try starts after the insert, so its finally block deletes both tasks
            // however the assertions end.
            try {
                Window sysa = properties("SYSA", "Payroll");
                page(sysa, "Scheduled Tasks");
                // Each task is opened for editing and saved unchanged with s100. It must then
                // still be shown in the table.
                for (String task : new String[] {"Pages test weekly", "Pages test every"}) {
                    selectRow(sysa, task);
                    press(sysa, "s140");
                    press(ConsoleResourceActionsTest.waitForDialog("UIScheduledTaskDialog"), "s100");
                    assertTrue(showsTable(sysa, task), "the edited task is not shown");
                }
                // Saving unchanged must keep the weekly days mask at 34 and the end of the daily
                // window at 93000. One query counts both tasks, so the expected total is 2.
                assertTrue(ConsoleResourceActionsTest.waitFor(() -> ConsoleResourceActionsTest.count(
                    "SELECT COUNT(*) FROM STSK_C WHERE deleted = 0 AND (description = 'Pages test weekly' AND freqinterval = 34"
                        + " OR description = 'Pages test every' AND activeendtimeofday = 93000)") == 2),
                    "the days or the end time of the edited tasks are not kept");
                press(sysa, "s102");
            } finally {
                s.executeUpdate("DELETE FROM STSK_C WHERE description IN ('Pages test weekly', 'Pages test every')");
            }
        }
    }

    /**
     * Closing the time chooser from its title bar must act as a cancel and add no time.
     */
    @Test
    void fctTimeChooserClosedFromItsTitleBarAddsNoTime() throws Exception {
        Window sysa = properties("SYSA", "Payroll");
        page(sysa, "FCT Times");
        JList times = waitFor(sysa, JList.class, l -> l.getModel().getSize() == 1);
        assertNotNull(times, "no file status request times of SYSA");
        // s1600 opens the chooser titled Add FCT Time, as the wait below shows.
        press(sysa, "s1600");
        Window chooser = waitForDialog("Add FCT Time");
        assertNotNull(chooser, "no time chooser");
        // The closing event is queued with invokeLater. This acts like the title bar's close box
        // rather than any button of the chooser.
        SwingUtilities.invokeLater(() -> chooser.dispatchEvent(new WindowEvent(chooser, WindowEvent.WINDOW_CLOSING)));
        // closed waits for the chooser to go away before the list is counted.
        ConsoleViewsTest.closed(chooser);
        // The single shipped entry must be the only one left.
        assertEquals(1, times.getModel().getSize(), "closing the time chooser added a time");
        press(sysa, "s102");
    }

    @Test
    void fctTimeEditedToMidnightWhileNowIsListedIsADuplicate() throws Exception {
        try (java.sql.Connection c = ConsoleResourceActionsTest.db(); java.sql.Statement s = c.createStatement()) {
            // The extra row at 00:00:00 is listed as NOW, which with the shipped 06:30:00 gives
            // the two entries waited for below.
            s.executeUpdate("INSERT INTO FSRQ_C (name, SrcCID, SrcID, RunTime) VALUES ('aFCTTime', 'SYS', 1, '00:00:00')");
            // The notebook is opened before the inner try so the finally block can dispose it.
            Window sysa = properties("SYSA", "Payroll");
            try {
                page(sysa, "FCT Times");
                JList times = waitFor(sysa, JList.class, l -> l.getModel().getSize() == 2);
                assertNotNull(times, "no file status request times of SYSA");
                // NOW (stored midnight) edited to midnight, and another time edited to midnight
                for (String time : new String[] {"NOW", "06:30:00"}) {
                    // Selects the entry by its list value. The true argument also scrolls to it.
                    SwingUtilities.invokeAndWait(() -> times.setSelectedValue(time, true));
                    // s1601 opens the chooser that edits the selected time.
                    press(sysa, "s1601");
                    Window chooser = waitForDialog("Edit FCT Time");
                    assertNotNull(chooser, "no time chooser");
                    UILabeledTimeChooser at = find(chooser, UILabeledTimeChooser.class);
                    SwingUtilities.invokeAndWait(() -> at.setTime("00:00:00"));
                    press(chooser, "s100");
                    // Both edits must be refused as duplicates. NOW already stands for midnight,
                    // so even NOW edited to its own time counts as taken.
                    Window warning = waitForDialog("Attempt to create duplicate time");
                    assertNotNull(warning, time + " edited to midnight while NOW is listed is taken");
                    // Cancel dismisses the warning, and closed waits until it is gone before the
                    // next time is tried.
                    press(warning, "Cancel");
                    ConsoleViewsTest.closed(warning);
                }
                // After both refusals the notebook is saved. Both stored times must still be live.
                press(sysa, "s100");
                assertEquals(2, ConsoleResourceActionsTest.count("SELECT COUNT(*) FROM FSRQ_C WHERE SrcCID = 'SYS' AND SrcID = 1"
                    + " AND deleted = 0 AND RunTime IN ('00:00:00', '06:30:00')"), "the stored times of SYSA are not kept");
            } finally {
                if (sysa.isShowing()) {                    // closed unsaved, without asking
                    SwingUtilities.invokeAndWait(sysa::dispose);
                }
                // Only the inserted midnight row is deleted. The shipped time of SYSA stays.
                s.executeUpdate("DELETE FROM FSRQ_C WHERE SrcCID = 'SYS' AND SrcID = 1 AND RunTime = '00:00:00'");
            }
        }
    }

    /**
     * Checks that deleting a new, unsaved time does not cancel the deletion of a stored time made
     * after it.
     */
    @Test
    void fctTimeAddedAndDeletedBeforeSavingLeavesTheOtherDeletesDone() throws Exception {
        try (java.sql.Connection c = ConsoleResourceActionsTest.db(); java.sql.Statement s = c.createStatement()) {
            s.executeUpdate("INSERT INTO FSRQ_C (name, SrcCID, SrcID, RunTime) VALUES ('aFCTTime', 'SYS', 1, '05:00:00')");
            try {
                Window sysa = properties("SYSA", "Payroll");
                page(sysa, "FCT Times");
                JList times = waitFor(sysa, JList.class, l -> l.getModel().getSize() == 2);
                assertNotNull(times, "no file status request times of SYSA");
                // addTime drives the chooser. The new time is only held by the page until the
                // notebook is saved.
                addTime(sysa, "07:15:00");
                assertTrue(ConsoleResourceActionsTest.waitFor(() -> times.getModel().getSize() == 3), "the new time is not listed");
                // the new time, then the stored 05:00, are deleted
                for (String time : new String[] {"07:15:00", "05:00:00"}) {
                    SwingUtilities.invokeAndWait(() -> times.setSelectedValue(time, true));
                    // s1602 deletes the selected time from the list.
                    press(sysa, "s1602");
                }
                assertTrue(ConsoleResourceActionsTest.waitFor(() -> times.getModel().getSize() == 1), "the times are not deleted");
                press(sysa, "s100");
                // The check polls, because the save may complete after the press returns.
                assertTrue(ConsoleResourceActionsTest.waitFor(() -> ConsoleResourceActionsTest.count("SELECT COUNT(*) FROM FSRQ_C"
                    + " WHERE SrcCID = 'SYS' AND SrcID = 1 AND deleted = 0 AND RunTime = '05:00:00'") == 0),
                    "the stored time deleted after a new one is kept");
                assertEquals(0, ConsoleResourceActionsTest.count("SELECT COUNT(*) FROM FSRQ_C WHERE SrcCID = 'SYS' AND SrcID = 1"
                    + " AND deleted = 0 AND RunTime = '07:15:00'"), "the new time deleted again is stored");
            } finally {
                // Removes every row of system 1 except id 1. This covers the inserted 05:00 row
                // and any 07:15 row a failed run stored.
                s.executeUpdate("DELETE FROM FSRQ_C WHERE SrcCID = 'SYS' AND SrcID = 1 AND id <> 1");
            }
        }
    }

    /**
     * Adds midnight while German texts are in use, so the list shows the local word for NOW, and
     * checks that the database still gets 00:00:00.
     */
    @Test
    void fctTimeAddedAsMidnightInAnotherLanguageIsStoredAsMidnight() throws Exception {
        Window sysa = properties("SYSA", "Payroll");
        page(sysa, "FCT Times");
        JList times = waitFor(sysa, JList.class, l -> l.getModel().getSize() == 1);
        assertNotNull(times, "no file status request times of SYSA");
        // The text bundle is shared, so changing its preferences changes the language of every
        // text read from it until they are restored.
        TMTextBundle texts = TMServices.getTextBundle();
        IntlPreferences kept = texts.getIntlPreferences();
        texts.setIntlPreferences(new IntlPreferencesImpl(Locale.GERMAN));   // NOW reads JETZT
        try {
            // addTime looks the chooser's title up through the bundle, so it finds the dialog
            // under its German title too.
            addTime(sysa, "00:00:00");
            assertTrue(ConsoleResourceActionsTest.waitFor(() -> times.getModel().getSize() == 2), "midnight is not listed");
            press(sysa, "s100");
        } finally {
            // The preferences are restored in finally, so later tests read English texts even if
            // this one fails.
            texts.setIntlPreferences(kept);
        }
        // A separate try makes sure the added midnight row is deleted whether or not the count
        // matches.
        try {
            assertEquals(1, ConsoleResourceActionsTest.count("SELECT COUNT(*) FROM FSRQ_C WHERE SrcCID = 'SYS' AND SrcID = 1"
                + " AND deleted = 0 AND RunTime = '00:00:00'"), "midnight is not stored");
        } finally {
            try (java.sql.Connection c = ConsoleResourceActionsTest.db(); java.sql.Statement s = c.createStatement()) {
                s.executeUpdate("DELETE FROM FSRQ_C WHERE SrcCID = 'SYS' AND SrcID = 1 AND id <> 1");
            }
        }
    }

    /**
     * A stored time that is deleted and then added again before saving must stay stored once.
     */
    @Test
    void fctTimeDeletedAndAddedAgainBeforeSavingIsKept() throws Exception {
        try (java.sql.Connection c = ConsoleResourceActionsTest.db(); java.sql.Statement s = c.createStatement()) {
            s.executeUpdate("INSERT INTO FSRQ_C (name, SrcCID, SrcID, RunTime) VALUES ('aFCTTime', 'SYS', 1, '05:00:00')");
            try {
                Window sysa = properties("SYSA", "Payroll");
                page(sysa, "FCT Times");
                JList times = waitFor(sysa, JList.class, l -> l.getModel().getSize() == 2);
                assertNotNull(times, "no file status request times of SYSA");
                SwingUtilities.invokeAndWait(() -> times.setSelectedValue("05:00:00", true));
                press(sysa, "s1602");
                assertTrue(ConsoleResourceActionsTest.waitFor(() -> times.getModel().getSize() == 1), "the time is not deleted");
                // The same time as the one just deleted is added again, before any save.
                addTime(sysa, "05:00:00");
                assertTrue(ConsoleResourceActionsTest.waitFor(() -> times.getModel().getSize() == 2), "the time is not listed again");
                press(sysa, "s100");
                // s100 is expected to close the notebook once the save is done.
                assertFalse(sysa.isShowing(), "OK leaves the properties of SYSA open");
                // Exactly one live 05:00:00 row must remain: the inserted row must neither end up
                // deleted nor doubled.
                assertEquals(1, ConsoleResourceActionsTest.count("SELECT COUNT(*) FROM FSRQ_C WHERE SrcCID = 'SYS' AND SrcID = 1"
                    + " AND deleted = 0 AND RunTime = '05:00:00'"), "the time listed again is not stored");
            } finally {
                s.executeUpdate("DELETE FROM FSRQ_C WHERE SrcCID = 'SYS' AND SrcID = 1 AND id <> 1");
            }
        }
    }

    /**
     * A time the database rejects must be reported through the default exception handler when the
     * notebook is saved.
     */
    @Test
    void fctTimeTheDatabaseRefusesIsReportedWhenSaving() throws Exception {
        // A CopyOnWriteArrayList is used because the handler may be called on another thread than
        // the test's.
        java.util.List<String> reported = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The default handler is replaced, so reported messages are collected here instead of
        // being handled the usual way.
        TMExceptionHandler.setDefaultHandler(new TMExceptionHandler() {
            public void handleException(Throwable e, String message) {
                reported.add(message);
            }
        });
        try (java.sql.Connection c = ConsoleResourceActionsTest.db(); java.sql.Statement s = c.createStatement()) {
            // The check constraint makes the database reject any row with RunTime 07:45:00, so
            // saving just that one time fails.
            s.executeUpdate("ALTER TABLE FSRQ_C ADD CONSTRAINT refused_time CHECK (RunTime <> '07:45:00')");
            try {
                Window sysa = properties("SYSA", "Payroll");
                page(sysa, "FCT Times");
                JList times = waitFor(sysa, JList.class, l -> l.getModel().getSize() == 1);
                assertNotNull(times, "no file status request times of SYSA");
                addTime(sysa, "07:45:00");
                press(sysa, "s100");
                // The reported message must name createRunTimeToDB.
                assertTrue(reported.toString().contains("createRunTimeToDB"), "the time not stored is not reported: " + reported);
            } finally {
                // The handler is reset to null and the constraint dropped even if the test fails,
                // so later tests save normally.
                TMExceptionHandler.setDefaultHandler(null);
                s.executeUpdate("ALTER TABLE FSRQ_C DROP CONSTRAINT refused_time");
            }
        }
    }

    /**
     * Hiding the help layer of one dialog must not hide it on another, and it must come back when
     * shown again.
     */
    @Test
    void helpLayerOfADialogIsHiddenAndShownAgainOnItsOwn() throws Exception {
        // The console's main window is brought up before the dialogs are built.
        ConsoleFixture.mainWindow();
        UIDialog[] dialogs = new UIDialog[2];
        // Both dialogs are built and changed on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            dialogs[0] = new UITimeChooserDialog();            // the chooser of the FCT Times page
            dialogs[1] = new UITimeChooserDialog();
            // Only the first dialog's help is hidden. The second shows whether the setting is held
            // per dialog.
            dialogs[0].setHelpVisible(false);
        });
        try {
            // The help layer is checked through each dialog's layered pane.
            assertFalse(dialogs[0].getLayeredPane().isVisible(), "the dialog's help layer still shows");
            assertTrue(dialogs[1].getLayeredPane().isVisible(), "the help layer of a later dialog is hidden");
            SwingUtilities.invokeAndWait(() -> dialogs[0].setHelpVisible(true));
            assertTrue(dialogs[0].getLayeredPane().isVisible(), "the dialog's help layer is not shown again");
        } finally {
            // Both dialogs are disposed on the event thread in finally, whatever the assertions
            // did.
            SwingUtilities.invokeAndWait(() -> {
                dialogs[0].dispose();
                dialogs[1].dispose();
            });
        }
    }

    /** Adds a time through the time chooser of the FCT Times page, titled in the current language. */
    private static void addTime(Window page, String time) throws Exception {
        // s1600 opens the chooser that adds a time.
        press(page, "s1600");
        // The title is read from the bundle under s1605 rather than fixed, so the helper also
        // works after the language changes.
        Window chooser = waitForDialog(TMServices.getTextBundle().getText("s1605"));
        assertNotNull(chooser, "no time chooser");
        UILabeledTimeChooser at = find(chooser, UILabeledTimeChooser.class);
        SwingUtilities.invokeAndWait(() -> at.setTime(time));
        // s100 accepts the chosen time. The callers then wait for the list to grow.
        press(chooser, "s100");
    }

    /** Types the description of a scheduled task into its dialog. */
    private static void describe(Window task, String text) throws Exception {
        // The description field is found by its component name, and the text component inside it
        // is filled.
        Container field = waitFor(task, Container.class, c -> "UILabeledRestrictedTextFieldScheduleDescription".equals(c.getName()));
        javax.swing.text.JTextComponent typed = find(field, javax.swing.text.JTextComponent.class);
        SwingUtilities.invokeAndWait(() -> typed.setText(text));
    }

    /**
     * Editing PAYREGIONS must show its stored MAS type, and choosing both listed types must be
     * stored.
     */
    @Test
    void aggregationRuleShowsAndKeepsItsMasTypes() throws Exception {
        Window sysa = properties("SYSA", "Payroll");
        page(sysa, "Aggregation");
        selectRow(sysa, "PAYREGIONS");
        press(sysa, "s140");
        Window rule = ConsoleResourceActionsTest.waitForDialog("UICICSPlexAggregationDialog");
        // Waits until both MAS types are listed.
        JList types = waitFor(rule, JList.class, l -> l.getModel().getSize() == 2);
        // Only Local MAS is expected to be selected when the rule is opened.
        assertEquals(List.of("Local MAS"), types.getSelectedValuesList(), "the rule's MAS type is not shown");
        // Both list entries are selected before the dialog is accepted.
        SwingUtilities.invokeAndWait(() -> types.setSelectedIndices(new int[] {0, 1}));
        press(rule, "s100");
        // TypeMask 3 is expected once both listed types are chosen.
        assertTrue(ConsoleResourceActionsTest.waitFor(() -> ConsoleResourceActionsTest.count(
            "SELECT COUNT(*) FROM CIAR_C WHERE id = 1 AND TypeMask = 3") == 1), "the chosen MAS types are not stored");
        press(sysa, "s102");
    }

    /**
     * The Exceptions and Child Events pages of Billing must show the database's thresholds next to
     * current counts of open events.
     */
    @Test
    void exceptionsAndChildEventsOfABusinessSystemShowThresholdsAndCurrentCounts() throws Exception {
        try (java.sql.Connection c = ConsoleResourceActionsTest.db(); java.sql.Statement s = c.createStatement()) {
            // Two exceptions are inserted for object LOB 2, which the test then views as Billing:
            // alert state 3 with priority 1, and alert state 2 with priority 2.
            s.executeUpdate("INSERT INTO event_log (evt_cid, obj_cid, obj_id, evt_datetime, evt_alertstate, evt_name, evt_priority)"
                + " VALUES ('EXCP', 'LOB', 2, NOW(), 3, 'Pages test red', 1), ('EXCP', 'LOB', 2, NOW(), 2, 'Pages test yellow', 2)");
            try {
                Window billing = properties("Billing", "Billing");
                page(billing, "Exceptions");
                // The matrices are told apart by their threshold type: 3 for the one the test
                // calls red and 2 for yellow.
                UIThresholdMatrix red = waitFor(billing, UIThresholdMatrix.class, m -> m.getThresholdType() == 3);
                UIThresholdMatrix yellow = find(billing, UIThresholdMatrix.class, m -> m.getThresholdType() == 2);
                // The thresholds 1,2,3,4 come from the database. The counts 1,0 come from the
                // inserted event with state 3 and priority 1, which the test expects as one
                // current critical and no high.
                assertEquals("1,2,3,4 1,0", red.getValueThresholdCritical() + "," + red.getValueThresholdHigh() + ","
                    + red.getValueThresholdMedium() + "," + red.getValueThresholdLow() + " " + red.getValueCurrentCritical()
                    + "," + red.getValueCurrentHigh(), "red exception thresholds and counts");
                // The yellow event with priority 2 is expected as one high and no critical.
                assertEquals("0,1", yellow.getValueCurrentCritical() + "," + yellow.getValueCurrentHigh(), "yellow exception counts");
                page(billing, "Child Events");
                // The Child Events page must bring its own red matrix, not the one from the
                // Exceptions page.
                UIThresholdMatrix childRed = waitFor(billing, UIThresholdMatrix.class, m -> m.getThresholdType() == 3 && m != red);
                assertEquals(8, childRed.getValueThresholdLow(), "no child event thresholds");
                press(billing, "s102");
            } finally {
                // LIKE removes both inserted events by their shared name prefix.
                s.executeUpdate("DELETE FROM event_log WHERE evt_name LIKE 'Pages test %'");
            }
        }
    }

    @Test
    void additionalInformationOfAFileChoosesItsMonitoringHost() throws Exception {
        // The rows Payroll and then SYSA are expanded to reach the file.
        Window file = properties("PAYROLL.MASTER", "Payroll", "SYSA");
        page(file, "Additional Information");
        // The host box is only taken once it is enabled and shows MVSA, the stored host.
        JComboBox hosts = waitFor(file, JComboBox.class, c -> c.isEnabled() && "MVSA (Host MVSA)".equals(c.getSelectedItem()));
        assertNotNull(hosts, "no monitoring host of the file");
        SwingUtilities.invokeAndWait(() -> hosts.setSelectedItem("MVSB (Host MVSB)"));
        press(file, "s100");
        // MVSB is expected to be stored as MonitoringOSID 2.
        assertTrue(ConsoleResourceActionsTest.waitFor(() -> ConsoleResourceActionsTest.count(
            "SELECT COUNT(*) FROM FILE_C WHERE id = 1 AND MonitoringOSID = 2") == 1), "the monitoring host is not stored");
    }

    // ------------------------------------------------------------------ helpers

    /** Opens Properties... of a resource of the navigation tree, expanding the rows above it. */
    static Window properties(String resource, String... path) throws Exception {
        Container navigation = ConsoleFixture.mainWindow().getUIConsoleFrame().getNavigationArea();
        // Waits for the first path element's text in the navigation area before the tree is
        // searched.
        assertTrue(ConsoleFixture.showsText(navigation, path[0]), "no " + path[0]);
        // The predicate t -> true takes the first tree found.
        JTree tree = waitFor(navigation, JTree.class, t -> true);
        // The rows named in path are expanded in order, so each next one can appear beneath the
        // one before.
        for (String above : path) {
            // Up to 100 waits of 100 ms, about ten seconds, for the row to appear.
            for (int i = 0; i < 100 && row(tree, above) < 0; i++) {
                Thread.sleep(100);
            }
            SwingUtilities.invokeAndWait(() -> tree.expandRow(row(tree, above)));
        }
        // The resource's own row gets the same wait, as it only appears once the last row above it
        // is expanded.
        for (int i = 0; i < 100 && row(tree, resource) < 0; i++) {
            Thread.sleep(100);
        }
        // Properties... is chosen from the row's context menu.
        contextItem(tree, resource, "Properties...");
        // The notebook is found by its title, "<resource> - Properties".
        Window w = waitForDialog(resource + " - Properties");
        assertNotNull(w, "no properties of " + resource);
        return w;
    }

    /** Selects a page of a properties notebook. */
    static void page(Window notebook, String title) throws Exception {
        // The page list is the first JTree found in the notebook.
        JTree pages = find(notebook, JTree.class);
        assertTrue(row(pages, title) >= 0, "no page " + title);
        // The row is looked up again on the event thread, where the selection is set.
        SwingUtilities.invokeAndWait(() -> pages.setSelectionRow(row(pages, title)));
    }

    /** Selects the row of the showing table whose cells hold the given text. */
    static void selectRow(Container c, String cell) throws Exception {
        // Waits for any table holding the text and uses the first match found.
        JTable table = waitFor(c, JTable.class, t -> rowOf(t, cell) >= 0);
        assertNotNull(table, "no row " + cell);
        // An interval of one row selects just that row.
        SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(rowOf(table, cell), rowOf(table, cell)));
    }

    /**
     * Returns the index of the first row with any cell whose String.valueOf equals cell, scanning
     * rows and then columns, or -1 if none. Indices are those of the table's view, and null cells
     * compare as "null".
     */
    private static int rowOf(JTable t, String cell) {
        for (int r = 0; r < t.getRowCount(); r++) {
            for (int k = 0; k < t.getColumnCount(); k++) {
                if (cell.equals(String.valueOf(t.getValueAt(r, k)))) {
                    return r;
                }
            }
        }
        return -1;
    }

    /**
     * Checks once at once, then up to 100 more times 100 ms apart, about ten seconds in all. It
     * returns null instead of failing, so callers choose their own message.
     */
    static <T> T waitFor(Container c, Class<T> type, java.util.function.Predicate<T> test) throws InterruptedException {
        T found = find(c, type, test);
        for (int i = 0; i < 100 && found == null; i++) {
            Thread.sleep(100);
            found = find(c, type, test);
        }
        return found;
    }
}

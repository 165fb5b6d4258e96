/*
 * Exercises the console's workspace, window, image, launch and launch-in tools through one shared
 * main window from ConsoleFixture, and also checks several UI utility components built on their
 * own. The tests run in their @Order sequence. Order 1 leaves workspace views open for order 2,
 * and order 4 reuses the all-resources view. start() writes a recording shell script and an HTML
 * page into the shared temp folder, inserts a launcher row and three context menu items, and
 * points the server's user.dir at that folder. stop() deletes those rows again. Swing state is
 * read by polling helpers that retry every 100 ms for about ten seconds, and clicks that may open
 * modal dialogs are posted with invokeLater so the test thread stays free.
 */
package com.syrerio.tbsm.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.pfdk.uil.util.UilWrappingLabel;
import com.syrerio.tbsm.common.TMDatabaseIconCache;
import com.syrerio.tbsm.common.TMIcon;
import com.syrerio.tbsm.common.TMLaunchTable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewContent;
import com.syrerio.tbsm.common.TMWorkspace;
import com.syrerio.tbsm.launcher.LALaunchController;
import com.syrerio.tbsm.server.Servers;
import com.syrerio.tbsm.ui.icons.UIIconManagementDialog;
import com.syrerio.tbsm.ui.icons.UIImagePreviewPanel;
import com.syrerio.tbsm.ui.icons.UIImageThumbnail;
import com.syrerio.tbsm.ui.util.UIAlertComboBox;
import com.syrerio.tbsm.ui.util.UIAlertStateFilter;
import com.syrerio.tbsm.ui.util.UIAlertStateFilterPanel;
import com.syrerio.tbsm.ui.util.UICIDComboBox;
import com.syrerio.tbsm.ui.util.UIFindComboBox;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UINumericDocument;
import com.syrerio.tbsm.ui.util.UISpinButton;
import com.syrerio.tbsm.ui.util.UIThresholdBar;
import com.syrerio.tbsm.ui.wam.PsFrameManager;
import com.syrerio.tbsm.ui.workspace.PsWorkspaceManager;
import com.syrerio.tbsm.ui.workspace.UIOpenWorkspaceDialog;
import com.syrerio.tbsm.ui.workspace.UISaveWorkspaceAsDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.DataInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The console's tools behind logon, driven from the main window against the in-process server and
 * MariaDB: workspaces, the Windows menu, the image manager, launching programs and documents, and
 * launch-in from another program.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConsoleToolsTest {

    /**
     * One folder for the whole class: JUnit creates it before start() and removes it after the
     * last test, so launched.txt collects the output of every launch test.
     */
    @TempDir
    static File dir;

    /**
     * Set in start(). Its path is stored in the launcher row, and the document test also uses it
     * as the custom browser path.
     */
    static File script;

    /** The launch table row and context menu items of the launch tests, with a harmless program. */
    private static final String[] ROWS = {
        "INSERT INTO RDM_LAUNCHER (RDM_NAME, PLATFORM, PROTOCOL, PROGRAM_NAME, PROGRAM_DATA) VALUES ('ToolsTest', '', 'CmdLine', ?, '%name%')",
        "INSERT INTO menu_item (obj_cid, mid, name, id, item_order, label, control_id, flags) VALUES ('SYS', 0, 'ToolsLaunch', 9401, 91, 'Tools Launch', 'ToolsTest,name=%name%', 131072)",
        "INSERT INTO menu_item (obj_cid, mid, name, id, item_order, label, control_id, flags) VALUES ('SYS', 0, 'ToolsDocument', 9402, 92, 'Tools Document', ?, 256)",
        "INSERT INTO menu_item (obj_cid, mid, name, id, item_order, label, control_id, flags) VALUES ('SYS', 0, 'ToolsMissing', 9403, 93, 'Tools Missing', 'ToolsNoSuch,name=%name%', 131072)",
    };

    /**
     * Reads the server's own database URL and turns its "jdbc:tsql:" prefix into a plain "jdbc:"
     * URL, so DriverManager reaches the same database directly; the caller owns and closes the
     * connection.
     */
    private static Connection db() throws Exception {
        return DriverManager.getConnection(
                Servers.getServerProperty("com.syrerio.tbsm.server.DBManager.ObjectURL").replace("jdbc:tsql:", "jdbc:"),
                Servers.getServerProperty("com.syrerio.tbsm.server.DBManager.userid"),
                Servers.getServerProperty("com.syrerio.tbsm.server.DBManager.password"));
    }

    /**
     * Deletes exactly the launcher name and the three menu ids that ROWS inserts. start() calls it
     * first, so rows left by an interrupted run cannot collide with the new inserts.
     */
    private static void removeRows(Connection c) throws Exception {
        c.createStatement().executeUpdate("DELETE FROM RDM_LAUNCHER WHERE RDM_NAME = 'ToolsTest'");
        c.createStatement().executeUpdate("DELETE FROM menu_item WHERE id IN (9401, 9402, 9403)");
    }

    /**
     * Runs after every test, passed or failed, so the test rows do not remain in the shared
     * database.
     */
    @AfterAll
    static void stop() throws Exception {
        try (Connection c = db()) {
            removeRows(c);
        }
    }

    @BeforeAll
    static void start() throws Exception {
        // the program that the launches start: it notes its arguments
        script = new File(dir, "program.sh");
        // Each run appends one line, "program" followed by its arguments, to launched.txt; the
        // tests look for substrings of that file to see which launches happened.
        Files.write(script.toPath(), ("#!/bin/sh\necho program \"$@\" >> '" + dir + "/launched.txt'\n").getBytes());
        assertTrue(script.setExecutable(true));
        // The page the "Tools Document" item resolves to when %name% is filled with SYSA.
        Files.write(new File(dir, "SYSA.html").toPath(), "<html><body>SYSA</body></html>".getBytes());
        try (Connection c = db()) {
            removeRows(c);
            for (String sql : ROWS) {
                try (PreparedStatement p = c.prepareStatement(sql)) {
                    // Only the two statements with a placeholder get a value. The launcher row
                    // gets the script path; the document item gets the file URI of "%name%.html".
                    // toURI encodes each '%' as "%25", so it is turned back for the console's
                    // substitution: /tmp/x/%name%.html becomes file:/tmp/x/%25name%25.html and
                    // then file:/tmp/x/%name%.html.
                    if (sql.contains("?")) {
                        p.setString(1, sql.contains("RDM_LAUNCHER") ? script.getPath()
                                : new File(dir, "%name%.html").toURI().toString().replace("%25", "%"));
                    }
                    p.executeUpdate();
                }
            }
        }
        // the server keeps this run's workspaces and preferences in the test's folder
        Servers.setServerProperty("user.dir", dir.getPath());
        // Each test relies on this main window, so setup fails here if it cannot be obtained.
        assertNotNull(ConsoleFixture.mainWindow());
    }

    /**
     * Depth-first search that tests a component before its children and returns the first match,
     * or null. With a text, only a showing AbstractButton whose text equals it exactly can match;
     * with null, any instance of the type does.
     */
    static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k) && (text == null
                    || k instanceof AbstractButton && k.isShowing() && text.equals(((AbstractButton) k).getText()))) {
                return type.cast(k);
            }
            if (k instanceof Container) {
                T found = find((Container) k, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The views are the internal frames of the first desktop pane inside the workspace pane. With
     * no desktop pane the result is an empty array rather than null, so callers can always read
     * its length.
     */
    static JInternalFrame[] views() throws Exception {
        JDesktopPane desk = find(ConsoleFixture.mainWindow().getUIConsoleFrame().getWorkspacePane().getContentPane(),
                JDesktopPane.class, null);
        return desk == null ? new JInternalFrame[0] : desk.getAllFrames();
    }

    /**
     * Polls for up to 100 × 100 ms and then counts once more, so the result reflects the state
     * after the last wait rather than the loop's exit reason.
     */
    static boolean waitViews(int n) throws Exception {
        for (int i = 0; i < 100 && views().length != n; i++) {
            Thread.sleep(100);
        }
        return views().length == n;
    }

    /**
     * The click is posted rather than awaited, because a button that opens a modal dialog would
     * keep invokeAndWait blocked until that dialog closed. A missing button fails at once with its
     * text.
     */
    static void click(Container c, String text) throws Exception {
        AbstractButton b = find(c, AbstractButton.class, text);
        if (b == null) {
            throw new AssertionError("no button " + text);
        }
        SwingUtilities.invokeLater(b::doClick);
    }

    /**
     * Returns the first showing JDialog that contains a component of the given type, retrying for
     * about ten seconds. Matching on content rather than title lets it tell the file chooser, the
     * image manager and plain message boxes apart.
     */
    static JDialog dialog(Class<? extends Component> holding) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && find((Container) w, holding, null) != null) {
                    return (JDialog) w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog with a " + holding.getSimpleName());
    }

    /**
     * Same polling as waitViews, for any condition. An exception thrown by the condition ends the
     * wait and propagates to the test.
     */
    static boolean waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(100);
        }
        return condition.call();
    }

    static PsWorkspaceManager workspaces() throws Exception {
        return (PsWorkspaceManager) ConsoleFixture.mainWindow().getService(PsWorkspaceManager.class);
    }

    @Test
    @Order(1)
    void workspacesAreSavedClosedOpenedAndOpenAtStart() throws Exception {
        PsFrameManager fm = ConsoleFixture.mainWindow();
        // After menu item s004 exactly one view is expected; the assertion message names it as the
        // view of all resources.
        ConsoleFixture.clickMenu("s004");
        assertTrue(waitViews(1), "no view of all resources");

        // Save As with a name, an operator and "open at start"
        ConsoleFixture.clickLater("s007");
        JDialog saveAs = dialog(UISaveWorkspaceAsDialog.class);
        // The fields are set on the event thread before OK is pressed. Each of the three is the
        // first component of its type in the dialog.
        SwingUtilities.invokeAndWait(() -> {
            find(saveAs, JTextField.class, null).setText("ToolsWS");
            find(saveAs, JList.class, null).setSelectedValue("oper", false);
            find(saveAs, JCheckBox.class, null).setSelected(true);
        });
        click(saveAs, "OK");
        // The work area's title carries the saved name followed by " Workspace", which proves the
        // save completed and renamed the workspace.
        assertTrue(waitFor(() -> fm.getUIConsoleFrame().getWorkspacePane().getTitle().equals("ToolsWS Workspace")));

        // a second view, then Save keeps both under the same name
        workspaces().openView(new TMResource(1, "LOB"), 1, TMViewContent.getDefaultTreeViewModel());
        assertTrue(waitViews(2));
        // s006 stores the open workspace under its current name; savedViews reads back the stored
        // copy, so the check does not depend on what the screen shows.
        ConsoleFixture.clickMenu("s006");
        assertTrue(waitFor(() -> savedViews("ToolsWS") == 2), "Save did not store both views");

        // Close, not saving: the work area is empty and unnamed
        ConsoleFixture.clickLater("s008");
        // Closing with views open asks whether to save; "Do Not Save" keeps the stored copy with
        // its two views for the Open step.
        click(dialog(UilWrappingLabel.class), "Do Not Save");
        assertTrue(waitViews(0), "views left after closing the workspace");
        // With no workspace the name part is empty, which leaves a leading space in the title.
        assertTrue(waitFor(() -> fm.getUIConsoleFrame().getWorkspacePane().getTitle().equals(" Workspace")));

        // Open lists it and opens its views again
        ConsoleFixture.clickLater("s003");
        JDialog open = dialog(UIOpenWorkspaceDialog.class);
        // The table can appear before its rows are loaded, so both its presence and a row count of
        // one are polled.
        assertTrue(waitFor(() -> find(open, JTable.class, null) != null
                && find(open, JTable.class, null).getRowCount() == 1), "no workspace listed");
        JTable table = find(open, JTable.class, null);
        assertEquals("ToolsWS", table.getValueAt(0, 0));
        // Open acts on the selected row, so row 0 is selected on the event thread first.
        SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(0, 0));
        click(open, "Open");
        assertTrue(waitViews(2), "the opened workspace shows no views");
        assertEquals("ToolsWS Workspace", fm.getUIConsoleFrame().getWorkspacePane().getTitle());

        // at start the console opens the workspace marked "open at start"
        ConsoleFixture.clickLater("s008");
        click(dialog(UilWrappingLabel.class), "Do Not Save");
        assertTrue(waitViews(0));
        // Called directly instead of restarting the console; it should choose the workspace saved
        // with its check box set.
        workspaces().openDefaultWorkspace();
        assertTrue(waitViews(2), "the default workspace was not opened");
        assertEquals("ToolsWS Workspace", fm.getUIConsoleFrame().getWorkspacePane().getTitle());
    }

    /**
     * Looks up the stored workspace under the full name built from the current credentials and
     * counts its entries. i.next() sits in the loop's update clause only to advance, so the body
     * just counts.
     */
    private static int savedViews(String name) throws Exception {
        TMWorkspace ws = TMWorkspace.getWorkspaceManager().getWorkspace(
                TMWorkspace.buildFullName(TMServices.getServices().getCredentials(), name),
                TMServices.getServices().getCredentials());
        int n = 0;
        for (java.util.Iterator i = ws.listIterator(); i.hasNext(); i.next()) {
            n++;
        }
        return n;
    }

    @Test
    @Order(2)
    void windowsMenuListsTilesCascadesMinimizesAndMaximizesTheViews() throws Exception {
        // Keeps this test usable when run alone or after order 1 failed; normally the two views
        // from order 1 are still open.
        if (views().length < 2) {
            ConsoleFixture.clickMenu("s004");
            workspaces().openView(new TMResource(1, "LOB"), 1, TMViewContent.getDefaultTreeViewModel());
            assertTrue(waitViews(2));
        }
        JInternalFrame[] frames = views();
        // the Windows menu names each open view; choosing one brings it to the front
        JMenu windows = (JMenu) ConsoleFixture.findMenuItem(ConsoleFixture.mainFrame().getJMenuBar(), "s077");
        // Clicking the menu builds and shows its popup, so its items can be read.
        SwingUtilities.invokeAndWait(windows::doClick);
        JMenuItem listed = null;
        for (JInternalFrame f : frames) {
            // Cleared for each frame, so the assertion fails for any view that is not listed.
            // After the loop it holds the last frame's item, which is clicked below.
            listed = null;
            for (Component c : windows.getPopupMenu().getComponents()) {
                // Item texts carry a prefix before the view title, so only the ending is compared,
                // with the separating space.
                if (c instanceof JCheckBoxMenuItem && ((JMenuItem) c).getText().endsWith(" " + f.getTitle())) {
                    listed = (JMenuItem) c;
                }
            }
            assertNotNull(listed, "not listed: " + f.getTitle());
        }
        SwingUtilities.invokeAndWait(listed::doClick);
        // The last frame's item was chosen, so that frame must become the selected one.
        assertTrue(waitFor(frames[frames.length - 1]::isSelected), "the chosen view is not in front");
        ConsoleFixture.clickMenu("s080");
        // s080 is expected to iconify both views; an iconified internal frame is no longer
        // showing.
        assertTrue(waitFor(() -> frames[0].isIcon() && !frames[0].isShowing() && frames[1].isIcon()), "Minimize All");
        ConsoleFixture.clickMenu("s081");
        // s081 is expected to restore both views and maximize them.
        assertTrue(waitFor(() -> frames[0].isShowing() && frames[0].isMaximum() && frames[1].isShowing()
                && frames[1].isMaximum()), "Maximize All");
        ConsoleFixture.clickMenu("s078");
        // s078 is expected to end maximizing and place the views without overlap.
        assertTrue(waitFor(() -> !frames[0].isMaximum() && !frames[0].getBounds().intersects(frames[1].getBounds())),
                "Tile left the views overlapping");
        ConsoleFixture.clickMenu("s079");
        // s079 is expected to offset the two views by exactly 30 pixels on both axes.
        assertTrue(waitFor(() -> Math.abs(frames[0].getX() - frames[1].getX()) == 30
                && Math.abs(frames[0].getY() - frames[1].getY()) == 30), "Cascade");
    }

    /**
     * Collects every match at any depth in pre-order. Unlike find it applies no text or showing
     * filter.
     */
    static <T extends Component> java.util.List<T> all(Container c, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) {
                found.add(type.cast(k));
            }
            if (k instanceof Container) {
                found.addAll(all((Container) k, type));
            }
        }
        return found;
    }

    /**
     * Exact, case-sensitive match on the image's file name; null when the manager does not list
     * it.
     */
    static UIImageThumbnail thumbnail(Container c, String filename) {
        for (UIImageThumbnail t : all(c, UIImageThumbnail.class)) {
            if (filename.equals(t.getImageFilename())) {
                return t;
            }
        }
        return null;
    }

    /** Selects a thumbnail as a mouse press on it (beside its picture) does. */
    static void press(UIImageThumbnail t) throws Exception {
        SwingUtilities.invokeAndWait(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, 1, 1, 1, false, MouseEvent.BUTTON1)));
    }

    /**
     * Posted, because the manager dialog is modal. Choosing a category in its first combo box
     * selects which images are listed.
     */
    static JDialog imageManager(String category) throws Exception {
        ConsoleFixture.clickLater("s092");
        JDialog d = dialog(UIIconManagementDialog.class);
        SwingUtilities.invokeAndWait(() -> find(d, JComboBox.class, null).setSelectedItem(category));
        return d;
    }

    @Test
    @Order(3)
    void imageManagerListsAddsAndDeletesTheImagesOfTheDatabase() throws Exception {
        // the resource images of the database, with their details
        JDialog d = imageManager("ResourceImage");
        // The thumbnails load after the dialog opens, so their appearance is polled.
        assertTrue(waitFor(() -> thumbnail(d, "sys_m.gif") != null), "sys_m.gif not listed");
        press(thumbnail(d, "sys_m.gif"));
        UIImagePreviewPanel preview = find(d, UIImagePreviewPanel.class, null);
        // The preview panel shows the details of the pressed thumbnail. Both texts are expected
        // values for this image in the test database.
        assertTrue(ConsoleFixture.showsText(preview, "System"), "no description");
        assertTrue(ConsoleFixture.showsText(preview, "42"), "no byte count");

        // a background image added from a file is stored when the changes are saved
        SwingUtilities.invokeAndWait(() -> find(d, JComboBox.class, null).setSelectedItem("BackgroundImage"));
        File gif = new File(dir, "tools_bg.gif");
        Files.write(gif.toPath(), GIF);
        // Add Image is enabled only after the category change takes effect, so the test waits for
        // it before clicking.
        assertTrue(waitFor(() -> find(d, AbstractButton.class, "Add Image...").isEnabled()), "Add Image is off");
        click(d, "Add Image...");
        JDialog chooser = dialog(JFileChooser.class);
        // approveSelection closes the chooser as its Open button would, handing the file to the
        // manager.
        SwingUtilities.invokeAndWait(() -> {
            JFileChooser fc = find(chooser, JFileChooser.class, null);
            fc.setSelectedFile(gif);
            fc.approveSelection();
        });
        assertTrue(waitFor(() -> thumbnail(d, "tools_bg.gif") != null), "the new image is not shown");
        // New images go to the database only when the changes are saved; backgroundImages checks
        // the database itself, not the dialog.
        click(d, "Update Images");
        assertTrue(waitFor(() -> backgroundImages().contains("tools_bg.gif")), "not stored");
        // Cancel after a save closes the dialog; the next step then shows that the image survives
        // a fresh start of the manager.
        click(d, "Cancel");
        assertTrue(waitFor(() -> !d.isShowing()));

        // shown again at the next start of the manager; a new description is stored, deleting it
        // removes it from the database
        JDialog again = imageManager("BackgroundImage");
        assertTrue(waitFor(() -> thumbnail(again, "tools_bg.gif") != null), "stored image not listed");
        press(thumbnail(again, "tools_bg.gif"));
        UIImagePreviewPanel details = find(again, UIImagePreviewPanel.class, null);
        // The description field is found by the end of its component name, since the panel holds
        // several labelled fields.
        for (UILabeledRestrictedTextField field : all(details, UILabeledRestrictedTextField.class)) {
            if (field.getName().endsWith("Description")) {
                JTextField text = field.getTextField();
                SwingUtilities.invokeAndWait(() -> {
                    // The last character arrives as a typed key so the field's key handling sees
                    // an edit. The expected stored text is therefore the text set here plus "d".
                    text.setText("Tools backgroun");
                    text.dispatchEvent(new KeyEvent(text, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
                            KeyEvent.VK_UNDEFINED, 'd'));
                });
            }
        }
        click(again, "Update Images");
        assertTrue(waitFor(() -> "Tools background".equals(backgroundImage("tools_bg.gif").getImageDescription())),
                "description not stored");
        click(again, "Delete Image...");
        // Delete asks for confirmation; "Yes" removes the image both from the list and from the
        // database.
        click(dialog(UilWrappingLabel.class), "Yes");
        assertTrue(waitFor(() -> thumbnail(again, "tools_bg.gif") == null), "still listed");
        assertTrue(waitFor(() -> !backgroundImages().contains("tools_bg.gif")), "still stored");
        click(again, "OK");
        assertTrue(waitFor(() -> !again.isShowing()));
    }

    @Test
    @Order(6)
    void imageManagerFindListKeepsOneEntryForATextTypedAgainInOtherCase() throws Exception {
        JDialog d = imageManager("ResourceImage");
        assertTrue(waitFor(() -> thumbnail(d, "sys_m.gif") != null), "sys_m.gif not listed");
        UIFindComboBox find = find(d, UIFindComboBox.class, null);
        // The combo box's editor is a text field; its key listeners drive the search.
        JTextField editor = (JTextField) find.getComboBox().getEditor().getEditorComponent();
        for (String typed : new String[] {"sys", "_m", "SYS"}) {
            // the key release as the focused editor hands it to its listeners
            Runnable release = () -> {
                editor.setText(typed);
                KeyEvent e = new KeyEvent(editor, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                        KeyEvent.VK_S, 'S');
                for (java.awt.event.KeyListener l : editor.getKeyListeners()) {
                    l.keyReleased(e);
                }
            };
            // The search for "SYS" opens a modal message, so the release is posted and that
            // message is answered with OK.
            if (typed.equals("SYS")) {
                // no file name holds "SYS": the manager says so
                SwingUtilities.invokeLater(release);
                click(dialog(UilWrappingLabel.class), "OK");
            } else {
                SwingUtilities.invokeAndWait(release);
            }
        }
        // The newest search text is expected first in the list.
        assertTrue(waitFor(() -> "SYS".equals(find.getComboBox().getItemAt(0))), "SYS not first");
        int entries = 0;
        for (int i = 0; i < find.getComboBox().getItemCount(); i++) {
            // Entries are compared without case. Exactly one hit means "SYS" replaced the earlier
            // "sys" instead of being added beside it.
            entries += "sys".equalsIgnoreCase(String.valueOf(find.getComboBox().getItemAt(i))) ? 1 : 0;
        }
        assertEquals(1, entries, "the find list holds the text twice");
        click(d, "Cancel");
        assertTrue(waitFor(() -> !d.isShowing()));
    }

    @Test
    @Order(6)
    void findListenerRemovedFromTheFindListHearsNoMoreSearches() throws Exception {
        UIFindComboBox find = new UIFindComboBox(null, true, "", 10, true);
        JTextField editor = (JTextField) find.getComboBox().getEditor().getEditorComponent();
        // A one-element array, so the lambda can change the count.
        int[] heard = {0};
        java.beans.PropertyChangeListener listener = e -> heard[0]++;
        SwingUtilities.invokeAndWait(() -> {
            find.addPropertyChangeListener(listener);
            editor.setText("sys");
            // Each updateComboBox call stands for one search. Only the first one happens while the
            // listener is registered, so exactly one event is expected.
            find.updateComboBox(editor);
            find.removePropertyChangeListener(listener);
            editor.setText("_m");
            find.updateComboBox(editor);
        });
        assertEquals(1, heard[0], "the removed listener still hears the searches");
    }

    @Test
    @Order(6)
    void thresholdBarIsSizedBeforeItsWindowIsShown() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            UIThresholdBar bar = new UIThresholdBar();
            bar.setValueCurrent(42);
            JPanel panel = new JPanel();
            panel.add(bar);
            // the layout asks the bar for its size while nothing is displayed
            assertTrue(panel.getPreferredSize().width > 10, "the bar takes no room in the layout");
        });
    }

    @Test
    @Order(6)
    void alertComboBoxReadsBackTheStateSetOnIt() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            UIAlertComboBox box = new UIAlertComboBox();
            // Round trip for states 1 to 3: each value set must be the value read back.
            for (int state = 1; state <= 3; state++) {
                box.setAlertState(state);
                assertEquals(state, box.getAlertState(), "the state set is not the state read");
            }
            // the filter panel shows a filter's lowest state, which keeps the filter as it was
            UIAlertStateFilter filter = new UIAlertStateFilter();
            // A filter holding states 2 and 3. The panel shows only the lowest, yet getFilter must
            // still return both.
            filter.setValueFromString("{2, 3}");
            assertEquals("{2, 3}", new UIAlertStateFilterPanel(filter, null).getFilter().getValueAsString());
        });
    }

    @Test
    @Order(6)
    void alertStateFilterPanelTakesAFilterWithNoStates() throws Exception {
        // A filter with no states must pass through the panel unchanged as "{}".
        SwingUtilities.invokeAndWait(() -> assertEquals("{}",
                new UIAlertStateFilterPanel(new UIAlertStateFilter(), null).getFilter().getValueAsString()));
    }

    @Test
    @Order(6)
    void selectedRowOfTheClassListIsHighlighted() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            UICIDComboBox box = new UICIDComboBox();
            JList list = new JList();
            // The renderer is asked for row 0 as selected and not focused, then painted into an
            // 80×20 image; pixel (1,1) must carry the list's selection background.
            Component row = box.getRenderer().getListCellRendererComponent(list, box.getItemAt(0), 0, true, false);
            row.setSize(80, 20);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 20,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            row.paint(image.getGraphics());
            assertEquals(list.getSelectionBackground().getRGB(), image.getRGB(1, 1), "the selected row is not highlighted");
        });
    }

    @Test
    @Order(6)
    void numericFieldWithAMinimumTakesATwoDigitValueTypedDigitByDigit() throws Exception {
        // Bounds 10 to 99. Keys are inserted at the end one by one: "1" must be accepted although
        // below 10, "5" makes 15, and "0" would make 150, which is refused.
        UINumericDocument doc = new UINumericDocument(10, 99);
        for (String key : new String[] {"1", "5", "0"}) {
            doc.insertString(doc.getLength(), key, null);
        }
        // "150" is above the maximum and refused
        assertEquals("15 15", doc.getText(0, doc.getLength()) + " " + doc.getCurrentVal());
    }

    @Test
    @Order(6)
    void heldSpinArrowStepsTheValueOnTheEventThread() throws Exception {
        // A thread-safe list, because the listener adds to it on the event thread and the test
        // thread reads it at the end.
        java.util.List<Boolean> onEventThread = new java.util.concurrent.CopyOnWriteArrayList<>();
        // A one-element array, so the component built in the lambda can be used outside it.
        UISpinButton[] spin = new UISpinButton[1];
        SwingUtilities.invokeAndWait(() -> {
            spin[0] = new UISpinButton();
            find(spin[0], JTextField.class, null).getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
                public void insertUpdate(javax.swing.event.DocumentEvent e) {
                    // Records, for each change of the field's text, whether it happened on the
                    // event thread.
                    onEventThread.add(SwingUtilities.isEventDispatchThread());
                }
                public void removeUpdate(javax.swing.event.DocumentEvent e) {
                    // Removals are recorded too, since a value change can replace the text by
                    // removing and then inserting.
                    insertUpdate(e);
                }
                public void changedUpdate(javax.swing.event.DocumentEvent e) {
                }
            });
        });
        JButton up = find(spin[0], JButton.class, null);
        // The press is held for one second so the arrow can repeat; the release is followed by 200
        // ms so any last step can be posted.
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
            SwingUtilities.invokeAndWait(() -> up.dispatchEvent(new MouseEvent(up, id, System.currentTimeMillis(),
                    MouseEvent.BUTTON1_DOWN_MASK, 1, 1, 1, false, MouseEvent.BUTTON1)));
            Thread.sleep(id == MouseEvent.MOUSE_PRESSED ? 1000 : 200);
        }
        // An empty task waits for the event thread to finish everything queued before it, so the
        // value and the record are final.
        SwingUtilities.invokeAndWait(() -> { });
        // A value above 2 is taken as proof that the held arrow stepped more than once.
        assertTrue(spin[0].intValue() > 2, "the held arrow did not repeat: " + spin[0].intValue());
        assertTrue(!onEventThread.contains(false), "the field was changed off the event thread");
    }

    @Test
    @Order(6)
    void zeroPaddedSpinFieldShowsANegativeValueAsANumber() throws Exception {
        UISpinButton[] spin = new UISpinButton[1];
        SwingUtilities.invokeAndWait(() -> {
            spin[0] = new UISpinButton();
            // The minimum is lowered before -5 is set, so the value stays within range. Four
            // columns give the sign plus three zero-padded digits.
            spin[0].setPrependZeros(true);
            spin[0].setColumns(4);
            spin[0].setMin(-100);
            spin[0].setValue(-5);
        });
        assertEquals("-005", spin[0].getValue());
    }

    /**
     * Returns the first background image the database reports under the file name, or null if
     * there is none; the other filters are passed as null.
     */
    private static TMIcon backgroundImage(String filename) throws Exception {
        for (Object icon : TMServices.getServices().getDBAccess().getDatabaseIcons(
                TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE, null, null, null, null, filename, false)) {
            return (TMIcon) icon;
        }
        return null;
    }

    /**
     * Collects the file names of all background images, read freshly from the database on each
     * call, for the stored and deleted checks.
     */
    private static java.util.List<String> backgroundImages() throws Exception {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object icon : TMServices.getServices().getDBAccess().getDatabaseIcons(
                TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE, null, null, null, null, null, false)) {
            names.add(((TMIcon) icon).getImageFilename());
        }
        return names;
    }

    /** A 3x3 GIF. */
    private static final byte[] GIF = hex("47494638396103000300F000003366CCFFFFFF2C00000000030003004008090001040020B0608080003B");

    /**
     * Each pair of hex digits becomes one byte, e.g. "0A" gives 10 and "FF" gives (byte) 255,
     * which is -1. An odd final digit would be ignored.
     */
    private static byte[] hex(String h) {
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /**
     * Matches on the start of the title, so a title with further text after the given prefix still
     * matches; null when there is none.
     */
    static JInternalFrame view(String title) throws Exception {
        for (JInternalFrame f : views()) {
            if (f.getTitle().startsWith(title)) {
                return f;
            }
        }
        return null;
    }

    /** Right-clicks the named resource in a tree view and chooses the context menu item. */
    static void contextAction(JInternalFrame view, String resource, String item) throws Exception {
        // The first tree in the view. The resource's row is polled, since tree rows can appear
        // after the view opens.
        JTree tree = find(view, JTree.class, null);
        assertTrue(waitFor(() -> row(tree, resource) >= 0), resource + " not in the view");
        // The row's bounds are taken once, and the clicks land 5 pixels inside its top-left
        // corner.
        Rectangle b = tree.getRowBounds(row(tree, resource));
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
            // Press and release with button 3 and the popup flag set, so the tree's popup handling
            // opens the context menu on either event.
            SwingUtilities.invokeAndWait(() -> tree.dispatchEvent(new MouseEvent(tree, id, System.currentTimeMillis(),
                    MouseEvent.BUTTON3_DOWN_MASK, b.x + 5, b.y + 5, 1, true, MouseEvent.BUTTON3)));
        }
        JMenuItem chosen = null;
        // Searches each element on the menu path for the item with that exact label and keeps the
        // first match.
        for (MenuElement e : MenuSelectionManager.defaultManager().getSelectedPath()) {
            chosen = chosen != null ? chosen : find((Container) e, JMenuItem.class, item);
        }
        assertNotNull(chosen, "no context menu item " + item);
        // The open menu is closed before the click, so the action does not run while the popup is
        // still up.
        MenuSelectionManager.defaultManager().clearSelectedPath();
        // Posted, because some items open a modal message that the caller then answers.
        SwingUtilities.invokeLater(chosen::doClick);
    }

    /**
     * Matches on part of the node's string, so the resource name need not be the whole label; -1
     * when no row matches.
     */
    private static int row(JTree tree, String part) {
        for (int r = 0; r < tree.getRowCount(); r++) {
            if (String.valueOf(tree.getPathForRow(r).getLastPathComponent()).contains(part)) {
                return r;
            }
        }
        return -1;
    }

    /**
     * Before the first launch the file does not exist yet, and an empty string stands for no
     * launches.
     */
    static String launched() throws Exception {
        File out = new File(dir, "launched.txt");
        return out.exists() ? new String(Files.readAllBytes(out.toPath())) : "";
    }

    @Test
    @Order(4)
    void contextItemsLaunchTheProgramAndShowTheDocumentOfTheResource() throws Exception {
        // The view may have been closed or never opened if earlier tests did not run.
        if (view("All Resources") == null) {
            ConsoleFixture.clickMenu("s004");
            assertTrue(waitFor(() -> view("All Resources") != null));
        }
        // the launch table's target runs its program with the resource's name filled in
        contextAction(view("All Resources"), "SYSA", "Tools Launch");
        // The launcher row passes the filled-in name to the script, which records it as "program
        // SYSA".
        assertTrue(waitFor(() -> launched().contains("program SYSA")), "program not started: " + launched());

        // the browser set in the preferences gets the document's address, the name filled in
        TMServices.getServices().getPreferences().setPreference("browser_selection", "1");
        TMServices.getServices().getPreferences().setPreference("custom_path", script.getPath());
        contextAction(view("All Resources"), "SYSA", "Tools Document");
        // The address arrives with a leading double quote and is the file URL of SYSA.html, so
        // %name% was filled with SYSA.
        assertTrue(waitFor(() -> launched().contains("program \"" + new File(dir, "SYSA.html").toURI().toURL())),
                "browser not started: " + launched());

        // a target that the launch table lacks is reported
        contextAction(view("All Resources"), "SYSA", "Tools Missing");
        // A missing target is reported in a message box that must name it.
        JDialog box = dialog(UilWrappingLabel.class);
        assertTrue(ConsoleFixture.showsText(box, "ToolsNoSuch"), "no message naming the target");
        click(box, "OK");
    }

    @Test
    @Order(5)
    void anotherProgramOpensAViewOfAResourceThroughLaunchIn() throws Exception {
        // SYSB has no descendants: the empty view must load without a fault on the event thread
        Throwable[] fault = new Throwable[1];
        // Catches uncaught exceptions on any thread, including the event thread, where an
        // exception would otherwise not reach the test.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> fault[0] = e);
        launchIn("CID=SYS, ID=2, VIEWTYPE=DESCENDENTS", "SYSB - Descendents");
        // An empty task waits until the view's loading on the event thread has finished before the
        // recorded fault is checked.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(null, fault[0], "fault on the event thread");
    }

    /** Sends another program's launch-in request (after $DISPLAY) to the console; it opens the view of that title. */
    static void launchIn(String request, String title) throws Exception {
        // the console listens on the first free port of its own launch-table row (TBSM)
        int[] ports = new LALaunchController(TMLaunchTable.getLaunchTable()).getPorts("TBSM");
        boolean opened = false;
        int reply = -1;
        // another console on this machine may hold an earlier port of the range
        for (int i = 0; i < ports.length && !opened; i++) {
            // Connects on the loopback address; a refused connection moves on to the next port.
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), ports[i])) {
                // A ten-second read timeout keeps a silent listener from blocking the test; the
                // timeout is an IOException and also moves on.
                s.setSoTimeout(10000);
                // The request is the sender's display setting followed by ", " and the launch-in
                // arguments.
                s.getOutputStream().write(("$DISPLAY=" + System.getenv("DISPLAY") + ", " + request).getBytes(StandardCharsets.UTF_8));
                // The reply is a four-byte integer; only 200 starts the wait for the view.
                reply = new DataInputStream(s.getInputStream()).readInt();
            } catch (java.io.IOException notHere) {
                continue;
            }
            // On 200, the view is polled for up to five seconds. If it does not appear, the
            // remaining ports are tried.
            for (int w = 0; w < 50 && reply == 200 && !opened; w++) {
                opened = view(title) != null;
                Thread.sleep(100);
            }
        }
        // The message names the last reply, which tells a refused request apart from a view that
        // never opened.
        assertTrue(opened, "no view " + title + " (last reply " + reply + ")");
    }
}

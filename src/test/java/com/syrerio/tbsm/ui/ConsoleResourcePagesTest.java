package com.syrerio.tbsm.ui;

import static com.syrerio.tbsm.ui.ConsolePropertiesTest.contextItem;
import static com.syrerio.tbsm.ui.ConsolePropertiesTest.find;
import static com.syrerio.tbsm.ui.ConsolePropertiesTest.press;
import static com.syrerio.tbsm.ui.ConsolePropertiesTest.row;
import static com.syrerio.tbsm.ui.ConsolePropertiesTest.showsTable;
import static com.syrerio.tbsm.ui.ConsolePropertiesTest.waitForDialog;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The resource properties pages of systems and their parts that the database names beyond the
 * general ones (priority, ...), each opened from a resource's context menu > Properties... and
 * showing what the shipped database holds.
 */
class ConsoleResourcePagesTest {

    @Test
    void priorityPageListsTheExceptionTypesOfACategory() throws Exception {
        Window sysa = properties("Payroll", "SYSA");
        page(sysa, "Priority");
        assertNotNull(waitFor(sysa, JComboBox.class, c -> "Availability".equals(String.valueOf(c.getSelectedItem()))),
            "no exception category of systems");
        assertTrue(showsTable(sysa, "LINKDOWN"), "no exception types of the category");
        press(sysa, "s102");
    }

    // ------------------------------------------------------------------ helpers

    /** Opens Properties... of a resource below a business system of the navigation tree. */
    static Window properties(String parent, String resource) throws Exception {
        Container navigation = ConsoleFixture.mainWindow().getUIConsoleFrame().getNavigationArea();
        assertTrue(ConsoleFixture.showsText(navigation, parent), "no " + parent);
        JTree tree = waitFor(navigation, JTree.class, t -> true);
        SwingUtilities.invokeAndWait(() -> tree.expandRow(row(tree, parent)));
        for (int i = 0; i < 100 && row(tree, resource) < 0; i++) {
            Thread.sleep(100);
        }
        contextItem(tree, resource, "Properties...");
        Window w = waitForDialog(resource + " - Properties");
        assertNotNull(w, "no properties of " + resource);
        return w;
    }

    /** Selects a page of a properties notebook. */
    static void page(Window notebook, String title) throws Exception {
        JTree pages = find(notebook, JTree.class);
        assertTrue(row(pages, title) >= 0, "no page " + title);
        SwingUtilities.invokeAndWait(() -> pages.setSelectionRow(row(pages, title)));
    }

    static <T> T waitFor(Container c, Class<T> type, java.util.function.Predicate<T> test) throws InterruptedException {
        T found = find(c, type, test);
        for (int i = 0; i < 100 && found == null; i++) {
            Thread.sleep(100);
            found = find(c, type, test);
        }
        return found;
    }
}

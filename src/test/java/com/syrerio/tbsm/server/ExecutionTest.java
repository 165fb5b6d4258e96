/*
 * Exercises the generic execution paths of the data access object against the sample database.
 * These are named methods on a resource key, stored-procedure calls with input and result
 * parameters, and raw SQL queries with result-set metadata. View models are also covered: their
 * method is invoked together with the model, which maps result columns to attribute names. One
 * test builds a parent and child, gives the child an alert state, priority and ownership note, and
 * checks that the descendents view carries them. A finally block then retires the note and deletes
 * both resources.
 */
package com.syrerio.tbsm.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.tbsm.common.TMContextMenu;
import com.syrerio.tbsm.common.TMDBAccess;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMenuItem;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMViewModel;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Generic execution (methods, procedures, queries), view models and menus. */
class ExecutionTest {

    @Test
    void methodsProceduresAndQueries() throws Exception {
        TMDBAccess db = ServerFixture.db();
        // A null argument array means the method is called with no arguments; position 3 of the
        // result holds the summary text for LOB 1.
        TMMethodResults summary = db.invokeMethod("GetSummary", new TMResourceKey("LOB", 1), null);
        assertNull(summary.getError());
        assertEquals("Business System Payroll: 1 children", summary.getPositionValue(3));

        // The call string has two placeholders for the two inputs, and the extra createResults
        // entry collects the returned rows; SYS 1 must yield two of them.
        TMMethodResults parents = db.invokeProcedure("{call asisp_getparent(?,?)}", new TMParameterValue[] {
            TMParameterValue.createInput("SYS"), TMParameterValue.createInput(Integer.valueOf(1)),
            TMParameterValue.createResults()});
        assertEquals(2, parents.getResultSet().size());

        Collection rows = db.invokeQuery("select name from SYS_C where id = 2");
        // Query rows come back as TMGenericData keyed by column name, so "name" reads the selected
        // column.
        assertEquals("SYSB", ((TMGenericData) rows.iterator().next()).getValue("name"));
        // An invalid statement reaches the caller as RemoteException, not as an empty collection.
        assertThrows(RemoteException.class, () -> db.invokeQuery("select nothing from nowhere"));

        // Each element describes one column the procedure returns, with the column's name under
        // "name"; as_getMethods returns five, the first being "mid".
        List columns = db.getProcedureResultSetInfo("{call as_getMethods}");
        assertEquals("mid", ((TMGenericData) columns.get(0)).getValue("name"));
        assertEquals(5, columns.size());
        // a method that the class does not have is an error, not an empty result
        assertNotNull(db.invokeMethod("NoSuchMethod", new TMResourceKey("LOB", 1), null).getError());
    }

    @Test
    void viewModelsRunTheirQueries() throws Exception {
        TMDBAccess db = ServerFixture.db();
        TMResourceKey root = new TMResourceKey("LOBC", 1);
        TMViewModel model = db.getViewModel("VMGetDescendents", root);
        assertEquals("GetDescendents", model.getMethodName());
        // The model is passed along with its method name so the returned rows are built as
        // TMResource objects using the model's attribute names.
        TMMethodResults results = db.invokeViewMethod(model.getMethodName(), root, new Object[] {Integer.valueOf(1)}, model);
        assertNull(results.getError());
        List names = new ArrayList();
        for (Iterator i = results.getResultSet().iterator(); i.hasNext(); ) {
            TMResource r = (TMResource) i.next();
            names.add(r.getName());
        }
        assertTrue(names.containsAll(List.of("Payroll", "Billing")), names.toString());
        // SYSA appears in getRootDescendents for this same root in the navigation tests, yet must
        // be absent from this view result.
        assertTrue(!names.contains("SYSA"), names.toString());
        // the result column "numchildren" is the model's "nchild"
        TMResource payroll = (TMResource) new ArrayList(results.getResultSet()).get(names.indexOf("Payroll"));
        assertEquals(Integer.valueOf(1), payroll.getAttributes().getValue("nchild"));

        // An unknown model name throws RemoteException instead of returning null.
        assertThrows(RemoteException.class, () -> db.getViewModel("VMNoSuchModel", root));
    }

    @Test
    void descendentsCarryTheirAlertStatePriorityAndOwnershipNote() throws Exception {
        TMDBAccess db = ServerFixture.db();
        // A fresh parent under LOBC 1 starts with no children, so the child created next is its
        // only descendent.
        int parent = db.createResource("LOB", "Descendents parent", new TMResourceKey("LOBC", 1)).getId();
        TMResourceKey child = db.createResource("LOB", "Descendents child", new TMResourceKey("LOB", parent)).getKey();
        Integer note = null;
        try {
            db.setAttribute("LOB", child.getId(), "_AlertStateID", Integer.valueOf(1));
            db.setAttribute("LOB", child.getId(), "_PriorityID", Integer.valueOf(1));
            // String.valueOf followed by Integer.valueOf turns the note id at position 0 into an
            // Integer whether it arrives as a number or as text.
            note = Integer.valueOf(String.valueOf(db.invokeMethod("OpenNote", child, null).getPositionValue(0)));
            // The note id comes first, followed by the remaining arguments in the order CommitNote
            // takes them; a null error means the note was stored.
            assertNull(db.invokeMethod("CommitNote", child, new Object[] {note, "admin",
                "Owned", "", "", Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)}).getError());

            TMResourceKey key = new TMResourceKey("LOB", parent);
            TMViewModel model = db.getViewModel("VMGetDescendents", key);
            // The argument here is 10, not the 1 used in the other view test.
            TMMethodResults results = db.invokeViewMethod(model.getMethodName(), key, new Object[] {Integer.valueOf(10)}, model);
            assertNull(results.getError());
            // The parent has exactly one child, so the first row is that child.
            TMResource shown = (TMResource) results.getResultSet().iterator().next();
            assertEquals("Descendents child", shown.getName());
            assertEquals(Integer.valueOf(1), shown.getAttributes().getValue("_AlertStateID"));
            assertEquals(Integer.valueOf(1), shown.getAttributes().getValue("_PriorityID"));
            assertTrue(shown.getAttributes().hasOwnershipNote());
        } finally {
            if (note != null) {
                // the note tables outlive a reload of the schema, and ids of new resources start again
                db.setAttribute("NOTE", note.intValue(), "deleted", Integer.valueOf(1));
            }
            // The child is deleted before its parent, and both deletions run even when an
            // assertion above failed.
            db.deleteResource(child, null, null);
            db.deleteResource(new TMResourceKey("LOB", parent), null, null);
        }
    }

    @Test
    void menusAndContextMenus() throws Exception {
        TMDBAccess db = ServerFixture.db();
        List items = db.getMenuItems();
        // The global menu list must begin with the "Properties..." item.
        assertEquals("Properties...", ((TMMenuItem) items.get(0)).getLabel());

        TMContextMenu menu = db.getContextMenu(new TMResourceKey("LOB", 1), null);
        // The context menu for LOB 1 must include items 1 and 2 but not item 3, so items are
        // selected per resource.
        assertTrue(menu.getItemIds().containsAll(List.of(Integer.valueOf(1), Integer.valueOf(2))));
        assertTrue(!menu.getItemIds().contains(Integer.valueOf(3)));
        // a console that holds the current menu version gets no menu
        assertNull(db.getContextMenu(new TMResourceKey("LOB", 1), menu.getVersion()));
    }
}

/*
 * Walks the sample data through the navigation calls: roots by class, children and child counts,
 * parents, linked objects, location strings and the descendents of a root. Collections of
 * TMResource are reduced to names with the helper, and membership checks use containsAll so the
 * order of rows does not matter.
 */
package com.syrerio.tbsm.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.tbsm.common.TMDBAccess;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Navigation through the sample data: roots, children, parents, links, locations. */
class NavigationTest {

    /**
     * Collects names in iteration order; the cast fails with ClassCastException if any element is
     * not a TMResource.
     */
    private static List names(Collection resources) {
        List names = new ArrayList();
        for (Iterator i = resources.iterator(); i.hasNext(); ) {
            names.add(((TMResource) i.next()).getName());
        }
        return names;
    }

    @Test
    void rootsAndChildren() throws Exception {
        TMDBAccess db = ServerFixture.db();
        TMResource root = db.getRoot("LOBC");
        assertEquals("Business Systems", root.getName());
        assertEquals(1, root.getId());

        Collection systems = db.getChildren("LOBC", 1);
        assertTrue(names(systems).containsAll(List.of("Billing", "Payroll")), names(systems).toString());
        // Payroll holds one system: its grandchild row counts into nchild
        TMResource payroll = (TMResource) new ArrayList(systems).get(names(systems).indexOf("Payroll"));
        // nchild counts Payroll's single child, so the value must be 1.
        assertEquals(1, payroll.getAttributes().getInt("nchild"));

        List all = names(db.getChildren("BUSC", 1));
        assertTrue(all.containsAll(List.of("SYSA", "SYSB")), all.toString());
        // getChildCount must agree with the length of the child list for the same parent.
        assertEquals(all.size(), db.getChildCount("BUSC", 1));
        // SYS 2 is a leaf, so its count is zero rather than an error.
        assertEquals(0, db.getChildCount("SYS", 2));
    }

    @Test
    void parentsLinksAndLocation() throws Exception {
        TMDBAccess db = ServerFixture.db();
        TMResourceKey parent = db.getParent("SYS", 2);
        assertEquals("BUSC", parent.getCid());
        assertEquals(1, parent.getId());
        // The root of LOBC has no parent and yields null.
        assertNull(db.getParent("LOBC", 1));

        // PHYC links from LOB 1 come back as keys, not resources; the single target has class
        // number 4 and id 1.
        Collection links = db.getLinkedObjects("PHYC", "LOB", 1);
        assertEquals(1, links.size());
        TMResourceKey sys = (TMResourceKey) links.iterator().next();
        assertEquals(4, sys.getCno());
        assertEquals(1, sys.getId());

        // The location joins the names from the root down to the resource with "/".
        assertEquals("Business Systems/Payroll", db.getLocationString("LOB", 1));
    }

    @Test
    void rootDescendentsAreCachedBelowTheRoot() throws Exception {
        TMDBAccess db = ServerFixture.db();
        List all = names(db.getRootDescendents("LOBC", Integer.valueOf(1)));
        assertTrue(all.containsAll(List.of("Business Systems", "Payroll", "Billing", "SYSA")), all.toString());
        // SYSB is a child of BUSC 1 and is not below LOBC 1, so it must be absent from that root's
        // descendents.
        assertTrue(!all.contains("SYSB"), all.toString());
    }
}

/*
 * Exercises TMDBAccess against the data that ServerFixture.db() returns. It covers reading and
 * writing resource attributes and mapping attribute names to ids. It also follows one resource
 * from creation under LOBC 1, through rename and linking, to deletion. Each step is checked by
 * reading the database back.
 */
package com.syrerio.tbsm.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMDBAccess;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;

import java.rmi.RemoteException;

import org.junit.jupiter.api.Test;

/** Attributes (get, set, names and ids) and changes of resources and links. */
class AttributesAndChangesTest {

    @Test
    void attributesAreReadAndWritten() throws Exception {
        TMDBAccess db = ServerFixture.db();
        TMAttributes payroll = db.getAttributes("LOB", 1);
        assertEquals("Payroll", payroll.getValue("name"));
        assertEquals("Runs monthly", payroll.getValue("_Desc"));

        // The value carries an apostrophe, so it must survive quoting on its way into SQL; reading
        // it back shows it was stored unchanged.
        TMMethodResults set = db.setAttribute("LOB", 2, "_Desc", "Bills it's customers");
        assertNull(set.getError());
        assertEquals("Bills it's customers", db.getAttributes("LOB", 2).getValue("_Desc"));
        // a backslash is a plain character in a string value, as T-SQL reads it
        db.setAttribute("LOB", 2, "_Desc", "C:\\tbsm\\new, it\\'s");
        assertEquals("C:\\tbsm\\new, it\\'s", db.getAttributes("LOB", 2).getValue("_Desc"));
        // An Integer value comes back as an Integer, not as its text.
        db.setAttribute("LOB", 2, "_PriorityID", Integer.valueOf(1));
        assertEquals(Integer.valueOf(1), db.getAttributes("LOB", 2).getValue("_PriorityID"));

        assertEquals("_PriorityID", db.getAttributeName(4));
        assertEquals(5, db.getAttributeID("_Desc"));
        // a name given without its underscore maps back to the underscored name
        assertEquals(6, db.getAttributeID("CurrentStateID"));
        assertEquals("_CurrentStateID", db.getAttributeName(6));
        // an unknown resource is reported, not answered with empty attributes
        assertThrows(RemoteException.class, () -> db.getAttributes("LOB", 999));
    }

    @Test
    void resourcesAreCreatedRenamedLinkedAndDeleted() throws Exception {
        TMDBAccess db = ServerFixture.db();
        // The children of LOBC 1 are counted first, so the create can be checked as one more and
        // the delete as back to the same number.
        int before = db.getChildren("LOBC", 1).size();
        TMResource lob = db.createResource("LOB", "Test system", new TMResourceKey("LOBC", 1));
        int id = lob.getId();
        assertTrue(id > 2);
        assertEquals("Test system", lob.getAttributes().getValue("name"));
        assertEquals(before + 1, db.getChildren("LOBC", 1).size());

        // In Java source "host\\01" is host, a single backslash, then 01; the stored name must
        // keep that backslash as a plain character.
        db.renameResource(new TMResourceKey("LOB", id), "host\\01");
        assertEquals("host\\01", db.getAttributes("LOB", id).getValue("name"));

        // Linking SYS 2 under the new LOB by a PHYC link raises its child count from 0 to 1, and
        // deleting that link brings it back to 0.
        db.createLink("LOB", "PHYC", id, "SYS", 2);
        assertEquals(1, db.getChildCount("LOB", id));
        db.deleteLink("LOB", "PHYC", id, "SYS", 2);
        assertEquals(0, db.getChildCount("LOB", id));

        db.deleteResource(new TMResourceKey("LOB", id), null, null);
        // Once deleted, reading its attributes throws, as for an unknown id, and LOBC 1 is back to
        // its earlier number of children.
        assertThrows(RemoteException.class, () -> db.getAttributes("LOB", id));
        assertEquals(before, db.getChildren("LOBC", 1).size());
    }
}

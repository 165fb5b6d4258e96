/*
 * Reads the metadata catalog through TMDBAccess and checks it against the known rows. It covers
 * class numbers and labels, the class list and base classes, inherited methods, child link types,
 * attribute types, enumeration and state labels, and class icons. One test goes to the MariaDB
 * database directly to make a stored procedure fail. It checks that the failure surfaces as a
 * TMException and that a later load still works.
 */
package com.syrerio.tbsm.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.tbsm.common.TMClassStates;
import com.syrerio.tbsm.common.TMDBAccess;
import com.syrerio.tbsm.common.TMDeletedReferentList;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMIcon;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMObjAttr;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The metadata catalog: classes, methods, link types, attributes, enumerations, states, icons. */
class CatalogTest {

    @Test
    void classesAndTheirMethodsAndLinks() throws Exception {
        TMDBAccess db = ServerFixture.db();
        assertEquals(1, db.getMetaDatabaseVersionNumber());
        TMMetaObjectClass lob = db.getObjectClass("LOB");
        assertEquals(3, lob.getCno());
        assertEquals("Business System", lob.getLabel());
        assertEquals("SYS", db.getObjectClass(4).getCid());
        List cids = new java.util.ArrayList();
        // getObjectClasses returns a raw collection, so each element is cast to read its cid.
        for (Iterator i = db.getObjectClasses().iterator(); i.hasNext(); ) {
            cids.add(((TMMetaObjectClass) i.next()).getCid());
        }
        assertTrue(cids.containsAll(List.of("LOBC", "BUSC", "LOB", "SYS", "BLOB")), cids.toString());
        // SYS lists LOB among its base classes, the same relation the inherited-method check below
        // relies on.
        assertTrue(db.getBaseClassCIDs("SYS").contains("LOB"), String.valueOf(db.getBaseClassCIDs("SYS")));

        Map methods = db.getObjectClassMethods("LOB");
        assertTrue(methods.containsKey("GetSummary"), methods.keySet().toString());
        // SYS inherits the methods of its base class LOB
        assertTrue(db.getObjectClassMethods("SYS").containsKey("GetSummary"));

        List types = new java.util.ArrayList();
        // Each link type becomes "linkType>dstCid", for example LOBC>LOB, so the expected set can
        // be compared as plain strings.
        for (Iterator i = db.getChildLinkTypes("LOB").iterator(); i.hasNext(); ) {
            com.syrerio.tbsm.common.TMObjLinkType t = (com.syrerio.tbsm.common.TMObjLinkType) i.next();
            types.add(t.getLinkType() + ">" + t.getDstCid());
        }
        assertTrue(types.containsAll(List.of("LOBC>LOB", "PHYC>SYS", "LOBL>LOB")), types.toString());
    }

    @Test
    void aClassLoadThatFailsInTheDatabaseIsThrown() throws Exception {
        // Its return value is not needed, because the class table below is queried directly.
        ServerFixture.db();
        DBMetaObjClassTable table = new DBMetaObjClassTable();
        // as_getObjClasses joins localized_string: without that table the procedure fails
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/tbsm", "tbsm", "tbsm")) {
            // The rename makes every class load fail until the finally block renames the table
            // back. The finally block runs even when an assertion fails, so later tests still find
            // the table.
            c.createStatement().execute("RENAME TABLE localized_string TO localized_string_away");
            try {
                assertThrows(TMException.class, table::getObjectClasses);
                // The call is made twice to show that a second load after a failure is thrown
                // again rather than answered from an empty result.
                assertThrows(TMException.class, table::getObjectClasses);
            } finally {
                c.createStatement().execute("RENAME TABLE localized_string_away TO localized_string");
            }
        }
        // With the table restored, the same object loads the classes, so an earlier failure leaves
        // nothing behind that blocks a later load.
        assertEquals("LOB", table.getObjectClass(3).getCid());
    }

    @Test
    void attributesEnumerationsAndStates() throws Exception {
        TMDBAccess db = ServerFixture.db();
        List attrs = db.getObjAttrList();
        TMObjAttr alert = null;
        // The loop keeps the attribute whose aid is 3; if none matched, alert stays null and the
        // next assertion fails with a NullPointerException.
        for (Iterator i = attrs.iterator(); i.hasNext(); ) {
            TMObjAttr a = (TMObjAttr) i.next();
            if (a.getAid() == 3) {
                alert = a;
            }
        }
        assertEquals("AlertStateID", alert.getName());
        assertEquals(java.sql.Types.INTEGER, alert.getType());

        TMEnumeration priority = db.getEnumeration("Priority");
        assertEquals("Low", priority.getLabel(2));

        TMClassStates states = db.getClassStates("SYS", TMClassStates.CURRENT_STATE);
        assertEquals(3, states.getNumberOfValues());
        assertEquals("Degraded", states.getLabel(3));
        assertEquals("Offline", db.getStateLabel(2));
        assertEquals("The resource is available", db.getStateDescription(1));

        TMDeletedReferentList deleted = db.getDeletedReferentList();
        assertNotNull(deleted);
    }

    @Test
    void classIconsComeFromTheBitmapsInBlobC() throws Exception {
        TMDBAccess db = ServerFixture.db();
        // The LOB class's icon name is "1", which then serves as the key to fetch its 2 by 2
        // bitmap.
        assertEquals("1", db.getObjectClassIconName("LOB"));
        TMIcon icon = db.getObjectClassIcon("1");
        assertEquals(2, icon.getImageIcon().getIconWidth());
        assertEquals(2, icon.getImageIcon().getIconHeight());
        // a class without an icon row gets the name made from its cid
        assertEquals("cid_sys.gif", db.getObjectClassIconName("SYS"));
    }
}

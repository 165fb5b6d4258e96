/*
 * Checks the database icon store end to end through the remote data access object. It reads the
 * seeded medium SYS GIF by category, format, size and class, and again through its class key. It
 * then copies one stored image's bytes into a new small icon and changes that icon's description,
 * file name and recorded length. The removal sits in a finally block so the added row does not
 * outlive a failed assertion, and the last check confirms no small SYS icon is left.
 */
package com.syrerio.tbsm.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.tbsm.common.TMDBAccess;
import com.syrerio.tbsm.common.TMDatabaseIconCache;
import com.syrerio.tbsm.common.TMIcon;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;

import org.junit.jupiter.api.Test;

/** Icons kept in the database (BLOB_C), as the console's image manager uses them. */
class ConsoleIconsTest {

    /**
     * Category number passed as the first filter to getDatabaseIcons; the icons it returns report
     * their category as "ResourceImage".
     */
    private static final int RESOURCE_IMAGE = 1;

    @Test
    void iconsAreListedAddedChangedAndRemoved() throws Exception {
        TMDBAccess db = ServerFixture.db();
        Collection sys = db.getDatabaseIcons(RESOURCE_IMAGE, "GIF", "MEDIUM", "SYS", null, null, false);
        assertEquals(1, sys.size());
        TMIcon stored = (TMIcon) sys.iterator().next();
        assertEquals("sys_m.gif", stored.getImageFilename());
        assertEquals("ResourceImage", stored.getImageCategory());
        assertEquals(3, stored.getImageIcon().getIconWidth());
        // Image id 2 must hold exactly 42 bytes; these same bytes become the new icon's image
        // below.
        assertEquals(42, db.getDBIconBytes(Integer.valueOf(2)).length);
        assertEquals("sys_m.gif", db.getCIDTMIconFromServer(
            TMDatabaseIconCache.generateCIDKey("SYS", "MEDIUM", "GIF")).getImageFilename());
        // generateCIDKey combines class, size and format; with no LARGE GIF stored for SYS, the
        // lookup yields null rather than throwing.
        assertNull(db.getCIDTMIconFromServer(TMDatabaseIconCache.generateCIDKey("SYS", "LARGE", "GIF")));

        byte[] gif = db.getDBIconBytes(Integer.valueOf(2));
        TMIcon icon = new TMIcon(gif, "SMALL", "ResourceImage", "GIF", "System", "sys_s.gif");
        icon.setImageBytes(gif);
        icon.setParentCID("SYS");
        assertTrue(db.addDatabaseIcon(icon));
        Collection small = db.getDatabaseIcons(RESOURCE_IMAGE, "GIF", "SMALL", "SYS", null, null, false);
        assertEquals(1, small.size());
        TMIcon added = (TMIcon) small.iterator().next();
        // The id is read back from the listing because addDatabaseIcon returns only a boolean, and
        // the finally block needs it to delete the row.
        int id = added.getId().intValue();
        try {
            added.setImageDescription("System, small");
            added.setImageBytes(gif);
            db.setDatabaseIcon(added);
            assertNull(db.setIconAttribute("BLOB", id, null, "_FileName", "small-sys.bmp").getError());
            TMIcon changed = (TMIcon) db.getDatabaseIcons(RESOURCE_IMAGE, null, null, null, null, "small-sys.bmp", false)
                .iterator().next();
            assertEquals("System, small", changed.getImageDescription());
            // copyOf trims or pads the stored bytes to the source length, so only that prefix is
            // compared while the recorded length is still unchanged.
            assertArrayEquals(gif, java.util.Arrays.copyOf(db.getDBIconBytes(Integer.valueOf(id)), gif.length));
            // an image longer than its recorded length is read whole
            assertNull(db.setIconAttribute("BLOB", id, null, "LData", Integer.valueOf(10)).getError());
            // With LData set to 10 against a 42-byte image, a read cut to the recorded length
            // would fail this whole-array comparison.
            assertArrayEquals(gif, db.getDBIconBytes(Integer.valueOf(id)));
            db.dumpImageCache();
        } finally {
            assertTrue(db.removeDatabaseIcon(Integer.valueOf(id)));
        }
        // The format filter is null here, so a leftover small SYS icon of any format would be
        // counted.
        assertEquals(0, db.getDatabaseIcons(RESOURCE_IMAGE, null, "SMALL", "SYS", null, null, false).size());
    }
}

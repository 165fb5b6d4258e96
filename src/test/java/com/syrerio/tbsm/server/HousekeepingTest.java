package com.syrerio.tbsm.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syrerio.tbsm.common.TMDBAccess;

import org.junit.jupiter.api.Test;

/** The connection pool's housekeeping: pruned idle connections are replaced on demand. */
class HousekeepingTest {

    @Test
    void prunedConnectionsAreReplaced() throws Exception {
        TMDBAccess db = ServerFixture.db();
        int systems = db.getChildCount("BUSC", 1);
        // every free connection is older than a moment from now: all are closed
        DBManager.getInstance().pruneIdleConnections(System.currentTimeMillis() + 1000);
        assertEquals(systems, db.getChildCount("BUSC", 1));
    }
}

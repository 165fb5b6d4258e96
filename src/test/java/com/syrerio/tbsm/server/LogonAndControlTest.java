/*
 * Drives the RMI server object directly. It runs a real login that must fail and leave no usable
 * session, and logs out operator credentials registered by the fixture. It also reads back server
 * properties and toggles the two trace switches. Each trace flag is switched back off, so later
 * tests run with tracing disabled.
 */
package com.syrerio.tbsm.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMRMIAccess;
import com.syrerio.tbsm.common.TMWinNativeMethods;

import java.rmi.RemoteException;

import org.junit.jupiter.api.Test;

/** Logon and logout, and the server's properties and trace switches. */
class LogonAndControlTest {

    @Test
    void logonFailsForWantOfThePasswordKey() throws Exception {
        TMRMIAccess server = ServerFixture.server();
        // the password reaches the sign-in only through TMED, whose key is blank in this copy
        TMCredentials credentials = server.login("admin", "c2VjcmV0");
        // On failure the token carries the ERROR_INTERNAL_ERROR code as text instead of a role
        // token such as -1 or -2.
        assertEquals(String.valueOf(TMWinNativeMethods.ERROR_INTERNAL_ERROR), credentials.getToken());
        assertFalse(server.isLoggedIn(credentials));
        // The failed credentials are not among the active users, so a request made with them is
        // refused with RemoteException.
        assertThrows(RemoteException.class, () -> server.getDBAccess(credentials));
    }

    @Test
    void logoutEndsTheSession() throws Exception {
        TMRMIAccess server = ServerFixture.server();
        // Token -2 marks operator credentials in the fixture's logon.
        TMCredentials credentials = ServerFixture.logon("oper", "-2");
        assertTrue(server.isLoggedIn(credentials));
        assertTrue(server.logout(credentials));
        assertFalse(server.isLoggedIn(credentials));
        assertThrows(RemoteException.class, () -> server.getWorkspaceManager(credentials));
        // Once the credentials are gone, a second logout returns false and the workspace manager
        // request above is refused.
        assertFalse(server.logout(credentials));
    }

    @Test
    void propertiesAndTraceSwitches() throws Exception {
        TMRMIAccess server = ServerFixture.server();
        // The port comes from the server.properties file the fixture wrote, so it equals the free
        // port the fixture picked; the driver comes from the database settings.
        assertEquals(String.valueOf(ServerFixture.PORT),
            server.getProperty("com.syrerio.tbsm.server.Servers.RMIRegistryPort"));
        assertEquals("com.syrerio.stubs.jdbc.TSqlDriver",
            server.getProperty("com.syrerio.tbsm.server.DBManager.Driver"));

        server.setDatabaseTraceEnabled(true);
        assertTrue(server.isDatabaseTraceEnabled());
        server.setDatabaseTraceEnabled(false);
        assertFalse(server.isDatabaseTraceEnabled());
        server.setAPITraceEnabled(true);
        assertTrue(server.isAPITraceEnabled());
        server.setAPITraceEnabled(false);
        assertFalse(server.isAPITraceEnabled());
    }
}

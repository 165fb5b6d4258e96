/*
 * Uses fixture credentials to drive the workspace and preferences managers, whose data is written
 * as files in the fixture's working folder. The workspace test saves, shares, reads and deletes
 * one workspace, checking ownership and sharing between two operator credentials. The user tests
 * read role lists, roles and display names from the server's sign-in groups. The preference tests
 * check that only administrator credentials can set and save administrator preferences, and that
 * each user's preferences go to a file named after that user.
 */
package com.syrerio.tbsm.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMPreferencesManager;
import com.syrerio.tbsm.common.TMRMIAccess;
import com.syrerio.tbsm.common.TMWorkspace;
import com.syrerio.tbsm.common.TMWorkspaceManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Workspaces and preferences, kept in files on the server. */
class WorkspacesAndPreferencesTest {

    @Test
    void workspacesAreSavedReadAndDeleted() throws Exception {
        TMRMIAccess server = ServerFixture.server();
        TMCredentials oper = ServerFixture.logon("oper", "-2");
        // The manager is fetched with operator credentials, but each call below passes its own
        // credentials, and those decide what is allowed.
        TMWorkspaceManager manager = server.getWorkspaceManager(oper);

        TMWorkspace ws = new TMWorkspace("Night shift");
        ws.setOwner("oper");
        // The full name is built from the credentials and the short name; it is the workspace's
        // key and the base of its file name.
        ws.setFullName(TMWorkspace.buildFullName(oper, "Night shift"));
        assertTrue(manager.saveWorkspace(ws, oper, null));
        // The file is the full name plus ".ws" inside the workspaces folder the fixture creates.
        assertTrue(new File(ServerFixture.WORK, "workspaces/" + ws.getFullName() + ".ws").isFile());
        assertTrue(manager.doesWorkspaceExist(ws.getFullName()));
        assertTrue(manager.getWorkspaces().containsKey(ws.getFullName()));
        assertEquals("oper", manager.getWorkspace(ws.getFullName(), oper).getOwner());

        // an operator cannot save over another user's workspace
        TMCredentials other = ServerFixture.logon("guest", "-2");
        TMWorkspace theirs = new TMWorkspace("Night shift");
        theirs.setOwner("guest");
        // Same full name but a different owner: guest is not the owner, so the save must be
        // refused.
        theirs.setFullName(ws.getFullName());
        assertFalse(manager.saveWorkspace(theirs, other, null));
        // another operator reads it only once it is shared with them
        assertNull(manager.getWorkspace(ws.getFullName(), other));
        ws.setUsers(new java.util.ArrayList(List.of("oper", "guest")));
        // The owner saves again with guest in the users list, after which guest can read the
        // workspace.
        assertTrue(manager.saveWorkspace(ws, oper, null));
        assertEquals("oper", manager.getWorkspace(ws.getFullName(), other).getOwner());

        assertTrue(manager.deleteWorkspace(ws, oper));
        assertFalse(manager.doesWorkspaceExist(ws.getFullName()));
        // After deletion the workspace is gone from the existence check, and a read even by its
        // owner returns null.
        assertNull(manager.getWorkspace(ws.getFullName(), oper));
    }

    @Test
    void usersComeFromTheSignInGroups() throws Exception {
        TMWorkspaceManager manager = ServerFixture.server().getWorkspaceManager(ServerFixture.admin());
        // Each group holds a single name, so comparing ordered copies cannot fail on order.
        assertEquals(List.of("admin"), List.copyOf(manager.getAdministrators()));
        assertEquals(List.of("oper"), List.copyOf(manager.getOperators()));
    }

    @Test
    void rolesAndNamesOfUsers() throws Exception {
        TMWorkspaceManager manager = ServerFixture.server().getWorkspaceManager(ServerFixture.admin());
        assertEquals(List.of("boss"), List.copyOf(manager.getSuperAdministrators()));
        assertTrue(manager.getRestrictedOperators().isEmpty());
        assertEquals(TMCredentials.TBSM_ADMINISTRATOR_SUPER, manager.getRole("boss"));
        assertEquals(TMCredentials.TBSM_OPERATOR, manager.getRole("oper"));
        // guest was registered as operator credentials elsewhere, yet has no role, because roles
        // come from the groups rather than from the token.
        assertNull(manager.getRole("guest"));
        assertEquals("Ada Admin", manager.getUserDisplayName("admin"));
        // An unknown user has no display name and yields null.
        assertNull(manager.getUserDisplayName("nobody"));
    }

    @Test
    void administratorPreferencesAreSetByAdministratorsOnly() throws Exception {
        TMRMIAccess server = ServerFixture.server();
        TMCredentials admin = ServerFixture.admin();
        TMCredentials oper = ServerFixture.logon("oper", "-2");
        TMPreferencesManager prefs = server.getPreferencesManager(admin);
        prefs.setAdministratorPreference("display_banner", "false", admin);
        // Saving writes TBSM_Administrators.prefs into the fixture's working folder, which is the
        // preferences directory set in server.properties.
        assertTrue(prefs.saveAdministratorPreferences(admin));
        assertTrue(new File(ServerFixture.WORK, "TBSM_Administrators.prefs").isFile());
        assertEquals("false", prefs.getAdministratorPreferences().getProperties().getProperty("display_banner"));
        assertTrue(prefs.getAdministratorPreferences().isAdministratorPreferences());
        // Operator credentials are refused with RemoteException for both setting and saving
        // administrator preferences.
        assertThrows(java.rmi.RemoteException.class, () -> prefs.setAdministratorPreference("display_banner", "true", oper));
        assertThrows(java.rmi.RemoteException.class, () -> prefs.saveAdministratorPreferences(oper));
    }

    @Test
    void preferencesAreKeptPerUser() throws Exception {
        TMRMIAccess server = ServerFixture.server();
        TMCredentials oper = ServerFixture.logon("DOMAIN\\oper", "-2");
        TMPreferencesManager prefs = server.getPreferencesManager(oper);
        // setPreference returns the previous value: null the first time, then "w".
        assertNull(prefs.setPreference("open_option", "w", oper));
        assertEquals("w", prefs.setPreference("open_option", "p", oper));
        assertTrue(prefs.savePreferences(oper));
        // The backslash in "DOMAIN\oper" becomes an underscore in the preferences file name.
        File file = new File(ServerFixture.WORK, "DOMAIN_oper.prefs");
        assertTrue(file.isFile());
        assertTrue(Files.readString(file.toPath()).contains("open_option"));
        assertEquals("p", prefs.getPreferences(oper).getProperties().getProperty("open_option"));
    }
}

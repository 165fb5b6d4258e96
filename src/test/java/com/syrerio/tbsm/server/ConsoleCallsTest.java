/*
 * Drives the further TMDBAccess and server calls that the console relies on. It covers per-class
 * attributes, property pages, propagation matrices and states, and view column info. It also
 * covers localized strings, linked business systems, task users, server statistics and trace
 * settings, stored procedures, view models and topology views. One test reloads the SQL schemas
 * with the mariadb command-line client. Several tests that change shared rows restore them in
 * finally blocks, so later tests find the rows as they were.
 */
package com.syrerio.tbsm.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.tbsm.common.TMClassStates;
import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMDBAccess;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMLocalizedString;
import com.syrerio.tbsm.common.TMLocalizedStringCache;
import com.syrerio.tbsm.common.TMPropagationMatrix;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewColumnInfo;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The database calls that the console makes beyond the older server's (TMDBAccess). */
class ConsoleCallsTest {

    @Test
    void attributesPagesMatricesAndStatesOfAClass() throws Exception {
        TMDBAccess db = ServerFixture.db();
        // SYS has exactly one attribute of its own. Attribute 4 maps to enumeration 2, and
        // attribute 1 gets -1.
        assertEquals(1, db.getObjAttrForClass("SYS").size());
        assertEquals(2, db.getEnumerationIDForObjAttrID(4));
        assertEquals(-1, db.getEnumerationIDForObjAttrID(1));

        // Pages come back as TMGenericData rows and only _JavaPageName is compared, as an ordered
        // list, so the three names must come in this order.
        assertEquals(List.of("UINotebookPageResourceGeneral", "UINotebookPageResourceExceptions", "UINotebookPageResourceChildEvents"),
            db.getPropertyPageClassNames("LOB").stream().map(r -> ((TMGenericData) r).getValue("_JavaPageName")).toList());
        assertTrue(db.hasAdditionalPropertyPageAttributes("LOB"));
        assertFalse(db.hasAdditionalPropertyPageAttributes("SYS"));

        // The second argument picks the matrix set: 0 gives four matrices for the class, 1 gives
        // five.
        TMPropagationMatrix[] classMatrix = db.getPropagationMatrices("LOB", 0);
        assertEquals(4, classMatrix.length);
        assertEquals(7, classMatrix[1].getMedium());
        assertEquals(5, db.getPropagationMatrices("LOB", 1).length);   // its own row and the current counts

        // SYS has two desired states against three current states, so the two kinds are read from
        // different value sets.
        TMClassStates desired = db.getClassStates("SYS", TMClassStates.DESIRED_STATE);
        assertEquals(2, desired.getNumberOfValues());
        assertEquals(3, db.getClassStates("SYS", TMClassStates.CURRENT_STATE).getNumberOfValues());
    }

    @Test
    void viewColumnInfosComeFromTheServersTable() throws Exception {
        // The map is keyed by column name. _AlertStateID keeps its underscore as its SQL name,
        // while _DatasetName maps to DatasetName without it.
        Map infos = ServerFixture.db().getViewColumnInfoMap();
        TMViewColumnInfo alert = (TMViewColumnInfo) infos.get("_AlertStateID");
        assertEquals("_AlertStateID", alert.getSQLName());
        assertEquals("DatasetName", ((TMViewColumnInfo) infos.get("_DatasetName")).getSQLName());
    }

    @Test
    void localizedStringsAreReadAndUpdated() throws Exception {
        TMDBAccess db = ServerFixture.db();
        // The System entry is found by its English text; if none matched, system stays null and
        // setString throws.
        Collection strings = db.getLocalizedStrings("TBSMConsole");
        TMLocalizedString system = null;
        for (Iterator i = strings.iterator(); i.hasNext(); ) {
            TMLocalizedString s = (TMLocalizedString) i.next();
            if (s.getEnglishString().equals("System")) {
                system = s;
            }
        }
        // Writing Rechner changes a shared row, so the finally block restores System even when the
        // lookup assertion fails.
        system.setString("Rechner");
        db.updateLocalizedString(system);
        try {
            boolean found = false;
            for (Iterator i = db.getLocalizedStrings("TBSMConsole").iterator(); i.hasNext(); ) {
                TMLocalizedString s = (TMLocalizedString) i.next();
                // found is or-ed over every row, so any row with the new text makes the check
                // pass, not only the last row.
                found |= "Rechner".equals(s.getString());
            }
            assertTrue(found);
        } finally {
            system.setString("System");
            db.updateLocalizedString(system);
        }
    }

    @Test
    void aLocalizedStringWithoutItsLocalTextGivesTheDefault() throws Exception {
        TMDBAccess db = ServerFixture.db();
        TMLocalizedString system = null;
        for (Iterator i = db.getLocalizedStrings("TBSMConsole").iterator(); i.hasNext(); ) {
            TMLocalizedString s = (TMLocalizedString) i.next();
            if (s.getEnglishString().equals("System")) {
                system = s;
            }
        }
        // With the local text set to null, both the string cache and a view column label fall back
        // to the English text, System.
        system.setString(null);
        db.updateLocalizedString(system);
        try {
            assertEquals("System", TMLocalizedStringCache.getInstance().getString("TBSMConsole", "System"));
            assertEquals("System", new TMViewColumn("System", (String) null).getLabel());
        } finally {
            system.setString("System");
            db.updateLocalizedString(system);
        }
    }

    @Test
    void resourcesAreDeletedFromTheirParentAndLinkedToBusinessSystems() throws Exception {
        TMDBAccess db = ServerFixture.db();
        TMResourceKey lobc = new TMResourceKey("LOBC", 1);
        // The new LOB is created under LOBC 1 and linked to LOB 1, which gives exactly one LOBL
        // link from it.
        TMResource linked = db.createLinkedLOB("LOB", "Linked system", lobc, new TMResourceKey("LOB", 1));
        int id = linked.getId();
        assertEquals(1, db.getLinkedObjects("LOBL", "LOB", id).size());
        // removed from its only parent, the resource is deleted
        db.deleteResource(new TMResourceKey("LOB", id), lobc, null);
        assertThrows(RemoteException.class, () -> db.getAttributes("LOB", id));
        // The LOBL link is gone along with the resource, so no link to the deleted id remains.
        assertEquals(0, db.getLinkedObjects("LOBL", "LOB", id).size());

        // The sign-on type given here is read back by a raw query on task_user and arrives in
        // signon_type as 390.
        db.setTaskUserID("opsuser", "opspw", "390");
        Collection rows = db.invokeQuery("select signon_type from task_user where userid = 'opsuser'");
        assertEquals("390", ((TMGenericData) rows.iterator().next()).getValue("signon_type"));
    }

    @Test
    void serverStatisticsAndTraceSettings() throws Exception {
        com.syrerio.tbsm.common.TMRMIAccess server = ServerFixture.server();
        // Statistics are keyed by a fully qualified class name plus the statistic name, for
        // example DBUserManager.NumberUsers.
        TMGenericData stats = server.getServerStatistics(ServerFixture.admin());
        assertTrue(((Integer) stats.getValue("com.syrerio.tbsm.server.DBUserManager.NumberUsers")).intValue() >= 2);
        assertEquals("MariaDB", stats.getValue("com.syrerio.tbsm.server.DBManager.DatabaseProductName"));
        // The object URL is the MariaDB JDBC URL with tsql placed after the jdbc prefix.
        assertEquals("jdbc:tsql:mariadb://127.0.0.1:3306/tbsm",
            stats.getValue("com.syrerio.tbsm.server.DBManager.ObjectURL"));
        assertNotNull(stats.getValue("com.syrerio.tbsm.server.DBManager.DriverVersion"));
        assertEquals("200110192100", stats.getValue("com.syrerio.tbsm.server.Servers.BuildID"));
        // Credentials of an unknown user are refused with a RemoteException rather than answered
        // with an empty result.
        assertThrows(RemoteException.class, () -> server.getServerStatistics(new TMCredentials("nobody")));

        // The current level is saved and put back after the check, so the changed mask does not
        // carry into other tests.
        int level = server.getTraceMaskAsPreference();
        server.setTraceMaskFromPreference(2);
        assertEquals(2, server.getTraceMaskAsPreference());
        server.setTraceMaskFromPreference(level);
        server.setMaxTraceFiles(5);
        assertEquals(5, server.getMaxTraceFiles());
    }

    @Test
    void systemConfigurationLinkedResourcesAndShortCalls() throws Exception {
        TMDBAccess db = ServerFixture.db();
        // The method is called on ENT 1 with one argument; the first row of its result names the
        // property AdminClearAlertsDefault.
        com.syrerio.tbsm.common.TMMethodResults config =
            db.invokeMethod("GetSystemConfiguration", new TMResourceKey("ENT", 1), new Object[] {"Note"});
        assertNull(config.getError());
        assertEquals("AdminClearAlertsDefault", ((TMGenericData) config.getResultSet().iterator().next()).getValue("propertyname"));
        // T-SQL's defaulted trailing parameters: the return status and findlinks' depth and direction
        com.syrerio.tbsm.common.TMParameterValue[] group = {com.syrerio.tbsm.common.TMParameterValue.createInput("ENT"),
            com.syrerio.tbsm.common.TMParameterValue.createInput(Integer.valueOf(1)),
            com.syrerio.tbsm.common.TMParameterValue.createInput("Note"), com.syrerio.tbsm.common.TMParameterValue.createResults()};
        // Four parameter values meet three placeholders. The last value, from createResults,
        // collects the result set, which holds two rows.
        assertEquals(2, db.invokeProcedure("{call _GetSystemConfiguration(?,?,?)}", group).getResultSet().size());
        com.syrerio.tbsm.common.TMParameterValue[] links = {com.syrerio.tbsm.common.TMParameterValue.createInput("LOBC"),
            com.syrerio.tbsm.common.TMParameterValue.createInput("LOBC"), com.syrerio.tbsm.common.TMParameterValue.createInput(Integer.valueOf(1)),
            com.syrerio.tbsm.common.TMParameterValue.createInput("LOB"), com.syrerio.tbsm.common.TMParameterValue.createResults()};
        // asisp_findlinks gets four inputs and a results slot; only the absence of an error is
        // checked.
        assertNull(db.invokeProcedure("{call asisp_findlinks(?,?,?,?)}", links).getError());

        // The view model is looked up for LOB 1, and its method name is then invoked with PHYC as
        // argument. The first resource returned is the linked system SYSA.
        com.syrerio.tbsm.common.TMViewModel vm = db.getViewModel("VMResolveLinkVAttribute", new TMResourceKey("LOB", 1));
        com.syrerio.tbsm.common.TMMethodResults linked =
            db.invokeViewMethod(vm.getMethodName(), new TMResourceKey("LOB", 1), new Object[] {"PHYC"}, vm);
        assertNull(linked.getError());
        assertEquals("SYSA", ((TMResource) linked.getResultSet().iterator().next()).getAttributes().getValue("name"));
    }

    @Test
    void topologyViewNamesEachLinkAndGivesTheViewsMoreDetailAndLayout() throws Exception {
        TMDBAccess db = ServerFixture.db();
        TMResourceKey payroll = new TMResourceKey("LOB", 1);
        // a second system in Payroll, linked after the first
        db.createLink("LOB", "PHYC", 1, "SYS", 2);
        try {
            com.syrerio.tbsm.common.TMViewModel vm = db.getViewModel("VMGetTopologyView", payroll);
            com.syrerio.tbsm.common.TMMethodResults view =
                db.invokeViewMethod(vm.getMethodName(), payroll, vm.getDefaultParameters(), vm);
            assertNull(view.getError());
            java.util.Set links = new java.util.HashSet();
            for (Iterator i = view.getResultSet().iterator(); i.hasNext(); ) {
                TMResource row = (TMResource) i.next();
                // Rows with an empty src_cid are skipped. Each remaining link row is keyed by its
                // cid plus id, so two distinct keys show that both linked systems are named.
                if (!row.getAttributes().getString("src_cid").equals("")) {
                    links.add(row.getCid() + row.getId());
                }
            }
            assertEquals(2, links.size(), links.toString());
            // the console's result slots: 1 the more-detail view, 2 the layout style
            assertEquals("GenericResourceView", view.getResults()[1].getValue());
            assertEquals("Hierarchical", view.getResults()[2].getValue());
        } finally {
            // The extra link is removed even when an assertion fails, so later tests find LOB 1 as
            // before.
            db.deleteLink("LOB", "PHYC", 1, "SYS", 2);
        }
    }

    @Test
    void theEnterpriseAnswersThe390UserIds() throws Exception {
        TMDBAccess db = ServerFixture.db();
        // MVSOP7 is stored first as a 390 user, so the GetTM390Users list of ENT 1 must contain
        // it; the method gets null as its argument array.
        db.setTaskUserID("MVSOP7", "pw", "390");
        com.syrerio.tbsm.common.TMMethodResults users = db.invokeMethod("GetTM390Users", new TMResourceKey("ENT", 1), null);
        assertNull(users.getError());
        assertTrue(users.getResultSet().stream().anyMatch(r -> "MVSOP7".equals(((TMGenericData) r).getValue("userid"))));
    }

    @Test
    void loadingTheSchemasAgainStartsNotesAfresh() throws Exception {
        // a database of its own, loaded as .ci/db-setup loads tbsm: a committed note owns an event, then it is loaded again
        mariadb("", "DROP DATABASE IF EXISTS tbsm_reload; CREATE DATABASE tbsm_reload");
        try {
            // After the first load, the CALLs open a note on LOB 1, take ownership of an event and
            // commit the note. The second load then has a note, a note_event row and an owned
            // event_log row to clear.
            loadSchemas();
            mariadb("tbsm_reload", "CALL _OpenNote('LOB', 1, @n); CALL _TakeOwnership('LOB', 1, @n, 'MESG', 1, 1, @rc);"
                + " CALL _CommitNote('LOB', 1, @n, 'admin', 'old note', '', '', @o, 0, 0, @rc)");
            loadSchemas();
            // With -N the client prints one tab-separated line, so 0\t0\t0 means all three counts
            // are zero after the reload.
            assertEquals("0\t0\t0", mariadb("tbsm_reload", "SELECT (SELECT COUNT(*) FROM NOTE_C WHERE Subject = 'old note'),"
                + " (SELECT COUNT(*) FROM note_event), (SELECT COUNT(*) FROM event_log WHERE owner IS NOT NULL)"));
        } finally {
            // The database is dropped in finally, so a failed run leaves no extra database behind.
            mariadb("", "DROP DATABASE IF EXISTS tbsm_reload");
        }
    }

    private static void loadSchemas() throws Exception {
        // Each file is read by the client's source command, with a path relative to the test's
        // working directory.
        for (String file : new String[] {"tbsm.sql", "tbsm-sample.sql", "tbsm-console.sql"}) {
            mariadb("tbsm_reload", "source 006_tbsm/src/main/sql/" + file);
        }
    }

    /** Runs the statements with the mariadb client (as root, in the given database); its output. */
    private static String mariadb(String database, String statements) throws Exception {
        // -N drops column headers, and stderr is merged so that error text appears in the
        // assertion message; a non-zero exit fails the test.
        Process p = new ProcessBuilder("mariadb", "-uroot", "-N", "-e", statements, database).redirectErrorStream(true).start();
        // Output is read to its end before waitFor, so a full pipe cannot stall the client.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    @Test
    void userIdsCompareWithoutCaseInTheDatabase() {
        // The database compares user ids without regard to case, so the manager reports them as
        // not case-sensitive.
        assertFalse(DBUserManager.isUserIDCaseSensitive());
    }
}

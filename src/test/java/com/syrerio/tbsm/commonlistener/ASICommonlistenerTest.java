/*
 * Runs the listener as a child JVM in a temporary folder holding its own settings, drives the test
 * clients against it as further child processes, and checks the rows they leave in the listener's
 * database through one JDBC connection kept for the whole class. startListener empties the tables,
 * seeds obj_class, picks a free port and writes both the listener and the client settings before
 * the first start. The tests run in @Order order because later ones read registrations and stages
 * that earlier ones created, and the checkpoint test stops and restarts the listener. The helpers
 * poll the log or the tables with bounded waits, since rows may land after a client has already
 * ended.
 */
package com.syrerio.tbsm.commonlistener;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Starts the listener in its own process (from a folder holding its settings) and runs the test
 * clients against it as a user would, each in its own process; checks the rows that land in the
 * listener's database (MariaDB, set up by .ci/db-setup).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ASICommonlistenerTest {

	/**
	 * Package prefix of the test client main classes; client names are appended to it.
	 */
	static final String TEST = "com.syrerio.tbsm.commonlistener.test.";
	/**
	 * Matched literally against the listener's log, so it must stay exactly as the listener writes
	 * it.
	 */
	static final String READY = ">>> Common Listener initializated";
	static final File DATA = new File("src/test/resources/listener");

	static File work, bin, clientProps, listenerLog;
	static Process listener;
	static Connection db;

	@BeforeAll
	static void startListener() throws Exception {
		Properties settings = new Properties();
		// The settings are loaded from the class path. Their ObjectURL opens the test's own
		// connection, and the same settings, with the port rewritten, are stored for the listener.
		try (InputStream in = ASICommonlistenerTest.class.getResourceAsStream("/commonlistener/ASICommonlistener.properties")) {
			settings.load(in);
		}
		db = DriverManager.getConnection(settings.getProperty("com.syrerio.tbsm.commonlistener.DBManager.ObjectURL"));
		try (Statement s = db.createStatement()) {
			// Every table is emptied so that trIds, counts and registrations start from a known
			// state. This matters because later assertions count rows without filtering by test.
			for (String t : new String[] { "obj_class", "CL_Registration", "CL_RegistrationInstance", "CL_RegistrationInstanceCkPt",
					"CL_RegistrationList", "CL_Stage", "CL_StageBulkData", "CL_StageDeltaData", "CL_StageEvData" })
				s.executeUpdate("delete from " + t);
		}
		// Seeds the three classes the clients' messages use, pairing each class id with its class
		// name.
		try (PreparedStatement p = db.prepareStatement("insert into obj_class (cid, cname) values (?, ?)")) {
			String[][] classes = { { "RTR", "NetworkRouter" }, { "NIF", "NetworkInterface" }, { "IPC", "IPConnection" } };
			for (String[] c : classes) {
				p.setString(1, c[0]);
				p.setString(2, c[1]);
				p.executeUpdate();
			}
		}
		int port;
		// Port 0 makes the system choose a free port. The socket is closed straight away, so only
		// the number is kept.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		work = Files.createTempDirectory("cltest").toFile();
		bin = new File(work, "bin");
		bin.mkdir();
		// The listener and the client settings get the same address, so the clients reach this
		// listener instance.
		settings.setProperty("transport.server.mqe.address", "127.0.0.1:" + port);
		try (OutputStream out = Files.newOutputStream(new File(bin, "ASICommonlistener.properties").toPath())) {
			settings.store(out, null);
		}
		Properties client = new Properties();
		client.setProperty("transport.server.mqe.address", "127.0.0.1:" + port);
		clientProps = new File(work, "client.properties");
		try (OutputStream out = Files.newOutputStream(clientProps.toPath())) {
			client.store(out, null);
		}
		listenerLog = new File(work, "listener.log");
		start();
	}

	@AfterAll
	static void stopListener() throws Exception {
		if (listener != null && listener.isAlive())
			stop();
		if (db != null)
			db.close();
		delete(work);
	}

	/** Starts the listener and waits until it says it is ready. */
	static void start() throws Exception {
		// The log is appended to across restarts. Counting READY before the launch and waiting for
		// the count to grow stops a line from an earlier start from being taken as the new one.
		int before = count(READY);
		listener = new ProcessBuilder(java(), "-cp", System.getProperty("java.class.path"), "com.syrerio.tbsm.commonlistener.ASICommonlistener")
				.directory(bin).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(listenerLog)).start();
		long end = System.currentTimeMillis() + 60000;
		while (count(READY) == before) {
			// The wait fails as soon as the listener exits or 60 seconds pass, and the log text
			// goes into the failure message.
			assertTrue(listener.isAlive() && System.currentTimeMillis() < end, "listener did not start:\n" + read(listenerLog));
			Thread.sleep(200);
		}
	}

	/** Ends the listener as a user would (SIGTERM) and waits for it to go. */
	static void stop() throws Exception {
		listener.destroy();
		// The listener gets 100 seconds to shut down. After that it is killed forcibly and the
		// test fails, so a hang cannot go unnoticed.
		if (!listener.waitFor(100, TimeUnit.SECONDS)) {
			listener.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
			fail("listener did not end");
		}
	}

	/** Runs a client in its own process and returns its output. */
	static String run(File dir, String mainClass, String... args) throws Exception {
		List<String> cmd = new ArrayList<>(List.of(java(), "-cp", System.getProperty("java.class.path"), mainClass));
		for (String a : args)
			cmd.add(a.endsWith(".xml") ? new File(DATA, a).getAbsolutePath() : a);
		// Output goes to a file inside work rather than to a pipe, so the child cannot block on a
		// full pipe, and deleting work removes the file.
		File out = File.createTempFile("client", ".out", work);
		Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(out).start();
		if (!p.waitFor(120, TimeUnit.SECONDS)) {
			p.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
			fail(mainClass + " did not end:\n" + read(out));
		}
		return read(out);
	}

	/**
	 * Puts the client properties path first, runs TEST plus the name in work, and requires the
	 * completion line. The check for "rror" catches both "Error" and "error".
	 */
	static String client(String name, String... args) throws Exception {
		String[] all = new String[args.length + 1];
		all[0] = clientProps.getPath();
		System.arraycopy(args, 0, all, 1, args.length);
		String out = run(work, TEST + name, all);
		assertTrue(out.contains(">>> " + name + " completed") && !out.contains("rror"), out);
		return out;
	}

	static String java() {
		return System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
	}

	static int lastTrId() throws Exception {
		// coalesce gives 0 on an empty table, so the result can always serve as the "after"
		// baseline for stages and rows.
		return queryInt("select coalesce(max(trId), 0) from CL_Stage");
	}

	/** The stages after trId "after", as "trType/trState" in order, once none is open (state 0); bounded wait. */
	static List<String> stages(int after, int expected) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		List<String> result;
		do {
			result = new ArrayList<>();
			try (PreparedStatement p = db.prepareStatement("select trType, trState from CL_Stage where trId > ? order by trId")) {
				p.setInt(1, after);
				try (ResultSet rs = p.executeQuery()) {
					while (rs.next())
						result.add(rs.getInt(1) + "/" + rs.getInt(2));
				}
			}
			// A state of 1 also counts as unfinished. For example, ["1/2", "1/1"] keeps the loop
			// polling. If the wait runs out, the last list read is returned so the caller's
			// assertEquals shows it.
			if (result.size() >= expected && !result.toString().contains("/0") && !result.toString().contains("/1"))
				return result;
			Thread.sleep(250);
		} while (System.currentTimeMillis() < end);
		return result;
	}

	/** The rows of a stage data table after trId "after", each as its columns' values. */
	static List<String> rows(String table, String columns, int after) throws Exception {
		// columns and table are spliced into the SQL text. Only trId is bound as a parameter.
		return list("select " + columns + " from " + table + " where trId > ? order by trId, evDataId", after);
	}

	static List<String> list(String sql, Object... params) throws Exception {
		List<String> result = new ArrayList<>();
		try (PreparedStatement p = db.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				p.setObject(i + 1, params[i]);
			try (ResultSet rs = p.executeQuery()) {
				while (rs.next()) {
					StringBuilder b = new StringBuilder();
					for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
						b.append(i > 1 ? " " : "").append(rs.getString(i));
					result.add(b.toString());
				}
			}
		}
		return result;
	}

	static int queryInt(String sql, Object... params) throws Exception {
		try (PreparedStatement p = db.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				p.setObject(i + 1, params[i]);
			try (ResultSet rs = p.executeQuery()) {
				// An empty result gives -1. The registration poll relies on this, since real
				// registration ids are greater than 0.
				return rs.next() ? rs.getInt(1) : -1;
			}
		}
	}

	/** queryInt, asked again until it gives "expected" (the listener stores messages after the client ends); bounded wait. */
	static int awaitInt(int expected, String sql, Object... params) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		int n;
		// If the wait runs out, the last value is returned, so the caller's assertEquals reports
		// the actual count.
		while ((n = queryInt(sql, params)) != expected && System.currentTimeMillis() < end)
			Thread.sleep(250);
		return n;
	}

	static int count(String text) throws Exception {
		String log = read(listenerLog);
		int n = 0;
		// Each search resumes one character after the previous match, so overlapping occurrences
		// are counted too.
		for (int i = log.indexOf(text); i >= 0; i = log.indexOf(text, i + 1))
			n++;
		return n;
	}

	static String read(File f) throws Exception {
		// A missing file reads as empty, so count gives 0 before the listener has written its log.
		// The bytes are decoded in the default charset.
		return f.exists() ? new String(Files.readAllBytes(f.toPath())) : "";
	}

	static void delete(File f) {
		File[] children = f.listFiles();
		// listFiles returns null for a plain file, which ends the recursion there. Each folder is
		// emptied before it is deleted.
		for (int i = 0; children != null && i < children.length; i++)
			delete(children[i]);
		f.delete();
	}

	@Test
	@Order(1)
	void rawRegisterFromASIClientStoresTheRegistration() throws Exception {
		// ASIClient takes the message file first and the properties second, the reverse of
		// client's order, so it is run directly.
		String out = run(work, TEST + "ASIClient", "register.xml", clientProps.getPath());
		assertTrue(out.contains(">>> ASIClient completed") && !out.contains("rror"), out);
		long end = System.currentTimeMillis() + 30000;
		int id;
		// Polls for up to 30 seconds until the registration row appears, because the listener
		// stores it after the client has ended.
		while ((id = queryInt("select registrationId from CL_Registration where instrId = ?", "RAW CLIENT INSTRUMENTATION")) < 0
				&& System.currentTimeMillis() < end)
			Thread.sleep(250);
		assertTrue(id > 0, read(listenerLog));
		assertEquals(1, awaitInt(1, "select count(*) from CL_RegistrationList where registrationId = ? and type = 1 and cid = 'RTR'", id));
		assertEquals(1, awaitInt(1, "select count(*) from CL_RegistrationList where registrationId = ? and type = 2 and cid = 'IPConnection'", id));
		assertEquals(1, awaitInt(1, "select count(*) from CL_RegistrationInstance where registrationId = ? and state = 1 and supportDelta = 1 and supportEvents = 1", id));
	}

	@Test
	@Order(2)
	void bulkDiscoveriesAreCommittedAndProcessed() throws Exception {
		int last = lastTrId();
		String out = client("ASITestBulk", "objects.xml");
		assertTrue(out.contains(">>> Adapter established, sessionId: TESTTOOL INSTRUMENTATION-"), out);
		out = run(work, TEST + "ASIAdapter", "objects-more.xml", clientProps.getPath());
		assertTrue(out.contains(">>> ASIAdapter completed") && !out.contains("rror"), out);
		client("ASITestBulkLink", "links.xml");

		// committed (1), then taken by the processing job (2)
		assertEquals(List.of("1/2", "1/2", "1/2"), stages(last, 3));
		// Rows of one object share an evDataId. The first seven rows cover the router's four
		// keywords and three of the interface's.
		List<String> bulk = rows("CL_StageBulkData", "evDataId, action, root, keyword, value", last);
		assertEquals(List.of("1 1 inst class RTR", "1 1 inst instid router-1", "1 1 inst name Router one",
				"1 1 inst:attr1 location rack 4", "2 1 inst class NIF", "2 1 inst instid router-1-eth0", "2 1 inst name eth0"),
				bulk.subList(0, 7));
		assertEquals(16, bulk.size());
		// objects added, links added: the bulk-link client's stage holds its link as a link
		assertEquals(List.of("2 0", "1 0", "0 1"), list("select addObjCount, addLinkCount from CL_Stage where trId > ? order by trId", last));
		// This count covers all registrations, not just this test's, so the three bulk clients
		// must each leave one instance with bulk support.
		assertEquals(3, awaitInt(3, "select count(*) from CL_RegistrationInstance where state = 2 and supportBulk = 1"));
	}

	@Test
	@Order(3)
	void deltaDiscoveriesAndSingleUpdatesLandAsDeltaRows() throws Exception {
		int last = lastTrId();
		client("ASITestDelta", "objects.xml", "objects-more.xml");
		client("ASITestDeltaModify", "objects-modify.xml");
		client("ASITestDeltaDelete", "objects-delete.xml");
		client("ASITestDeltaLink", "links.xml");
		client("ASITestDeltaLinkDelete", "links-delete.xml");

		assertEquals(List.of("2/2", "2/2", "2/2", "2/2", "2/2"), stages(last, 5));
		// per stage: rows and actions (1 add, 3 modify, 2 delete object, 4 add, 5 delete link)
		assertEquals(List.of("10 1", "3 3", "2 2", "6 4", "2 5"),
				list("select count(*), max(action) from CL_StageDeltaData where trId > ? group by trId order by trId", last));
		// containsAll ignores order and extra rows, so only the link's keywords are required.
		assertTrue(rows("CL_StageDeltaData", "root, keyword, value", last).containsAll(
				List.of("link type IPConnection", "link:src class RTR", "link:src instid router-1", "link:tgt class NIF")));
	}

	@Test
	@Order(3)
	void aDeltaUpdateThatFailsWhileStagingIsRolledBack() throws Exception {
		int last = lastTrId();
		// an attr outside any inst has no root
		File message = new File(work, "attr-alone.msg");
		// The file ends in .msg, so run passes its path through unchanged instead of resolving it
		// against DATA.
		Files.writeString(message.toPath(), "<attr><location>rack 4</location></attr>\n");
		client("ASITestDeltaModify", message.getPath());
		// A single delta stage in state 3, the same state the dump test calls rolled back.
		assertEquals(List.of("2/3"), stages(last, 1));
	}

	@Test
	@Order(4)
	void eventsLandAsEventStages() throws Exception {
		int last = lastTrId();
		client("ASITestEvent", "event.xml");
		// This client takes the properties path first, followed by its own arguments. Together
		// with ASITestEvent it must leave three event stages.
		String out = run(work, TEST + "ASITestEventR", clientProps.getPath(), "2", "10", "event.xml");
		assertTrue(out.contains(">>> ASITestEventR completed") && !out.contains("rror"), out);

		assertEquals(List.of("3/2", "3/2", "3/2"), stages(last, 3));
		List<String> ev = rows("CL_StageEvData", "root, keyword, value", last);
		assertEquals(List.of("event class RTR", "event instid router-1", "event:tbsmstatus1 status critical"), ev.subList(0, 3));
		// Three rows per event stage across the three stages give nine rows.
		assertEquals(9, ev.size());
	}

	/**
	 * ASIClient sends the file with its line breaks: a start tag whose attributes stand on lines of
	 * their own still parses. Runs last (its registration stays active, and the checkpoint test counts
	 * the active ones), so it starts the listener again.
	 */
	@Test
	@Order(8)
	void rawRegisterWithAttributesOnTheirOwnLinesIsStored() throws Exception {
		// The checkpoint test, which runs before this one, leaves the listener stopped, so it is
		// started again here when it is not alive.
		if (!listener.isAlive())
			start();
		File message = new File(work, "register-lines.msg");
		// The namespace declarations of the envelope's start tag stand on lines of their own.
		Files.writeString(message.toPath(), "<SOAP-ENV:Envelope\nxmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"\n"
				+ "xmlns:tbsm=\"urn:tbsm:1.0\">\n<SOAP-ENV:Body>\n<tbsm:register>\n<instrid>LINES CLIENT INSTRUMENTATION</instrid>\n"
				+ "<instraddress>127.0.0.1</instraddress>\n<supportdelta>true</supportdelta>\n"
				+ "<supportedclasses><classname>NetworkRouter</classname></supportedclasses>\n</tbsm:register>\n</SOAP-ENV:Body>\n</SOAP-ENV:Envelope>\n");
		String out = run(work, TEST + "ASIClient", message.getPath(), clientProps.getPath());
		assertTrue(out.contains(">>> ASIClient completed") && !out.contains("rror"), out);
		assertEquals(1, awaitInt(1, "select count(*) from CL_Registration where instrId = ?", "LINES CLIENT INSTRUMENTATION"), read(listenerLog));
	}

	@Test
	@Order(5)
	void rolledBackDiscoveryFromADumpIsMarkedRolledBack() throws Exception {
		int last = lastTrId();
		String out = client("ASITestDump", "dump.xml");
		// The dump client's summary must report one registration, one added object and one
		// unregistration.
		assertTrue(out.contains("Registration:   1") && out.contains("Add object:     1") && out.contains("Unregistration: 1"), out);

		assertEquals(List.of("2/3"), stages(last, 1));
		// subList(1, 2) picks the second delta row, which must be the add of router-2.
		assertEquals(List.of("1 inst instid router-2"), rows("CL_StageDeltaData", "action, root, keyword, value", last).subList(1, 2));
		assertEquals(1, awaitInt(1, "select count(*) from CL_Registration r join CL_RegistrationInstance i on i.registrationId = r.registrationId"
				+ " where r.instrId = 'DUMP INSTRUMENTATION' and i.state = 2"));
	}

	@Test
	@Order(6)
	void jdbcCheckToolRunsItsChecks() throws Exception {
		// Runs in bin so that the tool finds the listener's properties there. Its output is not
		// checked for "rror", since the agent step is expected to fail.
		String out = run(bin, "com.syrerio.tbsm.commonlistener.ASIJDBCTmp");
		assertTrue(out.contains("JDBC 2: connect successful") && out.contains("CID not found, returned null"), out);
		// the SQL Server Agent step (sp_start_job) can't run on MariaDB
		assertTrue(out.contains("sp_start_job") && out.contains(">>> Common Listener initializated"), out);
	}

	/** Run in a folder whose settings turn bulk files on: a bulk file is cancelled, then the next one is begun. */
	public static class BulkCancel {
		public static void main(String[] args) throws Exception {
			ASIJDBCHandlerBCP bcp = new ASIJDBCHandlerBCP(new ASIProperty());
			bcp.clBulkBegin();
			bcp.insertCLBulkData(1, 1, "inst", "name", "cancelled row", 1);
			bcp.clBulkCancel();
			// clBulkBegin may block, so it runs in a daemon thread that is joined for at most 10
			// seconds. The printed line tells whether it returned.
			Thread begin = new Thread(bcp::clBulkBegin);
			begin.setDaemon(true);
			begin.start();
			begin.join(10000);
			System.out.println(begin.isAlive() ? "begin waits" : "begin returned");
			// fills the buffer of the new file so that it is written out
			for (int i = 0; i < 40; i++)
				bcp.insertCLBulkData(2, i, "inst", "name", "x".repeat(1000), 1);
			// Reads the current bulk file, which must hold only rows written after the cancel.
			System.out.println(Files.readString(Path.of(bcp.getCLBCPFile())).contains("cancelled row") ? "cancelled row written" : "new rows written");
			// two collections wait for the open file: one cancel lets one of them begin
			Thread[] waiting = { new Thread(bcp::clBulkBegin), new Thread(bcp::clBulkBegin) };
			for (Thread w : waiting) {
				w.setDaemon(true);
				w.start();
			}
			// The first sleep lets both waiters block before the cancel. The second lets the
			// released one finish before alive threads are counted, and the expected count is 1.
			Thread.sleep(1000);
			bcp.clBulkCancel();
			Thread.sleep(1000);
			System.out.println("begun after one cancel: " + ((waiting[0].isAlive() ? 0 : 1) + (waiting[1].isAlive() ? 0 : 1)));
			System.exit(0);
		}
	}

	/** A folder whose settings turn bulk files on (written there). */
	static File bulkFolder() throws Exception {
		File dir = new File(work, "bcp");
		dir.mkdir();
		Properties settings = new Properties();
		try (InputStream in = Files.newInputStream(new File(bin, "ASICommonlistener.properties").toPath())) {
			settings.load(in);
		}
		// Only the bulk-file property changes, and it is pointed at this folder; the rest is
		// copied from the listener's settings in bin.
		settings.setProperty("com.syrerio.tbsm.commonlistener.CL.sql.server.bcp.file", dir.getAbsolutePath());
		// The properties are stored in the folder that run uses as the child's working directory,
		// just as the listener runs in bin next to its own copy.
		try (OutputStream out = Files.newOutputStream(new File(dir, "ASICommonlistener.properties").toPath())) {
			settings.store(out, null);
		}
		return dir;
	}

	@Test
	@Order(6)
	void aBulkBeginAfterACancelledBulkFileGoesOnWithoutItsRows() throws Exception {
		String out = run(bulkFolder(), BulkCancel.class.getName());
		assertTrue(out.contains("begin returned") && out.contains("new rows written") && out.contains("begun after one cancel: 1"), out);
	}

	/** Run as BulkCancel: a load whose bulk connection can't be opened, then a load of a file the full disk cut short. */
	public static class BulkInsert {
		public static void main(String[] args) throws Exception {
			ASIJDBCHandlerBCP bcp = new ASIJDBCHandlerBCP(new ASIProperty());
			bcp.clBulkBegin();
			Thread begin = new Thread(bcp::clBulkBegin);
			begin.setDaemon(true);
			begin.start();
			Thread.sleep(1000);
			// Deregisters the driver for the database URL so that opening the bulk connection in
			// clBulkInsert fails. The thread waiting in clBulkBegin must still be let go.
			DriverManager.deregisterDriver(DriverManager.getDriver(bcp.getProps().getDBObjectURL()));
			bcp.clBulkInsert();
			begin.join(10000);
			System.out.println(begin.isAlive() ? "begin waits" : "begin returned");
			bcp.clBulkCancel();
			// Writes to /dev/full fail with no space left, so the bulk file is cut short. The link
			// is created in the working directory.
			Files.createSymbolicLink(Path.of("full.tbl"), Path.of("/dev/full"));
			bcp.setCLBCPFile("full.tbl");
			bcp.insertCLBulkData(1, 1, "inst", "name", "cut short", 1);
			// a bulk connection on which the load succeeds, as on the server it is written for
			Field bulk = ASIJDBCHandlerBCP.class.getDeclaredField("fJdbcConBulk");
			bulk.setAccessible(true);
			ClassLoader loader = BulkInsert.class.getClassLoader();
			// Every method of the proxy connection returns a proxy statement, and every statement
			// method returns 0. The load itself therefore cannot fail, and a false result must
			// come from the file that was cut short.
			bulk.set(bcp, Proxy.newProxyInstance(loader, new Class<?>[] { Connection.class },
					(c, m, a) -> Proxy.newProxyInstance(loader, new Class<?>[] { Statement.class }, (s, n, b) -> 0)));
			System.out.println("load of a file cut short: " + bcp.clBulkInsert());
			System.exit(0);
		}
	}

	@Test
	@Order(6)
	void aBulkLoadThatFailsSaysSoAndLetsAWaitingBeginGoOn() throws Exception {
		String out = run(bulkFolder(), BulkInsert.class.getName());
		assertTrue(out.contains("begin returned"), out);
		assertTrue(out.contains("load of a file cut short: false"), out);
	}

	// The registration's lists and its message sequencing, in the listener's own classes.

	@Test
	@Order(6)
	void aChangedListIsSeenWhenTheOldOneRepeatedAnEntry() {
		// Each old list repeats one entry. The new lists have the same size but different entries,
		// so both must be reported as changed.
		ASIRegistration reg = new ASIRegistration("I", "A", new Vector<>(List.of("RTR", "RTR")), new Vector<>(List.of("IPConnection", "IPConnection")), "key", 1);
		assertEquals(ASIRegistration.UPDATE_CLASSES + ASIRegistration.UPDATE_LINKS,
				reg.updateASIRegistration("I", "A", new Vector<>(List.of("RTR", "NIF")), new Vector<>(List.of("IPConnection", "Route"))));
	}

	@Test
	@Order(6)
	void aMessageWhosePredecessorIsLostTimesOut() {
		// The timeout is static, so it is restored in finally to keep other tests in this JVM from
		// seeing the value 1.
		int timeout = ASIRegistration.getCLTRTimeout();
		ASIRegistration.setCLTRTimeout(1);
		try {
			// restored mid-transaction: message 10 of transaction 3 taken, 5 finished
			ASIRegistrationInstance inst = new ASIRegistrationInstance(1, 1, 1, false, true, false, true, false,
					7, 0, 2, 3, 10, 5, true, true, 0, 0, 0, 0, 0, 0, 0, null);
			// Asks for message 20 of transaction 3 while only message 10 has been taken, so its
			// predecessors never arrive. assertTimeoutPreemptively fails the test if getTrId does
			// not give up within 20 seconds.
			assertEquals(ASIRegistration.TR_TIMEOUT, assertTimeoutPreemptively(Duration.ofSeconds(20), () -> inst.getTrId(3, 20)));
		} finally {
			ASIRegistration.setCLTRTimeout(timeout);
		}
	}

	@Test
	@Order(7)
	void shutdownWritesTheCheckpointAndARestartReadsItBack() throws Exception {
		// This is the sidId of the raw client's active instance, registered in the first test.
		int active = queryInt("select i.sidId from CL_RegistrationInstance i join CL_Registration r on i.registrationId = r.registrationId"
				+ " where r.instrId = 'RAW CLIENT INSTRUMENTATION' and i.state = 1");
		stop();
		// After the shutdown, the checkpoint table must hold exactly one row, for that instance.
		assertEquals(1, queryInt("select count(*) from CL_RegistrationInstanceCkPt"));
		assertEquals(active, queryInt("select sidId from CL_RegistrationInstanceCkPt"));

		start();
		// A restart reads the checkpoint and empties the table. The next stop must write the same
		// sidId again.
		assertEquals(0, queryInt("select count(*) from CL_RegistrationInstanceCkPt"));
		stop();
		assertEquals(active, queryInt("select sidId from CL_RegistrationInstanceCkPt"));
	}
}

package com.syrerio.tbsm.launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.logging.Handler;
import com.ibm.logging.ILogRecord;
import com.ibm.logging.ILoggerCfg;
import com.sun.net.httpserver.HttpServer;
import com.syrerio.tbsm.common.ras.TMRASManager;
import com.syrerio.tbsm.ui.launch.Loggers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The launcher's jobs: a launch-table (LTD) file names a target and how to reach it; the
 * controller picks the command-line, socket or HTTP launcher by the target's protocol.
 */
class LALaunchControllerTest {

    @TempDir
    Path dir;

    /** One LTD row: name, platform, protocol, min port, max port, wait ms, retries, program, data. */
    private Path ltd(String... row) throws Exception {
        Path file = dir.resolve("launch.ltd");
        Files.write(file, (String.join("\u0000", row) + "\n").getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static boolean waitFor(File f) throws InterruptedException {
        for (int i = 0; i < 100 && !f.exists(); i++) {
            Thread.sleep(100);
        }
        return f.exists();
    }

    @Test
    void commandLineTargetRunsItsProgramFromMain() throws Exception {
        File marker = dir.resolve("started.txt").toFile();
        // the example table of the README: target Touch runs "touch %file%"
        Path table = Path.of(getClass().getResource("/console/example.ltd").toURI());
        runMain(":0", "-target", "Touch", "-file", table.toString(), "file=" + marker.getPath());
        assertTrue(waitFor(marker), "the program of the target was not run");
    }

    /** Runs the launcher's main in a JVM of its own with DISPLAY set as given. */
    private static void runMain(String display, String... args) throws Exception {
        runMain(0, display, args);
    }

    private static void runMain(int exitValue, String display, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "com.syrerio.tbsm.launcher.LALaunchController"));
        cmd.addAll(List.of(args));
        ProcessBuilder pb = new ProcessBuilder(cmd).inheritIO();
        pb.environment().put("DISPLAY", display);
        Process p = pb.start();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(exitValue, p.exitValue());
    }

    @Test
    void mainExitsWithAnErrorWhenTheTargetIsUnknown() throws Exception {
        Path table = ltd("Touch", " ", "CmdLine", "0", "-1", "0", "0", "true", "x");
        runMain(1, ":0", "-target", "Nope", "-file", table.toString());
    }

    @Test
    void displayVariableIsReplacedByTheValueOfDisplay() throws Exception {
        Path table = ltd("Show", " ", "CmdLine", "0", "-1", "0", "0", "touch", dir.resolve("%$DISPLAY%").toString());
        runMain(":42.0", "-target", "Show", "-file", table.toString());
        assertTrue(waitFor(dir.resolve(":42.0").toFile()), "%$DISPLAY% was not replaced by :42.0");
    }

    @Test
    void debugLaunchWritesItsTraceLines() throws Exception {
        List<String> lines = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            protected void writeRecord(ILogRecord record) {
                lines.add(record.getText());
            }
        };
        ((ILoggerCfg) Loggers.Trace).addHandler(handler);
        TMRASManager ras = TMRASManager.getRASManager();
        int level = ras.getTraceMaskAsPreference();
        ras.setTraceMaskFromPreference(2);
        LALaunchController.setDebug(true);
        try {
            Path table = ltd("Touch", " ", "CmdLine", "0", "-1", "0", "0", "true", "x");
            assertEquals(0, LALaunchController.launch("Touch", new HashMap(), table.toString(), null, null));
        } finally {
            LALaunchController.setDebug(false);
            ras.setTraceMaskFromPreference(level);
            handler.setLogging(false);
        }
        assertTrue(lines.contains("os.name: " + System.getProperty("os.name")), lines.toString());
    }

    @Test
    void socketTargetGetsTheLaunchDataAndAnswers() throws Exception {
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLocalHost())) {
            int port = listener.getLocalPort();
            AtomicReference<String> received = new AtomicReference<>();
            Thread t = new Thread(() -> {
                try (Socket s = listener.accept()) {
                    byte[] buf = new byte[256];
                    int n = s.getInputStream().read(buf);
                    received.set(new String(buf, 0, n, StandardCharsets.UTF_8));
                    new DataOutputStream(s.getOutputStream()).writeInt(200);
                } catch (Exception e) {
                    received.set(e.toString());
                }
            });
            t.start();
            Path table = ltd("Sock", " ", "Sockets", "" + port, "" + port, "100", "2", "true", "open %res%");
            Map attrs = new HashMap();
            attrs.put("res", "DB2PROD");
            int code = LALaunchController.launch("Sock", attrs, table.toString(), "user", "pw");
            t.join(10000);
            assertEquals(200, code);
            assertEquals("open DB2PROD", received.get());
        }
    }

    @Test
    void socketTargetThatDoesNotListenIsStartedThenTimesOut() throws Exception {
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        File marker = dir.resolve("program.txt").toFile();
        Path table = ltd("Down", " ", "Sockets", "" + port, "" + port, "200", "2", "touch " + marker.getPath(), "x");
        assertThrows(LATimeOutException.class,
                () -> LALaunchController.launch("Down", new HashMap(), table.toString(), null, null));
        assertTrue(waitFor(marker), "the target program was not started");
    }

    @Test
    void httpTargetGetsTheLaunchRequest() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        AtomicReference<String> path = new AtomicReference<>();
        server.createContext("/", exchange -> {
            path.set(exchange.getRequestURI().toString());
            byte[] body = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (java.io.OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        try {
            int port = server.getAddress().getPort();
            Path table = ltd("Web", " ", "HTTP", "" + port, "" + port, "100", "2", " ", "launch?res=%res%");
            Map attrs = new HashMap();
            attrs.put("res", "CICS1");
            assertEquals(200, LALaunchController.launch("Web", attrs, table.toString(), null, null));
            assertEquals("/launch?res=CICS1", path.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    void storedTableWithoutProgramDataLoadsAgain() throws Exception {
        List<LALaunchTargetDef> defs = new ArrayList<>();
        for (String data : new String[] {"", null}) {
            LALaunchTargetDef def = new LALaunchTargetDef();
            def.setName(data == null ? "NullData" : "EmptyData");
            def.setLauncherType("CmdLine");
            def.setProgramName("true");
            def.setProgramArgs(data);
            defs.add(def);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new LALaunchTable(defs).store(out);
        LALaunchTable loaded = new LALaunchTable(new ByteArrayInputStream(out.toByteArray()));
        assertEquals("", loaded.getLaunchTargetDef("EmptyData").getProgramArgs().trim());
        assertEquals("", loaded.getLaunchTargetDef("NullData").getProgramArgs().trim());
    }

    @Test
    void unknownTargetIsReported() throws Exception {
        Path table = ltd("Touch", " ", "CmdLine", "0", "-1", "0", "0", "true", "x");
        assertThrows(LATargetNameNotFoundException.class,
                () -> LALaunchController.launch("Nope", new HashMap(), table.toString(), null, null));
    }
}

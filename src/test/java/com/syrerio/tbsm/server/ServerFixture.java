package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMDBAccess;
import com.syrerio.tbsm.common.TMRMIAccess;
import com.syrerio.tbsm.common.ras.TMRASManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.rmi.Naming;
import java.util.Set;

/**
 * Starts the server once in the test JVM with Servers.main (RMI registry on a free loopback port,
 * the shipped database settings, a temporary working folder that also holds its log) and reaches it through RMI as a
 * console does. Logon itself fails (TMED's key is blank), so the jobs behind it use credentials
 * made the way Servers.loginImpl makes them on a successful login.
 */
final class ServerFixture {
    static final int PORT;
    static final File WORK;
    private static TMRMIAccess server;
    private static int seqNo = 1000;

    static {
        try {
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                PORT = free.getLocalPort();
            }
            WORK = Files.createTempDirectory("tbsm-server-test").toFile();
            new File(WORK, "workspaces").mkdirs();
            File config = new File(WORK, "server.properties");
            try (FileWriter w = new FileWriter(config)) {
                w.write("com.syrerio.tbsm.server.Servers.RMIRegistryPort=" + PORT + "\n");
                w.write("com.syrerio.tbsm.server.DBPendingNotifications.updateInterval=1\n");
                w.write("com.syrerio.tbsm.server.PreferencesServer.directory="
                        + WORK.getAbsolutePath().replace("\\", "/") + "\n");
                w.write("user.dir=" + WORK.getAbsolutePath().replace("\\", "/") + "\n");
            }
            System.setProperty("com.syrerio.tbsm.server.Servers.configURL", config.toURI().toString());
            TMRASManager.setLogFileName(new File(WORK, "tbsmserver.log").getPath());
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private ServerFixture() {
    }

    /** The server's remote object, looked up as the console does. */
    static synchronized TMRMIAccess server() throws Exception {
        if (server == null) {
            Servers.main(new String[0]);
            server = (TMRMIAccess) Naming.lookup("//127.0.0.1:" + PORT + "/" + TMRMIAccess.kServerName);
        }
        return server;
    }

    /**
     * Credentials of a user who signed on with the given role token (-1 administrator, -2 operator),
     * made and registered as Servers.loginImpl does on success.
     */
    static synchronized TMCredentials logon(String userid, String token) throws Exception {
        server();
        TMCredentials credentials = new TMCredentials(userid);
        credentials.setToken(token);
        credentials.setSeqNo(++seqNo);
        credentials.setEncodedUserInfo("encoded-" + userid);
        Method activeUsers = Servers.class.getDeclaredMethod("getActiveUsers");
        activeUsers.setAccessible(true);
        ((Set) activeUsers.invoke(Servers.getInstance())).add(credentials);
        return credentials;
    }

    static TMCredentials admin() throws Exception {
        return logon("admin", "-1");
    }

    static TMDBAccess db() throws Exception {
        return server().getDBAccess(admin());
    }
}

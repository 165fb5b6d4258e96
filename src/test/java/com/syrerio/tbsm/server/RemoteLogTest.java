/*
 * Sends a record through the server's remote log and checks that its text lands in one of the
 * tbsmserver*.log files in the fixture's working folder. The text carries System.nanoTime, so a
 * match cannot come from an earlier run or test.
 */
package com.syrerio.tbsm.server;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.logging.ILogRecord;
import com.syrerio.tbsm.common.ras.TMRemoteLog;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** A console's log record reaches the server's log. */
class RemoteLogTest {

    /** A message record as a console's logger makes it (informational). */
    static class Record implements ILogRecord {
        private final String text;

        Record(String text) {
            this.text = text;
        }

        public long getType() {
            return 1L;
        }

        public String getText() {
            return text;
        }

        /**
         * The time stamp is taken at each call, not when the record is made.
         */
        public long getTimeStamp() {
            return System.currentTimeMillis();
        }

        /**
         * The record carries no message file or parameters, only its literal text.
         */
        public String getMessageFile() {
            return null;
        }

        public String[] getParameters() {
            return null;
        }

        public Object getAttribute(String name) {
            return null;
        }
    }

    @Test
    void consoleMessagesAreWrittenToTheServerLog() throws Exception {
        TMRemoteLog log = ServerFixture.server().getRemoteLog(ServerFixture.admin());
        String text = "console message " + System.nanoTime();
        log.logMessage(new Record(text));
        boolean found = false;
        // Every file whose name starts with tbsmserver and ends with .log is read, and a match in
        // any one of them is enough.
        for (File f : ServerFixture.WORK.listFiles((d, n) -> n.startsWith("tbsmserver") && n.endsWith(".log"))) {
            found |= Files.readString(f.toPath()).contains(text);
        }
        assertTrue(found, "message not in tbsmserver*.log");
    }
}

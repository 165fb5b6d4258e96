/*
 * Checks that a trace logger built by ASIRASManager at the low trace level keeps a text record in
 * its rotating file and leaves out an entry record.
 */
package com.syrerio.tbsm.commonlistener;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.logging.TraceLogger;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ASIRASLoggingTest {

	@Test
	void lowTraceWritesErrorsToItsFileAndDropsEntries(@TempDir Path dir) throws Exception {
		// Named as ASIProperty names it ("<name>..log"); the rotating handler writes "<name>.1.log".
		String fname = dir.resolve("trace..log").toString();
		TraceLogger trace = ASIRASManager.getTraceLogger(fname, ASIRASManager.TRACE_LOW_STRING, 100, 2);
		// Logging is switched on directly on the logger, so the low trace mask alone decides which
		// of the two records is kept.
		trace.isLogging = true;
		trace.text(4L, this, "test", "error under the mask");
		trace.entry(16384L, this, "test");
		ASIRASManager.closeTraceLogger(fname);

		// The file is read only after the logger has been closed.
		String written = Files.readString(dir.resolve("trace.1.log"));
		assertTrue(written.contains("error under the mask"), written);
		assertFalse(written.contains("Entry"), written);
	}
}

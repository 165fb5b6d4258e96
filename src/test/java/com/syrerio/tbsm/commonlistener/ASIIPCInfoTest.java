package com.syrerio.tbsm.commonlistener;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The hand-over between the commits that request the processing job and the thread that runs it. */
class ASIIPCInfoTest {

	@Test
	void aJobRequestedWhileOneRunsRunsAgainAfterIt() {
		ASIIPCInfo ipc = new ASIIPCInfo();
		ipc.setJDBCMsdbThread(new Thread());
		assertFalse(ipc.startProcessingJob(ASIIPCInfo.START_JOB));
		assertTrue(ipc.startProcessingJob(ASIIPCInfo.REQUEST_JOB));
		assertTrue(ipc.startProcessingJob(ASIIPCInfo.START_JOB));
		assertTrue(ipc.startProcessingJob(ASIIPCInfo.REQUEST_JOB));
		ipc.startProcessingJob(ASIIPCInfo.END_JOB);
		assertTrue(ipc.startProcessingJob(ASIIPCInfo.START_JOB));
		assertTrue(ipc.startProcessingJob(ASIIPCInfo.END_JOB));
		assertFalse(ipc.startProcessingJob(ASIIPCInfo.START_JOB));
	}
}

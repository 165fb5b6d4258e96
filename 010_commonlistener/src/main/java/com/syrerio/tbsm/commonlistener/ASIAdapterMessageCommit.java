/*
 * Commits a transaction: the registration instance for the session reports whether the transaction
 * completed. If it did, the stage is set to the commit state and the IPC info is flagged to start
 * the next transaction job. If not, the stage is set to the rollback state, and a forced rollback
 * follows when the result reports a timeout. Session lookup errors are only logged, and process
 * always returns null.
 */
package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.TransportMessageIF;

class ASIAdapterMessageCommit extends ASIAdapterMessage {

	private static final String M_PROCESS = "process";
	/**
	 * Stage state codes passed to updateCLStageState; ROLLBACK_STATE has the same value, 3, as in
	 * the begin handler.
	 */
	private static final int COMMIT_STATE = 1;
	private static final int ROLLBACK_STATE = 3;
	
	ASIAdapterMessageCommit(int type) {

		super(type);
	}
	
	public String process(ASISessionInfo sif, TransportMessageIF dmi, TraceLogger logger, ASIJDBCHandler handler) {
		
		String responseStr = null;
		
		Object responseBody = null;
		
		if (((Gate) logger).isLogging) ((Logger) logger).entry(16384, this, M_PROCESS);


		String detail = "type: " + super.getType() + " TrID: "
				+ dmi.getTransactionID() + " MsgNumber: "
				+ dmi.getMessageNumber();
		System.out.println("Commit message processing - " + detail);
		
		try {
			//
			// Get the registration instance and commit the transaction
			//
			ASIRegistrationInstance regInst = sif.getRegistrationInstance(dmi.getSessionID());
			if (((Gate) logger).isLogging) ((Logger) logger)
					.text(1, this, M_PROCESS, "INFO: Commit sid: "
							+ dmi.getSessionID());

			// The result carries the stage ID, the count of messages received and a timeout flag;
			// the log below prints that count beside the expected message number.
			ASITRCompleteState tcs = regInst.commitTransaction(dmi.getTransactionID(), dmi.getMessageNumber());
			if (tcs.isCompleted()) {
				// The stage is keyed by the ID taken from the commit result, and the result itself
				// is stored with the state.
				handler.updateCLStageState(tcs.getTrId(),COMMIT_STATE, tcs);
				
				// flag that the next transaction can be processed
				sif.getASIIPCInfo().setStartProcessNextTransactionJob(true);
			} else {
				if (((Gate) logger).isLogging) ((Logger) logger)
						.text(4, this, M_PROCESS,
								"ERROR:  Timeout for message transaction " + dmi.getTransactionID() +
								"\nRegistry shows records count: "+tcs.getMsgReceived()+" but looking for "+dmi.getMessageNumber()+
								"\n" + dmi.getMessageBody());
				

				// Every incomplete commit records the rollback state, but rollbackTransactionForce
				// is called only when the result's timeout flag is set.
				handler.updateCLStageState(tcs.getTrId(), ROLLBACK_STATE, tcs);
				if (tcs.getTimeout()) {
					// force a rollback after a timeout
					regInst
							.rollbackTransactionForce(dmi.getTransactionID(),
									dmi.getMessageNumber());
				}
				
			}

		} catch (ASIExUnregisteredSID ex) {
			// For a lookup failure, no stage is updated and the next-transaction flag is not set.
			if (((Gate) logger).isLogging) ((Logger) logger)
					.text(4, this, M_PROCESS,
							"ERROR:  Commit receivied for an unregistered sid: "
									+ dmi.getSessionID());
		} catch (ASIExNullSID ex) {
			if (((Gate) logger).isLogging) ((Logger) logger)
					.text(4, this, M_PROCESS,
							"ERROR:  Null SID received for: "
									+ (this.toString()));
		}

		if (((Gate) logger).isLogging) ((Logger) logger).exit(16384, this,
				M_PROCESS);
		// Commit produces no response body, so the result is always null.
		return responseStr;

		
	}

	
}

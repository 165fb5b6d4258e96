package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.TransportMessageIF;

/**
 * This is the adapterMessage class that represents a 'commit' message type.
 * Upon receipt we are to 'save' the transaction.
 * Basically this means we are to update the CL_STAGE
 * indicating that the transaction is ready for processing
 *
 */
class ASIAdapterMessageCommit extends ASIAdapterMessage {
	private static final String M_PROCESS = "process";		// method name
	/**
	 * Shared state codes: the event handler also writes 1, and begin and rollback also write 3.
	 */
	private static final int COMMIT_STATE = 1;			// stage this transaction
	private static final int ROLLBACK_STATE = 3;			// timeout state value
		
    /**
     * The constructor, really just initializes the superclass
     * @param i the integer to represent the message type
     */
	ASIAdapterMessageCommit(int i) {
		super(i);
	}
	
	/**
	 * This method is called to handle and process the commit (save transaction) 
	 * message.
	 * @param asiInfo  the general ASI info - queues, sessions, etc (the control block of sorts)
	 * @param qObjToProcess  the information from the transport message
	 * @param logger  the trace logger
	 * @param dbHandle  the database handler
	 * @return null always
	 */		
	public String process(ASISessionInfo asiInfo, TransportMessageIF qObjToProcess, TraceLogger logger, ASIJDBCHandler dbHandle) {
    	if (logger.isLogging) {logger.entry(16384L, this, M_PROCESS);}
    	
		String strResponse = null;					// no response
		ASIRegistrationInstance aiRegInst = null;		// registration instance
		ASITRCompleteState trComplete;				// status information for the transaction
				
		// No parsed body is needed; the commit works only from the session, transaction and
		// message ids of the transport message.
		try {
			aiRegInst = asiInfo.getRegistrationInstance(qObjToProcess.getSessionID());

			if (logger.isLogging) {logger.text(1L, this, M_PROCESS, "INFO: Commit sid: " + qObjToProcess.getSessionID());}

			// commit this record to the db
			trComplete = aiRegInst.commitTransaction(qObjToProcess.getTransactionID(), qObjToProcess.getMessageNumber(), dbHandle);
			
			// if all of the data needed for this stage has been previously recvd
			if (trComplete.isCompleted()) {
				// ready for processing
				dbHandle.updateCLStageState(trComplete.getTrId(), COMMIT_STATE, trComplete);
					
				// start processing, since a new record for processing was added to the db
				asiInfo.getASIIPCInfo().startProcessingJob(1);			
			}
			else {
				if (logger.isLogging) {logger.text(4L, this, M_PROCESS, 
					"ERROR:  Timeout for message transaction " + qObjToProcess.getTransactionID() + 
					"\nRegistry shows records count: " + trComplete.getMsgReceived() + " but looking for " + 
						qObjToProcess.getMessageNumber() + "\n" + qObjToProcess.getMessageBody());}

				// write stage status
            	dbHandle.updateCLStageState(trComplete.getTrId(), ROLLBACK_STATE, trComplete);

				// on a timeout, clean up any data persisted to the db
				if (trComplete.getTimeout()) {
					aiRegInst.rollbackTransactionForce(qObjToProcess.getTransactionID(), qObjToProcess.getMessageNumber(), dbHandle);
				}
            }
		}
		catch (ASIExUnregisteredSID ex) {
    		if (logger.isLogging) {logger.text(4L, this, M_PROCESS, 
				"ERROR:  Unregistered sid: " + qObjToProcess.getSessionID());}
		}
		catch (ASIExNullSID ex) {
    		if (logger.isLogging) {logger.text(4L, this, M_PROCESS, 
				"ERROR:  Null SID received for: " + this.toString());}
		} 
				
		if (logger.isLogging) {logger.exit(16384L, this, M_PROCESS);}
        return strResponse;
	}
}

package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.TransportMessageIF;

import java.util.Iterator;
import java.util.Vector;

/**
 * This is the adapterMessage class that represents a 'rollback' message type.
 * Upon receipt we are to 'rollback' the transaction.
 * Basically this means we are to update the CL_STAGE
 * indicating that the transaction is no longer valid
 *
 */
class ASIAdapterMessageRollback extends ASIAdapterMessage {
	private static final String M_PROCESS = "process";		// method name
	
	private static final String TYPE = "type";					// attribute
	private static final String BULK = "bulk";					// attribute value
    private static final String DELTA = "delta";				// attribute value
	
    /**
     * 1 and 2 match the bulk and delta codes the begin handler writes to CL_STAGE.
     */
    private static final int IBAD = 0;						// no type as the type of transaction
	private static final int IBULK = 1;						// bulk type of transaction
	private static final int IDELTA = 2;						// delta type
    private static final int ROLLBACK_STATE = 3;		    // updates CL_STAGE stage state field, rollback!
    
    /**
     * The constructor, really just initializes the superclass
     * @param i the integer to represent the message type
     */
	ASIAdapterMessageRollback(int i) {
		super(i);
	}
	
	/**
	 * This method is called to handle and process the rollback message.
	 * @param asiInfo  the general ASI info - queues, sessions, etc (the control block of sorts)
	 * @param qObjToProcess  the information from the transport message
	 * @param logger  the trace logger
	 * @param dbHandle  the database handler
	 * @return null always
	 */	
	public String process(ASISessionInfo asiInfo, TransportMessageIF qObjToProcess, TraceLogger logger, ASIJDBCHandler dbHandle) {
    	if (logger.isLogging) {logger.entry(16384L, this, M_PROCESS);}
    	
		ASIParsedMessage pm;						// temporary parsed message object
		ASIRegistrationInstance aiRegInst;		// temporary registration instance
		Iterator rowsIterator;							// iterate over a registration instance
    	int transType = IBAD; 						// default is bad
    	boolean foundElement = false;		// sentinel
    	ASITRCompleteState trComplete;				// return from the call to update transaction counter
                			
		String strResponse = null;					// no response
		
		// A parsed body is required here, although the rollback below uses only the transport
		// message's session, transaction and message ids.
		if (getParsedMessage() != null) {	
			try {
				// get registration instance by SID
				aiRegInst = asiInfo.getRegistrationInstance(qObjToProcess.getSessionID());
  	    		if (logger.isLogging) {logger.text(1L, this, M_PROCESS, "INFO: Unregister sid: " + qObjToProcess.getSessionID());}

				// iterate over the rows found in the ashxml file - should only be one in this case
				for (rowsIterator = ((Vector)getParsedMessage()).iterator(); (rowsIterator.hasNext() && !foundElement);) {
					pm = (ASIParsedMessage)rowsIterator.next();
					
					if (pm.getKeyword().equals(ASIAdapterMessageRollback.TYPE)) {
						//determine the type of transaction
						if (pm.getValue().equalsIgnoreCase(ASIAdapterMessageRollback.BULK)) {
							transType = IBULK; 
						}
						else if (pm.getValue().equalsIgnoreCase(ASIAdapterMessageRollback.DELTA)) {
							transType = IDELTA; 	
						}
						else {
			    		    if (logger.isLogging) {logger.text(1L, this, M_PROCESS, "ERROR: Invalid type received: " + pm.getValue());}
						}
					}
					else
			    		if (logger.isLogging) {logger.text(4L, this, M_PROCESS, 
			    				"ERROR:  Unrecognized element:  " + pm.getKeyword() +
			    				" attribute: " + pm.getValue());}
				}
				
				// persist rollback data to the stage
				trComplete = aiRegInst.rollbackTransaction(qObjToProcess.getTransactionID(), qObjToProcess.getMessageNumber(), dbHandle);
				
				// Both branches write ROLLBACK_STATE. They differ only in the logging and in the
				// forced cleanup on a timeout.
				if (trComplete.isCompleted()) {
					// write stage status
	            	dbHandle.updateCLStageState(trComplete.getTrId(), ROLLBACK_STATE, trComplete);
				}
				else {
					if (logger.isLogging) {logger.text(4L, this, M_PROCESS, 
						"ERROR:  Timeout for message transaction " + qObjToProcess.getTransactionID() + "\n" + qObjToProcess.getMessageBody());}

					// write stage status
	            	dbHandle.updateCLStageState(trComplete.getTrId(), ROLLBACK_STATE, trComplete);

					// on a timeout, clean up any data persisted to the db
					if (trComplete.getTimeout()) {
						// Stored rows for the transaction are removed only when the registry
						// reports a timeout; otherwise they stay in the db.
						aiRegInst.rollbackTransactionForce(qObjToProcess.getTransactionID(), qObjToProcess.getMessageNumber(), dbHandle);
					}
	            }
			}
			catch (ASIExUnregisteredSID ex) {
	    		// When the SID is unknown or null, no CL_STAGE row is updated.
	    		if (logger.isLogging) {logger.text(4L, this, M_PROCESS, 
					"ERROR:  Unregistered sid: " + qObjToProcess.getSessionID());}
			}
			catch (ASIExNullSID ex) {
	    		if (logger.isLogging) {logger.text(4L, this, M_PROCESS, 
					"ERROR:  Null SID received for: " + this.toString());}
			} 
		}
		else {
			if (logger.isLogging) {logger.text(4L, this, M_PROCESS, 
				"ERROR:  Unregister received without <type></type>");}
		}
		
		if (logger.isLogging) {logger.exit(16384L, this, M_PROCESS);}
        return strResponse;
	}
}

package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.TransportMessageIF;

import java.util.Iterator;
import java.util.Vector;

/**
 * This is the adapterMessage class that represents a 'begin' message type.
 * Upon receipt we are to 'register' the new transaction.
 * Basically this means we are to add an entry to the CL_STAGE table
 * and hand the transaction to the registration instance.
 * If that fails, the stage is set to the rollback state.
 *
 */
class ASIAdapterMessageBegin extends ASIAdapterMessage {
	/**
	 * Name passed to the trace logger on entry, exit and every text line of process.
	 */
	private static final String M_PROCESS = "process";		// method name

	private static final String TYPE = "type";
	private static final String BULK = "bulk";				// transaction type element flag
    private static final String DELTA = "delta";			// transaction type element flag

    private static final int ROLLBACK_STATE = 3;			// timeout state value

    /**
     * The constructor, really just initializes the superclass
     * @param i the integer to represent the message type
     */
	ASIAdapterMessageBegin(int i) {
		super(i);
	}
	
	/**
	 * This method is called to handle and process the begin (register transaction) 
	 * message.
	 * @param asiInfo  the general ASI info - queues, sessions, etc (the control block of sorts)
	 * @param qObjToProcess  the information from the transport message
	 * @param logger  the trace logger
	 * @param dbHandle  the database handler
	 * @return null always for begins
	 */	
	public String process(ASISessionInfo asiInfo, TransportMessageIF qObjToProcess, TraceLogger logger, ASIJDBCHandler dbHandle) {
    	if (logger.isLogging) {logger.entry(16384L, this, M_PROCESS);}
    	
		ASIParsedMessage pm;						// parsed message object
		ASIRegistrationInstance aiRegInst;		// temporary registration instance
		Iterator rowsIterator;							// iterate over a registration instance
		
		// Stays 0 when no 'type' row arrives or its value is neither bulk nor delta, and 0 is then
		// written to CL_STAGE as the type.
		int transType = ASIRegistration.TR_TYPE_NONE; 						// bulk or delta - default is none
		int transactionId;						// transaction id returned from acquiring a transaction stage row									
		boolean foundElement = false;		// sentinel
		
		String strResponse = null;					// no response
		
		// Without a parsed body nothing is written to CL_STAGE and the registration instance is
		// not touched.
		if (getParsedMessage() != null) {	
			try {
				// get registration instance by SID
				aiRegInst = asiInfo.getRegistrationInstance(qObjToProcess.getSessionID());

				if (logger.isLogging) {logger.text(1L, this, M_PROCESS, "INFO: beginDiscovery SID: " + qObjToProcess.getSessionID());}

				// iterate over the rows found in the ashxml file - should only be one in this case
				for (rowsIterator = ((Vector)getParsedMessage()).iterator(); (rowsIterator.hasNext() && !foundElement);) {
					pm = (ASIParsedMessage)rowsIterator.next();		// get the parsed message element
					
					if (pm.getKeyword().equals(ASIAdapterMessageBegin.TYPE)) {					
						if (pm.getValue().equalsIgnoreCase(ASIAdapterMessageBegin.BULK)) {
							// 1 and 2 are the same codes the event handler tests when it picks
							// bulk or delta storage.
							transType = ASIRegistration.TR_TYPE_BULK; 
						}
						else if (pm.getValue().equalsIgnoreCase(ASIAdapterMessageBegin.DELTA)) {
							transType = ASIRegistration.TR_TYPE_DELTA; 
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
				
				// enter the record for this transaction in control_stage
				transactionId = dbHandle.updateCLStage(aiRegInst.getRegistrationId(), transType, qObjToProcess.getTransactionID(), qObjToProcess.getMessageNumber()); 
                   
                // The CL_STAGE row is written first, so a failed begin still has a row id to mark
                // as rolled back.
                if (!aiRegInst.beginTransaction(transactionId, qObjToProcess.getTransactionID(), transType, qObjToProcess.getMessageNumber(), dbHandle)) {
                	// failed to begin the transaction
                	if (logger.isLogging) {logger.text(4L, this, M_PROCESS, "ERROR: Timeout for transaction: " + qObjToProcess.getTransactionID() + "\n" + qObjToProcess.getMessageBody());}
                	dbHandle.updateCLStageState(transactionId, ROLLBACK_STATE, null);
                }
			}
			catch (ASIExUnregisteredSID ex) {
	    		// When the SID lookup throws, transType is still 0 here and no CL_STAGE row has
	    		// been written.
	    		if (logger.isLogging) {logger.text(4L, this, M_PROCESS, 
					"ERROR:  Begin " + transType + " received for an unregistered sid: " + 
					qObjToProcess.getSessionID());}
			}
			catch (ASIExNullSID ex) {
	    		if (logger.isLogging) {logger.text(4L, this, M_PROCESS, 
					"ERROR:  Null SID received for: " + this.toString());}
			} 
		}
		else {
			if (logger.isLogging) {logger.text(4L, this, M_PROCESS, 
				"ERROR:  begin received without <type></type>");}
		}

		if (logger.isLogging) {logger.exit(16384L, this, M_PROCESS);}
        return strResponse;
	}
}

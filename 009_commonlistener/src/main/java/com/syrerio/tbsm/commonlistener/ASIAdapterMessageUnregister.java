package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.TransportMessageIF;

/**
 * This is the adapterMessage class that represents a 'unregister' message type.
 * Upon receipt we are to 'unregister' the session.
 * Basically this means we are to update the registration instance
 * indicating that it is no longer valid
 *
 */
class ASIAdapterMessageUnregister extends ASIAdapterMessage {
	private static final String M_PROCESS = "process";		// method name
		
    /**
     * The constructor, really just initializes the superclass
     * @param i the integer to represent the message type
     */
	ASIAdapterMessageUnregister(int i) {
		super(i);
	}
	
	/**
	 * This method is called to handle and process the unregister message.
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
		
        System.out.println("Unregister message processing - type: " + super.getType() + " TrID: " + qObjToProcess.getTransactionID() + " MsgNumber: " + qObjToProcess.getMessageNumber());

        // No parsed body is needed; only the session id of the transport message is used.
        try {
			// The same state 2 goes to the registration instance and then to its database row.
			// When the SID lookup throws, the database update is skipped.
			aiRegInst = asiInfo.setRegisteredInstanceState(qObjToProcess.getSessionID(), 2);
  	    		if (logger.isLogging) {logger.text(1L, this, M_PROCESS, "INFO: Unregister sid: " + qObjToProcess.getSessionID());}
			dbHandle.updateCLRegistrationInstance(aiRegInst.getSidId(), 2);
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

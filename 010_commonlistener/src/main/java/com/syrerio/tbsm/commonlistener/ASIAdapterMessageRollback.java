/*
 * Handles a rollback message by resolving the session's registration instance and scanning the
 * parsed elements for a "type" of bulk or delta. Invalid type values and unrecognized elements are
 * logged. The instance is then asked to roll back the transaction for this message, and the
 * returned completion state is written to the stage table with the rollback state. When the
 * rollback did not complete and the state reports a timeout, the rollback is forced on the
 * instance. The method always returns null.
 */
package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.TransportMessageIF;

import java.util.Iterator;
import java.util.Vector;

/**
 * 
 * Processor class for rollback protocol messages.
 * 
 */



class ASIAdapterMessageRollback extends ASIAdapterMessage{

    /* Flow call points */
    private static final String M_PROCESS = "process";
    
    /* Keywords */  
    private static final String TYPE = "type";
    /**
     * The type value is matched case-insensitively against these strings; IBAD 0 stays in place
     * when no valid type is found.
     */
    private static final String BULK = "bulk";
    private static final String DELTA = "delta";
    private static final int IBAD = 0;
    private static final int IBULK = 1;
    private static final int IDELTA = 2;
    
    /**
     * Stage state written for the rolled-back transaction in both outcomes.
     */
    private static final int ROLLBACK_STATE = 3;
    
    
    
    // ***********************************************************************
    // Constructor for this class.
    //
    // @param type   Int indicating type of this protocol message.
    //
    // @return       <none>
    // ***********************************************************************
    ASIAdapterMessageRollback(int type){
    	super(type);
    }

    // ***********************************************************************
    // Process this protocol message: rollback.
    //
    // @param asisi         ASISessionInfo control class for the session
    // @param tmif          TransportMessageIF containing message to process
    // @param xLog          logger
	// @param sjh           ASIJDBCHandler
    //
    // @return              always null
    // ***********************************************************************
    public String process(ASISessionInfo asisi, TransportMessageIF tmif, TraceLogger xLog, ASIJDBCHandler sjh) {
    	int typeVal = 0;
    	String returnString = null;
    	boolean done = false;
    	ASIRegistrationInstance regInst = null;
        ASITRCompleteState completeState = null;
    	
        if (xLog.isLogging) xLog.entry(16384L, this, M_PROCESS);

    	System.out.println("Rollback message processing - type: " + super.getType() + 
                " TrID: " + tmif.getTransactionID() +
            " MsgNumber: " + tmif.getMessageNumber());
    	    	
    	// Without parsed data no rollback is attempted, and the method only logs the error and
    	// returns null.
    	if(this.getParsedMessage() == null){
            if (xLog.isLogging) xLog.text(4L, this, M_PROCESS, "ERROR:  Unregister received without <type></type>");
        	
    	} else {
            try{
            	
            		// A missing or unregistered session id throws here and is logged by the
            		// handlers below, so no stage state is written.
            		regInst = asisi.getRegistrationInstance(tmif.getSessionID());
	    
	    	    	// If we have this SID, then process it
	                if (xLog.isLogging) xLog.text(1L, this, M_PROCESS, "INFO: Unregister sid: " + tmif.getSessionID());

	                Iterator it = ((Vector) this.getParsedMessage()).iterator();
	    	        while(it.hasNext() && !done){
		    	        ASIParsedMessage parsedMessageElement = (ASIParsedMessage) it.next();
		    	        
		    	        String rootKeyword = parsedMessageElement.getKeyword();
		    	        String rootName = parsedMessageElement.getRoot();
		    	        String rootAttribute = parsedMessageElement.getValue();
		    	    	
	    	        	// Any type other than bulk or delta leaves typeVal at 0 and is only
	    	        	// logged.
	    	        	if(rootKeyword.equals(TYPE)){
		    	        	if(rootAttribute.equalsIgnoreCase(BULK)){
		    	        		typeVal = IBULK;
		    	        	} else if(rootAttribute.equalsIgnoreCase(DELTA)){
				    	        typeVal = IDELTA;
		    	        	} else {
				                if (xLog.isLogging) xLog.text(1L, this, M_PROCESS, "ERROR: Invalid type received: " + rootAttribute);
		    	        	}
	    	        	} else {
	                        if (xLog.isLogging) xLog.text(4L, this, M_PROCESS, "ERROR:  Unrecognized element:  " + rootKeyword + " attribute: " + rootAttribute);    		
	    	        	}
	    	        }
	    	        
	    	        // The rollback is run whatever type was received or rejected above.
	    	        completeState = regInst.rollbackTransaction(tmif.getTransactionID(), tmif.getMessageNumber());
	                // Both outcomes write the same rollback state; the incomplete case also logs
	                // the message body as a timeout.
	                if(completeState.isCompleted()){
	                    sjh.updateCLStageState(completeState.getTrId(), ROLLBACK_STATE, completeState);
	                	
	                } else {
	                    if (xLog.isLogging) xLog.text(4L, this, M_PROCESS, "ERROR:  Timeout for message transaction " + tmif.getTransactionID() + "\n" + tmif.getMessageBody() );
	                    sjh.updateCLStageState(completeState.getTrId(), ROLLBACK_STATE, completeState);

	                    // The forced rollback is run only when the incomplete state also reports a
	                    // timeout.
	                    if(completeState.getTimeout()){
	                    	regInst.rollbackTransactionForce(tmif.getTransactionID(), tmif.getMessageNumber());
	                    }
	                }
	                    
	    	        
        	} catch(ASIExUnregisteredSID ex) {
                if (xLog.isLogging) xLog.text(4L, this, M_PROCESS, "ERROR:  Rollback receivied for an unregistered sid: " + tmif.getSessionID());
            } catch(ASIExNullSID ex) {
                if (xLog.isLogging) xLog.text(4L, this, M_PROCESS, "ERROR:  Null SID received for: " + toString());
            }
    	}
        
        if (xLog.isLogging) xLog.exit(16384L, this, M_PROCESS);
		
        // Nothing assigns returnString, so rollback processing always returns null.
        return(returnString);
    } 
    
    
}

package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.TransportMessageIF;

/**
 * 
 * Processor class for exception protocol messages.
 * 
 */



class ASIAdapterMessageException extends ASIAdapterMessage{

    /* Flow call points */
    private static final String M_PROCESS = "process";
    
    /* Keywords */  
    private static final String REQUEST = "request";
    
    // ***********************************************************************
    // Constructor for this class.
    //
    // @param type   Int indicating type of this protocol message.
    //
    // @return       <none>
    // ***********************************************************************
    ASIAdapterMessageException(int type){
    	super(type);
    }

    // ***********************************************************************
    // Process this protocol message: exception. Only traces the message.
    //
    // @param asisi         ASISessionInfo control class for the session
    // @param tmif          TransportMessageIF containing message to process
    // @param xLog          logger
	// @param sjh           ASIJDBCHandler
    //
    // @return              always null
    // ***********************************************************************
    public String process(ASISessionInfo asisi, TransportMessageIF tmif, TraceLogger xLog, ASIJDBCHandler sjh) {
    	// Exception messages are only printed to standard output and traced on entry and exit. The
    	// parsed message is not read, nothing is stored, and the result is always null.
    	String returnString = null;
    	
        if (xLog.isLogging) xLog.entry(16384L, this, M_PROCESS);
        

    	// Type, transaction id and message number are printed every time, whether or not tracing
    	// is on.
    	System.out.println("Exception message processing - type: " + super.getType() + 
                                                     " TrID: " + tmif.getTransactionID() +
                                                 " MsgNumber: " + tmif.getMessageNumber());
        
        if (xLog.isLogging) xLog.exit(16384L, this, M_PROCESS);
		
        return(returnString);
    } 
}

/*
 * Processes an event message by finding the session's registration instance, getting or creating a
 * transaction id, and then walking the parsed keyword list to write each data element to the
 * staging tables through the JDBC handler. Where the transaction was created here, elements go
 * through insertCLEvData; otherwise a transaction type of 1 selects the bulk insert and any other
 * value selects the delta insert. The per-keyword counter fields are reset at every "event"
 * keyword and raised as their keywords appear, and manipulateRootEnd appends them to roots so that
 * repeated sub-elements get distinct root names. A transaction created here is committed at the
 * end and the next-transaction job is flagged; otherwise the instance's counters are completed.
 */
package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.TransportMessageIF;

import java.util.Iterator;
import java.util.Vector;

/**
 * 
 * Processor class for Event protocol messages.
 * 
 */



class ASIAdapterMessageEvent extends ASIAdapterMessage{

    /* Flow call points */
    private static final String M_PROCESS = "process";
    
    /* Keywords */  
    public static final String EVENT = "event";
    /**
     * Both keywords are stored with the value mapped through getCIDList, not with the raw value;
     * prodver is stored only while no class has been seen in the current event.
     */
    private static final String CLASS = "class";
    private static final String PRDVER = "prodver";
    
    /**
     * These keywords are never stored themselves; each one only raises its matching counter, which
     * numbers later roots.
     */
    private static final String TBSM = "tbsm";
    private static final String TBSMSTATUS = "tbsmstatus";
    private static final String TECSTATUS = "tecstatus";
    private static final String NVDSTATUS = "nvdstatus";
    private static final String TNGSTATUS = "tngstatus";
    private static final String ATTR = "attr";
    private static final String ID = "id";
    private static final String LIKEID = "likeid";

    /* Keyword endings */
    private static final String COLONATTR = ":attr";
    /**
     * Root suffixes tested in manipulateRootEnd, and for ":id" and ":likeid" also searched inside
     * roots by manipulateRootId.
     */
    private static final String COLONID = ":id";
    private static final String COLONLIKEID = ":likeid";
    private static final String COLONTBSM = ":tbsm";
    private static final String COLONTBSMSTATUS = ":tbsmstatus";
    private static final String COLONTECSTATUS = ":tecstatus";
    private static final String COLONNVDSTATUS = ":nvdstatus";
    private static final String COLONTNGSTATUS = ":tngstatus";    
    
    /* Stage state written when a transaction created here is committed */    
    private static final int COMMIT_STATE = 1;    
    
    /* Non constants to keep track of duplicate root keywords */
    private int idCount = 1;
    /**
     * These are instance fields, so their values carry over between process calls on the same
     * object until the next "event" keyword resets them to 1.
     */
    private int attrCount = 1;
    private int likeidCount = 1;
    private int tbsmCount = 1;
    private int tbsmStatusCount = 1;
    private int tecStatusCount = 1;
    private int tngStatusCount = 1;
    private int nvdStatusCount = 1;
    
    
    // ***********************************************************************
    // Constructor for this class.
    //
    // @param type   Int indicating type of this protocol message.
    //
    // @return       <none>
    // ***********************************************************************
    ASIAdapterMessageEvent(int type){
    	super(type);
    }

    // ***********************************************************************
    // Process this protocol message: event.
    //
    // @param asisi         ASISessionInfo control class for the session
    // @param tmif          TransportMessageIF containing message to process
    // @param xLog          logger
	// @param sjh           ASIJDBCHandler
    //
    // @return              always null
    // ***********************************************************************
    public String process(ASISessionInfo asisi, TransportMessageIF tmif, TraceLogger xLog, ASIJDBCHandler sjh) {
    	String returnString = null;
    	Vector parsedMessage =  null;
    	boolean startNewTransaction = false;
    	int mType;
    	
        if (xLog.isLogging) xLog.entry(16384L, this, M_PROCESS);
        

        System.out.println("Event message processing - type: " + super.getType() + 
        		                                 " TrID: " + tmif.getTransactionID() +
        		                             " MsgNumber: " + tmif.getMessageNumber());

        // Without parsed data nothing is looked up or written, and the method goes straight to the
        // exit trace and returns null.
        if(this.getParsedMessage() == null){
            if(xLog.isLogging) xLog.text(4L, this, M_PROCESS, "ERROR:  Event received without sufficient data");                	    	

        } else {
	        try{
				// A missing or unregistered session id throws here; the handlers below log it, and
				// nothing is stored for the message.
				ASIRegistrationInstance regInst = asisi.getRegistrationInstance(tmif.getSessionID());
	        	// A result of -2 means the transaction timed out and -1 means there is none yet;
	        	// any other value is used as the transaction id.
	        	int trId    = regInst.getTrId(tmif.getTransactionID(), tmif.getMessageNumber());
	        	int trType  = 0;
	        	int counter = 0;
	        	
	        	
	            // The message type is passed to the counter updates and to the bulk and delta
	            // inserts.
	            mType = super.getType();	        	
	        	// -2: the transaction has timed out
	        	if(trId == -2){
	                if(xLog.isLogging) xLog.text(4L, this, M_PROCESS, "ERROR:  timeout(1) for message transaction " + tmif.getTransactionID() + "\n" + tmif.getMessageBody() );
	        	
	        	} else {

	        		// -1: no transaction yet, so a new one is created here
	        		if(trId == -1){
	        			// Type 3 marks a transaction created by an event; all of its inserts go
	        			// through insertCLEvData because startNewTransaction is set.
	        			trType = 3;
	        			trId = sjh.updateCLStage(regInst.getRegistrationId(), trType, tmif.getTransactionID(), tmif.getMessageNumber());
	        			startNewTransaction = true;
	        			
	        		} else {
	        			// An existing transaction keeps the type held by the registration
	        			// instance.
	        			trType = regInst.getTrType();
	        		}
	        		// Still -1 after the allocation above means no stage row was created, so only
	        		// the error at the else branch is logged.
	        		if(trId != -1){

	    	        	ASIParsedMessage   parsedMessageElement = null;
	    	        	String rootKeyword   = null;
	    	        	String rootName      = null;
	    	        	String rootAttribute = null;
	    	        	
		        	        
	    	            // Reset at every event so that the class-before-prodver rule applies to
	    	            // each event on its own.
	    	            boolean classFound = false;
	    	            
	    	            
	    	            // If we have created the transaction, then set the agent
	    	            // back to the start XML tag ... we have to start processing
	    	            // from the beginning of the transaction
	    	            if(startNewTransaction){
	    	            	// For example, with three event keywords the counter goes 1, 2, 3, 4,
	    	            	// so the events are stored as 2, 3 and 4 and the commit records 4 - 1
	    	            	// = 3.
	    	            	counter = 1;
	    	            } else {
	    	            	// For an existing transaction the record number comes from the
	    	            	// registration instance and not from a local count.
	    	            	counter = regInst.updateCounters(mType);    	            	
	    	            }
	    	            
	    	            parsedMessage = (Vector) this.getParsedMessage();
	    	            Iterator it = parsedMessage.iterator();
	    	            while(it.hasNext()){
	    	                parsedMessageElement = (ASIParsedMessage) it.next();
	    	                // Compare this keyword with the list of keywords
	    	                rootKeyword = parsedMessageElement.getKeyword();
	    	                rootName = parsedMessageElement.getRoot();
	    	                rootAttribute = parsedMessageElement.getValue();

	    	                // Each event keyword starts a new record: it moves the record counter
	    	                // on and resets every sub-element counter, so numbering in roots
	    	                // starts again from 1.
	    	                if(rootKeyword.equals(EVENT)){
	    	                	
	    	                	// If we create the transaction, we have to start
	    	                	// from the very start
	    	                	if(startNewTransaction){
	    	                		counter++;
	    	                	} else {
	    	                    	counter = regInst.updateCounters(mType);    	                		
	    	                	}
	    	                	
	    	                	attrCount = 1;
	    	                	idCount = 1;
	    	                	likeidCount = 1;
	    	                	tbsmCount = 1;
	    	                	tbsmStatusCount = 1;
	    	                	tecStatusCount = 1;
	    	                	tngStatusCount = 1;
	    	                	nvdStatusCount = 1;
	    	                	
	    	        	        classFound = false;

	    	        	    } else if (rootKeyword.equals(CLASS)){
	    	        	    	// The root is numbered before the write, so a class under a
	    	        	    	// repeated element is stored against its own numbered root.
	    	        	    	String cid = asisi.getCIDList(rootAttribute, sjh);
	    	        	    	String tmpRoot = this.manipulateRootEnd(rootName);
	    	        	    	
	    	            		if(startNewTransaction){
	    	                		sjh.insertCLEvData(trId, counter, tmpRoot, rootKeyword, cid);
	    	                	} else if(trType == 1){
	        	                    sjh.insertCLBulkData(trId, counter, tmpRoot, rootKeyword, cid, mType);		                                		
	        	                } else {
	        	                    sjh.insertCLDeltaData(trId, counter, tmpRoot, rootKeyword, cid, mType);		                                		
	        	                }        	        	    					
	    	        	        classFound = true;

	    	        	    } else if (rootKeyword.equals(PRDVER)){
	    	        	    	// A prodver that comes before the class in the same event is
	    	        	    	// stored, and the later class is stored as well; only a prodver
	    	        	    	// after the class is skipped.
	    	        	    	if(!classFound){
		    	        	    	String cid = asisi.getCIDList(rootAttribute, sjh);
		    	        	    	String tmpRoot = this.manipulateRootEnd(rootName);	    	        	    	
		    	        	    	
		            		        if(startNewTransaction){
		                		        sjh.insertCLEvData(trId, counter, tmpRoot, rootKeyword, cid);
		                	        } else if(trType == 1){
		        	                    sjh.insertCLBulkData(trId, counter, tmpRoot, rootKeyword, cid, mType);		                                		
		        	                } else {
		        	                    sjh.insertCLDeltaData(trId, counter, tmpRoot, rootKeyword, cid, mType);		                                		
		        	                }
	    	        	    	} else {
	    	        	    		// The skipped prodver is only logged and does not stop the
	    	        	    		// rest of the message.
	    	        	    		if (xLog.isLogging) xLog.text(4L, this, M_PROCESS, "ERROR:  'prodVer' = " + rootAttribute + " but 'class' has already been found, prodver will be ignored.");
	    	        	    	}

	    	        	    } else if (rootKeyword.equals(TBSM)){
	    	        	    	// For example, after an event reset, the first tbsm keyword raises
	    	        	    	// tbsmCount to 2, so a following root ending in ":tbsm" becomes
	    	        	    	// "...:tbsm2".
	    	        	    	this.tbsmCount++;

	    	        	    } else if (rootKeyword.equals(TBSMSTATUS)){
	    	        	    	this.tbsmStatusCount++;

	    	        	    } else if (rootKeyword.equals(TECSTATUS)){
	    	        	    	this.tecStatusCount++;

	    	        	    } else if (rootKeyword.equals(TNGSTATUS)){
	    	        	    	this.tngStatusCount++;

	    	        	    } else if (rootKeyword.equals(NVDSTATUS)){
	    	        	    	this.nvdStatusCount++;

	    	        	    } else if (rootKeyword.equals(ID)){
	    	        	    	this.idCount++; 

	    	        	    } else if (rootKeyword.equals(LIKEID)){
	    	        	    	this.likeidCount++;   

	    	        	    } else if (rootKeyword.equals(ATTR)){
	    	        	    	this.attrCount++;  

	    	        	    } else {		    	        	    	
		    	        	// Any other keyword is stored with its raw value under its numbered
		    	        	// root, using the same event, bulk or delta choice as the class
		    	        	// branch.
		    	        	String tmpRoot = this.manipulateRootEnd(rootName);
		    	            if(startNewTransaction){
		                		sjh.insertCLEvData(trId, counter, tmpRoot, rootKeyword, rootAttribute);
		                	} else if(trType == 1){
			                    sjh.insertCLBulkData(trId, counter, tmpRoot, rootKeyword, rootAttribute, mType);		                                		
			                } else {
			                    sjh.insertCLDeltaData(trId, counter, tmpRoot, rootKeyword, rootAttribute, mType);		                                		
			                }
	    	            }	    	                
	    	            }  

	    	            // The counter has advanced one past the number of events written, so
	    	            // counter-1 is the event count recorded with the commit.
	    	            if(startNewTransaction){
                            sjh.updateCLStageState(trId, COMMIT_STATE, counter-1, tmif.getMessageNumber());
                            // The shared IPC info is flagged so that the next transaction job can
                            // be started.
                            asisi.getASIIPCInfo().setStartProcessNextTransactionJob(true);
	    	            } else {
		    	            // Update processed Information
		    	            regInst.completeCounters(mType);	    	            	
	    	            }	    	            

	        		} else {
		                // The message body is logged because none of its elements were stored.
		                if(xLog.isLogging) xLog.text(4L, this, M_PROCESS, "ERROR:  unable to allocate transaction id " + tmif.getTransactionID() + "\n" + tmif.getMessageBody() );	        			
	        		}


	        	}
	        	
        } catch(ASIExUnregisteredSID ex) {
            // The exception is caught inside the else branch, so the exit trace still runs and the
            // method returns null.
            if(xLog.isLogging) xLog.text(4L, this, M_PROCESS, "ERROR:  Event receivied for an unregistered sid: " + tmif.getSessionID());
        } catch(ASIExNullSID ex) {
            if(xLog.isLogging) xLog.text(4L, this, M_PROCESS, "ERROR:  Null SID received for: " + toString());
        }
    }    
       
        
        if (xLog.isLogging) xLog.exit(16384L, this, M_PROCESS);
		
        // Nothing assigns returnString, so event processing always returns null.
        return(returnString);
    } 

    
	/**
	 * manipulateRootEnd
	 * 
	 * Based upon the needs of the CURRENT protocol we are processing,
	 * manipulate root to include proper ID, etc information
	 *
	 * @param String root:  Original root
	 * 
	 * @return: String = the root with the matching counter appended, or null if root is null*/	
    private String manipulateRootEnd(String root){
    	String ret = null;
    	
    	// A null root gives null, which is then passed on to the insert call.
    	if(root != null){
    		// The ":attr" test comes first; such a root also gets its ":id" or ":likeid" numbered,
    		// e.g. "event:id:attr" with idCount 2 and attrCount 3 becomes "event:id:attr3" and
    		// then "event:id2:attr3".
    		if(root.endsWith(this.COLONATTR)){
    			ret = this.manipulateRootId(root + this.attrCount);
    		} else if (root.endsWith(this.COLONID)){
    			ret = (root + this.idCount);
    		} else if (root.endsWith(this.COLONLIKEID)){
    			ret = (root + this.likeidCount);
    		} else if (root.endsWith(this.COLONTBSM)){
    			ret = (root + this.tbsmCount);
    		} else if (root.endsWith(this.COLONTBSMSTATUS)){
    			ret = (root + this.tbsmStatusCount);    			
    		} else if (root.endsWith(this.COLONTECSTATUS)){
    			ret = (root + this.tecStatusCount);    			
    		} else if (root.endsWith(this.COLONTNGSTATUS)){
    			ret = (root + this.tngStatusCount);    			
    		} else if (root.endsWith(this.COLONNVDSTATUS)){
    			ret = (root + this.nvdStatusCount);    			
    		} else {
    			// Roots with no known suffix are returned unchanged.
    			ret = root;
    		}
    	} 	
    	
    	return ret;
    }
    
	/**
	 * manipulateRootId
	 * 
	 * Based upon the needs of the CURRENT protocol we are processing,
	 * manipulate root ID.
	 *
	 * @param String root:  Original root with ID's
	 * 
	 * @return: String = the root with the id or likeid counter inserted after the first
	 *          ":id" or ":likeid", or the unchanged root if neither is found*/	
    private String manipulateRootId(String root){
    	int id_position;
    	
        // Only the first ":id" is numbered, and ":likeid" is tried only when no ":id" is present
        // anywhere in the root.
        if((id_position = root.indexOf(this.COLONID)) != -1) {  
        	if(id_position == 0){
        		return (this.COLONID + this.idCount + root.substring(COLONID.length()));
        	} else {
        		// The counter goes right after the matched suffix, e.g. "a:id:attr2" with idCount
        		// 4 gives "a:id" + "4" + ":attr2".
        		return (root.substring(0, id_position + COLONID.length()) + this.idCount + root.substring(id_position + COLONID.length()));
        	}
        } else if ((id_position = root.indexOf(this.COLONLIKEID)) != -1){
        	if(id_position == 0){
        		return (this.COLONLIKEID + this.likeidCount + root.substring(COLONLIKEID.length()));
        	} else {
        		return (root.substring(0, id_position + COLONLIKEID.length()) + this.likeidCount + root.substring(id_position + COLONLIKEID.length()));
        	}
        }
        // A root with neither segment keeps only the attr number already appended by the caller.
        return(root);
    }
}

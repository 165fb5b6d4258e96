package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.TransportMessageIF;

import java.util.Iterator;
import java.util.Vector;

/**
 * This is the adapterMessage class that represents a 'event' message type.
 * Upon receipt we are to take the body of the ashxml message (the event information)
 * and insert it into the event, bulk or delta data.
 * 
 * The attr, id, likeid, tbsm, tbsmstatus, tecstatus, nvdstatus and tngstatus tags
 * are counted within the context of an 'event' xml segment, and the counts
 * are appended to the matching root names.
 * 
 */
class ASIAdapterMessageEvent extends ASIAdapterMessage {
	/**
	 * The per-event tag counters are instance fields, so they carry over between calls; rows
	 * before the first 'event' element use the values left by the previous message.
	 */
	private static final String M_PROCESS = "process";		// method name

	// Events Elements we want to handle:
	public static final String EVENT = "event";
	private static final String CLASS = "class";
	private static final String PRDVER = "prodver";
	private static final String TBSM = "tbsm";
	private static final String TBSMSTATUS = "tbsmstatus";
	private static final String TECSTATUS = "tecstatus";
	private static final String NVDSTATUS = "nvdstatus";
	private static final String TNGSTATUS = "tngstatus";
	private static final String ATTR = "attr";
	private static final String ID = "id";
	private static final String LIKEID = "likeid";
	
	private static final String COLONATTR = ":attr";
	private static final String COLONID = ":id";
	private static final String COLONLIKEID = ":likeid";
	private static final String COLONTBSM = ":tbsm";
	private static final String COLONTBSMSTATUS = ":tbsmstatus";
	private static final String COLONTECSTATUS = ":tecstatus";
	private static final String COLONNVDSTATUS = ":nvdstatus";
	private static final String COLONTNGSTATUS = ":tngstatus";

	private static final int COMMIT_STATE = 1;			// stage this transaction
	
    /**
     * The constructor, really just initializes the superclass
     * @param i the integer to represent the message type
     */
	ASIAdapterMessageEvent(int i) {
		super(i);
	}
	
	/**
	 * This method is called to handle and process the event message.
	 * The event message contains 1 or 'n' events; each 'event' element starts
	 * a new event counter and resets the per-event tag counters.
	 * If no transaction was begun for this message, a transaction is allocated here
	 * and committed once the message has been stored.
	 * @param asiInfo  the general ASI info - queues, sessions, etc (the control block of sorts)
	 * @param qObjToProcess  the information from the transport message
	 * @param logger  the trace logger
	 * @param dbHandle  the database handler
	 * @return null always
	 */		
	public String process(ASISessionInfo asiInfo, TransportMessageIF qObjToProcess, TraceLogger logger, ASIJDBCHandler dbHandle) {
		if (logger.isLogging) {logger.entry(16384L, this, M_PROCESS);}
		
		ASIParsedMessage pm;								// parsed message object
		ASIRegistrationInstance aiRegInst;		// temporary registration instance
		Iterator rowsIterator;									// iterate over a registration instance		
		int transactionId;										// transaction id returned from acquiring a transaction stage row			
		int transType;											// bulk or delta, saved from the 'begin'	
		boolean classFound = false;							// true once a class has been found for the current event
		int eventCnt;
		boolean brandNewTr = false;
		int typeOfEv = 0;
		String rootKey;
		int transId;
		String strResponse = null;							// no response
		
        System.out.println("Event message processing - type: " + super.getType() + " TrID: " + qObjToProcess.getTransactionID() + " MsgNumber: " + qObjToProcess.getMessageNumber());
        
        if (getParsedMessage() != null) {	
			try {
                // get registration instance by SID
                aiRegInst = asiInfo.getRegistrationInstance(qObjToProcess.getSessionID());

                // Result handling below: -2 marks a failed transaction and skips the message, -1
                // means no 'begin' was seen, any other value is the existing stage id.
                transId = aiRegInst.getTrId(qObjToProcess.getTransactionID(), qObjToProcess.getMessageNumber());
                
                // if we're looking at a failed transaction, do not continue
                if (transId != ASIRegistration.TR_TIMEOUT) {
                    typeOfEv = super.getType();     // save the type of event
                    
                    if (transId == ASIRegistration.TR_ID_NULL) {
                    	 // no transaction begun, allocate one ourselves
                    	 transType = ASIRegistration.TR_TYPE_EVENT;
                         transactionId = dbHandle.updateCLStage(aiRegInst.getRegistrationId(), transType, qObjToProcess.getTransactionID(), qObjToProcess.getMessageNumber());
                    	 brandNewTr = true;
                    }
                    else {
                    	 transactionId = transId;       // the tr id from the stage
                    	 // check the register instance for the transaction type
                    	 transType = aiRegInst.getTrType();
                    }
                    
                    // Only a fresh allocation can give -1 here, because an existing stage id was
                    // already checked against -1.
                    if (transactionId != -1) {
                        // data gets related via the transaction id (clStageId in the db) and a transaction event counter
                		eventCnt = 1;   // 1st event in transaction
                		if (!brandNewTr) {
                             // A begun transaction takes its event numbers from the registration
                             // instance, so numbering continues across several event messages of
                             // one transaction.
                             eventCnt = aiRegInst.updateCounters(typeOfEv);     // in case moved to next event in an uncommitted transaction 
                		}
                		
                		for (rowsIterator = ((Vector)getParsedMessage()).iterator(); rowsIterator.hasNext();) {
                			pm = (ASIParsedMessage)rowsIterator.next();
                			
                			// if we have started processing an event (i.e., it was triggered)
                			if (pm.getKeyword().equals(EVENT)) {
                			    if (brandNewTr) {
                			         eventCnt++;
                			    }
                			    else {
                			    	 eventCnt = aiRegInst.updateCounters(typeOfEv);     // get a unique event counter
                			    }

                			    // reset the counter values
                			    attrCount = 1;
                			    idCount = 1;
                			    likeidCount = 1;
                			    tbsmCount = 1;
                			    tbsmStatusCount = 1;
                			    tecStatusCount = 1;
                			    tngStatusCount = 1;
                			    nvdStatusCount = 1;

                			    classFound = false;
                			}
                			else if (pm.getKeyword().equals(CLASS)) {
                				// the class value is stored as its CID list
                            	String cidList = asiInfo.getCIDList(pm.getValue(), dbHandle);
                                // The class value is replaced by its CID list before storing.
                                // Setting classFound afterwards makes any later prodver in the
                                // same event ignored.
                                rootKey = manipulateRootEnd(pm.getRoot());
								if (brandNewTr) {
                                    dbHandle.insertCLEvData(transactionId, eventCnt, rootKey, pm.getKeyword(), cidList);
								}
								else if (transType == ASIRegistration.TR_TYPE_BULK) {
                                    dbHandle.insertCLBulkData(transactionId, eventCnt, rootKey, pm.getKeyword(), cidList, typeOfEv);
                                }
                                else {
                                    dbHandle.insertCLDeltaData(transactionId, eventCnt, rootKey, pm.getKeyword(), cidList, typeOfEv);
                                }
                    			classFound = true;
                			}
                			else {
                        			// A prodver is stored only when it comes before the class of
                        			// its event; after the class it is logged and dropped.
                        			if (pm.getKeyword().equals(PRDVER)) {
                        				if (classFound) {
                        					if (logger.isLogging) {logger.text(4L, this, M_PROCESS, 
        			 					      "ERROR:  'prodVer' = " + pm.getValue() + 
        			 					      " but 'class' has already been found, prodver will be ignored.");}
                        				}
                        				else {
                        					String cidList = asiInfo.getCIDList(pm.getValue(), dbHandle);
                        					rootKey = manipulateRootEnd(pm.getRoot());
                        					
                        					if (brandNewTr) {
                        						dbHandle.insertCLEvData(transactionId, eventCnt, rootKey, pm.getKeyword(), cidList);
                        					}
                        					else if (transType == ASIRegistration.TR_TYPE_BULK) {
                        						dbHandle.insertCLBulkData(transactionId, eventCnt, rootKey, pm.getKeyword(), cidList, typeOfEv);
                        					}
                        					else {
                        						dbHandle.insertCLDeltaData(transactionId, eventCnt, rootKey, pm.getKeyword(), cidList, typeOfEv);
                        					}
                        				}
                        			}
                        			else {
	                					// Tag rows are not stored themselves. Each one only raises
	                					// the counter that manipulateRootEnd appends to later
	                					// roots ending in the matching ':' name.
	                					if (pm.getKeyword().equals(TBSM)) {
	                						tbsmCount++;
	                					}
	                					else if (pm.getKeyword().equals(TBSMSTATUS)) {
	                						tbsmStatusCount++;
	                					}
	                					else if (pm.getKeyword().equals(TECSTATUS)) {
	                						tecStatusCount++;
	                					}
	                					else if (pm.getKeyword().equals(TNGSTATUS)) {
	                						tngStatusCount++;
	                					}
	                					else if (pm.getKeyword().equals(NVDSTATUS)) {
	                						nvdStatusCount++;
	                					}
	                					else if (pm.getKeyword().equals(ID)) {
	                						idCount++;
	                					}
	                					else if (pm.getKeyword().equals(LIKEID)) {
	                						likeidCount++;
	                					}
	                					else if (pm.getKeyword().equals(ATTR)) {
	                						attrCount++;
	                					}
	                					else {
	                    					// Every other row is stored with its raw value under a
	                    					// root carrying the current counter.
	                    					rootKey = manipulateRootEnd(pm.getRoot());
	                    					if (brandNewTr) {
	                    						dbHandle.insertCLEvData(transactionId, eventCnt, rootKey, pm.getKeyword(), pm.getValue());
	                    					}
	                    					else if (transType == ASIRegistration.TR_TYPE_BULK) {
	                                            dbHandle.insertCLBulkData(transactionId, eventCnt, rootKey, pm.getKeyword(), pm.getValue(), typeOfEv);
	                                        }
	                                        else {
	                                            dbHandle.insertCLDeltaData(transactionId, eventCnt, rootKey, pm.getKeyword(), pm.getValue(), typeOfEv);
	                                        }
	                					}
                        			}
                			}
                		}
                		
                		// Only a transaction allocated here is committed by this message. A begun
                		// transaction waits for its own 'commit', and its counters are closed
                		// instead.
                		if (brandNewTr) {
                            // commit the stage with the number of events stored
                            dbHandle.updateCLStageState(transactionId, COMMIT_STATE, eventCnt-1, qObjToProcess.getMessageNumber());
                            
                            // start the processing job, since a new record for processing was added to the db
                            asiInfo.getASIIPCInfo().startProcessingJob(1);	
                		}
                		else {
                            aiRegInst.completeCounters(typeOfEv);
                		}
                    }
                    else {
    					if (logger.isLogging) {logger.text(4L, this, M_PROCESS, 
    			            "ERROR:  unable to allocate transaction id " + qObjToProcess.getTransactionID() + "\n" +
    			            qObjToProcess.getMessageBody());}	                	
                    }
                }
                else {
					if (logger.isLogging) {logger.text(4L, this, M_PROCESS, 
			            "ERROR:  timeout(1) for message transaction " + qObjToProcess.getTransactionID() + "\n" +
			            qObjToProcess.getMessageBody());}	                	                    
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
		}
		else {
			if (logger.isLogging) {logger.text(4L, this, M_PROCESS, 
				"ERROR:  Event received without sufficient data");}
		}
		
		if (logger.isLogging) {logger.exit(16384L, this, M_PROCESS);}
        return strResponse;
	}

	/**
	 * Return a string formatted with a trailing count denoting a specific occurrence of an
	 * event's field within the current event.
	 * 
	 * @param rtStr a string indicating the order and fieldname for this event data 
	 * @return a string for insertion into the database
	 */
	private String manipulateRootEnd(String rtStr) {
		// A null root stays null. The ':' suffix tests do not overlap; for example ':likeid' does
		// not end with ':id'.
		if (rtStr != null) {
			if (rtStr.endsWith(COLONATTR)) {
				// Attribute roots also get the id or likeid count inside them. With attrCount 3
				// and idCount 4, "x:id:attr" becomes "x:id4:attr3".
				return manipulateRootId(rtStr + attrCount);
			}
			else if (rtStr.endsWith(COLONID)) {
				return rtStr + idCount;
			}
			else if (rtStr.endsWith(COLONLIKEID)) {
				return rtStr + likeidCount;
			}
			else if (rtStr.endsWith(COLONTBSM)) {
				return rtStr + tbsmCount;
			}
			else if (rtStr.endsWith(COLONTBSMSTATUS)) {
				return rtStr + tbsmStatusCount;
			}
			else if (rtStr.endsWith(COLONTECSTATUS)) {
				return rtStr + tecStatusCount;
			}
			else if (rtStr.endsWith(COLONTNGSTATUS)) {
				return rtStr + tngStatusCount;
			}
			else if (rtStr.endsWith(COLONNVDSTATUS)) {
				return rtStr + nvdStatusCount;
			}
			else {
				return rtStr;
			}
		}
		else {
			return null;
		}
	}	

	/**
	 * Return a string with the current 'id' (or 'likeid') count inserted after the
	 * first ':id' (or ':likeid') in the string.
	 * 
	 * @param rtStr a string indicating the order and fieldname for this event data
	 * @return a string for insertion into the database
	 */
	private String manipulateRootId(String rtStr) {
		int ndx;
		// Only the first ':id' gets the count, and ':likeid' is used only when no ':id' is found.
		// The string is returned unchanged when neither is present.
		if ((ndx = rtStr.indexOf(COLONID)) != -1) {
			// leading :id case
			if ( ndx == 0 ) {
				return COLONID + idCount + rtStr.substring(COLONID.length());
			}
		
			// everything up to and including the id, the count, then the rest
			return rtStr.substring(0, ndx + COLONID.length()) + idCount +
			       rtStr.substring(ndx + COLONID.length());		
		}
		else if ((ndx = rtStr.indexOf(COLONLIKEID)) != -1) {
			//same story here (See above)
			
			// we can put this at the front
			if ( ndx == 0 ) {
				return COLONLIKEID + likeidCount + rtStr.substring(COLONLIKEID.length());
			}
			
			return rtStr.substring(0, ndx + COLONLIKEID.length()) + likeidCount +
                rtStr.substring(ndx + COLONLIKEID.length());				
		}
		else {
			return rtStr;
		}
	}

	
	/**
	 * All counters start at 1 and are set back to 1 by every 'event' row.
	 */
	private int idCount = 1;            		// counter for ids
	private int attrCount = 1;          		// counter for attributes
	private int likeidCount = 1;        		// counter for likeids
	private int tbsmCount = 1;       			// counter for tbsm
	private int tbsmStatusCount = 1; 			// counter for tbsmstatus
	private int tecStatusCount = 1;  			// counter for tecstatus
	private int tngStatusCount = 1;  			// counter for tngstatus
	private int nvdStatusCount = 1;  			// counter for nvdstatus
}

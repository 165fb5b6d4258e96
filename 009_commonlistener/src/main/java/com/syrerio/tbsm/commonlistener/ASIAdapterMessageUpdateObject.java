package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.TransportMessageIF;

import java.util.Iterator;
import java.util.Vector;

class ASIAdapterMessageUpdateObject extends ASIAdapterMessage{
	static private final String M_PROCESS = "process";

	/* This defines what we act on from the objects section of the CI data */
	public static final String INST = "inst";
	
	
	/* keywords */
	private static final String CLASS = "class";
	private static final String PRDVER = "prodver";
	private static final String INSTID = "instid";
	private static final String DISPLAYNAME = "name";
	private static final String ATTR = "attr";
	private static final String CONTD = "contd";
	private static final String ID = "id";
	private static final String LIKEID = "likeid";
		
	/* root level suffix(es) */
	private static final String COLONATTR = ":attr";
	private static final String COLONID = ":id";
	private static final String COLONLIKEID = ":likeid";
	private static final String COLONCONTD = ":contd";
		
	private static final int COMMIT_STATE = 1;
	private static final int ROLLBACK_STATE = 3;
		
	/**
	 * Counters start at 1 and are reset only here and at each inst tag. Entries before the first
	 * inst tag use values left from an earlier call on this instance.
	 */
	private int idCount;
	private int attrCount;    // simple attr with contd
	private int contdCount;
	private int likeidCount;
	/**
	 * attr entries outside any contd section are counted apart, so contd sections never disturb
	 * their numbering.
	 */
	private int baseAttrCount; // base attr w/o contd

	
	ASIAdapterMessageUpdateObject(int type){
		super(type);
		idCount = 1;
		attrCount = 1;
		contdCount = 1;
		likeidCount = 1;
		baseAttrCount = 1;
	}

	
	/**
	 * This method processes the parsed data for the update-object type message and updates the CL
	 * persistent store accordingly.
	 * @param sessionInfo <code>ASISessionInfo</code>
	 * @param tmif <code>TransportMessageIF</code>
	 * @param tracer <code>TraceLogger</code> 
	 * @param jdbcHandler <code>ASIJDBCHandler</code>
	 */
	public String process(ASISessionInfo sessionInfo,
			TransportMessageIF tmif,
			TraceLogger tracer,
			ASIJDBCHandler jdbcHandler){
		String result = null;
		if (tracer.isLogging)
			tracer.entry(16384L, this, M_PROCESS);
	
		System.out.println("UpdateObject message processing - type: " + super.getType() + " TrID: " + tmif.getTransactionID() + " MsgNumber: " + tmif.getMessageNumber() );
 
		try {	
		
			int trId, state, numRecords;
			ASIRegistrationInstance registrationInstance = sessionInfo.getRegistrationInstance( tmif.getSessionID() );
           
			if (tracer.isLogging)
				tracer.text(1L,this, M_PROCESS, "INFO: Update object sid: " + tmif.getSessionID());
			// look for the transaction ID...
			trId = registrationInstance.getTrId( tmif.getTransactionID(), tmif.getMessageNumber());
	
			// test for TrID timeout...				
			boolean empty_update = false;
			int type = super.getType();    // type associated to the mesage - update
			int tr_type = ASIRegistration.TR_TYPE_NONE;
			// trId -2 means the transaction timed out; nothing is written.
			if ( trId == ASIRegistration.TR_TIMEOUT ){
				// this transaction has timed out
				if (tracer.isLogging)
					tracer.text(4L, this, M_PROCESS, "ERROR:  timeout(1) for message transaction " + tmif.getTransactionID() + "\n" + tmif.getMessageBody());
			}else{
				// check trId here and allocate new if required...
				if (trId == ASIRegistration.TR_ID_NULL){
					// new transaction (delta)
					tr_type = ASIRegistration.TR_TYPE_DELTA;
					trId = jdbcHandler.updateCLStage( registrationInstance.getRegistrationId(),tr_type, tmif.getTransactionID(), tmif.getMessageNumber());
					empty_update = true;
				} else
					tr_type = registrationInstance.getTrType();
				
				// A -1 here means updateCLStage could not allocate a transaction.
				if (trId != -1) {
					Vector vec;
					ASIParsedMessage pm;
		            Iterator iter;
		            vec = (Vector) getParsedMessage();
		            iter = vec.iterator();
                
	                try {
						int curtcpno = 0;
						boolean classNameFound = false;
		            	if (empty_update)
		            		curtcpno = 1;
		            	else
		            		curtcpno = registrationInstance.updateCounters(type);
		            	
		            	while (iter.hasNext()) {
		            		pm = (ASIParsedMessage) iter.next();
		            		String gotOne = new String(pm.getKeyword());
		            	
		            		String rootLeaf1 = pm.getRoot();
		            		String dataValue = pm.getValue();
		            	
		            		// An inst tag opens a new commit point and restarts every counter and
		            		// the class flag for that instance.
		            		if(gotOne.equals(INST)){
		            			// Found a inst tag.  We will now reinitialize our 
		            			// counters so we correctly index through any nested data.
		            			
		            			if (empty_update)
		            				curtcpno++;
		            			else
		            				curtcpno = registrationInstance.updateCounters(type);
		            			
		            			attrCount = 1;
		            			idCount = 1;
		            			likeidCount = 1;
		            			contdCount = 1;
		            			baseAttrCount = 1;
		            			classNameFound = false;
		            		} else if ( gotOne.equals(CLASS)  ) {     
		            			// got a class element, translate to cids
			       				// also, if we already find a class, do not
		            			// write the prodVer data
		            			String newVal = sessionInfo.getCIDList(dataValue, jdbcHandler );
		            			
		            			rootLeaf1 = manipulateRootEnd(rootLeaf1);
		            			// tr_type 1 selects bulk rows; anything else, including a new
		            			// delta transaction, selects delta rows.
		            			if (tr_type == ASIRegistration.TR_TYPE_BULK)
		                  		  	jdbcHandler.insertCLBulkData(trId, curtcpno, rootLeaf1, gotOne, newVal, type);
		                  	 	else
		                  	 		jdbcHandler.insertCLDeltaData(trId, curtcpno, rootLeaf1, gotOne, newVal, type);
		            			classNameFound = true;
		            		} else if (gotOne.equals(PRDVER)){
		            			// don't write the prodVer data once a class has been found
		            			if(classNameFound == false){
		            				String newVal = sessionInfo.getCIDList(dataValue, jdbcHandler );
		                  		  	rootLeaf1 = manipulateRootEnd(rootLeaf1);
		                  		  	if (tr_type == ASIRegistration.TR_TYPE_BULK)
		                  		  		jdbcHandler.insertCLBulkData(trId, curtcpno, rootLeaf1, gotOne, newVal, type);
		                  		  	else
		                  		  		jdbcHandler.insertCLDeltaData(trId, curtcpno, rootLeaf1, gotOne, newVal, type);
		            			}else{
		            				// tell the user through trace that we're ignoring the prodVer   
		            				if (tracer.isLogging)
			            				tracer.text(4L, this, M_PROCESS, "ERROR:  " + "'prodVer' = " +  dataValue + " but 'class' has already been found, prodver will be ignored.");
		            			}
		            		} else if ( gotOne.equals(ATTR) ) {
		            			// A root containing :contd counts toward the contained attr
		            			// numbering, any other toward the base numbering. A null root
		            			// throws here and ends the loop through the catch below.
		            			if(rootLeaf1.indexOf(COLONCONTD) == -1){
		            				baseAttrCount++;
		            			}else{
		            				attrCount++;
		            			}
		            		} else if ( gotOne.equals(ID) ) {
		            			idCount++;
		            		} else if ( gotOne.equals(LIKEID) ) {
		            			likeidCount++;
		            		} else if ( gotOne.equals(CONTD)) {
		            			/*
		            			 * A contd tag starts a new contained section: advance the contd
		            			 * counter and restart the attr, id and likeid counters within it.
		            			 */
		            			contdCount++;
		            			// baseAttrCount is not reset, so base attr numbering continues
		            			// across contd sections.
		            			attrCount = 1;
		            			idCount = 1;
		            			likeidCount = 1;
		            		}
		            		else { 
		            			// Every other keyword is written as sent, with only its root key
		            			// renumbered.
		            			rootLeaf1 = manipulateRootEnd(rootLeaf1);
		            			if (tr_type == ASIRegistration.TR_TYPE_BULK)
		            				jdbcHandler.insertCLBulkData(trId, curtcpno, rootLeaf1, gotOne, dataValue, type);
		            			else
		            				jdbcHandler.insertCLDeltaData(trId, curtcpno, rootLeaf1, gotOne, dataValue, type);
		            		}
		            	}
		            	
		            	if (empty_update) {
	                		// do the final commit of the staged data
							// calculate the number of commit points - will be 1 less than the numbered row committed
	                		numRecords = curtcpno - 1;  // 0 based
	                		state = COMMIT_STATE;
	                		jdbcHandler.updateCLStageState(trId, state, numRecords, tmif.getMessageNumber());
	                		sessionInfo.getASIIPCInfo().startProcessingJob(1);
		            	} else {
		            		// An existing transaction is left open; only the registration counters
		            		// are completed.
		            		registrationInstance.completeCounters(type);
		            	}
					} catch (Exception e){
					if (tracer.isLogging)
						tracer.text(1L, this, M_PROCESS, "ERROR: (2) SQL error during batch update for sid " + tmif.getSessionID() + " trId " + trId + "\n" + e);
					// A transaction opened by this message is marked rolled back, not left open.
					if (empty_update)
						jdbcHandler.updateCLStageState(trId, ROLLBACK_STATE, null);
					}
				} else {
					if (tracer.isLogging)
						tracer.text(4L, this, M_PROCESS, "ERROR:  unable to allocate transaction id " + tmif.getTransactionID() + "\n" + tmif.getMessageBody());
				}
				
		    } // !timeout
		} catch (ASIExUnregisteredSID ex) {
			if (tracer.isLogging)
				tracer.text(4L, this, M_PROCESS, "ERROR:  Unregistered sid: " + tmif.getSessionID());
		} catch (ASIExNullSID ex2) {               
			if (tracer.isLogging)
				tracer.text(4L, this, M_PROCESS, "ERROR:  Null SID received for: " + this.toString());
		}
			
		if (tracer.isLogging)
		    tracer.exit(16384L, this, M_PROCESS);
					
		return result;
	}
	
	/**
	 * This method manipulates the rootleafi value.<br>
	 * A string is passed in from the root leaf data from a message and updated with the
	 * appropriate count values.  This results in a secondary root key as follows:<br>
	 * <code>RootKey :x</code> -> <code>RootKey :xN</code> <br>
	 * @param rootKey
	 * @return new root leaf value for the key with appropriate multiplicity of "rootKey"
	 */
	private String manipulateRootEnd(String rootKey){
		String result = null;
		
		if(rootKey != null){
			if(rootKey.endsWith(COLONATTR)){
				if(rootKey.indexOf(COLONCONTD) == -1){
					result = rootKey + baseAttrCount;
				}else{
					result = rootKey + attrCount;
					result = manipulateRootId(result);
				}
			}else if(rootKey.endsWith(COLONID)){
				result = rootKey + idCount;
				result = manipulateRootContd(result);
			}else if(rootKey.endsWith(COLONLIKEID)){
				result = rootKey + likeidCount;
				result = manipulateRootContd(result);
			}else{
				result = rootKey;
			}
		}
		
		return result;
	}
	
	/**
	 * This method manipulates the rootleafi value for "contd" tagged data.<br>
	 * A string is passed in from the root leaf data from a message and updated with the
	 * appropriate count values.  This results in a secondary root key as follows:<br>
	 * <code>RootKey + ":contd"</code> -> <code>RootKey + ":contd" + N</code> <br>
	 * @param rootKey
	 * @return new root leaf value for the contd key with appropriate multiplicity of "rootKey"
	 */
	private String manipulateRootContd(String rootKey){
		String result = null;
		
		int colonIndex;
		
		colonIndex = rootKey.indexOf(COLONCONTD);
		if(colonIndex == 0){
			result = COLONCONTD + contdCount + rootKey.substring(COLONCONTD.length());
		} else if(colonIndex != -1){
			result = rootKey.substring(0,colonIndex + COLONCONTD.length()) + contdCount + rootKey.substring(colonIndex + COLONCONTD.length());
		} else {
			result = rootKey;
		}
		
		return result;
	}
	
	/**
	 * This method manipulates the rootleafi value for id and likeid.<br>
	 * A string is passed in from the root leaf data from a message and updated with the
	 * appropriate count values.  This results in a secondary root key as follows:<br>
	 * <code>RootKey + ":id"</code> -> <code>RootKey + ":id" + N</code> <br>
	 * <code>RootKey + ":likeid"</code> -> <code>RootKey + ":likeid" + N</code> <br>
	 * @param rootKey
	 * @return new root leaf value for the id or likeid key with appropriate multiplicity of "rootKey"
	 */
	private String manipulateRootId(String rootKey){
		String result = null;
		
		int colonIndex;
		
		colonIndex = rootKey.indexOf(COLONID);
		if(colonIndex != -1){
			if(colonIndex == 0){
				result = COLONID + idCount + rootKey.substring(COLONID.length());
				result = manipulateRootContd(result);
			}else{
				result = rootKey.substring(0,colonIndex + COLONID.length()) + idCount + rootKey.substring(colonIndex + COLONID.length());
				result = manipulateRootContd(result);
			}
		}else{
			colonIndex = rootKey.indexOf(COLONLIKEID);
			if(colonIndex != -1){
				if(colonIndex == 0){
					result = COLONLIKEID + likeidCount + rootKey.substring(COLONLIKEID.length());
					result = manipulateRootContd(result);
				}else{
					result = rootKey.substring(0,colonIndex + COLONLIKEID.length()) + likeidCount + rootKey.substring(colonIndex + COLONLIKEID.length());
					result = manipulateRootContd(result);
				}				
			}else{
				result = rootKey;
			}
		}
		
		return result;
	}
}

package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.TransportMessageIF;

import java.util.Iterator;
import java.util.Vector;

class ASIAdapterMessageUpdateLink extends ASIAdapterMessage{
	static private final String M_PROCESS = "process";

	/* This defines what we act on from the objects section of the CI data */
	public static final String LINK = "link";
	
	
	/* keywords */
	private static final String CLASS = "class";
	private static final String PRDVER = "prodver";
	private static final String TYPE = "type";
	private static final String INSTANCEID = "instid";
	private static final String DISPLAYNAME = "name";
	private static final String ATTR = "attr";
	private static final String TGT = "tgt";
	private static final String ID = "id";
	private static final String LIKEID = "likeid";
	private static final String SRC = "src";
		
	/* root level suffix(es) */
	private static final String COLONATTR = ":attr";
	private static final String COLONID = ":id";
	private static final String COLONLIKEID = ":likeid";
	private static final String COLONTGT = ":tgt";
	private static final String COLONSRC = ":src";
		
	private static final int COMMIT_STATE = 1;
		
	/**
	 * Counters are 1-based and reset only here and at each link tag. process does not reset them
	 * on entry, so entries before the first link tag use values left from an earlier call on this
	 * instance.
	 */
	private int idCount;
	private int attrCount;
	private int tgtCount;
	private int likeidCount;
	private int srcCount;
	
	ASIAdapterMessageUpdateLink(int type){
		super(type);
		tgtCount = 1;
		srcCount = 1;
		attrCount = 1;
		idCount = 1;
		likeidCount = 1;
	}

	
	/**
	 * This method processes the parsed data for the update-link type message and updates the CL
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
	
		System.out.println("UpdateLink message processing - type: " + super.getType() + " TrID: " + tmif.getTransactionID() + " MsgNumber: " + tmif.getMessageNumber() );
 
		try {	
		
			int trId, state, numRecords;
	       
			ASIRegistrationInstance registrationInstance = sessionInfo.getRegistrationInstance( tmif.getSessionID() );
            
			if (tracer.isLogging)
        		tracer.text(1L,this, M_PROCESS, "INFO: Update link sid: " + tmif.getSessionID());
							
			// look for the transaction ID...
			trId = registrationInstance.getTrId( tmif.getTransactionID(), tmif.getMessageNumber());
	
			// test for TrID timeout...				
			boolean empty_update = false;
			int type = super.getType();
			int tr_type = ASIRegistration.TR_TYPE_NONE;
			// trId -2 means the transaction timed out; the message is only traced and nothing is
			// written.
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
				
				// A -1 here comes from updateCLStage and means allocation failed.
				if (trId != -1) {
					try {
						int curtcpno = 0;
						int classFound = 0;
		            	// A new transaction numbers its rows locally from 1; otherwise the
		            	// registration hands out the commit-point number.
		            	if (empty_update)
		            		curtcpno = 1;
		            	else
		            		curtcpno = registrationInstance.updateCounters(type);
		            	
	                	ASIParsedMessage pm;
		            	for(Iterator i=((Vector) getParsedMessage()).iterator(); i.hasNext(); ){
		            		pm = (ASIParsedMessage) i.next();
		            		String gotOne = new String(pm.getKeyword());
		            	
		            		String rootLeaf1 = pm.getRoot();
		            		String dataValue = pm.getValue();
		            	
		            		// Each link tag opens a new commit point and restarts every section
		            		// counter, so numbering never carries from one link into the next.
		            		if(gotOne.equals(LINK)){
		            			// Found a link tag.  We will now reinitialize our 
		            			// counters so we correctly index through any nested data.
		            			
		            			if (empty_update)
		            				curtcpno++;
		            			else
		            				curtcpno = registrationInstance.updateCounters(type);
	           			    	
		            			attrCount = 1;
		            			idCount = 1;
		            			likeidCount = 1;
		            			tgtCount = 1; 
		            			srcCount = 1;
		            			// Clearing classFound lets the next link write its own type value.
		            			classFound = 0;
		            		} else if ( gotOne.equals(CLASS) || gotOne.equals(PRDVER)) {     
		            			// got a class element, translate to cids
			       				// also, if we already find a class, do not
		            			// write the type data
		            			String newVal = sessionInfo.getCIDList(dataValue, jdbcHandler );
		            			
		            			rootLeaf1 = manipulateRootEnd(rootLeaf1);
		            			// tr_type 1 writes bulk rows; any other value, including 2 for a
		            			// new transaction, writes delta rows.
		            			if (tr_type == ASIRegistration.TR_TYPE_BULK)
		                  		  	jdbcHandler.insertCLBulkData(trId, curtcpno, rootLeaf1, gotOne, newVal, type);
		                  	 	else
		                  	 		jdbcHandler.insertCLDeltaData(trId, curtcpno, rootLeaf1, gotOne, newVal, type);
		            			classFound = 1;
		            		} else if (gotOne.equals(TYPE)){
		            			// don't write the type data once a class has been found
		            			if(classFound == 0){
		            				rootLeaf1 = manipulateRootEnd(rootLeaf1);
		            				if (tr_type == ASIRegistration.TR_TYPE_BULK)
		            					jdbcHandler.insertCLBulkData(trId, curtcpno, rootLeaf1, gotOne, dataValue, type);
		                  		  	else
		                  		  		jdbcHandler.insertCLDeltaData(trId, curtcpno, rootLeaf1, gotOne, dataValue, type);
		            			}else{
		            				// tell the user through trace that we're ignoring the value
		            				if (tracer.isLogging)
		            					tracer.text(4L, this, M_PROCESS, "ERROR:  " + "'prodVer' = " +  dataValue + " but 'class' has already been found, prodver will be ignored.");
		            			}
		            		} else if ( gotOne.equals(ATTR) ) {
		            			attrCount++;
		            		} else if ( gotOne.equals(ID) ) {
		            			idCount++;
		            		} else if ( gotOne.equals(LIKEID) ) {
		            			likeidCount++;
		            		} else if ( gotOne.equals(TGT)) {
		            			tgtCount++;
		            			attrCount = 1;
		            			idCount = 1;
		            			likeidCount = 1;
		            		} else if ( gotOne.equals(SRC)) {
		            			srcCount++;
		            			attrCount = 1;
		            			idCount = 1;
		            			likeidCount = 1;
		            		}
		            		else { 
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
		            		// An already open transaction is not committed here; only the
		            		// registration counters are completed.
		            		registrationInstance.completeCounters(type);
		            	}
					} catch (Exception e){
					if (tracer.isLogging)
						 tracer.text(1L, this, M_PROCESS,
								 "ERROR: SQL error during batch update for sid " +
								 tmif.getSessionID() + " trId " + trId +
								 "\n" + e.getMessage());
					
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
		
		// result is never assigned, so null is returned on every path.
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
				result = rootKey + attrCount;
				result = manipulateRootId(result);
			}else if(rootKey.endsWith(COLONID)){
				result = rootKey + idCount;
				result = manipulateRootTgtSrc(result);
			}else if(rootKey.endsWith(COLONLIKEID)){
				result = rootKey + likeidCount;
				result = manipulateRootTgtSrc(result);
			}else{
				result = rootKey;
			}
		}
		
		return result;
	}
	
	/**
	 * This method manipulates the rootleafi value for tgt and src<br>
	 * A string is passed in from the root leaf data from a message and updated with the
	 * appropriate count values.  This results in a secondary root key as follows:<br>
	 * <code>RootKey + ":tgt"</code> -> <code>RootKey + ":tgt" + N</code> <br>
	 * <code>RootKey + ":src"</code> -> <code>RootKey + ":src" + N</code> <br>
	 * @param rootKey
	 * @return new root leaf value for the tgt or src key with appropriate multiplicity of "rootKey"
	 */
	private String manipulateRootTgtSrc(String rootKey){
		String result = null;
		
		int colonIndex;
		
		colonIndex = rootKey.indexOf(COLONTGT);
		if(colonIndex != -1){
			if(colonIndex == 0){
				result = COLONTGT + tgtCount + rootKey.substring(COLONTGT.length());
			}else{
				result = rootKey.substring(0,colonIndex + COLONTGT.length()) + tgtCount + rootKey.substring(colonIndex + COLONTGT.length());
			}
		}else{
			colonIndex = rootKey.indexOf(COLONSRC);
			if(colonIndex != -1){
				if(colonIndex == 0){
					result = COLONSRC + srcCount + rootKey.substring(COLONSRC.length());
				}else{
					result = rootKey.substring(0,colonIndex + COLONSRC.length()) + srcCount + rootKey.substring(colonIndex + COLONSRC.length());
				}
			}else{
				result = rootKey;
			}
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
				result = manipulateRootTgtSrc(result);
			}else{
				result = rootKey.substring(0,colonIndex + COLONID.length()) + idCount + rootKey.substring(colonIndex + COLONID.length());
				result = manipulateRootTgtSrc(result);
			}
		}else{
			colonIndex = rootKey.indexOf(COLONLIKEID);
			if(colonIndex != -1){
				if(colonIndex == 0){
					result = COLONLIKEID + likeidCount + rootKey.substring(COLONLIKEID.length());
					result = manipulateRootTgtSrc(result);
				}else{
					result = rootKey.substring(0,colonIndex + COLONLIKEID.length()) + likeidCount + rootKey.substring(colonIndex + COLONLIKEID.length());
					result = manipulateRootTgtSrc(result);
				}
			}else{
				result = rootKey;
			}
		}
		
		return result;
	}
}

package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.TransportMessageIF;

import java.util.Iterator;
import java.util.Vector;

/**
 * 
 * Processor class for register protocol messages.
 * 
 */



class ASIAdapterMessageRegister extends ASIAdapterMessage{

    /* Flow call points */
    private static final String M_PROCESS = "process";
    
    /* Keywords */  

    private static final String INSTRID        = "instrid";
    private static final String INSTRADDRESS   = "instraddress";
    private static final String SUPPORTDELTA   = "supportdelta"; 
    private static final String SUPPORTBULK    = "supportbulk";  
    private static final String SUPPORTATWILL  = "supportatwill";
    private static final String SUPPORTEVENTS  = "supportevents";
    private static final String SUPPORTMETHODS = "supportmethods";
    
    private static final String SUPPORTEDCLASSES = "supportedclasses";
    private static final String SUPPORTEDLINKS = "supportedlinks";
    private static final String CLASSNAME = "classname";
    private static final String LINKTYPE = "linktype";
    private static final String TRUE = "true";

    
    
    // ***********************************************************************
    // Constructor for this class.
    //
    // @param type   Int indicating type of this protocol message.
    //
    // @return       <none>
    // ***********************************************************************
    ASIAdapterMessageRegister(int type){
    	super(type);
    }

    // ***********************************************************************
    // Process this protocol message: register.
    //
    // @param asisi         ASISessionInfo control class for the session
    // @param tmif          TransportMessageIF containing message to process
    // @param xLog          logger
	// @param sjh           ASIJDBCHandler
    //
    // @return              The registration session id if a response is
    //                      required, otherwise null.
    // ***********************************************************************
    public String process(ASISessionInfo asisi, TransportMessageIF tmif, TraceLogger xLog, ASIJDBCHandler sjh) {
    	// Reads the instrument keywords, then creates or updates the registration keyed by
    	// instrument id and address. A new registration instance is always added for this session.
    	String returnString = null;

    	ASIParsedMessage   parsedMessageElement = null;
    	String rootKeyword   = null;
    	String rootName      = null;
    	String rootAttribute = null;
    	
    	String instrId      = null;
        String instrAddress = null;
        boolean supportBulk    = false;
        boolean supportDelta   = false;
        boolean supportAtWill  = false;
        boolean supportEvents  = false;
        boolean supportMethods = false;  
        
        Vector classNameList = new Vector();
        Vector linkTypeList    = new Vector(); 

    	int regInstId = 0;
        ASIRegistration registration = null;
        String key = null;
    	
        ASIRegistrationInstance regInst = null;
        
        
        if (xLog.isLogging) xLog.entry(16384L, this, M_PROCESS);
        
        
    	System.out.println("Register message processing - type: " + super.getType() + 
                                                     " TrID: " + tmif.getTransactionID() +
                                                 " MsgNumber: " + tmif.getMessageNumber());
    	
        // Get all our Elements
        Vector parsedMessage = (Vector) this.getParsedMessage();        
        // The parsed message must be non-null here, since it is iterated directly.
        Iterator it = parsedMessage.iterator();
        while(it.hasNext()){
    	    parsedMessageElement = (ASIParsedMessage) it.next();
    	    // Compare this keyword with the list of keywords
    	    rootKeyword = parsedMessageElement.getKeyword();
    	    rootName = parsedMessageElement.getRoot();
    	    rootAttribute = parsedMessageElement.getValue();
    	    
    	    if(rootKeyword.equals(INSTRID)){
            	// When a keyword repeats, the last value wins for instrid and instraddress.
            	instrId = rootAttribute;
    	    } else if(rootKeyword.equals(INSTRADDRESS)){
            	instrAddress = rootAttribute;
    	    } else if(rootKeyword.equals(SUPPORTDELTA)){
            	// Support flags only ever turn on. Any value other than 'true' (in any case)
            	// leaves the flag as it was, so a later 'false' cannot clear an earlier 'true'.
            	if(rootAttribute.equalsIgnoreCase(TRUE)){
            		supportDelta = true;
            	}
    	    } else if(rootKeyword.equals(SUPPORTBULK)){
            	if(rootAttribute.equalsIgnoreCase(TRUE)){
            		supportBulk = true;
            	}
            } else if (rootKeyword.equals(SUPPORTATWILL)){
            	if(rootAttribute.equalsIgnoreCase(TRUE)){
            		supportAtWill = true;
            	}
            } else if (rootKeyword.equals(SUPPORTEVENTS)){
            	if(rootAttribute.equalsIgnoreCase(TRUE)){
            		supportEvents = true;
            	}
            } else if (rootKeyword.equals(SUPPORTMETHODS)){
            	if(rootAttribute.equalsIgnoreCase(TRUE)){
            		supportMethods = true;
            	}
            } else if (rootKeyword.equals(CLASSNAME)){
                // A classname counts only under supportedclasses. It is kept only when its CID
                // lookup returns neither a single space nor the attribute text unchanged;
                // otherwise it is logged and dropped.
                if(rootName.equals(SUPPORTEDCLASSES)){
            	String cid = asisi.getCIDList(rootAttribute.trim(), sjh);
            	if(!cid.equals(" ") && !cid.equals(rootAttribute)){
                    classNameList.add(cid);
            	} else {
                    if (xLog.isLogging) xLog.text(4L, this, M_PROCESS, "ERROR:  classname " + rootAttribute + " does not have a valid CID defined." );
            	}
                } else {
                    if (xLog.isLogging) xLog.text(4L, this, M_PROCESS, "ERROR:  Misplaced element:  " + rootKeyword + " attribute: " + rootAttribute + " root: " + rootName);
                }
            } else if (rootKeyword.equals(LINKTYPE)){
                if(rootName.equals(SUPPORTEDLINKS)){
                    // Link types are added exactly as returned by the one-argument lookup, with no
                    // check on the result.
                    linkTypeList.add(asisi.getCIDList(rootAttribute.trim()));
                }else {
                    if (xLog.isLogging) xLog.text(4L, this, M_PROCESS, "ERROR:  Misplaced element:  " + rootKeyword + " attribute: " + rootAttribute + " root: " + rootName);
                }
            } else {
            	// Only non standard keywords we care about are supportedclasses and supportedlinks, both of
            	// which we handle above. So assume anything else is an error.
            	if(!rootKeyword.equals(SUPPORTEDCLASSES) && !rootKeyword.equals(SUPPORTEDLINKS)){
            		
                    if (xLog.isLogging) xLog.text(4L, this, M_PROCESS, "ERROR:  Unrecognized element:  " + rootKeyword + " attribute: " + rootAttribute);    		
            	}
            }
        }               
    	
        // Instrument id and address together form the registration key. Either is null if its
        // keyword was absent.
        key = ASISid.buildSidRegistration(instrId, instrAddress);
        
        

        // Check to see if we have registered to this key 
        // (InstanceId and Address define uniqueness)
        
        registration = asisi.getRegistration(key);
        if(registration == null){

            if (xLog.isLogging) xLog.text(1L, this, M_PROCESS, "INFO:  Add register for sid: " + key + "\nINSTRID: " + instrId + "\nINSTRADDRESS: " + instrAddress + "\nSUPPORTBULK: " + supportBulk + "\nSUPPORTDELTA: " + supportDelta + "\nSUPPORTATWILL: " + supportAtWill + "\nSUPPORTEVENTS: " + supportEvents + "\nSUPPORTMETHODS: " + supportMethods );
            
            // Insert registration into db; list type 1 holds class names, 2 link types
            regInstId =  sjh.insertCLRegistrationRow(instrId, instrAddress, key);   
            // A new registration writes its header row first, then list type 1 with class CIDs and
            // list type 2 with link types, before it is cached.
            sjh.updateCLRegistrationList(regInstId, classNameList, 1);
            sjh.updateCLRegistrationList(regInstId, linkTypeList, 2);
            
            // Create the registration
            registration = new ASIRegistration(instrId, instrAddress, classNameList, linkTypeList, key, regInstId);
            
            // Add the registration to the list of registrations
            asisi.addRegistration(registration);
        } else {
            if (xLog.isLogging) xLog.text(1L, this, M_PROCESS, "INFO:  New registration for sid: " + key );
            int status;
            
            // If the registration already exists, then we need to update. A status
            // of 0 means nothing changed. Otherwise the header row is updated unless
            // the status is 20, 40 or 60, the class list for 20-39 and 60 and above,
            // and the link list for 40 and above.
        	if((status = registration.updateASIRegistration(instrId, instrAddress,
        		                                            classNameList, linkTypeList)) != 0){

        		// Make sure we need to update the registration header
        		if((status != 20) && (status != 40) && (status != 60)){
            		sjh.updateCLRegistrationRow(key, instrId, instrAddress);        			
        		}
        		
                if(((status >= 20) && (status < 40)) || (status >= 60)) {
                    sjh.updateCLRegistrationList(registration.getRegistrationId(), classNameList, 1);
                }
                if((status >= 40)) {
                    sjh.updateCLRegistrationList(registration.getRegistrationId(), linkTypeList, 2);
                }
            }
        }

        // Insert registration instance into db
        regInstId =  sjh.insertCLRegistrationInstanceRow(registration.getRegistrationId(), 
                                                         1, 
        		                                         supportBulk, supportDelta, 
        		                                         supportAtWill, supportEvents, 
        		                                         supportMethods);   
        
        // Add the registration instance
        regInst = new ASIRegistrationInstance(regInstId, registration.getRegistrationId(), 
        		                              1, supportBulk, supportDelta, 
        		                              supportAtWill, supportEvents, supportMethods,
        		                              tmif.getTransactionID(), tmif.getMessageNumber());
        
        registration.addRegistrationInstance(regInst);
        
        
        // Return the sid with its tail replaced by the new instance id
        if(tmif.isResponseRequired()){
            // The reply keeps the key's length, with its last characters replaced by the instance
            // id. A 10-character key and instance id 57 give the first 8 characters plus '57'. An
            // id longer than the key makes diff negative, and substring then throws
            // StringIndexOutOfBoundsException.
            String regIndex = ((new Integer(regInstId)).toString());
            int diff = key.toString().length() - regIndex.length();
            returnString = key.toString().substring(0, diff) + regIndex;
        }
        
        
        if (xLog.isLogging) xLog.exit(16384L, this, M_PROCESS);
		
        return(returnString);
    } 
}

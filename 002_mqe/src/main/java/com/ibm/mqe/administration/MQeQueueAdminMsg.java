package com.ibm.mqe.administration;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAdminMsg;
import com.ibm.mqe.MQeAttribute;
import com.ibm.mqe.MQeAuthenticator;
import com.ibm.mqe.MQeCompressor;
import com.ibm.mqe.MQeCryptor;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeKey;
import com.ibm.mqe.MQeQueue;
import com.ibm.mqe.MQeRemoteQueue;
import com.ibm.mqe.MQeRule;
import com.ibm.mqe.registry.MQeRegistry;

/**
 * MQeQueue administration message.
 * <p>
 * <a href=MQeQueue.html>MQeQueue</a> administration can be performed on
 * a Queue Manager using an administration message to request the
 * desired administration operation.
 * <p>
 * The administration message contains the following fields:
 * <ul>
 * <li>admname - name of the Queue.
 * <li>admtype - Queue class name. 
 * <li>qqmn - Queue Manager name.
 * <li>qd - description.
 * <li>qact - Queue active status.
 * <li>qfd - queue file descriptor/class name. Required for create only.
 * <li>qau - authenticator class name.
 * <li>qcr - cryptor class name.
 * <li>qco - compressor class name.
 * <li>qtr - byte - the type of target registry
 * <ul>
 * <li>Queue_RegistryNone - 0 - no target registry required.
 * <li>Queue_RegistryQMgr - 1 - target registry stored in the queue manager's
 * registry.
 * <li>Queue_RegistryQueue - 2 - target registry stored in the queue's
 * registry.
 * </ul>
 * <li>qar - attribute rule class name. 
 * <li>qr - rule class name.
 * <li>qm - asynchronous/synchronous mode.
 * <li>qp - default message priority.
 * <li>qms - maximum message size.
 * <li>qmqs - maximum queue size.
 * <li>qe - expiry interval.
 * <li>qcs - current queue size.
 * <li>qcd - creation date.
 * <li>qanl - alias names.
 * </ul>
 * For additional details on how to use and attribute Queues
 * see {@link com.ibm.mqe.MQeQueue MQeQueue}.
 * For additional details on how to use administration messages see
 * {@link com.ibm.mqe.MQeAdminMsg MQeAdminMsg}.
 *
 * @see         com.ibm.mqe.MQeQueue
 * @see         com.ibm.mqe.MQeAdminMsg
 *
 */
public class MQeQueueAdminMsg extends MQeAdminMsg {

    // class version
    public static short[] version = {
        1, 2, 1
    };
    // queue administration specific fields admparms (MQeFields fields)
    final static public int Action_AddAlias=52;		
    final static public int Action_RemoveAlias=53;
    final static public String Queue_QMgrName="qqmn";
    final static public String Queue_Active="qact";
    final static public String Queue_Description="qd";
    final static public String Queue_FileDesc="qfd";
    // fields in MQeAttribute
   final static public String Queue_Cryptor="qcr";  
    final static public String Queue_Authenticator="qau"; 
    final static public String Queue_Compressor="qco";  
    final static public String Queue_TargetRegistry="qtr";   
    final static public byte Queue_RegistryNone=0;
    final static public byte Queue_RegistryQMgr=1;
    final static public byte Queue_RegistryQueue=2;
    final static public String Queue_AttrRule="qar";
    final static public String Queue_Rule="qr";	
    
    final static public String Queue_MaxMsgSize="qms";
	final static public String Queue_Priority="qp";
	final static public String Queue_Mode="qm";
	final static public byte Queue_Asynchronous=(byte)1;
	final static public byte Queue_Synchronous=(byte)2;

    final static public String Queue_Expiry="qe";
    final static public String Queue_MaxQSize="qmqs";
    final static public int Queue_NoLimit=-1;	
    final static public String Queue_CurrentSize="qcs";
    final static public String Queue_CreationDate="qcd";
    final static public String Queue_QAliasNameList="qanl";                                   

    // flags
    protected boolean securitySet=false;
    // cached parameters
    protected String qName;
    protected String qQMgrName;
    // internal error handling
    protected boolean abort=false;
    
/**
 * Default constructor - create an empty administration message
 * 
 */
public MQeQueueAdminMsg() throws Exception {
    super();
    manageResourceType="com.ibm.mqe.MQeQueue";
    abort=false;
}
/**
 * Extended constructor - create an administration message for the named queue
 * 
 */
public MQeQueueAdminMsg(String qManagerName, String queueName) throws Exception {
    this();
    getInputFields().putAscii("admname", queueName);
    this.setName(qManagerName, queueName);
}
/**
 * Add an alias name.
 */
public void addAlias(String name) throws Exception {
    // Both addAlias and removeAlias append to the same alias list, and the action is set last.
    // Several calls on one message therefore act on all the names together, with whichever call
    // came last deciding between add and remove.
    changeAlias(name);        
    setAction(Action_AddAlias);
}
/**
 * Add alias fields
 */
public void changeAlias(String name) throws Exception {
    // ensure parms are available
    if (this.contains("admparms")) {
        // Reuse the existing admparms so that alias names and parameters added earlier are kept.
        parms=this.getFields("admparms");
    }
    else {
        parms=new MQeFields();
    }
    // add the new name at the end of the list
    int index=0;
    if (parms.contains(Queue_QAliasNameList)) {
        // Append at the current length. With two names already present, the new name goes under
        // element 2 and the length becomes 3.
        index=parms.getArrayLength(Queue_QAliasNameList);
    }
    parms.putAscii(Queue_QAliasNameList+MQeFields.ArraySeparator+index, name);
    parms.putArrayLength(Queue_QAliasNameList, index+1);
}
/* (non-Javadoc)
 * @see com.ibm.mqe.MQeAdminMsg#characteristics()
 */
public MQeFields characteristics() throws Exception {
    MQeFields characteristics=super.characteristics();
    characteristics.putAscii(Queue_QMgrName,null);   
    characteristics.putUnicode(Queue_Description,null); 
    characteristics.putBoolean(Queue_Active,false);
    characteristics.putAscii(Queue_FileDesc,null);
    characteristics.putAscii(Queue_Authenticator,null);
	characteristics.putAscii(Queue_Cryptor,null);
	characteristics.putAscii(Queue_Compressor,null);
	characteristics.putByte(Queue_TargetRegistry,Queue_RegistryNone);
	characteristics.putAscii(Queue_AttrRule,null);
	characteristics.putAscii(Queue_Rule,null);
    characteristics.putByte(Queue_Mode,Queue_Synchronous);
	characteristics.putByte(Queue_Priority,(byte)4);	
	characteristics.putLong(Queue_Expiry,0);
	characteristics.putInt(Queue_MaxQSize,Queue_NoLimit);  
	characteristics.putInt(Queue_MaxMsgSize,Queue_NoLimit);
	characteristics.putInt(Queue_CurrentSize,0);
	characteristics.putLong(Queue_CreationDate,0);
	// A single null element declares the alias field as an ASCII array without supplying any
	// alias.
	String[] aliases={null};
	characteristics.putAsciiArray(Queue_QAliasNameList,aliases); 	       
	return characteristics; 
} 
/**
 * Check the validity of the name.
 * <p>
 * Throws an exception instead of returning false when the name is invalid.
 * @param name to check
 * @retval true if the name is valid
 */
public boolean checkName(String name) throws MQeException {
    // Throwing code 129 instead of returning false makes callers such as performCreateCheck stop
    // on a bad name.
    if(!super.checkName(name))
        throw new MQeException(129,name+": invalid name");
    else
        return true; // name is fine
}
/**
 * Check the resource contains additional security fields.
 */
protected boolean containsSecurityFields() throws Exception {
    // Only the presence of a field counts, even with a null value. Queue_Rule is not in this set
    // because it is set as a plain characteristic. The result decides transaction level 2 in
    // getResource and the single attribute rebuild in performSetCharacteristic.
    if (getOutputFields().contains(Queue_Authenticator)||
        getOutputFields().contains(Queue_Cryptor)||
        getOutputFields().contains(Queue_Compressor)||
        getOutputFields().contains(Queue_AttrRule)||
        getOutputFields().contains(Queue_TargetRegistry))
        return true;  // security fields
    else return false; // no security fields
}
/**
 * Get the key for this resource in the Queue Manager's Registry
 */
protected String getRegistryKey() {
    // If either name cannot be read from the resource, the literal text "null" takes its place in
    // the key.
    String qName="null";
    String qmName="null";
    // cache name and key values
    try {                   
        qmName=((MQeQueue)manageResource).getQueueManagerName();
        qName=((MQeQueue)manageResource).getQueueName();
    }
    catch (Exception e) {}
    // create registry entry
    return qmName+qMgr.getRegistry().getSeparator()+qName;
}
/**
 * Get the RegistryType identifier
 */
protected String getRegistryType() {     
    return "Queue";
}
/* (non-Javadoc)
 * @see com.ibm.mqe.MQeAdminMsg#getResource()
 */
protected MQe getResource() throws Exception {
    // The level stays 0 for every action except 6, which uses 2 when security fields are present
    // and 1 otherwise.
    int transactionLevel=0;    
    MQe resource=null;    
    // check if security fields are accessed at this time
    if (this.getAction()==Action_Update) {
        if (containsSecurityFields()) transactionLevel=2;
        else transactionLevel=1;
    }
    
    // actions 5 and 4 are not user operations
    boolean userOp=true;
    if (this.getAction()==Action_InquireAll || this.getAction()==Action_Inquire) {
        userOp=false;
    }        
    // get resource 
    resource=(MQeQueue)getResource(transactionLevel, userOp);                         
    // return the matched resource
    return resource;
}
/**
 * Find the queue named in the message, caching its queue manager name.
 */
protected MQe getResource(int transactionLevel, boolean userOp) throws Exception {      
    MQeFields o=getOutputFields();
    MQeQueue qdef=null;
    // The queue manager name is overwritten only when the message carries one; otherwise the
    // cached value, possibly null, is passed on.
    qName=o.getAscii("admname");
    // get queue manager name
    if (o.contains(Queue_QMgrName))
        qQMgrName=o.getAscii(Queue_QMgrName);
    // find the queue using the supplied manager name
    qdef=getAdministrator().openQueue(qQMgrName, qName, transactionLevel, userOp);
    // Replace the cached name with the found queue's own manager name so that performDelete and
    // the target registry mapping use the resolved name.
    qQMgrName=qdef.getQueueManagerName();
    return qdef;
}
/* (non-Javadoc)
 * @see com.ibm.mqe.MQeAdminMsg#isRetry(java.lang.Throwable)
 */
protected boolean isRetry(Throwable e) {
    // Only an MQeException with code 12 or 128 is retried; any other code or exception type gives
    // false.
    boolean retry=false;
    // only retry certain errors
    if ((e instanceof MQeException) 
    && (((MQeException)e).code()==12
     || ((MQeException)e).code()==128))
         retry=true;
    // return result of retry evaluation
    return retry;
}
/**
 * Perform current administrative message action 
 */
protected void performActionSelect() throws Exception {
    switch(getAction()) {            
        // add and delete aliases
        case Action_AddAlias:
        // The registry is saved even when some names failed, because performAlias records each
        // failure instead of throwing.
        performAlias(true);
        performRegistrySave();
        break;
        case Action_RemoveAlias:
        performAlias(false);
        performRegistrySave();
        break;
        default:
        super.performActionSelect();
        break;
	}
}
/**
 * Add or remove queue aliases.
 */
protected void performAlias(boolean add) throws Exception {
	// cache the queue references
	MQeQueue q=(MQeQueue)manageResource;	
	// The list is the one changeAlias built into admparms.
	String[] list=parms.getAsciiArray(Queue_QAliasNameList);
	// queue manager name
	String qmName=q.getQueueManagerName();
	// inspect each alias in turn
	for (int n=0;n<list.length;n++) {
	    // Each name has its own try block, so one failing name does not stop the rest; its error
	    // is recorded against its index.
	    try {
			// add the alias
			if (add==true) {		
				// check alias name not already in use within Queue Manager
				MQeQueue matchq=null;
				try {
					// Look the alias up as a queue name in the same queue manager. Only code 108
					// counts as free; any other error skips this name and is recorded for it.
					matchq=getAdministrator().openQueue(qmName, list[n],0, true);
				}
				catch (MQeException me) {
					// expected exception if no matching queue found
					if (me.code()!=108) throw me;
				} 
				// is the alias value already in use give an error
				if (matchq!=null) 
				throw new MQeException(105,
				        "Already exists as: "+matchq.getQueueManagerName()+"/"+matchq.getQueueName());
				// alias name is free
				q.addQueueAliases(new String[]{list[n]});
			}
			else {
				// Removal is not checked in advance; any exception is recorded against this entry.
				q.removeQueueAlias(list[n]);
			}			
		}
		catch (Exception e) {
		    this.setFieldInError(Queue_QAliasNameList,n,e);
		}
	}
}
/**
 * Check that the queue manager name is valid and names the local queue manager.
 * @retval true if the name is valid.
 * @exception MQeException if the name is invalid or not the local queue manager.
 */
public boolean performCheckQMgrName(String qmName) throws MQeException {
    // Both failures use code 129. The name is trimmed before it is compared with the local name,
    // so " QM1 " matches "QM1".
    if(!super.checkName(qmName)) {
        throw new MQeException(129,qmName+": invalid name");
    }
    else if (!qmName.trim().equals(qMgr.getName())) {
        throw new MQeException(129,qmName+": not local queue manager");
    }
    return true;
}    
/* (non-Javadoc)
 * @see com.ibm.mqe.MQeAdminMsg#performCreate()
 */
protected void performCreate() throws Exception {
    // cache name and key for failure handling
    qName=getInputFields().getAscii("admname").trim();
    // Trim the names so that stray spaces do not reach the checks or the new queue.
    if (parms.contains(Queue_QMgrName)) qQMgrName=parms.getAscii(Queue_QMgrName).trim();
    // default to the local queue manager name
    if ((qQMgrName==null || qQMgrName.length()==0) && qMgr!=null) {
        qQMgrName=qMgr.getName();
    }
    // if parms contain set default values
    performSetDefaults();
    // do the checks on the name and parameters
    performCreateCheck();
    // create the class
    try {
        // If admtype is missing, cannot be loaded or is not an MQeQueue, fall back to the resource
        // type set in the constructor.
        manageResource=(MQeQueue)MQe.loader.loadObject(this.getOutputFields().getAscii("admtype"));
    }
    catch (Exception e) {
        manageResource=(MQe)MQe.loader.loadObject(manageResourceType);
    }
    // set the queue and queue manager names
    ((MQeQueue)manageResource).setQueueName(qName);
    ((MQeQueue)manageResource).setQueueManagerName(qQMgrName);
    // perform set characteristics
    performSetCharacteristics();
    // perform the runtime add
    performRefreshRuntime();
}
/**
 * Extended checks on create.
 * This method can be extended to add additional checks.
 * @exception Exception if the definition is invalid
 */
protected void performCreateCheck() throws Exception {
    // check names valid
    checkName(qName);
    performCheckQMgrName(qQMgrName);
    // the queue store field must be readable
    try {
        // This only proves the value reads as ASCII. A failure marks the field and aborts the
        // create.
        parms.getAscii(Queue_FileDesc);
    }
    catch (Exception e) {
            setFieldInError(Queue_FileDesc,e);
            throw e;
    }
}            
/* (non-Javadoc)
 * @see com.ibm.mqe.MQeAdminMsg#performDelete()
 */
protected void performDelete() throws Exception {
    // delete the queue
    getAdministrator().removeQueue(qQMgrName,qName);
}
/**
 * Get an MQeQueue characteristic.
 * Fields not handled here are passed to the superclass.
 */
protected void performGetCharacteristic(String name) throws Exception {
    // Each value is written back into parms under its own name. Errors are recorded per field
    // instead of thrown, so other fields are still reported.
    MQeQueue q=(MQeQueue)manageResource;	
	try {
		if (name.equals("admname"))
	        parms.putAscii(name,q.getQueueName());
	    else if (name.equals(Queue_QMgrName))
	        parms.putAscii(name,q.getQueueManagerName());
		else if (name.equals(Queue_Active)) {
		    // checkActive signals an inactive queue by throwing, so any exception reads as false.
		    try {
		        q.checkActive();
		        parms.putBoolean(name,true);
		    }
		    catch (Exception e) {
		        // active state trapped by exception
		        parms.putBoolean(name,false);
		    }
		}
		else if (name.equals(Queue_Description))
		    parms.putUnicode(name,q.getDescription());
		else if (name.equals(Queue_CurrentSize))
		    parms.putInt(name,q.getNumberOfMessages());
		else if (name.equals(Queue_CreationDate))
		    parms.putLong(name,q.getCreationDate());
		else if (name.equals(Queue_FileDesc)) 
		    parms.putAscii(name,q.getQueueStore());	
		else if (name.equals(Queue_Rule)) 
		    parms.putAscii(name,q.getRuleClass());
		else if (name.equals(Queue_MaxMsgSize)) 
		    parms.putInt(name,q.getMaxMessageSize());		    
		else if (name.equals(Queue_Priority)) 
		    parms.putByte(name,q.getDefaultPriority());		    
		else if (name.equals(Queue_Mode)) 
		    parms.putByte(name,q.getAccessMode());		    
		else if (name.equals(Queue_Expiry)) 
		    parms.putLong(name,q.getExpiryInterval());		    
		else if (name.equals(Queue_MaxQSize)) 
		    parms.putInt(name,q.getMaxQueueSize());		    
		else if (name.equals(Queue_QAliasNameList)) 
		    parms.putAsciiArray(name,q.listQueueAliases());		    
		else if (name.equals(Queue_Cryptor)) {
		   	// get queue attribute for this instance of the queue
		   	String cryptorType=null;
		   	// Each security field reports null when the queue has no attribute or lacks that
		   	// component.
		   	MQeAttribute qa=((MQeQueue)manageResource).getQueueAttribute();
		   	// see if security defined
			if (qa!=null) {
				MQe cryptor=qa.getCryptor();
				if (cryptor!=null) cryptorType=cryptor.type();		
			}	    
			// put resolved type in response
		    parms.putAscii(name,cryptorType);
		}
		else if (name.equals(Queue_Authenticator)) {
		   	// get queue attribute for this instance of the queue
		   	String authenticatorType=null;
		   	MQeAttribute qa=((MQeQueue)manageResource).getQueueAttribute();
		   	// see if security defined
			if (qa!=null) {
				MQe authenticator=qa.getAuthenticator();
				if (authenticator!=null) authenticatorType=authenticator.type();		
			}	    
			// put resolved type in response
		    parms.putAscii(name,authenticatorType);
		}
		else if (name.equals(Queue_Compressor)) {
		   	// get queue attribute for this instance of the queue
		   	String compressorType=null;
		   	MQeAttribute qa=((MQeQueue)manageResource).getQueueAttribute();
		   	// see if security defined
			if (qa!=null) {
				MQe compressor=qa.getCompressor();
				if (compressor!=null) compressorType=compressor.type();		
			}	    
			// put resolved type in response
		    parms.putAscii(name,compressorType);
		}
		else if (name.equals(Queue_AttrRule)) {
		   	// get queue attribute for this instance of the queue
		   	String ruleType=null;
		   	MQeAttribute qa=((MQeQueue)manageResource).getQueueAttribute();
		   	// see if security defined
			if (qa!=null) {
				MQe rule=qa.getRule();
				if (rule!=null) ruleType=rule.type();		
			}	    
			// put resolved type in response
		    parms.putAscii(name,ruleType);
		}
		else if (name.equals(Queue_TargetRegistry)) {
		   	// default to no target registry
		    int targetRegistry=Queue_RegistryNone;
		   	MQeAttribute qa=((MQeQueue)manageResource).getQueueAttribute();
		   	// see if security defined
			if (qa!=null) {
				// A target equal to the queue manager name maps to 1, any other non-null target
				// maps to 2, and null stays 0. This mirrors the targets written by
				// performSetAttribute.
				String target=qa.getTarget();
				if (target!=null) {
					// registry stored in this queue manager's registry
				    if (target.equals(qQMgrName)) targetRegistry=Queue_RegistryQMgr;
					// registry stored in the queue's registry
				    else targetRegistry=Queue_RegistryQueue;
				}
			}
			// put resolved type in response
		    parms.putByte(name,(byte)targetRegistry);
		}
		else {
			// else command not recognised (let superclass handle)
			super.performGetCharacteristic(name);
		}
	}
	catch (Exception e) {
	    setFieldInError(name,e);
	}
}
/* (non-Javadoc)
 * @see com.ibm.mqe.MQeAdminMsg#performRefreshRuntime()
 */
protected void performRefreshRuntime() throws Exception {
    // add MQeQueue to the Queue Manager
    getAdministrator().addQueue((MQeQueue)manageResource);
}
/**
 * Set an MQeQueue attribute.
 */
protected void performSetAttribute() throws Exception {
    // define references
    MQeAuthenticator authenticator=null;
    MQeCryptor cryptor=null;
    MQeCompressor compressor=null;
    MQeRule rule=null;
    MQeKey key=null;
    MQeRegistry registryReference=null;
    String target=null;    
    
    // Keep the old key so it can be moved onto the replacement attribute.
    MQeAttribute attribute=((MQeQueue)manageResource).getQueueAttribute();    
    if (attribute!=null) {
        key=attribute.getKey(false);
    }
    
    // For each component: a field with a class name loads a new instance, a field with null clears
    // it, and an absent field keeps the current component.
    String name=Queue_Authenticator;  
    if (parms.contains(name)) {
        String className=parms.getAscii(name);    
        if (className!=null)
            authenticator=(MQeAuthenticator)MQe.loader.loadObject(className);    
    }
    else if (attribute!=null) {
        authenticator=attribute.getAuthenticator();
    }
    
    name=Queue_Cryptor;
    if (parms.contains(name)) {
        String className=parms.getAscii(name);
        if (className!=null)
            cryptor=(MQeCryptor)MQe.loader.loadObject(className);        
    }
    else if (attribute!=null) {
        cryptor=attribute.getCryptor();
    }
    
    name=Queue_Compressor;
    if (parms.contains(name)) {
        String className=parms.getAscii(name);
        if (className!=null)
            compressor=(MQeCompressor)MQe.loader.loadObject(className);            
    }
    else if (attribute!=null) {
        compressor=attribute.getCompressor();
    }
    
    name=Queue_AttrRule;
    if (parms.contains(name)) {
        String className=parms.getAscii(name);
        if (className!=null)
            rule=(MQeRule)MQe.loader.loadObject(className);
    }
    else if (attribute!=null) {
        rule=attribute.getRule();
    }

    name=Queue_TargetRegistry;          
    // A target registry must be given exactly when the authenticator needs one: code 130 if it is
    // needed but type 0 was given, code 2 if it is given but not needed. Type 1 gives target
    // "QM1", and type 2 gives "QM1" + separator + "Q1". The old registry reference is kept only
    // when this field is absent.
    if (parms.contains(name)) {
        // get queue separator for building target path name
        String separator=this.qMgr.getRegistry().getSeparator();
	    byte registryType=parms.getByte(Queue_TargetRegistry);
	    boolean targetRequired=false;
	    // validate the need for a target registry
	    if (authenticator!=null) targetRequired=authenticator.isRegistryRequired();
	    if (targetRequired && registryType==Queue_RegistryNone)
	        throw new MQeException(130,"target registry required");
	    else if (!targetRequired && registryType!=Queue_RegistryNone)
	        throw new MQeException(2,"target registry not required");
	    // update the target value based on the target registry
	    if (registryType==Queue_RegistryQMgr)
	        target=qQMgrName;
	    else if (registryType==Queue_RegistryQueue)
	        target=qQMgrName+separator+qName;	        
	}
	else if (attribute!=null) {
	    target=attribute.getTarget();
	    registryReference=attribute.getRegistry();
	}
	
	// Without a registry PIN, a cryptor whose key type is non-zero is accepted only on a remote
	// queue in synchronous mode. The mode is taken from the message when present, because this
	// same request may change it.
	if (cryptor!=null) {
        boolean hasPIN=this.qMgr.getRegistry().hasPIN();
        // secure registry required for any queue except a remote queue with synchronous access mode        
        if (!hasPIN) {
            byte accessMode=((MQeQueue)manageResource).getAccessMode();
            if(parms.contains(Queue_Mode))
                accessMode=parms.getByte(Queue_Mode);            
            if (!(manageResource instanceof MQeRemoteQueue) || accessMode==Queue_Asynchronous) {
                if (cryptor.getKeyType()!=0) 
                    throw new MQeException(321,"secure registry required");
            }
        }            	    
	}
	// create new q attribute
	MQeAttribute q_attr=new MQeAttribute(rule,authenticator,cryptor,compressor);
	q_attr.setTarget(target);
	if (registryReference!=null) q_attr.setRegistry(registryReference);
	// transfer key value between old and new attribute
	if (key!=null) q_attr.setKey(key);
	// set attribute back into the queue
	((MQeQueue)manageResource).setQueueAttribute(q_attr);
}
/**
 * Set an MQeQueue characteristic.
 */
protected void performSetCharacteristic(String name) throws Exception {
    MQeQueue q=(MQeQueue)manageResource;	
	try {
		// Names cannot be changed through this message, so they are silently skipped.
		if (name.equals("admname") || name.equals(Queue_QMgrName)) {
		    return;
		}	
		// these fields cannot be set using this admn msg
		else if (name.equals(Queue_Active)
		    ||name.equals(Queue_CurrentSize)
		    ||name.equals(Queue_CreationDate)) {
		        // Without abort set, this error is recorded for the field and does not stop the
		        // remaining fields.
		        throw new MQeException(12,"Read only field: "+name);
		}			
		else if (name.equals(Queue_Description)) 
		    q.setDescription(parms.getUnicode(name));
		else if (name.equals(Queue_FileDesc)) 
		    q.setQueueStore(parms.getAscii(name));		    
		else if (name.equals(Queue_Rule)) 
		    q.setRuleClass(parms.getAscii(name));
		else if (name.equals(Queue_MaxMsgSize)) 
		    q.setMaxMessageSize(parms.getInt(name));		    
		else if (name.equals(Queue_Priority)) 
		    q.setDefaultPriority(parms.getByte(name));		    
		else if (name.equals(Queue_Mode)) 
		    q.setAccessMode(parms.getByte(name));		    
		else if (name.equals(Queue_Expiry)) 
		    q.setExpiryInterval(parms.getLong(name));		    
		else if (name.equals(Queue_MaxQSize)) 
		    q.setMaxQueueSize(parms.getInt(name));
		else if (securitySet==false && containsSecurityFields()) {
		    // mark the security fields as seen
		    securitySet=true;
		    // perform the setting just this time
		    try {
		        this.performSetAttribute();
		    }
		    catch(Exception e) {
		        // Setting abort makes the handlers below rethrow, so a failed attribute rebuild
		        // stops the whole set.
		        abort=true;
		        throw e;
		    }
		}
		else {
			// let superclass handle the remaining fields
			super.performSetCharacteristic(name);
		}
	}
	catch (Exception e) {
	    // Ordinary field errors are only recorded; a LinkageError from loading a named class is
	    // handled the same way.
	    setFieldInError(name,e);
	    // abort attribute setting by throwing the exception
	    if (abort) throw e;
	}
	catch (LinkageError e) {
	    setFieldInError(name,e);
	    // abort attribute setting by throwing the exception
	    if (abort) throw e;
	}
}
/**
 * Set unspecified queue file descriptor and attribute rule to default values.
 */
protected void performSetDefaults() throws Exception {
    // set default queue file descriptor from the queue manager
    if(!parms.contains(Queue_FileDesc)) {
        // The queue store default is applied only when the queue manager has one configured.
        if(qMgr.getQueueStore()!=null)
	    parms.putAscii(Queue_FileDesc, qMgr.getQueueStore());        
    }   	
    // set default attr rule class name
    if(!parms.contains(Queue_AttrRule)) {
        if(qMgr!=null) {
	        // A null or empty channel attribute rule name leaves Queue_AttrRule unset.
	        String attrRule=qMgr.getChnlAttributeRuleName();
	        if (attrRule!=null && attrRule.length()!=0)
		    	parms.putAscii(Queue_AttrRule, attrRule);
	    }
    }          
}
/**
 * Remove an alias from the queue.
 */
public void removeAlias(String name) throws Exception {
    changeAlias(name);        
    setAction(Action_RemoveAlias);
}
/**
 * Set the queue name and, if given, the queue manager name.
 */
public void setName(String qmanagerName, String name) throws Exception {
    // put the queue manager name
    if (qmanagerName!=null) {
    // Without a queue manager name, performCreate later falls back to the local queue manager.
    getInputFields().putAscii(Queue_QMgrName, qmanagerName);
    }
    this.setName(name);
}
}

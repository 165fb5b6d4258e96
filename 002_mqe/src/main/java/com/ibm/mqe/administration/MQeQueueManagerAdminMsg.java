package com.ibm.mqe.administration;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAdminMsg;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeQueueManager;

import java.util.Enumeration;

/**
 * Queue Manager administration message class.
 * <p>
 * A Queue Manager is administered using an administration message to
 * request the desired administration operation.
 * <p>
 * The administration message contains the following fields :
 * <ul>
 * <li>admname 
 * <li>desc
 * <li>queueStore - queue store class name 
 * <li>chnltimeout
 * <li>rules - queue manager rule class name.
 * <li>chnlattrrules - channel attribute rule class name.
 * <li>queues - read only list of queues
 * <li>conns - returns a String []
 * </ul>
 * For additional information and a list of valid Actions see: 
 * {@link com.ibm.mqe.MQeAdminMsg MQeAdminMsg}.
 * 
 *
 */

public class MQeQueueManagerAdminMsg extends MQeAdminMsg {

	// class version
	public static short[] version = {
		1, 2, 1
	};
	// fields admparms (MQeFields parms)
	final static public String QMgr_Description="desc";
	final static public String QMgr_Rules="rules";
	final static public String QMgr_ChnlTimeout="chnltimeout";
	final static public String QMgr_ChnlAttrRules="chnlattrrules";
	final static public String QMgr_QueueStore="queueStore";
	final static public String QMgr_Queues="queues";
	/**
	 * These three names are the keys inside each element of the queues array.
	 */
	final static public String QMgr_QueueName="qname";
	final static public String QMgr_QueueQMgrName="qqmgrname";
	final static public String QMgr_QueueType="qtype";
	final static public String QMgr_Connections="conns";
		
	/**
	 * This is the constructor for the MQeQueueManagerAdminMsg class.
	 * @exception Exception is thrown if any error occurs.
	 */
	public MQeQueueManagerAdminMsg() throws Exception {
	    super();
	    // class of the managed resource
		manageResourceType="com.ibm.mqe.MQeQueueManager";	
	}
	/**
	 * This is an overloaded constructor for the MQeQueueManagerAdminMsg class.
	 * @param name is a reference to the name of the queue manager.
     * @exception Exception is thrown if any error occurs.
     */
	public MQeQueueManagerAdminMsg(String name) throws Exception {
		this();
		this.setName(name);
	}
	/**
	 * Describe the characteristics of a queue manager with their default values.
	 * @return MQeFields object containing the default values.
	 * @exception Exception is thrown if any error occurs.
	 */
	public MQeFields characteristics() throws Exception {
		MQeFields characteristics=super.characteristics();
		characteristics.putUnicode(QMgr_Description,null);
		characteristics.putAscii(QMgr_Rules,"com.ibm.mqe.MQeQueueManagerRule");		
		characteristics.putLong(QMgr_ChnlTimeout,3600000L);	
		characteristics.putAscii(QMgr_ChnlAttrRules,null);		
		characteristics.putAscii(QMgr_QueueStore,null);		
		//define and initialise queue containers.
		MQeFields[] queueFields={null};
		MQeFields qFields=new MQeFields();
		qFields.putAscii(QMgr_QueueQMgrName,null);
		qFields.putAscii(QMgr_QueueName,null);
		qFields.putAscii(QMgr_QueueType,null);
		queueFields[0]=qFields;
		characteristics.putFieldsArray(QMgr_Queues,queueFields);
		// Connections
		characteristics.putAsciiArray(QMgr_Connections,new String[0]);
        return characteristics;
	}				
	/**
	 * Identify the Registry Context appropriate to the current object.
	 */		
	protected String getRegistryType() {
	    return "QueueManager";
	}			     
	/**
	 * Get the resource identified by the admin message's name
	 * @returns a resource instance known to the queue manager
	 */         
	protected MQe getResource() throws Exception {
	    // get name of resource
		String qmName=getOutputFields().getAscii("admname");
	    // The resource is looked up by the admname field alone.
	    return MQeQueueManager.getReference(qmName);
	}
	/**
	 * Get the value of a queue manager characteristic
	 * @param name is the name of the field to get
	 */
    protected void performGetCharacteristic(String name) throws Exception { 
	    MQeQueueManager qm=(MQeQueueManager)manageResource;	
		try {
	        if (name.equals("admname"))
		        parms.putAscii(name,qm.getName());
		    else if (name.equals(QMgr_Description))
		        parms.putUnicode(name,qm.getDescription());
		    else if (name.equals(QMgr_QueueStore)) 
		        parms.putAscii(name,qm.getQueueStore());
			else if (name.equals(QMgr_ChnlTimeout)) 
			    parms.putLong(name,qm.getChannelTimeout());
			else if (name.equals(QMgr_ChnlAttrRules)) 
			    parms.putAscii(name,qm.getChnlAttributeRuleName());
			else if (name.equals(QMgr_Rules)) 
			    parms.putAscii(name,qm.getQMgrRuleName());
			else if (name.equals(QMgr_Queues)) {
				int index=0;
				// Each element is a String[] holding the queue manager name, the queue name and
				// the queue type, in that order. Three queues produce elements 0 to 2 and a length
				// of 3.
				Enumeration queues=qm.getQueueList();
				while(queues.hasMoreElements()) {
				    // queue manager name, queue name and queue type
				    String[] q=(String[])queues.nextElement();
				    // create fields to describe individual queue
				    MQeFields queueFields=new MQeFields();
				    queueFields.putAscii(QMgr_QueueQMgrName,q[0]);
				    queueFields.putAscii(QMgr_QueueName,q[1]);
				    queueFields.putAscii(QMgr_QueueType,q[2]);
				    parms.putFields(QMgr_Queues+MQeFields.ArraySeparator+index,queueFields);
				    // next index
				    index++;
			    }
			    // The length is written after the loop, so an empty list still gets length 0.
			    parms.putArrayLength(QMgr_Queues, index);	    
			}
			else if (name.equals(QMgr_Connections)) {
				int index=0;
				// Each element is cast to String and stored at the next index.
				Enumeration conns=getAdministrator().listRemoteQueueManagers();
				while(conns.hasMoreElements()) {
				    parms.putAscii(QMgr_Connections+MQeFields.ArraySeparator+index, (String)conns.nextElement());
				    index++;
				}					
				parms.putArrayLength(QMgr_Connections, index);	
		    } 
			// else command not recognised (let superclass handle)
			else {
				super.performGetCharacteristic(name);
			}			
		}
		catch (Exception e) {
		    setFieldInError(name,e);
		}
	}                  
	/**
	 * Set the value of a queue manager characteristic
	 * @param name is the name of the field to set
	 */
    protected void performSetCharacteristic(String name) throws Exception {
        MQeQueueManager qm=(MQeQueueManager)manageResource;	
        // Unrecognised names go to the superclass inside the try block, so its errors are recorded
        // like the others.
        boolean handled=true;
		try {
		    // name field is ignored
		    if (name.equals("admname")) {
		    }
		    // read only fields
		    else if (name.equals(QMgr_Queues)||name.equals(QMgr_Connections))
		        throw new MQeException(12,"Read only field: "+name);			        
		    // writable fields
		    else if (name.equals(QMgr_Description)) 
		        qm.setDescription(parms.getUnicode(name));
		    else if (name.equals(QMgr_QueueStore)) 
		        qm.setQueueStore(parms.getAscii(name));		    
			else if (name.equals(QMgr_ChnlTimeout)) 
			    qm.setChannelTimeout(parms.getLong(name));
			else if (name.equals(QMgr_ChnlAttrRules)) 
			    qm.setChnlAttributeRuleName(parms.getAscii(name));
			else if (name.equals(QMgr_Rules))
		        qm.setQMgrRuleName(parms.getAscii(name));
		    else {// field not recognised
				handled=false;		
			}
            if (handled==false) {
				super.performSetCharacteristic(name);
			}				
		}
		catch (Exception e) {
		    // Failures are never rethrown here; every field error, including a LinkageError, is
		    // only recorded.
		    setFieldInError(name,e);
		}
		catch (LinkageError e) {
		    setFieldInError(name,e);
		}
	}                 	  

}

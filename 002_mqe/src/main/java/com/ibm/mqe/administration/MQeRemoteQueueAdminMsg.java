/*
 * Administration message for a remote queue, adding three characteristics to the generic queue
 * admin message: the transporter class, a transporter XOR flag and a close-when-idle flag.
 * characteristics advertises them with default values. performGetCharacteristic and
 * performSetCharacteristic map each of these keys onto the getter or setter of the managed
 * resource, cast to MQeRemoteQueue, and hand any other key to the superclass. An error on one
 * field is recorded against that field instead of aborting the rest.
 */
package com.ibm.mqe.administration;

import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeRemoteQueue;

public class MQeRemoteQueueAdminMsg extends MQeQueueAdminMsg
{
    public static short[] version = { 1, 2, 1 };

	public static final String Queue_Transporter                     = "qtc";
	public static final String Queue_DefaultTransporter              = "DefaultTransporter";
	public static final String Queue_TransporterXOR                  = "qtxor";
	public static final String Queue_CloseIdle                       = "qcwi";

	public MQeRemoteQueueAdminMsg()
		throws Exception
	{
		super();
		// Set after super() returns, and the store-and-forward subclass sets it again after this
		// constructor runs.
		manageResourceType = "com.ibm.mqe.MQeRemoteQueue";
	}
	public MQeRemoteQueueAdminMsg(String name, String qmgr)
		throws Exception
	{
		// Chaining to the no-argument constructor means the resource type is already set when the
		// name is applied.
		this();
		setName(name, qmgr);
	}
	public MQeFields characteristics()
		throws Exception
	{
		MQeFields parms = super.characteristics();
		parms.putAscii(Queue_Transporter, Queue_DefaultTransporter);
		parms.putBoolean(Queue_TransporterXOR, true);
		parms.putBoolean(Queue_CloseIdle, false);
		return parms;
	}
	public boolean performCheckQMgrName(String name)
		throws MQeException
	{
		if(!super.checkName(name)) 
		{
			throw new MQeException(129,name+": invalid name");
		}
		// A valid name is accepted only when, once trimmed, it differs from the local queue
		// manager's name. For example, with local "QM1", " QM1 " is refused and "QM2" returns
		// true. Every failure is thrown with code 129, so false is never returned.
		if(!(name.trim().equals(qMgr.getName()))) { return true; }
		throw new MQeException(129,name+": not a remote queue manager");
	}
	protected void performGetCharacteristic(String parm)
		throws Exception
	{
		MQeRemoteQueue queue = (MQeRemoteQueue) manageResource;

		try
		{
			// Each matched key writes its value into parms and returns at once, so only unmatched
			// keys reach the parent.
			if(parm.equals(Queue_Transporter)) { parms.putAscii(parm, queue.getTransporterClass()); return; }
			if(parm.equals(Queue_TransporterXOR)) { parms.putBoolean(parm, queue.getTransporterXOR()); return; }
			if(parm.equals(Queue_CloseIdle)) { parms.putBoolean(parm, queue.getCloseWhenIdle()); return; }
			super.performGetCharacteristic(parm);
		}
		catch(Exception error)
		{
			// The failure is recorded against this one field, so the caller can go on to process
			// the other fields.
			setFieldInError(parm, error);
		}
	}
	protected void performSetCharacteristic(String parm)
		throws Exception
	{
		MQeRemoteQueue queue = (MQeRemoteQueue) manageResource;

		try
		{
			if(parm.equals(Queue_Transporter)) { queue.setTransporterClass(parms.getAscii(parm)); return; }
			if(parm.equals(Queue_TransporterXOR)) { queue.setTransporterXOR(parms.getBoolean(parm)); return; }
			if(parm.equals(Queue_CloseIdle)) { queue.setCloseWhenIdle(parms.getBoolean(parm)); return; }
			super.performSetCharacteristic(parm);
		}
		catch(Exception error)
		{
			setFieldInError(parm, error);
		}
		catch(LinkageError error)
		{
			setFieldInError(parm, error);
		}
	}
	protected void performSetDefaults()
		throws Exception
	{
		super.performSetDefaults();

		// Only the transporter gets a default here; the XOR and close-idle flags stay absent if
		// the request did not supply them.
		if(!parms.contains(Queue_Transporter))
		{
			parms.putAscii(Queue_Transporter, Queue_DefaultTransporter);
		}
	}
}

package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

/**
 * A Request that can be asynchronously run as a Task. It also keeps up with the
 * TMOperationalTask associated with a particular ManagedResource and
 * TMMethod execution.
 */

public class TMTaskRequest extends TMAsynchRequest implements MessageConstants {

	/* The Task that can be monitored for this request */
	public TMOperationalTask task_ = null;
	
	//  Constructor
	public TMTaskRequest(TMRequestThreadUser aRequestor, TMOperationalTask theTask) {
		// The task is stamped as started, active and running at construction, so the monitor times
		// it from request creation rather than from when action() runs.
		super(aRequestor);
		setTask(theTask);
		this.getTask().setStartTime();	// task start time
		this.getTask().setIsActive(true);
		this.getTask().setStatus(TMServices.getTextBundle().getText("s1493"));
	}

	/**
	 * Called whenever a Request is associated with a RequestThread instance.
	 */
	public void action() {
		TMMethodResults mResults = null;
		try {
			// With input parameters the stored procedure is called directly,
			// otherwise TMdb.invokeMethod is used
			if(this.getTask().getInputParameters().length>0 )
			{
				// single quotes are doubled so the name stays inside the SQL literal
				Collection metaData = TMServices.getServices().getDBAccess().invokeQuery("select b.name from sysobjects a join syscolumns b on a.id=b.id where a.name='_"+String.valueOf(this.getTask().getMname()).replace("'", "''")+"' and a.type='P' order by b.colid");
				// This lists the parameter names of the stored procedure named "_" plus the method
				// name, in declaration order (colid). Only objects of type 'P' match.
				Iterator rs = metaData.iterator();
				String[] ii =new String[metaData.size()];
				int count=0;
				while(rs.hasNext()){
					TMGenericData data =(TMGenericData)rs.next();
					ii[count++] = data.getValue("name").toString();
				}
				// There is one slot per procedure parameter plus a final slot for the results
				// holder.
				TMParameterValue[] invocationParams = new TMParameterValue[ii.length+1];
					
				for(int i=0;i<ii.length;i++){
					// @cid and @id come from the task's resource key. Every other name is matched
					// against the input parameter names with "@" prefixed, and a name with no
					// match leaves its slot null.
					if (ii[i].equals("@cid")) {
						invocationParams[i] = TMParameterValue.createInput(this.getTask()
						.getTMResourceKey().getCid());
					} else if (ii[i].equals("@id")) {
						invocationParams[i] = TMParameterValue.createInput(new Integer(this.getTask()
						.getTMResourceKey().getId()));
					} else {
						for(int ip =0;ip<this.getTask()
							.getInputParameterPnames().length;ip++ ){	
							// If a name matches more than one input parameter, the last match
							// wins.
							if(ii[i].equals("@"+this.getTask()
								.getInputParameterPnames()[ip]))
							{
								invocationParams[i] = TMParameterValue.createInput(this.getTask().getInputParameters()[ip]);
							}
						}
					}
				}
				invocationParams[ii.length] = TMParameterValue.createResults();
				
				String procedureCall ="_"+this.getTask().getMname();
				// This adds one "?" per procedure parameter name. For example, three names give
				// "{call _name(?,?,?)}".
				String hookDefinition = "{call "+procedureCall+"(";
				
				for (int i=0; i<ii.length;i++){
					if (i==ii.length-1){
						hookDefinition=hookDefinition+"?)}";
					}
					else{
						hookDefinition=hookDefinition+"?,";
					}
				}

				mResults = TMServices.getServices().getDBAccess().invokeProcedure(hookDefinition,invocationParams);
	
			
			}
			else
			{
		
			// Without input parameters, the method is invoked by name against the resource key.
			mResults = TMServices.getServices().getDBAccess()
				.invokeMethod(this.getTask().getMname(),
								this.getTask().getTMResourceKey(),
								this.getTask().getInputParameters());
			}
			this.getTask().setResults(mResults);
			// Clearing the active flag stops elapsed-time updates for this task and lets the
			// monitor timer stop once all tasks are done.
			this.getTask().setIsActive(false);
		} catch (RemoteException re) {
			// A failed task is also marked inactive, so the monitor timer is not kept running by
			// it.
			this.getTask().setIsActive(false);
			this.getTask().setStatus(TMServices.getTextBundle().getText("s1497"));
			TMExceptionHandler.getDefaultHandler().handleException(re,
				"Remote Exception for task: " +this.getTask().getMname());
		} catch (TMException exception) {
			this.getTask().setIsActive(false);
			this.getTask().setStatus(TMServices.getTextBundle().getText("s1497"));
			TMExceptionHandler.getDefaultHandler().handleException(exception,
				"TMException for task: " +this.getTask().getMname());
		}
	}

	/**
	 * Returns the task.
	 * @return TMOperationalTask
	 */
    public TMOperationalTask getTask() {
        return task_;
    }

	/**
	 * Sets the task.
	 * @param task The task to set
	 */
    private void setTask(TMOperationalTask task) {
        this.task_ = task;
    }
}

package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.rmi.RemoteException;
import java.sql.Types;
import java.util.Collection;
import java.util.Iterator;

/**
 * Asynchronous Request to run an Operational Task. The TMTaskRequest is part of the Asynchronous Request
 * technology. It is extended from the TMAsynchRequest class to provide the specific code to run the task.
 * You can call the getTask method to get a reference back to the Task that
 * stores the results of running the task.
 */
public class TMTaskRequest extends TMAsynchRequest implements MessageConstants
{
	private static final String COPYRIGHT =
		  "\n\nLicensed Materials - Property of Example Corp.\n" +
		  "5724-C51\n" +
		  "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
		  "US Government Users Restricted Rights - Use, duplication, or\n" +
		  "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    public TMOperationalTask task_ = null;

	/**
	 * The task is marked active, with a start time and an initial status, as soon as the request
	 * is built and before action() runs.
	 */
	public TMTaskRequest(TMRequestThreadUser requestUser, TMOperationalTask task)
	{
	   super(requestUser);
	   setTask(task);
	   getTask().setStartTime();
	   getTask().setIsActive(true);
	   getTask().setStatus(TMServices.getTextBundle().getText("s1493"));
	}

    /**
	 * Executes the task. When the task has input parameters, its stored
	 * procedure is called through a callable statement with the parameters
	 * in the order the database reports them. Otherwise the method is
	 * invoked directly.
	 */
   public void action()
   {
      try
      {
      	 TMMethodResults results = null;
      	 
      	 // Sets the database user to the task's userid and password
         setUserID();
         
		 if (getTask().getInputParameters().length > 0)
		 {
		 	/*The method has input parameters. As a result, the execution needs
		 	  to be handled as a callable statement. The input parameters must
		 	  be specified in the same order as the procedure expects them, so
		 	  the parameters for the procedure are looked up from the database
		 	  using as_getProcedureParameters.  */
		 	 
		     /***** Step #1: Retrieve input parameters for method *****/
		 	 String methodname = TMServices.getServices().getDBInfo().getMethodPrefix()+"_"+getTask().getMname();
		     TMParameterValue[] parms = { TMParameterValue.createInput(methodname),
		 	 							      TMParameterValue.createResults() };

		 	 results = TMServices.getServices().getDBAccess().invokeProcedure("{call as_getProcedureParameters(?)}", parms);
		 	 // Stops here if the parameter lookup reported an error.
		 	 if (results.getError() != null) { throw results.getError(); }
		 	 
		 	 Collection c = results.getResultSet();
		 	 Iterator iterator = c.iterator();
		 	 // One slot per returned row. The rows are taken to be in the procedure's parameter
		 	 // order.
		 	 String[] inputparams = new String[c.size()];
		 	 int counter = 0;
		 	 
		 	 // The result column holding the parameter name differs between DB2 and other
		 	 // databases.
		 	 String name = TMServices.getServices().getDBInfo().isDB2() ? 
		 	    "PARMNAME" :
		 	    "name";
		 	 
		 	 while (iterator.hasNext())
		 		{
		 		TMGenericData data = (TMGenericData) iterator.next();
		 		inputparams[counter++] = data.getValue(name).toString();
		 		}
			
		 	 /***** Step #2: Create parameters array *****/
		     //parameter 0 is the return code
		 	 parms = new TMParameterValue[inputparams.length+2];
		 	 // Slot 0 holds the return code, slots 1 to n hold the procedure inputs, and slot n+1
		 	 // holds the results. For 3 procedure parameters the array has 5 entries.
		 	 parms[0] = TMParameterValue.createOutput(Types.INTEGER);

		 	 /***** Step #3: Differentiate between correct inputs *****/
		 	 // For each procedure parameter:
		 	 //  the id and cid parameters get the task resource's id and cid
		 	 //  any other parameter gets the task input whose pName matches
		 	 
		 	 //add all of the parameters
		 	 for (int i=0;i<inputparams.length;i++)
		 	 	{
		 	 	if ((inputparams[i].equals("@id")) || (inputparams[i].equals("V_ID")))
		 	 		{	
		 	 		parms[i+1] = TMParameterValue.createInput(new Integer(getTask().getTMResourceKey().getId()));
		 	 		}
		 	 	else if ((inputparams[i].equals("@cid")) || (inputparams[i].equals("V_CID")))
		 	 		{
		 	 		parms[i+1] = TMParameterValue.createInput(getTask().getTMResourceKey().getCid());
		 	 		}	
		 	 	else
		 	 		{
 					/* Find the corresponding parameter instance */
 					for (int j=0;j<getTask().getInputParameterPnames().length;j++)
 						{
				 	 	// Matches either the pName with an @ prefix or the upper-cased pName.
				 	 	// There is no break, so if several pNames match, the last one wins.
				 	 	if (inputparams[i].equals("@"+getTask().getInputParameterPnames()[j]) || 
				 	 		inputparams[i].equals(getTask().getInputParameterPnames()[j].toUpperCase()))
				 	 		{
				 	 		parms[i+1] = TMParameterValue.createInput((getTask().getInputParameters())[j]);
				 	 		}
 						}		 	 		
		 	 		}
		 	 	}
		 	 	
		 	 parms[inputparams.length+1] = TMParameterValue.createResults();
		 	 
		 	 /***** Step #5: Create call string for callable statement *****/
		 	 String call = "{";

		 	 //the return code is an output parameter
		 	 call += "?=";
		 	 // For 3 parameters the finished string is {?=call name(?,?,?)}.
		 	 call += "call "+methodname+"(";
		 	 for (int i=0;i < inputparams.length;i++)
		 		{
		 	 	if (i == inputparams.length-1)
		 		    call += "?)}";
		 	 	else
		 		    call += "?,";
		 		}

		 	 /***** Step #6: Perform call *****/ 
		 	 results = TMServices.getServices().getDBAccess().invokeProcedure(call,parms);
		     }
		 else
		 	{
		 	//execute the method
            results = TMServices.getServices().getDBAccess().invokeMethod(getTask().getMname(),
                                                                          getTask().getTMResourceKey(),
            															                            getTask().getInputParameters());
		 	}

			//put the results in the task and mark the thread as complete
			getTask().setResults(results);
            // Set after setResults, so the results are in place before the task reads as inactive.
            getTask().setIsActive(false);
      }
      catch(RemoteException e)
      {
         // On either failure the task is also marked inactive, so the monitor's timer can stop
         // once no other task is active.
         getTask().setIsActive(false);
         getTask().setStatus(TMServices.getTextBundle().getText("s1497"));
         TMExceptionHandler.getDefaultHandler().handleException(e,"Remote Exception for task: "+getTask().getMname());
      }
      catch(TMException e)
      {
		 getTask().setIsActive(false);
         getTask().setStatus(TMServices.getTextBundle().getText("s1497"));
         TMExceptionHandler.getDefaultHandler().handleException(e,"TMException for task: "+getTask().getMname());
      }
   }
    public TMOperationalTask getTask()
    {
        return task_;
    }

    private void setTask(TMOperationalTask task_)
    {
        this.task_ = task_;
    }
  
    /**
     * Set the database user id/pwd to the account
     * the task is to run under.
     */
    private void setUserID()
   	throws TMException, RemoteException
    {
      // The database user is switched only when both a signon type and a userid are set. Otherwise
      // the current account stays in use.
      if ((getTask().getSignonType()!=null) && (getTask().getUserid()!=null))

		{
		TMServices.getServices().getDBAccess().setTaskUserID(getTask().getUserid(),
											                                   getTask().getPassword(),
											                                   getTask().getSignonType());
	      }
    }
}

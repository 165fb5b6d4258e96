package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.task.UITaskMonitor;
import com.syrerio.tbsm.ui.task.UITaskSettingsDialog;

import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * TMTaskManager is a singleton used to manage the list of Operational Tasks and to start
 * and stop the TMTimer thread that performs periodic updates of the Task Monitor.
 */
public class TMTaskManager
   implements MessageConstants, TMConstants, Runnable
{
	private static final String COPYRIGHT =
	  "\n\nLicensed Materials - Property of Example Corp.\n" +
	  "5724-C51\n" +
	  "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
	  "US Government Users Restricted Rights - Use, duplication, or\n" +
	  "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
    private static final String CLASS_NAME = TMTaskManager.class.getName();

    //this is the singleton design pattern for the constructor
    private static TMTaskManager UITaskManagerSingleton_ = null;

    //this is the instance of the UITaskMonitor which is returned
    private static UITaskMonitor UITaskMonitor_ = null;
    
    //list of tasks that are running
    private static ArrayList taskList_ = new ArrayList();

    //the main frame
    public static JFrame frame_ = null;
    
    //TMTimerThread.
    private static TMTimer timerThread_ = null;

    //Private constructor to support the singleton design pattern.
    private TMTaskManager()
    {
        //this is a singleton
    }

    //Return the singleton pattern
    public static TMTaskManager getInstance()
    {
        if(null == TMTaskManager.UITaskManagerSingleton_)
        {
            // Checked again under the lock so that two threads passing the first test together
            // still create only one instance.
            synchronized (CLASS_NAME)
            {
                if(null == TMTaskManager.UITaskManagerSingleton_)
                {
                    TMTaskManager.UITaskManagerSingleton_ = new TMTaskManager();
                }
            }
        }
        return TMTaskManager.UITaskManagerSingleton_;
    }

	/**
	 * Returns the task monitor, creating it on first use.
	 */
    public UITaskMonitor getTaskMonitor()
    {
		if (null == TMTaskManager.UITaskMonitor_)
		{
			TMTaskManager.UITaskMonitor_ = new UITaskMonitor();
		}
		return TMTaskManager.UITaskMonitor_;
    }

    /*** Show the UITaskMonitor window	 */
	public synchronized void showTaskMonitor(TMOperationalTask task)
	{
		//set the task to ready to run
		task.setReadyToRun(true);
		// Tasks are only ever appended here. Finished tasks stay in the list, and run() counts
		// them as inactive.
		taskList_.add(task);
		getInstance().getTaskMonitor().addTaskToRow(task);
		
		// A null timer means none is running, either because none was started or because run()
		// stopped it once every task went inactive. So adding a task restarts the one-second
		// refresh.
		if(timerThread_ == null)
		    {
		    timerThread_ = new TMTimer(1000L,true,this);
		    timerThread_.start();
		    }
		
		TMServices.getServices().getWorkAreaManager().present(getInstance().getTaskMonitor());
	}
	
	/** Shows the TaskMonitor if any tasks are running. */
	public void showTaskMonitor()
	{
		TMTaskManager tm = getInstance();
		// With no tasks, an information message is shown instead of an empty monitor.
		if( tm.getTaskList().size() == 0 )
		{
                TMServices svcs = TMServices.getServices();
                UIMessageBox.showMessage(svcs.getWorkAreaManager().getMainFrameManager().getJFrame(),
					"GTMJC0565I", svcs.getTextBundle().getText("GTMJC0565I"),JOptionPane.INFORMATION_MESSAGE);
		}
		else
		{
			TMServices.getServices().getWorkAreaManager().present(getInstance().getTaskMonitor());
		}
	}

	/** Shows the UITaskSettingsDialog
	 * @param method the method 
	 * @throws TMException
	 */
	public static void showTaskSettingsDialog(TMMethod method,
		ArrayList parameterlist,TMResource key) throws TMException
	{
          TMServices.getServices().getWorkAreaManager().presentModal(
            new UITaskSettingsDialog(method,parameterlist,key));
	}

	/**
	 * Get the list of tasks.
	 * @return ArrayList list of operational tasks
	 */
	public static synchronized ArrayList getTaskList()
	{
		return taskList_;
	}

	/** Loop through list of operational tasks */
	public synchronized void run()
	{
		// Timer handler, called about once a second on the timer's own thread. It counts inactive
		// tasks and refreshes the elapsed time of active ones.
		int count = 0;
		//if there are no active tasks then stop the timer
		for (int i=0;i<getInstance().getTaskList().size();i++)
			{
			TMOperationalTask task;
			task = (TMOperationalTask)getInstance().getTaskList().get(i);
			if(task.isActive())
				{
				// Tasks whose start time is -1 keep their elapsed time unchanged.
				if(task.getStartTime() != -1) task.setElaspedTime(System.currentTimeMillis() - task.getStartTime());
				}
			else
				{
				count++;
				}
			}
			// This is also true for an empty list, where 0 inactive equals size 0, so the timer
			// stops. With 3 tasks of which 1 is still active, count is 2 and the timer keeps
			// running.
			if(count == getInstance().getTaskList().size())
			{
			timerThread_.stop();
			timerThread_ = null;
			}
			return;
	}
	
	/**
	 * Replaces the whole list. run() and getTaskList() use the new list from then on.
	 */
	public static void setTaskList(ArrayList task_list)
	    {
	    TMTaskManager.taskList_ = task_list;
	    return;
	    }
	
	/**
	  * Shows the UITaskSettingsDialog.
	  * 
	  * @param method the method to create a task for
	  * @param parameterlist the list passed to the dialog
	  * @param key the resource that will be operated on
	  * @param parameters the values passed to the dialog
    */
	public static void showTaskSettingsDialog(TMMethod method,
		ArrayList parameterlist,TMResource key, Object parameters[]) throws TMException
	{
		TMServices.getServices().getWorkAreaManager().presentModal(
			new UITaskSettingsDialog(method,parameterlist,key,parameters));
	}

}

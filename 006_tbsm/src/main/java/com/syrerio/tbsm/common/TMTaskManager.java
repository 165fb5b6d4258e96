package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.task.UITaskMonitor;
import com.syrerio.tbsm.ui.task.UITaskSettingsDialog;

import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * This class manages the task monitor that provides a convenient container in the TBSM
 * client that tracks the status of operational tasks.
 */

public class TMTaskManager implements MessageConstants, TMConstants, Runnable {

    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Software\n" 
		+ "5698-BSM\n" + "(C)Copyright by Northwind Software, a Contoso Holdings Company 2001.\n" 
		+ "All Rights Reserved.\n" + "US Government Users Restricted Rights - Use, duplication \n" 
		+ "or disclosure restricted by GSA ADP Schedule Contract with Contoso Holdings.";
    private static final String CLASS_NAME = TMTaskManager.class.getName();
    
    // provides the singleton pattern
    private static TMTaskManager UITaskManagerSingleton_ = null;

    // provides a table view that shows monitored tasks and their status
    private static UITaskMonitor UITaskMonitor_ = null;
    
    // contains all the tasks that have been monitored
    private static ArrayList taskList_ = new ArrayList();
    
    public static JFrame frame_ = null;

    // the thread that's updating the status time in the UITaskMonitor
    private static TMTimer timerThread_ = null;

    /** this is private so the application is forced to use the singleton pattern.
     *  use getInstance instead of calling this constructor
     */
    private TMTaskManager() {}

    /**
     * factory method that returns the one and only UITaskManger object
     * 
     * @return  the task manager for tbsm
     */
    public static TMTaskManager getInstance() {
        // The second null check inside the lock ensures that two threads which both saw null
        // create only one instance. The lock is the static CLASS_NAME string, which every caller
        // shares.
        if (null == UITaskManagerSingleton_) {
            synchronized (TMTaskManager.CLASS_NAME) {
                if (null == UITaskManagerSingleton_) {
                    UITaskManagerSingleton_ = new TMTaskManager();
                }
            }
        }

        return UITaskManagerSingleton_;
    }

    /**
     * return the task monitor window that's managed by this task manager
     *  
     * @return  the task monitor window for this task manager
     */
    public UITaskMonitor getTaskMonitor() {
        // The monitor window is created on first use and then reused for every later call.
        if (null == UITaskMonitor_) {
            UITaskMonitor_ = new UITaskMonitor();
        }
        return UITaskMonitor_;
    }

    /**
     * display the task monitor window and start to monitor a task
     * 
     * @param theTask the task to watch status for
     */
    public synchronized void showTaskMonitor(TMOperationalTask theTask) {

        // The task is marked ready and put in the shared list before its monitor row is added, so
        // the timer's next run() tick already sees it.
        theTask.setReadyToRun(true);
        taskList_.add(theTask);

        TMTaskManager.getInstance().getTaskMonitor().addTaskToRow(theTask);

        // At most one timer runs at a time, ticking every 1000 ms and calling run() on this
        // manager. run() sets the timer back to null once every task is inactive, so a later task
        // starts a fresh one here.
        if (null == timerThread_) {
            timerThread_ = new TMTimer(1000, true, this);
            timerThread_.start();
        }
        
        // present the dialog so it's visible to user
        TMServices.getServices().getWorkAreaManager().present(TMTaskManager.getInstance().getTaskMonitor()); 
    }

    /**
	 * display the task monitor tables
	 */
	public void showTaskMonitor() {
		TMTaskManager manager = TMTaskManager.getInstance();
		ArrayList list = manager.getTaskList();
		// With no tasks ever monitored, an information message is shown instead of an empty
		// monitor window.
		if (list.size() == 0) {
			UIMessageBox.showMessage(TMServices.getServices().getWorkAreaManager().getMainFrameManager().getJFrame(),
									 TMServices.getTextBundle().getText("GTM0565I"),
									 JOptionPane.INFORMATION_MESSAGE);
		} else {
			// present the dialog so it's visible to user 
			TMServices.getServices().getWorkAreaManager().present(TMTaskManager.getInstance().getTaskMonitor());
		}
	}
	
    /**
     * display the modal dialog where user can assign settings for the task. Those settings
     * are then used when the task is executed
     * 
     * @param method the method that will be invoked
     * @param inputPnames of the parameter
     * @param resource resource to invoke the method on
     */
    static public void showTaskSettingsDialog(TMMethod method, ArrayList inputPnames, TMResource resource)
        throws TMException {
        // put up the modal dialog
        TMServices.getServices().getWorkAreaManager().presentModal(new UITaskSettingsDialog(method, inputPnames, resource));
    }

    /**
     * Returns the taskList.
     * @return ArrayList
     */
    public static synchronized ArrayList getTaskList() {
        // This returns the live shared list, not a copy, so anything a caller adds or removes is
        // what run() iterates next.
        return taskList_;
    }

    /**
     * This is the thread function that's run by the timer that's used to update task execution times
     * in the monitor window. Each time the timer goes off, the elapsed time of each of the currently
     * active tasks is set to the time since the task was started.
     *
     */
    public synchronized void run() {
        // Each tick counts the inactive tasks, so the timer can stop once none are left running.
        int inactiveCount = 0;
        // go through our task list and update the elapsed time on all tasks that are currently running
        for (int ii = 0; ii < TMTaskManager.getInstance().taskList_.size(); ii++) {
            TMOperationalTask theTask = (TMOperationalTask) TMTaskManager.getInstance().taskList_.get(ii);
            if (theTask.isActive()) {
				// A start time of -1 means the task has not started, so its elapsed time is left
				// untouched.
				if (theTask.getStartTime() != -1L)
				{
                    // current time minus the time the task was started equals the elapsed time on the task.
                    theTask.setElaspedTime(System.currentTimeMillis() - theTask.getStartTime());
                }
            } else {// if we find a task that's not active, count it
                inactiveCount++;
            }
        }

        // if all our tasks are inactive, stop this thread as there is nothing else left to show.
        if (inactiveCount == TMTaskManager.getInstance().taskList_.size()) {
            // This is also reached when the list is empty, since 0 inactive equals size 0.
            timerThread_.stop();
            // Clearing the field lets the next showTaskMonitor(task) create and start a new timer.
            timerThread_ = null;
        }
    }

    /**
     * Sets the _taskList.
     * 
     * @param taskList
     *            The taskList to set
     */
    public static void setTaskList(ArrayList taskList) {
        // This replaces the list object itself. Callers still holding the old list from
        // getTaskList() keep the old one, and run() reads the new one.
        TMTaskManager.taskList_ = taskList;
    }

    /**
     * display the modal dialog where user can assign settings for the task. Those settings
     * are then used when the task is executed
     * 
     * @param theTaskMethod the method that will be invoked
     * @param parameters of the method
     * @param resource resource to invoke the method on
     * @param options options passed on to the settings dialog
     */
    static public void showTaskSettingsDialog(TMMethod theTaskMethod, ArrayList parameters, TMResource resource, Object[] options) throws TMException {

        TMServices.getServices().getWorkAreaManager().presentModal(new UITaskSettingsDialog(theTaskMethod, parameters, resource, options));
    }
}

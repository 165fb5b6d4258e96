package com.syrerio.tbsm.ui.task;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMethod;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMOperationalTask;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMTaskManager;
import com.syrerio.tbsm.common.TMTaskRequest;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UILabeledTextArea;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.view.UIBaseChooser;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * This class governs the behavior and contents of the task monitor utility.
 * It is a GUI interface for starting and viewing the results of operational 
 * tasks.
 */
public class UITaskMonitor extends com.syrerio.tbsm.ui.view.UIBaseChooser 
								implements TMRequestThreadUser, ActionListener,
									ListSelectionListener, TMConstants, IPsUIContext 
{
	
	private static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Sample Vendor" +
		"\n5724-C51" +
		"\n(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved." +
		"\n\nUS Government Users Restricted Rights - Use, duplication, or" +
		"\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor." +
		"\n\n"; 


	private static final String CLASS_NAME = UITaskMonitor.class.getName();
	private JButton buttonRestart_ = null;
	private JButton buttonNew_ = null;
	private JButton buttonRemove_ = null;
	private JButton buttonOptions_ = null;
	private UILabeledTextArea textArea_ = null;
	private UILabeledTitlePanel topTitlePanel = null;
	private JSplitPane splitPane_ = null;
	private DefaultListSelectionModel listSelectionModel_ = null;
	private OperationalTaskTableModel tableModel_ = null;
	/**
	 * The filterable table of operational tasks shown in the top part of
	 * the split pane.
	 */
	private com.syrerio.pfdk.uil.mcsftable.UilMCSFTable sfTable_ = null;
	private Vector columnNames_ = null;
	private PsTitleContribution titleContribution_ = null;
	private PsHelpContribution helpContribution_ = null;
	
	/**
	 * Indicates whether a refresh is in progress. 
	 * States:
	 * 1 refresh in progress
	 * 0 no refresh in progress
	 */
	private int refreshInProgress_ = 0;
	
	/**
	 * Object used to run the queue of operational task requests.
	 */
	private TMRequestThread requestThread_ = null;
	
	/**
	 * Return codes that indicate that the user needs to sign on (NetView or 
	 * TME) to obtain a valid user id.
	 */
	private static final int TASKRC_NEED_NETVIEW_USERID = 32803;
	private static final int TASKRC_NEED_TME_USERID = 32804;
	
	/**
	 * Default Constructor.
	 */
	public UITaskMonitor()
	{
		super("s1480");
	}
	
	/**
	 * Add a task to the list.  The task is added to the table. 
	 *    
	 * @param task the task to be added.
	 */
	public void addTaskToRow(TMOperationalTask task) {
		if (((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1,
				CLASS_NAME, "addTaskToRow",
				"add a task to a row");
		}
		
		Vector rowVector = new Vector(1);
		
		int currentRow = 0; 
		
		Vector columnNames;

		columnNames = this.getColumnNames();
		
		
		rowVector = this.parseTask(task);
		
		// The first call builds the model from the whole task manager list and never adds
		// rowVector. The task passed in must therefore already be in that list.
		if (this.getTableModel() == null) {

			Collection taskList = TMTaskManager.getInstance().getTaskList();
			Iterator iter = taskList.iterator();
			
			Vector data = new Vector(taskList.size());
			
			while (iter.hasNext()) {
				Vector next = this.parseTask((TMOperationalTask) iter.next());
				data.add(next);
			}
			
			tableModel_ = new OperationalTaskTableModel(this, data, columnNames);
			
		} else {
			this.getTableModel().addRow(rowVector);
		}
		
		// Add listeners to this task
		task.beanSupport_.addPropertyChangeListener(this.getTableModel());
		
		// The first call creates the table, attaches the shared single-selection model and the
		// double-click handler, and only then builds the layout. createTaskMonitor wraps sfTable_
		// in a scroll pane, so the table must exist first.
		if (this.getSFTable() == null) {
			
			this.sfTable_ =
				new com.syrerio.pfdk.uil.mcsftable.UilMCSFTable(
					this.getTableModel(),
					TMServices.getServices().getIntlPreferences());
			
			((javax.swing.JTable) this.getSFTable()).setSelectionModel(
				this.getSelectionModel());
			
			((Component) this.getSFTable())
				.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent event) {
					
					// Only a double click on an enabled monitor is forwarded. It goes to the
					// inherited actionListener_ with this monitor as the source.
					if (isEnabled() && event.getClickCount() == 2) {
						
						if (actionListener_ != null) {
							actionListener_.actionPerformed(
								new ActionEvent(
									UITaskMonitor.this,
									ActionEvent.ACTION_PERFORMED,
									""));
						}
					}
				}
			});
			
			
			
			this.createTaskMonitor();
			
		} else {
			
			// A row count of 1 means the table was empty before this add, and the buttons may
			// still be disabled from the last removal.
			if (this.getSFTable().getRowCount() == 1) {
				this.getButtonNew().setEnabled(true);
				this.getButtonRestart().setEnabled(true);
				this.getButtonRemove().setEnabled(true);
			}
			
		}
		
	
		
		// The last row is selected. Selecting it fires valueChanged, which fills the output area
		// and enables the buttons.
		currentRow = this.getSFTable().getRowCount()-1;
			
		((javax.swing.JTable) this.getSFTable()).getSelectionModel().setSelectionInterval(currentRow, currentRow);
		
		// This runs after the selection change, so any text written by valueChanged is cleared.
		this.textArea_.getTextArea().setText("");
		
		// Every ready task in the list that has not started is queued, not just the one added
		// here.
		this.runReadyTasks();
		
	}
	
	
	/** 
	 * Parse an operational task into a format nice for display.
	 * 
	 * @param task An operational task object.
	 * @return Vector A vector containing the parse task.
	 */
	private Vector parseTask(TMOperationalTask task) {
		// The values must be added in the same order as getColumnNames, one per column, 7 in all.
		Vector v = new Vector(1);
		
		v.add(task.getLabel());
		v.add(task.getStatus());
		v.add(task.getTMResource().getLabel());
		v.add(task.getTMResource().getDisplayNameLong());
		v.add(task.getFormattedStartTime());
		v.add(task.getFormattedStopTime());
		v.add(task.getFormattedElaspedTime());
		
		if (((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG3,
				CLASS_NAME, "parseTask",
				"Task information" + task.toString());
		}		
		
		return v;
	}
	
	/**
	 * Implements ActionListener
	 */
	public void actionPerformed(ActionEvent evet) {
		if (((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1,
				CLASS_NAME, "actionPerformed",
				"evet=" + evet + " source=" + evet.getSource());
		}
			
		TMOperationalTask selectedTask = null;
		
		// Action Listener
		if (evet.getSource().equals(this.getButtonNew())) {

			// getSelectedTask returns null when no row is selected. This relies on the buttons
			// being disabled whenever the selection is empty, as updateOutputArea does.
			selectedTask = this.getSelectedTask();
			
			
			
			try {
				// "New" passes no method, so the dialog opens without one and reuses only the peer
				// tasks and resource.
				TMTaskManager.getInstance().showTaskSettingsDialog(null, selectedTask.getPeerTasks(), selectedTask.getTMResource());
			} catch (TMException e) {
				UIMessageBox.showExceptionMessage(this, e);				
			}
		}

		if (evet.getSource().equals(this.getButtonRestart())) {
			
			selectedTask = this.getSelectedTask();

				TMMethod method = selectedTask.getMethod();
				
			try {
				// "Restart" preloads the dialog with the task's own method and input parameters.
				TMTaskManager.getInstance().showTaskSettingsDialog(method, selectedTask.getPeerTasks(), selectedTask.getTMResource(), selectedTask.getInputParameters());
			} catch (TMException e) {
				UIMessageBox.showExceptionMessage(this, e);				
			}
		}

		if (evet.getSource().equals(this.getButtonRemove())) {
			this.getSelectedTask().removeTask();
			
			this.textArea_.setLabelText("");
			this.textArea_.getTextArea().setText("");
			
			// The buttons are disabled when no tasks are left or when nothing is selected after
			// the removal.
			if (TMTaskManager.getInstance().getTaskList().size() == 0 || ((javax.swing.JTable) this.getSFTable())
				.getSelectedRow() == -1) {
				this.disableButtons();
			}
		}
		
	}
	
	/**
	 * Implements ListSelectionListener
	 */
	public void valueChanged(ListSelectionEvent arg0) {
		
		this.updateOutputArea(false);
		
	}
	
	/**
	 * Get the selection model. If it has not been created yet, create it.
	 * @return ListSelectionModel
	 */
	private DefaultListSelectionModel getSelectionModel(){
		
		if (this.listSelectionModel_ == null) {
			this.listSelectionModel_ = new DefaultListSelectionModel();
			// With single selection, getSelectedTask and updateOutputArea only ever need to
			// resolve one row.
			this.listSelectionModel_.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			this.listSelectionModel_.addListSelectionListener(this);
		}
		
		return this.listSelectionModel_;
	}
	
	/**
	 * Get the table portion of the task monitor.
	 * @return UilMCSFTable
	 */
	private com.syrerio.pfdk.uil.mcsftable.UilMCSFTable getSFTable(){
		return this.sfTable_;
	}
	
	
	/**
	 * Get the data organized in a table model.
	 * @return TableModel
	 */
	public OperationalTaskTableModel getTableModel() {
		return this.tableModel_;
	}
	
	/**
	 * Get the "new" button.
	 * @return JButton
	 */
	public JButton getButtonNew(){
		if (this.buttonNew_ == null) {
			this.buttonNew_ = 
				UIUtil.createPushButton(
					this,
					"s1489");
		}
		return this.buttonNew_;
	}
	
	/**
	 * Get the page options button.
	 * @return JButton
	 */
	public JButton getButtonOptions(){
		if (this.buttonOptions_ == null) {
			this.buttonOptions_ = 
				UIUtil.createPushButton(
					this,
					"s1491");
		}
		return this.buttonOptions_;
	}
	
	/**
	 * Get the "remove" button.
	 * @return JButton
	 */
	public JButton getButtonRemove(){
		if (this.buttonRemove_ == null) {
			this.buttonRemove_ = 
				UIUtil.createPushButton(
					this,
					"s1490");
		}
		return this.buttonRemove_;
	}
	
	/**
	 * Get the "restart" button.
	 * @return JButton
	 */
	public JButton getButtonRestart(){
		if (this.buttonRestart_ == null) {
			this.buttonRestart_ = 
				UIUtil.createPushButton(
					this,
					"s1488");
		}
		return this.buttonRestart_;
	}
	
	/**
	 * This method creates the actual scroll pane with the items to choose.
	 */
	private void createTaskMonitor() {
		if (((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1,
				CLASS_NAME, "createTaskMonitor",
				"create the task monitor");
		}
		this.setLayout(new java.awt.BorderLayout());
		this.splitPane_ = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		
		// The top panel containing the table.
		this.topTitlePanel = new UILabeledTitlePanel();
		this.topTitlePanel.setLayout(new BorderLayout());
		
		this.topTitlePanel.setTitle(TMServices.getTextBundle().getText("s1480"));
		
		Container panelCenter = this.getPanelCenter();
		
		// The bottom half of the split pane
		this.textArea_ =
		new UILabeledTextArea();
		this.textArea_.setLabelText(TMServices.getTextBundle().getText("s1492"));
		this.textArea_.setDisplayOnly(true);
		this.textArea_.getTextArea().setLineWrap(true);
		this.textArea_.getTextArea().setWrapStyleWord(true);
	
		// The button panel
		Component panel = 
			UIUtil.createPushButtonPanel(
					new JButton[] {
							this.getButtonRestart(), 
							this.getButtonNew(),
							this.getButtonRemove()}, 
							1);
		
		// The table with data
		panelCenter.add(
			new JScrollPane((Component)this.getSFTable()),
			BorderLayout.CENTER);
		
		// Assemble the panels
		panelCenter.add(panel, BorderLayout.EAST);
		this.topTitlePanel.add(panelCenter, BorderLayout.CENTER);
		
		JComponent tmpJLabel = new JLabel(TMServices.getTextBundle().getText("s1480"));
		
		// We assume there are a minimum of 3 rows have all items equal.
		Dimension prefTopSize;
		Dimension prefBottomSize;
		int rowsToCount;
		int topHeight;
		int topWidth;
		
		// Worked example: the task count is held between 3 and 10, and then 3 more rows are added.
		// With 0 tasks that gives 6 rows, and with 25 tasks it gives 13. With a 16 px label that
		// is 96 px or 208 px, raised to at least the chooser's label minimum size.
		rowsToCount = 3;
		
		if (TMTaskManager.getInstance().getTaskList() != null) {
			rowsToCount = Math.max(TMTaskManager.getInstance().getTaskList().size(), rowsToCount);
		}
		
		rowsToCount = Math.min(rowsToCount, 10);
		rowsToCount += 3;
		
		topHeight = (int)tmpJLabel.getPreferredSize().getHeight()*rowsToCount;
				
		topWidth = (int)this.topTitlePanel.getPreferredSize().getWidth();
		Dimension minimumSize = UIBaseChooser.getLabelMinimumSize();
		topHeight = Math.max(topHeight,minimumSize.height);
		topWidth = Math.max(topWidth,minimumSize.width);
		
		prefTopSize = new Dimension(topWidth, topHeight);
		
		// The output area gets the same preferred size as the table panel.
		prefBottomSize = new Dimension((int)prefTopSize.getWidth(), (int)prefTopSize.getHeight());
		
		this.topTitlePanel.setPreferredSize(prefTopSize);
		this.textArea_.setPreferredSize(prefBottomSize);
		
		// Put the panels together
		this.splitPane_.setTopComponent(this.topTitlePanel);
		this.splitPane_.setBottomComponent(this.textArea_);
		this.add(this.splitPane_, BorderLayout.CENTER);
		
		// Set the proportions
		this.splitPane_.setDividerLocation(150); // Initial position in pixels
		
		// Listen for filter changes on the table
		((javax.swing.JComponent) this.getSFTable()).addPropertyChangeListener(new PropertyChangeListener() {
	        public void propertyChange(PropertyChangeEvent e) {
	            // Only the table's "FilterApplied" property is handled. Other property changes on
	            // the table are ignored.
	            if ("FilterApplied".equals(e.getPropertyName())) {
	                filterApplied();
	            }
		   }
		});

	}
	
	
	/** 
	 * @return the column names to be used in the table of operational tasks
	 */
	private Vector getColumnNames() {
		// The names are built once. Their order must match parseTask, and the s1482 and s1485 to
		// s1487 texts also serve as property names in OperationalTaskTableModel.
		if (this.columnNames_ == null) {
			this.columnNames_ = new Vector(7);
			this.columnNames_.add(TMServices.getTextBundle().getText("s1481"));
			this.columnNames_.add(TMServices.getTextBundle().getText("s1482"));
			this.columnNames_.add(TMServices.getTextBundle().getText("s1483"));
			this.columnNames_.add(TMServices.getTextBundle().getText("s1484"));
			this.columnNames_.add(TMServices.getTextBundle().getText("s1485"));
			this.columnNames_.add(TMServices.getTextBundle().getText("s1486"));
			this.columnNames_.add(TMServices.getTextBundle().getText("s1487"));
		}
		
		return this.columnNames_;
	}
	
  
    /**
     * @see UIBaseChooser#updatePanelCenter()
     */
    protected void updatePanelCenter() {
        // A null task list shows the not-loaded panel. Otherwise only the preferred size of the
        // table panel is recomputed, using the same row rule as createTaskMonitor.
        if (TMTaskManager.getInstance().getTaskList() == null) {
            this.setPanelCenterNotLoaded(this.isRefreshInProgress());
        } else {
        	
    		JComponent tmpJLabel = new JLabel(TMServices.getTextBundle().getText("s1480"));
    	
    		Dimension prefTopSize;
    		int rowsToCount;
    		int topHeight;
    		int topWidth;
    		
    		rowsToCount = 3;
    		
    		if (TMTaskManager.getInstance().getTaskList() != null) {
    			rowsToCount = Math.max(TMTaskManager.getInstance().getTaskList().size(), rowsToCount);
    		}
    		
    		rowsToCount = Math.min(rowsToCount, 10);
    		rowsToCount += 3;
    		
    		topHeight = (int)tmpJLabel.getPreferredSize().getHeight()*rowsToCount;
    				
    		topWidth = (int)this.topTitlePanel.getPreferredSize().getWidth();
    		Dimension minimumSize = UIBaseChooser.getLabelMinimumSize();
    		topHeight = Math.max(topHeight,minimumSize.height);
    		topWidth = Math.max(topWidth,minimumSize.width);
    		
    		prefTopSize = new Dimension(topWidth, topHeight);
    		
    		this.topTitlePanel.setPreferredSize(prefTopSize);
        	
        }
    }
    

	 /**
	  * @return whether a refresh is in progress.
	  */
	 public final synchronized boolean isRefreshInProgress() {
	        return this.refreshInProgress_ != 0;
	 }
	 

	/**
	 * Queue the task to be run asynchronously.
	 * @param aTask The task to be run asynchronously.
	 */
	public void startRequest(TMOperationalTask aTask) {		
		
		if (((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_ENTRY,
				CLASS_NAME, "startRequest",
				"Thread Request for task " + aTask.getMname());
		}
		// Create a thread request
		TMTaskRequest request = new TMTaskRequest(this, aTask);
		
		// Add the request to the request thread
		this.getRequestThread().addRequest(request);
		
	}
	
	/**
	 * @return the request thread, creating it first if necessary.
	 */
	public synchronized TMRequestThread getRequestThread() 
	{
	    if (this.requestThread_ == null) 
	    {
	        this.requestThread_ = new TMRequestThread();
	    }
	    
	    return this.requestThread_;
	}
	
	/**
	 * Implements TMRequestThreadUser
	 * Called when an asynchronous task has completed.
	 */
	public void actionCompleted(com.syrerio.tbsm.common.TMAsynchRequest request) {
		// This is called from the request thread. invokeLater moves completeRequest onto the Swing
		// event thread, because it updates the table and the text area.
		final TMTaskRequest req = (TMTaskRequest) request;
		Runnable doCompleteRequest = new Runnable() {
			public void run() {
				completeRequest(req);
			}
		};
		SwingUtilities.invokeLater(doCompleteRequest);
	}
	
	
	/**
	 * Called when the request is completed
	 * @param request
	 */
	protected void completeRequest(TMTaskRequest request) {
		if (((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1,
				CLASS_NAME, "completeRequest",
				"completed operational task");
		}
		
		if (!request.hasError()) {
			TMOperationalTask task = request.getTask();
			boolean showTaskDialog = true;
			
			// When the user confirms a new sign-on, the task is queued again and no output is
			// shown for this run.
			if (handleLoginNeeded(task))
			{
			    // The results that held the sign-on return code are dropped before the task is
			    // queued again.
			    task.setResults(null);
			    this.startRequest(task);
			    showTaskDialog = false;			    
			}
			else
			{
			    // When no sign-on was needed or the dialog was not confirmed, output is shown only
			    // if the status is not the s1497 text. The error branch below sets that same text.
			    showTaskDialog = (!task.getStatus().equals(TMServices.getTextBundle().getText("s1497")));
			}
			
			if (showTaskDialog)
			{
				request.getTask().setStatus(TMServices.getTextBundle().getText("s1494"));
				request.getTask().setStopTime();
				// Clearing the ready flag keeps runReadyTasks from queuing this task again.
				request.getTask().setReadyToRun(false);
				
				displayOutput(request.getTask());
			}
		} else {
			
			request.getTask().setStatus(TMServices.getTextBundle().getText("s1497"));
			request.getTask().setStopTime();
			request.getTask().setReadyToRun(false);
			
			// On a request error no output is shown. The task is marked with the s1497 status and
			// the error goes to a message box.
			UIMessageBox.showExceptionMessage(this, request.getError());
		}
		
	}
	
	/**
	 * Indicate whether the specified result could cause the task to be re-run
	 * after the user takes an action (ex. a login is needed).
	 * @param task
	 * @return true IFF the task needs to be re-run
	 */
	protected boolean handleLoginNeeded(TMOperationalTask task)
	{
	    // This returns true only when the first result value is one of the two sign-on codes, a
	    // work area manager exists, and the user pressed OK. Null results, or no work area
	    // manager, give false.
	    boolean rerun = false;
	    
	    TMMethodResults results = task.getResults();
	    
	    if (results != null)
	    {
		    // examine the first return value from the Operational Task
	        boolean match = false;
		    int    rc = 0;
		    Object inputRC = results.getPositionValue(0);
		    
		    if (TMIsLoggable.isLoggable(Loggers.Trace,TMConstants.RAS_DEBUG1))
		    {
				Loggers.Trace.text(TMConstants.RAS_DEBUG1,CLASS_NAME, "handleLoginNeeded",
				     "ReturnCode:"+inputRC+" task: "+task);				
		    }
		    
		    // The return code may arrive as an Integer or as any object whose text is an integer.
		    if (inputRC instanceof Integer)
		    {
		        rc = ((Integer)inputRC).intValue();
		    }
		    else
		    {  // parse it (but as integer please)
		        try
		        {
		            // A null value becomes the text "null" and fails to parse. A failed parse
		            // leaves rc at 0, which matches neither sign-on code.
		            rc = Integer.parseInt(String.valueOf(inputRC));
		        }
		        catch (NumberFormatException format)
		        {
		    		// This is written without checking whether tracing is on.
		    		Loggers.Trace.text(TMConstants.RAS_WARNING,CLASS_NAME, "handleLoginNeeded",
		    					"Unexpected format of ReturnCode:"+inputRC+" task: "+task);
		        }
		    }
		    
		    if (TASKRC_NEED_NETVIEW_USERID == rc)
		    {
		        // The sign-on type is set even when no work area manager is available and no
		        // dialog is shown.
		        task.setSignonType("390");
		        match = true;
		    }
		    else if (TASKRC_NEED_TME_USERID == rc)
		    {
		        task.setSignonType("TME");
		        match = true;
		    }  
		    
		    // if applicable, relaunch userid dialog for task
		    if (match)
		    {
		        PsWorkAreaManager workAreaManager = TMServices.getServices().getWorkAreaManager();
		        if (workAreaManager != null)
		        {        
					UITaskLogonPanel content = new UITaskLogonPanel(workAreaManager.getMainFrameManager(), task);
					workAreaManager.presentModal(content);
					rerun = content.pressedOK();   
		        }
		    }
	    }

	    return rerun;
	}
	
	/**
	 * Adjust all the widths based on the size of the strings specified in the
	 * header
	 */
	private void adjustColumnWidths() {
		TableColumn col = null;
		for (int i = 0; i < this.getColumnNames().size(); i++) {
			col = ((javax.swing.JTable) this.getSFTable()).getColumnModel().getColumn(i);
	
			col.setPreferredWidth(((String)this.getColumnNames().elementAt(i)).length());
		}
	}
	
	/**
	 * Displays the results of a server side task on the client. This results are
	 * displayed in the bottom half of the dialog. 
	 * @param task
	 */
	private void displayOutput(TMOperationalTask task) {
		if (((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1,
				CLASS_NAME, "displayOut",
				"display the results of the task");
		}
		
		Collection resultSet;
		
		// Null results clear the text area. Results with a null result set leave the area
		// unchanged.
		if (task.getResults() != null) {
			
			resultSet = task.getResults().getResultSet();
			
			if (task.getResults().getResultSet() != null) {
					Iterator iter = resultSet.iterator();
					
					this.textArea_.getTextArea().setText("");
				
					Object tmpResultObject; 
					String tmpText = "";
					int rows = 0;
					
					// Each result takes one line of text, ending with the platform line separator,
					// and the row count is set to the number of results.
					while (iter.hasNext()) {
						rows++;
						tmpResultObject = iter.next();
						tmpText += (tmpResultObject.toString() + System.getProperty("line.separator"));
					}
					
					this.textArea_.getTextArea().setRows(rows);
					this.textArea_.setText(tmpText);
					
				}
		} else {
			this.textArea_.getTextArea().setText("");
			
		}
	}
	
	
	/**
	 * Start the tasks that are ready to run.
	 */
	private void runReadyTasks() {
		java.util.Iterator iter = TMTaskManager.getInstance().getTaskList().iterator();
		TMOperationalTask tmpTask =null;
		
		while (iter.hasNext()) {
			tmpTask = (TMOperationalTask) iter.next();
			// A start time of -1 marks a task that was never started. Tasks that are already
			// queued or finished are not queued again.
			if (tmpTask.isReadyToRun() && tmpTask.getStartTime() ==                -1) {
				this.startRequest(tmpTask);
			}
		}
		
	}

    
    /**
     * @see IPsUIContext#getHelpContribution()
     */
    public PsHelpContribution getHelpContribution() {
       
        
        // A new help contribution is created on every call.
        this.helpContribution_ = 
            new PsHelpContribution(
                "tbs_win_" + CLASS_NAME);
        
        return this.helpContribution_;
        
    }
    
    /**
     * @see IPsUIContext#getInfoContribution()
     */
    public PsInfoContribution getInfoContribution() {
        return null;
    }
    
    /**
     * @see IPsUIContext#getJComponent()
     */
    public JComponent getJComponent() {
        return this;
    }

    /**
     * @see IPsUIContext#getMenuContribution()
     */
    public PsMenuContribution getMenuContribution() {
        return null;
    }
    
    /**
     * Get the task selected from the table.
     * @return TMOperationalTask or null if no task selected.
     */
    public synchronized TMOperationalTask getSelectedTask(){
    	// The selected view row is mapped back to its model row, because filtering can hide or
    	// reorder rows. The model index is then used directly in the task list, which relies on
    	// both having the same order.
    	int selectedRow = ((javax.swing.JTable) this.getSFTable()).getSelectedRow();
    	TMOperationalTask tmpTask = null;
    	
    	if (selectedRow != -1) {
			// Take the viewed row and find the mapping back to the original base row
			selectedRow = this.getSFTable().getOriginalRowIndex(selectedRow);
			tmpTask = (TMOperationalTask)TMTaskManager.getInstance().getTaskList().get(selectedRow);
    	}
		
		return tmpTask;

    }

    /**
     * @see IPsUIContext#getTaskButtonContribution()
     */
    public PsTaskButtonContribution getTaskButtonContribution() {
        return null;
    }

    /**
     * @see IPsUIContext#getTitleContribution()
     */
    public PsTitleContribution getTitleContribution() {
        if (this.titleContribution_ == null) {
            this.titleContribution_ =        
                new PsTitleContribution(
                	TMServices.getTextBundle().getText(
                		"s1498"));
        }
        return this.titleContribution_;

    }
    
    /**
     * @see IPsUIContext#getToolbarContribution()
     */
    public PsToolbarContribution getToolbarContribution() {
        return null;
    }
    
    /**
     * @see IPsUIContext#isSelfScrolling()
     */
    public boolean isSelfScrolling() {
        return false;
    }
    
    /**
     * @see IPsUIContext#notifyClosed()
     */
    public void notifyClosed() {
    }

    /**
     * @see IPsUIContext#notifyClosing()
     */
    public void notifyClosing() throws PsCloseVetoException {
    }

    /**
     * @see IPsUIContext#getDefaultButton()
     */
    public javax.swing.JButton getDefaultButton() {
        // The New button is both the default button and the first focusable component.
        return this.getButtonNew();
    }

    /**
     * @see IPsUIContext#getFirstFocusableComponent()
     */
    public JComponent getFirstFocusableComponent() {

        return this.getButtonNew();

    }

    /**
     * Disable the remove, restart and new buttons.
     */
    private void disableButtons() {
		this.getButtonRemove().setEnabled(false);
		this.getButtonRestart().setEnabled(false);
		this.getButtonNew().setEnabled(false);		
    }
    
    /**
     * Enable the remove, restart and the new buttons.
     */
    private void enableButtons() {
		this.getButtonRemove().setEnabled(true);
		this.getButtonRestart().setEnabled(true);
		this.getButtonNew().setEnabled(true);
    }
    
    public void filterApplied() {
    	
    	// Get the currently selected row and make sure its still part of the
    	// selected model
        if (((javax.swing.JTable) this.getSFTable()).getSelectedRow() < this.getSFTable().getRowCount()) {
    		// Need to refresh the output area since this task is still around
            this.updateOutputArea(false);
        } else {
        	
        	// This task is not around anymore.  Clear all visibility since
        	// no row is effectively selected
            this.updateOutputArea(true);

        }
    	
    }
    
    /**
     * updateOutputArea This method updates the output area with the currently
     * selected task.
     *
     * @param clear Whether to clear the output area or to refresh it.
     */
	private void updateOutputArea(boolean clear) {
		int selectedRow = -1;
		TMOperationalTask tmpTask = null;

		if (clear) {
			// clear the selection
			((javax.swing.JTable) this.getSFTable()).clearSelection();
			// disable buttons
			this.disableButtons();

			this.textArea_.setLabelText("");
			this.textArea_.getTextArea().setText("");
			
		} else {
			// refresh the selection
			selectedRow = ((javax.swing.JTable) this.getSFTable()).getSelectedRow();
			
			// The same view-to-model mapping as getSelectedTask is used here. The label and output
			// come from the task at that position in the task list.
			if (selectedRow != -1) {
				// Take the viewed row and find the mapping back to the original base row
				selectedRow = this.getSFTable().getOriginalRowIndex(selectedRow);
				tmpTask = (TMOperationalTask)TMTaskManager.getInstance().getTaskList().get(selectedRow);
				this.textArea_.setLabelText(TMServices.getTextBundle().getText("s1500", tmpTask.getLabel(), tmpTask.getTMResource().getLabel()));
				this.displayOutput(tmpTask);
				this.enableButtons();					
			} else {
				// unselect all
				((javax.swing.JTable) this.getSFTable()).clearSelection();
				// disable buttons
				this.disableButtons();
				//clear the view area
				this.textArea_.setLabelText("");
				this.textArea_.getTextArea().setText("");
				
				
			}
		}
	}
	
	/**
	 * Override the inherited method to return null in this subclass.
	 */
	public UIButtonPanel getUIButtonPanel()
	{
	    // This chooser places its own button column in createTaskMonitor.
	    return null;
	}
    
   /**
    * Return an id that uniquely identifies the window.
    * @return String
    */
    public String getIdentifier()
    {
    	// The identifier is the localized title text, so it follows the text bundle.
    	return this.getTitleContribution().getText();
    }
	

    /**
     * This keeps table rows in step with the tasks, one row per task in task list order, and
     * removes a row when its task reports the s1490 property.
     */
    static class OperationalTaskTableModel extends DefaultTableModel implements PropertyChangeListener {
        
    	private final UITaskMonitor monitor;
        
        public OperationalTaskTableModel(
        		UITaskMonitor inputMonitor,
        		Vector inputData,
        		Vector inputColumnNames) {
        	super(inputData, inputColumnNames);
        	this.monitor = inputMonitor;
        }
        
        public void propertyChange(PropertyChangeEvent e) {
            
        	String prop = e.getPropertyName();
            // The event's new value is cast to the task itself, not to the changed property value.
            // Every event this model receives must carry its task this way.
            TMOperationalTask task = (TMOperationalTask) e.getNewValue();
            int columnIndex = -1;
            
            // The row is found by the task's position in the task manager list, so the rows of
            // this model must stay in the same order as that list. The index is taken before
            // anything is removed below.
            int row_index = TMTaskManager.getInstance().getTaskList().indexOf(task);
            
			if (((IGate) Loggers.Trace).isLogging()) {
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
						"propertyChange", "propertyChange prop=" + prop
								+ " source=" + e.getSource());
			}
            
            // Property names are compared with the same localized texts used as column headers.
            // The matching column is then found by looking up that header text in the monitor's
            // column names.
            if (prop.equals(TMServices.getTextBundle().getText("s1482"))) {
            	
            	columnIndex = this.monitor.getColumnNames().indexOf(TMServices.getTextBundle().getText("s1482"));
                this.setValueAt(task.getStatus(), row_index, columnIndex);  
            	
            } else if (prop.equals(TMServices.getTextBundle().getText("s1485"))) {
                columnIndex = this.monitor.getColumnNames().indexOf(TMServices.getTextBundle().getText("s1485"));
                this.setValueAt(task.getFormattedStartTime(), row_index, columnIndex);              	
            	
            } else if (prop.equals(TMServices.getTextBundle().getText("s1486"))) {
                columnIndex = this.monitor.getColumnNames().indexOf(TMServices.getTextBundle().getText("s1486"));
                this.setValueAt(task.getFormattedStopTime(), row_index, columnIndex);             	
            	
            } else if (prop.equals(TMServices.getTextBundle().getText("s1487"))) {
                columnIndex = this.monitor.getColumnNames().indexOf(TMServices.getTextBundle().getText("s1487"));
                this.setValueAt(task.getFormattedElaspedTime(), row_index, columnIndex);             	
            	
            } else if (prop.equals(TMServices.getTextBundle().getText("s1490"))) { 		
				
				// The listener is dropped first, so this task no longer sends updates to a model
				// whose row for it is gone.
				task.getPropertySupport().removePropertyChangeListener(this);

				// The task leaves the list before its row is removed. Listeners fired by
				// removeRow, such as selection handlers that index into the task list, then see
				// the list and the rows at the same length.
				TMTaskManager.getInstance().getTaskList().remove(task);

				this.removeRow(row_index);
				

            }
        }
    	
        /**
         * Cells are read-only. Values change only through propertyChange.
         */
        public boolean isCellEditable(int row, int column) {

            return false;
        }
    }

    
}

/*
 * Shows the scheduled tasks of the page's resource in a UITableTasks view, beside a column of New,
 * Edit, Start, Stop, Remove and Refresh buttons. initData hands the resource to the table and
 * registers this page for its selection events. propertyChange then stores a single selected item
 * as selectedResource_ and switches the task buttons on or off. actionPerformed sends each click
 * either to a modal UIScheduledTaskDialog or to a stored procedure call (run, stop, delete) keyed
 * by the selected item's CID and id. Every click branch then reloads the table content. The
 * buttons are created lazily and shared by the layout and the click dispatcher, which compares
 * event sources against the same getter instances.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMethod;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.view.UIViewSelectionListener;
import com.syrerio.tbsm.ui.wam.PsFrameManager;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.awt.Insets;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class UINotebookPageResourceScheduledTasks extends UINotebookPageResource implements TMConstants, MessageConstants, UIViewSelectionListener, ActionListener
{
 
  
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  /**
   * Resolved through loadClass by reflection and used as the component name in trace output.
   */
  private static final String CLASS_NAME = loadClass("com.syrerio.tbsm.ui.prop.UINotebookPageResourceScheduledTasks").getName();

  /**
   * The one item selected in the task table, or null when nothing or more than one item is
   * selected; Edit, Start, Stop and Remove act on it.
   */
  private TMResource  selectedResource_           = null;

  /**
   * Created lazily by getUITableTasks. refresh() reads this field directly, so it depends on
   * initialize having already built the table through getTaskTablePanel.
   */
  private UITableTasks fUITableTasks = null;

  private JLabel fNotLoadedLabel = null;
  private UIButton buttonNew_;
  private UIButton buttonEdit_;
  private UIButton buttonStart_;
  private UIButton buttonStop_;
  private UIButton buttonRemove_;
  private UIButton buttonRefresh_;

  /**
   * Result cached by determineSchedulableMethods() and read back through hasSchedulableMethods().
   */
  private boolean hasSchedulableMethods_;

/**
 * UINotebookPageResourceScheduledTasks constructor.
 */
public UINotebookPageResourceScheduledTasks() {
  super();

  // Builds the layout; the selection starts out null at this point, so the task buttons are
  // created disabled.
  initialize();

  
}
/**
 * UINotebookPageResourceScheduledTasks constructor.
 */
public UINotebookPageResourceScheduledTasks(UINotebook pParentNotebook, String pName, String pTitle, String pHelpId, String pIconName, String pDescription) {
  super( pParentNotebook,pName,pTitle,pHelpId,pIconName, pDescription);
  initialize();

}


/**
 * Creates the centered label once, with its text taken from the text bundle entry s1107, and
 * returns the same instance on later calls.
 */
private JLabel getNotLoadedLabel()
  {
    if ( fNotLoadedLabel == null)
      {
        fNotLoadedLabel = new JLabel( TMServices.getTextBundle().getText( "s1107"));
        fNotLoadedLabel.setVerticalAlignment( JLabel.CENTER);
        fNotLoadedLabel.setHorizontalAlignment( JLabel.CENTER);
      }
    return fNotLoadedLabel;
  }

/**
 * The base class stores the resource first, so getTmResource() already returns it when the table
 * is loaded; only then is this page added as the table's selection listener.
 */
protected void initData( TMResource tmResource) {// 2nd version of initData to call base class
  super.initData ( tmResource);
  getUITableTasks().initData( getTmResource());
  getUITableTasks().getViewContainer().getViewPane().addViewSelectionListener( this);
}
  
private void initialize() 
  {

    setName("UITableResourceTasks");
    setAlignmentY(java.awt.Component.BOTTOM_ALIGNMENT);
    setLayout(new java.awt.GridBagLayout());
    setSize(379, 432);

    // gridy =0

    java.awt.GridBagConstraints gridBagConstraintsResourceTable = new java.awt.GridBagConstraints();
    // The table sits in column 0 and takes all extra width and height.
    gridBagConstraintsResourceTable.gridx = 0;
    gridBagConstraintsResourceTable.gridy = 0;
    gridBagConstraintsResourceTable.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraintsResourceTable.weightx = 1.0;
    gridBagConstraintsResourceTable.weighty = 1.0;
    gridBagConstraintsResourceTable.insets = new Insets(4, 4, 4, 4);
    add(getTaskTablePanel(),gridBagConstraintsResourceTable);

    java.awt.GridBagConstraints gridBagConstraintsButtonPanel = new java.awt.GridBagConstraints();
    gridBagConstraintsButtonPanel.gridx = 1;
    gridBagConstraintsButtonPanel.gridy = 0;
    gridBagConstraintsButtonPanel.fill = java.awt.GridBagConstraints.VERTICAL;
    // A weightx of 0 keeps the button column at its preferred width, while weighty of 1 lets it
    // stretch down beside the table.
    gridBagConstraintsButtonPanel.weightx = 0.0;
    gridBagConstraintsButtonPanel.weighty = 1.0;
    gridBagConstraintsButtonPanel.insets = new Insets(4, 4, 4, 4);
    add( getButtonPanel(),gridBagConstraintsButtonPanel);

    // Field initializers run before the constructor body, so this branch always runs here. Every
    // button except New starts disabled, Refresh included.
    if (selectedResource_ == null)  {
       this.getButtonEditTask().setEnabled(false);
       this.getButtonStartTask().setEnabled(false);
       this.getButtonStopTask().setEnabled(false);
       this.getButtonRemoveTask().setEnabled(false);
       this.getButtonRefresh().setEnabled(false);
    }
}
/**
 *  Notification from model of property change
 */
public void propertyChange( PropertyChangeEvent e)
  {
    String          prop  =  e.getPropertyName();

    // Only the "selected_resource" event is handled; its new value is expected to be the List of
    // selected items.
    if (prop.equals( "selected_resource"))
      {
        if( Loggers.Trace.isLogging())
          Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", "propertyChange prop=" + prop + " newValue=" + e.getNewValue() );
        List l = (List)e.getNewValue();
        TMResource newResource = null;
        // Exactly one selected item becomes the new resource. A null list, an empty one, or two
        // selected rows (size 2) leave null, which disables the task buttons.
        if (l != null && l.size() == 1) {
           newResource = (TMResource) l.get(0) ;
        }
        // The table content is reloaded before the new selection is stored.
        refresh();
        setSelectedResource( newResource);
        if (newResource != null) {
           this.getButtonEditTask().setEnabled(true);
           this.getButtonStartTask().setEnabled(true);
           this.getButtonRemoveTask().setEnabled(true);
           this.getButtonStopTask().setEnabled(true);
           this.getButtonRefresh().setEnabled(true);
        } else {
           this.getButtonEditTask().setEnabled(false);
           this.getButtonStartTask().setEnabled(false);
           this.getButtonRemoveTask().setEnabled(false);
           this.getButtonStopTask().setEnabled(false);
        }
      }
  
}
private UITableTasks getUITableTasks()
  {
    // Created on the first call, so the layout and initData share one table instance.
    if ( fUITableTasks == null) {
      fUITableTasks = new UITableTasks( CLASS_NAME);
      this.fUITableTasks.setName("UITableTasks");
    }
    return fUITableTasks;
  }
/**
 * Return the ButtonNewTask property value.
 * @return UIButton
 */
public UIButton getButtonNewTask() {
	// Created once, with this page registered as its action listener.
	if (buttonNew_ == null) {
		buttonNew_ = new UIButton();
		buttonNew_.setText("I18N:UI_NEW_BUTTON=New");
		buttonNew_.addActionListener(this);
	}
	// Runs on every call, so each lookup re-enables New, including the comparisons in
	// actionPerformed.
	buttonNew_.setEnabled(true);
	return buttonNew_;
}
/**
 * Return the ButtonEditTask property value.
 * @return UIButton
 */
public UIButton getButtonEditTask() {
	// Edit, Start, Stop and Remove are created the same way but leave their enabled state to
	// callers.
	if (buttonEdit_ == null) {
		buttonEdit_ = new UIButton();
		buttonEdit_.setText("I18N:UI_EDIT_BUTTON=Edit");
		buttonEdit_.addActionListener(this);
	}
	return buttonEdit_;
}
/**
 * Return the ButtonStartTask property value.
 * @return UIButton
 */
public UIButton getButtonStartTask() {
	if (buttonStart_ == null) {
		buttonStart_ = new UIButton();
		buttonStart_.setText("I18N:UI_START_BUTTON=Start");
		buttonStart_.addActionListener(this);
	}
	return buttonStart_;
}
/**
 * Return the ButtonStopTask property value.
 * @return UIButton
 */
public UIButton getButtonStopTask() {
	if (buttonStop_ == null) {
		buttonStop_ = new UIButton();
		buttonStop_.setText("I18N:UI_STOP_BUTTON=Stop");
		buttonStop_.addActionListener(this);
	}
	return buttonStop_;
}
/**
 * Return the ButtonRemoveTask property value.
 * @return UIButton
 */
public UIButton getButtonRemoveTask() {
	if (buttonRemove_ == null) {
		buttonRemove_ = new UIButton();
		buttonRemove_.setText("I18N:UI_REMOVE_BUTTON=Remove");
		buttonRemove_.addActionListener(this);
	}
	return buttonRemove_;
}
/**
 * Handle the task buttons.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {

  
  // Each getter returns the same instance after its first call, so equals matches the button that
  // fired the event.
  if (e.getSource().equals(getButtonNewTask()))
  {
    PsWorkAreaManager workAreaManager = TMServices.getServices().getWorkAreaManager();
    PsFrameManager referenceFrame = workAreaManager.getMainFrameManager();
    // New opens the dialog with only the page's resource, and the table is refreshed after
    // presentModal returns.
    workAreaManager.presentModal(new UIScheduledTaskDialog(referenceFrame, getTmResource()));
  
    refresh();
  }
  
  else if (e.getSource().equals( getButtonEditTask())) {
    PsWorkAreaManager workAreaManager = TMServices.getServices().getWorkAreaManager();
    PsFrameManager referenceFrame = workAreaManager.getMainFrameManager();
    // Edit also passes the selected item, so the dialog works on that existing task.
    workAreaManager.presentModal(new UIScheduledTaskDialog(referenceFrame, getTmResource(), getSelectedResource()));
  
    refresh();
  }
  else if (e.getSource().equals( getButtonStartTask()))
  {
    // startTask does nothing when there is no selection; the refresh still runs.
    startTask();
    refresh();
    
  }
  else if (e.getSource().equals( getButtonStopTask()))
  {
    stopTask();
    refresh();
  }
  else if (e.getSource().equals( getButtonRefresh()))
  {
    refresh();
  }
  else if (e.getSource().equals( getButtonRemoveTask()))
  {
    deleteTask();
    // The deleted row no longer exists, so the selection is cleared and the task buttons are
    // disabled. New and Refresh stay usable.
    this.setSelectedResource(null);
    refresh();
    this.getButtonRemoveTask().setEnabled(false);
    this.getButtonEditTask().setEnabled(false);
    this.getButtonStartTask().setEnabled(false);
    this.getButtonStopTask().setEnabled(false);
    this.getButtonRemoveTask().setEnabled(false);
  }
  
}
/**
 * Return the TaskTablePanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getTaskTablePanel()
{
  // Builds a new panel on each call; the spacers to the North and West leave a gap above and to
  // the left of the table.
  javax.swing.JPanel ivjTaskTablePanel = null;
  ivjTaskTablePanel = new javax.swing.JPanel(new java.awt.BorderLayout());
  ivjTaskTablePanel.add(new UIGuiGridSpacer(), "North");
  ivjTaskTablePanel.add(new UIGuiGridSpacer(), "West");
  ivjTaskTablePanel.add(getUITableTasks(), "Center");
  return ivjTaskTablePanel;
}

private void startTask()
{
  // Without a selected item no procedure is called.
  if(null != getSelectedResource())
  {
    
    
    String resourceCID = selectedResource_.getCid();
    // The id is boxed so it can be passed as an input parameter.
    Integer aUID = new Integer( getSelectedResource().getId());
  
    try {
      TMParameterValue[] params = new TMParameterValue[2];
      params[0] = TMParameterValue.createInput(resourceCID);
      params[1] = TMParameterValue.createInput(aUID);
      
      // The database's method prefix is prepended to the procedure name, giving {call
      // <prefix>_RunScheduledTask(?,?)}. The two placeholders are bound in order: first the CID,
      // then the id.
      String method = "{call "
          + TMServices.getServices().getDBInfo().getMethodPrefix()
          + "_RunScheduledTask(?,?)}";
      TMServices.getServices().getDBAccess().invokeProcedure(method, params);
      
    } catch (RemoteException re) {
      TMExceptionHandler.getDefaultHandler().handleException(re,
          "Remote Exception for task: ");
    } catch (TMException tme) {
      TMExceptionHandler.getDefaultHandler().handleException(tme, "TMException for task: ");
    }
  }
}

/**
 * Same as startTask, but it calls the _StopScheduledTask procedure with the same CID and id
 * parameters.
 */
private void stopTask()
{
  if(null != selectedResource_)
  {
    
    String resourceCID = selectedResource_.getCid();
    Integer aUID = new Integer( selectedResource_.getId());
  
    try {
      TMParameterValue[] params = new TMParameterValue[2];
      params[0] = TMParameterValue.createInput(resourceCID);
      params[1] = TMParameterValue.createInput(aUID);
      
      String method = "{call "
          + TMServices.getServices().getDBInfo().getMethodPrefix()
          + "_StopScheduledTask(?,?)}";
      TMServices.getServices().getDBAccess().invokeProcedure(method, params);
      
    } catch (RemoteException re) {
      TMExceptionHandler.getDefaultHandler().handleException(re,
          "Remote Exception for task: ");
    } catch (TMException tme) {
      TMExceptionHandler.getDefaultHandler().handleException(tme, "TMException for task: ");
    }
  }
}

/**
 * Reloads the table's view content so that changes made by dialogs or procedure calls show up.
 */
private void refresh()
{
  fUITableTasks.getViewContainer().getViewContent().refresh();
}

private TMResource getSelectedResource()
{
  return selectedResource_;
}

private void setSelectedResource(TMResource aResource)
{
  selectedResource_ = aResource;
}


/**
 * Whether the page's resource has any methods that can be scheduled,
 * as last determined by determineSchedulableMethods()
 */
private boolean hasSchedulableMethods()
{
  return hasSchedulableMethods_;
}

/**
 * Looks up the object class for the page's resource CID and scans its callable methods. It stops
 * at the first TMMethod whose flag bit 1 is set; entries that are not TMMethod are skipped.
 */
public void determineSchedulableMethods()
{
  boolean hasSchedulableMethods = false;
    if(null != getTmResource()) { 
      try
      {
        Collection callableMethods = TMObjectClassTable.getInstance().getObjectClass(getTmResource().getCid()).getCallableMethods().values();
          
        if(null != callableMethods)
        {
          Iterator i = callableMethods.iterator();
            
          while(i.hasNext())
          {
            Object o = i.next();
            if(o instanceof TMMethod)
            {
              TMMethod tmMethod = (TMMethod) o;
              // flag bit 1 marks a schedulable method
              if((tmMethod.getFlags() & 1) != 0)
              {
                hasSchedulableMethods = true;
                break;
              }
            }
          }
        }
        
      }
      catch(TMException tme)
      {
        // A lookup failure is only traced, and the result stays false. A null resource also gives
        // false.
        Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, "hasSchedulableMethods", "Problem occurred when determine if resource has schedulabled methods: " + tme);
      }
    }
  // Stores the outcome so hasSchedulableMethods() can return it later.
  setHasSchedulableMethods(hasSchedulableMethods);
}

private void setHasSchedulableMethods(boolean hasSchedulableMethods) {
  hasSchedulableMethods_ = hasSchedulableMethods;
}

/**
 *  Save any changed values and remove listeners
 */
public void notifyClosed()
{
  getUITableTasks().saveData();
  getUITableTasks().close();
  super.notifyClosed();
}

private JPanel getButtonPanel()
{
  javax.swing.JPanel ivjTaskTablePanel = null;
  ivjTaskTablePanel = new javax.swing.JPanel();
  // The buttons are stacked one per row, and gridy is increased after each one is placed.
  ivjTaskTablePanel.setLayout(new java.awt.GridBagLayout());
  // gridy =0
  int gridy = 0;
  java.awt.GridBagConstraints constraintsButtonNew = new java.awt.GridBagConstraints();
  constraintsButtonNew.gridx = 0;constraintsButtonNew.gridy = gridy++;
  constraintsButtonNew.fill = java.awt.GridBagConstraints.HORIZONTAL;
  constraintsButtonNew.insets = new Insets(4, 4, 4, 4);
  ivjTaskTablePanel.add(getButtonNewTask(),constraintsButtonNew);

  java.awt.GridBagConstraints constraintsButtonEdit = new java.awt.GridBagConstraints();
  constraintsButtonEdit.gridx = 0;constraintsButtonEdit.gridy = gridy++;
  constraintsButtonEdit.fill = java.awt.GridBagConstraints.HORIZONTAL;
  constraintsButtonEdit.insets = new Insets(4, 4, 4, 4);
  ivjTaskTablePanel.add(getButtonEditTask(),constraintsButtonEdit);

  java.awt.GridBagConstraints constraintsButtonStart = new java.awt.GridBagConstraints();
  constraintsButtonStart.gridx = 0;constraintsButtonStart.gridy = gridy++;
  constraintsButtonStart.fill = java.awt.GridBagConstraints.HORIZONTAL;
  constraintsButtonStart.insets = new Insets(4, 4, 4, 4);
  ivjTaskTablePanel.add(getButtonStartTask(),constraintsButtonStart);

  java.awt.GridBagConstraints constraintsButtonStop = new java.awt.GridBagConstraints();
  constraintsButtonStop.gridx = 0;constraintsButtonStop.gridy = gridy++;
  constraintsButtonStop.fill = java.awt.GridBagConstraints.HORIZONTAL;
  constraintsButtonStop.insets = new Insets(4, 4, 4, 4);
  ivjTaskTablePanel.add(getButtonStopTask(),constraintsButtonStop);

  java.awt.GridBagConstraints constraintsButtonRemove = new java.awt.GridBagConstraints();
  constraintsButtonRemove.gridx = 0;constraintsButtonRemove.gridy = gridy++;
  constraintsButtonRemove.fill = java.awt.GridBagConstraints.HORIZONTAL;
  constraintsButtonRemove.insets = new Insets(4, 4, 4, 4);
  ivjTaskTablePanel.add(getButtonRemoveTask(),constraintsButtonRemove);

  java.awt.GridBagConstraints constraintsButtonRefresh = new java.awt.GridBagConstraints();
  constraintsButtonRefresh.gridx = 0;constraintsButtonRefresh.gridy = gridy++;
  constraintsButtonRefresh.fill = java.awt.GridBagConstraints.HORIZONTAL;
  constraintsButtonRefresh.insets = new Insets(4, 4, 4, 4);
  // Refresh sits in the sixth row, below Remove.
  ivjTaskTablePanel.add(getButtonRefresh(),constraintsButtonRefresh);

  // Stick black space at the bottom
  UIGuiGridSpacer spacer = new UIGuiGridSpacer();
  java.awt.GridBagConstraints constraintsSpace= new java.awt.GridBagConstraints();
  constraintsSpace.gridx = 0;constraintsSpace.gridy = gridy++;
  constraintsSpace.fill = java.awt.GridBagConstraints.VERTICAL;
  // The spacer's weighty of 1 takes up the remaining height, so the buttons stay packed at the
  // top.
  constraintsSpace.weighty = 1.0;
  constraintsSpace.insets = new Insets(4, 4, 4, 4);
  ivjTaskTablePanel.add(spacer, constraintsSpace);

  return ivjTaskTablePanel;
}

public void adjustButtonStates()
{
  if(null == getSelectedResource())
  {

  }
}

/**
 * Runs the same scan as determineSchedulableMethods() for the given resource, but returns the
 * result instead of caching it.
 */
public boolean determineSchedulableMethods( TMResource tmResource)
{
  boolean hasSchedulableMethods = false;
    if(null != tmResource) { 
      try
      {
        Collection callableMethods = TMObjectClassTable.getInstance().getObjectClass(tmResource.getCid()).getCallableMethods().values();
          
        if(null != callableMethods)
        {
          Iterator i = callableMethods.iterator();
            
          while(i.hasNext())
          {
            Object o = i.next();
            if(o instanceof TMMethod)
            {
              TMMethod tmMethod = (TMMethod) o;
              // flag bit 1 marks a schedulable method
              if((tmMethod.getFlags() & 1) != 0)
              {
                hasSchedulableMethods = true;
                break;
              }
            }
          }
        }
        
      }
      catch(TMException tme)
      {
        Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, "hasSchedulableMethods", "Problem occurred when determine if resource has schedulabled methods: " + tme);
      }
    }
  return hasSchedulableMethods;
}

  public void newMethod()
  {
    
  }
public void deleteTask()
{
  try {
    TMParameterValue[] params = new TMParameterValue[1];
    // Reads the selected item's id, so it expects a selection; the Remove button is enabled only
    // while exactly one item is selected.
    params[0] = TMParameterValue.createInput(new Integer( getSelectedResource().getId()));

    // Unlike Start and Stop, this procedure name has no database method prefix.
    String method = "{call delete_STSK(?)}";
    TMServices.getServices().getDBAccess().invokeProcedure(method, params);
    
  } catch (RemoteException re) {
    TMExceptionHandler.getDefaultHandler().handleException(re,
        "Remote Exception for creatintg task");
  } catch (TMException tme) {
    TMExceptionHandler.getDefaultHandler().handleException(tme, "TMException for creating task");
  }
}

/**
 * Return the ButtonRefresh property value.
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
public UIButton getButtonRefresh()
{
  // Created once, with this page registered as its action listener; its enabled state is handled
  // in initialize and propertyChange.
  if(null == buttonRefresh_)
  {
    buttonRefresh_ = new UIButton();
    buttonRefresh_.setText("I18N:UI_REFRESH_BUTTON=Refresh");
    
  buttonRefresh_.addActionListener(this);
    }
  return buttonRefresh_;
}

static Class loadClass(String className)
{
  try{
    return Class.forName(className);
  } catch (ClassNotFoundException e){
    // Turns the checked ClassNotFoundException into an Error, so the call can be used in a static
    // field initializer.
    throw new NoClassDefFoundError(e.getMessage());
  }
}

}

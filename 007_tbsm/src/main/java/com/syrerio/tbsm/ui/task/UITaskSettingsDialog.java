/*
 * A Swing panel for a host work area that shows one notebook page for each method in a list. The
 * user fills in input parameters on a page and starts it. On Start, the selected page's values are
 * copied onto its operational task, the task goes to the task manager's monitor, and the panel
 * closes itself; Cancel only closes it. The notebook is created lazily and shared by every method.
 * The constructors must set the resource, load the tasks and lay out the panel before a page is
 * selected. The Start and Cancel buttons are created with the same action command strings that
 * actionPerformed tests.
 */
package com.syrerio.tbsm.ui.task;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMMethod;
import com.syrerio.tbsm.common.TMOperationalTask;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMTaskManager;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.TMUIArgs;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.prop.UINotebookPageTasks;
import com.syrerio.tbsm.ui.prop.UINotebookTasks;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This is a panel that allows a user to set up and execute tasks.
 *
 */

public class UITaskSettingsDialog extends JPanel implements TMConstants, MessageConstants, ActionListener, IPsUIContext
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n" +
                                          "5724-C51\n" +
                                          "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
                                          "US Government Users Restricted Rights - Use, duplication, or\n" +
                                          "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  /*--------------------------------------------------------------------------*
  | Class name...
  *--------------------------------------------------------------------------*/

  private static final String CLASS_NAME =
    UITaskSettingsDialog.class.getName();

  /*--------------------------------------------------------------------------*
  | Start button...
  *--------------------------------------------------------------------------*/

  private JButton startButton_ = null;

  /*--------------------------------------------------------------------------*
  | Cancel button...
  *--------------------------------------------------------------------------*/

  private JButton cancelButton_ = null;

  /*--------------------------------------------------------------------------*
  | Tab control for tasks...
  *--------------------------------------------------------------------------*/

  private UINotebookTasks notebookTasks_ = null;



  /*--------------------------------------------------------------------------*
  | List of tasks...
  *--------------------------------------------------------------------------*/

  private ArrayList tasks_ = null;

  /*--------------------------------------------------------------------------*
  | Title contribution...
  *--------------------------------------------------------------------------*/

  private PsTitleContribution titleContribution_ = null;



  /*--------------------------------------------------------------------------*
  | Help contribution...
  *--------------------------------------------------------------------------*/

  private PsHelpContribution helpContribution_ = null;

  /**
   * The caller's list of TMMethod objects, kept after construction so that the same list is given
   * to the started task as its peer tasks.
   */
  private ArrayList methodList_ ;

  /**
   * Private, so an instance can only be made through a constructor that supplies a method list and
   * a resource.
   */
  private UITaskSettingsDialog()
  {

  }

  public UITaskSettingsDialog(TMMethod method, ArrayList methodList, TMResource res) throws TMException
  {
    // Resource first, then the pages built from the list, then the layout. Selection runs last,
    // after the pages have their tasks.
    setResource(res);
    methodList_ = methodList;
    getNotebookTasks().setTasks(generateTaskList(methodList_));
    initialize();
    // With a null method the notebook keeps whatever page it selects by default.
    if (method != null)
      setSelectedTask(method);
  }



  /**
   * Builds the panel the same way as the other constructor, then pre-fills the selected page with
   * the given args. The selected page must be a UINotebookPageTasks for the cast to succeed.
   */
  public UITaskSettingsDialog(TMMethod method, ArrayList methodList, TMResource res,Object args[]) throws TMException
  {
    setResource(res);
    methodList_ = methodList;
    getNotebookTasks().setTasks(generateTaskList(methodList_));
    initialize();
    if (method != null)
      setSelectedTask(method);
    // When method is null, the args go to the page the notebook selected by default rather than a
    // chosen one.
    UINotebookPageTasks uinpt =
      (UINotebookPageTasks)getNotebookTasks().getSelectedPage();
    uinpt.setInputParameters(args);

  }



  /**
   * Wraps each method in a TMOperationalTask, keeping index order. For example, methods [A, B, C]
   * give tasks [task(A), task(B), task(C)], and an empty list gives an empty list. Every element
   * must be a TMMethod or the cast throws ClassCastException.
   */
  public static ArrayList generateTaskList(ArrayList methodList)
  {
    // Capacity is preset to the input size, since exactly one task is added per method.
    ArrayList toReturn = new ArrayList(methodList.size() );
     for (int x = 0; x < methodList.size(); x++)
     {
        toReturn.add(new TMOperationalTask((TMMethod)methodList.get(x)));
     }
     return toReturn;
  }



  private void setSelectedTask(TMMethod method)
  
  {
    // Pages are matched by the method's label, not by the method object itself.
    getNotebookTasks().setSelectedSheet(method.getLabel());
  }

  /*--------------------------------------------------------------------------*
  | Initialize the panel
  *--------------------------------------------------------------------------*/

  private void initialize()
  {
    // One grid cell holding only the notebook.
    setLayout(new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx         = 0;
    // A weight of 1 on both axes plus BOTH fill makes the notebook take all the space the panel is
    // given.
    gbc.weightx       = 1;
    gbc.weighty       = 1;
    gbc.fill          = GridBagConstraints.BOTH;

    add(getNotebookTasks(), gbc);
  }

  /*--------------------------------------------------------------------------*
  | Get the tab control for tasks
  *--------------------------------------------------------------------------*/

  protected UINotebookTasks getNotebookTasks() 
  {
    // Lazy creation lets the constructors call this before initialize(). Whichever call comes
    // first creates the notebook, and all later calls share that one instance.
    if (notebookTasks_ == null)
      notebookTasks_ = new UINotebookTasks();
    return notebookTasks_;
  }

  public void setResource(TMResource resource) throws TMException
  {
    if (TMUIArgs.debug.getValue())
    {
    }  

    // The resource is stored on the notebook; actionPerformed reads it back from there and hands
    // it to the started task.
    getNotebookTasks().setTMResource(resource);

  }

  /*--------------------------------------------------------------------------*
  | Handle button actions...
  *--------------------------------------------------------------------------*/

  public void actionPerformed(ActionEvent e)
  {
    // The command is the string each button was created with in getStartButton/getCancelButton;
    // any other command is ignored.
    String action = e.getActionCommand();

    if (Loggers.Trace.isLogging())
    {
      Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME,
                         "actionPerformed", "Action: " + action);
    }

    // "s109" is the Start button's command.
    if (action.equals("s109"))
    {
      // Acts on whichever page is selected at the moment of the click, not the one chosen at
      // construction.
      UINotebookPageTasks inpt =
        (UINotebookPageTasks)getNotebookTasks().getSelectedPage();

      // All four setters run before showTaskMonitor, so the monitor receives a task already
      // carrying the page's parameters, parameter names, resource and peer list.
      inpt.getTMOperationalTask().setInputParameters(inpt.getInputParameters());
      inpt.getTMOperationalTask().setInputParameterPnames(inpt.getInputParameterPNames());
      inpt.getTMOperationalTask().setTMResource(getNotebookTasks().getTMResource());
      inpt.getTMOperationalTask().setPeerTasks(methodList_);
      TMTaskManager.getInstance().showTaskMonitor(inpt.getTMOperationalTask());
      // Closing happens only after the page's values have been read and the task handed off.
      TMServices.getServices().getWorkAreaManager().close(this);
    }
    else if (action.equals("s102"))
    {
      // Cancel closes the panel without touching any task.
      TMServices.getServices().getWorkAreaManager().close(this);
    }
  }

  /*--------------------------------------------------------------------------*
  | Get the start button
  *--------------------------------------------------------------------------*/

  protected JButton getStartButton()
  {
    // Created once and cached, so the button panel, getDefaultButton and show() all use the same
    // Start button instance.
    if (startButton_ == null)
    {
      startButton_ = UIUtil.createPushButton(this, "s109");
    }
    return startButton_;
  }

  /*--------------------------------------------------------------------------*
  | Get the cancel button
  *--------------------------------------------------------------------------*/

  protected JButton getCancelButton()
  {
    if (cancelButton_ == null)
    {
      // This panel is the listener, so clicks reach actionPerformed with command "s102".
      cancelButton_ = UIUtil.createPushButton(this, "s102");
    }
    return cancelButton_;
  }

  private void closeWindow()
  {
  }

  /*--------------------------------------------------------------------------*
  | Show the property sheet
  *--------------------------------------------------------------------------*/

  public void show()
  {
    // getRootPane is null until the panel sits inside a window, so this must run after the panel
    // is placed. Once it runs, Enter in that window activates Start.
    getRootPane().setDefaultButton(getStartButton());

    // The parent show() runs after the default button is set.
    super.show();
  }

  /*--------------------------------------------------------------------------*
  | Get the help contribution
  *--------------------------------------------------------------------------*/

  public PsHelpContribution getHelpContribution()
  {
    // Created on first request and reused afterwards.
    if (helpContribution_ == null)
    {
      // The help id is built from the fully qualified class name, for example
      // "tbs_dlg_com.syrerio.tbsm.ui.task.UITaskSettingsDialog". Moving or renaming the class
      // changes it.
      helpContribution_ = new PsHelpContribution("tbs_dlg_" + CLASS_NAME);
    }
    return helpContribution_;
  }

  /*--------------------------------------------------------------------------*
  | Get the title contribution
  *--------------------------------------------------------------------------*/

  public PsTitleContribution getTitleContribution()
  {
    if (titleContribution_ == null)
    {
      // The title text is looked up once on first call and then cached in the contribution.
      titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s1499"));
    }
    return titleContribution_;
  }

  /*--------------------------------------------------------------------------*
  | Returns false; this dialog does not scroll its own contents.
  *--------------------------------------------------------------------------*/

  public boolean isSelfScrolling()
  {
    return false;
  }

  /*--------------------------------------------------------------------------*
  | Called when the editor has just been closed.
  *--------------------------------------------------------------------------*/

  public void notifyClosed()
  {
  }

  /*--------------------------------------------------------------------------*
  | Called when the editor is about to be closed.  A PsCloseVetoException
  | may be thrown to veto the close.
  *--------------------------------------------------------------------------*/

  public void notifyClosing() throws PsCloseVetoException
  {
  }

  /*--------------------------------------------------------------------------*
  | Information contribution
  *--------------------------------------------------------------------------*/

  public com.syrerio.tbsm.ui.external.PsInfoContribution getInfoContribution()
  {
    // Returns null, supplying no info contribution. The menu, status, task button and toolbar
    // getters below do the same.
    return null;
  }

  /*--------------------------------------------------------------------------*
  | Returns the editor component
  *--------------------------------------------------------------------------*/

  public javax.swing.JComponent getJComponent()
  {
    // The panel itself is the component the host places.
    return this;
  }

  /*--------------------------------------------------------------------------*
  | Returns the menu contribution
  *--------------------------------------------------------------------------*/

  public PsMenuContribution getMenuContribution()
  {
    return null;
  }

  /*--------------------------------------------------------------------------*
  | Returns the status contribution
  *--------------------------------------------------------------------------*/

  public PsStatusContribution getStatusContribution()
  {
    return null;
  }

  /*--------------------------------------------------------------------------*
  | Returns the task button contribution
  *--------------------------------------------------------------------------*/

  public PsTaskButtonContribution getTaskButtonContribution()
  {
    return null;
  }

  /*--------------------------------------------------------------------------*
  | Returns the toolbar contribution
  *--------------------------------------------------------------------------*/

  public PsToolbarContribution getToolbarContribution()
  {
    return null;
  }

  public JButton getDefaultButton()
  {
    // The same Start button that show() sets as the root pane's default.
    return getStartButton();
  }

  public JComponent getFirstFocusableComponent()
  {
    // Initial focus goes to the notebook, not to a button.
    return getNotebookTasks();
  }

  /**
   * Built lazily by getUIButtonPanel; left null until first requested.
   */
  UIButtonPanel buttonPanel_ = null;

  public UIButtonPanel getUIButtonPanel()
  {

    if (buttonPanel_ == null)
    {
      // Built once, with Start added before Cancel, so that is their order in the panel.
      buttonPanel_ = new UIButtonPanel();
      buttonPanel_.add(getStartButton());
      buttonPanel_.add(getCancelButton());
    }
    return buttonPanel_;
  }





  public String getIdentifier()
  {
    // The identifier is the same text the title contribution holds, so it also comes from the
    // bundle lookup in getTitleContribution.
    return getTitleContribution().getText();
  }

}

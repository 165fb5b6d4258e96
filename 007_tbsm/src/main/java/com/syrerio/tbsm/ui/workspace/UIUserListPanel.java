/*
 * Shows the operators fetched from the server's workspace manager in a multi-selection list, under
 * a prompt and a description, and reports each selection change as a "selected_users" property
 * change event. The constructor runs initialize, which fills the list model and lays out the
 * panel, and then setPreselections, which depends on that filled model. Listeners can only
 * register after the constructor returns, so they never see the events fired by preselection.
 * propertyChange lets outside events travel through the same lazily created support object as the
 * panel's own events.
 */
package com.syrerio.tbsm.ui.workspace;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.SwingPropertyChangeSupport;

public class UIUserListPanel extends JPanel implements TMConstants, MessageConstants,
    PropertyChangeListener
{
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Tivoli Systems\n" + "5698-BSM\n" +
    "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n" +
    "All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication \n" +
    "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  JList userList_ = null;
  /**
   * Holds the operators in server order. getSelectedUsers and setPreselections both turn list
   * indices back into operators through this model.
   */
  DefaultListModel userListModel_ = new DefaultListModel();

  // property change support
  private SwingPropertyChangeSupport pcs_ = null;
  /**
   * Property name used for every selection event. The new value is a freshly built List of the
   * selected operators.
   */
  private final static String PROPERTY_SELECTED_USERS = "selected_users";

  public UIUserListPanel(Collection preselections)
  {
    initialize();
    setPreselections(preselections);
  }

  protected void initialize()
  {
    // get the list of users
    Iterator iterUsers = null;
    // getUserList returns null after a failed server call, and the list then stays empty.
    Collection userList = getUserList();

    if (userList != null)
    {
      for (iterUsers = userList.iterator(); iterUsers.hasNext(); )
      {
        userListModel_.addElement(iterUsers.next());
      }
    }

    userList_ = new JList(userListModel_);

    userList_.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    userList_.addListSelectionListener(new ListSelectionListener()
        {
          public void valueChanged(ListSelectionEvent e)
          {
            // Passing null as the old value means PropertyChangeSupport never drops the event as
            // unchanged. Every selection event fires, including those that arrive while a
            // selection is still being adjusted.
            getPropertyChangeSupport().firePropertyChange(PROPERTY_SELECTED_USERS, null, getSelectedUsers());
          }
        });

    JScrollPane scrollPane = new JScrollPane(userList_);
    // The prompt and description texts come from the text bundle by key.
    JLabel prompt = new JLabel(TMServices.getTextBundle().getText("s318"), JLabel.LEADING);
    JLabel descLabel = new JLabel(TMServices.getTextBundle().getText("s319"), JLabel.LEFT);

    UilGridBagHelper panelHelper = null;

    setLayout(new GridBagLayout());
    panelHelper = new UilGridBagHelper(this);
    panelHelper.setDefaultFill(GridBagConstraints.HORIZONTAL);

    // Weighty 0 keeps the label rows at their natural height.
    panelHelper.setDefaultWeighty(0.0);

    //***** PROMPT *****
    panelHelper.addItem(new UIGuiGridSpacer());
    panelHelper.nextRow();
    panelHelper.addItem(prompt);
    panelHelper.nextRow();
    panelHelper.addItem(descLabel);
    panelHelper.nextRow();

    // add user list to panel
    panelHelper.setDefaultWeighty(1.0);
    // With weighty 1 and fill BOTH, the scroll pane takes all remaining space in both directions.
    panelHelper.setDefaultFill(GridBagConstraints.BOTH);
    panelHelper.addItem(scrollPane);
  }

  public final List getSelectedUsers()
  {
    // The result is a new list in ascending index order, as JList reports it, and it is empty when
    // nothing is selected.
    List selectedUsers = new ArrayList();
    int[] selectedIndices = userList_.getSelectedIndices();

    for (int ii = 0; ii < selectedIndices.length; ++ii)
    {
      selectedUsers.add(userListModel_.getElementAt(selectedIndices[ii]));
    }

    return selectedUsers;
  }

  /**
   * Returns a collection of the operators.
   */
  private Collection getUserList()
  {
    Collection operatorList = null;

    try
    {
      TMServices services = TMServices.getServices();

      // Any remote, IO or TMException is passed to the default handler with a null second
      // argument, and operatorList then stays null.
      operatorList = services.getServerAccess().getWorkspaceManager(services.getCredentials()).getOperators();
    }
    catch (RemoteException re)
    {
      TMExceptionHandler.getDefaultHandler().handleException(re, null);
    }
    catch (IOException ioe)
    {
      TMExceptionHandler.getDefaultHandler().handleException(ioe, null);
    }
    catch (TMException tme)
    {
      TMExceptionHandler.getDefaultHandler().handleException(tme, null);
    }

    return operatorList;
  }

  private void setPreselections(Collection preselections)
  {
    // Null or empty preselections leave the selection untouched.
    if (preselections == null || preselections.size() <= 0)
      return;

    // Sized to the whole model so it can hold every index. Only the first selIdx slots are filled.
    int[] selections = new int[userListModel_.size()];
    int ii = 0, selIdx = 0;

    for (ii = 0; ii < userListModel_.size(); ++ii)
    {
      // Model elements must be Strings, otherwise this cast throws ClassCastException.
      String operator = (String) userListModel_.getElementAt(ii), includedOperator = operator;

      // strip off the domain if it exists
      if (operator.lastIndexOf('\\') != -1)
        includedOperator = operator.substring(operator.lastIndexOf('\\') + 1);

      // "Everyone" selects every row. Otherwise a row matches on its full name or on the part
      // after the last backslash. For example, with rows ["DOM\\op1", "op2"] and preselections
      // {"op1"}, row 0 matches through "op1", selIdx becomes 1, and finalSelections is [0].
      if (preselections.contains("Everyone") || preselections.contains(operator) ||
          preselections.contains(includedOperator))
      {
        selections[selIdx++] = ii;
      }
    }

    if (selIdx > 0)
    {
      // Trims the array to the matched rows. setSelectedIndices then fires the selection listener
      // once more.
      int[] finalSelections = new int[selIdx];

      for (ii = 0; ii < selIdx; ++ii)
      {
        finalSelections[ii] = selections[ii];
      }

      userList_.setSelectedIndices(finalSelections);
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    getPropertyChangeSupport().addPropertyChangeListener(listener);
  }

  /**
   * Returns an instance of the property change support.
   * @return The SwingPropertyChangeSupport implementation of PropertyChangeSupport.
   */
  protected PropertyChangeSupport getPropertyChangeSupport()
  {
    // Created on first use, so listener registration and event firing always share one instance.
    if (pcs_ == null)
    {
      pcs_ = new SwingPropertyChangeSupport(this);
    }

    return pcs_;
  }

  /**
   * This method gets called when a property of the child panel changes.
   *
   * @param event The PropertyChangeEvent.
   */
  public void propertyChange(PropertyChangeEvent event)
  {
    // Re-fires the received event unchanged, which keeps its original source and property name.
    getPropertyChangeSupport().firePropertyChange(event);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    getPropertyChangeSupport().removePropertyChangeListener(listener);
  }
}

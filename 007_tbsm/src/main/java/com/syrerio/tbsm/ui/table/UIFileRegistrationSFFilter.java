/*
 * Single-value table filter on file registration status, kept in status_ as 0, 1 or -1 for unset.
 * editFilter builds a modal dialog with a two-item combo box whose indexes line up with status 0
 * and 1. It blocks in show() until the OK or Cancel button, Escape, or closing the window calls
 * closeFilterWindow or cancelFilterWindow, then reads okayPressed_ to decide whether to store the
 * chosen index. getObjectValue, matches and getStringRepresentation all read the same status_, so
 * setStatus or setObjectValue changes what each of them returns.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.sftable.UilAbstractFilter;
import com.syrerio.pfdk.uil.sftable.UilSFTable;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Table filter that selects rows by file registration status
 * (unregistered or registered).
 */
public class UIFileRegistrationSFFilter 
 extends UilAbstractFilter 
  implements ActionListener, MessageConstants, TMConstants 
{
  private static final String COPYRIGHT =
		"Licensed Materials - Property of Tivoli Systems\n" +
		"5698-BSM\n" +
		"(C)Copyright by Tivoli Systems, an IBM Company 2001.\n" +
		"All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication \n" +
		"or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  private static final long serialVersionUID = 1689933186584884917L;
  

  private int selectedIndex_ = -1;
  
  /**
   * Dialog from the latest editFilter call; closeFilterWindow and cancelFilterWindow dispose it,
   * so they can run only after editFilter has created it.
   */
  private transient JDialog filterWindow_ = null; 
  /**
   * Set by closeFilterWindow and cleared by cancelFilterWindow; editFilter reads it once the modal
   * dialog returns to tell OK from cancel.
   */
  private transient boolean okayPressed_ = false;
  private transient JComboBox selectionComboBox_;
  

  /**
   * Action commands given to the OK and Cancel buttons and compared in actionPerformed.
   */
  private static final String OKCOMMAND = "okButton";
  private static final String CANCELCOMMAND = "cancelButton";

  // Data field - 0 = unregistered, 1 = registered, -1 = not set
  private Integer status_ = new Integer(-1);
  
  // Status at the time the filter dialog was opened
  private transient Integer initialStatus_;

 
  /**
   * getObjectValue
   */
  public Object getObjectValue() 
  {
    String value = null;
    try 
    {
      // A null status makes intValue throw and the catch returns null; statuses other than 0 or 1
      // fall through the default case, which also leaves null.
      int flag = getStatus().intValue();
      switch(flag) 
      {
        case 0:
          value = "Unregistered";
          break;
        case 1:
          value = "Registered";
          break;
        default:
      }
    } 
    catch (Exception exc)
    {
      value = null;
    }
    
    return value;
  }
  
  /**
   * setObjectValue
   */
  public void setObjectValue(Object object)
  {
    // Null resets to unset (-1); an Integer is stored as given, even outside 0..1, and any other
    // type leaves the status unchanged.
    if (null == object)
    {
      setStatus(new Integer(-1));
    }
    else if (object instanceof Integer)
    {
      setStatus((Integer) object);
    }
    return;
  }

  /**
   * matches()
   */
  public boolean matches(Object object)
  {
    boolean r = false;
    if (object instanceof String)
    {
      String value = (String) object;
      // Only the two exact strings are tested: "Registered" matches when status is 0 and
      // "Unregistered" when status is 1; other strings, non-String objects and status -1 give
      // false.
      if(value.equals("Registered") && getStatus().intValue() == 0)
      {
        r = true;
      }
      else if(value.equals("Unregistered") && getStatus().intValue() == 1)
      {
        r = true;
      }
    }
    return r;
  }
 
  /**
   * getStringRepresentation
   */
  public String getStringRepresentation()
  {
    String value = "";
    try
    {
      int status = getStatus().intValue();
      switch(status)
      {
        case 0:
          // The same two text keys fill the combo box in editFilter, so status 0 and 1 show the
          // labels of combo indexes 0 and 1; an unset or null status gives an empty string.
          value = TMServices.getTextBundle().getText("s1515");
          break;
        case 1:
          value = TMServices.getTextBundle().getText("s1672");
          break;
        default:
      }
    }
    catch (Exception exc)
    {
      value = "";
    }
    return value;
  }
  
  /**
   * toString
   */
  public String toString() 
  {
    String returnVal = new String();
    String active = new String();
    if (isActive()) 
      active = "    ACTIVE";
    else
      active = "NOT ACTIVE";
    
    StringBuffer buf = new StringBuffer();
    // Both labels are ten characters wide, so the output lines up, for example "(    ACTIVE)
    // value= >text<".
    buf.append('(').append(active).append(')').append(' ');
    buf.append("value=").append(" >").append(getStringRepresentation()).append('<');
    returnVal = buf.toString();
    return returnVal;
  }
  
  /**
   * editFilter
   */
  public boolean editFilter(int columnIndex, Frame parentFrame, UilSFTable table)    
  {
    // Initial set the status filter.
    setInitialStatus(getStatus());
    // Stays false on cancel, and also on OK when the chosen index equals the current status.
    boolean newFilter = false;
    ResourceBundle tableResources = table.getResourceBundle();
    // The column title is the single argument formatted into the dialog title resource.
    String[] objs = { table.getColumnTitle(columnIndex) };
    String filterTitle = IntlUtilities.getString(table.getIntlPreferences(),
       "com.syrerio.pfdk.uil.resources.UilInternalResources", "TEXT_FILTER_EDIT_DIALOG_TITLE", objs);

    JLabel helpTextLabel =
             new JLabel(tableResources.getString("TEXT_SELECTFILTER_HELPTEXT"));
    /**
     * two values
     */
    selectionComboBox_ = new JComboBox();

    /**
     * begin with null object value.
     */
    String status = null;
    // Item order matters: index 0 must stay status 0 and index 1 status 1, since the selected
    // index is stored directly as the status and the saved status is used as the selected index.
    selectionComboBox_.addItem(TMServices.getTextBundle().getText("s1515"));
    selectionComboBox_.addItem(TMServices.getTextBundle().getText("s1672"));

    // add standard buttons
    UilButtonPanel buttonPanel = new UilButtonPanel();
    JButton ok = new JButton(tableResources.getString("TEXT_FILTER_OK_BUTTON"));
    ok.setActionCommand(OKCOMMAND);
    ok.addActionListener(this);
    JButton cancel = new JButton(tableResources.getString("TEXT_FILTER_CANCEL_BUTTON"));
    cancel.setActionCommand(CANCELCOMMAND);
    cancel.addActionListener(this);
    buttonPanel.add(ok);
    buttonPanel.add(cancel);
    
    JPanel mainPanel = new JPanel(new BorderLayout());
    // Selection changes reach actionPerformed too, but it acts only on buttons, so picking an item
    // does not close the dialog.
    selectionComboBox_.addActionListener(this);
    mainPanel.setBorder(IUilConstants.MIDDLE_ITEM_BORDER);
    mainPanel.add(helpTextLabel, BorderLayout.NORTH);
    mainPanel.add(selectionComboBox_, BorderLayout.CENTER);
    mainPanel.add(buttonPanel, BorderLayout.SOUTH);
    
    // Modal, so show() below does not return until the dialog is disposed.
    filterWindow_ = new JDialog(parentFrame, filterTitle, true);
    filterWindow_.setLocation(table.getColumnLocation(columnIndex));
    filterWindow_.setResizable(false);
    filterWindow_.addKeyListener(new UIFileRegistrationSFFilterKeyListener(this));
    // Escape also cancels while the combo box or a button holds the focus.
    filterWindow_.getRootPane().registerKeyboardAction(new ActionListener()
    {
      public void actionPerformed(ActionEvent ev)
      {
        cancelFilterWindow();
      }
    }, KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    filterWindow_.addWindowListener(new UIFileRegistrationSFFilterWindowListener(this));
    filterWindow_.setContentPane(mainPanel);
    filterWindow_.pack();
    // Enter triggers OK through the default button.
    filterWindow_.getRootPane().setDefaultButton(ok);
    selectionComboBox_.requestFocus();
    
    // Set the filter based on the initial status.
    if(getInitialStatus() != null)
    {
      // A status of -1 clears the selection; setSelectedIndex accepts only -1 up to the item count
      // minus one, so the status must be -1, 0 or 1 here.
      selectionComboBox_.setSelectedIndex(getInitialStatus().intValue());
    }
    else
    {
      selectionComboBox_.setSelectedIndex(-1);
    }
    
    // Blocks until OK, Cancel, Escape or the window close disposes the dialog.
    filterWindow_.show();
	    
    if (okayPressed_) 
    {
      setActive(true);
      // Example: on an unset filter with nothing selected, OK gives index -1, equal to status -1,
      // so nothing is stored and false is returned, yet the filter is still marked active.
      int selectionIndex = selectionComboBox_.getSelectedIndex();
      
      if ( getStatus().intValue()!=selectionIndex ) 
      {
        // something has changed
        setObjectValue(new Integer(selectionIndex));
        newFilter = true;
      }
    }
    return newFilter;
  }
  
  /**
   * Invoked when an action occurs.
   */
  public void actionPerformed(ActionEvent ev) 
  {
    Object obj = ev.getSource();
    String text = ev.getActionCommand();

    // Combo box events carry a JComboBox source and are ignored here.
    if(obj instanceof JButton)
    {
      if(text.equals(OKCOMMAND))
      {
        closeFilterWindow(); // ok and close dialog
      }
      else if(text.equals(CANCELCOMMAND))
      {
        cancelFilterWindow(); // Cancel, just close dialog
      }
    }
  }

  /**
   * Close the filter window
   */
  private void closeFilterWindow()
  {
    // The flag is set before dispose so editFilter sees it once show() returns.
    okayPressed_ = true;
    filterWindow_.dispose();
  }
 
  /**
   * Cancel the filter window
   */
  final void cancelFilterWindow()
  {
    okayPressed_ = false;
    filterWindow_.dispose();
  }
  
  /**
   * Returns the status at the time the dialog was opened.
   */
  public Integer getInitialStatus()
  {
    return initialStatus_;
  }
  

  /**
   * Returns the filter status.
   */
  public  Integer getStatus()
  {
    return status_;
  }

  
  /**
   * Sets the initial status (not status).
   */
  private void setInitialStatus(Integer status)
  {
    // Called only at the start of editFilter to remember the status shown when the dialog opens.
    initialStatus_ = status;
  }
  
  /**
   * Sets the filter status
   */
  public void setStatus(Integer status)
  {
    status_ = status;
  }
  
} // End UIFileRegistrationSFFilter

package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilLabelledComponent;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEventPriority;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIEventPriorityComboBox;
import com.syrerio.tbsm.ui.util.UIEventPriorityFilter;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/*
 * Class: UIEventPrioritySFFilter
 *
 * Description: A filter for filtering a table column by event priority
 */

public class UIEventPrioritySFFilter extends UIAbstractFilter implements java.awt.event.ActionListener, MessageConstants, TMConstants
{

  //=========================CONSTANTS==============================

  static final long serialVersionUID = 8562617604309508802L;

  //=========================DATA FIELDS==============================

  private UIEventPriorityFilter priorityFilter_;

  //Dialog for filtering editor
  private transient javax.swing.JDialog filterWindow_ = null;

  // true iff the filter dialog is accepted.
  private transient boolean okayPressed_ = false;

  //filtering combo box
  private transient UIEventPriorityComboBox selectionComboBox_;

  //initial values for filtering
  private transient UIEventPriorityFilter initialFilter_;

  /**
   * The buttons carry these commands, and actionPerformed tells OK from Cancel by them rather than
   * by which button was pressed.
   */
  private static final String OKCOMMAND = "okButton";
  private static final String CANCELCOMMAND = "cancelButton";

  //=======================METHODS=====================================

  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    String command = e.getActionCommand();

    // The combo box is registered as a listener too, but its events are not from a JButton, so
    // choosing an item never closes the dialog here.
    if (source instanceof JButton)
      {
	if (command.equals(OKCOMMAND))
	  this.closeFilterWindow();
	else if (command.equals(CANCELCOMMAND))
	  cancelFilterWindow();
      }
  }

  //------------------cancelFilterWindow-----------------------
  final void cancelFilterWindow ()
  {
    // The flag must be set before dispose, because dispose ends the modal show in editFilter,
    // which then reads it. Escape and closing the window also come here.
    okayPressed_ = false;
    filterWindow_.dispose();
  }

  //------------------closeFilterWindow-----------------------
  private void closeFilterWindow ()
  {
    // Setting true before dispose is what makes editFilter apply the selection once show returns.
    okayPressed_ = true;
    filterWindow_.dispose();
  }

  //----------------------editFilter-------------------------
  public boolean editFilter (int col, UilMCSFTable table)
  {
    // Keep the filter as it was on entry, to preselect it and to tell whether OK changed anything.
    this.initialFilter_ = this.priorityFilter_;
    boolean changed = false;

    ResourceBundle bundle = table.getResourceBundle();

    //--- Create the title for the filter panel
    Object[] args = new Object[1];

    // The table must also be a JTable, and col is looked up in the column model as it is shown.
    TableColumnModel tableCM = ((JTable) table).getColumnModel();
    TableColumn tc = tableCM.getColumn(col);
    args[0] = tc.getHeaderValue();

    String title = IntlUtilities.getString (table.getIntlPreferences(),
                                            "com.syrerio.pfdk.uil.resources.UilInternalResources", "TEXT_FILTER_EDIT_DIALOG_TITLE",
                                            args); //NLS-STRING-0

    //--- Create the priority selection and a button panel for "OK" and "Cancel"
    this.selectionComboBox_ = new UIEventPriorityComboBox();
    this.selectionComboBox_.setRenderAsMinimumSelection(false);
    UilLabelledComponent jcb = new UilLabelledComponent(TMServices.getTextBundle().getText("s325"), selectionComboBox_); //NLS-STRING-0

    Container buttonPanel = new UilButtonPanel();

    JButton okButton = new JButton(bundle.getString("TEXT_FILTER_OK_BUTTON"));
    okButton.setActionCommand(OKCOMMAND);
    okButton.addActionListener(this);

    AbstractButton cancelButton = new JButton(bundle.getString("TEXT_FILTER_CANCEL_BUTTON"));
    cancelButton.setActionCommand(CANCELCOMMAND);
    cancelButton.addActionListener(this);

    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);

    //--- Create a combo box wrapped by a labelled component wrapped in a panel and then in a dialog
    JPanel filterPanel = new JPanel(new BorderLayout());

    selectionComboBox_.addActionListener(this); // for enter events

    filterPanel.setBorder(IUilConstants.MIDDLE_ITEM_BORDER);
    filterPanel.add(jcb, BorderLayout.CENTER);
    filterPanel.add(buttonPanel, BorderLayout.SOUTH);

    // Any owner window that is not a Frame is cast to Dialog.
    Window parentWindow = SwingUtilities.windowForComponent(table);

    if (parentWindow instanceof Frame)
      {
        filterWindow_ = new JDialog((Frame) parentWindow, title, true);
      }
    else
      {
        filterWindow_ = new JDialog((Dialog) parentWindow, title, true);
      }

    filterWindow_.setLocation(table.getColumnLocation(col)); //Locate next to header
    filterWindow_.setResizable(false);

    // Escape typed on the dialog cancels, the same as the Cancel button.
    filterWindow_.addKeyListener(new KeyAdapter()
    {
      public void keyTyped (KeyEvent event)
      {
        if (event.getKeyChar() == KeyEvent.VK_ESCAPE)
        {
          UIEventPrioritySFFilter.this.cancelFilterWindow();
        }
      }
    });

    // Escape also cancels while a child component, such as the combo box, holds the focus.
    filterWindow_.getRootPane().registerKeyboardAction(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e) { cancelFilterWindow(); }
    }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

    // Closing from the title bar counts as Cancel, so okayPressed_ stays false.
    filterWindow_.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e) { cancelFilterWindow(); }
    });

    filterWindow_.setContentPane(filterPanel);
    filterWindow_.pack();

    //--- Make sure that the "Ok" button is the default one.
    filterWindow_.getRootPane().setDefaultButton(okButton);

    //--- Set focus on the combo box.
    this.selectionComboBox_.requestFocus();

    // Show the previous maximum. With no earlier filter the combo box keeps its own default.
    if (this.initialFilter_ != null)
      this.selectionComboBox_.setPriority(initialFilter_.getMax());

    //--- Display and modally wait until the dialog is disposed
    filterWindow_.show();

    // show blocks until one of the close paths disposes the dialog, so the flag is final here.
    if (this.okayPressed_) //Dialog accepted
      {
        // OK always leaves this filter active, even when the value is unchanged.
        setActive(true); //Always active for this type...
        //--- Get the selected value
        int selectedPriority = selectionComboBox_.getPriority();
        // A new filter holds only the chosen maximum. Anything else the old filter held is not
        // carried over.
        UIEventPriorityFilter filter = new UIEventPriorityFilter();
        //Only the maximum priority is filtered on

        filter.clearAll();
        filter.setMax(selectedPriority);

        //--- Set the filter (if required)
        if (!filter.equals(this.initialFilter_))
          {
            // Only a filter that differs from the one held on entry is stored and reported as a
            // change.
            setObjectValue(filter);
            changed = true;
          }
      }

    return changed;
  }

  //---------------getObjectValue----------------------------
  public Object getObjectValue ()
  {
    return priorityFilter_;
  }

  /**
   * Provide a string representation of this filter that can be shown to user in the corresponding table
   * column sub-header.
   */
  //----------------getStringRepresentation------------------------------
  public String getStringRepresentation ()
  {
    // With no filter set the column sub-header shows an empty string.
    String text = "";

    if (priorityFilter_ != null)
      {
        text = TMEventPriority.getDisplayablePriority(priorityFilter_.getMax());
      }

    return text;
  }

  /**
   * Indicates if the object is matching the filter
   */
  //-----------------------matches-------------------------------------------
  public boolean matches (Object testValue)
  {
    boolean result = false;

    // Only Integer cell values can match. Any other value, null included, is rejected.
    if (testValue instanceof Integer)
      {
        result = priorityFilter_.isMatch(((Integer) testValue).intValue());

      }

    return result;
  }

  //-----------------------setObjectValue----------------------------------
  public void setObjectValue (Object newValue)
  {
    // null clears the filter. A value of any other type is ignored and the current filter is kept.
    if (null == newValue)
      {
        this.priorityFilter_ = null;
      }
    else if (newValue instanceof UIEventPriorityFilter)
      {
        this.priorityFilter_ = (UIEventPriorityFilter)newValue;
      }
  }

  /**
   * For debug purposes
   */
  //----------------------toString----------------------------------------
  public String toString ()
  {
    String result = new String();
    String lineSeparator = new String();
    String activeString = "NOT ACTIVE";

    if (isActive())
      {
        activeString = "    ACTIVE";
      }

    result = "(" + activeString + ") value= >" + priorityFilter_ + "<";

    return result;
  }
 
}

/*
 * Filters a table column by event type, holding one of two object class ids ("EXCP" or "MESG") or
 * null when no type is chosen. editFilter builds a modal dialog with a combo box and OK and Cancel
 * buttons; the buttons, Escape and closing the window end in closeFilterWindow or
 * cancelFilterWindow, which set okayPressed_ and dispose the dialog so that the blocking show()
 * call returns. editFilter then maps the chosen combo index back to a class id and stores it
 * through setObjectValue. matches compares a row's UIResourceType label with the label that
 * getStringRepresentation looks up for the stored id.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilLabelledComponent;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.UIResourceType;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/*
 * Class: UIEventTypeFilter
 *
 * Description: A filter for filtering a table column by event type
 */

public class UIEventTypeFilter extends UIAbstractFilter implements ActionListener, MessageConstants, TMConstants
{

  //=========================CONSTANTS==============================

  static final long serialVersionUID = 8562617604309508803L;

  //=========================DATA FIELDS==============================

  private String value_;

  //Dialog for filtering editor
  private transient JDialog filterWindow_ = null;

  // true iff the filter dialog is accepted.
  private transient boolean okayPressed_ = false;

  //filtering combo box
  private transient JComboBox typeComboBox_;

  //initial value for filtering
  private transient String initialValue_ = null;

  /**
   * Action commands set on the two buttons; actionPerformed compares against them to tell OK from
   * Cancel.
   */
  private static final String OKCOMMAND = "okButton";
  private static final String CANCELCOMMAND = "cancelButton";

  /**
   * Object class ids kept as the filter value; editFilter and getStringRepresentation look up
   * their display labels in TMObjectClassTable.
   */
  private static final String EXCEPTION_CID = "EXCP";
  private static final String MESSAGE_CID = "MESG";

  //=======================CONSTRUCTORS================================

  public UIEventTypeFilter ()
  {
    // A null value means no type is selected, and getStringRepresentation then returns an empty
    // string.
    value_ = null;
  }

  //=======================METHODS=====================================

  public void actionPerformed (ActionEvent e)
  {
    Object source = e.getSource();
    String command = e.getActionCommand();

    // The combo box also sends its action events here, but its source is not a JButton, so picking
    // an item never closes the dialog.
    if (source instanceof JButton)
      {
        if (command.equals(OKCOMMAND))
          {
            this.closeFilterWindow();
          }
        else
          {
            if (command.equals(CANCELCOMMAND))
              {
                this.cancelFilterWindow();
              }
          }
      }
  }

  //------------------cancelFilterWindow-----------------------
  final void cancelFilterWindow ()
  {
    // Clearing the flag makes editFilter treat the dialog as rejected once the modal show()
    // returns, leaving value_ untouched.
    this.okayPressed_ = false;
    this.filterWindow_.dispose();
  }

  //------------------closeFilterWindow-----------------------
  private void closeFilterWindow ()
  {
    // The flag is set before dispose so it is already true when editFilter reads it after show()
    // returns.
    this.okayPressed_ = true;
    this.filterWindow_.dispose();
  }

  //----------------------editFilter-------------------------
  public boolean editFilter (int col, UilMCSFTable table)
  {
    // Remembers the value from before editing, both to preselect it in the combo box and to
    // compare the accepted choice against it.
    this.initialValue_ = this.value_;
    boolean changed = false;

    ResourceBundle bundle = table.getResourceBundle();

    //--- Create the title for the filter panel
    Object[] args = new Object[1];

    // The cast requires the table to be a JTable; the column header becomes the single argument of
    // the localized dialog title.
    TableColumnModel tableCM = ((JTable) table).getColumnModel();
    TableColumn tc = tableCM.getColumn(col);
    args[0] = tc.getHeaderValue();

    String title = IntlUtilities.getString (table.getIntlPreferences(),
                                            "com.syrerio.pfdk.uil.resources.UilInternalResources", "TEXT_FILTER_EDIT_DIALOG_TITLE",
                                            args); //NLS-STRING-0

    //--- Create the type selection and a button panel for "OK" and "Cancel"
    final HashMap map = new HashMap(2); //0 = Exception, 1 = Message
    // The map ties each combo index to a class id, index 0 to "EXCP" and index 1 to "MESG"; if a
    // label lookup throws, the rest of the block is skipped and the exception is swallowed, so the
    // combo may end up with fewer items than the map has entries.
    try
      {
        this.typeComboBox_ = new JComboBox();

        map.put(new Integer(0), EXCEPTION_CID);
        this.typeComboBox_.addItem(TMObjectClassTable.getInstance().getObjectClass(EXCEPTION_CID).getLabel());
        // Preselects the stored type; when initialValue_ is null the combo box keeps its default
        // selection, which is the first item added.
        if (this.initialValue_ != null && this.initialValue_.equals(EXCEPTION_CID))
          this.typeComboBox_.setSelectedIndex(0);

        map.put(new Integer(1), MESSAGE_CID);
        this.typeComboBox_.addItem(TMObjectClassTable.getInstance().getObjectClass(MESSAGE_CID).getLabel());
        if (this.initialValue_ != null && this.initialValue_.equals(MESSAGE_CID))
          this.typeComboBox_.setSelectedIndex(1);
      }
    catch (Exception e)
      {
      }

    UilLabelledComponent jcb = new UilLabelledComponent(TMServices.getTextBundle().getText("s329"), typeComboBox_); //NLS-STRING-0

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

    typeComboBox_.addActionListener(this); // for enter events

    filterPanel.setBorder(IUilConstants.MIDDLE_ITEM_BORDER);
    filterPanel.add(jcb, BorderLayout.CENTER);
    filterPanel.add(buttonPanel, BorderLayout.SOUTH);

    // Any parent that is not a Frame is cast to Dialog to serve as owner of the modal dialog.
    Window parentWindow = SwingUtilities.windowForComponent(table);

    if (parentWindow instanceof Frame)
      {
        this.filterWindow_ = new JDialog((Frame) parentWindow, title, true);
      }
    else
      {
        this.filterWindow_ = new JDialog((Dialog) parentWindow, title, true);
      }

    // Places the dialog at the location the table reports for the edited column.
    this.filterWindow_.setLocation(table.getColumnLocation(col)); //Locate next to header
    this.filterWindow_.setResizable(false);

    this.filterWindow_.addKeyListener(new KeyAdapter()
    {
      public void keyTyped (KeyEvent event)
      {
        // This listener only fires while the dialog window itself has the focus; the root pane
        // binding below covers its child components.
        if (event.getKeyChar() == KeyEvent.VK_ESCAPE)
          {
            UIEventTypeFilter.this.cancelFilterWindow();
          }
      }
    });
    // Escape also cancels while the combo box or a button holds the focus.
    this.filterWindow_.getRootPane().registerKeyboardAction(new ActionListener()
    {
      public void actionPerformed(ActionEvent e) { cancelFilterWindow(); }
    }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

    this.filterWindow_.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e) { cancelFilterWindow(); }
    });

    // The content must be set before pack() so the dialog is sized to fit the combo box and the
    // buttons.
    this.filterWindow_.setContentPane(filterPanel);
    this.filterWindow_.pack();

    //--- Make sure that the "Ok" button is the default one.
    this.filterWindow_.getRootPane().setDefaultButton(okButton);

    //--- Set focus on the combo box.
    this.typeComboBox_.requestFocus();

    //--- Display and modally wait until the dialog is disposed
    this.filterWindow_.show();

    // Reached only after the dialog has been disposed, because show() on a modal dialog blocks
    // until then.
    if (this.okayPressed_) //Dialog accepted
      {
        //--- Get the selected value
        String selectedValue = (String) map.get(new Integer(typeComboBox_.getSelectedIndex()));

        // Example: choosing index 1 gives "MESG" and an active filter; with no selection the index
        // is -1, the map returns null and the filter becomes inactive.
        this.setActive(selectedValue != null);

        //--- Set the filter (if required)
        if (selectedValue == null || ! selectedValue.equals(this.initialValue_))
          {
            // A null choice is always stored and reported as a change, even when the old value was
            // null too, so returning true tells the caller the column filter was edited.
            this.setObjectValue(selectedValue);
            changed = true;
          }
      }

    return changed;
  }

  //---------------getObjectValue----------------------------
  public Object getObjectValue ()
  {
    return this.value_;
  }

  /**
   * Provide a string representation of this filter that can be shown to user in the corresponding table
   * column sub-header.
   */
  //----------------getStringRepresentation------------------------------
  public String getStringRepresentation ()
  {
    String text = "";

    if (this.value_ != null)
      {
        try
          {
            // Any failure in the label lookup, such as an unknown id, gives an empty
            // representation rather than an exception.
            text = TMObjectClassTable.getInstance().getObjectClass(this.value_).getLabel();
          }
        catch (Exception e)
          {
            text = "";
          }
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

    if (testValue instanceof UIResourceType)
      {
        try
          {
            UIResourceType v = (UIResourceType) testValue;
            // Matching compares display labels, not ids: a stored "EXCP" matches rows whose
            // UIResourceType label equals the label of the "EXCP" object class.
            result = getStringRepresentation().equals (v.getLabel());
          }
        catch (Exception e)
          {
            result = false;
          }
      }

    return result;
  }

  //-----------------------setObjectValue----------------------------------
  public void setObjectValue (Object newValue)
  {
    // Any value that is not a String, including null, clears the filter value.
    this.value_ = ((newValue instanceof String) ? (String) newValue : null);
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

    // Debug text such as "(    ACTIVE) value= >MESG<", with null printed when no type is set.
    result = "(" + activeString + ") value= >" + this.value_ + "<";

    return result;
  }
}

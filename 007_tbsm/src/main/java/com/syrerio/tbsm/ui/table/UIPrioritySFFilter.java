/*
 * The column filter that keeps a single UIPriorityFilter and lets the user pick a priority for it
 * in a modal dialog. editFilter builds the dialog, blocks in show, and then reads okayPressed_.
 * okayPressed_ is set by the OK and Cancel buttons, the Escape key and the window close button
 * before the dialog is disposed. On OK, editFilter stores a new filter bounded by the chosen
 * maximum priority through setObjectValue, which is the only method that assigns priorityFilter_.
 * matches hands Integer cell values to that filter, and getStringRepresentation and toString
 * describe it.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilLabelledComponent;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMPriority;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIPriorityComboBox;
import com.syrerio.tbsm.ui.util.UIPriorityFilter;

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
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class UIPrioritySFFilter
   extends UIAbstractFilter
   implements ActionListener, MessageConstants, TMConstants
{
   // ************** Define the copyright notice
   private static final String COPYRIGHT =
             "\n\nLicensed Materials - Property of Example Corp\n" + "5724-C51\n"
             + "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n"
             + "US Government Users Restricted Rights - Use, duplication, or\n"
             + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
   
   //     NEVER CHANGE!
   static final long serialVersionUID = 1035723495687888706L;

   /**
    * The filter applied by matches. It is null until a changed value is confirmed in the dialog or
    * passed to setObjectValue; while it is null, getStringRepresentation returns an empty string.
    */
   private UIPriorityFilter priorityFilter_;

   //Dialog objects
   private transient JDialog filterWindow_ = null;
   /**
    * Only closeFilterWindow sets this to true, and editFilter reads it after the modal show call
    * returns.
    */
   private transient boolean okayPressed_ = false;

   private transient UIPriorityComboBox selectionComboBox_;
   /**
    * Snapshot of priorityFilter_ taken when editFilter starts; it seeds the combo box and is
    * compared with the new choice to decide whether anything changed.
    */
   private transient UIPriorityFilter initialFilter_;

   private static final String OKCOMMAND = "okButton";
   private static final String CANCELCOMMAND = "cancelButton";



   /**
    * Handles the ok and cancel buttons of the filter dialog.
    */
   public void actionPerformed(ActionEvent anEvent)
   {
      Object obj = anEvent.getSource();
      String command = anEvent.getActionCommand();
      // Only button events are handled here. The priority combo box also registers this listener,
      // but its events match no branch and have no effect.
      if (obj instanceof JButton)
      {
         //user click on the ok button
         if (command.equals(OKCOMMAND))
         {
            closeFilterWindow();
         }
         //user cancelled the priority filter dialog
         else if (command.equals(CANCELCOMMAND))
         {
            cancelFilterWindow();
         }
      }
   }

   final void cancelFilterWindow()
   {
      okayPressed_ = false;
      filterWindow_.dispose();
   }

   private void closeFilterWindow()
   {
      //the user hit the ok button so mark that field
      okayPressed_ = true;
      filterWindow_.dispose();
   }

   /**
    * Returns true only when OK was pressed and either no filter existed before or the newly built
    * filter is not equal to the previous one.
    */
   public boolean editFilter(int col, UilMCSFTable table)
   {
      initialFilter_ = priorityFilter_;
      boolean returnValue = false;
      ResourceBundle resource = table.getResourceBundle();
      // The title argument comes from the column model's header value for the column.
      Object[] titleArgs = new Object[]{((JTable)table).getColumnModel().getColumn(col).getHeaderValue()};
      String title = IntlUtilities.getString(
         table.getIntlPreferences(),
         "com.syrerio.pfdk.uil.resources.UilInternalResources",
         "TEXT_FILTER_EDIT_DIALOG_TITLE",
         titleArgs);

      selectionComboBox_ = new UIPriorityComboBox();
      selectionComboBox_.setRenderAsMinimumSelection(false);
      UilLabelledComponent labeledComboBox = 
        new UilLabelledComponent(TMServices.getTextBundle().getText("s325"), 
        selectionComboBox_);

      Container buttonPanel = new UilButtonPanel();
      //ok button
      JButton okButton = new JButton(resource.getString("TEXT_FILTER_OK_BUTTON"));
      okButton.setActionCommand(OKCOMMAND);
      okButton.addActionListener(this);
      //cancel button
      JButton cancelButton = new JButton(resource.getString("TEXT_FILTER_CANCEL_BUTTON"));
      cancelButton.setActionCommand(CANCELCOMMAND);
      cancelButton.addActionListener(this);

      buttonPanel.add(okButton);
      buttonPanel.add(cancelButton);
      JPanel mainPanel = new JPanel(new BorderLayout());
      selectionComboBox_.addActionListener(this);
      mainPanel.setBorder(IUilConstants.MIDDLE_ITEM_BORDER);
      mainPanel.add(labeledComboBox, BorderLayout.CENTER);
      mainPanel.add(buttonPanel, BorderLayout.SOUTH);

      //setup a dialog
      Frame frame = null;
      Dialog dialog = null;
      // The dialog's owner is the window holding the table; any window that is not a Frame is cast
      // to Dialog.
      Window window = SwingUtilities.windowForComponent(table);
      if (window instanceof Frame) frame = (Frame)window;
      else dialog = (Dialog)window;
      
      if (frame != null)
        filterWindow_ = new JDialog(frame, title, true);
      else
        filterWindow_ = new JDialog(dialog, title, true);
        
      filterWindow_.setLocation(table.getColumnLocation(col));
      filterWindow_.setResizable(false);
      // Escape is handled in three places. There is a key listener on the dialog, a root pane
      // keystroke that fires while any component in the window has focus, and a handler for the
      // window close button. Each calls cancelFilterWindow, so okayPressed_ ends false and the
      // filter stays unchanged.
      filterWindow_.addKeyListener(new KeyAdapter()
      {
         public void keyPressed(KeyEvent event)
         {
            if (KeyEvent.VK_ESCAPE == event.getKeyCode())
            {
               cancelFilterWindow();
            }
         }
      });
      filterWindow_.getRootPane().registerKeyboardAction(new ActionListener()
      {
         public void actionPerformed(ActionEvent event)
         {
            cancelFilterWindow();
         }
      }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
      filterWindow_.addWindowListener(new WindowAdapter()
      {
         public void windowClosing(WindowEvent event)
         {
            cancelFilterWindow();
         }
      });
      filterWindow_.setContentPane(mainPanel);
      filterWindow_.pack();
      filterWindow_.getRootPane().setDefaultButton(okButton);
      selectionComboBox_.requestFocus();
      
      // With an earlier filter, the combo box opens on that filter's maximum priority; otherwise
      // the box keeps its own default selection.
      if (initialFilter_ != null) {
        selectionComboBox_.setPriority(initialFilter_.getMax());
      }
      
      //wait for the user to do something
      filterWindow_.show();

      //wait for the input to finish
      if (okayPressed_)
      {
         // The filter is marked active on every OK, even when the value turns out unchanged and
         // nothing is stored.
         setActive(true);
         int priority = selectionComboBox_.getPriority();
         UIPriorityFilter tempFilter = new UIPriorityFilter();
         // clearAll then setMax leaves the new filter bounded only by the chosen maximum. For
         // example, choosing the same priority as the current maximum gives a filter equal to
         // initialFilter_ if equals compares these settings; in that case nothing is stored and
         // false is returned.
         tempFilter.clearAll();
         tempFilter.setMax(priority);
   
         if (initialFilter_ ==  null || !tempFilter.equals(initialFilter_))
         {
           setObjectValue(tempFilter);
           returnValue = true;
           initialFilter_ = tempFilter;
         }
      }
      return returnValue;
   }

   /*
    * Returns the priority filter of this filter.
    */
   public Object getObjectValue()
   {
      return priorityFilter_;
   }

   /**
    * The string representation of this filter is the last priority
    * this filter. It is empty is the filter is not active.
    */
   public String getStringRepresentation()
   {
     String rep = "";
      if (priorityFilter_ != null)
      {
	      rep = TMPriority.getDisplayablePriority(priorityFilter_.getMax());
      }
      return rep;
   }

   /**
    * Takes an object and returns true if it is a priority accepted by the
    * priority filter.
    */
   public boolean matches(Object anObject)
   {
      boolean returnValue = false; //non integers can't match a priority
      if (anObject instanceof Integer)
      {
         int priority = ((Integer)anObject).intValue();
         // Only Integer values are tested. A String value, which the priority renderer can still
         // display, never matches.
         returnValue = priorityFilter_.isMatch(priority);
      } //end if isInteger
      return returnValue;
   }

   /**
    * Sets the object value of this filter.  If the input is null the priority
    * filter is cleared.
    */
   public void setObjectValue(Object anObject)
   {
      if (null == anObject)
      {
        priorityFilter_ = null;
      }
      else
      {
         //if it is a priority filter
         if (anObject instanceof UIPriorityFilter)
         {
            priorityFilter_ = (UIPriorityFilter)anObject;
         }
      }
   }
   
  public String toString()
  {
    String act = new String();
    String val = new String();
    if (isActive() == true)
      act = "    ACTIVE";
    else
      act = "NOT ACTIVE";
    // Both status words are ten characters long, so the output lines up. The value part uses the
    // filter's own toString, or shows null when no filter is set.
    return "(" + act + ") " + "value= >" + priorityFilter_ + "<";

  }
}

/*
 * Filters table column values by a text condition, optionally case-sensitive, that the user edits
 * in a modal dialog. editFilter snapshots the string, condition and match-case flag, then builds a
 * dialog whose combo and checkbox update condition_ and matchCase_ live through actionPerformed.
 * After show() returns it either commits the new text or restores the snapshot, depending on
 * okayPressed_. matches then tests a value's string against filterString_ under the stored
 * condition. Condition codes equal combo positions, so indices pass between them without
 * translation.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilComboBox;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class UIStringFilter extends UIAbstractFilter implements ActionListener, MessageConstants, TMConstants {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
   
    private transient JDialog filterWindow_ = null;
    private String filterString_ = null;
    /**
     * Condition code; its values equal the combo positions, so actionPerformed and editFilter use
     * them directly as indices.
     */
    private int condition_ = CONTAINS;
    private boolean matchCase_ = false;
    /**
     * Set true only by OK; editFilter clears it before each show() so that any other way of
     * closing reads as a cancel.
     */
    private transient boolean okayPressed_ = false;
   public final static int CONTAINS     = 0;
   public final static int NOT_CONTAINS = 1;
   public final static int PREFIX       = 2;
   public final static int SUFFIX       = 3;
   private final static String OKCOMMAND        = "okButton";
   private final static String CANCELCOMMAND    = "cancelButton";

   private final static long serialVersionUID = 708621;

   public void actionPerformed ( ActionEvent ae) {
      Object source = ae.getSource();
      String actionCommand = ae.getActionCommand();
      if (source instanceof UilComboBox) {
         // The selected index is stored as the condition unchanged, since codes match the combo
         // order.
         condition_ = ((UilComboBox)source).getSelectedIndex();
         if (condition_ == -1) {
            ((UilComboBox)source).setSelectedIndex(0);
         }
      }
      if (source instanceof JCheckBox) {
         // Checkbox toggles update matchCase_ at once; editFilter restores the old flag on cancel.
         matchCase_ = ((JCheckBox)source).isSelected();
      }
      if (source instanceof JButton) {
         if (actionCommand.equals(OKCOMMAND)) {
            closeFilterWindow();
         }
         else if (actionCommand.equals(CANCELCOMMAND)) {
            cancelFilterWindow();
         }
      }
   }

   /**
    * Handles cancel.
    *
    */
   final void cancelFilterWindow() {
      okayPressed_ = false;
      filterWindow_.dispose();
   }
   
   private void closeFilterWindow() {
      okayPressed_ = true;
      filterWindow_.dispose();
   }

   public boolean editFilter(int column,  UilMCSFTable editTable) {

      int oldCondition;
      String oldString;
      boolean oldMatchCase;
      JLabel selection;
      JLabel selection2;
      JTextComponent text;
      UilComboBox cond;
      JCheckBox checkbox;
      JButton okButton;
      JButton cancelButton;
      Container buttonPanel;
      JPanel panel;
      JPanel topPanel;
      boolean filterChanged = false;
      String dialogTitle[] = new String[1];

      ResourceBundle rb = editTable.getResourceBundle();

   /*
    * Get title of dialog.
    */
      dialogTitle[0] = editTable.getColumnName(column);

      // The column name is the one argument substituted into the localized title message.
      String titleString = IntlUtilities.getString(editTable.getIntlPreferences(),
      "com.syrerio.pfdk.uil.resources.UilInternalResources",
      "TEXT_FILTER_EDIT_DIALOG_TITLE",
      dialogTitle);

      selection = new JLabel(TMServices.getTextBundle().getText("s2601"));

      oldCondition = condition_;
      oldString =(String)getObjectValue();
      oldMatchCase = matchCase_;

   // Text field
      text = new JTextField(15);
      selection2 = new JLabel(rb.getString("TEXT_STRINGFILTER_TEXT"));
      // The mnemonic is the first character of the localized mnemonic string, and setLabelFor
      // moves focus to the text field when it is used.
      selection2.setDisplayedMnemonic(rb.getString("TEXT_STRINGFILTER_TEXT_MNEMONIC").charAt(0));
      selection2.setLabelFor(text);
      
      panel = new JPanel();
      panel.add(selection2);
      panel.add(text);

   /*
    * Condition menu:
    *  Contains...
    *  Does not contain
    *  Begins with
    *  Ends with
    */
      String[] strings = {rb.getString("TEXT_STRINGFILTER_CONTAINS_BUTTON"),
      TMServices.getTextBundle().getText("s2600"),
      rb.getString("TEXT_STRINGFILTER_STARTSWITH_BUTTON"),
      rb.getString("TEXT_STRINGFILTER_ENDSWITH_BUTTON")};

      cond = new UilComboBox(strings);
      cond.getAccessibleContext().setAccessibleName(rb.getString("ACCESSIBLE_NAME_STRINGFILTER_COMBO"));
      cond.addActionListener(this);

   // Check box
      checkbox = new JCheckBox(rb.getString("TEXT_STRINGFILTER_MATCHCASE_BUTTON"));
      checkbox.addActionListener(this);
      checkbox.setMnemonic(rb.getString("TEXT_STRINGFILTER_MATCHCASE_MNEMONIC").charAt(0));

   // Create a panel to hold the buttons.
      okButton  = new JButton(rb.getString("TEXT_FILTER_OK_BUTTON"));
      okButton.setActionCommand(OKCOMMAND);
      okButton.addActionListener(this);
      cancelButton = new JButton(rb.getString("TEXT_FILTER_CANCEL_BUTTON"));
      cancelButton.setActionCommand(CANCELCOMMAND);
      cancelButton.addActionListener(this);
      buttonPanel = new UilButtonPanel();
      buttonPanel.add(okButton);
      buttonPanel.add(cancelButton);

   // Lay out the label, text panel, combo box, checkbox and buttons.
      topPanel = new JPanel(new GridBagLayout());
      UilGridBagHelper layoutHelper = new UilGridBagHelper(topPanel);
      layoutHelper.setDefaultInsets(new Insets(1, 5, 1, 5));
      layoutHelper.addItem(selection);
      layoutHelper.nextRow();
      layoutHelper.addItem(panel);
      layoutHelper.nextRow();
      layoutHelper.addItem(cond);
      layoutHelper.nextRow();
      layoutHelper.addItem(checkbox);
      layoutHelper.nextRow();
      layoutHelper.addItem(buttonPanel);

      // Owned by the table's parent frame and modal, so show() below blocks until the dialog is
      // disposed.
      filterWindow_ = new JDialog(editTable.getParentFrame(),
                                          titleString,
                                          true);

      filterWindow_.setLocation(editTable.getColumnLocation(column));
      filterWindow_.setResizable(false);
      // A window-button close disposes the dialog without touching okayPressed_, so the reset
      // before show() makes that path a cancel.
      filterWindow_.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      filterWindow_.setContentPane(topPanel);
      filterWindow_.pack();

      // Canceling
      KeyAdapter escapeListener =
                                               new KeyAdapter() 
                                               {
                                                           public void keyPressed(KeyEvent  ke) 
                                                           {
                                                                if (java.awt.event.KeyEvent.VK_ESCAPE == ke.getKeyCode())
                                                                {
                                                                     cancelFilterWindow();
                                                                }
                                                           }
                                               }
                                  ;
      // The same Escape listener goes on the dialog and on each control, so Escape cancels
      // whichever of them holds the focus.
      filterWindow_.addKeyListener(escapeListener);
      text.addKeyListener(escapeListener);
      cond.addKeyListener(escapeListener);
      checkbox.addKeyListener(escapeListener);
      okButton.addKeyListener(escapeListener);
      cancelButton.addKeyListener(escapeListener);
      // Make the current values in the interface.
      text.setText(oldString);
      // Works because condition codes equal combo positions; the combo listener is already
      // attached, so this may store the same code into condition_ again.
      cond.setSelectedIndex(oldCondition);
      checkbox.setSelected(oldMatchCase);
      filterWindow_.getRootPane().setDefaultButton(okButton);
      // Must precede show(): a true left over from an earlier OK would otherwise commit after a
      // window-button close.
      okayPressed_ = false;
      filterWindow_.show();
      // If okay... set all the filters bits.
      if (okayPressed_) {
         // Text is committed when the filter was inactive, had no value, or the text changed. With
         // empty text, setObjectValue resets condition_ and matchCase_ to their defaults before
         // the comparison below.
         if (!isActive() ||
             oldString == null ||
             !oldString.equals(text.getText())
             ) {
            setObjectValue(text.getText());
            filterChanged = true;
         }
         // Example: old "err" under CONTAINS, and the user only ticks match case and presses OK;
         // the text is unchanged, but matchCase_ differs, so true is returned.
         filterChanged |= (oldCondition != condition_) || (oldMatchCase != matchCase_);
         // The filter is active only for non-empty text.
         setActive(((text.getText().length()) > 0));
      }
      else // Canceling  
      { 
         // Nuke the newly applied values.
         matchCase_ = oldMatchCase;
         condition_ = oldCondition;
      }
      return filterChanged;
   }
    /**
     * Gets the condition of this filter as an integer.
     * @return The condition as an Integer.
     */
    public int getCondition() {
      return condition_;
    }    
    /**
     * Gets whether case is important in this filter's evaluations.
     * @return true if case is important in filter; false otherwise.
     */
    public boolean getMatchCase() {
      return matchCase_;
    }

    /**
     * Gets the object value being filtered by this filter; in this case
     * it is the search string.
     * @return The search string.
     */
    public Object getObjectValue() {   
      return filterString_;
    }
    /**
     * For strings, returns the string value.
     * @return The search string.
     */
    public String getStringRepresentation() {
      return filterString_;
    }

    /**
     * True if the value's string satisfies the filter condition; case is
     * ignored unless match case is set.
     */
    public boolean matches(Object value) {
      // A null value or null filter string gives false. Without match case both sides are
      // lower-cased first, e.g. filter "Err" matches "error log" under CONTAINS, but not once
      // match case is set.
      boolean matches = false;
      if (null != value) {
         String lookFor = filterString_;
         String checkFor = value.toString();
         if (null != lookFor) {
            if (!matchCase_) {
               lookFor  = lookFor.toLowerCase();
               checkFor = checkFor.toLowerCase();
            }
            switch (condition_) {
               case CONTAINS:
                  matches =  (-1 != checkFor.indexOf(lookFor));
               break;
               case NOT_CONTAINS:
                  matches =  (-1 == checkFor.indexOf(lookFor));
               break;
               case PREFIX:
                  matches =  (checkFor.startsWith(lookFor));
               break;
               case SUFFIX:
                  matches =  (checkFor.endsWith(lookFor));
               break;
            }
         }
      }
      return matches;
    }
    /**
     * Sets the new condition for this filter.
     * @param newCondition The new condition.
     */
    public void setCondition(int newCondition) {
      // Codes outside the four known conditions are ignored and leave condition_ unchanged.
      switch (newCondition) {
        case CONTAINS:
        case NOT_CONTAINS:
        case PREFIX:
        case SUFFIX:
          condition_ = newCondition;
        break;
        default:
        ;
      }
    }
    /**
     * Sets whether case is important in the matching done on this filter.
     * @param newMatchCase The new match case condition.
     */
   public void setMatchCase(boolean newMatchCase) {
      matchCase_ = newMatchCase;
   }

   /**
     * Sets the search string for this filter.
     * @param newObjectValue The new search string.
     */
   public void setObjectValue(Object newObjectValue) {
      // Null or the empty string clears the filter and resets the condition and match case to
      // their defaults; a non-empty value that is not a String is ignored and leaves everything
      // unchanged.
      if (null != newObjectValue && !newObjectValue.equals("")) {
         if (newObjectValue instanceof String)
            filterString_ = (String) newObjectValue;
      }
      else 
      {
         filterString_ = null;
         condition_ = CONTAINS;
         matchCase_ = false;
      }
   }
}

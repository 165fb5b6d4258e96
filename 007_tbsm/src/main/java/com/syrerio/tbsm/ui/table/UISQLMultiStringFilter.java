/*
 * Keeps up to three text patterns for one table column and accepts a cell value when it matches
 * any of them. editFilter shows a modal dialog with three fields filled from the current patterns.
 * The buttons, Enter, Escape and window closing all end in closeFilterWindow or
 * cancelFilterWindow, which record whether OK was chosen and dispose the dialog. Only after OK
 * does editFilter store the new texts through setObjectValue. That method compiles each non-empty
 * entry with UISQLStringFilter.getRegExp into the parallel regularExpressions_ array, which
 * matches then consults.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.apache.xerces.utils.regex.RegularExpression;

public class UISQLMultiStringFilter extends UIAbstractFilter implements ActionListener, TMConstants {
   private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Software\n" + "5724-C51\n" + "(C) Copyright by Example Software 2001, 2003.  All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Software.\n\n";
   static final long serialVersionUID = -4672901557201184787L;
   private transient JDialog filterWindow_ = null;
   /**
    * Three pattern texts, slot for slot parallel to regularExpressions_; setObjectValue replaces
    * this array rather than copying into it.
    */
   private String[] filterString_ = new String[]{null, null, null};
   /**
    * Compiled form of each non-empty filterString_ entry, null for empty or null entries.
    */
   private RegularExpression[] regularExpressions_ = new RegularExpression[]{null, null, null};
   /**
    * Set by the OK and cancel paths and read by editFilter once the modal dialog returns;
    * transient like the dialog, so neither is serialized.
    */
   private transient boolean okayPressed_ = false;
   private static final String OKCOMMAND = "okButton";
   private static final String CANCELCOMMAND = "cancelButton";

   /**
    * Buttons are told apart by their action command strings, which editFilter assigns.
    */
   public void actionPerformed(ActionEvent ae) {
      Object object = ae.getSource();
      String command = ae.getActionCommand();
      if (object instanceof JButton) {
         if (command.equals("okButton")) {
            this.closeFilterWindow();
         } else if (command.equals("cancelButton")) {
            this.cancelFilterWindow();
         }
      }

      // Enter in any of the three text fields arrives here and is turned into a click on the
      // dialog's default button, which editFilter sets to OK.
      if (object instanceof JTextField) {
         this.filterWindow_.getRootPane().getDefaultButton().doClick();
      }

   }

   /**
    * Shared by the cancel button, both Escape handlers and window closing; disposing ends the
    * modal show call in editFilter with okayPressed_ false.
    */
   final void cancelFilterWindow() {
      this.okayPressed_ = false;
      this.filterWindow_.dispose();
   }

   private void closeFilterWindow() {
      this.okayPressed_ = true;
      this.filterWindow_.dispose();
   }

   /**
    * Returns true only when OK was pressed and new patterns were stored; cancel changes nothing
    * and returns false, while OK without changes still updates the active flag. The column index c
    * picks the header value for the title and the dialog position.
    */
   public boolean editFilter(final int c, final UilMCSFTable table) {
      boolean changed = false;
      ResourceBundle textBundle = table.getResourceBundle();
      Object[] colTag = new Object[]{((JTable)table).getColumnModel().getColumn(c).getHeaderValue()};
      String windowTitle = IntlUtilities.getString(table.getIntlPreferences(), "com.syrerio.pfdk.uil.resources.UilInternalResources", "TEXT_FILTER_EDIT_DIALOG_TITLE", colTag);
      // Refers to the same array as filterString_; it is only read, and the comparison after the
      // dialog runs before setObjectValue replaces that array.
      String[] newValue = this.filterString_;
      final JTextField filterStringTextField1 = new JTextField(40);
      filterStringTextField1.addActionListener(this);
      final JTextField filterStringTextField2 = new JTextField(40);
      filterStringTextField2.addActionListener(this);
      final JTextField filterStringTextField3 = new JTextField(40);
      filterStringTextField3.addActionListener(this);
      String helpStr = textBundle.getString("TEXT_STRINGFILTER_HELPTEXT");
      JLabel helpLabel = new JLabel(helpStr);
      // The second and third rows carry the same label text, looked up under one key from the
      // shared text bundle.
      JLabel filter1Label = new JLabel(TMServices.getTextBundle().getText("S2505", "", ""));
      JLabel filter2Label = new JLabel(TMServices.getTextBundle().getText("S2505", "", ""));
      JPanel fieldPanel = new JPanel(new GridBagLayout());
      GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 0;
      gridBagConstraints1.gridwidth = 2;
      // The help text spans both columns, and the first
      // field has no label beside it.
      gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
      fieldPanel.add(helpLabel, gridBagConstraints1);
      GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
      gridBagConstraints5.gridx = 1;
      gridBagConstraints5.gridy = 1;
      gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints5.weightx = 1.0;
      gridBagConstraints5.insets = new Insets(4, 4, 4, 4);
      fieldPanel.add(filterStringTextField1, gridBagConstraints5);
      GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.gridx = 0;
      gridBagConstraints2.gridy = 2;
      gridBagConstraints2.insets = new Insets(4, 4, 4, 4);
      fieldPanel.add(filter1Label, gridBagConstraints2);
      GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
      gridBagConstraints6.gridx = 1;
      gridBagConstraints6.gridy = 2;
      gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints6.weightx = 1.0;
      gridBagConstraints6.insets = new Insets(4, 4, 4, 4);
      fieldPanel.add(filterStringTextField2, gridBagConstraints6);
      GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
      gridBagConstraints3.gridx = 0;
      gridBagConstraints3.gridy = 3;
      gridBagConstraints3.insets = new Insets(4, 4, 4, 4);
      fieldPanel.add(filter2Label, gridBagConstraints3);
      GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
      gridBagConstraints4.gridx = 1;
      gridBagConstraints4.gridy = 3;
      gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints4.weightx = 1.0;
      gridBagConstraints4.insets = new Insets(4, 4, 4, 4);
      fieldPanel.add(filterStringTextField3, gridBagConstraints4);
      Container buttonPanel = new UilButtonPanel();
      JButton okButton = new JButton(textBundle.getString("TEXT_FILTER_OK_BUTTON"));
      okButton.setActionCommand("okButton");
      okButton.addActionListener(this);
      JButton cancelButton = new JButton(textBundle.getString("TEXT_FILTER_CANCEL_BUTTON"));
      cancelButton.setActionCommand("cancelButton");
      cancelButton.addActionListener(this);
      buttonPanel.add(okButton);
      buttonPanel.add(cancelButton);
      JPanel contentPanel = new JPanel(new BorderLayout());
      contentPanel.setBorder(IUilConstants.MIDDLE_ITEM_BORDER);
      contentPanel.add(fieldPanel, "North");
      contentPanel.add(buttonPanel, "South");
      // The dialog is parented to the window holding the table, treated as a Dialog whenever it is
      // not a Frame; the true flag makes it modal.
      Window window = SwingUtilities.windowForComponent(table);
      if (window instanceof Frame) {
         this.filterWindow_ = new JDialog((Frame)window, windowTitle, true);
      } else {
         this.filterWindow_ = new JDialog((Dialog)window, windowTitle, true);
      }

      // Opens at the column's own location, sized by pack to fit the fields and buttons.
      this.filterWindow_.setLocation(table.getColumnLocation(c));
      this.filterWindow_.setResizable(false);
      this.filterWindow_.setContentPane(contentPanel);
      this.filterWindow_.pack();
      // Escape dismisses the dialog like the cancel button
      this.filterWindow_.addKeyListener(new KeyAdapter() {
         public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
               UISQLMultiStringFilter.this.cancelFilterWindow();
            }
         }
      });
      // Escape is also bound on the root pane for the whole focused window, so it reaches cancel
      // whichever child has focus.
      this.filterWindow_.getRootPane().registerKeyboardAction(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            UISQLMultiStringFilter.this.cancelFilterWindow();
         }
      }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
      // Closing the dialog window counts as cancel
      this.filterWindow_.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            UISQLMultiStringFilter.this.cancelFilterWindow();
         }
      });
      // Fields start from the current patterns; a null slot shows as an empty field.
      filterStringTextField1.setText(newValue[0]);
      filterStringTextField2.setText(newValue[1]);
      filterStringTextField3.setText(newValue[2]);
      this.filterWindow_.getRootPane().setDefaultButton(okButton);
      filterStringTextField1.requestFocus();
      // show blocks here until an OK or cancel path disposes the dialog, so okayPressed_ is read
      // only after the user has finished.
      this.filterWindow_.show();
      if (this.okayPressed_) {
         // Counts as a change when the filter is inactive, when any old slot is null, or when any
         // field differs from its old text; e.g. with the filter active and old {"a", "b", "c"},
         // fields a, b, d pass two equality checks and then count as a change on the third.
         if (!this.isActive() || newValue[0] == null || !newValue[0].equals(filterStringTextField1.getText()) || newValue[1] == null || !newValue[1].equals(filterStringTextField2.getText()) || newValue[2] == null || !newValue[2].equals(filterStringTextField3.getText())) {
            this.setObjectValue(new String[]{filterStringTextField1.getText(), filterStringTextField2.getText(), filterStringTextField3.getText()});
            changed = true;
         }

         // Active when any field has at least one character; spaces count, since nothing is
         // trimmed, and three empty fields deactivate the filter.
         this.setActive(filterStringTextField1.getText().length() > 0 || filterStringTextField2.getText().length() > 0 || filterStringTextField3.getText().length() > 0);
      }

      return changed;
   }

   /**
    * Returns null when every slot is null or empty, otherwise the stored array itself, empty slots
    * included.
    */
   public Object getObjectValue() {
      int count = 0;
      if (this.filterString_ != null) {
         for(int i = 0; i < this.filterString_.length; ++i) {
            String s = this.filterString_[i];
            if (s != null && s.length() > 0) {
               ++count;
            }
         }
      }

      return count == 0 ? null : this.filterString_;
   }

   /**
    * Joins the non-empty patterns with commas in slot order; {"a", "", "c"} gives "a,c", and all
    * empty slots give "".
    */
   public String getStringRepresentation() {
      String result = "";
      StringBuffer buf = new StringBuffer();
      int count = 0;

      int validCount;
      String s;
      // First pass counts the non-empty entries; the second pass puts a comma before each
      // non-empty entry after the first.
      for(validCount = 0; validCount < this.filterString_.length; ++validCount) {
         s = this.filterString_[validCount];
         if (s != null && s.length() > 0) {
            ++count;
         }
      }

      validCount = 0;

      for(int i = 0; i < this.filterString_.length; ++i) {
         s = this.filterString_[i];
         if (s != null && s.length() > 0) {
            ++validCount;
            if (validCount > 1 && validCount <= count) {
               buf.append(',');
            }

            buf.append(s);
         }
      }

      return buf.toString();
   }

   /**
    * Null and non-string values always pass, as does any exception while matching; otherwise a
    * string passes when at least one compiled pattern accepts it, so with no pattern compiled it
    * fails.
    */
   public boolean matches(Object object) {
      boolean result = true;

      try {
         if (object == null || !(object instanceof String)) {
            return result;
         }

         String item = (String)object;
         result = false;

         for(int i = 0; i < this.regularExpressions_.length; ++i) {
            RegularExpression re = this.regularExpressions_[i];
            if (re != null && UISQLStringFilter.matches(re, item)) {
               result = true;
               break;
            }
         }
      } catch (Exception e) {
         result = true;
      }

      return result;
   }

   /**
    * Null clears all three slots in place; a String[] is adopted as the new pattern array and each
    * entry is recompiled into its slot; any other type is ignored and leaves the filter as it was.
    */
   public void setObjectValue(Object newObject) {
      if (null == newObject) {
         this.filterString_[0] = null;
         this.filterString_[1] = null;
         this.filterString_[2] = null;
         this.regularExpressions_[0] = null;
         this.regularExpressions_[1] = null;
         this.regularExpressions_[2] = null;
      } else {
         if (!(newObject instanceof String[])) {
            return;
         }

         this.filterString_ = (String[])newObject;

         for(int i = 0; i < this.filterString_.length; ++i) {
            String s = this.filterString_[i];
            // Null and empty texts get no regular expression, so matches skips those slots.
            this.regularExpressions_[i] = s != null && s.length() > 0 ? UISQLStringFilter.getRegExp(s) : null;
         }
      }

   }

   /**
    * Produces e.g. "(    ACTIVE) value= >a,c<" or the NOT ACTIVE form; both status labels are ten
    * characters wide.
    */
   public String toString() {
      String result = new String();
      String headerStr = new String();
      String activeStr;
      if (this.isActive()) {
         activeStr = "    ACTIVE";
      } else {
         activeStr = "NOT ACTIVE";
      }

      result = "(" + activeStr + ") value= >" + this.getStringRepresentation() + "<";
      return result;
   }
}

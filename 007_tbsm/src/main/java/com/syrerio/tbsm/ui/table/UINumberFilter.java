package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilComboBox;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Objects;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * A column filter over numeric cell values, edited through a modal dialog. The chosen mode is kept
 * in type_ and the bounds are kept in filterNumberRange_.
 */
public class UINumberFilter
   extends UIAbstractFilter
   implements ActionListener
{
   // ************** Define the copyright notice
   private static final String COPYRIGHT =
           "\n\nLicensed Materials - Property of Example Corp\n" + "Example Display Services\n" + "Release 2.2\n"
           + "(C) Copyright Example Corp. 2001. All rights reserved.\n\n"
           + "US Government Users Restricted Rights - Use, duplication, or\n"
           + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

   /**
    * Index 0 holds the start bound and index 1 holds the end bound. After OK, both entries are
    * set, and an unused side holds 0.
    */
   private Number[] filterNumberRange_; // this holds the bounds of the filter

   private String filterString_ = null;

   //This field is an encoding of the range mode
   //0 - none
   //1 - less than
   //2 - greater than
   //3 - range
   //4, 5 - equal to
   //6, 7 - not equal to
   private int type_ = 0;
   //This field defines whether this range filter includes the end points.
   private boolean inclusive_ = false;

   //Dialog objects
   private transient JDialog filterWindow_ = null;
   /**
    * This is read after the modal dialog's show() returns. Only the OK button sets it to true.
    */
   private transient boolean okayPressed_ = false;
   private transient JTextField startNumber_ = null;
   private transient JTextField endNumber_ = null;
   private transient UilComboBox startCombo_ = null;
   private transient UilComboBox endCombo_ = null;
   private transient JCheckBox inclusiveButton_ = null;

   /**
    * These action commands tell the OK and Cancel buttons apart in actionPerformed.
    */
   private static final String OKCOMMAND = "okButton";
   private static final String CANCELCOMMAND = "cancelButton";
   private static final String STARTCOMMAND = "startCombo";
   private static final String ENDCOMMAND = "endCombo";

   // NEVER CHANGE!
   private static final long serialVersionUID = 43962L;

   /**
    * Handles the dialog buttons and keeps the input fields enabled in step
    * with the combo box selections.
    */
   public void actionPerformed(ActionEvent anEvent)
   {
      Object obj = anEvent.getSource();
      String command = anEvent.getActionCommand();
      if (obj instanceof JButton)
      {
         //user click on the ok button
         if (command.equals(OKCOMMAND))
         {
            closeFilterWindow();
         }
         //user cancelled the number filter dialog
         else if (command.equals(CANCELCOMMAND))
         {
            cancelFilterWindow();
         }
      }
      // Keeps the text fields in step with the combos, so only the numbers the chosen mode will
      // read can be edited.
      if (obj instanceof UilComboBox)
      {
         startNumber_.setEnabled(startCombo_.getSelectedIndex() > 0);
         // Start indexes 2 and 3 (equal to and not equal to) use only the start number, so the end
         // side is disabled.
         endCombo_.setEnabled(startCombo_.getSelectedIndex() < 2);
         endNumber_.setEnabled(endCombo_.isEnabled() && endCombo_.getSelectedIndex() > 0);
         // The inclusive box is enabled only while the end side is enabled and at least one combo
         // is past index 0, meaning at least one bound is in use.
         inclusiveButton_.setEnabled(
            endCombo_.isEnabled() && startCombo_.getSelectedIndex() + endCombo_.getSelectedIndex() > 0);
      }
   }

   /**
    * Package-private and final so the Escape key listener can call it. It leaves okayPressed_
    * false, so editFilter keeps the old settings.
    */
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
    * Returns the start and end texts that the mode in type_ uses. A side the mode does not use is
    * "0", so text left in its disabled field cannot make the parse fail.
    */
   private String[] usedNumbers()
   {
      return new String[] {
         (type_ > 1) ? startNumber_.getText() : "0",
         ((type_ & 1) == 1 && type_ < 4) ? endNumber_.getText() : "0"};
   }

   public boolean editFilter(int col, UilMCSFTable table)
   {
      boolean returnValue = false;
      String sStartCombo[];
      String sEndCombo[];
      ResourceBundle resource = table.getResourceBundle();
      IntlPreferences userPrefs = table.getIntlPreferences();
      String title = IntlUtilities.getString(
         userPrefs,
         "com.syrerio.pfdk.uil.resources.UilInternalResources",
         "TEXT_FILTER_EDIT_DIALOG_TITLE",
         new String[]{table.getColumnName(col)});
      // These snapshots of the current settings are compared after OK to decide whether the filter
      // changed.
      Double[] oldFilter = new Double[2];
      int oldType = type_;
      boolean oldInclusive = inclusive_;
      Double[] newFilter = new Double[2];
      JLabel directionsLabel = new JLabel(resource.getString("TEXT_NUMBERFILTER_HELPTEXT"));

      //* Number Range boxes
      JPanel numberRange_ = new JPanel(new GridBagLayout());
      UilGridBagHelper gbh = new UilGridBagHelper(numberRange_);
      gbh.setDefaultInsets(new Insets(2, 5, 2, 5));

      //* start stuff
      sStartCombo =
         new String[]
         {
            resource.getString("TEXT_NUMBERFILTER_FIRST_NUMBER"),
            resource.getString("TEXT_NUMBERFILTER_GREATER_THAN"),
            resource.getString("TEXT_NUMBERFILTER_EQUAL_TO"),
            resource.getString("TEXT_NUMBERFILTER_NOT_EQUAL_TO")};
      //create the start label and attach it to the start combo
      JLabel startLabel = new JLabel(resource.getString("TEXT_NUMBERFILTER_FROM_LABEL"), SwingConstants.LEFT);
      startLabel.setDisplayedMnemonic(resource.getString("TEXT_NUMBERFILTER_FROM_MNEMONIC").charAt(0));

      startNumber_ = new JTextField(10);
      startNumber_.getAccessibleContext().setAccessibleName(resource.getString("ACCESSIBLE_NAME_NUMBERFILTER_FIRST_NUMBER"));
      startCombo_ = new UilComboBox(sStartCombo);
      startLabel.setLabelFor(startCombo_);
      startCombo_.setActionCommand(STARTCOMMAND);
      startCombo_.addActionListener(this);

      gbh.nextRow();
      gbh.addItem(startLabel);
      gbh.nextRow();
      gbh.addItem(startCombo_);
      gbh.addItem(startNumber_);
      gbh.nextRow();

      //* end stuff
      sEndCombo = new String[] { resource.getString("TEXT_NUMBERFILTER_LAST_NUMBER"), resource.getString("TEXT_NUMBERFILTER_LESS_THAN")};
      //create the end label and attach it to the end combo
      JLabel endLabel = new JLabel(resource.getString("TEXT_NUMBERFILTER_TO_LABEL"), SwingConstants.LEFT);
      endLabel.setDisplayedMnemonic(resource.getString("TEXT_NUMBERFILTER_TO_MNEMONIC").charAt(0));

      endNumber_ = new JTextField(10);
      endNumber_.getAccessibleContext().setAccessibleName(resource.getString("ACCESSIBLE_NAME_NUMBERFILTER_LAST_NUMBER"));
      endCombo_ = new UilComboBox(sEndCombo);
      endLabel.setLabelFor(endCombo_);
      endCombo_.setActionCommand(ENDCOMMAND);
      endCombo_.addActionListener(this);

      //make the inclusive toggle button
      inclusiveButton_ = new JCheckBox(resource.getString("TEXT_NUMBERFILTER_INCLUSIVE_BUTTON"), inclusive_);
      inclusiveButton_.setMnemonic(resource.getString("TEXT_NUMBERFILTER_INCLUSIVE_MNEMONIC").charAt(0));
      inclusiveButton_.addActionListener(this);

      gbh.nextRow();
      gbh.addItem(endLabel);
      gbh.nextRow();
      gbh.addItem(endCombo_);
      gbh.addItem(endNumber_);
      gbh.nextRow();
      gbh.addItem(inclusiveButton_);

      //end of gridbag manipulation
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

      //whole dialog in a panel
      JPanel mainPanel = new JPanel(new BorderLayout());
      mainPanel.setBorder(IUilConstants.MIDDLE_ITEM_BORDER);
      mainPanel.add(directionsLabel, BorderLayout.NORTH);
      mainPanel.add(numberRange_, BorderLayout.CENTER);
      mainPanel.add(buttonPanel, BorderLayout.SOUTH);

      // The dialog is modal, so show() below blocks until the OK, Cancel or Escape handlers
      // dispose it.
      filterWindow_ = new JDialog(table.getParentFrame(), title, true);
      filterWindow_.setLocation(table.getColumnLocation(col));
      filterWindow_.setResizable(false);
      filterWindow_.getRootPane().registerKeyboardAction(new ActionListener()
      {
         public void actionPerformed(ActionEvent event)
         {
            cancelFilterWindow();
         }
      }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
      filterWindow_.setContentPane(mainPanel);
      filterWindow_.pack();
      filterWindow_.getRootPane().setDefaultButton(okButton);
      // set the old value
      if (null != filterNumberRange_)
      {
         if (type_ > 1)
         {
            startNumber_.setText(IntlUtilities.formatNumber(userPrefs, filterNumberRange_[0]));
         }
         if ((type_ & 1) == 1)
         {
            endNumber_.setText(IntlUtilities.formatNumber(userPrefs, filterNumberRange_[1]));
         }
      }
      try
      {
         // If either parse throws, the remaining entries of oldFilter stay null.
         String[] oldNumbers = usedNumbers();
         oldFilter[0] = new Double(IntlUtilities.parseNumber(userPrefs, oldNumbers[0]).doubleValue());
         oldFilter[1] = new Double(IntlUtilities.parseNumber(userPrefs, oldNumbers[1]).doubleValue());
      }
      catch (Exception ex)
      {
      }

      // Decodes type_ back into the two combos. For example, type_ 5 gives start index 2 (equal
      // to) and end index 1.
      startCombo_.setSelectedIndex(type_ / 2);
      endCombo_.setSelectedIndex(type_ & 1);
      // With no filter (type_ 0), the box is cleared whatever inclusive_ holds.
      inclusiveButton_.setSelected((type_ > 0) && (inclusive_));

      //wait for the user to do something
      okayPressed_ = false;
      filterWindow_.show();

      //wait for the input to finish
      if (okayPressed_)
      {
         //get the numbers before you parse them to doubles and validate them 
         inclusive_ = inclusiveButton_.isSelected();
         // Encodes the mode as start index * 2 + end index. "greater than" (1) with "less than"
         // (1) gives 3, a range. "equal to" (2) gives 4 or 5, and the end combo has no effect.
         type_ = startCombo_.getSelectedIndex() * 2 + endCombo_.getSelectedIndex();
         String[] numbers = usedNumbers();
         try
         { //see if they are numbers
            newFilter[0] = new Double(IntlUtilities.parseNumber(userPrefs, numbers[0]).doubleValue());
            newFilter[1] = new Double(IntlUtilities.parseNumber(userPrefs, numbers[1]).doubleValue());
         }
         catch (Exception ex)
         { //they are not so mark them 
            // If a used field does not parse, the whole filter is switched off rather than kept
            // half-set.
            type_ = 0;
         }

         setActive(type_ > 0);
         // Passing null also resets type_ to 0 in setObjectValue.
         setObjectValue((type_ > 0) ? newFilter : null);

         //0 - none
         //1 - less than
         //2 - greater than
         //3 - range
         //4, 5 - equal to
         //6, 7 - not equal to
         switch (type_)
         {
            case 0 :
               {
                  filterString_ = "";
                  break;
               }
            case 1 :
               {
                  // The display strings use the text the user typed, not a reformatted number.
                  filterString_ = (inclusive_) ? ("\u2264 " + numbers[1]) : "< " + numbers[1];
                  break;
               }
            case 2 :
               {
                  filterString_ = (inclusive_) ? ("\u2265 " + numbers[0]) : "> " + numbers[0];
                  break;
               }
            case 3 :
               {
                  // A range shows no inclusive marker, even though matches honours inclusive_.
                  filterString_ = numbers[0] + " \u22EF " + numbers[1];
                  break;
               }
            case 4 : //fall through
            case 5 :
               {
                  filterString_ = "= " + numbers[0];
                  break;
               }
            case 6 : //fall through
            case 7 :
               {
                  filterString_ = "\u2260 " + numbers[0];
                  break;
               }
         }

         //see if the filter has changed
         returnValue |= type_ != oldType;
         returnValue |= (!Objects.equals(oldFilter[0], newFilter[0]) || !Objects.equals(oldFilter[1], newFilter[1]));
         returnValue |= inclusive_ != oldInclusive;
      }
      return returnValue;
   }

   /*
   * Returns an array that contains the low value at index 0 and the high value
   * at index 1.
   */
   public Object getObjectValue()
   {
      return filterNumberRange_;
   }

   /**
    * The string representation of this filter is the last subject/predicate
    * this filter. It is empty is the filter is not active.
    */
   public String getStringRepresentation()
   {
      return filterString_;
   }

   /**
    * Takes an object and returns true if it is within the range. Uses type_ to
    * determine what type of range is specified.
    */
   public boolean matches(Object anObject)
   {
      //if anObject is a number and we have a filterNumberRange
      boolean returnValue = false; //non numbers can't match a range
      // Non-numeric values and a cleared range never match. All comparisons are done as doubles.
      if (anObject instanceof Number && null != filterNumberRange_)
      {
         double number = ((Number) anObject).doubleValue();
         double start = filterNumberRange_[0].doubleValue();
         double end = filterNumberRange_[1].doubleValue();
         // type_ 0 falls to the default branch, so an inactive filter matches nothing.
         switch (type_)
         {
            case 1 :
               {
                  //adjust for inclusive or not
                  if (inclusive_)
                  {
                     //inclusive
                     returnValue = number <= end;
                  }
                  else
                  {
                     // not inclusive
                     returnValue = number < end;
                  }
                  break;
               }
            case 2 :
               {
                  //adjust for inclusive or not
                  if (inclusive_)
                  {
                     // inclusive
                     returnValue = number >= start;
                  }
                  else
                  {
                     //not inclusive
                     returnValue = number > start;
                  }
                  break;
               }
            case 3 :
               {
                  //adjust for inclusive or not
                  if (inclusive_)
                  {
                     //inclusive
                     returnValue = number >= start && number <= end;
                  }
                  else
                  {
                     // not inclusive
                     returnValue = number > start && number < end;
                  }
                  break;
               }
            // Equality modes compare against the start bound only, and the end bound is ignored.
            case 4 : //fall through
            case 5 :
               {
                  returnValue = number == start;
                  break;
               }
            case 6 : //fall through
            case 7 :
               {
                  returnValue = number != start;
                  break;
               }
            default :
               {
                  returnValue = false;
                  break;
               }
         } //end switch
      } //end if isNumber
      return returnValue;
   }

   /**
    * Sets the object value of this filter.  If the input is null the range is
    * cleared and the type is reset.
    */
   public void setObjectValue(Object anObject)
   {
      // Clearing also resets type_ to 0, so matches returns false from then on.
      if (null == anObject)
      {
         filterNumberRange_ = null;
         type_ = 0;
      }
      else
      {
         //if it is a number range
         if (anObject instanceof Double[])
         {
            filterNumberRange_ = (Double[]) anObject;
         }
      }
   }

   /**
    * Cached on first use by isFilterReplaceable.
    */
   static Class uiStringFilterClass;

   /**
    * A string filter may not replace this filter.
    */
   public boolean isFilterReplaceable(UIAbstractFilter filter)
   {
      boolean ret = true;
      // Only an exact UIStringFilter class is refused. Subclasses fail the getClass().equals test
      // and may still replace this filter.
      if (filter.getClass().equals(uiStringFilterClass == null ? (uiStringFilterClass = classForName("com.syrerio.tbsm.ui.table.UIStringFilter")) : uiStringFilterClass) == true)
         ret = false;

      return ret;
   }

   static Class classForName(String s)
   {
      try
      {
         return Class.forName(s);
      }
      catch (ClassNotFoundException e)
      {
         // Turns the checked exception into an Error, so callers need no try/catch.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}

/*
 * A filter for table columns that hold date/time values. editFilter opens a dialog seeded from the
 * current UIDateTimeSpec, and once show returns, any dates the panel supplies become the active
 * value. matches tests each cell against that stored spec, and getStringRepresentation turns the
 * spec into display text. setTo30Minutes stores a preset spec without opening a dialog.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.util.calendar.UIDateTimeFilterPanel;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

public class UIDateTimeSFFilter extends UIAbstractFilter
                          implements MessageConstants,
                                     TMConstants
{
  private static final String CLASS_NAME = UIDateTimeSFFilter.class.getName();
  private static final String COPYRIGHT = "\n\n" +
  "Licensed Materials - Property of Example Vendor\n" +
  "5724-C51\n" + "(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\n" +
  "US Government Users Restricted Rights - Use, duplication, or\n" +
  "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";


  /**
   * Only the non-transient fields are written during serialization, so after deserialization
   * initialDateTime_, dateText and filterWindow_ are null rather than their initializer values.
   */
  static final long serialVersionUID = 7652117709745835501L;
  /**
   * The current filter value; while it is null, matches returns false for every cell.
   */
  private UIDateTimeSpec dateTime_ = null;
  private transient UIDateTimeSpec initialDateTime_ = null;

  private transient String[] dateText = new String[2];

  /**
   * Holds the panel's filter text only when the chosen range has both bounds, and the preset text
   * after setTo30Minutes; otherwise null.
   */
  private String defaultFilterString_ = null;
  private String filterString_ = null;

  private int type_;

  private transient JDialog filterWindow_ = null;
  private boolean cancelledPressed = false;

  /**
    * Edit filter
    */
  public boolean editFilter(int column, UilMCSFTable table)
  {
    table.getResourceBundle();
    IntlPreferences intlPreferences = table.getIntlPreferences();
    String[] dateString = new String[2];

    // start the dialog from a copy of the current value
    // The copy is refreshed on every edit; with no value, the dialog gets a fresh spec.
    initialDateTime_ = (dateTime_ == null) ? new UIDateTimeSpec() : (UIDateTimeSpec)dateTime_.clone();


    UIDateTimeFilterPanel dialogPanel;
    dialogPanel = new UIDateTimeFilterPanel(TMServices.getTextBundle().getText("s3100"));
    dialogPanel.setDates(initialDateTime_);

    // uses the window holding the table as the parent to the Dialog.
    Window columnComp = SwingUtilities.windowForComponent(table);
    // A Frame parent uses the Frame overload and any other window is cast to Dialog, so the table
    // must sit inside a Frame or a Dialog.
    if (columnComp instanceof Frame)
      filterWindow_ = dialogPanel.createDialog((Frame)columnComp,
                                               TMServices.getTextBundle().getText("s3100",String.valueOf(((JTable)table).getColumnModel().getColumn(column).getHeaderValue())));

    else
      filterWindow_ = dialogPanel.createDialog((Dialog)columnComp,
                                                TMServices.getTextBundle().getText("s3100",String.valueOf(((JTable)table).getColumnModel().getColumn(column).getHeaderValue())));


    // Opens the dialog at the screen position of the edited column.
    filterWindow_.setLocation(table.getColumnLocation(column));

    filterWindow_.setResizable(false);
    filterWindow_.show();

    // A null result from the panel leaves the stored value and active state untouched and returns
    // false.
    if (dialogPanel.getDates() != null) {
      setActive(true);
      setObjectValue(dialogPanel.getDates());

      boolean changed = true;


      // These reads see the spec that setObjectValue just stored, not the earlier value.
      Date newAfter = this.dateTime_.getAfterDate();
      Date newBefore = this.dateTime_.getBeforeDate();


      // Each bound is formatted only when present, so an open-ended range leaves that slot null.
      if (newAfter != null)
        dateString[0] = IntlUtilities.formatDateTime(intlPreferences, newAfter, 3);

      if (newBefore != null)
        dateString[1] = IntlUtilities.formatDateTime(intlPreferences, newBefore, 3);

      // Cleared first so that a one-sided range does not keep text from an earlier two-sided edit.
      defaultFilterString_ = null;
      if (dateTime_ != null && dateTime_.getAfterDate() != null && dateTime_.getBeforeDate() != null) {
        String defaultString = dialogPanel.getFilter();
        if (defaultString != null)	
          defaultFilterString_ = defaultString;
      }

      return changed;

    }



    return false;
  }


  /**
    * Get the functional object value.
    */
  public Object getObjectValue()
  {
    return dateTime_;
  }

  /**
    * Get the string representation of the dateTime
    */
  public String getStringRepresentation()
  {
    // With no value, null is returned.
    filterString_ = null;
    if (null != dateTime_) {
      // A default spec is shown by looking up its type as a bundle key; otherwise the missing
      // bound picks the message, e.g. after null and before 10:00 gives the "s3151" text with
      // 10:00 filled in.
      if (dateTime_.isDefault()) {
        filterString_ = TMServices.getTextBundle().getText(dateTime_.getType());
      }
      else if (dateTime_.getAfterDate() == null) {   
        // less than
        filterString_ = TMServices.getTextBundle().getText("s3151", UIUtil.getFormattedTime(dateTime_.getBeforeDate()));
      }
      else if (dateTime_.getBeforeDate() == null) {  // greater than
        filterString_ = TMServices.getTextBundle().getText("s3152", UIUtil.getFormattedTime(dateTime_.getAfterDate()));
      }
      else {
        // With both bounds set, the after time fills the first slot and the before time the
        // second.
        filterString_ = TMServices.getTextBundle().getText("s3150", UIUtil.getFormattedTime(dateTime_.getAfterDate()), UIUtil.getFormattedTime(dateTime_.getBeforeDate()));
      }
    }
    
    return filterString_;
  }


  /**
   * Determines whether the date in dateTime falls within the range specified. 
   * This depends on the type that was selected.
   */
  public boolean matches(Object dateTime)
  {
    boolean matches = false;


    // Cells that are not Date objects, including null, never match.
    if (dateTime instanceof java.util.Date) {
      java.util.Date theDate = (java.util.Date)dateTime;


      if (null != dateTime_) {
        // Whether the date falls in the range is decided entirely by the spec's spans method.
        matches = dateTime_.spans(theDate);
      }


    }

    return matches;
  }


  /**
   * Set the functional object value.
   */
   @Override
  public void setObjectValue(Object value)
  {
    // Null clears the value; a value of any type other than UIDateTimeSpec is ignored and the
    // previous value stays.
    if (null == value) {
      dateTime_ = null;
    }
    else if (value instanceof UIDateTimeSpec) {
      dateTime_ = (UIDateTimeSpec)value;
    }
  }


  /**
   * Set the filter to 30 minutes
   */
  public void setTo30Minutes()
  {
    // The preset spec carries only a type key and no explicit dates, and the filter is switched on
    // at once.
    UIDateTimeSpec dateTime = new UIDateTimeSpec();
    dateTime.setType("s3104");
    setObjectValue(dateTime);
    defaultFilterString_ = TMServices.getTextBundle().getText("s3104");
    setActive(true);
  }


  public String toString()
  {
    String state;
    // Both state labels are ten characters long, so the output lines up.
    if (isActive()) {
      state = "    ACTIVE";
    }
    else {
      state = "NOT ACTIVE";
    }
    // This call also overwrites filterString_ as a side effect.
    return "(" + state + ") value= >" + getStringRepresentation() + "<";
  }
}

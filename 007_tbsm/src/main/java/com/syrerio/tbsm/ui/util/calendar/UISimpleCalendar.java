/*
 * Specializes the UFCalendar control so that createDayButton returns a plain JButton outlined by a
 * thin gray line, while both constructors leave other calendar settings to the superclass.
 */
package com.syrerio.tbsm.ui.util.calendar;

import com.syrerio.uif.controls.calendar.UFCalendar;

import java.awt.Color;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.border.LineBorder;

public class UISimpleCalendar extends UFCalendar {
      
  private static final String COPYRIGHT = 
       "\n\nLicensed Materials - Property of ACME\n" +
       "5724-C51\n" +
       "(C) Copyright by ACME Corp. 2001, 2003. " +
       " All rights reserved.\n\nUS Government Users " +
       "Restricted Rights - Use, duplication, or\ndisclosure" +
       " restricted by GSA ADP Schedule Contract with " +
       "ACME Corp.\n\n";

  /** Class name */
  private final static String CLASS_NAME = UISimpleCalendar.class.getName();

  // Constructor
  public UISimpleCalendar () {
   }

  // Constructor
  public UISimpleCalendar (
    boolean weekNumberVisible,
    boolean weekendHighlight,
    Locale locale,
    TimeZone timeZone) {

    // The four display options go to the superclass unchanged; this class keeps no state of its
    // own.
    super(weekNumberVisible, weekendHighlight, locale, timeZone);
  }

  public JComponent createDayButton() {
    // Equal red, green and blue values of 183 give a neutral light gray.
    Color tmp_color = new Color(183, 183, 183);
    JComponent out_button = new JButton();
    out_button.setBorder(new LineBorder(tmp_color, 1));
    // Each call builds a new button and border, so no instance is shared.
    return out_button;
  }

}

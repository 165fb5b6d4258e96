package com.syrerio.intl;

import com.ibm.util.HebrewCalendar;

import java.util.Date;
import java.util.Locale;

/**
 * <code>IntlHebrewCalendar</code> is a concrete subclass of <code>IntlCalendar</code> 
 * that implements the Hebrew calendar.
 * This class is designed to work with <code>IntlGregorianCalendar</code> for calendar conversions.
 * <p>
 * The Hebrew calendar is a lunar calendar consisting of 12 or 13 months in each calendar year.
 * Each month begins with the appearance of the new moon.
 * The Hebrew calendar is used in Israel and in Jewish communities throughout the world
 * primarily for day-to-day and religious purposes.
 * @see    IntlGregorianCalendar
 * @see    com.ibm.util.HebrewCalendar
 * @see    java.util.Calendar
 */
public class IntlHebrewCalendar extends IntlCalendar {
  
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nExample Presentation Services\nRelease 2.2\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
  
  //----------------
  // Public Members
  //----------------
  
  // Month constants
  public static final int TISHRI  = 0;
  /**
   * Month numbers run 0 to 12 starting from Tishri, which is 0. These values are passed as the
   * month argument to the constructors.
   */
  public static final int HESHVAN = 1;
  public static final int KISLEV  = 2;
  public static final int TEVET   = 3;
  public static final int SHEVAT  = 4;
  /**
   * ADAR_1 is the extra month of a 13-month year, which is why both ADAR_1 and ADAR exist.
   */
  public static final int ADAR_1  = 5;
  public static final int ADAR    = 6;
  public static final int NISAN   = 7;
  public static final int IYAR    = 8;
  public static final int SIVAN   = 9;
  public static final int TAMUZ   = 10;
  public static final int AV      = 11;
  public static final int ELUL    = 12;
  
  //---------------------
  // Package-only Methods
  //---------------------

  IntlHebrewCalendar(final HebrewCalendar calendar) {
    super();
    // The given calendar is shared, not copied.
    calendar_ = calendar;
  }

  //-----------------
  // Public Methods   
  //-----------------
  
  /**
   * Constructs a <code>IntlHebrewCalendar</code> with the default time zone
   * and the default locale.
   * 
   * @see com.syrerio.intl.IntlTimeZone#getDefault()
   * @see com.ibm.util.HebrewCalendar
   */
  public IntlHebrewCalendar() {
    super();
    calendar_ = new HebrewCalendar();
  }
  
  /**
   * Constructs a <code>IntlHebrewCalendar</code> with the specified time zone
   * and the default locale.
   *
   * @see com.ibm.util.HebrewCalendar
   * @param zone the given time zone.
   */
  public IntlHebrewCalendar(final IntlTimeZone zone) {
    super();
    // zone must not be null, or getAdapteeTimeZone() throws NullPointerException.
    calendar_ = new HebrewCalendar(zone.getAdapteeTimeZone());
  }
  
  /**
   * Constructs a <code>IntlHebrewCalendar</code> with the default time zone 
   * and the specified locale.
   *
   * @see com.ibm.util.HebrewCalendar
   * @param aLocale the given locale.
   */
  public IntlHebrewCalendar(final Locale aLocale) {
    super();
    calendar_ = new HebrewCalendar(aLocale);
  }
  
  /**
   * Constructs a <code>IntlHebrewCalendar</code> with the specified time zone
   * and the specified locale.
   *
   * @see com.ibm.util.HebrewCalendar
   * @param zone the given time zone.
   */
  public IntlHebrewCalendar(final IntlTimeZone zone,
                            final Locale aLocale) {
    super();
    calendar_ = new HebrewCalendar(zone.getAdapteeTimeZone(), aLocale);
  }
  
  /**
   * Constructs a <code>IntlHebrewCalendar</code> with the specified date
   * set in the default time zone and the default locale.
   *
   * @see com.ibm.util.HebrewCalendar
   * @param year the value used to set the YEAR calendar field in the calendar.
   * @param month the value used to set the MONTH calendar field in the 
   * calendar.
   * @param date the value used to set the DATE calendar field in the calendar.
   */
  public IntlHebrewCalendar(final int year, 
                            final int month, 
                            final int date) {
    super();
    // month takes the constants above. For example, (5761, NISAN, 15) passes month 7, not a
    // 1-based count from Tishri.
    calendar_ = new HebrewCalendar(year, month, date);
  }
  
  /**
   * Constructs a <code>IntlHebrewCalendar</code> with the specified date
   * set in the default time zone with the default locale.
   *
   * @see com.ibm.util.HebrewCalendar
   * @param date the date used to set the time in the 
   * calendar.
   */
  public IntlHebrewCalendar(final Date date) {
    super();
    // The Date is an instant, and the Hebrew fields are computed from it in the default time zone.
    calendar_ = new HebrewCalendar(date);
  }

  /**
   * Constructs a <code>IntlHebrewCalendar</code> with the specified date and
   * time set to the default time zone with the default locale.
   *
   * @see com.ibm.util.HebrewCalendar
   * @param year the value used to set the YEAR calendar field in the calendar.
   * @param month the value used to set the MONTH calendar field in the 
   * calendar.
   * @param date the value used to set the DATE calendar field in the calendar.
   * @param hour the value used to set the HOUR_OF_DAY calendar field in the 
   * calendar.
   * @param minute the value used to set the MINUTE calendar field in the 
   * calendar.
   * @param second the value used to set the SECOND calendar field in the 
   * calendar.
   */
  public IntlHebrewCalendar(final int year, 
                            final int month, 
                            final int date,
                            final int hour, 
                            final int minute, 
                            final int second) {
    super();
    calendar_ = new HebrewCalendar(year, month, date, hour, minute, second);
  }
  
}

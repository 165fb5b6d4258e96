package com.syrerio.intl;

import com.ibm.util.JapaneseCalendar;

import java.util.Date;
import java.util.Locale;

/**
 * <code>IntlJapaneseCalendar</code> is a concrete subclass of 
 * <code>IntlCalendar</code> that implements the Japanese calendar.
 * 
 * @see IntlCalendar
 * @see com.ibm.util.JapaneseCalendar
 */
public class IntlJapaneseCalendar extends IntlCalendar {
  
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nExample Presentation Services\nRelease 2.2\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
  
  //----------------
  // Public Members
  //----------------
  
  /**
   * The era constant representing Meiji.
   */
  public static final int MEIJI = JapaneseCalendar.MEIJI;

  /**
   * The era constant representing Taisho.
   */
  public static final int TAISHO = JapaneseCalendar.TAISHO;

  /**
   * The era constant representing Showa.
   */
  public static final int SHOWA = JapaneseCalendar.SHOWA;

  /**
   * The era constant representing Heisei.
   */
  public static final int HEISEI = JapaneseCalendar.HEISEI;

  //---------------------
  // Package-only Methods
  //---------------------
  
  IntlJapaneseCalendar(final JapaneseCalendar calendar) {
    super();    
    // The given calendar is shared, not copied.
    calendar_ = calendar;
  }
  
  //-----------------
  // Public Methods   
  //-----------------
  
  /**
   * Constructs a <code>IntlJapaneseCalendar</code> with the default time zone
   * and the default locale.
   * 
   * @see com.syrerio.intl.IntlTimeZone#getDefault()
   * @see com.ibm.util.JapaneseCalendar
   */
  public IntlJapaneseCalendar() {    
    super();
    // Uses the default time zone and locale as they are at construction.
    calendar_ = new JapaneseCalendar();
  }
  
  /**
   * Constructs a <code>IntlJapaneseCalendar</code> with the specified time zone
   * and the default locale.
   *
   * @see com.ibm.util.JapaneseCalendar
   * @param zone the given time zone.
   */
  public IntlJapaneseCalendar(final IntlTimeZone zone) {
    super();    
    // zone must not be null, or getAdapteeTimeZone() throws NullPointerException.
    calendar_ = new JapaneseCalendar(zone.getAdapteeTimeZone());
  }
  
  /**
   * Constructs a <code>IntlJapaneseCalendar</code> with the default time zone
   * and the specified locale.
   *
   * @see com.ibm.util.JapaneseCalendar
   * @param aLocale the given locale.
   */
  public IntlJapaneseCalendar(final Locale aLocale) {
    super();
    calendar_ = new JapaneseCalendar(aLocale);
  }
  
  /**
   * Constructs a <code>IntlJapaneseCalendar</code> with the specified time zone
   * and the specified locale.
   *
   * @see com.ibm.util.JapaneseCalendar
   * @param zone the given time zone.
   */
  public IntlJapaneseCalendar(final IntlTimeZone zone, 
                              final Locale aLocale) {
    super();    
    // Same null rule for zone. aLocale is handed to the library constructor unchanged.
    calendar_ = new JapaneseCalendar(zone.getAdapteeTimeZone(), aLocale);
  }

  /**
   * Constructs a <code>IntlJapaneseCalendar</code> with the specified date
   * set in the default time zone and the default locale.
   *
   * @see com.ibm.util.JapaneseCalendar
   * @param date the date used to set the time in the 
   * calendar.
   */
  public IntlJapaneseCalendar(final Date date) {
    super();
    // The Date is an instant, and the era and year fields are computed from it in the default time
    // zone.
    calendar_ = new JapaneseCalendar(date);
  }
  
  /** 
   * Constructs a <code>IntlJapaneseCalendar</code> with the specified era,
   * year, month, and day set in the default time zone with the default locale.
   * 
   *  @param era - the value used to set the ERA calendar field in the calendar
   *  @param year - the value used to set the YEAR calendar field in the calendar
   *  @param month - the value used to set the MONTH calendar field in the
   *   calendar. Month value is 0-based. e.g., 0 for January.
   *  @param date - the value used to set the DATE calendar field in the calendar
   */
  public IntlJapaneseCalendar(final int era, 
                              final int year, 
                              final int month, 
                              final int date) {
    super();
    // year counts within the given era, and era takes the constants above. month is 0-based, so
    // (HEISEI, 10, 0, 1) is the first of January in year 10 of that era.
    calendar_ = new JapaneseCalendar(era, year, month, date);
  }
  
  /**
   * Constructs a <code>IntlJapaneseCalendar</code> with the specified year,
   * month, and day set in the default time zone with the default locale.
   * Note that months are 0-based, so 0 denotes January.
   *
   * @see com.ibm.util.JapaneseCalendar
   * @param year the value used to set the YEAR calendar field in the calendar
   * @param month the value used to set the MONTH calendar field in the 
   * calendar. Month value is 0-based. e.g., 0 for January.
   * @param date the value used to set the DATE calendar field in the calendar.
   */
  public IntlJapaneseCalendar(final int year, 
                              final int month, 
                              final int date) {
    super();
    // No era is passed, so the library constructor decides how year is read. month is 0-based,
    // with 0 for January.
    calendar_ = new JapaneseCalendar(year, month, date);
  }
  
  /**
   * Constructs a <code>IntlJapaneseCalendar</code> with the specified date and
   * time set to the default time zone with the default locale.
   * Note that months are 0-based, so 0 denotes January.
   *
   * @see com.ibm.util.JapaneseCalendar
   * @param year the value used to set the YEAR calendar field in the
   * calendar.
   * @param month the value used to set the MONTH calendar field in the
   * calendar. Month value is 0-based. e.g., 0 for January.
   * @param date the value used to set the DATE calendar field in the
   * calendar.
   * @param hour the value used to set the HOUR_OF_DAY calendar field in the
   * calendar.
   * @param minute the value used to set the MINUTE calendar field in the
   * calendar.
   * @param second the value used to set the SECOND calendar field in the
   * calendar.
   */
  public IntlJapaneseCalendar(final int year, 
                              final int month, 
                              final int date, 
                              final int hour, 
                              final int minute, 
                              final int second) {
    super();
    // Same 0-based month rule. hour is an hour of day from 0 to 23.
    calendar_ = new JapaneseCalendar(year, month, date, hour, minute, second);
  }

} // IntlJapaneseCalendar class

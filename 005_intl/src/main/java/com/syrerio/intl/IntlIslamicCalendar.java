package com.syrerio.intl;

import com.ibm.util.IslamicCalendar;

import java.util.Date;
import java.util.Locale;

/**
 * <code>IntlIslamicCalendar</code>  is a concrete subclass of 
 * <code>IntlCalendar</code> that implements the Islamic calendar, either as
 * the civil (arithmetic) calendar or as the astronomical calendar.
 *
 * @see #setCivil(boolean)
 * @see com.ibm.util.IslamicCalendar
 */
public class IntlIslamicCalendar extends IntlCalendar {
  
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nExample Presentation Services\nRelease 2.2\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  //----------------
  // Public Members
  //----------------
  
  /**
   * The Muharram
   */
  public static final int MUHARRAM = 0;
 
  /**
   * The Safar
   */
  public static final int SAFAR = 1;
  
  /**
   * The Rabi-al-awwal
   */
  public static final int RABI_1 = 2;
  
  /**
   * The Rabi-al-thani
   */
  public static final int RABI_2 = 3;
  
  /**
   * The Jumada-al-awwal
   */
  public static final int JUMADA_1 = 4;
  
  /**
   * The Jumada-al-thani
   */
  public static final int JUMADA_2 = 5;
  
  /**
   * The Rajab
   */
  public static final int RAJAB = 6;
  
  /**
   * The Shaban
   */
  public static final int SHABAN = 7;
  
  /**
   * The Ramadan
   */
  public static final int RAMADAN = 8;
  
  /**
   * The Shawwal
   */
  public static final int SHAWWAL = 9;
  
  /**
   * The Dhu al-Qidah
   */
  public static final int DHU_AL_QIDAH = 10;
  
  /**
   * The Dhu-al Hijjah
   */
  public static final int DHU_AL_HIJJAH = 11;
  
  //---------------------
  // Package-only Methods
  //---------------------

  IntlIslamicCalendar(final IslamicCalendar calendar) {
    super();    
    // The given calendar is shared, not copied.
    calendar_ = calendar;
  }
  
  //-----------------
  // Public Methods   
  //-----------------
  
  /**
   * Constructs a <code>IntlIslamicCalendar</code> with the default time zone
   * and the default locale.
   * 
   * @see com.syrerio.intl.IntlTimeZone#getDefault()
   * @see com.ibm.util.IslamicCalendar
   */
  public IntlIslamicCalendar() {    
    super();
    // Uses the default time zone and locale as they are at construction.
    calendar_ = new IslamicCalendar();
  }

  /**
   * Constructs a <code>IntlIslamicCalendar</code> with the specified time zone
   * and the default locale.
   * 
   * @see com.ibm.util.IslamicCalendar
   * @param zone the given time zone.
   */
  public IntlIslamicCalendar(final IntlTimeZone zone) {
    super();
    // zone must not be null, or getAdapteeTimeZone() throws NullPointerException.
    calendar_ = new IslamicCalendar(zone.getAdapteeTimeZone());
  }
  
  /**
   * Constructs a <code>IntlIslamicCalendar</code> with the default time zone
   * and the specified locale.
   *
   * @see com.ibm.util.IslamicCalendar
   * @param aLocale the given locale.
   */
  public IntlIslamicCalendar(final Locale aLocale) {
    super();
    calendar_ = new IslamicCalendar(aLocale);
  }
    
  /**
   * Constructs a <code>IntlIslamicCalendar</code> with the specified time zone
   * and the specified locale.
   *
   * @see com.ibm.util.IslamicCalendar
   * @param zone the given time zone.
   */
  public IntlIslamicCalendar(final IntlTimeZone zone, final Locale aLocale) {
    super();
    calendar_ = new IslamicCalendar(zone.getAdapteeTimeZone(), aLocale);
  }
  
  /**
   * Constructs a <code>IntlIslamicCalendar</code> with the specified date
   * set in the default time zone and the default locale.
   *
   * @see com.ibm.util.IslamicCalendar
   * @param date the date used to set the time in the 
   * calendar.
   */
  public IntlIslamicCalendar(final Date date) {
    super();
    // The Date is an instant, and the Islamic fields are computed from it in the default time
    // zone.
    calendar_ = new IslamicCalendar(date);
  }
  
  /**
   * Constructs a <code>IntlIslamicCalendar</code> with the specified date
   * set in the default time zone with the default locale.
   *
   * @see com.ibm.util.IslamicCalendar
   * @param year the value used to set the YEAR calendar field in the calendar.
   * @param month the value used to set the MONTH calendar field in the 
   * calendar.
   * @param date the value used to set the DATE calendar field in the calendar.
   */
  public IntlIslamicCalendar(final int year, 
                             final int month, 
                             final int date) {
    super();
    // month is 0-based and uses the constants above, 0 to 11. For example, RAMADAN is 8 although
    // it is the ninth month.
    calendar_ = new IslamicCalendar(year, month, date);
  }
  
  /**
   * Constructs a <code>IntlIslamicCalendar</code> with the specified date and
   * time set to the default time zone with the default locale.
   *
   * @see com.ibm.util.IslamicCalendar
   * @param year the value used to set the YEAR calendar field in the
   * calendar.
   * @param month the value used to set the MONTH calendar field in the
   * calendar.
   * @param date the value used to set the DATE calendar field in the
   * calendar.
   * @param hour the value used to set the HOUR_OF_DAY calendar field in the
   * calendar.
   * @param minute the value used to set the MINUTE calendar field in the
   * calendar.
   * @param second the value used to set the SECOND calendar field in the
   * calendar.
   */
  public IntlIslamicCalendar(final int year, 
                             final int month,
                             final int date, 
                             final int hour, 
                             final int minute, 
                             final int second) {
    super();
    // Same 0-based month rule. hour is an hour of day from 0 to 23.
    calendar_ = new IslamicCalendar(year, month, date, hour, minute, second);
  }

  /**
   * Sets the type of IslamicCalendar to be civil calendar if the civil
   * parameter is true. Otherwise, the IslamicCalendar instance is an
   * astronomical calendar.
   * 
   * @param civil an indicator that the type of IslamicCalendar to be set.
   * @see #isCivil()
   */
  public void setCivil (boolean civil) {
    ((IslamicCalendar)calendar_).setCivil(civil);
  }

  /**
   * Return true if this IslamicCalendar is set to the civil calendar.
   * If this IslamicCalendar is not set to the civil calendar, the return
   * value of this method is false.
   * 
   * @return true if this IslamicCalendar is set to the civil calendar. 
   * Otherwise, false.
   * @see #setCivil(boolean)
   */
  public boolean isCivil () {
    // The cast holds because every constructor of this class stores an IslamicCalendar in
    // calendar_. setCivil relies on the same cast.
    return ((IslamicCalendar)calendar_).isCivil();
  }
}

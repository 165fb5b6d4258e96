package com.syrerio.intl;

import com.ibm.util.GregorianCalendar;

import java.util.Date;
import java.util.Locale;

/**
 * <code>IntlGregorianCalendar</code> is a concrete subclass of 
 * <code>IntlCalendar</code> that provides the standard calendar system used by
 * most of the world.
 * 
 * @see IntlCalendar
 * @see IntlIslamicCalendar
 * @see IntlJapaneseCalendar
 * @see com.ibm.util.GregorianCalendar
 * @see java.util.Calendar
 */
public class IntlGregorianCalendar extends IntlCalendar {
  
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nExample Presentation Services\nRelease 2.2\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  //----------------
  // Public Members
  //----------------
  
  // From java.util.GregorianCalendar 
  
  /**
   * Value of the ERA field indicating the period before the common era (before Christ),
   * also known as BCE.
   * The sequence of years at the transition from BC to AD is ..., 2 BC, 1 BC, 1 AD, 2AD,...
   */
  public static final int BC = 0;

  /**
   * Value of the ERA field indicating the common era (Anno Domini), also known as CE.
   * The sequence of years at the transition from BC to AD is ..., 2 BC, 1 BC, 1 AD, 2AD,...
   */
  public static final int AD = 1;
  
  //----------
  // Members
  //----------

  //---------------------
  // Package-only Methods
  //---------------------

  IntlGregorianCalendar(final GregorianCalendar calendar) {
    super();
    // The given calendar is shared, not copied. Changes through either reference are visible to
    // both.
    calendar_ = calendar;
  }
  
  //-----------------
  // Public Methods   
  //-----------------
  
  /**
   * Constructs a <code>Gregorianalendar</code> with the default time zone 
   * and default locale.
   * 
   * @see com.syrerio.intl.IntlTimeZone#getDefault()
   * @see com.ibm.util.GregorianCalendar
   */
  public IntlGregorianCalendar() {
    super();
    // Uses the default time zone and locale as they are at construction.
    calendar_ = new GregorianCalendar();
  }
  
  /**
   * Constructs a <code>IntlGreggorianCalendar</code> with the given time zone 
   * and the default locale.
   *
   * @see com.ibm.util.GregorianCalendar
   * @param zone the given time zone.
   */
  public IntlGregorianCalendar(final IntlTimeZone zone) {
    super();
    // zone must not be null; getAdapteeTimeZone() on null throws NullPointerException. The same
    // holds for every constructor that takes a zone.
    calendar_ = new GregorianCalendar(zone.getAdapteeTimeZone());
  }
  
  /**
   * Constructs a <code>IntlGregorianCalendar</code> with the default time zone 
   * and the given locale.
   *
   * @see com.ibm.util.GregorianCalendar
   * @param aLocale the given locale.
   */
  public IntlGregorianCalendar(final Locale aLocale) {
    super();
    calendar_ = new GregorianCalendar(aLocale);
  }
  
  /**
   * Constructs a <code>IntlGregorianCalendar</code> with the given time zone 
   * and locale.
   *
   * @see com.ibm.util.GregorianCalendar
   * @param zone the given time zone.
   * @param aLocale the given locale.
   */
  public IntlGregorianCalendar(final IntlTimeZone zone, 
                               final Locale aLocale) {
    super();
    calendar_ = new GregorianCalendar(zone.getAdapteeTimeZone(), aLocale);
  }
  
  /**
   * Constructs a <code>IntlGregorianCalendar</code> with the given date set
   * in the default time zone
   * with the default locale.
   *
   * @see com.ibm.util.GregorianCalendar
   * @param year the value used to set the YEAR calendar field in the calendar.
   * @param month the value used to set the MONTH calendar field in the 
   * calendar. Month value is 0-based. e.g., 0 for January.
   * @param date the value used to set the DAY_OF_MONTH calendar field in the 
   * calendar.
   */
  public IntlGregorianCalendar(final int year, 
                               final int month, 
                               final int date) {
    super();
    // month is 0-based. For example, (2001, 1, 28) is 28 February 2001, while month 12 would be
    // out of range for a 12-month year.
    calendar_ = new GregorianCalendar(year, month, date);
  }
  
  /**
   * Constructs a <code>IntlGregorianCalendar</code> with the given date and 
   * time set for the default time zone with the default locale.
   *
   * @see com.ibm.util.GregorianCalendar
   * @param year the value used to set the YEAR calendar field in the calendar.
   * @param month the value used to set the MONTH calendar field in the 
   * calendar. Month value is 0-based. e.g., 0 for January.
   * @param date the value used to set the DAY_OF_MONTH calendar field in the
   * calendar.
   * @param hourOfDay the value used to set the HOUR_OF_DAY calendar field in 
   * the calendar.
   * @param minute the value used to set the MINUTE calendar field in the
   * calendar.
   */
  public IntlGregorianCalendar(final int year, 
                               final int month, 
                               final int date, 
                               final int hourOfDay, 
                               final int minute) {
    super();
    // Same 0-based month rule. hourOfDay runs 0 to 23, so 2 pm is 14.
    calendar_ = new GregorianCalendar(year, month, date, hourOfDay, minute);
  }
  
  /**
   * Constructs a <code>IntlGregorianCalendar</code> with the given date and 
   * time set for the default time zone with the default locale.
   *
   * @see com.ibm.util.GregorianCalendar
   * @param year the value used to set the YEAR calendar field in the calendar.
   * @param month the value used to set the MONTH calendar field in the 
   * calendar. Month value is 0-based. e.g., 0 for January.
   * @param date the value used to set the DAY_OF_MONTH calendar field in the 
   * calendar.
   * @param hourOfDay the value used to set the HOUR_OF_DAY calendar field in 
   * the calendar.
   * @param minute the value used to set the MINUTE calendar field in the 
   * calendar.
   * @param second the value used to set the SECOND calendar field in the 
   * calendar.
   */
  public IntlGregorianCalendar(final int year, 
                               final int month, 
                               final int date, 
                               final int hourOfDay, 
                               final int minute, 
                               final int second) {
    super();
    calendar_ = new GregorianCalendar(
      year, month, date, hourOfDay, minute, second);
  }

  /**
   * Sets the GregorianCalendar change date. This is the point when the switch
   * from Julian dates to Gregorian dates occurred. Previous to this time and
   * date will be Julian dates.
   * 
   * @param aDate the given Gregorian cutover date.
   * @see #getGregorianChange()
   */
  public void setGregorianChange(Date aDate) {
    ((GregorianCalendar)calendar_).setGregorianChange(aDate);
  }
  
  /**
   * Returns the Gregorian cutover date for this GregorianCalendar.
   * This is the date which represents the switchover from Julian dates 
   * to Gregorian dates.
   * 
   * @return the Gregorian cutover date for this GregorianCalendar.
   * @see #setGregorianChange(Date)
   */
  final public Date getGregorianChange() {
    // The cast holds because every constructor of this class stores a GregorianCalendar in
    // calendar_. It would fail only if calendar_ were replaced with another type after
    // construction.
    return ((GregorianCalendar)calendar_).getGregorianChange();
  }    

  /**
   * Determines if the given year is a leap year. Returns true if the
   * given year is a leap year. To specify BC year numbers,
   * <code>1 - year number</code> must be given. For example, year BC 4 is 
   * specified as -3.
   * 
   * @param year the given year.
   * @return  <code>true</code> if the given year is a leap year; <code>false</code> otherwise.
   */
  public boolean isLeapYear(int year) {
    // BC years are given as 1 minus the year number. For example, 1 BC is passed as 0 and 4 BC as
    // -3, so the year before 1 AD is 0, not -1.
    return ((GregorianCalendar)calendar_).isLeapYear(year);
  }
}

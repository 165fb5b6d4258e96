package com.syrerio.intl;

import java.util.Locale;

/**
 * <code>IntlCalendar</code> is the abstract base of the calendar wrappers of this library
 * (Gregorian, Buddhist, Japanese, Hebrew and Islamic). Each subclass sets the adapted
 * <code>com.ibm.util.Calendar</code>, to which the calls are handed on.
 *
 * @see IntlGregorianCalendar
 * @see IntlPreferences#getCalendarType
 * @see java.util.Calendar
 */
public abstract class IntlCalendar {

  /** the adapted calendar; set by each subclass constructor */
  protected com.ibm.util.Calendar calendar_ = null;

  /**
   * Subclasses must set calendar_.
   */
  protected IntlCalendar() {
  }

  /**
   * Creates the calendar of the type chosen in the preferences, in the preferences'
   * time zone and cultural convention locale.
   * @param prefs IntlPreferences the localization preferences; null means the default ones
   * @returns IntlCalendar
   */
  public static IntlCalendar getInstance(IntlPreferences prefs) {
    if (prefs == null)
      prefs = IntlPreferencesImpl.getDefault();
    return getInstance(IntlTimeZone.getTimeZone(prefs.getTimeZoneID()),
                       prefs.getCulturalConventionLocale(),
                       prefs.getCalendarType());
  }

  /**
   * Creates a calendar of the given type.
   * @param zone IntlTimeZone the time zone
   * @param aLocale Locale the locale
   * @param calendarType int one of the IntlPreferences calendar types; any other value
   * (such as -1, no type chosen) gives the Gregorian calendar
   * @returns IntlCalendar
   */
  public static IntlCalendar getInstance(IntlTimeZone zone, Locale aLocale, int calendarType) {
    switch (calendarType) {
      case IntlPreferences.BUDDHIST_CALENDAR :
        return new IntlBuddhistCalendar(zone, aLocale);
      case IntlPreferences.JAPANESE_CALENDAR :
        return new IntlJapaneseCalendar(zone, aLocale);
      case IntlPreferences.HEBREW_CALENDAR :
        return new IntlHebrewCalendar(zone, aLocale);
      case IntlPreferences.ISLAMIC_CALENDAR :
        return new IntlIslamicCalendar(zone, aLocale);
      default :
        return new IntlGregorianCalendar(zone, aLocale);
    }
  }

  /**
   * Wraps an adapted calendar in the IntlCalendar of its kind.
   */
  static IntlCalendar getInstance(com.ibm.util.Calendar calendar) {
    if (calendar instanceof com.ibm.util.BuddhistCalendar)
      return new IntlBuddhistCalendar((com.ibm.util.BuddhistCalendar)calendar);
    if (calendar instanceof com.ibm.util.JapaneseCalendar)
      return new IntlJapaneseCalendar((com.ibm.util.JapaneseCalendar)calendar);
    if (calendar instanceof com.ibm.util.HebrewCalendar)
      return new IntlHebrewCalendar((com.ibm.util.HebrewCalendar)calendar);
    if (calendar instanceof com.ibm.util.IslamicCalendar)
      return new IntlIslamicCalendar((com.ibm.util.IslamicCalendar)calendar);
    return new IntlGregorianCalendar((com.ibm.util.GregorianCalendar)calendar);
  }

  /**
   * Sets the time zone of this calendar.
   * @param zone IntlTimeZone
   */
  public void setTimeZone(IntlTimeZone zone) {
    calendar_.setTimeZone(zone.getAdapteeTimeZone());
  }

  /**
   * Returns the time zone of this calendar.
   * @return IntlTimeZone
   */
  public IntlTimeZone getTimeZone() {
    return IntlTimeZone.getTimeZone(calendar_.getTimeZone());
  }

  /**
   * Specifies whether date and time interpretation is lenient.
   * @param lenient boolean
   */
  public void setLenient(boolean lenient) {
    calendar_.setLenient(lenient);
  }

  /**
   * Checks if date and time interpretation is lenient.
   * @return boolean
   */
  public boolean isLenient() {
    return calendar_.isLenient();
  }

  /**
   * Used by other classes in this library but not public API.
   */
  com.ibm.util.Calendar getAdapteeCalendar() {
    return calendar_;
  }
}

package com.syrerio.intl;

import java.util.Locale;

/**
 * Internationalization configurations are specified via an
 * <code>IntlPreferences</code> implementation.
 * <p>
 *
 * Internationalization preferences specify
 * language preferences and cultural conventions.
 * <p>
 *
 * Cultural conventions determine how dates, times, numbers, and currencies
 * are formatted.
 *
 *
 * @see com.syrerio.intl.IntlNumberFormat
 * @see com.syrerio.intl.IntlDateFormat
 */

public interface IntlPreferences {

    /**
     * Interface fields are implicitly public static final, so this constant is visible through
     * every implementing class.
     */
    String COPYRIGHT =
	"\n\nLicensed Materials - Property of Acme\n" +
	"Acme Display Kit\n" +
	"Release 2.2\n" +
	"(C) Copyright Acme Ltd. 2000,2001. All rights reserved.\n\n" +
	"US Government Users Restricted Rights - Use, duplication, or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

    //
    // Convenient enumeration values for format styles.
    //

    int LANGUAGE = 0;
    /**
     * IntlMessageFormat and IntlNumberFormat take their locale only from
     * getCulturalConventionLocale; they never call getLanguageLocale.
     */
    int CULTURAL_CONVENTIONS = 1;

    /**
     * Same values and order as the java.text.DateFormat styles. IntlMessageFormat maps the pattern
     * styles "full", "long", "medium" and "short" onto them, and falls back to MEDIUM when a
     * pattern has no usable style.
     */
    int FULL = 0;
    int LONG = 1;
    int MEDIUM = 2;
    int SHORT = 3;

    /**
     * Return values of getDateTimeOrder.
     */
    int DATE_FIRST = 0;
    int TIME_FIRST = 1;

    /**
     * Return values of getCalendarType; each calendar has its own number from 0 to 4.
     */
    int GREGORIAN_CALENDAR = 0;
    int BUDDHIST_CALENDAR = 1;
    int JAPANESE_CALENDAR = 2;
    int HEBREW_CALENDAR = 3;
    int ISLAMIC_CALENDAR = 4;


    /**
     * Returns the the <code>Locale</code> object
     * specified to configure cultural conventions
     * such as the default time zone as well as the default
     * formats for dates, times, numbers, and currency.
     * <p>
     *
     * @return a <code>Locale</code> object
     */
    Locale getCulturalConventionLocale();


    /**
     * Returns the the <code>Locale</code> object
     * specified to configure language preferences.
     * <p>
     *
     * @return a <code>Locale</code> object
     */
    Locale getLanguageLocale();


    /**
     * Returns the default time zone.
     * <p>
     *
     * @return the time zone identifier
     */
    String getTimeZoneID();

    //
    // Calendar
    //

    /**
     * Returns the default calendar type.
     * <p>
     *
     * @return the calendar type
     */
    int getCalendarType();

    //
    // Date
    //

    /**
     * Returns the default date style.
     * <p>
     *
     * @return the date style
     */
    int getDefaultDateStyle();


    /**
     * Returns a non-localized date format for the given style.
     * <p>
     *
     * @param  style  the date style. The style may be <code>SHORT</code>,
     *                <code>MEDIUM</code>, <code>LONG</code>, or
     *                <code>FULL</code>.
     *
     * @return the date format
     *
     */
    String getDatePattern(int style);


    /**
     * Returns a non-localized date format for the default style.
     * <p>
     *
     * @return the default date format
     */
    String getDatePattern();


    //
    // Time (and AM/PM)
    //

    /**
     * Returns the default time style.
     * <p>
     *
     * @return the time style
     */
    int getDefaultTimeStyle();


    /**
     * Returns a non-localized time format for the default style.
     * <p>
     *
     * @return the default time format
     */
    String getTimePattern();


    /**
     * Returns a non-localized time format for the given style.
     * <p>
     *
     * @param  style  the time style. The style may be <code>SHORT</code>,
     *                <code>MEDIUM</code>, <code>LONG</code>, or
     *                <code>FULL</code>.
     *
     * @return the time format
     *
     */
    String getTimePattern(int style);


    //
    // Date-Time and date-time separator
    //


    /**
     * Returns the default ordering of date with respect to time.
     * The order may be either <code>DATE_FIRST</code> or
     * <code>TIME_FIRST</code>.
     * <p>
     *
     * @return either <code>DATE_FIRST</code> or <code>TIME_FIRST</code>
     */
    int getDateTimeOrder();


    /**
     * Returns the default date-time separator.
     * <p>
     *
     * @return the date-time string
     *
     */
    String getDateTimeSeparator();


    /**
     * Returns the non-localized default date-time format.
     *
     * @return the default date-time format
     *
     */
    String getDateTimePattern();


    /**
     * Returns the non-localized date-time format for the given
     * date style and time style.
     *
     * @param dateStyle the date style
     *
     * @param timeStyle the time style
     * @return the date-time format
     *
     */
    String getDateTimePattern(int dateStyle, int timeStyle);


    //
    // AM/PM
    //

    /**
     * Returns the localized string to use in time strings
     * for AM times.
     * <p>
     *
     * @return the localized AM string
     */
    String getAMString();


    /**
     * Returns the localized string to use in time strings
     * for PM times.
     * <p>
     *
     * @return the localized PM string
     */
    String getPMString();


    //
    // Number formats
    //
    String getNumberPattern();
    /**
     * The number factories in IntlNumberFormat do not call these pattern getters. They read
     * overrides from IntlPreferencesImpl's get...PatternOverride methods instead.
     */
    String getCurrencyPattern();
    String getPercentPattern();


    //
    // Number symbols and separators
    //
    char getGroupingSeparator();
    /**
     * Separators and signs are single chars, while the currency symbols are Strings so they can
     * hold more than one character.
     */
    char getDecimalSeparator();
    char getPercent();
    char getZeroDigit();
    char getMinusSign();
    String getCurrencySymbol();
    String getInternationalCurrencySymbol();
    /**
     * Kept apart from getDecimalSeparator, so currency amounts can use a different mark than plain
     * numbers.
     */
    char getMonetaryDecimalSeparator();


    //
    // Localized strings for calendar items
    //
    String getLocaleDisplayName(Locale locale);

    String getTimeZoneDisplayName(IntlTimeZone tz);

    String getTimeZoneDisplayName(IntlTimeZone tz,
				  boolean daylight,
				  int style);


}

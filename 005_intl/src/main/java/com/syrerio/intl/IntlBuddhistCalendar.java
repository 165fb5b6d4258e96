package com.syrerio.intl;

import java.util.Date;
import java.util.Locale;

/**
 *	'IntlBuddhistCalendar' wraps com.ibm.util.BuddhistCalendar as an IntlCalendar.
 */
public class IntlBuddhistCalendar extends IntlCalendar {
	private static final String COPYRIGHT = 
		"\n\n" +
		"Licensed Materials - Property of Example Vendor\n" +
		"Example Presentation Services\n" +
		"Release 2.2\n" +
		"(C) Copyright Example Vendor Inc. 2000,2001. All rights reserved.\n" +
		"\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n" +
		"\n";

    /**
     * Public era constant with value 0.
     */
    public static final int BE = 0;

    /**
     * Construct a default BuddhistCalendar using the current time in the default time zone
     * with the default locale.
     */
    public IntlBuddhistCalendar() {
        // Each constructor sets the inherited calendar_, since the wrapper forwards calls to it.
        // Only the package constructor can leave it null, and only if it is given null.
        calendar_ = new com.ibm.util.BuddhistCalendar();
    }

    /**
     * Construct a default BuddhistCalendar using the current time in the given time zone
     * with the default locale.
     * @param zone The time zone for this calendar.
      */
    public IntlBuddhistCalendar(IntlTimeZone zone) {
        // zone must not be null, because getAdapteeTimeZone is called on it here.
        calendar_ = new com.ibm.util.BuddhistCalendar(zone.getAdapteeTimeZone());
    }

    /**
     * Constructs a BuddhistCalendar using the current time in the default time zone with the
     * given locale.
     * @param aLocale requested locale
     */
    public IntlBuddhistCalendar(Locale aLocale){
        calendar_ = new com.ibm.util.BuddhistCalendar(aLocale);
    }
 
    /**
     * Constructs a BuddhistCalendar using the current time in the given time zone with
     * the given locale.
     * @param zone IntlTimeZone the given time zone
     * @param aLocale Locale the given locale
     */
    public IntlBuddhistCalendar(IntlTimeZone zone, Locale aLocale) {
        // zone must not be null, for the same reason as in the single-zone constructor.
        calendar_ = new com.ibm.util.BuddhistCalendar(zone.getAdapteeTimeZone(), aLocale);
    }

    /**
     * Constructs a BuddhistCalendar with the given date set in the default time zone with
     * the default locale.
     * @param date Date the initial date
     */
    public IntlBuddhistCalendar(Date date) {
        calendar_ = new com.ibm.util.BuddhistCalendar(date);
    }
    /**
     * Construct a default Calendar using the given year, month, and date.
     * @param year int the year value
     * @param month int the 0-based month value
     * @param date int the day of month value
     */
    public IntlBuddhistCalendar(int year, int month, int date){
        // month is 0-based, so (year, 0, 15) is the 15th day of the first month.
        calendar_ = new com.ibm.util.BuddhistCalendar(year, month, date);
    }

    /**
     * Construct a default Calendar using the given year, month, date, hour, minute,
     * and second.
     * @param year int the year value
     * @param month int the 0-based month value
     * @param date int the day of month value
     * @param hour int the hour value
     * @param minute int the minute value
     * @param second int the second value
     */
    public IntlBuddhistCalendar(int year, int month, int date, int hour, int minute, int second){
        calendar_ = new com.ibm.util.BuddhistCalendar(year, month, date, hour, minute, second);
    }

    /**
     * Wraps a BuddhistCalendar as an IntlBuddhistCalendar.
     * @param calendar The adapted BuddhistCalendar
     */
    IntlBuddhistCalendar(com.ibm.util.BuddhistCalendar calendar) {
        // Stores the given calendar without copying it, so later changes to it show through this
        // wrapper.
        calendar_ = calendar;
    }


}

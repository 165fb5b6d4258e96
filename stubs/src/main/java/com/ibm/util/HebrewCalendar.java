/*
 * Stand-in replacement of com.ibm.util.HebrewCalendar (outside code not served); a thin adapter
 * that hands the work on to com.ibm.icu.util.HebrewCalendar of icu4j.
 */
package com.ibm.util;

import java.util.Date;
import java.util.Locale;

/**
 * Only constructors live here. Unlike the ICU4J class, nothing here gets, sets or adds calendar
 * fields, so callers reach those through getAdaptee().
 */
public class HebrewCalendar extends Calendar
{
    HebrewCalendar(com.ibm.icu.util.Calendar calendar)
    {
        super(calendar);
    }

    public HebrewCalendar()
    {
        super(new com.ibm.icu.util.HebrewCalendar());
    }

    public HebrewCalendar(TimeZone zone)
    {
        super(new com.ibm.icu.util.HebrewCalendar(zone.zone));
    }

    public HebrewCalendar(Locale aLocale)
    {
        super(new com.ibm.icu.util.HebrewCalendar(aLocale));
    }

    public HebrewCalendar(TimeZone zone, Locale aLocale)
    {
        super(new com.ibm.icu.util.HebrewCalendar(zone.zone, aLocale));
    }

    public HebrewCalendar(Date date)
    {
        super(new com.ibm.icu.util.HebrewCalendar(date));
    }

    public HebrewCalendar(int year, int month, int date)
    {
        super(new com.ibm.icu.util.HebrewCalendar(year, month, date));
    }

    public HebrewCalendar(int year, int month, int date, int hour, int minute, int second)
    {
        super(new com.ibm.icu.util.HebrewCalendar(year, month, date, hour, minute, second));
    }
}

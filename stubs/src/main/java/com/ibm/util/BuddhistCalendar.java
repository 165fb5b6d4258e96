/*
 * Stand-in replacement of com.ibm.util.BuddhistCalendar (outside code not served); a thin adapter
 * that hands the work on to com.ibm.icu.util.BuddhistCalendar of icu4j.
 */
package com.ibm.util;

import java.util.Date;
import java.util.Locale;

/**
 * Only constructors live here. Unlike the ICU4J class, nothing here gets, sets or adds calendar
 * fields, so callers reach those through getAdaptee().
 */
public class BuddhistCalendar extends Calendar
{
    BuddhistCalendar(com.ibm.icu.util.Calendar calendar)
    {
        super(calendar);
    }

    public BuddhistCalendar()
    {
        super(new com.ibm.icu.util.BuddhistCalendar());
    }

    public BuddhistCalendar(TimeZone zone)
    {
        super(new com.ibm.icu.util.BuddhistCalendar(zone.zone));
    }

    public BuddhistCalendar(Locale aLocale)
    {
        super(new com.ibm.icu.util.BuddhistCalendar(aLocale));
    }

    public BuddhistCalendar(TimeZone zone, Locale aLocale)
    {
        super(new com.ibm.icu.util.BuddhistCalendar(zone.zone, aLocale));
    }

    public BuddhistCalendar(Date date)
    {
        super(new com.ibm.icu.util.BuddhistCalendar(date));
    }

    public BuddhistCalendar(int year, int month, int date)
    {
        super(new com.ibm.icu.util.BuddhistCalendar(year, month, date));
    }

    public BuddhistCalendar(int year, int month, int date, int hour, int minute, int second)
    {
        super(new com.ibm.icu.util.BuddhistCalendar(year, month, date, hour, minute, second));
    }
}

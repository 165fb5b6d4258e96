/*
 * Stand-in replacement of com.ibm.util.GregorianCalendar (outside code not served); a thin adapter
 * that hands the work on to com.ibm.icu.util.GregorianCalendar of icu4j.
 */
package com.ibm.util;

import java.util.Date;
import java.util.Locale;

/**
 * Only constructors and the cutover and leap-year calls live here. Unlike the ICU4J class, nothing
 * here gets, sets or adds calendar fields; callers reach those through getAdaptee().
 */
public class GregorianCalendar extends Calendar
{
    GregorianCalendar(com.ibm.icu.util.Calendar calendar)
    {
        super(calendar);
    }

    public GregorianCalendar()
    {
        super(new com.ibm.icu.util.GregorianCalendar());
    }

    public GregorianCalendar(TimeZone zone)
    {
        super(new com.ibm.icu.util.GregorianCalendar(zone.zone));
    }

    public GregorianCalendar(Locale aLocale)
    {
        super(new com.ibm.icu.util.GregorianCalendar(aLocale));
    }

    public GregorianCalendar(TimeZone zone, Locale aLocale)
    {
        super(new com.ibm.icu.util.GregorianCalendar(zone.zone, aLocale));
    }

    public GregorianCalendar(int year, int month, int date)
    {
        super(new com.ibm.icu.util.GregorianCalendar(year, month, date));
    }

    public GregorianCalendar(int year, int month, int date, int hour, int minute)
    {
        super(new com.ibm.icu.util.GregorianCalendar(year, month, date, hour, minute));
    }

    public GregorianCalendar(int year, int month, int date, int hour, int minute, int second)
    {
        super(new com.ibm.icu.util.GregorianCalendar(year, month, date, hour, minute, second));
    }

    public void setGregorianChange(Date date)
    {
        ((com.ibm.icu.util.GregorianCalendar) calendar).setGregorianChange(date);
    }

    public final Date getGregorianChange()
    {
        return ((com.ibm.icu.util.GregorianCalendar) calendar).getGregorianChange();
    }

    public boolean isLeapYear(int year)
    {
        return ((com.ibm.icu.util.GregorianCalendar) calendar).isLeapYear(year);
    }
}
